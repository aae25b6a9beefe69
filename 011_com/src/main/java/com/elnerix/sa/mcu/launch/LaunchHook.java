/*
 * Prepares trace analysis or data-visualization sampling for a C/C++ launch once the launch
 * configuration asks for it. launch reads two boolean attributes. Data visualization registers a
 * sampling stream and stops there. Analysis goes through launchTarget, which copies the executable
 * into the project's storage folder, picks config and collect data producers by platform type,
 * checks the connection settings and attaches three named data consumers to the collect producer.
 * It then configures the target, probe and decoder plugins in that order and registers an
 * McuTraceStream for the launch. A static launch listener, shared by every instance, undoes the
 * per-launch registrations and the active-launch entry that alreadyLaunched records.
 */
package com.elnerix.sa.mcu.launch;

import com.elnerix.morpho.core.FileUtils;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.flatdata.utils.StorageUtils;
import com.elnerix.sa.mcu.launch.configandcollect.McuTraceStream;
import com.elnerix.sa.mcu.launch.configandcollect.SamplingTraceStream;
import com.elnerix.sa.mcu.targetconfig.Cfv1TargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.Cfv2v4TargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.DSCTargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.Hcs08TargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.S12TargetSettingsManager;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.trace.configandcollect.TraceStreamManager;
import com.elnerix.sa.trace.configandcollect.scs.ScsCorbaManager;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIConstants;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.ISymbolReader;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.IBinaryContainer;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;
import org.mozilla.interfaces.IsaTraceConsumerTimeline;

/**
 * Launch delegate whose launch sets up no debug session itself; it only attaches trace collection
 * to the ILaunch it is given.
 */
public class LaunchHook extends AbstractCLaunchDelegate {

	/* MAX_NUM_TRIES_COPY_FILE: the max number of tries to copy the target executable */
	private static final int MAX_NUM_TRIES_COPY_FILE = 100;
	/**
	 * Consumer names looked up in this order by launchTarget. Each must exist, or setup stops at
	 * the first missing one.
	 */
	private static final String[] DATA_CONSUMERS = {"Trace Consumer Critical Code",
													 "Trace Consumer Binary",
													 "Trace Consumer Timeline"};

	/**
	 * When true, launchTarget skips setup for a config that already has a suspended debug target
	 * and a trace stream registered for this launch.
	 */
	public boolean checkExistingLaunches = true;
	
	/**
	 * Launch configuration names recorded by alreadyLaunched and removed on termination.
	 * Copy-on-write lets the listener remove entries while callers of getActiveLaunches iterate
	 * without a ConcurrentModificationException.
	 */
	private static CopyOnWriteArrayList<String> m_ActiveLaunches = null;
	
	static {
		m_ActiveLaunches = new CopyOnWriteArrayList<String>();
		// Registered once, when the class loads. It therefore reacts to every terminated launch in
		// the workbench, not only those this delegate set up.
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		manager.addLaunchListener(new ILaunchesListener2() {
			public void launchesRemoved(ILaunch[] launches) {				
			}

			public void launchesAdded(ILaunch[] launches) {					
			}

			public void launchesChanged(ILaunch[] launches) {
			}

			// Cleanup is keyed by the configuration name, so each terminated launch gets one
			// unregister, one map removal and one list removal.
			public void launchesTerminated(ILaunch[] launches) {
				for (int i=0; i<launches.length; i++) {
					// Null entries and launches without a configuration are skipped, because there
					// is no name to clean up by.
					if (launches[i] == null) {
						continue;
					}
					ILaunchConfiguration launchConfig = launches[i].getLaunchConfiguration(); 
					
					if (launchConfig == null) {
						continue;
					}
										
					// Pairs with the registerCallback made for data-visualization launches in
					// launch.
					ScsCorbaManager.getDefault().unregisterCallback(launches[i]);
					/* Remove the launch configuration from the map */
					ArmConfigurationUtils.removeLaunchConfigFromMap(launchConfig.getName());
					// remove drops only the first matching entry. alreadyLaunched adds a name once
					// per matching suspended target, so one termination can leave earlier
					// additions in the list.
					if (m_ActiveLaunches.contains(launchConfig.getName())) {
						m_ActiveLaunches.remove(launchConfig.getName());
					}
				}
			}
		});
	}
	
	/**
	 * Collects replacements for source paths from the binary's symbols. Keys are the original path
	 * strings; values are the non-null results of Test.mapSourcePath.
	 */
	static class PathMappingHelper {
		private PathMappingHelper() {
		}
		
		HashMap<String, String> mappings = new HashMap<String, String>();
		
		public HashMap<String, String> getMappings() {
			return mappings;
		}
		
		//maps the src path to a file found with ui support.
		public void map(final ILaunchConfiguration config, String src) {
			final String aSrc = src;
			
			// syncExec runs the lookup on the display thread and blocks the launching thread until
			// it finishes, so mappings already holds the answer when map returns.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					String ans = Test.mapSourcePath(aSrc, config);
					if (ans != null) {
						mappings.put(aSrc, ans);
					}
				}
			});
		}
		
	}
	
	/**
	 * Does nothing unless at least one of the two attributes is true. If both are true, the
	 * data-visualization branch runs and returns, so analysis is not set up. For example,
	 * ENABLE_ANALYSIS=true with ENABLE_DATA_VISUALIZATION=true only registers the sampling stream.
	 */
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		boolean enableProf = config.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", false);
		boolean enableDataVis = config.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_DATA_VISUALIZATION", false);
		
		if (!enableProf && !enableDataVis) {
			return;
		}
		
		// Both calls throw CoreException when the program or project cannot be resolved, ending
		// the launch before any stored data is cleared.
		IPath exePath = CDebugUtils.verifyProgramPath(config);
		ICProject project = CDebugUtils.verifyCProject(config);
		
		if (enableDataVis) {

			String launchConfigName = config.getName();
			IProject iProject = project.getProject();
			// Views and stored files left by an earlier run under the same config name are cleared
			// before the new stream is created.
			StorageUtils.closeViews(launchConfigName);
			StorageUtils.removeAllStorageFiles(iProject, launchConfigName);
			
			SamplingTraceStream dataVisStream = new SamplingTraceStream(launch, project.getProject());
			TraceStreamManager.getDefault().addTraceStream(launch, dataVisStream);
	    	SAUIPlugin.getDefault().registerForAutoView(dataVisStream);
	    	// Unregistered by the static listener when this launch terminates.
	    	ScsCorbaManager.getDefault().registerCallback(launch);
	    	return;
		}
	    
	    // The processor name decides the platform type, which in turn selects the producers,
	    // consumer target name and probe settings in launchTarget.
	    String processorName = PlatformType.getProcessorName(config);
	    PlatformType type = PlatformType.getPlatformType(processorName);
	    
	    launchTarget(project, config, exePath, type, processorName, launch);
	}

	@Override
	protected String getPluginID() {
		return LaunchPlugin.getPluginId();
	}

	/**
	 * Builds the folder from the project location with forward slashes. A project at /ws/proj
	 * gives "/ws/proj/.Analysis Data".
	 */
	protected String getStoragePath(IProject iProject) {
		String storageDir = ".Analysis Data";
		
		String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir;
		
		return storagePath;
	}
	
	/**
	 * Scans every debug target, but only suspended ones count. Names match case-insensitively, so
	 * "Blinky" matches "blinky". Each match also appends the name to m_ActiveLaunches, so two
	 * matching targets add it twice.
	 */
	private boolean alreadyLaunched(String launchConfigName) {
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
    	IDebugTarget[] targets = manager.getDebugTargets();
    	
    	boolean alreadyLaunched = false;
    	if (targets != null && targets.length > 0) {
    		for (IDebugTarget target : targets) {
    			if (target.isSuspended()) {
    				String launchName = target.getLaunch().getLaunchConfiguration().getName();
    				if (launchName.equalsIgnoreCase(launchConfigName)) {
    					alreadyLaunched = true;
    					m_ActiveLaunches.add(launchConfigName);
    				}
    			}
    		}
    	}
    	
    	return alreadyLaunched;
	}
	
	/**
	 * Steps run in a fixed order: clear old data, copy the executable, choose producers, attach
	 * consumers, map sources, configure plugins, then build and register the stream. Any early
	 * return leaves no stream registered for the launch.
	 */
	private void launchTarget(ICProject icProject, ILaunchConfiguration launchConfig, IPath originalExePath, PlatformType type, String processorName, ILaunch launch) throws CoreException {
		IProject iProject = icProject.getProject();
    	boolean connSuccessful = false;
    	
    	String launchConfigName = launchConfig.getName();
    	
		IPath exePath = null;		
		
		// Without analysis enabled, nothing below runs, whichever caller reached this point.
		if (!launchConfig.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", false)) {
			return;
		}
    	
    	// Short-circuit means alreadyLaunched, and its list update, runs only when
    	// checkExistingLaunches is true. Setup is skipped only when a stream is also already
    	// registered for this launch.
    	if (checkExistingLaunches && alreadyLaunched(launchConfigName)) {
    		if (TraceStreamManager.getDefault().getTraceStream(launch) != null) {
    			return;
    		}
    	}
    	
    	
		StorageUtils.closeViews(launchConfigName);
		StorageUtils.removeAllStorageFiles(iProject, launchConfigName);
		// The returned path is the stored copy when copying worked, otherwise the original path or
		// the last slot tried. Every later step uses it.
		exePath = storeExecutable(iProject, launchConfigName, originalExePath);
    	
    	IsaDataProducer dataProducerConfig = null;
		IsaDataProducer dataProducerCollect = null;
		
		// For ARM types the trace destination read from the config producer's plugin decides both
		// the connection checks and which collect producer is used.
		if ((type == PlatformType.TYPE_ARM) 
    			|| (type == PlatformType.TYPE_ARM_ITM_ONLY)) {
			dataProducerConfig = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, getDpConfigName(type, ""), "Target Config");
			IsaConfiguration configuration = null;
			IsaPlugin ttPlugin = null;
			
			ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(dataProducerConfig);
			if (ttPlugin != null) {
				configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
			}
			
			// Kept when no configuration exists or the attribute is missing.
			String traceDestination = "TD_ETB"; //trace destination by default

			/* Read the configured trace destination, if available */
			if (configuration != null) {				
				try {
					 traceDestination =
					ArmConfigurationUtils.getEnumAttrValue(configuration, "Trace destination config:Type");
				} catch (AttrNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			// For the default connection, J-Trace is refused, and Tracelink is accepted only with
			// interface selection "5" or "6". With interface "1", the default, TD_TRACELINK shows
			// the error and returns.
			String connectionType = launchConfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.pemicro.mcu.debug.connections.pne.arm");			
		    if (connectionType.equalsIgnoreCase("com.pemicro.mcu.debug.connections.pne.arm")) {
		    	if (traceDestination.equalsIgnoreCase("TD_JTRACE")) {
		    		popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_12);
		    		return;
		    	}
		    	
		    	String interfaceSelection = launchConfig.getAttribute("com.pemicro.mcu.debug.connections.pne.arm.STARTUP_interface_selection", "1");
		    	if ((traceDestination.equals("TD_TRACELINK"))
		    		&& (!interfaceSelection.equalsIgnoreCase("5"))
		    		&& (!interfaceSelection.equalsIgnoreCase("6"))) {
		    			popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_12);
			    		return;
		    	}
		    } else if (connectionType.equalsIgnoreCase("com.elnerix.mcu.debug.connections.jlink.arm")) {
		    	// With this connection, Tracelink is refused; other destinations pass.
		    	if (traceDestination.equalsIgnoreCase("TD_TRACELINK")) {
		    		popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_12);
		    		return;
		    	}
		    } else {
		    	// Any other connection type ends setup without a message.
		    	return;
		    }
		    
		    // TD_ETB and any unrecognised destination fall through to the plain "ARM Trace Probe".
		    if (traceDestination.equals("TD_TRACELINK")) {
		    	dataProducerCollect = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, "ARM Tracelink Probe", "Target Collect");
		    } else if (traceDestination.equals("TD_JTRACE")){
		    	dataProducerCollect = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, "ARM J-Trace Probe", "Target Collect");
		    } else {
		    	dataProducerCollect = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, "ARM Trace Probe", "Target Collect");
		    }			
		} else {
			// CFv2 to CFv4e accept only the default connection type with interface "7" or "8". An
			// unset interface defaults to "3", so it is refused with an error.
			if (type == PlatformType.TYPE_CFv2 || type == PlatformType.TYPE_CFv3 || type == PlatformType.TYPE_CFv4 || type == PlatformType.TYPE_CFv4e) {
				String connectionType = launchConfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.pemicro.mcu.debug.connections.pne.cfv234");
				
				if (connectionType.equalsIgnoreCase("com.pemicro.mcu.debug.connections.pne.cfv234") == false) {
					popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_13);
					return;
				}
				else {
					String interfaceSelection = launchConfig.getAttribute("com.pemicro.mcu.debug.connections.pne.cfv234.STARTUP_interface_selection", "3");
					
					if ((interfaceSelection.equalsIgnoreCase("7") == false) 
						&& (interfaceSelection.equalsIgnoreCase("8") == false)) {
						popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_13);
						return;
					}
				}
			}
			
			if (type == PlatformType.TYPE_DSC) {
				// The default here is the simulator connection, so a DSC config without this
				// attribute is also refused.
				String connectionType = launchConfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.dsc.connectiontype.simulator");
				
				if (connectionType.equalsIgnoreCase("com.elnerix.cdt.debug.cw.dsc.connectiontype.simulator")) {
					popupErrorWindowAnalysisDisabled(UIResourceBundle.LaunchHook_14);
					return;
				}
			}
			
			
			// 56xx has no config producer. dataProducerConfig stays null, and the config steps
			// below are skipped for it.
			if (type != PlatformType.TYPE_56xx) {
				dataProducerConfig = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, getDpConfigName(type, processorName), "Target Config");
			}
			dataProducerCollect = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, getDpCollectName(type, processorName), "Target Collect");			
		}
		
		// A missing producer ends setup silently; only 56xx is exempt from needing a config
		// producer.
		if (((dataProducerConfig == null) && (type != PlatformType.TYPE_56xx )) || (dataProducerCollect == null)) {
			return;
		}
		
		IsaDataConsumerVector dcVector = ArmConfigurationUtils.getDataConsumers();
		
		IsaTraceConsumerBin storageConsumer = null;
		IsaTraceConsumerCriticalCode criticalCodeConsumer = null;
		IsaTraceConsumerTimeline timelineConsumer = null;

		
		// Each consumer is fetched, narrowed to its interface, configured if needed, then attached
		// to the collect producer. A missing consumer or a refused connection returns immediately,
		// and consumers attached in earlier iterations stay attached.
		for (int i=0; i<DATA_CONSUMERS.length; i++) {
			IsaDataConsumer dataConsumer = ArmConfigurationUtils.getDataConsumerByName(dcVector, DATA_CONSUMERS[i]);
			
			if (dataConsumer == null) {
				return;
			}
			
			if (DATA_CONSUMERS[i].compareToIgnoreCase("Trace Consumer Critical Code") == 0) {
				criticalCodeConsumer = (IsaTraceConsumerCriticalCode)dataConsumer.queryInterface("{65dcf2f7-91dc-4bf7-9a82-4a63a28fbe2d}");
			}
			
			if (DATA_CONSUMERS[i].compareToIgnoreCase("Trace Consumer Timeline") == 0) {
				timelineConsumer = (IsaTraceConsumerTimeline)dataConsumer.queryInterface("{17f18740-e2ce-11e0-9572-0800200c9a66}");
			}
			
			if (DATA_CONSUMERS[i].compareToIgnoreCase("Trace Consumer Binary") == 0)  {
				storageConsumer = (IsaTraceConsumerBin)dataConsumer.queryInterface("{48c24fbe-a726-4ed9-88fb-591b744c5884}");
				// Stored trace goes into the same storage folder that holds the executable copy,
				// with the config name as base file name.
				storageConsumer.setOutputFolder(getStoragePath(icProject.getProject()));
				storageConsumer.setBaseFileName(launchConfigName);
	    		
				// CFv4 and CFv4e share one target name. Types not listed, and any type not in
				// PlatformType's branches here, get "Any".
				if ((type == PlatformType.TYPE_ARM) 
					|| (type == PlatformType.TYPE_ARM_ITM_ONLY)) {
					storageConsumer.setTargetName(UIConstants.STORAGE_ARM_TARGET);
				}
				else if (type == PlatformType.TYPE_CFv1) {
					storageConsumer.setTargetName(UIConstants.STORAGE_CFV1_TARGET);
				}
				else if (type == PlatformType.TYPE_CFv2) {
					storageConsumer.setTargetName(UIConstants.STORAGE_CFV2_TARGET);
				}
				else if (type == PlatformType.TYPE_CFv3) {
					storageConsumer.setTargetName(UIConstants.STORAGE_CFV3_TARGET);
				}
				else if (type == PlatformType.TYPE_CFv4) {
					storageConsumer.setTargetName(UIConstants.STORAGE_CFV4_TARGET);
				}
				else if (type == PlatformType.TYPE_CFv4e) {
					storageConsumer.setTargetName(UIConstants.STORAGE_CFV4_TARGET);
				}
				else if (type == PlatformType.TYPE_HCS08) {
					storageConsumer.setTargetName(UIConstants.STORAGE_HCS08_TARGET);
				}
				else if (type == PlatformType.TYPE_56xx) {
					storageConsumer.setTargetName(UIConstants.STORAGE_56xx_TARGET);
				}
				else if (type == PlatformType.TYPE_DSC) {
						storageConsumer.setTargetName("DSC");
				}
				else if (type == PlatformType.TYPE_PA) {
					storageConsumer.setTargetName("PA");					
				}
				else if (type == PlatformType.TYPE_S12Z) {
					storageConsumer.setTargetName("S12Z");
				}
				else {
					storageConsumer.setTargetName("Any");
				}
				
				// Non-ARM types mark stored records with the MCU event id type. A missing
				// attribute is only printed.
				if ((type != PlatformType.TYPE_ARM && type != PlatformType.TYPE_ARM_ITM_ONLY)) {
					IsaConfiguration storageConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(dataConsumer);
					try {
						ConfigurationUtils.setStringAttrValue(storageConfig, "Program Trace:Stored Records:Event Id Type", "McuEventId");						
					} catch (AttrNotFoundException e) {
						e.printStackTrace();
					}    
				}
			}		    			
			
			connSuccessful = connectConsumerToProducer(dataProducerCollect, dataConsumer);
			
			if (connSuccessful == false) {
				return; 		  
			}    			
		}
		
		//Map the source paths of the binary image that don't exist locally
		String[] sources = (String[])null;
		// Built from the stored path, so symbols come from the copy when copying succeeded.
		IBinaryParser.IBinaryObject exec = retrieveBinaryObject(launchConfig, exePath);
		
		// Only sources whose file is missing locally and whose last segment contains a dot are
		// offered for mapping. "/build/src/main.c" would be offered if absent, while
		// "/build/Makefile" would not. Each map call blocks on the UI thread.
		ISymbolReader fSymbolreader = (ISymbolReader)exec.getAdapter(ISymbolReader.class);
		if (fSymbolreader != null) {
			sources = fSymbolreader.getSourceFiles();
			if (sources!= null && sources.length>0) {
				PathMappingHelper helper = new PathMappingHelper();
			
				for (String src: sources) {
					IPath path = new Path(src);
					File file = path.toFile();
					
					if (file != null && !file.exists()) {
						String fileName = path.lastSegment();
						boolean hasExt = fileName.indexOf(".") >= 0; //only files with an extension are mapped
						if (hasExt)
							helper.map(launchConfig, src);
					}
				}
			}
		}
						
		IsaConfiguration targetConfig = null;
		// Skipped for 56xx, which leaves targetConfig null for the probe and decoder steps.
		if (type != PlatformType.TYPE_56xx) {
			targetConfig = configureTraceTargetForLaunch(dataProducerConfig, launchConfig, iProject); 
		}
		// The target must be configured first, because the probe step reads "General config:Config
		// path" back from targetConfig.
		configureTraceProbeForLaunch(dataProducerCollect, launchConfigName, iProject, exePath, type, processorName, targetConfig);
		configureDecoderForLaunch(dataProducerCollect, launchConfigName, iProject, exePath, type, targetConfig);
		
		// The last argument turns the stream's logging on from the launch configuration.
		McuTraceStream mcuStream = new McuTraceStream(
			launch, 
			launchConfigName, 
			criticalCodeConsumer, 
			storageConsumer, 
			timelineConsumer,
			iProject, 
			exePath, 
			launchConfig.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_LOGGING", false));
		
		// This registration is what the check near the top looks up on a later call for the same
		// launch.
		TraceStreamManager.getDefault().addTraceStream(launch, mcuStream);
		mcuStream.setCollectProducer(dataProducerCollect);
		
		if (type != PlatformType.TYPE_56xx) {
			mcuStream.setConfigProducer(dataProducerConfig);
		}

		// Only these three types start tracing here; the other types leave the stream unstarted at
		// this point.
		if (type == PlatformType.TYPE_CFv1 || type == PlatformType.TYPE_HCS08 || type == PlatformType.TYPE_DSC) {
			mcuStream.startTrace();
		}
		
		SAUIPlugin.getDefault().registerForAutoView(mcuStream);
	}
		
	/**
	 * Shows a modal error and joins the job, so the launching thread waits until the dialog is
	 * dismissed before setup returns. An interrupt while waiting is only logged.
	 */
	private void popupErrorWindowAnalysisDisabled(final String message) {
    	UIJob errorJob = new UIJob(UIResourceBundle.LaunchHook_3) {
    		@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
    			try {
    				MessageDialog.openError(getDisplay().getActiveShell(), UIResourceBundle.LaunchHook_4, message);
    			}
    			catch (Exception e) {
    				LaunchPlugin.log(e);
    			}
    			
    			return Status.OK_STATUS;
    		}
    		
    	};
    	
    	errorJob.schedule();
    	
    	try {
    		errorJob.join();
    	}
    	catch (InterruptedException e) {
    		LaunchPlugin.log(e);
    	}
	}
	
	/**
	 * Collect producer name per platform. CFv4 and CFv4e share one name. HCS08 picks the v3 probe
	 * when the processor's DBG version is 3. PA and unlisted types get an empty name, which
	 * normally makes the producer lookup fail.
	 */
	private String getDpCollectName(PlatformType platform, String processor) {
		String dpName;
		
    	if ((platform == PlatformType.TYPE_ARM) 
    		|| (platform == PlatformType.TYPE_ARM_ITM_ONLY)) {
    		dpName = "ARM Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_CFv1) {
    		dpName = "CFv1 Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_CFv2) {
    		dpName = "CFv2 Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_CFv3) {
    		dpName = "CFv3 Trace Probe";
    	}
    	else if ((platform == PlatformType.TYPE_CFv4) 
    			|| (platform == PlatformType.TYPE_CFv4e)) {
    		dpName = "CFv4 Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_HCS08) {
    		if (Hcs08TargetSettingsManager.getDBGVersion(processor) == 3) {
    			dpName = "Hcs08v3 Trace Probe";
    		} else {
    			dpName = "Hcs08 Trace Probe";
    		}
    	}
    	else if (platform == PlatformType.TYPE_56xx) {
    		dpName = "Ppc56xx Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_DSC) {
    		dpName = "DSC Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_S12Z) {
    		dpName = "S12 Trace Probe";
    	}
    	else {
    		dpName = "";
		}
		
		return dpName;
	}
	
	/**
	 * Unlike the collect name, CFv2 through CFv4e share one config producer. ARM, 56xx and
	 * unlisted types get an empty name. For example, CFv3 uses config "CFv2v4 Trace Probe" and
	 * collect "CFv3 Trace Probe".
	 */
	private String getDpConfigName(PlatformType platform, String processor) {
    	String dpName;
    	
    	if (platform == PlatformType.TYPE_CFv1) {
    		dpName = "CFv1 Trace Probe";
    	}
    	else if ((platform == PlatformType.TYPE_CFv2) 
    			|| (platform == PlatformType.TYPE_CFv3) 
    			|| (platform == PlatformType.TYPE_CFv4) 
    			|| (platform == PlatformType.TYPE_CFv4e)) {
    		dpName = "CFv2v4 Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_S12Z) {
    		dpName = "S12 Trace Probe";
    	}
    	else if (platform == PlatformType.TYPE_HCS08) {
    		if (Hcs08TargetSettingsManager.getDBGVersion(processor) == 3) {
    			dpName = "Hcs08v3 Trace Probe";
    		} else {
    			dpName = "Hcs08 Trace Probe";
    		}
    	}
    	else if (platform == PlatformType.TYPE_DSC) {
    		dpName = "DSC Trace Probe";
    	}
    	else {
    		dpName = "";
		}
		
		return dpName;
	}
	
	/**
	 * Resolves the project from the config again, then has the inherited verifyBinary parse the
	 * given path, which may be the stored copy rather than the configured program.
	 */
	public IBinaryParser.IBinaryObject retrieveBinaryObject(ILaunchConfiguration config, IPath exePath) throws CoreException {
		ICProject project = CDebugUtils.verifyCProject(config);
        
        IBinaryParser.IBinaryObject exeFile = verifyBinary(project, exePath);
        
		return exeFile;
	}
	
	/**
	 * Returns the first binary the project's container lists, or null when the container is absent
	 * or empty.
	 */
	public IBinary retrieveBinaryFromConfig(ILaunchConfiguration config) throws CoreException {
		IBinary result = null;
		
		ICProject project = CDebugUtils.verifyCProject(config);

		IBinaryContainer binContainer = project.getBinaryContainer();
		if (binContainer != null) {
			IBinary[] bins = binContainer.getBinaries();
			if (bins.length>0) {
				result = bins[0];
			}
		}
		return result;
	}
	
	/**
	 * Copies the executable into the storage folder as "<config>_<i>_<exe name>", trying i from 0
	 * up to MAX_NUM_TRIES_COPY_FILE - 1. For config "Cfg" and "app.elf" it first tries
	 * "Cfg_0_app.elf". An existing slot is overwritten unless its timestamp already matches. Only
	 * an exception moves on to the next index.
	 */
	private IPath storeExecutable(IProject iProject, String launchConfigName, IPath originalExePath) {
		IPath exePath = originalExePath;
		
		IPath tentativePath = Path.fromOSString(getStoragePath(iProject));

		File originalExeFile  = originalExePath.toFile();		
		File exeFile = null;
		
    	if ((originalExeFile != null) && originalExeFile.exists()) {
    		try {
    			// mkdir creates one level only, which suffices because the project folder already
    			// exists.
    			exeFile = tentativePath.toFile();
	    		if (exeFile.exists() == false) {
	    			exeFile.mkdir();
	    		}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}    			
    		
    		boolean success = false;
    		for (int i=0; i<MAX_NUM_TRIES_COPY_FILE; i++) {
    			try {
    				exePath = tentativePath.append(launchConfigName + "_" + i + "_" + originalExePath.lastSegment()); 
	    		
    				exeFile = exePath.toFile();
		    		if (exeFile.exists() == false) {
		    			exeFile.createNewFile();	    			
		    		}	    		
		    		else {
		    			// lastModified reports 0 when it cannot read a time, so a zero on either
		    			// side never counts as up to date and forces a copy.
		    			if ((exeFile.lastModified() != 0)
		    				&& (originalExeFile.lastModified() != 0) 
		    				&& (exeFile.lastModified() == originalExeFile.lastModified())) {
		    				success = true;
		    				break;
		    			}
		    		}
		    		
		    		FileUtils.copyFile(originalExeFile, exeFile);
		    		
		    		// Copying the original's timestamp is what lets the next launch recognise this
		    		// slot as current and skip the copy.
		    		exeFile.setLastModified(originalExeFile.lastModified());
		    		
		    		success = true;
		    		break;
		    		
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
	    	}
    		
    		// After every slot fails, the error job is scheduled but not joined, and the method
    		// returns the last slot tried.
    		if (success == false) {
    			UIJob errorJob = new UIJob(UIResourceBundle.LaunchHook_3) {
    				@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
    					try {
    						MessageDialog.openError(getDisplay().getActiveShell(), UIResourceBundle.LaunchHook_4, UIResourceBundle.LaunchHook_5);
    					}
    					catch (Exception e) {
    						e.printStackTrace();
    					}
    					
    					return Status.OK_STATUS;
    				}
    				
    			};
    			
    			errorJob.schedule();
    		}			
		}
    	else {
    		UIJob errorJob = new UIJob(UIResourceBundle.LaunchHook_6) {
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					try {
						MessageDialog.openError(getDisplay().getActiveShell(), UIResourceBundle.LaunchHook_7, UIResourceBundle.LaunchHook_8);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					
					return Status.OK_STATUS;
				}
    			
    		};
    		
    		errorJob.schedule();
    	}
		
		return exePath;
	}
	
	/**
	 * Both sides must accept the link before the producer attaches the consumer. Otherwise an
	 * error message names both plugins.
	 */
	private boolean connectConsumerToProducer(IsaDataProducer producer, IsaDataConsumer consumer) {
		boolean dcCanConnectToDp = consumer.canConnect(producer);
		boolean dpCanConnectToDs = producer.canConnect(consumer);
		
		if (dcCanConnectToDp && dpCanConnectToDs) {
			producer.attach(consumer);
			
			return true;
		}
		else {
			ArmConfigurationUtils.showErrorMessage(UIResourceBundle.LaunchHook_9,
					   producer.getName() + UIResourceBundle.LaunchHook_10 + consumer.getName() + UIResourceBundle.LaunchHook_11);
		    			
			return false;//return in error
		}
	}

	/**
	 * Writes the config name and project location into the trace-target configuration and, for ARM
	 * types, turns off the StartTrace and StopTrace flags. Failures are only printed, so the
	 * configuration is still returned. It returns null when the plugin has no configuration.
	 */
	private IsaConfiguration configureTraceTargetForLaunch(IsaDataProducer dataProducer, ILaunchConfiguration launchConfig, IProject project) {
		IsaConfiguration configuration = null;
		IsaPlugin ttPlugin = null;
		String launchConfigName = launchConfig.getName();
		
		ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
		
		if (configuration == null) {
			return null;
		}
		
		try {			
			ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Launch config name", launchConfigName);
			String projectPath = project.getProject().getLocation().toPortableString();
			
			ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Config path", projectPath);			
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
		
		try {
			String procName = PlatformType.getProcessorName(launchConfig);
			PlatformType platformType = PlatformType.getPlatformType(procName);
			if ((platformType == PlatformType.TYPE_ARM)
				|| (platformType == PlatformType.TYPE_ARM_ITM_ONLY)) {
				ConfigurationUtils.setBoolAttrValue(configuration, "General config:StopTrace", false);
				ConfigurationUtils.setBoolAttrValue(configuration, "General config:StartTrace", false);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
			
		return configuration;
	}
	
	/**
	 * Copies the config path written by the target step, or the project location for 56xx. It then
	 * lets the platform's settings manager copy probe settings from targetConfig, and sets the
	 * config name last. PA and unlisted types get no settings-manager call.
	 */
	private void configureTraceProbeForLaunch(IsaDataProducer dataProducer, 
			String launchConfigName, IProject project, IPath exePath, PlatformType type, String processorName, IsaConfiguration targetConfig) {
		IsaConfiguration configuration = null;
		IsaPlugin probePlugin = null;
		
		probePlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(probePlugin);
		
		if (configuration == null) {
			return;
		}
		
		try {
			String projectPath = "";
			if (type != PlatformType.TYPE_56xx) {
				projectPath = ArmConfigurationUtils.getStringAttrValue(targetConfig, "General config:Config path");
			} else {
				projectPath = project.getProject().getLocation().toPortableString();
			}
			
			ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Config path", projectPath);
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
		
		
		if (type == PlatformType.TYPE_CFv1) {
			Cfv1TargetSettingsManager.saveProbeConfiguration(configuration, targetConfig);
		}
		
		else if (type == PlatformType.TYPE_HCS08) {
			Hcs08TargetSettingsManager.saveProbeConfiguration(configuration, targetConfig, processorName);
		}
		
    	else if ((type == PlatformType.TYPE_ARM) 
    			|| (type == PlatformType.TYPE_ARM_ITM_ONLY)) {
    		ArmUiTargetSettingsManager.saveProbeConfiguration(configuration, targetConfig);
    	}
    	else if (type == PlatformType.TYPE_DSC) {
    		DSCTargetSettingsManager.saveProbeConfiguration(configuration, targetConfig);
    	} else if (type == PlatformType.TYPE_S12Z) {
    		S12TargetSettingsManager.saveProbeConfiguration(configuration, targetConfig, project.getName());
    	}
    	else if ((type == PlatformType.TYPE_CFv2) || (type == PlatformType.TYPE_CFv3) || (type == PlatformType.TYPE_CFv4) || (type == PlatformType.TYPE_CFv4e)) {
    		Cfv2v4TargetSettingsManager.saveProbeConfiguration(configuration, targetConfig);
    	}
		
    	try {
    		ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Launch config name", launchConfigName);
		} 
    	catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only ARM types copy decoder settings from the target configuration. Every type gets exePath
	 * as the target image the decoder reads.
	 */
	private void configureDecoderForLaunch(IsaDataProducer dataProducer, 
			String launchConfigName, IProject project, IPath exePath, PlatformType type, IsaConfiguration targetConfig) {
		IsaConfiguration configuration = null;
		IsaPlugin decoderPlugin = null;
		
		decoderPlugin = ArmConfigurationUtils.getTraceDecoderPluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(decoderPlugin);
		
		if (configuration == null) {
			return;
		}
				    		
		if ((type == PlatformType.TYPE_ARM) 
			|| (type == PlatformType.TYPE_ARM_ITM_ONLY)) {
			ArmUiTargetSettingsManager.saveDecoderConfiguration(configuration, targetConfig);
		}
		
		try {
			ArmConfigurationUtils.setFileAttrValue(configuration, "Common:Target Image", exePath.toPortableString());
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the shared list itself, so callers see the listener's later removals.
	 */
	public static CopyOnWriteArrayList<String> getActiveLaunches() {
		return m_ActiveLaunches;
	}
}
