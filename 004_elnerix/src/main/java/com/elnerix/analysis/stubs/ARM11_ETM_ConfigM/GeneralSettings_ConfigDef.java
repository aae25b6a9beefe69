/*
 * Joins the GeneralSettings operations, the ARM ETM base interface and IDLEntity into one CORBA
 * object reference type.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface GeneralSettings_ConfigDef extends GeneralSettings_ConfigDefOperations, ARM_ETM_GeneralSettings_ConfigDef, IDLEntity
{
} // interface GeneralSettings_ConfigDef
