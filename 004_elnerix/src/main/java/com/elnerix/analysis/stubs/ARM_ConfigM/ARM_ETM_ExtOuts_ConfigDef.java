package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

/**
 *	Generated from IDL interface "ARM_ETM_ExtOuts_ConfigDef"
 */

public interface ARM_ETM_ExtOuts_ConfigDef 	extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity
{} // interface ARM_ETM_ExtOuts_ConfigDef
