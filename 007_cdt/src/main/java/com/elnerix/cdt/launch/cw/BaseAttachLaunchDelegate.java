/*
 * Starts a debug session that attaches to an already running process or to a bareboard target.
 * launch accepts debug mode only, then creates the CDI session and the target while holding the
 * session start/stop mutex. createTarget picks the process (the only one listed, one chosen
 * through a prompt, or a bareboard fallback), attaches, registers the platform debug target and
 * runs doLaunch. cwDoLaunch asks the engine to target either the bareboard or the chosen process
 * and turns an engine error into a DebugException. The connect configuration type skips program
 * and binary checks.
 */
package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.os.AttachInfo;
import com.elnerix.cdt.debug.cw.core.os.OSProcess;

import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.ProgressMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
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

public abstract class BaseAttachLaunchDelegate extends BaseLaunchDelegate {

	/**
	 * Passed to newDebugTarget, so it decides whether every debug target created here can
	 * disconnect.
	 */
	private boolean allowDisconnect;

	public BaseAttachLaunchDelegate(boolean allowDisconnect) {
		this.allowDisconnect = allowDisconnect;
	}

	@Override
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
		// Run mode fails here, before any session or progress is set up.
		if (!mode.equals(ILaunchManager.DEBUG_MODE))
			throw Debugger.newSessionCreationException(CWMessages.ErrLaunchNotRunnable);
		checkCanLaunch(launch);
		try {
			// Total work is 91 when CORBA is already initialized and 100 otherwise; session
			// creation gets 1 unit and target creation gets 90 in both cases.
			int deStartSlice = CWCorbaMgr.initialized() ? 1 : 10;
			// TODO: Maybe the following isn't the best way for determining the
			// portion going to cdi debugger session creation
			SubMonitor progress = SubMonitor.convert(monitor, 90 + deStartSlice);
			progress.setTaskName(CWMessages.LaunchProgress_LaunchingTaskName);
			ICDebugConfiguration debugConfig = getDebugConfig(config);
			setDefaultSourceLocator(launch, config);
			// Holding the mutex keeps session creation and target creation from interleaving with
			// another session starting or stopping.
			synchronized (Session.sessionStartStopMutex()) {
				ICDISession dsession = createDebugSession(config, launch, (ICDIDebugger2)debugConfig.createDebugger(), progress.newChild(1));
				createTarget(config, launch, progress.newChild(90), dsession, debugConfig);
			}
		} finally {
			// monitor.done runs even when creation throws; the null check is needed because
			// callers may pass no monitor.
			if (monitor != null)
				monitor.done();
		}
	}

	private void createTarget(ILaunchConfiguration config, ILaunch launch, IProgressMonitor monitor, ICDISession dsession, ICDebugConfiguration debugConfig) throws CoreException {
		ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
		Target target  = null;
		try {
			SubMonitor progress = SubMonitor.convert(monitor, 2);
			progress.setTaskName(CWMessages.LaunchProgress_TargettingTaskName);
			ICProject project = verifyCProject(config);
			IPath exePath = null;
			IBinaryParser.IBinaryObject exeFile = null;
			// The connect type has no program, so exePath and exeFile stay null and the attach
			// proceeds without a binary.
			if (!config.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect")) {
				exePath = verifyProgramPath(config);
				if (exePath != null) {
					exeFile = verifyBinary(project, exePath);
				}
			}
			Session cwSession = (Session)dsession;
			OSProcess osprocess = getProcess(cwSession, wc);
			// Without a process the session is torn down and the method returns normally, so no
			// exception reaches launch.
			if(osprocess == null){
				terminateSession(launch, (Target)null, dsession);
			} else {
			target = cwSession.attachToProcess(osprocess, launch, config, exeFile, progress.newChild(1), project);
			IProcess debuggeeProcess = null;
			Process process = target.getProcess();
			// An IProcess is registered only when the target exposes a local Process; otherwise
			// null goes to the debug target.
			if (process != null) {
				debuggeeProcess = DebugPlugin.newProcess(launch, process, renderProcessLabel(target), getDefaultProcessMap());
			}
			boolean allowTerminate = true;
			boolean resumeTarget = false;
			IDebugTarget coreTarget = CDIDebugModel.newDebugTarget(launch, project.getProject(), target, renderTargetLabel(target), debuggeeProcess, exeFile, allowTerminate, allowDisconnect, resumeTarget);
			// doLaunch runs after the platform target exists; the target is linked to it and
			// marked resumed only once doLaunch succeeds.
			doLaunch(config, progress.newChild(1), target, true);
			target.setPlatformModelTarget(coreTarget);
			target.setStateResumed();
			}
		} catch (CoreException exc) {
			// Kill the session and let the exception propagate; target is still null if the
			// failure came before the attach.
			terminateSession(launch, target, dsession);
			throw exc;
		} catch (CWException ce) {
			terminateSession(launch, target, dsession);
			cancel(ce.getLocalizedMessage(), 0);
		}
	}

	/**
	 * Any target is stopped before the session ends. A failed terminate is only logged, so the
	 * caller's own exception still propagates, but the launch is then left registered because
	 * removal sits in the same try.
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

	/**
	 * The session gets the executable file for non-connect types, or null when there is no program
	 * path.
	 */
	private ICDISession createDebugSession(ILaunchConfiguration config, ILaunch launch, ICDIDebugger2 debugger, IProgressMonitor monitor) throws CoreException {
		File exe = null;
		if (!config.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect")) {
			IPath path = verifyProgramPath(config);
			if (path != null)
				exe = path.toFile();
		}
		return debugger.createSession(launch, exe, monitor);
	}
	
	/**
	 * One listed process is returned directly. With several, the status handler is asked to
	 * choose, given the list and the program path, and anything other than an OSProcess gives
	 * null. An empty list, no handler, or a CoreException falls through to a new bareboard
	 * process.
	 */
	private OSProcess getProcess(Session cwSession, ILaunchConfigurationWorkingCopy copy) throws CWException {
		try {
			OSProcess[] processList = null;
			processList = cwSession.getProtocolProcesses();
			if(processList.length > 0){
				if(processList.length == 1) //no need to ask user for process to attach
					return (processList[0]);
				IStatus processPrompt = new Status(IStatus.INFO, "com.elnerix.core.debugger.ui.cdt", 10003, "", null);		
				IStatusHandler prompter = DebugPlugin.getDefault().getStatusHandler(promptStatus);
				if (prompter != null) {
					IPath exePath = verifyProgramPath(copy);
					Collection<OSProcess> procList = new ArrayList<OSProcess>();
					for(int i = 0; i < processList.length; i++)
						procList.add(processList[i]);
					Object result = prompter.handleStatus(processPrompt, new AttachInfo(procList, exePath));
					if(result instanceof OSProcess)
						return (OSProcess)result;
					return(null);
				}
			} //otherwise fall back to the bareboard process
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return new OSProcess(CWMessages.LaunchProgress_BareboardProcessName);
	}

	/**
	 * Returns null for an empty path or a file missing on disk. A relative path such as bin/app is
	 * resolved against the project's location in the workspace. A CoreException is printed and
	 * yields null.
	 */
	public static IPath getFullProgramPath(ILaunchConfiguration config) {
		try {
			ICProject cproject = AbstractCLaunchDelegate.getCProject(config);
			IPath programPath = getProgramPath(config);
			if (programPath == null || programPath.isEmpty())
				return null;
			if (!programPath.isAbsolute()) {
				IFile wsProgramPath = cproject.getProject().getFile(programPath);
				programPath = wsProgramPath.getLocation();
			}
			if (programPath.toFile().exists())
				return programPath;
			return null;
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override 
	public void cwDoLaunch(ILaunchConfiguration configuration, ProgressMonitor cwMonitor, Target target, boolean debug) throws CoreException { 
		// The engine target is taken before the try and released in finally, so it is freed
		// whichever branch runs or throws.
		cwdbg.Target cwTarget = target.getCwdbgTarget();
		DebugError err;
		try { 
		  if (((Session)target.getSession()).isBareboard()) { 
		    // Bareboard targets load symbolics except for the connect type.
		    boolean loadSymbolics = !configuration.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect");
		    DebuggerEngine de = CWCorbaMgr.getCoreCheckedDebuggerEngineInterface(target.getCorbaContext());
		    err = de.TargetBareboard(target.getLaunchContext(), cwMonitor, cwTarget, loadSymbolics);
		  } else { 
		    String execPath = null;
		    IPath path = AttachLaunchDelegate.getFullProgramPath(configuration); 
		    if (path != null) 
		      execPath = path.toOSString();
		    // For a process, the engine gets its ID and the program path when the file exists,
		    // otherwise null.
		    err = ((Session)target.getSession()).getCWMachine().TargetProcess(target.getLaunchContext(), cwMonitor, target.getProcessID(), execPath); 
		  } 
		} finally { 
			if (cwTarget != null) { 
				cwTarget.Release(); 
				cwTarget = null;
			} 
		} 
		// The message is read before err is released; err is released whether or not it holds an
		// error.
		if (DebugErrorUtils.containsError(err)) { 
			String errorMsg = DebugErrorUtils.getDEErrorMessage(err); 
			DebugErrorUtils.release(err); 
			throw new DebugException(new Status(IStatus.ERROR, CWPlugin.getPluginId(), -1, errorMsg, null)); 
		} 
		DebugErrorUtils.release(err); 
	} 
}
