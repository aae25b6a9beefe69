package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDL definition of Extern Input Selector Configuration
 				control interface


*
* @ingroup idlDef
*/
public interface ExtInsSels_ConfigDefOperations  extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDefOperations
{
} // interface ExtInsSels_ConfigDefOperations
