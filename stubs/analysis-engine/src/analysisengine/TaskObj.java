/* Stand-in for the analysis engine: a task data object of a data file (DataObjM::Task_DataObjDef). Its input is
 * the task switches the collection recorded (object.N.event.M = task name, task type, start tick, end tick);
 * from them it computes each task's activations and their shortest, longest, mean and total ticks and its
 * share of all task time, one record a task in the order the tasks first ran, handed out in pages. */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FloatInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.StrInfoS;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class TaskObj extends Task_DataObjDefPOA {
	private static final String[] METRICS = { "Ticks" };
	private final Properties p;
	final String key;
	private final Observers observers = new Observers();
	private int activeMetric;

	TaskObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	private String get(String name) {
		return p.getProperty(key + name, "");
	}

	/** One record a task, computed from the recorded task switches. */
	TaskRec[] records() throws DataObjException {
		Map<String, TaskRec> tasks = new LinkedHashMap<>();
		long all = 0;
		for (int i = 0; p.getProperty(key + "event." + i) != null; i++) {
			String[] f = get("event." + i).split(",");
			long ticks;
			int type;
			try {
				type = Integer.parseInt(f[1].trim());
				ticks = Long.parseLong(f[3].trim()) - Long.parseLong(f[2].trim());
			} catch (RuntimeException e) {
				throw new DataObjException("bad task switch " + get("event." + i));
			}
			TaskRec r = tasks.get(f[0].trim());
			if (r == null) {
				tasks.put(f[0].trim(), r = new TaskRec(f[0].trim(), type, 0, ticks, ticks, 0, 0, 0));
			}
			r.activations++;
			r.minTicks = Math.min(r.minTicks, ticks);
			r.maxTicks = Math.max(r.maxTicks, ticks);
			r.totalTicks += ticks;
			all += ticks;
		}
		for (TaskRec r : tasks.values()) {
			r.avgTicks = (double) r.totalTicks / r.activations;
			r.pctTotalTime = all == 0 ? 0 : 100.0 * r.totalTicks / all;
		}
		return tasks.values().toArray(new TaskRec[0]);
	}

	public int getPageSize() {
		return Integer.parseInt(p.getProperty(key + "pageSize", "100"));
	}

	public int getPageCount(int filter) throws DataObjException {
		return (records().length + getPageSize() - 1) / getPageSize();
	}

	public int getTotalRecCount(int filter) throws DataObjException {
		return records().length;
	}

	public TaskRec[] getData(int page, int filter) throws DataObjException {
		TaskRec[] all = records();
		List<TaskRec> out = new ArrayList<>();
		for (int i = page * getPageSize(); i >= 0 && i < all.length && out.size() < getPageSize(); i++)
			out.add(all[i]);
		return out.toArray(new TaskRec[0]);
	}

	public FieldInfo[] getFieldInfo() {
		FieldInfo[] f = new FieldInfo[8];
		for (int i = 0; i < f.length; i++)
			f[i] = new FieldInfo();
		f[0].strInfo(new StrInfoS("Task", "the task's name"));
		f[1].intInfo(new IntInfoS("Type", "the task's type", false, 0, Integer.MAX_VALUE));
		f[2].intInfo(new IntInfoS("Activations", "how often the task ran", false, 0, Integer.MAX_VALUE));
		f[3].intInfo(new IntInfoS("Min", "its shortest run", false, 0, Long.MAX_VALUE));
		f[4].intInfo(new IntInfoS("Max", "its longest run", false, 0, Long.MAX_VALUE));
		f[5].floatInfo(new FloatInfoS("Average", "its mean run"));
		f[6].intInfo(new IntInfoS("Total", "all its runs", false, 0, Long.MAX_VALUE));
		f[7].floatInfo(new FloatInfoS("% Total", "its share of all task time"));
		return f;
	}

	/** The time a tick takes (object.N.clockRate), by which the ticks are shown. */
	public double getClockRate() {
		return Double.parseDouble(p.getProperty(key + "clockRate", "1"));
	}

	public String[] getMetricNames() {
		return METRICS;
	}

	public int getActiveMetric() {
		return activeMetric;
	}

	public void setActiveMetric(int metric) {
		activeMetric = metric;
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

	public void setISRMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getISRMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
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
