/*
 * Receives remote calls by operation name and unpacks their arguments from the request stream. It
 * then calls the matching abstract operation, which a concrete subclass must supply, and packs the
 * return value or a declared exception into the reply. A static name-to-index table, filled once
 * when the class loads, turns the name into a switch case in _invoke, and an unknown name is
 * rejected with BAD_OPERATION. Each case must read arguments in the same order and widths the
 * caller wrote them, and must create the reply before writing any result. _all_interfaces and
 * _this expose the repository ids and a typed reference for this servant.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRecListHelper;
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
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 *	Server-side skeleton for IDL interface "ABTimer_DataObjDef"
 *	in module DataObjM.
 */
public abstract class ABTimer_DataObjDefPOA
	extends Servant
	implements ABTimer_DataObjDefOperations, InvokeHandler
{
	// Maps operation names to dispatch indexes
	private static Hashtable _methods = new Hashtable();
	static {
		// Each index here must equal a case label in _invoke. Renaming an entry or changing a
		// number without editing the switch would send a call to the wrong operation, which would
		// then misread the caller's arguments. Lookup uses the exact name string from the request,
		// so "getData" finds 0 while "GetData" finds nothing. The table is written only while the
		// class initializes and is only read afterwards.
		_methods.put( "getData", new java.lang.Integer(0) );
		_methods.put( "getFieldInfo", new java.lang.Integer(1) );
		_methods.put( "addHighlightedPcs", new java.lang.Integer(2) );
		_methods.put( "resetHighlightedPcs", new java.lang.Integer(3) );
		_methods.put( "getFunctionRecs", new java.lang.Integer(4) );
		_methods.put( "getAllFunctionRecs", new java.lang.Integer(5) );
		_methods.put( "getHighlightedFunctions", new java.lang.Integer(6) );
		_methods.put( "computeCurrentFunctionCode", new java.lang.Integer(7) );
		_methods.put( "getTotalRecCount", new java.lang.Integer(8) );
		_methods.put( "setDataInterval", new java.lang.Integer(9) );
		_methods.put( "delete", new java.lang.Integer(10) );
		_methods.put( "setName", new java.lang.Integer(11) );
		_methods.put( "getName", new java.lang.Integer(12) );
		_methods.put( "getLogFileName", new java.lang.Integer(13) );
		_methods.put( "getLogFileSeparator", new java.lang.Integer(14) );
		_methods.put( "getGUID", new java.lang.Integer(15) );
		_methods.put( "getType", new java.lang.Integer(16) );
		_methods.put( "setComments", new java.lang.Integer(17) );
		_methods.put( "getComments", new java.lang.Integer(18) );
		_methods.put( "info", new java.lang.Integer(19) );
		_methods.put( "getParent", new java.lang.Integer(20) );
		_methods.put( "getProgressMonitor", new java.lang.Integer(21) );
		_methods.put( "setTargetImages", new java.lang.Integer(22) );
		_methods.put( "getTargetImages", new java.lang.Integer(23) );
		_methods.put( "releaseTargetImages", new java.lang.Integer(24) );
		_methods.put( "isDoneProcessing", new java.lang.Integer(25) );
		_methods.put( "getPageCount", new java.lang.Integer(26) );
		_methods.put( "setPageSize", new java.lang.Integer(27) );
		_methods.put( "getPageSize", new java.lang.Integer(28) );
		_methods.put( "filterData", new java.lang.Integer(29) );
		_methods.put( "filterInProgress", new java.lang.Integer(30) );
		_methods.put( "cancelFilter", new java.lang.Integer(31) );
		_methods.put( "deleteFilterInfo", new java.lang.Integer(32) );
		_methods.put( "getFilterInfo", new java.lang.Integer(33) );
		_methods.put( "findData", new java.lang.Integer(34) );
		_methods.put( "findInProgress", new java.lang.Integer(35) );
		_methods.put( "cancelFind", new java.lang.Integer(36) );
		_methods.put( "getFindCount", new java.lang.Integer(37) );
		_methods.put( "getFindData", new java.lang.Integer(38) );
		_methods.put( "deleteFind", new java.lang.Integer(39) );
		_methods.put( "getFindInfo", new java.lang.Integer(40) );
		_methods.put( "setIDB", new java.lang.Integer(41) );
		_methods.put( "getIDB", new java.lang.Integer(42) );
		_methods.put( "getIDBFileName", new java.lang.Integer(43) );
		_methods.put( "setSourceFilePaths", new java.lang.Integer(44) );
		_methods.put( "getSourceFilePaths", new java.lang.Integer(45) );
		_methods.put( "getClockRate", new java.lang.Integer(46) );
		_methods.put( "exportIDB", new java.lang.Integer(47) );
		_methods.put( "getIDBInfo", new java.lang.Integer(48) );
		_methods.put( "getOfflinePercentage", new java.lang.Integer(49) );
		_methods.put( "setBookmark", new java.lang.Integer(50) );
		_methods.put( "getBookmarks", new java.lang.Integer(51) );
		_methods.put( "getBookmarkName", new java.lang.Integer(52) );
		_methods.put( "getBookmarkIdx", new java.lang.Integer(53) );
		_methods.put( "deleteBookmarkByName", new java.lang.Integer(54) );
		_methods.put( "deleteBookmarkByIdx", new java.lang.Integer(55) );
		_methods.put( "setHighlight", new java.lang.Integer(56) );
		_methods.put( "getHighlights", new java.lang.Integer(57) );
		_methods.put( "deleteHighlight", new java.lang.Integer(58) );
		_methods.put( "setHighlightRange", new java.lang.Integer(59) );
		_methods.put( "getHighlightRange", new java.lang.Integer(60) );
		_methods.put( "deleteHighlightRange", new java.lang.Integer(61) );
		_methods.put( "getTraceInfo", new java.lang.Integer(62) );
		_methods.put( "getTraceMode", new java.lang.Integer(63) );
		_methods.put( "getContinuousTraceCfg", new java.lang.Integer(64) );
		_methods.put( "getFunctionDisassemblyInfo", new java.lang.Integer(65) );
		_methods.put( "getLocationForAddress", new java.lang.Integer(66) );
		_methods.put( "mapSourceLocation", new java.lang.Integer(67) );
		// Indexes run from 0 to 68 with no gaps. A new operation needs a new name and number here
		// plus a case with the same number below.
		_methods.put( "subscribe", new java.lang.Integer(68) );
	}
	/**
	 * The ORB calls this for each request on this servant and sends back the stream it returns.
	 * For a request named "getPageCount" the table yields 26, and that case reads one 32-bit long
	 * as filterID and calls getPageCount. It then asks rh for a normal reply and writes the int
	 * result. If the implementation throws DataObjException, an exception reply carrying it is
	 * written instead. Exceptions that a case does not catch leave this method and are left to the
	 * ORB.
	 */
	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		// Each case assigns this through createReply or createExceptionReply before its break, so
		// the method never returns it unset.
		org.omg.CORBA.portable.OutputStream out = null;
		// A name missing from the table gives null, which is rejected right below.
		java.lang.Integer __method = (java.lang.Integer)_methods.get( method );
		// The rejection happens before any argument is read or any operation runs, and it reports
		// minor code 0 with COMPLETED_MAYBE.
		if ( __method == null )
			throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );  
		switch ( __method.intValue() ) {
		
			case 0: // getData
			{
				try {
					// Arguments come off the stream in the order page, subsetFilter, sortCriteria.
					// Reading them in another order would interpret the caller's bytes as the
					// wrong fields.
					int page = (int)in.read_long();
					String subsetFilter = (String)in.read_string();
					String sortCriteria = (String)in.read_string();
					ABTimerRec[] result = (ABTimerRec[])null;
					result = (ABTimerRec[])this.getData(page, subsetFilter, sortCriteria);
					// The reply is created only after getData returns. If it throws, no normal
					// reply exists and the catch below builds an exception reply instead.
					out = rh.createReply();
					ABTimerRecListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					// Each declared exception gets its own exception reply, written by its helper.
					// getData and exportIDB are the only cases that can answer with either of two
					// declared exceptions.
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				catch (ExpSyntaxException ex) {
					out = rh.createExceptionReply();
					ExpSyntaxExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 1: // getFieldInfo
			{
				// getFieldInfo takes no arguments and declares no exception, so there is no try
				// block, and anything it throws goes straight to the ORB.
				FieldInfo[] result = (FieldInfo[])null;
				result = (FieldInfo[])this.getFieldInfo();
				out = rh.createReply();
				FieldInfoListHelper.write( out, result );
				break;
			}
		
			case 2: // addHighlightedPcs
			{
				// The addresses arrive as a list of raw byte arrays and are passed on unchanged.
				// The reply has no body and only signals that the call finished.
				byte[][] addresses = (byte[][])com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read( in );
				this.addHighlightedPcs(addresses);
				out = rh.createReply();
				break;
			}
		
			case 3: // resetHighlightedPcs
			{
				// No arguments are read. The empty reply confirms the reset call returned.
				this.resetHighlightedPcs();
				out = rh.createReply();
				break;
			}
		
			case 4: // getFunctionRecs
			{
				try {
					FunctionRec[] result = (FunctionRec[])null;
					// getFunctionRecs, getAllFunctionRecs and getHighlightedFunctions all send
					// back the same FunctionRec list type. They differ only in which
					// implementation method supplies the list.
					result = (FunctionRec[])this.getFunctionRecs();
					out = rh.createReply();
					FunctionRecListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 5: // getAllFunctionRecs
			{
				try {
					FunctionRec[] result = (FunctionRec[])null;
					// Same reply shape as getFunctionRecs; only the implementation method called
					// differs.
					result = (FunctionRec[])this.getAllFunctionRecs();
					out = rh.createReply();
					FunctionRecListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 6: // getHighlightedFunctions
			{
				try {
					FunctionRec[] result = (FunctionRec[])null;
					// Same reply shape as the two cases above.
					result = (FunctionRec[])this.getHighlightedFunctions();
					out = rh.createReply();
					FunctionRecListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 7: // computeCurrentFunctionCode
			{
				try {
					// Four arguments are read in this fixed order: a 32-bit id, an address as raw
					// bytes, a name string, and a 32-bit type. The operation returns nothing, so a
					// normal reply carries no body.
					int funcId = (int)in.read_long();
					byte[] FuncStartAddr = (byte[])com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read( in );
					String funcName = (String)in.read_string();
					int type = (int)in.read_long();
					this.computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 8: // getTotalRecCount
			{
				try {
					// The filter id is passed unchanged, and the count comes back as a 32-bit
					// long.
					int filterID = (int)in.read_long();
					int result = 0;
					result = (int)this.getTotalRecCount(filterID);
					out = rh.createReply();
					// An IDL long is 32 bits, so the Java int is sent exactly, including negative
					// values.
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 9: // setDataInterval
			{
				// start is read before end. Nothing here checks that start is at most end; any
				// range rule belongs to the implementation.
				int start = (int)in.read_long();
				int end = (int)in.read_long();
				this.setDataInterval(start, end);
				out = rh.createReply();
				break;
			}
		
			case 10: // delete
			{
				// The only work done here is calling delete and sending an empty reply once it
				// returns.
				this.delete();
				out = rh.createReply();
				break;
			}
		
			case 11: // setName
			{
				// The name is passed through as read, with no checks on length or content here.
				String name = (String)in.read_string();
				this.setName(name);
				out = rh.createReply();
				break;
			}
		
			case 12: // getName
			{
				// This case and the other plain string getters below follow the same pattern: call
				// the operation, open a normal reply, and write the single string result.
				String result = (String)null;
				result = (String)this.getName();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 13: // getLogFileName
			{
				String result = (String)null;
				result = (String)this.getLogFileName();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 14: // getLogFileSeparator
			{
				String result = (String)null;
				result = (String)this.getLogFileSeparator();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 15: // getGUID
			{
				String result = (String)null;
				result = (String)this.getGUID();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 16: // getType
			{
				String result = (String)null;
				result = (String)this.getType();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 17: // setComments
			{
				// The comment text is passed through unchanged. getComments returns whatever the
				// implementation stores.
				String comments = (String)in.read_string();
				this.setComments(comments);
				out = rh.createReply();
				break;
			}
		
			case 18: // getComments
			{
				String result = (String)null;
				result = (String)this.getComments();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 19: // info
			{
				// info returns a two-level string array, written as a property list by
				// StringPropListHelper.
				String[][] result = (String[][])null;
				result = (String[][])this.info();
				out = rh.createReply();
				StringPropListHelper.write( out, result );
				break;
			}
		
			case 20: // getParent
			{
				try {
					DataSourceDef result = (DataSourceDef)null;
					// The result is an object reference written through its helper, so the caller
					// receives a reference rather than a copy of the data source.
					result = (DataSourceDef)this.getParent();
					out = rh.createReply();
					DataSourceDefHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 21: // getProgressMonitor
			{
				// Like getParent, this sends back an object reference, but it declares no
				// exception.
				ProgressMonitorDef result = (ProgressMonitorDef)null;
				result = (ProgressMonitorDef)this.getProgressMonitor();
				out = rh.createReply();
				ProgressMonitorDefHelper.write( out, result );
				break;
			}
		
			case 22: // setTargetImages
			{
				try {
					// This is the only case whose declared exception is DataException, not
					// DataObjException.
					String[] filenames = (String[])com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
					this.setTargetImages(filenames);
					out = rh.createReply();
				}
				catch (DataException ex) {
					out = rh.createExceptionReply();
					DataExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 23: // getTargetImages
			{
				String[] result = (String[])null;
				result = (String[])this.getTargetImages();
				out = rh.createReply();
				StringListHelper.write( out, result );
				break;
			}
		
			case 24: // releaseTargetImages
			{
				// No arguments and no result; the empty reply confirms completion.
				this.releaseTargetImages();
				out = rh.createReply();
				break;
			}
		
			case 25: // isDoneProcessing
			{
				// The flag is sent as an IDL boolean with no other data.
				boolean result = false;
				result = (boolean)this.isDoneProcessing();
				out = rh.createReply();
				out.write_boolean( result );
				break;
			}
		
			case 26: // getPageCount
			{
				try {
					// The page count depends on the filter id passed in and is sent back as a
					// 32-bit long.
					int filterID = (int)in.read_long();
					int result = 0;
					result = (int)this.getPageCount(filterID);
					out = rh.createReply();
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 27: // setPageSize
			{
				// The size is passed on without any range check, so zero or negative values reach
				// the implementation unchanged.
				int pageSize = (int)in.read_long();
				this.setPageSize(pageSize);
				out = rh.createReply();
				break;
			}
		
			case 28: // getPageSize
			{
				int result = 0;
				result = (int)this.getPageSize();
				out = rh.createReply();
				out.write_long( result );
				break;
			}
		
			case 29: // filterData
			{
				try {
					// The filter text is read before the useCached flag. The int the operation
					// returns is sent back unchanged as a 32-bit long.
					String subsetFilter = (String)in.read_string();
					boolean useCached = (boolean)in.read_boolean();
					int result = 0;
					result = (int)this.filterData(subsetFilter, useCached);
					out = rh.createReply();
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 30: // filterInProgress
			{
				boolean result = false;
				// This filter status query reads nothing and declares no exception.
				result = (boolean)this.filterInProgress();
				out = rh.createReply();
				out.write_boolean( result );
				break;
			}
		
			case 31: // cancelFilter
			{
				// Cancellation sends an empty reply as soon as cancelFilter returns.
				this.cancelFilter();
				out = rh.createReply();
				break;
			}
		
			case 32: // deleteFilterInfo
			{
				// Unlike most filter operations, deleteFilterInfo declares no exception here, so
				// its int result is always sent in a normal reply.
				int filterId = (int)in.read_long();
				int result = 0;
				result = (int)this.deleteFilterInfo(filterId);
				out = rh.createReply();
				out.write_long( result );
				break;
			}
		
			case 33: // getFilterInfo
			{
				// The list of FilterInfo records is written by its list helper.
				FilterInfo[] result = (FilterInfo[])null;
				result = (FilterInfo[])this.getFilterInfo();
				out = rh.createReply();
				FilterInfoListHelper.write( out, result );
				break;
			}
		
			case 34: // findData
			{
				try {
					// Arguments are read in the order find text, 32-bit filter id, then cached
					// flag, matching the caller's write order.
					String findFilter = (String)in.read_string();
					int filterID = (int)in.read_long();
					boolean useCached = (boolean)in.read_boolean();
					int result = 0;
					result = (int)this.findData(findFilter, filterID, useCached);
					out = rh.createReply();
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 35: // findInProgress
			{
				boolean result = false;
				// This find status query reads nothing and declares no exception.
				result = (boolean)this.findInProgress();
				out = rh.createReply();
				out.write_boolean( result );
				break;
			}
		
			case 36: // cancelFind
			{
				// Like cancelFilter, this sends an empty reply once cancelFind returns.
				this.cancelFind();
				out = rh.createReply();
				break;
			}
		
			case 37: // getFindCount
			{
				try {
					// The count for one find id is sent back as a 32-bit long.
					int findID = (int)in.read_long();
					int result = 0;
					result = (int)this.getFindCount(findID);
					out = rh.createReply();
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 38: // getFindData
			{
				try {
					// Three 32-bit values are read: the find id, then start, then end. The
					// resulting int array is written as a match list.
					int findID = (int)in.read_long();
					int start = (int)in.read_long();
					int end = (int)in.read_long();
					int[] result = (int[])null;
					result = (int[])this.getFindData(findID, start, end);
					out = rh.createReply();
					MatchListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 39: // deleteFind
			{
				// Like deleteFilterInfo, this declares no exception and returns an int.
				int findID = (int)in.read_long();
				int result = 0;
				result = (int)this.deleteFind(findID);
				out = rh.createReply();
				out.write_long( result );
				break;
			}
		
			case 40: // getFindInfo
			{
				// The list of FindInfo records is written by its list helper.
				FindInfo[] result = (FindInfo[])null;
				result = (FindInfo[])this.getFindInfo();
				out = rh.createReply();
				FindInfoListHelper.write( out, result );
				break;
			}
		
			case 41: // setIDB
			{
				try {
					// The file name arrives as a plain string and is passed on unchanged.
					String idbFilename = (String)in.read_string();
					this.setIDB(idbFilename);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 42: // getIDB
			{
				try {
					// The result is an object reference written by AIdbHelper.
					AIdb result = (AIdb)null;
					result = (AIdb)this.getIDB();
					out = rh.createReply();
					AIdbHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 43: // getIDBFileName
			{
				String result = (String)null;
				// This file name getter declares no exception, unlike setIDB and getIDB.
				result = (String)this.getIDBFileName();
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 44: // setSourceFilePaths
			{
				// This uses the same string list reader as setTargetImages but declares no
				// exception, so any failure goes to the ORB.
				String[] paths = (String[])com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
				this.setSourceFilePaths(paths);
				out = rh.createReply();
				break;
			}
		
			case 45: // getSourceFilePaths
			{
				try {
					// The list is written by the same StringListHelper that reads incoming path
					// lists.
					String[] result = (String[])null;
					result = (String[])this.getSourceFilePaths();
					out = rh.createReply();
					StringListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 46: // getClockRate
			{
				try {
					// The rate is sent as an IDL double.
					double result = 0.0;
					result = (double)this.getClockRate();
					out = rh.createReply();
					out.write_double( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 47: // exportIDB
			{
				try {
					// The path is read with UStringHelper as a byte array rather than with
					// read_string, and those bytes are passed to exportIDB unchanged.
					byte[] idbPath = (byte[])com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read( in );
					this.exportIDB(idbPath);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				catch (IOErrorException ex) {
					out = rh.createExceptionReply();
					IOErrorExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 48: // getIDBInfo
			{
				// The DescriptionRec array is written as a description list, and no exception is
				// declared.
				DescriptionRec[] result = (DescriptionRec[])null;
				result = (DescriptionRec[])this.getIDBInfo();
				out = rh.createReply();
				DescriptionListHelper.write( out, result );
				break;
			}
		
			case 49: // getOfflinePercentage
			{
				try {
					double result = 0.0;
					// The percentage is sent as an IDL double.
					result = (double)this.getOfflinePercentage();
					out = rh.createReply();
					out.write_double( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 50: // setBookmark
			{
				try {
					// The event index is read before the bookmark name.
					int evtIdx = (int)in.read_long();
					String name = (String)in.read_string();
					this.setBookmark(evtIdx, name);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 51: // getBookmarks
			{
				try {
					// The filter id selects which bookmarks the implementation returns, and the
					// Bookmark array is written by its list helper.
					int filterID = (int)in.read_long();
					Bookmark[] result = (Bookmark[])null;
					result = (Bookmark[])this.getBookmarks(filterID);
					out = rh.createReply();
					BookmarkListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 52: // getBookmarkName
			{
				try {
					// This looks up a name by event index; getBookmarkIdx below does the reverse
					// lookup from name to index.
					int evtIdx = (int)in.read_long();
					String result = (String)null;
					result = (String)this.getBookmarkName(evtIdx);
					out = rh.createReply();
					out.write_string( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 53: // getBookmarkIdx
			{
				try {
					// The index for the given name is sent back as a 32-bit long.
					String name = (String)in.read_string();
					int result = 0;
					result = (int)this.getBookmarkIdx(name);
					out = rh.createReply();
					out.write_long( result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 54: // deleteBookmarkByName
			{
				try {
					// Bookmarks can be removed by name here or by event index in the next case,
					// and both send an empty normal reply.
					String name = (String)in.read_string();
					this.deleteBookmarkByName(name);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 55: // deleteBookmarkByIdx
			{
				try {
					// This removes a bookmark by its event index.
					int evtIdx = (int)in.read_long();
					this.deleteBookmarkByIdx(evtIdx);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 56: // setHighlight
			{
				try {
					// Highlights are keyed by a single 32-bit event index.
					int evtIdx = (int)in.read_long();
					this.setHighlight(evtIdx);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 57: // getHighlights
			{
				try {
					// The highlighted indexes are sent back as an int array through
					// HighlightListHelper.
					int[] result = (int[])null;
					result = (int[])this.getHighlights();
					out = rh.createReply();
					HighlightListHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 58: // deleteHighlight
			{
				try {
					// This removes the highlight for one event index.
					int evtIdx = (int)in.read_long();
					this.deleteHighlight(evtIdx);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 59: // setHighlightRange
			{
				try {
					// Range bounds are read as 64-bit longlongs, unlike the 32-bit longs and
					// byte-array addresses used elsewhere. The type string comes first, and
					// getHighlightRange and deleteHighlightRange select a range by that string
					// alone.
					String type = (String)in.read_string();
					long startAddr = (long)in.read_longlong();
					long endAddr = (long)in.read_longlong();
					this.setHighlightRange(type, startAddr, endAddr);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 60: // getHighlightRange
			{
				try {
					// Only the type string is read; the matching range comes back as a single
					// record.
					String type = (String)in.read_string();
					HighlightRange result = (HighlightRange)null;
					result = (HighlightRange)this.getHighlightRange(type);
					out = rh.createReply();
					HighlightRangeHelper.write( out, result );
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 61: // deleteHighlightRange
			{
				try {
					// This deletes by the same type string used to set the range.
					String type = (String)in.read_string();
					this.deleteHighlightRange(type);
					out = rh.createReply();
				}
				catch (DataObjException ex) {
					out = rh.createExceptionReply();
					DataObjExceptionHelper.write( out, ex );
				}
				break;
			}
		
			case 62: // getTraceInfo
			{
				// The trace record is written by its helper with no declared exception.
				TraceInfoRec result = (TraceInfoRec)null;
				result = (TraceInfoRec)this.getTraceInfo();
				out = rh.createReply();
				TraceInfoRecHelper.write( out, result );
				break;
			}
		
			case 63: // getTraceMode
			{
				// The mode is sent as a 32-bit long.
				int result = 0;
				result = (int)this.getTraceMode();
				out = rh.createReply();
				out.write_long( result );
				break;
			}
		
			case 64: // getContinuousTraceCfg
			{
				// The setting is sent as an IDL boolean.
				boolean result = false;
				result = (boolean)this.getContinuousTraceCfg();
				out = rh.createReply();
				out.write_boolean( result );
				break;
			}
		
			case 65: // getFunctionDisassemblyInfo
			{
				// The function id is read as a 32-bit long. No exception is declared, so errors go
				// to the ORB.
				int funcId = (int)in.read_long();
				FunctionDisassemblyInfoRec result = (FunctionDisassemblyInfoRec)null;
				result = (FunctionDisassemblyInfoRec)this.getFunctionDisassemblyInfo(funcId);
				out = rh.createReply();
				FunctionDisassemblyInfoRecHelper.write( out, result );
				break;
			}
		
			case 66: // getLocationForAddress
			{
				// The address is read as raw bytes by AddressHelper, the same single-address form
				// computeCurrentFunctionCode uses.
				byte[] addr = (byte[])com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read( in );
				SourceLocation result = (SourceLocation)null;
				result = (SourceLocation)this.getLocationForAddress(addr);
				out = rh.createReply();
				SourceLocationHelper.write( out, result );
				break;
			}
		
			case 67: // mapSourceLocation
			{
				// A source file name goes in and one string comes back.
				String sourceFileName = (String)in.read_string();
				String result = (String)null;
				result = (String)this.mapSourceLocation(sourceFileName);
				out = rh.createReply();
				out.write_string( result );
				break;
			}
		
			case 68: // subscribe
			{
				try {
					// The callback object reference must be read before the status-bit list of
					// shorts, matching the caller's write order. Only BadObserveTypeException is
					// turned into an exception reply.
					CallbackObjDef callback = (CallbackObjDef)CallbackObjDefHelper.read(in);
					short[] observerTypes = (short[])com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read( in );
					this.subscribe(callback, observerTypes);
					out = rh.createReply();
				}
				catch (BadObserveTypeException ex) {
					out = rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write( out, ex );
				}
				break;
			}
		
			// An index that has no case here is answered with the same BAD_OPERATION as an unknown
			// name.
			default:
				throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );  
		}
		
		// This is either a normal reply, possibly with no body, or an exception reply built by one
		// of the catches.
		return out;
	} // _invoke
	
	// org.omg.PortableServer.Servant
	private static String[] __ids = {
		"IDL:DataObjM/ABTimer_DataObjDef:1.0",
		"IDL:DataObjM/DataObjDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0",
	};
	
	/**
	 * The same id list is returned for every poa and objId, since neither is read. The clone keeps
	 * callers from changing the shared static array, whose first entry is the most-derived
	 * interface, followed by the ones it inherits.
	 */
	@Override
	public String[] _all_interfaces( org.omg.PortableServer.POA poa, byte[] objId )
	{
		return (String[])__ids.clone();
	} // _all_interfaces
	
	/**
	 * The no-argument form relies on the servant's existing ORB association. The reference is
	 * narrowed to the typed interface through the helper.
	 */
	public ABTimer_DataObjDef _this()
	{
		return ABTimer_DataObjDefHelper.narrow(super._this_object());
	}
	
	/**
	 * This supplies the ORB explicitly and then narrows the reference the same way.
	 */
	public ABTimer_DataObjDef _this(org.omg.CORBA.ORB orb)
	{
		return ABTimer_DataObjDefHelper.narrow(super._this_object(orb));
	}
	
} // class ABTimer_DataObjDefPOA
