package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

/** equivalenced interface definitions */
public interface ARM_ETM_ETB_ConfigDef extends ARM_ETM_ETB_ConfigDefOperations, ConfigDef,
    org.omg.CORBA.portable.IDLEntity {
}
