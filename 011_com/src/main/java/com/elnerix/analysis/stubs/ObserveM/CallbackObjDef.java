/*
 * Remote callback object type that combines the update operation with CORBA object identity.
 */
package com.elnerix.analysis.stubs.ObserveM;

public interface CallbackObjDef extends CallbackObjDefOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
