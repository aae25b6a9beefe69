/* Stand-in for the analysis engine: an HCS08 trace data object of a data file (DataObjM::HCS08Trace_DataObjDef):
 * its name, type, comments, symbol database (IDB), source search folders and target images, kept in the data
 * file, the log its collection wrote (a text file, one record a line) and the trace collected, which it decodes
 * into the files the trace viewer reads (TraceFiles), narrowed to the viewer's filter, and into a flat profile of
 * the code. */
package analysisengine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;

import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class TraceObj extends HCS08Trace_DataObjDefPOA {
	private final Properties p;
	final String key;
	private final Observers observers = new Observers();

	/** The object's settings are p's keys that start with key. */
	TraceObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	private String get(String name) {
		return p.getProperty(key + name, "");
	}

	private static String[] list(String value) {
		return value.isEmpty() ? new String[0] : value.split(";");
	}

	public String getName() {
		return get("name");
	}

	public void setName(String name) {
		p.setProperty(key + "name", name);
	}

	public String getGUID() {
		return get("guid");
	}

	public String getType() {
		return get("type");
	}

	public String getComments() {
		return get("comments");
	}

	public void setComments(String comments) {
		p.setProperty(key + "comments", comments);
	}

	public String getIDBFileName() {
		return get("idb");
	}

	public void setIDB(String idbPath) {
		p.setProperty(key + "idb", idbPath);
	}

	public String[] getSourceFilePaths() {
		return list(get("sourcePaths"));
	}

	public void setSourceFilePaths(String[] sourcePaths) {
		p.setProperty(key + "sourcePaths", String.join(";", sourcePaths));
	}

	public String[] getTargetImages() {
		return list(get("targetImages"));
	}

	public void setTargetImages(String[] paths) {
		p.setProperty(key + "targetImages", String.join(";", paths));
	}

	/** The log the collection of this trace wrote (object.N.logFile), one record a line. */
	public String getLogFileName() {
		return get("logFile");
	}

	/** What separates the fields of a log line (object.N.logSeparator, else a comma). */
	public String getLogFileSeparator() {
		return p.getProperty(key + "logSeparator", ",");
	}

	private TraceFiles files;
	private final TraceView view = new TraceView();

	/** The decoded trace, written on first use from the trace the object holds. */
	private synchronized TraceFiles files() {
		if (files == null) {
			try {
				files = new TraceFiles(p, key, new File(System.getProperty("java.io.tmpdir")));
			} catch (IOException | RuntimeException e) {
				throw new org.omg.CORBA.INTERNAL("cannot decode the trace: " + e);
			}
		}
		return files;
	}

	public TraceInfoRec getTraceInfo() {
		return new TraceInfoRec(files().base, files().lines, 2);
	}

	public FunctionRec[] getAllFunctionRecs() {
		return files().functions;
	}

	/** "--all--" (id 0, all the code), then the functions the trace ran through. */
	public FunctionRec[] getFunctionRecs() {
		List<FunctionRec> ran = new ArrayList<>();
		int size = 0, count = 0;
		for (FunctionRec f : files().functions) {
			size += f.codeSize;
			count += f.count;
			if (f.count > 0)
				ran.add(f);
		}
		byte[] start = ran.isEmpty() ? new byte[1] : ran.get(0).startAddr;
		ran.add(0, new FunctionRec(0, start, "--all--", size, count));
		return ran.toArray(new FunctionRec[0]);
	}

	private int profiled = -1;

	/** The flat profile shows the function (by id; 0: every function) from now on. */
	public synchronized void computeCurrentFunctionCode(int function, byte[] start, String name, int show) {
		profiled = function;
	}

	/**
	 * The flat profile: for every function its start, name, passes and cycles through its code, the share of
	 * its instructions that ran and its size; for one function the same for each of its instructions, with
	 * its raw bytes.
	 */
	public synchronized FlatProfilerRec[] getFlatProfilerData(int page, int filter) {
		TraceFiles t = files();
		List<FlatProfilerRec> recs = new ArrayList<>();
		for (int k = 0; k < t.functions.length; k++) {
			if (profiled != 0 && profiled != k + 1)
				continue;
			String[][] insns = t.code.get(k);
			long passes = 0, cycles = 0;
			int ran = 0;
			for (int i = 0; i < insns.length; i++) {
				passes += t.passes[k][i];
				cycles += t.cycles[k][i];
				if (t.passes[k][i] > 0)
					ran++;
				if (profiled != 0)
					recs.add(new FlatProfilerRec(0, new java.math.BigInteger(insns[i][0].substring(2), 16).toByteArray(), insns[i][1],
							rawBytes(insns[i][2]), t.passes[k][i], t.cycles[k][i], 1, t.passes[k][i] > 0 ? 100 : 0));
			}
			if (profiled == 0)
				recs.add(new FlatProfilerRec(0, t.functions[k].startAddr, t.functions[k].funcName, String.valueOf(t.functions[k].codeSize), passes,
						cycles, insns.length, insns.length == 0 ? 0 : 100 * ran / insns.length));
		}
		return recs.toArray(new FlatProfilerRec[0]);
	}

	/** Raw bytes (hex) as the flat profiler reads them: a character a byte, a 0 byte as "11" and '1' as "12". */
	private static String rawBytes(String hex) {
		StringBuilder b = new StringBuilder();
		for (String h : hex.trim().split("\\s+")) {
			char c = (char) Integer.parseInt(h, 16);
			b.append(c == 0 ? "11" : c == '1' ? "12" : String.valueOf(c));
		}
		return b.toString();
	}

	public FieldInfo[] getFlatProfilerFieldInfo() {
		return Records.fields("Address", "Code", "Passes#", "Cycles#", "Coverage#", "Size");
	}

	/** The trace is decoded once; nothing new arrives (0). */
	public int reInitFlatProfiler() {
		return 0;
	}

	public int getPageSize() {
		return Records.pageSize(p, key);
	}

	public FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int function) {
		return files().infos[function];
	}

	/** The source file found by its name in the source search folders; "" where none holds it. */
	public String mapSourceLocation(String file) {
		for (String folder : getSourceFilePaths()) {
			File found = new File(folder, new File(file).getName());
			if (found.exists())
				return found.getPath();
		}
		return "";
	}

	/** The trace is decoded once; nothing new arrives, so an open viewer keeps it (0). */
	public int reInit() {
		return 0;
	}

	public boolean isDoneProcessing() {
		return true;
	}

	public String[][] info() {
		return new String[][] { { "Name", getName() }, { "Type", getType() }, { "Comments", getComments() } };
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	public com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.HCS08TraceRec[] getData(int a0, int a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	/** The fields of a trace line, as the viewer's find and filter dialogs offer them. */
	public FieldInfo[] getFieldInfo() {
		return Records.fields("Function", "Idx#", "Address#", "Assembly", "RawBytes", "Cycles#");
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo[] getMixed(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	/** The viewer's find and filter requests (TraceView); a filter writes the trace the viewer reads again. */
	public synchronized String traceFindFilterData(String expression, boolean find, int start, boolean wrap) {
		String answer = view.findFilter(files().records, expression, find, start, wrap);
		try {
			if (!find && answer.startsWith("ok"))
				files().write(view.rows(files().records.size()));
		} catch (IOException e) {
			return "error: " + e;
		}
		return answer;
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

	/** The data source of the data file (dataSource.guid). */
	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getParent() {
		return Engine.dataSource(p.getProperty("dataSource.guid", ""));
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
		return false;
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
		return false;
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

	/** The trace mode the trace was collected in (object.N.traceMode, TraceMode's value; else program trace, 0). */
	public int getTraceMode() {
		return Integer.parseInt(p.getProperty(key + "traceMode", "0"));
	}

	/** Whether it was collected continuously (object.N.continuousTrace, else true). */
	public boolean getContinuousTraceCfg() {
		return Boolean.parseBoolean(p.getProperty(key + "continuousTrace", "true"));
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation getLocationForAddress(byte[] a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

}
