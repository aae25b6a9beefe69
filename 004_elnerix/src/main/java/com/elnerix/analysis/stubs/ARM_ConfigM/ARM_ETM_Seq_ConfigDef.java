/*
 * Combines the sequencer operations with the ConfigDef and IDL entity contracts.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface ARM_ETM_Seq_ConfigDef extends ARM_ETM_Seq_ConfigDefOperations, ConfigDef, IDLEntity {

}
