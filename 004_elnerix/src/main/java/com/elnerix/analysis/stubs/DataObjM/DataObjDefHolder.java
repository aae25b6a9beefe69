/*
 * Streamable holder that carries one DataObjDef reference through CORBA out and inout parameters,
 * delegating every stream operation and the TypeCode to DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  public DataObjDef value = null;
  
  public DataObjDefHolder() {
  }
  
  public DataObjDefHolder(DataObjDef initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DataObjDefHelper.read(i);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DataObjDefHelper.write(o,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return DataObjDefHelper.type();
  }

}
