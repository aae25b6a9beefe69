/*
 * Wraps one CFv1Trace_DataObjDef reference as a Streamable so CORBA out and inout parameters can
 * fill or send it; _read, _write and _type all delegate to the Helper, and value stays null until
 * it is set or read.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class CFv1Trace_DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  public CFv1Trace_DataObjDef value = null;
  
  public CFv1Trace_DataObjDefHolder() {
  }
  
  public CFv1Trace_DataObjDefHolder(CFv1Trace_DataObjDef initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = CFv1Trace_DataObjDefHelper.read(i);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream o) {
    CFv1Trace_DataObjDefHelper.write(o,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return CFv1Trace_DataObjDefHelper.type();
  }

}
