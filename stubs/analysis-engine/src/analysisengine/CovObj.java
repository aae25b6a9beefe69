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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class CovObj extends Cov_DataObjDefPOA {
	private final Properties p;
	final String key;
	private final Observers observers = new Observers();

	CovObj(Properties p, String key) {
		this.p = p;
		this.key = key;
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

	public FuncCovSummaryRec[] getFuncCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException {
		List<FuncCovSummaryRec> out = new ArrayList<>();
		for (Map.Entry<String, int[]> e : summary(false).entrySet())
			out.add(new FuncCovSummaryRec(MemCalls.shortName(e.getKey()), e.getKey(), e.getValue()[0], e.getValue()[2], pct(e.getValue(), level)));
		return out.subList(Math.min(index, out.size()), out.size()).toArray(new FuncCovSummaryRec[0]);
	}

	public int getFuncCovSummaryPageCount(CoverageLevel level, String filter) {
		try {
			return (summary(false).size() + getPageSize() - 1) / getPageSize();
		} catch (DataObjException e) {
			return 0;
		}
	}

	public FileCovSummaryRec[] getFileCovSummaryData(CoverageLevel level, int index, String filter, String sort) throws DataObjException {
		List<FileCovSummaryRec> out = new ArrayList<>();
		for (Map.Entry<String, int[]> e : summary(true).entrySet())
			out.add(new FileCovSummaryRec(e.getKey(), e.getValue()[0], e.getValue()[2], pct(e.getValue(), level)));
		return out.subList(Math.min(index, out.size()), out.size()).toArray(new FileCovSummaryRec[0]);
	}

	public int getFileCovSummaryPageCount(CoverageLevel level, String filter) {
		try {
			return (summary(true).size() + getPageSize() - 1) / getPageSize();
		} catch (DataObjException e) {
			return 0;
		}
	}

	public int getPageCount(int filter) throws DataObjException {
		return (summary(false).size() + getPageSize() - 1) / getPageSize();
	}

	public int getPageSize() {
		return Records.pageSize(p, key);
	}

	public FieldInfo[] getFieldInfo(CoverageMode mode, CoverageLevel level) {
		return Records.fields(mode == CoverageMode.FILE_COVERAGE ? "File" : "Function",
				level == CoverageLevel.SC_BLOCK_COVERAGE ? "Blocks#" : "Statements#", "% Coverage.");
	}

	public String getName() {
		return p.getProperty(key + "name", "");
	}

	public void setName(String name) {
		p.setProperty(key + "name", name);
	}

	public String getGUID() {
		return p.getProperty(key + "guid", "");
	}

	public String getType() {
		return p.getProperty(key + "type", "");
	}

	public String getComments() {
		return p.getProperty(key + "comments", "");
	}

	public void setComments(String comments) {
		p.setProperty(key + "comments", comments);
	}

	public String[][] info() {
		return new String[][] { { "Name", getName() }, { "Type", getType() }, { "Comments", getComments() } };
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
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

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getFunctionRecs() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getAllFunctionRecs() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getHighlightedFunctions() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void computeCurrentFunctionCode(int a0, byte[] a1, java.lang.String a2, int a3) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void addHighlightedPcs(byte[][] a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void resetHighlightedPcs() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setDataInterval(int a0, int a1) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalRecCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void delete() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getLogFileName() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getLogFileSeparator() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getParent() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setTargetImages(java.lang.String[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String[] getTargetImages() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void releaseTargetImages() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean isDoneProcessing() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setPageSize(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int filterData(java.lang.String a0, boolean a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean filterInProgress() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void cancelFilter() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int deleteFilterInfo(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] getFilterInfo() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int findData(java.lang.String a0, int a1, boolean a2) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean findInProgress() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void cancelFind() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getFindCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int[] getFindData(int a0, int a1, int a2) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int deleteFind(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] getFindInfo() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setIDB(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.IDBDef.AIdb getIDB() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getIDBFileName() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setSourceFilePaths(java.lang.String[] a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String[] getSourceFilePaths() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public double getClockRate() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void exportIDB(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.IOErrorException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.IDBDef.DescriptionRec[] getIDBInfo() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public double getOfflinePercentage() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setBookmark(int a0, java.lang.String a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] getBookmarks(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getBookmarkName(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getBookmarkIdx(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void deleteBookmarkByName(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void deleteBookmarkByIdx(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setHighlight(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int[] getHighlights() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void deleteHighlight(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setHighlightRange(java.lang.String a0, long a1, long a2) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange getHighlightRange(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void deleteHighlightRange(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec getTraceInfo() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTraceMode() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean getContinuousTraceCfg() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation getLocationForAddress(byte[] a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String mapSourceLocation(java.lang.String a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
