/*
 * Streamable box for an ARM_ETM_TraceEnable_ConfigDef reference used as an out or inout parameter;
 * reading, writing and the TypeCode all go through the helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ARM_ETM_TraceEnable_ConfigDefHolder implements Streamable {

  /**
   * Null by default; set by the one-argument constructor or filled by _read.
   */
  public ARM_ETM_TraceEnable_ConfigDef value = null;

  public ARM_ETM_TraceEnable_ConfigDefHolder () {
  }

  public ARM_ETM_TraceEnable_ConfigDefHolder (ARM_ETM_TraceEnable_ConfigDef initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = ARM_ETM_TraceEnable_ConfigDefHelper.read (i);
  }

  public void _write (OutputStream o) {
    ARM_ETM_TraceEnable_ConfigDefHelper.write (o, value);
  }

  public TypeCode _type () {
    return ARM_ETM_TraceEnable_ConfigDefHelper.type ();
  }

}
