/*
 * Declares the operations shared by data objects and extended by the trace-specific interfaces.
 * Besides naming, comments and the parent data source, it covers paging, filtering and searching
 * with in-progress checks and cancel calls. It also covers an IDB with source paths and clock
 * rate, and user markers: bookmarks, single highlights and named ranges. Many of these methods
 * declare DataObjException.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

public interface DataObjDefOperations  extends RegisterDefOperations
{
    void delete ();
    void setName (String name);
    String getName ();
    String getGUID ();
    String getType ();
    void setComments (String s);
    String getComments ();
    String[][] info ();
    com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getParent () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor ();
    void setTargetImages (String[] images) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    String[] getTargetImages ();
    void releaseTargetImages ();
    boolean isDoneProcessing ();
    /**
     * Takes the page size as an argument, separately from the value stored by setPageSize.
     */
    int getPageCount (int pageSize) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void setPageSize (int number);
    int getPageSize ();
    /**
     * Returns an int and can fail with DataObjException; filterInProgress and cancelFilter are
     * declared beside it for a filter that is still running.
     */
    int filterData (String filterStr, boolean incExclude) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    boolean filterInProgress ();
    void cancelFilter ();
    int deleteFilterInfo (int index);
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] getFilterInfo ();
    /**
     * Takes a page number and a boolean flag and returns an int; findInProgress and cancelFind are
     * declared beside it, as for filtering.
     */
    int findData (String findStr, int pageNum, boolean cs) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    boolean findInProgress ();
    void cancelFind ();
    int getFindCount (int findID) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    /**
     * Returns results as an int array covering entries items from start, so large result sets can
     * be read in slices.
     */
    int[] getFindData (int findID, int start, int entries) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    int deleteFind (int index);
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] getFindInfo ();
    void setIDB (String IDBID) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.IDBDef.AIdb getIDB () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    String getIDBFileName ();
    void setSourceFilePaths (String[] paths);
    String[] getSourceFilePaths () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    double getClockRate () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    /**
     * Takes the file as a byte array and can fail with IOErrorException as well as
     * DataObjException.
     */
    void exportIDB (byte[] file) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
    com.elnerix.analysis.stubs.IDBDef.DescriptionRec[] getIDBInfo ();
    double getOfflinePercentage () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void setBookmark (int idx, String name) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    /**
     * Bookmarks are addressed both by int index and by name, with lookup in each direction and
     * deletion by either key.
     */
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] getBookmarks (int start) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    String getBookmarkName (int idx) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    int getBookmarkIdx (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void deleteBookmarkByName (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void deleteBookmarkByIdx (int idx) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void setHighlight (int idx) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    int[] getHighlights () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void deleteHighlight (int idx) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    /**
     * Ranges are keyed by name and use long start and stop values, unlike single highlights, which
     * are set and deleted by int index.
     */
    void setHighlightRange (String name, long start, long stop) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange getHighlightRange (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    void deleteHighlightRange (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
} // interface DataObjDefOperations
