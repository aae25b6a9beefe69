package com.elnerix.cdt.debug.cw;

/**
 * Told when the connection of a CORBA context to the debugger engine changes state.
 */
public interface ICorbaListener {

	void corbaStateChanged(ICorbaContext context, CWCorbaMgr.CorbaContext.State state);
}
