/*
 * Dispatches incoming remote requests for the coverage data object to operations that a subclass
 * implements. A static table turns each operation name into a case number, and _invoke switches on
 * that number. Each case reads the arguments from the request stream in wire order, calls the
 * matching abstract operation, and then writes either a normal reply with the result or an
 * exception reply with a caught exception. The table and the switch must stay in step: each name
 * needs a unique number and a case with the same label. The repository id list and the two _this
 * methods let the servant report its interfaces and hand out a typed reference to itself.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevelHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevelListHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageModeHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRecListHelper;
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
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper;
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

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract: a concrete servant extends this class and supplies every operation body from
 * Cov_DataObjDefOperations. This class adds only the unpacking of requests and the packing of
 * replies around those calls, so one instance is both the implementation and the skeleton the ORB
 * calls into.
 */
public abstract class Cov_DataObjDefPOA
    extends Servant
    implements InvokeHandler, Cov_DataObjDefOperations
{
    /**
     * Keyed by the operation name exactly as it arrives in the request, with a boxed case number
     * as the value. The static block fills it once when the class loads, and after that it is only
     * read. Putting the same name in twice would quietly keep the later number and strand the
     * earlier case.
     */
    private static Hashtable _methods = new Hashtable();
    static
    {
        // Numbers run from 0 to 77 without gaps, and each one matches a case label in _invoke. To
        // add an operation, choose an unused number and add both the entry here and its case
        // below. A name with no case falls to default, and a case with no name can never be
        // reached.
        _methods.put("setRtosMap", new Integer(0));
        _methods.put("getRtosMap", new Integer(1));
        _methods.put("setMemoryMap", new Integer(2));
        _methods.put("getMemoryMap", new Integer(3));
        _methods.put("getValidCoverageLevels", new Integer(4));
        _methods.put("getFuncCovSummaryData", new Integer(5));
        _methods.put("getFuncCovSummaryPageCount", new Integer(6));
        _methods.put("getFileCovSummaryData", new Integer(7));
        _methods.put("getFileCovSummaryPageCount", new Integer(8));
        _methods.put("getCovData", new Integer(9));
        _methods.put("getFieldInfo", new Integer(10));
        _methods.put("addHighlightedPcs", new Integer(11));
        _methods.put("resetHighlightedPcs", new Integer(12));
        _methods.put("getFunctionRecs", new Integer(13));
        _methods.put("getAllFunctionRecs", new Integer(14));
        _methods.put("getHighlightedFunctions", new Integer(15));
        _methods.put("computeCurrentFunctionCode", new Integer(16));
        _methods.put("getTotalRecCount", new Integer(17));
        _methods.put("setDataInterval", new Integer(18));
        _methods.put("delete", new Integer(19));
        _methods.put("setName", new Integer(20));
        _methods.put("getName", new Integer(21));
        _methods.put("getLogFileName", new Integer(22));
        _methods.put("getLogFileSeparator", new Integer(23));
        _methods.put("getGUID", new Integer(24));
        _methods.put("getType", new Integer(25));
        _methods.put("setComments", new Integer(26));
        _methods.put("getComments", new Integer(27));
        _methods.put("info", new Integer(28));
        _methods.put("getParent", new Integer(29));
        _methods.put("getProgressMonitor", new Integer(30));
        _methods.put("setTargetImages", new Integer(31));
        _methods.put("getTargetImages", new Integer(32));
        _methods.put("releaseTargetImages", new Integer(33));
        _methods.put("isDoneProcessing", new Integer(34));
        _methods.put("getPageCount", new Integer(35));
        _methods.put("setPageSize", new Integer(36));
        _methods.put("getPageSize", new Integer(37));
        _methods.put("filterData", new Integer(38));
        _methods.put("filterInProgress", new Integer(39));
        _methods.put("cancelFilter", new Integer(40));
        _methods.put("deleteFilterInfo", new Integer(41));
        _methods.put("getFilterInfo", new Integer(42));
        _methods.put("findData", new Integer(43));
        _methods.put("findInProgress", new Integer(44));
        _methods.put("cancelFind", new Integer(45));
        _methods.put("getFindCount", new Integer(46));
        _methods.put("getFindData", new Integer(47));
        _methods.put("deleteFind", new Integer(48));
        _methods.put("getFindInfo", new Integer(49));
        _methods.put("setIDB", new Integer(50));
        _methods.put("getIDB", new Integer(51));
        _methods.put("getIDBFileName", new Integer(52));
        _methods.put("setSourceFilePaths", new Integer(53));
        _methods.put("getSourceFilePaths", new Integer(54));
        _methods.put("getClockRate", new Integer(55));
        _methods.put("exportIDB", new Integer(56));
        _methods.put("getIDBInfo", new Integer(57));
        _methods.put("getOfflinePercentage", new Integer(58));
        _methods.put("setBookmark", new Integer(59));
        _methods.put("getBookmarks", new Integer(60));
        _methods.put("getBookmarkName", new Integer(61));
        _methods.put("getBookmarkIdx", new Integer(62));
        _methods.put("deleteBookmarkByName", new Integer(63));
        _methods.put("deleteBookmarkByIdx", new Integer(64));
        _methods.put("setHighlight", new Integer(65));
        _methods.put("getHighlights", new Integer(66));
        _methods.put("deleteHighlight", new Integer(67));
        _methods.put("setHighlightRange", new Integer(68));
        _methods.put("getHighlightRange", new Integer(69));
        _methods.put("deleteHighlightRange", new Integer(70));
        _methods.put("getTraceInfo", new Integer(71));
        _methods.put("getTraceMode", new Integer(72));
        _methods.put("getContinuousTraceCfg", new Integer(73));
        _methods.put("getFunctionDisassemblyInfo", new Integer(74));
        _methods.put("getLocationForAddress", new Integer(75));
        _methods.put("mapSourceLocation", new Integer(76));
        _methods.put("subscribe", new Integer(77));
    }
    /**
     * The ORB calls this once per request with the operation name, the argument stream and a
     * factory for the reply stream. The stream returned is the reply the ORB sends back, and it is
     * always obtained from replyHandler. Exceptions listed in a case's catch blocks become
     * exception replies. Any other exception, runtime ones included, leaves this method and is
     * left to the ORB.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler replyHandler)
    {
        // Stays null until a case creates a reply. Every case that finishes without throwing
        // assigns it through createReply or createExceptionReply, so a normal return never hands
        // back null.
        OutputStream out = null;
        Integer methodId = (Integer)_methods.get(method);
        // A name that is not in the table is rejected with a CORBA system exception before any
        // argument is read, so nothing in the request stream is consumed. The same exception is
        // raised by the default case.
        if (methodId == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        switch(methodId.intValue())
        {
            case 0:
        {
            try
            {
                // Arguments must be read in exactly the order the client marshalled them. The
                // stream carries no field names, so swapping two reads would give each value to
                // the wrong parameter or misread a string length and corrupt every later read.
                String mapFilename = (String)in.read_string();
                this.setRtosMap(mapFilename);
                // The normal reply is created only after setRtosMap returns. If the call throws,
                // the catch below opens an exception reply, and no normal reply has been started.
                // The same order holds in every case that has a try block.
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                // The caught exception goes into an exception reply through its helper, so the
                // client receives it as the same declared exception and not as a generic failure.
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 1:
        {
            try
            {
                String result;
                result = null;
                result = this.getRtosMap();
                // createReply has to come before any write, because out is null until it returns.
                // The string result is written into that reply stream afterwards. If the call
                // throws, the result is never written.
                out = replyHandler.createReply();
                out.write_string(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 2:
        {
            try
            {
                String mapFilename = (String)in.read_string();
                this.setMemoryMap(mapFilename);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 3:
        {
            try
            {
                String result;
                result = null;
                result = this.getMemoryMap();
                out = replyHandler.createReply();
                out.write_string(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 4:
        {
            try
            {
                CoverageLevel result[];
                result = null;
                result = this.getValidCoverageLevels();
                out = replyHandler.createReply();
                // A sequence result is written through its list helper, which encodes the element
                // count and then each element, so an empty array still produces a valid reply with
                // a count of zero.
                CoverageLevelListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 5:
        {
            try
            {
                // The coverage level is read through its helper. Page comes next as a 32-bit IDL
                // long, which read_long already returns as a Java int, so the cast changes
                // nothing. The filter and sort strings follow in that order.
                CoverageLevel covLevel = (CoverageLevel)(CoverageLevelHelper.read(in));
                int page = (int)in.read_long();
                String subsetFilter = (String)in.read_string();
                String sortCriteria = (String)in.read_string();
                FuncCovSummaryRec result[];
                result = null;
                // The four values are passed in the order they were read. For example, a request
                // for page 2 with some level, filter and sort calls getFuncCovSummaryData(level,
                // 2, filter, sort), and the returned array becomes the reply body.
                result = this.getFuncCovSummaryData(covLevel, page, subsetFilter, sortCriteria);
                out = replyHandler.createReply();
                FuncCovSummaryRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            catch(ExpSyntaxException ex)
            {
                out = replyHandler.createExceptionReply();
                ExpSyntaxExceptionHelper.write(out,ex);
            }
            break;
        }
            case 6:
        {
            try
            {
                // Only ExpSyntaxException is mapped here, unlike case 5. Any other exception
                // thrown by getFuncCovSummaryPageCount leaves _invoke and reaches the ORB.
                CoverageLevel covLevel = (CoverageLevel)(CoverageLevelHelper.read(in));
                String subsetFilter = (String)in.read_string();
                int result;
                result = 0;
                result = this.getFuncCovSummaryPageCount(covLevel, subsetFilter);
                out = replyHandler.createReply();
                // The page count is sent as a 4-byte IDL long. A result of 7 pages goes on the
                // wire as the int 7 with no further encoding.
                out.write_long(result);
            }
            catch(ExpSyntaxException ex)
            {
                out = replyHandler.createExceptionReply();
                ExpSyntaxExceptionHelper.write(out,ex);
            }
            break;
        }
            case 7:
        {
            try
            {
                // This case mirrors case 5 at the file level: the same four arguments in the same
                // order, with a file summary array returned in place of a function summary array.
                CoverageLevel covLevel = (CoverageLevel)(CoverageLevelHelper.read(in));
                int page = (int)in.read_long();
                String subsetFilter = (String)in.read_string();
                String sortCriteria = (String)in.read_string();
                FileCovSummaryRec result[];
                result = null;
                result = this.getFileCovSummaryData(covLevel, page, subsetFilter, sortCriteria);
                out = replyHandler.createReply();
                FileCovSummaryRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            catch(ExpSyntaxException ex)
            {
                out = replyHandler.createExceptionReply();
                ExpSyntaxExceptionHelper.write(out,ex);
            }
            break;
        }
            case 8:
        {
            try
            {
                // This case mirrors case 6 and likewise maps only ExpSyntaxException.
                CoverageLevel covLevel = (CoverageLevel)(CoverageLevelHelper.read(in));
                String subsetFilter = (String)in.read_string();
                int result;
                result = 0;
                result = this.getFileCovSummaryPageCount(covLevel, subsetFilter);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(ExpSyntaxException ex)
            {
                out = replyHandler.createExceptionReply();
                ExpSyntaxExceptionHelper.write(out,ex);
            }
            break;
        }
            case 9:
        {
            try
            {
                // The file id is one 32-bit int. The reply is the coverage record list for it,
                // with a DataObjException turned into an exception reply.
                int fileID = (int)in.read_long();
                CovDataRec result[];
                result = null;
                result = this.getCovData(fileID);
                out = replyHandler.createReply();
                CovDataRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 10:
        {
            // There is no try block here, so nothing thrown by getFieldInfo becomes an exception
            // reply; it leaves _invoke directly. Mode is read before level to match the parameter
            // order the client writes.
            CoverageMode covMode = (CoverageMode)(CoverageModeHelper.read(in));
            CoverageLevel covLevel = (CoverageLevel)(CoverageLevelHelper.read(in));
            FieldInfo result[];
            result = null;
            result = this.getFieldInfo(covMode, covLevel);
            out = replyHandler.createReply();
            FieldInfoListHelper.write(out,result);
            break;
        }
            case 11:
        {
            // An address list arrives as an array of byte arrays, one per address. The width of
            // each address is whatever the client sent and is not a fixed Java integer size, and
            // the arrays go to addHighlightedPcs as read.
            byte addresses[][] = (byte[][])(AddressListHelper.read(in));
            this.addHighlightedPcs(addresses);
            // Operations with no result still need a reply. Creating it with nothing written tells
            // the client the call has finished.
            out = replyHandler.createReply();
            break;
        }
            case 12:
        {
            // Takes no arguments, so nothing is read from in before the call.
            this.resetHighlightedPcs();
            out = replyHandler.createReply();
            break;
        }
            case 13:
        {
            try
            {
                FunctionRec result[];
                result = null;
                // Cases 13, 14 and 15 differ only in the operation called. Each returns an array
                // of function records written with the same list helper and maps DataObjException.
                result = this.getFunctionRecs();
                out = replyHandler.createReply();
                FunctionRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 14:
        {
            try
            {
                FunctionRec result[];
                result = null;
                result = this.getAllFunctionRecs();
                out = replyHandler.createReply();
                FunctionRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 15:
        {
            try
            {
                FunctionRec result[];
                result = null;
                result = this.getHighlightedFunctions();
                out = replyHandler.createReply();
                FunctionRecListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 16:
        {
            try
            {
                int funcId = (int)in.read_long();
                // Four arguments in wire order: an int id, a start address as raw bytes read by
                // the address helper, a name string and an int type code. All four are passed
                // through unchanged.
                byte FuncStartAddr[] = (byte[])(AddressHelper.read(in));
                String funcName = (String)in.read_string();
                int type = (int)in.read_long();
                this.computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 17:
        {
            try
            {
                int filterID = (int)in.read_long();
                int result;
                result = 0;
                // One int goes in and one int comes back. For example, filter id 3 sends back
                // whatever getTotalRecCount(3) returns, written as a 4-byte IDL long.
                result = this.getTotalRecCount(filterID);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 18:
        {
            // Start is read before end, and the pair is passed in that order. Nothing is returned
            // and no exception is mapped.
            int start = (int)in.read_long();
            int end = (int)in.read_long();
            this.setDataInterval(start, end);
            out = replyHandler.createReply();
            break;
        }
            case 19:
        {
            // The reply is created only after delete returns, so the client's call completes only
            // once the operation has run. Any exception it throws leaves _invoke.
            this.delete();
            out = replyHandler.createReply();
            break;
        }
            case 20:
        {
            String name = (String)in.read_string();
            this.setName(name);
            out = replyHandler.createReply();
            break;
        }
            case 21:
        {
            String result;
            result = null;
            // Cases 21 through 25 and 27 follow one pattern: no arguments, one string result, no
            // mapped exception. Only the operation called differs.
            result = this.getName();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 22:
        {
            String result;
            result = null;
            result = this.getLogFileName();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 23:
        {
            String result;
            result = null;
            result = this.getLogFileSeparator();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 24:
        {
            String result;
            result = null;
            result = this.getGUID();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 25:
        {
            String result;
            result = null;
            result = this.getType();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 26:
        {
            // The comment text is read as a single IDL string and passed as is.
            String comments = (String)in.read_string();
            this.setComments(comments);
            out = replyHandler.createReply();
            break;
        }
            case 27:
        {
            String result;
            result = null;
            result = this.getComments();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 28:
        {
            String result[][];
            result = (String[][])null;
            // The result is a two-level string array, written by the property-list helper as a
            // sequence of string sequences.
            result = this.info();
            out = replyHandler.createReply();
            StringPropListHelper.write(out,result);
            break;
        }
            case 29:
        {
            try
            {
                DataSourceDef result;
                result = null;
                result = this.getParent();
                out = replyHandler.createReply();
                // The parent is an interface type, so its helper writes an object reference to the
                // remote object, not a copy of its state.
                DataSourceDefHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 30:
        {
            ProgressMonitorDef result;
            result = null;
            result = this.getProgressMonitor();
            out = replyHandler.createReply();
            // This case also returns an object reference, for the progress monitor, with no mapped
            // exception.
            ProgressMonitorDefHelper.write(out,result);
            break;
        }
            case 31:
        {
            try
            {
                // The file names arrive as a string sequence. This case maps DataException, a
                // different type from the DataObjException most cases catch.
                String filenames[] = (String[])(StringListHelper.read(in));
                this.setTargetImages(filenames);
                out = replyHandler.createReply();
            }
            catch(DataException ex)
            {
                out = replyHandler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
            }
            break;
        }
            case 32:
        {
            String result[];
            result = null;
            // The string array result is written with the same list helper that case 31 uses for
            // reading, so the two cases share one wire shape.
            result = this.getTargetImages();
            out = replyHandler.createReply();
            StringListHelper.write(out,result);
            break;
        }
            case 33:
        {
            this.releaseTargetImages();
            out = replyHandler.createReply();
            break;
        }
            case 34:
        {
            boolean result;
            result = false;
            // Cases 34, 39 and 44 each return a single boolean with no arguments, so a client can
            // poll them repeatedly; each poll is a separate request through this switch.
            result = this.isDoneProcessing();
            out = replyHandler.createReply();
            out.write_boolean(result);
            break;
        }
            case 35:
        {
            try
            {
                int filterID = (int)in.read_long();
                int result;
                result = 0;
                // The same one-int-in, one-int-out shape as case 17, here returning the page count
                // for the given filter id.
                result = this.getPageCount(filterID);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 36:
        {
            // The page size is one int passed as is, and no exception is mapped.
            int pageSize = (int)in.read_long();
            this.setPageSize(pageSize);
            out = replyHandler.createReply();
            break;
        }
            case 37:
        {
            int result;
            result = 0;
            result = this.getPageSize();
            out = replyHandler.createReply();
            out.write_long(result);
            break;
        }
            case 38:
        {
            try
            {
                // The filter string is read first and the boolean flag second. The int that
                // filterData returns is written back as a 4-byte IDL long.
                String subsetFilter = (String)in.read_string();
                boolean useCached = (boolean)in.read_boolean();
                int result;
                result = 0;
                result = this.filterData(subsetFilter, useCached);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 39:
        {
            boolean result;
            result = false;
            result = this.filterInProgress();
            out = replyHandler.createReply();
            out.write_boolean(result);
            break;
        }
            case 40:
        {
            this.cancelFilter();
            out = replyHandler.createReply();
            break;
        }
            case 41:
        {
            int filterId = (int)in.read_long();
            int result;
            result = 0;
            // Returns an int and maps no exception, so anything deleteFilterInfo throws leaves
            // _invoke.
            result = this.deleteFilterInfo(filterId);
            out = replyHandler.createReply();
            out.write_long(result);
            break;
        }
            case 42:
        {
            FilterInfo result[];
            result = null;
            // A filter info array is written through its list helper, with the element count
            // first.
            result = this.getFilterInfo();
            out = replyHandler.createReply();
            FilterInfoListHelper.write(out,result);
            break;
        }
            case 43:
        {
            try
            {
                // Three arguments in order: a filter expression string, an int filter id and a
                // boolean flag. The int result is written back unchanged.
                String findFilter = (String)in.read_string();
                int filterID = (int)in.read_long();
                boolean useCached = (boolean)in.read_boolean();
                int result;
                result = 0;
                result = this.findData(findFilter, filterID, useCached);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 44:
        {
            boolean result;
            result = false;
            result = this.findInProgress();
            out = replyHandler.createReply();
            out.write_boolean(result);
            break;
        }
            case 45:
        {
            this.cancelFind();
            out = replyHandler.createReply();
            break;
        }
            case 46:
        {
            try
            {
                int findID = (int)in.read_long();
                int result;
                result = 0;
                // The find id is one int, and the int count comes back as an IDL long.
                result = this.getFindCount(findID);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 47:
        {
            try
            {
                // Three ints are read in order: find id, start and end. The returned int array is
                // written as a match list, so its length travels with it. A call with start 0 and
                // end 9 passes those two values straight through.
                int findID = (int)in.read_long();
                int start = (int)in.read_long();
                int end = (int)in.read_long();
                int result[];
                result = null;
                result = this.getFindData(findID, start, end);
                out = replyHandler.createReply();
                MatchListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 48:
        {
            int findID = (int)in.read_long();
            int result;
            result = 0;
            // This case has the same shape as case 41: an int id in, an int result out, and no
            // mapped exception.
            result = this.deleteFind(findID);
            out = replyHandler.createReply();
            out.write_long(result);
            break;
        }
            case 49:
        {
            FindInfo result[];
            result = null;
            // A find info array is written with its list helper and no exception is mapped.
            result = this.getFindInfo();
            out = replyHandler.createReply();
            FindInfoListHelper.write(out,result);
            break;
        }
            case 50:
        {
            try
            {
                // The file name is a plain IDL string here. Compare case 56, where a path arrives
                // as bytes.
                String idbFilename = (String)in.read_string();
                this.setIDB(idbFilename);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 51:
        {
            try
            {
                AIdb result;
                result = null;
                result = this.getIDB();
                out = replyHandler.createReply();
                // The result is written as an object reference through the helper for its
                // interface.
                AIdbHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 52:
        {
            String result;
            result = null;
            // Returns a string with no arguments and no mapped exception.
            result = this.getIDBFileName();
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 53:
        {
            // The path list is read as a string sequence and passed whole. No exception is mapped.
            String paths[] = (String[])(StringListHelper.read(in));
            this.setSourceFilePaths(paths);
            out = replyHandler.createReply();
            break;
        }
            case 54:
        {
            try
            {
                String result[];
                result = null;
                // Returns the path list in the same string sequence form that case 53 reads.
                result = this.getSourceFilePaths();
                out = replyHandler.createReply();
                StringListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 55:
        {
            try
            {
                double result;
                result = 0;
                // The double is written as an 8-byte IDL double. The local starts at 0 only so
                // that it is assigned before the call.
                result = this.getClockRate();
                out = replyHandler.createReply();
                out.write_double(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 56:
        {
            try
            {
                // The path is read through the UString helper as a byte array rather than as an
                // IDL string, and those bytes are handed to exportIDB unchanged.
                byte idbPath[] = (byte[])(UStringHelper.read(in));
                this.exportIDB(idbPath);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            catch(IOErrorException ex)
            {
                out = replyHandler.createExceptionReply();
                IOErrorExceptionHelper.write(out,ex);
            }
            break;
        }
            case 57:
        {
            DescriptionRec result[];
            result = null;
            // A description record array is returned with no mapped exception.
            result = this.getIDBInfo();
            out = replyHandler.createReply();
            DescriptionListHelper.write(out,result);
            break;
        }
            case 58:
        {
            try
            {
                double result;
                result = 0;
                // Same shape as case 55: no arguments and one double result.
                result = this.getOfflinePercentage();
                out = replyHandler.createReply();
                out.write_double(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 59:
        {
            try
            {
                // The event index is read before the name, matching the parameter order of
                // setBookmark.
                int evtIdx = (int)in.read_long();
                String name = (String)in.read_string();
                this.setBookmark(evtIdx, name);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 60:
        {
            try
            {
                int filterID = (int)in.read_long();
                Bookmark result[];
                result = null;
                // One int filter id goes in and a bookmark array comes back through its list
                // helper.
                result = this.getBookmarks(filterID);
                out = replyHandler.createReply();
                BookmarkListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 61:
        {
            try
            {
                int evtIdx = (int)in.read_long();
                String result;
                result = null;
                // Cases 61 and 62 go in opposite directions: an index in and a name out, then a
                // name in and an index out.
                result = this.getBookmarkName(evtIdx);
                out = replyHandler.createReply();
                out.write_string(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 62:
        {
            try
            {
                String name = (String)in.read_string();
                int result;
                result = 0;
                result = this.getBookmarkIdx(name);
                out = replyHandler.createReply();
                out.write_long(result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 63:
        {
            try
            {
                String name = (String)in.read_string();
                // Cases 63 and 64 remove a bookmark by name or by index. Each reads one argument
                // and returns nothing.
                this.deleteBookmarkByName(name);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 64:
        {
            try
            {
                int evtIdx = (int)in.read_long();
                this.deleteBookmarkByIdx(evtIdx);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 65:
        {
            try
            {
                int evtIdx = (int)in.read_long();
                // Takes a single int event index, and only DataObjException is mapped.
                this.setHighlight(evtIdx);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 66:
        {
            try
            {
                int result[];
                result = null;
                // The int array is written through the highlight list helper, so the element count
                // comes first.
                result = this.getHighlights();
                out = replyHandler.createReply();
                HighlightListHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 67:
        {
            try
            {
                int evtIdx = (int)in.read_long();
                // Reads one index and returns nothing, with the same exception mapping as case 65.
                this.deleteHighlight(evtIdx);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 68:
        {
            try
            {
                // The type string is read first. The two addresses follow as IDL long long values,
                // so they travel as 64-bit Java longs, unlike the 32-bit ids in other cases.
                String type = (String)in.read_string();
                long startAddr = (long)in.read_longlong();
                long endAddr = (long)in.read_longlong();
                this.setHighlightRange(type, startAddr, endAddr);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 69:
        {
            try
            {
                String type = (String)in.read_string();
                HighlightRange result;
                result = null;
                // The range result is a struct written through its helper in one piece.
                result = this.getHighlightRange(type);
                out = replyHandler.createReply();
                HighlightRangeHelper.write(out,result);
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 70:
        {
            try
            {
                String type = (String)in.read_string();
                // Reads only the type string, with the same exception mapping as cases 68 and 69.
                this.deleteHighlightRange(type);
                out = replyHandler.createReply();
            }
            catch(DataObjException ex)
            {
                out = replyHandler.createExceptionReply();
                DataObjExceptionHelper.write(out,ex);
            }
            break;
        }
            case 71:
        {
            TraceInfoRec result;
            result = null;
            // The trace info struct is written through its helper, and no exception is mapped.
            result = this.getTraceInfo();
            out = replyHandler.createReply();
            TraceInfoRecHelper.write(out,result);
            break;
        }
            case 72:
        {
            int result;
            result = 0;
            // An int result is sent back as an IDL long, and no exception is mapped.
            result = this.getTraceMode();
            out = replyHandler.createReply();
            out.write_long(result);
            break;
        }
            case 73:
        {
            boolean result;
            result = false;
            // A single boolean result is returned with no arguments.
            result = this.getContinuousTraceCfg();
            out = replyHandler.createReply();
            out.write_boolean(result);
            break;
        }
            case 74:
        {
            // The function id is one int. The disassembly info struct comes back through its
            // helper, with no exception mapped.
            int funcId = (int)in.read_long();
            FunctionDisassemblyInfoRec result;
            result = null;
            result = this.getFunctionDisassemblyInfo(funcId);
            out = replyHandler.createReply();
            FunctionDisassemblyInfoRecHelper.write(out,result);
            break;
        }
            case 75:
        {
            // The address arrives as raw bytes, as in case 16. The location struct is written back
            // through its helper.
            byte addr[] = (byte[])(AddressHelper.read(in));
            SourceLocation result;
            result = null;
            result = this.getLocationForAddress(addr);
            out = replyHandler.createReply();
            SourceLocationHelper.write(out,result);
            break;
        }
            case 76:
        {
            String sourceFileName = (String)in.read_string();
            String result;
            result = null;
            // One string goes in and one comes out, with no mapped exception.
            result = this.mapSourceLocation(sourceFileName);
            out = replyHandler.createReply();
            out.write_string(result);
            break;
        }
            case 77:
        {
            try
            {
                // The callback is an object reference the client exports, read through its helper.
                // It is followed by a sequence of shorts for the status bits to observe. Only
                // BadObserveTypeException is mapped to an exception reply.
                CallbackObjDef callback = (CallbackObjDef)(CallbackObjDefHelper.read(in));
                short observerTypes[] = (short[])(StatusBitListHelper.read(in));
                this.subscribe(callback, observerTypes);
                out = replyHandler.createReply();
            }
            catch(BadObserveTypeException ex)
            {
                out = replyHandler.createExceptionReply();
                BadObserveTypeExceptionHelper.write(out,ex);
            }
            break;
        }
            default:
        {
            // Every number in the table has a case above, so this branch runs only if the table
            // gains a number without a matching case. It raises the same system exception as an
            // unknown name.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        }
        // At this point out holds either a normal reply or an exception reply, filled in by
        // whichever case ran.
        return out;
    }
    /**
     * These are the repository ids for this interface, followed by the two other interface ids it
     * also answers to. They are what _all_interfaces reports.
     */
    private static String[] __ids = {
        "IDL:DataObjM/Cov_DataObjDef:1.0", 
        "IDL:DataObjM/DataObjDef:1.0", 
        "IDL:ObserveM/RegisterDef:1.0"};
    /**
     * Returns a clone so that a caller who edits the array cannot change the shared static list.
     * The poa and objid arguments are not used, so every instance reports the same ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objid)
    {
        return (String[])__ids.clone();
    }
    public Cov_DataObjDef _this()
    {
        // Gets the object reference for this servant from the Servant base and narrows it to the
        // typed interface, so callers can invoke the operations through it or pass it to other
        // processes.
        return Cov_DataObjDefHelper.narrow(super._this_object());
    }
    public Cov_DataObjDef _this(org.omg.CORBA.ORB orb)
    {
        // Works like the no-argument form, but passes the given ORB to the base class, which ties
        // the servant to that ORB before the reference is obtained.
        return Cov_DataObjDefHelper.narrow(super._this_object(orb));
    }
}
