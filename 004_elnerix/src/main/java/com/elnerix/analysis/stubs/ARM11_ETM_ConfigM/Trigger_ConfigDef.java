/*
 * Trigger configuration interface, combining its own operations, the more general trigger
 * configuration interface and IDLEntity.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDef;

public interface Trigger_ConfigDef 
    extends Trigger_ConfigDefOperations, ARM_ETM_Trigger_ConfigDef,org.omg.CORBA.portable.IDLEntity
{

} // interface Trigger_ConfigDef
