/*
 * Exposes a cache-usage data object as a CORBA servant by turning each incoming request,
 * identified only by its operation name, into a call on an abstract operation that a concrete
 * subclass supplies. The static name table maps each of the 82 operation names to a case number,
 * and _invoke reads the arguments for that case from the request stream, calls the operation, then
 * writes either the normal result or a declared user exception into a reply stream obtained from
 * the response handler. Nothing is shared between requests except the two static tables, which are
 * filled once when the class loads and only read afterwards. The repository ID list and the two
 * _this methods let the object adapter answer type queries and hand out typed references to the
 * servant.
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
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressTypeHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.FunctionRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessTypeHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecListHelper;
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

import org.omg.PortableServer.POA;

/**
 * Servant base that a concrete implementation extends by supplying every operation of
 * SimCacheUsage_DataObjDefOperations; the inherited InvokeHandler role is met by _invoke, so the
 * implementation never touches request or reply streams itself.
 */
public abstract class SimCacheUsage_DataObjDefPOA
    extends org.omg.PortableServer.Servant
    implements SimCacheUsage_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps an operation name, as it arrives in the request, to the case label in _invoke that
     * handles it; each key must be spelled exactly as callers send it, because a name missing from
     * the table is rejected before any argument is read.
     */
    private static Hashtable methods = new Hashtable();
    /**
     * Runs once at class load, before any request can reach _invoke, so every lookup sees the
     * complete table; indices run 0 to 81 with no gaps, and each one has a matching case label in
     * the switch.
     */
    static
    {
        // The index is arbitrary but must equal the case label below; for example a request named
        // getData looks up 0 and lands in case 0, so renumbering an entry without moving its case
        // would route calls to the wrong operation.
        methods.put("getData", new Integer(0));
        methods.put("getPCacheUsageObj", new Integer(1));
        methods.put("getDCacheUsageObj", new Integer(2));
        methods.put("getCacheUsageFieldInfo", new Integer(3));
        methods.put("getCacheUsagePageCount", new Integer(4));
        methods.put("getTotalEventsCount", new Integer(5));
        methods.put("getTotalFuncEventsCount", new Integer(6));
        methods.put("getFunctionRecsCache", new Integer(7));
        methods.put("getAllFunctionRecsCache", new Integer(8));
        methods.put("getFunctionsPageCount", new Integer(9));
        methods.put("getFunctionData", new Integer(10));
        methods.put("getFunctionsFieldInfo", new Integer(11));
        methods.put("getMinAddress", new Integer(12));
        methods.put("getMaxAddress", new Integer(13));
        methods.put("reInit", new Integer(14));
        methods.put("addHighlightedPcs", new Integer(15));
        methods.put("resetHighlightedPcs", new Integer(16));
        // getFunctionRecs and getAllFunctionRecs are separate entries from the ...Cache variants
        // at 7 and 8 and reply with a different record type, so the two pairs are not
        // interchangeable on the wire.
        methods.put("getFunctionRecs", new Integer(17));
        methods.put("getAllFunctionRecs", new Integer(18));
        methods.put("getHighlightedFunctions", new Integer(19));
        methods.put("computeCurrentFunctionCode", new Integer(20));
        methods.put("getTotalRecCount", new Integer(21));
        methods.put("setDataInterval", new Integer(22));
        methods.put("delete", new Integer(23));
        methods.put("setName", new Integer(24));
        methods.put("getName", new Integer(25));
        methods.put("getLogFileName", new Integer(26));
        methods.put("getLogFileSeparator", new Integer(27));
        methods.put("getGUID", new Integer(28));
        methods.put("getType", new Integer(29));
        methods.put("setComments", new Integer(30));
        methods.put("getComments", new Integer(31));
        methods.put("info", new Integer(32));
        methods.put("getParent", new Integer(33));
        methods.put("getProgressMonitor", new Integer(34));
        methods.put("setTargetImages", new Integer(35));
        methods.put("getTargetImages", new Integer(36));
        methods.put("releaseTargetImages", new Integer(37));
        methods.put("isDoneProcessing", new Integer(38));
        methods.put("getPageCount", new Integer(39));
        methods.put("setPageSize", new Integer(40));
        methods.put("getPageSize", new Integer(41));
        methods.put("filterData", new Integer(42));
        methods.put("filterInProgress", new Integer(43));
        methods.put("cancelFilter", new Integer(44));
        methods.put("deleteFilterInfo", new Integer(45));
        methods.put("getFilterInfo", new Integer(46));
        methods.put("findData", new Integer(47));
        methods.put("findInProgress", new Integer(48));
        methods.put("cancelFind", new Integer(49));
        methods.put("getFindCount", new Integer(50));
        methods.put("getFindData", new Integer(51));
        methods.put("deleteFind", new Integer(52));
        methods.put("getFindInfo", new Integer(53));
        methods.put("setIDB", new Integer(54));
        methods.put("getIDB", new Integer(55));
        methods.put("getIDBFileName", new Integer(56));
        methods.put("setSourceFilePaths", new Integer(57));
        methods.put("getSourceFilePaths", new Integer(58));
        methods.put("getClockRate", new Integer(59));
        methods.put("exportIDB", new Integer(60));
        methods.put("getIDBInfo", new Integer(61));
        methods.put("getOfflinePercentage", new Integer(62));
        methods.put("setBookmark", new Integer(63));
        methods.put("getBookmarks", new Integer(64));
        methods.put("getBookmarkName", new Integer(65));
        methods.put("getBookmarkIdx", new Integer(66));
        methods.put("deleteBookmarkByName", new Integer(67));
        methods.put("deleteBookmarkByIdx", new Integer(68));
        methods.put("setHighlight", new Integer(69));
        methods.put("getHighlights", new Integer(70));
        methods.put("deleteHighlight", new Integer(71));
        methods.put("setHighlightRange", new Integer(72));
        methods.put("getHighlightRange", new Integer(73));
        methods.put("deleteHighlightRange", new Integer(74));
        methods.put("getTraceInfo", new Integer(75));
        methods.put("getTraceMode", new Integer(76));
        methods.put("getContinuousTraceCfg", new Integer(77));
        methods.put("getFunctionDisassemblyInfo", new Integer(78));
        methods.put("getLocationForAddress", new Integer(79));
        methods.put("mapSourceLocation", new Integer(80));
        // subscribe takes the last index, 81, which is also the highest case label; a new
        // operation would need the next free index here and a case with the same number in
        // _invoke.
        methods.put("subscribe", new Integer(81));
    }
    /**
     * Repository IDs this servant claims, most specific first, then the two interfaces it also
     * answers as; a type check against any of the three succeeds, while any other ID does not.
     */
    private static String ids[] = {
            "IDL:DataObjM/SimCacheUsage_DataObjDef:1.0",
            "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

    /**
     * Handles one request: looks up the operation name, unmarshals arguments in the exact order
     * the caller wrote them, calls the abstract operation, and returns the reply stream; user
     * exceptions the operation declares become exception replies, while any other exception leaves
     * this method and is handled by the ORB.
     */
    @Override
    public org.omg.CORBA.portable.OutputStream
            _invoke( String method, org.omg.CORBA.portable.InputStream in,
                org.omg.CORBA.portable.ResponseHandler handler )
    {
        // Starts as null and is assigned by exactly one of createReply or createExceptionReply in
        // each case before its break, so the stream returned at the end is always the one the
        // handler produced for this request.
        org.omg.CORBA.portable.OutputStream out = null;
        // The name comes straight from the request; a cast is needed because the table stores
        // untyped values, and every stored value is an Integer so the cast does not fail.
        Integer methodIndex = (Integer) methods.get( method );
        // An unknown name, such as a misspelled operation, yields null and is reported as
        // BAD_OPERATION with minor code 0 and COMPLETED_MAYBE, before any argument is read from
        // the stream.
        if ( methodIndex == null )
        {
            throw new org.omg.CORBA.BAD_OPERATION( 0,
                org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }
        // Each case reads its arguments, calls the operation, then creates the reply; creating the
        // reply only after the call succeeds means an exception from the call never leaves a
        // half-written normal reply behind.
        switch ( methodIndex.intValue() )
        {
        case 0:
        {
            try
            {
                // Arguments must be read in the same order and with the same types the caller
                // marshalled them; here a 32-bit long page, a CacheType, a boolean and a 32-bit
                // long filter ID, and swapping any two reads would misread every value after them.
                int page = in.read_long();
                CacheType type = CacheTypeHelper.read( in );
                boolean percentages = in.read_boolean();
                int filterID = in.read_long();
                SimCacheUsageRec[] result = null;
                // The reply is created only after getData returns, so if it throws
                // DataObjException or ExpSyntaxException the catch blocks start a fresh exception
                // reply instead of appending to a normal one.
                result = this.getData( page, type, percentages, filterID );
                out = handler.createReply();
                SimCacheUsageRecListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                // createExceptionReply starts a reply flagged as a user exception; the helper then
                // writes the exception's repository ID and fields so the caller can raise the same
                // exception type on its side.
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            catch ( final ExpSyntaxException ex )
            {
                out = handler.createExceptionReply();
                ExpSyntaxExceptionHelper.write( out, ex );
            }
            // getData is the only operation here that can report ExpSyntaxException; most other
            // cases declare just DataObjException or nothing, and the catch list of each case
            // follows exactly what its operation declares.
            break;
        }
        case 1:
        {
            try
            {
                // Returns another object of this same interface; the helper writes it as an object
                // reference, so the caller receives a remote reference rather than a copy of the
                // data.
                SimCacheUsage_DataObjDef result = null;
                result = this.getPCacheUsageObj();
                out = handler.createReply();
                // The object reference is written only after createReply; getDCacheUsageObj in
                // case 2 follows the same pattern with the same result type.
                SimCacheUsage_DataObjDefHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 2:
        {
            try
            {
                SimCacheUsage_DataObjDef result = null;
                result = this.getDCacheUsageObj();
                out = handler.createReply();
                SimCacheUsage_DataObjDefHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 3:
        {
            // No try block here because getCacheUsageFieldInfo declares no user exceptions; a
            // failure inside it would propagate out of _invoke to the ORB rather than becoming a
            // typed reply.
            CacheType type = CacheTypeHelper.read( in );
            boolean percentages = in.read_boolean();
            FieldInfo[] result = null;
            result = this.getCacheUsageFieldInfo( type, percentages );
            out = handler.createReply();
            FieldInfoListHelper.write( out, result );
            break;
        }
        case 4:
        {
            try
            {
                CacheType type = CacheTypeHelper.read( in );
                int filterID = in.read_long();
                int result = 0;
                result = this.getCacheUsagePageCount( type, filterID );
                out = handler.createReply();
                // write_long writes a CORBA 32-bit long, which matches the Java int result of
                // getCacheUsagePageCount.
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 5:
        {
            try
            {
                CacheType type = CacheTypeHelper.read( in );
                // Read order is CacheType then MemAccessType; a request for getTotalEventsCount
                // therefore resolves to index 5, reads these two enums and replies with one 32-bit
                // count.
                MemAccessType accessType = MemAccessTypeHelper.read( in );
                int result = 0;
                result = this.getTotalEventsCount( type, accessType );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 6:
        {
            try
            {
                CacheType type = CacheTypeHelper.read( in );
                MemAccessType accessType = MemAccessTypeHelper.read( in );
                String funcName = in.read_string();
                // Addresses travel as byte sequences through AddressHelper rather than as
                // integers, so the start address here is passed to the operation as a raw byte
                // array together with the function name read just before it.
                byte[] startAddress = AddressHelper.read( in );
                int result = 0;
                result = this.getTotalFuncEventsCount( type, accessType,
                    funcName, startAddress );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 7:
        {
            try
            {
                // This FunctionRec is the one imported from SimCacheUsage_DataObjDefPackage and is
                // written with that package's list helper; cases 17 to 19 use the
                // DataObjDefPackage record of the same simple name.
                FunctionRec[] result = null;
                result = this.getFunctionRecsCache();
                out = handler.createReply();
                FunctionRecListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 8:
        {
            try
            {
                FunctionRec[] result = null;
                result = this.getAllFunctionRecsCache();
                out = handler.createReply();
                FunctionRecListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 9:
        {
            try
            {
                String funcName = in.read_string();
                int result = 0;
                result = this.getFunctionsPageCount( funcName );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 10:
        {
            try
            {
                String funcName = in.read_string();
                byte[] startAddress = AddressHelper.read( in );
                boolean percentages = in.read_boolean();
                InstrCacheUsageRec[] result = null;
                // Function name, start address and percentages flag are read in that order and
                // passed in the same order to getFunctionData, whose per-instruction records are
                // written as one list.
                result = this.getFunctionData( funcName, startAddress,
                    percentages );
                out = handler.createReply();
                InstrCacheUsageRecListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 11:
        {
            try
            {
                // The single boolean argument is the only input; the field descriptions returned
                // depend only on it and on the servant's own state.
                boolean percentages = in.read_boolean();
                FieldInfo[] result = null;
                result = this.getFunctionsFieldInfo( percentages );
                out = handler.createReply();
                FieldInfoListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 12:
        {
            try
            {
                // Cases 12 and 13 read the same three enums in the same order, cache then address
                // type then access type, and differ only in calling getMinAddress or
                // getMaxAddress.
                CacheType cache = CacheTypeHelper.read( in );
                AddressType addrType = AddressTypeHelper.read( in );
                MemAccessType accType = MemAccessTypeHelper.read( in );
                byte[] result = null;
                result = this.getMinAddress( cache, addrType, accType );
                out = handler.createReply();
                AddressHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 13:
        {
            try
            {
                CacheType cache = CacheTypeHelper.read( in );
                AddressType addrType = AddressTypeHelper.read( in );
                MemAccessType accType = MemAccessTypeHelper.read( in );
                byte[] result = null;
                // The maximum address comes back as a byte array and is written with the same
                // AddressHelper used for address arguments, keeping the encoding symmetric in both
                // directions.
                result = this.getMaxAddress( cache, addrType, accType );
                out = handler.createReply();
                AddressHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 14:
        {
            // reInit takes no arguments and declares no user exceptions, so its int result is
            // written straight into a normal reply.
            int result = 0;
            result = this.reInit();
            out = handler.createReply();
            out.write_long( result );
            break;
        }
        case 15:
        {
            // AddressListHelper reads a sequence of address byte arrays, giving one byte[] per
            // address; an empty sequence gives a zero-length outer array that is passed on
            // unchanged.
            byte[][] addresses = AddressListHelper.read( in );
            this.addHighlightedPcs( addresses );
            // Operations without a result still need createReply so the caller receives an empty
            // successful reply and can tell the call completed.
            out = handler.createReply();
            break;
        }
        case 16:
        {
            this.resetHighlightedPcs();
            out = handler.createReply();
            break;
        }
        case 17:
        {
            try
            {
                // Written out with its full package name because the simple name FunctionRec is
                // already imported from SimCacheUsage_DataObjDefPackage; the two record types are
                // distinct and need their own list helpers.
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
                result = this.getFunctionRecs();
                out = handler.createReply();
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(
                    out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 18:
        {
            try
            {
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
                result = this.getAllFunctionRecs();
                out = handler.createReply();
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(
                    out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 19:
        {
            try
            {
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
                result = this.getHighlightedFunctions();
                out = handler.createReply();
                com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(
                    out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 20:
        {
            try
            {
                // Four arguments in fixed order: 32-bit function ID, start address bytes, function
                // name, then a 32-bit type value; nothing is written after the call beyond an
                // empty reply.
                int funcId = in.read_long();
                byte[] FuncStartAddr = AddressHelper.read( in );
                String funcName = in.read_string();
                int type = in.read_long();
                this.computeCurrentFunctionCode( funcId, FuncStartAddr,
                    funcName, type );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 21:
        {
            try
            {
                int filterID = in.read_long();
                int result = 0;
                result = this.getTotalRecCount( filterID );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 22:
        {
            // Start and end are read as two 32-bit values in that order and handed to
            // setDataInterval without any range check in this method.
            int start = in.read_long();
            int end = in.read_long();
            this.setDataInterval( start, end );
            out = handler.createReply();
            break;
        }
        case 23:
        {
            // delete is dispatched like any other call and still gets a normal reply; this method
            // itself keeps no reference to the servant and does nothing to deactivate it.
            this.delete();
            out = handler.createReply();
            break;
        }
        case 24:
        {
            String name = in.read_string();
            this.setName( name );
            out = handler.createReply();
            break;
        }
        case 25:
        {
            String result = null;
            result = this.getName();
            out = handler.createReply();
            // write_string writes a CORBA string, so the name returned by getName is sent as-is;
            // cases 26 to 29 and 31 reply in the same way.
            out.write_string( result );
            break;
        }
        case 26:
        {
            String result = null;
            result = this.getLogFileName();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 27:
        {
            String result = null;
            result = this.getLogFileSeparator();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 28:
        {
            String result = null;
            result = this.getGUID();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 29:
        {
            String result = null;
            result = this.getType();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 30:
        {
            String comments = in.read_string();
            this.setComments( comments );
            out = handler.createReply();
            break;
        }
        case 31:
        {
            String result = null;
            result = this.getComments();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 32:
        {
            String[][] result = null;
            result = this.info();
            out = handler.createReply();
            // info returns an array of string arrays, written with StringPropListHelper as one
            // sequence of string sequences.
            StringPropListHelper.write( out, result );
            break;
        }
        case 33:
        {
            try
            {
                DataSourceDef result = null;
                result = this.getParent();
                out = handler.createReply();
                DataSourceDefHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 34:
        {
            ProgressMonitorDef result = null;
            result = this.getProgressMonitor();
            out = handler.createReply();
            ProgressMonitorDefHelper.write( out, result );
            break;
        }
        case 35:
        {
            try
            {
                // setTargetImages is the one operation in this dispatcher that declares
                // DataException instead of DataObjException, so its catch and helper differ from
                // the neighbouring cases.
                String[] filenames = StringListHelper.read( in );
                this.setTargetImages( filenames );
                out = handler.createReply();
            }
            catch ( final DataException ex )
            {
                out = handler.createExceptionReply();
                DataExceptionHelper.write( out, ex );
            }
            break;
        }
        case 36:
        {
            String[] result = null;
            result = this.getTargetImages();
            out = handler.createReply();
            StringListHelper.write( out, result );
            break;
        }
        case 37:
        {
            this.releaseTargetImages();
            out = handler.createReply();
            break;
        }
        case 38:
        {
            // Result starts at false but is always overwritten by isDoneProcessing before the
            // reply is created, so the default is never sent.
            boolean result = false;
            result = this.isDoneProcessing();
            out = handler.createReply();
            out.write_boolean( result );
            break;
        }
        case 39:
        {
            try
            {
                int filterID = in.read_long();
                int result = 0;
                result = this.getPageCount( filterID );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 40:
        {
            int pageSize = in.read_long();
            this.setPageSize( pageSize );
            out = handler.createReply();
            break;
        }
        case 41:
        {
            int result = 0;
            result = this.getPageSize();
            out = handler.createReply();
            out.write_long( result );
            break;
        }
        case 42:
        {
            try
            {
                // filterData takes the filter text and a boolean, and its int result is written
                // back for the caller; getPageCount, getTotalRecCount and getBookmarks each take a
                // separate 32-bit filter ID argument.
                String subsetFilter = in.read_string();
                boolean useCached = in.read_boolean();
                int result = 0;
                result = this.filterData( subsetFilter, useCached );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 43:
        {
            boolean result = false;
            result = this.filterInProgress();
            out = handler.createReply();
            out.write_boolean( result );
            break;
        }
        case 44:
        {
            this.cancelFilter();
            out = handler.createReply();
            break;
        }
        case 45:
        {
            // deleteFilterInfo declares no user exception, so any problem has to be signalled
            // through its int result rather than an exception reply.
            int filterId = in.read_long();
            int result = 0;
            result = this.deleteFilterInfo( filterId );
            out = handler.createReply();
            out.write_long( result );
            break;
        }
        case 46:
        {
            FilterInfo[] result = null;
            result = this.getFilterInfo();
            out = handler.createReply();
            FilterInfoListHelper.write( out, result );
            break;
        }
        case 47:
        {
            try
            {
                // findData reads the find text, a 32-bit filter ID and a boolean in that order,
                // matching the parameter order of the call below.
                String findFilter = in.read_string();
                int filterID = in.read_long();
                boolean useCached = in.read_boolean();
                int result = 0;
                result = this.findData( findFilter, filterID, useCached );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 48:
        {
            boolean result = false;
            result = this.findInProgress();
            out = handler.createReply();
            out.write_boolean( result );
            break;
        }
        case 49:
        {
            this.cancelFind();
            out = handler.createReply();
            break;
        }
        case 50:
        {
            try
            {
                int findID = in.read_long();
                int result = 0;
                result = this.getFindCount( findID );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 51:
        {
            try
            {
                // getFindData reads a find ID and a start and end index, then writes the int array
                // it returns through MatchListHelper.
                int findID = in.read_long();
                int start = in.read_long();
                int end = in.read_long();
                int[] result = null;
                result = this.getFindData( findID, start, end );
                out = handler.createReply();
                MatchListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 52:
        {
            int findID = in.read_long();
            int result = 0;
            result = this.deleteFind( findID );
            out = handler.createReply();
            out.write_long( result );
            break;
        }
        case 53:
        {
            FindInfo[] result = null;
            result = this.getFindInfo();
            out = handler.createReply();
            FindInfoListHelper.write( out, result );
            break;
        }
        case 54:
        {
            try
            {
                String idbFilename = in.read_string();
                this.setIDB( idbFilename );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 55:
        {
            try
            {
                AIdb result = null;
                result = this.getIDB();
                out = handler.createReply();
                AIdbHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 56:
        {
            String result = null;
            result = this.getIDBFileName();
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 57:
        {
            String[] paths = StringListHelper.read( in );
            this.setSourceFilePaths( paths );
            out = handler.createReply();
            break;
        }
        case 58:
        {
            try
            {
                String[] result = null;
                result = this.getSourceFilePaths();
                out = handler.createReply();
                StringListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 59:
        {
            try
            {
                // Initial 0.d is overwritten before use; the clock rate is written as a CORBA
                // double, matching the Java double result.
                double result = 0.d;
                result = this.getClockRate();
                out = handler.createReply();
                out.write_double( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 60:
        {
            try
            {
                // The export path is read through UStringHelper as raw bytes and passed on
                // unconverted, unlike the other path and name arguments, which are read as CORBA
                // strings.
                byte[] idbPath = UStringHelper.read( in );
                this.exportIDB( idbPath );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            catch ( final IOErrorException ex )
            {
                // exportIDB is the only operation here that declares IOErrorException as well as
                // DataObjException; each gets its own catch so the caller receives the matching
                // exception type.
                out = handler.createExceptionReply();
                IOErrorExceptionHelper.write( out, ex );
            }
            break;
        }
        case 61:
        {
            DescriptionRec[] result = null;
            result = this.getIDBInfo();
            out = handler.createReply();
            DescriptionListHelper.write( out, result );
            break;
        }
        case 62:
        {
            try
            {
                double result = 0.d;
                result = this.getOfflinePercentage();
                out = handler.createReply();
                out.write_double( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 63:
        {
            try
            {
                // Event index is read before the bookmark name; setBookmark receives them in the
                // same order.
                int evtIdx = in.read_long();
                String name = in.read_string();
                this.setBookmark( evtIdx, name );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 64:
        {
            try
            {
                int filterID = in.read_long();
                Bookmark[] result = null;
                result = this.getBookmarks( filterID );
                out = handler.createReply();
                BookmarkListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 65:
        {
            try
            {
                int evtIdx = in.read_long();
                String result = null;
                result = this.getBookmarkName( evtIdx );
                out = handler.createReply();
                out.write_string( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 66:
        {
            try
            {
                String name = in.read_string();
                int result = 0;
                result = this.getBookmarkIdx( name );
                out = handler.createReply();
                out.write_long( result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 67:
        {
            try
            {
                String name = in.read_string();
                this.deleteBookmarkByName( name );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 68:
        {
            try
            {
                int evtIdx = in.read_long();
                this.deleteBookmarkByIdx( evtIdx );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 69:
        {
            try
            {
                int evtIdx = in.read_long();
                this.setHighlight( evtIdx );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 70:
        {
            try
            {
                int[] result = null;
                result = this.getHighlights();
                out = handler.createReply();
                HighlightListHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 71:
        {
            try
            {
                int evtIdx = in.read_long();
                this.deleteHighlight( evtIdx );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 72:
        {
            try
            {
                String type = in.read_string();
                // Unlike the byte-array addresses elsewhere, the range bounds arrive as 64-bit
                // CORBA long long values and are passed as Java long, after a string that names
                // the range type.
                long startAddr = in.read_longlong();
                long endAddr = in.read_longlong();
                this.setHighlightRange( type, startAddr, endAddr );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 73:
        {
            try
            {
                String type = in.read_string();
                HighlightRange result = null;
                result = this.getHighlightRange( type );
                out = handler.createReply();
                HighlightRangeHelper.write( out, result );
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 74:
        {
            try
            {
                String type = in.read_string();
                this.deleteHighlightRange( type );
                out = handler.createReply();
            }
            catch ( final DataObjException ex )
            {
                out = handler.createExceptionReply();
                DataObjExceptionHelper.write( out, ex );
            }
            break;
        }
        case 75:
        {
            TraceInfoRec result = null;
            result = this.getTraceInfo();
            out = handler.createReply();
            TraceInfoRecHelper.write( out, result );
            break;
        }
        case 76:
        {
            int result = 0;
            result = this.getTraceMode();
            out = handler.createReply();
            out.write_long( result );
            break;
        }
        case 77:
        {
            boolean result = false;
            result = this.getContinuousTraceCfg();
            out = handler.createReply();
            out.write_boolean( result );
            break;
        }
        case 78:
        {
            // getFunctionDisassemblyInfo declares no user exception, so it runs outside any try
            // and its record is written with FunctionDisassemblyInfoRecHelper.
            int funcId = in.read_long();
            FunctionDisassemblyInfoRec result = null;
            result = this.getFunctionDisassemblyInfo( funcId );
            out = handler.createReply();
            FunctionDisassemblyInfoRecHelper.write( out, result );
            break;
        }
        case 79:
        {
            byte[] addr = AddressHelper.read( in );
            SourceLocation result = null;
            result = this.getLocationForAddress( addr );
            out = handler.createReply();
            SourceLocationHelper.write( out, result );
            break;
        }
        case 80:
        {
            String sourceFileName = in.read_string();
            String result = null;
            result = this.mapSourceLocation( sourceFileName );
            out = handler.createReply();
            out.write_string( result );
            break;
        }
        case 81:
        {
            try
            {
                // The callback arrives as an object reference to the subscriber and is followed by
                // a sequence of short values naming the observation types; both are passed to
                // subscribe, which may reject the types with BadObserveTypeException.
                CallbackObjDef callback = CallbackObjDefHelper.read( in );
                short[] observerTypes = StatusBitListHelper.read( in );
                this.subscribe( callback, observerTypes );
                out = handler.createReply();
            }
            catch ( final BadObserveTypeException ex )
            {
                // BadObserveTypeException is the only user exception subscribe declares, so it is
                // the one marshalled into an exception reply here.
                out = handler.createExceptionReply();
                BadObserveTypeExceptionHelper.write( out, ex );
            }
            break;
        }
        // Reached only if the name table held an index with no case label; with indices 0 to 81
        // all handled, it mirrors the unknown-name check above.
        default:
            throw new org.omg.CORBA.BAD_OPERATION( 0,
                org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }
        // By this point each case has assigned out, so the reply handed back to the ORB is either
        // a normal or a user-exception reply for this request.
        return out;
    }

    /**
     * The object adapter uses this list to answer type queries for the servant; the POA and object
     * ID arguments are ignored, so every instance reports the same three IDs.
     */
    @Override
    public String[] _all_interfaces( final POA poa, final byte[] objectId )
    {
        // Returns a copy so a caller that modifies the array cannot change the static list seen by
        // later calls.
        return (String[]) ids.clone();
    }

    /**
     * Obtains the CORBA reference for this servant and narrows it to the typed interface; it
     * relies on the servant already being associated with an ORB, either during a request or
     * through earlier activation.
     */
    public SimCacheUsage_DataObjDef _this()
    {
        return SimCacheUsage_DataObjDefHelper.narrow( super._this_object() );
    }

    /**
     * Associates the servant with the given ORB before obtaining and narrowing its reference, so
     * it can be used when the servant has not yet been tied to any ORB.
     */
    public SimCacheUsage_DataObjDef _this( final org.omg.CORBA.ORB orb )
    {
        return SimCacheUsage_DataObjDefHelper
                .narrow( super._this_object( orb ) );
    }
}
