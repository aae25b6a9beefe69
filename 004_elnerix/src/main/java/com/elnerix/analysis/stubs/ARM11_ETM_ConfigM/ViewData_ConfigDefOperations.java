package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * interface ARM11 ViewData configDef block: ARM11 ETM Idl Definition for ARM
 * ETM ViewData block
 * 
 */
public interface ViewData_ConfigDefOperations extends
		com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefOperations {
}
