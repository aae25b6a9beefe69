/*
 * Combines the SC3400 core trace operations with the shared SC_ConfigM NexusCoreTrace_ConfigDef
 * interface and adds no members of its own.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface NexusCoreTrace_ConfigDef 
  extends NexusCoreTrace_ConfigDefOperations,
          com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef,
          org.omg.CORBA.portable.IDLEntity
{

  // interface NexusCoreTrace_ConfigDef
}
