/*
 * Streamable holder for one Cov_DataObjDef reference in out and inout parameters; all three stream
 * methods delegate to Cov_DataObjDefHelper, and value is null until it is set.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class Cov_DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  public Cov_DataObjDef value = null;
  
  public Cov_DataObjDefHolder() {
  }
  
  public Cov_DataObjDefHolder(Cov_DataObjDef initial) {
    value = initial;
  }
  
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = Cov_DataObjDefHelper.read(i);
  }
  
  public void _write(org.omg.CORBA.portable.OutputStream o) {
    Cov_DataObjDefHelper.write(o,value);
  }
  
  public org.omg.CORBA.TypeCode _type() {
    return Cov_DataObjDefHelper.type();
  }

}
