/*
 * Joins the operations interface, the inherited ARM ETM counter type and the CORBA IDLEntity
 * marker, adding no members.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDef;

public interface Counters_ConfigDef extends Counters_ConfigDefOperations, ARM_ETM_Counters_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Counters_ConfigDef
