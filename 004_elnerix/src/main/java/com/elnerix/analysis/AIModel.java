/*
 * Keeps one shared model that links each datasource GUID to an analysis target and records which
 * target is current. It also turns a debug launch into a configured measurement.
 * launchAnalysisTarget builds an engine key from the host and user name, connects the engine first
 * when the registry has no entry for that key, and then calls doLaunch. doLaunch loads the
 * datasource, picks or creates its target, sets the collection options, and runs a blocking job
 * that starts the debugger engine, configures the measurement and refreshes the workspace. Static
 * helpers build tracepoint attribute maps, find existing tracepoints by line or by address, and
 * parse numeric and hex strings.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.actions.OpenLastAluAguActionDelegate2;
import com.elnerix.analysis.actions.OpenLastCriticalCodeActionDelegate2;
import com.elnerix.analysis.actions.OpenLastPerformanceActionDelegate2;
import com.elnerix.analysis.actions.OpenLastTraceActionDelegate2;
import com.elnerix.analysis.analysispoints.AddressTracepoint;
import com.elnerix.analysis.analysispoints.LineTracepoint;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.ILineTracepoint;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.views.datasourceexplorer.DataSourceTreeItem;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.TreeMap;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The constructor registers the single instance for every datasource creation and for every
 * deletion, so the registry calls back into this model as datasources come and go.
 */
public class AIModel implements IDataSourceCreateListener, IDataSourceDeleteListener
{
	/**
	 * Map from datasource GUID to its analysis target. Entries are added by newAnalysisTarget, and
	 * adding the same GUID again replaces the old entry. datasourceDelete does not remove entries;
	 * it only clears currentTarget.
	 */
	private TreeMap<String, AnalysisTarget> guid2AnalysisTargetMappings;
	/**
	 * Set by doLaunch to the target of the datasource being launched, and reset to null when that
	 * datasource is deleted.
	 */
	private AnalysisTarget currentTarget;

	/**
	 * Lazily created singleton, guarded by the synchronized getInstance.
	 */
	private static AIModel ref;

	// Launch config members
	private DataSourceDef 				datasource = null;
	/**
	 * Stored at the start of doLaunch and read later inside the configuration job, which takes the
	 * process name from it.
	 */
	private ILaunchConfiguration		launchConfig = null;
	public IWorkbenchPage				wbPage = null;

	/**
	 * Private so that the only instance comes from getInstance. Each construction adds listeners
	 * to the registry, so creating a second instance would register a second set of callbacks.
	 */
	private AIModel() {
		// Registers for datasource create and delete notifications
		guid2AnalysisTargetMappings = new TreeMap<String, AnalysisTarget>();
		DataSourceRegistry.getInstance().addDataSourceCreateListener(this);
		DataSourceRegistry.getInstance().addDataSourceDeleteListenerForAll(this);
	}

	/**
	 * Synchronized so that two threads calling this together cannot both see null and build two
	 * instances, each registering its own listeners.
	 */
	public synchronized static AIModel getInstance() {
		if (ref == null) {
			ref = new AIModel();
		}
		return ref;
	}

	/**
	 * Runs either on the caller's thread or, after an engine connect, on the thread that reports
	 * the connect job's completion. It blocks until the configuration job ends. Any exception
	 * escaping the steps is printed, and the launch stops at that point.
	 */
	private void doLaunch(final String dsFullPath,
							final String processorName,
							final boolean overwrite,
							final String dfPath,
							final boolean applyTgtConfig,
							final boolean tgtConfigFirstRunOnly,
							final boolean startMeasurement,
							final boolean startMeasFirstRunOnly,
							final IBinaryParser.IBinaryObject exeFile,
							final ICProject project,
							final ILaunchConfiguration config,
							final IProgressMonitor monitor) {

		try {

			// Saved to the field because the anonymous job below reads launchConfig, not the
			// parameter, when it names the process.
			launchConfig = config;

			// Check if datasource with this full path is already registered.
			DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();
			// The datasource path is workspace-relative and resolved as a file handle, so it has
			// to name a file inside the workspace.
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			Path path = new Path(dsFullPath);
			IFile dsFile = workspaceRoot.getFile(path);
			// Loading only when the path is unknown means a relaunch reuses the datasource already
			// registered for that file.
			if (!dsRegInstance.containsByFilePath(dsFullPath)) {
				dsRegInstance.loadDataSource(dsFile);
			}
			// Lookup can still yield null, for example if loading failed. In that case none of the
			// target, configuration or job steps below run.
			datasource = dsRegInstance.getDataSourceFromFullPath(dsFullPath);

			if (datasource != null) {
				// Map an analysis target to a guid / datasource
				AnalysisTarget target = getTarget(datasource.getGUID());
				// An existing target is kept, and only its binary and project are replaced when
				// they differ from this launch's values. Its other state carries over to the new
				// run.
				if (target != null) {
					if (target.getBinaryFile() == null
							|| !target.getBinaryFile().equals(exeFile)) {
						target.setExecFile(exeFile);
					}
					if (target.getProject() == null
							|| !target.getProject().equals(project)) {
						target.setProject(project);
					}
					setCurrentTarget(target);
				} else {
					// No target exists yet for this GUID, so a new one is created, stored in the
					// GUID map, and made current.
					setCurrentTarget(newAnalysisTarget(datasource, exeFile, project));
				}

				// Configure the data source
				Collection_ConfigDef collectionConfig = datasource.getBaseCollectionConfig();
				// All four setters share one try block. A DataException from any of them skips the
				// setters after it, so a failure in setTgtConfigureOnRun leaves the update method
				// and policy unchanged.
				try {
					// Enables target config on first run
					collectionConfig.setTgtConfigureOnRun(applyTgtConfig, tgtConfigFirstRunOnly);

					// Enables recording on first run
					collectionConfig.setStartMeasurementOnRun(startMeasurement, startMeasFirstRunOnly);

					collectionConfig.setUpdateMethod(UpdateMethod.MANUAL_METHOD);

					if (overwrite) {
						collectionConfig.setUpdatePolicy(UpdatePolicy.NEW_MODE);
					} else {
						collectionConfig.setUpdatePolicy(UpdatePolicy.NEW_MODE);
					}
				} catch (DataException e) {
					// Ignored
				}

				// Configure and start measurement
				ConfigType targetType = checkProcessor(processorName);
				// Only a recognised processor type is handed to DebugEventManager, together with
				// the datasource GUID and the launch configuration name.
				if (targetType != ConfigType.TYPE_INVALID) {
					DebugEventManager.addLaunchedDataSource(targetType, datasource.getGUID(), config.getName());
				}
				PlatformUI.getWorkbench();
				// Rebuilds the datasource tree so the loaded datasource and its target show up.
				DataSourceTreeItem.buildTree(false);

				// Launch a job again to do the configure tasks
				Job job = new Job("Configuring Measurement")
				{
					// Steps run in a fixed order: start the engine manager, wait for the engine
					// IOR, configure the measurement, register the launch in the recent lists,
					// then refresh the workspace. A failure in the first step returns ERROR before
					// any measurement work is done.
					protected IStatus run(IProgressMonitor monitor)
					{
						try {
							// Any exception here ends the job with an ERROR status that carries
							// the cause. The measurement is then left unconfigured.
							CWCorbaMgr.init(monitor);
						} catch (CoreException e) {
							return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0,
									"Failed to launch CW debugger engine due to CoreException.", e);
						} catch (Exception e) {
							return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0,
									"Failed to launch CW debugger engine due to unknown exception.", e);
						}


						// Wait for engine registry to get filled with valid engine IOR
						int i = 0;
						try {
							// Polls for a non-empty engine IOR with up to 100 sleeps of 10 ms,
							// about one second in total. When the IOR is still empty after that,
							// or the thread is interrupted, the job goes on anyway.
							while (EngineServerRegistry.getInstance().getEngRegIor().compareTo("") == 0) {
								// Give up after 100 attempts
								if (i < 100) {
									// Delay
									Thread.sleep(10);
									i++;
								}
								else {
									break;
								}
							}
						} catch (InterruptedException e) {
							// Keep going
						}

						try {

							System.out.println("configuring target");
							String processName = launchConfig.getName();
							System.out.println("process name: " + processName);
							System.out.println("final process name: " + processName);

							// The launch configuration's name is passed as the process name to
							// configure on the target.
							datasource.configureMeasurement(processName);

							checkProcessor(processorName);

							// Refresh workspace
							if (project != null) {
								// Refreshes the launched project so files written while
								// configuring become visible in the workspace.
								project.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
							}

							// Built from the project's full workspace path plus the analysis
							// folder, or from just a leading slash when there is no project. For a
							// project at /demo and a one-segment folder name, removeLastSegments
							// below yields /demo.
							String dfFilePath = (project != null ? project.getProject().getFullPath().toString() : "") + '/' + DataSourceRegistry.ANALYSIS_FOLDER;
							System.out.println("datafile: " + dfFilePath);

							IPath dfPath = new Path(dfFilePath);
							// Remove last segment
							dfPath = dfPath.removeLastSegments(1);
							String dfPathStr = dfPath.toString();

							try {
								String displayName = (project != null ? project.getProject().getName() + " - " : "")
												+ datasource.getName();

								// Drops the last 11 characters of names longer than 11. A
								// 15-character name becomes 4 characters, and names of 11
								// characters or fewer are kept whole.
								if (displayName.length() > 11) {
									displayName = displayName.substring(0, displayName.length() - 11);
								}
								// The launch heads the Recent pulldowns' lists
								String datafileType = checkProcessor(processorName).toString();
								// The same name, data file and type go to each of the four
								// recent-launch lists. An exception in any of them is printed and
								// stops the remaining registrations, but the job continues.
								OpenLastTraceActionDelegate2.newLaunch(displayName, datasource.getDataFile(), datafileType);
								OpenLastPerformanceActionDelegate2.newLaunch(displayName, datasource.getDataFile(), datafileType);
								OpenLastCriticalCodeActionDelegate2.newLaunch(displayName, datasource.getDataFile(), datafileType);
								OpenLastAluAguActionDelegate2.newLaunch(displayName, datasource.getDataFile(), datafileType);
							} catch (Exception exception) {
								exception.printStackTrace();
							}

							// Refresh workspace entry
							System.out.println("datafile path: " + dfPathStr);
							// The existence check only runs when there is a project. The path is
							// then mapped back to a workspace container, and that container's
							// project is refreshed.
							boolean dfPathExists = project != null && (new File(dfPathStr)).exists();
							IContainer dfContainer = null;
							if (dfPathExists) {
								IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
								dfContainer = workspaceRoot.getContainerForLocation(dfPath);
								System.out.println("path exists");
								if (dfContainer != null) {
									dfContainer.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
								}
							}
						} catch (DataException e) {
							// A DataException, usually from configureMeasurement, is logged and
							// ends the job with an ERROR status whose plugin id differs from the
							// engine-start errors.
							PluginLog.printStackTrace(e);
							return new Status(IStatus.ERROR, "StartMeasurement", IStatus.ERROR,
										"Failed to start measurement due to DataException.", e);
						} catch (Exception e) {
							// Any other failure is reported with the text about the engine
							// process. The cause is still attached to the status for the log.
							PluginLog.printStackTrace(e);
							return new Status(IStatus.ERROR, "StartMeasurement", IStatus.ERROR,
										"Failed to start measurement due to missing DE.exe process. Please restart CW for proper using of Software Analysis", e);
						}
						return Status.OK_STATUS;
					}
				};
				job.setSystem(true); // Job does not appear in the progress view
				// Scheduling and then joining makes doLaunch wait for the whole configuration job
				// before it refreshes the workspace.
				job.schedule();

				try {
					// If the wait is interrupted the error is logged and doLaunch continues.
					// getResult below may then be read before the job has finished.
					job.join();
				} catch (Exception e) {
					PluginLog.printStackTrace(e);
				}

				if (job.getResult().getCode() == IStatus.ERROR) {
				}

				// Refresh workspace
				try { refreshWorkspace(); } catch (CoreException e) { PluginLog.printStackTrace(e); }
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Launches analysis target/s
	 */
	public void launchAnalysisTarget(final String dsFullPath,
										final String processorName,
										final boolean overwrite,
										final String dfPath,
										final boolean applyTgtConfig,
										final boolean tgtConfigFirstRunOnly,
										final boolean startMeasurement,
										final boolean startMeasFirstRunOnly,
										final boolean backupEld,
										final boolean excludeInternalLibs,
										final boolean separateInterrupts,
										final boolean autoPerformance,
										final IBinaryParser.IBinaryObject exeFile,
										final ICProject project,
										final ILaunchConfiguration config,
										final IProgressMonitor monitor) {

		try {
			final String dsFullPathFinal = dsFullPath;

			// Only launch when a datasource path is given
			if (dsFullPath != null && dsFullPath.length() > 0) {

				// Get the host and user name
				String serverHostname = "localhost";
				try {
					// Uses the lower-cased canonical host name and falls back to "localhost" only
					// when the local host cannot be resolved.
					InetAddress localHostAddr = InetAddress.getLocalHost();
					serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
				} catch (UnknownHostException e) {
					// Keep "localhost"
				}

				String startingUser = System.getProperty("user.name").toLowerCase();
				// Registry key of host and user, both lower-cased. For example, host "host1" and
				// user "Dev" give "host1::dev".
				String engineKey = serverHostname + "::" + startingUser;

				// Check to see if the entry exists in the engine registry, launch engine if not
				if (!EngineServerRegistry.getInstance().contains(engineKey)) {
					// doLaunch runs only when the connect job finishes OK. On any other result the
					// launch is dropped without a message.
					IJobChangeListener jobListener = new JobChangeAdapter() {

						public void done(IJobChangeEvent event) {
							if (event.getResult().isOK()) { // Engine connected successfully.
								doLaunch(dsFullPathFinal, processorName, overwrite, dfPath,
										applyTgtConfig, tgtConfigFirstRunOnly, startMeasurement, startMeasFirstRunOnly,
										exeFile, project, config, monitor);
							}
						}
					};

					// The connection happens asynchronously, so this method returns before
					// doLaunch runs. The listener then runs doLaunch once the connect job
					// completes.
					EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);
				} else {

					// Install on existing entry in engine registry
					doLaunch(dsFullPathFinal, processorName, overwrite, dfPath,
							applyTgtConfig, tgtConfigFirstRunOnly, startMeasurement, startMeasFirstRunOnly,
							exeFile, project, config, monitor);
				}
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Returns the processor name associated with a launch configuration
	 *
	 * @param config the launch configuration
	 *
	 * @return String the name of the processor
	 */
	public String getProcessorName(ILaunchConfiguration config ) {

		// Parse the launch configuration data, and get the processor type
		String newProcessorName = null;
		try {
			// Any exception is printed and null returned. checkProcessor maps that null to
			// TYPE_INVALID.
			newProcessorName = DebuggerCommonData.getProcessorName(config);
		} catch (Exception ex){ ex.printStackTrace(); }
		return newProcessorName;
	}

	/**
	 *	Maps a processor name to its target configuration type
	 */
	public ConfigType checkProcessor(String processorName)
	{
		if (processorName == null) {
			return ConfigType.TYPE_INVALID;
		}
		// Search only for substring P40, not for entire "NGI_...._P40_GPV".
		if (processorName.indexOf("P40") >= 0) {
			// A substring test, so a name such as "NGI_X_P40_GPV" is mapped to TYPE_PA before any
			// exact lookup.
			return ConfigType.TYPE_PA;
		}
		// All other names must match a platformMap key exactly, case included. A miss gives
		// TYPE_INVALID.
		ConfigType type = ConfigType.platformMap.get(processorName);
		if(type != null){
			return type;
		}else{
			return ConfigType.TYPE_INVALID;
		}
	}

	public boolean isDbgVer3(String processorName)
	{
		// Exact membership test. Null or differently spelled names return false.
		return ConfigType.dbgV3Set.contains(processorName);
	}

	public boolean hasDbgFx(String processorName)
	{
		return ConfigType.dbgFxSet.contains(processorName);
	}

	/** Fetch target config.
	 * @return config type
	 */
	public ConfigType checkConfig(ILaunchConfiguration config)
	{
		// A configuration must pass three checks in order: a supported processor, no simulator
		// selected, and a launch type whose identifier contains "download". Failing any one gives
		// TYPE_INVALID.
		ConfigType res = ConfigType.TYPE_INVALID;

		String simSelected=null;
		String launchConfigType=null;
		String processorName = getProcessorName(config);
		res = checkProcessor(processorName);
		if(res == ConfigType.TYPE_INVALID){
			// return if Processor Version not Supported
			return res;
		}

		try {
			// Simulator launches are not supported
			simSelected = config.getAttribute(BaseInitializationData.Simulator,"");
			// Any non-empty simulator attribute rejects the configuration. The empty default means
			// the attribute is absent.
			if(!simSelected.equals("")){
				// return if is simulator
				return ConfigType.TYPE_INVALID;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return ConfigType.TYPE_INVALID;
		}


		try {
			launchConfigType=config.getType().getIdentifier();
			// Case-sensitive substring test on the launch type id. A matching id returns the
			// processor type found above.
			if(launchConfigType.contains("download")){
				return res;
			}else{
				return ConfigType.TYPE_INVALID;
			}
		} catch (CoreException e1) {
			PluginLog.outputError("Unhandled exception creating new datasource");
			PluginLog.printStackTrace(e1);
			return ConfigType.TYPE_INVALID;
		}
	}

	public boolean isValidCFv1Config(ILaunchConfiguration config)
	{
		// True only when every check in checkConfig passes and the processor maps to TYPE_CFv1.
		return checkConfig(config) == ConfigType.TYPE_CFv1;
	}

	public boolean isValidHCS08Config(ILaunchConfiguration config)
	{
		return checkConfig(config) == ConfigType.TYPE_HCS08;
	}

	/**
	 * Returns the leading run of valid digits, keeping any 0x prefix, or null when there is no
	 * digit. For example, "0x1Fzz" gives "0x1F", "12ab" gives "12", "0x" and "0xg" give null, and
	 * "abc" and "" give null. Only the 0x form switches to base 16, so "1Fzz" gives "1".
	 */
	public String validateNumber(String string)
	{
		if (string == null) {
			return null;
		}

		// Set base radix
		int radix = 10; // Base 10
		int crtPos = 0;
		int len = string.length();

		// Set base 16 when 0x or 0X prefix is used
		if (string.startsWith("0x") || string.startsWith("0X")) {
			radix = 16; // Base 16
			crtPos = 2; // Skip "0x" symbols;
		}

		// Minimum length: prefix plus one digit
		int minLen = crtPos + 1;
		if (len < minLen) {
			// The number does not contain any digit
			return null;
		}

		// parse until first symbol that is not in the radix base
		for (; crtPos < len; crtPos++) {
			if (Character.digit(string.charAt(crtPos), radix) == -1) {
				break; // End of number reached.
			}
		}

		// false input is without digits, or only radix prefix without digit
		if (crtPos < minLen) {
			return null;
		}

		// set new trimmed number
		String result = string.substring(0, crtPos);

		return result;
	}

	/**
	 * Puts the new target in the GUID map, replacing any target already stored for that GUID.
	 */
	public AnalysisTarget newAnalysisTarget(DataSourceDef datasource, IBinaryParser.IBinaryObject exeFile, ICProject project) {

		AnalysisTarget target = new AnalysisTarget(datasource, project, exeFile);
		String guid = datasource.getGUID();
		guid2AnalysisTargetMappings.put(guid, target);

		return target;
	}

	// Called in response to a new datasource being created
	public void datasourceCreate(DataSourceEvent e) {
		// Listens for deletion of just this GUID and creates a target with no binary or project.
		// doLaunch fills those in later.
		DataSourceRegistry.getInstance().addDataSourceDeleteListener(e.getDataSource().getGUID(), this);
		newAnalysisTarget(e.getDataSource(), null, null);
	}

	public void datasourceDelete(DataSourceDeleteEvent e) {

		// Unsubscribes from this GUID's deletions. The current target is cleared only when it
		// belongs to the deleted datasource.
		DataSourceRegistry.getInstance().removeDataSourceDeleteListener(e.getDataSourceGUID(), this);
		if (currentTarget != null && currentTarget.getDSGuid().equals(e.getDataSourceGUID())) {
			currentTarget = null;
		}
	}

	/**
	 * Returns null for an unknown GUID, including a GUID whose datasource was deleted only if it
	 * was never mapped.
	 */
	public AnalysisTarget getTarget(String dsGUID) {

		if (guid2AnalysisTargetMappings.containsKey(dsGUID)) {
			return guid2AnalysisTargetMappings.get(dsGUID);
		}
		return null;
	}

	public AnalysisTarget getCurrentTarget() {
		return currentTarget;
	}

	public void setCurrentTarget(AnalysisTarget target) {
		currentTarget = target;
	}

	public static String getPluginIdentifier()
	{
		// Model id stored in every tracepoint created here. The lookup methods below use it to
		// query the analysis point manager.
		return "com.elnerix.analysis.AnalysisModelPresentation";
	}

	public static ILineTracepoint createLineTracepoint(String sourceHandle,
															String fullPath,
															IResource resource,
															int lineNumber,
															boolean enabled,
															String traceAction,
															boolean register)
															throws CoreException  {
		// Stores line, enabled flag, model id, source handle, trace action and external path as
		// attributes. The register flag is passed to the LineTracepoint constructor unchanged.
		HashMap attributes = new HashMap(10);
		attributes.put("lineNumber", new Integer(lineNumber));
		attributes.put("com.elnerix.analysis.enabled", Boolean.valueOf(enabled));
		attributes.put("com.elnerix.analysis.id", getPluginIdentifier());
		attributes.put("com.elnerix.analysis.sourceHandle", sourceHandle);
		attributes.put("com.elnerix.analysis.traceAction", traceAction);
		attributes.put("problem.externalLocation", fullPath);
		return new LineTracepoint(resource, attributes, register);
	}

	public static IAddressTracepoint createAddressTracepoint(String sourceHandle,
																String fullPath,
																IResource resource,
																IAddress address,
																boolean enabled,
																String traceAction,
																String module,
																boolean register,
																TracepointMemoryAttributesRec cfv1MemoryAttributes)
																throws CoreException {
		// Passes -1 for both the disassembly and source line numbers to mark an address-only
		// tracepoint.
		return createAddressTracepoint(sourceHandle, fullPath, resource, -1, -1,
										address, enabled, traceAction, module, register, cfv1MemoryAttributes);
	}

	public static IAddressTracepoint createAddressTracepoint(String sourceHandle,
																String fullPath,
																IResource resource,
																int disLineNumber,
																int lineNumber,
																IAddress address,
																boolean enabled,
																String traceAction,
																String module,
																boolean register,
																TracepointMemoryAttributesRec cfv1MemoryAttributes)
																throws CoreException {
		HashMap attributes = new HashMap(10);
		// Character positions are set to -1, so no character range is recorded for these markers.
		attributes.put("charStart", new Integer(-1));
		attributes.put("charEnd", new Integer(-1));
		attributes.put("com.elnerix.analysis.disLineNumber", new Integer(disLineNumber));
		attributes.put("lineNumber", new Integer(lineNumber));
		// Stores the address in IAddress's hex-address format. The Address overload stores
		// toHexString instead, which is why lineTracepointExists(IAddress) checks both forms.
		attributes.put("com.elnerix.analysis.address", address.toHexAddressString());
		attributes.put("com.elnerix.analysis.enabled", Boolean.valueOf(enabled));
		attributes.put("com.elnerix.analysis.id", getPluginIdentifier());
		attributes.put("com.elnerix.analysis.sourceHandle", sourceHandle);
		attributes.put("problem.externalLocation", fullPath);
		attributes.put("com.elnerix.analysis.traceAction", traceAction);
		attributes.put("com.elnerix.analysis.module", module);
		return new AddressTracepoint(resource, attributes, register, cfv1MemoryAttributes);
	}

	public static IAddressTracepoint createAddressTracepoint(String sourceHandle,
																String fullPath,
																IResource resource,
																int disLineNumber,
																int lineNumber,
																Address address,
																boolean enabled,
																String traceAction,
																String module,
																boolean register,
																TracepointMemoryAttributesRec cfv1MemoryAttributes)
																throws CoreException {
		HashMap attributes = new HashMap(10);
		attributes.put("charStart", new Integer(-1));
		attributes.put("charEnd", new Integer(-1));
		attributes.put("com.elnerix.analysis.disLineNumber", new Integer(disLineNumber));
		attributes.put("lineNumber", new Integer(lineNumber));
		// Stores the address from Address.toHexString, the form matched case-insensitively by
		// lineTracepointExists(Address).
		attributes.put("com.elnerix.analysis.address", address.toHexString());
		attributes.put("com.elnerix.analysis.enabled", Boolean.valueOf(enabled));
		attributes.put("com.elnerix.analysis.id", getPluginIdentifier());
		attributes.put("com.elnerix.analysis.sourceHandle", sourceHandle);
		attributes.put("problem.externalLocation", fullPath);
		attributes.put("com.elnerix.analysis.traceAction", traceAction);
		attributes.put("com.elnerix.analysis.module", module);
		return new AddressTracepoint(resource, attributes, register, cfv1MemoryAttributes);
	}

	public static ILineTracepoint lineTracepointExists(String sourceHandle, IResource resource, int lineNumber)
			throws CoreException {
		String modelId = getPluginIdentifier();
		IAnalysispointManager manager = AnalysisPlugin.getInstance().getAnalysispointManager();
		// Linear scan over every analysis point of this model. The first line tracepoint with an
		// equivalent source handle, the same resource and the same line is returned, or null.
		IAnalysispoint analysispoints[] = manager.getAnalysispoints(modelId);
		for(int i=0; i<analysispoints.length ; ++i)
		{
			if (analysispoints[i] instanceof ILineTracepoint)
			{
				ILineTracepoint analysispoint = (ILineTracepoint) analysispoints[i];
				if (sameSourceHandle(sourceHandle, analysispoint.getSourceHandle()) &&
						analysispoint.getMarker().getResource().equals(resource) &&
						analysispoint.getLineNumber() == lineNumber) {
					return analysispoint;
				}
			}
		}
		return null;
	}

	public static ILineTracepoint lineTracepointExists(IAddress address) throws CoreException {
		// Assert throws on a null address. The address is compared as both the long IAddress hex
		// form and the short Address form, case-sensitively, and the first tracepoint matching
		// either form wins.
		Assert.isTrue(address != null);
		String modelId = getPluginIdentifier();
		IAnalysispoint[] aps = AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints(modelId);
		String hexAddr_long = address.toHexAddressString();
		Address a = new Address(address.getValue());
		String hexAddr_short =a.toHexString();
		for(int i=0; i<aps.length ; ++i)
		{
			if(aps[i] instanceof ILineTracepoint)
			{
				 ILineTracepoint b = (ILineTracepoint) aps[i];
				 String bHexAddr = b.getAddress();
				 if(bHexAddr != null && hexAddr_long.equals(bHexAddr))
				 {
					 return b;
				 }
				 else if(bHexAddr != null && hexAddr_short.equals(bHexAddr))
				 {
					 return b;
				 }
			}
		}
		return null;
	}

	public static ILineTracepoint lineTracepointExists(Address address) throws CoreException {
		Assert.isTrue(address != null);
		String modelId = getPluginIdentifier();
		// Single-form lookup that compares the stored address ignoring case, so "0xAB" matches
		// "0xab". Tracepoints without an address are skipped.
		IAnalysispoint[] aps = AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints(modelId);
		String hexAddr = address.toHexString();
		for(int i=0; i<aps.length ; ++i)
		{
			if(aps[i] instanceof ILineTracepoint)
			{
				 ILineTracepoint b = (ILineTracepoint) aps[i];
				 String bHexAddr = b.getAddress();
				 if(bHexAddr != null && hexAddr.equalsIgnoreCase(bHexAddr))
				 {
					 return b;
				 }
			}
		}
		return null;
	}

	private static boolean sameSourceHandle(String handle1, String handle2)
	{
		// A null handle on either side never matches. Handles that are not valid paths fall back
		// to exact string equality, and valid ones are compared as IPath values.
		if (handle1 == null || handle2 == null)
			return false;
		IPath path1 = new Path(handle1);
		IPath path2 = new Path(handle2);
		if (!path1.isValidPath(handle1) || !path2.isValidPath(handle2))
			return handle1.equals(handle2);
		return path1.equals(path2);
	}

	public String getListen2DataSourceGUID() {
		return null;
	}

	public void setListen2DataSourceGUID(String dsGuid) {
	}

	public void refreshWorkspace() throws CoreException {
		// Refreshes each project fully and synchronously with no progress monitor. Because it
		// throws CoreException, a failure on one project leaves the later ones unrefreshed.
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = workspaceRoot.getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		}
	}

	public synchronized static IProject getProject(ILaunchConfiguration config) {
		String project_name = "";
		IProject proj = null;
		try {
			// Reads the CDT project attribute, with "" when it is absent. Any exception while
			// reading or resolving it is logged, and null is returned.
			project_name = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
			proj = ResourcesPlugin.getWorkspace().getRoot().getProject(
					project_name);
		} catch (Exception e) {
			AnalysisPlugin.logErrorMessage(e.getMessage());
		}
		return proj;
	}

	/**
	 * The input must have at least two characters, because the prefix test reads index 1. Odd
	 * lengths get a leading zero, and bytes come out most significant first. For example, "0xABC"
	 * becomes "0ABC" and then the bytes 0x0A and 0xBC.
	 */
	public static byte[] hexToByte(String hexValue) {
		byte[] address;
		int j;
		if ((hexValue.charAt(1) == 'x') || (hexValue.charAt(1) == 'X')) {
			hexValue = hexValue.substring(2);
		}

		if (hexValue.length() % 2 == 1) {
			hexValue = "0" + hexValue;
		}

		address = new byte[hexValue.length() / 2];
		for (j = 0; ((j * 2) < hexValue.length()); j++) {
			// Each byte is the high nibble times 16 plus the low nibble. Values above 127 wrap to
			// negative in the byte cast, so 0xBC is stored as -68.
			address[j] = (byte) ((Character.digit(hexValue.charAt(j * 2), 16) * 16) + Character.digit(hexValue
					.charAt(j * 2 + 1), 16));
		}

		return address;
	}

}
