/*
 * Remote progress monitor type that combines task queries with subscription registration.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM;

public interface ProgressMonitorDef extends ProgressMonitorDefOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
}
