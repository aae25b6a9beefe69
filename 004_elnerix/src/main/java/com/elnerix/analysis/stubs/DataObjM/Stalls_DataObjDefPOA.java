/*
 * Serves remote calls for one CORBA data object as an abstract servant. Subclasses supply every
 * operation declared in Stalls_DataObjDefOperations, and the ORB drives them through _invoke.
 * _invoke looks the operation name up in a static name-to-number table, reads the arguments from
 * the request stream in the order the caller wrote them, and calls the abstract operation. It then
 * writes the result into a normal reply or writes a declared user exception into an exception
 * reply. The static table and the repository id list are the only shared state; both are filled
 * once at class load and only read after that. _all_interfaces and the two _this methods let the
 * POA and clients identify the object and obtain a typed reference to it.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRecListHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.AIdbHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract servant that a concrete implementation extends to supply the operations. The dispatch
 * in _invoke calls those operations on this, so each request runs the subclass code. The subclass
 * still has to be activated with a POA, or reached through _this, before clients can call it.
 */
public abstract class Stalls_DataObjDefPOA
        extends org.omg.PortableServer.Servant
        implements Stalls_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler {
// Methods

    private static Hashtable methods = new Hashtable();

    static {
        // Maps each wire operation name to the case label _invoke switches on, 72 names numbered 0
        // through 71. A name and its number must match the case that reads that operation's
        // arguments. A name absent from the table is rejected with BAD_OPERATION even if a case
        // exists for it. Keys are compared exactly, so a caller sending a different spelling or
        // case is also rejected. Hashtable is synchronized, so concurrent lookups from several ORB
        // threads need no further locking once the static block has finished.
        methods.put("getStallsData",
                    new java.lang.Integer(0));
        methods.put("getStallsPageCount",
                    new java.lang.Integer(1));
        methods.put("reInit",
                    new java.lang.Integer(2));
        methods.put("getStallsFieldInfo",
                    new java.lang.Integer(3));
        methods.put("getFieldInfoForFindFilter",
                    new java.lang.Integer(4));
        methods.put("addHighlightedPcs",
                    new java.lang.Integer(5));
        methods.put("resetHighlightedPcs",
                    new java.lang.Integer(6));
        methods.put("getFunctionRecs",
                    new java.lang.Integer(7));
        methods.put("getAllFunctionRecs",
                    new java.lang.Integer(8));
        methods.put("getHighlightedFunctions",
                    new java.lang.Integer(9));
        methods.put("computeCurrentFunctionCode",
                    new java.lang.Integer(10));
        methods.put("getTotalRecCount",
                    new java.lang.Integer(11));
        // Entries from 12 on name operations of the base data-object interface, not the
        // stalls-specific ones above. Their case numbers continue the same sequence, so a new
        // operation must take an unused number here and a matching case label below.
        methods.put("setDataInterval",
                    new java.lang.Integer(12));
        methods.put("delete",
                    new java.lang.Integer(13));
        methods.put("setName",
                    new java.lang.Integer(14));
        methods.put("getName",
                    new java.lang.Integer(15));
        methods.put("getLogFileName",
                    new java.lang.Integer(16));
        methods.put("getLogFileSeparator",
                    new java.lang.Integer(17));
        methods.put("getGUID",
                    new java.lang.Integer(18));
        methods.put("getType",
                    new java.lang.Integer(19));
        methods.put("setComments",
                    new java.lang.Integer(20));
        methods.put("getComments",
                    new java.lang.Integer(21));
        methods.put("info",
                    new java.lang.Integer(22));
        methods.put("getParent",
                    new java.lang.Integer(23));
        methods.put("getProgressMonitor",
                    new java.lang.Integer(24));
        methods.put("setTargetImages",
                    new java.lang.Integer(25));
        methods.put("getTargetImages",
                    new java.lang.Integer(26));
        methods.put("releaseTargetImages",
                    new java.lang.Integer(27));
        methods.put("isDoneProcessing",
                    new java.lang.Integer(28));
        methods.put("getPageCount",
                    new java.lang.Integer(29));
        methods.put("setPageSize",
                    new java.lang.Integer(30));
        methods.put("getPageSize",
                    new java.lang.Integer(31));
        methods.put("filterData",
                    new java.lang.Integer(32));
        methods.put("filterInProgress",
                    new java.lang.Integer(33));
        methods.put("cancelFilter",
                    new java.lang.Integer(34));
        methods.put("deleteFilterInfo",
                    new java.lang.Integer(35));
        methods.put("getFilterInfo",
                    new java.lang.Integer(36));
        methods.put("findData",
                    new java.lang.Integer(37));
        methods.put("findInProgress",
                    new java.lang.Integer(38));
        methods.put("cancelFind",
                    new java.lang.Integer(39));
        methods.put("getFindCount",
                    new java.lang.Integer(40));
        methods.put("getFindData",
                    new java.lang.Integer(41));
        methods.put("deleteFind",
                    new java.lang.Integer(42));
        methods.put("getFindInfo",
                    new java.lang.Integer(43));
        methods.put("setIDB",
                    new java.lang.Integer(44));
        methods.put("getIDB",
                    new java.lang.Integer(45));
        methods.put("getIDBFileName",
                    new java.lang.Integer(46));
        methods.put("setSourceFilePaths",
                    new java.lang.Integer(47));
        methods.put("getSourceFilePaths",
                    new java.lang.Integer(48));
        methods.put("getClockRate",
                    new java.lang.Integer(49));
        methods.put("exportIDB",
                    new java.lang.Integer(50));
        methods.put("getIDBInfo",
                    new java.lang.Integer(51));
        methods.put("getOfflinePercentage",
                    new java.lang.Integer(52));
        methods.put("setBookmark",
                    new java.lang.Integer(53));
        methods.put("getBookmarks",
                    new java.lang.Integer(54));
        methods.put("getBookmarkName",
                    new java.lang.Integer(55));
        methods.put("getBookmarkIdx",
                    new java.lang.Integer(56));
        methods.put("deleteBookmarkByName",
                    new java.lang.Integer(57));
        methods.put("deleteBookmarkByIdx",
                    new java.lang.Integer(58));
        methods.put("setHighlight",
                    new java.lang.Integer(59));
        methods.put("getHighlights",
                    new java.lang.Integer(60));
        methods.put("deleteHighlight",
                    new java.lang.Integer(61));
        methods.put("setHighlightRange",
                    new java.lang.Integer(62));
        methods.put("getHighlightRange",
                    new java.lang.Integer(63));
        methods.put("deleteHighlightRange",
                    new java.lang.Integer(64));
        methods.put("getTraceInfo",
                    new java.lang.Integer(65));
        methods.put("getTraceMode",
                    new java.lang.Integer(66));
        methods.put("getContinuousTraceCfg",
                    new java.lang.Integer(67));
        methods.put("getFunctionDisassemblyInfo",
                    new java.lang.Integer(68));
        methods.put("getLocationForAddress",
                    new java.lang.Integer(69));
        methods.put("mapSourceLocation",
                    new java.lang.Integer(70));
        // The last entry, 71, serves the observer registration of the third repository id listed
        // in ids. It is the one case that marshals BadObserveTypeException.
        methods.put("subscribe",
                    new java.lang.Integer(71));
    }

// Dispatches an incoming request to the matching operation
    public OutputStream _invoke(String $method,
                                InputStream in,
                                ResponseHandler $rh) {
        // Every case below assigns out before breaking, either a normal reply or an exception
        // reply. The default branch throws instead, so a recognised name never returns null.
        OutputStream out = null;
        // Hashtable.get returns null for a name not in the table; that null is what the next check
        // tests.
        java.lang.Integer __method = (java.lang.Integer) methods.get($method);
        // An unknown operation name becomes a BAD_OPERATION system exception with minor code 0 and
        // COMPLETED_MAYBE. No reply is built, and the ORB reports it to the caller.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        // Each case unmarshals in exactly the order the client stub marshalled. Reading one field
        // out of order shifts every later value and corrupts the whole request.
        switch (__method.intValue()) {
            case 0: {
                try {
                    // read_long reads a 32-bit CORBA long into a Java int. The page number comes
                    // first and the filter id second, so swapping these two reads would pass the
                    // filter id as the page.
                    int page = in.read_long();
                    int filterID = in.read_long();
                    StallsRec $result[] = null;
                    // The operation runs before any reply exists. If it throws DataObjException,
                    // no normal reply has been started and the catch below builds an exception
                    // reply instead.
                    $result = this.getStallsData(page, filterID);
                    out = $rh.createReply();
                    StallsRecListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    // createExceptionReply marks the reply as a user exception, and the helper
                    // writes the DataObjException so the client stub can rethrow it as the same
                    // typed exception. A failure while reading arguments is a system exception,
                    // not a DataObjException, and is not caught here.
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 1: {
                try {
                    // Only the filter id is read; the page count comes back from the operation as
                    // a 32-bit long.
                    int filterID = in.read_long();
                    int $result = 0;
                    $result = this.getStallsPageCount(filterID);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 2: // reInit
            {
                // This case has no try block, so nothing thrown by reInit is marshalled as a user
                // exception. Anything thrown propagates out of _invoke to the ORB, and the same
                // holds for every case without a catch.
                int $result = 0;
                $result = this.reInit();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 3: // getStallsFieldInfo
            {
                // The field list is written through FieldInfoListHelper, which encodes the array
                // as a CORBA sequence of FieldInfo structs.
                FieldInfo $result[] = null;
                $result = this.getStallsFieldInfo();
                out = $rh.createReply();
                FieldInfoListHelper.write(out, $result);
                break;
            }

            case 4: // getFieldInfoForFindFilter
            {
                // Uses the same FieldInfo list encoding as getStallsFieldInfo, so a client decodes
                // both replies the same way.
                FieldInfo $result[] = null;
                $result = this.getFieldInfoForFindFilter();
                out = $rh.createReply();
                FieldInfoListHelper.write(out, $result);
                break;
            }

            case 5: // addHighlightedPcs
            {
                // Addresses arrive as a sequence of raw byte arrays, not as numbers, so their byte
                // order is whatever the caller put in each array.
                byte[][] addresses = AddressListHelper.read(in);
                this.addHighlightedPcs(addresses);
                out = $rh.createReply();
                break;
            }

            case 6: // resetHighlightedPcs
            {
                // The operation returns nothing, so the reply created afterwards carries no body
                // and only tells the caller the call completed.
                this.resetHighlightedPcs();
                out = $rh.createReply();
                break;
            }

            case 7: // getFunctionRecs
            {
                try {
                    FunctionRec $result[] = null;
                    // This case, getAllFunctionRecs and getHighlightedFunctions all write their
                    // result with FunctionRecListHelper, so all three share one wire format for
                    // function records.
                    $result = this.getFunctionRecs();
                    out = $rh.createReply();
                    FunctionRecListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 8: // getAllFunctionRecs
            {
                try {
                    FunctionRec $result[] = null;
                    $result = this.getAllFunctionRecs();
                    out = $rh.createReply();
                    FunctionRecListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 9: // getHighlightedFunctions
            {
                try {
                    FunctionRec $result[] = null;
                    $result = this.getHighlightedFunctions();
                    out = $rh.createReply();
                    FunctionRecListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 10: {
                try {
                    // Four arguments are read in a fixed order: function id as a 32-bit long,
                    // start address as a byte array, name as a string, then distToNext as a 32-bit
                    // long. Nothing is returned, so the normal reply is empty.
                    int funcID = in.read_long();
                    byte[] FuncStartAddr = AddressHelper.read(in);
                    String FuncName = in.read_string();
                    int distToNext = in.read_long();
                    this.computeCurrentFunctionCode(funcID, FuncStartAddr, FuncName, distToNext);
                    out = $rh.createReply();
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 11: {
                try {
                    // Same shape as getStallsPageCount: a filter id in and a 32-bit count out,
                    // with DataObjException sent as a user exception.
                    int filterID = in.read_long();
                    int $result = 0;
                    $result = this.getTotalRecCount(filterID);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            // Methods from DataObjDef
            case 12: // setDataInterval
            {
                // start is read before end, matching the parameter order of setDataInterval. No
                // range check happens here, so an end below start reaches the operation unchanged.
                int start = in.read_long();
                int end = in.read_long();
                this.setDataInterval(start, end);
                out = $rh.createReply();
                break;
            }

            case 13: // delete
            {
                // The reply is still created after delete returns, so the caller gets a normal
                // completion even though the object's own state has been torn down by the
                // operation.
                this.delete();
                out = $rh.createReply();
                break;
            }

            case 14: // setName
            {
                // The name is read with read_string, so it travels as a plain CORBA string, unlike
                // the export location in exportIDB, which uses UStringHelper.
                String name = in.read_string();
                this.setName(name);
                out = $rh.createReply();
                break;
            }

            case 15: // getName
            {
                // This getter and the next four string getters take no arguments and each writes a
                // single CORBA string. None of them has a user exception.
                String $result = null;
                $result = this.getName();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 16: // getLogFileName
            {
                String $result = null;
                $result = this.getLogFileName();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 17: // getLogFileSeparator
            {
                String $result = null;
                $result = this.getLogFileSeparator();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 18: // getGUID
            {
                String $result = null;
                $result = this.getGUID();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 19: // getType
            {
                String $result = null;
                $result = this.getType();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 20: // setComments
            {
                // Comments are passed as one string, and the reply has no body.
                String comments = in.read_string();
                this.setComments(comments);
                out = $rh.createReply();
                break;
            }

            case 21: // getComments
            {
                String $result = null;
                $result = this.getComments();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 22: // info
            {
                // info returns a two-dimensional string array, which StringPropListHelper writes
                // as a nested sequence of property rows.
                String $result[][] = null;
                $result = this.info();
                out = $rh.createReply();
                StringPropListHelper.write(out, $result);
                break;
            }

            case 23: // getParent
            {
                try {
                    // The parent comes back as an object reference, and DataSourceDefHelper writes
                    // it as an IOR the client can narrow and call.
                    DataSourceDef $result = null;
                    $result = this.getParent();
                    out = $rh.createReply();
                    DataSourceDefHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 24: // getProgressMonitor
            {
                // The progress monitor is likewise returned as an object reference written by its
                // helper. No user exception is declared for this case.
                ProgressMonitorDef $result = null;
                $result = this.getProgressMonitor();
                out = $rh.createReply();
                ProgressMonitorDefHelper.write(out, $result);
                break;
            }

            case 25: // setTargetImages
            {
                try {
                    // This is the only case that catches DataException rather than
                    // DataObjException. A new operation whose interface declares a different
                    // exception needs its own catch and matching helper, or that exception will
                    // escape as a system failure.
                    String filenames[] = StringListHelper.read(in);
                    this.setTargetImages(filenames);
                    out = $rh.createReply();
                } catch (DataException $ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 26: // getTargetImages
            {
                String $result[] = null;
                // The image names return with the same StringListHelper encoding used to read them
                // in setTargetImages.
                $result = this.getTargetImages();
                out = $rh.createReply();
                StringListHelper.write(out, $result);
                break;
            }

            case 27: // releaseTargetImages
            {
                // No arguments and no result; the empty reply only confirms completion.
                this.releaseTargetImages();
                out = $rh.createReply();
                break;
            }

            case 28: // isDoneProcessing
            {
                // The false initialisation is overwritten by the call; write_boolean sends a
                // single CORBA boolean.
                boolean $result = false;
                $result = this.isDoneProcessing();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            case 29: // getPageCount
            {
                try {
                    // Reads a filter id like getStallsPageCount; whether the two counts differ is
                    // decided by the implementation.
                    int filterID = in.read_long();
                    int $result = 0;
                    $result = this.getPageCount(filterID);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 30: // setPageSize
            {
                // The page size is passed through without validation, so zero or negative values
                // reach setPageSize as sent.
                int pageSize = in.read_long();
                this.setPageSize(pageSize);
                out = $rh.createReply();
                break;
            }

            case 31: // getPageSize
            {
                int $result = 0;
                $result = this.getPageSize();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 32: // filterData
            {
                try {
                    // The filter expression is read first and the cached flag second; the int
                    // returned by filterData goes back as a 32-bit long.
                    String subsetFilter = in.read_string();
                    boolean cached = in.read_boolean();
                    int $result = 0;
                    $result = this.filterData(subsetFilter, cached);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 33: // filterInProgress
            {
                boolean $result = false;
                // Polling form: returns a boolean and reads no arguments.
                $result = this.filterInProgress();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            case 34: // cancelFilter
            {
                // No arguments or result; the empty reply only confirms the call returned.
                this.cancelFilter();
                out = $rh.createReply();
                break;
            }

            case 35: // deleteFilterInfo
            {
                // The int result of deleteFilterInfo is written back. This case has no try, so no
                // user exception is marshalled for it.
                int filterIDtobeDeleted = in.read_long();
                int $result = this.deleteFilterInfo(filterIDtobeDeleted);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 36: // getFilterInfo
            {
                FilterInfo $result[] = null;
                // The filter descriptions are written as a sequence of FilterInfo structs through
                // FilterInfoListHelper.
                $result = this.getFilterInfo();
                out = $rh.createReply();
                FilterInfoListHelper.write(out, $result);
                break;
            }

            case 37: // findData
            {
                try {
                    // Three arguments in order: find expression string, starting event id as a
                    // 32-bit long, then the cached flag. Reordering any of them breaks
                    // compatibility with existing callers.
                    String findFilter = in.read_string();
                    int startSearchingAtEventId = in.read_long();
                    boolean cached = in.read_boolean();
                    int $result = 0;
                    $result = this.findData(findFilter,
                                            startSearchingAtEventId, cached);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 38: // findInProgress
            {
                boolean $result = false;
                // Mirrors filterInProgress for find operations: no arguments, one boolean back.
                $result = this.findInProgress();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            case 39: // cancelFind
            {
                // No arguments or result, like cancelFilter.
                this.cancelFind();
                out = $rh.createReply();
                break;
            }

            case 40: // getFindCount
            {
                try {
                    // Takes a find id and returns a 32-bit count, with DataObjException marshalled
                    // on failure.
                    int findID = in.read_long();
                    int $result = 0;
                    $result = this.getFindCount(findID);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 41: // getFindData
            {
                try {
                    // findID, startIdx and endIdx are read in that order. How the index range is
                    // bounded is left to getFindData; this case only forwards the values and
                    // writes the returned int array with MatchListHelper.
                    int findID = in.read_long();
                    int startIdx = in.read_long();
                    int endIdx = in.read_long();
                    int $result[] = null;
                    $result = this.getFindData(findID, startIdx, endIdx);
                    out = $rh.createReply();
                    MatchListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 42: // deleteFind
            {
                // Same shape as deleteFilterInfo: one id in, an int back, and no user exception
                // handling.
                int findIDtobeDeleted = in.read_long();
                int $result = this.deleteFind(findIDtobeDeleted);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 43: // getFindInfo
            {
                FindInfo $result[] = null;
                // The find descriptions are written as a sequence of FindInfo structs through
                // FindInfoListHelper.
                $result = this.getFindInfo();
                out = $rh.createReply();
                FindInfoListHelper.write(out, $result);
                break;
            }

            case 44: // setIDB
            {
                try {
                    // The IDB file name is read as a plain CORBA string and handed to setIDB; a
                    // DataObjException from setIDB becomes an exception reply.
                    String filename = in.read_string();
                    this.setIDB(filename);
                    out = $rh.createReply();
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 45: // getIDB
            {
                try {
                    // The IDB comes back as an object reference written by AIdbHelper, so the
                    // client receives a callable reference rather than data.
                    AIdb $result = null;
                    $result = this.getIDB();
                    out = $rh.createReply();
                    AIdbHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 46: // getIDBFileName
            {
                // Only the file name string is returned, with no user exception declared.
                String $result = null;
                $result = this.getIDBFileName();
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 47: // setSourceFilePaths
            {
                // Paths are read as a string sequence with no try block, so no user exception is
                // marshalled for setSourceFilePaths.
                String paths[] = StringListHelper.read(in);
                this.setSourceFilePaths(paths);
                out = $rh.createReply();
                break;
            }

            case 48: // getSourceFilePaths
            {
                try {
                    // Unlike setSourceFilePaths, the getter can fail with DataObjException, which
                    // is sent as a user exception.
                    String $result[] = null;
                    $result = this.getSourceFilePaths();
                    out = $rh.createReply();
                    StringListHelper.write(out, $result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 49: // getClockRate
            {
                try {
                    // The clock rate is a double written with write_double, the CORBA 64-bit
                    // floating type; the 0 start value is always replaced by the call's result.
                    double $result = (double) 0;
                    $result = this.getClockRate();
                    out = $rh.createReply();
                    out.write_double($result);
                } catch (DataObjException $ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 50: // AIdb: exportIDB
            {
                // The export location is read with UStringHelper as a byte array, not as a CORBA
                // string. This is the only case with two catch clauses: DataObjException and
                // IOErrorException each get their own exception reply and helper, so the client
                // can tell the two failures apart.
                try {
                    byte[] idbExportLoc = UStringHelper.read(in);
                    this.exportIDB(idbExportLoc);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                } catch (IOErrorException _ex) {
                    out = $rh.createExceptionReply();
                    IOErrorExceptionHelper.write(out, _ex);
                }
                break;
            }


            case 51: // IDBInfo
            {
                // The IDB description records are written as a sequence through
                // DescriptionListHelper, with no user exception declared.
                DescriptionRec $result[] = null;
                $result = this.getIDBInfo();
                out = $rh.createReply();
                DescriptionListHelper.write(out, $result);
                break;
            }

            case 52: // get offline processing percentage
            {
                try {
                    // Returned as a double through write_double, like getClockRate.
                    double $result = (double) 0;
                    $result = this.getOfflinePercentage();
                    out = $rh.createReply();
                    out.write_double($result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            // Bookmark
            case 53: {
                // setBookmark reads the event index first and the bookmark name second. The
                // bookmark cases from here to 58 all catch DataObjException and return it as a
                // user exception.
                try {
                    int eventIDx = in.read_long();
                    String name = in.read_string();
                    this.setBookmark(eventIDx, name);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;

            }
            case 54: {
                try {
                    // Bookmarks are fetched for one filter id and written as a sequence of
                    // Bookmark structs.
                    int filterId = in.read_long();
                    Bookmark $result[] = null;
                    $result = this.getBookmarks(filterId);
                    out = $rh.createReply();
                    BookmarkListHelper.write(out, $result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 55: {
                try {
                    // Looks up a name by event index; the name comes back as a single CORBA
                    // string.
                    int eventIDx = in.read_long();
                    String $result = null;
                    $result = this.getBookmarkName(eventIDx);
                    out = $rh.createReply();
                    out.write_string($result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 56: {
                try {
                    // Reverse lookup of getBookmarkName: a name in, an index back as a 32-bit
                    // long.
                    String name = in.read_string();
                    int $result = 0;
                    $result = this.getBookmarkIdx(name);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 57: {
                try {
                    // Deletion by name and the next case's deletion by index both send an empty
                    // reply on success.
                    String bookmarkName = in.read_string();
                    this.deleteBookmarkByName(bookmarkName);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 58: {
                try {
                    int bookmarkIdx = in.read_long();
                    this.deleteBookmarkByIdx(bookmarkIdx);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            // Highlight
            case 59: {
                try {
                    // A highlight is keyed by a single event index read as a 32-bit long.
                    int eventIdx = in.read_long();
                    this.setHighlight(eventIdx);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 60: {
                try {
                    int $result[] = null;
                    // The highlighted event indexes come back as an int array written through
                    // HighlightListHelper.
                    $result = this.getHighlights();
                    out = $rh.createReply();
                    HighlightListHelper.write(out, $result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 61: {
                try {
                    // Removes the highlight for one event index, the same key setHighlight takes.
                    int eventIdx = in.read_long();
                    this.deleteHighlight(eventIdx);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 62: {
                try {
                    // The range type string is read first, then the start and end addresses with
                    // read_longlong as 64-bit values. This is the only place addresses arrive as
                    // numbers rather than byte arrays, and the only use of read_longlong here.
                    String type = in.read_string();
                    long StartAddr = in.read_longlong();
                    long EndAddr = in.read_longlong();
                    this.setHighlightRange(type, StartAddr, EndAddr);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 63: {
                try {
                    // The range is looked up by the same type string used in setHighlightRange and
                    // returned as a HighlightRange struct.
                    String type = in.read_string();
                    HighlightRange $result = null;
                    $result = this.getHighlightRange(type);
                    out = $rh.createReply();
                    HighlightRangeHelper.write(out, $result);
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 64: {
                try {
                    // Deletion is keyed by the type string alone, and an empty reply is sent on
                    // success.
                    String type = in.read_string();
                    this.deleteHighlightRange(type);
                    out = $rh.createReply();
                } catch (DataObjException _ex) {
                    out = $rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, _ex);
                }
                break;
            }

            case 65: // getTraceInfo
            {
                // The trace info struct is written with TraceInfoRecHelper, and no user exception
                // is declared.
                TraceInfoRec $result = null;
                $result = this.getTraceInfo();
                out = $rh.createReply();
                TraceInfoRecHelper.write(out, $result);
                break;
            }


            case 66: // getTraceMode
            {
                // The trace mode is a plain 32-bit int; its meaning is defined by the
                // implementation, not by this dispatch.
                int $result = 0;
                $result = this.getTraceMode();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }


            case 67: // getContinuousTraceCfg()
            {
                boolean $result = false;
                $result = this.getContinuousTraceCfg();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 68: // getFunctionDisassemblyInfo
            {
                // A single function id selects the disassembly info, which is written back as one
                // struct.
                int FuncID = in.read_long();
                FunctionDisassemblyInfoRec $result = null;
                $result = this.getFunctionDisassemblyInfo(FuncID);
                out = $rh.createReply();
                FunctionDisassemblyInfoRecHelper.write(out, $result);
                break;
            }

            case 69: { // getLocationForAddress
                // The address is read as a byte array through AddressHelper, the same encoding
                // used for the start address in computeCurrentFunctionCode.
                byte[] addr = AddressHelper.read(in);
                SourceLocation $result = this.getLocationForAddress(addr);
                out = $rh.createReply();
                SourceLocationHelper.write(out, $result);
                break;
            }

            case 70: { // mapSourceLocation
                // One file name string is read and the mapped location is returned as a CORBA
                // string; no user exception is declared.
                String sourceFileName = in.read_string();
                String $result = this.mapSourceLocation(sourceFileName);
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 71: { //register as an observer
                try {
                    // The observer arrives as an object reference, followed by a sequence of short
                    // status bits. If subscribe rejects the observer type, the
                    // BadObserveTypeException goes back as a user exception.
                    CallbackObjDef observer = CallbackObjDefHelper.read(in);
                    short statusbits[] = StatusBitListHelper.read(in);
                    this.subscribe(observer, statusbits);
                    out = $rh.createReply();
                } catch (BadObserveTypeException ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            }


            // Every number in the table, 0 through 71, has a case, so this branch is reached only
            // if the table gains a number without a matching case. It reports BAD_OPERATION
            // exactly as for an unknown name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns the reply stream the ORB sends back to the caller, either the normal reply or
        // the exception reply chosen above.
        return out;
    }

// CORBA repository for this interface
    private static String[] ids =
            {"IDL:DataObjM/Stalls_DataObjDef:1.0",
             "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns a copy of the shared static id array so a caller cannot alter what later calls see.
     * The poa and objectId arguments are not consulted, so every instance reports the same three
     * ids. The most specific interface is listed first, then the base data object and observer
     * registration interfaces, in the same order the dispatch table groups their operations.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId) {
        return (String[]) ids.clone();
    }

    /**
     * _this_object gives the reference for this servant from its POA, and narrow turns the plain
     * object reference into a typed Stalls_DataObjDef so callers can use the interface's methods
     * directly.
     */
    public Stalls_DataObjDef _this() {
        return Stalls_DataObjDefHelper.narrow(
                super._this_object());
    }

    /**
     * Same as the no-argument form, but passes the given ORB to _this_object, which ties the
     * servant to that ORB when it has not been activated yet.
     */
    public Stalls_DataObjDef _this(org.omg.CORBA.ORB orb) {
        return Stalls_DataObjDefHelper.narrow(
                super._this_object(orb));
    }


}
