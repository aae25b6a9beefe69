/* Stand-in for the analysis engine: a ColdFire V1 trace data object of a data file (DataObjM::CFv1Trace_DataObjDef).
 * It keeps and decodes its data as the HCS08 trace object does (TraceObj), to which it hands each call. */
package analysisengine;

import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

/**
 * Wraps an HCS08 TraceObj built from the same properties and key and forwards each supported call
 * to it, so both kinds of trace object read and decode the same data in the same way. The
 * remaining operations, including getData, delete, the find, filter, bookmark and highlight calls,
 * throw NO_IMPLEMENT in this stub.
 */
class CFv1TraceObj extends CFv1Trace_DataObjDefPOA {
	private final TraceObj hcs08;

	CFv1TraceObj(Properties p, String key) {
		hcs08 = new TraceObj(p, key);
	}

	public String getName() {
		return hcs08.getName();
	}

	public void setName(String name) {
		hcs08.setName(name);
	}

	public String getGUID() {
		return hcs08.getGUID();
	}

	public String getType() {
		return hcs08.getType();
	}

	public String getComments() {
		return hcs08.getComments();
	}

	public void setComments(String comments) {
		hcs08.setComments(comments);
	}

	public String getIDBFileName() {
		return hcs08.getIDBFileName();
	}

	public void setIDB(String idbPath) {
		hcs08.setIDB(idbPath);
	}

	public String[] getSourceFilePaths() {
		return hcs08.getSourceFilePaths();
	}

	public void setSourceFilePaths(String[] sourcePaths) {
		hcs08.setSourceFilePaths(sourcePaths);
	}

	public String[] getTargetImages() {
		return hcs08.getTargetImages();
	}

	public void setTargetImages(String[] paths) {
		hcs08.setTargetImages(paths);
	}

	public String getLogFileName() {
		return hcs08.getLogFileName();
	}

	public String getLogFileSeparator() {
		return hcs08.getLogFileSeparator();
	}

	public TraceInfoRec getTraceInfo() {
		return hcs08.getTraceInfo();
	}

	public FunctionRec[] getAllFunctionRecs() {
		return hcs08.getAllFunctionRecs();
	}

	public FunctionRec[] getFunctionRecs() {
		return hcs08.getFunctionRecs();
	}

	public FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int function) {
		return hcs08.getFunctionDisassemblyInfo(function);
	}

	public String mapSourceLocation(String file) {
		return hcs08.mapSourceLocation(file);
	}

	public int reInit() {
		return hcs08.reInit();
	}

	public boolean isDoneProcessing() {
		return hcs08.isDoneProcessing();
	}

	public String[][] info() {
		return hcs08.info();
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		hcs08.subscribe(callback, ids);
	}

	public com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRec[] getData(int a0, int a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public FieldInfo[] getFieldInfo() {
		return hcs08.getFieldInfo();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo[] getMixed(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String traceFindFilterData(String expression, boolean find, int start, boolean wrap) {
		return hcs08.traceFindFilterData(expression, find, start, wrap);
	}

	public void exportData2CSV(java.lang.String a0, java.lang.String[] a1, long a2, long a3) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getHighlightedFunctions() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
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

	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getParent() {
		return hcs08.getParent();
	}

	public com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void releaseTargetImages() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getPageCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setPageSize(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int filterData(java.lang.String a0, boolean a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean filterInProgress() {
		return hcs08.filterInProgress();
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
		return hcs08.findInProgress();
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

	public com.elnerix.analysis.stubs.IDBDef.AIdb getIDB() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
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

	public int getTraceMode() {
		return hcs08.getTraceMode();
	}

	public boolean getContinuousTraceCfg() {
		return hcs08.getContinuousTraceCfg();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation getLocationForAddress(byte[] a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void computeCurrentFunctionCode(int function, byte[] start, String name, int show) {
		hcs08.computeCurrentFunctionCode(function, start, name, show);
	}

	public FlatProfilerRec[] getFlatProfilerData(int page, int filter) {
		// The HCS08 and CFv1 flat profiler records are distinct types with the same fields. Each
		// record is therefore copied field by field into a new CFv1 record, and an empty page
		// gives an empty array.
		com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec[] recs = hcs08.getFlatProfilerData(page, filter);
		FlatProfilerRec[] out = new FlatProfilerRec[recs.length];
		for (int i = 0; i < recs.length; i++)
			out[i] = new FlatProfilerRec(recs[i].type, recs[i].pc, recs[i].disassembly, recs[i].codeSize, recs[i].totalInstructionPasses,
					recs[i].totalInstructionCycles, recs[i].countDisassemblyInstructions, recs[i].disassemblyStatementCoverage);
		return out;
	}

	public FieldInfo[] getFlatProfilerFieldInfo() {
		return hcs08.getFlatProfilerFieldInfo();
	}

	public int reInitFlatProfiler() {
		return hcs08.reInitFlatProfiler();
	}

	public int getPageSize() {
		return hcs08.getPageSize();
	}
}
