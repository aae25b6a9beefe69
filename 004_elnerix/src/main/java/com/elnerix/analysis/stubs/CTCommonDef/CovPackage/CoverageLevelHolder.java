/*
 * Boxes one CoverageLevel so CORBA marshalling can fill it in or send it by reference; reading,
 * writing and TypeCode lookup all go through CoverageLevelHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef.CovPackage;

public final class CoverageLevelHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor, a direct assignment or _read sets it.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel value = null;

  public CoverageLevelHolder ()
  {
  }

  public CoverageLevelHolder (com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held reference with whatever the helper decodes.
    value = com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper.type ();
  }

}
