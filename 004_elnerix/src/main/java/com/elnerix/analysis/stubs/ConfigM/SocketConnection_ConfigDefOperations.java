package com.elnerix.analysis.stubs.ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 * 
 * This interface provides the operations available on a
 * SocketConnection_ConfigDef.
 * <p>
 * Some methods are defined in Connection_ConfigDef which is inherited.
 * 
 * 
 * 
 */
public interface SocketConnection_ConfigDefOperations extends Connection_ConfigDefOperations
{
	/**
	 * This operation sets the Hostname property. 
	 * 
	 * The Hostname property specifies the hostname for the connection. 
	 * 
	 */
	public void setHostname(String hostname) throws DataException, NotStopped;

	/**
	 * This operation gets the Hostname property. 
	 * 
	 * The Hostname property specifies the hostname for the connection. 
	 * 
	 */
	public String getHostname();

	/**
	 * This operation sets the Port property.  
	 * 
	 * The Port property specifies the port number for this connection. 
	 * 
	 */
	public void setPort(int port) throws DataException, NotStopped;

	/**
	 * This operation gets the Port property.  
	 * 
	 * The Port property specifies the port number for this connection. 
	 * 
	 */
	public int getPort();

	/**
	 * This operation sets the CommTimeout property.  
	 * 
	 * CommTimeout specifies the timeout for data transfers.  
	 * 
	 */
	public void setCommTimeout(int timeout) throws DataException, NotStopped;

	/**
	 * This operation gets the CommTimeout property.  
	 * 
	 * CommTimeout specifies the timeout for data transfers.  
	 * 
	 */
	public int getCommTimeout();

} // interface SocketConnection_ConfigDefOperations
