/*
 * Dispatches incoming CORBA requests for the VTB trace data object to operation methods that a
 * subclass supplies through VTBTrace_DataObjDefOperations. The static _methods table turns an
 * operation name into a case number. _invoke then reads that operation's arguments from the
 * request stream in declared order, calls the matching abstract method, and writes either the
 * result or a declared user exception into a reply obtained from the ResponseHandler. __ids holds
 * the repository ids that _all_interfaces reports to the POA, and the two _this methods turn the
 * servant into a typed object reference. Both the table and the id array are static, so every
 * servant instance shares them.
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
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigsHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRecListHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.AIdbHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

/**
 * Abstract because it implements none of the operations itself; it only unmarshals arguments,
 * dispatches and marshals replies. It declares no instance fields, so any per-object state belongs
 * to the subclass that implements VTBTrace_DataObjDefOperations.
 */
public abstract class VTBTrace_DataObjDefPOA extends org.omg.PortableServer.Servant
    implements VTBTrace_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps each IDL operation name to the case number used by the switch in _invoke. Names are
     * matched exactly, including letter case, so a name that is not a key here is rejected with
     * BAD_OPERATION. The table is filled once in the static block and is only read afterwards, by
     * the lookup in _invoke.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable ();
    /**
     * Numbers run from 0 to 78 without gaps, and each one has a case below. Adding an operation
     * needs both a new entry here and a new case; an entry without a case falls to the default
     * branch, and a case without an entry can never be reached.
     */
    static
    {
        _methods.put ("getMixed", new java.lang.Integer (0));
        _methods.put ("getFileName", new java.lang.Integer (1));
        _methods.put ("getVTBCodeData", new java.lang.Integer (2));
        _methods.put ("getVTBCodeFieldInfo", new java.lang.Integer (3));
        // For example, a request named "getData" looks up 4, so case 4 reads page, filterID and
        // absoluteCounters in that order before calling getData.
        _methods.put ("getData", new java.lang.Integer (4));
        _methods.put ("traceFindFilterData", new java.lang.Integer (5));
        _methods.put ("getVTBTraceConfigs", new java.lang.Integer (6));
        _methods.put ("getFieldInfo", new java.lang.Integer (7));
        _methods.put ("getDisassembly", new java.lang.Integer (8));
        _methods.put ("exportData2CSV", new java.lang.Integer (9));
        _methods.put ("reInit", new java.lang.Integer (10));
        _methods.put ("reInitVTBCode", new java.lang.Integer (11));
        _methods.put ("addHighlightedPcs", new java.lang.Integer (12));
        _methods.put ("resetHighlightedPcs", new java.lang.Integer (13));
        _methods.put ("getFunctionRecs", new java.lang.Integer (14));
        _methods.put ("getAllFunctionRecs", new java.lang.Integer (15));
        _methods.put ("getHighlightedFunctions", new java.lang.Integer (16));
        _methods.put ("computeCurrentFunctionCode", new java.lang.Integer (17));
        _methods.put ("getTotalRecCount", new java.lang.Integer (18));
        _methods.put ("setDataInterval", new java.lang.Integer (19));
        _methods.put ("delete", new java.lang.Integer (20));
        _methods.put ("setName", new java.lang.Integer (21));
        _methods.put ("getName", new java.lang.Integer (22));
        _methods.put ("getLogFileName", new java.lang.Integer (23));
        _methods.put ("getLogFileSeparator", new java.lang.Integer (24));
        _methods.put ("getGUID", new java.lang.Integer (25));
        _methods.put ("getType", new java.lang.Integer (26));
        _methods.put ("setComments", new java.lang.Integer (27));
        _methods.put ("getComments", new java.lang.Integer (28));
        _methods.put ("info", new java.lang.Integer (29));
        _methods.put ("getParent", new java.lang.Integer (30));
        _methods.put ("getProgressMonitor", new java.lang.Integer (31));
        _methods.put ("setTargetImages", new java.lang.Integer (32));
        _methods.put ("getTargetImages", new java.lang.Integer (33));
        _methods.put ("releaseTargetImages", new java.lang.Integer (34));
        _methods.put ("isDoneProcessing", new java.lang.Integer (35));
        _methods.put ("getPageCount", new java.lang.Integer (36));
        _methods.put ("setPageSize", new java.lang.Integer (37));
        _methods.put ("getPageSize", new java.lang.Integer (38));
        _methods.put ("filterData", new java.lang.Integer (39));
        _methods.put ("filterInProgress", new java.lang.Integer (40));
        _methods.put ("cancelFilter", new java.lang.Integer (41));
        _methods.put ("deleteFilterInfo", new java.lang.Integer (42));
        _methods.put ("getFilterInfo", new java.lang.Integer (43));
        _methods.put ("findData", new java.lang.Integer (44));
        _methods.put ("findInProgress", new java.lang.Integer (45));
        _methods.put ("cancelFind", new java.lang.Integer (46));
        _methods.put ("getFindCount", new java.lang.Integer (47));
        _methods.put ("getFindData", new java.lang.Integer (48));
        _methods.put ("deleteFind", new java.lang.Integer (49));
        _methods.put ("getFindInfo", new java.lang.Integer (50));
        _methods.put ("setIDB", new java.lang.Integer (51));
        _methods.put ("getIDB", new java.lang.Integer (52));
        _methods.put ("getIDBFileName", new java.lang.Integer (53));
        _methods.put ("setSourceFilePaths", new java.lang.Integer (54));
        _methods.put ("getSourceFilePaths", new java.lang.Integer (55));
        _methods.put ("getClockRate", new java.lang.Integer (56));
        _methods.put ("exportIDB", new java.lang.Integer (57));
        _methods.put ("getIDBInfo", new java.lang.Integer (58));
        _methods.put ("getOfflinePercentage", new java.lang.Integer (59));
        _methods.put ("setBookmark", new java.lang.Integer (60));
        _methods.put ("getBookmarks", new java.lang.Integer (61));
        _methods.put ("getBookmarkName", new java.lang.Integer (62));
        _methods.put ("getBookmarkIdx", new java.lang.Integer (63));
        _methods.put ("deleteBookmarkByName", new java.lang.Integer (64));
        _methods.put ("deleteBookmarkByIdx", new java.lang.Integer (65));
        _methods.put ("setHighlight", new java.lang.Integer (66));
        _methods.put ("getHighlights", new java.lang.Integer (67));
        _methods.put ("deleteHighlight", new java.lang.Integer (68));
        _methods.put ("setHighlightRange", new java.lang.Integer (69));
        _methods.put ("getHighlightRange", new java.lang.Integer (70));
        _methods.put ("deleteHighlightRange", new java.lang.Integer (71));
        _methods.put ("getTraceInfo", new java.lang.Integer (72));
        _methods.put ("getTraceMode", new java.lang.Integer (73));
        _methods.put ("getContinuousTraceCfg", new java.lang.Integer (74));
        _methods.put ("getFunctionDisassemblyInfo", new java.lang.Integer (75));
        _methods.put ("getLocationForAddress", new java.lang.Integer (76));
        _methods.put ("mapSourceLocation", new java.lang.Integer (77));
        _methods.put ("subscribe", new java.lang.Integer (78));
    }

    /**
     * Repository ids reported for this servant, starting with the VTBTrace_DataObjDef interface
     * itself. The ORB compares them with the ids clients ask about, so each string must match its
     * IDL repository id exactly.
     */
    private static String[] __ids = {
        "IDL:DataObjM/VTBTrace_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", 
        "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Called by the ORB once per request with the operation name, the stream holding the
     * marshalled arguments, and a handler that creates the reply stream. The stream carries values
     * without names or tags, so each case must read its arguments in exactly the order and with
     * exactly the types the IDL declares. One value read with the wrong width, such as read_long
     * where read_longlong belongs, shifts every value read after it.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    {
        // Every case assigns this through createReply or createExceptionReply before it breaks, so
        // a completed dispatch never returns null.
        org.omg.CORBA.portable.OutputStream out = null;
        // The Hashtable is raw and holds Integer values, hence the cast; a name that is not in the
        // table yields null.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // An unknown operation is rejected with minor code 0 and status COMPLETED_MAYBE before
        // anything is read from in, so no servant method runs.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Each case follows the same order: read the arguments, call the operation, then call
        // createReply and write the result. createReply comes after the call, so if the operation
        // throws a declared exception, no normal reply has been started and the catch block can
        // create an exception reply instead.
        switch (__method.intValue ())
        {

  // this call extracts all mixed trace records for a given address
  case 0:  // DataObjM/VTBTrace_DataObjDef/getMixed
  {
    // getMixed declares only DataObjException. That exception becomes an exception reply; any
    // other exception leaves _invoke unhandled and is left to the ORB.
    try {
      // The address is read as a byte array by the AddressHelper of VTBTrace_DataObjDefPackage.
      // Cases 1 and 8 use the same helper, while cases 17 and 76 read their addresses with the
      // DataObjDefPackage helper.
      byte addr[] = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (in);
      MixedInstructionInfo $result[] = null;
      $result = this.getMixed (addr);
      out = $rh.createReply();
      // MixedInstructionListHelper writes the whole result array in the list format the IDL
      // declares for getMixed.
      MixedInstructionListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      // createExceptionReply starts a reply flagged as a user exception. The helper then writes
      // the exception's repository id and fields, which lets the client stub rethrow the same
      // exception type.
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns the filename associated with the requested record address
  case 1:  // DataObjM/VTBTrace_DataObjDef/getFileName
  {
    try {
      byte addr[] = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (in);
      String $result = null;
      $result = this.getFileName (addr);
      out = $rh.createReply();
      // A CORBA string cannot be null, so getFileName has to return a real string, possibly empty,
      // for write_string to marshal it.
      out.write_string ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns a record set of VTB code
  case 2:  // DataObjM/VTBTrace_DataObjDef/getVTBCodeData
  {
    try {
      // page and filterID are 32-bit CORBA longs, which map to Java int. The client writes them in
      // this order and they are read back in the same order.
      int page = in.read_long ();
      int filterID = in.read_long ();
      VTBCodeRec $result[] = null;
      // Both values go to getVTBCodeData unchanged. Nothing in this dispatcher checks page against
      // a page count or filterID against known filters.
      $result = this.getVTBCodeData (page, filterID);
      out = $rh.createReply();
      VTBCodeRecListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns the field info of the VTB code records
  case 3:  // DataObjM/VTBTrace_DataObjDef/getVTBCodeFieldInfo
  {
    // getVTBCodeFieldInfo declares no user exception, so this case has no try block and can only
    // produce a normal reply.
    FieldInfo $result[] = null;
    $result = this.getVTBCodeFieldInfo ();
    out = $rh.createReply();
    FieldInfoListHelper.write (out, $result);
    break;
  }


  // returns a page of vtb trace records for the passed page and filter id
  case 4:  // DataObjM/VTBTrace_DataObjDef/getData
  {
    try {
      int page = in.read_long ();
      int filterID = in.read_long ();
      // absoluteCounters is read as a 32-bit int rather than a boolean, so its permitted values
      // are whatever getData accepts.
      int absoluteCounters = in.read_long ();
      VTBTraceRec $result[] = null;
      $result = this.getData (page, filterID, absoluteCounters);
      out = $rh.createReply();
      VTBTraceRecListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    } catch (com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 5:  // DataObjM/VTBTrace_DataObjDef/traceFindFilterData
  {
    // The arguments are read as string, boolean, long and boolean, in IDL order.
    // traceFindFilterData declares no exception, so only a normal reply carrying the returned
    // string is produced.
    String expression = in.read_string ();
    boolean find = in.read_boolean ();
    int currentSelection = in.read_long ();
    boolean forward = in.read_boolean ();
    String $result = null;
    // expression, find, currentSelection and forward are passed on unchanged; how they steer the
    // search is decided by traceFindFilterData.
    $result = this.traceFindFilterData (expression, find, currentSelection, forward);
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  case 6:  // DataObjM/VTBTrace_DataObjDef/getVTBTraceConfigs
  {
    try {
      // The whole VTBTraceCntConfigs struct is marshalled in one call by its helper after
      // getVTBTraceConfigs returns.
      VTBTraceCntConfigs $result = null;
      $result = this.getVTBTraceConfigs ();
      out = $rh.createReply();
      VTBTraceCntConfigsHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 7:  // DataObjM/VTBTrace_DataObjDef/getFieldInfo
  {
    // Uses the same FieldInfoListHelper as getVTBCodeFieldInfo in case 3, so both replies share
    // one wire format.
    FieldInfo $result[] = null;
    $result = this.getFieldInfo ();
    out = $rh.createReply();
    FieldInfoListHelper.write (out, $result);
    break;
  }


  // returns the disassembly instructions for a given address
  case 8:  // DataObjM/VTBTrace_DataObjDef/getDisassembly
  {
    try {
      // Reads the address with the same VTBTrace_DataObjDefPackage helper that getMixed and
      // getFileName use.
      byte addr[] = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (in);
      InstructionInfo $result[] = null;
      $result = this.getDisassembly (addr);
      out = $rh.createReply();
      // InstructionListHelper writes the InstructionInfo array; a DataObjException thrown by
      // getDisassembly skips this line and goes to the catch below.
      InstructionListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // Export VTB trace data to CSV file
  case 9:  // DataObjM/VTBTrace_DataObjDef/exportData2CSV
  {
    // exportData2CSV declares no user exception, so a successful call gets an empty normal reply
    // and this case cannot send a typed exception reply.
    String path = in.read_string ();
    // The column names are read as a string array by ColumnNameListVTBHelper, after the path and
    // before the two 64-bit values.
    String columns[] = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.ColumnNameListVTBHelper.read (in);
    // startPos and chunkSize are CORBA long long values read as 64-bit Java longs, unlike the
    // 32-bit page and index arguments elsewhere. For example, a startPos of 5000000000 fits here
    // but would overflow an int.
    long startPos = in.read_longlong ();
    long chunkSize = in.read_longlong ();
    this.exportData2CSV (path, columns, startPos, chunkSize);
    // Even a void operation needs createReply, because the empty normal reply is what tells the
    // client the call finished.
    out = $rh.createReply();
    break;
  }


  // Recreates VTB trace structures
  case 10:  // DataObjM/VTBTrace_DataObjDef/reInit
  {
    int $result = (int)0;
    // reInit returns an int that is written back as a CORBA long; its values are defined by the
    // implementation.
    $result = this.reInit ();
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // Recreates VTB code structures
  case 11:  // DataObjM/VTBTrace_DataObjDef/reInitVTBCode
  {
    int $result = (int)0;
    // Same reply shape as reInit in case 10: no arguments, one int result, no declared exception.
    $result = this.reInitVTBCode ();
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // add array of pc addresses to highlight in VTB code display
  case 12:  // DataObjM/VTBTrace_DataObjDef/addHighlightedPcs
  {
    // AddressListHelper reads an array of byte arrays, and each inner array is one address.
    byte addresses[][] = AddressListHelper.read (in);
    this.addHighlightedPcs (addresses);
    out = $rh.createReply();
    break;
  }


  // reset highlighted pcs
  case 13:  // DataObjM/VTBTrace_DataObjDef/resetHighlightedPcs
  {
    // No arguments and no declared exception; the reply is empty.
    this.resetHighlightedPcs ();
    out = $rh.createReply();
    break;
  }


  // returns the function records
  case 14:  // DataObjM/VTBTrace_DataObjDef/getFunctionRecs
  {
    try {
      // getFunctionRecs, getAllFunctionRecs and getHighlightedFunctions all reply with a
      // FunctionRec array written by FunctionRecListHelper, and each declares DataObjException.
      FunctionRec $result[] = null;
      $result = this.getFunctionRecs ();
      out = $rh.createReply();
      FunctionRecListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns all function records
  case 15:  // DataObjM/VTBTrace_DataObjDef/getAllFunctionRecs
  {
    try {
      FunctionRec $result[] = null;
      $result = this.getAllFunctionRecs ();
      out = $rh.createReply();
      FunctionRecListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // return highlighted functions
  case 16:  // DataObjM/VTBTrace_DataObjDef/getHighlightedFunctions
  {
    try {
      FunctionRec $result[] = null;
      $result = this.getHighlightedFunctions ();
      out = $rh.createReply();
      FunctionRecListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // computes the VTB code of the given function
  case 17:  // DataObjM/VTBTrace_DataObjDef/computeCurrentFunctionCode
  {
    try {
      // Arguments are read as int, address, string and int, matching the IDL order of
      // computeCurrentFunctionCode. Reading funcName before FuncStartAddr would misalign every
      // field that follows.
      int funcId = in.read_long ();
      // This address is read with the DataObjDefPackage AddressHelper rather than the
      // VTBTrace_DataObjDefPackage one used by cases 0, 1 and 8.
      byte FuncStartAddr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
      String funcName = in.read_string ();
      int type = in.read_long ();
      this.computeCurrentFunctionCode (funcId, FuncStartAddr, funcName, type);
      // computeCurrentFunctionCode returns nothing, so the reply is empty unless a
      // DataObjException is thrown.
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns the total number of records for the given filter id
  case 18:  // DataObjM/VTBTrace_DataObjDef/getTotalRecCount
  {
    try {
      // filterID is the only argument; the record count comes back as a 32-bit CORBA long.
      int filterID = in.read_long ();
      int $result = (int)0;
      $result = this.getTotalRecCount (filterID);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // setDataInterval will show only a given range of the data
  case 19:  // DataObjM/VTBTrace_DataObjDef/setDataInterval
  {
    // start is read before end. Both bounds are forwarded as they are, so any ordering or range
    // rule is enforced inside setDataInterval.
    int start = in.read_long ();
    int end = in.read_long ();
    this.setDataInterval (start, end);
    out = $rh.createReply();
    break;
  }


  // deletes this data object
  case 20:  // DataObjM/VTBTrace_DataObjDef/delete
  {
    // delete declares no exception, so the client gets an empty normal reply once it returns.
    this.delete ();
    out = $rh.createReply();
    break;
  }


  // sets the human readable name string for the object
  case 21:  // DataObjM/VTBTrace_DataObjDef/setName
  {
    // The new name is the only argument; no reply value follows.
    String name = in.read_string ();
    this.setName (name);
    out = $rh.createReply();
    break;
  }


  // get name
  case 22:  // DataObjM/VTBTrace_DataObjDef/getName
  {
    String $result = null;
    // A non-null string is needed here, because write_string cannot marshal null.
    $result = this.getName ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // returns the log file name
  case 23:  // DataObjM/VTBTrace_DataObjDef/getLogFileName
  {
    String $result = null;
    // getLogFileName and getLogFileSeparator in case 24 both take no arguments and reply with a
    // single string.
    $result = this.getLogFileName ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // returns the log file separator
  case 24:  // DataObjM/VTBTrace_DataObjDef/getLogFileSeparator
  {
    String $result = null;
    $result = this.getLogFileSeparator ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // gets Globally Unique Identifier
  case 25:  // DataObjM/VTBTrace_DataObjDef/getGUID
  {
    String $result = null;
    // The identifier travels as a plain CORBA string.
    $result = this.getGUID ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // return a string representing the specific derived type of
  // this object
  case 26:  // DataObjM/VTBTrace_DataObjDef/getType
  {
    String $result = null;
    // getType takes no arguments and declares no exception.
    $result = this.getType ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // user comments attached to this file
  case 27:  // DataObjM/VTBTrace_DataObjDef/setComments
  {
    // setComments stores the text that getComments in case 28 returns; neither declares an
    // exception.
    String comments = in.read_string ();
    this.setComments (comments);
    out = $rh.createReply();
    break;
  }


  case 28:  // DataObjM/VTBTrace_DataObjDef/getComments
  {
    String $result = null;
    $result = this.getComments ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // returns the object's properties
  case 29:  // DataObjM/VTBTrace_DataObjDef/info
  {
    // info returns a two-dimensional string array, which StringPropListHelper marshals as a list
    // of string lists.
    String $result[][] = null;
    $result = this.info ();
    out = $rh.createReply();
    StringPropListHelper.write (out, $result);
    break;
  }


  // returns the parent data source
  case 30:  // DataObjM/VTBTrace_DataObjDef/getParent
  {
    try {
      DataSourceDef $result = null;
      $result = this.getParent ();
      out = $rh.createReply();
      // DataSourceDef is an object reference, so the helper writes a reference to the parent, not
      // a copy of its data.
      DataSourceDefHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 31:  // DataObjM/VTBTrace_DataObjDef/getProgressMonitor
  {
    // The progress monitor also goes back as an object reference, and this case has no try block.
    ProgressMonitorDef $result = null;
    $result = this.getProgressMonitor ();
    out = $rh.createReply();
    ProgressMonitorDefHelper.write (out, $result);
    break;
  }


  // sets list of target images
  case 32:  // DataObjM/VTBTrace_DataObjDef/setTargetImages
  {
    try {
      // setTargetImages declares DataException rather than DataObjException, so its exception
      // reply is written by DataExceptionHelper; it is the only case here to use that pair.
      String filenames[] = StringListHelper.read (in);
      this.setTargetImages (filenames);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns list of target images
  case 33:  // DataObjM/VTBTrace_DataObjDef/getTargetImages
  {
    String $result[] = null;
    // The result uses the same StringListHelper format that setTargetImages reads.
    $result = this.getTargetImages ();
    out = $rh.createReply();
    StringListHelper.write (out, $result);
    break;
  }


  case 34:  // DataObjM/VTBTrace_DataObjDef/releaseTargetImages
  {
    // releaseTargetImages has no arguments, no result and no declared exception, so it always
    // produces an empty reply when it returns.
    this.releaseTargetImages ();
    out = $rh.createReply();
    break;
  }


  // test to see if the dataprocessor is done processing all the data
  case 35:  // DataObjM/VTBTrace_DataObjDef/isDoneProcessing
  {
    boolean $result = false;
    // The boolean result goes back through write_boolean.
    $result = this.isDoneProcessing ();
    out = $rh.createReply();
    out.write_boolean ($result);
    break;
  }


  // returns the total number of pages for the given filter id
  case 36:  // DataObjM/VTBTrace_DataObjDef/getPageCount
  {
    try {
      // Same argument and result shape as getTotalRecCount in case 18: one filter id in, one int
      // out.
      int filterID = in.read_long ();
      int $result = (int)0;
      $result = this.getPageCount (filterID);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // set total number of records in a page for this dataobject
  case 37:  // DataObjM/VTBTrace_DataObjDef/setPageSize
  {
    // pageSize is forwarded without validation, so zero or negative values reach setPageSize
    // unchanged.
    int pageSize = in.read_long ();
    this.setPageSize (pageSize);
    out = $rh.createReply();
    break;
  }


  case 38:  // DataObjM/VTBTrace_DataObjDef/getPageSize
  {
    int $result = (int)0;
    // getPageSize returns the int value, which is written as a CORBA long.
    $result = this.getPageSize ();
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // creates a subset of records that match the passed in filter
  case 39:  // DataObjM/VTBTrace_DataObjDef/filterData
  {
    try {
      // The filter string is read before the useCachedData flag, in IDL order.
      String subsetFilter = in.read_string ();
      boolean useCachedData = in.read_boolean ();
      int $result = (int)0;
      // filterData's int result goes back as a CORBA long; its meaning is defined by the
      // implementation.
      $result = this.filterData (subsetFilter, useCachedData);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 40:  // DataObjM/VTBTrace_DataObjDef/filterInProgress
  {
    boolean $result = false;
    // filterInProgress, cancelFilter and deleteFilterInfo declare no exception, so none of them
    // has a try block.
    $result = this.filterInProgress ();
    out = $rh.createReply();
    out.write_boolean ($result);
    break;
  }


  case 41:  // DataObjM/VTBTrace_DataObjDef/cancelFilter
  {
    this.cancelFilter ();
    out = $rh.createReply();
    break;
  }


  case 42:  // DataObjM/VTBTrace_DataObjDef/deleteFilterInfo
  {
    // deleteFilterInfo reads one int id and returns an int status.
    int filterId = in.read_long ();
    int $result = (int)0;
    $result = this.deleteFilterInfo (filterId);
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // returns the outstanding filterinfo records
  case 43:  // DataObjM/VTBTrace_DataObjDef/getFilterInfo
  {
    FilterInfo $result[] = null;
    // The FilterInfo array is written by FilterInfoListHelper.
    $result = this.getFilterInfo ();
    out = $rh.createReply();
    FilterInfoListHelper.write (out, $result);
    break;
  }


  // finds data matching the find filter within the given filter
  case 44:  // DataObjM/VTBTrace_DataObjDef/findData
  {
    try {
      // findFilter, filterID and useCachedData are read in that order. The filter string must come
      // first, because it is the first value the client wrote.
      String findFilter = in.read_string ();
      int filterID = in.read_long ();
      boolean useCachedData = in.read_boolean ();
      int $result = (int)0;
      $result = this.findData (findFilter, filterID, useCachedData);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 45:  // DataObjM/VTBTrace_DataObjDef/findInProgress
  {
    boolean $result = false;
    // findInProgress and cancelFind take no arguments; one replies with a boolean and the other
    // with an empty reply.
    $result = this.findInProgress ();
    out = $rh.createReply();
    out.write_boolean ($result);
    break;
  }


  case 46:  // DataObjM/VTBTrace_DataObjDef/cancelFind
  {
    this.cancelFind ();
    out = $rh.createReply();
    break;
  }


  // returns the number of matches of a find call
  case 47:  // DataObjM/VTBTrace_DataObjDef/getFindCount
  {
    try {
      // findID is the first argument of getFindCount, getFindData and deleteFind alike.
      int findID = in.read_long ();
      int $result = (int)0;
      $result = this.getFindCount (findID);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // get actual matching record data of a find call
  case 48:  // DataObjM/VTBTrace_DataObjDef/getFindData
  {
    try {
      int findID = in.read_long ();
      // start and end are read after findID and passed unchanged. The resulting int array is
      // written by MatchListHelper.
      int start = in.read_long ();
      int end = in.read_long ();
      int $result[] = null;
      $result = this.getFindData (findID, start, end);
      out = $rh.createReply();
      MatchListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // deletes a find from the stored list
  case 49:  // DataObjM/VTBTrace_DataObjDef/deleteFind
  {
    // deleteFind, like deleteFilterInfo, takes one int id, returns an int status and has no try
    // block.
    int findID = in.read_long ();
    int $result = (int)0;
    $result = this.deleteFind (findID);
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // returns the outstanding findinfo records
  case 50:  // DataObjM/VTBTrace_DataObjDef/getFindInfo
  {
    FindInfo $result[] = null;
    // The FindInfo array is written by FindInfoListHelper.
    $result = this.getFindInfo ();
    out = $rh.createReply();
    FindInfoListHelper.write (out, $result);
    break;
  }


  // sets the idb file
  case 51:  // DataObjM/VTBTrace_DataObjDef/setIDB
  {
    try {
      // The IDB file name arrives as a plain CORBA string, unlike exportIDB, which takes a
      // UString.
      String idbFilename = in.read_string ();
      this.setIDB (idbFilename);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns the IDB database
  case 52:  // DataObjM/VTBTrace_DataObjDef/getIDB
  {
    try {
      AIdb $result = null;
      // getIDB's DataObjException is caught below; on success AIdbHelper marshals the AIdb result.
      $result = this.getIDB ();
      out = $rh.createReply();
      AIdbHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // returns the IDB file name
  case 53:  // DataObjM/VTBTrace_DataObjDef/getIDBFileName
  {
    String $result = null;
    // No arguments and no declared exception; the reply is a single string.
    $result = this.getIDBFileName ();
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  // sets the source file paths
  case 54:  // DataObjM/VTBTrace_DataObjDef/setSourceFilePaths
  {
    // setSourceFilePaths reads the same StringListHelper format that getSourceFilePaths writes.
    String paths[] = StringListHelper.read (in);
    this.setSourceFilePaths (paths);
    out = $rh.createReply();
    break;
  }


  // returns the source file paths
  case 55:  // DataObjM/VTBTrace_DataObjDef/getSourceFilePaths
  {
    try {
      String $result[] = null;
      $result = this.getSourceFilePaths ();
      out = $rh.createReply();
      StringListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // get clock rate for this image's target
  case 56:  // DataObjM/VTBTrace_DataObjDef/getClockRate
  {
    try {
      double $result = (double)0;
      // getClockRate's double replaces the initial 0 before any reply is created, so a thrown
      // exception never sends that 0.
      $result = this.getClockRate ();
      out = $rh.createReply();
      out.write_double ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // export the IDB to the given path
  case 57:  // DataObjM/VTBTrace_DataObjDef/exportIDB
  {
    try {
      // The path arrives as a UString, which UStringHelper reads as a byte array rather than a
      // Java String, so the character encoding is left to exportIDB.
      byte idbPath[] = UStringHelper.read (in);
      this.exportIDB (idbPath);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    } catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 58:  // DataObjM/VTBTrace_DataObjDef/getIDBInfo
  {
    DescriptionRec $result[] = null;
    // getIDBInfo declares no exception; the DescriptionRec array is written by
    // DescriptionListHelper.
    $result = this.getIDBInfo ();
    out = $rh.createReply();
    DescriptionListHelper.write (out, $result);
    break;
  }


  // get percentage of records that are offline
  case 59:  // DataObjM/VTBTrace_DataObjDef/getOfflinePercentage
  {
    try {
      double $result = (double)0;
      // getOfflinePercentage returns a double that is written with write_double.
      $result = this.getOfflinePercentage ();
      out = $rh.createReply();
      out.write_double ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // set bookmark
  case 60:  // DataObjM/VTBTrace_DataObjDef/setBookmark
  {
    try {
      // The event index is read before the bookmark name, in IDL order.
      int evtIdx = in.read_long ();
      String name = in.read_string ();
      this.setBookmark (evtIdx, name);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // return bookmark set for filter
  case 61:  // DataObjM/VTBTrace_DataObjDef/getBookmarks
  {
    try {
      // Bookmarks are requested per filter id and come back as a Bookmark array.
      int filterID = in.read_long ();
      Bookmark $result[] = null;
      $result = this.getBookmarks (filterID);
      out = $rh.createReply();
      BookmarkListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // get bookmark name
  case 62:  // DataObjM/VTBTrace_DataObjDef/getBookmarkName
  {
    try {
      // getBookmarkName maps an index to a name, and getBookmarkIdx in case 63 maps a name back to
      // an index.
      int evtIdx = in.read_long ();
      String $result = null;
      $result = this.getBookmarkName (evtIdx);
      out = $rh.createReply();
      out.write_string ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // return index given name
  case 63:  // DataObjM/VTBTrace_DataObjDef/getBookmarkIdx
  {
    try {
      String name = in.read_string ();
      int $result = (int)0;
      $result = this.getBookmarkIdx (name);
      out = $rh.createReply();
      out.write_long ($result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // delete bookmark by name
  case 64:  // DataObjM/VTBTrace_DataObjDef/deleteBookmarkByName
  {
    try {
      // Deletion by name reads a string, while deletion by index in case 65 reads an int.
      String name = in.read_string ();
      this.deleteBookmarkByName (name);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // delete bookmark by index
  case 65:  // DataObjM/VTBTrace_DataObjDef/deleteBookmarkByIdx
  {
    try {
      int evtIdx = in.read_long ();
      this.deleteBookmarkByIdx (evtIdx);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // set highlight for given record
  case 66:  // DataObjM/VTBTrace_DataObjDef/setHighlight
  {
    try {
      // The event index is the only argument; on success the reply is empty.
      int evtIdx = in.read_long ();
      this.setHighlight (evtIdx);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 67:  // DataObjM/VTBTrace_DataObjDef/getHighlights
  {
    try {
      // getHighlights takes no arguments and returns an int array written by HighlightListHelper.
      int $result[] = null;
      $result = this.getHighlights ();
      out = $rh.createReply();
      HighlightListHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // delete highlight
  case 68:  // DataObjM/VTBTrace_DataObjDef/deleteHighlight
  {
    try {
      int evtIdx = in.read_long ();
      this.deleteHighlight (evtIdx);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // highlight range methods
  case 69:  // DataObjM/VTBTrace_DataObjDef/setHighlightRange
  {
    try {
      // type is read before the two addresses. startAddr and endAddr travel as 64-bit long long
      // values, whereas the other address arguments in this class are byte arrays.
      String type = in.read_string ();
      long startAddr = in.read_longlong ();
      long endAddr = in.read_longlong ();
      this.setHighlightRange (type, startAddr, endAddr);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 70:  // DataObjM/VTBTrace_DataObjDef/getHighlightRange
  {
    try {
      // getHighlightRange and deleteHighlightRange in case 71 select a range by its type string
      // alone.
      String type = in.read_string ();
      HighlightRange $result = null;
      $result = this.getHighlightRange (type);
      out = $rh.createReply();
      HighlightRangeHelper.write (out, $result);
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  case 71:  // DataObjM/VTBTrace_DataObjDef/deleteHighlightRange
  {
    try {
      String type = in.read_string ();
      this.deleteHighlightRange (type);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, $ex);
    }
    break;
  }


  // get miscellaneous trace info
  case 72:  // DataObjM/VTBTrace_DataObjDef/getTraceInfo
  {
    // getTraceInfo, getTraceMode and getContinuousTraceCfg take no arguments and declare no
    // exception.
    TraceInfoRec $result = null;
    $result = this.getTraceInfo ();
    out = $rh.createReply();
    TraceInfoRecHelper.write (out, $result);
    break;
  }


  // get tracing mode
  case 73:  // DataObjM/VTBTrace_DataObjDef/getTraceMode
  {
    int $result = (int)0;
    $result = this.getTraceMode ();
    out = $rh.createReply();
    out.write_long ($result);
    break;
  }


  // return true for continuous trace else false
  case 74:  // DataObjM/VTBTrace_DataObjDef/getContinuousTraceCfg
  {
    boolean $result = false;
    $result = this.getContinuousTraceCfg ();
    out = $rh.createReply();
    out.write_boolean ($result);
    break;
  }


  // this call will return the disassembly instructions for a function that matches
  // the requested id
  case 75:  // DataObjM/VTBTrace_DataObjDef/getFunctionDisassemblyInfo
  {
    // funcId is read as a 32-bit int, like the funcId of computeCurrentFunctionCode, and no
    // exception is declared.
    int funcId = in.read_long ();
    FunctionDisassemblyInfoRec $result = null;
    $result = this.getFunctionDisassemblyInfo (funcId);
    out = $rh.createReply();
    FunctionDisassemblyInfoRecHelper.write (out, $result);
    break;
  }


  case 76:  // DataObjM/VTBTrace_DataObjDef/getLocationForAddress
  {
    // Reads the address with the DataObjDefPackage helper, the same one case 17 uses.
    byte addr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
    SourceLocation $result = null;
    $result = this.getLocationForAddress (addr);
    out = $rh.createReply();
    SourceLocationHelper.write (out, $result);
    break;
  }


  case 77:  // DataObjM/VTBTrace_DataObjDef/mapSourceLocation
  {
    String sourceFileName = in.read_string ();
    // mapSourceLocation takes a file name and returns a string, with no declared exception.
    String $result = null;
    $result = this.mapSourceLocation (sourceFileName);
    out = $rh.createReply();
    out.write_string ($result);
    break;
  }


  case 78:  // DataObjM/VTBTrace_DataObjDef/subscribe
  {
    try {
      // The callback is read as an object reference, so subscribe receives a reference to a remote
      // object rather than a copy. The array of short report types follows it in the stream.
      CallbackObjDef callback = CallbackObjDefHelper.read (in);
      short reportTypes[] = StatusBitListHelper.read (in);
      this.subscribe (callback, reportTypes);
      out = $rh.createReply();
    } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
      out = $rh.createExceptionReply ();
      com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
    }
    break;
  }

        // Not reached with the current table, since every value from 0 to 78 has a case; it
        // catches an entry added to _methods without a matching case.
        default:
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // The reply stream, normal or exception, goes back to the ORB for sending.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Returns a clone so callers cannot change the shared static __ids array. poa and objectId
        // are not used, because every instance reports the same ids.
        return (String[])__ids.clone ();
    }

    public VTBTrace_DataObjDef _this() 
    {
        // _this_object yields a generic reference for this servant. narrow checks it against the
        // VTBTrace_DataObjDef repository id and returns it with that type. This variant relies on
        // the servant already being tied to an ORB, for example while it serves a request.
        return VTBTrace_DataObjDefHelper.narrow(
    super._this_object());
    }

    public VTBTrace_DataObjDef _this(org.omg.CORBA.ORB orb) 
    {
        // Passing the ORB lets _this_object tie the servant to that ORB and activate it implicitly
        // if it is not active yet, before the reference is narrowed.
        return VTBTrace_DataObjDefHelper.narrow(
    super._this_object(orb));
    }


} // class VTBTrace_DataObjDefPOA
