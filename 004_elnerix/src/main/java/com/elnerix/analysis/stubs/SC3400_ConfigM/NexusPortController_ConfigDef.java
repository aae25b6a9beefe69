package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef"
 */

public interface NexusPortController_ConfigDef
    extends com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDefOperations,com.elnerix.analysis.stubs.SC_ConfigM.NexusPortController_ConfigDef,org.omg.CORBA.portable.IDLEntity
{
}
