/*
 * Joins the operations interface, the inherited ARM ETM address-comparator type and the CORBA
 * IDLEntity marker, adding no members.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef;

public interface AddrComps_ConfigDef extends AddrComps_ConfigDefOperations, ARM_ETM_AddrComps_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface AddrComps_ConfigDef
