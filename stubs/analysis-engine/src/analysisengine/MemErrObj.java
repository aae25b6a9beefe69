/* Stand-in for the analysis engine: a memory-error data object of a data file (DataObjM::MemErr_DataObjDef):
 * one record per error (an invalid free, a leaked block), replayed from the memory calls the collection recorded (MemCalls),
 * handed out in pages. */
package analysisengine;

import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class MemErrObj extends MemErr_DataObjDefPOA {
	private final Properties p;
	final String key;
	private final Observers observers = new Observers();

	MemErrObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	private MemErrRec[] records() throws DataObjException {
		return new MemCalls(p, key).errors.toArray(new MemErrRec[0]);
	}

	public int getPageSize() {
		return Records.pageSize(p, key);
	}

	public int getPageCount(int filter) throws DataObjException {
		return Records.pageCount(records(), getPageSize());
	}

	public int getTotalRecCount(int filter) throws DataObjException {
		return records().length;
	}

	public MemErrRec[] getData(int page, int filter) throws DataObjException {
		return Records.page(records(), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields("Error", "Call Type", "Block Size#", "Task ID#", "Task", "Function", "Caller", "Caller's Caller");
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

	public java.lang.String getMemoryErrorsMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setMemoryErrorsMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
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
