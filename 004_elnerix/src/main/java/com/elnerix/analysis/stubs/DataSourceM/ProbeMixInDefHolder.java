/*
 * Holds one ProbeMixInDef reference in a mutable public field so it can be passed as an out or
 * inout argument. _read, _write and _type all delegate to ProbeMixInDefHelper, and value stays
 * null until it is set or read.
 */
package com.elnerix.analysis.stubs.DataSourceM;

final public class ProbeMixInDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef value = null;

  public ProbeMixInDefHolder ()
  {
  }

  public ProbeMixInDefHolder (com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ProbeMixInDefHelper.type ();
  }

}
