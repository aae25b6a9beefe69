/*
 * Shows the ETB settings of a shared ArmUiTargetSettingsManager as checkboxes and two decimal
 * fields, and edits them in place. Each widget listener writes its value straight into a public
 * field of that manager, with no separate store on the page. loadConfigFromManager copies the
 * manager fields back into the widgets. createContents builds the widgets, loads them, then sets
 * which widgets are enabled; that order matters because the load and enable methods use the widget
 * fields without null checks. While the manager's m_MonitorLowPowerWait is true, the ETB-full
 * widgets stay disabled whatever the other settings are.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.Help;
import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Groups the settings into four sections: ETB full, formatting, trigger and flush. Each section is
 * a two-column group, and each setting in it updates one manager field.
 */
public class EtbPreferencePage extends ArmAbstractPreferencePage {

	public static final String ETB_PREF_PAGE_ID = "arm.config.etb"; //$NON-NLS-1$
	
	/**
	 * Every widget field stays null until createContents runs; only setTriggerCounterValue checks
	 * for that.
	 */
	private Button m_EnableButton = null;
	
	private Group m_EtbFullGroup = null;
	private Button m_EnableEtbAlmostFullButton = null;
	private Label m_CounterLabel = null;
	private Text  m_CounterText  = null;
	
	private Group m_FormattingSettingsGroup = null;
	private Button m_EnableFormattingButton = null;
	private Button m_ContinuousFormattingButton = null;
	private Button m_StopFormattingFlushButton = null;
	private Button m_StopFormattingTrigEvButton = null;
	
	private Group m_TriggerSettingsGroup = null;
	private Label m_TriggCounterLabel = null;
	private Text  m_TriggCounterText  = null;
	private Button m_TriggerTriginButton = null;
	private Button m_TriggerTrigEvButton = null;
	private Button m_TriggerFlushButton = null;
	
	private Group m_FlushSettingsGroup = null;
	private Button m_FlushFlushinButton = null;
	private Button m_FlushTrigevButton = null;
	
	/**
	 * Binds the page to the given settings manager, which every listener and load step reads and
	 * writes.
	 */
	public EtbPreferencePage(ArmUiTargetSettingsManager settingsManager) {
		super(UI.arm_etb_prefpage_title, settingsManager);
	}

	/**
	 * Builds the page without a manager, yet createContents asserts that m_SettingsManager is not
	 * null, so the manager must be set before the page's contents are created.
	 */
	public EtbPreferencePage() {
		super(UI.arm_etb_prefpage_title);
	}

	@Override
	protected Control createContents(Composite parent) {
		// This check only runs when Java assertions are enabled; otherwise a missing manager fails
		// later with a NullPointerException in a listener or in loadConfigFromManager.
		assert (m_SettingsManager != null);		
		Composite container = UiUtils.createContainer(parent, 1);
		
		// Attaches the page's help context to the parent composite, so context help works anywhere
		// on the page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, Help.arm_etb_prefpage);

		// Enable ETB 
		m_EnableButton = new Button(container, SWT.CHECK);
		m_EnableButton.setText(UI.arm_etb_prefpage_enable_label);
		m_EnableButton.setToolTipText(UI.arm_etb_prefpage_enable_tooltip);
		m_EnableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				// enableAllWidgets turns the counter label and field on for any enabled ETB, so
				// the follow-up call narrows them to the almost-full state. When ETB is off,
				// everything is already disabled and no second call is needed.
				m_SettingsManager.m_EtbEnable = m_EnableButton.getSelection();
				enableAllWidgets(m_SettingsManager.m_EtbEnable);
				if (m_SettingsManager.m_EtbEnable) {
					enableEtbFullWidgets(m_SettingsManager.m_EtbAlmostFull);
				}
			}
		});
		
		UiUtils.createHorizontalSeparator(container);
		
		createEtbSettingsSection(container);
		
		// Loading must come after the section is built, because it writes into widgets that are
		// created there; the enable logic then runs last and overrides the enabled state that
		// loadConfigFromManager gave the almost-full checkbox.
		loadConfigFromManager();
		
		enableAllWidgets(m_SettingsManager.m_EtbEnable);
		if (m_SettingsManager.m_EtbEnable) {
			enableEtbFullWidgets(m_SettingsManager.m_EtbAlmostFull);
		}
		
		return container;
	}

	
	/**
	 * Creates the four groups in order under the given parent, each with its own widgets and
	 * listeners, and stores every widget in a field so the load and enable methods can reach it.
	 */
	private void createEtbSettingsSection(Composite parent) {
		// ETB full group - counter and almost full enable
		m_EtbFullGroup = UiUtils.createGroup(parent, UI.arm_etb_prefpage_etbfull_title, UI.arm_etb_prefpage_etbfull_tooltip, 2);
		
		// Enable "almost full" 
		m_EnableEtbAlmostFullButton = new Button(m_EtbFullGroup, SWT.CHECK);
		m_EnableEtbAlmostFullButton.setText(UI.arm_etb_prefpage_etbfull_enable_title);
		m_EnableEtbAlmostFullButton.setToolTipText(UI.arm_etb_prefpage_etbfull_enable_tooltip);
		// Spanning both columns puts this checkbox on its own row, so the counter label and text
		// field below share the next row.
		m_EnableEtbAlmostFullButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_EnableEtbAlmostFullButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				// Changing the almost-full checkbox only toggles the counter widgets; the stored
				// counter value is kept as it is.
				m_SettingsManager.m_EtbAlmostFull = m_EnableEtbAlmostFullButton.getSelection();
				enableEtbFullWidgets(m_SettingsManager.m_EtbAlmostFull);
			}
		});		
		
		// Counter label
		m_CounterLabel = new Label(m_EtbFullGroup, SWT.WRAP);
		m_CounterLabel.setText(UI.arm_etb_prefpage_etbfull_counter_label);
		m_CounterLabel.setToolTipText(UI.arm_etb_prefpage_etbfull_counter_tooltip);
		
		// Counter text field (entered in words, stored in bytes)
		m_CounterText = new Text(m_EtbFullGroup, SWT.BORDER);
		// The field accepts a decimal count of words between 0 and 512. The manager is only
		// updated when validateText reports the text as valid; otherwise it keeps the last valid
		// value.
		m_CounterText.addModifyListener(new DecFieldModifyListener(m_CounterText, UI.arm_etb_prefpage_etbfull_counter_tooltip, 0, 512) {
			@Override
			public void modifyText(ModifyEvent e) {
				boolean valid = validateText();
				if (valid) { 
					long valInWords = Long.parseLong(m_CounterText.getText());
					// Converts words to bytes at four bytes per word: typing 100 stores 400, and
					// typing 512 stores 2048.
					m_SettingsManager.m_EtbCounterReloadVal = valInWords*4;
				}
				// else: no update of m_EtbCounterReloadVal
			}
		});
		// Sizes the field from the same upper bound of 512 that the listener uses.
		UiUtils.setTextSize(m_CounterText, 512);
		
		// ETB formatting settings
		m_FormattingSettingsGroup = UiUtils.createGroup(parent, UI.arm_etb_prefpage_formattingsettings_title, UI.arm_etb_prefpage_formattingsettings_tooltip, 2);
		
		// Enable formatting
		m_EnableFormattingButton = new Button(m_FormattingSettingsGroup, SWT.CHECK);
		m_EnableFormattingButton.setText(UI.arm_etb_prefpage_formattingsettings_enable_title);
		m_EnableFormattingButton.setToolTipText(UI.arm_etb_prefpage_formattingsettings_enable_tooltip);
		// This checkbox has no spanning layout data, so it takes one cell; the next checkbox spans
		// two columns and therefore starts a new row.
		m_EnableFormattingButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbEnableFormatting = m_EnableFormattingButton.getSelection();
			}
		});
		
		// Enable continuous formatting
		m_ContinuousFormattingButton = new Button(m_FormattingSettingsGroup, SWT.CHECK);
		m_ContinuousFormattingButton.setText(UI.arm_etb_prefpage_formattingsettings_continuous_title);
		m_ContinuousFormattingButton.setToolTipText(UI.arm_etb_prefpage_formattingsettings_continuous_tooltip);
		m_ContinuousFormattingButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_ContinuousFormattingButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbContinuousFormatting = m_ContinuousFormattingButton.getSelection();
			}
		});
		
		// Stop formatting on Flush completion
		m_StopFormattingFlushButton = new Button(m_FormattingSettingsGroup, SWT.CHECK);
		m_StopFormattingFlushButton.setText(UI.arm_etb_prefpage_formattingsettings_stoponflush_label);
		m_StopFormattingFlushButton.setToolTipText(UI.arm_etb_prefpage_formattingsettings_stoponflush_tooltip);
		m_StopFormattingFlushButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_StopFormattingFlushButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbStopOnFlushCompletion = m_StopFormattingFlushButton.getSelection();
			}
		});
		
		// Stop formatting on TrigEv
		m_StopFormattingTrigEvButton = new Button(m_FormattingSettingsGroup, SWT.CHECK);
		m_StopFormattingTrigEvButton.setText(UI.arm_etb_prefpage_formattingsettings_stopontrigev_label);
		m_StopFormattingTrigEvButton.setToolTipText(UI.arm_etb_prefpage_formattingsettings_stopontrigev_tooltip);
		m_StopFormattingTrigEvButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_StopFormattingTrigEvButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbStopOnTrigEv = m_StopFormattingTrigEvButton.getSelection();
			}
		});
		
		// ETB trigger settings
		m_TriggerSettingsGroup = UiUtils.createGroup(parent, UI.arm_etb_prefpage_triggersettings_title, UI.arm_etb_prefpage_triggersettings_tooltip, 2);
		
		// Trigger counter label
		m_TriggCounterLabel = new Label(m_TriggerSettingsGroup, SWT.WRAP);
		m_TriggCounterLabel.setText(UI.arm_etb_prefpage_triggersettings_counter_label);
		m_TriggCounterLabel.setToolTipText(UI.arm_etb_prefpage_triggersettings_counter_tooltip);
		
		// Trigger counter field
		m_TriggCounterText = new Text(m_TriggerSettingsGroup, SWT.BORDER);
		// Unlike the ETB-full counter, this value is stored as entered, with no unit conversion;
		// its upper bound comes from UiUtils.getMaxValue(31).
		m_TriggCounterText.addModifyListener(new DecFieldModifyListener(m_TriggCounterText, UI.arm_etb_prefpage_triggersettings_counter_label, 0, UiUtils.getMaxValue(31)) {
			@Override
			public void modifyText(ModifyEvent e) {
				boolean valid = validateText();
				if (valid) { 
					long value = Long.parseLong(m_TriggCounterText.getText());
					// Reached only when validateText reports the text as valid, so invalid input
					// leaves the stored trigger counter unchanged.
					m_SettingsManager.m_EtbTriggerCounter = value;
				}
				// else: no update of m_EtbTriggerCounter
			}
		});
		// Sizes the field from the same upper bound that the validating listener uses.
		UiUtils.setTextSize(m_TriggCounterText, UiUtils.getMaxValue(31));
		
		// Trigger on TRIGIN
		m_TriggerTriginButton = new Button(m_TriggerSettingsGroup, SWT.CHECK);
		m_TriggerTriginButton.setText(UI.arm_etb_prefpage_triggersettings_trigin_title);
		m_TriggerTriginButton.setToolTipText(UI.arm_etb_prefpage_triggersettings_trigin_tooltip);
		m_TriggerTriginButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_TriggerTriginButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbTriggerOnTrigin = m_TriggerTriginButton.getSelection();
			}
		});
		
		// Trigger on TrigEv
		m_TriggerTrigEvButton = new Button(m_TriggerSettingsGroup, SWT.CHECK);
		m_TriggerTrigEvButton.setText(UI.arm_etb_prefpage_triggersettings_trigevent_title);
		m_TriggerTrigEvButton.setToolTipText(UI.arm_etb_prefpage_triggersettings_trigevent_tooltip);
		m_TriggerTrigEvButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_TriggerTrigEvButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbTriggerOnTrigEv = m_TriggerTrigEvButton.getSelection();
			}
		});
		
		// Trigger on Flush Completion 
		m_TriggerFlushButton = new Button(m_TriggerSettingsGroup, SWT.CHECK);
		m_TriggerFlushButton.setText(UI.arm_etb_prefpage_triggersettings_flush_title);
		m_TriggerFlushButton.setToolTipText(UI.arm_etb_prefpage_triggersettings_flush_tooltip);
		m_TriggerFlushButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_TriggerFlushButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbTriggerOnFlushCompletion = m_TriggerFlushButton.getSelection();
			}
		});

		// ETB flush settings
		m_FlushSettingsGroup = UiUtils.createGroup(parent, UI.arm_etb_prefpage_flushsettings_title, UI.arm_etb_prefpage_flushsettings_tooltip, 2);
		
		// Flush using FLUSHIN
		m_FlushFlushinButton = new Button(m_FlushSettingsGroup, SWT.CHECK);
		m_FlushFlushinButton.setText(UI.arm_etb_prefpage_flushsettings_flushin_label);
		m_FlushFlushinButton.setToolTipText(UI.arm_etb_prefpage_flushsettings_flushin_tooltip);
		m_FlushFlushinButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_FlushFlushinButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbFlushUsingFlushin = m_FlushFlushinButton.getSelection();
			}
		});
		
		// Flush on TrigEv
		m_FlushTrigevButton = new Button(m_FlushSettingsGroup, SWT.CHECK);
		m_FlushTrigevButton.setText(UI.arm_etb_prefpage_flushsettings_trigev_label);
		m_FlushTrigevButton.setToolTipText(UI.arm_etb_prefpage_flushsettings_trigev_tooltip);
		m_FlushTrigevButton.setLayoutData(new GridData(SWT.BEGINNING,SWT.NONE,true,false,2,1));
		m_FlushTrigevButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_EtbFlushUsingTrigEv = m_FlushTrigevButton.getSelection();
			}
		});
		
	}
	
	/**
	 * Lets other code set the trigger counter. The manager is always updated; the text field is
	 * only refreshed once it exists. SWT's setText fires the field's modify listener, which stores
	 * the same value again if it validates.
	 */
	public void setTriggerCounterValue(int value) {
		m_SettingsManager.m_EtbTriggerCounter = value;
		if (m_TriggCounterText != null)		
			m_TriggCounterText.setText(Long.toString(m_SettingsManager.m_EtbTriggerCounter));
	}
	
	@Override
	public void loadConfigFromManager() {
		// Must not run before createContents, since every widget field is dereferenced without a
		// null check.
		m_EnableButton.setSelection(m_SettingsManager.m_EtbEnable);
		// Disables the almost-full checkbox while the low-power wait monitor is on;
		// enableAllWidgets applies the same rule again afterwards.
		if(m_SettingsManager.m_MonitorLowPowerWait) {
			m_EnableEtbAlmostFullButton.setEnabled(false);
		}
		else {
			m_EnableEtbAlmostFullButton.setEnabled(true);
		}		
		m_EnableEtbAlmostFullButton.setSelection(m_SettingsManager.m_EtbAlmostFull);
		// Converts the stored byte count back to words with integer division: 400 shows as 100,
		// and 402 also shows as 100. Because setText fires the modify listener, a valid field then
		// writes 100*4 = 400 back to the manager.
		m_CounterText.setText(Long.toString(m_SettingsManager.m_EtbCounterReloadVal/4));
		
		m_EnableFormattingButton.setSelection(m_SettingsManager.m_EtbEnableFormatting);
		m_ContinuousFormattingButton.setSelection(m_SettingsManager.m_EtbContinuousFormatting);
		m_StopFormattingFlushButton.setSelection(m_SettingsManager.m_EtbStopOnFlushCompletion);
		m_StopFormattingTrigEvButton.setSelection(m_SettingsManager.m_EtbStopOnTrigEv);
		
		// setText also triggers this field's modify listener, so a valid loaded value is written
		// back to the manager unchanged.
		m_TriggCounterText.setText(Long.toString(m_SettingsManager.m_EtbTriggerCounter));
		m_TriggerTriginButton.setSelection(m_SettingsManager.m_EtbTriggerOnTrigin);
		m_TriggerTrigEvButton.setSelection(m_SettingsManager.m_EtbTriggerOnTrigEv);
		m_TriggerFlushButton.setSelection(m_SettingsManager.m_EtbTriggerOnFlushCompletion);
		
		m_FlushFlushinButton.setSelection(m_SettingsManager.m_EtbFlushUsingFlushin);
		m_FlushTrigevButton.setSelection(m_SettingsManager.m_EtbFlushUsingTrigEv);		
	}
	
	/**
	 * Enables or disables every settings widget except the ETB enable checkbox itself, which must
	 * stay usable so ETB can be switched back on.
	 */
	private void enableAllWidgets(boolean en) {
		// While the low-power wait monitor is on, the whole ETB-full group is disabled even when
		// ETB is enabled; the other three groups still follow the given flag.
		if(m_SettingsManager.m_MonitorLowPowerWait) {
			m_EtbFullGroup.setEnabled(false);
			m_EnableEtbAlmostFullButton.setEnabled(false);
			m_CounterLabel.setEnabled(false);
			m_CounterText.setEnabled(false);
		}
		else {
			m_EtbFullGroup.setEnabled(en);
			m_EnableEtbAlmostFullButton.setEnabled(en);
			m_CounterLabel.setEnabled(en);
			m_CounterText.setEnabled(en);
		}
		// The formatting, trigger and flush groups follow the given flag directly, together with
		// each of their child widgets.
		m_FormattingSettingsGroup.setEnabled(en);
		m_EnableFormattingButton.setEnabled(en);
		m_ContinuousFormattingButton.setEnabled(en);
		m_StopFormattingFlushButton.setEnabled(en);
		m_StopFormattingTrigEvButton.setEnabled(en);
		m_TriggerSettingsGroup.setEnabled(en);
		m_TriggCounterLabel.setEnabled(en);
		m_TriggCounterText.setEnabled(en);
		m_TriggerTriginButton.setEnabled(en);
		m_TriggerTrigEvButton.setEnabled(en); 
		m_TriggerFlushButton.setEnabled(en);
		m_FlushSettingsGroup.setEnabled(en);
		m_FlushFlushinButton.setEnabled(en);
		m_FlushTrigevButton.setEnabled(en);
	}
	
	/**
	 * Only the counter label and field depend on the almost-full setting; the almost-full checkbox
	 * and its group are left to enableAllWidgets.
	 */
	private void enableEtbFullWidgets(boolean en) {
		// The low-power wait monitor takes priority here as well, so turning almost-full on cannot
		// re-enable the counter while that monitor is active.
		if(m_SettingsManager.m_MonitorLowPowerWait) {
			m_CounterLabel.setEnabled(false);
			m_CounterText.setEnabled(false);
		}
		else {
			m_CounterLabel.setEnabled(en);
			m_CounterText.setEnabled(en);
		}
	}

}
