/*
 * Wraps one ARM_ETM_Counters_ConfigDef reference in a public value field so it can be passed where
 * CORBA needs a Streamable, such as out and inout parameters. Reading, writing and the TypeCode
 * all go through ARM_ETM_Counters_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** holder class for ARM_ETM_Counters_ConfigDef
 */
public final class ARM_ETM_Counters_ConfigDefHolder implements Streamable
{
  /**
   * Starts null; _read replaces it.
   */
  public ARM_ETM_Counters_ConfigDef value = null;

  public ARM_ETM_Counters_ConfigDefHolder ()
  {
    // empty
  }

  public ARM_ETM_Counters_ConfigDefHolder (ARM_ETM_Counters_ConfigDef init)
  {
    value = init;
  }

  public void _read (InputStream i)
  {
    value = ARM_ETM_Counters_ConfigDefHelper.read (i);
  }

  public void _write (OutputStream o)
  {
	  ARM_ETM_Counters_ConfigDefHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ARM_ETM_Counters_ConfigDefHelper.type ();
  }
}
