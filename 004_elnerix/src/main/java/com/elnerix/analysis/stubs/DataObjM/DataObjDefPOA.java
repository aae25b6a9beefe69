/*
 * Server-side CORBA skeleton for the DataObjDef interface: the ORB calls _invoke with an operation
 * name, a request stream and a response handler. The static table maps that name to a case number,
 * and the matching case unmarshals the arguments in wire order. It then calls the abstract
 * operation that a concrete subclass supplies through DataObjDefOperations, and marshals either
 * the result or a declared user exception into a reply stream. _type_ids lists the repository ids
 * that _all_interfaces reports, and both _this methods narrow this servant's object reference to
 * DataObjDef. Each case must read its arguments in exactly the order the client stub wrote them.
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
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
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
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

/**
 * This class is the DataObjDefPOA base class and implements 
 * the DataObjDef interface.
 * This CORBA interface is responsible for all the data manipulation 
 * methods, like function records, filtering and find functionality.
 *
 */
public abstract class DataObjDefPOA extends org.omg.PortableServer.Servant implements DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Internal Hashtable of methods
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Runs once when the class loads, filling the shared table before any request can reach _invoke.
   * Each key must equal the operation name sent by the client, since Hashtable String lookup is
   * exact and case-sensitive. Each number must equal a case label in the switch below. Adding an
   * operation needs both an entry here and a case there, or a known name falls through to the
   * default branch.
   */
  static
  {
	  // The numbers are local dispatch keys only and never go on the wire, so renumbering is
	  // harmless as long as the case labels change with them; keys run 0 to 66 with no gaps or
	  // repeats.
	  _methods.put ("addHighlightedPcs", new Integer (0));
	  _methods.put ("resetHighlightedPcs", new Integer (1));
	  _methods.put ("getFunctionRecs", new Integer (2));
	  _methods.put ("getAllFunctionRecs", new Integer (3));
	  _methods.put ("getHighlightedFunctions", new Integer (4));
	  _methods.put ("computeCurrentFunctionCode", new Integer (5));

	  _methods.put ("getTotalRecCount", new Integer (6));
	  _methods.put ("setDataInterval", new Integer (7));
	  _methods.put ("delete", new Integer (8));
	  _methods.put ("setName", new Integer (9));
	  _methods.put ("getName", new Integer (10));
	  _methods.put ("getLogFileName", new Integer (11));
	  _methods.put ("getLogFileSeparator", new Integer (12));
	  _methods.put ("getGUID", new Integer (13));
	  _methods.put ("getType", new Integer (14));
	  _methods.put ("setComments", new Integer (15));
	  _methods.put ("getComments", new Integer (16));
	  _methods.put ("info", new Integer (17));
	  _methods.put ("getParent", new Integer (18));
	  _methods.put ("getProgressMonitor", new Integer (19));
	  _methods.put ("setTargetImages", new Integer (20));
	  _methods.put ("getTargetImages", new Integer (21));
	  _methods.put ("releaseTargetImages", new Integer (22));
	  _methods.put ("isDoneProcessing", new Integer (23));

	  _methods.put ("getPageCount", new Integer (24));
	  _methods.put ("setPageSize", new Integer (25));
	  _methods.put ("getPageSize", new Integer (26));
	  _methods.put ("filterData", new Integer (27));
	  _methods.put ("filterInProgress", new Integer (28));
	  _methods.put ("cancelFilter", new Integer (29));
	  _methods.put ("deleteFilterInfo", new Integer (30));
	  _methods.put ("getFilterInfo", new Integer (31));

	  _methods.put ("findData", new Integer (32));
	  _methods.put ("findInProgress", new Integer (33));
	  _methods.put ("cancelFind", new Integer (34));
	  _methods.put ("getFindCount", new Integer (35));
	  _methods.put ("getFindData", new Integer (36));
	  _methods.put ("deleteFind", new Integer (37));
	  _methods.put ("getFindInfo", new Integer (38));

	  _methods.put ("setIDB", new Integer (39));
	  _methods.put ("getIDB", new Integer (40));
	  _methods.put ("getIDBFileName", new Integer (41));
	  _methods.put ("setSourceFilePaths", new Integer (42));
	  _methods.put ("getSourceFilePaths", new Integer (43));
	  _methods.put ("getClockRate", new Integer (44));
	  _methods.put ("exportIDB", new Integer (45));
	  _methods.put ("getIDBInfo", new Integer (46));
	  _methods.put ("getOfflinePercentage", new Integer (47));

	  _methods.put ("setBookmark", new Integer (48));
	  _methods.put ("getBookmarks", new Integer (49));
	  _methods.put ("getBookmarkName", new Integer (50));
	  _methods.put ("getBookmarkIdx", new Integer (51));
	  _methods.put ("deleteBookmarkByName", new Integer (52));
	  _methods.put ("deleteBookmarkByIdx", new Integer (53));

	  _methods.put ("setHighlight", new Integer (54));
	  _methods.put ("getHighlights", new Integer (55));
	  _methods.put ("deleteHighlight", new Integer (56));

	  _methods.put ("setHighlightRange", new Integer (57));
	  _methods.put ("getHighlightRange", new Integer (58));
	  _methods.put ("deleteHighlightRange", new Integer (59));

	  _methods.put ("getTraceInfo", new Integer (60));
	  _methods.put ("getTraceMode", new Integer (61));
	  _methods.put ("getContinuousTraceCfg", new Integer (62));
	  _methods.put ("getFunctionDisassemblyInfo", new Integer (63));
	  _methods.put ("getLocationForAddress", new Integer (64));
	  _methods.put ("mapSourceLocation", new Integer (65));


	  // subscribe is grouped apart because it takes an ObserveM callback and declares
	  // BadObserveTypeException rather than DataObjException.
	  _methods.put ("subscribe", new Integer (66));

  }

  /**
   * Method _invoke
   * 
   * @param String $method
   * @param org.omg.CORBA.portable.InputStream in
   * @param org.omg.CORBA.portable.ResponseHandler $rh
   * 
   * @return org.omg.CORBA.portable.OutputStream
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case either assigns out, with a normal or an exception reply, before its break, or
    // lets an exception leave _invoke, so the null start value is never returned from a matched
    // case.
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from the table, for example a misspelled or unsupported operation, yields
    // null here and is rejected with BAD_OPERATION before any argument is read.
    java.lang.Integer __method = (java.lang.Integer) _methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case follows one pattern: read the arguments from in, call the operation, then create
    // the reply and write the result. Undeclared exceptions are not caught and propagate to the
    // ORB.
    switch (__method.intValue ())
    {
       case 0: // addHighlightedPcs
       {
		   // AddressListHelper unmarshals a sequence of addresses, each held as its own byte
		   // array, so addresses are passed as raw bytes rather than as numbers.
		   byte[][] addresses =
		   AddressListHelper.read(in);
		   this.addHighlightedPcs (addresses);
		   // The reply is created only after the operation has returned, so a failure inside the
		   // call never leaves a half-built normal reply.
		   out = $rh.createReply ();
		   break;
       }


       case 1:  // resetHighlightedPcs
       {
		   this.resetHighlightedPcs ();
		   out = $rh.createReply ();
		   break;
       }

       case 2:  // getFunctionRecs
       {
		   // Only DataObjException is caught; it is the one user exception this operation can
		   // report back to the client as such.
		   try {
			   FunctionRec[] $result = null;
			   $result = this.getFunctionRecs ();
			   // createReply must come before any write, because out is null until the handler
			   // supplies the reply stream.
			   out = $rh.createReply();
			   FunctionRecListHelper.write (out, $result);
		   }
		   catch (DataObjException $ex)
		   {
			   // The exception is marshalled with its helper into an exception reply so the client
			   // stub can rebuild it and rethrow it as the same user exception type.
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 3:  // getAllFunctionRecs
       {
		   try {
			   FunctionRec[] $result = null;
			   $result = this.getAllFunctionRecs ();
			   out = $rh.createReply();
			   FunctionRecListHelper.write (out, $result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 4:  // getHighlightedFunctions
       {
		   try {
			   FunctionRec[] $result = null;
			   $result = this.getHighlightedFunctions ();
			   out = $rh.createReply();
			   FunctionRecListHelper.write (out, $result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 5:  // computeCurrentFunctionCode
       {
		   try {
			   // Four arguments are read in fixed order: an IDL long into a Java int, an address
			   // as bytes, a string, and another IDL long. Reordering these reads would misread
			   // every later value.
			   int funcId = in.read_long();
			   byte[] FuncStartAddr = AddressHelper.read (in);
			   String funcName = in.read_string ();
			   int type = in.read_long ();
			   this.computeCurrentFunctionCode (funcId,
					   FuncStartAddr,
						funcName,
						type);
			   // The operation returns nothing, so the reply body stays empty and only signals
			   // completion.
			   out = $rh.createReply();
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }


       case 6: // getTotalRecCount
       {
		   try {
			   // The filter id is read first and passed through unchanged; the record count that
			   // comes back is written as an IDL long.
			   int filterID = in.read_long();
			   int $result = 0;
			   $result = this.getTotalRecCount (filterID);
			   out = $rh.createReply();
			   out.write_long($result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 7:  // setDataInterval 
       {
		   // start is read before end, matching the client's write order; swapping the two reads
		   // would silently swap the interval bounds.
		   int start = in.read_long();
		   int end   = in.read_long();

		   this.setDataInterval (start, end);
		   out = $rh.createReply();
		   break;
       }

       case 8:  // delete 
       {
		   // No try block here, so any exception thrown by delete is not turned into a user
		   // exception reply.
		   this.delete ();
		   out = $rh.createReply();
		   break;
       }

       case 9:  // setName
       {
		   // The new name arrives as a single IDL string and nothing is returned.
		   String name  = in.read_string();
		   this.setName (name);
		   out = $rh.createReply();
		   break;
       }

       case 10:  // getName 
       {
		   String $result = null;
		   $result = this.getName ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
       }

       case 11:  // getLogFileName 
       {
		   String $result = null;
		   $result = this.getLogFileName ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
       }

		case 12:  // getLogFileSeparator
		{
		   String $result = null;
		   $result = this.getLogFileSeparator ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
		}

		case 13:  // getGUID
		{
		   String $result = null;
		   $result = this.getGUID ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
		}

       case 14:  // getType
       {
		   String $result = null;
		   $result = this.getType ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
       }

       case 15: // setComments 
       {
		   String comments = in.read_string();
		   this.setComments (comments);
		   out = $rh.createReply();
		   break;
       }

       case 16:  // getComments 
       {
		   String $result = null;
		   $result = this.getComments ();
		   out = $rh.createReply();
		   out.write_string($result);
		   break;
       }

       case 17:  // info
       {
		   String[][] $result = null;
		   $result = this.info ();
		   out = $rh.createReply();
		   // info returns a two-dimensional string array, which StringPropListHelper marshals as a
		   // list of string property entries.
		   StringPropListHelper.write (out, $result);
		   break;
       }

       case 18:  // getParent
       {
		   try
		   {
			   DataSourceDef $result = null;
			   $result = this.getParent ();
			   out = $rh.createReply();
			   // The parent is returned as an object reference, which DataSourceDefHelper marshals
			   // so the client receives a callable DataSourceDef.
			   DataSourceDefHelper.write (out, $result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 19: // getProgressMonitor 
       {
		   ProgressMonitorDef $result = null;
		   $result = this.getProgressMonitor ();
		   out = $rh.createReply();
		   // The progress monitor is also sent back as an object reference, and no user exception
		   // is declared for this call.
		   ProgressMonitorDefHelper.write (out, $result);
		   break;
       }

       case 20: // setTargetImages
       {
		   try 
		   {
			   // This case catches DataException rather than DataObjException, so its exception
			   // reply uses DataExceptionHelper.
			   String[] filenames = StringListHelper.read(in);
			   this.setTargetImages (filenames);
			   out = $rh.createReply();
		   }
		   catch (DataException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 21: // getTargetImages
       {
		   String[] $result = null;
		   $result = this.getTargetImages ();
		   out = $rh.createReply();
		   StringListHelper.write(out, $result);
		   break;
       }

       case 22: // releaseTargetImages
       {
		   this.releaseTargetImages ();
		   out = $rh.createReply();
		   break;
       }

       case 23: // isDoneProcessing
       {
		   boolean $result = false;
		   $result = this.isDoneProcessing ();
		   out = $rh.createReply();
		   // The boolean result is written as a single IDL boolean after the reply stream exists.
		   out.write_boolean($result);
		   break;
       }

       case 24: // getPageCount
       {
		   try
		   {
			   int filterID = in.read_long();
			   int $result = 0;
			   // Page count is asked for per filter id, the same input that getTotalRecCount
			   // takes.
			   $result = this.getPageCount (filterID);
			   out = $rh.createReply();
			   out.write_long($result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 25: // setPageSize
       {
		  // The page size arrives as an IDL long; no user exception is declared, so any failure
		  // propagates out of _invoke.
		  int pageSize = in.read_long ();
		   this.setPageSize (pageSize);
		   out = $rh.createReply();
		   break;
       }

       case 26: // getPageSize
       {
		   int $result = 0;
		   $result = this.getPageSize ();
		   out = $rh.createReply();
		   out.write_long($result);
		   break;
       }

       case 27: // filterData
       {
		   try
		   {
			   // The filter expression string is read before the useCached flag; the int returned
			   // by filterData goes back as an IDL long.
			   String subsetFilter = in.read_string();
			   boolean useCached  = in.read_boolean ();
			   int $result = 0;
			   $result = this.filterData (subsetFilter, useCached);
			   out = $rh.createReply();
			   out.write_long($result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 28: // filterInProgress
       {
		   boolean $result = false;
		   $result = this.filterInProgress ();
		   out = $rh.createReply();
		   out.write_boolean($result);
		   break;
       }

       case 29: // cancelFilter
       {
		   this.cancelFilter ();
		   out = $rh.createReply();
		   break;
       }

       case 30: // deleteFilterInfo
       {
		   int filterId = in.read_long ();
		   int $result = 0;
		   // deleteFilterInfo returns an int status that is written back unchanged. Having no try
		   // block, it cannot send a DataObjException reply.
		   $result = this.deleteFilterInfo (filterId);
		   out = $rh.createReply();
		   out.write_long($result);
		   break;
       }

       case 31: // getFilterInfo
       {
		   FilterInfo[] $result = null;
		   $result = this.getFilterInfo ();
		   out = $rh.createReply();
		   // FilterInfoListHelper marshals the whole array, including its length, in one call.
		   FilterInfoListHelper.write (out, $result);
		   break;
       }

       case 32: // findData
       {
		   try
		   {
			   // findData reads three values in this order: the find expression, a filter id and
			   // the useCached flag.
			   String findFilter = in.read_string();
			   int filterID = in.read_long();

			   boolean useCached  = in.read_boolean ();
			   int $result = 0;
			   $result = this.findData (findFilter, filterID, useCached);
			   out = $rh.createReply();
			   out.write_long($result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 33: // findInProgress
       {
		   boolean $result = false;
		   $result = this.findInProgress ();
		   out = $rh.createReply();
		   out.write_boolean($result);
		   break;
       }

       case 34: // cancelFind
       {
		   this.cancelFind ();
		   out = $rh.createReply();
		   break;
       }

       case 35: // getFindCount
       {
		   try
		   {
			   // A find id picks which stored find result is counted.
			   int findID = in.read_long();
			   int $result = 0;
			   $result = this.getFindCount (findID);
			   out = $rh.createReply();
			   out.write_long($result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 36: // getFindData
       {
		   try
		   {
			   // findID, start and end are read in that order and the int array of matches is
			   // marshalled by MatchListHelper. For example, a client sending 3, 0 and 10 requests
			   // find 3 with bounds 0 and 10.
			   int findID = in.read_long();
			   int start = in.read_long ();
			   int end = in.read_long();
			   int[] $result = null;
			   $result = this.getFindData (findID, start, end);
			   out = $rh.createReply();
			   MatchListHelper.write (out, $result);
		   }
		   catch (DataObjException $ex)
		   {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
		   }
		   break;
       }

       case 37: // deleteFind
       {
		   // Like deleteFilterInfo, deleteFind returns an int written as an IDL long and declares
		   // no user exception.
		   int findID = in.read_long();
		   int $result = 0;
		   $result = this.deleteFind (findID);
		   out = $rh.createReply();
		   out.write_long($result);
		   break;
       }

       case 38: // getFindInfo
       {
		   FindInfo[] $result = null;
		   $result = this.getFindInfo ();
		   out = $rh.createReply();
		   // All find records go back together as one marshalled list.
		   FindInfoListHelper.write (out, $result);
		   break;
       }

		case 39: // setIDB
		{
			try
			{
				// The IDB file name is read as a plain IDL string, unlike exportIDB below, which
				// takes its path as bytes.
				String idbFilename = in.read_string();
				this.setIDB (idbFilename);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 40: // getIDB
		{
			try
			{
				AIdb $result = null;
				$result = this.getIDB ();
				out = $rh.createReply();
				// The AIdb result is an object reference, so the client gets a remote handle
				// rather than a copy of the data.
				AIdbHelper.write (out, $result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 41: // getIDBFileName
		{
			String $result = null;
			$result = this.getIDBFileName ();
			out = $rh.createReply();
			out.write_string($result);
			break;
		}

		case 42: // setSourceFilePaths
		{
			// Paths arrive as a string sequence. setSourceFilePaths declares no user exception,
			// while getSourceFilePaths below can fail with DataObjException.
			String[] paths = StringListHelper.read(in);
			this.setSourceFilePaths (paths);
			out = $rh.createReply();
			break;
		}

		case 43: // getSourceFilePaths
		{
			try
			{
				String[] $result = null;
				$result = this.getSourceFilePaths ();
				out = $rh.createReply();
				StringListHelper.write (out, $result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 44: // getClockRate
		{
			try
			{
				// The clock rate is written as an IDL double, the same encoding
				// getOfflinePercentage uses.
				double $result = 0.0;
				$result = this.getClockRate ();
				out = $rh.createReply();
				out.write_double ($result);
			}
			catch (DataObjException $ex)	
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 45: // exportIDB
		{
			try {
				// The export path is read with UStringHelper into a byte array rather than with
				// read_string, so it reaches exportIDB as raw bytes.
				byte[] idbPath = UStringHelper.read(in);

				this.exportIDB (idbPath);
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
			break;
		}

		case 46: // getIDBInfo
		{
			DescriptionRec[] $result = null;
			$result = this.getIDBInfo ();
			out = $rh.createReply ();
			// DescriptionListHelper writes the description records as one sequence, with no
			// exception handling around the call.
			DescriptionListHelper.write (out, $result);
			break;
		}

		case 47: // getOfflinePercentage
		{
			try {
			   double $result = 0.0;
			   $result = this.getOfflinePercentage ();
			   out = $rh.createReply ();
			   out.write_double ($result);
			}
			catch (DataObjException $ex) {
			   out = $rh.createExceptionReply ();
			   DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 48: // setBookmark
		{
			try {
				// The event index is read before the bookmark name; the same index type is used by
				// getBookmarkName and deleteBookmarkByIdx.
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
			break;
		}

		case 49:  // getBookmarks
		{
			try {
				// Bookmarks are requested for one filter id and returned as a marshalled Bookmark
				// list.
				int filterID = in.read_long();
				Bookmark[] $result = null;
				$result = this.getBookmarks (filterID);
				out = $rh.createReply ();
				BookmarkListHelper.write (out, $result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 50: // getBookmarkName 
		{ 
			try {
				// Lookup from event index to name; getBookmarkIdx below does the reverse lookup
				// from name to index.
				int evtIdx = in.read_long ();
				String $result = null;
				$result = this.getBookmarkName (evtIdx);
				out = $rh.createReply ();
				out.write_string ($result);
			} 
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
 			}
			break;
		}

		case 51: // getBookmarkIdx 
		{ 
			try {
				String name = in.read_string ();
				int $result = 0;
				$result = this.getBookmarkIdx (name);
				out = $rh.createReply ();
				out.write_long ($result);
			} 
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
 			}
			break;
		}

		case 52: // deleteBookmarkByName 
		{ 
			try {
				// Bookmarks can be removed by name here or by event index in the next case; both
				// report failures as DataObjException.
				String name = in.read_string ();
				this.deleteBookmarkByName (name);
				out = $rh.createReply ();
			} 
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
 			}
			break;
		}

		case 53: // deleteBookmarkByIdx 
		{ 
			try {
				int evtIdx = in.read_long ();
				this.deleteBookmarkByIdx (evtIdx);
				out = $rh.createReply ();
			} 
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
 			}
			break;
		}

		case 54: // setHighlight 
        {
			try {
				// Highlights are set and deleted one event index at a time, and getHighlights
				// returns the current indices as an int array.
				int evtIdx = in.read_long ();
				this.setHighlight (evtIdx);
				out = $rh.createReply ();
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		
		case 55: // getHighlights 
        {
			try {
				int[] $result = null;
				$result = this.getHighlights ();
				out = $rh.createReply ();
				HighlightListHelper.write (out, $result);
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 56: // deleteHighlight
        {
			try {
				int evtIdx = in.read_long ();
				this.deleteHighlight (evtIdx);
				out = $rh.createReply ();
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 57: // setHighlightRange
        {
			try {
				// The range type string is read first, then two IDL long longs that become 64-bit
				// Java longs for the start and end addresses. Here addresses are numbers, not the
				// byte arrays used elsewhere.
				String type = in.read_string ();
				long startAddr = in.read_longlong ();
				long endAddr = in.read_longlong ();
				this.setHighlightRange (type, startAddr, endAddr);
				out = $rh.createReply ();
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		
		case 58: // getHighlightRange
        {
			try {
				// The type string selects which stored range is returned or, in the next case,
				// deleted.
				String type = in.read_string ();
				HighlightRange $result = null;
				$result = this.getHighlightRange (type);
				out = $rh.createReply ();
				HighlightRangeHelper.write (out, $result);
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		
				
		case 59: // deleteHighlightRange
        {
			try {
				String type = in.read_string ();
				this.deleteHighlightRange (type);
				out = $rh.createReply ();
			}
			catch (DataObjException $ex) {
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}

		case 60: // getTraceInfo 
        {
			// The trace info, trace mode and continuous-trace flag cases take no arguments and
			// declare no user exceptions.
			TraceInfoRec $result = null;
			$result = this.getTraceInfo ();
			out = $rh.createReply ();
			TraceInfoRecHelper.write (out, $result);
			break;
		}

		case 61: // getTraceMode 
        {
			int $result = 0;
			$result = this.getTraceMode ();
			out = $rh.createReply ();
			out.write_long ($result);
			break;
		}

		case 62: // getContinuousTraceCfg
        {
			boolean $result = false;
			$result = this.getContinuousTraceCfg ();
			out = $rh.createReply ();
			out.write_boolean ($result);
			break;
		}

		case 63: // getFunctionDisassemblyInfo
        {
			// A function id selects the function whose disassembly record is returned. No user
			// exception is declared here, unlike computeCurrentFunctionCode.
			int funcId = in.read_long ();
			FunctionDisassemblyInfoRec $result = null;
			$result = this.getFunctionDisassemblyInfo (funcId);
			out = $rh.createReply ();
			FunctionDisassemblyInfoRecHelper.write (out, $result);
			break;
		}

		case 64: // getLocationForAddress
        {
			// The address is read with AddressHelper as bytes, the same encoding
			// computeCurrentFunctionCode uses for its start address.
			byte[] addr = AddressHelper.read (in);
			SourceLocation $result = null;
			$result = this.getLocationForAddress (addr);
			out = $rh.createReply ();
			SourceLocationHelper.write (out, $result);
			break;
		}

		case 65: // mapSourceLocation
        {
			// One file name string goes in and one mapped string comes back.
			String sourceFileName = in.read_string ();
			String $result = null;
			$result = this.mapSourceLocation (sourceFileName);
			out = $rh.createReply ();
			out.write_string ($result);
			break;
		}

       case 66: // subscribe
       {
           try
           {
			   // The callback object reference is read first, then the observer types as a short
			   // array; subscribe receives both together.
			   CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
			   short[] observerTypes = StatusBitListHelper.read (in);
			   this.subscribe (callback, observerTypes);
			   out = $rh.createReply();
           }
           catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
           {
			   // An observer type that subscribe rejects comes back to the client as
			   // BadObserveTypeException through its helper.
			   out = $rh.createExceptionReply ();
			   BadObserveTypeExceptionHelper.write (out, $ex);
           }
           break;
       }

       default:
           // Reached only if the table maps a name to a number that has no case here. It rejects
           // the request in the same way as an unknown name.
           throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Handing back the reply stream lets the ORB send it; nothing else is written after this
    // point.
    return out;
  } 

  // Type strings for this class and its superclases
  private static final String _type_ids[] = {
    "IDL:DataObjM/DataObjDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0" };

  /**
   * The poa and objectId arguments are ignored: every instance reports the same two repository
   * ids.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone so a caller that changes the array cannot alter the shared static list used
    // for all servants.
    return (String[])_type_ids.clone ();
  }

  /**
   * Gets this servant's object reference from Servant._this_object and narrows it to DataObjDef
   * with the generated helper.
   */
  public DataObjDef _this()
  {
    return DataObjDefHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but passes the given ORB to _this_object when obtaining the
   * reference.
   */
  public DataObjDef _this(org.omg.CORBA.ORB orb)
  {
    return DataObjDefHelper.narrow(super._this_object(orb));
  }

}
