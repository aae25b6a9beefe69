/*
 * Builds the ETM page in three sections under one container, with widget references as its only
 * state. Each listener writes its field of the shared settings manager, and loadConfigFromManager
 * pushes the manager's values back into the widgets, which runs those same listeners again. Three
 * EnableFunction objects each own one event condition tab with its own load and enable logic, and
 * the DWT comparators are edited in a separate dialog on the same manager. The manager must be set
 * before createContents, which builds every section before the first load.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.Help;
import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.HexFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the ETM settings: general settings (trace ID, port selection, stall
 * processor, branch output, timestamps, counter and FIFOFULL level), the trigger, trace enable and
 * timestamp event conditions, the trace start/stop logic with its embedded ICE masks, and a
 * dialog for the DWT comparators those masks select. Every widget writes its value straight into
 * the settings manager as it changes; loadConfigFromManager copies the manager's values back.
 */
public class EtmPreferencePage extends ArmAbstractPreferencePage {

	/**
	 * Identifier of this preference page.
	 */
	public static final String ETM_PREF_PAGE_ID = "arm.config.etm"; //$NON-NLS-1$

	/** The ETB page shown in the same dialog; it edits the same settings manager. */
	private EtbPreferencePage m_EtbPreferencePage = null;

	/**
	 * Widget references stay null until createContents runs, so loadConfigFromManager and the
	 * enable methods must not be called before it.
	 */
	private Text m_TraceIdText = null;
	private Button m_PortSelectionButton = null;
	private Button m_StallProcessorButton = null;
	private Button m_BranchOutputButton = null;
	private Button m_TimestampsButton = null;
	private Text m_CounterText = null;
	private Text m_FifofullText = null;

	/**
	 * Each wraps one event object taken from the manager when the tabs are built.
	 */
	private EnableFunction m_TriggerFunction = null;
	private EnableFunction m_TraceEnableFunction = null;
	private EnableFunction m_TimestampFunction = null;

	private Button m_StartStopEnableButton = null;
	private Group m_StartStopGroup = null;
	private Label m_StartMaskLabel = null;
	private Text m_StartMaskText = null;
	private Label m_StopMaskLabel = null;
	private Text m_StopMaskText = null;
	private Button m_EditDwtComparatorsButton = null;

	public EtmPreferencePage(ArmUiTargetSettingsManager settingsManager) {
		super(UI.arm_etm_prefpage_title, settingsManager);
	}

	public EtmPreferencePage() {
		super(UI.arm_etm_prefpage_title);
	}

	/**
	 * @param etbPage the ETB page of the same dialog; when this page reloads from the manager it
	 *        refreshes that page's trigger counter too, since both pages edit one manager
	 */
	public void setEtbPreferencePage(EtbPreferencePage etbPage) {
		m_EtbPreferencePage = etbPage;
	}

	@Override
	protected Control createContents(Composite parent) {
		// The no-argument constructor leaves the manager unset, and the sections below read it
		// while they are built, so it must be supplied first.
		assert (m_SettingsManager != null);
		Composite container = UiUtils.createContainer(parent, 1);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, Help.arm_etm_prefpage);

		createGeneralSettingsSection(container);
		createTraceConditionsSection(container);
		createStartStopSection(container);

		// Loading comes before enabling because enableStartStopWidgets reads the start/stop check
		// box, whose state loadConfigFromManager sets.
		loadConfigFromManager();
		enableTimestampWidgets(m_SettingsManager.m_EtmEnableTimestamps);
		enableStartStopWidgets(m_StartStopEnableButton.getSelection());
		return container;
	}

	private void createGeneralSettingsSection(Composite parent) {
		Group group = UiUtils.createGroup(parent, UI.arm_etm_prefpage_generalsettings_title, UI.arm_etm_prefpage_generalsettings_tooltip, 2);

		// The trace ID is assigned by the target configuration; it is shown, not edited.
		Label traceIdLabel = new Label(group, SWT.NONE);
		traceIdLabel.setText(UI.arm_etm_prefpage_traceid_label);
		traceIdLabel.setToolTipText(UI.arm_etm_prefpage_traceid_tooltip);
		m_TraceIdText = new Text(group, SWT.BORDER | SWT.READ_ONLY);
		m_TraceIdText.setToolTipText(UI.arm_etm_prefpage_traceid_tooltip);

		m_PortSelectionButton = createCheck(group, UI.arm_etm_prefpage_portselection_label, UI.arm_etm_prefpage_portselection_tooltip);
		m_PortSelectionButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_EtmPortSelection = m_PortSelectionButton.getSelection();
			}
		});
		m_StallProcessorButton = createCheck(group, UI.arm_etm_prefpage_stallprocessor_label, UI.arm_etm_prefpage_stallprocessor_tooltip);
		m_StallProcessorButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_EtmStallProcessor = m_StallProcessorButton.getSelection();
			}
		});
		m_BranchOutputButton = createCheck(group, UI.arm_etm_prefpage_branchoutput_label, UI.arm_etm_prefpage_branchoutput_tooltip);
		m_BranchOutputButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_EtmBranchOutput = m_BranchOutputButton.getSelection();
			}
		});
		m_TimestampsButton = createCheck(group, UI.arm_etm_prefpage_timestamps_label, UI.arm_etm_prefpage_timestamps_tooltip);
		m_TimestampsButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_EtmEnableTimestamps = m_TimestampsButton.getSelection();
				// The timestamp event condition only matters while timestamps are on.
				enableTimestampWidgets(m_SettingsManager.m_EtmEnableTimestamps);
			}
		});

		Label counterLabel = new Label(group, SWT.WRAP);
		counterLabel.setText(UI.arm_etm_prefpage_counter_label);
		counterLabel.setToolTipText(UI.arm_etm_prefpage_counter_tooltip);
		m_CounterText = new Text(group, SWT.BORDER);
		// The upper bound comes from the field's size through UiUtils.getMaxValue; the same bound
		// sizes the text box.
		final long counterMax = UiUtils.getMaxValue(ArmUiTargetSettingsManager.ETM_COUNTER_RELOAD_VAL_SIZE);
		m_CounterText.addModifyListener(new DecFieldModifyListener(m_CounterText, UI.arm_etm_prefpage_counter_tooltip, 0, counterMax) {
			@Override
			public void modifyText(ModifyEvent e) {
				// Only text that passes the decimal range check reaches the manager; while the
				// field holds an invalid entry, the manager keeps its last valid value.
				if (validateText()) {
					m_SettingsManager.m_EtmCounterReloadVal = Long.parseLong(m_CounterText.getText());
				}
			}
		});
		UiUtils.setTextSize(m_CounterText, counterMax);

		Label fifofullLabel = new Label(group, SWT.WRAP);
		fifofullLabel.setText(UI.arm_etm_prefpage_fifofull_label);
		fifofullLabel.setToolTipText(UI.arm_etm_prefpage_fifofull_tooltip);
		m_FifofullText = new Text(group, SWT.BORDER);
		final long fifofullMax = UiUtils.getMaxValue(ArmUiTargetSettingsManager.ETM_FIFOFULL_LEVEL_SIZE);
		m_FifofullText.addModifyListener(new DecFieldModifyListener(m_FifofullText, UI.arm_etm_prefpage_fifofull_tooltip, 0, fifofullMax) {
			@Override
			public void modifyText(ModifyEvent e) {
				if (validateText()) {
					// Same rule as the counter: invalid text leaves the stored level unchanged.
					m_SettingsManager.m_EtmFifofullLevel = Integer.parseInt(m_FifofullText.getText());
				}
			}
		});
		UiUtils.setTextSize(m_FifofullText, fifofullMax);
	}

	private static Button createCheck(Composite parent, String text, String tooltip) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(text);
		button.setToolTipText(tooltip);
		// Spans both grid columns, so each check box takes a whole row of the two-column group.
		button.setLayoutData(new GridData(SWT.BEGINNING, SWT.NONE, true, false, 2, 1));
		return button;
	}

	/** One tab per ETM event condition: trigger, trace enable and timestamp event. */
	private void createTraceConditionsSection(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(UI.arm_etm_prefpage_trace_conditions);
		CTabFolder tabFolder = UiUtils.createTabFolder(parent, UI.arm_etm_prefpage_trace_conditions);

		// Each EnableFunction gets the manager's event object for its condition and builds its
		// widgets into a new tab of the shared folder.
		m_TriggerFunction = new EnableFunction(m_SettingsManager.m_TriggerControlEvent);
		m_TriggerFunction.createTraceEnableSettingsSection(tabFolder, new CTabItem(tabFolder, SWT.NONE),
				UI.arm_etm_prefpage_triggersettings_title, UI.arm_etm_prefpage_triggersettings_tooltip);

		m_TraceEnableFunction = new EnableFunction(m_SettingsManager.m_TraceEnableEvent);
		m_TraceEnableFunction.createTraceEnableSettingsSection(tabFolder, new CTabItem(tabFolder, SWT.NONE),
				UI.arm_etm_prefpage_traceensettings_title, UI.arm_etm_prefpage_traceensettings_tooltip);

		m_TimestampFunction = new EnableFunction(m_SettingsManager.m_TimestampEvent);
		m_TimestampFunction.createTraceEnableSettingsSection(tabFolder, new CTabItem(tabFolder, SWT.NONE),
				UI.arm_etm_prefpage_tstampevsettings_title, UI.arm_etm_prefpage_tstampevsettings_tooltip);

		// Opens on the trigger tab, the first one added.
		tabFolder.setSelection(0);
	}

	/**
	 * The start/stop logic is on as checked, and also when any of the four embedded ICE start or
	 * stop mask bits is set (the settings manager turns the saved flag on for them). Turning it off
	 * here clears both masks so the saved flag agrees with the check box.
	 */
	private void createStartStopSection(Composite parent) {
		m_StartStopEnableButton = new Button(parent, SWT.CHECK);
		m_StartStopEnableButton.setText(UI.arm_etm_prefpage_startstop_enable_title);
		m_StartStopEnableButton.setToolTipText(UI.arm_etm_prefpage_startstop_enable_tooltip);
		m_StartStopEnableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean enabled = m_StartStopEnableButton.getSelection();
				m_SettingsManager.m_EtmEnableStartStopLogic = enabled;
				if (!enabled) {
					// SWT fires a modify event on setText, so these zero texts go through the hex
					// listeners below and clear both masks in the manager. Checking the box again
					// leaves the masks at zero until new values are typed.
					m_StartMaskText.setText(UiUtils.formatLongAsHex(0, ArmUiTargetSettingsManager.ETM_ICE_START_MASK_SIZE));
					m_StopMaskText.setText(UiUtils.formatLongAsHex(0, ArmUiTargetSettingsManager.ETM_ICE_STOP_MASK_SIZE));
				}
				enableStartStopWidgets(enabled);
			}
		});

		m_StartStopGroup = UiUtils.createGroup(parent, UI.arm_etm_prefpage_startstopsettings_title, UI.arm_etm_prefpage_startstopsettings_tooltip, 2);

		m_StartMaskLabel = new Label(m_StartStopGroup, SWT.WRAP);
		m_StartMaskLabel.setText(UI.arm_etm_prefpage_icesettings_start_mask_label);
		m_StartMaskLabel.setToolTipText(UI.arm_etm_prefpage_icesettings_start_mask_tooltip);
		m_StartMaskText = new Text(m_StartStopGroup, SWT.BORDER);
		m_StartMaskText.addModifyListener(new HexFieldModifyListener(m_StartMaskText, UI.arm_etm_prefpage_icesettings_start_mask_tooltip, ArmUiTargetSettingsManager.ETM_ICE_START_MASK_SIZE) {
			@Override
			public void modifyText(ModifyEvent e) {
				if (validateText()) {
					// Parsing starts after the first two characters and reads the rest in base 16,
					// so the text must keep its two-character lead before the digits; invalid text
					// leaves the stored mask unchanged.
					m_SettingsManager.m_EtmIceStartMask = Long.parseLong(m_StartMaskText.getText().substring(2), 16);
				}
			}
		});

		m_StopMaskLabel = new Label(m_StartStopGroup, SWT.WRAP);
		m_StopMaskLabel.setText(UI.arm_etm_prefpage_icesettings_stop_mask_label);
		m_StopMaskLabel.setToolTipText(UI.arm_etm_prefpage_icesettings_stop_mask_tooltip);
		m_StopMaskText = new Text(m_StartStopGroup, SWT.BORDER);
		m_StopMaskText.addModifyListener(new HexFieldModifyListener(m_StopMaskText, UI.arm_etm_prefpage_icesettings_stop_mask_tooltip, ArmUiTargetSettingsManager.ETM_ICE_STOP_MASK_SIZE) {
			@Override
			public void modifyText(ModifyEvent e) {
				if (validateText()) {
					m_SettingsManager.m_EtmIceStopMask = Long.parseLong(m_StopMaskText.getText().substring(2), 16);
				}
			}
		});

		// Each mask bit selects one DWT comparator; they are edited in their own dialog.
		Label dwtLabel = new Label(m_StartStopGroup, SWT.WRAP);
		dwtLabel.setText(UI.arm_etm_prefpage_icesettings_dwt_comp);
		m_EditDwtComparatorsButton = new Button(m_StartStopGroup, SWT.PUSH);
		m_EditDwtComparatorsButton.setText(UI.arm_etm_prefpage_edit_dwt_comparators);
		m_EditDwtComparatorsButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog gets this page's manager object itself, so the page and the dialog
				// work on one set of values.
				new DwtComparatorsDialog(getShell(), m_SettingsManager).open();
			}
		});
	}

	private void enableTimestampWidgets(boolean en) {
		// Only the timestamp event tab depends on the timestamps check box; the trigger and trace
		// enable tabs are left as they are.
		m_TimestampFunction.enableAllWidgets(en);
	}

	private void enableStartStopWidgets(boolean en) {
		// The check box itself is not disabled here, so the logic can always be turned back on.
		m_StartStopGroup.setEnabled(en);
		m_StartMaskLabel.setEnabled(en);
		m_StartMaskText.setEnabled(en);
		m_StopMaskLabel.setEnabled(en);
		m_StopMaskText.setEnabled(en);
		m_EditDwtComparatorsButton.setEnabled(en);
	}

	@Override
	public void loadConfigFromManager() {
		// Each setText on an editable field fires its modify listener, which writes the value back
		// into the manager; for values the manager already holds this changes nothing.
		m_TraceIdText.setText(Short.toString(m_SettingsManager.m_EtmTraceId));
		m_PortSelectionButton.setSelection(m_SettingsManager.m_EtmPortSelection);
		m_StallProcessorButton.setSelection(m_SettingsManager.m_EtmStallProcessor);
		m_BranchOutputButton.setSelection(m_SettingsManager.m_EtmBranchOutput);
		m_TimestampsButton.setSelection(m_SettingsManager.m_EtmEnableTimestamps);
		m_CounterText.setText(Long.toString(m_SettingsManager.m_EtmCounterReloadVal));
		m_FifofullText.setText(Integer.toString(m_SettingsManager.m_EtmFifofullLevel));

		m_TriggerFunction.loadConfigFromManager();
		m_TraceEnableFunction.loadConfigFromManager();
		m_TimestampFunction.loadConfigFromManager();

		// Example: with the flag off and a start mask of 0x4, the box is shown checked because a
		// mask bit is set.
		boolean startStop = m_SettingsManager.m_EtmEnableStartStopLogic
				|| m_SettingsManager.m_EtmIceStartMask != 0 || m_SettingsManager.m_EtmIceStopMask != 0;
		m_StartStopEnableButton.setSelection(startStop);
		m_StartMaskText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_EtmIceStartMask, ArmUiTargetSettingsManager.ETM_ICE_START_MASK_SIZE));
		m_StopMaskText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_EtmIceStopMask, ArmUiTargetSettingsManager.ETM_ICE_STOP_MASK_SIZE));

		if (m_EtbPreferencePage != null) {
			// Keeps the ETB page's trigger counter in step when both pages edit one manager;
			// without a linked page this step is skipped.
			m_EtbPreferencePage.setTriggerCounterValue((int) m_SettingsManager.m_EtbTriggerCounter);
		}
	}

	/** The DWT comparator settings, written straight into the manager; closed with OK. */
	private static class DwtComparatorsDialog extends Dialog {
		private final ArmUiTargetSettingsManager m_Manager;

		DwtComparatorsDialog(Shell parent, ArmUiTargetSettingsManager manager) {
			super(parent);
			m_Manager = manager;
		}

		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(UI.arm_etm_prefpage_edit_dwt_comparators);
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			DwtComparators comparators = new DwtComparators(m_Manager);
			comparators.createComparatorSettingsSection(area);
			comparators.loadConfigFromManager();
			// The widgets are enabled without a condition because the dialog can only be opened
			// from the enabled start/stop group.
			comparators.enableAllWidgets(true);
			return area;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// Only an OK button is made; there is no Cancel.
			createButton(parent, IDialogConstants.OK_ID, UI.arm_etm_prefpage_ok, true);
		}
	}
}
