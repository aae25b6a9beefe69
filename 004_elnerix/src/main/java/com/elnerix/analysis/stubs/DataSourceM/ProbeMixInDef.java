/*
 * Combines ProbeMixInDefOperations with RegisterDef as a CORBA object interface type.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public interface ProbeMixInDef extends ProbeMixInDefOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ProbeMixInDef
