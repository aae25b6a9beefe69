/*
 * Holds one function's coverage summary, with both name forms, as public fields that
 * FuncCovSummaryRecHelper reads and writes in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;


/**
 * IDL struct FuncCovSummaryRec.
 */
public final class FuncCovSummaryRec implements org.omg.CORBA.portable.IDLEntity
{
  public String funcShortName = null;
  public String funcLongName = null;
  public int statements = 0;
  public int blocks = 0;
  public double pctCoverage = 0;

  /**
   * FuncCovSummaryRecHelper.read starts from this constructor and then sets every field from the
   * stream.
   */
  public FuncCovSummaryRec ()
  {
  } // ctor

  public FuncCovSummaryRec (String _funcShortName, String _funcLongName, int _statements, int _blocks, double _pctCoverage)
  {
    funcShortName = _funcShortName;
    funcLongName = _funcLongName;
    statements = _statements;
    blocks = _blocks;
    pctCoverage = _pctCoverage;
  } // ctor

} // class FuncCovSummaryRec
