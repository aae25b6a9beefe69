/*
 * Streamable holder for one CallPair_DataObjDef reference, used for out and inout parameters;
 * reading, writing and the TypeCode all come from CallPair_DataObjDefHelper, and value starts as
 * null.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class CallPair_DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  public CallPair_DataObjDef value = null;
  
  public CallPair_DataObjDefHolder() {
  }
  
  public CallPair_DataObjDefHolder(CallPair_DataObjDef initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = CallPair_DataObjDefHelper.read(i);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream o) {
    CallPair_DataObjDefHelper.write(o,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return CallPair_DataObjDefHelper.type();
  }

}
