/* Stand-in for the analysis engine: an ALU/AGU usage data object of a data file (DataObjM::AluAgu_DataObjDef). Its
 * input is the execution sets (VLES) the simulator ran: object.N.vles.M = function, ALUs used (0-4), AGUs used
 * (0-2). Per function it counts the sets, the mean ALUs and AGUs a set used and, for each ALU/AGU combination,
 * its share of the function's sets ("25.00% / 3 VLES"). */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class AluAguObj extends AluAgu_DataObjDefPOA {
	private static final String[] METRICS = { "VLES" };
	private final Properties p;
	final String key;
	private final Observers observers = new Observers();

	AluAguObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	private DetailsRec[] records() throws DataObjException {
		// per function: sets counted by [alu][agu]
		Map<String, long[][]> functions = new LinkedHashMap<>();
		for (int i = 0; p.getProperty(key + "vles." + i) != null; i++) {
			String line = p.getProperty(key + "vles." + i);
			try {
				String[] v = Records.values(line, 3);
				functions.computeIfAbsent(v[0], f -> new long[5][3])[Integer.parseInt(v[1])][Integer.parseInt(v[2])]++;
			} catch (RuntimeException e) {
				throw new DataObjException("bad execution set " + line);
			}
		}
		List<DetailsRec> recs = new ArrayList<>();
		for (Map.Entry<String, long[][]> f : functions.entrySet()) {
			long[][] n = f.getValue();
			long sets = 0, alus = 0, agus = 0;
			for (int alu = 0; alu < 5; alu++)
				for (int agu = 0; agu < 3; agu++) {
					sets += n[alu][agu];
					alus += alu * n[alu][agu];
					agus += agu * n[alu][agu];
				}
			String[] cells = new String[15];
			for (int c = 0; c < 15; c++) {
				long count = n[4 - c / 3][2 - c % 3];
				cells[c] = String.format("%.2f%% / %d VLES", 100.0 * count / sets, count);
			}
			recs.add(new DetailsRec(recs.size() + 1, f.getKey(), (int) sets, (double) alus / sets, (double) agus / sets, cells[0], cells[1], cells[2],
					cells[3], cells[4], cells[5], cells[6], cells[7], cells[8], cells[9], cells[10], cells[11], cells[12], cells[13], cells[14]));
		}
		return recs.toArray(new DetailsRec[0]);
	}

	public DetailsRec[] getDetailsData(int page, int filter) throws DataObjException {
		return Records.page(records(), page, getPageSize());
	}

	public int getDetailsPageCount(int filter) throws DataObjException {
		return Records.pageCount(records(), getPageSize());
	}

	public int getPageSize() {
		return Records.pageSize(p, key);
	}

	public FieldInfo[] getDetailsFieldInfo() {
		String[] names = new String[19];
		names[0] = "Function";
		names[1] = "VLES#";
		names[2] = "ALU Parallelism.";
		names[3] = "AGU Parallelism.";
		for (int c = 0; c < 15; c++)
			names[4 + c] = (4 - c / 3) + " ALU " + (2 - c % 3) + " AGU";
		return Records.fields(names);
	}

	public String[] getMetricNames() {
		return METRICS;
	}

	public boolean isDoneProcessing() {
		return true;
	}

	public boolean filterInProgress() {
		return false;
	}

	public boolean findInProgress() {
		return false;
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

	public int getActiveMetric() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setActiveMetric(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalTicks() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalCalls() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int reInit() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfoForFindFilter() {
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

	public int getPageCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setPageSize(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int filterData(java.lang.String a0, boolean a1) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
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
