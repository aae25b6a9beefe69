package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

/** equivalenced interface definitions */
public interface ARM_ETM_DataComps_ConfigDef extends ARM_ETM_DataComps_ConfigDefOperations,
    ConfigDef, org.omg.CORBA.portable.IDLEntity {
}
