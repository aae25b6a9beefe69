/*
 * Builds the S12 collection settings on an analysis launch tab and keeps them in step with an
 * S12TargetSettingsManager and with launch configuration attributes. The settings are the
 * continuous, timestamp and stop-on-full checkboxes, the trace and trigger modes, a hex address
 * range, and a next-state choice for each of four comparators in three states. Each widget
 * listener pushes its new value into the manager at once. initializeFrom loads the engine
 * configuration, reads the attributes into the manager and then fills the widgets, once per form.
 * updateConfig writes widget and manager values back as attributes, packing the twelve next-state
 * values into one integer. performApply then writes the manager to the engine and reconfigures
 * tracing. setUIComponentState derives every widget's enabled state from the analysis checkbox,
 * the trace mode and the continuous flag.
 */
package com.elnerix.sa.mcu.launch;

import com.elnerix.sa.arm.targetconfig.utils.UiUtils;
import com.elnerix.sa.mcu.launch.configandcollect.StartStopResetTrace;
import com.elnerix.sa.mcu.targetconfig.S12TargetSettingsManager;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * S12 analysis configuration tab contents.
 */
public class S12ConfigurationTabContents extends AnalysisConfigurationTabContents {

	/**
	 * Holds the S12 settings that every listener edits; the constructor assigns the same object to
	 * the base-class m_TargetSettings, so base-class code works on these settings too.
	 */
	protected S12TargetSettingsManager m_S12TargetSettings;
	
	protected Label m_TraceModeLabel;
	protected Combo m_TraceModeCombo;
	protected Label m_TriggerModeLabel;
	protected Combo m_TriggerModeCombo;
	/**
	 * The from/to fields hold hex addresses of up to six digits and are enabled only in detail
	 * trace mode.
	 */
	protected Label m_TraceFromLabel;
	protected Text m_TraceFromEdit;
	protected Label m_TraceToLabel;
	protected Text m_TraceToEdit;
	
	private Button m_ContinuousButton = null;
	private Button m_TimestampButton = null;
	private Button m_StopOnBufferFull = null;

	/**
	 * Three tabs all show one shared group of comparator combos; the selected tab index (0..2)
	 * picks which state those combos read and edit in the manager.
	 */
	private CTabFolder m_TabFolder = null;
	/**
	 * Each comparator combo has four entries, indices 0..3: state 1, state 2, state 3 and the
	 * final state. An index is stored as the next state for that comparator.
	 */
	private Label m_CompALabel;
	private Combo m_CompACombo;
	private Label m_CompBLabel;
	private Combo m_CompBCombo;
	private Label m_CompCLabel;
	private Combo m_CompCCombo;
	private Label m_CompDLabel;
	private Combo m_CompDCombo;
	
	/**
	 * Help widget placed next to the trace mode label, showing the trace mode title and text
	 * below.
	 */
	protected QuickHelpWidget m_TraceModeHelp;
	
	/* String contents definition begin */
	protected static final String  QUICKHELP_TRACE_MODE_TITLE = UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Help_Title;
	protected static final String  QUICKHELP_TRACE_MODE_TEXT = UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Help_Text;
	/* String contents definition end */

	private static final int DETAIL_TRACE_MODE = 2;
	/**
	 * Index of the pure PC entry in the trace mode combo; in that mode the timestamp checkbox is
	 * disabled.
	 */
	private static final int PURE_PC_TRACE_MODE = 3;
	
	/**
	 * Creates a new {@link S12ConfigurationTabContents}.
	 */
	public S12ConfigurationTabContents(AnalysisLaunchConfigurationTab parentTab) {
		super(parentTab);
		// The manager receives the parent tab and is created before any widget, because every
		// listener created later writes into it.
		m_S12TargetSettings = new S12TargetSettingsManager(parentTab);
		m_TargetSettings = m_S12TargetSettings;
	}
	
	/**
	 * Creates the collection group and wires each widget to the manager. Every widget starts
	 * disabled or at a default until initializeFrom and setUIComponentState run.
	 */
	@Override
	protected void createCollectSection()
	{
		Group collectionGroup = new Group(tabComposite, SWT.SHADOW_ETCHED_IN);
		collectionGroup.setText(UIResourceBundle.S12ConfigurationTabContents_Target_Configuration_Label);
		collectionGroup.setLayout(new GridLayout(1, false));
		collectionGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		m_ContinuousButton = new Button(collectionGroup, SWT.CHECK);
		m_ContinuousButton.setText(UIResourceBundle.S12ConfigurationTabContents_Continuous);
		m_ContinuousButton.setToolTipText(UIResourceBundle.S12ConfigurationTabContents_Continuous_Tooltip);
		// Turning on continuous trace disables stop-on-buffer-full and the trigger mode combo. The
		// trigger combo stays enabled only when the trace is not continuous and the trace mode is
		// not detail.
		m_ContinuousButton.addSelectionListener(
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setContinuous(m_ContinuousButton.getSelection());
						m_StopOnBufferFull.setEnabled(!m_ContinuousButton.getSelection());
						m_TriggerModeCombo.setEnabled(!m_ContinuousButton.getSelection() && 
								(m_TraceModeCombo.getSelectionIndex() != DETAIL_TRACE_MODE));
						// In continuous mode the trigger is pinned to index 1 in both the combo
						// and the manager, so a trigger mode chosen earlier is overwritten.
						if(m_ContinuousButton.getSelection()) {
							// force start-trigger state
							m_TriggerModeCombo.select(1);
							m_S12TargetSettings.setTriggerMode(1);
						}
					}
				});

		// Timestamp checkbox; its value goes straight to the manager.
		m_TimestampButton = new Button(collectionGroup, SWT.CHECK);
		m_TimestampButton.setText(UIResourceBundle.S12ConfigurationTabContents_Timestamps);
		m_TimestampButton.setToolTipText(UIResourceBundle.S12ConfigurationTabContents_Timestamps_Tooltip);
		m_TimestampButton.addSelectionListener(
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setEnableTimestamps(m_TimestampButton.getSelection());
					}
				});

		// Stop-on-buffer-full checkbox; setUIComponentState and the continuous listener disable it
		// while continuous trace is selected.
		m_StopOnBufferFull = new Button(collectionGroup, SWT.CHECK);
		m_StopOnBufferFull.setText(UIResourceBundle.S12ConfigurationTabContents_Stop_On_Buffer_Full);
		m_StopOnBufferFull.setToolTipText(UIResourceBundle.S12ConfigurationTabContents_Stop_On_Buffer_Full_Tooltip);
		m_StopOnBufferFull.addSelectionListener(
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setStopOnBufferFull(m_StopOnBufferFull.getSelection());
					}
				});

		/* Separator: Trace mode composite starts under this. */
		UiUtils.createHorizontalSeparator(collectionGroup);
		
		Composite traceModeComposite = new Composite(collectionGroup, SWT.NONE);
		traceModeComposite.setLayout(new GridLayout(2, false));
		traceModeComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		
		m_TraceModeLabel = new Label(traceModeComposite, SWT.NONE);
		m_TraceModeLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_TraceModeLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Help_Title);

		m_TraceModeHelp = new QuickHelpWidget(traceModeComposite,
									QUICKHELP_TRACE_MODE_TITLE, QUICKHELP_TRACE_MODE_TEXT);
		
		// Trace mode combo with indices 0 normal, 1 loop1, 2 detail and 3 pure PC. These indices
		// are the values stored in the manager and in the TRACE_MODE attribute.
		m_TraceModeCombo = new Combo(traceModeComposite, SWT.READ_ONLY);
		m_TraceModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Normal);
		m_TraceModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Loop1);
		m_TraceModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_Detail);
		m_TraceModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trace_Mode_PurePC);
		m_TraceModeCombo.select(0);
		// Starts disabled; setUIComponentState enables it once analysis is on.
		m_TraceModeCombo.setEnabled(false);
		// A trace mode change recomputes the same enablement rules that setUIComponentState
		// applies. Example: choosing detail (2) enables the address range and disables the trigger
		// combo.
		m_TraceModeCombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setTraceMode(m_TraceModeCombo.getSelectionIndex());
						// 2 is detail
						m_TraceFromLabel.setEnabled(m_TraceModeCombo.getSelectionIndex() == 2);
						m_TraceFromEdit.setEnabled(m_TraceModeCombo.getSelectionIndex() == 2);
						m_TraceToLabel.setEnabled(m_TraceModeCombo.getSelectionIndex() == 2);
						m_TraceToEdit.setEnabled(m_TraceModeCombo.getSelectionIndex() == 2);
						m_TimestampButton.setEnabled(m_TraceModeCombo.getSelectionIndex() != PURE_PC_TRACE_MODE);
						m_TriggerModeCombo.setEnabled(!m_ContinuousButton.getSelection() &&
								(m_TraceModeCombo.getSelectionIndex() != DETAIL_TRACE_MODE));
					}
				});
		// Lets the drop-down show all four entries without scrolling.
		m_TraceModeCombo.setVisibleItemCount(m_TraceModeCombo.getItemCount());
		
		m_TriggerModeLabel = new Label(traceModeComposite, SWT.NONE);
		m_TriggerModeLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_TriggerModeLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Trigger_Mode_Title);
		
		// Trigger mode combo with indices 0 end, 1 start and 2 middle. initializeFrom and
		// saveSettingsFromConfig use 1 when the attribute is absent.
		m_TriggerModeCombo = new Combo(traceModeComposite, SWT.READ_ONLY);
		m_TriggerModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trigger_Mode_End_Trigger);
		m_TriggerModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trigger_Mode_Start_Trigger);
		m_TriggerModeCombo.add(UIResourceBundle.S12ConfigurationTabContents_Trigger_Mode_Middle_Trigger);
		m_TriggerModeCombo.select(0);
		m_TriggerModeCombo.setEnabled(false);
		m_TriggerModeCombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setTriggerMode(m_TriggerModeCombo.getSelectionIndex());
					}
				});
		m_TriggerModeCombo.setVisibleItemCount(m_TriggerModeCombo.getItemCount());

		m_TraceFromLabel = new Label(traceModeComposite, SWT.NONE);
		m_TraceFromLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_TraceFromLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Trace_From);

		// Starts at "0", the lowest address; initializeFrom later replaces it with the TRACE_FROM
		// attribute.
		m_TraceFromEdit = new Text(traceModeComposite, SWT.NONE);
		m_TraceFromEdit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_TraceFromEdit.setText("0");
		// Each edit of either field sends both texts to the manager, so the pair stays consistent
		// whichever field changed.
		m_TraceFromEdit.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						m_S12TargetSettings.setFromToAddresses(m_TraceFromEdit.getText(), m_TraceToEdit.getText());
						parentTab.updateLaunchConfigurationDialog();
					}
				});
		
		m_TraceToLabel = new Label(traceModeComposite, SWT.NONE);
		m_TraceToLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_TraceToLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Trace_To);

		m_TraceToEdit = new Text(traceModeComposite, SWT.NONE);
		m_TraceToEdit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Starts at "ffffff", the largest six-digit hex value, so by default the range spans the
		// whole six-digit space.
		m_TraceToEdit.setText("ffffff");
		m_TraceToEdit.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						parentTab.updateLaunchConfigurationDialog();
						m_S12TargetSettings.setFromToAddresses(m_TraceFromEdit.getText(), m_TraceToEdit.getText());
					}
				});
		
		// The folder is created with an empty title and placed in the trace mode composite.
		m_TabFolder = UiUtils.createTabFolder(traceModeComposite, "");
		Group compGroup = UiUtils.createGroup(m_TabFolder, "", "", 2);
		// Each of the three tabs gets the same control, so switching tabs keeps the same combos;
		// only their selections are reloaded by the listener below.
		for (int n = 0; n < 3; n++) {
			CTabItem tabItem = new CTabItem(m_TabFolder, SWT.NONE);
			tabItem.setText("State " + (n + 1));
			tabItem.setControl(compGroup);
		}
		// When the tab changes, the combos are reloaded from the manager for the newly selected
		// state, so no edit made on another tab is lost.
		m_TabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// getNextState takes the state index (the tab index) and the comparator index (0
				// for A up to 3 for D).
				m_CompACombo.select(m_S12TargetSettings.getNextState(m_TabFolder.getSelectionIndex(), 0));
				m_CompBCombo.select(m_S12TargetSettings.getNextState(m_TabFolder.getSelectionIndex(), 1));
				m_CompCCombo.select(m_S12TargetSettings.getNextState(m_TabFolder.getSelectionIndex(), 2));
				m_CompDCombo.select(m_S12TargetSettings.getNextState(m_TabFolder.getSelectionIndex(), 3));
			}
		});

		m_CompALabel = new Label(compGroup, SWT.NONE);
		m_CompALabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_CompALabel.setText(UIResourceBundle.S12ConfigurationTabContents_Next_State_CompA);
		m_CompACombo = new Combo(compGroup, SWT.READ_ONLY);
		m_CompACombo.add(UIResourceBundle.S12ConfigurationTabContents_State1);
		m_CompACombo.add(UIResourceBundle.S12ConfigurationTabContents_State2);
		m_CompACombo.add(UIResourceBundle.S12ConfigurationTabContents_State3);
		m_CompACombo.add(UIResourceBundle.S12ConfigurationTabContents_Final_State);
		// Starts at index 2 (state 3) only as a creation default; initializeFrom replaces it with
		// the value from the STATE attribute.
		m_CompACombo.select(2);
		m_CompACombo.setEnabled(false);
		m_CompACombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						// Stores the choice in the manager under the currently selected tab's
						// state with comparator 0; the other combos use 1, 2 and 3.
						m_S12TargetSettings.setNextState(m_TabFolder.getSelectionIndex(), 0, m_CompACombo.getSelectionIndex());
						parentTab.updateLaunchConfigurationDialog();
					}
				});
		m_CompACombo.setVisibleItemCount(m_CompACombo.getItemCount());

		m_CompBLabel = new Label(compGroup, SWT.NONE);
		m_CompBLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_CompBLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Next_State_CompB);
		m_CompBCombo = new Combo(compGroup, SWT.READ_ONLY);
		m_CompBCombo.add(UIResourceBundle.S12ConfigurationTabContents_State1);
		m_CompBCombo.add(UIResourceBundle.S12ConfigurationTabContents_State2);
		m_CompBCombo.add(UIResourceBundle.S12ConfigurationTabContents_State3);
		m_CompBCombo.add(UIResourceBundle.S12ConfigurationTabContents_Final_State);
		m_CompBCombo.select(2);
		m_CompBCombo.setEnabled(false);
		m_CompBCombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						m_S12TargetSettings.setNextState(m_TabFolder.getSelectionIndex(), 1, m_CompBCombo.getSelectionIndex());
						parentTab.updateLaunchConfigurationDialog();
					}
				});
		m_CompBCombo.setVisibleItemCount(m_CompBCombo.getItemCount());

		m_CompCLabel = new Label(compGroup, SWT.NONE);
		m_CompCLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_CompCLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Next_State_CompC);
		m_CompCCombo = new Combo(compGroup, SWT.READ_ONLY);
		m_CompCCombo.add(UIResourceBundle.S12ConfigurationTabContents_State1);
		m_CompCCombo.add(UIResourceBundle.S12ConfigurationTabContents_State2);
		m_CompCCombo.add(UIResourceBundle.S12ConfigurationTabContents_State3);
		m_CompCCombo.add(UIResourceBundle.S12ConfigurationTabContents_Final_State);
		m_CompCCombo.select(2);
		m_CompCCombo.setEnabled(false);
		m_CompCCombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						m_S12TargetSettings.setNextState(m_TabFolder.getSelectionIndex(), 2, m_CompCCombo.getSelectionIndex());
						parentTab.updateLaunchConfigurationDialog();
					}
				});
		m_CompCCombo.setVisibleItemCount(m_CompCCombo.getItemCount());

		m_CompDLabel = new Label(compGroup, SWT.NONE);
		m_CompDLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_CompDLabel.setText(UIResourceBundle.S12ConfigurationTabContents_Next_State_CompD);
		m_CompDCombo = new Combo(compGroup, SWT.READ_ONLY);
		m_CompDCombo.add(UIResourceBundle.S12ConfigurationTabContents_State1);
		m_CompDCombo.add(UIResourceBundle.S12ConfigurationTabContents_State2);
		m_CompDCombo.add(UIResourceBundle.S12ConfigurationTabContents_State3);
		m_CompDCombo.add(UIResourceBundle.S12ConfigurationTabContents_Final_State);
		m_CompDCombo.select(2);
		m_CompDCombo.setEnabled(false);
		m_CompDCombo.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						m_S12TargetSettings.setNextState(m_TabFolder.getSelectionIndex(), 3, m_CompDCombo.getSelectionIndex());
						parentTab.updateLaunchConfigurationDialog();
					}
				});
		m_CompDCombo.setVisibleItemCount(m_CompDCombo.getItemCount());


		// Selects the first tab so that getSelectionIndex returns 0 rather than -1 when
		// initializeFrom and the combo listeners use it.
		m_TabFolder.setSelection(0);
	}
	
	@Override
	protected void dataBind() {
		// nothing to bind
	}

	/**
	 * Attaches the S12 context help id to the given control through the workbench help system.
	 */
	@Override
	protected void setContextHelp(Control control) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.elnerix.sa.mcu.launch.s12_launch_config_tab_contexthelp");
	}	

	/**
	 * After the base defaults, the BACKUP_ELD attribute is set to true; updateConfig writes the
	 * same value whenever analysis is on.
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		super.setDefaults(config);
	
		// always back up the ELD
		config.setAttribute("com.elnerix.sa.mcu.launch.BACKUP_ELD", true);
}

	/**
	 * S12 specific configuration.
	 */
	public void performApply(ILaunchConfigurationWorkingCopy config) {

		super.performApply(config);

		
		// With analysis unchecked, only the base class applies anything; the engine and the trace
		// start/stop configuration are left as they were.
		if (!fEnableAnalysis.getSelection()) {
			return;
		}
		
		// saveSettingsFromUi must run first, so that reconfigureTrace sees the settings that were
		// just written to the engine.
		saveSettingsFromUi(config);
		
		// reconfigure trace start/stop
		StartStopResetTrace.reconfigureTrace(config);
	}
	
	/**
	 * Packs one next state into the STATE attribute. Each state owns 8 bits and each comparator 2
	 * bits, at shift comp*2 + state*8. Example: state 1, comp 2, nextState 1 gives shift 12 and
	 * mask 0x3000; 0xFFFFFF & ~0x3000 = 0xFFCFFF, and ORing 0x1000 gives 0xFFDFFF. nextState must
	 * lie in 0..3, or it would spill into neighbouring fields.
	 */
	private void setStateToConfig(ILaunchConfigurationWorkingCopy config, int state, int comp, int nextState) {
		int stateValue = 0;
		try {
			// When absent, STATE defaults to 0xFFFFFF, which reads back as 3 in every 2-bit field.
			// If the read fails, the value stays 0 and the new field is packed onto 0.
			stateValue = config.getAttribute("com.elnerix.sa.mcu.launch.STATE", 0xFFFFFF);
		} catch (CoreException e) {
			// leave state at 0
		}
		
		int mask = (0x3 << (comp * 2 + state * 8));
		nextState = nextState << (comp * 2 + state * 8);
		stateValue = stateValue & ~mask;
		stateValue = stateValue | nextState;
		config.setAttribute("com.elnerix.sa.mcu.launch.STATE", stateValue);
	}

	/**
	 * Extracts one 2-bit next state, the reverse of setStateToConfig. Example: with 0xFFDFFF,
	 * state 1 and comp 2, the value is masked with 0x3000 to give 0x1000 and shifted right by 12
	 * to give 1. A failed read yields 0.
	 */
	private int getStateFromConfig(ILaunchConfiguration config, int state, int comp) {
		int stateValue = 0;
		try {
			stateValue = config.getAttribute("com.elnerix.sa.mcu.launch.STATE", 0xFFFFFF);
		} catch (CoreException e) {
			// leave state at 0
		}
		
		int mask = (0x3 << (comp * 2 + state * 8));
		stateValue = stateValue & mask;
		stateValue = stateValue >> (comp * 2 + state * 8);
		return stateValue;
	}

	
	/**
	 * When analysis is on, writes the logging, ELD backup, next-state, trace, trigger, continuous,
	 * timestamp, address and stop-on-full attributes. Nothing S12-specific is written when it is
	 * off.
	 */
	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) {
		super.updateConfig(config);
		
		if(fEnableAnalysis.getSelection()) {
	    
		    // always back up the ELD
		    boolean backupEldValue = true;
	
			config.setAttribute("com.elnerix.sa.mcu.launch.ENABLE_LOGGING", fEnableLogging.getSelection());
			config.setAttribute("com.elnerix.sa.mcu.launch.BACKUP_ELD", backupEldValue);
			
			// Each call reads STATE back and rewrites it, so the twelve calls (3 states x 4
			// comparators) build up one integer. The values come from the manager, so states on
			// tabs that are not shown are included.
			for(int i=0; i<3; i++) {
				for(int j=0; j<4; j++) {
					setStateToConfig(config, i, j, m_S12TargetSettings.getNextState(i, j));
				}
			}
			
			// Trace and trigger modes are stored as combo indices, which is why the index
			// constants above must match the combo entry order.
			config.setAttribute("com.elnerix.sa.mcu.launch.TRACE_MODE", m_TraceModeCombo.getSelectionIndex());
			config.setAttribute("com.elnerix.sa.mcu.launch.TRIGGER_MODE", m_TriggerModeCombo.getSelectionIndex());
			config.setAttribute("com.elnerix.sa.mcu.launch.CONTINUOUS_TRACE", m_ContinuousButton.getSelection());
			config.setAttribute("com.elnerix.sa.mcu.launch.TIMESTAMPS", m_TimestampButton.getSelection());
			config.setAttribute("com.elnerix.sa.mcu.launch.TRACE_FROM", m_TraceFromEdit.getText());
			config.setAttribute("com.elnerix.sa.mcu.launch.TRACE_TO", m_TraceToEdit.getText());
			config.setAttribute("com.elnerix.sa.mcu.launch.STOP_BUFFER_FULL", m_StopOnBufferFull.getSelection());
		}
	}	
	
	/**
	 * Fills the widgets from the configuration once; after formInitialised is true, later calls
	 * return at once. The engine configuration is loaded, and the attributes read into the
	 * manager, before the base class initialises.
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration config) {
		if(formInitialised) {
			return;
		}
		m_S12TargetSettings.loadConfigurationFromEngine(config);
		m_S12TargetSettings.readConfigurationAttributes();
        
		super.initializeFrom(config);
		
		try {
	        fEnableLogging.setSelection(config.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_LOGGING", false));
	        
	        // The comparator combos are filled straight from the STATE attribute for the tab
	        // selected at this point, which is state 0 after createCollectSection.
	        m_CompACombo.select(getStateFromConfig(config, m_TabFolder.getSelectionIndex(), 0));
	        m_CompBCombo.select(getStateFromConfig(config, m_TabFolder.getSelectionIndex(), 1));
	        m_CompCCombo.select(getStateFromConfig(config, m_TabFolder.getSelectionIndex(), 2));
	        m_CompDCombo.select(getStateFromConfig(config, m_TabFolder.getSelectionIndex(), 3));
	        // The defaults here, trace mode 0 and trigger mode 1, match those used in
	        // saveSettingsFromConfig.
	        m_TraceModeCombo.select(config.getAttribute("com.elnerix.sa.mcu.launch.TRACE_MODE", 0));
	        m_TriggerModeCombo.select(config.getAttribute("com.elnerix.sa.mcu.launch.TRIGGER_MODE", 1));
	        m_ContinuousButton.setSelection(config.getAttribute("com.elnerix.sa.mcu.launch.CONTINUOUS_TRACE", false));
	        m_TimestampButton.setSelection(config.getAttribute("com.elnerix.sa.mcu.launch.TIMESTAMPS", false));
	        
	        m_TraceFromEdit.setText(config.getAttribute("com.elnerix.sa.mcu.launch.TRACE_FROM", "0"));
	        // The verify listener is added after setText, so the loaded value is inserted without
	        // passing the hex filter.
	        m_TraceFromEdit.addVerifyListener(
	        		new VerifyListener() {
						
	        			/**
	        			 * Only allow characters [a..f,A..F,0..9] with max length 6.
	        			 */
	        			public void verifyText(VerifyEvent aVerifyEvent) {
	        			    // Blocks a key that is not a hex digit, and blocks any key once the
	        			    // field holds six characters with nothing selected. Backspace and
	        			    // delete always pass. Example: 'g' is rejected; with "ffffff" and no
	        			    // selection, '1' is rejected; if text is selected, '1' replaces it.
	        			    if (!((aVerifyEvent.character >= 'a' && aVerifyEvent.character <= 'f')
	        			        || (aVerifyEvent.character >= 'A' && aVerifyEvent.character <= 'F')
	        			        || (aVerifyEvent.character >= '0' && aVerifyEvent.character <= '9'))
	        			        || (m_TraceFromEdit.getText().length() >= 6 && m_TraceFromEdit.getSelectionCount() == 0)) {
	        			        if (aVerifyEvent.keyCode != SWT.DEL && aVerifyEvent.keyCode != SWT.BS) {
	        			                aVerifyEvent.doit=false;
	        			        }
	        			    }
	        			}
	        
	        });
	        m_TraceToEdit.setText(config.getAttribute("com.elnerix.sa.mcu.launch.TRACE_TO", "ffffff"));
	        m_TraceToEdit.addVerifyListener(
	        		new VerifyListener() {
						
	        			/**
	        			 * Only allow characters [a..f,A..F,0..9] with max length 6.
	        			 */
	        			public void verifyText(VerifyEvent aVerifyEvent) {
	        			    // Same hex digit and six-character rule as the from field, applied to
	        			    // the to field's own text and selection.
	        			    if (!((aVerifyEvent.character >= 'a' && aVerifyEvent.character <= 'f')
	        			        || (aVerifyEvent.character >= 'A' && aVerifyEvent.character <= 'F')
	        			        || (aVerifyEvent.character >= '0' && aVerifyEvent.character <= '9'))
	        			        || (m_TraceToEdit.getText().length() >= 6 && m_TraceToEdit.getSelectionCount() == 0)) {
	        			        if (aVerifyEvent.keyCode != SWT.DEL && aVerifyEvent.keyCode != SWT.BS) {
	        			                aVerifyEvent.doit=false;
	        			        }
	        			    }
	        			}
	        });
	        m_StopOnBufferFull.setSelection(config.getAttribute("com.elnerix.sa.mcu.launch.STOP_BUFFER_FULL", false));
	
	        // set 'enabled' state accordingly
	        setUIComponentState();
	
	        // Analysis points are loaded only while the analysis checkbox is enabled;
	        // createAnalysisSection enables it.
	        if(fEnableAnalysis.isEnabled()) {
	        	loadAnalysispointsConfiguration(config);      
	        }      
	   
		} catch(Exception e) {
			// Any failure while reading attributes is printed and swallowed; the widgets filled
			// before that point keep their new values.
			e.printStackTrace();
		}

	}
	
	/**
	 * Beyond the base class it does nothing until formInitialised is true. After that: trigger
	 * needs not continuous and not detail, timestamps need not pure PC, stop-on-full needs not
	 * continuous, and the address range needs detail. Example: detail mode with continuous off
	 * enables the address fields and stop-on-full and disables the trigger combo.
	 */
	@Override
	/**
	 * updates proper component settings according to Profiling checkbox and common enabled state
	 */
	protected void setUIComponentState() {
		super.setUIComponentState();
	    if(!formInitialised) {
	    	return;
	    }
	    
	    // The S12 widgets are active only when the analysis checkbox is both enabled and checked.
	    boolean settingsEnabled = fEnableAnalysis.getEnabled() && fEnableAnalysis.getSelection();
	    fEnableLogging.setEnabled(fEnableAnalysis.getEnabled() && fEnableAnalysis.getSelection());
	    m_TraceModeLabel.setEnabled(settingsEnabled);
	    m_TraceModeCombo.setEnabled(settingsEnabled);
	    
	    m_CompACombo.setEnabled(settingsEnabled);
	    m_CompBCombo.setEnabled(settingsEnabled);
	    m_CompCCombo.setEnabled(settingsEnabled);
	    m_CompDCombo.setEnabled(settingsEnabled);
	    m_TriggerModeCombo.setEnabled(settingsEnabled && !m_ContinuousButton.getSelection() &&
	    		(m_TraceModeCombo.getSelectionIndex() != DETAIL_TRACE_MODE));
	    m_ContinuousButton.setEnabled(settingsEnabled);
	    m_TimestampButton.setEnabled(settingsEnabled && (m_TraceModeCombo.getSelectionIndex() != PURE_PC_TRACE_MODE));
	    m_StopOnBufferFull.setEnabled(settingsEnabled && !m_ContinuousButton.getSelection());
	    
	    m_TraceFromLabel.setEnabled(settingsEnabled && (m_TraceModeCombo.getSelectionIndex()==2));
	    m_TraceFromEdit.setEnabled(settingsEnabled && (m_TraceModeCombo.getSelectionIndex()==2));
	    m_TraceToLabel.setEnabled(settingsEnabled && (m_TraceModeCombo.getSelectionIndex()==2));
	    m_TraceToEdit.setEnabled(settingsEnabled && (m_TraceModeCombo.getSelectionIndex()==2));
	}

	/**
	 * Copies the working copy's attributes into the manager and writes them as its configuration
	 * attributes. If the manager is not connected, the saved configuration is first loaded from
	 * the engine. STATE is unpacked back into the twelve next-state values, and missing attributes
	 * get the same defaults as in initializeFrom.
	 */
	protected void saveSettingsFromConfig() {
		try {
			if (!m_TargetSettings.isConnected()) {
				m_TargetSettings.loadConfigurationFromEngine(m_SavedConfig);
			}

	        // general profiling settings
			boolean value = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", false);
			m_S12TargetSettings.setProfilerEnabled(value);
			value = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_LOGGING", false);
			m_S12TargetSettings.setLoggingEnabled(value);
	
			int traceMode = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.TRACE_MODE", 0);
			m_S12TargetSettings.setTraceMode(traceMode);
	
			for(int i=0; i<3; i++) {
				for(int j=0; j<4; j++) {
					m_S12TargetSettings.setNextState(i, j, getStateFromConfig(m_ConfigWorkingCopy, i, j));
				}
			}
			
			int triggerMode = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.TRIGGER_MODE", 1);
			m_S12TargetSettings.setTriggerMode(triggerMode);
			value = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.CONTINUOUS_TRACE", false);
			m_S12TargetSettings.setContinuous(value);
			value = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.TIMESTAMPS", false);
			m_S12TargetSettings.setEnableTimestamps(value);
			value = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.STOP_BUFFER_FULL", false);
			m_S12TargetSettings.setStopOnBufferFull(value);
			String addressFrom = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.TRACE_FROM", "0"); 
			String addressTo = m_ConfigWorkingCopy.getAttribute("com.elnerix.sa.mcu.launch.TRACE_TO", "ffffff"); 
			m_S12TargetSettings.setFromToAddresses(addressFrom, addressTo);
			
  		  	// Writing happens last, after every setter, so the manager's attributes reflect the
  		  	// full set read above.
  		  	m_S12TargetSettings.writeConfigurationAttributes();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the manager's current settings as attributes and saves them to the engine through the
	 * given configuration. A failure is logged and printed but not rethrown, so performApply still
	 * goes on to reconfigure tracing.
	 */
	@Override
	protected void saveSettingsFromUi(ILaunchConfigurationWorkingCopy config) {
        try {

			// Write to engine
            m_S12TargetSettings.writeConfigurationAttributes();
			m_S12TargetSettings.saveConfigurationToEngine(config);
  	  					
        } catch (Exception armTargetConnectionException) {
        	LaunchPlugin.logErrorMessage(UIResourceBundle.CFv1ConfigurationTabContents_308);
            LaunchPlugin.log(armTargetConnectionException);
            armTargetConnectionException.printStackTrace();
        }
	}
	
	/**
	 * Builds the base analysis section, enables its checkbox and adds an options group holding the
	 * logging checkbox.
	 */
	@Override
	protected void createAnalysisSection() {
		super.createAnalysisSection();
		fEnableAnalysis.setEnabled(true);
		
		// A hidden separator still takes its place in the layout, so it adds vertical spacing
		// without a visible line.
		Label invisibleSeparator = new Label(tabComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		invisibleSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		invisibleSeparator.setVisible(false);
		
		Group optionsGroup = new Group(tabComposite, SWT.SHADOW_ETCHED_IN);
		optionsGroup.setText(UIResourceBundle.CFv1ConfigurationTabContents_38);
		optionsGroup.setLayout(new GridLayout(1, false));
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		
		// The logging checkbox is enabled by setUIComponentState only while analysis is enabled
		// and checked.
		fEnableLogging = new Button(optionsGroup, SWT.CHECK);
		fEnableLogging.setText(UIResourceBundle.CFv1ConfigurationTabContents_39);
		fEnableLogging.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Toggling logging recomputes widget enablement and refreshes the launch dialog so the
		// change can be applied.
		fEnableLogging.addSelectionListener(
        	new SelectionAdapter() {
        		public void widgetSelected(SelectionEvent evt) {
        			setUIComponentState();
        			// enable 'apply' (which is a real 'accept') button
        			parentTab.updateLaunchConfigurationDialog();
        		}
        	});
		
	}
}
