/*
 * Core node of a debug context, holding the debug target launched for it and the debug groups it
 * belongs to. The copy constructor shares the target and the group objects with rhs but gives the
 * copy a list of its own, so adding or removing groups later affects only one of the two cores.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.model.IDebugTarget;

/**
 * A core of a debug context: the debug target launched for it, and the debug groups it is
 * installed in.
 */
public class SystemDebugCore extends SystemDebugComponent implements ISystemDebugCore {
	private IDebugTarget target;
	private final List<DebugGroup> debugGroups = new ArrayList<DebugGroup>();

	protected SystemDebugCore(SystemDebugProcessor parent, SystemTypeCore type, CWHost host) {
		super(parent, type, host);
	}

	protected SystemDebugCore(SystemDebugComponent parent, SystemDebugCore rhs) {
		super(parent, rhs);
		target = rhs.target;
		debugGroups.addAll(rhs.debugGroups);
	}

	@Override
	public IDebugTarget getTarget() {
		return target;
	}

	public void setTarget(IDebugTarget target) {
		this.target = target;
	}

	/** The index of the core's type. */
	public int getIndex() {
		// The cast relies on the type node being a SystemTypeCore, as the first constructor
		// requires; a type node of another class throws ClassCastException.
		return ((SystemTypeCore) type).getIndex();
	}

	public void addDebugGroup(DebugGroup debugGroup) {
		// No duplicate check: a group added twice appears twice, and removeDebugGroup takes out
		// only its first occurrence.
		debugGroups.add(debugGroup);
	}

	public void removeDebugGroup(DebugGroup debugGroup) {
		debugGroups.remove(debugGroup);
	}

	public List<DebugGroup> getDebugGroups() {
		return debugGroups;
	}
}
