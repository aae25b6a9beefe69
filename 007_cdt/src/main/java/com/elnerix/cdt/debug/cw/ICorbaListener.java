package com.elnerix.cdt.debug.cw;

/**
 * Told of the state changes of a CORBA context it was added to with ICorbaContext.addListener.
 */
public interface ICorbaListener {

	public void corbaStateChanged(ICorbaContext context, CWCorbaMgr.CorbaContext.State state);
}
