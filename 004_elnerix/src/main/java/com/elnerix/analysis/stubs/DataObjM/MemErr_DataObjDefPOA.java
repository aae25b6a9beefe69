/*
 * Receives CORBA requests for MemErr_DataObjDef objects and routes each one to the abstract
 * operation that a subclass implements. The ORB calls _invoke with an operation name and a request
 * stream. The static _methods table turns the name into an index, and the switch on that index
 * reads the arguments in the order they were written, calls the operation, and writes either the
 * result or a declared user exception into a reply stream taken from the ResponseHandler. The name
 * table and the repository-ID array are static, filled once at class load and only read after
 * that, so every servant instance shares them. _all_interfaces and the two _this overloads let the
 * POA and callers identify this servant and get a typed object reference for it.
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
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRecListHelper;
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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract servant base for MemErr_DataObjDef. A concrete subclass supplies the bodies of all
 * MemErr_DataObjDefOperations methods. Because the class extends Servant and implements
 * InvokeHandler, the POA can hand it incoming requests through _invoke. A subclass that overrides
 * _invoke or _all_interfaces changes how requests are routed or how the object is identified.
 */
public abstract class MemErr_DataObjDefPOA extends Servant
    implements MemErr_DataObjDefOperations, InvokeHandler
{
    /**
     * Maps each operation name, matched exactly and case-sensitively, to the Integer case label
     * that handles it in _invoke. The table is static, so every servant of this class shares one
     * copy. Hashtable's methods are synchronized, and after class initialisation the table is only
     * read, so concurrent requests can look names up without further locking.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Registers 75 operation names with the indices 0 through 74. Each index must equal the case
     * label that handles that operation in _invoke. A name registered here with no matching case
     * falls through to the default branch and fails with BAD_OPERATION. A case whose index is
     * never registered can never be reached.
     */
    static
    {
        _methods.put("setRtosMap", new Integer(0));
        _methods.put("getRtosMap", new Integer(1));
        _methods.put("setMemoryMap", new Integer(2));
        _methods.put("getMemoryMap", new Integer(3));
        _methods.put("getMemoryErrorsMap", new Integer(4));
        _methods.put("setMemoryErrorsMap", new Integer(5));
        _methods.put("getData", new Integer(6));
        _methods.put("getFieldInfo", new Integer(7));
        _methods.put("addHighlightedPcs", new Integer(8));
        _methods.put("resetHighlightedPcs", new Integer(9));
        _methods.put("getFunctionRecs", new Integer(10));
        _methods.put("getAllFunctionRecs", new Integer(11));
        _methods.put("getHighlightedFunctions", new Integer(12));
        _methods.put("computeCurrentFunctionCode", new Integer(13));
        _methods.put("getTotalRecCount", new Integer(14));
        _methods.put("setDataInterval", new Integer(15));
        _methods.put("delete", new Integer(16));
        _methods.put("setName", new Integer(17));
        _methods.put("getName", new Integer(18));
        _methods.put("getLogFileName", new Integer(19));
        _methods.put("getLogFileSeparator", new Integer(20));
        _methods.put("getGUID", new Integer(21));
        _methods.put("getType", new Integer(22));
        _methods.put("setComments", new Integer(23));
        _methods.put("getComments", new Integer(24));
        _methods.put("info", new Integer(25));
        _methods.put("getParent", new Integer(26));
        _methods.put("getProgressMonitor", new Integer(27));
        _methods.put("setTargetImages", new Integer(28));
        _methods.put("getTargetImages", new Integer(29));
        _methods.put("releaseTargetImages", new Integer(30));
        _methods.put("isDoneProcessing", new Integer(31));
        _methods.put("getPageCount", new Integer(32));
        _methods.put("setPageSize", new Integer(33));
        _methods.put("getPageSize", new Integer(34));
        _methods.put("filterData", new Integer(35));
        _methods.put("filterInProgress", new Integer(36));
        _methods.put("cancelFilter", new Integer(37));
        _methods.put("deleteFilterInfo", new Integer(38));
        _methods.put("getFilterInfo", new Integer(39));
        _methods.put("findData", new Integer(40));
        _methods.put("findInProgress", new Integer(41));
        _methods.put("cancelFind", new Integer(42));
        _methods.put("getFindCount", new Integer(43));
        _methods.put("getFindData", new Integer(44));
        _methods.put("deleteFind", new Integer(45));
        _methods.put("getFindInfo", new Integer(46));
        _methods.put("setIDB", new Integer(47));
        _methods.put("getIDB", new Integer(48));
        _methods.put("getIDBFileName", new Integer(49));
        _methods.put("setSourceFilePaths", new Integer(50));
        _methods.put("getSourceFilePaths", new Integer(51));
        _methods.put("getClockRate", new Integer(52));
        _methods.put("exportIDB", new Integer(53));
        _methods.put("getIDBInfo", new Integer(54));
        _methods.put("getOfflinePercentage", new Integer(55));
        _methods.put("setBookmark", new Integer(56));
        _methods.put("getBookmarks", new Integer(57));
        _methods.put("getBookmarkName", new Integer(58));
        _methods.put("getBookmarkIdx", new Integer(59));
        _methods.put("deleteBookmarkByName", new Integer(60));
        _methods.put("deleteBookmarkByIdx", new Integer(61));
        _methods.put("setHighlight", new Integer(62));
        _methods.put("getHighlights", new Integer(63));
        _methods.put("deleteHighlight", new Integer(64));
        _methods.put("setHighlightRange", new Integer(65));
        _methods.put("getHighlightRange", new Integer(66));
        _methods.put("deleteHighlightRange", new Integer(67));
        _methods.put("getTraceInfo", new Integer(68));
        _methods.put("getTraceMode", new Integer(69));
        _methods.put("getContinuousTraceCfg", new Integer(70));
        _methods.put("getFunctionDisassemblyInfo", new Integer(71));
        _methods.put("getLocationForAddress", new Integer(72));
        _methods.put("mapSourceLocation", new Integer(73));
        // subscribe has the highest index, 74. A new operation would take index 75 here and needs
        // a case 75 in the switch, or requests for it are rejected.
        _methods.put("subscribe", new Integer(74));
    }
    /**
     * Called by the ORB once per incoming request. The method looks up the operation name and
     * unmarshals the arguments from in, strictly in the order the client marshalled them, because
     * the stream is read sequentially and cannot be rewound. It then calls the subclass method and
     * returns a reply stream from rh holding the result or a declared exception. For example, a
     * request named getTotalRecCount maps to 14, reads one long as filterID, and returns a normal
     * reply with the count as a long. Runtime exceptions, and checked exceptions that a case does
     * not catch, leave this method without any reply having been created here.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        // An unregistered name yields null here rather than an exception, so the null check below
        // is the only guard before the switch.
        Integer methodIndex = (Integer)_methods.get(method);
        // A name not in the table is rejected before any argument is read. The exception carries
        // minor code 0 and COMPLETED_MAYBE.
        if(methodIndex == null)
            throw new BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
        // Each case follows the same shape. It reads the arguments, calls the operation, and only
        // then calls createReply. A thrown user exception therefore never leaves a half-written
        // normal reply, and the catch block can start an exception reply instead.
        switch(methodIndex.intValue())
        {
        // setRtosMap reads one string argument and sends back an empty normal reply, or a
        // DataObjException reply if the operation throws one.
        case 0: // setRtosMap
            try
            {
                String mapFilename = in.read_string();
                // The operation runs before the reply is created. If it throws DataObjException,
                // control goes straight to the catch block and no normal reply exists yet.
                setRtosMap(mapFilename);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                // createExceptionReply marks the reply as a user exception. The helper then writes
                // the exception's repository ID and fields, so the client can rebuild and throw
                // the same exception type.
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // Getter cases with no arguments read nothing from in. They call the operation first and
        // write its string result only after the reply header exists.
        case 1: // getRtosMap
            try
            {
                String _result = null;
                _result = getRtosMap();
                out = rh.createReply();
                // The result must be written after createReply, because the reply stream comes
                // from that call and out is still null before it.
                out.write_string(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // setMemoryMap, and setMemoryErrorsMap at index 5, use the same read-one-string, call,
        // empty-reply pattern as setRtosMap, each with its own operation method.
        case 2: // setMemoryMap
            try
            {
                String mapFilename = in.read_string();
                setMemoryMap(mapFilename);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 3: // getMemoryMap
            try
            {
                String _result = null;
                _result = getMemoryMap();
                out = rh.createReply();
                out.write_string(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getMemoryErrorsMap is index 4 and setMemoryErrorsMap is index 5, so table order here
        // does not follow the get/set order used for the RTOS and memory maps. The indices only
        // need to agree with the table, not with any naming order.
        case 4: // getMemoryErrorsMap
            try
            {
                String _result = null;
                _result = getMemoryErrorsMap();
                out = rh.createReply();
                out.write_string(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 5: // setMemoryErrorsMap
            try
            {
                String mapFilename = in.read_string();
                setMemoryErrorsMap(mapFilename);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getData reads two IDL longs, page then filter, which map to Java ints. Swapping the two
        // reads would pass the filter as the page number without any error being raised.
        case 6: // getData
            try
            {
                int page = in.read_long();
                int filter = in.read_long();
                MemErrRec _result[] = null;
                _result = getData(page, filter);
                out = rh.createReply();
                // The MemErrRec array is written as a sequence by its list helper, so the client
                // receives the element count followed by each record.
                MemErrRecListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getFieldInfo declares no user exception, so this case has no try block. Anything it
        // throws propagates out of _invoke before a reply is created.
        case 7: // getFieldInfo
        {
            FieldInfo _result[] = null;
            _result = getFieldInfo();
            out = rh.createReply();
            FieldInfoListHelper.write(out, _result);
        }
        break;

        case 8: // addHighlightedPcs
        {
            // The address list arrives as a sequence of Address values. Each one is a byte array,
            // giving a byte[][] with one row per address.
            byte addresses[][] = AddressListHelper.read(in);
            addHighlightedPcs(addresses);
            out = rh.createReply();
        }
        break;

        // resetHighlightedPcs takes no arguments and returns nothing. The reply carries only the
        // header, which tells the client the call completed.
        case 9: // resetHighlightedPcs
            resetHighlightedPcs();
            out = rh.createReply();
            break;

        // getFunctionRecs, getAllFunctionRecs and getHighlightedFunctions all return FunctionRec
        // arrays written with the same list helper. They differ only in which subclass method
        // supplies the records.
        case 10: // getFunctionRecs
            try
            {
                FunctionRec _result[] = null;
                _result = getFunctionRecs();
                out = rh.createReply();
                FunctionRecListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 11: // getAllFunctionRecs
            try
            {
                FunctionRec _result[] = null;
                _result = getAllFunctionRecs();
                out = rh.createReply();
                FunctionRecListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 12: // getHighlightedFunctions
            try
            {
                FunctionRec _result[] = null;
                _result = getHighlightedFunctions();
                out = rh.createReply();
                FunctionRecListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 13: // computeCurrentFunctionCode
            try
            {
                // computeCurrentFunctionCode reads four arguments in a fixed order: a long funcId,
                // an Address byte array, a string name, and a long type. A client that marshals
                // them in any other order would misalign every later read.
                int funcId = in.read_long();
                byte FuncStartAddr[] = AddressHelper.read(in);
                String funcName = in.read_string();
                int type = in.read_long();
                computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 14: // getTotalRecCount
            try
            {
                // getTotalRecCount takes the filter ID as its only argument and returns the count
                // as an IDL long, which is a 32-bit Java int.
                int filterID = in.read_long();
                int _result = 0;
                _result = getTotalRecCount(filterID);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // setDataInterval declares no user exception. It reads start and then end, and replies
        // with no body.
        case 15: // setDataInterval
        {
            int start = in.read_long();
            int end = in.read_long();
            setDataInterval(start, end);
            out = rh.createReply();
        }
        break;

        // delete takes nothing and returns nothing. Whatever the subclass does to release its
        // resources happens before the empty reply is created.
        case 16: // delete
            delete();
            out = rh.createReply();
            break;

        // The name, log-file, GUID, type and comments accessors in cases 17 to 24 declare no user
        // exceptions. Each one reads or writes a single string.
        case 17: // setName
        {
            String name = in.read_string();
            setName(name);
            out = rh.createReply();
        }
        break;

        case 18: // getName
        {
            String _result = null;
            _result = getName();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 19: // getLogFileName
        {
            String _result = null;
            _result = getLogFileName();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 20: // getLogFileSeparator
        {
            String _result = null;
            _result = getLogFileSeparator();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 21: // getGUID
        {
            String _result = null;
            _result = getGUID();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 22: // getType
        {
            String _result = null;
            _result = getType();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 23: // setComments
        {
            String comments = in.read_string();
            setComments(comments);
            out = rh.createReply();
        }
        break;

        case 24: // getComments
        {
            String _result = null;
            _result = getComments();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        // info returns a String[][] written as a property list by StringPropListHelper. The casted
        // null initial value is replaced before use.
        case 25: // info
        {
            String _result[][] = (String[][])null;
            _result = info();
            out = rh.createReply();
            StringPropListHelper.write(out, _result);
        }
        break;

        // getParent returns an object reference. DataSourceDefHelper.write marshals that
        // reference, so the client gets a proxy rather than a copy of the parent object.
        case 26: // getParent
            try
            {
                DataSourceDef _result = null;
                _result = getParent();
                out = rh.createReply();
                DataSourceDefHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getProgressMonitor likewise returns an object reference to a ProgressMonitorDef, written
        // through its helper. It declares no user exception.
        case 27: // getProgressMonitor
        {
            ProgressMonitorDef _result = null;
            _result = getProgressMonitor();
            out = rh.createReply();
            ProgressMonitorDefHelper.write(out, _result);
        }
        break;

        // setTargetImages is the only case that catches DataException rather than
        // DataObjException. Its exception reply is therefore written with DataExceptionHelper.
        case 28: // setTargetImages
            try
            {
                // The filenames arrive as a string sequence and are read into a String array
                // before the operation is called.
                String filenames[] = StringListHelper.read(in);
                setTargetImages(filenames);
                out = rh.createReply();
            }
            catch(DataException ex)
            {
                out = rh.createExceptionReply();
                DataExceptionHelper.write(out, ex);
            }
            break;

        case 29: // getTargetImages
        {
            String _result[] = null;
            _result = getTargetImages();
            out = rh.createReply();
            StringListHelper.write(out, _result);
        }
        break;

        // releaseTargetImages, like cancelFilter and cancelFind, is a no-argument, no-result call
        // whose reply is empty.
        case 30: // releaseTargetImages
            releaseTargetImages();
            out = rh.createReply();
            break;

        // isDoneProcessing returns a boolean that the client can poll. The initial false is always
        // overwritten by the call before it is written.
        case 31: // isDoneProcessing
        {
            boolean _result = false;
            _result = isDoneProcessing();
            out = rh.createReply();
            out.write_boolean(_result);
        }
        break;

        // getPageCount takes a filter ID, in the same way as getTotalRecCount, and returns the
        // page count as a long.
        case 32: // getPageCount
            try
            {
                int filterID = in.read_long();
                int _result = 0;
                _result = getPageCount(filterID);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // setPageSize reads one long and declares no user exception. getPageSize, index 34,
        // returns the value as a long.
        case 33: // setPageSize
        {
            int pageSize = in.read_long();
            setPageSize(pageSize);
            out = rh.createReply();
        }
        break;

        case 34: // getPageSize
        {
            int _result = 0;
            _result = getPageSize();
            out = rh.createReply();
            out.write_long(_result);
        }
        break;

        // filterData reads the filter text as a string and then useCached as a boolean, calls the
        // operation, and returns its long result.
        case 35: // filterData
            try
            {
                String subsetFilter = in.read_string();
                boolean useCached = in.read_boolean();
                int _result = 0;
                _result = filterData(subsetFilter, useCached);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // filterInProgress returns a boolean, and cancelFilter, index 37, takes no arguments. Both
        // declare no user exceptions.
        case 36: // filterInProgress
        {
            boolean _result = false;
            _result = filterInProgress();
            out = rh.createReply();
            out.write_boolean(_result);
        }
        break;

        case 37: // cancelFilter
            cancelFilter();
            out = rh.createReply();
            break;

        // deleteFilterInfo reads one long and returns a long result. No user exception is declared
        // for it.
        case 38: // deleteFilterInfo
        {
            int filterId = in.read_long();
            int _result = 0;
            _result = deleteFilterInfo(filterId);
            out = rh.createReply();
            out.write_long(_result);
        }
        break;

        case 39: // getFilterInfo
        {
            FilterInfo _result[] = null;
            _result = getFilterInfo();
            out = rh.createReply();
            FilterInfoListHelper.write(out, _result);
        }
        break;

        // findData reads three arguments in order: a string, a long filterID and a boolean
        // useCached. Its long result is returned to the caller.
        case 40: // findData
            try
            {
                String findFilter = in.read_string();
                int filterID = in.read_long();
                boolean useCached = in.read_boolean();
                int _result = 0;
                _result = findData(findFilter, filterID, useCached);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // findInProgress and cancelFind mirror the filter pair above, with a boolean query and a
        // no-argument call.
        case 41: // findInProgress
        {
            boolean _result = false;
            _result = findInProgress();
            out = rh.createReply();
            out.write_boolean(_result);
        }
        break;

        case 42: // cancelFind
            cancelFind();
            out = rh.createReply();
            break;

        // getFindCount reads a findID and returns its count as a long. DataObjException is the
        // only user exception mapped.
        case 43: // getFindCount
            try
            {
                int findID = in.read_long();
                int _result = 0;
                _result = getFindCount(findID);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getFindData reads findID, start and end, all as longs and in that order. The int array
        // it gets back is written by MatchListHelper.
        case 44: // getFindData
            try
            {
                int findID = in.read_long();
                int start = in.read_long();
                int end = in.read_long();
                int _result[] = null;
                _result = getFindData(findID, start, end);
                out = rh.createReply();
                MatchListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // deleteFind reads a findID, returns a long, and declares no user exception.
        case 45: // deleteFind
        {
            int findID = in.read_long();
            int _result = 0;
            _result = deleteFind(findID);
            out = rh.createReply();
            out.write_long(_result);
        }
        break;

        case 46: // getFindInfo
        {
            FindInfo _result[] = null;
            _result = getFindInfo();
            out = rh.createReply();
            FindInfoListHelper.write(out, _result);
        }
        break;

        // setIDB takes the IDB file name as a plain string and maps DataObjException to an
        // exception reply.
        case 47: // setIDB
            try
            {
                String idbFilename = in.read_string();
                setIDB(idbFilename);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getIDB returns an AIdb object reference, marshalled by AIdbHelper. The client receives a
        // reference it can invoke on.
        case 48: // getIDB
            try
            {
                AIdb _result = null;
                _result = getIDB();
                out = rh.createReply();
                AIdbHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 49: // getIDBFileName
        {
            String _result = null;
            _result = getIDBFileName();
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        // setSourceFilePaths reads a string sequence and declares no user exception. Its getter at
        // index 51, by contrast, can raise DataObjException.
        case 50: // setSourceFilePaths
        {
            String paths[] = StringListHelper.read(in);
            setSourceFilePaths(paths);
            out = rh.createReply();
        }
        break;

        case 51: // getSourceFilePaths
            try
            {
                String _result[] = null;
                _result = getSourceFilePaths();
                out = rh.createReply();
                StringListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getClockRate returns an IDL double. The 0.0 initial value is overwritten by the call
        // before being written.
        case 52: // getClockRate
            try
            {
                double _result = 0.0D;
                _result = getClockRate();
                out = rh.createReply();
                out.write_double(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // exportIDB is the only case with two catch blocks. Each exception type is written with
        // its own helper, so the client can tell a DataObjException from an IOErrorException by
        // repository ID.
        case 53: // exportIDB
            try
            {
                // The path is read through UStringHelper as a byte array rather than with
                // read_string, so it arrives as raw bytes.
                byte idbPath[] = UStringHelper.read(in);
                exportIDB(idbPath);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            catch(IOErrorException ex)
            {
                out = rh.createExceptionReply();
                IOErrorExceptionHelper.write(out, ex);
            }
            break;

        // getIDBInfo returns DescriptionRec records written as a description list. It declares no
        // user exception.
        case 54: // getIDBInfo
        {
            DescriptionRec _result[] = null;
            _result = getIDBInfo();
            out = rh.createReply();
            DescriptionListHelper.write(out, _result);
        }
        break;

        // getOfflinePercentage returns a double and maps DataObjException like the other getters.
        case 55: // getOfflinePercentage
            try
            {
                double _result = 0.0D;
                _result = getOfflinePercentage();
                out = rh.createReply();
                out.write_double(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // setBookmark reads an event index as a long and then a name as a string. The bookmark
        // cases in 56 to 61 address bookmarks either by that index or by name.
        case 56: // setBookmark
            try
            {
                int evtIdx = in.read_long();
                String name = in.read_string();
                setBookmark(evtIdx, name);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getBookmarks takes a filter ID and returns a Bookmark array through BookmarkListHelper.
        case 57: // getBookmarks
            try
            {
                int filterID = in.read_long();
                Bookmark _result[] = null;
                _result = getBookmarks(filterID);
                out = rh.createReply();
                BookmarkListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 58: // getBookmarkName
            try
            {
                int evtIdx = in.read_long();
                String _result = null;
                _result = getBookmarkName(evtIdx);
                out = rh.createReply();
                out.write_string(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getBookmarkIdx reads a name and returns an index. getBookmarkName, just above, does the
        // reverse lookup from index to name.
        case 59: // getBookmarkIdx
            try
            {
                String name = in.read_string();
                int _result = 0;
                _result = getBookmarkIdx(name);
                out = rh.createReply();
                out.write_long(_result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // deleteBookmarkByName and deleteBookmarkByIdx each read one key and return an empty
        // reply, or a DataObjException reply if the operation throws.
        case 60: // deleteBookmarkByName
            try
            {
                String name = in.read_string();
                deleteBookmarkByName(name);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 61: // deleteBookmarkByIdx
            try
            {
                int evtIdx = in.read_long();
                deleteBookmarkByIdx(evtIdx);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // setHighlight and deleteHighlight each take one event index. getHighlights returns an int
        // array through HighlightListHelper.
        case 62: // setHighlight
            try
            {
                int evtIdx = in.read_long();
                setHighlight(evtIdx);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 63: // getHighlights
            try
            {
                int _result[] = null;
                _result = getHighlights();
                out = rh.createReply();
                HighlightListHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 64: // deleteHighlight
            try
            {
                int evtIdx = in.read_long();
                deleteHighlight(evtIdx);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 65: // setHighlightRange
            try
            {
                // setHighlightRange reads a string type and then two IDL long longs, which are
                // 64-bit Java longs. This differs from the byte-array Address form used by the
                // other address-taking operations and from the 32-bit longs used for indices.
                String type = in.read_string();
                long startAddr = in.read_longlong();
                long endAddr = in.read_longlong();
                setHighlightRange(type, startAddr, endAddr);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getHighlightRange returns the range stored for the given type as a HighlightRange
        // struct. deleteHighlightRange, index 67, takes the same key.
        case 66: // getHighlightRange
            try
            {
                String type = in.read_string();
                HighlightRange _result = null;
                _result = getHighlightRange(type);
                out = rh.createReply();
                HighlightRangeHelper.write(out, _result);
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        case 67: // deleteHighlightRange
            try
            {
                String type = in.read_string();
                deleteHighlightRange(type);
                out = rh.createReply();
            }
            catch(DataObjException ex)
            {
                out = rh.createExceptionReply();
                DataObjExceptionHelper.write(out, ex);
            }
            break;

        // getTraceInfo, getTraceMode and getContinuousTraceCfg take no arguments, declare no user
        // exceptions, and return a struct, a long and a boolean respectively.
        case 68: // getTraceInfo
        {
            TraceInfoRec _result = null;
            _result = getTraceInfo();
            out = rh.createReply();
            TraceInfoRecHelper.write(out, _result);
        }
        break;

        case 69: // getTraceMode
        {
            int _result = 0;
            _result = getTraceMode();
            out = rh.createReply();
            out.write_long(_result);
        }
        break;

        case 70: // getContinuousTraceCfg
        {
            boolean _result = false;
            _result = getContinuousTraceCfg();
            out = rh.createReply();
            out.write_boolean(_result);
        }
        break;

        // getFunctionDisassemblyInfo reads a function ID as a long and returns a
        // FunctionDisassemblyInfoRec struct. It declares no user exception.
        case 71: // getFunctionDisassemblyInfo
        {
            int funcId = in.read_long();
            FunctionDisassemblyInfoRec _result = null;
            _result = getFunctionDisassemblyInfo(funcId);
            out = rh.createReply();
            FunctionDisassemblyInfoRecHelper.write(out, _result);
        }
        break;

        case 72: // getLocationForAddress
        {
            // getLocationForAddress reads an Address byte array, in the same form
            // computeCurrentFunctionCode uses, and returns a SourceLocation struct.
            byte addr[] = AddressHelper.read(in);
            SourceLocation _result = null;
            _result = getLocationForAddress(addr);
            out = rh.createReply();
            SourceLocationHelper.write(out, _result);
        }
        break;

        // mapSourceLocation reads one file name string and returns a string result. It declares no
        // user exception.
        case 73: // mapSourceLocation
        {
            String sourceFileName = in.read_string();
            String _result = null;
            _result = mapSourceLocation(sourceFileName);
            out = rh.createReply();
            out.write_string(_result);
        }
        break;

        case 74: // subscribe
            try
            {
                // subscribe reads an object reference to the callback and then a sequence of
                // shorts naming the observer types. The callback arrives as a reference, so later
                // calls on it go back to the client's object.
                CallbackObjDef callback = CallbackObjDefHelper.read(in);
                short observerTypes[] = StatusBitListHelper.read(in);
                subscribe(callback, observerTypes);
                out = rh.createReply();
            }
            catch(BadObserveTypeException ex)
            {
                out = rh.createExceptionReply();
                BadObserveTypeExceptionHelper.write(out, ex);
            }
            break;

        // Reached only if the table holds an index with no matching case, because unknown names
        // were already rejected above.
        default:
            throw new BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
        }
        // Every case assigns out, either a normal or an exception reply, on each path that ends in
        // break. A normal return therefore always hands the ORB a reply stream.
        return out;
    }

    /**
     * Repository IDs this servant reports, with MemErr_DataObjDef first, followed by DataObjDef
     * and RegisterDef. The static array is shared by all instances and must not be changed through
     * a returned reference.
     */
    private static String __ids[] = {
        "IDL:DataObjM/MemErr_DataObjDef:1.0",
        "IDL:DataObjM/DataObjDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"
    };

    /**
     * Ignores poa and objectID and reports the same IDs for every object this servant incarnates.
     */
    public String[] _all_interfaces(POA poa, byte objectID[])
    {
        // Returns a copy, so a caller that changes the array cannot alter the shared __ids seen by
        // later calls.
        return (String[])__ids.clone();
    }

    /**
     * Gets this servant's object reference from its ORB connection and narrows it to
     * MemErr_DataObjDef, so callers receive the typed interface rather than a plain CORBA Object.
     */
    public MemErr_DataObjDef _this()
    {
        return MemErr_DataObjDefHelper.narrow(super._this_object());
    }

    /**
     * Associates the servant with the given ORB before obtaining and narrowing the reference. This
     * gives a MemErr_DataObjDef reference from a servant that is not yet connected to an ORB.
     */
    public MemErr_DataObjDef _this(ORB orb)
    {
        return MemErr_DataObjDefHelper.narrow(super._this_object(orb));
    }
}
