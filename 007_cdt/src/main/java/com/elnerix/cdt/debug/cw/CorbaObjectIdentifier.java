package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.publicintf.IDebuggerObjectIdentifier;

/**
 * Identifies an object of the debugger engine by its CORBA IOR, so that another client of the
 * engine can call it.
 */
public class CorbaObjectIdentifier implements IDebuggerObjectIdentifier {
	private final String m_ior;

	public CorbaObjectIdentifier(String ior) {
		m_ior = ior;
	}

	@Override
	public String getIdentifier() {
		return m_ior;
	}
}
