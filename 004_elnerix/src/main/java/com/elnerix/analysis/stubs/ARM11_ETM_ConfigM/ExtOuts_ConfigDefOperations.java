package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDL definition of External Output Selector Configuration Def
				 control interface


*
* @ingroup idlDef
*/
public interface ExtOuts_ConfigDefOperations  extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefOperations
{
} // interface ExtOuts_ConfigDefOperations
