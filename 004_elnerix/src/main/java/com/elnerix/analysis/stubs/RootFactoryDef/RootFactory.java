/*
 * Joins RootFactoryOperations and RegisterDef into one CORBA interface and defines the constant
 * SHUTDOWN_TYPE as 1.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/**
 * Generated from IDL interface "RootFactory".
*/
public interface RootFactory
    extends RootFactoryOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity
{
    public final static short SHUTDOWN_TYPE = (short)1;
}
