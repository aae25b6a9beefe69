/*
 * Maps incoming remote calls on a CORBA object to Java method calls on a subclass that implements
 * the data-object operations, then sends each result or declared exception back as the reply. A
 * static table turns each operation name into an integer once, when the class loads. _invoke looks
 * up that integer and switches on it. Each branch reads the arguments from the request stream,
 * calls the abstract operation, and writes either a normal reply or an exception reply.
 * _all_interfaces and the two _this methods give the POA the repository IDs and give callers a
 * typed reference to this servant.
 */
package com.elnerix.analysis.stubs.DataObjM;

/**
 * Abstract servant: a subclass supplies every method declared by CallPair_DataObjDefOperations,
 * and this class only moves data between the ORB and those methods. Implementing InvokeHandler is
 * what lets the POA pass each request to _invoke below instead of using reflection.
 */
public abstract class CallPair_DataObjDefPOA extends org.omg.PortableServer.Servant implements com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Static and shared by every servant instance. It maps the exact operation name a client sends
   * on the wire to the case label in _invoke, so each key's number must equal the case that reads
   * that operation's arguments. A name missing from the table is rejected before any argument is
   * read.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Runs once, when the class is initialised and before any request can reach _invoke, so the
   * table is complete by the first lookup. Adding an operation means adding both a key here and a
   * matching case; a key whose number has no case falls through to default and fails with
   * BAD_OPERATION.
   */
  static
  {
    // Numbers run from 0 to 72 with no gaps or repeats; each one is the switch label that
    // unmarshals that operation's arguments in the order the client wrote them.
    _methods.put ("setRtosMap", new java.lang.Integer (0));
    _methods.put ("getRtosMap", new java.lang.Integer (1));
    _methods.put ("setMemoryMap", new java.lang.Integer (2));
    _methods.put ("getMemoryMap", new java.lang.Integer (3));
    _methods.put ("getData", new java.lang.Integer (4));
    _methods.put ("addHighlightedPcs", new java.lang.Integer (5));
    _methods.put ("resetHighlightedPcs", new java.lang.Integer (6));
    _methods.put ("getFunctionRecs", new java.lang.Integer (7));
    _methods.put ("getAllFunctionRecs", new java.lang.Integer (8));
    _methods.put ("getHighlightedFunctions", new java.lang.Integer (9));
    _methods.put ("computeCurrentFunctionCode", new java.lang.Integer (10));
    _methods.put ("getTotalRecCount", new java.lang.Integer (11));
    _methods.put ("setDataInterval", new java.lang.Integer (12));
    _methods.put ("delete", new java.lang.Integer (13));
    _methods.put ("setName", new java.lang.Integer (14));
    _methods.put ("getName", new java.lang.Integer (15));
    _methods.put ("getLogFileName", new java.lang.Integer (16));
    _methods.put ("getLogFileSeparator", new java.lang.Integer (17));
    _methods.put ("getGUID", new java.lang.Integer (18));
    _methods.put ("getType", new java.lang.Integer (19));
    _methods.put ("setComments", new java.lang.Integer (20));
    _methods.put ("getComments", new java.lang.Integer (21));
    _methods.put ("info", new java.lang.Integer (22));
    _methods.put ("getParent", new java.lang.Integer (23));
    _methods.put ("getProgressMonitor", new java.lang.Integer (24));
    _methods.put ("setTargetImages", new java.lang.Integer (25));
    _methods.put ("getTargetImages", new java.lang.Integer (26));
    _methods.put ("releaseTargetImages", new java.lang.Integer (27));
    _methods.put ("isDoneProcessing", new java.lang.Integer (28));
    _methods.put ("getPageCount", new java.lang.Integer (29));
    _methods.put ("setPageSize", new java.lang.Integer (30));
    _methods.put ("getPageSize", new java.lang.Integer (31));
    _methods.put ("filterData", new java.lang.Integer (32));
    _methods.put ("filterInProgress", new java.lang.Integer (33));
    _methods.put ("cancelFilter", new java.lang.Integer (34));
    _methods.put ("deleteFilterInfo", new java.lang.Integer (35));
    _methods.put ("getFilterInfo", new java.lang.Integer (36));
    _methods.put ("findData", new java.lang.Integer (37));
    _methods.put ("findInProgress", new java.lang.Integer (38));
    _methods.put ("cancelFind", new java.lang.Integer (39));
    _methods.put ("getFindCount", new java.lang.Integer (40));
    _methods.put ("getFindData", new java.lang.Integer (41));
    _methods.put ("deleteFind", new java.lang.Integer (42));
    _methods.put ("getFindInfo", new java.lang.Integer (43));
    _methods.put ("setIDB", new java.lang.Integer (44));
    _methods.put ("getIDB", new java.lang.Integer (45));
    _methods.put ("getIDBFileName", new java.lang.Integer (46));
    _methods.put ("setSourceFilePaths", new java.lang.Integer (47));
    _methods.put ("getSourceFilePaths", new java.lang.Integer (48));
    _methods.put ("getClockRate", new java.lang.Integer (49));
    _methods.put ("exportIDB", new java.lang.Integer (50));
    _methods.put ("getIDBInfo", new java.lang.Integer (51));
    _methods.put ("getOfflinePercentage", new java.lang.Integer (52));
    _methods.put ("setBookmark", new java.lang.Integer (53));
    _methods.put ("getBookmarks", new java.lang.Integer (54));
    _methods.put ("getBookmarkName", new java.lang.Integer (55));
    _methods.put ("getBookmarkIdx", new java.lang.Integer (56));
    _methods.put ("deleteBookmarkByName", new java.lang.Integer (57));
    _methods.put ("deleteBookmarkByIdx", new java.lang.Integer (58));
    _methods.put ("setHighlight", new java.lang.Integer (59));
    _methods.put ("getHighlights", new java.lang.Integer (60));
    _methods.put ("deleteHighlight", new java.lang.Integer (61));
    _methods.put ("setHighlightRange", new java.lang.Integer (62));
    _methods.put ("getHighlightRange", new java.lang.Integer (63));
    _methods.put ("deleteHighlightRange", new java.lang.Integer (64));
    _methods.put ("getTraceInfo", new java.lang.Integer (65));
    _methods.put ("getTraceMode", new java.lang.Integer (66));
    _methods.put ("getContinuousTraceCfg", new java.lang.Integer (67));
    _methods.put ("getFunctionDisassemblyInfo", new java.lang.Integer (68));
    _methods.put ("getLocationForAddress", new java.lang.Integer (69));
    _methods.put ("mapSourceLocation", new java.lang.Integer (70));
    // subscribe belongs to the inherited observer-registration interface, not to the data-object
    // interface itself, yet it is dispatched from the same table like any other name.
    _methods.put ("subscribe", new java.lang.Integer (71));
    _methods.put ("getFieldInfo", new java.lang.Integer (72));
  }


  /**
   * Called by the ORB for each request on this servant. It reads arguments in the exact order the
   * client wrote them, calls the matching abstract method, and returns the stream that holds the
   * reply. A request for "getTotalRecCount" with filterID 3, for example, looks up 11, reads the
   * int 3, calls getTotalRecCount(3) and writes the returned int into a normal reply. Declared
   * user exceptions become exception replies; anything else a method throws leaves _invoke and is
   * left to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
                                                      org.omg.CORBA.portable.InputStream in,
                                                      org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Stays null until a branch creates a reply, and every branch that finishes normally assigns
    // it before break, so a stream is always returned for a known operation.
    org.omg.CORBA.portable.OutputStream out = null;
    // The operation name arrives as a plain string, so the lookup is case-sensitive and must match
    // the keys in the static table exactly.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name is refused before anything is read from the input stream. COMPLETED_MAYBE
    // tells the client the server does not promise that no work was done.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case reads its arguments, calls the operation, then creates the reply and writes the
    // result, in that order. Creating the reply only after the call returns is what lets a thrown
    // user exception switch to createExceptionReply instead; writing the result before that point
    // would put bytes into the wrong reply.
    switch (__method.intValue ())
    {
       case 0: // CallPair_DataObjDef/setRtosMap
       {
         try
         {
           // Arguments must be read in the same order and with the same types the client
           // marshalled them; reading one field out of order shifts every later value in the
           // stream.
           String mapFilename = in.read_string ();
           setRtosMap (mapFilename);
           // A void operation still needs a reply, but it carries no body, so nothing is written
           // after createReply.
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           // The exception reply is created only in the catch, so no part of a normal reply has
           // been started when the exception is written. The helper marshals the exception so the
           // client can raise the same typed exception.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         // Without break, control would fall into the next case and read another operation's
         // arguments from a stream that no longer holds them.
         break;
       }

       case 1: // CallPair_DataObjDef/getRtosMap
       {
         try
         {
           // $result is set to null first and then assigned; the value written is whatever
           // getRtosMap returns, and write_string puts it into the reply.
           String $result = null;
           $result = getRtosMap ();
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 2: // CallPair_DataObjDef/setMemoryMap
       {
         try
         {
           String mapFilename = in.read_string ();
           setMemoryMap (mapFilename);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 3: // CallPair_DataObjDef/getMemoryMap
       {
         try
         {
           String $result = null;
           $result = getMemoryMap ();
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 4: // CallPair_DataObjDef/getData
       {
         try
         {
           // read_long yields a Java int because an IDL long is 32 bits; the page number, filter
           // string and sort string are read strictly in that order.
           int page = in.read_long ();
           String subsetFilter = in.read_string ();
           String sortCriteria = in.read_string ();
           // The records go out as one sequence through the list helper, which writes the array
           // length first and then each record.
           com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec $result[] = null;
           $result = getData (page, subsetFilter, sortCriteria);
           out = $rh.createReply();
           // getData is the only call here with two declared exception types. Each catch below
           // writes its own exception through its own helper, so the client can tell a data-object
           // failure from an expression syntax failure in the filter or sort text.
           com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRecListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException ex)
         {
           // Reached when getData rejects the syntax of the filter or sort text; the reply carries
           // that typed exception instead of the record list.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper.write (out, ex);
         }
         break;
       }

       case 5: // CallPair_DataObjDef/addHighlightedPcs
       {
         // Each address is a byte array, so the list arrives as a two-dimensional byte array.
         // There is no try block because this operation declares no user exceptions, so any
         // exception it throws leaves _invoke directly.
         byte addresses[][] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read (in);
         addHighlightedPcs (addresses);
         out = $rh.createReply();
         break;
       }

       case 6: // CallPair_DataObjDef/resetHighlightedPcs
       {
         // Takes no arguments and returns none; its only effect is whatever resetHighlightedPcs
         // does in the subclass.
         resetHighlightedPcs ();
         out = $rh.createReply();
         break;
       }

       case 7: // CallPair_DataObjDef/getFunctionRecs
       {
         try
         {
           // getFunctionRecs, getAllFunctionRecs and getHighlightedFunctions share the same reply
           // shape: a FunctionRec sequence written by FunctionRecListHelper.
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
           $result = getFunctionRecs ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 8: // CallPair_DataObjDef/getAllFunctionRecs
       {
         try
         {
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
           $result = getAllFunctionRecs ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 9: // CallPair_DataObjDef/getHighlightedFunctions
       {
         try
         {
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
           $result = getHighlightedFunctions ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 10: // CallPair_DataObjDef/computeCurrentFunctionCode
       {
         try
         {
           // Four arguments are read in sequence: an int id, a start address read as a byte array
           // by AddressHelper, a name string and an int type. Changing the order on either side
           // would misread every following field.
           int funcId = in.read_long ();
           byte FuncStartAddr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
           String funcName = in.read_string ();
           int type = in.read_long ();
           computeCurrentFunctionCode (funcId, FuncStartAddr, funcName, type);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 11: // CallPair_DataObjDef/getTotalRecCount
       {
         try
         {
           int filterID = in.read_long ();
           // The zero start value is always overwritten by the call, so the count written is
           // exactly what getTotalRecCount returns for the given filter id.
           int $result = (int)0;
           $result = getTotalRecCount (filterID);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 12: // CallPair_DataObjDef/setDataInterval
       {
         // start is read before end; swapping the reads would swap the interval passed to
         // setDataInterval.
         int start = in.read_long ();
         int end = in.read_long ();
         setDataInterval (start, end);
         out = $rh.createReply();
         break;
       }

       case 13: // CallPair_DataObjDef/delete
       {
         // delete has no declared exceptions, so the reply is created only after it returns
         // without throwing.
         delete ();
         out = $rh.createReply();
         break;
       }

       case 14: // CallPair_DataObjDef/setName
       {
         String name = in.read_string ();
         setName (name);
         out = $rh.createReply();
         break;
       }

       case 15: // CallPair_DataObjDef/getName
       {
         String $result = null;
         // The getters from getName through getType and getComments declare no exceptions and each
         // writes a single string into the reply.
         $result = getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 16: // CallPair_DataObjDef/getLogFileName
       {
         String $result = null;
         $result = getLogFileName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 17: // CallPair_DataObjDef/getLogFileSeparator
       {
         String $result = null;
         $result = getLogFileSeparator ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 18: // CallPair_DataObjDef/getGUID
       {
         String $result = null;
         $result = getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 19: // CallPair_DataObjDef/getType
       {
         String $result = null;
         $result = getType ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 20: // CallPair_DataObjDef/setComments
       {
         String comments = in.read_string ();
         setComments (comments);
         out = $rh.createReply();
         break;
       }

       case 21: // CallPair_DataObjDef/getComments
       {
         String $result = null;
         $result = getComments ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 22: // CallPair_DataObjDef/info
       {
         String $result[][] = null;
         $result = info ();
         out = $rh.createReply();
         // info returns a two-dimensional string array, written as a property list by
         // StringPropListHelper.
         com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, $result);
         break;
       }

       case 23: // CallPair_DataObjDef/getParent
       {
         try
         {
           com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
           $result = getParent ();
           out = $rh.createReply();
           // The parent is written as an object reference through DataSourceDefHelper, so the
           // client receives a reference it can call, not a copy of the data source.
           com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 24: // CallPair_DataObjDef/getProgressMonitor
       {
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
         $result = getProgressMonitor ();
         out = $rh.createReply();
         // The progress monitor goes back as an object reference too; this operation has no
         // exception handling.
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, $result);
         break;
       }

       case 25: // CallPair_DataObjDef/setTargetImages
       {
         try
         {
           // The file names arrive as a string sequence. setTargetImages declares DataException,
           // unlike most operations here, so the catch below writes that type rather than
           // DataObjException.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           setTargetImages (filenames);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
         {
           // Uses DataExceptionHelper because the declared exception for this operation is
           // DataException; writing it with another helper would produce a reply the client cannot
           // decode as the declared type.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 26: // CallPair_DataObjDef/getTargetImages
       {
         String $result[] = null;
         // The names are written back as a string sequence by the same list helper that reads them
         // in setTargetImages.
         $result = getTargetImages ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         break;
       }

       case 27: // CallPair_DataObjDef/releaseTargetImages
       {
         releaseTargetImages ();
         out = $rh.createReply();
         break;
       }

       case 28: // CallPair_DataObjDef/isDoneProcessing
       {
         boolean $result = (boolean)false;
         // The false start value is always replaced by the call result before it is written as a
         // boolean.
         $result = isDoneProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 29: // CallPair_DataObjDef/getPageCount
       {
         try
         {
           int filterID = in.read_long ();
           int $result = (int)0;
           // Takes a filter id, like getTotalRecCount, and writes back a single int from
           // getPageCount.
           $result = getPageCount (filterID);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 30: // CallPair_DataObjDef/setPageSize
       {
         // The page size is read as a 32-bit int and passed as is; any range check is left to
         // setPageSize.
         int pageSize = in.read_long ();
         setPageSize (pageSize);
         out = $rh.createReply();
         break;
       }

       case 31: // CallPair_DataObjDef/getPageSize
       {
         int $result = (int)0;
         $result = getPageSize ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 32: // CallPair_DataObjDef/filterData
       {
         try
         {
           // The filter text is read before the useCached flag, matching the order in which the
           // client wrote them.
           String subsetFilter = in.read_string ();
           boolean useCached = in.read_boolean ();
           int $result = (int)0;
           // filterData returns an int, which is written back as the reply body.
           $result = filterData (subsetFilter, useCached);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 33: // CallPair_DataObjDef/filterInProgress
       {
         boolean $result = (boolean)false;
         // Returns a boolean and needs no arguments; nothing is read from the input stream here.
         $result = filterInProgress ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 34: // CallPair_DataObjDef/cancelFilter
       {
         cancelFilter ();
         out = $rh.createReply();
         break;
       }

       case 35: // CallPair_DataObjDef/deleteFilterInfo
       {
         int filterId = in.read_long ();
         int $result = (int)0;
         // The int that deleteFilterInfo returns is written back unchanged; this operation has no
         // exception handling.
         $result = deleteFilterInfo (filterId);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 36: // CallPair_DataObjDef/getFilterInfo
       {
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo $result[] = null;
         // Written as a FilterInfo sequence; the array length goes first, then each element.
         $result = getFilterInfo ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.write (out, $result);
         break;
       }

       case 37: // CallPair_DataObjDef/findData
       {
         try
         {
           // Three arguments in order: the find expression, an int filter id and the useCached
           // flag.
           String findFilter = in.read_string ();
           int filterID = in.read_long ();
           boolean useCached = in.read_boolean ();
           int $result = (int)0;
           $result = findData (findFilter, filterID, useCached);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 38: // CallPair_DataObjDef/findInProgress
       {
         boolean $result = (boolean)false;
         $result = findInProgress ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 39: // CallPair_DataObjDef/cancelFind
       {
         // Takes no arguments and sends an empty reply once cancelFind returns.
         cancelFind ();
         out = $rh.createReply();
         break;
       }

       case 40: // CallPair_DataObjDef/getFindCount
       {
         try
         {
           int findID = in.read_long ();
           int $result = (int)0;
           // Takes the int find id and writes back the int count from getFindCount.
           $result = getFindCount (findID);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 41: // CallPair_DataObjDef/getFindData
       {
         try
         {
           // findID, start and end are read in that order. For example a client that sends 2, 0
           // and 99 gets getFindData(2, 0, 99), and the returned int array is written as a match
           // list.
           int findID = in.read_long ();
           int start = in.read_long ();
           int end = in.read_long ();
           int $result[] = null;
           $result = getFindData (findID, start, end);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 42: // CallPair_DataObjDef/deleteFind
       {
         int findID = in.read_long ();
         int $result = (int)0;
         // The int returned by deleteFind is written back; there is no exception branch here.
         $result = deleteFind (findID);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 43: // CallPair_DataObjDef/getFindInfo
       {
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo $result[] = null;
         // Written as a FindInfo sequence, like the filter info list above.
         $result = getFindInfo ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.write (out, $result);
         break;
       }

       case 44: // CallPair_DataObjDef/setIDB
       {
         try
         {
           String idbFilename = in.read_string ();
           // The IDB file name is a plain string here, while exportIDB below takes its path as
           // bytes.
           setIDB (idbFilename);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 45: // CallPair_DataObjDef/getIDB
       {
         try
         {
           com.elnerix.analysis.stubs.IDBDef.AIdb $result = null;
           // The result is written through AIdbHelper, so the client receives an object reference.
           $result = getIDB ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 46: // CallPair_DataObjDef/getIDBFileName
       {
         String $result = null;
         $result = getIDBFileName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 47: // CallPair_DataObjDef/setSourceFilePaths
       {
         // No try block: setSourceFilePaths declares no user exceptions, and the path list is read
         // as a string sequence.
         String paths[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
         setSourceFilePaths (paths);
         out = $rh.createReply();
         break;
       }

       case 48: // CallPair_DataObjDef/getSourceFilePaths
       {
         try
         {
           String $result[] = null;
           // The same string sequence helper writes the paths back.
           $result = getSourceFilePaths ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 49: // CallPair_DataObjDef/getClockRate
       {
         try
         {
           // The clock rate is written as an IDL double, a 64-bit floating value.
           double $result = (double)0;
           $result = getClockRate ();
           out = $rh.createReply();
           out.write_double ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 50: // CallPair_DataObjDef/exportIDB
       {
         try
         {
           // The path is read as a byte array through UStringHelper, not as a string. exportIDB
           // declares two exception types, and each has its own catch and helper below.
           byte idbPath[] = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (in);
           exportIDB (idbPath);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException ex)
         {
           // Reached when the export fails with an I/O error; the reply carries IOErrorException,
           // not DataObjException.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write (out, ex);
         }
         break;
       }

       case 51: // CallPair_DataObjDef/getIDBInfo
       {
         com.elnerix.analysis.stubs.IDBDef.DescriptionRec $result[] = null;
         // Written as a DescriptionRec sequence; no exceptions are declared.
         $result = getIDBInfo ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.write (out, $result);
         break;
       }

       case 52: // CallPair_DataObjDef/getOfflinePercentage
       {
         try
         {
           // Written as a double, like getClockRate.
           double $result = (double)0;
           $result = getOfflinePercentage ();
           out = $rh.createReply();
           out.write_double ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 53: // CallPair_DataObjDef/setBookmark
       {
         try
         {
           // The event index is read before the bookmark name.
           int evtIdx = in.read_long ();
           String name = in.read_string ();
           setBookmark (evtIdx, name);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 54: // CallPair_DataObjDef/getBookmarks
       {
         try
         {
           int filterID = in.read_long ();
           // Bookmarks are listed per filter id and written as a Bookmark sequence.
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark $result[] = null;
           $result = getBookmarks (filterID);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 55: // CallPair_DataObjDef/getBookmarkName
       {
         try
         {
           int evtIdx = in.read_long ();
           String $result = null;
           // Looks up a bookmark by event index and returns its name as a string.
           $result = getBookmarkName (evtIdx);
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 56: // CallPair_DataObjDef/getBookmarkIdx
       {
         try
         {
           String name = in.read_string ();
           int $result = (int)0;
           // The reverse lookup: name in, event index out as an int.
           $result = getBookmarkIdx (name);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 57: // CallPair_DataObjDef/deleteBookmarkByName
       {
         try
         {
           String name = in.read_string ();
           // Deleting by name and deleting by index are separate operations with separate argument
           // types.
           deleteBookmarkByName (name);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 58: // CallPair_DataObjDef/deleteBookmarkByIdx
       {
         try
         {
           int evtIdx = in.read_long ();
           deleteBookmarkByIdx (evtIdx);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 59: // CallPair_DataObjDef/setHighlight
       {
         try
         {
           int evtIdx = in.read_long ();
           // Marks one event index; setHighlight returns nothing.
           setHighlight (evtIdx);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 60: // CallPair_DataObjDef/getHighlights
       {
         try
         {
           int $result[] = null;
           // The highlighted indices come back as an int array written by HighlightListHelper.
           $result = getHighlights ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 61: // CallPair_DataObjDef/deleteHighlight
       {
         try
         {
           int evtIdx = in.read_long ();
           // Removes the highlight at the given event index.
           deleteHighlight (evtIdx);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 62: // CallPair_DataObjDef/setHighlightRange
       {
         try
         {
           String type = in.read_string ();
           // Addresses here use read_longlong, which gives 64-bit Java longs, unlike the 32-bit
           // int event indices elsewhere. The type string is read first, then the start address,
           // then the end address.
           long startAddr = in.read_longlong ();
           long endAddr = in.read_longlong ();
           setHighlightRange (type, startAddr, endAddr);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 63: // CallPair_DataObjDef/getHighlightRange
       {
         try
         {
           String type = in.read_string ();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange $result = null;
           // One HighlightRange struct is returned for the given type string.
           $result = getHighlightRange (type);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 64: // CallPair_DataObjDef/deleteHighlightRange
       {
         try
         {
           String type = in.read_string ();
           // Only the type string is needed to remove the range.
           deleteHighlightRange (type);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write (out, ex);
         }
         break;
       }

       case 65: // CallPair_DataObjDef/getTraceInfo
       {
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec $result = null;
         // Returns one TraceInfoRec struct and declares no exceptions.
         $result = getTraceInfo ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.write (out, $result);
         break;
       }

       case 66: // CallPair_DataObjDef/getTraceMode
       {
         int $result = (int)0;
         // The trace mode is an int whose meaning is defined by the implementing subclass.
         $result = getTraceMode ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 67: // CallPair_DataObjDef/getContinuousTraceCfg
       {
         boolean $result = (boolean)false;
         // Returns a boolean and reads no arguments.
         $result = getContinuousTraceCfg ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 68: // CallPair_DataObjDef/getFunctionDisassemblyInfo
       {
         // The function id comes in as an int, and one disassembly info struct goes back; there is
         // no exception handling.
         int funcId = in.read_long ();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec $result = null;
         $result = getFunctionDisassemblyInfo (funcId);
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.write (out, $result);
         break;
       }

       case 69: // CallPair_DataObjDef/getLocationForAddress
       {
         // A single address is read as a byte array through AddressHelper, the same form used for
         // a function start address in computeCurrentFunctionCode.
         byte addr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (in);
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation $result = null;
         $result = getLocationForAddress (addr);
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.write (out, $result);
         break;
       }

       case 70: // CallPair_DataObjDef/mapSourceLocation
       {
         String sourceFileName = in.read_string ();
         String $result = null;
         // One file name string in, one string out.
         $result = mapSourceLocation (sourceFileName);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 71: // ObserveM/RegisterDef/subscribe
       {
         try
         {
           // The callback arrives as an object reference, followed by a short array of status
           // bits; subscribe receives both as read.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           subscribe (callback, observerTypes);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
         {
           // The one declared exception for subscribe is BadObserveTypeException, so the catch and
           // helper differ from the data-object cases.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
         }
         break;
       }

       case 72: // CallPair_DataObjDef/getFieldInfo
       {
         // Declared and assigned in one statement; the FieldInfo array is written as a sequence,
         // and no exceptions are declared.
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo $result[] = getFieldInfo ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write (out, $result);
         break;
       }

       // Mirrors the unknown-name check above, giving the same BAD_OPERATION result for any number
       // without a case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Every case that completes sets out before break, so the ORB receives either a normal reply
    // or an exception reply.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DataObjM/CallPair_DataObjDef:1.0", 
    "IDL:DataObjM/DataObjDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository IDs of this interface and the two interfaces it extends, most derived
   * first. The POA and objectId arguments are ignored, so every object gets the same list.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so that a caller changing the array cannot change the shared static list.
    return (String[])__ids.clone ();
  }

  /**
   * _this_object gives a generic reference, and narrow converts it to the typed interface so
   * callers can invoke operations directly.
   */
  public CallPair_DataObjDef _this() 
  {
    return CallPair_DataObjDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this(), except the given ORB is passed on so the servant can be tied to that ORB when
   * the reference is made.
   */
  public CallPair_DataObjDef _this(org.omg.CORBA.ORB orb) 
  {
    return CallPair_DataObjDefHelper.narrow(
    super._this_object(orb));
  }


} // class CallPair_DataObjDefPOA
