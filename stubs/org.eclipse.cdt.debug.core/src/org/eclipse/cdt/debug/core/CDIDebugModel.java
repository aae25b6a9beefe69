/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

import java.math.BigInteger;
import java.util.Map;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CAddressBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CFunctionBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CLineBreakpoint;
import org.eclipse.cdt.debug.internal.core.breakpoints.CWatchpoint;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;

/** Makes the platform's debug model of a CDI target, and C breakpoints. */
public class CDIDebugModel {
	public static String getPluginIdentifier() {
		return CDebugCorePlugin.PLUGIN_ID;
	}

	public static IDebugTarget newDebugTarget(ILaunch launch, IProject project, ICDITarget cdiTarget, String name,
			IProcess debuggeeProcess, IBinaryObject file, boolean allowTerminate, boolean allowDisconnect,
			boolean resumeTarget) throws CoreException {
		return newDebugTarget(launch, project, cdiTarget, name, debuggeeProcess, file, allowTerminate, allowDisconnect,
				null, resumeTarget);
	}

	/**
	 * Makes the debug target of a CDI target and adds it to the launch; stopSymbol, when given,
	 * is a function the target stops at once it runs.
	 */
	public static IDebugTarget newDebugTarget(ILaunch launch, IProject project, ICDITarget cdiTarget, String name,
			IProcess debuggeeProcess, IBinaryObject file, boolean allowTerminate, boolean allowDisconnect,
			String stopSymbol, boolean resumeTarget) throws CoreException {
		// Unlike CDT, which creates and starts the target inside a workspace runnable, this stub
		// does so directly on the calling thread.
		CDebugTarget target = new CDebugTarget(launch, project, cdiTarget, name, debuggeeProcess, file, allowTerminate,
				allowDisconnect);
		target.setStopSymbol(stopSymbol);
		launch.addDebugTarget(target);
		target.started();
		if (resumeTarget) {
			try {
				cdiTarget.resume(false);
			} catch (CDIException e) {
				throw new CoreException(new Status(IStatus.ERROR, getPluginIdentifier(), e.getMessage(), e));
			}
		}
		return target;
	}

	public static ICLineBreakpoint createLineBreakpoint(String sourceHandle, IResource resource, int type, int lineNumber,
			boolean enabled, int ignoreCount, String condition, ICDebugTarget target, boolean register) throws CoreException {
		Map<String, Object> attrs = CBreakpoint.attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attrs.put(IMarker.LINE_NUMBER, Integer.valueOf(lineNumber));
		return filtered(new CLineBreakpoint(resource, attrs, register), target);
	}

	public static ICFunctionBreakpoint createFunctionBreakpoint(String sourceHandle, IResource resource, int type,
			String function, int charStart, int charEnd, int lineNumber, boolean enabled, int ignoreCount,
			String condition, ICDebugTarget target, boolean register) throws CoreException {
		Map<String, Object> attrs = CBreakpoint.attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attrs.put(IMarker.CHAR_START, Integer.valueOf(charStart));
		attrs.put(IMarker.CHAR_END, Integer.valueOf(charEnd));
		attrs.put(IMarker.LINE_NUMBER, Integer.valueOf(lineNumber));
		attrs.put(ICLineBreakpoint.FUNCTION, function);
		return filtered(new CFunctionBreakpoint(resource, attrs, register), target);
	}

	public static ICAddressBreakpoint createAddressBreakpoint(String module, String sourceHandle, IResource resource,
			int type, int lineNumber, IAddress address, boolean enabled, int ignoreCount, String condition,
			ICDebugTarget target, boolean register) throws CoreException {
		Map<String, Object> attrs = CBreakpoint.attributes(sourceHandle, type, enabled, ignoreCount, condition);
		attrs.put(IMarker.LINE_NUMBER, Integer.valueOf(lineNumber));
		attrs.put(ICLineBreakpoint.ADDRESS, address.toHexAddressString());
		if (module != null)
			attrs.put("org.eclipse.cdt.debug.core.module", module); //$NON-NLS-1$
		return filtered(new CAddressBreakpoint(resource, attrs, register), target);
	}

	public static ICWatchpoint createWatchpoint(String sourceHandle, IResource resource, int charStart, int charEnd,
			int lineNumber, boolean writeAccess, boolean readAccess, String expression, String memorySpace,
			BigInteger range, boolean enabled, int ignoreCount, String condition, ICDebugTarget target, boolean register)
			throws CoreException {
		Map<String, Object> attrs = CBreakpoint.attributes(sourceHandle, 0, enabled, ignoreCount, condition);
		attrs.put(IMarker.CHAR_START, Integer.valueOf(charStart));
		attrs.put(IMarker.CHAR_END, Integer.valueOf(charEnd));
		attrs.put(IMarker.LINE_NUMBER, Integer.valueOf(lineNumber));
		attrs.put(ICWatchpoint.EXPRESSION, expression);
		attrs.put(ICWatchpoint.READ, Boolean.valueOf(readAccess));
		attrs.put(ICWatchpoint.WRITE, Boolean.valueOf(writeAccess));
		if (memorySpace != null)
			attrs.put("org.eclipse.cdt.debug.core.memorySpace", memorySpace); //$NON-NLS-1$
		if (range != null)
			attrs.put(ICWatchpoint.RANGE, range.toString());
		return filtered(new CWatchpoint(resource, attrs, register), target);
	}

	private static <T extends CBreakpoint> T filtered(T bp, ICDebugTarget target) throws CoreException {
		if (target != null)
			bp.setTargetFilter(target);
		return bp;
	}
}
