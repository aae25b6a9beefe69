package com.elnerix.cdt.debug.cw.core;

import java.util.ArrayList;
import java.util.List;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWTrace;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Breakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.AbatronCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CCSUsbTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.settings.GDIConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.LinuxKernelBootData;
import com.elnerix.cdt.debug.cw.core.settings.LinuxKernelDebugData;
import com.elnerix.cdt.debug.cw.core.settings.LinuxKernelModulesData;
import com.elnerix.cdt.debug.cw.core.settings.OCEReservationData;
import com.elnerix.cdt.debug.cw.core.settings.OSAwarenessData;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;
import com.elnerix.cdt.debug.cw.core.settings.PICData;
import com.elnerix.cdt.debug.cw.core.settings.PnECommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;
import com.elnerix.cdt.debug.cw.core.settings.RemoteData;
import com.elnerix.cdt.debug.cw.core.settings.ResetData;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.settings.SysCallServicesData;
import com.elnerix.cdt.debug.cw.core.settings.TCFCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.TCFTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.omg.CORBA.SystemException;

/**
 * Top level base class for debugger.
 * 
 */
public abstract class Debugger implements ICDIDebugger2 {
	// derived classes should include a descendant of this field in the debugger
	// configuration ID,
	// for quick access to determine whether the launch configuration matches. 
	public static String FSL_DEBUGGER_ID_PREFIX = "com.elnerix.cdt";
	
	/*
	 * Not supported at this level; always returns null.
	 */
	public ICDISession createDebuggerSession(ILaunch launch, IBinaryParser.IBinaryObject exe, IProgressMonitor monitor) throws CoreException {
		// This variant never creates a session; callers must go through createSession.
		return null;
	}
	
	/**
	 * Connect to the processor and system as configured by the prefs. If the launch
	 * configuration type is wrong or the connection fails, throw a CoreException.
	 * 
	 * @param launch
	 * @param executable
	 * @param monitor
	 * @throws CoreException
	 */
	@Override
	public ICDISession createSession(ILaunch launch, File executable,
			IProgressMonitor monitor) throws CoreException {
		ICDISession cdtSession = null;
		
		CWTrace.connect.log();

		// Only used for the trace line in the finally block.
		boolean failed = false;
		ICorbaContext corbaContext = null;
		try {
			// Ten work units: eight for the CORBA setup and two for session creation.
			SubMonitor progress = SubMonitor.convert(monitor, 10);

			//
			// Check that this is on the correct kind of launch configuration. 
			//
			String launchTypeId = launch.getLaunchConfiguration().getType().getIdentifier();
			// This is a substring match, so any type ID containing the prefix anywhere passes.
			if (! launchTypeId.contains(FSL_DEBUGGER_ID_PREFIX))
			{
				throw new CWException(CWMessages.ErrInvalidLaunchConfigurationType);
			}

			// If init throws, corbaContext stays null and reaches the SystemException handler as
			// null.
			corbaContext = CWCorbaMgr.init(progress.newChild(8));

			cdtSession = Session.createCSession(corbaContext, this, launch, executable, progress.newChild(2));
			
			return cdtSession;
		} catch (IOException e) {
			failed = true;
			throw newSessionCreationException(e);
		} catch (CWException e) {
			failed = true;
			throw newSessionCreationException(e);
		} catch (SystemException e) {
			failed = true;
			// The CORBA failure is dropped against the context, which may still be null, before it
			// is wrapped.
			SystemExceptionUtils.dropException(e, corbaContext);
			throw newSessionCreationException(e);
		} finally {
			// Runs on success and on failure. The caller's monitor is marked done even after a
			// normal return.
			CWTrace.connect.log("Debugger.createSession(): "
					+ "done" + (failed ? " Failed" : ""));
			if (monitor != null) {
				monitor.done();
			}
		}
	}
	
	
	/**
	 * Set preferences in the passed-in set to all default values.
	 * 
	 * @param wcopy
	 * @throws CoreException
	 */
	public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException
	{
		CommonConnectionData.setDefaultAttrs(wcopy);

		// The CCS common defaults are set once for each connection type, keyed by that type's
		// panel name.
		CCSCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.ccs_generic_conTypeInfo.getCwPanelName(), wcopy);
		CCSCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.ccs_usb_conTypeInfo.getCwPanelName(), wcopy);
		CCSCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.ccs_ethernet_conTypeInfo.getCwPanelName(), wcopy);
		CCSEthernetTapConnectionData.setDefaultAttrs(wcopy);
		CCSUsbTapConnectionData.setDefaultAttrs(wcopy);

		CCSCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.ccs_gigabit_conTypeInfo.getCwPanelName(), wcopy);
		
		TCFTcpIpConnectionData.setDefaultAttrs(wcopy);
		TCFCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.tcf_tcpip_conTypeInfo.getCwPanelName(), wcopy);

		CWTRKCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.trk_serial_conTypeInfo.getCwPanelName(), wcopy);
		CWTRKCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.trk_tcpip_conTypeInfo.getCwPanelName(), wcopy);
		AbatronCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.abatron_serial_conTypeInfo.getCwPanelName(), wcopy);
		AbatronCommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.abatron_tcpip_conTypeInfo.getCwPanelName(), wcopy);
		PnECommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.pne_lightning_conTypeInfo.getCwPanelName(), wcopy);
		PnECommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.pne_parallel_conTypeInfo.getCwPanelName(), wcopy);
		PnECommonConnectionData.setDefaultAttrs(ConnectionTypeInfos.pne_usb_conTypeInfo.getCwPanelName(), wcopy);
		GDIConnectionData.setDefaultAttrs(ConnectionTypeInfos.gdi_generic_conTypeInfo.getCwPanelName(), wcopy);
		
		DebuggerCommonData.setDefaultAttrs(wcopy);
		DownloadData.setDefaultAttrs(wcopy);
		ResetData.setDefaultAttrs(wcopy);
		
		LinuxKernelBootData.setDefaultAttrs(wcopy);
		LinuxKernelDebugData.setDefaultAttrs(wcopy);
		LinuxKernelModulesData.setDefaultAttrs(wcopy);
		OSAwarenessData.setDefaultAttrs(wcopy);
		PICData.setDefaultAttrs(wcopy);
		RemoteData.setDefaultAttrs(wcopy);
		SysCallServicesData.setDefaultAttrs(wcopy);
		OtherExecutablesData.setDefaultAttrs(wcopy);

		BaseInitializationData.setDefaultAttrs(wcopy);

		SymbolicsData.setDefaultAttrs(wcopy);
		RefreshPolicyData.setDefaultAttrs(wcopy);
		OCEReservationData.setDefaultAttrs(wcopy);
	}
	
	/**
	 * Populates the working copy with current prefs from the CW host.
	 */
	public boolean updatePrefs(ILaunchConfigurationWorkingCopy wc) throws CoreException
	{		
		return CWHost.updatePrefs(wc);
	}
	
	/**
	 * Checks whether preferences need to be updated.
	 * 
	 * @param config
	 * @return
	 * @throws CoreException
	 */
	public boolean needsPrefsUpdate(ILaunchConfiguration config) throws CoreException
	{		
		return CWHost.needsPrefsUpdate(config);
	}
	
	
	/**
	 * Adds any attributes from the prefs to the dest, if an attribute of the same name
	 * does not already exist.
	 * 
	 * Does not write the new attributes to a config file; the caller must do that if
	 * desired.
	 * 
	 * Does not validate the new attributes.
	 * 
	 * @param dest - must not be null.
	 * @param prefs - must not be null.
	 */
	public static void addMissingPrefs(ILaunchConfigurationWorkingCopy dest, ILaunchConfiguration prefs)
		throws CoreException
	{
		// Existing dest values are never overwritten. The merged map is written back whole with
		// setAttributes.
		Map destAttrs = dest.getAttributes();
		Map prefsAttrs = prefs.getAttributes();
		
		for (Object keyo : prefsAttrs.keySet())
		{
			// Every key is cast to String, so a non-String key throws ClassCastException.
			String key = (String)keyo;
			if (! destAttrs.containsKey(keyo))
			{
				Object value = prefsAttrs.get(key);
				destAttrs.put(keyo, value);
			}
		}
		dest.setAttributes(destAttrs);
	}

	/**
	 * Creates a new CoreException containing the exception's localized message as
	 * part of its message.
	 */
	public static CoreException newSessionCreationException(Throwable exception) {
		String message = CWMessages.ErrSessionCreateFailed;
		if (exception != null) {
			// Example: an exception whose message is "refused" gives ErrSessionCreateFailed + ":
			// refused". A null exception gives ErrSessionCreateFailed + ".".
			message += ": " + exception.getLocalizedMessage();
		} else {
			message += ".";
		}
		// The same status code is used by the other session-creation and unsupported-debugger
		// statuses in this class.
		int code = 150;
		String ID = CWPlugin.getPluginId();
		IStatus status = new Status(IStatus.ERROR, ID, code, message, exception);
		return new CoreException(status);
	}

	/**
	 * Creates a new CoreException containing the given message.
	 */
	public static CoreException newSessionCreationException(String message) {
		// There is no null check, so a null message is appended as the text "null".
		message = CWMessages.ErrSessionCreateFailed + ": " + message;
		int code = 150;
		String ID = CWPlugin.getPluginId();
		IStatus status = new Status(IStatus.ERROR, ID, code, message,
				null);
		return new CoreException(status);
	}


	/**
	 * Return true if the debugger should resume running after hitting the given
	 * breakpoint.
	 * 
	 * @param thread
	 * @param cdtBkpt
	 * 
	 * @return boolean
	 */
	public boolean resumeAfterBreakpoint(com.elnerix.cdt.debug.cw.core.cdi.model.Thread thread,
								Breakpoint cdtBkpt)
	{
		// By default the debugger never resumes; subclasses decide per thread and breakpoint.
		return false;
	}
	
	
	/**
	 * Return true if this debugger/board supports a debug session with the kernel and possibly a user
	 * program but without the debugger talking directly to a supervisor or without
	 * an actual operating system running (standalone debugger).
	 * 
	 * @return boolean
	 */
	public boolean isBareboard()
	{
		return true;			// so you can debug standalone programs.
	}

	
	/**
	 * Return the unique core number for the given target.
	 * 
	 * @param currTarget
	 * @return
	 */
	public long getCoreIndex(Target currTarget)
	{
		// The target's process ID serves as the core number.
		return currTarget.getProcessID();
	}


	/**
	 * Returns true if this debugger supports multiple cores in a target.
	 * 
	 * @return
	 */
	public boolean hasMulticoreTargets()
	{
		return true;
	}


	/**
	 * Returns the debug configuration selected by the given launch configuration.
	 * 
	 * @param config
	 * @return
	 * @throws CoreException
	 */
	public static ICDebugConfiguration getDebugConfig(ILaunchConfiguration config) throws CoreException
	{
		// Falls back to an empty ID when the configuration has no debugger attribute.
		String debuggerId = config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "");
		return CDebugCorePlugin.getDefault().getDebugConfiguration(debuggerId);
	}


	/**
	 * Returns the kind of processor this debugger supports. Each processor kind
	 * is identified by a unique string.
	 * 
	 * @return
	 */
	public abstract String getProcessorAttributeKey();


	/**
	 * The names of the core architectures this debugger debugs, as system types name them
	 * ("EPPC", "EPPCLinux" ...). SystemRegistrar maps each to this debugger; a debugger that names
	 * none takes no system type.
	 */
	public List<String> getArchitectureNames()
	{
		return new ArrayList<String>();
	}

	/**
	 * The core architecture this debugger debugs; null for none.
	 */
	public ECoreArchitecture getArchitecture()
	{
		return null;
	}

	/**
	 * The name of this debugger's settings panel in the launch configuration ("EPPC Debugger").
	 */
	public String getPrefPannelName()
	{
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns whether the given memory space should be shown.
	 * 
	 * @param target
	 * @param memorySpaceID
	 * @return
	 */
	public boolean showMemorySpace(Target target, int memorySpaceID)
	{
		return false;
	}
	
	
	/**
	 * Returns an object containing info about the executable for this debugger.
	 * The file set info consists of the primary exe and zero or more additional exes or sharelibs.
	 * 
	 * @param programPath
	 * @return
	 */
	public ICWFileSetInfo getExecutableInfo(String programPath)
	{
		return new CWSingleFileInfo(programPath);
	}

	
	/**
	 * Returns an object containing some objects that customize the plugin appearance.
	 * Subclasses should override this to provide values.
	 * @return
	 */
	public IPluginCustomization getPluginCustomization()
	{
		// By default no property is supported, and getProperty always returns null.
		return new IPluginCustomization() {

			@Override
			public boolean supportsProperty(EPluginProperty property)
			{
				return false;
			}

			@Override
			public Object getProperty(EPluginProperty property)
			{
				return null;
			}
			
		};
	}
	
	/**
	 * Return true if this debugger supports memory reads while the program is running.
	 * If this is the case, the view can refresh the memory contents as periodically if desired.
	 *  
	 * @return boolean
	 */
	public boolean supportsMemoryReadsWhileRunning(Target target)
	{
		return false;
	}

	/**
	 * Return true if the attached processor supports register reads while the program is running.
	 * If this is the case, the view can refresh the register contents as periodically if desired.
	 * 
	 * @return boolean
	 */
	public boolean supportsRegisterReadsWhileRunning(Target target)
	{
		return false;
	}

	/**
	 * Return true if the attached processor supports register reads while the program is running.
	 * If this is the case, the view can refresh the register contents as periodically if desired.
	 * This only applies to registers in the given register group.
	 * 
	 * @return boolean
	 */
	public boolean supportsRegisterGroupReadsWhileRunning(Target target, IRegisterGroup group, boolean archSpecific)
	{
		// Defaults to the answer for all registers, so a subclass that overrides only
		// supportsRegisterReadsWhileRunning covers every group.
		return supportsRegisterReadsWhileRunning(target);
	}
	
	
	/**
	 * Returns true if this debugger supports simultaneous multiprocessing.
	 * If true, the debugger session must resume/halt/etc. all targets for threads that
	 * execute multithreaded (SMP) code.
	 * 
	 * @return
	 */
	public boolean supportsSmp() {
		return false;
	}

	
	/**
	 * Returns true if this debugger supports the case of debugging homogeneous processors
	 * as separate "cores".
	 * 
	 * @return
	 */
	public boolean supportsHomogeneousMulticore() {
		return false;
	}
	
	
	/**
	 * Returns true if this debugger supports stopping before the executable
	 * terminates.
	 * 
	 * @return
	 */
	public boolean supportsStopOnExit() {
		return false;
	}

	
	/**
	 * Returns the default value for the "Stop before program exit" checkbox in the UI.
	 * 
	 * @return
	 */
	public boolean getStopAtExitDefaultValue() {
		return false;
	}

	
	/**
	 * Returns true if this debugger can attach to a running processor without
	 * stopping it first.
	 * 
	 * @return
	 */
	public boolean supportsNonIntrusiveAttach() {
		return false;
	}

	
	/**
	 * Returns the state of the Non-Intrusive Attach UI checkbox, for initial display.
	 * 
	 * This function works in combination with supportsNonIntrusiveAttach(). In UI code,
	 * first check supportsNonIntrusiveAttach(); if it returns true, you may call this method.
	 * 
	 * @return
	 */
	public boolean getNonIntrusiveAttachDefaultValue() {
		// Only meaningful when supportsNonIntrusiveAttach() returns true.
		return false;
	}
	
	

	/**
	 * Returns a Debugger instance based on its launch config descriptor.
	 * 
	 * @param debuggerId -- the same string as the prefs key, e.g. "com.elnerix.cdt.debug.cw.arm.PSP.e500v2.CDI"
	 * @return
	 * @throws CoreException
	 */
	public static Debugger getDebugger(String debuggerId) throws CoreException {
		CDebugCorePlugin cDebugCorePlugin = CDebugCorePlugin.getDefault();
		ICDebugConfiguration dbgConfiguration = cDebugCorePlugin.getDebugConfiguration(debuggerId);
		ICDIDebugger2 result = (ICDIDebugger2) dbgConfiguration.createDebugger();
		// A null result also fails this test and raises the "Unsupported debugger" CoreException.
		if (!(result instanceof Debugger)) {
			String message = "Unsupported debugger";
			int code = 150;
			String ID = CWPlugin.getPluginId();
			IStatus status = new Status(IStatus.ERROR, ID, code, message, null);
			throw new CoreException(status);
		} else {
			return (Debugger) result;
		}
	}

}
