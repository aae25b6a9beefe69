/*
 * Log is a remote object type made of LogOperations plus the RegisterDef subscription interface,
 * marked as an IDL entity.
 */
package com.elnerix.analysis.stubs.LogDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

public interface Log extends LogOperations, RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
    
}
