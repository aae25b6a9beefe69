/*
 * Remote object type for the context ID comparator configuration, combining its operations with
 * ConfigDef.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface ARM_ETM_CtxIDComp_ConfigDef extends ARM_ETM_CtxIDComp_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity {
}
