/*
 * Serves remote calls on a performance data object by turning each named operation that arrives
 * over CORBA into a call on the abstract operations a subclass supplies. _invoke looks the
 * operation name up in the static methods table to get a case number. It then reads the arguments
 * from the request stream in the order the client wrote them and calls the matching operation on
 * this object. Finally it writes either the result or a declared user exception into the reply
 * stream it returns. The methods table and the ids array are static, shared by every instance and
 * only read after class initialization, while _this and _all_interfaces give the ORB this
 * servant's object reference and interface identities.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper;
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
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRecListHelper;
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

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the operation bodies; this class only unmarshals, dispatches and marshals.
 * Adding an operation therefore needs three things together: an entry in methods, a case in
 * _invoke and a method in Perf_DataObjDefOperations.
 */
public abstract class Perf_DataObjDefPOA extends Servant implements Perf_DataObjDefOperations, InvokeHandler
{

  /**
   * Maps each operation name as it arrives on the wire to the case number the switch in _invoke
   * uses. The number is only a dispatch key, so renumbering an entry without moving its case sends
   * that name to the wrong operation. Lookup is exact and case-sensitive: "getName" finds 18,
   * while "getname" finds nothing.
   */
  private static Hashtable<String, Integer> methods = new Hashtable<String, Integer>();
  /**
   * Filled once when the class loads, before any request can reach _invoke. The numbers run from 0
   * through 75 with no gaps, one per case below. A duplicate name would overwrite the earlier
   * entry and leave that case unreachable.
   */
  static
  {
    methods.put("setRtosMap", new Integer(0));
    methods.put("getRtosMap", new Integer(1));
    methods.put("setMemoryMap", new Integer(2));
    methods.put("getMemoryMap", new Integer(3));
    methods.put("getData", new Integer(4));
    methods.put("showUnknownFunction", new Integer(5));
    methods.put("isShowingUnknownFunction", new Integer(6));
    methods.put("isInclusive", new Integer(7));
    methods.put("addHighlightedPcs", new Integer(8));
    methods.put("resetHighlightedPcs", new Integer(9));
    methods.put("getFunctionRecs", new Integer(10));
    methods.put("getAllFunctionRecs", new Integer(11));
    methods.put("getHighlightedFunctions", new Integer(12));
    methods.put("computeCurrentFunctionCode", new Integer(13));
    methods.put("getTotalRecCount", new Integer(14));
    methods.put("setDataInterval", new Integer(15));
    methods.put("delete", new Integer(16));
    methods.put("setName", new Integer(17));
    methods.put("getName", new Integer(18));
    methods.put("getLogFileName", new Integer(19));
    methods.put("getLogFileSeparator", new Integer(20));
    methods.put("getGUID", new Integer(21));
    methods.put("getType", new Integer(22));
    methods.put("setComments", new Integer(23));
    methods.put("getComments", new Integer(24));
    methods.put("info", new Integer(25));
    methods.put("getParent", new Integer(26));
    methods.put("getProgressMonitor", new Integer(27));
    methods.put("setTargetImages", new Integer(28));
    methods.put("getTargetImages", new Integer(29));
    methods.put("releaseTargetImages", new Integer(30));
    methods.put("isDoneProcessing", new Integer(31));
    methods.put("getPageCount", new Integer(32));
    methods.put("setPageSize", new Integer(33));
    methods.put("getPageSize", new Integer(34));
    methods.put("filterData", new Integer(35));
    methods.put("filterInProgress", new Integer(36));
    methods.put("cancelFilter", new Integer(37));
    methods.put("deleteFilterInfo", new Integer(38));
    methods.put("getFilterInfo", new Integer(39));
    methods.put("findData", new Integer(40));
    methods.put("findInProgress", new Integer(41));
    methods.put("cancelFind", new Integer(42));
    methods.put("getFindCount", new Integer(43));
    methods.put("getFindData", new Integer(44));
    methods.put("deleteFind", new Integer(45));
    methods.put("getFindInfo", new Integer(46));
    methods.put("setIDB", new Integer(47));
    methods.put("getIDB", new Integer(48));
    methods.put("getIDBFileName", new Integer(49));
    methods.put("setSourceFilePaths", new Integer(50));
    methods.put("getSourceFilePaths", new Integer(51));
    methods.put("getClockRate", new Integer(52));
    methods.put("exportIDB", new Integer(53));
    methods.put("getIDBInfo", new Integer(54));
    methods.put("getOfflinePercentage", new Integer(55));
    methods.put("setBookmark", new Integer(56));
    methods.put("getBookmarks", new Integer(57));
    methods.put("getBookmarkName", new Integer(58));
    methods.put("getBookmarkIdx", new Integer(59));
    methods.put("deleteBookmarkByName", new Integer(60));
    methods.put("deleteBookmarkByIdx", new Integer(61));
    methods.put("setHighlight", new Integer(62));
    methods.put("getHighlights", new Integer(63));
    methods.put("deleteHighlight", new Integer(64));
    methods.put("setHighlightRange", new Integer(65));
    methods.put("getHighlightRange", new Integer(66));
    methods.put("deleteHighlightRange", new Integer(67));
    methods.put("getTraceInfo", new Integer(68));
    methods.put("getTraceMode", new Integer(69));
    methods.put("getContinuousTraceCfg", new Integer(70));
    methods.put("getFunctionDisassemblyInfo", new Integer(71));
    methods.put("getLocationForAddress", new Integer(72));
    methods.put("mapSourceLocation", new Integer(73));
    methods.put("subscribe", new Integer(74));
    methods.put("getFieldInfo", new Integer(75));
  }
  /**
   * Repository IDs handed out by _all_interfaces. This servant's own interface comes first,
   * followed by the two further interfaces it also answers for.
   */
  private static String[] ids =
    { "IDL:DataObjM/Perf_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

  /**
   * Called by the ORB for every incoming request on this servant. $method is the operation name,
   * in holds the marshalled arguments, and $rh creates the reply stream that is handed back to the
   * ORB. Only the user exceptions declared for each operation are caught and turned into exception
   * replies; anything else an operation throws escapes _invoke and is left to the ORB.
   */
  @Override
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case assigns out through createReply or createExceptionReply before it breaks, and the
    // default case throws, so this null is never returned.
    org.omg.CORBA.portable.OutputStream out = null;
    // A name the table does not hold yields null here rather than an exception.
    Integer __method = (Integer)methods.get($method);
    // The request is rejected with the BAD_OPERATION system exception before any argument is read
    // from in.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case keeps the same order: read the arguments, call the operation, then create the
    // reply and write the result. The reply is created only after the call returns, so a user
    // exception thrown by the call leads to a single exception reply rather than a normal reply
    // already begun.
    switch (__method.intValue())
    {
    case 0: // setRtosMap
    {
      try
      {
        // Arguments are taken off the request stream strictly in sequence, so the reads in each
        // case must match the order and types the client marshalled. Here the one string sent for
        // setRtosMap is consumed.
        String mapFilename = (String)in.read_string();
        this.setRtosMap(mapFilename);
        // An operation with no result still needs an empty normal reply so that the client's call
        // can return.
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        // The exception reply takes the place of the normal one. The helper writes the exception
        // into it so the client side can raise it again as a DataObjException.
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 1: // getRtosMap
    {
      try
      {
        String $result = null;
        $result = this.getRtosMap();
        out = $rh.createReply();
        // The string result is the whole reply body and is written only after createReply has
        // opened the reply.
        out.write_string($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 2: // setMemoryMap
    {
      try
      {
        // Same shape as setRtosMap: one file name string in, an empty reply out, and
        // DataObjException as the only declared failure.
        String mapFilename = (String)in.read_string();
        this.setMemoryMap(mapFilename);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 3: // getMemoryMap
    {
      try
      {
        String $result = null;
        $result = this.getMemoryMap();
        out = $rh.createReply();
        out.write_string($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 4: // getData
    {
      try
      {
        // read_long reads a 32-bit IDL long, which maps to a Java int. The three arguments must
        // arrive in this order, so a request carrying 3, then the filter text, then the sort text
        // reaches getData as (3, filter, sort).
        int page = (int)in.read_long();
        String subsetFilter = (String)in.read_string();
        String sortCriteria = (String)in.read_string();
        PerfRec[] $result = null;
        $result = this.getData(page, subsetFilter, sortCriteria);
        out = $rh.createReply();
        // The PerfRec array goes back through PerfRecListHelper as one sequence in the reply.
        PerfRecListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      catch (ExpSyntaxException ex)
      {
        // getData declares two user exceptions, and each is written with its own helper. The
        // client therefore receives ExpSyntaxException as that type rather than as a
        // DataObjException.
        out = $rh.createExceptionReply();
        ExpSyntaxExceptionHelper.write(out, ex);
      }
      break;
    }

    case 5: // showUnknownFunction
    {
      try
      {
        // The single boolean flag is the only argument, and the reply carries no body.
        boolean showUnknown = (boolean)in.read_boolean();
        this.showUnknownFunction(showUnknown);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 6: // isShowingUnknownFunction
    {
      // Operations that declare no user exception get no try block. The result is written
      // directly, and any exception thrown escapes to the ORB.
      boolean $result = false;
      $result = this.isShowingUnknownFunction();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 7: // isInclusive
    {
      boolean $result = false;
      $result = this.isInclusive();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 8: // addHighlightedPcs
    {
      // The addresses arrive as one list in which each address is its own byte array, hence the
      // array of byte arrays.
      byte[][] addresses = AddressListHelper.read(in);
      this.addHighlightedPcs(addresses);
      out = $rh.createReply();
      break;
    }

    case 9: // resetHighlightedPcs
    {
      // There are no arguments to read, so the request body is left untouched and only an empty
      // reply is created.
      this.resetHighlightedPcs();
      out = $rh.createReply();
      break;
    }

    case 10: // getFunctionRecs
    {
      try
      {
        // getFunctionRecs, getAllFunctionRecs and getHighlightedFunctions share one shape: no
        // argument, an array of FunctionRec out, and DataObjException on failure.
        FunctionRec[] $result = null;
        $result = this.getFunctionRecs();
        out = $rh.createReply();
        FunctionRecListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 11: // getAllFunctionRecs
    {
      try
      {
        FunctionRec[] $result = null;
        $result = this.getAllFunctionRecs();
        out = $rh.createReply();
        FunctionRecListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 12: // getHighlightedFunctions
    {
      try
      {
        FunctionRec[] $result = null;
        $result = this.getHighlightedFunctions();
        out = $rh.createReply();
        FunctionRecListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 13: // computeCurrentFunctionCode
    {
      try
      {
        // Four arguments are read in fixed order: an int id, an address as bytes, a name string
        // and an int type. The address is read by the same AddressHelper used later for
        // getLocationForAddress.
        int funcId = (int)in.read_long();
        byte[] FuncStartAddr = AddressHelper.read(in);
        String funcName = (String)in.read_string();
        int type = (int)in.read_long();
        this.computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 14: // getTotalRecCount
    {
      try
      {
        int filterID = (int)in.read_long();
        int $result = 0;
        $result = this.getTotalRecCount(filterID);
        out = $rh.createReply();
        // The int result goes back as an IDL long through write_long, the mirror of read_long on
        // the way in.
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 15: // setDataInterval
    {
      // start is read before end, so a request carrying 10 then 20 calls setDataInterval(10, 20).
      // Swapping these two reads would reverse the bounds without any error.
      int start = (int)in.read_long();
      int end = (int)in.read_long();
      this.setDataInterval(start, end);
      out = $rh.createReply();
      break;
    }

    case 16: // delete
    {
      // delete takes no arguments, declares no user exception and gets an empty reply.
      this.delete();
      out = $rh.createReply();
      break;
    }

    case 17: // setName
    {
      // setName and setComments each take one string and reply empty, while the getters between
      // them each write back one string. None of these declares a user exception.
      String name = (String)in.read_string();
      this.setName(name);
      out = $rh.createReply();
      break;
    }

    case 18: // getName
    {
      String $result = null;
      $result = this.getName();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 19: // getLogFileName
    {
      String $result = null;
      $result = this.getLogFileName();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 20: // getLogFileSeparator
    {
      String $result = null;
      $result = this.getLogFileSeparator();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 21: // getGUID
    {
      String $result = null;
      $result = this.getGUID();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 22: // getType
    {
      String $result = null;
      $result = this.getType();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 23: // setComments
    {
      String comments = (String)in.read_string();
      this.setComments(comments);
      out = $rh.createReply();
      break;
    }

    case 24: // getComments
    {
      String $result = null;
      $result = this.getComments();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 25: // info
    {
      // info returns rows of strings, which StringPropListHelper writes into the reply as a nested
      // sequence.
      String[][] $result = null;
      $result = this.info();
      out = $rh.createReply();
      StringPropListHelper.write(out, $result);
      break;
    }

    case 26: // getParent
    {
      try
      {
        DataSourceDef $result = null;
        $result = this.getParent();
        out = $rh.createReply();
        // An object reference result is written with its helper, which marshals the reference
        // itself for the client to call through.
        DataSourceDefHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 27: // getProgressMonitor
    {
      ProgressMonitorDef $result = null;
      $result = this.getProgressMonitor();
      out = $rh.createReply();
      ProgressMonitorDefHelper.write(out, $result);
      break;
    }

    case 28: // setTargetImages
    {
      try
      {
        // setTargetImages reads a list of file names. Unlike its neighbours, it declares
        // DataException rather than DataObjException, so the matching DataExceptionHelper is used
        // in its catch.
        String[] filenames = StringListHelper.read(in);
        this.setTargetImages(filenames);
        out = $rh.createReply();
      }
      catch (DataException ex)
      {
        out = $rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      }
      break;
    }

    case 29: // getTargetImages
    {
      // The string list result is written with the same StringListHelper that setTargetImages
      // reads with.
      String[] $result = null;
      $result = this.getTargetImages();
      out = $rh.createReply();
      StringListHelper.write(out, $result);
      break;
    }

    case 30: // releaseTargetImages
    {
      this.releaseTargetImages();
      out = $rh.createReply();
      break;
    }

    case 31: // isDoneProcessing
    {
      boolean $result = false;
      $result = this.isDoneProcessing();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 32: // getPageCount
    {
      try
      {
        // getPageCount takes a filter id exactly like getTotalRecCount, and both return an int
        // written as an IDL long.
        int filterID = (int)in.read_long();
        int $result = 0;
        $result = this.getPageCount(filterID);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 33: // setPageSize
    {
      // pageSize is passed on as read. Any range rule, such as refusing zero or a negative size,
      // belongs to the operation itself.
      int pageSize = (int)in.read_long();
      this.setPageSize(pageSize);
      out = $rh.createReply();
      break;
    }

    case 34: // getPageSize
    {
      int $result = 0;
      $result = this.getPageSize();
      out = $rh.createReply();
      out.write_long($result);
      break;
    }

    case 35: // filterData
    {
      try
      {
        String subsetFilter = (String)in.read_string();
        // useCached is a boolean read after the filter text. The int that filterData returns is
        // passed back to the client unchanged.
        boolean useCached = in.read_boolean();
        int $result = 0;
        $result = this.filterData(subsetFilter, useCached);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 36: // filterInProgress
    {
      // filterInProgress, cancelFilter and their find counterparts further down take no argument
      // and declare no user exception.
      boolean $result = false;
      $result = this.filterInProgress();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 37: // cancelFilter
    {
      this.cancelFilter();
      out = $rh.createReply();
      break;
    }

    case 38: // deleteFilterInfo
    {
      // deleteFilterInfo takes an id and returns an int. Because it declares no user exception, no
      // failure here reaches the client as a DataObjException.
      int filterId = (int)in.read_long();
      int $result = 0;
      $result = this.deleteFilterInfo(filterId);
      out = $rh.createReply();
      out.write_long($result);
      break;
    }

    case 39: // getFilterInfo
    {
      FilterInfo[] $result = null;
      $result = this.getFilterInfo();
      out = $rh.createReply();
      FilterInfoListHelper.write(out, $result);
      break;
    }

    case 40: // findData
    {
      try
      {
        // The find text, a filter id and useCached are read in that order, so a client sending
        // ("x", 2, true) reaches findData("x", 2, true).
        String findFilter = (String)in.read_string();
        int filterID = (int)in.read_long();
        boolean useCached = in.read_boolean();
        int $result = 0;
        $result = this.findData(findFilter, filterID, useCached);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 41: // findInProgress
    {
      boolean $result = false;
      $result = this.findInProgress();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 42: // cancelFind
    {
      this.cancelFind();
      out = $rh.createReply();
      break;
    }

    case 43: // getFindCount
    {
      try
      {
        int findID = (int)in.read_long();
        int $result = 0;
        $result = this.getFindCount(findID);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 44: // getFindData
    {
      try
      {
        // findID, start and end are read in that order, and the int array result is written with
        // MatchListHelper.
        int findID = (int)in.read_long();
        int start = (int)in.read_long();
        int end = (int)in.read_long();
        int[] $result = null;
        $result = this.getFindData(findID, start, end);
        out = $rh.createReply();
        MatchListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 45: // deleteFind
    {
      // deleteFind mirrors deleteFilterInfo: an id in, an int out, and no user exception.
      int findID = (int)in.read_long();
      int $result = 0;
      $result = this.deleteFind(findID);
      out = $rh.createReply();
      out.write_long($result);
      break;
    }

    case 46: // getFindInfo
    {
      FindInfo[] $result = null;
      $result = this.getFindInfo();
      out = $rh.createReply();
      FindInfoListHelper.write(out, $result);
      break;
    }

    case 47: // setIDB
    {
      try
      {
        // setIDB takes its file name as a string, whereas exportIDB below takes its path as a byte
        // array read by UStringHelper.
        String idbFilename = (String)in.read_string();
        this.setIDB(idbFilename);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 48: // getIDB
    {
      try
      {
        AIdb $result = null;
        $result = this.getIDB();
        out = $rh.createReply();
        AIdbHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 49: // getIDBFileName
    {
      String $result = null;
      $result = this.getIDBFileName();
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 50: // setSourceFilePaths
    {
      String[] paths = StringListHelper.read(in);
      this.setSourceFilePaths(paths);
      out = $rh.createReply();
      break;
    }

    case 51: // getSourceFilePaths
    {
      try
      {
        String[] $result = null;
        $result = this.getSourceFilePaths();
        out = $rh.createReply();
        StringListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 52: // getClockRate
    {
      try
      {
        double $result = 0;
        $result = this.getClockRate();
        out = $rh.createReply();
        // A double result is written with write_double as an IDL double. getOfflinePercentage
        // further down does the same.
        out.write_double($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }

      break;
    }

    case 53: // exportIDB
    {
      try
      {
        // The path arrives as a byte array from UStringHelper rather than as a Java string, so any
        // character decoding is left to exportIDB.
        byte[] idbPath = UStringHelper.read(in);
        this.exportIDB(idbPath);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      catch (IOErrorException ex)
      {
        // exportIDB declares two user exceptions. Each is written with its own helper so the
        // client receives the exact type that was thrown.
        out = $rh.createExceptionReply();
        IOErrorExceptionHelper.write(out, ex);
      }
      break;
    }

    case 54: // getIDBInfo
    {
      DescriptionRec[] $result = null;
      $result = this.getIDBInfo();
      out = $rh.createReply();
      DescriptionListHelper.write(out, $result);
      break;
    }

    case 55: // getOfflinePercentage
    {
      try
      {
        double $result = 0;
        $result = this.getOfflinePercentage();
        out = $rh.createReply();
        out.write_double($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 56: // setBookmark
    {
      try
      {
        // The int event index and then the bookmark name are read in this order and passed
        // straight to setBookmark.
        int evtIdx = in.read_long();
        String name = in.read_string();
        setBookmark(evtIdx, name);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 57: // getBookmarks
    {
      try
      {
        // getBookmarks takes a filter id and writes back an array of Bookmark structures as one
        // sequence.
        int filterID = in.read_long();
        Bookmark[] $result = null;
        $result = getBookmarks(filterID);
        out = $rh.createReply();
        BookmarkListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 58: // getBookmarkName
    {
      try
      {
        int evtIdx = in.read_long();
        String $result = null;
        $result = getBookmarkName(evtIdx);
        out = $rh.createReply();
        out.write_string($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 59: // getBookmarkIdx
    {
      try
      {
        // getBookmarkIdx takes a name and returns an int, the opposite direction from
        // getBookmarkName above, which takes an int and returns a string.
        String name = in.read_string();
        int $result = 0;
        $result = getBookmarkIdx(name);
        out = $rh.createReply();
        out.write_long($result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 60: // deleteBookmarkByName
    {
      try
      {
        // Bookmark deletion comes in two forms, by name here and by event index in the next case.
        // Each has its own operation name and case number.
        String name = in.read_string();
        deleteBookmarkByName(name);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 61: // deleteBookmarkByIdx
    {
      try
      {
        int evtIdx = in.read_long();
        deleteBookmarkByIdx(evtIdx);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 62: // setHighlight
    {
      try
      {
        // setHighlight, getHighlights and deleteHighlight work on int event indexes. getHighlights
        // writes its whole int array back with HighlightListHelper.
        int evtIdx = in.read_long();
        setHighlight(evtIdx);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 63: // getHighlights
    {
      try
      {
        int[] $result = null;
        $result = getHighlights();
        out = $rh.createReply();
        HighlightListHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 64: // deleteHighlight
    {
      try
      {
        int evtIdx = in.read_long();
        deleteHighlight(evtIdx);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 65: // setHighlightRange
    {
      try
      {
        // The type string comes first, followed by two 64-bit values read with read_longlong, so
        // the start and end addresses each fill a Java long. A client sending ("x", 4096, 8191)
        // reaches setHighlightRange("x", 4096, 8191).
        String type = in.read_string();
        long startAddr = in.read_longlong();
        long endAddr = in.read_longlong();
        setHighlightRange(type, startAddr, endAddr);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 66: // getHighlightRange
    {
      try
      {
        // getHighlightRange and deleteHighlightRange each take a single type string, of the same
        // kind that setHighlightRange receives as its first argument.
        String type = in.read_string();
        HighlightRange $result = null;
        $result = getHighlightRange(type);
        out = $rh.createReply();
        HighlightRangeHelper.write(out, $result);
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 67: // deleteHighlightRange
    {
      try
      {
        String type = in.read_string();
        deleteHighlightRange(type);
        out = $rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = $rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    }

    case 68: // getTraceInfo
    {
      // getTraceInfo, getTraceMode and getContinuousTraceCfg take no argument and declare no user
      // exception. Each writes one value with the writer that matches its type.
      TraceInfoRec $result = null;
      $result = getTraceInfo();
      out = $rh.createReply();
      TraceInfoRecHelper.write(out, $result);
      break;
    }

    case 69: // getTraceMode
    {
      int $result = 0;
      $result = getTraceMode();
      out = $rh.createReply();
      out.write_long($result);
      break;
    }

    case 70: // getContinuousTraceCfg
    {
      boolean $result = false;
      $result = getContinuousTraceCfg();
      out = $rh.createReply();
      out.write_boolean($result);
      break;
    }

    case 71: // getFunctionDisassemblyInfo
    {
      // funcId is read as an int, and the structure result is written with its helper. No user
      // exception is declared, so a failure escapes _invoke.
      int funcId = in.read_long();
      FunctionDisassemblyInfoRec $result = null;
      $result = getFunctionDisassemblyInfo(funcId);
      out = $rh.createReply();
      FunctionDisassemblyInfoRecHelper.write(out, $result);
      break;
    }

    case 72: // getLocationForAddress
    {
      // The address is read as a byte array by the same AddressHelper used in
      // computeCurrentFunctionCode.
      byte[] addr = AddressHelper.read(in);
      SourceLocation $result = null;
      $result = getLocationForAddress(addr);
      out = $rh.createReply();
      SourceLocationHelper.write(out, $result);
      break;
    }

    case 73: // mapSourceLocation
    {
      // mapSourceLocation takes one file name string, returns one string, and declares no user
      // exception.
      String sourceFileName = in.read_string();
      String $result = null;
      $result = mapSourceLocation(sourceFileName);
      out = $rh.createReply();
      out.write_string($result);
      break;
    }

    case 74: // subscribe
    {
      try
      {
        // The callback arrives as an object reference, followed by a list of short status bits.
        // The reads must stay in this order: reference first, then list.
        CallbackObjDef callback = CallbackObjDefHelper.read(in);
        short[] observerTypes = StatusBitListHelper.read(in);
        subscribe(callback, observerTypes);
        out = $rh.createReply();
      }
      catch (BadObserveTypeException ex)
      {
        // BadObserveTypeException is the only user exception subscribe declares. It is written to
        // an exception reply in place of the normal one.
        out = $rh.createExceptionReply();
        BadObserveTypeExceptionHelper.write(out, ex);
      }
      break;
    }

    case 75: // getFieldInfo
    {
      // The FieldInfo types are written out in full because they are not among the imports. This
      // case reads no arguments.
      com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo $result[] = getFieldInfo();
      out = $rh.createReply();
      com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write(out, $result);
      break;
    }

    // Unknown names are rejected before the switch, so this branch runs only if the methods table
    // holds a number that has no case here.
    default:
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The returned stream holds either the normal reply with its result or the exception reply,
    // and the ORB sends it to the client.
    return out;
  } // _invoke

  /**
   * Returns a clone so that a caller who changes the array cannot alter the shared static ids seen
   * by every instance. The POA and object id arguments are not used.
   */
  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return (String[]) ids.clone();
  }

  /**
   * Gives a typed Perf_DataObjDef reference by narrowing the ORB object reference for this
   * servant. The form without an ORB needs the servant to be already tied to one or to be running
   * inside a request.
   */
  public Perf_DataObjDef _this()
  {
    return Perf_DataObjDefHelper.narrow(super._this_object());
  }

  /**
   * Same as the form above, but the ORB is passed in explicitly, so the reference can be obtained
   * before the servant is otherwise bound to an ORB.
   */
  public Perf_DataObjDef _this(org.omg.CORBA.ORB orb)
  {
    return Perf_DataObjDefHelper.narrow(super._this_object(orb));
  }

}
