/*
 * Receives remote calls for a trace data object and turns each one into a call on the abstract
 * operations that a subclass implements. The ORB passes _invoke an operation name, an input stream
 * holding the marshalled arguments and a response handler. The name is looked up in the static
 * _methods table to get a case number. The matching switch case reads the arguments in wire order,
 * calls the method on this servant, and writes either the result or a declared user exception into
 * a reply stream. The table and the __ids list are static, filled once when the class loads, and
 * shared by every instance.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.AddressHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRec;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.ColumnNameListHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRecListHelper;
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
 * The subclass supplies the bodies of the CFv1Trace_DataObjDefOperations methods, and this class
 * supplies the InvokeHandler side that decodes requests and encodes replies. Because it extends
 * Servant, an instance is activated on a POA, and each incoming request for it arrives through
 * _invoke.
 */
public abstract class CFv1Trace_DataObjDefPOA extends Servant implements CFv1Trace_DataObjDefOperations, InvokeHandler
{
  /**
   * Maps each operation name to the case number used by the switch in _invoke. Lookup compares
   * exact, case-sensitive strings, so "getdata" would not find the "getData" entry. The static
   * block below fills the table, and after that it is only read, so all servants of this class
   * share one copy.
   */
  private static Hashtable _methods = new Hashtable ();
  /**
   * The 77 names get distinct numbers 0 to 76, and the switch in _invoke has one case for each of
   * these numbers. A new operation needs both an entry here and a matching case. If either is
   * missing, the request ends in BAD_OPERATION.
   */
  static
  {
    _methods.put ("getData", new Integer (0));
    _methods.put ("getFieldInfo", new Integer (1));
    _methods.put ("getFlatProfilerData", new Integer (2));
    _methods.put ("getFlatProfilerFieldInfo", new Integer (3));
    _methods.put ("getDisassembly", new Integer (4));
    _methods.put ("getMixed", new Integer (5));
    _methods.put ("reInit", new Integer (6));
    _methods.put ("reInitFlatProfiler", new Integer (7));
    _methods.put ("traceFindFilterData", new Integer (8));
    _methods.put ("exportData2CSV", new Integer (9));
    _methods.put ("addHighlightedPcs", new Integer (10));
    _methods.put ("resetHighlightedPcs", new Integer (11));
    _methods.put ("getFunctionRecs", new Integer (12));
    _methods.put ("getAllFunctionRecs", new Integer (13));
    _methods.put ("getHighlightedFunctions", new Integer (14));
    _methods.put ("computeCurrentFunctionCode", new Integer (15));
    _methods.put ("getTotalRecCount", new Integer (16));
    _methods.put ("setDataInterval", new Integer (17));
    _methods.put ("delete", new Integer (18));
    _methods.put ("setName", new Integer (19));
    _methods.put ("getName", new Integer (20));
    _methods.put ("getLogFileName", new Integer (21));
    _methods.put ("getLogFileSeparator", new Integer (22));
    _methods.put ("getGUID", new Integer (23));
    _methods.put ("getType", new Integer (24));
    _methods.put ("setComments", new Integer (25));
    _methods.put ("getComments", new Integer (26));
    _methods.put ("info", new Integer (27));
    _methods.put ("getParent", new Integer (28));
    _methods.put ("getProgressMonitor", new Integer (29));
    _methods.put ("setTargetImages", new Integer (30));
    _methods.put ("getTargetImages", new Integer (31));
    _methods.put ("releaseTargetImages", new Integer (32));
    _methods.put ("isDoneProcessing", new Integer (33));
    _methods.put ("getPageCount", new Integer (34));
    _methods.put ("setPageSize", new Integer (35));
    _methods.put ("getPageSize", new Integer (36));
    _methods.put ("filterData", new Integer (37));
    _methods.put ("filterInProgress", new Integer (38));
    _methods.put ("cancelFilter", new Integer (39));
    _methods.put ("deleteFilterInfo", new Integer (40));
    _methods.put ("getFilterInfo", new Integer (41));
    _methods.put ("findData", new Integer (42));
    _methods.put ("findInProgress", new Integer (43));
    _methods.put ("cancelFind", new Integer (44));
    _methods.put ("getFindCount", new Integer (45));
    _methods.put ("getFindData", new Integer (46));
    _methods.put ("deleteFind", new Integer (47));
    _methods.put ("getFindInfo", new Integer (48));
    _methods.put ("setIDB", new Integer (49));
    _methods.put ("getIDB", new Integer (50));
    _methods.put ("getIDBFileName", new Integer (51));
    _methods.put ("setSourceFilePaths", new Integer (52));
    _methods.put ("getSourceFilePaths", new Integer (53));
    _methods.put ("getClockRate", new Integer (54));
    _methods.put ("exportIDB", new Integer (55));
    _methods.put ("getIDBInfo", new Integer (56));
    _methods.put ("getOfflinePercentage", new Integer (57));
    _methods.put ("setBookmark", new Integer (58));
    _methods.put ("getBookmarks", new Integer (59));
    _methods.put ("getBookmarkName", new Integer (60));
    _methods.put ("getBookmarkIdx", new Integer (61));
    _methods.put ("deleteBookmarkByName", new Integer (62));
    _methods.put ("deleteBookmarkByIdx", new Integer (63));
    _methods.put ("setHighlight", new Integer (64));
    _methods.put ("getHighlights", new Integer (65));
    _methods.put ("deleteHighlight", new Integer (66));
    _methods.put ("setHighlightRange", new Integer (67));
    _methods.put ("getHighlightRange", new Integer (68));
    _methods.put ("deleteHighlightRange", new Integer (69));
    _methods.put ("getTraceInfo", new Integer (70));
    _methods.put ("getTraceMode", new Integer (71));
    _methods.put ("getContinuousTraceCfg", new Integer (72));
    _methods.put ("getFunctionDisassemblyInfo", new Integer (73));
    _methods.put ("getLocationForAddress", new Integer (74));
    _methods.put ("mapSourceLocation", new Integer (75));
    _methods.put ("subscribe", new Integer (76));
  }
  /**
   * Repository IDs reported by _all_interfaces, with the trace data object first, followed by the
   * data object and register interfaces. The array is static and shared, so it is handed out only
   * as a copy.
   */
  private static String[] __ids = {
                                    "IDL:DataObjM/CFv1Trace_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0"
  };

  /**
   * Dispatches one request and returns the reply stream filled by the selected case. A normal
   * result goes into a stream from createReply, and a declared user exception goes into one from
   * createExceptionReply. Any exception a case does not catch, including runtime exceptions,
   * leaves this method without a reply and propagates to the caller.
   */
  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    // Every case assigns out on both its normal path and its catch paths, so a normal return never
    // hands back this initial null.
    OutputStream out = null;
    // An unknown name gives null here, not an exception. For example, "getTotalRecCount" yields 16
    // and runs the case that reads one filter id, while a misspelled name yields null and is
    // rejected by the next test.
    Integer __method = (Integer)_methods.get ($method);
    // The rejection uses minor code 0 and COMPLETED_MAYBE. At this point no argument has been read
    // and no servant method has been called.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    // Each case reads its arguments in the exact order the client wrote them. Reading them in
    // another order does not fail; it silently gives each parameter the bytes meant for another
    // one.
    switch (__method.intValue ())
    {
       // Reads page and then filterID as CORBA longs, which are 32-bit Java ints. Swapping these
       // two reads would quietly exchange the values rather than raise an error.
       case 0: // DataObjM/CFv1Trace_DataObjDef/getData
       {
        // Only this operation's declared user exceptions, DataObjException and ExpSyntaxException,
        // are caught. Each is marshalled by its own helper into an exception reply so the client
        // can raise the same type.
        try
        {
          int page = in.read_long ();
          int filterID = in.read_long ();
          CFv1TraceRec $result[] = null;
          $result = this.getData (page, filterID);
          // createReply comes only after getData returns. If the operation throws, no normal reply
          // has been started, and a catch block can still create the exception reply.
          out = $rh.createReply ();
          CFv1TraceRecListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
        catch (ExpSyntaxException $ex)
        {
          out = $rh.createExceptionReply ();
          ExpSyntaxExceptionHelper.write (out, $ex);
        }
       }
       break;

      // getFieldInfo takes no arguments and declares no user exception, so there is no try block.
      // Anything it throws leaves _invoke unhandled.
      case 1: // DataObjM/CFv1Trace_DataObjDef/getFieldInfo
      {
       FieldInfo $result[] = null;
       $result = this.getFieldInfo ();
       out = $rh.createReply ();
       FieldInfoListHelper.write (out,
         $result);
      }
      break;

      // Reads the same page-then-filterID pair as getData. Only DataObjException is caught here,
      // because ExpSyntaxException is not handled for this operation.
      case 2: // DataObjM/CFv1Trace_DataObjDef/getFlatProfilerData
      {
       try
       {
         int page = in.read_long ();
         int filterID = in.read_long ();
         FlatProfilerRec $result[] = null;
         $result = this.getFlatProfilerData (page, filterID);
         out = $rh.createReply ();
         FlatProfilerRecListHelper.write (out, $result);
       }
       catch (DataObjException $ex)
       {
         out = $rh.createExceptionReply ();
         DataObjExceptionHelper.write (out, $ex);
       }
      }
      break;

      // Same shape as getFieldInfo, with no arguments and no try block, but it returns the field
      // descriptions for the flat profiler data.
      case 3: // DataObjM/CFv1Trace_DataObjDef/getFlatProfilerFieldInfo
      {
        FieldInfo $result[] = null;
        $result = this.getFlatProfilerFieldInfo ();
        out = $rh.createReply ();
        FieldInfoListHelper.write (out,
          $result);
      }
      break;

       // The address is read as a raw byte array by the AddressHelper imported from
       // CFv1Trace_DataObjDefPackage. This differs from the DataObjDefPackage helper that
       // computeCurrentFunctionCode and getLocationForAddress name in full.
       case 4: // DataObjM/CFv1Trace_DataObjDef/getDisassembly
       {
        try
        {
          byte $addr[] = AddressHelper.read (in);
          InstructionInfo $result[] = null;
          $result = this.getDisassembly ($addr);
          out = $rh.createReply ();
          InstructionListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
       }
       break;

       // Reads the address with the same helper as getDisassembly but replies with a
       // MixedInstructionInfo list, written by MixedInstructionListHelper.
       case 5: // DataObjM/CFv1Trace_DataObjDef/getMixed
       {
        try
        {
          byte $addr[] = AddressHelper.read (in);
          MixedInstructionInfo $result[] = null;
          $result = this.getMixed ($addr);
          out = $rh.createReply ();
          MixedInstructionListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
       }
       break;

      // The (int)0 start value is overwritten before use. The int returned by reInit is sent back
      // as a CORBA long.
      case 6: // DataObjM/CFv1Trace_DataObjDef/reInit
      {
        int $result = (int)0;
        $result = this.reInit ();
        out = $rh.createReply ();
        out.write_long ($result);
      }
      break;

      // Same pattern as reInit: no arguments, no try block, and one int written back as a CORBA
      // long.
      case 7: // DataObjM/CFv1Trace_DataObjDef/reInitFlatProfiler
      {
      int $result = (int)0;
       $result = this.reInitFlatProfiler ();
       out = $rh.createReply ();
       out.write_long ($result);
      }
      break;

      // Reads four values in a fixed order: string, boolean, long, boolean. The two booleans are
      // separated by the long, so the client must write currentSelection between find and forward.
      // No exception is caught here.
      case 8: // DataObjM/CFv1Trace_DataObjDef/traceFindFilterData
      {
        String expression = in.read_string ();
        boolean find = in.read_boolean ();
        int currentSelection = in.read_long ();
        boolean forward = in.read_boolean ();
        String $result = null;
        $result = this.traceFindFilterData (expression, find, currentSelection, forward);
        out = $rh.createReply ();
        out.write_string ($result);
      }
      break;

      // startPos and chunkSize are read with read_longlong as 64-bit values, unlike the 32-bit
      // page and filter ids elsewhere. The column names arrive as a string array through
      // ColumnNameListHelper. The reply carries no value and is created only after exportData2CSV
      // returns.
      case 9: // DataObjM/CFv1Trace_DataObjDef/exportData2CSV
      {
        String path = in.read_string ();
        String columns[] = ColumnNameListHelper.read (in);
        long startPos = in.read_longlong ();
        long chunkSize = in.read_longlong ();
        this.exportData2CSV (path, columns, startPos, chunkSize);
        out = $rh.createReply ();
      }
      break;

      // AddressListHelper yields a two-dimensional byte array, with one byte array per program
      // counter address.
      case 10: // DataObjM/CFv1Trace_DataObjDef/addHighlightedPcs
      {
        byte pcs[][] = AddressListHelper.read (in);
        this.addHighlightedPcs (pcs);
        out = $rh.createReply ();
      }
      break;
      
      // Takes no arguments. The empty reply only signals that resetHighlightedPcs returned without
      // throwing.
      case 11: // DataObjM/CFv1Trace_DataObjDef/resetHighlightedPcs
      {
        this.resetHighlightedPcs ();
        out = $rh.createReply ();
      }
      break;

      // This case and the next two write their FunctionRec arrays with the same
      // FunctionRecListHelper, and each catches only DataObjException. They differ only in which
      // servant method supplies the records.
      case 12: // DataObjM/CFv1Trace_DataObjDef/getFunctionRecs
      {
        try
        {
          FunctionRec $result[] = null;
          $result = this.getFunctionRecs ();
          out = $rh.createReply ();
          FunctionRecListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
      }
      break;

      // Same reply format as getFunctionRecs, with no arguments read, but the records come from
      // getAllFunctionRecs.
      case 13: // DataObjM/CFv1Trace_DataObjDef/getAllFunctionRecs
      {
        try
        {
         FunctionRec $result[] = null;
         $result = this.getAllFunctionRecs ();
         out = $rh.createReply ();
         FunctionRecListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
      }
      break;
      
      // Same reply format again, filled from getHighlightedFunctions.
      case 14: // DataObjM/CFv1Trace_DataObjDef/getHighlightedFunctions
      {
        try
        {
        FunctionRec $result[] = null;
        $result = this.getHighlightedFunctions ();
        out = $rh.createReply ();
        FunctionRecListHelper.write (out, $result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
      }
      break;

      // Reads funcId, the start address, funcName and type in that order. The simple name
      // AddressHelper refers to the CFv1Trace_DataObjDefPackage import, so the DataObjDefPackage
      // helper used here must be written with its full package name.
      case 15: // DataObjM/CFv1Trace_DataObjDef/computeCurrentFunctionCode
      {
        try
        {
          int funcId = in.read_long();
          byte[] FuncStartAddr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
          String funcName = in.read_string ();
          int type = in.read_long();
          this.computeCurrentFunctionCode (funcId, FuncStartAddr, funcName, type);
          out = $rh.createReply ();
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
      }
      break;

      // Reads one filterID and writes back one long. For example, a request carrying filterID 3
      // calls getTotalRecCount(3), and the returned count is written with write_long. A
      // DataObjException becomes an exception reply instead.
      case 16: // DataObjM/CFv1Trace_DataObjDef/getTotalRecCount
      {
        try
        {
          int filterID = in.read_long();
          int $result = (int)0;
          $result = this.getTotalRecCount (filterID);
          out = $rh.createReply ();
          out.write_long ($result);
        }
        catch (DataObjException $ex)
        {
          out = $rh.createExceptionReply ();
          DataObjExceptionHelper.write (out, $ex);
        }
      }
      break;

       // start is read before end. Both are 32-bit ints, and no exception is caught.
       case 17: // DataObjM/CFv1Trace_DataObjDef/setDataInterval
       {
         int start = in.read_long ();
         int end = in.read_long ();
         this.setDataInterval (start, end);
         out = $rh.createReply ();
       }
       break;

       // delete takes no arguments. Its empty reply is created only after the call returns.
       case 18: // DataObjM/CFv1Trace_DataObjDef/delete
       {
         this.delete ();
         out = $rh.createReply ();
       }
       break;

       // Reads one string and passes it to setName. No exception is caught.
       case 19: // DataObjM/CFv1Trace_DataObjDef/setName
       {
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply ();
       }
       break;

       // Cases 20 to 24 all follow the same pattern: read nothing, call a getter, and write its
       // String with write_string.
       case 20: // DataObjM/CFv1Trace_DataObjDef/getName
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       case 21: // DataObjM/CFv1Trace_DataObjDef/getLogFileName
       {
         String $result = null;
         $result = this.getLogFileName ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       case 22: // DataObjM/CFv1Trace_DataObjDef/getLogFileSeparator
       {
         String $result = null;
         $result = this.getLogFileSeparator ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       case 23: // DataObjM/CFv1Trace_DataObjDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       case 24: // DataObjM/CFv1Trace_DataObjDef/getType
       {
         String $result = null;
         $result = this.getType ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       case 25: // DataObjM/CFv1Trace_DataObjDef/setComments
       {
         String comments = in.read_string ();
         this.setComments (comments);
         out = $rh.createReply ();
       }
       break;

       case 26: // DataObjM/CFv1Trace_DataObjDef/getComments
       {
         String $result = null;
         $result = this.getComments ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

        // info returns a two-dimensional String array, which StringPropListHelper marshals as a
        // list of string properties.
        case 27: // DataObjM/CFv1Trace_DataObjDef/info
        {
          String $result[][] = null;
          $result = this.info ();
          out = $rh.createReply ();
          StringPropListHelper.write (out, $result);
        }
        break;

       // The result is an object reference to a DataSourceDef, written by DataSourceDefHelper, so
       // the client receives a reference rather than a copy of the data source's state.
       case 28: // DataObjM/CFv1Trace_DataObjDef/getParent
       {
         try
         {
           DataSourceDef $result = null;
           $result = this.getParent ();
           out = $rh.createReply ();
           DataSourceDefHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Writes back the ProgressMonitorDef reference through its helper. No exception is caught.
       case 29: // DataObjM/CFv1Trace_DataObjDef/getProgressMonitor
       {
         ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply ();
         ProgressMonitorDefHelper.write (out, $result);
       }
       break;

       // The file names come in as a string list. Unlike most cases, the exception declared here
       // is DataException, which has its own helper, not DataObjException.
       case 30: // DataObjM/CFv1Trace_DataObjDef/setTargetImages
       {
         try
         {
           String[] filenames = StringListHelper.read(in);
           this.setTargetImages(filenames);
           out = $rh.createReply();
         }
         catch (DataException $ex)
         {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Writes the string array from getTargetImages with StringListHelper, which is the same
       // format that setTargetImages reads.
       case 31: // DataObjM/CFv1Trace_DataObjDef/getTargetImages
       {
         String $result[] = null;
         $result = this.getTargetImages ();
         out = $rh.createReply ();
         StringListHelper.write (out, $result);
       }
       break;

       case 32: // DataObjM/CFv1Trace_DataObjDef/releaseTargetImages
       {
         this.releaseTargetImages ();
         out = $rh.createReply ();
       }
       break;

       // Boolean results such as this one are written with write_boolean.
       case 33: // DataObjM/CFv1Trace_DataObjDef/isDoneProcessing
       {
        boolean $result = false;
        $result = this.isDoneProcessing ();
        out = $rh.createReply ();
        out.write_boolean ($result);
       }
       break;

       // Reads a filterID and writes back the page count for it as a CORBA long. DataObjException
       // becomes an exception reply.
       case 34: // DataObjM/CFv1Trace_DataObjDef/getPageCount
       {
         try
         {
           int filterID = in.read_long();
           int $result = (int)0;
           $result = this.getPageCount (filterID);
           out = $rh.createReply ();
           out.write_long ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads one int page size. Nothing is returned, and no exception is caught.
       case 35: // DataObjM/CFv1Trace_DataObjDef/setPageSize
       {
         int pageSize = in.read_long ();
         this.setPageSize (pageSize);
         out = $rh.createReply ();
       }
       break;

       case 36: // DataObjM/CFv1Trace_DataObjDef/getPageSize
       {
         int $result = (int)0;
         $result = this.getPageSize ();
         out = $rh.createReply ();
         out.write_long ($result);
       }
       break;

       // Reads the filter string and then the useCached flag. The int returned by filterData goes
       // back as a CORBA long.
       case 37: // DataObjM/CFv1Trace_DataObjDef/filterData
       {
         try
         {
           String subsetFilter = in.read_string ();
           boolean useCached = in.read_boolean ();
           int $result = (int)0;
           $result = this.filterData (subsetFilter, useCached);
           out = $rh.createReply ();
           out.write_long ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 38: // DataObjM/CFv1Trace_DataObjDef/filterInProgress
       {
         boolean $result = false;
         $result = this.filterInProgress ();
         out = $rh.createReply ();
         out.write_boolean ($result);
       }
       break;

       // Takes no arguments and sends an empty reply once cancelFilter returns.
       case 39: // DataObjM/CFv1Trace_DataObjDef/cancelFilter
       {
         this.cancelFilter ();
         out = $rh.createReply ();
       }
       break;

       // Reads the filter id and writes back the int result. There is no try block, unlike most
       // id-based operations.
       case 40: // DataObjM/CFv1Trace_DataObjDef/deleteFilterInfo
       {
         int filterId = in.read_long ();
         int $result = (int)0;
         $result = this.deleteFilterInfo (filterId);
         out = $rh.createReply ();
         out.write_long ($result);
       }
       break;

       case 41: // DataObjM/CFv1Trace_DataObjDef/getFilterInfo
       {
         FilterInfo $result[] = null;
         $result = this.getFilterInfo ();
         out = $rh.createReply ();
         FilterInfoListHelper.write (out,
           $result);
       }
       break;

       // Reads findFilter, then filterID, then useCached: a string, a long and a boolean, in that
       // order.
       case 42: // DataObjM/CFv1Trace_DataObjDef/findData
       {
         try
         {
           String findFilter = in.read_string ();
           int filterID = in.read_long ();
           boolean useCached = in.read_boolean ();
           int $result = (int)0;
           $result = this.findData (findFilter, filterID, useCached);
           out = $rh.createReply ();
           out.write_long ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 43: // DataObjM/CFv1Trace_DataObjDef/findInProgress
       {
         boolean $result = false;
         $result = this.findInProgress ();
         out = $rh.createReply ();
         out.write_boolean ($result);
       }
       break;

       case 44: // DataObjM/CFv1Trace_DataObjDef/cancelFind
       {
         this.cancelFind ();
         out = $rh.createReply ();
       }
       break;

       // Reads a findID and writes back the count as a long.
       case 45: // DataObjM/CFv1Trace_DataObjDef/getFindCount
       {
         try
         {
           int findID = in.read_long ();
           int $result = (int)0;
           $result = this.getFindCount (findID);
           out = $rh.createReply ();
           out.write_long ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads findID, start and end in that order. The int array result is written by
       // MatchListHelper.
       case 46: // DataObjM/CFv1Trace_DataObjDef/getFindData
       {
         try
         {
           int findID = in.read_long ();
           int start = in.read_long ();
           int end = in.read_long ();
           int $result[] = null;
           $result = this.getFindData (findID, start, end);
           out = $rh.createReply ();
           MatchListHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads one findID and writes back the int that deleteFind returns. No exception is caught.
       case 47: // DataObjM/CFv1Trace_DataObjDef/deleteFind
       {
         int findID = in.read_long ();
         int $result = (int)0;
         $result = this.deleteFind (findID);
         out = $rh.createReply ();
         out.write_long ($result);
       }
       break;

       case 48: // DataObjM/CFv1Trace_DataObjDef/getFindInfo
       {
         FindInfo $result[] = null;
         $result = this.getFindInfo ();
         out = $rh.createReply ();
         FindInfoListHelper.write (out,
           $result);
       }
       break;

       // The IDB file name is read as a plain CORBA string. Compare exportIDB, which reads its
       // path as a UString byte array.
       case 49: // DataObjM/CFv1Trace_DataObjDef/setIDB
       {
         try
         {
         String idbFilename = in.read_string ();
         this.setIDB (idbFilename);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // The result is an AIdb object reference, written by AIdbHelper.
       case 50: // DataObjM/CFv1Trace_DataObjDef/getIDB
       {
         try
         {
         AIdb $result = null;
         $result = this.getIDB ();
         out = $rh.createReply ();
         AIdbHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 51: // DataObjM/CFv1Trace_DataObjDef/getIDBFileName
       {
         String $result = null;
         $result = this.getIDBFileName ();
         out = $rh.createReply ();
         out.write_string ($result);
       }
       break;

       // Reads the same string list type as setTargetImages but has no try block. Any exception
       // from setSourceFilePaths therefore propagates out of _invoke.
       case 52: // DataObjM/CFv1Trace_DataObjDef/setSourceFilePaths
       {
         String[] paths = StringListHelper.read(in);
         this.setSourceFilePaths(paths);
         out = $rh.createReply ();
       }
       break;

       case 53: // DataObjM/CFv1Trace_DataObjDef/getSourceFilePaths
       {
         try
         {
         String $result[] = null;
         $result = this.getSourceFilePaths ();
         out = $rh.createReply ();
         StringListHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Doubles such as the clock rate are written with write_double.
       case 54: // DataObjM/CFv1Trace_DataObjDef/getClockRate
       {
         try
         {
         double $result = (double)0;
         $result = this.getClockRate ();
         out = $rh.createReply ();
         out.write_double ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // The path is read by UStringHelper as a byte array, not with read_string. Two user
       // exceptions are declared here, DataObjException and IOErrorException, and each is caught
       // separately and written with its own helper.
       case 55: // DataObjM/CFv1Trace_DataObjDef/exportIDB
       {
         try
         {
         byte idbPath[] = UStringHelper.read (in);
         this.exportIDB(idbPath);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
         catch (IOErrorException $ex)
         {
           out = $rh.createExceptionReply ();
           IOErrorExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 56: // DataObjM/CFv1Trace_DataObjDef/getIDBInfo
       {
         DescriptionRec $result[] = null;
         $result = this.getIDBInfo ();
         out = $rh.createReply ();
         DescriptionListHelper.write (out, $result);
       }
       break;

       case 57: // DataObjM/CFv1Trace_DataObjDef/getOfflinePercentage
       {
         try
         {
         double $result = (double)0;
         $result = this.getOfflinePercentage ();
         out = $rh.createReply ();
         out.write_double ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // evtIdx is read before name. The client must write the int first.
       case 58: // DataObjM/CFv1Trace_DataObjDef/setBookmark
       {
         try
         {
         int evtIdx = in.read_long ();
         String name = in.read_string ();
         this.setBookmark (evtIdx, name);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads a filterID and replies with the Bookmark array for it.
       case 59: // DataObjM/CFv1Trace_DataObjDef/getBookmarks
       {
         try
         {
         int filterID = in.read_long();
         Bookmark $result[] = null;
         $result = this.getBookmarks (filterID);
         out = $rh.createReply ();
         BookmarkListHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // This lookup and getBookmarkIdx in case 61 go in opposite directions: one takes an event
       // index and returns a bookmark name, the other takes a name and returns an index.
       case 60: // DataObjM/CFv1Trace_DataObjDef/getBookmarkName
       {
         try
         {
         int evtIdx = in.read_long ();
         String $result = null;
         $result = this.getBookmarkName (evtIdx);
         out = $rh.createReply ();
         out.write_string ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 61: // DataObjM/CFv1Trace_DataObjDef/getBookmarkIdx
       {
         try
         {
         String name = in.read_string ();
         int $result = (int)0;
         $result = this.getBookmarkIdx (name);
         out = $rh.createReply ();
         out.write_long ($result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Deletion is offered by name here and by event index in case 63. Both catch
       // DataObjException.
       case 62: // DataObjM/CFv1Trace_DataObjDef/deleteBookmarkByName
       {
         try
         {
         String name = in.read_string ();
         this.deleteBookmarkByName (name);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 63: // DataObjM/CFv1Trace_DataObjDef/deleteBookmarkByIdx
       {
         try
         {
         int evtIdx = in.read_long ();
         this.deleteBookmarkByIdx (evtIdx);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Highlights are identified by event index. setHighlight, getHighlights and deleteHighlight
       // each catch DataObjException.
       case 64: // DataObjM/CFv1Trace_DataObjDef/setHighlight
       {
         try
         {
         int evtIdx = in.read_long ();
         this.setHighlight (evtIdx);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 65: // DataObjM/CFv1Trace_DataObjDef/getHighlights
       {
         try
         {
         int $result[] = null;
         $result = this.getHighlights ();
         out = $rh.createReply ();
         HighlightListHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 66: // DataObjM/CFv1Trace_DataObjDef/deleteHighlight
       {
         try
         {
         int evtIdx = in.read_long ();
         this.deleteHighlight (evtIdx);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads the range type string, then startAddr and endAddr as 64-bit longs. Here addresses
       // are numbers, not the byte arrays used by the disassembly cases.
       case 67: // DataObjM/CFv1Trace_DataObjDef/setHighlightRange
       {
         try
         {
         String type = in.read_string ();
         long startAddr = in.read_longlong ();
         long endAddr = in.read_longlong ();
         this.setHighlightRange (type, startAddr, endAddr);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // Reads the type string and replies with the HighlightRange for it through
       // HighlightRangeHelper.
       case 68: // DataObjM/CFv1Trace_DataObjDef/getHighlightRange
       {
         try
         {
         String type = in.read_string ();
         HighlightRange $result = null;
         $result = this.getHighlightRange (type);
         out = $rh.createReply ();
         HighlightRangeHelper.write (out, $result);
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       case 69: // DataObjM/CFv1Trace_DataObjDef/deleteHighlightRange
       {
         try
         {
         String type = in.read_string ();
         this.deleteHighlightRange (type);
         out = $rh.createReply ();
         }
         catch (DataObjException $ex)
         {
           out = $rh.createExceptionReply ();
           DataObjExceptionHelper.write (out, $ex);
         }
       }
       break;

       // getTraceInfo declares no user exception, so there is no try block around it.
       case 70: // DataObjM/CFv1Trace_DataObjDef/getTraceInfo
       {
        TraceInfoRec $result = null;
        $result = this.getTraceInfo ();
        out = $rh.createReply ();
        TraceInfoRecHelper.write (out, $result);
       }
       break;

       case 71: // DataObjM/CFv1Trace_DataObjDef/getTraceMode
       {
        int $result = (int)0;
        $result = this.getTraceMode ();
        out = $rh.createReply ();
        out.write_long ($result);
       }
       break;

       // Writes the boolean from getContinuousTraceCfg. No arguments are read.
       case 72: // DataObjM/CFv1Trace_DataObjDef/getContinuousTraceCfg
       {
        boolean $result = false;
        $result = this.getContinuousTraceCfg ();
        out = $rh.createReply ();
        out.write_boolean ($result);
       }
       break;

      // Reads funcId and writes the FunctionDisassemblyInfoRec for it. There is no try block.
      case 73: // DataObjM/CFv1Trace_DataObjDef/getFunctionDisassemblyInfo
      {
        int funcId = in.read_long();
        FunctionDisassemblyInfoRec $result = null;
        $result = this.getFunctionDisassemblyInfo (funcId);
        out = $rh.createReply ();
        FunctionDisassemblyInfoRecHelper.write (out, $result);
      }
      break;

      // Like computeCurrentFunctionCode, this case reads the address with the DataObjDefPackage
      // AddressHelper, named in full.
      case 74: // DataObjM/CFv1Trace_DataObjDef/getLocationForAddress
      {
        byte[] addr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
        SourceLocation $result = null;
        $result = this.getLocationForAddress (addr);
        out = $rh.createReply ();
        SourceLocationHelper.write (out, $result);
      }
      break;

      // Reads one source file name and writes back the string that mapSourceLocation returns.
      case 75: // DataObjM/CFv1Trace_DataObjDef/mapSourceLocation
      {
        String sourceFileName = in.read_string ();
        String $result = null;
        $result = this.mapSourceLocation (sourceFileName);
        out = $rh.createReply ();
        out.write_string ($result);
      }
      break;

      // Reads the callback object reference first and then the short array of status bits, in that
      // order. Only BadObserveTypeException is turned into an exception reply.
      case 76: // DataObjM/CFv1Trace_DataObjDef/subscribe
       {
         try
          {
             CallbackObjDef callback = CallbackObjDefHelper.read(in);
             short[] observerTypes = StatusBitListHelper.read(in);
            this.subscribe (callback, observerTypes);
            out = $rh.createReply ();
          }
          catch (BadObserveTypeException $ex)
          {
            out = $rh.createExceptionReply ();
            BadObserveTypeExceptionHelper.write (out, $ex);
          }
       }
       break;

       // Reached only if _methods maps a name to a number with no case here. With the current
       // table and cases this cannot happen, but it keeps the two lists honest if one changes
       // without the other.
       default:
       throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }
    // out now holds either the normal reply or the exception reply written by the case that ran.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // clone gives the caller a new array, so changing the returned array cannot alter the shared
    // static __ids.
    return ( String[])__ids.clone ();
  }

  public CFv1Trace_DataObjDef _this ()
  {
    // The helper's narrow turns the generic object reference from _this_object into the typed
    // CFv1Trace_DataObjDef interface.
    return CFv1Trace_DataObjDefHelper.narrow (super._this_object ());
  }

  public CFv1Trace_DataObjDef _this (ORB orb)
  {
    // Same as the no-argument form, except that the ORB to use is supplied by the caller and
    // passed to _this_object.
    return CFv1Trace_DataObjDefHelper.narrow (super._this_object (orb));
  }
}
