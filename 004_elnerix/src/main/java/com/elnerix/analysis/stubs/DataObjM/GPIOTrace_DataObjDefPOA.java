/*
 * Dispatches remote CORBA requests for the GPIOTrace data object interface to a subclass that
 * implements the operations. The ORB hands each request to _invoke along with the operation name
 * and an argument stream. A static table turns the name into a switch case, which reads the
 * arguments in wire order, calls the matching abstract operation, and writes either the result or
 * a declared exception into the reply stream. The name table and the repository id list are built
 * once in the static initializer and shared by every servant of this class. _this and
 * _all_interfaces give callers and the ORB a typed reference and the interface ids the servant
 * claims.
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
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.EventGroupValueRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.EventGroupValueRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GPIOTraceRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GPIOTraceRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupValueRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupValueRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SigNameRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SigNameRecListHelper;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SignalMaskRec;
import com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SignalMaskRecHelper;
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
 * Abstract servant: subclasses supply the bodies of GPIOTrace_DataObjDefOperations, and this class
 * adds only request dispatch. As an InvokeHandler it is the object the ORB calls for each incoming
 * request on an activated servant.
 */
public abstract class GPIOTrace_DataObjDefPOA extends Servant
  implements GPIOTrace_DataObjDefOperations, InvokeHandler
{
  /**
   * Maps each operation name a client can send to its case number in _invoke. It is filled once in
   * the static initializer with entries 0 through 75, only read afterwards, and shared by all
   * servants of this class.
   */
  private static Hashtable _methods = new Hashtable();
  /**
   * Repository ids returned by _all_interfaces. The most derived interface comes first, followed
   * by the data object base and the observer registration interface it inherits.
   */
  private static String[] __ids;

  /**
   * Handles one request. The ORB passes the operation name, an input stream positioned at the
   * first argument, and a handler that creates the reply stream. Each case reads its arguments in
   * exactly the order the client wrote them; one missed or reordered read shifts every later
   * value. The reply stream is created only after the operation returns, so a declared exception
   * can still switch the case to createExceptionReply.
   */
  public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
  {
    // Scratch slots reused across cases for an int or string argument. Depending on the case, the
    // int carries a sequence number, page size, bookmark index or highlight index, as each call
    // site shows.
    int _cmd_data_seq = 0;
    String _cmd_str = null;
    // Stays null until a case creates a normal or exception reply; the stream returned at the end
    // goes back to the ORB.
    OutputStream out = null;
    // The lookup is by exact operation name, so a name with no entry, such as "getgroups" in lower
    // case, yields null.
    Integer methodIndex = (Integer)GPIOTrace_DataObjDefPOA._methods.get(method);
    // COMPLETED_MAYBE tells the client that the server cannot say whether any work was done.
    if (methodIndex == null)
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    switch (methodIndex.intValue())
    {
    // A DataObjException from the operation replaces the normal reply with an exception reply that
    // carries the written exception. Any other exception leaves _invoke and is left to the ORB.
    // Every case written with try and catch follows this pattern.
    case 0:
      try
      {
        GroupRec[] r = null;
        r = getGroups();
        out = rh.createReply();
        // GroupRecListHelper writes the array as a sequence, length first and then each record.
        GroupRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 1:
      try
      {
        // The name records come back as a whole array; this operation takes no arguments to narrow
        // the result.
        SigNameRec[] r = null;
        r = getSigNames();
        out = rh.createReply();
        SigNameRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 2:
      try
      {
        // The sequence number is read before the name because the client writes them in that
        // order. setSigName receives both unchanged.
        _cmd_data_seq = in.read_long();
        _cmd_str = in.read_string();
        setSigName(_cmd_data_seq, _cmd_str);

        // setSigName returns nothing, so the reply carries only the header the handler writes.
        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 3:
      try
      {
        // setGroupName uses the same int-then-string layout as setSigName, so the two share the
        // scratch slots.
        _cmd_data_seq = in.read_long();
        _cmd_str = in.read_string();
        setGroupName(_cmd_data_seq, _cmd_str);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 4:
      try
      {
        // Two 32-bit values in order: a sequence number, then a filter id. Both go straight to
        // getData without any checks here.
        _cmd_data_seq = in.read_long();
        int filterID = in.read_long();
        GPIOTraceRec[] r = null;
        r = getData(_cmd_data_seq, filterID);
        out = rh.createReply();
        GPIOTraceRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 5:
      // getFieldInfo declares no user exception, so there is no catch. Anything it throws
      // propagates out of _invoke to the ORB. This also holds for every other case that lacks a
      // catch.
      if (true)
      {
        FieldInfo[] r = null;
        r = getFieldInfo();
        out = rh.createReply();
        FieldInfoListHelper.write(out, r);
      }
      break;
    case 6:
      try
      {
        _cmd_data_seq = in.read_long();
        // grIdx is read after the sequence number and picks which group's values getGroupData
        // returns.
        int grIdx = in.read_long();
        GroupValueRec[] r = null;
        r = getGroupData(_cmd_data_seq, grIdx);
        out = rh.createReply();
        GroupValueRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 7:
      try
      {
        // Only a sequence number is read; unlike getGroupData, no group index is sent.
        _cmd_data_seq = in.read_long();
        EventGroupValueRec[] r = null;
        r = getEventGroupData(_cmd_data_seq);
        out = rh.createReply();
        EventGroupValueRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 8:
      try
      {
        // Returns a single record rather than a list, so SignalMaskRecHelper is used instead of a
        // list helper.
        SignalMaskRec r = null;
        r = getSignalMask();
        out = rh.createReply();
        SignalMaskRecHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 9:
      if (true)
      {
        // AddressListHelper reads a sequence of addresses, each one a byte array, into pcs for
        // addHighlightedPcs.
        byte[][] pcs = (byte[][])null;
        pcs = AddressListHelper.read(in);
        addHighlightedPcs(pcs);

        out = rh.createReply();
      }
      break;
    case 10:
      if (true)
      {
        // Takes no arguments and returns nothing; clearing the highlighted addresses is left
        // entirely to the subclass.
        resetHighlightedPcs();

        out = rh.createReply();
      }
      break;
    case 11:
      try
      {
        // This case, getAllFunctionRecs and getHighlightedFunctions all return FunctionRec arrays
        // with the same list helper. They differ only in which operation supplies the records.
        FunctionRec[] r = null;
        r = getFunctionRecs();
        out = rh.createReply();
        FunctionRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 12:
      try
      {
        FunctionRec[] r = null;
        r = getAllFunctionRecs();
        out = rh.createReply();
        FunctionRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 13:
      try
      {
        FunctionRec[] r = null;
        r = getHighlightedFunctions();
        out = rh.createReply();
        FunctionRecListHelper.write(out, r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 14:
      try
      {
        // Four arguments in wire order: a sequence number, the address bytes, a function name
        // string, then a 32-bit type code.
        _cmd_data_seq = in.read_long();
        byte[] s = (byte[])null;
        s = AddressHelper.read(in);
        String name = null;
        name = in.read_string();
        int type = in.read_long();
        computeCurrentFunctionCode(_cmd_data_seq, s, name, type);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 15:
      try
      {
        _cmd_data_seq = in.read_long();
        int r = 0;
        r = getTotalRecCount(_cmd_data_seq);
        out = rh.createReply();
        // The count is sent as a CORBA long, so it travels as a 32-bit int.
        out.write_long(r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 16:
      if (true)
      {
        // Start and end are both 32-bit here, unlike the 64-bit values read for setHighlightRange.
        _cmd_data_seq = in.read_long();
        int end = in.read_long();
        setDataInterval(_cmd_data_seq, end);
        out = rh.createReply();
      }
      break;
    case 17:
      if (true)
      {
        // delete runs in the servant and a normal reply still goes back to the caller; _invoke
        // itself does not deactivate anything.
        delete();

        out = rh.createReply();
      }
      break;
    case 18:
      if (true)
      {
        // The new name is the only argument and is written back by getName in the next case.
        _cmd_str = in.read_string();
        setName(_cmd_str);

        out = rh.createReply();
      }
      break;
    case 19:
      if (true)
      {
        String name = null;
        name = getName();
        out = rh.createReply();
        out.write_string(name);
      }
      break;
    case 20:
      if (true)
      {
        String name = null;
        name = getLogFileName();
        out = rh.createReply();
        out.write_string(name);
      }
      break;
    case 21:
      if (true)
      {
        String s = null;
        s = getLogFileSeparator();
        out = rh.createReply();
        out.write_string(s);
      }
      break;
    case 22:
      if (true)
      {
        String id = null;
        id = getGUID();
        out = rh.createReply();
        out.write_string(id);
      }
      break;
    case 23:
      if (true)
      {
        String type = null;
        type = getType();
        out = rh.createReply();
        out.write_string(type);
      }
      break;
    case 24:
      if (true)
      {
        String comments = null;
        // setComments declares no user exception, so a failure reaches the caller only as a
        // system-level error from the ORB.
        comments = in.read_string();
        setComments(comments);
        out = rh.createReply();
      }
      break;
    case 25:
      if (true)
      {
        String comments = null;
        comments = getComments();
        out = rh.createReply();
        out.write_string(comments);
      }
      break;
    case 26:
      if (true)
      {
        String[][] info = (String[][])null;
        // info returns rows of strings, and StringPropListHelper writes the array as a nested
        // string sequence.
        info = info();
        out = rh.createReply();
        StringPropListHelper.write(out, info);
      }
      break;
    case 27:
      try
      {
        DataSourceDef ds = null;
        ds = getParent();
        out = rh.createReply();
        // DataSourceDefHelper writes an object reference to the parent, not a copy of its state.
        DataSourceDefHelper.write(out, ds);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 28:
      if (true)
      {
        ProgressMonitorDef monitor = null;
        monitor = getProgressMonitor();
        out = rh.createReply();
        // As with getParent, the progress monitor travels as an object reference that the client
        // calls back through.
        ProgressMonitorDefHelper.write(out, monitor);
      }
      break;
    case 29:
      try
      {
        // The image paths arrive as a string sequence and are passed to setTargetImages as one
        // array.
        String[] paths = (String[])null;
        paths = StringListHelper.read(in);
        setTargetImages(paths);

        out = rh.createReply();
      }
      catch (DataException ex)
      {
        out = rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      }
      break;
    case 30:
      if (true)
      {
        String[] info = null;
        info = getTargetImages();
        out = rh.createReply();
        StringListHelper.write(out, info);
      }
      break;
    case 31:
      if (true)
      {
        releaseTargetImages();

        out = rh.createReply();
      }
      break;
    case 32:
      if (true)
      {
        // A plain boolean reply; isDoneProcessing declares no user exception.
        boolean status = false;
        status = isDoneProcessing();
        out = rh.createReply();
        out.write_boolean(status);
      }
      break;
    case 33:
      try
      {
        _cmd_data_seq = in.read_long();
        int r = -1;
        // The -1 starting value is always overwritten by getPageCount before anything is written.
        r = getPageCount(_cmd_data_seq);
        out = rh.createReply();
        out.write_long(r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 34:
      if (true)
      {
        _cmd_data_seq = in.read_long();
        // Here the shared int slot carries the new page size, not a sequence number.
        setPageSize(_cmd_data_seq);

        out = rh.createReply();
      }
      break;
    case 35:
      if (true)
      {
        int r = 0;
        r = getPageSize();
        out = rh.createReply();
        out.write_long(r);
      }
      break;
    case 36:
      try
      {
        String filter_expr = null;
        // The expression string is read first, then the flag for using a cached result. filterData
        // returns an int that is written back as a 32-bit long.
        filter_expr = in.read_string();
        boolean use_cached = false;
        use_cached = in.read_boolean();
        int filter_id = 0;
        filter_id = filterData(filter_expr, use_cached);
        out = rh.createReply();
        out.write_long(filter_id);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 37:
      if (true)
      {
        // filterInProgress, cancelFilter and the filter queries are separate requests. _invoke
        // keeps no state between them, so any ordering between them is up to the subclass.
        boolean p = false;
        p = filterInProgress();
        out = rh.createReply();
        out.write_boolean(p);
      }
      break;
    case 38:
      if (true)
      {
        cancelFilter();

        out = rh.createReply();
      }
      break;
    case 39:
      if (true)
      {
        _cmd_data_seq = in.read_long();
        int n = 0;
        // The return value of deleteFilterInfo is sent back unchanged as a 32-bit int.
        n = deleteFilterInfo(_cmd_data_seq);
        out = rh.createReply();
        out.write_long(n);
      }
      break;
    case 40:
      if (true)
      {
        FilterInfo[] info = null;
        info = getFilterInfo();
        out = rh.createReply();
        FilterInfoListHelper.write(out, info);
      }
      break;
    case 41:
      try
      {
        // The expression is read first, then the 32-bit filter id, then the cache flag. findData
        // returns an int that is sent back unchanged.
        String expr = null;
        expr = in.read_string();

        int filterID = 0;
        filterID = in.read_long();

        boolean use_cached = false;
        use_cached = in.read_boolean();
        int r = 0;
        r = findData(expr, filterID, use_cached);
        out = rh.createReply();
        out.write_long(r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 42:
      if (true)
      {
        boolean p = false;
        p = findInProgress();
        out = rh.createReply();
        out.write_boolean(p);
      }
      break;
    case 43:
      if (true)
      {
        cancelFind();

        out = rh.createReply();
      }
      break;
    case 44:
      try
      {
        int find_id = 0;
        find_id = in.read_long();

        int count = 0;
        // getFindCount takes the int read just before it and may throw DataObjException, which is
        // turned into an exception reply.
        count = getFindCount(find_id);
        out = rh.createReply();
        out.write_long(count);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 45:
      try
      {
        // Three 32-bit arguments in order: the find id, the lowest match index and the highest
        // match index. The bounds are passed through unchecked, so any range rules live in
        // getFindData.
        int find_id = 0;
        find_id = in.read_long();

        int min_match_idx = 0;
        min_match_idx = in.read_long();

        int max_match_idx = 0;
        max_match_idx = in.read_long();
        int[] matching_seqs = (int[])null;
        matching_seqs = getFindData(find_id, min_match_idx, max_match_idx);
        out = rh.createReply();
        MatchListHelper.write(out, matching_seqs);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 46:
      if (true)
      {
        int n = 0;
        // n first holds the int read from the request and is then overwritten by deleteFind's
        // return value, which is what the reply carries.
        n = in.read_long();
        n = deleteFind(n);
        out = rh.createReply();
        out.write_long(n);
      }
      break;
    case 47:
      if (true)
      {
        FindInfo[] info = null;
        info = getFindInfo();
        out = rh.createReply();
        FindInfoListHelper.write(out, info);
      }
      break;
    case 48:
      try
      {
        String idb_filename = null;
        idb_filename = in.read_string();
        // setIDB takes the file name as a plain string, whereas exportIDB reads its name through
        // UStringHelper as bytes.
        setIDB(idb_filename);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 49:
      try
      {
        AIdb idb = null;
        idb = getIDB();
        out = rh.createReply();
        // AIdbHelper writes an object reference, so the client receives a handle and not the data
        // behind it.
        AIdbHelper.write(out, idb);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 50:
      if (true)
      {
        String filename = null;
        filename = getIDBFileName();
        out = rh.createReply();
        out.write_string(filename);
      }
      break;
    case 51:
      if (true)
      {
        // The source file paths arrive as a string sequence; this setter declares no user
        // exception, but the matching getter does.
        String[] _cmd_strs = (String[])null;
        _cmd_strs = StringListHelper.read(in);
        setSourceFilePaths(_cmd_strs);

        out = rh.createReply();
      }
      break;
    case 52:
      try
      {
        String[] source_file_names = null;
        source_file_names = getSourceFilePaths();
        out = rh.createReply();
        StringListHelper.write(out, source_file_names);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 53:
      try
      {
        double r = 0.0D;
        r = getClockRate();
        out = rh.createReply();
        // The clock rate is written as a CORBA double, a 64-bit floating value.
        out.write_double(r);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 54:
      try
      {
        byte[] filename = (byte[])null;
        // The file name arrives as a byte array through UStringHelper instead of read_string.
        filename = UStringHelper.read(in);
        exportIDB(filename);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      catch (IOErrorException ex)
      {
        out = rh.createExceptionReply();
        IOErrorExceptionHelper.write(out, ex);
      }
      break;
    case 55:
      if (true)
      {
        DescriptionRec[] desc = null;
        desc = getIDBInfo();
        out = rh.createReply();
        DescriptionListHelper.write(out, desc);
      }
      break;
    case 56:
      try
      {
        double percentage = 0.0D;
        percentage = getOfflinePercentage();
        out = rh.createReply();
        out.write_double(percentage);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 57:
      try
      {
        _cmd_data_seq = in.read_long();
        String name = in.read_string();
        // setBookmark pairs a sequence number with a name. getBookmarkIdx and deleteBookmarkByName
        // look bookmarks up by a name string, while getBookmarkName and deleteBookmarkByIdx take
        // an int.
        setBookmark(_cmd_data_seq, name);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 58:
      try
      {
        _cmd_data_seq = in.read_long();
        Bookmark[] bookmarks = null;
        // The sequence number is passed to getBookmarks, and the whole resulting array is written
        // with BookmarkListHelper.
        bookmarks = getBookmarks(_cmd_data_seq);
        out = rh.createReply();
        BookmarkListHelper.write(out, bookmarks);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 59:
      try
      {
        _cmd_data_seq = in.read_long();
        String name = null;
        name = getBookmarkName(_cmd_data_seq);
        out = rh.createReply();
        out.write_string(name);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 60:
      try
      {
        String name = in.read_string();
        int idx = 0;
        // The name string is the only argument, and the int returned by getBookmarkIdx is sent
        // back as is.
        idx = getBookmarkIdx(name);
        out = rh.createReply();
        out.write_long(idx);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 61:
      try
      {
        String name = in.read_string();
        deleteBookmarkByName(name);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 62:
      try
      {
        _cmd_data_seq = in.read_long();
        deleteBookmarkByIdx(_cmd_data_seq);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 63:
      try
      {
        _cmd_data_seq = in.read_long();
        // setHighlight, getHighlights and deleteHighlight work on single int values; the reply
        // from getHighlights lists them as a sequence.
        setHighlight(_cmd_data_seq);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 64:
      try
      {
        int[] seq_numbers = (int[])null;
        seq_numbers = getHighlights();
        out = rh.createReply();
        HighlightListHelper.write(out, seq_numbers);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 65:
      try
      {
        _cmd_data_seq = in.read_long();
        deleteHighlight(_cmd_data_seq);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 66:
      try
      {
        String type = in.read_string();
        // Start and end are read with read_longlong, so unlike the other sequence arguments in
        // this class they are 64-bit values.
        long start_seq = in.read_longlong();
        long end_seq = in.read_longlong();
        setHighlightRange(type, start_seq, end_seq);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 67:
      try
      {
        String type = in.read_string();
        HighlightRange hrange = null;
        // The range is looked up by its type string, the same string that setHighlightRange and
        // deleteHighlightRange read first.
        hrange = getHighlightRange(type);
        out = rh.createReply();
        HighlightRangeHelper.write(out, hrange);
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 68:
      try
      {
        String type = in.read_string();
        deleteHighlightRange(type);

        out = rh.createReply();
      }
      catch (DataObjException ex)
      {
        out = rh.createExceptionReply();
        DataObjExceptionHelper.write(out, ex);
      }
      break;
    case 69:
      if (true)
      {
        TraceInfoRec trace_info = null;
        // getTraceInfo takes no arguments, and its whole record is written by TraceInfoRecHelper.
        trace_info = getTraceInfo();
        out = rh.createReply();
        TraceInfoRecHelper.write(out, trace_info);
      }
      break;
    case 70:
      if (true)
      {
        int mode = 0;
        // The trace mode is an int sent as a 32-bit long; this method does not interpret its
        // values.
        mode = getTraceMode();
        out = rh.createReply();
        out.write_long(mode);
      }
      break;
    case 71:
      if (true)
      {
        boolean enabled = false;
        enabled = getContinuousTraceCfg();
        out = rh.createReply();
        out.write_boolean(enabled);
      }
      break;
    case 72:
      if (true)
      {
        _cmd_data_seq = in.read_long();
        FunctionDisassemblyInfoRec info = null;
        // The single 32-bit argument is passed as is, and the record is written whole by its
        // helper.
        info = getFunctionDisassemblyInfo(_cmd_data_seq);
        out = rh.createReply();
        FunctionDisassemblyInfoRecHelper.write(out, info);
      }
      break;
    case 73:
      if (true)
      {
        byte[] addr = (byte[])null;
        // The address uses the same AddressHelper byte-array encoding as the address argument of
        // computeCurrentFunctionCode.
        addr = AddressHelper.read(in);
        SourceLocation loc = null;
        loc = getLocationForAddress(addr);
        out = rh.createReply();
        SourceLocationHelper.write(out, loc);
      }
      break;
    case 74:
      if (true)
      {
        String filename = null;
        filename = in.read_string();
        String addr = null;
        // mapSourceLocation takes a file name string and returns a string, both sent with plain
        // string marshalling.
        addr = mapSourceLocation(filename);
        out = rh.createReply();
        out.write_string(addr);
      }
      break;
    case 75:
      try
      {
        CallbackObjDef callback = null;
        // The callback arrives as an object reference the servant can invoke later. It is followed
        // by a sequence of 16-bit status values that say what to observe.
        callback = CallbackObjDefHelper.read(in);
        short[] observe_types = null;
        observe_types = StatusBitListHelper.read(in);
        subscribe(callback, observe_types);

        out = rh.createReply();
      }
      catch (BadObserveTypeException ex)
      {
        out = rh.createExceptionReply();
        BadObserveTypeExceptionHelper.write(out, ex);
      }
      break;
    default:
      // Every index put in _methods has a case above, so this line runs only if the table and the
      // switch fall out of step.
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }

  /**
   * Returns a typed reference to this servant by narrowing the generic reference from
   * _this_object, using the ORB the servant is already associated with.
   */
  public GPIOTrace_DataObjDef _this()
  {
    return GPIOTrace_DataObjDefHelper.narrow(_this_object());
  }

  /**
   * Same as _this, but passes the ORB explicitly, so it does not depend on the servant already
   * being tied to one.
   */
  public GPIOTrace_DataObjDef _this(ORB orb)
  {
    return GPIOTrace_DataObjDefHelper.narrow(_this_object(orb));
  }

  /**
   * Ignores poa and objectId, so every object served by this class claims the same ids. A clone is
   * returned so that a caller altering the array cannot change what later calls see.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return (String[])__ids.clone();
  }

  /**
   * Runs once when the class loads, and _invoke relies on _methods being complete before the first
   * request. Each name must match the operation name the client sends exactly, and each number
   * must match its switch case; a mismatch sends the request to the wrong operation.
   */
  static
  {
    _methods.put("getGroups", new Integer(0));

    _methods.put("getSigNames", new Integer(1));

    _methods.put("setSigName", new Integer(2));

    _methods.put("setGroupName", new Integer(3));

    _methods.put("getData", new Integer(4));

    _methods.put("getFieldInfo", new Integer(5));

    _methods.put("getGroupData", new Integer(6));

    _methods.put("getEventGroupData", new Integer(7));

    _methods.put("getSignalMask", new Integer(8));

    _methods.put("addHighlightedPcs", new Integer(9));

    _methods.put("resetHighlightedPcs", new Integer(10));

    _methods.put("getFunctionRecs", new Integer(11));

    _methods.put("getAllFunctionRecs", new Integer(12));

    _methods.put("getHighlightedFunctions", new Integer(13));

    _methods.put("computeCurrentFunctionCode", new Integer(14));

    _methods.put("getTotalRecCount", new Integer(15));

    _methods.put("setDataInterval", new Integer(16));

    _methods.put("delete", new Integer(17));

    _methods.put("setName", new Integer(18));

    _methods.put("getName", new Integer(19));

    _methods.put("getLogFileName", new Integer(20));

    _methods.put("getLogFileSeparator", new Integer(21));

    _methods.put("getGUID", new Integer(22));

    _methods.put("getType", new Integer(23));

    _methods.put("setComments", new Integer(24));

    _methods.put("getComments", new Integer(25));

    _methods.put("info", new Integer(26));

    _methods.put("getParent", new Integer(27));

    _methods.put("getProgressMonitor", new Integer(28));

    _methods.put("setTargetImages", new Integer(29));

    _methods.put("getTargetImages", new Integer(30));

    _methods.put("releaseTargetImages", new Integer(31));

    _methods.put("isDoneProcessing", new Integer(32));

    _methods.put("getPageCount", new Integer(33));

    _methods.put("setPageSize", new Integer(34));

    _methods.put("getPageSize", new Integer(35));

    _methods.put("filterData", new Integer(36));

    _methods.put("filterInProgress", new Integer(37));

    _methods.put("cancelFilter", new Integer(38));

    _methods.put("deleteFilterInfo", new Integer(39));

    _methods.put("getFilterInfo", new Integer(40));

    _methods.put("findData", new Integer(41));

    _methods.put("findInProgress", new Integer(42));

    _methods.put("cancelFind", new Integer(43));

    _methods.put("getFindCount", new Integer(44));

    _methods.put("getFindData", new Integer(45));

    _methods.put("deleteFind", new Integer(46));

    _methods.put("getFindInfo", new Integer(47));

    _methods.put("setIDB", new Integer(48));

    _methods.put("getIDB", new Integer(49));

    _methods.put("getIDBFileName", new Integer(50));

    _methods.put("setSourceFilePaths", new Integer(51));

    _methods.put("getSourceFilePaths", new Integer(52));

    _methods.put("getClockRate", new Integer(53));

    _methods.put("exportIDB", new Integer(54));

    _methods.put("getIDBInfo", new Integer(55));

    _methods.put("getOfflinePercentage", new Integer(56));

    _methods.put("setBookmark", new Integer(57));

    _methods.put("getBookmarks", new Integer(58));

    _methods.put("getBookmarkName", new Integer(59));

    _methods.put("getBookmarkIdx", new Integer(60));

    _methods.put("deleteBookmarkByName", new Integer(61));

    _methods.put("deleteBookmarkByIdx", new Integer(62));

    _methods.put("setHighlight", new Integer(63));

    _methods.put("getHighlights", new Integer(64));

    _methods.put("deleteHighlight", new Integer(65));

    _methods.put("setHighlightRange", new Integer(66));

    _methods.put("getHighlightRange", new Integer(67));

    _methods.put("deleteHighlightRange", new Integer(68));

    _methods.put("getTraceInfo", new Integer(69));

    _methods.put("getTraceMode", new Integer(70));

    _methods.put("getContinuousTraceCfg", new Integer(71));

    _methods.put("getFunctionDisassemblyInfo", new Integer(72));

    _methods.put("getLocationForAddress", new Integer(73));

    _methods.put("mapSourceLocation", new Integer(74));

    _methods.put("subscribe", new Integer(75));

    // The first id names this interface and the next two name the interfaces it inherits, so type
    // checks against either base interface also succeed for this object.
    __ids = new String[] { "IDL:DataObjM/GPIOTrace_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
  }
}
