/*
 * Typed object reference for trace enable configuration, joining its operations with the base ARM
 * ETM trace enable interface.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface TraceEnable_ConfigDef
 extends TraceEnable_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ARM11_ETM_ConfigM/TraceEnable_ConfigDef
