package com.elnerix.cdt.debug.cw;

/**
 * A CORBA connection to a debugger engine: its state, its listeners and the IORs of the objects
 * passed over it. CWCorbaMgr hands out the connected context.
 */
public interface ICorbaContext {

	public void addListener(ICorbaListener c);

	public void removeListener(ICorbaListener c);

	/**
	 * Tests the connection with a call to the engine and marks it disconnected if the call fails.
	 */
	public void checkConnectionStatus();

	public boolean isConnectionLost();

	public boolean isConnectionOk();

	/**
	 * @return the stringified IOR of the given object
	 */
	public String getIOR(org.omg.CORBA.Object obj);
}
