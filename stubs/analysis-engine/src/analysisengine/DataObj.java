/* Stand-in for the analysis engine: what every data object of a data file answers alike (DataObjM::DataObjDef). Its
 * name, GUID, type, comments and clock rate are the file's object.N. properties, its records (computed from what
 * the file recorded) come in pages of object.N.pageSize, and what the IDE does not ask of such an object the engine
 * does not serve (NO_IMPLEMENT). A data object extends its skeleton (POA) and implements this, writing only what is
 * its own. */
package analysisengine;

import java.util.Properties;

import org.omg.CORBA.NO_IMPLEMENT;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;

interface DataObj extends DataObjDefOperations {
	/** The data file's properties. */
	Properties props();

	/** The object's prefix in them (object.N.). */
	String key();

	/** All the object's records, in their order (an object that gives them otherwise has none of its own). */
	default Object[] records() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default String getName() {
		return props().getProperty(key() + "name", "");
	}

	default void setName(String name) {
		props().setProperty(key() + "name", name);
	}

	default String getGUID() {
		return props().getProperty(key() + "guid", "");
	}

	default String getType() {
		return props().getProperty(key() + "type", "");
	}

	default String getComments() {
		return props().getProperty(key() + "comments", "");
	}

	default void setComments(String comments) {
		props().setProperty(key() + "comments", comments);
	}

	default String[][] info() {
		return new String[][] { { "Name", getName() }, { "Type", getType() }, { "Comments", getComments() } };
	}

	/** The time a tick takes (object.N.clockRate), by which the ticks are shown. */
	default double getClockRate() throws DataObjException {
		return Double.parseDouble(props().getProperty(key() + "clockRate", "1"));
	}

	default int getPageSize() {
		return Records.pageSize(props(), key());
	}

	default int getPageCount(int filter) throws DataObjException {
		return Records.pageCount(records(), getPageSize());
	}

	default int getTotalRecCount(int filter) throws DataObjException {
		return records().length;
	}

	/** What was recorded does not change: there is nothing to tell an observer. */
	default void subscribe(CallbackObjDef callback, short[] ids) {
	}

	default FunctionRec[] getFunctionRecs() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default FunctionRec[] getAllFunctionRecs() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default FunctionRec[] getHighlightedFunctions() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void computeCurrentFunctionCode(int a0, byte[] a1, String a2, int a3) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void addHighlightedPcs(byte[][] a0) {
		throw new NO_IMPLEMENT();
	}

	default void resetHighlightedPcs() {
		throw new NO_IMPLEMENT();
	}

	default void setDataInterval(int a0, int a1) {
		throw new NO_IMPLEMENT();
	}

	default void delete() {
		throw new NO_IMPLEMENT();
	}

	default String getLogFileName() {
		throw new NO_IMPLEMENT();
	}

	default String getLogFileSeparator() {
		throw new NO_IMPLEMENT();
	}

	/** The data source of the data file (dataSource.guid). */
	default DataSourceDef getParent() throws DataObjException {
		return Engine.dataSource(props().getProperty("dataSource.guid", ""));
	}

	default ProgressMonitorDef getProgressMonitor() {
		throw new NO_IMPLEMENT();
	}

	default void setTargetImages(String[] a0) throws DataException {
		throw new NO_IMPLEMENT();
	}

	default String[] getTargetImages() {
		throw new NO_IMPLEMENT();
	}

	default void releaseTargetImages() {
		throw new NO_IMPLEMENT();
	}

	default boolean isDoneProcessing() {
		throw new NO_IMPLEMENT();
	}

	default void setPageSize(int a0) {
		throw new NO_IMPLEMENT();
	}

	default int filterData(String a0, boolean a1) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default boolean filterInProgress() {
		throw new NO_IMPLEMENT();
	}

	default void cancelFilter() {
		throw new NO_IMPLEMENT();
	}

	default int deleteFilterInfo(int a0) {
		throw new NO_IMPLEMENT();
	}

	default FilterInfo[] getFilterInfo() {
		throw new NO_IMPLEMENT();
	}

	default int findData(String a0, int a1, boolean a2) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default boolean findInProgress() {
		throw new NO_IMPLEMENT();
	}

	default void cancelFind() {
		throw new NO_IMPLEMENT();
	}

	default int getFindCount(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default int[] getFindData(int a0, int a1, int a2) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default int deleteFind(int a0) {
		throw new NO_IMPLEMENT();
	}

	default FindInfo[] getFindInfo() {
		throw new NO_IMPLEMENT();
	}

	default void setIDB(String a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default AIdb getIDB() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default String getIDBFileName() {
		throw new NO_IMPLEMENT();
	}

	default void setSourceFilePaths(String[] a0) {
		throw new NO_IMPLEMENT();
	}

	default String[] getSourceFilePaths() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void exportIDB(byte[] a0) throws DataObjException, IOErrorException {
		throw new NO_IMPLEMENT();
	}

	default DescriptionRec[] getIDBInfo() {
		throw new NO_IMPLEMENT();
	}

	default double getOfflinePercentage() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void setBookmark(int a0, String a1) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default Bookmark[] getBookmarks(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default String getBookmarkName(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default int getBookmarkIdx(String a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void deleteBookmarkByName(String a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void deleteBookmarkByIdx(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void setHighlight(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default int[] getHighlights() throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void deleteHighlight(int a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void setHighlightRange(String a0, long a1, long a2) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default HighlightRange getHighlightRange(String a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default void deleteHighlightRange(String a0) throws DataObjException {
		throw new NO_IMPLEMENT();
	}

	default TraceInfoRec getTraceInfo() {
		throw new NO_IMPLEMENT();
	}

	default int getTraceMode() {
		throw new NO_IMPLEMENT();
	}

	default boolean getContinuousTraceCfg() {
		throw new NO_IMPLEMENT();
	}

	default FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int a0) {
		throw new NO_IMPLEMENT();
	}

	default SourceLocation getLocationForAddress(byte[] a0) {
		throw new NO_IMPLEMENT();
	}

	default String mapSourceLocation(String a0) {
		throw new NO_IMPLEMENT();
	}
}
