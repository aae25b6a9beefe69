/*
 * Holds one file's coverage summary as public fields that FileCovSummaryRecHelper reads and writes
 * in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;


/**
 * IDL struct FileCovSummaryRec.
 */
public final class FileCovSummaryRec implements org.omg.CORBA.portable.IDLEntity
{
  public String filename = null;
  public int statements = 0;
  public int blocks = 0;
  public double pctCoverage = 0;

  /**
   * FileCovSummaryRecHelper.read calls this constructor and then fills every field from the
   * stream.
   */
  public FileCovSummaryRec ()
  {
  } // ctor

  public FileCovSummaryRec (String _filename, int _statements, int _blocks, double _pctCoverage)
  {
    filename = _filename;
    statements = _statements;
    blocks = _blocks;
    pctCoverage = _pctCoverage;
  } // ctor

} // class FileCovSummaryRec
