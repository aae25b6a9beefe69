/*
 * Builds the cycle counter group of the DWT settings and binds each widget to a field of the
 * settings manager. A checkbox sets m_DwtEnableCycleCount and turns the dependent counter, reload
 * and tap widgets on or off; the text fields store parsed numbers, and the two combos store the
 * chosen item text. loadConfigFromManager copies the manager's values into the widgets, and
 * enableAllWidgets combines an outer enable flag with the checkbox flag. createCycleCounterSection
 * must run first, since every other method uses the widgets it creates, and the manager must come
 * from the second constructor.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.NumericFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DwtCycleCounter
{
	/**
	 * Two-column group: the checkbox spans both columns, followed by label and field pairs.
	 */
	private Group m_CycleCounterGroup = null;
	private Button m_CycleCountEnableButton = null;
	private Label m_CycCntLabel = null;
	private Text m_CycCntText = null;
	private Label m_CycExtLabel = null;
	private Text m_CycExtText = null;
	private Label m_CycTapLabel = null;
	private Combo m_CycTapCombo = null;
	private Label m_SyncTapLabel = null;
	private Combo m_SyncTapCombo = null;
	/**
	 * Holder of every value this section shows; the no-argument constructor leaves it null.
	 */
	private ArmUiTargetSettingsManager m_SettingsManager = null;
	
	public DwtCycleCounter()
	{
		
	}
	public DwtCycleCounter( ArmUiTargetSettingsManager settingsManager)
	{
		m_SettingsManager = settingsManager;
	}

	public void createCycleCounterSection(Composite parent)
	{

		m_CycleCounterGroup = UiUtils.createGroup(parent, UI.arm_dwt_prefpage_cycntsettings_title, UI.arm_dwt_prefpage_cycntsettings_tooltip, 2);

		m_CycleCountEnableButton = new Button(m_CycleCounterGroup, SWT.CHECK);
		m_CycleCountEnableButton.setText(UI.arm_dwt_prefpage_cycntsettings_enable_label);
		m_CycleCountEnableButton.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_enable_tooltip);
		m_CycleCountEnableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 2, 1));
		m_CycleCountEnableButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				// The flag is written before the widgets are toggled, so the stored setting and
				// the enabled state agree.
				m_SettingsManager.m_DwtEnableCycleCount = m_CycleCountEnableButton.getSelection();
				enableCycleCountWidgets(m_SettingsManager.m_DwtEnableCycleCount);
			}
		});

		m_CycCntLabel = new Label(m_CycleCounterGroup, SWT.WRAP);
		m_CycCntLabel.setText(UI.arm_dwt_prefpage_cycntsettings_cyccntval_label);
		m_CycCntLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_cyccntval_tooltip);

		m_CycCntText = new Text(m_CycleCounterGroup, SWT.BORDER);
		// Accepts a number from 0 to getMaxValue(32) with a 32-bit width; the handler below stores
		// it only after validateText passes.
		m_CycCntText.addModifyListener(new NumericFieldModifyListener(m_CycCntText, UI.arm_dwt_prefpage_cycntsettings_cyccntval_tooltip, 32,
				0, UiUtils.getMaxValue(32))
        {
            public void modifyText(ModifyEvent e)
            {
                boolean valid = validateText();
                if(valid)
                {
                	long value = 0;
                	// Text containing "0x" is read as hex after dropping its first two characters,
                	// and anything else as decimal, so "0x10" and "16" both store 16.
                	if(m_CycCntText.getText().contains("0x"))
                	{
                		value = Long.parseLong(m_CycCntText.getText().substring(2), 16);
                	}
                	else
                	{
                		value = Long.parseLong(m_CycCntText.getText());
                	}
                    m_SettingsManager.m_DwtCycCnt = value;
                }
            }
        });
		// Sizes the field to fit the largest accepted value.
		UiUtils.setTextSize(m_CycCntText, UiUtils.getMaxValue(32));
		
		m_CycExtLabel = new Label(m_CycleCounterGroup, SWT.NULL);
		m_CycExtLabel.setText(UI.arm_dwt_prefpage_cycntsettings_extreloadval_label);
		Point size = m_CycExtLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// 'size' is the size the label would be if word wrap were off.
		// The label already claims this much.  We want to clip the width of the
		// control to be no more than half that size.
		m_CycExtLabel.setSize(size.x/2, 200);
		m_CycExtLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_extreloadval_tooltip);

		m_CycExtText = new Text(m_CycleCounterGroup, SWT.BORDER);
		// The extended reload value is checked as a decimal from 0 to getMaxValue(4) and stored
		// only when valid.
		m_CycExtText.addModifyListener(new DecFieldModifyListener(m_CycExtText, UI.arm_dwt_prefpage_cycntsettings_extreloadval_tooltip, 
				0, UiUtils.getMaxValue(4))
        {
            public void modifyText(ModifyEvent e)
            {
                boolean valid = validateText();
                if(valid)
                {
                	long value = Long.parseLong(m_CycExtText.getText());
                    m_SettingsManager.m_DwtPostPresetReloadValue = value;
                }
            }
        });
		UiUtils.setTextSize(m_CycExtText, UiUtils.getMaxValue(4));
		

		m_CycTapLabel = new Label(m_CycleCounterGroup, SWT.WRAP);
		m_CycTapLabel.setText(UI.arm_dwt_prefpage_cycntsettings_cyctap_label);
		m_CycTapLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_cyctap_tooltip);

		m_CycTapCombo = new Combo(m_CycleCounterGroup, SWT.READ_ONLY);
		m_CycTapCombo.setItems(CommonConstants.DWT_CYC_TAP_COMBO_VALUES);
		
		m_CycTapCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				int index = m_CycTapCombo.getSelectionIndex();
				String cycTapString = m_CycTapCombo.getItem(index);
				// Stores the item text, which loadConfigFromManager maps back to an index with
				// getComboIndex.
				m_SettingsManager.m_DwtCycleTap = cycTapString;
			}
		});

		m_SyncTapLabel = new Label(m_CycleCounterGroup, SWT.NULL);
		m_SyncTapLabel.setText(UI.arm_dwt_prefpage_cycntsettings_synctap_label);
		size = m_SyncTapLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// 'size' is the size the label would be if word wrap were off.
		// The label already claims this much.  We want to clip the width of the
		// control to be no more than half that size.
		m_SyncTapLabel.setSize(size.x/2, 200);
		m_SyncTapLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_synctap_tooltip);
		
		m_SyncTapCombo = new Combo(m_CycleCounterGroup, SWT.READ_ONLY);
		m_SyncTapCombo.setItems(CommonConstants.SYNC_PACKET_RATE_COMBO_VALUES);
		
		m_SyncTapCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				int index = m_SyncTapCombo.getSelectionIndex();
				String syncTapString = m_SyncTapCombo.getItem(index);
				// Follows the same pattern as the cycle tap combo, writing the sync packet rate
				// text.
				m_SettingsManager.m_DwtSyncPacketRate = syncTapString;
			}
		});
	}
	
	/**
	 * The setText calls fire the modify listeners, which write the same values back to the
	 * manager. Enabling or disabling the dependent widgets is left to enableAllWidgets, which
	 * reads the same flag.
	 */
	public void loadConfigFromManager()
	{
		m_CycleCountEnableButton.setSelection(m_SettingsManager.m_DwtEnableCycleCount);
		m_CycExtText.setText(Long.toString(m_SettingsManager.m_DwtPostPresetReloadValue));
		// The counter is shown in decimal, which its listener accepts because the text has no
		// "0x".
		m_CycCntText.setText(Long.toString(m_SettingsManager.m_DwtCycCnt));
		m_CycTapCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_CYC_TAP_COMBO_VALUES, m_SettingsManager.m_DwtCycleTap));
		m_SyncTapCombo.select(UiUtils.getComboIndex(CommonConstants.SYNC_PACKET_RATE_COMBO_VALUES, m_SettingsManager.m_DwtSyncPacketRate));
	}
	/**
	 * The checkbox and group follow en alone; the other widgets are enabled only when en and
	 * m_DwtEnableCycleCount are both true, so with the checkbox cleared they stay disabled even
	 * when en is true.
	 */
	public void enableAllWidgets(boolean en)
	{
		m_CycleCountEnableButton.setEnabled(en);
		m_CycleCounterGroup.setEnabled(en);
		// This narrowing must come after the checkbox line, or a cleared checkbox could never be
		// enabled again.
		en &= m_SettingsManager.m_DwtEnableCycleCount;
		m_CycExtLabel.setEnabled(en);
		m_CycExtText.setEnabled(en);
		m_CycCntLabel.setEnabled(en);
		m_CycCntText.setEnabled(en);
		m_CycTapLabel.setEnabled(en);
		m_CycTapCombo.setEnabled(en);
		m_SyncTapLabel.setEnabled(en);
		m_SyncTapCombo.setEnabled(en);
	}
	
	/**
	 * Called from the checkbox handler; it sets the same eight dependent widgets as
	 * enableAllWidgets but ignores any outer enable state.
	 */
	public void enableCycleCountWidgets(boolean en)
	{
		m_CycExtLabel.setEnabled(en);
		m_CycExtText.setEnabled(en);
		m_CycCntLabel.setEnabled(en);
		m_CycCntText.setEnabled(en);
		m_CycTapLabel.setEnabled(en);
		m_CycTapCombo.setEnabled(en);
		m_SyncTapLabel.setEnabled(en);
		m_SyncTapCombo.setEnabled(en);
	}
}
