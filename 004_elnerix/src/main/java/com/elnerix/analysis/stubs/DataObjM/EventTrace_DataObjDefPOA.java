/*
 * Serves remote calls on an event-trace data object by turning each incoming CORBA request into a
 * call on the abstract operations that a subclass must supply. The ORB hands _invoke an operation
 * name and an argument stream. The name is looked up in the static methods table to get an index.
 * The switch case for that index reads the arguments in a fixed order, calls the operation, and
 * writes either the result or a declared exception into the reply stream it returns. The ids array
 * tells the ORB which repository IDs this servant answers to, and the two _this methods turn the
 * servant into a typed object reference.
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
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoreInfoListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoreInfoRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetailHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextInfoListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextInfoRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionCallStackHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextEventDetailHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ISREventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ISREventDetailHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemCallEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemCallEventDetailHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetailHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MetricEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MetricEventDetailListHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.TaskEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.TaskEventDetailHelper;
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

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class EventTrace_DataObjDefPOA extends Servant implements EventTrace_DataObjDefOperations, InvokeHandler {

  /**
   * Maps each operation name, exactly as it arrives on the wire, to the case label that handles it
   * in _invoke. The static initializer below fills it once, and afterwards it is only read. A name
   * and its number must stay in step with the switch: a name missing here is rejected with
   * BAD_OPERATION, and a number with no matching case falls to the default branch and is rejected
   * the same way.
   */
  private static Hashtable methods = new Hashtable();

  static {
    // The numbers run from 0 to 80 with no gaps, and each appears once. The keys must match the
    // client's operation names character for character, or that operation becomes unreachable.
    methods.put("getData", new java.lang.Integer(0));
    methods.put("getFieldInfo", new java.lang.Integer(1));
    methods.put("getFunctionContextDetail", new java.lang.Integer(2));
    methods.put("getCoverageDetail", new java.lang.Integer(3));
    methods.put("getMemCallDetail", new java.lang.Integer(4));
    methods.put("getMemErrorDetail", new java.lang.Integer(5));
    methods.put("getISRDetail", new java.lang.Integer(6));
    methods.put("getTaskDetail", new java.lang.Integer(7));
    methods.put("getMetricDetail", new java.lang.Integer(8));
    methods.put("getCoreInfo", new java.lang.Integer(9));
    methods.put("getExecutionContextInfo", new java.lang.Integer(10));
    methods.put("getExecutionContextData", new java.lang.Integer(11));
    methods.put("getFunctionContextData", new java.lang.Integer(12));
    methods.put("getFunctionCallStackData", new java.lang.Integer(13));
    methods.put("addHighlightedPcs", new java.lang.Integer(14));
    methods.put("resetHighlightedPcs", new java.lang.Integer(15));
    methods.put("getFunctionRecs", new java.lang.Integer(16));
    methods.put("getAllFunctionRecs", new java.lang.Integer(17));
    methods.put("getHighlightedFunctions", new java.lang.Integer(18));
    methods.put("computeCurrentFunctionCode", new java.lang.Integer(19));
    methods.put("getTotalRecCount", new java.lang.Integer(20));
    methods.put("setDataInterval", new java.lang.Integer(21));
    methods.put("delete", new java.lang.Integer(22));
    methods.put("setName", new java.lang.Integer(23));
    methods.put("getName", new java.lang.Integer(24));
    methods.put("getLogFileName", new java.lang.Integer(25));
    methods.put("getLogFileSeparator", new java.lang.Integer(26));
    methods.put("getGUID", new java.lang.Integer(27));
    methods.put("getType", new java.lang.Integer(28));
    methods.put("setComments", new java.lang.Integer(29));
    methods.put("getComments", new java.lang.Integer(30));
    methods.put("info", new java.lang.Integer(31));
    methods.put("getParent", new java.lang.Integer(32));
    methods.put("getProgressMonitor", new java.lang.Integer(33));
    methods.put("setTargetImages", new java.lang.Integer(34));
    methods.put("getTargetImages", new java.lang.Integer(35));
    methods.put("releaseTargetImages", new java.lang.Integer(36));
    methods.put("isDoneProcessing", new java.lang.Integer(37));
    methods.put("getPageCount", new java.lang.Integer(38));
    methods.put("setPageSize", new java.lang.Integer(39));
    methods.put("getPageSize", new java.lang.Integer(40));
    methods.put("filterData", new java.lang.Integer(41));
    methods.put("filterInProgress", new java.lang.Integer(42));
    methods.put("cancelFilter", new java.lang.Integer(43));
    methods.put("deleteFilterInfo", new java.lang.Integer(44));
    methods.put("getFilterInfo", new java.lang.Integer(45));
    methods.put("findData", new java.lang.Integer(46));
    methods.put("findInProgress", new java.lang.Integer(47));
    methods.put("cancelFind", new java.lang.Integer(48));
    methods.put("getFindCount", new java.lang.Integer(49));
    methods.put("getFindData", new java.lang.Integer(50));
    methods.put("deleteFind", new java.lang.Integer(51));
    methods.put("getFindInfo", new java.lang.Integer(52));
    methods.put("setIDB", new java.lang.Integer(53));
    methods.put("getIDB", new java.lang.Integer(54));
    methods.put("getIDBFileName", new java.lang.Integer(55));
    methods.put("setSourceFilePaths", new java.lang.Integer(56));
    methods.put("getSourceFilePaths", new java.lang.Integer(57));
    methods.put("getClockRate", new java.lang.Integer(58));
    methods.put("exportIDB", new java.lang.Integer(59));
    methods.put("getIDBInfo", new java.lang.Integer(60));
    methods.put("getOfflinePercentage", new java.lang.Integer(61));
    methods.put("setBookmark", new java.lang.Integer(62));
    methods.put("getBookmarks", new java.lang.Integer(63));
    methods.put("getBookmarkName", new java.lang.Integer(64));
    methods.put("getBookmarkIdx", new java.lang.Integer(65));
    methods.put("deleteBookmarkByName", new java.lang.Integer(66));
    methods.put("deleteBookmarkByIdx", new java.lang.Integer(67));
    methods.put("setHighlight", new java.lang.Integer(68));
    methods.put("getHighlights", new java.lang.Integer(69));
    methods.put("deleteHighlight", new java.lang.Integer(70));
    methods.put("setHighlightRange", new java.lang.Integer(71));
    methods.put("getHighlightRange", new java.lang.Integer(72));
    methods.put("deleteHighlightRange", new java.lang.Integer(73));
    methods.put("getTraceInfo", new java.lang.Integer(74));
    methods.put("getTraceMode", new java.lang.Integer(75));
    methods.put("getContinuousTraceCfg", new java.lang.Integer(76));
    methods.put("getFunctionDisassemblyInfo", new java.lang.Integer(77));
    methods.put("getLocationForAddress", new java.lang.Integer(78));
    methods.put("mapSourceLocation", new java.lang.Integer(79));
    methods.put("subscribe", new java.lang.Integer(80));
  }

  /**
   * The first entry names the interface that _this narrows to. The other two are further
   * interfaces that the ORB will report this servant as supporting when it checks a reference's
   * type.
   */
  private static String[] ids = {"IDL:DataObjM/EventTrace_DataObjDef:1.0","IDL:DataObjM/DataObjDef:1.0","IDL:ObserveM/RegisterDef:1.0"};


  // Methods

  public org.omg.CORBA.portable.OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
    // Every case that completes assigns this stream, either as a normal reply or as an exception
    // reply. Cases with nothing to return still assign it, because the client waits for an empty
    // reply.
    org.omg.CORBA.portable.OutputStream out = null;
    // The table is raw, so the stored value comes back as Object and must be cast to the Integer
    // it was stored as.
    java.lang.Integer __method = (java.lang.Integer)methods.get(method);
    // An unknown name means the client asked for an operation this servant does not offer. The
    // request is refused before any argument is read or any operation runs.
    if ( __method == null) {
      throw new org.omg.CORBA.BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
    }

    // Each case reads its arguments from _input in exactly the order and with exactly the types
    // the caller wrote them, since the stream carries no names. Reading one field out of order, or
    // with the wrong width, would shift every later value.
    switch (__method.intValue()) {

      //  public EventTraceRec[] getData(int page, String filter, String sort) throws DataObjException, ExpSyntaxException
      case 0:  {
        try {
          // The arguments are read as page, then filter, then sort, matching the parameter order.
          // read_long yields a 32-bit Java int, which is how an IDL long maps.
          int page = _input.read_long();
          String filter = _input.read_string();
          String sort = _input.read_string();
          EventTraceRec[] __result = null;
          // The reply is created only after the operation returns. If getData throws, no normal
          // reply has been started, and a catch branch builds an exception reply in its place.
          __result = this.getData(page,filter,sort);
          out = handler.createReply();
          EventTraceListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          // Only the exceptions the operation declares are caught. Each is written through its own
          // helper so that the client can rebuild the same exception type. Any other exception
          // from the implementation is not caught here and is left to the ORB.
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }
        catch (ExpSyntaxException ex) {
          // This second declared exception gets its own exception reply and helper, so the client
          // receives the exact type that was thrown and not a more general one.
          out = handler.createExceptionReply();
          ExpSyntaxExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public FieldInfo[] getFieldInfo()
      case 1:  {
        // There are no arguments to read and no declared exceptions, so there is no try block.
        // Anything the implementation throws goes straight to the ORB.
        FieldInfo[] __result = null;
        __result = this.getFieldInfo();
        out = handler.createReply();
        FieldInfoListHelper.write(out,__result);

      } // case
      break;

      //  public FunctionContextEventDetail getFunctionContextDetail(int eventIndex) throws DataObjException
      case 2:  {
        try {
          // The single argument is a 32-bit index. Any range check belongs to the implementation;
          // this case only passes the value on and forwards a DataObjException if one is thrown.
          int eventIndex = _input.read_long();
          FunctionContextEventDetail __result = null;
          __result = this.getFunctionContextDetail(eventIndex);
          out = handler.createReply();
          FunctionContextEventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public CoverageEventDetail getCoverageDetail(int id) throws DataObjException
      case 3:  {
        try {
          // Cases 3 to 7 share one shape: one IDL long id in, one detail struct out, and
          // DataObjException as the only declared failure. They differ only in the operation
          // called and the helper that writes the struct.
          int id = _input.read_long();
          CoverageEventDetail __result = null;
          __result = this.getCoverageDetail(id);
          out = handler.createReply();
          CoverageEventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public MemCallEventDetail getMemCallDetail(int id) throws DataObjException
      case 4:  {
        try {
          int id = _input.read_long();
          MemCallEventDetail __result = null;
          __result = this.getMemCallDetail(id);
          out = handler.createReply();
          // The helper used to write the result must be the one for the struct the client expects
          // to read back. Using another helper would leave the reply unreadable on the client
          // side.
          MemCallEventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public MemErrorEventDetail getMemErrorDetail(int id) throws DataObjException
      case 5:  {
        try {
          int id = _input.read_long();
          MemErrorEventDetail __result = null;
          __result = this.getMemErrorDetail(id);
          out = handler.createReply();
          MemErrorEventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public ISREventDetail getISRDetail(int id) throws DataObjException
      case 6:  {
        try {
          int id = _input.read_long();
          ISREventDetail __result = null;
          __result = this.getISRDetail(id);
          out = handler.createReply();
          // The pattern is the same as the preceding detail cases; only the struct type and its
          // helper change.
          ISREventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public TaskEventDetail getTaskDetail(int id) throws DataObjException
      case 7:  {
        try {
          int id = _input.read_long();
          TaskEventDetail __result = null;
          __result = this.getTaskDetail(id);
          out = handler.createReply();
          TaskEventDetailHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public MetricEventDetail[] getMetricDetail(int cachedEventIdx) throws DataObjException
      case 8:  {
        try {
          // Unlike the single-struct detail cases above, this result is an array, so it is written
          // with a list helper.
          int cachedEventIdx = _input.read_long();
          MetricEventDetail[] __result = null;
          __result = this.getMetricDetail(cachedEventIdx);
          out = handler.createReply();
          MetricEventDetailListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public CoreInfoRec[] getCoreInfo()
      case 9:  {
        // No arguments are read. The only way this case sends something other than a normal reply
        // is if the implementation throws an unchecked exception.
        CoreInfoRec[] __result = null;
        __result = this.getCoreInfo();
        out = handler.createReply();
        CoreInfoListHelper.write(out,__result);

      } // case
      break;

      //  public ExecutionContextInfoRec[] getExecutionContextInfo(short core_id)
      case 10:  {
        // core_id is read with read_short, a 16-bit IDL short, unlike the 32-bit event numbers
        // elsewhere. A client that wrote it as a long would misalign the stream.
        short core_id = _input.read_short();
        ExecutionContextInfoRec[] __result = null;
        __result = this.getExecutionContextInfo(core_id);
        out = handler.createReply();
        ExecutionContextInfoListHelper.write(out,__result);

      } // case
      break;

      //  public ExecutionContextRec[] getExecutionContextData(short core_id, int start_event, int end_event)
      case 11:  {
        // The arguments are read in the order short, long, long, matching the parameter list.
        // start_event and end_event are passed through unchecked, so any bounds rule lives in the
        // implementation.
        short core_id = _input.read_short();
        int start_event = _input.read_long();
        int end_event = _input.read_long();
        ExecutionContextRec[] __result = null;
        __result = this.getExecutionContextData(core_id,start_event,end_event);
        out = handler.createReply();
        ExecutionContextListHelper.write(out,__result);

      } // case
      break;

      //  public FunctionContextRec[] getFunctionContextData(short core_id, int start_event, int end_event)
      case 12:  {
        // The argument layout is the same as in the execution-context case above; only the called
        // operation and the result helper differ.
        short core_id = _input.read_short();
        int start_event = _input.read_long();
        int end_event = _input.read_long();
        FunctionContextRec[] __result = null;
        __result = this.getFunctionContextData(core_id,start_event,end_event);
        out = handler.createReply();
        FunctionContextListHelper.write(out,__result);

      } // case
      break;

      //  public CallStackEntry[] getFunctionCallStackData(int fcid)
      case 13:  {
        // fcid is a single IDL long. The reply is a call-stack array written by
        // FunctionCallStackHelper.
        int fcid = _input.read_long();
        CallStackEntry[] __result = null;
        __result = this.getFunctionCallStackData(fcid);
        out = handler.createReply();
        FunctionCallStackHelper.write(out,__result);

      } // case
      break;

      //  public void addHighlightedPcs(byte[][] addresses)
      case 14:  {
        // The whole argument is a list of addresses, each one itself a byte array, read in a
        // single call by AddressListHelper.
        byte[][] addresses = AddressListHelper.read(_input);
        this.addHighlightedPcs(addresses);
        out = handler.createReply();
      } // case
      break;

      //  public void resetHighlightedPcs()
      case 15:  {
        // Nothing is read and nothing is written beyond the empty reply. Because the reply is
        // sent, the client learns that the reset has returned before it continues.
        this.resetHighlightedPcs();
        out = handler.createReply();
      } // case
      break;

      //  public FunctionRec[] getFunctionRecs() throws DataObjException
      case 16:  {
        try {
          FunctionRec[] __result = null;
          // Cases 16 to 18 differ only in which operation supplies the FunctionRec array. All
          // three write it with the same list helper and forward DataObjException the same way.
          __result = this.getFunctionRecs();
          out = handler.createReply();
          FunctionRecListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public FunctionRec[] getAllFunctionRecs() throws DataObjException
      case 17:  {
        try {
          FunctionRec[] __result = null;
          __result = this.getAllFunctionRecs();
          out = handler.createReply();
          FunctionRecListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public FunctionRec[] getHighlightedFunctions() throws DataObjException
      case 18:  {
        try {
          FunctionRec[] __result = null;
          __result = this.getHighlightedFunctions();
          out = handler.createReply();
          FunctionRecListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void computeCurrentFunctionCode(int funcId, byte[] FuncStartAddr, String funcName, int type) throws DataObjException
      case 19:  {
        try {
          // Four arguments are read in order: an IDL long, an address, a string and another IDL
          // long. FuncStartAddr uses the byte-array address format from AddressHelper, the same
          // format that getLocationForAddress reads.
          int funcId = _input.read_long();
          byte[] FuncStartAddr = AddressHelper.read(_input);
          String funcName = _input.read_string();
          int type = _input.read_long();
          this.computeCurrentFunctionCode(funcId,FuncStartAddr,funcName,type);
          // The operation returns nothing, so the normal reply carries no body. It only tells the
          // client that the call finished without a DataObjException.
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public int getTotalRecCount(int filterID) throws DataObjException
      case 20:  {
        try {
          int filterID = _input.read_long();
          int __result = 0;
          __result = this.getTotalRecCount(filterID);
          out = handler.createReply();
          // The count is written as an IDL long, so it is limited to the 32-bit range of the Java
          // int returned.
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void setDataInterval(int start, int stop)
      case 21:  {
        // start is read before stop. If either side swapped them, the interval would reach
        // setDataInterval reversed, and this layer raises no error.
        int start = _input.read_long();
        int stop = _input.read_long();
        this.setDataInterval(start,stop);
        out = handler.createReply();
      } // case
      break;

      //  public void delete()
      case 22:  {
        // delete takes no arguments. The empty reply is still created after it returns, so the
        // client knows the call completed.
        this.delete();
        out = handler.createReply();
      } // case
      break;

      //  public void setName(String name)
      case 23:  {
        // Strings in these name and comment cases are read with read_string and returned with
        // write_string, so setName and getName carry the same string type in both directions.
        String name = _input.read_string();
        this.setName(name);
        out = handler.createReply();
      } // case
      break;

      //  public String getName()
      case 24:  {
        // Cases 24 to 28 are alike: no arguments and one string result written with write_string.
        // The initial null is replaced by the call's result before anything is written.
        java.lang.String __result = null;
        __result = this.getName();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public String getLogFileName()
      case 25:  {
        java.lang.String __result = null;
        __result = this.getLogFileName();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public String getLogFileSeparator()
      case 26:  {
        java.lang.String __result = null;
        __result = this.getLogFileSeparator();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public String getGUID()
      case 27:  {
        java.lang.String __result = null;
        __result = this.getGUID();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public String getType()
      case 28:  {
        java.lang.String __result = null;
        __result = this.getType();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public void setComments(String comments)
      case 29:  {
        // setComments mirrors setName: one string argument, no result and no declared exceptions.
        String comments = _input.read_string();
        this.setComments(comments);
        out = handler.createReply();
      } // case
      break;

      //  public String getComments()
      case 30:  {
        java.lang.String __result = null;
        __result = this.getComments();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public String[][] info()
      case 31:  {
        java.lang.String[][] __result = null;
        __result = this.info();
        out = handler.createReply();
        // info returns a String[][], so it needs StringPropListHelper and not the single-dimension
        // string list helper used for String[] results.
        StringPropListHelper.write(out,__result);

      } // case
      break;

      //  public DataSourceDef getParent() throws DataObjException
      case 32:  {
        try {
          DataSourceDef __result = null;
          // getParent is the first operation in this part of the table that can fail with
          // DataObjException. Its result is written by DataSourceDefHelper only after the call
          // succeeds.
          __result = this.getParent();
          out = handler.createReply();
          DataSourceDefHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public ProgressMonitorDef getProgressMonitor()
      case 33:  {
        ProgressMonitorDef __result = null;
        __result = this.getProgressMonitor();
        out = handler.createReply();
        // The progress monitor is written with ProgressMonitorDefHelper, and no exception is
        // declared for this call.
        ProgressMonitorDefHelper.write(out,__result);

      } // case
      break;

      //  public void setTargetImages(String[] filenames) throws DataException
      case 34:  {
        try {
          // The file names are read inside the try. This case catches DataException and not
          // DataObjException, matching the exception that setTargetImages declares.
          String[] filenames = StringListHelper.read(_input);
          this.setTargetImages(filenames);
          out = handler.createReply();
        }
        catch (DataException ex) {
          out = handler.createExceptionReply();
          DataExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public String[] getTargetImages()
      case 35:  {
        java.lang.String[] __result = null;
        __result = this.getTargetImages();
        out = handler.createReply();
        // The same StringListHelper format used to read the names in setTargetImages is used to
        // write them back here.
        StringListHelper.write(out,__result);

      } // case
      break;

      //  public void releaseTargetImages()
      case 36:  {
        this.releaseTargetImages();
        out = handler.createReply();
      } // case
      break;

      //  public boolean isDoneProcessing()
      case 37:  {
        boolean __result = false;
        // The initial false is always overwritten by the call's result before write_boolean runs,
        // so it is never sent on its own.
        __result = this.isDoneProcessing();
        out = handler.createReply();
        out.write_boolean(__result);

      } // case
      break;

      //  public int getPageCount(int filterID) throws DataObjException
      case 38:  {
        try {
          // getPageCount takes the same kind of filterID argument as getTotalRecCount and, like
          // it, answers with one IDL long.
          int filterID = _input.read_long();
          int __result = 0;
          __result = this.getPageCount(filterID);
          out = handler.createReply();
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void setPageSize(int pageSize)
      case 39:  {
        // The page size is passed on exactly as read; this case does not check it for zero or
        // negative values.
        int pageSize = _input.read_long();
        this.setPageSize(pageSize);
        out = handler.createReply();
      } // case
      break;

      //  public int getPageSize()
      case 40:  {
        int __result = 0;
        __result = this.getPageSize();
        out = handler.createReply();
        out.write_long(__result);

      } // case
      break;

      //  public int filterData(String filter, boolean useCached) throws DataObjException
      case 41:  {
        try {
          // filter is read before useCached. The int that filterData returns is written back as an
          // IDL long.
          String filter = _input.read_string();
          boolean useCached = _input.read_boolean();
          int __result = 0;
          __result = this.filterData(filter,useCached);
          out = handler.createReply();
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public boolean filterInProgress()
      case 42:  {
        boolean __result = false;
        // filterInProgress, cancelFilter and the filter-info cases that follow take no filter
        // expression, so each runs without reading more than its own stated argument.
        __result = this.filterInProgress();
        out = handler.createReply();
        out.write_boolean(__result);

      } // case
      break;

      //  public void cancelFilter()
      case 43:  {
        this.cancelFilter();
        out = handler.createReply();
      } // case
      break;

      //  public int deleteFilterInfo(int filterId)
      case 44:  {
        // deleteFilterInfo declares no exceptions, so the int it returns is the only value sent
        // back to report how the deletion went.
        int filterId = _input.read_long();
        int __result = 0;
        __result = this.deleteFilterInfo(filterId);
        out = handler.createReply();
        out.write_long(__result);

      } // case
      break;

      //  public FilterInfo[] getFilterInfo()
      case 45:  {
        FilterInfo[] __result = null;
        __result = this.getFilterInfo();
        out = handler.createReply();
        // The filter records are written as a list by FilterInfoListHelper, with no declared
        // exception.
        FilterInfoListHelper.write(out,__result);

      } // case
      break;

      //  public int findData(String find, int filterID, boolean useCached) throws DataObjException
      case 46:  {
        try {
          // Three arguments are read in the order string, IDL long, boolean, following the
          // parameter list of findData.
          String find = _input.read_string();
          int filterID = _input.read_long();
          boolean useCached = _input.read_boolean();
          int __result = 0;
          __result = this.findData(find,filterID,useCached);
          out = handler.createReply();
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public boolean findInProgress()
      case 47:  {
        boolean __result = false;
        // findInProgress follows the same shape as filterInProgress: no input and one boolean
        // written back.
        __result = this.findInProgress();
        out = handler.createReply();
        out.write_boolean(__result);

      } // case
      break;

      //  public void cancelFind()
      case 48:  {
        this.cancelFind();
        out = handler.createReply();
      } // case
      break;

      //  public int getFindCount(int findID) throws DataObjException
      case 49:  {
        try {
          int findID = _input.read_long();
          int __result = 0;
          // getFindCount reads one findID and answers with a single IDL long, or forwards a
          // DataObjException.
          __result = this.getFindCount(findID);
          out = handler.createReply();
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public int[] getFindData(int findID, int start, int end) throws DataObjException
      case 50:  {
        try {
          // findID, start and end are three IDL longs read in that order. The int array result is
          // written by MatchListHelper.
          int findID = _input.read_long();
          int start = _input.read_long();
          int end = _input.read_long();
          int[] __result = null;
          __result = this.getFindData(findID,start,end);
          out = handler.createReply();
          MatchListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public int deleteFind(int findID)
      case 51:  {
        int findID = _input.read_long();
        int __result = 0;
        // deleteFind has the same shape as deleteFilterInfo: one IDL long in, one IDL long out,
        // and no declared exceptions.
        __result = this.deleteFind(findID);
        out = handler.createReply();
        out.write_long(__result);

      } // case
      break;

      //  public FindInfo[] getFindInfo()
      case 52:  {
        FindInfo[] __result = null;
        __result = this.getFindInfo();
        out = handler.createReply();
        // The find records are written as a list by FindInfoListHelper, parallel to getFilterInfo.
        FindInfoListHelper.write(out,__result);

      } // case
      break;

      //  public void setIDB(String filename) throws DataObjException
      case 53:  {
        try {
          // The file name is read inside the try, so a DataObjException from setIDB produces an
          // exception reply and no normal reply.
          String filename = _input.read_string();
          this.setIDB(filename);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public AIdb getIDB() throws DataObjException
      case 54:  {
        try {
          AIdb __result = null;
          __result = this.getIDB();
          out = handler.createReply();
          // The AIdb result is written by AIdbHelper only after getIDB returns without throwing.
          AIdbHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public String getIDBFileName()
      case 55:  {
        java.lang.String __result = null;
        __result = this.getIDBFileName();
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public void setSourceFilePaths(String[] paths)
      case 56:  {
        // setSourceFilePaths uses the same string list format as setTargetImages but declares no
        // exceptions, so it needs no try block.
        String[] paths = StringListHelper.read(_input);
        this.setSourceFilePaths(paths);
        out = handler.createReply();
      } // case
      break;

      //  public String[] getSourceFilePaths() throws DataObjException
      case 57:  {
        try {
          java.lang.String[] __result = null;
          __result = this.getSourceFilePaths();
          out = handler.createReply();
          // The source paths go back in the string list format, and DataObjException is forwarded
          // if the implementation throws it.
          StringListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public double getClockRate() throws DataObjException
      case 58:  {
        try {
          double __result = 0;
          // The preset 0 is never sent, because write_double runs only after getClockRate returns
          // its value.
          __result = this.getClockRate();
          out = handler.createReply();
          out.write_double(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void exportIDB(byte[] path) throws DataObjException, IOErrorException
      case 59:  {
        try {
          // The path arrives as a byte array read by UStringHelper, not as a CORBA string. This
          // case passes it to exportIDB without turning it into a Java String.
          byte[] path = UStringHelper.read(_input);
          this.exportIDB(path);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }
        catch (IOErrorException ex) {
          out = handler.createExceptionReply();
          IOErrorExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public DescriptionRec[] getIDBInfo()
      case 60:  {
        DescriptionRec[] __result = null;
        __result = this.getIDBInfo();
        out = handler.createReply();
        // The description records are written as a list by DescriptionListHelper, and no exception
        // is declared.
        DescriptionListHelper.write(out,__result);

      } // case
      break;

      //  public double getOfflinePercentage() throws DataObjException
      case 61:  {
        try {
          double __result = 0;
          // The percentage is returned as a double, following the same pattern as getClockRate.
          __result = this.getOfflinePercentage();
          out = handler.createReply();
          out.write_double(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void setBookmark(int index, String name) throws DataObjException
      case 62:  {
        try {
          // index is read before name, in the order of the setBookmark parameters.
          int index = _input.read_long();
          String name = _input.read_string();
          this.setBookmark(index,name);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public Bookmark[] getBookmarks(int filterID) throws DataObjException
      case 63:  {
        try {
          int filterID = _input.read_long();
          Bookmark[] __result = null;
          // One filterID is read as an IDL long, and the bookmark array is written back with
          // BookmarkListHelper.
          __result = this.getBookmarks(filterID);
          out = handler.createReply();
          BookmarkListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public String getBookmarkName(int index) throws DataObjException
      case 64:  {
        try {
          int index = _input.read_long();
          java.lang.String __result = null;
          // getBookmarkName and getBookmarkIdx take opposite argument and result types. The first
          // takes an index and returns a string; the second takes a string and returns an IDL
          // long.
          __result = this.getBookmarkName(index);
          out = handler.createReply();
          out.write_string(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public int getBookmarkIdx(String name) throws DataObjException
      case 65:  {
        try {
          String name = _input.read_string();
          int __result = 0;
          __result = this.getBookmarkIdx(name);
          out = handler.createReply();
          out.write_long(__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void deleteBookmarkByName(String name) throws DataObjException
      case 66:  {
        try {
          String name = _input.read_string();
          // The bookmark deletions come in two forms, by name here and by index next. Each reads
          // only its own key type.
          this.deleteBookmarkByName(name);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void deleteBookmarkByIdx(int index) throws DataObjException
      case 67:  {
        try {
          int index = _input.read_long();
          this.deleteBookmarkByIdx(index);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void setHighlight(int index) throws DataObjException
      case 68:  {
        try {
          int index = _input.read_long();
          // setHighlight and deleteHighlight each read one IDL long index and return an empty
          // reply or a DataObjException.
          this.setHighlight(index);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public int[] getHighlights() throws DataObjException
      case 69:  {
        try {
          int[] __result = null;
          __result = this.getHighlights();
          out = handler.createReply();
          // The highlights come back as an int array written by HighlightListHelper.
          HighlightListHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void deleteHighlight(int index) throws DataObjException
      case 70:  {
        try {
          int index = _input.read_long();
          this.deleteHighlight(index);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void setHighlightRange(String type, long addrStart, long addrEnd) throws DataObjException
      case 71:  {
        try {
          String type = _input.read_string();
          // The two addresses are 64-bit values read with read_longlong after type, unlike the
          // byte-array addresses used by addHighlightedPcs and getLocationForAddress.
          long addrStart = _input.read_longlong();
          long addrEnd = _input.read_longlong();
          this.setHighlightRange(type,addrStart,addrEnd);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public HighlightRange getHighlightRange(String type) throws DataObjException
      case 72:  {
        try {
          String type = _input.read_string();
          HighlightRange __result = null;
          __result = this.getHighlightRange(type);
          out = handler.createReply();
          // The range comes back as a HighlightRange struct written by its own helper, looked up
          // by the same type string used to set it.
          HighlightRangeHelper.write(out,__result);
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public void deleteHighlightRange(String type) throws DataObjException
      case 73:  {
        try {
          String type = _input.read_string();
          // deleteHighlightRange reads only the type string, the same key used by the two range
          // cases before it.
          this.deleteHighlightRange(type);
          out = handler.createReply();
        }
        catch (DataObjException ex) {
          out = handler.createExceptionReply();
          DataObjExceptionHelper.write(out,ex);
        }

      } // case
      break;

      //  public TraceInfoRec getTraceInfo()
      case 74:  {
        TraceInfoRec __result = null;
        __result = this.getTraceInfo();
        out = handler.createReply();
        // The trace info is one struct written by TraceInfoRecHelper. This case has no arguments
        // and no declared exceptions.
        TraceInfoRecHelper.write(out,__result);

      } // case
      break;

      //  public int getTraceMode()
      case 75:  {
        int __result = 0;
        __result = this.getTraceMode();
        out = handler.createReply();
        // The trace mode is returned as an IDL long; this case gives no meaning to its values.
        out.write_long(__result);

      } // case
      break;

      //  public boolean getContinuousTraceCfg()
      case 76:  {
        boolean __result = false;
        __result = this.getContinuousTraceCfg();
        out = handler.createReply();
        // The continuous-trace setting is returned as a single boolean.
        out.write_boolean(__result);

      } // case
      break;

      //  public FunctionDisassemblyInfoRec getFunctionDisassemblyInfo(int funcId)
      case 77:  {
        int funcId = _input.read_long();
        FunctionDisassemblyInfoRec __result = null;
        // funcId is one IDL long, and the disassembly info comes back as one struct from its
        // helper.
        __result = this.getFunctionDisassemblyInfo(funcId);
        out = handler.createReply();
        FunctionDisassemblyInfoRecHelper.write(out,__result);

      } // case
      break;

      //  public SourceLocation getLocationForAddress(byte[] addr)
      case 78:  {
        // addr uses the byte-array address format read by AddressHelper. The SourceLocation result
        // is written by its helper.
        byte[] addr = AddressHelper.read(_input);
        SourceLocation __result = null;
        __result = this.getLocationForAddress(addr);
        out = handler.createReply();
        SourceLocationHelper.write(out,__result);

      } // case
      break;

      //  public String mapSourceLocation(String sourceFileName)
      case 79:  {
        String sourceFileName = _input.read_string();
        java.lang.String __result = null;
        // A string goes in and a string comes back, both through the plain CORBA string calls.
        __result = this.mapSourceLocation(sourceFileName);
        out = handler.createReply();
        out.write_string(__result);

      } // case
      break;

      //  public void subscribe(CallbackObjDef callback, short[] types) throws BadObserveTypeException
      case 80:  {
        try {
          // The callback reference is read before the list of types. types is an array of shorts
          // read by StatusBitListHelper, and subscribe may reject it with the declared
          // BadObserveTypeException.
          CallbackObjDef callback = CallbackObjDefHelper.read(_input);
          short[] types = StatusBitListHelper.read(_input);
          this.subscribe(callback,types);
          out = handler.createReply();
        }
        catch (BadObserveTypeException ex) {
          out = handler.createExceptionReply();
          BadObserveTypeExceptionHelper.write(out,ex);
        }

      } // case
      break;

      // Reached only if the table holds a number with no case. With the current table every number
      // from 0 to 80 has a case, so this branch matters only if the two fall out of step.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
    } // switch

    // For each handled operation, out now holds the normal or exception reply that the ORB sends
    // back.
    return out;
  }

  /**
   * The ORB calls this to learn the servant's interfaces. poa and objectId are ignored, so every
   * object this servant incarnates reports the same three IDs. A clone is returned so that a
   * caller who changes the array cannot alter the static list.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId) { return (String[])ids.clone(); }

  public EventTrace_DataObjDef _this() {
    // Without an ORB argument, _this_object relies on the servant already being tied to an ORB, as
    // it is while a request is being served. narrow then turns the plain reference into the typed
    // interface.
    return EventTrace_DataObjDefHelper.narrow(super._this_object());
  }

  public EventTrace_DataObjDef _this(ORB orb) {
    // This form names the ORB explicitly, so it can be used when the servant is not yet tied to an
    // ORB. The result is narrowed to the typed interface in the same way.
    return EventTrace_DataObjDefHelper.narrow(super._this_object(orb));
  }

} // class EventTrace_DataObjDefPOA
