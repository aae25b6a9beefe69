/*
 * Lets a Transition travel as a CORBA out or inout argument. The holder is passed in, and the ORB
 * calls _read to set value, _write to send it and _type to describe it, delegating each step to
 * TransitionHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
     * A transition defines the condition to change the sequencer to the next state
     */
public final class TransitionHolder implements Streamable
{
  /**
   * Read this field after the call to get the result; it stays null if nothing has been assigned.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition value = null;

  public TransitionHolder ()
  {
  }

  public TransitionHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read (i);
  }

  @Override
  public void _write (OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.write (o, value);
  }

  @Override
  public TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.type ();
  }

}
