/*
 * Declares the client-facing trigger configuration type, combining its operations with the
 * ConfigDef base and the IDLEntity marker.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public interface ARM_ETM_Trigger_ConfigDef
        extends ARM_ETM_Trigger_ConfigDefOperations,
        com.elnerix.analysis.stubs.ConfigM.ConfigDef,
        org.omg.CORBA.portable.IDLEntity {
} // interface ARM_ETM_Trigger_ConfigDef
