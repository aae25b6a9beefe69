/*
 * Tracks one trace stream for a debug launch. It holds a data producer component and moves through
 * IDLE, CONFIGURING, COLLECTING and SAVING_DATA_FILE states, notifying registered listeners at
 * each change. A profile set through setProfile is applied when the processor resumes.
 * Configuration runs in a job that applies the general producer settings and then each plugin's
 * settings, and may go straight on to collecting. startCollecting copies application files,
 * records one launch spec per launch configuration, and starts a background collection job plus a
 * monitor job for progress and cancel. When collection finishes the data is saved automatically if
 * upload mode or autosave is on, and terminate releases the session, the producer and the license.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeProcessor;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.LaunchConfigUtils;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalysisSession;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.model.ILicenseCheckout;
import com.elnerix.sa.model.ILicenseSupport;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.model.ITraceStreamListener;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.trace.configandcollect.model.TraceArchive;
import com.elnerix.sa.trace.configandcollect.scs.ScsCorbaManager;
import com.elnerix.sa.util.ConfigurationUtils;

import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScsHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint2;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocationBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaComPluginManager;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDisposable;
import org.mozilla.interfaces.IsaLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfigVector;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.xpcom.XPCOMException;

/**
 * Class used to contain all of the information for each trace stream.
 */
public class TraceStream implements ITraceStream {

	private static Logger LOG = Logger.getLogger(TraceStream.class);

	/**
	 * Attribute keys looked up by name in a plugin's trace configuration. updateCCSServerConfig
	 * and updateTraceProbeConfig write launch-config values into them only when the lookup returns
	 * an attribute.
	 */
	private static final String CCS_HOST_ATTR = "TCF:CCS Server:Hostname";
	private static final String CCS_PORT_ATTR = "TCF:CCS Server:Port";
	private static final String CCS_DEBUG_CONN_ATTR = "TCF:CCS Server:Debug Connection Id";
	private static final String PROBE_HOST_ATTR = "Connection:Hostname";
	// in upload mode, plugins without this attribute are skipped
	private static final String UPLOAD_ONLY_ATTR = "Misc:Upload Only";

	/**
	 * Lifecycle state that each public operation checks as a precondition. It is volatile because
	 * jobs and progress callbacks change it from other threads. The constructor moves it from
	 * UNINITIALIZED to IDLE.
	 */
	protected volatile State m_state = State.UNINITIALIZED;
	/**
	 * When true, configuration skips the producer's general settings and any plugin lacking the
	 * upload-only attribute. Tracepoint checks are skipped, and startCollecting applies the
	 * configuration itself instead of waiting for a resume.
	 */
	protected volatile boolean m_uploadMode = false;
	/**
	 * Read from the launch configuration in setProfile and default to true. m_autoStart makes the
	 * configuration job begin collecting, and m_autoSave makes a finished collection save once.
	 */
	private boolean m_autoStart;
	private boolean m_autoSave;
	/**
	 * Progress flags: setProfile clears all three, a full applyConfig pass sets configured, a
	 * finished or cancelled collection sets collected, and a successful save sets saved.
	 */
	protected volatile boolean m_configured = false;
	protected volatile boolean m_collected = false;
	protected volatile boolean m_saved = false;
	/**
	 * While set, a finished collection is not saved automatically.
	 */
	protected volatile boolean m_aboutToTerminate = false;

	/**
	 * Handshake flag. startCollecting0 waits on the progress listener's monitor until a progress,
	 * done, cancel or error path sets this true.
	 */
	protected volatile boolean m_startedCollecting;
	/**
	 * True after a non-null profile is set. isResuming applies the configuration only while it is
	 * set, and configurationFinished clears it so the next resume does not apply it again.
	 */
	protected volatile boolean m_configRequested;
	protected ILaunch m_launch;
	private IProfile m_profile;
	/**
	 * Producer whose plugins are configured and which performs collection. While it is null,
	 * configuring, collecting, stopping and saving all fail.
	 */
	protected volatile IsaDataProducer m_dp;
	private volatile CollectionMonitorJob m_collectionMonitorJob;
	private ListenerList listeners = new ListenerList();
	protected IAnalysisSession session;
	private IFile m_dpArchiveFile;
	private ILicenseCheckout m_license;
	/**
	 * Shared by all streams and loaded at most once from the extension registry. It stays null
	 * when no matching contribution exists, and in that case each new stream repeats the lookup.
	 */
	protected static IRefreshEditors refreshEditors = null;
	private static String ID_REFRESH_EDITORS = "RefreshEditors";
	private static String ID = "id";

	private static String SA_REFRESH_EDITORS = "SaRefreshEditors";

	private static String CLASS = "class";
	private Job m_collectionJob;
	protected ISystemDebugComponent debugSystem;
	/**
	 * Built fresh by each startCollecting and keyed by launch configuration, so cores that share a
	 * configuration also share one spec and one copied application file.
	 */
	private HashMap<ILaunchConfiguration, TraceArchive.LaunchSpec> launchSpecs;
	/**
	 * Name taken from the first launch core seen. A different name on a later core is only logged,
	 * and the field is not cleared between collections.
	 */
	private String processorName;
	protected TraceSave traceSave;

	/**
	 * @param launch The launch for which this stream is being set up
	 */
	public TraceStream(ILaunch launch) throws CoreException {
		// The state becomes IDLE before the license checkout. A CoreException from checkoutLicense
		// propagates, so no analysis session is created and no callback is registered.
		getRefreshEditors();
		m_launch = launch;
		m_state = State.IDLE;
		checkoutLicense(launch);
		IAnalysisSession s;
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(launch);
		s = analyzer.createAnalysisSession(launch);
		session = s;
		ScsCorbaManager.getDefault().registerCallback(launch);
	}

	/**
	 * Scans every extension of this plugin's RefreshEditors extension point for a configuration
	 * element whose id is SaRefreshEditors, and instantiates its class attribute. The first match
	 * wins. A CoreException during instantiation is logged and leaves the field null.
	 */
	private static void getRefreshEditors() {
		if (refreshEditors != null) {
			// already obtained
			return;
		} // end if
		try {
			// Get the refresh editors extension point
			IExtensionPoint point = Platform.getExtensionRegistry()
					.getExtensionPoint("com.elnerix.sa.trace.configandcollect", ID_REFRESH_EDITORS);
			if (point != null) {
				IExtension[] extensions = point.getExtensions();
				for (int i = 0; i < extensions.length; i++) {
					IExtension extension = extensions[i];
					IConfigurationElement[] configElements = extension
							.getConfigurationElements();
					for (int j = 0; j < configElements.length; j++) {
						IConfigurationElement elt = configElements[j];
						String id = elt.getAttribute(ID);
						if (id != null && id.equals(SA_REFRESH_EDITORS)) {
							refreshEditors = (IRefreshEditors) elt
									.createExecutableExtension(CLASS);
							return;
						}
					}
				}
			}
		} catch (CoreException e) {
			LOG.error(Messages.TraceStream_RefreshEditorsError, e);
		}
	}

	/**
	 * Checks out a trace-feature license only when the analysis manager returns license support
	 * that reports it is required. The checkout object is kept so that terminate can return it.
	 */
	private void checkoutLicense(ILaunch launch) throws CoreException {
		ILicenseSupport licenseSupport =
			AnalysisManager.getDefault().getLicense(
				launch.getLaunchConfiguration(), IAnalyzer.Feature.TRACE);
		if (licenseSupport != null && licenseSupport.isRequired()) {
			m_license = (ILicenseCheckout) licenseSupport;
			m_license.checkout();
		}
	}
	
	/**
	 * Clearing the field makes repeated calls harmless, because only the first call checks the
	 * license in.
	 */
	private void checkinLicense() { 
		if (m_license != null) {
			m_license.checkin();
			m_license = null;
		}
	}

	@Override
	public ILaunch getLaunch() {
		return m_launch;
	}

	@Override
	public State getState() {
		return m_state;
	}

	@Override
	public boolean isInUploadMode() {
		return m_uploadMode;
	}

	@Override
	public void enableUploadMode(boolean enable) {
		m_uploadMode = enable;
	}

	@Override
	public boolean isConfigured() {
		return m_configured;
	}

	@Override
	public boolean isCollected() {
		return m_collected;
	}

	@Override
	public boolean isSaved() {
		return m_saved;
	}

	@Override
	public void addListener(ITraceStreamListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ITraceStreamListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void setProfile(IProfile profile) throws Exception {
		// Mode flags are reset from the launch configuration's analysis attributes while holding
		// the stream lock. A missing configuration or a failed attribute read leaves the defaults:
		// upload off, autostart on, autosave on. Passing null clears the profile and withdraws any
		// pending configuration request.
		synchronized (this) {
			ILaunchConfiguration launchConfig = m_launch.getLaunchConfiguration();
			m_uploadMode = false;
			m_autoStart = true;
			m_autoSave = true;
			if (launchConfig != null) {
				try {
					m_uploadMode = launchConfig.getAttribute("com.elnerix.sa.launch.ui.ENABLE_ANALYSIS_UPLOAD_MODE",
														m_uploadMode);
					m_autoStart = launchConfig.getAttribute("com.elnerix.sa.launch.ui.ENABLE_ANALYSIS_AUTOSTART",
														m_autoStart);
					m_autoSave = launchConfig.getAttribute("com.elnerix.sa.launch.ui.ENABLE_ANALYSIS_AUTOSAVE",
														m_autoSave);
				} catch (CoreException e) {
					CWExceptionLogger.log(e);
				}
			}
			m_configured = false;
			m_collected = false;
			m_saved = false;
			m_configRequested = (profile != null);
			m_profile = profile;
			if (profile != null) {
				profile.apply();
			}
		}
		// Listeners are called after the synchronized block, so their callbacks do not run while
		// holding the stream's monitor.
		for (Object listener: listeners.getListeners()) {
			((ITraceStreamListener) listener).profileSet(this, profile);
		}
	}

	@Override
	public IProfile getProfile() {
		return m_profile;
	}

	@Override
	public boolean causedStopEvent(ProcessorInfoScsHolder proc_info) {
		// The base stream never claims a stop event; the stop, stopping and terminating hooks here
		// do nothing.
		return false;
	}

	@Override
	public void isStopping(ProcessorInfoScsHolder proc_info) {
	}

	@Override
	public void processStopEvent(ProcessorInfoScsHolder proc_info) {
	}

	@Override
	public void isResuming(ProcessorInfoScsHolder proc_info, ProcessScs processScs) {
		// Configuration on resume happens only when a profile asked for it and upload mode is off,
		// since in upload mode startCollecting configures instead. applyConfig joins its job, so
		// the resuming thread waits until configuration, and an auto-started collection start, are
		// done.
		if (!m_uploadMode && m_configRequested) {
			applyConfig();
		}
	}

	protected void applyConfig() {
		// Runs configuration in a job and joins it, so the caller blocks until the job ends.
		// Inside the job, a missing producer or a non-IDLE state returns an error status without
		// configuring. Any non-OK result, including one from an auto-started collection, goes to
		// handleCollectDataStatus.
		Job j = new Job((m_uploadMode) ? "Configuring trace" : "Configuring target trace hardware") {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				if (m_dp == null) {
					return new Status(IStatus.ERROR,
							"com.elnerix.sa.trace.configandcollect",
							Messages.TraceStream_1);
				} else if (m_state != State.IDLE) {
					return new Status(IStatus.ERROR,
							"com.elnerix.sa.trace.configandcollect",
							Messages.TraceStream_4);
				} else {
					try {
						applyConfig(monitor);
						// Autostart applies only outside upload mode. In upload mode this job was
						// scheduled from startCollecting, so it only configures and returns OK.
						if (!m_uploadMode && m_autoStart) {
							// start collecting
							return startCollecting();
						} else {
							// just config, skip to resume processor
							return Status.OK_STATUS;
						}
					} catch (CoreException e) {
						return e.getStatus();
					} catch (OperationCanceledException e) {
						throw e;
					} catch (Throwable e) {
						return new Status(IStatus.ERROR,
								"com.elnerix.sa.trace.configandcollect", e.getMessage(), e);
					}
				} // end if else
			}
		};
		j.schedule();
		try {
			j.join();
			handleCollectDataStatus(j.getResult(), false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	protected void handleCollectDataStatus(IStatus status, boolean sync) {
		// OK results show nothing. ERROR severity adds the generic collect-data message, while
		// other severities pass a null message and the dialog shows only the status.
		if (status.isOK()) {
			return;
		}
		String message = null;
		if (status.getSeverity() == IStatus.ERROR) {
			message = Messages.TraceStream_17;
		}
		Activator.showErrorDialog(message, status, sync);
	}

	@Override
	public void isTerminating(ProcessorInfoScsHolder proc_info) {
	}
	
	@Override
	public void configure() {
	}

	protected void applyConfig(IProgressMonitor monitor) throws CoreException {
		// Find the root debug system of the target
		IDebugTarget target = m_launch.getDebugTarget();
		ISystemDebugComponent systemCore = MulticoreManager.getDefault().findCore(target);
		if (systemCore != null) {
			debugSystem = MulticoreManager.getDefault().findCore(target).getRoot();
		}
		else {
			debugSystem = null;
		} // end if else
		try {
			IsaProgressMonitor progressMonitor = createProgressMonitor();
			// Apply general only when not in uploadMode
			if (!m_uploadMode) {
				IsaConfigurable generalConfig = getConfigurable(m_dp);
				generalConfig.applyConfig(progressMonitor);				
			}
			configurationStarted();
			
			IsaPluginVector pluginVector = ConfigurationUtils.getPlugins(m_dp);
			long n = pluginVector.size();
			for (long i = 0; i < n; i++) {
				IsaPlugin plugin = pluginVector.get(i);
				updateConfig(plugin);
				try {
					// In upload mode a plugin is configured only if its configuration has the
					// upload-only attribute. A CWException from the lookup counts as the attribute
					// being absent.
					if (m_uploadMode) {
						IsaConfigAttribute configAttr = null;
						try {
							IsaConfiguration traceConfig = getConfig(plugin);
							configAttr = traceConfig.getAttribute(UPLOAD_ONLY_ATTR);
						} catch (CWException ignore){
							continue;
						}
						if (configAttr == null) {
							// skip plugin
							continue;
						}
					} // end if
					applyConfig0(plugin, progressMonitor);
				} catch (CoreException e) {
					// check if canceled
					if (monitor.isCanceled()) {
						// convert exception to cancel exception
						configurationCancelled();
						throw new OperationCanceledException();
					} else {
						throw e;
					}
				}
			}
			// Collected and saved are cleared because data gathered under an earlier configuration
			// no longer matches the new one.
			m_configured = true;
			m_collected = false;
			m_saved = false;
		} finally {
			configurationFinished();
		}
	}

	/**
	 * Retrieves the processor name of the specified Debug Core by walking up
	 * the component and type hierarchies.
	 * @param comp The debug component to check
	 * @return The name of the processor
	 */
	private static String getProcessorName(ISystemDebugComponent comp) {
		// For each component from comp up to the root, the whole type parent chain is searched
		// before moving to the parent component. A processor type above the component's own type
		// therefore wins over one found on a parent component.
		while (comp != null) {
			ISystemTypeComponent type = comp.getType();
			while (type != null) {
				if (type instanceof ISystemTypeProcessor) {
					return type.getName();
				}
				type = type.getParent();
			}
			comp = comp.getParent();
		}
		return null;
	}

	/**
	 * Get the application file used with the provided launch configuration.
	 * @param traceFile the trace folder file
	 * @param launchConfigName the name of the existing launch configuration
	 * @param index the core index
	 * @return the application file used in the specified launch configuration
	 * @throws FileNotFoundException for file IO problems
	 * @throws CoreException for copying to target folder problems
	 */
	protected IFile getAppFile(IFile traceFile, String launchConfigName,
			int index) throws FileNotFoundException, CoreException {
		// look for the debugged application file
		File debuggedAppFile =
			LaunchConfigUtils.getAppFileFromLaunchConfig(launchConfigName);
		if (debuggedAppFile == null) {
			// there is no application file
			return null;
		}
		IPath appPath = new Path(debuggedAppFile.getAbsolutePath());

		// copy the app file into the trace folder
		String fileExt = appPath.getFileExtension();
		// The copy is named after the trace file plus the core index. For trace file
		// traces/run1.trace, index 2 and application main.elf, the copy is traces/run1-2.elf in
		// the trace file's project.
		StringBuilder newPathBuilder = new StringBuilder(traceFile
				.getProjectRelativePath().removeFileExtension()
				.toPortableString());
		newPathBuilder.append('-').append(index);
		IPath newAppFilePath = new Path(newPathBuilder.toString());
		if (fileExt != null) {
			newAppFilePath = newAppFilePath.addFileExtension(fileExt);
		} // end if
		IProject project = traceFile.getProject();
		IFile newAppFile = project.getFile(newAppFilePath);
		// An existing copy is deleted first because IFile.create fails when the resource already
		// exists.
		if (newAppFile.exists()) {
			// overwrite the existing file
			newAppFile.delete(true, null);
		} // end if
		newAppFile.create(new FileInputStream(debuggedAppFile), IFile.NONE,
				null);
		return newAppFile;
	}

	/**
	 * Returns the configuration held by the plugin's configurable interface; getAttribute on it is
	 * how plugin settings are read and written.
	 */
	protected IsaConfiguration getConfig(IsaPlugin plugin) {
		IsaConfigurable configurable = getConfigurable(plugin);
		IsaConfiguration traceConfig = configurable.getConfig();
		return traceConfig;
	}

	/**
	 * Creates a new progress monitor component on each call from the registrar, by contract id and
	 * interface id.
	 */
	private IsaProgressMonitor createProgressMonitor() {
		IsaProgressMonitor progressMonitor = (IsaProgressMonitor) getRegistrar()
				.createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.progressmonitor;1",
						null,
						"{34628596-6e1e-49c5-b28b-9b6e45565633}");
		return progressMonitor;
	}

	/**
	 * Maps each launch core to the component launch configuration with the same name. A core whose
	 * name has no match maps to null. debugSystem must already be set by applyConfig.
	 */
	protected Map<ISystemDebugComponent, IsaLaunchConfig> getLaunchConfigs() {
		Map<ISystemDebugComponent, IsaLaunchConfig> launchConfigs =
			new HashMap<ISystemDebugComponent, IsaLaunchConfig>();
		for (ISystemDebugCore core : getDebugSystem().getLaunchCores()) {
			ILaunchConfiguration launchConfig0 =
				core.getTarget().getLaunch().getLaunchConfiguration();
			String launchConfigName = launchConfig0.getName();
			IsaLaunchConfig launchConfig = getLaunchConfig(launchConfigName);
			launchConfigs.put(core, launchConfig);
		}
		return launchConfigs;
	}

	protected Map<ISystemDebugComponent, Boolean> hasTracepoints(
			Map<ISystemDebugComponent, IsaLaunchConfig> launchConfigs)
			throws CoreException {
		// Every core starts as false, so in upload mode the whole map is false. A launch core
		// becomes true only when its short index and its launch project have active analysis
		// points.
		Map<ISystemDebugComponent, Boolean> hasTracepoints =
			new HashMap<ISystemDebugComponent, Boolean>();
		for (ISystemDebugComponent core : getDebugSystem().getAllCores()) {
			hasTracepoints.put(core, false);
		}

		// not checking for trace points, if in upload mode
		if (m_uploadMode) {
			return hasTracepoints;
		}
		for (ISystemDebugCore core : getDebugSystem().getLaunchCores()) {
			IsaLaunchConfig isaLaunchConfig = launchConfigs.get(core);
			if (isaLaunchConfig != null) {
				if (AnalysispointManagerUtils.hasActiveAnalsyispoints(
						getIndex(core), isaLaunchConfig
								.getGeneralLaunchConfig().getProjectName())) {
					hasTracepoints.put(core, true);
				}
			}
		}
		return hasTracepoints;
	}

	public ISystemDebugComponent getDebugSystem() {
		return debugSystem;
	}

	/**
	 * Narrows the core type's index to short, the same form used for launch spec core lists and
	 * program-trace attribute names.
	 */
	private short getIndex(ISystemDebugCore core) {
		return (short) ((ISystemTypeCore) core.getType()).getIndex();
	}

	/**
	 * Hook called for every plugin just before its settings are applied, including plugins that
	 * upload mode then skips.
	 */
	protected void updateConfig(IsaPlugin plugin) throws CoreException {
		// default implementation does nothing
	}

	private void applyConfig0(IsaPlugin plugin, IsaProgressMonitor progressMonitor) throws CoreException {
		// Applying and then waiting configures plugins one at a time, in vector order. A
		// CWException is attached to the configurable and rethrown as a CoreException that names
		// the plugin.
		IsaConfigurable configurable = getConfigurable(plugin);
		try {
			configurable.applyConfig(progressMonitor);
			configurable.waitOnApplyConfig();
		} catch (CWException ex) {
			MorphoUtils.attachXPCOMException(ex, configurable);
			String msg = Messages.TraceStream_8
				 + plugin.getName()
				 + '\n' + Messages.TraceStream_9;
			throw new CoreException(MorphoUtils.createStatus(
					msg,ex));
		}
	}

	private IsaConfigurable getConfigurable(IsaPlugin plugin) {
		// Obtains the configurable interface of a plugin or producer through its component
		// interface id.
		IsaConfigurable configurable = (IsaConfigurable) plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		return configurable;
	}

	@Override
	synchronized public IStatus startCollecting() {
		LOG.debug("startCollecting enter");
		if (m_dp == null) {
			throw new RuntimeException(Messages.TraceStream_1);
		}
		if (m_state != State.IDLE) {
			throw new RuntimeException(Messages.TraceStream_4);
		}
		m_collected = false;
		m_saved = false;

		// gather core information
		launchSpecs = new HashMap<ILaunchConfiguration, TraceArchive.LaunchSpec>();
		traceSave = new TraceSave(this);
		traceSave.setupFolderLocation();
		try {
			traceSave.setupFileLocation();
		} catch (CoreException e) {
			return e.getStatus();
		}
		if (m_uploadMode) {
			// Configured is cleared first, so the check after applyConfig shows whether this pass
			// reached its end. A cancelled or failed pass returns CANCEL without collecting.
			m_configured = false;
			applyConfig();
			if (!m_configured) {
				return Status.CANCEL_STATUS;
			}
		}
		// collect failures from copying the application files so we don't exit with an error right away
		MultiStatus status = new MultiStatus("com.elnerix.sa.trace.configandcollect", IStatus.OK,
				Messages.TraceStream_MultipleConfigurationFailuresDuringCollectionStartup,
				null);
		if (debugSystem != null) {
			for (ISystemDebugCore core : debugSystem.getLaunchCores()) {
				ILaunchConfiguration launchConfig =
					core.getTarget().getLaunch().getLaunchConfiguration();
				String launchConfigName = launchConfig.getName();
				short index = (short) ((ISystemTypeCore) core.getType())
						.getIndex();
				// Don't assume that each core has its own launch config.
				TraceArchive.LaunchSpec launchSpec = launchSpecs
						.get(launchConfig);
				// Only the first core of a launch configuration copies the application file, using
				// its own index in the copy's name. Later cores that share the configuration just
				// add their index. A failed copy still creates the spec, with a null app file.
				if (launchSpec == null) {
					// assume this is the first core
					IFile appFile = null;
					// copy the application files
					try {
						appFile = getAppFile(traceSave.getTraceFile(),
								launchConfigName, index);
					} catch (FileNotFoundException e) {
						status.add(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect",
								e.getLocalizedMessage(), e));
					} catch (CoreException e) {
						status.add(e.getStatus());
					}
					launchSpec = new TraceArchive.LaunchSpec(appFile, launchConfig);
					launchSpecs.put(launchConfig, launchSpec);
				}
				launchSpec.cores.add(index);
				String procName = getProcessorName(core);
				if (processorName == null) {
					processorName = procName;
				} else if (procName != null && !processorName.equals(procName)) {
					LOG.warn("Not supporting multiple different processors in one"
							+ " trace session."
							+ " Seen procesors "
							+ processorName
							+ " and "
							+ procName);
				} // end if else
			} // end for
		}
		startCollecting0(status);
		if (status.getChildren().length == 1) {
			return status.getChildren()[0];
		} else {
			return status;
		}
	}

	protected void startCollecting0(final MultiStatus status) {
		// Connects a fresh progress monitor component to a listener and starts a system job that
		// runs the producer's collection and processing. The caller then blocks until the listener
		// reports that collection has begun, finished, been cancelled or failed.
		final IsaProgressMonitor progressMonitor = (IsaProgressMonitor) getRegistrar()
				.createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.progressmonitor;1",
						null,
						"{34628596-6e1e-49c5-b28b-9b6e45565633}");
		m_collectionMonitorJob = new CollectionMonitorJob(Messages.TraceStream_2);
		// Reset before the listener is attached, so a true value left from an earlier collection
		// cannot end the wait below early.
		m_startedCollecting = false;
		final ProgressMonitorListener listener = new ProgressMonitorListener() {

							@Override
							public synchronized void onPercentChange(float percentage) {
								m_startedCollecting = true;
								notifyAll();
								m_collectionMonitorJob.setPercentComplete(percentage);
							}

							@Override
							public synchronized void onCanceled() {
								onDoneCommon(progressMonitor);
								collectionCancelled();
								m_collectionMonitorJob.cancel();
								notifyAll();
							}

							@Override
							public void onDone() {
								synchronized (this) {
									onDoneCommon(progressMonitor);
									
									doneCollecting();
									m_collectionMonitorJob.setComplete();
									this.notifyAll();
								}
								if (!m_aboutToTerminate && readyToSave()) {
									saveData();
								}
							}
							
							/**
							 * Convenience functions
							 */
							private boolean readyToSave() {
								// Upload mode always saves. Otherwise the data is saved only with
								// autosave on and nothing yet saved since the collection started.
								if (m_uploadMode || (!m_saved && m_autoSave)) {
									return true;
								} // end if
								return false;
							} // end readyToSave()
							
							// Also sets m_startedCollecting, so a collection that ends or is
							// cancelled before any percentage report still releases the waiting
							// starter.
							private void onDoneCommon(IsaProgressMonitor progressMonitor) {
								m_startedCollecting = true;
								m_collected = true;
							} // end onDoneCommon()

						};
		// Attached before the job is scheduled, so no progress event from the producer is missed.
		progressMonitor.attach(listener);
		m_collectionJob = new Job(Messages.TraceStream_6) {

							@Override
							protected IStatus run(IProgressMonitor monitor) {
								try {
									// start job that monitors cancel events
									m_collectionMonitorJob.schedule();
									// kick off collection
									IsaDataProducer dp = m_dp;
									LOG.debug("before collectData");
									dp.collectData(progressMonitor);
									LOG.debug("after collectData");
									// wait on collection to finish; this blocks
									dp.waitOnCollection();
									LOG.debug("after waitOnCollection");
									processData(progressMonitor);
									LOG.debug("after processData");
									return Status.OK_STATUS;
								} catch (CWException ex) {
									// Collection errors reach the user through a dialog, not
									// through the job result. The starter is released here because
									// no progress event may have arrived.
									IStatus stat =
										MorphoUtils.createStatus(Messages.TraceStream_19, ex);
									// Cancels only while still COLLECTING, since a cancel callback
									// may already have moved the state to IDLE.
									if (m_state == State.COLLECTING) {
										m_collectionMonitorJob.cancel();
										collectionCancelled();
									}									
									synchronized (listener) {
										m_startedCollecting = true;
										listener.notifyAll();
									}
									Activator.showErrorDialog(Messages.TraceStream_18, stat);
									return Status.OK_STATUS;
								} finally {
									progressMonitor.detach(listener);
								}
							}

							@Override
							protected void canceling() {
								if (getState() != Job.NONE) {
									m_dp.cancelCollection();
								}
							}
						};
		Activator.getDefault().addJob(m_collectionJob);
		// COLLECTING is set before scheduling, so a fast done or cancel callback that sets IDLE
		// cannot be overwritten by this transition.
		collectionStarted();
		// make not visible in progress monitor
		m_collectionJob.setSystem(true);
		m_collectionJob.schedule();
		// let's wait until we've started running on another thread
		LOG.debug("startcollecting listener");
		synchronized (listener) {
			// The loop rechecks the flag to allow for spurious wakeups. Interrupts are ignored, so
			// this returns only once the flag is set.
			while (!m_startedCollecting) {
				try {
					listener.wait();
				} catch (InterruptedException e) {
					// ignore
				}
			}
		}
		LOG.debug("startcollecting exit");
	}

	/**
	 * Determines whether the specified debug target is suspended at a software
	 * breakpoint.
	 * @param debugTarget The debug target to check
	 * @return True if the debug target is suspended at a software breakpoint,
	 *         False otherwise
	 */
	protected static boolean isSuspendedAtSoftwareBreakpoint(IDebugTarget debugTarget)
			throws CDIException {
		// Compares the top-frame address of the first CDI thread with the address of each enabled,
		// non-hardware location breakpoint. It returns false when the target is not suspended, has
		// no threads, its first thread is running or it has no frames.
		if (debugTarget != null && debugTarget.isSuspended()) {
			ICDITarget target = debugTarget.getAdapter(ICDITarget.class);
			ICDIThread[] threads = target.getThreads();
			// Only the first thread is checked
			if (threads.length == 0) {
				return false;
			}

			ICDIThread thread = threads[0];

			if (!thread.isSuspended()) {
				return false;
			}

			// Retrieve the instruction pointer
			ICDIStackFrame[] frames = thread.getStackFrames();
			if (frames.length == 0) {
				return false;
			}

			BigInteger ip = frames[0].getLocator().getAddress();

			// Check for software breakpoints

			for (ICDIBreakpoint bp1 : target.getBreakpoints()) {
				ICDIBreakpoint2 bp = (ICDIBreakpoint2) bp1;
				if (bp.isEnabled() && bp.getType() != ICDIBreakpoint.HARDWARE) {
					if (bp instanceof ICDILocationBreakpoint) {
						ICDILocationBreakpoint locBp = (ICDILocationBreakpoint) bp;
						BigInteger bpAddress = locBp.getLocator().getAddress();
						if (bpAddress != null && bpAddress.equals(ip)) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return false;
	}

	protected IStatus waitForCollection() throws InterruptedException {
		// Joins the most recent collection job and returns its result, or OK when no collection
		// was ever started.
		if (m_collectionJob != null) {
			m_collectionJob.join();
			return m_collectionJob.getResult();
		}
		return Status.OK_STATUS;
	}

	/**
	 * Hook that runs on the collection job thread after waitOnCollection returns and before the
	 * job reports OK.
	 */
	protected void processData(IsaProgressMonitor progressMonitor) {
		// default implementation does nothing
	}

	@Override
	public void stopCollecting() {
		// Only requests cancellation. The monitor job notices within its 200 ms poll and calls
		// cancelCollection, and the state then changes through the listener callbacks.
		if (m_dp == null) {
			throw new RuntimeException(Messages.TraceStream_1);
		}
		if (m_state != State.COLLECTING) {
			throw new RuntimeException(Messages.TraceStream_4);
		}
		if (m_collectionMonitorJob == null) {
			throw new RuntimeException(Messages.TraceStream_7);
		}
		// kick off the cancel monitor
		// it will terminate collection when it notices the request
		m_collectionMonitorJob.cancel();
	}

	@Override
	public void saveData() {
		// Allowed in IDLE or UPLOADING. An XPCOM failure while saving is shown in an error dialog
		// instead of being thrown.
		if (m_dp == null) {
			throw new RuntimeException(Messages.TraceStream_1);
		}
		if (m_state != State.IDLE && m_state != State.UPLOADING) {
			throw new RuntimeException(Messages.TraceStream_4);
		}
		try {
			traceSave.save();
		} catch (XPCOMException ex) {
			Activator.showErrorDialog(ex.getMessage(), new Status(IStatus.ERROR,
					"com.elnerix.sa.trace.configandcollect", Messages.TraceStream_12));
		}
	}

	/**
	 * For example, serial number 3 gives TraceData3.dat.
	 */
	public String getRawFileName(int serialNumber) {
		return "TraceData" + serialNumber + ".dat";
	}

	protected void validate(IsaPlugin plugin) throws CoreException {
		IsaConfigurable configurable = getConfigurable(plugin);
		IsaConfigAttributeVector[] invalidOut = new IsaConfigAttributeVector[1];
		// An invalid answer that comes with an empty list is treated as valid. Otherwise the
		// message lists at most ten attribute names, one per indented line, plus a "..." line when
		// more exist: 12 invalid attributes give ten names and then "...".
		if (!configurable.isValidConfig(invalidOut)) {
			IsaConfigAttributeVector invalid = invalidOut[0];
			if (invalid.size() == 0) {
				// valid after all
				return;
			}
			// build a list of invalid properties and include as part of the
			// message
			StringBuilder builder = new StringBuilder();
			long n = Math.min(10, invalid.size());
			for (long i = 0; i < n; i++) {
				addInvalidAttribute(builder, invalid.get(i).getName());
			}
			if (invalid.size() > 10) {
				addInvalidAttribute(builder, "...");
			}
			String msg =
				MessageFormat.format(Messages.TraceStream_InvalidConfig,
						plugin.getName(), builder.toString());
			
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", msg));
		}
	}

	private void addInvalidAttribute(StringBuilder builder, String name) {
		builder.append("\n    ").append(name);
	}

	/**
	 * Unregisters and disposes the current producer before storing the new one. Passing null only
	 * releases the current producer.
	 */
	public void setDataProducer(IsaDataProducer dp) {
		unregisterDataProducer();
		m_dp = dp;
	}
	
	public IsaDataProducer getDataProducer() {
		return m_dp;
	}
	
	private void configurationStarted() {
		// Each transition helper sets m_state before notifying listeners, so every listener sees
		// the new state.
		m_state = State.CONFIGURING;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).configurationStarted(this);
		}
	}

	private void configurationCancelled() {
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).configurationCancelled(this);
		}
	}

	private void configurationFinished() {
		// Clearing the request here, on success, failure or cancel, stops the next resume from
		// reapplying the same profile.
		m_configRequested = false;
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).configurationFinished(this);
		}
	}

	private void collectionStarted() {
		m_state = State.COLLECTING;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).collectionStarted(this);
		}
	}

	private void collectionCancelled() {
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).collectionCancelled(this);
		}
	}

	private void doneCollecting() {
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).collectionFinished(this);
		}
	}
	
	public void savingStarted() {
		// Called by the save path to move the state to SAVING_DATA_FILE and back.
		m_state = State.SAVING_DATA_FILE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).savingStarted(this);
		}
	}
	
	public void savingCancelled() {
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).savingCancelled(this);
		}
	}
	
	public void savingFinished(boolean error) {
		// Saved is set only on success, but the state returns to IDLE either way, so after a
		// failed save saveData can be called again.
		if (!error) {
			m_saved = true;
		}
		m_state = State.IDLE;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).savingFinished(this);
		}
	}

	@Override
	public void terminate() {
		try {
			// A session failure is only logged. Listeners are cleared after streamTerminated, so
			// later transitions notify nobody, and the state stays TERMINATED.
			session.terminate();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		m_state = State.TERMINATED;
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).streamTerminated(this);
		}
		listeners.clear();
		setDataProducer(null);
		
		checkinLicense();
	}

	public void resetDone() {
		// Notifies listeners of a reset without changing the state or any flag.
		for (Object listener : listeners.getListeners()) {
			((ITraceStreamListener) listener).streamReset(this);
		}
	}

	private void unregisterDataProducer() {
		// Unregisters the producer's UUID from the plugin manager service, then disposes it if it
		// offers the disposable interface. The finally block clears the field even when an XPCOM
		// failure is only logged.
		if (m_dp != null) {
			try {
				String guid = m_dp.getUUID();
				IsaComPluginManager manager = (IsaComPluginManager) getRegistrar()
						.getServiceByContractID(
								"@sa.elnerix.com/fsl.components.fsl.components.sa.compluginmanager;1",
								"{af20dff1-2a6d-49b1-bd93-76a581b31e83}");
				manager.unregisterPlugin(guid);
				try {
					IsaDisposable disposable = (IsaDisposable) m_dp
							.queryInterface("{da1f85aa-6546-4b66-af8e-cbcbe8483bc8}");
					disposable.dispose();
				} catch (CWException ignore) {
					// ignore
				}
			} catch (XPCOMException e) {
				CWExceptionLogger.log(e);
			} finally {
				m_dp = null;
			}
		} // end if
	}

	private IcwRegistrar getRegistrar() {
		return Morpho.getInstance().getRegistrar();
	}

	private IsaLaunchConfig getLaunchConfig(String launchConfigName) {
		// Creates a new launch-config vector component and returns the first entry whose name
		// exactly equals the given name. It returns null when the registrar, the vector or a match
		// is missing.
		IcwRegistrar registrar = getRegistrar();
		IsaLaunchConfigVector launchConfigVector = null;
		if (registrar != null) {
			launchConfigVector =
				(IsaLaunchConfigVector) registrar
						.createInstanceByContractID(
								"@elnerix.com/fsl.components.sa.launchconfig.vector;1",
								null,
								"{1ce232c7-e8c2-40bb-9314-b804659ca63c}");
		} // end if
		if (launchConfigVector != null) {
			IsaLaunchConfig launchConfig = null;
			for (int i = 0; i < launchConfigVector.size(); i++) {
				launchConfig = launchConfigVector.get(i);
				if (launchConfig.getName().equals(launchConfigName)) {
					return launchConfig;
				}
			}
		} // end if
		return null;
	}

	/**
	 * Disables program trace for the given core in the trace configuration.
	 */
	protected void disableProgramTraceConfig(IsaConfiguration traceConfig, short coreId) {
		try {
			// Builds the per-core attribute name, for example "Core 1:Program Trace:Enable" for
			// core 1, and sets that boolean to false. A missing attribute raises CWException and
			// leaves the configuration unchanged.
			IsaConfigAttribute attr =
				traceConfig.getAttribute(new StringBuilder("Core ")
				.append(coreId)
						.append(":Program Trace:Enable").toString());
			// set value of 'Enable' to false
			IsaBoolAttribute boolAttr =
				(IsaBoolAttribute) attr
						.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
			boolAttr.setValue(false);
		} catch (CWException e) {
			// if the attribute can't be found, we can't disable
			// this config
			return;
		}
	}

	/**
	 * Copies the CCS server settings of the launch configuration into the
	 * trace configuration.
	 */
	protected void updateCCSServerConfig(IsaConfiguration traceConfig, IsaLaunchConfig launchConfig) {
		// Each of the three attributes is written only when the configuration has it and the
		// launch value is non-empty. Any Throwable, such as a port string Long.parseLong rejects,
		// silently skips the remaining updates, while earlier writes keep their values.
		try {
			IsaConfigAttribute configAttr = null;

			// Hostname
			configAttr = traceConfig.getAttribute(CCS_HOST_ATTR);
			if (configAttr != null) {
				String hostName =
						launchConfig.getCCSLaunchConfig()
								.getCCSServerIPAddressOrHostname();
				if (!hostName.equals("")) {
					setTraceConfigStrAttr(configAttr, hostName);
				}
			}
			// Port
			configAttr = traceConfig.getAttribute(CCS_PORT_ATTR);
			if (configAttr != null) {
				String portStr = launchConfig.getCCSLaunchConfig().getCCSPort();
				if (!portStr.equals("")) {
					long portNum = Long.parseLong(portStr);
					setTraceConfigUInt32Attr(configAttr, portNum);
				}
			}

			// Debug Connection Id
			configAttr = traceConfig.getAttribute(CCS_DEBUG_CONN_ATTR);
			if (configAttr != null) {
				String debugCCInfo =
						launchConfig.getCCSLaunchConfig()
								.getDebugCommandConverterPrefix();
				// The connection id is the converter prefix followed by a target. For the utap:
				// prefix that is the serial number, or 0 when none is set (giving utap:0); for
				// other prefixes it is the TAP address or hostname. The prefix value unsupported
				// leaves the attribute untouched.
				if (!debugCCInfo.equals("unsupported")) {
					if (debugCCInfo.equals("utap:")) {
						if (launchConfig.getCCSLaunchConfig()
								.isUtapSerialNoSpecified()) {
							debugCCInfo =
									new StringBuilder(debugCCInfo).append(
											launchConfig.getCCSLaunchConfig()
													.getUtapSerialNo())
											.toString();
						} else {
							debugCCInfo =
									new StringBuilder(debugCCInfo).append("0")
										.toString();
						}
					} else {
						debugCCInfo =
								new StringBuilder(debugCCInfo)
										.append(launchConfig
												.getCCSLaunchConfig()
												.getTapIPAddressOrHostname())
										.toString();
					}
					setTraceConfigStrAttr(configAttr, debugCCInfo);
				}
			}
		} catch (Throwable e) {
			// ignore
		}
	}

	/**
	 * Copies the probe hostname of the launch configuration into the trace
	 * configuration.
	 */
	protected void updateTraceProbeConfig(IsaConfiguration traceConfig, IsaLaunchConfig launchConfig) {
		// Writes the launch's TAP address or hostname into the probe hostname attribute, skipping
		// an empty value and ignoring any error.
		try {
			IsaConfigAttribute configAttr = null;

			// Hostname
			configAttr = traceConfig.getAttribute(PROBE_HOST_ATTR);
			if (configAttr != null) {
				String hostName =
						launchConfig.getCCSLaunchConfig().getTapIPAddressOrHostname();
				if (!hostName.equals("")) {
					setTraceConfigStrAttr(configAttr, hostName);
				}
			}
		} catch (Throwable e) {
			// ignore
		}
	}

	private void setTraceConfigStrAttr(IsaConfigAttribute configAttr, String strVal) {
		// Writes only when the attribute exposes the string interface; a null queryInterface
		// result is skipped.
		if (configAttr != null) {
			IsaStringAttribute stringAttr = null;
			stringAttr =
				(IsaStringAttribute) configAttr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
			if (stringAttr != null) {
				stringAttr.setValue(strVal);
			}
		}
	}

	private void setTraceConfigUInt32Attr(IsaConfigAttribute configAttr, long uint32Val) {
		// The unsigned 32-bit value travels as a long. It is written only when the attribute
		// exposes the UInt32 interface.
		IsaUInt32Attribute uint32Attr = null;
		if (configAttr != null) {
			uint32Attr =
				(IsaUInt32Attribute) configAttr
						.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
			if (uint32Attr != null) {
				uint32Attr.setValue(uint32Val);
			}
		}
	}

	/**
	 * Shows collection progress as a 100-unit task and turns a user cancel into cancelCollection
	 * on the producer. It polls every 200 ms until cancelled or marked complete, and only ending
	 * cancelled but not complete triggers the producer cancel.
	 */
	private class CollectionMonitorJob extends Job {

		private volatile boolean isComplete = false;
		/**
		 * Whole progress units already reported to the monitor.
		 */
		private int worked;
		volatile IProgressMonitor m_monitor = null;

		public CollectionMonitorJob(String name) {
			super(name);
		}

		public void setPercentComplete(float complete) {
			// Reports only the increase over the units already reported, truncated to whole units.
			// After 10 units, a report of 37.8 adds 27, making worked 37. Reports before run
			// starts or after it ends are dropped because m_monitor is null.
			IProgressMonitor monitor = m_monitor;
			if (monitor == null) {
				// too early
				return;
			}
			int newWorked =  (int) (complete - worked);
			if (newWorked > 0) {
				worked += newWorked;
				monitor.worked(newWorked);
			}
		}

		public void setComplete() {
			isComplete = true;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Published so setPercentComplete, called from the progress listener's thread, can
			// report to this job's monitor.
			m_monitor = monitor;
			monitor.beginTask(getName(), 100);
			try {
				while (!monitor.isCanceled()) {
					if (isComplete) {
						break;
					}
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						// ignore
					}
				}
				// Reaching here without completion means the loop ended through a cancel, so
				// collection on the producer is stopped too.
				if (!isComplete) {
					if (m_dp != null) {
						m_dp.cancelCollection();
					}
				}
			} finally {
				// Cleared first, so percentage reports that arrive after this point are dropped
				// instead of reaching a finished monitor.
				m_monitor = null;
				monitor.done();
			}
			return Status.OK_STATUS;
		}
	}

	@Override
	public IFile getDataProducerArchiveFile() {
		return m_dpArchiveFile;
	}

	public void setDataProducerArchiveFile(IFile file) {
		m_dpArchiveFile = file;
	}

	/**
	 * Null until the first startCollecting, and replaced by each later start.
	 */
	public Map<ILaunchConfiguration, TraceArchive.LaunchSpec> getLaunchSpecs() {
		return launchSpecs;
	}

	public String getProcessorName() {
		return processorName;
	}

	public boolean isAboutToTerminate() {
		return m_aboutToTerminate;
	}

	@Override
	public void setAboutToTerminate(boolean m_aboutToTerminate) {
		this.m_aboutToTerminate = m_aboutToTerminate;
	}
	
	/**
	 * The base stream reports 0.0; subclasses may override it.
	 */
	public double getStartLocation() {
		// By default there is no start location.
		return 0.0;
	}
}
