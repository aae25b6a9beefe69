package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * ARM_ETM_Counters_ConfigDef interface definition. This interface contains the ETM routines that are needed to configure the
 * ETM counters
 */

public interface ARM_ETM_Counters_ConfigDef extends ARM_ETM_Counters_ConfigDefOperations, ConfigDef, IDLEntity
{
}
