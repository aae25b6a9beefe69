/*
 * Builds the ITM page as an enable check box over three sections (settings, the DWT cycle counter
 * and the stimulus ports), with widget references as its only state. Listeners write each change
 * into the shared settings manager, and loadConfigFromManager pushes the manager's values back
 * into the widgets. When ITM is off, enableAllWidgets greys out everything below the check box.
 * The DwtCycleCounter object builds, loads and enables its own section, so it must exist before
 * the first load and enable in createContents.
 */
package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.Help;
import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the ITM settings: enable, trace ID, the timestamp kind (none, local with
 * its prescaler, global with its frequency), sync packets with the DWT cycle counter that paces
 * them, and the 32 stimulus ports of the trace enable mask. Every widget writes its value straight
 * into the settings manager as it changes; loadConfigFromManager copies the manager's values back.
 */
public class ItmPreferencePage extends ArmAbstractPreferencePage {

	/**
	 * Identifier of this preference page.
	 */
	public static final String ITM_PREF_PAGE_ID = "arm.config.itm"; //$NON-NLS-1$

	private Button m_EnableButton = null;
	private Group m_SettingsGroup = null;
	private Label m_TraceIdLabel = null;
	private Text m_TraceIdText = null;
	private Button m_NoTimestampsButton = null;
	private Button m_LocalTimestampsButton = null;
	private Button m_GlobalTimestampsButton = null;
	private Label m_PrescalerLabel = null;
	private Combo m_PrescalerCombo = null;
	private Label m_GlobalFreqLabel = null;
	private Combo m_GlobalFreqCombo = null;
	private Button m_SyncPackagesButton = null;
	private DwtCycleCounter m_CycleCounter = null;
	private Group m_StimulusGroup = null;
	/**
	 * One check box per stimulus port, indexed by port number; the array length sets how many mask
	 * bits the page shows.
	 */
	private Button[] m_StimulusButtons = new Button[CommonConstants.NUM_ITM_STIMULUS_REGS];
	private Button m_SelectAllButton = null;
	private Button m_ClearAllButton = null;

	public ItmPreferencePage(ArmUiTargetSettingsManager settingsManager) {
		super(UI.arm_itm_prefpage_title, settingsManager);
	}

	public ItmPreferencePage() {
		super(UI.arm_itm_prefpage_title);
	}

	@Override
	protected Control createContents(Composite parent) {
		assert (m_SettingsManager != null);
		Composite container = UiUtils.createContainer(parent, 1);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, Help.arm_itm_prefpage);

		m_EnableButton = new Button(container, SWT.CHECK);
		m_EnableButton.setText(UI.arm_itm_prefpage_enable_label);
		m_EnableButton.setToolTipText(UI.arm_itm_prefpage_enable_tooltip);
		m_EnableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_ItmEnable = m_EnableButton.getSelection();
				enableAllWidgets(m_SettingsManager.m_ItmEnable);
			}
		});
		UiUtils.createHorizontalSeparator(container);

		createSettingsSection(container);
		m_CycleCounter = new DwtCycleCounter(m_SettingsManager);
		m_CycleCounter.createCycleCounterSection(container);
		createStimulusSection(container);

		// Loading comes before enabling because enableTimestampWidgets reads the radio selections
		// that loadConfigFromManager sets.
		loadConfigFromManager();
		enableAllWidgets(m_SettingsManager.m_ItmEnable);
		return container;
	}

	private void createSettingsSection(Composite parent) {
		m_SettingsGroup = UiUtils.createGroup(parent, UI.arm_itm_prefpage_title, UI.arm_itm_prefpage_enable_tooltip, 2);

		// The trace ID is assigned by the target configuration; it is shown, not edited.
		m_TraceIdLabel = new Label(m_SettingsGroup, SWT.NONE);
		m_TraceIdLabel.setText(UI.arm_itm_prefpage_traceid_label);
		m_TraceIdLabel.setToolTipText(UI.arm_itm_prefpage_traceid_tooltip);
		m_TraceIdText = new Text(m_SettingsGroup, SWT.BORDER | SWT.READ_ONLY);
		m_TraceIdText.setToolTipText(UI.arm_itm_prefpage_traceid_tooltip);

		// The three radio buttons share this listener. SWT sends a selection event both to the
		// radio turned off and to the one turned on, and every pass copies all three selections,
		// so after a click the manager holds exactly the kind now chosen.
		SelectionAdapter timestampKind = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_ItmNoTimestamps = m_NoTimestampsButton.getSelection();
				m_SettingsManager.m_ItmLocalTimestamps = m_LocalTimestampsButton.getSelection();
				m_SettingsManager.m_ItmGlobalTimestamps = m_GlobalTimestampsButton.getSelection();
				// Passing true is enough because the radios can only be clicked while the page is
				// enabled; the prescaler and frequency rows then follow the chosen kind.
				enableTimestampWidgets(true);
			}
		};
		m_NoTimestampsButton = createButton(m_SettingsGroup, SWT.RADIO, UI.arm_itm_prefpage_no_timestamps_label, UI.arm_itm_prefpage_no_timestamps_tooltip);
		m_NoTimestampsButton.addSelectionListener(timestampKind);
		m_LocalTimestampsButton = createButton(m_SettingsGroup, SWT.RADIO, UI.arm_itm_prefpage_local_timestamps_label, UI.arm_itm_prefpage_local_timestamps_tooltip);
		m_LocalTimestampsButton.addSelectionListener(timestampKind);

		// Each detail row is created right after its radio button, so in the two-column grid the
		// prescaler row sits under Local and the frequency row under Global.
		m_PrescalerLabel = new Label(m_SettingsGroup, SWT.NONE);
		m_PrescalerLabel.setText(UI.arm_itm_prefpage_tsprescaler_label);
		m_PrescalerLabel.setToolTipText(UI.arm_itm_prefpage_tsprescaler_tooltip);
		m_PrescalerCombo = new Combo(m_SettingsGroup, SWT.READ_ONLY);
		m_PrescalerCombo.setItems(CommonConstants.SYNC_ITM_TS_PRESCALER_COMBO_VALUES);
		m_PrescalerCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The manager stores the chosen item's text, not its index; the read-only combo
				// limits the selection to the listed items.
				m_SettingsManager.m_ItmTsPrescaler = m_PrescalerCombo.getItem(m_PrescalerCombo.getSelectionIndex());
			}
		});

		m_GlobalTimestampsButton = createButton(m_SettingsGroup, SWT.RADIO, UI.arm_itm_prefpage_global_timestamps_label, UI.arm_itm_prefpage_global_timestamps_tooltip);
		m_GlobalTimestampsButton.addSelectionListener(timestampKind);

		m_GlobalFreqLabel = new Label(m_SettingsGroup, SWT.NONE);
		m_GlobalFreqLabel.setText(UI.arm_itm_prefpage_global_tstamp_freq_label);
		m_GlobalFreqLabel.setToolTipText(UI.arm_itm_prefpage_global_tstamp_freq_tooltip);
		m_GlobalFreqCombo = new Combo(m_SettingsGroup, SWT.READ_ONLY);
		m_GlobalFreqCombo.setItems(CommonConstants.ITM_GLOBAL_TSTAMP_COMBO_VALUES);
		m_GlobalFreqCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_ItmGlobalTstampFreq = m_GlobalFreqCombo.getItem(m_GlobalFreqCombo.getSelectionIndex());
			}
		});

		m_SyncPackagesButton = createButton(m_SettingsGroup, SWT.CHECK, UI.arm_itm_prefpage_syncpackages_label, UI.arm_itm_prefpage_syncpackages_tooltip);
		m_SyncPackagesButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_SettingsManager.m_ItmSyncPackages = m_SyncPackagesButton.getSelection();
			}
		});
	}

	private static Button createButton(Composite parent, int style, String text, String tooltip) {
		Button button = new Button(parent, style);
		button.setText(text);
		button.setToolTipText(tooltip);
		// Spans both columns of the settings grid, giving each radio button or check box its own
		// row.
		button.setLayoutData(new GridData(SWT.BEGINNING, SWT.NONE, true, false, 2, 1));
		return button;
	}

	/** Bit i of the trace enable mask is stimulus port i. */
	private void createStimulusSection(Composite parent) {
		// Eight columns lay out the port check boxes eight to a row.
		m_StimulusGroup = UiUtils.createGroup(parent, UI.arm_itm_prefpage_stimulusreg_label, UI.arm_itm_prefpage_traceenmask_tooltip, 8);
		for (int i = 0; i < m_StimulusButtons.length; i++) {
			// Copied into a final local so each listener keeps its own port number.
			final int port = i;
			m_StimulusButtons[i] = new Button(m_StimulusGroup, SWT.CHECK);
			m_StimulusButtons[i].setText(Integer.toString(i));
			m_StimulusButtons[i].setToolTipText(UI.arm_itm_prefpage_traceenmask_tooltip);
			m_StimulusButtons[i].addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setPort(port, m_StimulusButtons[port].getSelection());
				}
			});
		}
		Composite buttons = new Composite(m_StimulusGroup, SWT.NONE);
		buttons.setLayout(new org.eclipse.swt.layout.GridLayout(2, true));
		// The Select All / Clear All row spans all eight columns, so it sits alone below the
		// ports.
		buttons.setLayoutData(new GridData(SWT.END, SWT.NONE, true, false, 8, 1));
		m_SelectAllButton = new Button(buttons, SWT.PUSH);
		m_SelectAllButton.setText(UI.arm_itm_prefpage_stimulusreg_selectall_label);
		m_SelectAllButton.setToolTipText(UI.arm_itm_prefpage_stimulusreg_selectall_tooltip);
		m_SelectAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllPorts(true);
			}
		});
		m_ClearAllButton = new Button(buttons, SWT.PUSH);
		m_ClearAllButton.setText(UI.arm_itm_prefpage_stimulusreg_clearall_label);
		m_ClearAllButton.setToolTipText(UI.arm_itm_prefpage_stimulusreg_clearall_tooltip);
		m_ClearAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllPorts(false);
			}
		});
	}

	private void setPort(int port, boolean enabled) {
		if (enabled) {
			// Example: checking port 3 ORs in 1L << 3 = 0x8; unchecking it ANDs with ~0x8, which
			// clears that bit and leaves the other ports as they are.
			m_SettingsManager.m_ItmTraceEnableMask |= (1L << port);
		} else {
			m_SettingsManager.m_ItmTraceEnableMask &= ~(1L << port);
		}
	}

	private void setAllPorts(boolean enabled) {
		// Select All stores the value UiUtils.getMaxValue gives for the mask size, and Clear All
		// stores 0. The check boxes are updated here directly, since setSelection does not fire
		// their selection listeners.
		m_SettingsManager.m_ItmTraceEnableMask = enabled ? UiUtils.getMaxValue(ArmUiTargetSettingsManager.ITM_TRACE_ENABLE_MASK_SIZE) : 0L;
		for (Button button : m_StimulusButtons) {
			button.setSelection(enabled);
		}
	}

	/** The prescaler is for local timestamps, the frequency for global ones. */
	private void enableTimestampWidgets(boolean en) {
		// A row is enabled only when the page is enabled and its own radio is chosen; with None
		// chosen, both rows are disabled.
		boolean local = en && m_LocalTimestampsButton.getSelection();
		boolean global = en && m_GlobalTimestampsButton.getSelection();
		m_PrescalerLabel.setEnabled(local);
		m_PrescalerCombo.setEnabled(local);
		m_GlobalFreqLabel.setEnabled(global);
		m_GlobalFreqCombo.setEnabled(global);
	}

	/**
	 * The enable check box is not in this list, so ITM can always be switched back on.
	 */
	private void enableAllWidgets(boolean en) {
		m_SettingsGroup.setEnabled(en);
		m_TraceIdLabel.setEnabled(en);
		m_TraceIdText.setEnabled(en);
		m_NoTimestampsButton.setEnabled(en);
		m_LocalTimestampsButton.setEnabled(en);
		m_GlobalTimestampsButton.setEnabled(en);
		m_SyncPackagesButton.setEnabled(en);
		enableTimestampWidgets(en);
		m_CycleCounter.enableAllWidgets(en);
		m_StimulusGroup.setEnabled(en);
		for (Button button : m_StimulusButtons) {
			button.setEnabled(en);
		}
		m_SelectAllButton.setEnabled(en);
		m_ClearAllButton.setEnabled(en);
	}

	@Override
	public void loadConfigFromManager() {
		m_EnableButton.setSelection(m_SettingsManager.m_ItmEnable);
		m_TraceIdText.setText(Short.toString(m_SettingsManager.m_ItmTraceId));
		m_NoTimestampsButton.setSelection(m_SettingsManager.m_ItmNoTimestamps);
		m_LocalTimestampsButton.setSelection(m_SettingsManager.m_ItmLocalTimestamps);
		m_GlobalTimestampsButton.setSelection(m_SettingsManager.m_ItmGlobalTimestamps);
		// Combo positions are looked up from the stored item text, the reverse of what the
		// selection listeners store.
		m_PrescalerCombo.select(UiUtils.getComboIndex(CommonConstants.SYNC_ITM_TS_PRESCALER_COMBO_VALUES, m_SettingsManager.m_ItmTsPrescaler));
		m_GlobalFreqCombo.select(UiUtils.getComboIndex(CommonConstants.ITM_GLOBAL_TSTAMP_COMBO_VALUES, m_SettingsManager.m_ItmGlobalTstampFreq));
		m_SyncPackagesButton.setSelection(m_SettingsManager.m_ItmSyncPackages);
		m_CycleCounter.loadConfigFromManager();
		// Port i is checked when bit i of the stored mask is set; for a mask of 0x5, ports 0 and 2
		// are checked.
		for (int i = 0; i < m_StimulusButtons.length; i++) {
			m_StimulusButtons[i].setSelection((m_SettingsManager.m_ItmTraceEnableMask & (1L << i)) != 0);
		}
	}
}
