/*
 * Dispatches remote calls on a SimTrace_DataObjDef object to a local implementation. The ORB hands
 * _invoke an operation name and an input stream. The name is mapped through a static table to a
 * case number, and the matching case reads the arguments in wire order, calls the abstract
 * operation a subclass supplies, and writes the result into a reply stream taken from the response
 * handler. Declared user exceptions thrown by an operation are caught per case and written into an
 * exception reply instead. The static name table and the static repository ID list are filled once
 * at class load and only read afterwards.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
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
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.ColumnNameListHelper;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRecListHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.AIdbHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Concrete servants extend this class and implement the methods of SimTrace_DataObjDefOperations.
 * This class only turns incoming requests into calls on those methods and turns their results or
 * declared exceptions back into reply streams, so a subclass never handles streams itself.
 */
public abstract class SimTrace_DataObjDefPOA
        extends Servant
        implements SimTrace_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name received on the wire to the case label used in _invoke. The static
     * block fills it once at class load, and afterwards it is only read, so concurrent requests
     * only look values up in it.
     */
    private static Hashtable methods = new Hashtable();

    static {
        // Keys must match the requested operation name exactly, including case. A name absent from
        // this table is rejected in _invoke with BAD_OPERATION before any argument is read. Each
        // value must equal the label of the case that serves that name; for example "getData" maps
        // to 0 and is handled by case 0.
        methods.put("getData", new java.lang.Integer(0));
        methods.put("getPageSizeResetPrev", new java.lang.Integer(1));
        methods.put("getFieldInfo", new java.lang.Integer(2));
        methods.put("getDisassembly", new java.lang.Integer(3));
        methods.put("getMixed", new java.lang.Integer(4));
        methods.put("reInit", new java.lang.Integer(5));
        methods.put("traceFindFilterData", new java.lang.Integer(6));
        methods.put("getFileName", new java.lang.Integer(7));
        methods.put("exportData2CSV", new java.lang.Integer(8));
        methods.put("addHighlightedPcs", new java.lang.Integer(9));
        methods.put("resetHighlightedPcs", new java.lang.Integer(10));
        methods.put("getFunctionRecs", new java.lang.Integer(11));
        methods.put("getAllFunctionRecs", new java.lang.Integer(12));
        methods.put("getHighlightedFunctions", new java.lang.Integer(13));
        methods.put("computeCurrentFunctionCode", new java.lang.Integer(14));
        methods.put("getTotalRecCount", new java.lang.Integer(15));
        methods.put("setDataInterval", new java.lang.Integer(16));
        // The name "delete" is only a table key, so it has no clash with Java keywords; it reaches
        // the subclass's delete() through case 17.
        methods.put("delete", new java.lang.Integer(17));
        methods.put("setName", new java.lang.Integer(18));
        methods.put("getName", new java.lang.Integer(19));
        methods.put("getLogFileName", new java.lang.Integer(20));
        methods.put("getLogFileSeparator", new java.lang.Integer(21));
        methods.put("getGUID", new java.lang.Integer(22));
        methods.put("getType", new java.lang.Integer(23));
        methods.put("setComments", new java.lang.Integer(24));
        methods.put("getComments", new java.lang.Integer(25));
        methods.put("info", new java.lang.Integer(26));
        methods.put("getParent", new java.lang.Integer(27));
        methods.put("getProgressMonitor", new java.lang.Integer(28));
        methods.put("setTargetImages", new java.lang.Integer(29));
        methods.put("getTargetImages", new java.lang.Integer(30));
        methods.put("releaseTargetImages", new java.lang.Integer(31));
        methods.put("isDoneProcessing", new java.lang.Integer(32));
        methods.put("getPageCount", new java.lang.Integer(33));
        methods.put("setPageSize", new java.lang.Integer(34));
        methods.put("getPageSize", new java.lang.Integer(35));
        // Entries 36 to 40 cover filtering and entries 41 to 47 cover finding, and the filter and
        // find cases in _invoke use the same numbers.
        methods.put("filterData", new java.lang.Integer(36));
        methods.put("filterInProgress", new java.lang.Integer(37));
        methods.put("cancelFilter", new java.lang.Integer(38));
        methods.put("deleteFilterInfo", new java.lang.Integer(39));
        methods.put("getFilterInfo", new java.lang.Integer(40));
        methods.put("findData", new java.lang.Integer(41));
        methods.put("findInProgress", new java.lang.Integer(42));
        methods.put("cancelFind", new java.lang.Integer(43));
        methods.put("getFindCount", new java.lang.Integer(44));
        methods.put("getFindData", new java.lang.Integer(45));
        methods.put("deleteFind", new java.lang.Integer(46));
        methods.put("getFindInfo", new java.lang.Integer(47));
        // Entries 48 to 56 route the IDB-related operations; cases 48 to 56 read their arguments
        // and write their results.
        methods.put("setIDB", new java.lang.Integer(48));
        methods.put("getIDB", new java.lang.Integer(49));
        methods.put("getIDBFileName", new java.lang.Integer(50));
        methods.put("setSourceFilePaths", new java.lang.Integer(51));
        methods.put("getSourceFilePaths", new java.lang.Integer(52));
        methods.put("getClockRate", new java.lang.Integer(53));
        methods.put("exportIDB", new java.lang.Integer(54));
        methods.put("getIDBInfo", new java.lang.Integer(55));
        methods.put("getOfflinePercentage", new java.lang.Integer(56));
        // Bookmark operations take numbers 57 to 62 and highlight operations take 63 to 68,
        // matching the case labels below.
        methods.put("setBookmark", new java.lang.Integer(57));
        methods.put("getBookmarks", new java.lang.Integer(58));
        methods.put("getBookmarkName", new java.lang.Integer(59));
        methods.put("getBookmarkIdx", new java.lang.Integer(60));
        methods.put("deleteBookmarkByName", new java.lang.Integer(61));
        methods.put("deleteBookmarkByIdx", new java.lang.Integer(62));
        methods.put("setHighlight", new java.lang.Integer(63));
        methods.put("getHighlights", new java.lang.Integer(64));
        methods.put("deleteHighlight", new java.lang.Integer(65));
        methods.put("setHighlightRange", new java.lang.Integer(66));
        methods.put("getHighlightRange", new java.lang.Integer(67));
        methods.put("deleteHighlightRange", new java.lang.Integer(68));
        methods.put("getTraceInfo", new java.lang.Integer(69));
        methods.put("getTraceMode", new java.lang.Integer(70));
        methods.put("getContinuousTraceCfg", new java.lang.Integer(71));
        methods.put("getFunctionDisassemblyInfo", new java.lang.Integer(72));
        methods.put("getLocationForAddress", new java.lang.Integer(73));
        methods.put("mapSourceLocation", new java.lang.Integer(74));
        // The numbers run from 0 to 75 with no gaps or repeats. A new operation needs both an
        // entry with an unused number here and a case with that same label in _invoke. Without the
        // entry the request fails with BAD_OPERATION, and without the case it falls through to the
        // default branch.
        methods.put("subscribe", new java.lang.Integer(75));
    }

    /**
     * The ORB calls this for every request on this servant and sends back the stream it returns.
     * Every case assigns out before its break, either from createReply or from
     * createExceptionReply. Exceptions other than the ones a case catches leave this method, and
     * the ORB handles them.
     */
    @Override
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh) {
        // Starts as null and is set by exactly one createReply or createExceptionReply call in the
        // chosen case.
        OutputStream out = null;
        // Looks the operation up by its exact name. The static block stores only Integer values,
        // so the cast always holds.
        java.lang.Integer __method = (java.lang.Integer) methods.get(opName);
        // An unknown name is rejected before the input stream is read at all. COMPLETED_MAYBE
        // tells the client that the server cannot state whether the operation ran.
        if (__method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // The switch unboxes the Integer. A null lookup result has already thrown above, so
        // unboxing cannot fail here.
        switch (__method) {
            // Arguments are read in exactly the order the client wrote them, because the stream
            // carries no field names: a 32-bit page number, then a 32-bit filter ID. The reply is
            // created only after getData returns. A thrown DataObjException or ExpSyntaxException
            // therefore produces an exception reply with no normal reply started. Only these two
            // exception types are turned into user exceptions in this case.
            case 0: // DataObjM/SimTrace_DataObjDef/getData
            {
                try {
                    int page = in.read_long();
                    int filterID = in.read_long();
                    SimTraceRec[] resultVal = null;
                    resultVal = getData(page, filterID);
                    out = rh.createReply();
                    SimTraceRecListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException ex) {
                    out = rh.createExceptionReply();
                    ExpSyntaxExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments are read. The int result is written as a 32-bit CORBA long, and no
            // exception is caught.
            case 1: // DataObjM/SimTrace_DataObjDef/getPageSizeResetPrev
            {
                int resultVal = 0;
                resultVal = getPageSizeResetPrev();
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // No arguments are read. The FieldInfo array is written by FieldInfoListHelper, and
            // since no user exception is declared, nothing is caught here.
            case 2: // DataObjM/SimTrace_DataObjDef/getFieldInfo
            {
                FieldInfo[] resultVal = null;
                resultVal = getFieldInfo();
                out = rh.createReply();
                FieldInfoListHelper.write(out, resultVal);
                break;
            }

            // The address arrives as a byte array decoded by the SimTrace_DataObjDefPackage
            // AddressHelper imported above. Its length is not checked here, so any checking is
            // left to getDisassembly. A DataObjException becomes an exception reply.
            case 3: // DataObjM/SimTrace_DataObjDef/getDisassembly
            {
                try {
                    byte[] addr = AddressHelper.read(in);
                    InstructionInfo[] resultVal = null;
                    resultVal = getDisassembly(addr);
                    out = rh.createReply();
                    InstructionListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Decodes the address the same way as getDisassembly but replies with
            // MixedInstructionInfo records, written by MixedInstructionListHelper.
            case 4: // DataObjM/SimTrace_DataObjDef/getMixed
            {
                try {
                    byte[] addr = AddressHelper.read(in);
                    MixedInstructionInfo[] resultVal = null;
                    resultVal = getMixed(addr);
                    out = rh.createReply();
                    MixedInstructionListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments are read, and the int result is written as-is. No exception is caught,
            // so a runtime failure inside reInit leaves _invoke and reaches the ORB.
            case 5: // DataObjM/SimTrace_DataObjDef/reInit
            {
                int resultVal = 0;
                resultVal = reInit();
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // Reads four arguments in this order: expression string, find flag, 32-bit current
            // selection, forward flag. Swapping any two reads would misinterpret every value after
            // them. No user exception is caught in this case, and the result goes back as a single
            // string.
            case 6: // DataObjM/SimTrace_DataObjDef/traceFindFilterData
            {
                String expression = in.read_string();
                boolean find = in.read_boolean();
                int currentSelection = in.read_long();
                boolean forward = in.read_boolean();
                String resultVal = null;
                resultVal = traceFindFilterData(expression, find, currentSelection, forward);
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            // Reads an address with the same helper as getDisassembly and replies with one string.
            // A DataObjException becomes an exception reply.
            case 7: // DataObjM/SimTrace_DataObjDef/getFileName
            {
                try {
                    byte[] addr = AddressHelper.read(in);
                    String resultVal = null;
                    resultVal = getFileName(addr);
                    out = rh.createReply();
                    out.write_string(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // startPos and chunkSize are read as 64-bit values with read_longlong, unlike the
            // 32-bit indexes used elsewhere, so they can exceed 2147483647. The column names are
            // decoded by ColumnNameListHelper. The reply carries no data, but it is still created
            // so the waiting client learns the call has finished.
            case 8: // DataObjM/SimTrace_DataObjDef/exportData2CSV
            {
                String path = in.read_string();
                String[] columnsDb = ColumnNameListHelper.read(in);
                long startPos = in.read_longlong();
                long chunkSize = in.read_longlong();
                exportData2CSV(path, columnsDb, startPos, chunkSize);
                out = rh.createReply();
                break;
            }

            // The addresses arrive as an array of byte arrays, one per address, decoded by
            // AddressListHelper. The reply is empty.
            case 9: // DataObjM/SimTrace_DataObjDef/addHighlightedPcs
            {
                byte[][] addresses = AddressListHelper.read(in);
                addHighlightedPcs(addresses);
                out = rh.createReply();
                break;
            }

            // No arguments and no result. An empty reply is created after the call so the caller
            // sees its completion.
            case 10: // DataObjM/SimTrace_DataObjDef/resetHighlightedPcs
            {
                resetHighlightedPcs();
                out = rh.createReply();
                break;
            }

            // Cases 11 to 13 share one shape: no arguments, a FunctionRec array written by
            // FunctionRecListHelper, and a DataObjException turned into an exception reply.
            case 11: // DataObjM/SimTrace_DataObjDef/getFunctionRecs
            {
                try {
                    FunctionRec[] resultVal = null;
                    resultVal = getFunctionRecs();
                    out = rh.createReply();
                    FunctionRecListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same marshalling as getFunctionRecs; only the implementation method called differs.
            case 12: // DataObjM/SimTrace_DataObjDef/getAllFunctionRecs
            {
                try {
                    FunctionRec[] resultVal = null;
                    resultVal = getAllFunctionRecs();
                    out = rh.createReply();
                    FunctionRecListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same marshalling as getFunctionRecs, calling getHighlightedFunctions.
            case 13: // DataObjM/SimTrace_DataObjDef/getHighlightedFunctions
            {
                try {
                    FunctionRec[] resultVal = null;
                    resultVal = getHighlightedFunctions();
                    out = rh.createReply();
                    FunctionRecListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit function ID, an address, a name and a 32-bit type, in that order. The
            // address is decoded by the DataObjDefPackage AddressHelper, written with its full
            // name because the simple name AddressHelper is bound by import to the
            // SimTrace_DataObjDefPackage one. The reply is empty on success.
            case 14: // DataObjM/SimTrace_DataObjDef/computeCurrentFunctionCode
            {
                try {
                    int funcId = in.read_long();
                    byte[] FuncStartAddr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
                    String funcName = in.read_string();
                    int type = in.read_long();
                    computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // A 32-bit filter ID selects which records are counted. An ID that getTotalRecCount
            // rejects with DataObjException is returned to the client as an exception reply.
            case 15: // DataObjM/SimTrace_DataObjDef/getTotalRecCount
            {
                try {
                    int filterID = in.read_long();
                    int resultVal = 0;
                    resultVal = getTotalRecCount(filterID);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // start and end are read as 32-bit ints in that order. Nothing here checks that start
            // is below end, or that either is in range.
            case 16: // DataObjM/SimTrace_DataObjDef/setDataInterval
            {
                int start = in.read_long();
                int end = in.read_long();
                setDataInterval(start, end);
                out = rh.createReply();
                break;
            }

            // No arguments. The empty reply is created only after delete returns, so the client's
            // call completes after the work is done.
            case 17: // DataObjM/SimTrace_DataObjDef/delete
            {
                delete();
                out = rh.createReply();
                break;
            }

            // Cases 18 to 25 are plain string setters and getters with no declared exceptions.
            // Each setter reads one string and replies empty, and each getter writes one string.
            case 18: // DataObjM/SimTrace_DataObjDef/setName
            {
                String name = in.read_string();
                setName(name);
                out = rh.createReply();
                break;
            }

            case 19: // DataObjM/SimTrace_DataObjDef/getName
            {
                String resultVal = null;
                resultVal = getName();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            case 20: // DataObjM/SimTrace_DataObjDef/getLogFileName
            {
                String resultVal = null;
                resultVal = getLogFileName();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            case 21: // DataObjM/SimTrace_DataObjDef/getLogFileSeparator
            {
                String resultVal = null;
                resultVal = getLogFileSeparator();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            case 22: // DataObjM/SimTrace_DataObjDef/getGUID
            {
                String resultVal = null;
                resultVal = getGUID();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            case 23: // DataObjM/SimTrace_DataObjDef/getType
            {
                String resultVal = null;
                resultVal = getType();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            case 24: // DataObjM/SimTrace_DataObjDef/setComments
            {
                String comments = in.read_string();
                setComments(comments);
                out = rh.createReply();
                break;
            }

            case 25: // DataObjM/SimTrace_DataObjDef/getComments
            {
                String resultVal = null;
                resultVal = getComments();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            // info replies with a two-dimensional string array, written by StringPropListHelper.
            // No exception is caught.
            case 26: // DataObjM/SimTrace_DataObjDef/info
            {
                String[][] resultVal = null;
                resultVal = info();
                out = rh.createReply();
                StringPropListHelper.write(out, resultVal);
                break;
            }

            // The parent is returned as a DataSourceDef and written by DataSourceDefHelper. A
            // DataObjException from getParent becomes an exception reply.
            case 27: // DataObjM/SimTrace_DataObjDef/getParent
            {
                try {
                    DataSourceDef resultVal = null;
                    resultVal = getParent();
                    out = rh.createReply();
                    DataSourceDefHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Returns a ProgressMonitorDef written by ProgressMonitorDefHelper, with no user
            // exception declared.
            case 28: // DataObjM/SimTrace_DataObjDef/getProgressMonitor
            {
                ProgressMonitorDef resultVal = null;
                resultVal = getProgressMonitor();
                out = rh.createReply();
                ProgressMonitorDefHelper.write(out, resultVal);
                break;
            }

            // The file names are decoded by StringListHelper. Unlike most cases, the exception
            // caught here is DataException, not DataObjException, and it is written with
            // DataExceptionHelper.
            case 29: // DataObjM/SimTrace_DataObjDef/setTargetImages
            {
                try {
                    String[] filenames = StringListHelper.read(in);
                    setTargetImages(filenames);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; the string array is written by StringListHelper, the same helper
            // setTargetImages reads with.
            case 30: // DataObjM/SimTrace_DataObjDef/getTargetImages
            {
                String[] resultVal = null;
                resultVal = getTargetImages();
                out = rh.createReply();
                StringListHelper.write(out, resultVal);
                break;
            }

            // No arguments and an empty reply, created after releaseTargetImages returns.
            case 31: // DataObjM/SimTrace_DataObjDef/releaseTargetImages
            {
                releaseTargetImages();
                out = rh.createReply();
                break;
            }

            // No arguments; the result is written as a single CORBA boolean.
            case 32: // DataObjM/SimTrace_DataObjDef/isDoneProcessing
            {
                boolean resultVal = false;
                resultVal = isDoneProcessing();
                out = rh.createReply();
                out.write_boolean(resultVal);
                break;
            }

            // Takes a 32-bit filter ID and returns a 32-bit page count. A DataObjException becomes
            // an exception reply.
            case 33: // DataObjM/SimTrace_DataObjDef/getPageCount
            {
                try {
                    int filterID = in.read_long();
                    int resultVal = 0;
                    resultVal = getPageCount(filterID);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // The page size is read as a 32-bit int and passed on unchecked, so zero or negative
            // values reach setPageSize as sent.
            case 34: // DataObjM/SimTrace_DataObjDef/setPageSize
            {
                int pageSize = in.read_long();
                setPageSize(pageSize);
                out = rh.createReply();
                break;
            }

            // No arguments; the current page size is written as a 32-bit int.
            case 35: // DataObjM/SimTrace_DataObjDef/getPageSize
            {
                int resultVal = 0;
                resultVal = getPageSize();
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // Reads the filter string first, then the cached flag. The 32-bit int result is
            // written back unchanged, and a DataObjException becomes an exception reply.
            case 36: // DataObjM/SimTrace_DataObjDef/filterData
            {
                try {
                    String subsetFilter = in.read_string();
                    boolean useCached = in.read_boolean();
                    int resultVal = 0;
                    resultVal = filterData(subsetFilter, useCached);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; replies with one boolean and catches nothing.
            case 37: // DataObjM/SimTrace_DataObjDef/filterInProgress
            {
                boolean resultVal = false;
                resultVal = filterInProgress();
                out = rh.createReply();
                out.write_boolean(resultVal);
                break;
            }

            // No arguments and an empty reply, created after cancelFilter returns.
            case 38: // DataObjM/SimTrace_DataObjDef/cancelFilter
            {
                cancelFilter();
                out = rh.createReply();
                break;
            }

            // Reads a 32-bit filter ID and writes back the int from deleteFilterInfo. No user
            // exception is declared here.
            case 39: // DataObjM/SimTrace_DataObjDef/deleteFilterInfo
            {
                int filterId = in.read_long();
                int resultVal = 0;
                resultVal = deleteFilterInfo(filterId);
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // No arguments; the FilterInfo array is written by FilterInfoListHelper.
            case 40: // DataObjM/SimTrace_DataObjDef/getFilterInfo
            {
                FilterInfo[] resultVal = null;
                resultVal = getFilterInfo();
                out = rh.createReply();
                FilterInfoListHelper.write(out, resultVal);
                break;
            }

            // Reads the find expression, then a 32-bit filter ID, then the cached flag. The 32-bit
            // result goes back as-is, and a DataObjException becomes an exception reply.
            case 41: // DataObjM/SimTrace_DataObjDef/findData
            {
                try {
                    String findFilter = in.read_string();
                    int filterID = in.read_long();
                    boolean useCached = in.read_boolean();
                    int resultVal = 0;
                    resultVal = findData(findFilter, filterID, useCached);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; replies with one boolean.
            case 42: // DataObjM/SimTrace_DataObjDef/findInProgress
            {
                boolean resultVal = false;
                resultVal = findInProgress();
                out = rh.createReply();
                out.write_boolean(resultVal);
                break;
            }

            // No arguments and an empty reply after cancelFind returns.
            case 43: // DataObjM/SimTrace_DataObjDef/cancelFind
            {
                cancelFind();
                out = rh.createReply();
                break;
            }

            // Reads a 32-bit find ID and returns a 32-bit count. A DataObjException becomes an
            // exception reply.
            case 44: // DataObjM/SimTrace_DataObjDef/getFindCount
            {
                try {
                    int findID = in.read_long();
                    int resultVal = 0;
                    resultVal = getFindCount(findID);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads the find ID, start and end as 32-bit ints in that order. The int array result
            // is written by MatchListHelper. No bounds check happens here; it is left to
            // getFindData.
            case 45: // DataObjM/SimTrace_DataObjDef/getFindData
            {
                try {
                    int findID = in.read_long();
                    int start = in.read_long();
                    int end = in.read_long();
                    int[] resultVal = null;
                    resultVal = getFindData(findID, start, end);
                    out = rh.createReply();
                    MatchListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit find ID and writes back the int from deleteFind. No exception is
            // declared.
            case 46: // DataObjM/SimTrace_DataObjDef/deleteFind
            {
                int findID = in.read_long();
                int resultVal = 0;
                resultVal = deleteFind(findID);
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // No arguments; the FindInfo array is written by FindInfoListHelper.
            case 47: // DataObjM/SimTrace_DataObjDef/getFindInfo
            {
                FindInfo[] resultVal = null;
                resultVal = getFindInfo();
                out = rh.createReply();
                FindInfoListHelper.write(out, resultVal);
                break;
            }

            // Reads the file name as a string. The reply is empty on success, and a
            // DataObjException becomes an exception reply.
            case 48: // DataObjM/SimTrace_DataObjDef/setIDB
            {
                try {
                    String idbFilename = in.read_string();
                    setIDB(idbFilename);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Returns the AIdb object from getIDB, written by AIdbHelper. A DataObjException
            // becomes an exception reply.
            case 49: // DataObjM/SimTrace_DataObjDef/getIDB
            {
                try {
                    AIdb resultVal = null;
                    resultVal = getIDB();
                    out = rh.createReply();
                    AIdbHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            case 50: // DataObjM/SimTrace_DataObjDef/getIDBFileName
            {
                String resultVal = null;
                resultVal = getIDBFileName();
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            // Reads the paths with StringListHelper and replies empty. No exception is declared.
            case 51: // DataObjM/SimTrace_DataObjDef/setSourceFilePaths
            {
                String[] paths = StringListHelper.read(in);
                setSourceFilePaths(paths);
                out = rh.createReply();
                break;
            }

            // No arguments; the path list is written by StringListHelper, and a DataObjException
            // becomes an exception reply.
            case 52: // DataObjM/SimTrace_DataObjDef/getSourceFilePaths
            {
                try {
                    String[] resultVal = null;
                    resultVal = getSourceFilePaths();
                    out = rh.createReply();
                    StringListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // The rate is written as a 64-bit CORBA double. A DataObjException becomes an
            // exception reply.
            case 53: // DataObjM/SimTrace_DataObjDef/getClockRate
            {
                try {
                    double resultVal = 0;
                    resultVal = getClockRate();
                    out = rh.createReply();
                    out.write_double(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // The path arrives as a byte array decoded by UStringHelper, not as a Java String. Two
            // user exceptions are caught, DataObjException and IOErrorException, each written with
            // its own helper so the client can tell which one occurred.
            case 54: // DataObjM/SimTrace_DataObjDef/exportIDB
            {
                try {
                    byte[] idbPath = UStringHelper.read(in);
                    exportIDB(idbPath);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException ex) {
                    out = rh.createExceptionReply();
                    IOErrorExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; the DescriptionRec array is written by DescriptionListHelper, and
            // nothing is caught.
            case 55: // DataObjM/SimTrace_DataObjDef/getIDBInfo
            {
                DescriptionRec[] resultVal = null;
                resultVal = getIDBInfo();
                out = rh.createReply();
                DescriptionListHelper.write(out, resultVal);
                break;
            }

            // Replies with a 64-bit double. A DataObjException becomes an exception reply.
            case 56: // DataObjM/SimTrace_DataObjDef/getOfflinePercentage
            {
                try {
                    double resultVal = 0;
                    resultVal = getOfflinePercentage();
                    out = rh.createReply();
                    out.write_double(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit event index, then the bookmark name, in that order. The reply is
            // empty on success.
            case 57: // DataObjM/SimTrace_DataObjDef/setBookmark
            {
                try {
                    int evtIdx = in.read_long();
                    String name = in.read_string();
                    setBookmark(evtIdx, name);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit filter ID; the Bookmark array is written by BookmarkListHelper.
            case 58: // DataObjM/SimTrace_DataObjDef/getBookmarks
            {
                try {
                    int filterID = in.read_long();
                    Bookmark[] resultVal = null;
                    resultVal = getBookmarks(filterID);
                    out = rh.createReply();
                    BookmarkListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit event index and replies with the bookmark's name as a string.
            case 59: // DataObjM/SimTrace_DataObjDef/getBookmarkName
            {
                try {
                    int evtIdx = in.read_long();
                    String resultVal = null;
                    resultVal = getBookmarkName(evtIdx);
                    out = rh.createReply();
                    out.write_string(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a name and replies with a 32-bit index; this is the reverse lookup of
            // getBookmarkName.
            case 60: // DataObjM/SimTrace_DataObjDef/getBookmarkIdx
            {
                try {
                    String name = in.read_string();
                    int resultVal = 0;
                    resultVal = getBookmarkIdx(name);
                    out = rh.createReply();
                    out.write_long(resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Deletes by name and replies empty. A DataObjException becomes an exception reply.
            case 61: // DataObjM/SimTrace_DataObjDef/deleteBookmarkByName
            {
                try {
                    String name = in.read_string();
                    deleteBookmarkByName(name);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Deletes by a 32-bit event index and replies empty.
            case 62: // DataObjM/SimTrace_DataObjDef/deleteBookmarkByIdx
            {
                try {
                    int evtIdx = in.read_long();
                    deleteBookmarkByIdx(evtIdx);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Cases 63 to 65 work on single event indexes: set, list and delete. Each catches
            // DataObjException.
            case 63: // DataObjM/SimTrace_DataObjDef/setHighlight
            {
                try {
                    int evtIdx = in.read_long();
                    setHighlight(evtIdx);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; the int array is written by HighlightListHelper.
            case 64: // DataObjM/SimTrace_DataObjDef/getHighlights
            {
                try {
                    int[] resultVal = null;
                    resultVal = getHighlights();
                    out = rh.createReply();
                    HighlightListHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            case 65: // DataObjM/SimTrace_DataObjDef/deleteHighlight
            {
                try {
                    int evtIdx = in.read_long();
                    deleteHighlight(evtIdx);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads the type string, then two 64-bit addresses with read_longlong. No ordering
            // between startAddr and endAddr is checked here.
            case 66: // DataObjM/SimTrace_DataObjDef/setHighlightRange
            {
                try {
                    String type = in.read_string();
                    long startAddr = in.read_longlong();
                    long endAddr = in.read_longlong();
                    setHighlightRange(type, startAddr, endAddr);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads the type string and replies with one HighlightRange written by
            // HighlightRangeHelper.
            case 67: // DataObjM/SimTrace_DataObjDef/getHighlightRange
            {
                try {
                    String type = in.read_string();
                    HighlightRange resultVal = null;
                    resultVal = getHighlightRange(type);
                    out = rh.createReply();
                    HighlightRangeHelper.write(out, resultVal);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads the type string and replies empty on success.
            case 68: // DataObjM/SimTrace_DataObjDef/deleteHighlightRange
            {
                try {
                    String type = in.read_string();
                    deleteHighlightRange(type);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex) {
                    out = rh.createExceptionReply();
                    DataObjExceptionHelper.write(out, ex);
                }
                break;
            }

            // No arguments; replies with one TraceInfoRec written by TraceInfoRecHelper, and
            // catches nothing.
            case 69: // DataObjM/SimTrace_DataObjDef/getTraceInfo
            {
                TraceInfoRec resultVal = null;
                resultVal = getTraceInfo();
                out = rh.createReply();
                TraceInfoRecHelper.write(out, resultVal);
                break;
            }

            // No arguments; the mode is written as a 32-bit int.
            case 70: // DataObjM/SimTrace_DataObjDef/getTraceMode
            {
                int resultVal = 0;
                resultVal = getTraceMode();
                out = rh.createReply();
                out.write_long(resultVal);
                break;
            }

            // No arguments; replies with one boolean.
            case 71: // DataObjM/SimTrace_DataObjDef/getContinuousTraceCfg
            {
                boolean resultVal = false;
                resultVal = getContinuousTraceCfg();
                out = rh.createReply();
                out.write_boolean(resultVal);
                break;
            }

            // Reads a 32-bit function ID. No user exception is caught in this case, so any
            // exception leaves _invoke.
            case 72: // DataObjM/SimTrace_DataObjDef/getFunctionDisassemblyInfo
            {
                int funcId = in.read_long();
                FunctionDisassemblyInfoRec resultVal = null;
                resultVal = getFunctionDisassemblyInfo(funcId);
                out = rh.createReply();
                FunctionDisassemblyInfoRecHelper.write(out, resultVal);
                break;
            }

            // The address is decoded with the DataObjDefPackage AddressHelper, as in
            // computeCurrentFunctionCode, and the SourceLocation is written by
            // SourceLocationHelper. No exception is caught.
            case 73: // DataObjM/SimTrace_DataObjDef/getLocationForAddress
            {
                byte[] addr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
                SourceLocation resultVal = null;
                resultVal = getLocationForAddress(addr);
                out = rh.createReply();
                SourceLocationHelper.write(out, resultVal);
                break;
            }

            // Reads one string and replies with one string, with no declared exception.
            case 74: // DataObjM/SimTrace_DataObjDef/mapSourceLocation
            {
                String sourceFileName = in.read_string();
                String resultVal = null;
                resultVal = mapSourceLocation(sourceFileName);
                out = rh.createReply();
                out.write_string(resultVal);
                break;
            }

            // Reads a callback object with CallbackObjDefHelper, then a short array with
            // StatusBitListHelper. BadObserveTypeException is the only user exception caught here,
            // so this case is the only one that writes it.
            case 75: // DataObjM/SimTrace_DataObjDef/subscribe
            {
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                    subscribe(callback, observerTypes);
                    out = rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
                    out = rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reached only if the table holds a number with no matching case. With the table at 0
            // to 75 and cases 0 to 75, no current name gets here.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns the normal or exception reply built by the chosen case for the ORB to send.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] ids = {"IDL:DataObjM/SimTrace_DataObjDef:1.0","IDL:DataObjM/DataObjDef:1.0","IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns the repository IDs this servant supports, most specific first, followed by
     * DataObjDef and RegisterDef, so type checks for those interfaces also succeed. A clone is
     * returned, so callers cannot change the shared static array. The poa and objectId arguments
     * are ignored, so every object served by this class reports the same list.
     */
    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ( String[] )ids.clone();
    }

    /**
     * Gets a reference from super._this_object() and narrows it to the typed interface with
     * SimTrace_DataObjDefHelper. Without an ORB argument this works only when the servant is
     * already tied to one, for example while it is handling a request.
     */
    public SimTrace_DataObjDef _this() {
        return SimTrace_DataObjDefHelper.narrow(super._this_object());
    }

    /**
     * Passing the ORB lets _this_object tie this servant to that ORB before the reference is
     * narrowed, so a typed reference can be obtained outside a request.
     */
    public SimTrace_DataObjDef _this(org.omg.CORBA.ORB orb) {
        return SimTrace_DataObjDefHelper.narrow(super._this_object(orb));
    }

}
