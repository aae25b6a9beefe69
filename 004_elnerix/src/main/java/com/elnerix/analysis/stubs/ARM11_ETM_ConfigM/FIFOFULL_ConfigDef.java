package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDl definition of FIFO Full Config Block control interface


*
* @ingroup idlDef
*/
public interface FIFOFULL_ConfigDef extends FIFOFULL_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface FIFOFULL_ConfigDef
