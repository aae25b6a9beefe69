/*
 * Builds the DWT comparator settings as a tab folder with one tab per entry of
 * DWT_COMP_INDEX_COMBO_VALUES, where every tab shows the same single group of widgets. The
 * selected tab index is used as the index into the settings manager's m_DwtComparators array.
 * Switching tabs reloads the shared widgets from that comparator, and each valid edit is written
 * straight back to it. createComparatorSettingsSection must run before loadConfigFromManager or
 * enableAllWidgets, because those use the widgets it creates. The mask field is computed from the
 * mask size and is shown read-only.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.HexFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.McuCommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** 
 * <b><u>Description:</u></b><br>
 * <code>DwtComparators</code> is the settings section for the DWT comparators,
 * one tab per comparator.
 */
public class DwtComparators 
{
	// constants ---------------------------------------------------------------
    
    /** Default comparator index value */
    private static final int DEFAULT_COMP_IDX = 0;
    
    // fields ------------------------------------------------------------------
    
	/** the comparators tab folder */
    private CTabFolder m_TabFolder = null;
	
	/** the label for the operand 1 of the comparator function */
	private Label m_ValLabel = null;
	/** a hex text field for the operand 1 of the comparator function */
	private Text m_ValText = null;
	
	/** the label for the size of the mask */
    private Label m_MaskSizeLabel = null;
	/** a decimal text field for the size of the mask */	
	private Text m_MaskSizeText = null;
	
	/** the label for the mask */
	private Label m_MaskLabel = null;
	/** a hex text field for the mask */	
	private Text m_MaskText = null;
	
	/** the label for the comparison operand size */
	private Label m_MatchLabel = null;
	/** a combo field for the comparison operand size */
	private Combo m_MatchCombo = null;
	
	/** the label for the comparator function type */
	private Label m_FuncLabel = null;
	/** a combo field for the comparator function type */
	private Combo m_FuncCombo = null;
	
	/** the group */
	private Group m_CompGroup = null;
	
	/** a reference to the target settings manager */
    private ArmUiTargetSettingsManager m_SettingsManager = null;

    // methods -----------------------------------------------------------------
    
    public DwtComparators() 
    {
        super();
    }
	
    /**
     * @param settingsManager a reference to the manager
     */
    public DwtComparators(ArmUiTargetSettingsManager settingsManager)
    {
        super();
        
        // The manager is held by reference: the widget listeners write into its m_DwtComparators
        // entries while the user edits, so the changes land in that shared manager at once.
        m_SettingsManager = settingsManager;
    }
    
    /**
     * This is where the group is created.
     * 
     * @param parent the parent composite
     */
    public void createComparatorSettingsSection(Composite parent)
    {
    	// create tab folder
        m_TabFolder = UiUtils.createTabFolder(parent, UI.arm_dwt_prefpage_comparatorsettings_tooltip);

        // create group for tabs
        m_CompGroup = UiUtils.createGroup(m_TabFolder, "", UI.arm_dwt_prefpage_comparatorsettings_tooltip, 4);        
        
    	// create tabs
        for (int i = 0; i < McuCommonConstants.DWT_COMP_INDEX_COMBO_VALUES.length; i++)
        {	        
        	// Every tab gets the same m_CompGroup as its control, so only one set of input widgets
        	// exists; the selected tab index alone decides which comparator they show.
        	CTabItem tabItem = new CTabItem(m_TabFolder, SWT.NONE);
        	// In SWT the "&" makes the character after it, the comparator index, the tab's
        	// mnemonic.
        	tabItem.setText(UI.arm_dwt_prefpage_comparatorsettings_comp_label + " &" + McuCommonConstants.DWT_COMP_INDEX_COMBO_VALUES[i]);
        	tabItem.setControl(m_CompGroup);	       
		}
        
        // add tab listeners
        m_TabFolder.addSelectionListener(new SelectionAdapter() 
        {
            // This is needed because the widgets are shared: without reloading here, a tab switch
            // would keep showing the previous comparator's values.
            @Override
            public void widgetSelected(SelectionEvent e) 
			{
            	// The tab index is used directly as the array index, so m_DwtComparators must have
            	// at least as many entries as there are tabs.
            	int compIndex = m_TabFolder.getSelectionIndex();
				
                // load current settings in UI
		        m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[compIndex].value(), 32));
				// Setting these texts fires their modify listeners, which write the values back to
				// the comparator at the newly selected index. Since the values were just read from
				// that same entry, the round trip leaves it unchanged.
				m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[compIndex].maskSize()));
				// The mask sets the low maskSize bits to one. For maskSize 4 it is (1 << 4) - 1 =
				// 15, formatted as a 32-bit hex value.
				m_MaskText.setText(UiUtils.formatLongAsHex((1 << m_SettingsManager.m_DwtComparators[compIndex].maskSize()) - 1, 32));
				// Each combo is selected by looking up the stored string in the same array that
				// supplied its items.
				m_MatchCombo.select(UiUtils.getComboIndex(McuCommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].matchDataSize()));
				m_FuncCombo.select(UiUtils.getComboIndex(McuCommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].function()));
			}
		});
        
        // add widgets to group
		
        m_FuncLabel = new Label(m_CompGroup, SWT.WRAP);
        m_FuncLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_function_label);
        m_FuncLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_function_tooltip);
        m_FuncLabel.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 1, 1));      
        // Read-only, so only an entry of DWT_COMP_FUNC_COMBO_VALUES can be chosen; the listener
        // stores the chosen item's text, not its index.
        m_FuncCombo =  new Combo(m_CompGroup, SWT.READ_ONLY);
        m_FuncCombo.setItems(McuCommonConstants.DWT_COMP_FUNC_COMBO_VALUES);
        m_FuncCombo.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 3, 1));
        m_FuncCombo.addSelectionListener(new SelectionAdapter()
        {
        	public void widgetSelected(org.eclipse.swt.events.SelectionEvent selectionEvent) 
        	{
        		int comboFuncIndex = m_FuncCombo.getSelectionIndex();
        		String funcString = m_FuncCombo.getItem(comboFuncIndex);
        		
        		// Combo changes always go to the comparator of the currently selected tab.
        		int compIndex = m_TabFolder.getSelectionIndex();        		
        		
    			m_SettingsManager.m_DwtComparators[compIndex].setFunction(funcString);
        	}
		});
        
        m_ValLabel = new Label(m_CompGroup, SWT.WRAP);
        m_ValLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_value_label);
        m_ValLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_value_tooltip);
       
        m_ValText = new Text(m_CompGroup, SWT.BORDER);
        m_ValText.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 3, 1));        
        // HexFieldModifyListener supplies validateText for a 32-bit hex value; this override adds
        // storing the parsed value when validateText accepts it.
        m_ValText.addModifyListener(new HexFieldModifyListener(m_ValText, UI.arm_dwt_prefpage_comparatorsettings_value_tooltip, 32)
        {
			@Override
			public void modifyText(ModifyEvent e)
			{
				boolean valid = validateText();
				// Text that fails validation stays in the field but is not stored, so the
				// comparator keeps its last accepted value. Text "0x1F", for example, is stored as
				// 31.
				if (valid)
				{
					// skip the "0x" prefix
					m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setValue(Long.parseLong(
							m_ValText.getText().substring(2), 16));
				}
			}
		});
                        
        m_MaskSizeLabel = new Label(m_CompGroup, SWT.WRAP);
        m_MaskSizeLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_label);
        m_MaskSizeLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_tooltip);        
        m_MaskSizeText = new Text(m_CompGroup, SWT.BORDER);
        m_MaskSizeText.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 1, 1));
        // The listener is given the range 0 to 31, which keeps the shift below within one int.
        // Mask size 31 gives 1 << 31 = Integer.MIN_VALUE, and subtracting 1 yields 0x7FFFFFFF.
        m_MaskSizeText.addModifyListener(new DecFieldModifyListener(m_MaskSizeText, UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip, 0, 31)
        {
			@Override
			public void modifyText(ModifyEvent e)
			{
				boolean valid = validateText();
				if (valid)
				{
					int value = Integer.parseInt(m_MaskSizeText.getText(), 10);
					
					// The mask size is stored before the mask display is refreshed. Size 0 gives
					// (1 << 0) - 1 = 0, an empty mask.
					m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setMaskSize(value);
					
					// This keeps the read-only mask field in step with the mask size as the user
					// types.
					m_MaskText.setText(UiUtils.formatLongAsHex((1 << value) - 1, 32));
				}
			}
		});
        UiUtils.setTextSize(m_MaskSizeText, 31);
                
        m_MaskLabel = new Label(m_CompGroup, SWT.WRAP);
        m_MaskLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_label);
        m_MaskLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip);        
        m_MaskText = new Text(m_CompGroup, SWT.BORDER);
        m_MaskText.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 1, 1));
        UiUtils.setTextSize(m_MaskText, Integer.MAX_VALUE);
        // The mask field is display only. enableAllWidgets enables its label but never this text,
        // so it stays disabled.
        m_MaskText.setEnabled(false);
                       
		m_MatchLabel = new Label(m_CompGroup, SWT.WRAP);
        m_MatchLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_match_label);
        m_MatchLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_match_tooltip);        
        m_MatchCombo = new Combo(m_CompGroup, SWT.READ_ONLY);
        m_MatchCombo.setItems(McuCommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES);
        m_MatchCombo.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false, 3, 1));     
        // Like the function combo, this stores the selected item's text for the comparator of the
        // current tab.
        m_MatchCombo.addSelectionListener(new SelectionAdapter()
        {
        	public void widgetSelected(org.eclipse.swt.events.SelectionEvent selectionEvent) 
        	{
        		int comboMatchIndex = m_MatchCombo.getSelectionIndex();
        		String matchString = m_MatchCombo.getItem(comboMatchIndex);
        		
        		int compIndex = m_TabFolder.getSelectionIndex();
        		
    			m_SettingsManager.m_DwtComparators[compIndex].setMatchDataSize(matchString);
        	}
		});
    }
    
	/** 
     * This will load all the setting values from the manager
     * into the UI.
     */
	public void loadConfigFromManager()
    {
        // select the first comparator tab
        m_TabFolder.setSelection(DEFAULT_COMP_IDX);
        
        // load current settings in UI
        m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].value(), 32));
		// The tab selection above must come first, because these setText calls fire modify
		// listeners that write to the comparator at the selected tab index. With another tab still
		// selected, comparator 0's values would be copied into that comparator. A programmatic
		// setSelection does not raise widgetSelected, so the tab-switch loading is repeated here
		// for comparator 0.
		m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].maskSize()));
		m_MaskText.setText(UiUtils.formatLongAsHex((1 << m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].maskSize()) - 1, 32));		
		// If a stored string is not among the combo values, the selection depends on what
		// UiUtils.getComboIndex returns for a missing entry.
		m_MatchCombo.select(UiUtils.getComboIndex(McuCommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].matchDataSize()));
		m_FuncCombo.select(UiUtils.getComboIndex(McuCommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].function()));
    }
    
	/**
     * @param en the enable/disable state of all the UI components
     */
    public void enableAllWidgets(boolean en)
    {
    	// Each label and input is set one by one, not just the group and folder that contain them.
    	m_CompGroup.setEnabled(en);
    	m_TabFolder.setEnabled(en);
    	
    	m_ValLabel.setEnabled(en);
    	m_ValText.setEnabled(en);
    	   
    	m_MaskSizeLabel.setEnabled(en);
    	m_MaskSizeText.setEnabled(en);
    	
    	// m_MaskText is the one widget left out of this method; it stays disabled whatever the
    	// value of en.
    	m_MaskLabel.setEnabled(en);
    	
    	m_MatchLabel.setEnabled(en);
    	m_MatchCombo.setEnabled(en);
    	
    	m_FuncLabel.setEnabled(en);
    	m_FuncCombo.setEnabled(en);
    	
    }
}
