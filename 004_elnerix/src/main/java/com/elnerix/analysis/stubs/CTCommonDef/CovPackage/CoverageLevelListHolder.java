/*
 * Boxes a CoverageLevel array for CORBA out and inout use, handing decoding, encoding and TypeCode
 * lookup to CoverageLevelListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef.CovPackage;

public final class CoverageLevelListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel value[] = null;

  public CoverageLevelListHolder ()
  {
  }

  public CoverageLevelListHolder (com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel[] initialValue)
  {
    // Keeps the caller's array reference as given, without copying it.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Swaps in the array the helper returns rather than filling the old one.
    value = com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelListHelper.type ();
  }

}
