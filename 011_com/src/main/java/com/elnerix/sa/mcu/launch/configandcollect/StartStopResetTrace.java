/*
 * Drives trace collection from the start/stop and reset actions. Each entry point finds a running
 * launch by its configuration name and looks up its trace stream through TraceStreamManager. Most
 * actions happen only when that stream is an McuTraceStream; startStopTrace also starts collection
 * when no stream exists yet. Starting saves the ENABLE_ANALYSIS flag and platform target settings
 * through configureProject, then reruns the launch hook in a background Job. Each state change
 * ends in refreshButtons, which schedules a UI job that restyles the buttons of the drawer held in
 * the static m_profileResults, so buttons change only after setProfilerResults has supplied a flat
 * drawer.
 */
package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.flatdata.FlatDataFormDrawer;
import com.elnerix.sa.flatdata.IDataFormDrawer;
import com.elnerix.sa.mcu.launch.LaunchHook;
import com.elnerix.sa.mcu.launch.UIResourceBundle;
import com.elnerix.sa.mcu.targetconfig.Cfv1TargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.DSCTargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.Hcs08TargetSettingsManager;
import com.elnerix.sa.mcu.targetconfig.McuTargetSettingsManager;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.trace.configandcollect.Activator;
import com.elnerix.sa.trace.configandcollect.TraceStreamManager;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.scs.ScsCorbaManager;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.ui.editor.trace.actions.IStartStopResetTrace;

import java.util.HashMap;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.progress.UIJob;

/**
	This class handles the Start / Stop / Reset trace button actions.
	* This is a part of project configuration and trace collection implementation.
*/

public class StartStopResetTrace implements IStartStopResetTrace {

   /**
    * Keys for the map handed to refreshButtons: START_STOP maps to true when the button should
    * offer start, and RESET maps to whether the reset button is enabled.
    */
   private enum BUTTONS_IDS {
        START_STOP, RESET
    }

    private static Logger LOGGER = Logger.getLogger(StartStopResetTrace.class);
    /**
     * Shared by every instance and by the static methods; refreshButtons reads it on the UI thread
     * and updates no buttons while it is null.
     */
    private static ProfileResultsInput m_profileResults = null;
    
    /**
     * Reconfigures trace collection according to the analysis flag of the configuration.
     * @param config The launch configuration.
     */
    public synchronized static void reconfigureTrace(ILaunchConfiguration config) {
        try {
            // The flag defaults to false when the attribute is absent, so a configuration that
            // never stored it does not restart trace here.
            boolean traceEnabled = config.getAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", false);
            ILaunch launch = getLaunch(config.getName());
            if (launch == null){
                return;
            }
            ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
            
            // A disposable stream is disposed and dropped here, so the MCU branch below runs only
            // for streams that are not ITraceStreamDisposable.
            if (stream != null && stream instanceof ITraceStreamDisposable){
                ITraceStreamDisposable disp = (ITraceStreamDisposable)stream;
                disp.dispose();
                stream = null;
            } 
            if (stream != null && stream instanceof McuTraceStream) {
                if (traceEnabled){
                    startTrace(launch,config);
                }

                HashMap<BUTTONS_IDS, Boolean> buttonsToUpdate =  new HashMap<BUTTONS_IDS, Boolean>();
                // With trace enabled the button gets its stop look (false); with trace disabled,
                // its start look (true).
                buttonsToUpdate.put(BUTTONS_IDS.START_STOP, !traceEnabled);
                refreshButtons(launch.getLaunchConfiguration().getName(), buttonsToUpdate);
            }
        } catch (CoreException e) {
            LOGGER.error(e);
        }
    }

	/**
     * Returns the current launch with the given configuration name.
     * @param launchConfigName The launch name.
     * @return  ILaunch The launch or null.
     * @throws CoreException
     */
    private static ILaunch getLaunch(String launchConfigName) throws CoreException{
    	// Matches on configuration name and returns the first launch found; launches without a
    	// configuration are skipped, and null means no running launch has that name.
    	ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch launch : manager.getLaunches()) {
			ILaunchConfiguration config = launch.getLaunchConfiguration();
			if (config != null && (config.getName().equals(launchConfigName))){
				return launch;
			} 
		}
		return null;
    }

    /**
     * Checks if we have a start action
     * @param configFile The launch name.
     * @return  true if we can execute the start action  
     */
    public boolean isStartAction(String configFile) {
    	try {
            ILaunch launch = getLaunch(configFile);
            // It counts as a start action when there is no running launch, when the stream is not
            // an MCU stream, or on a CoreException; it is a stop action only when an MCU trace is
            // already started.
            if (launch == null) {
                return true;
            }
            ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
            if (stream != null && stream instanceof McuTraceStream) {
            	McuTraceStream mcuStream = (McuTraceStream) stream;
            	return !mcuStream.isTraceStarted();
            }
        } catch (CoreException e) {
            LOGGER.error(e);
        } 
        return true;
    }

    /**
     * Starts or stops trace collection for a given launch and updates the associated buttons.
     * @param configFile The launch configuration.
     */
    public synchronized void startStopTrace(String configFile){
        try {
            // getLaunch may return null, and the overload below returns without acting in that
            // case.
            startStopTrace(getLaunch(configFile));
        } catch (CoreException e) {
            LOGGER.error(e);
        }
    }

    /**
     * Resets trace collection for a given launch and updates the associated buttons.
     * @param configFile The launch configuration.
     */
    public synchronized void resetTrace(String configFile) {
        try {
            resetTrace(getLaunch(configFile));
        } catch (CoreException e) {
            LOGGER.error(e);
        }
    }

    /**
     * Starts or stops trace collection for a given launch and updates the associated buttons.
     * @param launch The launch.
     * @throws CoreException 
     */
    public synchronized static void startStopTrace(ILaunch launch) throws CoreException {
    	if (launch == null){
            return;
        }
        ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
        // No stream yet means collection has not run for this launch, so the analysis flag is
        // saved as true before startTrace reruns the launch hook.
        if (stream == null){
            ILaunchConfiguration config = configureProject(launch, true);
            startTrace(launch,config);
        } else if (stream instanceof McuTraceStream) {
            McuTraceStream mcuStream = (McuTraceStream)stream;
            boolean start = true;
            // The stream is toggled first and the flag is then saved from its new state, so after
            // a stop the configuration stores false and after a start it stores true.
            startStopTrace(mcuStream);
            configureProject(mcuStream.getLaunch(),mcuStream.isTraceStarted());
            // Example: a running trace is stopped, isTraceStarted becomes false, so the button map
            // gets true and the button shows its start image and text.
            start = !mcuStream.isTraceStarted();
            HashMap<BUTTONS_IDS, Boolean> buttonsToUpdate =  new HashMap<BUTTONS_IDS, Boolean>();
            buttonsToUpdate.put(BUTTONS_IDS.START_STOP, start);
            refreshButtons(launch.getLaunchConfiguration().getName(), buttonsToUpdate);
        }    
    }

    /**
     * Resets trace collection for a given launch and updates the reset button.
     * @param launch The launch.
     * @throws CoreException 
     */
    public synchronized static void resetTrace(ILaunch launch) throws CoreException {
        if (launch == null){
            return;
        }
        ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
        
        if (stream != null && stream instanceof McuTraceStream) {
            McuTraceStream mcuStream = (McuTraceStream)stream;
            // After the reset, existsTrace decides whether the reset button stays enabled.
            mcuStream.resetTrace();

            HashMap<BUTTONS_IDS, Boolean> buttonsToUpdate =  new HashMap<BUTTONS_IDS, Boolean>();
            buttonsToUpdate.put(BUTTONS_IDS.RESET, mcuStream.existsTrace());
            refreshButtons(launch.getLaunchConfiguration().getName(), buttonsToUpdate);
        }
    }

    /**
     * Checks if a given launch contains traces.
     * @param configFile The launch configuration name.
     * @return true if the launch has traces. 
     */
    public synchronized boolean existsTraceToBeReset(String configFile) {
        ILaunch launch = null;
        try {
            launch = getLaunch(configFile);
        } catch (CoreException e) {
            // A lookup failure is treated like a missing launch and reports no trace.
            e.printStackTrace();
        }
        if (launch == null) {
            return false;
        }
        
        ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
        if (stream!=null && stream instanceof McuTraceStream) {
            McuTraceStream mcuStream = (McuTraceStream)stream;
            return mcuStream.existsTrace();
        }
        return false;
    }

    /**
     * Starts or stops trace collection for a given stream.
     * @param stream The stream.
     * @throws CoreException 
     */
    public synchronized static void startStopTrace(McuTraceStream stream) throws CoreException {
        // Toggles on the stream's own started flag; the stream must not be null.
        if (stream.isTraceStarted()) {
            stream.stopTrace();
        } else {
            stream.startTrace();
        }
    }
   
    /**
     * Starts trace for a given launch.
     * @param launch The launch.
     * @param config The config.
     */
    public synchronized static void startTrace (final ILaunch launch, final ILaunchConfiguration config) {
        // registering SCS callbacks for the launch
        ScsCorbaManager.getDefault().registerCallback(launch);
        // Callback registration happens on the caller's thread, while the launch hook runs later
        // in this background job, so the method returns before collection starts.
        Job j = new Job(
        		UIResourceBundle.start_trace_collection){

            @Override
            protected IStatus run(IProgressMonitor monitor) {
                try {
                    monitor.beginTask(UIResourceBundle.start_trace_collection, 0);
                    // A launch that ended before the job ran gets an error dialog and a cancel
                    // status instead of the hook.
                    if (launch == null || launch.isTerminated()){
                        Activator.showErrorDialog(UIResourceBundle.trace_error_message, Status.CANCEL_STATUS);
                        return Status.CANCEL_STATUS;
                    }

                    final LaunchHook hook = new LaunchHook();
                    // The hook runs against the already running launch with existing-launch checks
                    // off, an empty mode string and no monitor.
                    hook.checkExistingLaunches = false;
                    hook.launch(config, "", launch, null);  
                    // The stream is fetched after the hook has run; a null result is skipped.
                    McuTraceStream mcuStream = (McuTraceStream)TraceStreamManager.getDefault().getTraceStream(launch);  
                    if (mcuStream != null) {
                        mcuStream.isStopping(null);
                    }
                    HashMap<BUTTONS_IDS, Boolean> buttonsToUpdate =  new HashMap<BUTTONS_IDS, Boolean>();
                    // Trace is now running, so the button switches to its stop look.
                    buttonsToUpdate.put(BUTTONS_IDS.START_STOP, false);
                    refreshButtons(config.getName(), buttonsToUpdate);
                    return Status.OK_STATUS;
                } catch (CoreException e) {
                    LOGGER.error(UIResourceBundle.trace_configuration_error, e);
                } finally {
                    monitor.done();
                }
                // Reached only after a CoreException has been logged.
                return Status.CANCEL_STATUS;
            }
        };
        j.schedule();
    }   

    /**
     * Configures project.
     * @param launch The launch.
     * @param enableAnalysis Enable flag.
     * @return The configuration.
     * @throws CoreException 
     */
    private synchronized static ILaunchConfiguration configureProject(ILaunch launch, boolean enableAnalysis) throws CoreException {
        // The flag is written to a working copy and saved; doSave returns the saved configuration,
        // which is used from here on and returned.
        ILaunchConfiguration config = launch.getLaunchConfiguration(); 
        ILaunchConfigurationWorkingCopy workingCopy = config.getWorkingCopy();
        workingCopy.setAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", enableAnalysis);
        config = workingCopy.doSave();

        // Target settings are read from the saved configuration and written into the working copy.
        // ARM platforms take them unchanged, while CFv1, HCS08 and DSC also get their profiler
        // flag set to enableAnalysis. Any other platform type receives only the attribute change.
        PlatformType type = PlatformType.getPlatformType(config);
        if (type == PlatformType.TYPE_ARM || type == PlatformType.TYPE_ARM_ITM_ONLY) {
            ArmUiTargetSettingsManager armSettings= new ArmUiTargetSettingsManager(null);
            armSettings.loadConfigFromEngine(config);
            armSettings.saveConfigToEngine(workingCopy);
        } else {
            McuTargetSettingsManager mcuSettings = null;
            if (type == PlatformType.TYPE_CFv1) {
                mcuSettings = new Cfv1TargetSettingsManager(null);
            } else if (type == PlatformType.TYPE_HCS08) {
                mcuSettings = new Hcs08TargetSettingsManager(null);
            } else if (type == PlatformType.TYPE_DSC) {
                mcuSettings = new DSCTargetSettingsManager(null);
            }

            if (mcuSettings != null){
                mcuSettings.loadConfigurationFromEngine(config);
                mcuSettings.readConfigurationAttributes();
                mcuSettings.setProfilerEnabled(enableAnalysis);
                mcuSettings.writeConfigurationAttributes();
                mcuSettings.saveConfigurationToEngine(workingCopy);    
            }
        }
        
        return config;
    }
    
    /**
     * Sets the profile results.
     * @param profileResults The profile results.
     */
    public synchronized void setProfilerResults(ProfileResultsInput profileResults){
        // Stored statically, so the last call from any instance decides which drawer every later
        // refreshButtons call updates.
        m_profileResults = profileResults;
    }

    /**
     * Updates the buttons associated with a given launch.
     * @param launchConfigName The launch name.
     * @param updateButtons The buttons to update with their new state.
     */
    public synchronized static void refreshButtons(String launchConfigName, HashMap<BUTTONS_IDS, Boolean> updateButtons) {
        // Button widgets are touched on the UI thread, so the update is scheduled as a UIJob and
        // the caller returns at once.
        UIJob job = new UIJob (UIResourceBundle.StartStopResetTrace_1) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                try {
                    if (m_profileResults != null && m_profileResults.getDrawer() != null) {
                        IDataFormDrawer drawer = m_profileResults.getDrawer();
                        // Only a FlatDataFormDrawer has start/stop and reset buttons; other
                        // drawers are left as they are.
                        if (!(drawer instanceof FlatDataFormDrawer)){
                            return Status.OK_STATUS;
                        }
                        FlatDataFormDrawer FlatDataFormDrawer = (FlatDataFormDrawer)drawer;
                    
                        Button button = null;
                        Set<BUTTONS_IDS> butnIds = updateButtons.keySet();
                        for (BUTTONS_IDS btnId : butnIds) {
                        
                            switch (btnId) {
                            case START_STOP:
                                boolean start = updateButtons.get(btnId);
                                // The handler's toolbar icon changes only when this launch is the
                                // one the handler currently tracks.
                                if (StartTraceCollectionHandler.getCurrentLaunchConfigName().equals (launchConfigName)) {
                                    StartTraceCollectionHandler.setIconImage(start);
                                }
                                button = FlatDataFormDrawer.getStartStopButton(launchConfigName);
                                // If the drawer has no button for this launch yet, the drawer is
                                // refreshed instead and any remaining entries in the map are
                                // skipped.
                                if (button == null) {
                                    FlatDataFormDrawer.refresh();
                                    return Status.OK_STATUS; 
                                }
                                if (start) {
                                    button.setImage(m_profileResults.getStartTraceImage());
                                    button.setText(m_profileResults.getStartTraceBtnText());
                                } else {
                                    button.setImage(m_profileResults.getStopTraceImage());
                                    button.setText(m_profileResults.getStopTraceBtnText());                
                                }
                            break;

                            case RESET:
                                button = FlatDataFormDrawer.getResetButton(launchConfigName);
                                // A missing reset button ends the job with OK and skips any
                                // remaining entries.
                                if (button == null) {
                                    return Status.OK_STATUS;
                                }
                                button.setEnabled(updateButtons.get(btnId));
                            break;
                            }
                        }
                    }
                    
                    return Status.OK_STATUS;
                } catch (Exception e) {
                    // Any failure while updating widgets is logged, and the job ends cancelled.
                    LOGGER.error(e);
                }
                return Status.CANCEL_STATUS;
            }
        };
        job.schedule();
    }

    /**
     * Checks if Start / Stop is supported for a given launch.
     * @param configFile The launch configuration name.
     * @return true if the launch has an MCU trace stream. 
     */
    public boolean isStartStopSupported(String configFile) {
        ILaunch launch = null;
        try {
            launch = getLaunch(configFile);
        } catch (CoreException e) {
            e.printStackTrace();
        }
        if (launch == null) {
            return false;
        }
        
        // Support means only that the running launch currently has an MCU trace stream; a failed
        // lookup or a missing launch reports false.
        ITraceStream stream = TraceStreamManager.getDefault().getTraceStream(launch);
        if (stream!=null && stream instanceof McuTraceStream) {
            return true;
        }
        return false;
    }
 }
