/*
 * Holder for a NexusAHBBusTrace_1_ConfigDef reference, used for out and inout parameters; reading,
 * writing and the type code all go through NexusAHBBusTrace_1_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class NexusAHBBusTrace_1_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef value = null;

  public NexusAHBBusTrace_1_ConfigDefHolder ()
  {
  }

  public NexusAHBBusTrace_1_ConfigDefHolder (com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef initialValue)
  {
    value = initialValue;
  }

  /**
   * Goes through the helper's read, which narrows, so a reference of another type makes this throw
   * BAD_PARAM.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefHelper.type ();
  }

}
