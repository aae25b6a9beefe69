/*
 * Declares the base operations shared by the call-pair, coverage and trace operation interfaces,
 * which extend it, on top of RegisterDefOperations. They cover call-tree function records and
 * highlighted code addresses, naming, comments and log-file details, and links to the parent data
 * source and progress monitor. They also cover paging, filtering and finding, IDB and source-path
 * settings, bookmarks, highlights and trace configuration. An object of any of those subtypes
 * therefore answers all of these calls too.
 */
package com.elnerix.analysis.stubs.DataObjM;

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
import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;

public interface DataObjDefOperations  extends RegisterDefOperations {

    // *** Calltree Functionality
    FunctionRec[] getFunctionRecs() throws DataObjException;
    FunctionRec[] getAllFunctionRecs() throws DataObjException;
    FunctionRec[] getHighlightedFunctions() throws DataObjException;
    void computeCurrentFunctionCode(int functionIndex, byte[] disassemblyBuffer, String compilerOpts, int cpuType) throws DataObjException;
    void addHighlightedPcs(byte[][] highlightedPcs);
    void resetHighlightedPcs();
    void setDataInterval(int interval, int amount);
    int getTotalRecCount(int filter) throws DataObjException;

    void delete();
    void setName(String name);
    String getName();
    String getLogFileName();
    String getLogFileSeparator();
    String getGUID();
	String getType();

    void setComments(String comments);
    String getComments();

    String[][] info();
    
    DataSourceDef getParent() throws DataObjException;
    ProgressMonitorDef getProgressMonitor();

    void setTargetImages(String[] paths) throws DataException;
    String[] getTargetImages();
    void releaseTargetImages();

    boolean isDoneProcessing();

    int getPageCount(int recordCount) throws DataObjException;

    void setPageSize(int recordCount);
    int getPageSize();

    /**
     * filterData and findData each return an int. deleteFilterInfo, getFindCount and deleteFind
     * each take an int id, and getFindData pages through one find's results using findID plus
     * offset and count.
     */
    int filterData(String expression, boolean negate) throws DataObjException;
    boolean filterInProgress();
    /**
     * Filtering and finding each have their own in-progress query and cancel call, so the two are
     * tracked separately.
     */
    void cancelFilter();
    int deleteFilterInfo(int id);
    FilterInfo[] getFilterInfo();

    int findData(String expression, int pageNum, boolean negate) throws DataObjException;
    boolean findInProgress();
    void cancelFind();
    int getFindCount(int id) throws DataObjException;
    int[] getFindData(int findID, int offset, int count) throws DataObjException;
    int deleteFind(int id);
    FindInfo[] getFindInfo();

    /**
     * setIDB and getIDB declare DataObjException, while getIDBFileName and getIDBInfo declare
     * none; exportIDB is the only call here that also declares IOErrorException.
     */
    void setIDB(String idbPath) throws DataObjException;
    AIdb getIDB() throws DataObjException;
    String getIDBFileName();
    void setSourceFilePaths(String[] sourcePaths);
    String[] getSourceFilePaths() throws DataObjException;
    double getClockRate() throws DataObjException;
    void exportIDB(byte[] data) throws DataObjException, IOErrorException;
    DescriptionRec[] getIDBInfo();

	double getOfflinePercentage() throws DataObjException;

	/**
	 * Bookmarks are keyed both by an int index and by a String name. getBookmarkName and
	 * getBookmarkIdx map between the two keys, and each key has its own delete call.
	 */
	void setBookmark(int index, String bookmark) throws DataObjException;
	Bookmark[] getBookmarks(int index) throws DataObjException;
	String getBookmarkName(int index) throws DataObjException;
	int getBookmarkIdx(String bookmark) throws DataObjException;
	void deleteBookmarkByName(String bookmark) throws DataObjException;
	void deleteBookmarkByIdx(int index) throws DataObjException;

	void setHighlight(int index) throws DataObjException;
	int[] getHighlights() throws DataObjException;
	void deleteHighlight(int index) throws DataObjException;

	/**
	 * Named highlight ranges use long start and end indexes, wider than the int index that
	 * setHighlight takes for a single highlight.
	 */
	void setHighlightRange(String range, long startIndex, long endIndex) throws DataObjException;
	HighlightRange getHighlightRange(String range) throws DataObjException;
	void deleteHighlightRange(String range) throws DataObjException;

    TraceInfoRec getTraceInfo();

    int getTraceMode();
    boolean getContinuousTraceCfg();

    /**
     * The target address is an int here, whereas getLocationForAddress and addHighlightedPcs take
     * addresses as byte arrays.
     */
    FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int targetAddress);

    SourceLocation getLocationForAddress(byte[] address);
    String mapSourceLocation(String sourcePath);

} // interface DataObjDefOperations
