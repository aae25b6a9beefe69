/*
 * Holds one ARM_NexusAHB_Collection_ConfigDef reference for CORBA out and inout parameters,
 * reading, writing and typing it through the helper.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class ARM_NexusAHB_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; _read replaces it, and _write sends whatever is current, including null.
   */
  public ARM_NexusAHB_Collection_ConfigDef value = null;

  public ARM_NexusAHB_Collection_ConfigDefHolder ()
  {
  }

  public ARM_NexusAHB_Collection_ConfigDefHolder (ARM_NexusAHB_Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ARM_NexusAHB_Collection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ARM_NexusAHB_Collection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ARM_NexusAHB_Collection_ConfigDefHelper.type ();
  }

}
