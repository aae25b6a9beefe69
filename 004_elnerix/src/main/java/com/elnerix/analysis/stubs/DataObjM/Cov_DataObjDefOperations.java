/*
 * Declares what a coverage data object adds to DataObjDefOperations: RTOS and memory map strings,
 * the coverage levels the object reports as valid, per-function and per-file coverage summaries
 * read in pages, raw coverage records, and column descriptions chosen by coverage mode and level.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

public interface Cov_DataObjDefOperations  extends DataObjDefOperations
{

    public void setRtosMap(String map) throws DataObjException;
    public String getRtosMap() throws DataObjException;

    public void setMemoryMap(String map) throws DataObjException;
    public String getMemoryMap() throws DataObjException;

	public CoverageLevel[] getValidCoverageLevels() throws DataObjException;

	/**
	 * Each summary read takes a CoverageLevel plus index, filter and sort inputs. Its matching
	 * page-count call takes the level and filter but no sort, and declares only
	 * ExpSyntaxException.
	 */
	public FuncCovSummaryRec[] getFuncCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException, ExpSyntaxException;
	public int getFuncCovSummaryPageCount(CoverageLevel level, String filter) throws ExpSyntaxException;
	public FileCovSummaryRec[] getFileCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException, ExpSyntaxException;
	public int getFileCovSummaryPageCount(CoverageLevel level, String filter) throws ExpSyntaxException;

	public CovDataRec[] getCovData(int index) throws DataObjException;
	public FieldInfo[] getFieldInfo(CoverageMode mode, CoverageLevel detail);
	
} // interface Cov_DataObjDefOperations
