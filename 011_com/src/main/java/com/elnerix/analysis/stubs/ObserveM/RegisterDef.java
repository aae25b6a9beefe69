package com.elnerix.analysis.stubs.ObserveM;

/**
 * The RegisterDef provides the client the functionality to subscribe to watching of Observe Code.
 */
public interface RegisterDef extends RegisterDefOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
