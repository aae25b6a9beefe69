/*
 * Sets up trace analysis for CDT debug launches whose configuration enables analysis. The
 * constructor registers a launch listener that counts terminations, closes datasource sessions and
 * consumes entries of the shared active-launch list. For ARM processors, launch copies the
 * executable into the storage directory and attaches three named consumers to the trace producer.
 * It then configures target, probe and decoder, starting a thread that repeatedly collects,
 * processes and saves trace until a termination is seen. For CFv1 and HCS08 it builds datasource
 * names and core info and passes them with the launch options to LaunchHook_Delegate.launchh;
 * static fields (latest instance, active launches, flags) are shared by every instance and thread.
 */
package com.elnerix.analysis.launch;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.LaunchPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.morpho.core.FileUtils;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.arm.targetconfig.nls.Messages;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.ui.utils.Mutex;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.cdt.launch.internal.ui.LaunchUIPlugin;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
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
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataAccessorLifespanListener;
import org.mozilla.interfaces.IsaDataAccessorManager;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;
import org.mozilla.interfaces.nsISupports;

/**
 * Needed because getPluginID calls LaunchUIPlugin from CDT's internal launch UI package.
 */
@SuppressWarnings("restriction")
public class LaunchHook extends AbstractCLaunchDelegate
{
	/**
	 * Keeps track of all previously launched datasources.
	 */
	private ArrayList<MCU_HCS08_DataSourceDef> launchedDS_hcs08 = new ArrayList<MCU_HCS08_DataSourceDef>();
	/**
	 * Counterpart of the HCS08 list; in launch, an entry whose setNoConfigure call throws is
	 * removed from the list.
	 */
	private ArrayList<MCU_CFv1_DataSourceDef> launchedDS_cfv1 = new ArrayList<MCU_CFv1_DataSourceDef>();
	/**
	 * Looked up one by one in launchArm; a name that cannot be found, or a consumer that cannot
	 * connect, ends setup at that point. The first two names also capture typed interfaces into
	 * m_CriticalCodeConsumer and m_StorageConsumer.
	 */
	private static final String[] DATA_CONSUMERS = { "Trace Consumer Critical Code",
														  "Trace Consumer Binary",
														  "Trace Consumer File"
	};
	/**
	 * Set by the accessor lifespan listener when an accessor is created; cleared by
	 * CollectDataThread after each wait. Static, so one flag is shared by every instance and
	 * collector.
	 */
	private static boolean m_DataAccessorFound = false;
	/**
	 * Set by the progress listener on done or cancel, and reset to false when a CollectDataThread
	 * is constructed.
	 */
	private static boolean m_CollectionDone = false;
	/**
	 * Obtained in init; CollectDataThread uses it to create its progress monitor and fetch the
	 * accessor manager.
	 */
	private IcwRegistrar m_MorphoRegistrar = null;
	
	/**
	 * Assigned in launchArm; saveCriticalCodeData skips writing the flat profiler file while it is
	 * null.
	 */
	private IsaTraceConsumerCriticalCode m_CriticalCodeConsumer = null;
	/**
	 * Configured in launchArm with output folder, base file name and target name; each collection
	 * cycle waits on it and the collector finalizes it when its loop ends.
	 */
	private IsaTraceConsumerBin m_StorageConsumer = null;
	
	/**
	 * Each attempt in storeExecutable uses its own index in the copy name, so names 0 to 2 can be
	 * tried.
	 */
	private static final int MAX_NUM_TRIES_COPY_FILE = 3;
	
	/**
	 * Latest constructed instance; the static getDatasource needs it to call the instance method
	 * verifyCProject.
	 */
	private static LaunchHook m_LaunchHook = null;
	
	/**
	 * Written by the launch listener and read by collector threads, hence volatile; launch resets
	 * it and any termination sets it.
	 */
	volatile boolean m_LaunchTerminated = false;

	/**
	 * Counts terminations seen by the launch listener. A CollectDataThread stops once it changes.
	 */
	private volatile int m_TerminationCount = 0;

	/**
	 * Names of configurations whose launch was skipped because a suspended target of the same name
	 * already existed. init replaces it with an empty list, so a newer instance drops older
	 * entries.
	 */
	private static CopyOnWriteArrayList<String> m_ActiveLaunches = null;
	
	public LaunchHook()
	{
		// Registration happens per instance, so each constructed LaunchHook adds its own listener
		// to the launch manager.
		init();
	}
	
	private void init()
	{
	  m_MorphoRegistrar = Morpho.getInstance().getRegistrar();
	  m_LaunchHook = this;
	  m_ActiveLaunches = new CopyOnWriteArrayList<String>();
	  
	  ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
	  manager.addLaunchListener(new ILaunchesListener2(){
      public void launchesAdded(ILaunch[] launches){}
	    public void launchesRemoved(ILaunch[] launches){}
	    public void launchesChanged(ILaunch[] launches){}
      // The two flags are updated before the loop so collector threads stop even if the datasource
      // handling below throws.
      public void launchesTerminated(ILaunch[] launches){
        m_LaunchTerminated = true;
        m_TerminationCount++;
        ILaunchConfiguration launchConfig;
        DataSourceDef tempDatasource;
        try
        {
          for(int i=0; i<launches.length; i++)
          {
            launchConfig = launches[i].getLaunchConfiguration();
            // Runs for every terminated launch, before the target-setting check.
            ConfigurationUtils.removeLaunchConfigFromMap(launchConfig.getName());

            // Only configurations that apply target settings on run have a datasource session to
            // close.
            if(launchConfig.getAttribute("com.elnerix.analysis.SET_TGT_SETTING_ON_RUN", false))
              {
                // A recorded name means that launch was skipped as a duplicate; this termination
                // removes one record and keeps the session. Example: A is launched again while
                // suspended, so A is added; the next termination of A removes it, and a later one
                // closes the session.
                if (!m_ActiveLaunches.contains(launchConfig.getName()))
                  {
                    tempDatasource = LaunchHook.getDatasource(launchConfig);
                    tempDatasource.closeSession();
                  }
                else
                  {
                    m_ActiveLaunches.remove(launchConfig.getName());
                  }
              }
          }
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
      }
	  });
	}
	
	/**
	 * Derives the datasource path from the project path, the processor type and the configuration
	 * name. Example: project path /Demo, configuration Run1, HCS08 gives
	 * /Demo/analysis_hcs08_setup_Run1.datasource. The DATASOURCE_FULLPATH attribute is only
	 * printed. For any other processor type the name is empty and the path ends with '/'. Needs a
	 * constructed instance in m_LaunchHook.
	 */
	public static DataSourceDef getDatasource(ILaunchConfiguration launchConfig) throws CoreException
	{
	  DataSourceDef tempDatasource;
	  String dsFullPath = launchConfig.getAttribute("com.elnerix.analysis.DATASOURCE_FULLPATH", (String)null);
	  System.out.println("dsFullPath1 "+dsFullPath);
	  
	  ICProject project = m_LaunchHook.verifyCProject(launchConfig);
	  
	  String processorName = AIModel.getInstance().getProcessorName(launchConfig);
    ConfigType type = AIModel.getInstance().checkProcessor(processorName);
    String tempFileName = "";
    
    if(type == ConfigType.TYPE_CFv1)
      tempFileName = "analysis_cfv1_setup".concat("_").concat(launchConfig.getName()).concat(".datasource");
    else if(type == ConfigType.TYPE_HCS08)
      tempFileName = "analysis_hcs08_setup".concat("_").concat(launchConfig.getName()).concat(".datasource");
    // Overwrites the attribute value read above, so the registry lookup always uses the derived
    // path.
    dsFullPath = project.getPath().toString()+'/'+tempFileName;
    System.out.println("dsFullPath2 "+dsFullPath);
    tempDatasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
    
    return tempDatasource;
	}
	
	/**
	 * Made public so getDatasource can reach it through m_LaunchHook; behaviour is the inherited
	 * check.
	 */
	@Override
	public ICProject verifyCProject( ILaunchConfiguration config ) throws CoreException 
	{
	   return super.verifyCProject(config);
	}

	
	/**
	 * Only prepares analysis around the debug launch. Order: reset the termination flag, leave if
	 * analysis is off, skip if already running, then go to ARM setup, delegate setup or the
	 * no-configure pass.
	 */
	@Override
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException 
	{
		// Without this reset a collector started by this launch would exit at once because of an
		// earlier termination.
		m_LaunchTerminated = false;
		
		boolean enableProf = config.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
		if(!enableProf)
		  return;
		
    String processorName = AIModel.getInstance().getProcessorName(config);
    ConfigType type = AIModel.getInstance().checkProcessor(processorName);
		IPath exePath = verifyProgramPath(config);
		ICProject project = verifyCProject(config);
		
		String launchConfigName = config.getName();
		
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		
		
		// A suspended target whose configuration name matches this one case-insensitively counts
		// as an already running session. Its name is recorded for the listener and no setup is
		// done.
		IDebugTarget[] targets = manager.getDebugTargets();
		boolean alreadyLaunched = false;
    if(targets != null && targets.length > 0)
    {
      for(IDebugTarget target : targets)
      {
        if(target.isSuspended())
        {
          String launchName = target.getLaunch().getLaunchConfiguration().getName();
          if(launchName.equalsIgnoreCase(launchConfigName))
          {
            alreadyLaunched = true;
            // Added once per matching target, so two matching targets add two entries.
            m_ActiveLaunches.add(launchConfigName);
          }
        }
      }
    }
		
		if(alreadyLaunched)
		  return;
		
		// ARM setup does not use the target-setting options read below.
		if(type == ConfigType.TYPE_ARM)
		{
			launchArm(project, config, exePath);
			return;
		}

		// When false, the else branch only tells previously tracked datasources not to configure.
		boolean applyTgtConfig = config.getAttribute("com.elnerix.analysis.SET_TGT_SETTING_ON_RUN", false);
		if(applyTgtConfig)
		{
			boolean applyTgtConfigFirstRun = config.getAttribute("com.elnerix.analysis.SET_TGT_ONLY_ON_FIRST_RUN", true);
			String dsFullPath = config.getAttribute("com.elnerix.analysis.DATASOURCE_FULLPATH", (String)null);
			boolean measureOverwrite = config.getAttribute("com.elnerix.analysis.OVERWRITE", true);
			String dfPath  = config.getAttribute("com.elnerix.analysis.OVERWRITE_DATAFILE_PATH", (String)null);
			boolean startMeasurement = config.getAttribute("com.elnerix.analysis.COLLECT_DATA_ON_EXEC", true); 
			boolean startMeasurementFirstRun = config.getAttribute("com.elnerix.analysis.START_MEASUREMENT_ON_FIRST_RUN", true);
			boolean startMeasurementStoreELD = config.getAttribute("com.elnerix.analysis.BACKUP_ELD", true);
			boolean excludeLibs = config.getAttribute("com.elnerix.analysis.EXCLUDE_INTERNAL_LIBS", false);
			boolean separateInterrupts = config.getAttribute("com.elnerix.analysis.SEPARATE_INTERRUPTS", false);
			boolean autoPerformanceCalculation = config.getAttribute("com.elnerix.analysis.AUTO_PERFORMANCE", false);
			
			IBinaryParser.IBinaryObject exeFile = null;
			// Without a program path, exeFile stays null and is passed on as null.
			if(exePath != null)
			{
				exeFile = verifyBinary( project, exePath );
			}
			        	
	    String dsFilename = "";
	    String dsType = "";
	    String dsConfiguration = "";
	    CoreInfo dsCore = null;
			// Passed as null; launchh receives the file name, type string, configuration name and
			// core info alongside it.
			DataSourceDef datasource = null;
	    if(type == ConfigType.TYPE_CFv1)
	    {
	    	// Same naming scheme as getDatasource, so the listener can find this datasource again
	    	// on termination.
	    	dsFilename = "analysis_cfv1_setup".concat("_").concat(launchConfigName).concat(".datasource"); 
	     	dsType = "MCU:CFv1:CFv1"; 
	    	dsConfiguration = "CFv1 Program Trace";
				dsCore = new CoreInfo("MCU", "cpu68K");
	    }
	    else if(type == ConfigType.TYPE_HCS08)
	    {
				dsFilename = "analysis_hcs08_setup".concat("_").concat(launchConfigName).concat(".datasource"); 
				dsType = "MCU:HCS08:HCS08";
				dsConfiguration = "HCS08 Program Trace";
				dsCore = new CoreInfo("MCU", "cpuHC08");
	    }
	    else
	    {
	    	// Reached for any processor that is neither ARM, CFv1 nor HCS08.
	    	PluginLog.outputError("Could not determine target processor\n");
	    	return;
	    }
			
			LaunchHook_Delegate.launchh(project, 
					exePath, 
					applyTgtConfig, 
					applyTgtConfigFirstRun, 
					measureOverwrite, 
					dfPath, 
					startMeasurement, 
					startMeasurementFirstRun, 
					startMeasurementStoreELD, 
					excludeLibs, 
					separateInterrupts,
					autoPerformanceCalculation,
					datasource, 
					dsType, 
					dsConfiguration, 
					dsCore, 
					dsFilename,
					processorName,
					config, 
					dsFullPath,
					monitor,
					exeFile);
		}
		else
		{
			try
	    {
	      // An entry whose call throws is treated as gone and removed from the list.
	      if(!launchedDS_hcs08.isEmpty())
	      {
	        for(int idx=0; idx<launchedDS_hcs08.size(); idx++)
	        {
	          try
	          {
	            launchedDS_hcs08.get(idx).setNoConfigure();
	          }
	          catch(Exception e)
	          {
	            launchedDS_hcs08.remove(idx);
	          }
	        }
	      }
	      if(!launchedDS_cfv1.isEmpty())
	      {
	        for(int idx=0; idx<launchedDS_cfv1.size(); idx++)
	        {
	          try
	          {
	            launchedDS_cfv1.get(idx).setNoConfigure();
	          }
	          catch(Exception e)
	          {
	            launchedDS_cfv1.remove(idx);
	          }
	        }
	      }
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	      AnalysisPlugin.log(e);
	    }
		}
	}

	/** Get the unique plugin identifier */
	@Override
	protected String getPluginID()
	{
		// Uses the CDT launch UI plugin's identifier, not this plugin's.
		return LaunchUIPlugin.getUniqueIdentifier();
	}

	/** Get the storage directory path */
	protected String getStoragePath(IProject iProject)
	{		
		// Storage path is the project location plus '/' plus the bundle's results directory name;
		// e.g. project at /ws/Demo with a directory name of results gives /ws/Demo/results.
		String storageDir = LaunchPlugin.getUIResourceBundle().getString("storage.results_directory"); //$NON-NLS-1$
		String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir;

		return storagePath;
	} // getStoragePath

	
	/**
	 * Cleanup and the executable copy run before the producer lookup, so old viewers and result
	 * files are gone even when a later step returns early. Each early return leaves the steps
	 * after it undone.
	 */
	private void launchArm(ICProject icProject, ILaunchConfiguration launchConfig, IPath originalExePath) throws CoreException
	{
		IProject iProject = icProject.getProject();
		boolean connSuccessful = false;
		
		String launchConfigName = launchConfig.getName();
		
		IPath exePath = null;
		boolean continuousMode = true;
		
		// Cleaning previous trace viewers
		closeTraceViewer(launchConfigName);
		
		// Removing all storage files previously created
		removeAllStorageFiles(iProject, launchConfigName);

		// Copying the executable file to the storage directory
		exePath = storeExecutable(iProject, launchConfigName, originalExePath);
		
		// Checking if analysis is enabled 
		if(!launchConfig.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false)) {
			return;
		}
		
		/*
		 * Getting data producation plugin from launch config name
		 */
		IsaDataProducer dataProducer = null;
		// Producer for the ARM Haps Trace configuration of this launch; none found means no
		// consumers are attached and nothing is configured.
		dataProducer = ArmConfigurationUtils.getDataProducer(null, iProject, launchConfigName, "ARM Haps Trace");
		if(dataProducer == null) {
			return;
		}
		// Detaching all consumers from the producer
		detachConsumers(dataProducer);
	
		// Getting consumers and attaching all of them to the producer	
		IsaDataConsumer consumer;
		IsaDataConsumerVector dcVector = ArmConfigurationUtils.getDataConsumers();
		// Stops at the first missing or incompatible consumer; consumers attached before it stay
		// attached.
		for(int i=0; i<DATA_CONSUMERS.length; i++) {
			consumer = ArmConfigurationUtils.getDataConsumerByName(dcVector, DATA_CONSUMERS[i]);
			if(consumer == null) {
				return;
			}
			if(DATA_CONSUMERS[i].compareToIgnoreCase("Trace Consumer Critical Code") == 0) {
				// queryInterface with the interface ID returns the typed view used later to save
				// critical code data.
				m_CriticalCodeConsumer = (IsaTraceConsumerCriticalCode) consumer.queryInterface("{65dcf2f7-91dc-4bf7-9a82-4a63a28fbe2d}");
			}
			if(DATA_CONSUMERS[i].compareToIgnoreCase("Trace Consumer Binary") == 0) {
				m_StorageConsumer = (IsaTraceConsumerBin) consumer.queryInterface("{48c24fbe-a726-4ed9-88fb-591b744c5884}");
	            // Results go to the storage directory under the configuration name, the same names
	            // removeAllStorageFiles deletes.
	            m_StorageConsumer.setOutputFolder(getStoragePath(iProject));
	            m_StorageConsumer.setBaseFileName(launchConfigName);
	            String processorName = AIModel.getInstance().getProcessorName(launchConfig);
	            ConfigType type = AIModel.getInstance().checkProcessor(processorName);
	            if (type == ConfigType.TYPE_ARM) {
	              m_StorageConsumer.setTargetName("ARM Generic");
	            }
	            else {
	              m_StorageConsumer.setTargetName("ANY");
	            }
			}
			connSuccessful = connectConsumerToProducer(dataProducer, consumer); 
			if(!connSuccessful) {
				return;
			}
		}
		
		// Taking current "continuouse mode" setting
		continuousMode = launchConfig.getAttribute("com.elnerix.sa.arm.targetconfig.ENABLE_ETB_ALMOST_FULL_MODE", true);
		
		/** 
		 * Configuring trace target for launch
		 */
		configureTraceTargetForLaunch(dataProducer, launchConfigName, iProject);
		
		/** 
		 * Configuring trace probe for launch
		 */
		configureTraceProbeForLaunch(dataProducer, launchConfigName, iProject, exePath, continuousMode);  
		
		/** 
		 * Configuring trace decoder for launch
		 */
		configureDecoderForLaunch(dataProducer, launchConfigName, iProject, exePath, continuousMode);
	}

	/**
	 * Detaches each consumer the producer reports as attached.
	 */
	private void detachConsumers(IsaDataProducer dataProducer)
	{
		IsaDataConsumerVector dcList = dataProducer.getAllAttached();
		for(int i=0; i<dcList.size(); i++) {
			dataProducer.detach(dcList.get(i));
		}
	}

	/**
	 * Deletes files in the storage folder whose name without its last extension equals the
	 * configuration name. Example for Run1: Run1.flatprofiler is deleted, Run1_0_app.elf is kept
	 * (base Run1_0_app), Run10.rawTrace is kept. The folder name is matched case-insensitively.
	 */
	private void removeAllStorageFiles(IProject iProject, String launchConfigName) throws CoreException
	{
		String storageDirName = LaunchPlugin.getUIResourceBundle().getString("storage.results_directory");
		for(IResource resource : iProject.members())
		{
			if(resource.getType() == IResource.FOLDER && resource.getName().equalsIgnoreCase(storageDirName))
			{
				
				for(IResource file : ((IFolder)resource).members())
				{
					if (file.getType() == IResource.FILE && file.getFileExtension() != null && file.getName().startsWith(launchConfigName))
					{
						try {
							String fileName = file.getName().toString();
							// The non-null extension check guarantees a dot, so lastIndexOf never
							// yields -1 here.
							fileName = fileName.substring(0, fileName.lastIndexOf("."));
							if(fileName.equals(launchConfigName))
							{
								// Forced delete; a failure is logged and the loop moves on to the
								// next file.
								file.delete(true,null);
							}
						} catch (Exception e) {
							e.printStackTrace();
							AnalysisPlugin.log(e);
						}
					}
				}
				// Refreshes the workspace so deleted files disappear from views.
				resource.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		}
	}

	/**
	 * Runs the close in the UI thread and join blocks the launching thread until it finishes, so
	 * viewers are closed before their files are removed.
	 */
	private void closeTraceViewer(String launchConfigName)
	{
		UIJob job = new UIJob("Close the Trace Viewer") {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				try {
					IWorkbenchPage activePage;
					activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					if (activePage != null) {
						// Iterates a copy of the references while editors are being closed.
						IEditorReference[] refs = activePage.getEditorReferences().clone();
						for (int i = 0; i < refs.length; i++) {
							if(refs[i].getEditorInput().getName().equals(launchConfigName)) {
								// The false argument closes without prompting to save.
								activePage.closeEditor(refs[i].getEditor(false), false);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					AnalysisPlugin.log(e);
				}
				return Status.OK_STATUS;
			}
		};
		job.schedule();
		try {
			job.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
			AnalysisPlugin.log(e);
		}
	}

	/**
	 * Returns the path of a copy in the storage directory, or the original path when the original
	 * is missing. Copies are named config_index_exeName, e.g. Run1_0_app.elf; an existing copy
	 * with the same modification time is reused. After three failed attempts it returns the last
	 * tried path.
	 */
	private IPath storeExecutable(IProject iProject, String launchConfigName, IPath originalExePath)
	{
		IPath exePath = originalExePath;
		IPath tentativePath = Path.fromOSString(getStoragePath(iProject));
		File originalExeFile = originalExePath.toFile();
		File exeFile = null;
		if(originalExeFile == null || !originalExeFile.exists())
		{
			// Scheduled without join, so the dialog may appear after launch setup has carried on.
			UIJob job = new UIJob("Error - Analysis will get disabled") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					try {
						MessageDialog.openError(getDisplay().getActiveShell(), "Profiler Error", "Profiler couldn't find the executable file. Profiling will not continue for the current debug session");
					} catch (Exception e) {
						e.printStackTrace();
						AnalysisPlugin.log(e);
					}

					return Status.OK_STATUS;
				 }
			}; 
			job.schedule();
			return exePath;
		}
		try 
		{
			exeFile = tentativePath.toFile();
			if(!exeFile.exists()) 
			{
				// mkdir creates only the last directory level.
				exeFile.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
			AnalysisPlugin.log(e);
		}
		boolean success = false;
		for(int i=0; i<MAX_NUM_TRIES_COPY_FILE; i++) {
			try {
				exePath = tentativePath.append(launchConfigName+"_"+i+"_"+originalExePath.lastSegment());
				exeFile = exePath.toFile();
				if(!exeFile.exists()) {
					exeFile.createNewFile();
				} else {
					// An up-to-date copy already exists
					if(exeFile.lastModified() != 0 && originalExeFile.lastModified() != 0) {
						if(exeFile.lastModified() == originalExeFile.lastModified()) {
							success = true;
							break;
						}
					}
				}
				FileUtils.copyFile(originalExeFile, exeFile);
				// Copying the original's time lets the next launch reuse this copy instead of
				// copying again.
				exeFile.setLastModified(originalExeFile.lastModified());
				success = true;
				break;
			} catch (Exception e) {
				e.printStackTrace();
				AnalysisPlugin.log(e);
			}
		}
		if(!success)
		{
			UIJob job = new UIJob("Error - Analysis will get disabled") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					try {
						MessageDialog.openError(getDisplay().getActiveShell(), "Profiler Error", "Profiler couldn't do a copy of the executable file. Profiling will not continue for the current debug session");
					} catch (Exception e) {
						e.printStackTrace();
						AnalysisPlugin.log(e);
					}

					return Status.OK_STATUS;
				 }
			}; 
			job.schedule();
			return exePath;
		}
		
		return exePath;
	}	


	/**
	 * Both sides must accept each other before attaching; otherwise an error is shown and false
	 * stops the consumer loop in launchArm.
	 */
	private boolean connectConsumerToProducer(IsaDataProducer producer, IsaDataConsumer consumer)
	{
		boolean dcCanConnectToDp = consumer.canConnect(producer);
		boolean dpCanConnectToDs = producer.canConnect(consumer);
		
		if(dcCanConnectToDp && dpCanConnectToDs) 
		{
			producer.attach(consumer);
			return true;
		} 
		else 
		{
			ArmConfigurationUtils.showErrorMessage("Couldn't connect consumer to producer", 
					producer.getName() + " and " + consumer.getName() + " are not compatible.\n");
			return false;
		}
	}


	/** 
	 * Configure trace target plugin in order to run a launch
	 */
	private void configureTraceTargetForLaunch(IsaDataProducer dataProducer, String launchConfigName, IProject project)
	{
		IsaConfiguration configuration = null;
		IsaPlugin ttPlugin = null;
		IsaConfigurable ttConfig = null;
		
		ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
		if(configuration == null) {
			return;
		}
		ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Launch config name", launchConfigName);
		String projectPath = project.getProject().getLocation().toPortableString();
		ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Config path", projectPath);
		
		ttConfig = ArmConfigurationUtils.getTraceTargetConfigurable(ttPlugin);
				
		ConfigurationUtils.setBoolAttrValue(configuration, "General config:StopTrace", false);
		ConfigurationUtils.setBoolAttrValue(configuration, "General config:StartTrace", false);
		ConfigurationUtils.setBoolAttrValue(configuration, "General config:Apply target settings", true); 
		
		// Applying the configuration to the trace target
		ApplyConfigThread applyConfigThread = new ApplyConfigThread(ttConfig);
		applyConfigThread.start();
	}

  /** 
	 * Configure trace probe plugin in order to run a launch
	 */
	private void configureTraceProbeForLaunch(	IsaDataProducer dataProducer, 
												String launchConfigName, 
												IProject project,
												IPath exePath,
												boolean continuousMode)
	{
		IsaConfiguration configuration = null;
		IsaPlugin probePlugin = null;
		
		probePlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(probePlugin);
		if(configuration == null) {
			return;
		}
		
		ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Launch config name", launchConfigName);
		ArmUiTargetSettingsManager.saveProbeConfiguration(configuration, continuousMode);
		
		// Collecting data from the target and HW EH
		CollectDataThread collectDataThread = new CollectDataThread(dataProducer, launchConfigName, project, exePath.toPortableString());
		collectDataThread.start();
	}

	/** 
	 * Configure trace decoder plugin in order to run a launch
	 */
	private void configureDecoderForLaunch( 	IsaDataProducer dataProducer, 
												String launchConfigName, 
												IProject project,
												IPath exePath,
												boolean continuousMode)
	{
		IsaConfiguration configuration = null;
		IsaPlugin decoderPlugin = null;
		IsaPlugin ttPlugin = null;
		IsaConfiguration targetConfig = null;
		
		decoderPlugin = ArmConfigurationUtils.getTraceDecoderPluginFromProducer(dataProducer);
		configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(decoderPlugin);
		if(configuration == null) {
			return;
		}
		ArmConfigurationUtils.setFileAttrValue(configuration, "Common:Target Image", exePath.toPortableString());
		ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(dataProducer);
		targetConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
		ArmUiTargetSettingsManager.saveDecoderConfiguration(configuration, targetConfig, continuousMode);
	}
	
	/**
	 * Waits in the background until the trace target configuration has been applied
	 */
	class ApplyConfigThread extends Thread
	{
		private IsaConfigurable m_TraceTargetConfig = null;
		
		public ApplyConfigThread(IsaConfigurable ttConfig)
		{
			m_TraceTargetConfig = ttConfig;
		}
		
		@Override
		public void run() 
		{
			m_TraceTargetConfig.waitOnApplyConfig();
		}
	}
	
	/**
	 * Each cycle waits for collection, then under the configuration's mutex waits briefly for an
	 * accessor, processes data, saves critical code and raw trace, waits for the storage consumer
	 * and refreshes the project. The loop ends once a termination is seen, then the storage
	 * consumer is finalized.
	 */
	class CollectDataThread extends Thread
	{
		private IsaDataProducer m_DataProducer = null;
		private IsaProgressMonitor m_ProgressMonitor = null;
		private IsaDataAccessorManager m_DataAccessorManager = null;
		private IsaProgressListener m_ProgressListener = null;
		private IsaDataAccessorLifespanListener m_DaLifespanListener = null;
		private String m_LaunchConfigName = "";
		private String m_ExecutableFilePath = "";
		private IProject m_Project = null;
		/**
		 * Captured on the launching thread at construction; any later termination, of any launch,
		 * ends the loop.
		 */
		private final int m_StartTerminationCount = m_TerminationCount;
		
		public CollectDataThread(IsaDataProducer producer, String launchConfigName, IProject project, String exePath)
		{
			m_DataProducer = producer;
			m_LaunchConfigName = launchConfigName;
			m_ExecutableFilePath = exePath;
			m_Project = project;
			// Resets the shared flags so state left from a previous collector does not carry over.
			m_CollectionDone = false;
			m_DataAccessorFound = false;
			m_ProgressMonitor = (IsaProgressMonitor) m_MorphoRegistrar.createInstanceByContractID(  "@elnerix.com/fsl.components.sa.progressmonitor;1", 
	                																				null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
			m_ProgressListener = new MyCollectionProgressComListener();
			// The listener only records done or cancel into m_CollectionDone.
			m_ProgressMonitor.attach(m_ProgressListener);
			m_DataAccessorManager = (IsaDataAccessorManager) m_MorphoRegistrar.getServiceByContractID("@elnerix.com/fsl.components.sa.dataaccessor.manager;1", "{6b186605-5e2e-43ab-8029-43a564298cb5}");
			if(m_DataAccessorManager == null) {
				ArmConfigurationUtils.showErrorMessage(Messages.error_creating_data_accessor_manager_in_launch_hook, Messages.error_gettings_xpcom_service_by_contract_id);
				return;
			}
			m_DaLifespanListener = new MyDataAccessorLifespanComListener();
			if(m_DaLifespanListener == null) {
				ArmConfigurationUtils.showErrorMessage(Messages.error_creating_dam_lifespan_listener, Messages.unknown_reason);
				return;
			}
			// With this listener attached, a newly created accessor sets m_DataAccessorFound,
			// which waitForDataAccessor polls.
			m_DataAccessorManager.attach(m_DaLifespanListener);
		}
		
		public void run() 
		{
			// Checked only between cycles; while waitOnCollection blocks, the thread stays even
			// after termination.
			while(!m_LaunchTerminated && m_StartTerminationCount == m_TerminationCount)
			{
				/*
				 * Collecting data 
				 */
				m_DataProducer.waitOnCollection();
				try 
	            {
					// Per-configuration mutex, so processing does not overlap with other code
					// holding the lock for the same configuration name.
					Mutex.getInstanceByLaunchConfig(m_LaunchConfigName).acquire();
					
					/*
					 * Making sure a data accessor is available before processing
					 */
					waitForDataAccessor();
					// Cleared so the next cycle waits for a new accessor again.
					m_DataAccessorFound = false;
					
					/*
					 * Processing data
					 */
					m_DataProducer.processData(m_ProgressMonitor);
					m_DataProducer.waitOnProcessing();
					
					/*
					 * Saving results in flat profiler file
					 */
					saveCriticalCodeData();
					/*
					 * Saving raw trace data
					 */
					saveRawTraceData();
					/*
					 * Waiting on data consumer storage
					 */
					m_StorageConsumer.waitOnConsuming();
					try 
					{
						m_Project.refreshLocal(IResource.DEPTH_INFINITE, null);
					} 
					catch (CoreException e) 
					{
						e.printStackTrace();
						AnalysisPlugin.log(e);
					}
					
					
	            } 
	            catch (InterruptedException e) 
	            {
	                e.printStackTrace();
					AnalysisPlugin.log(e);
	            } 
	            finally 
	            {
	            	// Released in finally so a caught interrupt does not leave the configuration
	            	// locked.
	            	Mutex.getInstanceByLaunchConfig(m_LaunchConfigName).release();
	            }
			}
			m_StorageConsumer.finalizeProcessing();
		}
		
		/**
		 * Polls every 500 ms at most four times, about 2 seconds: daCount goes 4, 3, 2, 1 with a
		 * sleep each, then 0 ends the loop. It returns the same way whether or not an accessor
		 * appeared.
		 */
		private void waitForDataAccessor()
		{
			int daCount = 4;
			while(!m_DataAccessorFound && daCount-- > 0)
			{
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
					AnalysisPlugin.log(e);
				}
			}
			return;
		}
		
		private void saveCriticalCodeData()
		{
			if(m_CriticalCodeConsumer != null)
			{
				// Written to the storage directory as config.flatprofiler, alongside the storage
				// consumer's output.
				String flatProfilerFileName = getStoragePath(m_Project) + '/' + m_LaunchConfigName + ".flatprofiler";
				m_CriticalCodeConsumer.saveCriticalCodeInfo(flatProfilerFileName, m_ExecutableFilePath);
			}
		}
		
		private void saveRawTraceData()
		{
			// The raw trace goes to the project root, not the storage directory, so
			// removeAllStorageFiles does not delete it.
			String rawTraceFilePath = m_Project.getProject().getLocation().toPortableString() + '/' + m_LaunchConfigName + ".rawTrace";
			m_DataProducer.saveData(rawTraceFilePath, m_ProgressMonitor);
			m_DataProducer.waitOnSave();
			
			File trRaw = new File(rawTraceFilePath);
			
			// The copy is named with Bin appended, e.g. Run1.rawTrace becomes Run1.rawTraceBin,
			// and holds the four header bytes followed by the raw data.
			File outFile = new File(rawTraceFilePath + "Bin");
			
			try {
				FileInputStream in = new FileInputStream(trRaw);
				FileOutputStream out = new FileOutputStream(outFile);
				int len; 
				// Header marking the file as ARM raw trace
				byte buffer[] = {'A','R','M','M'};
				out.write(buffer);
				int lenWritten = 0;
				 
			    try { 
			    	// Copies in 16 KiB chunks until read returns -1.
			    	buffer = new byte[16*1024]; 
			    	while(( len = in.read(buffer)) != -1){ 
			    	   out.write(buffer, 0, len); 
			    	   lenWritten += len;
			    	} 
			    }
			    finally { 
			    	// Nested finally closes the output even if closing the input throws.
			    	try { 
			    		in.close(); 
			    	} 
			    	finally { 
			    		out.close(); 
			    	} 
			    }
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Static registry of accessors keyed by UUID, filled and emptied by the lifespan listener.
	 */
	static class ClientDataAccessorManager
	{
		private static HashMap<String, IsaDataAccessor> m_ClientDataAccessorMap = new HashMap<String,IsaDataAccessor>();
		
		public static void registerDataAccessor(IsaDataAccessor dataAccessor)
		{
			String daGuid = dataAccessor.getUUID();
			// A second accessor with an already registered UUID is ignored; the first one stays.
			if(!m_ClientDataAccessorMap.containsKey(daGuid)){
				m_ClientDataAccessorMap.put(daGuid, dataAccessor);
			}
				
		}
		public static void unregisterDataAccessor(IsaDataAccessor dataAccessor)
		{
			String daGuid = dataAccessor.getUUID();
			if(m_ClientDataAccessorMap.containsKey(daGuid)){
				m_ClientDataAccessorMap.remove(daGuid);
			}
		}
		
		/**
		 * Returns a new Vector of the registered accessors; order follows HashMap iteration and is
		 * unspecified.
		 */
		public static Vector<IsaDataAccessor> getDataAccesors()
		{
			Vector<IsaDataAccessor> daVector = new Vector<IsaDataAccessor>();
			Iterator<String> it = m_ClientDataAccessorMap.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				IsaDataAccessor val = m_ClientDataAccessorMap.get(key);
				daVector.add(val);
			}
			return daVector;
		}

		public static void clear(){
			m_ClientDataAccessorMap.clear();
		}
	}
	
	class MyDataAccessorLifespanComListener implements IsaDataAccessorLifespanListener
	{

		public void onCreate(IsaDataAccessor dataAccessor) 
		{
			ClientDataAccessorManager.registerDataAccessor(dataAccessor);
			// Set after registration, so a collector that sees the flag also finds the accessor
			// registered.
			m_DataAccessorFound = true;
		}

		public void onDelete(IsaDataAccessor dataAccessor) 
		{
			ClientDataAccessorManager.unregisterDataAccessor(dataAccessor);
			
		}
		
	    /** @see nsISupports queryInterface */
	    public nsISupports queryInterface(String iid)
	    {
	        // Returns this for the two accepted interface IDs and null for any other.
	        if (iid.equals("{44b477d8-126d-4643-8e13-bd56fb02f632}")
	                            || iid.equals("{00000000-0000-0000-c000-000000000046}"))
	            return this;
	        return null;
	    } // queryInterface
	}
	
	/**
	 * Only completion matters here; progress percentages and task text are ignored.
	 */
	class MyCollectionProgressComListener implements IsaProgressListener{

		public void onCanceled() 
		{
			m_CollectionDone = true;
		}

		public void onDone() 
		{
			m_CollectionDone = true;
		}

		public void onPercentChange(float percentage) 
		{
			
		}

		public void onTaskChange(String taskDesc) 
		{
			
		}
		
		/** @see nsISupports queryInterface */
	    public nsISupports queryInterface(String iid)
	    {
	        if (iid.equals("{3945f056-843c-4715-a58e-1272f172d87f}")
	                            || iid.equals("{00000000-0000-0000-c000-000000000046}"))
	            return this;
	        return null;
	    } // queryInterface
	}

  /**
   * Returns the shared list itself, so a caller's changes are seen by the launch listener; null
   * until an instance has been constructed.
   */
  public static CopyOnWriteArrayList<String> getActiveLaunches()
  {
    return m_ActiveLaunches;
  }
	
}
