package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! The result of the execution of a program is under analysis with
//! coverage criteria. For example, the covered number of clauses in
//! predicates may point to a potential problem in the design specification,
//! but also to an unreachable datapath. Coverage analysis supports the user
//! to monitor this types of results in a qualificative level.
public final class CovHolder implements Streamable
{
  /**
   * Null by default; CovHelper.write sends it as an object reference.
   */
  public Cov value = null;

  public CovHolder ()
  {
  }

  public CovHolder (Cov initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the narrowed reference that CovHelper.read returns.
   */
  public void _read (InputStream i)
  {
    value = CovHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    CovHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return CovHelper.type ();
  }

}
