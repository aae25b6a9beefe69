package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;

/**
 * A processor of a debug context; its children are its cores.
 */
public class SystemDebugProcessor extends SystemDebugComponent {

	protected SystemDebugProcessor(ISystemDebugComponent parent, SystemTypeProcessor type, CWHost host) {
		super(parent, type, host);
	}

	protected SystemDebugProcessor(SystemDebugComponent parent, SystemDebugProcessor rhs) {
		super(parent, rhs);
	}
}
