/*
 * Dispatches remote requests for a memory-call data object onto abstract operations that a
 * concrete subclass implements. The ORB hands each request to _invoke with an operation name, an
 * argument stream and a response handler. The name is looked up in a static table to get a case
 * number. That case reads the arguments in a fixed order, calls the matching operation, and writes
 * either its result or a declared exception into a reply stream. The name table and the switch
 * must stay in step, while _this and _all_interfaces supply the typed reference and the interface
 * IDs the ORB needs for type checks.
 */
package com.elnerix.analysis.stubs.DataObjM;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Left abstract because every operation it dispatches to is declared by
 * MemCall_DataObjDefOperations and has to be implemented by a subclass. Servant supplies the POA
 * side of the object, and InvokeHandler is the interface through which the ORB calls _invoke.
 */
public abstract class MemCall_DataObjDefPOA extends Servant implements MemCall_DataObjDefOperations, InvokeHandler
{

/**
 * Narrows the generic reference from Servant._this_object() to the MemCall_DataObjDef type, so
 * code holding the servant can obtain a reference shaped like the one remote clients use; the base
 * call needs the servant to be active in a POA or to be inside a request on it.
 */
public MemCall_DataObjDef _this() 
  {
    return MemCall_DataObjDefHelper.narrow(super._this_object());
  }
  /**
   * Same as the no-argument form, but passes an ORB so the base class can obtain the reference
   * through that ORB, implicitly activating the servant in its root POA when it is not yet active.
   */
  public MemCall_DataObjDef _this(org.omg.CORBA.ORB orb) 
  {
    return MemCall_DataObjDefHelper.narrow(super._this_object(orb));
  }
  /**
   * Maps each operation name, as it arrives on the wire, to the case number used by the switch in
   * _invoke. It is filled once in the static block and only read afterwards, so a name missing
   * here is rejected before any argument is read.
   */
  private static Hashtable _methods = new Hashtable();

  /**
   * Numbers run from 0 to 72 with no gaps, one per case label below. A name added here needs a
   * case with the same number, and a case whose number has no name here can never be reached.
   */
  static
  {
    _methods.put("setRtosMap",new java.lang.Integer(0));
    _methods.put("getRtosMap",new java.lang.Integer(1));
    _methods.put("setMemoryMap",new java.lang.Integer(2));
    _methods.put("getMemoryMap",new java.lang.Integer(3));
    _methods.put("getData",new java.lang.Integer(4));
    _methods.put("getFieldInfo",new java.lang.Integer(5));
    _methods.put("addHighlightedPcs",new java.lang.Integer(6));
    _methods.put("resetHighlightedPcs",new java.lang.Integer(7));
    _methods.put("getFunctionRecs",new java.lang.Integer(8));
    _methods.put("getAllFunctionRecs",new java.lang.Integer(9));
    _methods.put("getHighlightedFunctions",new java.lang.Integer(10));
    _methods.put("computeCurrentFunctionCode",new java.lang.Integer(11));
    _methods.put("getTotalRecCount",new java.lang.Integer(12));
    _methods.put("setDataInterval",new java.lang.Integer(13));
    _methods.put("delete",new java.lang.Integer(14));
    _methods.put("setName",new java.lang.Integer(15));
    _methods.put("getName",new java.lang.Integer(16));
    _methods.put("getLogFileName",new java.lang.Integer(17));
    _methods.put("getLogFileSeparator",new java.lang.Integer(18));
    _methods.put("getGUID",new java.lang.Integer(19));
    _methods.put("getType",new java.lang.Integer(20));
    _methods.put("setComments",new java.lang.Integer(21));
    _methods.put("getComments",new java.lang.Integer(22));
    _methods.put("info",new java.lang.Integer(23));
    _methods.put("getParent",new java.lang.Integer(24));
    _methods.put("getProgressMonitor",new java.lang.Integer(25));
    _methods.put("setTargetImages",new java.lang.Integer(26));
    _methods.put("getTargetImages",new java.lang.Integer(27));
    _methods.put("releaseTargetImages",new java.lang.Integer(28));
    _methods.put("isDoneProcessing",new java.lang.Integer(29));
    _methods.put("getPageCount",new java.lang.Integer(30));
    _methods.put("setPageSize",new java.lang.Integer(31));
    _methods.put("getPageSize",new java.lang.Integer(32));
    _methods.put("filterData",new java.lang.Integer(33));
    _methods.put("filterInProgress",new java.lang.Integer(34));
    _methods.put("cancelFilter",new java.lang.Integer(35));
    _methods.put("deleteFilterInfo",new java.lang.Integer(36));
    _methods.put("getFilterInfo",new java.lang.Integer(37));
    _methods.put("findData",new java.lang.Integer(38));
    _methods.put("findInProgress",new java.lang.Integer(39));
    _methods.put("cancelFind",new java.lang.Integer(40));
    _methods.put("getFindCount",new java.lang.Integer(41));
    _methods.put("getFindData",new java.lang.Integer(42));
    _methods.put("deleteFind",new java.lang.Integer(43));
    _methods.put("getFindInfo",new java.lang.Integer(44));
    _methods.put("setIDB",new java.lang.Integer(45));
    _methods.put("getIDB",new java.lang.Integer(46));
    _methods.put("getIDBFileName",new java.lang.Integer(47));
    _methods.put("setSourceFilePaths",new java.lang.Integer(48));
    _methods.put("getSourceFilePaths",new java.lang.Integer(49));
    _methods.put("getClockRate",new java.lang.Integer(50));
    _methods.put("exportIDB",new java.lang.Integer(51));
    _methods.put("getIDBInfo",new java.lang.Integer(52));
    _methods.put("getOfflinePercentage",new java.lang.Integer(53));
    _methods.put("setBookmark",new java.lang.Integer(54));
    _methods.put("getBookmarks",new java.lang.Integer(55));
    _methods.put("getBookmarkName",new java.lang.Integer(56));
    _methods.put("getBookmarkIdx",new java.lang.Integer(57));
    _methods.put("deleteBookmarkByName",new java.lang.Integer(58));
    _methods.put("deleteBookmarkByIdx",new java.lang.Integer(59));
    _methods.put("setHighlight",new java.lang.Integer(60));
    _methods.put("getHighlights",new java.lang.Integer(61));
    _methods.put("deleteHighlight",new java.lang.Integer(62));
    _methods.put("setHighlightRange",new java.lang.Integer(63));
    _methods.put("getHighlightRange",new java.lang.Integer(64));
    _methods.put("deleteHighlightRange",new java.lang.Integer(65));
    _methods.put("getTraceInfo",new java.lang.Integer(66));
    _methods.put("getTraceMode",new java.lang.Integer(67));
    _methods.put("getContinuousTraceCfg",new java.lang.Integer(68));
    _methods.put("getFunctionDisassemblyInfo",new java.lang.Integer(69));
    _methods.put("getLocationForAddress",new java.lang.Integer(70));
    _methods.put("mapSourceLocation",new java.lang.Integer(71));
    _methods.put("subscribe",new java.lang.Integer(72));
  }

  /**
   * Called by the ORB once per request: $method is the operation name, in is positioned at the
   * first marshalled argument, and $rh creates the reply stream. For example, a request for
   * getTotalRecCount looks up 12, reads one 32-bit filter ID, calls getTotalRecCount, and writes
   * its int result into a normal reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Stays null until a case creates a reply; every case that completes assigns it through either
    // createReply or createExceptionReply.
    org.omg.CORBA.portable.OutputStream out = null;
    // The lookup uses the exact, case-sensitive operation name sent by the client.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name fails with a system exception whose completion status says the operation may
    // or may not have run, and nothing is read from the stream.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case keeps the same order: read every argument, call the operation, then create the
    // reply and write the result. The stream carries no field names, so arguments must be read in
    // exactly the order and types the caller wrote them, or the bytes are misread.
    switch (__method.intValue ())
    {
    case 0: // DataObjM/MemCall_DataObjDef/setRtosMap
      try
        {
          String mapFilename= in.read_string();
          setRtosMap(mapFilename);
          // The reply is created only after the operation returns. If the call throws
          // DataObjException, no normal reply has been started and the catch block can create an
          // exception reply instead.
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          // Declared user exceptions are marshalled back to the caller rather than thrown out of
          // _invoke; the helper writes the exception's repository ID and fields so the client can
          // rebuild it.
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 1: // DataObjM/MemCall_DataObjDef/getRtosMap
      try
        {
          String $result = null;
          $result = getRtosMap();
          out = $rh.createReply();
          // The result is written only after createReply, because the reply header has to come
          // before the body.
          out.write_string($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 2: // DataObjM/MemCall_DataObjDef/setMemoryMap
      try
        {
          String mapFilename= in.read_string();
          setMemoryMap(mapFilename);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 3: // DataObjM/MemCall_DataObjDef/getMemoryMap
      try
        {
          String $result = null;
          $result = getMemoryMap();
          out = $rh.createReply();
          out.write_string($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 4: // DataObjM/MemCall_DataObjDef/getData
      try
        {
          // read_long reads a 32-bit CORBA long into a Java int. page comes before filter on the
          // wire, matching getData's parameter order.
          int page= in.read_long();
          int filter= in.read_long();
          com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec[] $result = null;
          $result = getData(page,filter);
          out = $rh.createReply();
          // The sequence helper writes the array length and then each MemCallRec, so the client
          // receives the whole result array in one reply.
          com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRecListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    // Cases with no try block, like this one, declare no user exceptions. Anything their operation
    // throws, runtime exceptions included, leaves _invoke without a reply being created here.
    case 5: // DataObjM/MemCall_DataObjDef/getFieldInfo
      {
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] $result = null;
        $result = getFieldInfo();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write (out, $result);
      }
      break;

    case 6: // DataObjM/MemCall_DataObjDef/addHighlightedPcs
      {
        // The list helper reads a sequence length and then each address, each address being a byte
        // array, giving an array of byte arrays.
        byte[][] addresses = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read (in);
        addHighlightedPcs(addresses);
        out = $rh.createReply();
      }
      break;

    // Takes no arguments, so nothing is read from in before the call, and the reply has no body.
    case 7: // DataObjM/MemCall_DataObjDef/resetHighlightedPcs
      {
        resetHighlightedPcs();
        out = $rh.createReply();
      }
      break;

    // Cases 8, 9 and 10 take no arguments and all return FunctionRec arrays written with the same
    // list helper; they differ only in which operation produces the array.
    case 8: // DataObjM/MemCall_DataObjDef/getFunctionRecs
      try
        {
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = null;
          $result = getFunctionRecs();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 9: // DataObjM/MemCall_DataObjDef/getAllFunctionRecs
      try
        {
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = null;
          $result = getAllFunctionRecs();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 10: // DataObjM/MemCall_DataObjDef/getHighlightedFunctions
      try
        {
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = null;
          $result = getHighlightedFunctions();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 11: // DataObjM/MemCall_DataObjDef/computeCurrentFunctionCode
      try
        {
          // Four arguments are read in this order: function ID, start address as a byte array,
          // function name, type. The operation returns nothing, so only an empty reply is sent.
          int funcId= in.read_long();
          byte[] FuncStartAddr= com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
          String funcName= in.read_string();
          int type= in.read_long();
          computeCurrentFunctionCode(funcId,FuncStartAddr,funcName,type);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 12: // DataObjM/MemCall_DataObjDef/getTotalRecCount
      try
        {
          int filterID= in.read_long();
          int $result = 0;
          $result = getTotalRecCount(filterID);
          out = $rh.createReply();
          // The count goes back as a 32-bit CORBA long, so it is limited to the Java int range.
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 13: // DataObjM/MemCall_DataObjDef/setDataInterval
      {
        // start is read before end; this operation declares no exception, so _invoke performs no
        // range check on the pair.
        int start= in.read_long();
        int end= in.read_long();
        setDataInterval(start,end);
        out = $rh.createReply();
      }
      break;

    // Cases 14 to 23 carry no operation-name comments, so their operations are known only from the
    // table entries with the same numbers; 14 is delete.
    case 14:
      {
        // The call completes before createReply, so the caller still gets a normal reply after
        // delete returns; nothing in this method deactivates the servant.
        delete();
        out = $rh.createReply();
      }
      break;

    case 15:
      {
        String name= in.read_string();
        setName(name);
        out = $rh.createReply();
      }
      break;

    case 16:
      {
        String $result = null;
        $result = getName();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 17:
      {
        String $result = null;
        $result = getLogFileName();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 18:
      {
        String $result = null;
        $result = getLogFileSeparator();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 19:
      {
        String $result = null;
        $result = getGUID();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 20:
      {
        String $result = null;
        $result = getType();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 21:
      {
        String comments= in.read_string();
        setComments(comments);
        out = $rh.createReply();
      }
      break;

    case 22:
      {
        String $result = null;
        $result = getComments();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 23:
      {
        // info returns a two-dimensional string array, which StringPropListHelper writes as a
        // sequence of string sequences.
        String $result [][] = null;
        $result = info();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, $result);
      }
      break;

    // From case 24 on, the trailing comments name the DataObjDef interface, which this servant
    // also reports as its second repository ID.
    case 24: // DataObjM/DataObjDef/getParent
      try
        {
          com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
          $result = getParent();
          out = $rh.createReply();
          // The result is a remote reference, so the helper writes it as an object reference and
          // the client receives a proxy rather than a copy.
          com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 25: // DataObjM/DataObjDef/getProgressMonitor
      {
        com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
        $result = getProgressMonitor();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, $result);
      }
      break;

    case 26: // DataObjM/DataObjDef/setTargetImages
      try
        {
          String filenames[]= com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
          setTargetImages(filenames);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
      }
      break;

    case 27: // DataObjM/DataObjDef/getTargetImages
      {
        String $result [] = null;
        $result = getTargetImages();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
      }
      break;

    case 28: // DataObjM/DataObjDef/releaseTargetImages
      {
        releaseTargetImages();
        out = $rh.createReply();
      }
      break;

    case 29: // DataObjM/DataObjDef/isDoneProcessing
      {
        boolean $result = false;
        $result = isDoneProcessing();
        out = $rh.createReply();
        out.write_boolean($result);
      }
      break;

    // The argument and the result are both 32-bit ints; a DataObjException replaces the page count
    // with an exception reply.
    case 30: // DataObjM/DataObjDef/getPageCount
      try
        {
          int filterID= in.read_long();
          int $result = 0;
          $result = getPageCount(filterID);
          out = $rh.createReply();
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 31: // DataObjM/DataObjDef/setPageSize
      {
        // No exception is declared, so any page size value, including zero or a negative one, is
        // passed straight to setPageSize.
        int pageSize= in.read_long();
        setPageSize(pageSize);
        out = $rh.createReply();
      }
      break;

    case 32: // DataObjM/DataObjDef/getPageSize
      {
        int $result = 0;
        $result = getPageSize();
        out = $rh.createReply();
        out.write_long($result);
      }
      break;

    case 33: // DataObjM/DataObjDef/filterData
      try
        {
          // The filter text is read before the useCached flag, and the int result goes back as a
          // 32-bit long.
          String subsetFilter= in.read_string();
          boolean useCached= in.read_boolean();
          int $result = 0;
          $result = filterData(subsetFilter,useCached);
          out = $rh.createReply();
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 34: // DataObjM/DataObjDef/filterInProgress
      {
        boolean $result = false;
        $result = filterInProgress();
        out = $rh.createReply();
        out.write_boolean($result);
      }
      break;

    case 35: // DataObjM/DataObjDef/cancelFilter
      {
        cancelFilter();
        out = $rh.createReply();
      }
      break;

    case 36: // DataObjM/DataObjDef/deleteFilterInfo
      {
        int filterId= in.read_long();
        int $result = 0;
        // deleteFilterInfo declares no exception, so its int result is always sent in a normal
        // reply when the call returns.
        $result = deleteFilterInfo(filterId);
        out = $rh.createReply();
        out.write_long($result);
      }
      break;

    case 37: // DataObjM/DataObjDef/getFilterInfo
      {
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] $result = null;
        $result = getFilterInfo();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.write (out, $result);
      }
      break;

    case 38: // DataObjM/DataObjDef/findData
      try
        {
          // findData reads three arguments in this order: the find text, a filter ID, and the
          // cache flag.
          String findFilter= in.read_string();
          int filterID= in.read_long();
          boolean useCached= in.read_boolean();
          int $result = 0;
          $result = findData(findFilter,filterID,useCached);
          out = $rh.createReply();
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 39: // DataObjM/DataObjDef/findInProgress
      {
        boolean $result = false;
        $result = findInProgress();
        out = $rh.createReply();
        out.write_boolean($result);
      }
      break;

    case 40: // DataObjM/DataObjDef/cancelFind
      {
        cancelFind();
        out = $rh.createReply();
      }
      break;

    case 41: // DataObjM/DataObjDef/getFindCount
      try
        {
          int findID= in.read_long();
          int $result = 0;
          $result = getFindCount(findID);
          out = $rh.createReply();
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 42: // DataObjM/DataObjDef/getFindData
      try
        {
          // findID, start and end are read in that order, and the int array result goes out
          // through MatchListHelper as a sequence of 32-bit values.
          int findID= in.read_long();
          int start= in.read_long();
          int end= in.read_long();
          int $result [] = null;
          $result = getFindData(findID,start,end);
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 43: // DataObjM/DataObjDef/deleteFind
      {
        int findID= in.read_long();
        int $result = 0;
        $result = deleteFind(findID);
        out = $rh.createReply();
        out.write_long($result);
      }
      break;

    case 44: // DataObjM/DataObjDef/getFindInfo
      {
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] $result = null;
        $result = getFindInfo();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.write (out, $result);
      }
      break;

    case 45: // DataObjM/DataObjDef/setIDB
      try
        {
          String idbFilename= in.read_string();
          setIDB(idbFilename);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 46: // DataObjM/DataObjDef/getIDB
      try
        {
          com.elnerix.analysis.stubs.IDBDef.AIdb $result = null;
          $result = getIDB();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 47: // DataObjM/DataObjDef/getIDBFileName
      {
        String $result = null;
        $result = getIDBFileName();
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    case 48: // DataObjM/DataObjDef/setSourceFilePaths
      {
        String paths[]= com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
        setSourceFilePaths(paths);
        out = $rh.createReply();
      }
      break;

    case 49: // DataObjM/DataObjDef/getSourceFilePaths
      try
        {
          String $result [] = null;
          $result = getSourceFilePaths();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    // A double result is written as a 64-bit IEEE value with write_double.
    case 50: // DataObjM/DataObjDef/getClockRate
      try
        {
          double $result = 0.0;
          $result = getClockRate();
          out = $rh.createReply();
          out.write_double($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 51: // DataObjM/DataObjDef/exportIDB
      try
        {
          // The path is read as a byte array through UStringHelper rather than with read_string,
          // so it reaches exportIDB as raw bytes and any conversion to text happens there.
          byte[] idbPath= com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (in);
          exportIDB(idbPath);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException $ex)
      {
          // exportIDB is the only operation here that declares two exceptions. Each catch writes
          // its own exception type with its own helper, and the client receives only the one that
          // was thrown.
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write (out, $ex);
      }
      break;

    case 52: // DataObjM/DataObjDef/getIDBInfo
      {
        com.elnerix.analysis.stubs.IDBDef.DescriptionRec $result [] = null;
        $result = getIDBInfo();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.write (out, $result);
      }
      break;

    case 53: // DataObjM/DataObjDef/getOfflinePercentage
      try
        {
          double $result = 0.0;
          $result = getOfflinePercentage();
          out = $rh.createReply();
          out.write_double($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 54: // DataObjM/DataObjDef/setBookmark
      try
        {
          // Bookmarks are identified either by an int event index or by a name; setBookmark reads
          // the index first, then the name.
          int evtIdx= in.read_long();
          String name= in.read_string();
          setBookmark(evtIdx,name);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 55: // DataObjM/DataObjDef/getBookmarks
      try
        {
          int filterID= in.read_long();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] $result = null;
          $result = getBookmarks(filterID);
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 56: // DataObjM/DataObjDef/getBookmarkName
      try
        {
          int evtIdx= in.read_long();
          String $result = null;
          $result = getBookmarkName(evtIdx);
          out = $rh.createReply();
          out.write_string($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 57: // DataObjM/DataObjDef/getBookmarkIdx
      try
        {
          String name= in.read_string();
          int $result = 0;
          $result = getBookmarkIdx(name);
          out = $rh.createReply();
          out.write_long($result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 58: // DataObjM/DataObjDef/deleteBookmarkByName
      try
        {
          String name= in.read_string();
          deleteBookmarkByName(name);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 59: // DataObjM/DataObjDef/deleteBookmarkByIdx
      try
        {
          int evtIdx= in.read_long();
          deleteBookmarkByIdx(evtIdx);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 60: // DataObjM/DataObjDef/setHighlight
      try
        {
          int evtIdx= in.read_long();
          setHighlight(evtIdx);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 61: // DataObjM/DataObjDef/getHighlights
      try
        {
          int $result [] = null;
          $result = getHighlights();
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 62: // DataObjM/DataObjDef/deleteHighlight
      try
        {
          int evtIdx= in.read_long();
          deleteHighlight(evtIdx);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 63: // DataObjM/DataObjDef/setHighlightRange
      try
        {
          String type= in.read_string();
          // These addresses are 64-bit values read with read_longlong into Java long, unlike the
          // byte-array addresses used by computeCurrentFunctionCode and getLocationForAddress.
          long startAddr= in.read_longlong();
          long endAddr= in.read_longlong();
          setHighlightRange(type,startAddr,endAddr);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 64: // DataObjM/DataObjDef/getHighlightRange
      try
        {
          String type= in.read_string();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange $result = null;
          $result = getHighlightRange(type);
          out = $rh.createReply();
          com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.write (out, $result);
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 65: // DataObjM/DataObjDef/deleteHighlightRange
      try
        {
          String type= in.read_string();
          deleteHighlightRange(type);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
      }
      break;

    case 66: // DataObjM/DataObjDef/getTraceInfo
      {
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec $result = null;
        $result = getTraceInfo();
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.write (out, $result);
      }
      break;

    case 67: // DataObjM/DataObjDef/getTraceMode
      {
        int $result = 0;
        $result = getTraceMode();
        out = $rh.createReply();
        out.write_long($result);
      }
      break;

    case 68: // DataObjM/DataObjDef/getContinuousTraceCfg
      {
        boolean $result = false;
        $result = getContinuousTraceCfg();
        out = $rh.createReply();
        out.write_boolean($result);
      }
      break;

    case 69: // DataObjM/DataObjDef/getFunctionDisassemblyInfo
      {
        // No exception is declared; a single 32-bit function ID is read and one record struct is
        // written back.
        int funcId= in.read_long();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec $result = null;
        $result = getFunctionDisassemblyInfo(funcId);
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.write (out, $result);
      }
      break;

    case 70: // DataObjM/DataObjDef/getLocationForAddress
      {
        // The address uses the same byte-array encoding as computeCurrentFunctionCode's start
        // address, read with AddressHelper.
        byte[] addr= com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation $result = null;
        $result = getLocationForAddress(addr);
        out = $rh.createReply();
        com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.write (out, $result);
      }
      break;

    case 71: // DataObjM/DataObjDef/mapSourceLocation
      {
        String sourceFileName= in.read_string();
        String $result = null;
        $result = mapSourceLocation(sourceFileName);
        out = $rh.createReply();
        out.write_string($result);
      }
      break;

    // Last entry in the table, and the only operation from the observer registration interface
    // named in the third repository ID.
    case 72: // ObserveM/RegisterDef/subscribe
      try
        {
          // The callback is read as an object reference, so the servant receives a proxy to the
          // caller's object, not a copy of it.
          com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback= com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
          // Observer types arrive as a sequence of 16-bit shorts. If subscribe throws
          // BadObserveTypeException it is written as an exception reply, and no other user
          // exception is caught here.
          short observerTypes[]= com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
          subscribe(callback,observerTypes);
          out = $rh.createReply();
        }
      catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
      {
          out = $rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
      }
      break;

    default:
      // Reached only if the table holds a number with no matching case; every number from 0 to 72
      // has one, and the failure is the same as for an unknown name.
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Never null on a normal return, since every case either assigns out or throws.
    return out;
  }

  /**
   * Repository IDs of the interfaces this servant supports, most-derived first:
   * MemCall_DataObjDef, then DataObjDef, then RegisterDef. The ORB and Servant consult this list
   * for type queries such as _is_a.
   */
  private static String[] __ids = {
    "IDL:DataObjM/MemCall_DataObjDef:1.0", 
    "IDL:DataObjM/DataObjDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * poa and objectId are not used, so the same list is returned for every object this servant
   * incarnates.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A clone is returned so callers cannot alter the shared static array.
    return (String[])__ids.clone ();
  }

}
