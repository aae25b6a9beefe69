/*
 * Wraps a TrigType so it can be returned through a CORBA out or inout parameter. The three
 * Streamable methods forward to TrigTypeHelper for decoding, encoding and the type code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
     * Type of trigger
     */
public final class TrigTypeHolder implements Streamable
{
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType value = null;

  public TrigTypeHolder ()
  {
  }

  /**
   * Use this form for inout arguments so that _write marshals the initial value; the no-argument
   * form leaves value null.
   */
  public TrigTypeHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigTypeHelper.read (i);
  }

  @Override
  public void _write (OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigTypeHelper.write (o, value);
  }

  @Override
  public TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigTypeHelper.type ();
  }

}
