/*
 * Dispatches remote calls on an HCS08 trace data object to the servant that implements them. The
 * ORB hands `_invoke` an operation name, a request stream and a response handler. `_invoke` maps
 * the name to an index through the static `methods` table, then switches on that index. Each case
 * reads the arguments in interface order, calls the matching abstract operation that a concrete
 * subclass must supply, and writes either the result or a declared user exception into the reply.
 * The two static tables are the only shared state: `methods` drives dispatch, and `ids` lists the
 * repository IDs that `_all_interfaces` reports. The `_this` methods turn the servant into a typed
 * object reference.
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
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.HCS08TraceRec;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.HCS08TraceRecListHelper;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.AIdbHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;

/**
 *	Generated from IDL interface "HCS08Trace_DataObjDef"
 */

public abstract class HCS08Trace_DataObjDefPOA 
       extends org.omg.PortableServer.Servant
       implements HCS08Trace_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name to the integer label of its case in `_invoke`, so one hash lookup
   * replaces a chain of string comparisons. A name must match the operation name the client sends
   * exactly, and its number must match a case label. An operation added here without a case falls
   * into `default` and fails with `BAD_OPERATION`. For example, "getMixed" maps to 5, and case 5
   * reads an address and calls `getMixed`.
   */
  private static java.util.Hashtable methods = new java.util.Hashtable();
  /**
   * A static initializer runs once, when the class is initialized. The table is therefore fully
   * filled before any `_invoke` can run, and it is only read afterwards.
   */
  static
  {
    // Numbers 0 to 17 cover the trace-specific operations, such as paging through records, flat
    // profiler data, disassembly, highlighting and export. They share one index space with the
    // inherited operations listed further down.
    methods.put ("getData", new java.lang.Integer (0));
    methods.put ("getFieldInfo", new java.lang.Integer (1));
    methods.put ("getFlatProfilerData", new java.lang.Integer (2));
    methods.put ("getFlatProfilerFieldInfo", new java.lang.Integer (3));
    methods.put ("getDisassembly", new java.lang.Integer (4));
    methods.put ("getMixed", new java.lang.Integer (5));
    // Two separate reinit entries exist, so a client can rebuild the trace view and the flat
    // profiler view independently.
    methods.put ("reInit", new java.lang.Integer (6));
    methods.put ("reInitFlatProfiler", new java.lang.Integer (7));
    methods.put ("traceFindFilterData", new java.lang.Integer (8));
    methods.put ("exportData2CSV", new java.lang.Integer (9));
    methods.put ("addHighlightedPcs", new java.lang.Integer (10));
    methods.put ("resetHighlightedPcs", new java.lang.Integer (11));
    methods.put ("getFunctionRecs", new java.lang.Integer (12));
    methods.put ("getAllFunctionRecs", new java.lang.Integer (13));
    methods.put ("getHighlightedFunctions", new java.lang.Integer (14));
    methods.put ("computeCurrentFunctionCode", new java.lang.Integer (15));
    methods.put ("getTotalRecCount", new java.lang.Integer (16));
    methods.put ("setDataInterval", new java.lang.Integer (17));
    // From this entry on, the names are the operations inherited from the base interfaces. They
    // get numbers in the same flat range, so the same switch serves them and no second dispatcher
    // is needed.
    methods.put ("delete", new java.lang.Integer (18));
    methods.put ("setName", new java.lang.Integer (19));
    methods.put ("getName", new java.lang.Integer (20));
    methods.put ("getLogFileName", new java.lang.Integer (21));
    methods.put ("getLogFileSeparator", new java.lang.Integer (22));
    methods.put ("getGUID", new java.lang.Integer (23));
    // `subscribe` is the last index, 76. It is the only operation here that takes an object
    // reference from the client, a callback.
    methods.put ("getType", new java.lang.Integer (24));
    methods.put ("setComments", new java.lang.Integer (25));
    methods.put ("getComments", new java.lang.Integer (26));
    methods.put ("info", new java.lang.Integer (27));
    methods.put ("getParent", new java.lang.Integer (28));
    methods.put ("getProgressMonitor", new java.lang.Integer (29));
    methods.put ("setTargetImages", new java.lang.Integer (30));
    methods.put ("getTargetImages", new java.lang.Integer (31));
    methods.put ("releaseTargetImages", new java.lang.Integer (32));
    methods.put ("isDoneProcessing", new java.lang.Integer (33));
    methods.put ("getPageCount", new java.lang.Integer (34));
    methods.put ("setPageSize", new java.lang.Integer (35));
    methods.put ("getPageSize", new java.lang.Integer (36));
    methods.put ("filterData", new java.lang.Integer (37));
    methods.put ("filterInProgress", new java.lang.Integer (38));
    methods.put ("cancelFilter", new java.lang.Integer (39));
    methods.put ("deleteFilterInfo", new java.lang.Integer (40));
    methods.put ("getFilterInfo", new java.lang.Integer (41));
    methods.put ("findData", new java.lang.Integer (42));
    methods.put ("findInProgress", new java.lang.Integer (43));
    methods.put ("cancelFind", new java.lang.Integer (44));
    methods.put ("getFindCount", new java.lang.Integer (45));
    methods.put ("getFindData", new java.lang.Integer (46));
    methods.put ("deleteFind", new java.lang.Integer (47));
    methods.put ("getFindInfo", new java.lang.Integer (48));
    methods.put ("setIDB", new java.lang.Integer (49));
    methods.put ("getIDB", new java.lang.Integer (50));
    methods.put ("getIDBFileName", new java.lang.Integer (51));
    methods.put ("setSourceFilePaths", new java.lang.Integer (52));
    methods.put ("getSourceFilePaths", new java.lang.Integer (53));
    methods.put ("getClockRate", new java.lang.Integer (54));
    methods.put ("exportIDB", new java.lang.Integer (55));
    methods.put ("getIDBInfo", new java.lang.Integer (56));
    methods.put ("getOfflinePercentage", new java.lang.Integer (57));
    methods.put ("setBookmark", new java.lang.Integer (58));
    methods.put ("getBookmarks", new java.lang.Integer (59));
    methods.put ("getBookmarkName", new java.lang.Integer (60));
    methods.put ("getBookmarkIdx", new java.lang.Integer (61));
    methods.put ("deleteBookmarkByName", new java.lang.Integer (62));
    methods.put ("deleteBookmarkByIdx", new java.lang.Integer (63));
    methods.put ("setHighlight", new java.lang.Integer (64));
    methods.put ("getHighlights", new java.lang.Integer (65));
    methods.put ("deleteHighlight", new java.lang.Integer (66));
    methods.put ("setHighlightRange", new java.lang.Integer (67));
    methods.put ("getHighlightRange", new java.lang.Integer (68));
    methods.put ("deleteHighlightRange", new java.lang.Integer (69));
    methods.put ("getTraceInfo", new java.lang.Integer (70));
    methods.put ("getTraceMode", new java.lang.Integer (71));
    methods.put ("getContinuousTraceCfg", new java.lang.Integer (72));
    methods.put ("getFunctionDisassemblyInfo", new java.lang.Integer (73));
    methods.put ("getLocationForAddress", new java.lang.Integer (74));
    methods.put ("mapSourceLocation", new java.lang.Integer (75));
    methods.put ("subscribe", new java.lang.Integer (76));
  }

  /**
   * The repository IDs of the most derived interface and its two bases, in that order.
   * `_all_interfaces` reports them as the interfaces this servant supports, and the ORB uses that
   * list when answering type queries for the object.
   */
  private static String [] ids = {
    "IDL:DataObjM/HCS08Trace_DataObjDef:1.0",
    "IDL:DataObjM/DataObjDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * The entry point the ORB calls for every incoming request on this servant. Only the user
   * exceptions an operation declares are caught and turned into exception replies. Any other
   * exception thrown by an operation, or by reading its arguments, propagates out of this method
   * to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case assigns `out` from either `createReply` or `createExceptionReply`, or else
    // throws. So this null never reaches the return on a normal path.
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown operation name gives a null lookup and is rejected at once with `BAD_OPERATION`,
    // minor code 0. The status is `COMPLETED_MAYBE` because nothing can be said about the call's
    // effect.
    java.lang.Integer __method = (java.lang.Integer) methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Branches on the index found in `methods`. Each case owns its local variables inside a block,
    // so names such as `$result` and `filterSpecId` can be reused across cases.
    switch (__method.intValue ())
    {

       // Each case follows the same order: read every argument, call the operation, and only then
       // create the reply. A reply stream is opened only once the outcome is known.
       case 0:  // DataObjM/HCS08Trace_DataObjDef/getData
       {
         try {
           // `read_long` reads a 32-bit CORBA long into a Java `int`. Arguments must be read in
           // exactly the order the client wrote them; reading `filterSpecId` before `pageNumber`
           // would swap their values.
           int pageNumber = in.read_long();
           int filterSpecId = in.read_long();
           HCS08TraceRec[] $result = null;
           // If `getData` throws one of its two declared exceptions, control jumps to a catch
           // block before `createReply` runs, so a normal reply is never started for a failed
           // call.
           $result = this.getData(pageNumber, filterSpecId);
           // The result array is written right after the reply header. A null array is passed to
           // the list helper as is.
           out = $rh.createReply();
           HCS08TraceRecListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           // An exception reply is marshalled in place of the normal one. The helper writes the
           // exception so that the client side can rethrow it as the same typed exception.
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException $ex) {
           // `getData` is the only operation here that declares `ExpSyntaxException` as well as
           // `DataObjException`. It gets its own branch so the client can tell which of the two
           // failures happened.
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper.write (out, $ex);
         }
         // Each case ends with `break`. Without it, control would fall into the next case and
         // overwrite `out` with a second reply.
         break;
       }

// field information
       case 1:  // DataObjM/HCS08Trace_DataObjDef/getFieldInfo
       {
         // There is no try block here because `getFieldInfo` declares no user exception. Anything
         // it throws leaves `_invoke` and is handled by the ORB.
         FieldInfo[] $result = null;
         $result = this.getFieldInfo();
         out = $rh.createReply();
         FieldInfoListHelper.write (out, $result);
         break;
       }

// for the flat profiler
       case 2:  // DataObjM/HCS08Trace_DataObjDef/getFlatProfilerData
       {
         // Reads the same two arguments as `getData` (a page number and a filter spec id) but
         // returns flat profiler records instead of trace records. It declares only
         // `DataObjException`.
         try {
           int pageNumber = in.read_long();
           int filterSpecId = in.read_long();
           FlatProfilerRec[] $result = null;
           // The two values go to the operation in the order they were read: `pageNumber` first,
           // then `filterSpecId`.
           $result = this.getFlatProfilerData(pageNumber, filterSpecId);
           out = $rh.createReply();
           FlatProfilerRecListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// for the flat profiler
       case 3:  // DataObjM/HCS08Trace_DataObjDef/getFlatProfilerFieldInfo
       {
         // Returns field descriptions for the flat profiler records, written with the same list
         // helper as case 1.
         FieldInfo[] $result = null;
         $result = this.getFlatProfilerFieldInfo();
         out = $rh.createReply();
         FieldInfoListHelper.write (out, $result);
         break;
       }

// disassembly information
       case 4:  // DataObjM/HCS08Trace_DataObjDef/getDisassembly
       {
         try {
           // The starting address is read with the `AddressHelper` of the
           // `HCS08Trace_DataObjDefPackage` package. Cases 15 and 74 instead read addresses with
           // the `AddressHelper` of `DataObjDefPackage`. Changing either helper changes the wire
           // format expected for that argument.
           byte[] startingAddress = com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.AddressHelper.read (in);
           InstructionInfo[] $result = null;
           // The address arrives as a raw byte array and is passed on unchanged. Any
           // interpretation of its bytes is left to the implementing subclass.
           $result = this.getDisassembly(startingAddress);
           out = $rh.createReply();
           InstructionListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// mixed source/disassembly information
       case 5:  // DataObjM/HCS08Trace_DataObjDef/getMixed
       {
         try {
           // Same argument handling as case 4, but the result is a list of mixed instruction
           // records rather than plain instruction records.
           byte[] startingAddress = com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.AddressHelper.read (in);
           MixedInstructionInfo[] $result = null;
           $result = this.getMixed(startingAddress);
           out = $rh.createReply();
           MixedInstructionListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// reinit the dataobj.
       case 6:  // DataObjM/HCS08Trace_DataObjDef/reInit
       {
         // The zero only gives `$result` a definite value before the call. It is always
         // overwritten by the return value of `reInit`.
         int $result = (int)0;
         $result = this.reInit();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

// reinit the dataobj for the flat profiler.
       case 7:  // DataObjM/HCS08Trace_DataObjDef/reInitFlatProfiler
       {
         // Mirrors case 6 for the flat profiler. Its integer result is sent back as a CORBA long,
         // with no exception branch.
         int $result = (int)0;
         $result = this.reInitFlatProfiler();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

// traceWindow find filter
       case 8:  // DataObjM/HCS08Trace_DataObjDef/traceFindFilterData
       {
         // Reads four arguments in order: a string expression, a find flag, the current selection
         // index and a direction flag. Booleans travel as single CORBA booleans.
         String expression = in.read_string();
         boolean find = in.read_boolean();
         int currentSelection = in.read_long();
         boolean forward = in.read_boolean();
         String $result=null;
         // Declares no user exception, so the string result is always written with `write_string`
         // in a normal reply.
         $result = this.traceFindFilterData(expression, find, currentSelection, forward);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

// exportData2CSV
       case 9:  // DataObjM/HCS08Trace_DataObjDef/exportData2CSV
       {
         // The export takes a target path, a list of column names, and a start position and chunk
         // size.
         String absFilePath = in.read_string();
         String[] columns = com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.ColumnNameListHelper.read (in);
         // `read_longlong` reads a 64-bit CORBA long long into a Java `long`. The position and
         // chunk size can therefore go beyond the 32-bit range used by the paging calls.
         long startPos = in.read_longlong();
         long chunkSize = in.read_longlong();
         // The operation returns nothing, so the reply carries no body. The reply is still created
         // so the client learns that the call completed.
         this.exportData2CSV(absFilePath, columns, startPos, chunkSize);
         // A reply with an empty body is the completion signal for void operations. Omitting it
         // would return null, which the ORB would not turn into a reply.
         out = $rh.createReply();
         break;
       }

// highlight trace pcs
       case 10:  // DataObjM/HCS08Trace_DataObjDef/addHighlightedPcs
       {
         // Reads a list of addresses, each one a byte array, so the result is an array of byte
         // arrays.
         byte[][] pcs = AddressListHelper.read (in);
         this.addHighlightedPcs(pcs);
         out = $rh.createReply();
         break;
       }

// reset the highlighted pcs array
       case 11:  // DataObjM/HCS08Trace_DataObjDef/resetHighlightedPcs
       {
         // Takes no arguments and returns nothing. The only thing sent back is the empty
         // completion reply.
         this.resetHighlightedPcs();
         out = $rh.createReply();
         break;
       }

// get all function records.
       case 12:  // DataObjM/HCS08Trace_DataObjDef/getFunctionRecs
       {
         try {
           FunctionRec[] $result = null;
           $result = this.getFunctionRecs();
           out = $rh.createReply();
           FunctionRecListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// get all function records.
       case 13:  // DataObjM/HCS08Trace_DataObjDef/getAllFunctionRecs
       {
         try {
           FunctionRec[] $result = null;
           $result = this.getAllFunctionRecs();
           out = $rh.createReply();
           FunctionRecListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// get all highlighted function records.
       case 14:  // DataObjM/HCS08Trace_DataObjDef/getHighlightedFunctions
       {
         try {
           FunctionRec[] $result = null;
           $result = this.getHighlightedFunctions();
           out = $rh.createReply();
           FunctionRecListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// compute the code of the function specified.
       case 15:  // DataObjM/HCS08Trace_DataObjDef/computeCurrentFunctionCode
       {
         try {
           // Reads four arguments in order: a function source id, a start address, a function name
           // and a type code.
           int funcSourceID = in.read_long();
           // Unlike cases 4 and 5, this address is read with the `AddressHelper` of
           // `DataObjDefPackage`.
           byte[] startAddr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
           String funcName = in.read_string();
           int type = in.read_long();
           // This operation is void but can fail. On success the reply is empty; on failure a
           // `DataObjException` replaces it.
           this.computeCurrentFunctionCode(funcSourceID, startAddr, funcName, type);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// total record count for the given filter.
       case 16:  // DataObjM/HCS08Trace_DataObjDef/getTotalRecCount
       {
         try {
           // The filter spec id selects the record set whose count is returned. An unknown id is
           // reported, if at all, through `DataObjException`.
           int filterSpecId = in.read_long();
           int $result = (int)0;
           $result = this.getTotalRecCount(filterSpecId);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// specify the data interval.
       case 17:  // DataObjM/HCS08Trace_DataObjDef/setDataInterval
       {
         // The interval's start and end are read as two 32-bit values, start first. No ordering
         // between them is checked here.
         int start = in.read_long();
         int end = in.read_long();
         this.setDataInterval(start, end);
         out = $rh.createReply();
         break;
       }

// DataObj Interface

          // Operations
          // =========================================================
          // lifecycle api
       case 18:  // DataObjM/HCS08Trace_DataObjDef/delete
       {
         // A void call with no arguments. Whatever `delete` releases happens in the subclass
         // before the empty reply is created.
         this.delete();
         out = $rh.createReply();
         break;
       }

       case 19:  // DataObjM/HCS08Trace_DataObjDef/setName
       {
         // Reads the new name as a CORBA string; the call returns nothing.
         String name = in.read_string();
         this.setName(name);
         out = $rh.createReply();
         break;
       }

          // =========================================================
          // attribute api
       case 20:  // DataObjM/HCS08Trace_DataObjDef/getName
       {
         // The string getters from here to case 26 share one shape: call the getter, then write
         // the value with `write_string`.
         String $result=null;
         $result = this.getName();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 21:  // DataObjM/HCS08Trace_DataObjDef/getLogFileName
       {
         String $result=null;
         $result = this.getLogFileName();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 22:  // DataObjM/HCS08Trace_DataObjDef/getLogFileSeparator
       {
         String $result=null;
         $result = this.getLogFileSeparator();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 23:  // DataObjM/HCS08Trace_DataObjDef/getGUID
       {
         String $result=null;
         $result = this.getGUID();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 24:  // DataObjM/HCS08Trace_DataObjDef/getType
       {
         String $result=null;
         $result = this.getType();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 25:  // DataObjM/HCS08Trace_DataObjDef/setComments
       {
         String comments = in.read_string();
         this.setComments(comments);
         out = $rh.createReply();
         break;
       }

       case 26:  // DataObjM/HCS08Trace_DataObjDef/getComments
       {
         String $result=null;
         $result = this.getComments();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

          // =========================================================
          // misc api
       case 27:  // DataObjM/HCS08Trace_DataObjDef/info
       {
         // `info` returns a two-dimensional string array, written as a property list by
         // `StringPropListHelper`.
         String $result[][] = null;
         $result = this.info();
         out = $rh.createReply();
         StringPropListHelper.write (out, $result);
         break;
       }

          // =========================================================
          // navigation api
       case 28:  // DataObjM/HCS08Trace_DataObjDef/getParent
       {
         try {
           // The parent is returned as an object reference and written with its interface helper,
           // so the client receives a remote reference rather than a copy of the object.
           com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
           $result = this.getParent();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

          // =========================================================
          // processing api
       case 29:  // DataObjM/HCS08Trace_DataObjDef/getProgressMonitor
       {
         // Returns the progress monitor as an object reference. No exception is declared, so there
         // is no try block.
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, $result);
         break;
       }

          // =========================================================
          // TargetImage related API
       case 30:  // DataObjM/HCS08Trace_DataObjDef/setTargetImages
       {
         try {
           // The image filenames arrive as a string list. This operation declares `DataException`,
           // not the `DataObjException` used by most other cases.
           String[] imageFilenames = StringListHelper.read (in);
           this.setTargetImages(imageFilenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           // The exception type written here must match the one the client expects for
           // `setTargetImages`. Writing `DataObjException` instead would not decode as the
           // declared exception on the client.
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 31:  // DataObjM/HCS08Trace_DataObjDef/getTargetImages
       {
         // Returns the current image filenames as a string list with no exception branch.
         // `releaseTargetImages` in case 32 is the matching void cleanup call.
         String [] $result = null;
         $result = this.getTargetImages();
         out = $rh.createReply();
         StringListHelper.write (out, $result);
         break;
       }

       case 32:  // DataObjM/HCS08Trace_DataObjDef/releaseTargetImages
       {
         this.releaseTargetImages();
         out = $rh.createReply();
         break;
       }

          // =========================================================
       case 33:  // DataObjM/HCS08Trace_DataObjDef/isDoneProcessing
       {
         // Reports completion status as a single boolean, which lets a client poll instead of
         // blocking.
         boolean $result = false;
         $result = this.isDoneProcessing();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

          // =========================================================
          // paging api
       case 34:  // DataObjM/HCS08Trace_DataObjDef/getPageCount
       {
         try {
           // The page count depends on the filter spec id passed in. The page size used for the
           // count is the one set through `setPageSize` in case 35.
           int filterSpecId = in.read_long();
           int $result = (int)0;
           $result = this.getPageCount(filterSpecId);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 35:  // DataObjM/HCS08Trace_DataObjDef/setPageSize
       {
         // Sets the page size that the paging calls read. No range check is done in this
         // dispatcher.
         int pageSize = in.read_long();
         this.setPageSize(pageSize);
         out = $rh.createReply();
         break;
       }

       case 36:  // DataObjM/HCS08Trace_DataObjDef/getPageSize
       {
         int $result = (int)0;
         $result = this.getPageSize();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

// filter api
       case 37:  // DataObjM/HCS08Trace_DataObjDef/filterData
       {
         try {
           // The filter string and the cache flag are read in that order before `filterData` is
           // called.
           String subsetFilter = in.read_string();
           boolean useCached = in.read_boolean();
           int $result = (int)0;
           // The integer returned by `filterData` is written back as a CORBA long.
           // `filterInProgress` and `cancelFilter` in the next two cases act on the same filtering
           // work.
           $result = this.filterData(subsetFilter, useCached);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 38:  // DataObjM/HCS08Trace_DataObjDef/filterInProgress
       {
         boolean $result = false;
         $result = this.filterInProgress();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 39:  // DataObjM/HCS08Trace_DataObjDef/cancelFilter
       {
         this.cancelFilter();
         out = $rh.createReply();
         break;
       }

       case 40:  // DataObjM/HCS08Trace_DataObjDef/deleteFilterInfo
       {
         // Takes a filter spec id and returns an integer status. No user exception is declared, so
         // this call has no exception reply.
         int filterSpecId = in.read_long();
         int $result = (int)0;
         $result = this.deleteFilterInfo(filterSpecId);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 41:  // DataObjM/HCS08Trace_DataObjDef/getFilterInfo
       {
         // Returns one `FilterInfo` record per stored filter, as a list.
         FilterInfo[] $result = null;
         $result = this.getFilterInfo();
         out = $rh.createReply();
         FilterInfoListHelper.write (out, $result);
         break;
       }

// trace find api
       case 42:  // DataObjM/HCS08Trace_DataObjDef/findData
       {
         try {
           // Reads a find expression, the filter spec id to search within, and a cache flag, in
           // that order.
           String findFilter = in.read_string();
           int filterSpecId = in.read_long();
           boolean useCached = in.read_boolean();
           int $result = (int)0;
           $result = this.findData(findFilter, filterSpecId, useCached);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 43:  // DataObjM/HCS08Trace_DataObjDef/findInProgress
       {
         boolean $result = false;
         $result = this.findInProgress();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 44:  // DataObjM/HCS08Trace_DataObjDef/cancelFind
       {
         this.cancelFind();
         out = $rh.createReply();
         break;
       }

       case 45:  // DataObjM/HCS08Trace_DataObjDef/getFindCount
       {
         try {
           // A find spec id selects which stored find result to count. The find-related cases 45
           // to 47 all take this id first.
           int findSpecId = in.read_long();
           int $result = (int)0;
           $result = this.getFindCount(findSpecId);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 46:  // DataObjM/HCS08Trace_DataObjDef/getFindData
       {
         try {
           // `startIdx` and `endIdx` are read in that order and bound the slice of matches
           // returned. No check is done here that `startIdx` is not greater than `endIdx`.
           int findSpecId = in.read_long();
           int startIdx = in.read_long();
           int endIdx = in.read_long();
           int[] $result = null;
           $result = this.getFindData(findSpecId, startIdx, endIdx);
           out = $rh.createReply();
           // Matches come back as an array of integers, written with `MatchListHelper`.
           MatchListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 47:  // DataObjM/HCS08Trace_DataObjDef/deleteFind
       {
         // Deletes one find result by id and returns an integer status. No exception reply is
         // possible here.
         int findSpecId = in.read_long();
         int $result = (int)0;
         $result = this.deleteFind(findSpecId);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 48:  // DataObjM/HCS08Trace_DataObjDef/getFindInfo
       {
         FindInfo[] $result = null;
         $result = this.getFindInfo();
         out = $rh.createReply();
         FindInfoListHelper.write (out, $result);
         break;
       }

// IDB API
       case 49:  // DataObjM/HCS08Trace_DataObjDef/setIDB
       {
         try {
           // The IDB file name arrives as an ordinary CORBA string. Case 55 instead reads its path
           // with `UStringHelper` as a byte array.
           String idbFileName = in.read_string();
           this.setIDB(idbFileName);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 50:  // DataObjM/HCS08Trace_DataObjDef/getIDB
       {
         try {
           // The IDB is returned as an `AIdb` value and written with `AIdbHelper`.
           AIdb $result = null;
           $result = this.getIDB();
           out = $rh.createReply();
           AIdbHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 51:  // DataObjM/HCS08Trace_DataObjDef/getIDBFileName
       {
         String $result=null;
         $result = this.getIDBFileName();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 52:  // DataObjM/HCS08Trace_DataObjDef/setSourceFilePaths
       {
         // Replaces the source search paths with the given string list. Nothing is returned and no
         // exception is declared.
         String[] paths = StringListHelper.read (in);
         this.setSourceFilePaths(paths);
         out = $rh.createReply();
         break;
       }

       case 53:  // DataObjM/HCS08Trace_DataObjDef/getSourceFilePaths
       {
         try {
           String [] $result = null;
           $result = this.getSourceFilePaths();
           out = $rh.createReply();
           StringListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 54:  // DataObjM/HCS08Trace_DataObjDef/getClockRate
       {
         try {
           // The clock rate travels as a CORBA double, which is 8 bytes in IEEE format.
           double $result = (double)0;
           $result = this.getClockRate();
           out = $rh.createReply();
           out.write_double ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 55:  // DataObjM/HCS08Trace_DataObjDef/exportIDB
       {
         try {
           // The export path is read as a `UString`, that is, a byte array, not a Java `String`.
           // Any character decoding is left to the implementing subclass.
           byte[] fullExportPath = UStringHelper.read (in);
           this.exportIDB(fullExportPath);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException $ex) {
           // `exportIDB` is the only operation here that can also fail with `IOErrorException`. It
           // gets its own exception reply, separate from `DataObjException`.
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 56:  // DataObjM/HCS08Trace_DataObjDef/getIDBInfo
       {
         // Returns `DescriptionRec` records written with the IDB package's list helper. No
         // exception is declared.
         DescriptionRec[] $result = null;
         $result = this.getIDBInfo();
         out = $rh.createReply();
         DescriptionListHelper.write (out, $result);
         break;
       }

       case 57:  // DataObjM/HCS08Trace_DataObjDef/getOfflinePercentage
       {
         try {
           double $result = (double)0;
           $result = this.getOfflinePercentage();
           out = $rh.createReply();
           out.write_double ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// bookmark api
       case 58:  // DataObjM/HCS08Trace_DataObjDef/setBookmark
       {
         try {
           // A bookmark is set from an event index and a name, read in that order. The other
           // bookmark calls look one up either by index (cases 60 and 63) or by name (cases 61 and
           // 62).
           int evtIdx = in.read_long();
           String name = in.read_string();
           this.setBookmark(evtIdx, name);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 59:  // DataObjM/HCS08Trace_DataObjDef/getBookmarks
       {
         try {
           // Bookmarks are listed per filter spec id, so the same trace can yield different
           // bookmark lists under different filters.
           int filterSpecId = in.read_long();
           Bookmark[] $result = null;
           $result = this.getBookmarks(filterSpecId);
           out = $rh.createReply();
           BookmarkListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 60:  // DataObjM/HCS08Trace_DataObjDef/getBookmarkName
       {
         try {
           int evtIdx = in.read_long();
           String $result=null;
           $result = this.getBookmarkName(evtIdx);
           out = $rh.createReply();
           out.write_string ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 61:  // DataObjM/HCS08Trace_DataObjDef/getBookmarkIdx
       {
         try {
           // This is the reverse lookup of case 60: a name goes in and an event index comes back.
           String name = in.read_string();
           int $result = (int)0;
           $result = this.getBookmarkIdx(name);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 62:  // DataObjM/HCS08Trace_DataObjDef/deleteBookmarkByName
       {
         try {
           String name = in.read_string();
           this.deleteBookmarkByName(name);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 63:  // DataObjM/HCS08Trace_DataObjDef/deleteBookmarkByIdx
       {
         try {
           int evtIdx = in.read_long();
           this.deleteBookmarkByIdx(evtIdx);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// highlight api
       case 64:  // DataObjM/HCS08Trace_DataObjDef/setHighlight
       {
         try {
           // Highlights are keyed by event index, and `getHighlights` returns them as an array of
           // integers.
           int evtIdx = in.read_long();
           this.setHighlight(evtIdx);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 65:  // DataObjM/HCS08Trace_DataObjDef/getHighlights
       {
         try {
           // Takes no arguments. The whole highlight list is returned in one reply.
           int[] $result = null;
           $result = this.getHighlights();
           out = $rh.createReply();
           HighlightListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 66:  // DataObjM/HCS08Trace_DataObjDef/deleteHighlight
       {
         try {
           int evtIdx = in.read_long();
           this.deleteHighlight(evtIdx);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// highlight range api
       case 67:  // DataObjM/HCS08Trace_DataObjDef/setHighlightRange
       {
         try {
           // Highlight ranges are keyed by a type string, which `getHighlightRange` and
           // `deleteHighlightRange` take as their only argument.
           String type = in.read_string();
           // The range bounds are 64-bit CORBA long longs read as Java `long`s, start first.
           // Address arguments elsewhere are byte arrays instead.
           long startAddr = in.read_longlong();
           long endAddr = in.read_longlong();
           this.setHighlightRange(type, startAddr, endAddr);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 68:  // DataObjM/HCS08Trace_DataObjDef/getHighlightRange
       {
         try {
           String type = in.read_string();
           HighlightRange $result = null;
           $result = this.getHighlightRange(type);
           out = $rh.createReply();
           HighlightRangeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 69:  // DataObjM/HCS08Trace_DataObjDef/deleteHighlightRange
       {
         try {
           String type = in.read_string();
           this.deleteHighlightRange(type);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
         }
         break;
       }

// trace configuration
       case 70:  // DataObjM/HCS08Trace_DataObjDef/getTraceInfo
       {
         // The trace configuration comes back as a single `TraceInfoRec` structure rather than a
         // list.
         TraceInfoRec $result = null;
         $result = this.getTraceInfo();
         out = $rh.createReply();
         TraceInfoRecHelper.write (out, $result);
         break;
       }

       case 71:  // DataObjM/HCS08Trace_DataObjDef/getTraceMode
       {
         // The trace mode is a plain integer code; it is passed through unchanged.
         int $result = (int)0;
         $result = this.getTraceMode();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 72:  // DataObjM/HCS08Trace_DataObjDef/getContinuousTraceCfg
       {
         boolean $result = false;
         $result = this.getContinuousTraceCfg();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

// function API
       case 73:  // DataObjM/HCS08Trace_DataObjDef/getFunctionDisassemblyInfo
       {
         // Takes a function id and returns one disassembly record for it. No exception is
         // declared.
         int funcId = in.read_long();
         FunctionDisassemblyInfoRec $result = null;
         $result = this.getFunctionDisassemblyInfo(funcId);
         out = $rh.createReply();
         FunctionDisassemblyInfoRecHelper.write (out, $result);
         break;
       }

// source mapping API
       case 74:  // DataObjM/HCS08Trace_DataObjDef/getLocationForAddress
       {
         // The address is read with the `AddressHelper` of `DataObjDefPackage`, the same one used
         // by case 15.
         byte[] addr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
         SourceLocation $result = null;
         $result = this.getLocationForAddress(addr);
         out = $rh.createReply();
         SourceLocationHelper.write (out, $result);
         break;
       }

       case 75:  // DataObjM/HCS08Trace_DataObjDef/mapSourceLocation
       {
         // Takes a filename and returns the mapped string. The mapping rule is left to the
         // implementing subclass.
         String filename = in.read_string();
         String $result=null;
         $result = this.mapSourceLocation(filename);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

          // Operations for RegisterDef IDL interface
          // =========================================================
          // client callback api
       case 76:  // DataObjM/HCS08Trace_DataObjDef/subscribe
       {
         // `subscribe` declares only `BadObserveTypeException`, which is unlike any other case
         // here.
         try {
           // The callback is read as an object reference, so the servant receives a remote proxy
           // it can call back on.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           // The status ids arrive as a list of 16-bit shorts, read after the callback.
           short[] statusIds = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe(callback, statusIds);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           // The exception reply tells the client that the subscription request was rejected.
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Every number from 0 to 76 in `methods` has a case. So this branch runs only if the table
       // gains an entry without a matching case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Returns whichever reply stream the chosen case created, either normal or exception, for the
    // ORB to send.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  // =========================================================
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone so that a caller cannot change the shared static array that later answers
    // would use.
    return (String[])ids.clone ();
  }

  public HCS08Trace_DataObjDef _this() 
  {
    // `_this_object` gives the generic reference for this servant, and `narrow` converts it to the
    // typed interface so clients can call the operations directly.
    return HCS08Trace_DataObjDefHelper.narrow(super._this_object());
  }

  public HCS08Trace_DataObjDef _this(org.omg.CORBA.ORB orb) 
  {
    // The same as the no-argument form, except that `_this_object` is handed the given ORB to use.
    return HCS08Trace_DataObjDefHelper.narrow(super._this_object(orb));
  }

} // class HCS08Trace_DataObjDefPOA
