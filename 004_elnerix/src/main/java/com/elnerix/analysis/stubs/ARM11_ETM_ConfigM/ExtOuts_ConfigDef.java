package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDL definition of External Output Selector Configuration Def
				 control interface


*
* @ingroup idlDef
*/
public interface ExtOuts_ConfigDef extends ExtOuts_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ExtOuts_ConfigDef
