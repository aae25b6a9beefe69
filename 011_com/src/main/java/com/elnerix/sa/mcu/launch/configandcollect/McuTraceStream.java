package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.Tracepoint;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.flatdata.utils.StorageUtils;
import com.elnerix.sa.mcu.launch.JobProgressMonitorListener;
import com.elnerix.sa.mcu.launch.ProgressJob;
import com.elnerix.sa.mcu.launch.UIResourceBundle;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.trace.configandcollect.Activator;
import com.elnerix.sa.trace.configandcollect.Messages;
import com.elnerix.sa.trace.configandcollect.TraceStream;
import com.elnerix.sa.trace.configandcollect.TraceStreamManager;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.trace.configandcollect.utils.ScsUtils;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.utils.StartStopUtils;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import cwdbg.ByteSequenceHolder;
import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScsHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDebugLogger;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;
import org.mozilla.interfaces.IsaTraceConsumerTimeline;

/**
 * Trace stream for MCU launches. It keeps a config producer and a collect producer, and switches
 * m_dp between them depending on whether the target is being configured or trace is being
 * collected. The stream counts as disabled while m_errMsg is non-empty.
 */
public class McuTraceStream extends TraceStream implements ITraceStreamDisposable {

    // data producer from configuration instance
    private IsaDataProducer m_configProducer;
    // data producer from collect instance
    private IsaDataProducer m_collectProducer;

    private String m_launchConfigName = "";

    private IsaTraceConsumerCriticalCode m_criticalCodeConsumer = null;
    private IsaTraceConsumerTimeline m_timelineConsumer = null;
    private IsaTraceConsumerBin m_storageConsumer = null;

    private IProject m_project = null;
    private IPath m_executableFilePath = null;

    private boolean m_shouldProcessData = false;
    private boolean m_hasProcessedData = false;

    private boolean m_startTrace = true;
    private boolean m_resetTrace = false;

    private IsaDebugLogger m_DbgLog = null;

    private PlatformType archType = PlatformType.TYPE_INVALID;
    
    // this is the currently processed event from target:
    // 2 is for resuming program, we'll collect data when suspended
    // 1 is for the case when we are stopping the trace
    public int m_lastEvent = 5;
    
    private static Logger LOGGER = Logger.getLogger(McuTraceStream.class);
    
    // describes the current error by translated string
    private String m_errMsg = "";
    
    // whether the trace configuration has already been checked on a Resuming event
    private boolean canApplyTraceCfgChecked = false;
    
    private ArrayList<IAnalysispoint> m_disabledAps = new ArrayList<IAnalysispoint>();
    
    /**
     * m_errMsg is set only by the resource check in isResuming. startTrace and stopTrace clear it
     * and also clear canApplyTraceCfgChecked, so the next resume runs the check again.
     */
    public boolean traceStreamDisabled() { 
        return !m_errMsg.equals(""); 
    }

    /**
     * All three consumers are stored as given. resetTrace uses them without null checks, so they
     * must be non-null if resetTrace is ever called.
     */
    public McuTraceStream(ILaunch launch, String launchConfigName, IsaTraceConsumerCriticalCode criticalCodeConsumer, IsaTraceConsumerBin storageConsumer, IsaTraceConsumerTimeline timelineConsumer, IProject project, IPath executableFilePath, boolean debugLogEnabled) throws CoreException {
        super(launch);

        m_launchConfigName = launchConfigName;

        m_criticalCodeConsumer = criticalCodeConsumer;

        m_storageConsumer = storageConsumer;

        m_project = project;
        m_executableFilePath = executableFilePath;

        // create a new empty analysis session.
        // each launch will be associated with its own analysis session
        session = new McuAnalysisSession(this);

        m_startTrace = true;
        m_resetTrace = false;

        m_timelineConsumer = timelineConsumer;

        // get architecture type
        archType = PlatformType.getPlatformType(project);

        // This must follow the assignments of m_project and m_launchConfigName, because the
        // timeline file path is built from both.
        initTimelineData();

        // Setup Debug Logger if Verbose Debug logging is enabled
        m_DbgLog = null;
        // For example, a project located at /ws/p with launch config "Debug" gives
        // "/ws/p/.Analysis Data/Debug.dbglog".
        final IPath logPath = new Path(getStoragePath(project) + "/" + launchConfigName + "." + "dbglog");
        File logFile = null;
        logFile = logPath.toFile();

        if (logFile != null)
        {
            // Make sure to clear it each time we restart
            try {
                // An existing log is deleted and a missing one is created empty. Either way, no
                // old content is left when the logger or the writer below opens the file.
                if (!logFile.exists()) {
                    logFile.createNewFile();
                } else {
                    logFile.delete();
                }
            } catch (IOException e1) {
                LOGGER.error(e1.getMessage());
            }

            if (debugLogEnabled)
            {
                // If the registrar returns null, no debug logger runs for this launch, and dispose
                // skips stopping it.
                m_DbgLog = (IsaDebugLogger) Morpho.getInstance().getRegistrar()
                    .createInstanceByContractID("@sa_arm.elnerix.com/fsl.components.sa.debuglogger;1", null,
                                                "{850ebfa3-0a24-4479-8daa-3db08e28f3f5}");
                if (m_DbgLog != null)
                    m_DbgLog.start(launchConfigName, logPath.toPortableString());
            }
            else
            {
                FileWriter outFile = null;

                try
                {
                    // The single line reaches the file when outFile is closed in the finally
                    // block. The PrintWriter itself is never closed.
                    outFile = new FileWriter(logFile);
                    PrintWriter out = new PrintWriter(outFile);

                    // just write a single line to disable log
                    out.println("Debug Log disabled");
                }
                catch (IOException e)
                {
                    LOGGER.error(e.getMessage());
                }finally{
                    if (outFile!=null){
                        try {
                            outFile.close();
                        } catch (IOException e) {
                            LOGGER.error(e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the trace and marks plugins accordingly
     */
    public synchronized void startTrace() {
        // Start the trace: set its start bit
        StartStopUtils.startStopTrace(m_project, m_launchConfigName, true);

        // signal the trace restart
        m_startTrace = true;
        
        m_errMsg = "";
        canApplyTraceCfgChecked = false;
    }

    /**
     * Stops the trace and marks plugins accordingly
     */
    public synchronized void stopTrace() {
        // Stop the trace: clear its start bit
        StartStopUtils.startStopTrace(m_project, m_launchConfigName, false);

        // signal the trace stop
        m_startTrace = false;
        
        m_errMsg = "";
        canApplyTraceCfgChecked = false;
    }

    /**
     * Starts reset the trace and marks plugins accordingly
     */
    public synchronized void resetTrace() {
        // signal the trace restart
        m_resetTrace = true;

        // close processed data for this launch
        StorageUtils.closeViews(m_launchConfigName);

        // This has no null guard, unlike the other consumer uses in this class.
        m_criticalCodeConsumer.clearConsumedData();
        m_timelineConsumer.clearConsumedData();
        m_storageConsumer.clearConsumedData();

        // delete all the storage files and close the storage
        closeStorage();
        try {
            // The order is: clear the consumers, finalize the storage, then delete its files. If
            // deletion fails, it is only logged, and resetDone is still signalled.
            StorageUtils.removeAllStorageFiles(m_project, m_launchConfigName);
        } catch (CoreException e) {
            LOGGER.error("Could not remove all storage files", e);
        }

        // signal reset to listeners
        resetDone();
    }

    public boolean existsTrace() {
        // For example, "/ws/p/.Analysis Data/Debug.rawTrace". File.length() returns 0 for a
        // missing file, so a missing file and an empty file both count as no trace.
        final String rawTraceFilePath = getStoragePath(m_project) + '/' + m_launchConfigName + "." + "rawTrace";
        File rawTraceFile = new File(rawTraceFilePath);
        if (rawTraceFile.length() > 0)
            return true;
        else
            return false;
    }

    public boolean isTraceStarted() {
        return m_startTrace;
    }

    /**
     * Whichever of the two setters runs last decides the current m_dp.
     */
    public void setConfigProducer(IsaDataProducer configProducer) {
        m_configProducer = configProducer;

        // set the current data producer as the config producer
        m_dp = m_configProducer;
    }

    public void setCollectProducer(IsaDataProducer collectProducer) {
        m_collectProducer = collectProducer;

        // set the current data producer as the collect producer
        m_dp = m_collectProducer;
    }

    /**
     * {@inheritDoc}
     */
    public synchronized void isResuming(ProcessorInfoScsHolder proc_info, ProcessScs processScs) {
        // This is recorded before the disabled check, so isTerminating still sees a resume even on
        // a disabled stream.
        m_lastEvent = 2;
        
        // if disabled => do nothing
        if  (traceStreamDisabled())
            return;
        
        // check only once whether we can apply Trace Configuration
        if (!canApplyTraceCfgChecked) {
            
            // check the trace configuration
            m_errMsg = ResourceReservation.canApplyTraceConfiguration(archType, m_configProducer, processScs);
            // The flag is set even when the check fails. That way the error dialog is shown once,
            // and the stream stays disabled until startTrace or stopTrace resets it.
            canApplyTraceCfgChecked = true;

            if (!m_errMsg.equals("")) {
                Activator.showErrorDialog(m_errMsg, new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", m_errMsg));
                // don't allow further configurations and collections
                return;
            }
        }
        // Once the check has passed, the configuration is applied again on every resume.
        applyConfig();
    }
    
    protected void applyConfig() {
        // Clears the one-shot gate used by processData, so at most one processing run happens per
        // resume.
        System.out.println("isResuming begin");

        // tell the manager we haven't processed any data
        m_hasProcessedData = false;

        // just apply the config
        final Job j = new Job("Configuring target trace hardware") {
            protected IStatus run(IProgressMonitor monitor) {

                // Only the 56xx platform may run without a config producer, because it skips the
                // config step below.
                if ((m_configProducer == null) && (archType != PlatformType.TYPE_56xx)) {
                    return new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceStream_1);
                }

                // only IDLE is allowed - at this point there must not be a collection in progress
                if (m_state != ITraceStream.State.IDLE) {
                    return new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceStream_4);
                }

                if (m_collectProducer == null) {
                    return new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceStream_1);
                }

                try {
                    // Swtp analysis points are disabled only on ARM, and only when the trace
                    // destination is not the ETB.
                    if ((m_configProducer != null) && (archType == PlatformType.TYPE_ARM)) {
                        // get the trace target plugin
                        IsaPlugin traceTargetPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(m_configProducer);

                        if (traceTargetPlugin != null) {
                            // get the trace target configuration
                            IsaConfiguration traceTargetConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(traceTargetPlugin);
                            if (traceTargetConfig != null) {
                                // If the attribute is missing, the exception is logged and no
                                // analysis points are disabled.
                                String traceDestination = "TD_ETB";
                                try {
                                    traceDestination = ArmConfigurationUtils.getEnumAttrValue(traceTargetConfig, "Trace destination config:Type");
                                    if (!traceDestination.equals("TD_ETB")) {
                                        // disable Swtp analysis points during first resume
                                        ArrayList<IAnalysispoint> l_disabledAps = new ArrayList<IAnalysispoint>();
                                        l_disabledAps = Tracepoint.disableActiveSwtpAnalysispoints(m_project.getName());
                                        if (!l_disabledAps.isEmpty()) {
                                            // Points from every resume pile up in m_disabledAps.
                                            // All of them, including earlier ones, are announced
                                            // to the manager again, and isTerminating re-enables
                                            // all of them.
                                            m_disabledAps.addAll(l_disabledAps);
                                            IAnalysispointManager apMan = AnalysispointsPlugin.getDefault().getAnalysispointManager();
                                            for (IAnalysispoint ap : m_disabledAps)
                                                apMan.fireAnalysispointChanged(ap);
                                        }
                                    }
                                } catch (AttrNotFoundException e) {
                                    LOGGER.error(e);
                                }
                            }
                        }
                    }

                    // Order matters: the config producer is applied first, then the collect
                    // producer. applyConfig(monitor) works on m_dp, so m_dp is switched before
                    // each call. The job leaves m_dp on the collect producer.
                    if (archType != PlatformType.TYPE_56xx) {
                        // select the config producer and apply the config
                        m_dp = m_configProducer;
                        System.out.println("isResuming applyConfig begin - m_configProducer");
                        applyConfig(monitor);
                        System.out.println("isResuming applyConfig end - m_configProducer");
                    }

                    // select the collect producer and apply the config
                    m_dp = m_collectProducer;
                    System.out.println("isResuming applyConfig begin - m_collectProducer");
                    applyConfig(monitor);
                    System.out.println("isResuming applyConfig end - m_collectProducer");

                    return Status.OK_STATUS;
                } catch (CoreException e) {
                    return e.getStatus();
                } catch (OperationCanceledException e) {
                    // Rethrown so the job ends as cancelled, instead of being caught by the
                    // Throwable handler below and reported as an error.
                    throw e;
                } catch (Throwable e) {
                    return new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", e.getMessage(), e);
                }
            }
        };

        // block the thread until the config is completed
        j.schedule();
        // The caller holds this stream's monitor, since isResuming is synchronized, and waits here
        // until the job finishes. The job itself reads the fields from the job thread.
        try {
            // show the error dialog right here
            j.join();
            // Only ERROR severity raises the dialog. Cancel and warning results pass silently.
            if (j.getResult().getSeverity() == IStatus.ERROR) {
                Activator.showErrorDialog(Messages.TraceStream_17, j.getResult());
            }
        } catch (InterruptedException e) {
            // If the wait is interrupted, no dialog is shown, and this method returns while the
            // job may still be running.
            e.printStackTrace();
        }
        System.out.println("isResuming end");
    }

    private void saveToStorage() {
        if (m_storageConsumer != null) {
            m_storageConsumer.waitOnConsuming();
        }
    }

    /**
     * traceFile, launchConfigName and index are ignored. The result is always the project's
     * executable.
     */
    protected IFile getAppFile(IFile traceFile, String launchConfigName, int index) {
        return m_project.getFile(m_executableFilePath);
    }

    private void closeStorage() {
        if (m_storageConsumer != null) {
            m_storageConsumer.finalizeProcessing();
        }
    }

    /**
     * All storage files for a launch live in ".Analysis Data" under the project location.
     */
    protected String getStoragePath(IProject iProject) {
        String storageDir = ".Analysis Data";

        return iProject.getLocation().toPortableString() + '/' + storageDir;
    }

    /**
     * Save the flat profiler info - executable file name, etc - to a ".flatprofiler" file
     */
    private void saveCriticalCodeData() {
        if (m_criticalCodeConsumer != null) {
            // flat profiler file name:
            String flatProfilerFileName = getStoragePath(m_project) + '/' + m_launchConfigName + "." + "flatprofiler";
            m_criticalCodeConsumer.saveCriticalCodeInfo(flatProfilerFileName, m_executableFilePath.toPortableString());
        }
    }

    private void initTimelineData() {
        if (m_timelineConsumer != null) {
            // For example, "/ws/p/.Analysis Data/Debug.timeline".
            String flatProfilerFileName = getStoragePath(m_project) + '/' + m_launchConfigName + "." + "timeline";
            m_timelineConsumer.initTimelineInfo(flatProfilerFileName);
        }
    }

    /**
     * Waits until the timeline consumer has consumed its data
     */
    private void saveTimelineData() {
        if (m_timelineConsumer != null) {
            m_timelineConsumer.waitOnConsuming();
        }
    }

    /**
     * Generates raw trace file name
     * 
     * @param serialNumber
     *            of the select trace filter
     * @return raw trace file name
     */
    public String getRawFileName(int serialNumber) {
        
        System.out.println("getRawFileName");
        // serialNumber is not used, so every filter gets the same name, e.g. "Debug.rawTrace".
        String fileName = m_launchConfigName + ".rawTrace";
        return fileName;
    }
    
    /**
     * Does collection, sets trace configuration parameters
     * 
     * @param eventCalled
     *            enum value of why we are collecting:
     *            "Process Stop Event" or "Caused Stop Event" or "Process Event" or "About To Terminate Event"
     * @returns false in case of any problems detected in the platform plugin, modifies value of the Caused Stop Event attribute value in this plugin.
     */
    private boolean collectData(String eventCalled) {
        // Without a collect producer, an error dialog is shown and false is returned before m_dp
        // is touched.
        if (m_collectProducer == null) {
            Activator.showErrorDialog(Messages.TraceStream_17, new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceStream_1));
            return false;
        }

        System.out.println("collectData begin");
        m_dp = m_collectProducer;
        try {
            
            IsaConfiguration configuration = null;
            IsaPlugin probePlugin = null;
            probePlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer(m_dp);              

            configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(probePlugin);
            
            // If the probe configuration is null, this returns false without a dialog, but m_dp
            // has already been switched to the collect producer.
            if (configuration == null)
                return false;
            
            // tell the platform plugin which event caused this collection
            ArmConfigurationUtils.setStringAttrValue(configuration, "General config:Event Called", eventCalled);
            // we set this to false, will be set to true in the platform plugin
            ArmConfigurationUtils.setBoolAttrValue(configuration, "General config:Caused Stop Event", false);
            
            m_state = ITraceStream.State.IDLE;
             
            // initiate collecting the trace data
            IStatus status = startCollecting();

            handleCollectDataStatus(status, true);
            // waitForCollection runs only if starting succeeded. Either way, the returned flag
            // comes from the plugin attribute, not from the status.
            if (status.getSeverity() != IStatus.ERROR) {
                // if no error occurred, then there is still some work to do
                status = waitForCollection();
                handleCollectDataStatus(status, false);
            }
            boolean causedStopEventValue = ArmConfigurationUtils.getBoolAttrValue(configuration, "General config:Caused Stop Event");
            System.out.println("collectData end");
            return causedStopEventValue;
        } catch (OperationCanceledException e) {
            // Cancellation passes through to the caller. Every other failure becomes a dialog and
            // a false result.
            throw e;
        } catch (Throwable e) {
            Activator.showErrorDialog(Messages.TraceStream_17, new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", e.getMessage(), e));
            System.out.println("collectData end bad");
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    // this function needs to call collectData only in case when currently there is any trace information we haven't
    // collected yet
    // this event is for registers sync to work
    public synchronized void processStopEvent(ProcessorInfoScsHolder proc_info) {
        // Clearing m_shouldProcessData means processData does nothing until a later isStopping
        // sets it again.
        if  (traceStreamDisabled()) 
            return;
        // only stop it if the trace is running
        if (!isTraceStarted()) {
            return;
        }
        
        m_shouldProcessData = false;

        System.out.println("causedStopEvent");
        // Unlike causedStopEvent, this marks a stop. A following isStopping therefore takes the
        // "Caused Stop Event" path.
        m_lastEvent = 1;

        collectData("Process Stop Event");
        return;
    }

    /**
     * {@inheritDoc}
     */
    // same as processStopEvent, but returns the information if some collection from platform plugin happened (was caused)
    public synchronized boolean causedStopEvent(ProcessorInfoScsHolder proc_info) {
        if  (traceStreamDisabled()) 
            return false;
        // only stop it if the trace is running
        if (!isTraceStarted()) {
            return false;
        }

        m_shouldProcessData = false;

        System.out.println("causedStopEvent");
        return collectData("Caused Stop Event");
    }

    /**
     * Sets "Common:Timestamp Reset" on the decoder and pushes the configuration to it. If the
     * decoder plugin, its configuration or its configurable interface is missing, the decoder is
     * left unchanged.
     */
    private void configureDecoderForProcessData(boolean timestampResetAttrValue) {
        IsaConfiguration configuration = null;
        IsaPlugin decoderPlugin = null;
        // first configure the decoder
        try {
            decoderPlugin = ArmConfigurationUtils.getTraceDecoderPluginFromProducer(m_collectProducer);               

            if (decoderPlugin == null) {
                return;
            }

            // get the configuration for that plugin
            configuration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(decoderPlugin);
            if (configuration == null) {
                return;
            }

            IsaConfigurable configurable = (IsaConfigurable) (decoderPlugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}"));
            if (configurable == null) {
                return;
            }

            ArmConfigurationUtils.setBoolAttrValue(configuration, "Common:Timestamp Reset", timestampResetAttrValue);
            configurable.setConfig(configuration);
        } catch (AttrNotFoundException e) {
            // this should never happen
            LOGGER.error("Attribute Timestamp Reset was not found", e);
            e.printStackTrace();
        }
    }

    // return true if the timestamp needs to be reset before processing begins (after processing finishes it doesn't
    // matter)
    private boolean needsResetTimestamp() {
        // The reset flag is consumed here. Only the first processing after resetTrace is forced to
        // reset, and later calls fall through to the platform checks.
        if (m_resetTrace) {
            // if we reset the trace then we will definitely reset the timestamp
            m_resetTrace = false;
            return true;
        }

        // Only these platforms can ask for a reset. ARM, 56xx and the rest return false unless the
        // trace was reset.
        if ((archType == PlatformType.TYPE_HCS08) || (archType == PlatformType.TYPE_CFv1) || (archType == PlatformType.TYPE_CFv2) || (archType == PlatformType.TYPE_CFv3) || (archType == PlatformType.TYPE_CFv4 || (archType == PlatformType.TYPE_CFv4e) || (archType == PlatformType.TYPE_S12Z))) {
            // need to reset the timestamp for the first time processing so that we get clean time-info

            IsaPlugin traceTargetPlugin;
            try {
                traceTargetPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(m_configProducer);
                if (traceTargetPlugin == null) {
                    return false;
                }
                // get the configuration for that plugin
                IsaConfiguration traceTargetConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(traceTargetPlugin);
                if (traceTargetConfig == null) {
                    return false;
                }

                // check if the target is in continuous
                if ((archType == PlatformType.TYPE_HCS08) || (archType == PlatformType.TYPE_S12Z)) {
                    // In continuous mode on HCS08 or S12Z, the CF branch below does not match, so
                    // the result is false.
                    boolean continuousMode = ArmConfigurationUtils.getBoolAttrValue(traceTargetConfig, "TargetConfig:Continuous");

                    // we only reset the timestamp if we are not in continuous mode on the first collection of the
                    // processing session.
                    if (!continuousMode) {
                        return true;
                    }
                }

                // if this is CFv1, CFv2, CFv3, CFv4 or CFv4e then we need to check if we are using Automatic trace
                // type, since we need to reset the
                // timestamp every time we use an Automatic trace configuration
                if ((archType == PlatformType.TYPE_CFv1) || (archType == PlatformType.TYPE_CFv2) || (archType == PlatformType.TYPE_CFv3) || (archType == PlatformType.TYPE_CFv4 || (archType == PlatformType.TYPE_CFv4e))) {
                    String traceType = ArmConfigurationUtils.getEnumAttrValue(traceTargetConfig, "TargetConfig:TraceType");
                    // For CFv1 with a user code configuration, the CSR2 register decides the
                    // result. Keep Buffers and the trace type are not consulted.
                    if (archType == PlatformType.TYPE_CFv1 && traceType.equals("USER_CODE_CONFIG")) {
                        return isAutomaticUserConfigV1();
                    }

                    // if Keep Buffers is set to true, then we don't reset the timestamp because
                    // we will want the timestamps
                    // to keep increasing as we add raw trace to the older trace faciles.
                    if (archType == PlatformType.TYPE_CFv2 || (archType == PlatformType.TYPE_CFv3) || (archType == PlatformType.TYPE_CFv4) || (archType == PlatformType.TYPE_CFv4e)) {
                        boolean keepBuffers = ArmConfigurationUtils.getBoolAttrValue(traceTargetConfig, "Trace destination config:Keep Buffers");
                        if (keepBuffers) {
                            return false;
                        }
                    }

                    // After the Keep Buffers check, only the "AUTOMATIC" trace type resets. CFv1
                    // has no Keep Buffers check.
                    if (!traceType.equals("AUTOMATIC")) {
                        return false;
                    }
                    return true;
                }
            } catch (AttrNotFoundException e) {
                // this should never happen
                LOGGER.error("Attribute TraceType could not be found", e);
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // checks if the Automatic User Trace Configuration should reset the timestamp
    // only if the bit 3 of the CSR2 is 0. If it is 1, then the timestamp doesn't reset
    private boolean isAutomaticUserConfigV1() {
        ProcessScs[] procs;
        try {
            procs = ScsUtils.getDebuggedProcesses();
            for (ProcessScs proc : procs) {
                if (proc.GetLaunchName().equals(m_launchConfigName)) {

                    // the 3rd bit of CSR2 is 1 then it means that the PST is not going to reset (it's going to
                    // continue
                    // incrementing at this point). So we don't have to reset it because the timestamp will be
                    // already ahead
                    // of the highest timestamp in the "old data" (even after processData is finished).
                    // If it's 0 then we need to reset it for the current processing session.
                    ByteSequenceHolder csr2 = new ByteSequenceHolder();
                    proc.ReadRegister("CSR2", csr2);

                    // Only value[0] is tested. An empty value throws, which is caught below and
                    // yields false.
                    if ((csr2.value[0] & 0x08) == 0x08) {
                        return false;
                    }

                    return true;
                }
            }
        } catch (Exception e) {
            LOGGER.error(e);
            return false;
        }
        // If no debugged process matches the launch name, the result is true, so the timestamp is
        // reset.
        return true;
    }

    protected void processData(IsaProgressMonitor progressMonitor) {
        System.out.println("processData begin");
        // also make sure that isStopping has been called, meaning that the
        // target has been stopped so
        // that there is not chance the target starts feeding parts of the old
        // trace in the buffer that
        // are goig to get flushed soon
        if (!m_shouldProcessData) {
            // Data is processed only after isStopping, and at most once until applyConfig clears
            // m_hasProcessedData on the next resume.
            return;
        }
        System.out.println("processData after m_shouldProcessData");

        // make sure we don't process anything twice
        if (m_hasProcessedData) {
            return;
        }
        System.out.println("processData after m_hasProcessedData");

        // we now tell that we have processed some data
        m_hasProcessedData = true;

        // decide if we have to reset the timestamp
        boolean needsTmpReset = needsResetTimestamp();

        // configure the decoder for processing data, the timestamp may or may
        // not reset
        configureDecoderForProcessData(needsTmpReset);

        // queue my job so that we can monitor the progress
        ProcessJob processJob = new ProcessJob(this);
        // The listener is attached before the job is scheduled, so the job's monitor follows the
        // producer's progress from the start. The job polls every 200 ms until processing
        // completes or is cancelled.
        ProgressMonitorListener processListener = new JobProgressMonitorListener(processJob, progressMonitor);
        progressMonitor.attach(processListener);
        processJob.schedule();
        try {
            // start processing the collected data
            m_collectProducer.processData(progressMonitor);
            // block until processing finishes
            m_collectProducer.waitOnProcessing();
        } catch (CWException ex) {
            // On failure, waiters on the listener are woken, and the exception propagates. Saving,
            // the view and the editor refresh are skipped, and m_hasProcessedData stays true.
            synchronized (processListener) {
                // wake up anyone waiting on the listener
                processListener.notifyAll();
            }
            throw ex;
        }

        // The consumers are waited on before the state returns to IDLE and before the view is
        // shown, so the view opens on finished data.
        saveCriticalCodeData();
        saveTimelineData();

        m_state = ITraceStream.State.IDLE;
        saveToStorage();

        SAUIPlugin.showView("com.elnerix.sa.ui.FlatDataView", null);

        // refresh the editors for the launch
        if (refreshEditors != null) {
            refreshEditors.refreshEditors(m_launchConfigName);
        }

        System.out.println("processData end");
    }

    /**
     * {@inheritDoc}
     */
    // this function needs to call collect only in case when currently there is any trace information we haven't
    // collected yet
    // this event is for registers sync to work
    public synchronized void isStopping(ProcessorInfoScsHolder proc_info) {
        if  (traceStreamDisabled()) 
            return;
        // only stop it if the trace is running
        if (!isTraceStarted()) {
            return;
        }
        
        String stopEventCommand = "Process Event";
        
        // two STOP events in a row
        if (m_lastEvent == 1) {
            LOGGER.error("Two sequent STOP events, last one is ignored.");
            stopEventCommand = "Caused Stop Event"; 
        }
        
        // we should process data only when this event is called
        m_shouldProcessData = true;

        // This is checked after the repeat test, so termination takes precedence over the
        // repeated-stop command.
        if (isAboutToTerminate()) {
            // override to "About to terminate" if we are terminating
            stopEventCommand = "About To Terminate Event"; 
        }

        m_lastEvent = 1;

        System.out.println("isStopping");
        
        // don't collect data if trace is not started
        if (m_startTrace)
            collectData(stopEventCommand);
    }

    /**
     * {@inheritDoc}
     */
    public void saveData() {
        // do nothing
        // this is so that processData() is called when we process the data
    }

    /**
     * {@inheritDoc}
     */
    public void isTerminating(ProcessorInfoScsHolder proc_info) {
        // A disabled stream skips the final collection and the re-enabling of analysis points, but
        // still releases its producers.
        if  (traceStreamDisabled()) { 
            dispose();
            return;
        }
        System.out.println("isTerminating begin");
        
        // A target that terminates while running (last event was a resume) still gets its final
        // collection. If it was already stopped, its data was collected then.
        if (m_lastEvent == 2) {
            
            // if we should stop
            isStopping(proc_info);
        }
        // enable previously disabled Swtp analysis points
        Tracepoint.setEnableAnalysispoints(m_disabledAps, true);
        // Cleared so that a later call does not enable the same points again.
        m_disabledAps.clear();
        dispose();
        System.out.println("isTerminating end");
    }

    @Override
    public void dispose() {
        closeStorage();

        // The 56xx config producer is never used by applyConfig, and it is not disposed here
        // either.
        if (archType != PlatformType.TYPE_56xx) {
            StartStopUtils.disposeDataProducer(m_configProducer);
        }
        StartStopUtils.disposeDataProducer(m_collectProducer);

        if (m_DbgLog != null) {
            m_DbgLog.stop();
            m_DbgLog = null;
        }

        // this is the map containing the launch configs and data producers:
        // this needs to be cleaned up correctly from here to avoid reusing data producers
        ConfigurationUtils.m_LaunchConfigDataProducerConfigMap.remove(m_launchConfigName);
        ConfigurationUtils.m_LaunchConfigDataProducerCollectMap.remove(m_launchConfigName);

        // Unregisters the stream last, after its producers and logger have been released.
        TraceStreamManager.getDefault().removeTraceStream(m_launch);
    }

    // inner class extending ProgressJob
    static class ProcessJob extends ProgressJob {

        private TraceStream m_stream = null;

        private int worked = 0;

        /**
         * Creates a job that does nothing but wait when started. The caller is supposed to
         * cause cancellation of the job by causing the progress monitor to be cancelled.
         * 
         * @param stream
         *            associated with this job
         */
        public ProcessJob(TraceStream stream) {
            super(UIResourceBundle.McuTraceStream_Processing);
            m_stream = stream;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setPercentComplete(float complete) {
            // If this is called before run() sets the monitor, the update is dropped. worked does
            // not advance, so the next call reports the whole gap.
            IProgressMonitor monitor = getMonitor();
            if (monitor == null)
                return;

            // complete is cumulative on the 0–100 scale set by beginTask. For example, with
            // worked=40 and complete=47.9, the increment is 7 and worked becomes 47. A smaller
            // complete reports nothing.
            int newWorked = (int) (complete - worked);
            if (newWorked > 0) {
                worked += newWorked;
                monitor.worked(newWorked);
            }
        }

        /**
         * {@inheritDoc}
         */
        protected IStatus run(IProgressMonitor monitor) {
            setMonitor(monitor);

            monitor.beginTask(UIResourceBundle.McuTraceStream_Processing, 100);
            try {
                // wait until the processing is done or the monitor is cancelled
                while ((monitor.isCanceled() == false) && (!isComplete())) {
                    try {
                        // Interrupts do not end the wait. Only completion or a cancelled monitor
                        // does.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // ignore, keep waiting
                    }
                }
                // the processing is done
                if (isComplete()) {
                    // we don't need to cancel it so just return
                    return Status.OK_STATUS;
                }

                // cancel it since the monitor has been cancelled
                IsaDataProducer dp = m_stream.getDataProducer();
                if (dp != null) {
                    dp.cancelProcessing();
                }
                return Status.OK_STATUS;
            } finally {
                doneMonitor();
            }
        }

    }

}
