package com.elnerix.cdt.debug.cw;

import cwdbg.BreakpointClass;
import cwdbg.HostData;
import cwdbg.HostDataHelper;
import cwdbg.HostDataPOA;
import cwdbg.Machine;

import org.omg.PortableServer.Servant;

/**
 * The object of the IDE that the engine keeps beside one of its own objects (a machine, process,
 * thread or breakpoint): a servant that holds the Java object. The engine hands back the
 * reference, and extractObject finds the Java object again.
 */
public class CWHostData extends HostDataPOA {
	private final Object m_object;

	private CWHostData(Object object) {
		m_object = object;
	}

	public Object getObject() {
		return m_object;
	}

	/**
	 * Returns the reference to hand to the engine for the object.
	 */
	public static HostData createHostData(ICorbaContext context, Object object) {
		return HostDataHelper.narrow(CWCorbaMgr.activateObject(context, new CWHostData(object)));
	}

	private static Object extract(ICorbaContext context, HostData data) {
		if (data == null) {
			return null;
		}
		Servant servant = CWCorbaMgr.referenceToServant(context, data);
		return servant instanceof CWHostData ? ((CWHostData) servant).m_object : null;
	}

	public static Object extractObject(ICorbaContext context, Machine machine) {
		return machine == null ? null : extract(context, machine.GetHostData());
	}

	public static Object extractObject(ICorbaContext context, cwdbg.Process process) {
		return process == null ? null : extract(context, process.GetHostData());
	}

	public static Object extractObject(ICorbaContext context, cwdbg.Thread thread) {
		return thread == null ? null : extract(context, thread.GetHostData());
	}

	public static Object extractObject(ICorbaContext context, BreakpointClass breakpoint) {
		return breakpoint == null ? null : extract(context, breakpoint.GetHostData());
	}

	public static Object extractObject(ICorbaContext context, cwdbg.Variable variable) {
		return variable == null ? null : extract(context, variable.GetHostData());
	}
}
