package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.LaunchContext;
import cwdbg.LaunchContextHelper;
import cwdbg.LaunchContextPOA;

import org.omg.PortableServer.Servant;

/**
 * The context of a launch (or reset) that the IDE hands to the engine; the engine names it when
 * it reports the launch complete, and getTarget finds the target it belongs to.
 */
public class CWLaunchContext extends LaunchContextPOA {
	private final Target m_target;

	private CWLaunchContext(Target target) {
		m_target = target;
	}

	public static LaunchContext createLaunchContext(Target target) {
		return LaunchContextHelper.narrow(CWCorbaMgr.activateObject(target.getCorbaContext(), new CWLaunchContext(target)));
	}

	/**
	 * Returns the target of the launch context, or null when it is not one of the IDE's.
	 */
	public static Target getTarget(ICorbaContext context, LaunchContext launchContext) {
		if (launchContext == null) {
			return null;
		}
		Servant servant = CWCorbaMgr.referenceToServant(context, launchContext);
		return servant instanceof CWLaunchContext ? ((CWLaunchContext) servant).m_target : null;
	}
}
