package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Corba config interface allowing configuration of ARM ETM collection addressing data
 */
public interface ARM_ETM_Collection_ConfigDef extends ARM_ETM_Collection_ConfigDefOperations, Collection_ConfigDef, IDLEntity {

}
