package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Generated from IDL interface "NexusCoreTrace_ConfigDef"
 */

public interface NexusCoreTrace_ConfigDefOperations
    extends com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefOperations
{
}
