/*
 * Builds a tabbed editor for the DWT comparator entries held in the settings manager's
 * m_DwtComparators array, and keeps the widgets and that array in step. One tab is created per
 * entry of DWT_COMP_INDEX_COMBO_VALUES, but every tab shows the same group of fields, so the
 * selected tab index alone decides which comparator is read and written. Switching tabs refills
 * the fields from that comparator, and each field's listener writes edits back to the comparator
 * of the selected tab. createComparatorSettingsSection must run before loadConfigFromManager or
 * enableAllWidgets, since those use the widgets it creates.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.HexFieldModifyListener;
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

public class DwtComparators
{
	/**
	 * Tab and array index that loadConfigFromManager selects and displays first.
	 */
	private static final int DEFAULT_COMP_IDX = 0;
	/**
	 * Holds one tab per comparator; its selection index is the array index used by every handler
	 * below.
	 */
	private CTabFolder m_TabFolder = null;
	private Label m_ValLabel = null;
	private Text m_ValText = null;
	private Label m_MaskSizeLabel = null;
	private Text m_MaskSizeText = null;
	private Label m_MatchLabel = null;
	private Combo m_MatchCombo = null;
	private Label m_FuncLabel = null;
	private Combo m_FuncCombo = null;
	private Label m_MaskLabel = null;
	private Text m_MaskText = null;
	/**
	 * Single group of fields shared by all tabs; its contents are refilled on each tab switch
	 * rather than kept per tab.
	 */
	private Group m_CompGroup = null;
	/**
	 * Source and target of every value shown; the no-argument constructor leaves it null, so the
	 * handlers and loadConfigFromManager need the manager passed to the other constructor.
	 */
	private ArmUiTargetSettingsManager m_SettingsManager = null;
	
	public DwtComparators()
	{
		
	}
	public DwtComparators(ArmUiTargetSettingsManager settingsManager)
	{
		m_SettingsManager = settingsManager;
	}
	
	public void createComparatorSettingsSection(Composite parent)
	{
		m_TabFolder = UiUtils.createTabFolder(parent, UI.arm_dwt_prefpage_comparatorsettings_tooltip);
		m_CompGroup = UiUtils.createGroup(m_TabFolder, "", UI.arm_dwt_prefpage_comparatorsettings_tooltip, 4); //$NON-NLS-1$
		
		// Every tab item gets the same control, m_CompGroup, so the tab count follows the length
		// of DWT_COMP_INDEX_COMBO_VALUES while only one set of widgets exists.
		for(int i = 0; i < CommonConstants.DWT_COMP_INDEX_COMBO_VALUES.length; i++)
		{
			CTabItem tabItem = new CTabItem(m_TabFolder, SWT.NULL);
			// In SWT the '&' before the index makes the following character the tab's keyboard
			// mnemonic.
			tabItem.setText(new StringBuilder(String.valueOf(UI.arm_dwt_prefpage_comparatorsettings_comp_label)).append(" &").append(CommonConstants.DWT_COMP_INDEX_COMBO_VALUES[i]).toString());   //$NON-NLS-1$
			tabItem.setControl(m_CompGroup);
		}
		
		// Runs on a later user tab switch, by which time the text and combo fields created further
		// down exist.
		m_TabFolder.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent e)
		    {
		    	int compIndex = m_TabFolder.getSelectionIndex();
		    	// Setting the text fires that field's modify listener, which stores the same value
		    	// back into the now-selected comparator.
		    	m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[compIndex].value(), 32));
		    	m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[compIndex].maskSize()));
		    	// The read-only mask is derived from the mask size as (1 << size) - 1; size 4
		    	// gives 15, and size 31 gives Integer.MIN_VALUE minus 1, which is 0x7FFFFFFF,
		    	// still 31 one-bits.
		    	m_MaskText.setText(UiUtils.formatLongAsHex((1 << m_SettingsManager.m_DwtComparators[compIndex].maskSize()) - 1, 32)); 
		    	m_MatchCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].matchDataSize()));
		    	m_FuncCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].function()));
		    }
		});
		
		m_FuncLabel = new Label(m_CompGroup, SWT.WRAP);
		m_FuncLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_function_label);
		m_FuncLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_function_tooltip);
		m_FuncLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
		
		m_FuncCombo = new Combo(m_CompGroup, SWT.READ_ONLY);
		m_FuncCombo.setItems(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES);
		m_FuncCombo.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));
		m_FuncCombo.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent selectionEvent)
		    {
		    	// The function is stored as the combo's item text, not its index; loading maps the
		    	// text back to an index with getComboIndex.
		    	int comboFuncIndex = m_FuncCombo.getSelectionIndex();
		    	String funcString = m_FuncCombo.getItem(comboFuncIndex);
		    	int compIndex = m_TabFolder.getSelectionIndex();
		    	m_SettingsManager.m_DwtComparators[compIndex].setFunction(funcString);
		    }
		});
		
		m_ValLabel = new Label(m_CompGroup, SWT.WRAP);
		m_ValLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_value_label);
		m_ValLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_value_tooltip);

		m_ValText = new Text(m_CompGroup, SWT.BORDER);
		m_ValText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));

		// Validation comes from validateText of the hex listener with a 32-bit width; the manager
		// is updated only when it passes.
		m_ValText.addModifyListener(new HexFieldModifyListener(m_ValText, UI.arm_dwt_prefpage_comparatorsettings_value_tooltip, 32)
		{
			public void modifyText(ModifyEvent e)
			{
				boolean valid = validateText();
				if(valid)
				{
					// Parses the text after its first two characters as base 16, so "0x1F" stores
					// 31 into the comparator of the selected tab.
					m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setValue(Long.parseLong(m_ValText.getText().substring(2), 16));
				}
			}
		});
		                            		                            
		m_MaskSizeLabel = new Label(m_CompGroup, SWT.WRAP);
		m_MaskSizeLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_label);
		m_MaskSizeLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_tooltip);

		m_MaskSizeText = new Text(m_CompGroup, SWT.BORDER);
		m_MaskSizeText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
		// Mask size is accepted only from 0 to 31, which keeps the shift in the mask formula
		// within an int.
		m_MaskSizeText.addModifyListener(new DecFieldModifyListener(m_MaskSizeText, UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip, 0, 31)
		{
			public void modifyText(ModifyEvent e)
			{
				boolean valid = validateText();
				if(valid)
				{
					int value = Integer.parseInt(m_MaskSizeText.getText(), 10);
					m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setMaskSize(value);
					// Keeps the displayed mask in step with the new size, e.g. size 8 shows 255 in
					// hex.
					m_MaskText.setText(UiUtils.formatLongAsHex((1 << value) - 1, 32));
				}
			}
		});
		// Sizes the field to fit the widest allowed value, 31.
		UiUtils.setTextSize(m_MaskSizeText, 31L);
		
		m_MaskLabel = new Label(m_CompGroup, SWT.WRAP);
		m_MaskLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_label);
		m_MaskLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip);

		m_MaskText = new Text(m_CompGroup, SWT.BORDER);
		m_MaskText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
		UiUtils.setTextSize(m_MaskText, Integer.MAX_VALUE);
		// The mask is only shown, never typed; it follows the mask size through the listener
		// above.
		m_MaskText.setEnabled(false);
		

		m_MatchLabel = new Label(m_CompGroup, SWT.WRAP);
		m_MatchLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_match_label);
		m_MatchLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_match_tooltip);

		m_MatchCombo = new Combo(m_CompGroup, SWT.READ_ONLY);
		m_MatchCombo.setItems(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES);
		m_MatchCombo.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));
		
		m_MatchCombo.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent selectionEvent)
		    {
		    	int comboMatchIndex = m_MatchCombo.getSelectionIndex();
		    	String matchString = m_MatchCombo.getItem(comboMatchIndex);
		    	int compIndex = m_TabFolder.getSelectionIndex();
		    	m_SettingsManager.m_DwtComparators[compIndex].setMatchDataSize(matchString);
		    }
		});
	}
	
	/**
	 * Fills the fields directly for comparator 0, with the same steps the tab listener performs
	 * for any index.
	 */
	public void loadConfigFromManager()
	{
		// Selecting the tab first matters, because the modify listeners fired by the setText calls
		// below write to whichever comparator is selected.
		m_TabFolder.setSelection(DEFAULT_COMP_IDX);
		m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[0].value(), 32));
    	m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[0].maskSize()));
    	m_MaskText.setText(UiUtils.formatLongAsHex((1 << m_SettingsManager.m_DwtComparators[0].maskSize()) - 1, 32));
    	m_MatchCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[0].matchDataSize()));
    	m_FuncCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[0].function()));
	}
	
	/**
	 * Toggles the group, the tabs and every editable field together; m_MaskText is left out, so it
	 * keeps the disabled state set at creation.
	 */
	public void enableAllWidgets(boolean en)
	{
		m_CompGroup.setEnabled(en);
		m_TabFolder.setEnabled(en);
		
		m_ValLabel.setEnabled(en);
		m_ValText.setEnabled(en);
		
		m_MaskSizeLabel.setEnabled(en);
		m_MaskSizeText.setEnabled(en);
		
		m_MaskLabel.setEnabled(en);
		
		m_MatchLabel.setEnabled(en);
		m_MatchCombo.setEnabled(en);
		
		m_FuncLabel.setEnabled(en);
		m_FuncCombo.setEnabled(en);
	}
}
