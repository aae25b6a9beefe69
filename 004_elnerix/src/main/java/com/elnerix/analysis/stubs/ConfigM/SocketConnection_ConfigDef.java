package com.elnerix.analysis.stubs.ConfigM;

import org.omg.CORBA.portable.IDLEntity;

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
public interface SocketConnection_ConfigDef extends SocketConnection_ConfigDefOperations, Connection_ConfigDef,
		IDLEntity
{
} // interface SocketConnection_ConfigDef
