package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Corba config interface allowing configuration of ARM ETM address access comparator addressing data
 */
public interface ARM_ETM_AddrComps_ConfigDef extends ARM_ETM_AddrComps_ConfigDefOperations, ConfigDef, IDLEntity {

}
