/*
 * Builds an SWT tab page where the user picks a function and two resources, A and B, each as a
 * type plus an index, and writes every pick straight into a shared EnableFunctionSetting object.
 * createTraceEnableSettingsSection must run first, because loadConfigFromManager and
 * enableAllWidgets use the widgets it creates. loadConfigFromManager copies the settings' current
 * values into the combos. enableAllWidgets switches everything on or off, but keeps each index
 * combo off while its resource type yields only one index. The selection listeners change the
 * settings object in place, so its holder sees each edit at once.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.EnableFunctionSetting;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/*  Class handles Enable settings UI
 *	
 */
public class EnableFunction {
	
	/**
	 * Used for both the combo position and the stored index whenever a resource type is picked
	 * again, so a new type always starts at its first index entry.
	 */
	private static final int DEFAULT_RES_INDEX = 0; // by default select resource 0
	
	private Label m_ResALabel    			= null;
	private Combo m_ResACombo				= null;

	private Label m_ResAIndexLabel			= null;
	private Combo m_IndexACombo				= null;
	
	private Label m_ResBLabel    			= null;
	private Combo m_ResBCombo				= null;

	private Label m_ResBIndexLabel			= null;
	private Combo m_IndexBCombo				= null;

	private Label m_FuncLabel   			= null;
	private Combo m_FuncCombo				= null;
	
	private Group m_EnableEventGroup		= null;
	
	/**
	 * Shared with the caller; the listeners assign its fields directly, and loadConfigFromManager
	 * and enableAllWidgets read them back.
	 */
	private EnableFunctionSetting m_EnableSettings = null;

	public EnableFunction(EnableFunctionSetting enableSettings) {
		m_EnableSettings = enableSettings;
	}			
	
	/*  Create Enable event configuration UI section
	 * 	
	 * 	@param tabFolder - tab folder widget in which trace parameter will be placed
	 *  @param tabItem - tab item in which trace parameter section will be placed
	 * 	@param title - title of trace parameter section
	 * 	@param tooltip - trace parameter section tool tip 
	 * 
	 *  @retval Group - trace enable event group
	 */
	public Group createTraceEnableSettingsSection(CTabFolder tabFolder, CTabItem tabItem, String title, String tooltip)
	{
		// Checked only when assertions are enabled; tabItem and the settings object are used
		// without any check.
		assert(tabFolder != null);
		
		String indexStringList[] = null;
		// Each row added below holds four controls (label, combo, label, combo), and the function
		// row is padded to four with filler labels.
		m_EnableEventGroup = UiUtils.createGroup(tabFolder,
				                                                      "", "", 4);
		tabItem.setText(title);
		tabItem.setToolTipText(tooltip);
		tabItem.setControl(m_EnableEventGroup);

		// Function (and/or)...
		m_FuncLabel = new Label(m_EnableEventGroup, SWT.NONE);
	    m_FuncLabel.setText(UI.arm_advanced_settings_function_title);
	    
	    Point p = m_FuncLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	    // Halves the preferred width and fixes the height at 200 pixels; for example, a preferred
	    // width of 120 gives 60.
	    m_FuncLabel.setSize(p.x / 2, 200);	    
	    
	    m_FuncLabel.setToolTipText(UI.arm_advanced_settings_function_tooltip);

	    m_FuncCombo = new Combo(m_EnableEventGroup, SWT.READ_ONLY);
	    m_FuncCombo.setItems(CommonConstants.RESOURCE_FUNCTION_TYPES_COMBO_VALUES);	
	    m_FuncCombo.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		int selectionIndex = m_FuncCombo.getSelectionIndex();
	    		// A read-only combo only reports a selection of one of its items, so this index is
	    		// looked up to get that item's text.
	    		String func = m_FuncCombo.getItem(selectionIndex);
	    		
	    		// Stored as the item text, not the position; loadConfigFromManager maps the text
	    		// back to a position with getComboIndex.
	    		m_EnableSettings.m_Function = func;   			
	    	}
	    });

	    m_FuncCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    
	    // fill the rest of the row
		new Label(m_EnableEventGroup, SWT.NONE);
		Label emptyLabel = new Label(m_EnableEventGroup, SWT.NONE);
		// The second filler takes up the spare width so the function row lines up with the
		// four-column resource rows.
		emptyLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

// Resource A  ...		
	    m_ResALabel = new Label(m_EnableEventGroup, SWT.WRAP);
	    m_ResALabel.setText(UI.arm_advanced_settings_resource_a_title);
	    m_ResALabel.setToolTipText(UI.arm_advanced_settings_resource_a_tooltip);
	    m_ResALabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));

	    m_ResACombo = new Combo(m_EnableEventGroup, SWT.READ_ONLY);
	    m_ResACombo.setItems(CommonConstants.RESOURCE_TYPES_COMBO_VALUES);	
	    m_ResACombo.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		int selectionIndex = m_ResACombo.getSelectionIndex();
	    		String type = m_ResACombo.getItem(selectionIndex);
	    		
	    		m_EnableSettings.m_ResAType = type;
	    		
	    		// The type text is the key into RESOURCE_TYPES_INDEXES_MAP, and the range found
	    		// there becomes one string per selectable index.
	    		String[] indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_EnableSettings.m_ResAType));
	    		// set resource indexes
	    		m_IndexACombo.setItems(indexStringList);
	    		
	    		// default select
	    		m_EnableSettings.m_ResAIndex = DEFAULT_RES_INDEX;
	    		// setItems replaced the whole list and dropped the old selection, so the stored
	    		// index is reset to 0 here to match what the combo shows.
	    		m_IndexACombo.select(DEFAULT_RES_INDEX);
    			
	    		// With one index there is nothing to choose, so the combo is greyed out while
	    		// still showing that single entry.
	    		if ( indexStringList.length == 1 ){
	    			
	    			m_IndexACombo.setEnabled(false);
	    			
	    		} else {
	    			
	    			m_IndexACombo.setEnabled(true);
	    		}	    			    		
	    	}
	    });

	    m_ResACombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    
//		Resource A index
		m_ResAIndexLabel = new Label(m_EnableEventGroup, SWT.WRAP);
		m_ResAIndexLabel.setText(UI.arm_advanced_settings_resource_index_label);
		m_ResAIndexLabel.setToolTipText(UI.arm_advanced_settings_resource_index_tooltip);

		// Created empty; its items are filled only by the type listener above or by
		// loadConfigFromManager.
		m_IndexACombo = new Combo(m_EnableEventGroup, SWT.READ_ONLY);
		m_IndexACombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Saves the position in the list from indexRangeToStringArray, not the entry's
				// text.
				m_EnableSettings.m_ResAIndex = m_IndexACombo.getSelectionIndex();
			}
		});
		
		// enable/disable index field depend on count of resources
		indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(
																   m_EnableSettings.m_ResAType)); // for this type
		// Sets only the enabled state from the current stored type; the items are not filled here.
		if ( indexStringList.length == 1 ){
			 
			m_IndexACombo.setEnabled(false);
			 
		 } else {
			 
			 m_IndexACombo.setEnabled(true);
		 }			
		
		// Resource B  ...		
	    m_ResBLabel = new Label(m_EnableEventGroup, SWT.WRAP);
	    m_ResBLabel.setText(UI.arm_advanced_settings_resource_b_title);
	    m_ResBLabel.setToolTipText(UI.arm_advanced_settings_resource_b_tooltip);
	    m_ResBLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));

	    // Resource B repeats the resource A logic step for step, using the B fields of the
	    // settings.
	    m_ResBCombo = new Combo(m_EnableEventGroup, SWT.READ_ONLY);
	    m_ResBCombo.setItems(CommonConstants.RESOURCE_TYPES_COMBO_VALUES);	
	    m_ResBCombo.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		int selectionIndex = m_ResBCombo.getSelectionIndex();
	    		String type = m_ResBCombo.getItem(selectionIndex);
	    		
	    		m_EnableSettings.m_ResBType = type;
	    		
	    		String[] indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_EnableSettings.m_ResBType));
	    		// set resource indexes
	    		m_IndexBCombo.setItems(indexStringList);
	    		
	    		// default select
	    		m_EnableSettings.m_ResBIndex = DEFAULT_RES_INDEX;
	    		m_IndexBCombo.select(DEFAULT_RES_INDEX);
    			
	    		if ( indexStringList.length == 1 ){
	    			
	    			m_IndexBCombo.setEnabled(false);
	    			
	    		} else {
	    			
	    			m_IndexBCombo.setEnabled(true);
	    		}	    			    		
	    	}
	    });

	    m_ResBCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

	    
//		Resource B index      
		m_ResBIndexLabel = new Label(m_EnableEventGroup, SWT.WRAP);
		m_ResBIndexLabel.setText(UI.arm_advanced_settings_resource_index_label);
		m_ResBIndexLabel.setToolTipText(UI.arm_advanced_settings_resource_index_tooltip);

		m_IndexBCombo = new Combo(m_EnableEventGroup, SWT.READ_ONLY);
		m_IndexBCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				m_EnableSettings.m_ResBIndex = m_IndexBCombo.getSelectionIndex();
			}
		});
		
		// enable/disable index field depend on count of resources
		indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(
																   m_EnableSettings.m_ResBType)); // for this type
		if ( indexStringList.length == 1 ){
			 
			m_IndexBCombo.setEnabled(false);
			 
		 } else {
			 
			 m_IndexBCombo.setEnabled(true);
		 }			
		
	// The same group is also the control of tabItem.
	return m_EnableEventGroup;				
	}

	
	/*  Method to load values to UI
	 *	
	 * 	Values loaded depend on configuration setting file model
	 */	   
	public void loadConfigFromManager() {
		String[] indexStringList = null;

		// A blank type means nothing is stored, so the resource A combos are left as they were
		// built.
		if (!m_EnableSettings.m_ResAType.equalsIgnoreCase("")) {
			m_ResACombo.select(UiUtils.getComboIndex(CommonConstants.RESOURCE_TYPES_COMBO_VALUES,
					m_EnableSettings.m_ResAType));// select current
														// pre-set

			indexStringList = UiUtils
					.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP
							.get(m_EnableSettings.m_ResAType));
			// set resource indexes
			m_IndexACombo.setItems(indexStringList);
			// The items must be set before this call, because select on an empty combo has no
			// effect; a stored index outside the list leaves nothing selected.
			m_IndexACombo.select(m_EnableSettings.m_ResAIndex);

			// enable/disable index field depend on count of resources
			if (indexStringList.length == 1) {

				m_IndexACombo.setEnabled(false);

			} else {

				m_IndexACombo.setEnabled(true);
			}
		}

		if (!m_EnableSettings.m_ResBType.equalsIgnoreCase("")) {
			// The resource B steps below follow the same order as A: choose the type, refill the
			// index list, select the stored index, then set the enabled state.
			m_ResBCombo.select(UiUtils.getComboIndex(CommonConstants.RESOURCE_TYPES_COMBO_VALUES,
					m_EnableSettings.m_ResBType));// select current
														// pre-set

			indexStringList = UiUtils
					.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP
							.get(m_EnableSettings.m_ResBType));
			// set resource indexes
			m_IndexBCombo.setItems(indexStringList);
			m_IndexBCombo.select(m_EnableSettings.m_ResBIndex);

			// enable/disable index field depend on count of resources
			if (indexStringList.length == 1) {

				m_IndexBCombo.setEnabled(false);

			} else {

				m_IndexBCombo.setEnabled(true);
			}
		}

		// Unlike the resources, the function list is fixed at creation, so only the selection has
		// to be restored.
		if (!m_EnableSettings.m_Function.equalsIgnoreCase("")) {

			m_FuncCombo
					.select(UiUtils
							.getComboIndex(
									CommonConstants.RESOURCE_FUNCTION_TYPES_COMBO_VALUES,
									m_EnableSettings.m_Function));// select
																	// current
																	// pre-set
		}
	}
	
	/*  Method to Enable/Disable all widgets
	 * 
	 * */
	public void enableAllWidgets(boolean en){		
		String[] indexStringList = null;	 
		// Reused for A and then B; it is true only when the whole page is enabled and the type has
		// more than one index.
		boolean en_ival = false;
		
	// enable/disable trace parameter section 
		m_EnableEventGroup.setEnabled(en);

		m_ResALabel.setEnabled(en);
		m_ResACombo.setEnabled(en);
		
		// Resource A index is enabled only if the type has multiple resources
		indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP
				.get(m_EnableSettings.m_ResAType));

		// Example: en true with three indexes gives true; en true with one index gives false; en
		// false gives false whatever the count.
		en_ival = ((en) && (indexStringList.length > 1)) ? true : false;

		// The index label follows en even when its combo stays disabled, so the label stays
		// readable next to a greyed-out single entry.
		m_ResAIndexLabel.setEnabled(en);
		m_IndexACombo.setEnabled(en_ival);

		
		m_ResBLabel.setEnabled(en);
		m_ResBCombo.setEnabled(en);
		
		// Resource B index is enabled only if the type has multiple resources
		indexStringList = UiUtils.indexRangeToStringArray(CommonConstants.RESOURCE_TYPES_INDEXES_MAP
				.get(m_EnableSettings.m_ResBType));

		// Recomputed from resource B's own type, so A and B can end up in different states.
		en_ival = ((en) && (indexStringList.length > 1)) ? true : false;

		m_ResBIndexLabel.setEnabled(en);
		m_IndexBCombo.setEnabled(en_ival);

		// The function combo has no dependent index, so it simply follows en.
		m_FuncLabel.setEnabled(en);
		m_FuncCombo.setEnabled(en);	
			
	}		
	
}
