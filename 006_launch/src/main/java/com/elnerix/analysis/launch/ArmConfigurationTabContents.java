package com.elnerix.analysis.launch;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.arm.targetconfig.advancedsettings.ArmAbstractPreferencePage;
import com.elnerix.sa.arm.targetconfig.advancedsettings.ArmPreferencePageFactory;
import com.elnerix.sa.arm.targetconfig.advancedsettings.EtbPreferencePage;
import com.elnerix.sa.arm.targetconfig.advancedsettings.EtmPreferencePage;
import com.elnerix.sa.arm.targetconfig.nls.Help;
import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

/**
 * Launch tab contents for ARM trace analysis. The simple checkboxes and the advanced preference
 * dialog both read and write the fields of one ArmUiTargetSettingsManager. On apply, those values
 * go to the engine and into launch configuration attributes, and the data producer is archived
 * next to the project as a .traceConfig file.
 */
public class ArmConfigurationTabContents extends AnalysisConfigurationTabContents {

	/**
	 * Reference to the ITM preference page.
	 */
	ArmAbstractPreferencePage m_ItmPrefPage = null;

	/**
	 * Reference to the ETM preference page.
	 */
	ArmAbstractPreferencePage m_EtmPrefPage = null;

	/**
	 * Reference to the ETB preference page.
	 */
	ArmAbstractPreferencePage m_EtbPrefPage = null;
	
	/**
	 * Used for getting project name when applicable.
	 */ 
	ILaunchConfiguration savedConfig = null;
	
	
	/**
	 * Created in initializeFrom and shared with every advanced preference page. The checkbox
	 * listeners write straight into its public fields.
	 */
	private ArmUiTargetSettingsManager m_SettingsManager = null;
	
	/**
	 * Reference to the associated trace producer.
	 */
	private IsaDataProducer m_TraceDataProducer = null;
	
	/**
	 * Button to open the advanced settings dialog.
	 */
	private Button m_AdvancedSettingsButton;
	
	/**
	 * IDs of the advanced preference pages.
	 */
	private static final String[] m_PrefPageIds = new String[]{"arm.config.etm", "arm.config.itm", "arm.config.etb"};

	/**
	 * Index of the ETM preference page in the advanced pref pages array.
	 */
	private static final int ETM_PREF_PAGE_INDEX = 0;
	
	/**
	 * Index of the ETB preference page in the advanced pref pages array.
	 */
	private static final int ETB_PREF_PAGE_INDEX = 2;
	
	/**
	 * Number of advanced preference pages.
	 */
	private static final int NUM_ADVANCED_PREF_PAGES = 3;
	
	/**
	 * Array that will hold references to the preference pages.
	 */
	private ArmAbstractPreferencePage[] m_PrefPages = new ArmAbstractPreferencePage[NUM_ADVANCED_PREF_PAGES];

	/**
	 * Simple/basic configurations
	 */
	private Button m_EtmEnButton = null;
	private Button m_ItmEnButton = null;
	private Group m_DwtGroup = null;
	private Button m_DwtCpiCntEnButton = null;
	private Button m_DwtCycButton = null;
	private Button m_DwtSleepCntEnButton = null;
	private Button m_DwtLsuCntEnButton = null;
	private Button m_EtbContinuousTraceButton = null;
	private Button m_LowPowerButton = null;
	
	
	/**
	 * Set by dataBind; updateConfig reads it to decide between a full load and an enable-state
	 * refresh.
	 */
	private boolean m_DataBindPerformed = false;
	
	private static Logger LOGGER = Logger.getLogger (ArmConfigurationTabContents.class); 
	
	public ArmConfigurationTabContents( AnalysisLaunchConfigurationTab parentTab )
	{
		super(parentTab);
	}

	@Override
	protected void setContextHelp(Control control) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp( control, Help.arm_lauch_config_tab_contexthelp );
	}

	@Override
	protected void dataBind() {
		LOGGER.debug( "[dataBind]" );
		// Without a project or trace producer initializeFrom made no settings manager, so there is
		// nothing to show and the settings widgets are turned off.
		if( m_SettingsManager == null )
		{
			enableAllWidgets( false );
			return;
		}
		// The order matters: engine to manager, then manager to widgets, then enable state. The
		// enable state reads the low-power checkbox, which loadConfigFromManager has just set.
		m_SettingsManager.loadConfigFromEngine();
		loadConfigFromManager();
		enableAllWidgets( fEnableAnalysis.getSelection() );
		m_DataBindPerformed = true;
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy launchConfig) {
		
		
		/*
		 * Save the "Enable Analysis" selection into the configuration.
		 */
		launchConfig.setAttribute( "com.elnerix.analysis.ENABLE_ANALYSIS", fEnableAnalysis.getSelection() );
		
		
		/*
		 * If analysis is disabled, or there is no settings manager to take the settings from,
		 * don't make any modifications to configuration.
		 */
		if( !fEnableAnalysis.getSelection() || m_SettingsManager == null )
		{
			return;
		}
		
		// The manager's settings are pushed to the engine before the producer is archived below,
		// so the archive is written after the engine has them. When analysis is disabled, the
		// method returns earlier and only the ENABLE_ANALYSIS attribute is written.
		m_SettingsManager.saveConfigToEngine();
		m_SettingsManager.m_ApplyTargetSettings = true;
		saveSettingsFromUi( launchConfig );
	}

	/**
	 * Refreshes the widgets and writes the current settings into the launch configuration.
	 */
	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config)
	{
		if( m_DataBindPerformed )
		{
			enableAllWidgets( fEnableAnalysis.getSelection() );
		}
		else
		{
			// dataBind loads the engine settings into the manager and then into the widgets, and
			// sets m_DataBindPerformed. Calling it lazily here means the first update fills the
			// widgets, and later updates only refresh their enabled state.
			dataBind();	
		}
		
		setAttributesInLaunchConfig( config );
	}


	/**
	 * This function does the actual saving of the current settings into the launch configuration.
	 * 
	 * @param config
	 */
	private void setAttributesInLaunchConfig( ILaunchConfigurationWorkingCopy config )
	{
		int i = 0;
		
		LOGGER.error( "[setAttributesInLaunchConfig]" );

		config.setAttribute( "com.elnerix.analysis.ENABLE_ANALYSIS", fEnableAnalysis.getSelection() );
		if( m_SettingsManager == null )
		{
			return;
		}
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ENABLE_ETM_TRACING", m_SettingsManager.m_EtmPortSelection );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_STALL_PROC", m_SettingsManager.m_EtmStallProcessor );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_BRANCH_OUTPUT", m_SettingsManager.m_EtmBranchOutput );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_ENABLE_TIMESTAMPS", m_SettingsManager.m_EtmEnableTimestamps );
		// ILaunchConfigurationWorkingCopy has setAttribute overloads for int, boolean and String
		// but not for long, so the long values are stored as decimal strings. For example, a
		// reload value of 4096 is stored as "4096".
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_COUNTER_RELOAD_VALUE", Long.toString(m_SettingsManager.m_EtmCounterReloadVal) );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_FIFOFULL_LEVEL", m_SettingsManager.m_EtmFifofullLevel );
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_RES_A", m_SettingsManager.m_TriggerControlEvent.m_ResAType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_INDEX_A", m_SettingsManager.m_TriggerControlEvent.m_ResAIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_RES_B", m_SettingsManager.m_TriggerControlEvent.m_ResBType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_INDEX_B", m_SettingsManager.m_TriggerControlEvent.m_ResBIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_FUNCTION", m_SettingsManager.m_TriggerControlEvent.m_Function );
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_RES_A", m_SettingsManager.m_TraceEnableEvent.m_ResAType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_INDEX_A", m_SettingsManager.m_TraceEnableEvent.m_ResAIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_RES_B", m_SettingsManager.m_TraceEnableEvent.m_ResBType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_INDEX_B", m_SettingsManager.m_TraceEnableEvent.m_ResBIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_FUNCTION", m_SettingsManager.m_TraceEnableEvent.m_Function );

		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_RES_A", m_SettingsManager.m_TimestampEvent.m_ResAType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_INDEX_A", m_SettingsManager.m_TimestampEvent.m_ResAIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_RES_B", m_SettingsManager.m_TimestampEvent.m_ResBType );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_INDEX_B", m_SettingsManager.m_TimestampEvent.m_ResBIndex );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_FUNCTION", m_SettingsManager.m_TimestampEvent.m_Function );

		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_TRACE_START_STOP_ENABLE", m_SettingsManager.m_EtmEnableStartStopLogic );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_ICE_START_MASK", Long.toString(m_SettingsManager.m_EtmIceStartMask) );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETM_ICE_STOP_MASK", Long.toString(m_SettingsManager.m_EtmIceStopMask) );
		
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ENABLE_ITM_TRACING", m_SettingsManager.m_ItmEnable );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.NO_ITM_TIMESTAMPS", m_SettingsManager.m_ItmNoTimestamps );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.LOCAL_ITM_TIMESTAMPS", m_SettingsManager.m_ItmLocalTimestamps );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.GLOBAL_ITM_TIMESTAMPS", m_SettingsManager.m_ItmGlobalTimestamps );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ITM_SYNC_PACKAGES", m_SettingsManager.m_ItmSyncPackages );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ITM_TS_PRESCALER", m_SettingsManager.m_ItmTsPrescaler );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ITM_GLOBAL_TS_FREQ", m_SettingsManager.m_ItmGlobalTstampFreq );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ITM_TRACE_ENABLE_MASK",  Long.toString(m_SettingsManager.m_ItmTraceEnableMask) );
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ENABLE_ETB_TRACE_CAPTURE", m_SettingsManager.m_EtbEnable );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ENABLE_ETB_ALMOST_FULL_MODE", m_SettingsManager.m_EtbAlmostFull );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_COUNTER_RELOAD_VALUE", Long.toString(m_SettingsManager.m_EtbCounterReloadVal) );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_ENABLE_FORMATTING", m_SettingsManager.m_EtbEnableFormatting );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_CONTINUOUS_FORMATTING", m_SettingsManager.m_EtbContinuousFormatting );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_STOP_ON_FLUSH_COMPLETION", m_SettingsManager.m_EtbStopOnFlushCompletion );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_STOP_ON_TRIGGER_EVENT", m_SettingsManager.m_EtbStopOnTrigEv );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_COUNTER", Long.toString(m_SettingsManager.m_EtbTriggerCounter) );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_ON_TRIGIN", m_SettingsManager.m_EtbTriggerOnTrigin );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_ON_TRIGEV", m_SettingsManager.m_EtbTriggerOnTrigEv );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_FLUSH_COMPLETION", m_SettingsManager.m_EtbTriggerOnFlushCompletion );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_USING_FLUSHIN", m_SettingsManager.m_EtbFlushUsingFlushin );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_USING_TRIGEV", m_SettingsManager.m_EtbFlushUsingTrigEv );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_MANUALLY", m_SettingsManager.m_EtbFlushManually );
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.ENABLE_DWT_CYCLE_COUNTER", m_SettingsManager.m_DwtEnableCycleCount );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_COUNTER_VALUE", Long.toString(m_SettingsManager.m_DwtCycCnt)  );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_EXT_COUNTER_RELOAD_VALUE", Long.toString(m_SettingsManager.m_DwtPostPresetReloadValue) );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_CYCLE_COUNTER_TAP", m_SettingsManager.m_DwtCycleTap );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_SYNC_PACKET_RATE", m_SettingsManager.m_DwtSyncPacketRate );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_PC_SAMPLE", m_SettingsManager.m_DwtPcSampleEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_EN_EXCEPTION_TRACE", m_SettingsManager.m_DwtExceptionTraceEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_EN_CPI_COUNT", m_SettingsManager.m_DwtCpiCountEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_EN_LSU_COUNT", m_SettingsManager.m_DwtLsuCountEvEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_EN_CYCLE_COUNT", m_SettingsManager.m_DwtCycleEventEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_EXCEPTION_OVERHEAD", m_SettingsManager.m_DwtExceptionOverheadEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_SLEEP_COUNT", m_SettingsManager.m_DwtSleepCountEvEnabled );
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_FOLDED_INSTRUCTIONS", m_SettingsManager.m_DwtFoldedInstrCountEnabled );

		// The loop always covers exactly four comparators, indices 0 to 3. A null entry is logged
		// and skipped, so the attributes for that index keep whatever values the configuration
		// already held.
		for( i = 0; i < 4; i++ )
		{
			if( m_SettingsManager.m_DwtComparators[i] == null )
			{
				LOGGER.error( "[setAttributesInLaunchConfig]: DWT comparator " + i + " is null; the target settings were not loaded appropriately from the engine." );
			}
			else
			{
				config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_COMP_VALUE_" + i, Long.toString(m_SettingsManager.m_DwtComparators[i].value())  );
				config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_COMP_MASK_" + i, m_SettingsManager.m_DwtComparators[i].maskSize()  );
				config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_COMP_MATCH_DATA_SIZE_" + i, m_SettingsManager.m_DwtComparators[i].matchDataSize()  );
				config.setAttribute( "com.elnerix.sa.arm.targetconfig.DWT_COMP_MATCH_EV_" + i, m_SettingsManager.m_DwtComparators[i].function() );
			}
		}
		
		config.setAttribute( "com.elnerix.sa.arm.targetconfig.LOW_POWER_MODE_ENABLE", m_SettingsManager.m_MonitorLowPowerWait );
	}
	
	@Override
	protected void saveSettingsFromUi( ILaunchConfigurationWorkingCopy launchConfig )
	{
		IProject currentProject = null;
		IcwRegistrar registrar = null;
		
		// The assert is checked only when assertions are enabled with -ea.
		assert m_TraceDataProducer != null;
		
		/*
		 * Get a reference to the Morpho Registrar.
		 */
		registrar = Morpho.getInstance().getRegistrar();
		
		/*
		 * From this launch configuration, get the project it's associated with.
		 */
		currentProject = UiUtils.getProjectFromLaunchConfig( launchConfig, parentTab.getControl().getShell() );
		// Without an associated project, nothing is archived and the method returns silently.
		if( currentProject == null )
		{
			return;
		}

		/*
		 * Get the name of the archive file.
		 */
		String archiveFileName = (new StringBuilder()).append( launchConfig.getName() ).append( "." ).append( "traceConfig" ).toString();
		
		/*
		 * Get the path where we want to save the archive file.
		 */
		String archiveFilePath = currentProject.getLocation().toPortableString() + File.separator + archiveFileName;
		
		/*
		 * Will store the archive config.
		 */
		IsaArchiveConfig archiveCfg = null;
		
		/*
		 * Create an archive config instance using the registrar.
		 */
		archiveCfg = (IsaArchiveConfig)registrar.createInstanceByContractID( "@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}" );
		
		/*
		 * Open the database for write.
		 */
		archiveCfg.open( archiveFilePath, (short) 2 );
		
		/*
		 * Get the data producer pointer in a form that can be archived.
		 */
		IsaArchivable dpArchivable = (IsaArchivable)m_TraceDataProducer.queryInterface( "{528d0519-af96-4d18-900e-a8334636e6e6}" );

		/*
		 * Save the producer in this archive config.
		 */
		if( dpArchivable != null )
		{
			archiveCfg.write( dpArchivable );
		}
		
		/*
		 * That's all for the database save operation; close the database.
		 */
		archiveCfg.close();
		
	}
	
	/**
	 * Creates the collect settings section.
	 */
	@Override
	protected void createCollectSection() {
		super.createCollectSection();
		UiUtils.createHorizontalSeparator(tabComposite);

		
		/*
		 * Create all the controls of the collect settings section.
		 */
		Composite collectSettingsComposite = UiUtils.createContainer( tabComposite, 2 );
		
		m_EtmEnButton = new Button( collectSettingsComposite, SWT.CHECK );
		m_EtmEnButton.setText( UI.arm_etm_prefpage_portselection_label );
		m_EtmEnButton.setToolTipText( UI.arm_etm_prefpage_portselection_tooltip );
		// The dialog update after the assignment is the one that sees the new selection in the
		// settings manager.
		m_EtmEnButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_EtmPortSelection = m_EtmEnButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		/*
		 * Create the low power enable button.
		 */
		m_LowPowerButton = new Button(collectSettingsComposite, SWT.CHECK);
		GridData gdLowPow = new GridData(SWT.LEFT, SWT.TOP, false, true,1,1);
		m_LowPowerButton.setLayoutData(gdLowPow);
		m_LowPowerButton.setText( UI.arm_low_power_enable_label );
		m_LowPowerButton.setToolTipText( UI.arm_low_power_enable_tooltip );
		// Turning low power on forces continuous ETB trace on and turns ITM off, and disables both
		// checkboxes so the user cannot change them. Turning it off only restores the tooltips.
		// enableAllWidgets sets the enabled state of those two buttons from the low-power
		// checkbox.
		m_LowPowerButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				m_SettingsManager.m_MonitorLowPowerWait = m_LowPowerButton.getSelection();
				if (m_SettingsManager.m_MonitorLowPowerWait)
				{
					m_EtbContinuousTraceButton.setSelection(true);
					m_EtbContinuousTraceButton.setEnabled(false);
					m_EtbContinuousTraceButton.setToolTipText(UI.arm_etb_low_power); 
					m_SettingsManager.m_EtbAlmostFull = true;
					//TODO: dynamically read this sample size.
					m_SettingsManager.setDefaultEtbCounterReloadValue();
					
					m_ItmEnButton.setSelection(false);
					m_ItmEnButton.setEnabled(false);
					m_ItmEnButton.setToolTipText(UI.arm_itm_prefpage_enable_label);
					m_SettingsManager.m_ItmEnable = false;
			
					// DWT stream only allowed when
					// monitor low power wait is deselected.
					m_SettingsManager.m_ItmEnablePacketsFromDwt = false;
					
				}
				else
				{
					m_SettingsManager.m_ItmEnablePacketsFromDwt = false;
					m_ItmEnButton.setToolTipText(UI.arm_itm_prefpage_enable_tooltip);
					m_EtbContinuousTraceButton.setToolTipText(UI.arm_etb_prefpage_etbfull_enable_tooltip);
				}
				
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		/*
		 * Add a "fill" label to separate the two checkboxes.
		 */
		Label fill_1 = new Label(collectSettingsComposite, SWT.NONE);
		// The container has two columns, so a label spanning both of them forces the next checkbox
		// onto a new row. The ETM and low-power checkboxes share the first row.
		GridData gdFill_1 = new GridData(SWT.LEFT, SWT.TOP, true, true,2,1);
	
		fill_1.setLayoutData(gdFill_1);
		
		/*
		 * Create the ITM enable button.
		 */
		m_ItmEnButton = new Button( collectSettingsComposite, SWT.CHECK );
		m_ItmEnButton.setText( UI.arm_itm_prefpage_enable_label );
		m_ItmEnButton.setToolTipText( UI.arm_itm_prefpage_enable_tooltip );
		m_ItmEnButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_ItmEnable = m_ItmEnButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		/*
		 * Add a "fill" label to separate the next two checkboxes.
		 */
		Label fill_2 = new Label(collectSettingsComposite, SWT.NONE);
		GridData gdFill_2 = new GridData(SWT.LEFT, SWT.TOP, true, true,2,1);
	
		fill_2.setLayoutData(gdFill_2);

		m_EtbContinuousTraceButton = new Button( collectSettingsComposite, SWT.CHECK );
		m_EtbContinuousTraceButton.setText( UI.arm_etb_simpleconfig_etbfull_title );
		m_EtbContinuousTraceButton.setToolTipText( UI.arm_etb_simpleconfig_etbfull_tooltip );
		m_EtbContinuousTraceButton.addSelectionListener(new SelectionAdapter(){
			// Checking the box resets the ETB counter reload value to its default. Unchecking it
			// leaves the counter as it is.
			public void widgetSelected(SelectionEvent evt){
				m_SettingsManager.m_EtbAlmostFull = m_EtbContinuousTraceButton.getSelection();
				if (m_SettingsManager.m_EtbAlmostFull == true)
				{
					//TODO: dynamically read this sample size.
					m_SettingsManager.setDefaultEtbCounterReloadValue();
				}
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		/*
		 * Add a "fill" label to separate the next two checkboxes.
		 */
		Label fill_3 = new Label(collectSettingsComposite, SWT.NONE);
		GridData gdFill_3 = new GridData(SWT.LEFT, SWT.TOP, true, true,2,1);
	
		fill_3.setLayoutData(gdFill_3);

		
		// --------------------------------------------------
		// DWT cycle collect options
		// --------------------------------------------------
		m_DwtGroup =  UiUtils.createGroup(collectSettingsComposite, UI.arm_dwt_basic_settings_group_title, UI.arm_dwt_basic_settings_group_tooltip, 2);

		m_DwtCycButton = new Button( m_DwtGroup, SWT.CHECK );
		m_DwtCycButton.setText( UI.arm_dwt_prefpage_evgensettings_cycevten_label );
		m_DwtCycButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_DwtCycleEventEnabled = m_DwtCycButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		m_DwtCpiCntEnButton = new Button( m_DwtGroup, SWT.CHECK );
		m_DwtCpiCntEnButton.setText( UI.arm_dwt_prefpage_evgensettings_cpicounten_label );
		m_DwtCpiCntEnButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_DwtCpiCountEnabled = m_DwtCpiCntEnButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		m_DwtSleepCntEnButton = new Button( m_DwtGroup, SWT.CHECK );
		m_DwtSleepCntEnButton.setText( UI.arm_dwt_prefpage_evgensettings_sleepcounten_label );
		m_DwtSleepCntEnButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_DwtSleepCountEvEnabled = m_DwtSleepCntEnButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		m_DwtLsuCntEnButton = new Button( m_DwtGroup, SWT.CHECK );
		m_DwtLsuCntEnButton.setText( UI.arm_dwt_prefpage_evgensettings_lsucounten_label );
		m_DwtLsuCntEnButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				parentTab.updateLaunchConfigurationDialog();
				m_SettingsManager.m_DwtLsuCountEvEnabled = m_DwtLsuCntEnButton.getSelection();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		

		//================Blank Space Composite for guiLayout=================//
		Label fill = new Label(collectSettingsComposite, SWT.SHADOW_IN);
		// This label grabs the extra space in both directions, which keeps the checkboxes packed
		// at the top of the section.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true,2,1);
		fill.setLayoutData(gd);
		//===================================================================//

	}

	
	/**
	 * Creates the Connection Settings section in UI.
	 * This includes the target connection fields selection fields, and adds an
	 * "Advanced Settings" button at the end which on being pressed shows all the
	 * preference pages defined in @link{ArmConfigurationTabContents.m_PrefPageIds}.
	 */
    @Override
	protected void createConnectionSettingsSection() {
    	
    	super.createConnectionSettingsSection();
    	
		// The button is added to tabComposite after the inherited connection section. It spans two
		// columns and is aligned to the right end.
		m_AdvancedSettingsButton = new Button(tabComposite, SWT.PUSH);
		m_AdvancedSettingsButton.setText("Advanced Settings");
		m_AdvancedSettingsButton.setToolTipText("Allows to adjust/modify the settings for ETM, ITM and ETB.");
		m_AdvancedSettingsButton.setLayoutData( new GridData(SWT.END, SWT.TOP, false, false, 2, 1) );
		m_AdvancedSettingsButton.addSelectionListener( new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt){
				openAdvancedDialog();
			}
		});
	}
	
	/**
	 * Opens a dialog containing multiple preference pages to allow the user to set Analysis specific settings.
	 */
	private void openAdvancedDialog() {
		PreferenceManager preferenceManager = null;			// List of all the preference pages.
		PreferenceDialog preferenceDialog = null;			// Main dialog window.
		PreferenceNode prefNode = null;						// Used for looping through each preference page as we add it to the preference manager.

		/*
		 * Create a preference manager to hold all the preference pages.
		 */
		preferenceManager = new PreferenceManager();

		/*
		 * Create the advanced preference pages.
		 */
		for (int i=0; i<NUM_ADVANCED_PREF_PAGES; i++) {
			m_PrefPages[i] = ArmPreferencePageFactory.getPreferencePage(m_PrefPageIds[i]);
			// Checked only when assertions are enabled; otherwise a null page fails on the next
			// line.
			assert (m_PrefPages[i] != null);
			m_PrefPages[i].setSettingsManager(m_SettingsManager);
			
			/*
			 * Add the current preference page as a node into the preference manager.
			 */
			prefNode = new PreferenceNode(m_PrefPageIds[i], m_PrefPages[i]);
			preferenceManager.addToRoot(prefNode);
		}


		/*
		 * Setup the ETM's reference to the ETB preference page.
		 */
		EtmPreferencePage etm = (EtmPreferencePage)m_PrefPages[ETM_PREF_PAGE_INDEX];
		EtbPreferencePage etb = (EtbPreferencePage)m_PrefPages[ETB_PREF_PAGE_INDEX];
		etm.setEtbPreferencePage( etb );
		
		/*
		 * Create the preference dialog that will show all the different preference pages.
		 */
		preferenceDialog = new PreferenceDialog(this.parentTab.getControl().getShell(), preferenceManager);

		/*
		 * This will not allow the user to do anything but work with this dialog until the dialog is closed.
		 */
		preferenceDialog.setBlockOnOpen( true );

		/*
		 * Open it.
		 */
		if( preferenceDialog.open() == Window.OK )
		{
			//Load the settings modified by the user into the UI.
			loadConfigFromManager();
			
			/*
			 * The changes were applied.  Make sure to update the UI.
			 */
			parentTab.updateLaunchConfigurationDialog();
		}
	}

	
	
	/**
	 * Loads the Trace Events Config options from the settings manager in to the UI.
	 */
	private void loadConfigFromManager() {
		// This only copies manager values into the checkboxes. It fires no selection listeners, so
		// the low-power side effects on the ITM and ETB buttons are not reapplied here.
		m_EtmEnButton.setSelection( m_SettingsManager.m_EtmPortSelection );
		m_ItmEnButton.setSelection( m_SettingsManager.m_ItmEnable );
		m_DwtCycButton.setSelection( m_SettingsManager.m_DwtCycleEventEnabled );
		m_DwtCpiCntEnButton.setSelection( m_SettingsManager.m_DwtCpiCountEnabled );
		m_DwtSleepCntEnButton.setSelection( m_SettingsManager.m_DwtSleepCountEvEnabled );
		m_DwtLsuCntEnButton.setSelection( m_SettingsManager.m_DwtLsuCountEvEnabled );
		m_EtbContinuousTraceButton.setSelection( m_SettingsManager.m_EtbAlmostFull );
		m_LowPowerButton.setSelection(m_SettingsManager.m_MonitorLowPowerWait);
	}
	
	
	/**
	 * Enables or disables all of the widgets on this tab.
	 * 
	 * @param en
	 */
	private void enableAllWidgets( boolean en )
	{
		m_EtmEnButton.setEnabled( en );
		m_LowPowerButton.setEnabled(en);
		// With analysis enabled, the ITM checkbox is enabled only while low power is unchecked.
		// The low-power tooltip is set only in that case; otherwise the current tooltip is left as
		// it is.
		if (en) {
			m_ItmEnButton.setEnabled(!m_LowPowerButton.getSelection()); //ITM don't work with low power wait
			if (m_LowPowerButton.getSelection()) {
				m_ItmEnButton.setToolTipText(UI.arm_itm_low_power);
			}
		}
		else {
			m_ItmEnButton.setEnabled( en );
			m_ItmEnButton.setToolTipText(UI.arm_itm_prefpage_enable_label);
		}
		m_DwtGroup.setEnabled( en );
		m_DwtCycButton.setEnabled( en );
		m_DwtCpiCntEnButton.setEnabled( en );
		m_DwtSleepCntEnButton.setEnabled( en );
		m_DwtLsuCntEnButton.setEnabled( en );
		m_AdvancedSettingsButton.setEnabled( en );
		// The ETB continuous checkbox follows the same rule as ITM: it is usable only when
		// analysis is enabled and low power is off.
		if (en) {
			m_EtbContinuousTraceButton.setEnabled(!m_LowPowerButton.getSelection()); //TODO: this should not be needed if the EtbAlmostFull is set correctly
			if (m_LowPowerButton.getSelection()) {
				m_EtbContinuousTraceButton.setToolTipText(UI.arm_etb_low_power);
			}
		}
		else {
			m_EtbContinuousTraceButton.setEnabled( en ); 
			m_EtbContinuousTraceButton.setToolTipText(UI.arm_etb_prefpage_etbfull_tooltip);
		}
		
		m_LowPowerButton.setEnabled( en );
	}

	@Override
	public void initializeFrom( ILaunchConfiguration launchConfig )
	{
		IsaConfiguration targetConfiguration = null;
		IsaConfiguration probeConfiguration = null;
		IsaConfiguration decoderConfiguration = null;

		IsaPlugin ttPlugin = null;
		IProject currentProject = null;
		/*
		 * This keeps being used - keep reference here for future reference.
		 */
		savedConfig = launchConfig; 
		// savedConfig is assigned before this guard, so it always holds the latest launch
		// configuration, while everything below runs only once per instance. Later calls with
		// another configuration do not rebuild the settings manager or reload the producer.
		if(formInitialised){return;}
		formInitialised = true;
		
		/*
		 * Restore the "Enable Analysis" selection from the launch configuration. It comes before
		 * the returns below, so a launch without a project or producer keeps it when applied.
		 */
		try {
			// If the attribute is absent, analysis starts disabled.
			fEnableAnalysis.setSelection( launchConfig.getAttribute( "com.elnerix.analysis.ENABLE_ANALYSIS", false ) );
		} catch (CoreException e) {
			e.printStackTrace();
		}

		/*
		 * From this launch configuration, get the project it's associated with.
		 */
		try {
			currentProject = UiUtils.getProjectFromLaunchConfig(launchConfig, parentTab.getControl().getShell() );
			if( currentProject == null )
			{
				return;
			}

			// The producer is looked up by the launch configuration's name together with the "ARM
			// Haps Trace" producer name. If it is missing, no settings manager is created.
			m_TraceDataProducer = ConfigurationUtils.getDataProducer( parentTab.getControl().getShell(), currentProject, launchConfig.getName(), "ARM Haps Trace" );
			if( m_TraceDataProducer == null )
			{
				return;
			}

			//Get the target, probe and decoder configurations from the data producer.
			ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer( m_TraceDataProducer );
			targetConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin( ttPlugin );

			// Only the target configuration is required. A null probe or decoder configuration is
			// passed to the settings manager as it is.
			if( targetConfiguration == null )
			{
				return;
			}

			ttPlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer( m_TraceDataProducer );
			probeConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin( ttPlugin );

			ttPlugin = ArmConfigurationUtils.getTraceDecoderPluginFromProducer( m_TraceDataProducer );
			decoderConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*
		 * Create a new settings manager from the target, probe and decoder configurations.
		 */
		m_SettingsManager = new ArmUiTargetSettingsManager(targetConfiguration, probeConfiguration, decoderConfiguration );

		m_SettingsManager.m_ProjectPath = currentProject.getLocation().toPortableString(); 
		m_SettingsManager.m_LaunchConfigName  = launchConfig.getName();

		/*
		 * Make sure an analysispoints configuration exists when analysis can be enabled.
		 */
		if (fEnableAnalysis.isEnabled()) {
			loadAnalysispointsConfiguration();			
		}
		
	}
	
	/**
	 * Reads the project from savedConfig, so initializeFrom must have run first. A null or empty
	 * project name does nothing. A default analysispoints configuration is created only when the
	 * project folder has none.
	 */
	public void loadAnalysispointsConfiguration()
	{
		String projName = null; 
		
		
		try {
			projName = this.savedConfig.getAttribute( "org.eclipse.cdt.launch.PROJECT_ATTR" , (String)null );
		} catch (CoreException e) {
			e.printStackTrace();
		}
		IProject project = null;		


		if((projName != null) && !(projName.equals(""))){
			/*
			 * Load the project and look for its analysispoints configuration.
			 */
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
			// The project handle is used without an existence check; the lookup and the creation
			// work from its location.
			ArrayList<IFile> configListTP = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(project);
			
			//If there is no analysispoints config, then the user must have deleted it some time after project creation.
			if( configListTP.isEmpty() == true )
			{
				//Create a new default analysispoints configuration.
				AnalysispointsPlugin.createAnalysispointsConfiguration(project.getLocation().toPortableString());
			}	
		
		}

	}
}
