/* Stand-in for the analysis engine: a code coverage data object of a data file (DataObjM::Cov_DataObjDef). Its
 * input is the basic blocks of the program and how often each ran (object.N.block.M = source file, function,
 * statements in the block, times run); from them it computes, per function or per file, the statements or blocks
 * and the share of them that ran. It measures statement and block coverage; decision coverage needs more than the
 * blocks. */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

class CovObj extends Cov_DataObjDefPOA implements DataObj {
	private final Properties p;
	final String key;

	CovObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	/**
	 * Per function (byFile false) or per file: { statements, statements run, blocks, blocks run }, in the order
	 * they first appear.
	 */
	private Map<String, int[]> summary(boolean byFile) throws DataObjException {
		Map<String, int[]> sums = new LinkedHashMap<>();
		for (int i = 0; p.getProperty(key + "block." + i) != null; i++) {
			String line = p.getProperty(key + "block." + i);
			String[] v;
			int statements, runs;
			try {
				v = Records.values(line, 4);
				statements = Integer.parseInt(v[2]);
				runs = Integer.parseInt(v[3]);
			} catch (RuntimeException e) {
				throw new DataObjException("bad block " + line);
			}
			int[] s = sums.computeIfAbsent(byFile ? v[0] : v[1], k -> new int[4]);
			s[0] += statements;
			s[2]++;
			if (runs > 0) {
				s[1] += statements;
				s[3]++;
			}
		}
		return sums;
	}

	private static double pct(int[] s, CoverageLevel level) {
		int all = level == CoverageLevel.SC_BLOCK_COVERAGE ? s[2] : s[0];
		int ran = level == CoverageLevel.SC_BLOCK_COVERAGE ? s[3] : s[1];
		return all == 0 ? 0 : 100.0 * ran / all;
	}

	public CoverageLevel[] getValidCoverageLevels() {
		return new CoverageLevel[] { CoverageLevel.SC_STATEMENT_COVERAGE, CoverageLevel.SC_BLOCK_COVERAGE };
	}

	/** The functions (from the index-th on) that meet the filter, with the columns of the level. */
	public FuncCovSummaryRec[] getFuncCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException, ExpSyntaxException {
		List<FuncCovSummaryRec> out = new ArrayList<>();
		for (Map.Entry<String, int[]> e : summary(false).entrySet())
			out.add(new FuncCovSummaryRec(MemCalls.shortName(e.getKey()), e.getKey(), e.getValue()[0], e.getValue()[2], pct(e.getValue(), level)));
		FuncCovSummaryRec[] kept = Records.filter(out.toArray(new FuncCovSummaryRec[0]), filter, columns(CoverageMode.FUNCTION_COVERAGE, level),
				r -> new Object[] { r.funcShortName, (long) (level == CoverageLevel.SC_BLOCK_COVERAGE ? r.blocks : r.statements), r.pctCoverage });
		return java.util.Arrays.copyOfRange(kept, Math.min(index, kept.length), kept.length);
	}

	public int getFuncCovSummaryPageCount(CoverageLevel level, String filter) throws ExpSyntaxException {
		try {
			return Records.pageCount(getFuncCovSummaryData(level, 0, filter, ""), getPageSize());
		} catch (DataObjException e) {
			return 0;
		}
	}

	/** The files (from the index-th on) that meet the filter, with the columns of the level. */
	public FileCovSummaryRec[] getFileCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException, ExpSyntaxException {
		List<FileCovSummaryRec> out = new ArrayList<>();
		for (Map.Entry<String, int[]> e : summary(true).entrySet())
			out.add(new FileCovSummaryRec(e.getKey(), e.getValue()[0], e.getValue()[2], pct(e.getValue(), level)));
		FileCovSummaryRec[] kept = Records.filter(out.toArray(new FileCovSummaryRec[0]), filter, columns(CoverageMode.FILE_COVERAGE, level),
				r -> new Object[] { r.filename, (long) (level == CoverageLevel.SC_BLOCK_COVERAGE ? r.blocks : r.statements), r.pctCoverage });
		return java.util.Arrays.copyOfRange(kept, Math.min(index, kept.length), kept.length);
	}

	public int getFileCovSummaryPageCount(CoverageLevel level, String filter) throws ExpSyntaxException {
		try {
			return Records.pageCount(getFileCovSummaryData(level, 0, filter, ""), getPageSize());
		} catch (DataObjException e) {
			return 0;
		}
	}

	public int getPageCount(int filter) throws DataObjException {
		return (summary(false).size() + getPageSize() - 1) / getPageSize();
	}

	private static String[] columns(CoverageMode mode, CoverageLevel level) {
		return new String[] { mode == CoverageMode.FILE_COVERAGE ? "File" : "Function",
				level == CoverageLevel.SC_BLOCK_COVERAGE ? "Blocks#" : "Statements#", "% Coverage." };
	}

	public FieldInfo[] getFieldInfo(CoverageMode mode, CoverageLevel level) {
		return Records.fields(columns(mode, level));
	}

	public void setRtosMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getRtosMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setMemoryMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getMemoryMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec[] getCovData(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public double getClockRate() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
