/*
 * Dispatches remote requests for the ETM trace data object to a local implementation. A static
 * table turns each operation name into an index, and _invoke switches on that index. Each case
 * reads the arguments from the request stream in a fixed order, calls the matching abstract
 * operation that a subclass supplies, and writes either the result into a normal reply or a caught
 * user exception into an exception reply. The table, the switch and each case's read and write
 * sequence must agree with one another and with what clients send, because the stream carries no
 * field names. The remaining members report the repository IDs this servant supports and return a
 * typed object reference for it.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;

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
 * Subclasses supply the body of every operation in ETMTrace_DataObjDefOperations. This class adds
 * only request dispatch through InvokeHandler and the reference methods built on Servant, which is
 * why it stays abstract.
 */
public abstract class ETMTrace_DataObjDefPOA extends Servant
		implements
			ETMTrace_DataObjDefOperations,
			InvokeHandler
{

	// Operation name -> dispatch index used by _invoke
	private static Hashtable _methods = new Hashtable();
	/**
	 * The table is filled once when the class loads and is only read afterwards. Names must match
	 * exactly, including case, and each index must equal a case label in _invoke; 0 to 69 cover
	 * all seventy operations. Adding an operation means adding both an entry here and a case
	 * there. The doubled braces only open a nested block inside the static initializer.
	 */
	static
	{{
		_methods.put( "getData", new Integer( 0 ) );
		_methods.put( "getFieldInfo", new Integer( 1 ) );
		_methods.put( "getDisassembly", new Integer( 2 ) );
		_methods.put( "addHighlightedPcs", new Integer( 3 ) );
		_methods.put( "resetHighlightedPcs", new Integer( 4 ) );
		_methods.put( "getFunctionRecs", new Integer( 5 ) );
		_methods.put( "getAllFunctionRecs", new Integer( 6 ) );
		_methods.put( "getHighlightedFunctions", new Integer( 7 ) );
		_methods.put( "computeCurrentFunctionCode", new Integer( 8 ) );
		_methods.put( "getTotalRecCount", new Integer( 9 ) );
		_methods.put( "setDataInterval", new Integer( 10 ) );
		_methods.put( "delete", new Integer( 11 ) );
		_methods.put( "setName", new Integer( 12 ) );
		_methods.put( "getName", new Integer( 13 ) );
		_methods.put( "getLogFileName", new Integer( 14 ) );
		_methods.put( "getLogFileSeparator", new Integer( 15 ) );
		_methods.put( "getGUID", new Integer( 16 ) );
		_methods.put( "getType", new Integer( 17 ) );
		_methods.put( "setComments", new Integer( 18 ) );
		_methods.put( "getComments", new Integer( 19 ) );
		_methods.put( "info", new Integer( 20 ) );
		_methods.put( "getParent", new Integer( 21 ) );
		_methods.put( "getProgressMonitor", new Integer( 22 ) );
		_methods.put( "setTargetImages", new Integer( 23 ) );
		_methods.put( "getTargetImages", new Integer( 24 ) );
		_methods.put( "releaseTargetImages", new Integer( 25 ) );
		_methods.put( "isDoneProcessing", new Integer( 26 ) );
		_methods.put( "getPageCount", new Integer( 27 ) );
		_methods.put( "setPageSize", new Integer( 28 ) );
		_methods.put( "getPageSize", new Integer( 29 ) );
		_methods.put( "filterData", new Integer( 30 ) );
		_methods.put( "filterInProgress", new Integer( 31 ) );
		_methods.put( "cancelFilter", new Integer( 32 ) );
		_methods.put( "deleteFilterInfo", new Integer( 33 ) );
		_methods.put( "getFilterInfo", new Integer( 34 ) );
		_methods.put( "findData", new Integer( 35 ) );
		_methods.put( "findInProgress", new Integer( 36 ) );
		_methods.put( "cancelFind", new Integer( 37 ) );
		_methods.put( "getFindCount", new Integer( 38 ) );
		_methods.put( "getFindData", new Integer( 39 ) );
		_methods.put( "deleteFind", new Integer( 40 ) );
		_methods.put( "getFindInfo", new Integer( 41 ) );
		_methods.put( "setIDB", new Integer( 42 ) );
		_methods.put( "getIDB", new Integer( 43 ) );
		_methods.put( "getIDBFileName", new Integer( 44 ) );
		_methods.put( "setSourceFilePaths", new Integer( 45 ) );
		_methods.put( "getSourceFilePaths", new Integer( 46 ) );
		_methods.put( "getClockRate", new Integer( 47 ) );
		_methods.put( "exportIDB", new Integer( 48 ) );
		_methods.put( "getIDBInfo", new Integer( 49 ) );
		_methods.put( "getOfflinePercentage", new Integer( 50 ) );
		_methods.put( "setBookmark", new Integer( 51 ) );
		_methods.put( "getBookmarks", new Integer( 52 ) );
		_methods.put( "getBookmarkName", new Integer( 53 ) );
		_methods.put( "getBookmarkIdx", new Integer( 54 ) );
		_methods.put( "deleteBookmarkByName", new Integer( 55 ) );
		_methods.put( "deleteBookmarkByIdx", new Integer( 56 ) );
		_methods.put( "setHighlight", new Integer( 57 ) );
		_methods.put( "getHighlights", new Integer( 58 ) );
		_methods.put( "deleteHighlight", new Integer( 59 ) );
		_methods.put( "setHighlightRange", new Integer( 60 ) );
		_methods.put( "getHighlightRange", new Integer( 61 ) );
		_methods.put( "deleteHighlightRange", new Integer( 62 ) );
		_methods.put( "getTraceInfo", new Integer( 63 ) );
		_methods.put( "getTraceMode", new Integer( 64 ) );
		_methods.put( "getContinuousTraceCfg", new Integer( 65 ) );
		_methods.put( "getFunctionDisassemblyInfo", new Integer( 66 ) );
		_methods.put( "getLocationForAddress", new Integer( 67 ) );
		_methods.put( "mapSourceLocation", new Integer( 68 ) );
		_methods.put( "subscribe", new Integer( 69 ) );
	}}

	/**
	 * The ORB calls this for each request, passing the operation name, the argument stream and a
	 * handler that creates reply streams. It returns the stream holding either the normal reply or
	 * an exception reply. Exceptions that a case does not catch are not turned into replies here;
	 * they propagate out of this method.
	 */
	public OutputStream _invoke( String method, InputStream in, ResponseHandler r )
	{
		// Stays null until a case creates a reply; every path either sets it before returning or
		// throws.
		OutputStream out = null;

		// For example, the name "getTotalRecCount" yields 9, which selects the case that reads one
		// int and replies with one int. A name missing from the table, such as a misspelled one,
		// yields null.
		Integer methodIndex = (Integer)_methods.get( method );
		// An unknown name is rejected with minor code 0 and COMPLETED_MAYBE before any argument is
		// read.
		if( methodIndex == null )
				throw( new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE ) );

		// Method Dispatches
		switch( methodIndex.intValue() ) {
			// getData()
			case 0:
			// Reads the page number and then the filter ID as 32-bit IDL longs, in that order. The
			// read order must match the order in which the client wrote them.
			try {
				int page = in.read_long();
				int filterID = in.read_long();
				com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec[] result = null;
				result = getData( page, filterID );
				// The reply is created only after the call returns. A DataObjException thrown by
				// getData therefore leaves no partial normal reply, and the catch can create the
				// exception reply instead.
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRecListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				// Reached on both success and failure; out holds whichever reply was created.
				return out;

			// getFieldInfo()
			case 1:
{
				// This case declares no user exception, so anything getFieldInfo throws leaves
				// _invoke unconverted.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] result = null;
				result = getFieldInfo(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write( out, result );
				return out;
			}

			// getDisassembly()
			case 2:
			try {
				// The address arrives as a byte array decoded by AddressHelper, and its
				// disassembly is written back as an instruction list.
				byte addr[] = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.read( in );
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] result = null;
				result = getDisassembly( addr );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// addHighlightedPcs()
			case 3:
{
				// The addresses arrive as an array of byte arrays, one per address. The reply
				// carries no body and only signals completion.
				byte[][] addresses = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read( in );
				addHighlightedPcs( addresses );
				out = r.createReply();
				return out;
			}

			// resetHighlightedPcs()
			case 4:
{
				// Takes no arguments, so nothing is read from the stream; an empty reply signals
				// completion.
				resetHighlightedPcs(  );
				out = r.createReply();
				return out;
			}

			// getFunctionRecs()
			case 5:
			// Cases 5, 6 and 7 differ only in the operation they call. All three write a
			// FunctionRec array with the same helper and turn DataObjException into an exception
			// reply.
			try {
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
				result = getFunctionRecs(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getAllFunctionRecs()
			case 6:
			try {
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
				result = getAllFunctionRecs(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getHighlightedFunctions()
			case 7:
			try {
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] result = null;
				result = getHighlightedFunctions(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// computeCurrentFunctionCode()
			case 8:
			try {
				// The four arguments are read strictly in this order: function ID, start address,
				// name, then an int type. Swapping any two reads would misread the stream.
				int funcId = in.read_long();
				byte FuncStartAddr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read( in );
				String funcName = in.read_string();
				int type = in.read_long();
				computeCurrentFunctionCode( funcId, FuncStartAddr, funcName, type );
				out = r.createReply();
				// Because this return sits inside the try, the return after the catch is reached
				// only when computeCurrentFunctionCode throws.
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getTotalRecCount()
			case 9:
			try {
				int filterID = in.read_long();
				// The initial 0 is never sent: either the call's result replaces it, or the case
				// leaves through the catch.
				int result = 0;
				result = getTotalRecCount( filterID );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// setDataInterval()
			case 10:
{
				// Start is read before end. The interval is passed on without any check here, so
				// any ordering or range rule belongs to the implementation.
				int start = in.read_long();
				int end = in.read_long();
				setDataInterval( start, end );
				out = r.createReply();
				return out;
			}

			// delete()
			case 11:
{
				// Completes with an empty reply once delete returns; what delete does to this
				// servant is up to the implementation.
				delete(  );
				out = r.createReply();
				return out;
			}

			// setName()
			case 12:
{
				// read_string decodes the IDL string, so the name reaches setName as a Java
				// String.
				String name = in.read_string();
				setName( name );
				out = r.createReply();
				return out;
			}

			// getName()
			case 13:
{
				String result = null;
				result = getName(  );
				out = r.createReply();
				// Cases 13 through 17 and case 19 each return one string through write_string and
				// declare no user exception.
				out.write_string( result );
				return out;
			}

			// getLogFileName()
			case 14:
{
				String result = null;
				result = getLogFileName(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// getLogFileSeparator()
			case 15:
{
				String result = null;
				result = getLogFileSeparator(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// getGUID()
			case 16:
{
				String result = null;
				result = getGUID(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// getType()
			case 17:
{
				String result = null;
				result = getType(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// setComments()
			case 18:
{
				String comments = in.read_string();
				setComments( comments );
				out = r.createReply();
				return out;
			}

			// getComments()
			case 19:
{
				String result = null;
				result = getComments(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// info()
			case 20:
{
				// The result is an array of string arrays, written with the shared
				// StringPropListHelper from the common definitions.
				String[][] result = null;
				result = info(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write( out, result );
				return out;
			}

			// getParent()
			case 21:
			try {
				// The parent is written as a DataSourceDef object reference, so the client
				// receives a reference it can invoke, not a copy of the data.
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = null;
				result = getParent(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getProgressMonitor()
			case 22:
{
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef result = null;
				// Like getParent, the monitor is returned as an object reference.
				result = getProgressMonitor(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write( out, result );
				return out;
			}

			// setTargetImages()
			case 23:
			try {
				// This is the only case that catches DataException, and it writes that exception
				// with DataExceptionHelper.
				String[] filenames = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
				setTargetImages( filenames );
				out = r.createReply();
				return out;
			}
			catch( DataException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex ); }
				return out;

			// getTargetImages()
			case 24:
{
				String[] result = null;
				result = getTargetImages(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write( out, result );
				return out;
			}

			// releaseTargetImages()
			case 25:
{
				// Takes no arguments and returns no result; the reply only confirms that
				// releaseTargetImages returned.
				releaseTargetImages(  );
				out = r.createReply();
				return out;
			}

			// isDoneProcessing()
			case 26:
{
				// The boolean is sent with write_boolean. The false initializer is never sent,
				// because the call's result replaces it.
				boolean result = false;
				result = isDoneProcessing(  );
				out = r.createReply();
				out.write_boolean( result );
				return out;
			}

			// getPageCount()
			case 27:
			try {
				// Takes the same kind of filter ID as getData and getTotalRecCount and replies
				// with the page count as one int.
				int filterID = in.read_long();
				int result = 0;
				result = getPageCount( filterID );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// setPageSize()
			case 28:
{
				// The size is forwarded exactly as read; this case makes no check for zero or
				// negative values.
				int pageSize = in.read_long();
				setPageSize( pageSize );
				out = r.createReply();
				return out;
			}

			// getPageSize()
			case 29:
{
				int result = 0;
				result = getPageSize(  );
				out = r.createReply();
				out.write_long( result );
				return out;
			}

			// filterData()
			case 30:
			try {
				// The filter text is read before the useCached flag, and the int reply is whatever
				// filterData returns.
				String subsetFilter = in.read_string();
				boolean useCached = in.read_boolean();
				int result = 0;
				result = filterData( subsetFilter, useCached );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// filterInProgress()
			case 31:
{
				boolean result = false;
				result = filterInProgress(  );
				out = r.createReply();
				out.write_boolean( result );
				return out;
			}

			// cancelFilter()
			case 32:
{
				cancelFilter(  );
				out = r.createReply();
				return out;
			}

			// deleteFilterInfo()
			case 33:
{
				// Reads a filter ID and replies with the int that deleteFilterInfo returns. No
				// user exception is mapped in this case.
				int filterId = in.read_long();
				int result = 0;
				result = deleteFilterInfo( filterId );
				out = r.createReply();
				out.write_long( result );
				return out;
			}

			// getFilterInfo()
			case 34:
{
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] result = null;
				result = getFilterInfo(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.write( out, result );
				return out;
			}

			// findData()
			case 35:
			try {
				// Reads three arguments in order: the find filter text, the filter ID it applies
				// to, and then the cache flag.
				String findFilter = in.read_string();
				int filterID = in.read_long();
				boolean useCached = in.read_boolean();
				int result = 0;
				result = findData( findFilter, filterID, useCached );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// findInProgress()
			case 36:
{
				// Like filterInProgress, this takes no arguments and answers with one boolean.
				boolean result = false;
				result = findInProgress(  );
				out = r.createReply();
				out.write_boolean( result );
				return out;
			}

			// cancelFind()
			case 37:
{
				cancelFind(  );
				out = r.createReply();
				return out;
			}

			// getFindCount()
			case 38:
			try {
				int findID = in.read_long();
				int result = 0;
				result = getFindCount( findID );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getFindData()
			case 39:
			try {
				// The find ID is followed by start and end, which are passed on as read. The
				// matches come back as an int array written by MatchListHelper.
				int findID = in.read_long();
				int start = in.read_long();
				int end = in.read_long();
				int[] result = null;
				result = getFindData( findID, start, end );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// deleteFind()
			case 40:
{
				// Like deleteFilterInfo but for finds: an ID goes in and an int comes out, with no
				// user exception mapped.
				int findID = in.read_long();
				int result = 0;
				result = deleteFind( findID );
				out = r.createReply();
				out.write_long( result );
				return out;
			}

			// getFindInfo()
			case 41:
{
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] result = null;
				result = getFindInfo(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.write( out, result );
				return out;
			}

			// setIDB()
			case 42:
			try {
				// The IDB file name is read as a plain string, whereas exportIDB below reads its
				// path as bytes.
				String idbFilename = in.read_string();
				setIDB( idbFilename );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getIDB()
			case 43:
			try {
				// Returns the IDB as an AIdb object reference, or an exception reply if getIDB
				// throws DataObjException.
				com.elnerix.analysis.stubs.IDBDef.AIdb result = null;
				result = getIDB(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getIDBFileName()
			case 44:
{
				String result = null;
				result = getIDBFileName(  );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// setSourceFilePaths()
			case 45:
{
				// The paths arrive as a string list. setSourceFilePaths maps no user exception,
				// while getSourceFilePaths in the next case does.
				String[] paths = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
				setSourceFilePaths( paths );
				out = r.createReply();
				return out;
			}

			// getSourceFilePaths()
			case 46:
			try {
				String[] result = null;
				result = getSourceFilePaths(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getClockRate()
			case 47:
			try {
				// The clock rate is written as an IDL double with write_double;
				// getOfflinePercentage below follows the same pattern.
				double result = 0.0;
				result = getClockRate(  );
				out = r.createReply();
				out.write_double( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// exportIDB()
			case 48:
			try {
				// UStringHelper reads the path as a byte array rather than a String, and those
				// bytes are passed straight to exportIDB.
				byte[] idbPath = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read( in );
				exportIDB( idbPath );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				catch( IOErrorException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write( out, ex ); }
				// Each catch above fills out with its own exception reply. DataObjException and
				// IOErrorException are written with their own helpers, so the client can tell the
				// two failures apart.
				return out;

			// getIDBInfo()
			case 49:
{
				com.elnerix.analysis.stubs.IDBDef.DescriptionRec[] result = null;
				result = getIDBInfo(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.write( out, result );
				return out;
			}

			// getOfflinePercentage()
			case 50:
			try {
				double result = 0.0;
				result = getOfflinePercentage(  );
				out = r.createReply();
				out.write_double( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// setBookmark()
			case 51:
			try {
				// The event index comes first, then the bookmark name.
				int evtIdx = in.read_long();
				String name = in.read_string();
				setBookmark( evtIdx, name );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getBookmarks()
			case 52:
			try {
				// Bookmarks are fetched for a filter ID and written as a Bookmark array with
				// BookmarkListHelper.
				int filterID = in.read_long();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] result = null;
				result = getBookmarks( filterID );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getBookmarkName()
			case 53:
			// Writes the bookmark name for an event index as a string. getBookmarkIdx in the next
			// case goes the other way, from a name to an int index.
			try {
				int evtIdx = in.read_long();
				String result = null;
				result = getBookmarkName( evtIdx );
				out = r.createReply();
				out.write_string( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getBookmarkIdx()
			case 54:
			try {
				String name = in.read_string();
				int result = 0;
				result = getBookmarkIdx( name );
				out = r.createReply();
				out.write_long( result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// deleteBookmarkByName()
			case 55:
			try {
				String name = in.read_string();
				deleteBookmarkByName( name );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// deleteBookmarkByIdx()
			case 56:
			try {
				int evtIdx = in.read_long();
				deleteBookmarkByIdx( evtIdx );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// setHighlight()
			case 57:
			try {
				int evtIdx = in.read_long();
				setHighlight( evtIdx );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getHighlights()
			case 58:
			try {
				// The highlights are a plain int array written with HighlightListHelper.
				int result[] = null;
				result = getHighlights(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// deleteHighlight()
			case 59:
			try {
				int evtIdx = in.read_long();
				deleteHighlight( evtIdx );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// setHighlightRange()
			case 60:
			try {
				String type = in.read_string();
				// The type string is read first, then both addresses with read_longlong as 64-bit
				// values, unlike the byte-array addresses in other cases.
				long startAddr = in.read_longlong();
				long endAddr = in.read_longlong();
				setHighlightRange( type, startAddr, endAddr );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getHighlightRange()
			case 61:
			try {
				String type = in.read_string();
				// Reads only the type string, which is also the first argument setHighlightRange
				// takes, and replies with one HighlightRange structure.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange result = null;
				result = getHighlightRange( type );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.write( out, result );
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// deleteHighlightRange()
			case 62:
			try {
				String type = in.read_string();
				deleteHighlightRange( type );
				out = r.createReply();
				return out;
			}
			catch( DataObjException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write( out, ex ); }
				return out;

			// getTraceInfo()
			case 63:
{
				// Cases 63 through 68 map no user exception; each reads at most one argument and
				// writes one result.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec result = null;
				result = getTraceInfo(  );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.write( out, result );
				return out;
			}

			// getTraceMode()
			case 64:
{
				int result = 0;
				result = getTraceMode(  );
				out = r.createReply();
				out.write_long( result );
				return out;
			}

			// getContinuousTraceCfg()
			case 65:
{
				boolean result = false;
				result = getContinuousTraceCfg(  );
				out = r.createReply();
				out.write_boolean( result );
				return out;
			}

			// getFunctionDisassemblyInfo()
			case 66:
{
				int funcId = in.read_long();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec result = null;
				result = getFunctionDisassemblyInfo( funcId );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.write( out, result );
				return out;
			}

			// getLocationForAddress()
			case 67:
{
				// The address is decoded with AddressHelper from DataObjDefPackage, and the source
				// location found for it is written with SourceLocationHelper.
				byte addr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read( in );
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation result = null;
				result = getLocationForAddress( addr );
				out = r.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.write( out, result );
				return out;
			}

			// mapSourceLocation()
			case 68:
{
				String sourceFileName = in.read_string();
				String result = null;
				result = mapSourceLocation( sourceFileName );
				out = r.createReply();
				out.write_string( result );
				return out;
			}

			// subscribe()
			case 69:
			try {
				// The callback reference is read first, then the list of shorts naming the status
				// bits to observe. A BadObserveTypeException thrown by subscribe becomes an
				// exception reply.
				com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read( in );
				short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read( in );
				subscribe( callback, observerTypes );
				out = r.createReply();
				return out;
			}
			catch( BadObserveTypeException ex )
			{ out = r.createExceptionReply(); com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write( out, ex ); }
				return out;

		// Reachable only if the table holds an index that has no case. With 0 to 69 all handled,
		// unknown names are already stopped by the null check above.
		default:
			throw( new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE ) );
		}



	} // End _invoke

	/**
	 * Repository IDs, most derived interface first, followed by the base interfaces this servant
	 * also answers to.
	 */
	private static String[] __ids =
	{
		"IDL:DataObjM/ETMTrace_DataObjDef:1.0",
		"IDL:DataObjM/DataObjDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
	};

	public String[] _all_interfaces( POA poa, byte[] objectId )
	{
		// Returns a copy so callers cannot change the shared array. The POA and object ID are
		// ignored, so every instance reports the same IDs.
		return (String[])__ids.clone();
	}

	public ETMTrace_DataObjDef _this()
	{
    	// Gets the reference for this servant from the inherited _this_object and narrows it to
    	// the typed interface. This form depends on the servant already being tied to an ORB, for
    	// example during a request or after activation.
    	return ETMTrace_DataObjDefHelper.narrow( super._this_object() );
	}

	public ETMTrace_DataObjDef _this( ORB orb )
	{
    	// Works like the form without arguments but passes the given ORB to _this_object, so the
    	// servant can obtain a reference outside a request.
    	return ETMTrace_DataObjDefHelper.narrow( super._this_object( orb ) );
	}

} // END CLASS
