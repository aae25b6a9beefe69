/*
 * Lists the RootFactory operations a servant must implement: create one ObjectContainer, list all
 * of them, and register or unregister a client, on top of RegisterDefOperations.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/**
 * Generated from IDL interface "RootFactory".
*/
public interface RootFactoryOperations
    extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
    com.elnerix.analysis.stubs.EngineServer.ObjectContainer createCtObjectContainer();

    com.elnerix.analysis.stubs.EngineServer.ObjectContainer[] getAllCtObjectContainers();

    String registerClient();

    void unregisterClient(final java.lang.String _clientGUID);

}
