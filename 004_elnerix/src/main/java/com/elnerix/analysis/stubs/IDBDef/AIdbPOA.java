/*
 * Server-side dispatch base for AIdb servants: a subclass supplies the AIdbOperations methods, and
 * the ORB calls _invoke with an operation name and an argument stream. _invoke maps the name to a
 * number through the static _methods table, reads the arguments in wire order, calls the matching
 * abstract method, and writes either a normal reply or a user-exception reply built by the
 * response handler. _this turns the servant into an AIdb reference via AIdbHelper.narrow, and
 * _all_interfaces reports both the AIdb and the ObserveM RegisterDef repository ids.
 */
package com.elnerix.analysis.stubs.IDBDef;

import com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.LongListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumListHelper;
import com.elnerix.analysis.stubs.IDBDef.InstPackage.InstListHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

public abstract class AIdbPOA extends org.omg.PortableServer.Servant
 implements AIdbOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Narrows this servant's object reference through AIdbHelper.narrow, which wraps the reference's
   * delegate in a new _AIdbStub unless it already is an AIdb.
   */
  public AIdb _this() 
  {
    return AIdbHelper.narrow(super._this_object());
  }

  /**
   * Same as _this(), but the reference is obtained through the given orb.
   */
  public AIdb _this(org.omg.CORBA.ORB orb) 
  {
    return AIdbHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps each operation name to the case number used by the switch in _invoke; an operation must
   * appear both here and as a case there, or requests for it fail with BAD_OPERATION. The table is
   * shared by all servants and filled once when the class loads.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    // Numbers run from 0 to 26 with no gaps or repeats, matching the case labels below; for
    // example "getFileRecord" maps to 16, whose case reads one long recNum.
    _methods.put ("setFile", new java.lang.Integer (0));
    _methods.put ("getFilenameList", new java.lang.Integer (1));
    _methods.put ("delete", new java.lang.Integer (2));
    _methods.put ("version", new java.lang.Integer (3));
    _methods.put ("sizeFiles", new java.lang.Integer (4));
    _methods.put ("sizeFunctions", new java.lang.Integer (5));
    _methods.put ("sizeCoverage", new java.lang.Integer (6));
    _methods.put ("sizeMemory", new java.lang.Integer (7));
    _methods.put ("getHeaderRecList", new java.lang.Integer (8));
    _methods.put ("getFileRecList", new java.lang.Integer (9));
    _methods.put ("getFuncRecList", new java.lang.Integer (10));
    _methods.put ("getFuncRecListByFileNum", new java.lang.Integer (11));
    _methods.put ("getCovRecListByFileNum", new java.lang.Integer (12));
    _methods.put ("getMCDCRecListByFileNum", new java.lang.Integer (13));
    _methods.put ("getExpressionRecList", new java.lang.Integer (14));
    _methods.put ("getMemRecListByFileNum", new java.lang.Integer (15));
    _methods.put ("getFileRecord", new java.lang.Integer (16));
    _methods.put ("getFunctionRecord", new java.lang.Integer (17));
    _methods.put ("getCoverageRecord", new java.lang.Integer (18));
    _methods.put ("getMCDCRecord", new java.lang.Integer (19));
    _methods.put ("getMemoryRecord", new java.lang.Integer (20));
    _methods.put ("getCategoryTagCountForFile", new java.lang.Integer (21));
    _methods.put ("getCoverageEnumListForFile", new java.lang.Integer (22));
    _methods.put ("getInstListForFile", new java.lang.Integer (23));
    _methods.put ("getChecksumAll", new java.lang.Integer (24));
    _methods.put ("getChecksumPath", new java.lang.Integer (25));
    _methods.put ("subscribe", new java.lang.Integer (26));
  }

  /**
   * Handles one request: in holds the marshalled arguments, rh creates the reply stream, and the
   * returned stream carries the result or a user exception. Runtime exceptions thrown by an
   * operation are not caught here and pass to the caller of _invoke.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name not in the table yields null and is rejected before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
    if (__method == null)
    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case reads its arguments from in in the exact order the client wrote them; reordering
    // the reads would misalign every later value.
    switch (__method.intValue ())
    {
       case 0:  // IDBDef/AIdb/setFile
       {
         // The argument read sits inside the try, and each user exception setFile declares is
         // caught separately and written with its own helper, so the client receives the same
         // exception type.
         try {
           String idbFilename = in.read_string ();
           boolean __result = false;
           __result = this.setFile (idbFilename);
                 
           // The normal reply is created only after the call returns, so a thrown user exception
           // leaves no half-built normal reply behind.
           out = rh.createReply();
           out.write_boolean (__result);
         } catch (fileOpenFailed ex) {
           // createExceptionReply starts a user-exception reply, and the helper writes the
           // exception body into it.
           out = rh.createExceptionReply ();
           fileOpenFailedHelper.write (out, ex);
         } catch (fileNotFound ex) {
           out = rh.createExceptionReply ();
           fileNotFoundHelper.write (out, ex);
         } catch (corruptIDB ex) {
           out = rh.createExceptionReply ();
           corruptIDBHelper.write (out, ex);
         } catch (error ex) {
           out = rh.createExceptionReply ();
           errorHelper.write (out, ex);
         } catch (oldFormatIDB ex) {
           out = rh.createExceptionReply ();
           oldFormatIDBHelper.write (out, ex);
         } catch (newFormatIDB ex) {
           out = rh.createExceptionReply ();
           newFormatIDBHelper.write (out, ex);
         } catch (incompatibleIDB ex) {
           out = rh.createExceptionReply ();
           incompatibleIDBHelper.write (out, ex);
         } catch (badState ex) {
           out = rh.createExceptionReply ();
           badStateHelper.write (out, ex);
         } catch (partialLoad ex) {
           out = rh.createExceptionReply ();
           partialLoadHelper.write (out, ex);
         }
         break;
       }  // case


       case 1:  // IDBDef/AIdb/getFilenameList
       {
         String __result[]  = null;
         // getFilenameList declares no user exceptions, so the call needs no try block and the
         // string sequence goes out through StringListHelper.
         __result = this.getFilenameList ();
                 
         out = rh.createReply();
         StringListHelper.write (out, __result);
         break;
       }  // case


       case 2:  // IDBDef/AIdb/delete
       {
         try {
           this.delete ();
                 
           // delete returns nothing, so the reply has no body and only signals success unless
           // error was raised.
           out = rh.createReply();
         } catch (error ex) {
           out = rh.createExceptionReply ();
           errorHelper.write (out, ex);
         }
         break;
       }  // case


       case 3:  // IDBDef/AIdb/version
       {
         String __result = null;
         // The returned string is written as is with write_string.
         __result = this.version ();
                 
         out = rh.createReply();
         out.write_string (__result);
         break;
       }  // case


       case 4:  // IDBDef/AIdb/sizeFiles
       {
         int __result = (int)0;
         __result = this.sizeFiles ();
                 
         out = rh.createReply();
         // write_long writes a 32-bit CORBA long, matching the Java int result; the same holds for
         // the other size counts below.
         out.write_long (__result);
         break;
       }  // case


       case 5:  // IDBDef/AIdb/sizeFunctions
       {
         int __result = (int)0;
         __result = this.sizeFunctions ();
                 
         out = rh.createReply();
         out.write_long (__result);
         break;
       }  // case


       case 6:  // IDBDef/AIdb/sizeCoverage
       {
         int __result = (int)0;
         __result = this.sizeCoverage ();
                 
         out = rh.createReply();
         out.write_long (__result);
         break;
       }  // case


       case 7:  // IDBDef/AIdb/sizeMemory
       {
         int __result = (int)0;
         __result = this.sizeMemory ();
                 
         out = rh.createReply();
         out.write_long (__result);
         break;
       }  // case


       case 8:  // IDBDef/AIdb/getHeaderRecList
       {
         HeaderRecord __result[]  = null;
         // Takes no arguments; the header records go back as one sequence.
         __result = this.getHeaderRecList ();
                 
         out = rh.createReply();
         HeaderRecordListHelper.write (out, __result);
         break;
       }  // case


       case 9:  // IDBDef/AIdb/getFileRecList
       {
         // Each record kind has its own SortSeqHelper in its own package; the sort fields arrive
         // first as a short sequence, then startOffset and numRecords, which are passed to the
         // operation without checks here.
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.FileRecPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         FileRecord __result[]  = null;
         __result = this.getFileRecList (sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         FileRecordListHelper.write (out, __result);
         break;
       }  // case


       case 10:  // IDBDef/AIdb/getFuncRecList
       {
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.FuncPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         FunctionRecord __result[]  = null;
         __result = this.getFuncRecList (sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         FunctionRecordListHelper.write (out, __result);
         break;
       }  // case


       case 11:  // IDBDef/AIdb/getFuncRecListByFileNum
       {
         // fileNum is read before the sort sequence because it is the first parameter, unlike in
         // getFuncRecList.
         int fileNum = in.read_long ();
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.FuncPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         FunctionRecord __result[]  = null;
         __result = this.getFuncRecListByFileNum (fileNum, sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         FunctionRecordListHelper.write (out, __result);
         break;
       }  // case


       case 12:  // IDBDef/AIdb/getCovRecListByFileNum
       {
         int fileNum = in.read_long ();
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.CovPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         CoverageRecord __result[]  = null;
         __result = this.getCovRecListByFileNum (fileNum, sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         CoverageRecordListHelper.write (out, __result);
         break;
       }  // case


       case 13:  // IDBDef/AIdb/getMCDCRecListByFileNum
       {
         int fileNum = in.read_long ();
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.MCDCPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         MCDCRecord __result[]  = null;
         __result = this.getMCDCRecListByFileNum (fileNum, sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         MCDCRecordListHelper.write (out, __result);
         break;
       }  // case


       case 14:  // IDBDef/AIdb/getExpressionRecList
       {
         // Expression records take only the offset and count pair, with no file number or sort
         // fields.
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         ExpressionRec __result[]  = null;
         __result = this.getExpressionRecList (startOffset, numRecords);
                 
         out = rh.createReply();
         ExpressionRecListHelper.write (out, __result);
         break;
       }  // case


       case 15:  // IDBDef/AIdb/getMemRecListByFileNum
       {
         int fileNum = in.read_long ();
         short[] sortByFields = com.elnerix.analysis.stubs.IDBDef.MemPackage.SortSeqHelper.read (in);
         int startOffset = in.read_long ();
         int numRecords = in.read_long ();
         MemoryRecord __result[]  = null;
         __result = this.getMemRecListByFileNum (fileNum, sortByFields, startOffset, numRecords);
                 
         out = rh.createReply();
         MemoryRecordListHelper.write (out, __result);
         break;
       }  // case


       case 16:  // IDBDef/AIdb/getFileRecord
       {
         try {
           // Single-record lookups by recNum report a missing record as recordNotFound in an
           // exception reply instead of writing a record.
           int recNum = in.read_long ();
           FileRecord __result = null;
           __result = this.getFileRecord (recNum);
                 
           out = rh.createReply();
           FileRecordHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 17:  // IDBDef/AIdb/getFunctionRecord
       {
         try {
           int recNum = in.read_long ();
           FunctionRecord __result = null;
           __result = this.getFunctionRecord (recNum);
                 
           out = rh.createReply();
           FunctionRecordHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 18:  // IDBDef/AIdb/getCoverageRecord
       {
         try {
           int recNum = in.read_long ();
           CoverageRecord __result = null;
           __result = this.getCoverageRecord (recNum);
                 
           out = rh.createReply();
           CoverageRecordHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 19:  // IDBDef/AIdb/getMCDCRecord
       {
         try {
           int recNum = in.read_long ();
           MCDCRecord __result = null;
           __result = this.getMCDCRecord (recNum);
                 
           out = rh.createReply();
           MCDCRecordHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 20:  // IDBDef/AIdb/getMemoryRecord
       {
         try {
           int recNum = in.read_long ();
           MemoryRecord __result = null;
           __result = this.getMemoryRecord (recNum);
                 
           out = rh.createReply();
           MemoryRecordHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 21:  // IDBDef/AIdb/getCategoryTagCountForFile
       {
         int fileNum = in.read_long ();
         // categoryList is a sequence of DataGroupEnum values, and the int array result is sent as
         // a sequence of longs through LongListHelper.
         com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum[] categoryList = DataGroupEnumListHelper.read (in);
         int __result[]  = null;
         __result = this.getCategoryTagCountForFile (fileNum, categoryList);
                 
         out = rh.createReply();
         LongListHelper.write (out, __result);
         break;
       }  // case


       case 22:  // IDBDef/AIdb/getCoverageEnumListForFile
       {
         try {
           // fileNum is read inside the try, so a recordNotFound thrown by the operation becomes
           // an exception reply.
           int fileNum = in.read_long ();
           com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel __result[]  = null;
           __result = this.getCoverageEnumListForFile (fileNum);
                 
           out = rh.createReply();
           CoverageLevelListHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 23:  // IDBDef/AIdb/getInstListForFile
       {
         try {
           int fileNum = in.read_long ();
           com.elnerix.analysis.stubs.IDBDef.InstPackage.InstType __result[]  = null;
           __result = this.getInstListForFile (fileNum);
                 
           out = rh.createReply();
           InstListHelper.write (out, __result);
         } catch (recordNotFound ex) {
           out = rh.createExceptionReply ();
           recordNotFoundHelper.write (out, ex);
         }
         break;
       }  // case


       case 24:  // IDBDef/AIdb/getChecksumAll
       {
         try {
           int __result = (int)0;
           // Takes no arguments; only fileOpenFailed is turned into an exception reply.
           __result = this.getChecksumAll ();
                 
           out = rh.createReply();
           out.write_long (__result);
         } catch (fileOpenFailed ex) {
           out = rh.createExceptionReply ();
           fileOpenFailedHelper.write (out, ex);
         }
         break;
       }  // case


       case 25:  // IDBDef/AIdb/getChecksumPath
       {
         try {
           // The path arrives as a byte sequence read by UStringHelper and is passed to the
           // operation unchanged as bytes.
           byte path[] = UStringHelper.read (in);
           int __result = (int)0;
           __result = this.getChecksumPath (path);
                 
           out = rh.createReply();
           out.write_long (__result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write (out, ex);
         }
         break;
       }  // case


       case 26:  // IDBDef/AIdb/subscribe
       {
         try {
           // The callback object reference is read first, then the list of status bits to observe;
           // a BadObserveTypeException from subscribe is sent back to the client.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short observerTypes[] = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
                 
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
         }
         break;
       }  // case

       default:
          // Every number in the table has a case, so this only guards against a table entry with
          // no matching case.
          throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }  // switch

    // Reached only through a break, and every case assigns out on both its normal and its
    // exception path before breaking.
    return out;
  }  // _invoke

  // Type strings for this class and its superclases
  private static final String[] __ids = 
  {
    "IDL:IDBDef/AIdb:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"
  };

  /**
   * Ignores poa and objectId and returns a copy of __ids, so callers cannot change the shared
   * array.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

}
