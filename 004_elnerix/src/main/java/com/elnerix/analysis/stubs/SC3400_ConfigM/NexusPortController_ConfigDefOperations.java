package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef"
 */

public interface NexusPortController_ConfigDefOperations
    extends com.elnerix.analysis.stubs.SC_ConfigM.NexusPortController_ConfigDefOperations
{
}
