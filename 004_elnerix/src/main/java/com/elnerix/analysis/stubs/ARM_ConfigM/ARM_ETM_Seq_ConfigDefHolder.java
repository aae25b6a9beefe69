/*
 * Wraps an ARM_ETM_Seq_ConfigDef reference as a Streamable for out and inout parameters, with
 * marshalling and the TypeCode delegated to the helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ARM_ETM_Seq_ConfigDefHolder implements Streamable {

  /**
   * Stays null until set by the constructor or by _read.
   */
  public ARM_ETM_Seq_ConfigDef value = null;

  public ARM_ETM_Seq_ConfigDefHolder () {
  }

  public ARM_ETM_Seq_ConfigDefHolder (ARM_ETM_Seq_ConfigDef initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = ARM_ETM_Seq_ConfigDefHelper.read (i);
  }

  public void _write (OutputStream o) {
    ARM_ETM_Seq_ConfigDefHelper.write (o, value);
  }

  public TypeCode _type () {
    return ARM_ETM_Seq_ConfigDefHelper.type ();
  }

}
