/*
 * Attaches a debug session to a process that is already running, or to a bareboard target.
 * `launch` accepts only debug mode and sets up progress. It then creates the CDI session and the
 * target while holding the shared session start/stop mutex. `createTarget` picks the process
 * through `getProcess`, attaches to it, wraps the result in a platform debug target and hands it
 * to `doLaunch`. `cwDoLaunch` asks the debugger engine to target either the bareboard or the
 * chosen process ID. If target creation fails, `terminateSession` tears down the session and
 * removes the launch.
 */
package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.os.AttachInfo;
import com.elnerix.cdt.debug.cw.core.os.OSProcess;

import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.ProgressMonitor;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;

/**
 * Launch delegate specific to attaching to running processes.
 */
public abstract class BaseAttachLaunchDelegate extends BaseLaunchDelegate {

	/**
	 * Passed to `CDIDebugModel.newDebugTarget` and decides whether the platform debug target lets
	 * the user disconnect.
	 */
	private boolean allowDisconnect;

	public BaseAttachLaunchDelegate(boolean allowDisconnect) {
		this.allowDisconnect = allowDisconnect;
	}

	/*
	 * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate#launch(org.
	 * eclipse.debug.core.ILaunchConfiguration, java.lang.String,
	 * org.eclipse.debug.core.ILaunch,
	 * org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
		// Run or profile mode fails here, before any debugger or session is created.
		if (!mode.equals(ILaunchManager.DEBUG_MODE))
			throw Debugger.newSessionCreationException(CWMessages.ErrLaunchNotRunnable);
		checkCanLaunch(launch);

		try {
			// reserve a larger share of work when the debugger engine still has to be started
			int startSlice = CWCorbaMgr.initialized() ? 1 : 10;
			// The total is 91 work units when the engine is already initialized and 100 otherwise;
			// session creation gets 1 unit and target creation gets 90.
			SubMonitor progress = SubMonitor.convert(monitor, 90 + startSlice);
			progress.setTaskName(CWMessages.LaunchProgress_LaunchingTaskName);

			ICDebugConfiguration debugConfig = getDebugConfig(config);
			setDefaultSourceLocator(launch, config);
			// Creating the session and attaching both happen under one mutex, so another session
			// cannot start or stop in between.
			synchronized (Session.sessionStartStopMutex()) {
				ICDIDebugger2 debugger = (ICDIDebugger2) debugConfig.createDebugger();
				ICDISession dsession = createDebugSession(config, launch, debugger, progress.newChild(1));
				createTarget(config, launch, progress.newChild(90), dsession, debugConfig);
			}
		} finally {
			// Runs even when creating the session or target throws.
			if (monitor != null)
				monitor.done();
		}
	}

	private void createTarget(ILaunchConfiguration config, ILaunch launch, IProgressMonitor monitor, ICDISession dsession,
			ICDebugConfiguration debugConfig) throws CoreException {
		ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
		Target target = null;
		try {
			SubMonitor progress = SubMonitor.convert(monitor, 2);
			progress.setTaskName(CWMessages.LaunchProgress_TargettingTaskName);
			ICProject project = CDebugUtils.verifyCProject(config);
			IPath exePath = null;
			IBinaryParser.IBinaryObject exeFile = null;
			// Connect configurations skip the program path and binary check, so `exeFile` stays
			// null and the attach goes ahead without a binary.
			if (!config.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect")) {
				exePath = CDebugUtils.verifyProgramPath(config);
				if (exePath != null)
					exeFile = verifyBinary(project, exePath);
			}

			Session cwSession = (Session) dsession;
			OSProcess osprocess = getProcess(cwSession, wc);
			// A null process means the user cancelled the chooser. The session is torn down with
			// `target` still null, and the method returns without throwing.
			if (osprocess == null) {
				terminateSession(launch, target, dsession);
			} else {
				target = cwSession.attachToProcess(osprocess, launch, config, exeFile, progress.newChild(1), project);
				IProcess debuggeeProcess = null;
				// A platform `IProcess` is created only when the target exposes a Java `Process`;
				// otherwise `debuggeeProcess` stays null.
				Process process = target.getProcess();
				if (process != null)
					debuggeeProcess = DebugPlugin.newProcess(launch, process, renderProcessLabel(target),
							getDefaultProcessMap());
				final boolean allowTerminate = true;
				final boolean resumeTarget = false;
				IDebugTarget coreTarget = CDIDebugModel.newDebugTarget(launch, project.getProject(), target,
						renderTargetLabel(target), debuggeeProcess, exeFile, allowTerminate, allowDisconnect, resumeTarget);
				// `doLaunch` runs before the platform target is stored on `target` and before the
				// state is marked resumed.
				doLaunch(config, progress.newChild(1), target, true);
				target.setPlatformModelTarget(coreTarget);
				target.setStateResumed();
			}
		} catch (CoreException exc) {
			// `target` is still null if the failure comes before `attachToProcess` returns;
			// `terminateSession` skips the target steps in that case.
			terminateSession(launch, target, dsession);
			throw exc;
		} catch (CWException ce) {
			terminateSession(launch, target, dsession);
			// A `CWException` is turned into a `DebugException` whose message names the launch
			// configuration.
			DebugExceptionHelper.throwDebugException(ce, MessageFormat.format(CWMessages.AttachLaunchDelegate_ErrLaunching, config.getName()));
		}
	}

	/**
	 * The order is: mark the target failed and stopped, terminate the session, then remove the
	 * launch. A `CDIException` from terminate is only logged, and in that case the launch is not
	 * removed.
	 */
	private void terminateSession(ILaunch launch, Target target, ICDISession session) {
		if (target != null) {
			target.processFailed();
			target.debuggingStopped(true);
		}
		try {
			session.terminate();
			if (launch != null) {
				ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
				manager.removeLaunch(launch);
			}
		} catch (CDIException e) {
			CWExceptionLogger.log(e);
		}
	}

	private ICDISession createDebugSession(ILaunchConfiguration config, ILaunch launch, ICDIDebugger2 debugger, IProgressMonitor monitor)
			throws CoreException {
		File exe = null;
		if (!config.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect")) {
			IPath path = CDebugUtils.verifyProgramPath(config);
			if (path != null) {
				exe = path.toFile();
			}
		}
		return debugger.createSession(launch, exe, monitor);
	}

	/**
	 * With one protocol process, that process is used. With several, a status handler is prompted
	 * (code 10003) with the list and the program path, and any result that is not an `OSProcess`
	 * gives null. An empty list, no registered handler or a `CoreException` all fall through to a
	 * placeholder bareboard process.
	 */
	private OSProcess getProcess(Session cwSession, ILaunchConfigurationWorkingCopy copy) throws CWException {
		try {
			OSProcess[] processList = null;
			processList = cwSession.getProtocolProcesses();
			if (processList.length > 0) {
				if (processList.length == 1)
					return processList[0];

				IStatus promptStatus = new Status(IStatus.INFO, "com.elnerix.core.debugger.ui.cdt", 10003, "", null); //$NON-NLS-1$ //$NON-NLS-2$
				IStatusHandler prompter = DebugPlugin.getDefault().getStatusHandler(promptStatus);
				if (prompter != null) {
					IPath exePath = CDebugUtils.verifyProgramPath(copy);
					Collection<OSProcess> procList = new ArrayList<OSProcess>();
					for (int i = 0; i < processList.length; i++) {
						procList.add(processList[i]);
					}
					Object result = prompter.handleStatus(promptStatus, new AttachInfo(procList, exePath));
					if (result instanceof OSProcess)
						return (OSProcess) result;
					return null;
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return new OSProcess(CWMessages.LaunchProgress_BareboardProcessName);
	}

	/**
	 * A relative program path is resolved against the project's location. The method returns null
	 * if no path is set, the file does not exist or a `CoreException` occurs.
	 */
	public static IPath getFullProgramPath(ILaunchConfiguration config) {
		try {
			ICProject cproject = CDebugUtils.getCProject(config);
			IPath programPath = CDebugUtils.getProgramPath(config);
			if (programPath == null || programPath.isEmpty())
				return null;
			if (!programPath.isAbsolute()) {
				IFile wsProgramPath = cproject.getProject().getFile(programPath);
				programPath = wsProgramPath.getLocation();
			}
			if (programPath.toFile().exists()) {
				return programPath;
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void cwDoLaunch(ILaunchConfiguration configuration, ProgressMonitor cwMonitor, Target target, boolean debug)
			throws CoreException {
		DebugError err;
		cwdbg.Target cwTarget = target.getCwdbgTarget();
		try {
			if (((Session) target.getSession()).isBareboard()) {
				// Symbolics are loaded for every configuration type except connect.
				boolean loadSymbolics = !configuration.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect");
				DebuggerEngine debuggerEngine = CWCorbaMgr.getCoreCheckedDebuggerEngineInterface(target.getCorbaContext());
				err = debuggerEngine.TargetBareboard(target.getLaunchContext(), cwMonitor, cwTarget, loadSymbolics);
			} else {
				// `execPath` stays null when `getFullProgramPath` finds no existing file; the
				// process is then targeted by its ID alone.
				String execPath = null;
				IPath path = getFullProgramPath(configuration);
				if (path != null)
					execPath = path.toOSString();
				err = ((Session) target.getSession()).getCWMachine().TargetProcess(target.getLaunchContext(), cwMonitor, target.getProcessID(),
						execPath);
			}
		} finally {
			// The engine-side target handle is released whether targeting returned or threw.
			if (cwTarget != null) {
				cwTarget.Release();
				cwTarget = null;
			}
		}

		// The error message is read before `err` is released, and `err` is released on both
		// branches.
		if (DebugErrorUtils.containsError(err)) {
			String errorMsg = DebugErrorUtils.getDEErrorMessage(err);
			DebugErrorUtils.release(err);
			throw new DebugException(new Status(IStatus.ERROR, CWPlugin.getPluginId(), -1, errorMsg, null));
		} else {
			DebugErrorUtils.release(err);
		}
	}

}
