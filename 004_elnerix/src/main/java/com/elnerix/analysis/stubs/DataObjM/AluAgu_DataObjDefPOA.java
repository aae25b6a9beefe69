/*
 * Receives remote calls for the AluAgu data-object interface and routes each one to an abstract
 * operation that a subclass supplies. A static table, built once when the class loads, maps each
 * operation name to a case index. _invoke looks the name up, unmarshals the arguments from the
 * request stream in their wire order, calls the matching method on this servant, and then marshals
 * either the result or a declared user exception into the reply. _all_interfaces reports the
 * repository IDs the servant answers to, and the two _this methods turn the servant into a typed
 * object reference.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTCommonDef.UStringHelper;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecListHelper;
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

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because every operation of AluAgu_DataObjDefOperations is left to a subclass.
 * Implementing InvokeHandler is what lets the ORB hand each incoming request to _invoke. The class
 * keeps no per-instance state; the only data it holds are the two static tables below, which all
 * servants of this type share.
 */
public abstract class AluAgu_DataObjDefPOA extends Servant
	implements AluAgu_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Shared by every instance and filled only by the static block below; afterwards it is only
	 * read. Keys are the exact operation names the client puts in the request, and values are the
	 * case labels of the switch in _invoke. Hashtable is synchronized, so concurrent requests can
	 * read it at the same time.
	 */
	private static Hashtable _methods = new Hashtable();

	/**
	 * Each name must map to a distinct index that has a matching case in _invoke. A repeated name
	 * would silently replace its earlier entry, and an index with no case would reach the default
	 * branch and fail with BAD_OPERATION. To add an operation, both this table and the switch need
	 * an entry.
	 */
	static
	{
		// Indices 0 through 75 cover the data-object operations, and index 76 is the observer
		// registration operation, so the table holds 77 entries.
		_methods.put("getActiveMetric", new java.lang.Integer(0));
		_methods.put("setActiveMetric", new java.lang.Integer(1));
		_methods.put("getMetricNames", new java.lang.Integer(2));
		_methods.put("getTotalTicks", new java.lang.Integer(3));
		_methods.put("getTotalCalls", new java.lang.Integer(4));
		_methods.put("getDetailsData", new java.lang.Integer(5));
		_methods.put("reInit", new java.lang.Integer(6));
		_methods.put("getDetailsPageCount", new java.lang.Integer(7));
		_methods.put("getDetailsFieldInfo", new java.lang.Integer(8));
		_methods.put("getFieldInfoForFindFilter", new java.lang.Integer(9));
		_methods.put("addHighlightedPcs", new java.lang.Integer(10));
		_methods.put("resetHighlightedPcs", new java.lang.Integer(11));
		_methods.put("getFunctionRecs", new java.lang.Integer(12));
		_methods.put("getAllFunctionRecs", new java.lang.Integer(13));
		_methods.put("getHighlightedFunctions", new java.lang.Integer(14));
		_methods.put("computeCurrentFunctionCode", new java.lang.Integer(15));
		_methods.put("getTotalRecCount", new java.lang.Integer(16));
		_methods.put("setDataInterval", new java.lang.Integer(17));
		_methods.put("delete", new java.lang.Integer(18));
		_methods.put("setName", new java.lang.Integer(19));
		_methods.put("getName", new java.lang.Integer(20));
		_methods.put("getLogFileName", new java.lang.Integer(21));
		_methods.put("getLogFileSeparator", new java.lang.Integer(22));
		_methods.put("getGUID", new java.lang.Integer(23));
		_methods.put("getType", new java.lang.Integer(24));
		_methods.put("setComments", new java.lang.Integer(25));
		_methods.put("getComments", new java.lang.Integer(26));
		_methods.put("info", new java.lang.Integer(27));
		_methods.put("getParent", new java.lang.Integer(28));
		_methods.put("getProgressMonitor", new java.lang.Integer(29));
		_methods.put("setTargetImages", new java.lang.Integer(30));
		_methods.put("getTargetImages", new java.lang.Integer(31));
		_methods.put("releaseTargetImages", new java.lang.Integer(32));
		_methods.put("isDoneProcessing", new java.lang.Integer(33));
		_methods.put("getPageCount", new java.lang.Integer(34));
		_methods.put("setPageSize", new java.lang.Integer(35));
		_methods.put("getPageSize", new java.lang.Integer(36));
		_methods.put("filterData", new java.lang.Integer(37));
		_methods.put("filterInProgress", new java.lang.Integer(38));
		_methods.put("cancelFilter", new java.lang.Integer(39));
		_methods.put("deleteFilterInfo", new java.lang.Integer(40));
		_methods.put("getFilterInfo", new java.lang.Integer(41));
		_methods.put("findData", new java.lang.Integer(42));
		_methods.put("findInProgress", new java.lang.Integer(43));
		_methods.put("cancelFind", new java.lang.Integer(44));
		_methods.put("getFindCount", new java.lang.Integer(45));
		_methods.put("getFindData", new java.lang.Integer(46));
		_methods.put("deleteFind", new java.lang.Integer(47));
		_methods.put("getFindInfo", new java.lang.Integer(48));
		_methods.put("setIDB", new java.lang.Integer(49));
		_methods.put("getIDB", new java.lang.Integer(50));
		_methods.put("getIDBFileName", new java.lang.Integer(51));
		_methods.put("setSourceFilePaths", new java.lang.Integer(52));
		_methods.put("getSourceFilePaths", new java.lang.Integer(53));
		_methods.put("getClockRate", new java.lang.Integer(54));
		_methods.put("exportIDB", new java.lang.Integer(55));
		_methods.put("getIDBInfo", new java.lang.Integer(56));
		_methods.put("getOfflinePercentage", new java.lang.Integer(57));
		_methods.put("setBookmark", new java.lang.Integer(58));
		_methods.put("getBookmarks", new java.lang.Integer(59));
		_methods.put("getBookmarkName", new java.lang.Integer(60));
		_methods.put("getBookmarkIdx", new java.lang.Integer(61));
		_methods.put("deleteBookmarkByName", new java.lang.Integer(62));
		_methods.put("deleteBookmarkByIdx", new java.lang.Integer(63));
		_methods.put("setHighlight", new java.lang.Integer(64));
		_methods.put("getHighlights", new java.lang.Integer(65));
		_methods.put("deleteHighlight", new java.lang.Integer(66));
		_methods.put("setHighlightRange", new java.lang.Integer(67));
		_methods.put("getHighlightRange", new java.lang.Integer(68));
		_methods.put("deleteHighlightRange", new java.lang.Integer(69));
		_methods.put("getTraceInfo", new java.lang.Integer(70));
		_methods.put("getTraceMode", new java.lang.Integer(71));
		_methods.put("getContinuousTraceCfg", new java.lang.Integer(72));
		_methods.put("getFunctionDisassemblyInfo", new java.lang.Integer(73));
		_methods.put("getLocationForAddress", new java.lang.Integer(74));
		_methods.put("mapSourceLocation", new java.lang.Integer(75));
		// subscribe belongs to the RegisterDef interface, which is the third repository ID below;
		// it is dispatched from the same table as the data-object operations.
		_methods.put("subscribe", new java.lang.Integer(76));
	}

	/**
	 * Repository IDs for the interfaces this servant answers to, with its own interface first,
	 * followed by DataObjDef and ObserveM RegisterDef. _all_interfaces returns a copy of this
	 * list.
	 */
	private static String[] ids = {"IDL:DataObjM/AluAgu_DataObjDef:1.0","IDL:DataObjM/DataObjDef:1.0","IDL:ObserveM/RegisterDef:1.0"};

	// Handle request to invoke the method

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)

	{
		// Starts out null and is assigned in every case that returns normally, either to a normal
		// reply or to an exception reply; the cases that cannot do so throw instead.
		org.omg.CORBA.portable.OutputStream _output = null;

		// quick lookup of operation
		java.lang.Integer opIndex = (java.lang.Integer) _methods.get(opName);

		// A name missing from the table is rejected before any argument is read from _input. The
		// minor code is 0 and the completion status is COMPLETED_MAYBE.
		if(opIndex == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Every case follows the same order: read the arguments, call the operation, and only then
		// create the reply. Because the reply is created after the call, a declared exception
		// thrown by the operation can still be answered with an exception reply. Exceptions that a
		// case does not catch, including unchecked ones, propagate out of _invoke.
		switch(opIndex.intValue())
		{
			case 0: // getActiveMetric
			{
				int _result;
				// Cases without a try block call operations whose signatures declare no user
				// exception, so only unchecked exceptions can leave them.
				_result = this.getActiveMetric();

				_output = handler.createReply();
				// IDL long maps to a Java int, and write_long puts it on the wire as 32 bits.
				_output.write_long(_result);
				break;
			}
			case 1: // setActiveMetric
			{
				// For example, a client call setActiveMetric(2) arrives as one 32-bit value:
				// read_long yields 2, which is passed through unchanged. The reply carries no body
				// because the operation is void.
				int metricIdx = _input.read_long();
				this.setActiveMetric(metricIdx);

				_output = handler.createReply();
				break;
			}
			case 2: // getMetricNames
			{
				String[] _result;
				_result = this.getMetricNames();

				_output = handler.createReply();
				// The String array is written as an IDL sequence by the shared list helper, so the
				// length goes first and then each element.
				StringListHelper.write(_output, _result);
				break;
			}
			case 3: // getTotalTicks
			{
				int _result;
				_result = this.getTotalTicks();

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 4: // getTotalCalls
			{
				int _result;
				_result = this.getTotalCalls();

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 5: // getDetailsData
				// The try covers reading the arguments, the call and writing the result, but it
				// catches only DataObjException, which is the one user exception this operation
				// declares.
				try
				{
					// page is read before filterID, so the caller must marshal them in that order.
					// A request for page 3 under filter 7 arrives as 3 and then 7; if the order
					// were swapped, the call would become getDetailsData(7, 3).
					int page = _input.read_long();
					int filterID = _input.read_long();
					DetailsRec[] _result;
					_result = this.getDetailsData(page, filterID);

					_output = handler.createReply();
					DetailsRecListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					// Replaces the normal reply. Since createReply is reached only after
					// getDetailsData returns, an exception from the call means no normal reply has
					// been started, and the client receives the marshalled DataObjException
					// instead.
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 6: // reInit
			{
				int _result;
				_result = this.reInit();

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 7: // getDetailsPageCount
				try
				{
					// filterID is the only argument; the page count computed by the subclass goes
					// back as a 32-bit value.
					int filterID = _input.read_long();
					int _result;
					_result = this.getDetailsPageCount(filterID);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 8: // getDetailsFieldInfo
			{
				FieldInfo[] _result;
				_result = this.getDetailsFieldInfo();

				_output = handler.createReply();
				FieldInfoListHelper.write(_output, _result);
				break;
			}
			case 9: // getFieldInfoForFindFilter
			{
				FieldInfo[] _result;
				_result = this.getFieldInfoForFindFilter();

				_output = handler.createReply();
				FieldInfoListHelper.write(_output, _result);
				break;
			}
			case 10: // addHighlightedPcs
			{
				byte[][] addresses;
				// An address list arrives as a sequence of byte arrays, one per address, so the
				// result is byte[][] rather than a flat array.
				addresses = AddressListHelper.read(_input);

				this.addHighlightedPcs(addresses);

				_output = handler.createReply();
				break;
			}
			case 11: // resetHighlightedPcs
			{
				// Takes no arguments, so nothing is read from _input; the reply is empty.
				this.resetHighlightedPcs();

				_output = handler.createReply();
				break;
			}
			case 12: // getFunctionRecs
				try
				{
					FunctionRec[] _result;
					// No arguments are read; the operation's FunctionRec array is written as a
					// sequence by FunctionRecListHelper.
					_result = this.getFunctionRecs();

					_output = handler.createReply();
					FunctionRecListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 13: // getAllFunctionRecs
				try
				{
					FunctionRec[] _result;
					_result = this.getAllFunctionRecs();

					_output = handler.createReply();
					FunctionRecListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 14: // getHighlightedFunctions
				try
				{
					FunctionRec[] _result;
					_result = this.getHighlightedFunctions();

					_output = handler.createReply();
					FunctionRecListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 15: // computeCurrentFunctionCode
				try
				{
					// Four arguments in wire order: a 32-bit id, an address as bytes, a string and
					// a 32-bit type. The reader must follow exactly this order, or every field
					// after the first mismatch would be misread.
					int funcId = _input.read_long();
					byte[] FuncStartAddr;
					FuncStartAddr = AddressHelper.read(_input);
					String funcName = _input.read_string();
					int type = _input.read_long();

					this.computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 16: // getTotalRecCount
				try
				{
					int filterID = _input.read_long();
					int _result;
					_result = this.getTotalRecCount(filterID);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;
			case 17: // setDataInterval
			{
				// start is read before end. No range check is made here, so any ordering rule
				// between them is left to the implementation of setDataInterval.
				int start = _input.read_long();
				int end = _input.read_long();

				this.setDataInterval(start, end);

				_output = handler.createReply();
				break;
			}
			case 18: // delete
			{
				// The dispatcher itself does not deactivate the servant; whatever delete does
				// happens inside the subclass method, and the client then gets an empty reply.
				this.delete();

				_output = handler.createReply();
				break;
			}
			case 19: // setName
			{
				// A single string argument; the name is passed to setName exactly as it was read
				// from the stream.
				String name = _input.read_string();

				this.setName(name);

				_output = handler.createReply();
				break;
			}
			case 20: // getName
			{
				String _result;
				_result = this.getName();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 21: // getLogFileName
			{
				String _result;
				_result = this.getLogFileName();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 22: // getLogFileSeparator
			{
				String _result;
				_result = this.getLogFileSeparator();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 23: // getGUID
			{
				String _result;
				_result = this.getGUID();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 24: // getType
			{
				String _result;
				_result = this.getType();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 25: // setComments
			{
				String comments = _input.read_string();

				this.setComments(comments);

				_output = handler.createReply();
				break;
			}
			case 26: // getComments
			{
				String _result;
				_result = this.getComments();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 27: // info
			{
				String[][] _result = null;
				_result = this.info();

				_output = handler.createReply();
				// The two-dimensional String array is marshalled as a property list by
				// StringPropListHelper rather than as nested plain sequences.
				StringPropListHelper.write(_output, _result);
				break;
			}
			case 28: // getParent
				try
				{
					DataSourceDef _result;
					_result = this.getParent();

					_output = handler.createReply();
					// The parent comes back as an object reference, and DataSourceDefHelper writes
					// it so the client can call it remotely.
					DataSourceDefHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;
			case 29: // getProgressMonitor
			{
				ProgressMonitorDef _result;
				_result = this.getProgressMonitor();

				_output = handler.createReply();
				// Returns the progress monitor as an object reference; the operation declares no
				// user exception, so there is no try block here.
				ProgressMonitorDefHelper.write(_output, _result);
				break;
			}
			case 30: // setTargetImages
				// Unlike most cases, this one catches DataException, not DataObjException, and
				// marshals it with its own helper. A DataObjException thrown here would not be
				// caught by this block.
				try
				{
					String[] filenames;
					// The file names are read as a whole sequence before setTargetImages is
					// called, so the operation receives the complete list in a single call.
					filenames = StringListHelper.read(_input);

					this.setTargetImages(filenames);

					_output = handler.createReply();
				}
				catch(DataException _idx)
				{
					_output = handler.createExceptionReply();
					DataExceptionHelper.write(_output, _idx);
					break;
				}

				break;
			case 31: // getTargetImages
			{
				String[] _result;
				_result = this.getTargetImages();

				_output = handler.createReply();
				StringListHelper.write(_output, _result);
				break;
			}
			case 32: // releaseTargetImages
			{
				this.releaseTargetImages();

				_output = handler.createReply();
				break;
			}
			case 33: // isDoneProcessing
			{
				boolean _result;
				_result = this.isDoneProcessing();

				_output = handler.createReply();
				// Boolean results are written as a single IDL boolean.
				_output.write_boolean(_result);
				break;
			}
			case 34: // getPageCount
				try
				{
					int filterID = _input.read_long();
					int _result;
					_result = this.getPageCount(filterID);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;
			case 35: // setPageSize
			{
				// The requested size is passed on unchanged; no bounds on the value are enforced
				// in this dispatcher.
				int pageSize = _input.read_long();

				this.setPageSize(pageSize);

				_output = handler.createReply();
				break;
			}
			case 36: // getPageSize
			{
				int _result;
				_result = this.getPageSize();

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 37: // filterData
				try
				{
					// filterData reads the filter text first and then the useCached flag, and
					// returns a 32-bit int to the client.
					String subsetFilter = _input.read_string();
					boolean useCached = _input.read_boolean();
					int _result;
					_result = this.filterData(subsetFilter, useCached);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;
			case 38: // filterInProgress
			{
				boolean _result;
				_result = this.filterInProgress();

				_output = handler.createReply();
				_output.write_boolean(_result);
				break;
			}
			case 39: // cancelFilter
			{
				this.cancelFilter();

				_output = handler.createReply();
				break;
			}
			case 40: // deleteFilterInfo
			{
				// No try block here, so deleteFilterInfo can fail only through an unchecked
				// exception, which leaves _invoke without a reply being built.
				int filterId = _input.read_long();
				int _result;
				_result = this.deleteFilterInfo(filterId);

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 41: // getFilterInfo
			{
				FilterInfo[] _result;
				_result = this.getFilterInfo();

				_output = handler.createReply();
				FilterInfoListHelper.write(_output, _result);
				break;
			}
			case 42: // findData
				try
				{
					// Three arguments in order: the find expression, the filter it applies to and
					// the useCached flag.
					String findFilter = _input.read_string();
					int filterID = _input.read_long();
					boolean useCached = _input.read_boolean();
					int _result;
					_result = this.findData(findFilter, filterID, useCached);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;
			case 43: // findInProgress
			{
				boolean _result;
				_result = this.findInProgress();

				_output = handler.createReply();
				_output.write_boolean(_result);
				break;
			}
			case 44: // cancelFind
			{
				this.cancelFind();

				_output = handler.createReply();
				break;
			}
			case 45: // getFindCount
				try
				{
					int findID = _input.read_long();
					int _result;
					_result = this.getFindCount(findID);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 46: // getFindData
				try
				{
					// findID, start and end are read in that order; the resulting int array is
					// written as a match list by MatchListHelper.
					int findID = _input.read_long();
					int start = _input.read_long();
					int end = _input.read_long();
					int[] _result;
					_result = this.getFindData(findID, start, end);

					_output = handler.createReply();
					MatchListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 47: // deleteFind
			{
				int findID = _input.read_long();
				int _result;
				_result = this.deleteFind(findID);

				_output = handler.createReply();
				_output.write_long(_result);
				break;
			}
			case 48: // getFindInfo
			{
				FindInfo[] _result;
				_result = this.getFindInfo();

				_output = handler.createReply();
				FindInfoListHelper.write(_output, _result);
				break;
			}
			case 49: // setIDB
				try
				{
					// The IDB file name arrives as a plain IDL string, whereas exportIDB below
					// reads its path through UStringHelper as raw bytes.
					String idbFilename = _input.read_string();

					this.setIDB(idbFilename);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 50: // getIDB
				try
				{
					AIdb _result;
					_result = this.getIDB();

					_output = handler.createReply();
					// The IDB is written as an object reference through AIdbHelper.
					AIdbHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 51: // getIDBFileName
			{
				String _result;
				_result = this.getIDBFileName();

				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
			case 52: // setSourceFilePaths
			{
				String[] paths;
				// The paths sequence is read in one call before setSourceFilePaths runs; the
				// operation declares no user exception.
				paths = StringListHelper.read(_input);

				this.setSourceFilePaths(paths);

				_output = handler.createReply();
				break;
			}
			case 53: // getSourceFilePaths
				try
				{
					String[] _result;
					_result = this.getSourceFilePaths();

					_output = handler.createReply();
					StringListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 54: // getClockRate
				try
				{
					double _result;
					_result = this.getClockRate();

					_output = handler.createReply();
					// IDL double maps to a Java double and is written as a 64-bit floating-point
					// value.
					_output.write_double(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 55: // exportIDB
				// exportIDB is the only data-object operation here that declares two user
				// exceptions. Each catch builds its own exception reply and writes it with the
				// matching helper, so the client can tell the two failures apart.
				try
				{
					byte[] idbPath;
					// The path arrives as a UString, which is read into a byte array rather than a
					// Java String.
					idbPath = UStringHelper.read(_input);

					this.exportIDB(idbPath);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				catch(IOErrorException _idx)
				{
					_output = handler.createExceptionReply();
					IOErrorExceptionHelper.write(_output, _idx);
					break;
				}

				break;

			case 56: // getIDBInfo
			{
				DescriptionRec[] _result;
				// Description records are written as a sequence through DescriptionListHelper;
				// there is no try block because getIDBInfo declares no user exception.
				_result = this.getIDBInfo();

				_output = handler.createReply();
				DescriptionListHelper.write(_output, _result);
				break;
			}
			case 57: // getOfflinePercentage
				try
				{
					double _result;
					_result = this.getOfflinePercentage();

					_output = handler.createReply();
					_output.write_double(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;
			case 58: // setBookmark
				try
				{
					// Bookmark operations identify events by a 32-bit event index; setBookmark
					// reads the index first and then the name.
					int evtIdx = _input.read_long();
					String name = _input.read_string();

					this.setBookmark(evtIdx, name);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 59: // getBookmarks
				try
				{
					int filterID = _input.read_long();
					Bookmark[] _result;
					_result = this.getBookmarks(filterID);

					_output = handler.createReply();
					BookmarkListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 60: // getBookmarkName
				try
				{
					int evtIdx = _input.read_long();
					String _result;
					_result = this.getBookmarkName(evtIdx);

					_output = handler.createReply();
					_output.write_string(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 61: // getBookmarkIdx
				try
				{
					// The reverse lookup of getBookmarkName: it takes a name and returns the
					// 32-bit event index.
					String name = _input.read_string();
					int _result;
					_result = this.getBookmarkIdx(name);

					_output = handler.createReply();
					_output.write_long(_result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 62: // deleteBookmarkByName
				try
				{
					String name = _input.read_string();

					this.deleteBookmarkByName(name);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 63: // deleteBookmarkByIdx
				try
				{
					int evtIdx = _input.read_long();

					this.deleteBookmarkByIdx(evtIdx);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 64: // setHighlight
				try
				{
					// Highlights are also keyed by a 32-bit event index, as bookmarks are;
					// getHighlights returns every index as an int array.
					int evtIdx = _input.read_long();

					this.setHighlight(evtIdx);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 65: // getHighlights
				try
				{
					int[] _result;
					_result = this.getHighlights();

					_output = handler.createReply();
					HighlightListHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 66: // deleteHighlight
				try
				{
					int evtIdx = _input.read_long();

					this.deleteHighlight(evtIdx);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 67: // setHighlightRange
				try
				{
					// Wire order is the type string, then two 64-bit addresses. read_longlong maps
					// IDL long long to a Java long, unlike the 32-bit read_long used elsewhere.
					String type  = _input.read_string();
					long startAddr  = _input.read_longlong();
					long endAddr  = _input.read_longlong();

					this.setHighlightRange(type,startAddr,endAddr);

					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 68: // getHighlightRange
				try
				{
					// The range is looked up by the same type string that setHighlightRange stored
					// it under, and it is returned as a struct through HighlightRangeHelper.
					String type  = _input.read_string();

					HighlightRange _result;
					_result = this.getHighlightRange(type);

					_output = handler.createReply();
					HighlightRangeHelper.write(_output, _result);
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 69: // deleteHighlightRange
				try
				{
					String type  = _input.read_string();
					this.deleteHighlightRange(type);
					_output = handler.createReply();
				}
				catch(DataObjException _idx)
				{
					_output = handler.createExceptionReply();
					DataObjExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			case 70: // getTraceInfo
			{
				// Assigned null and then overwritten right away by the call; the record written to
				// the reply is whatever getTraceInfo returns.
				TraceInfoRec _result = null;
				_result = this.getTraceInfo();

				_output = handler.createReply();
				TraceInfoRecHelper.write(_output, _result);
				break;
			}
			case 71: // getTraceMode
			{
				int traceMode = this.getTraceMode();

				_output = handler.createReply();
				_output.write_long(traceMode);
				break;
			}
			case 72: // getContinuousTraceCfg
			{
				boolean continuous = this.getContinuousTraceCfg();

				_output = handler.createReply();
				_output.write_boolean(continuous);
				break;
			}
			case 73: // getFunctionDisassemblyInfo
			{
				// The function id is read as a 32-bit value, and the disassembly record returned
				// for it is written through its struct helper.
				int funcId  = _input.read_long();
				FunctionDisassemblyInfoRec _result = null;
				_result = this.getFunctionDisassemblyInfo(funcId);

				_output = handler.createReply();
				FunctionDisassemblyInfoRecHelper.write(_output, _result);
				break;
			}
			case 74: // getLocationForAddress
			{
				byte[] addr;
				// A single address read as a byte array, in the same format that
				// computeCurrentFunctionCode uses for its start address.
				addr = AddressHelper.read(_input);
				SourceLocation _result = null;
				_result = this.getLocationForAddress(addr);

				_output = handler.createReply();
				SourceLocationHelper.write(_output, _result);
				break;
			}
			case 75: // mapSourceLocation
			{
				// Takes a source file name and sends back the string that mapSourceLocation
				// returns for it.
				String sourceFileName  = _input.read_string();	
				String _result = null;
				_result = this.mapSourceLocation(sourceFileName);
				_output = handler.createReply();
				_output.write_string(_result);
				break;
			}
		 	//--------------- Methods from ObserveM::RegisterDef ------------
			case 76: // subscribe
				// The callback is read first as an object reference and then the status bits as a
				// sequence of shorts. Both are unmarshalled before subscribe runs, so the subclass
				// receives the complete set of observer types at once.
				try
				{
					CallbackObjDef callback;
					callback = CallbackObjDefHelper.read(_input);
					short[] observerTypes;
					observerTypes = StatusBitListHelper.read(_input);		
					this.subscribe(callback, observerTypes);
					_output = handler.createReply();
				}
				catch(BadObserveTypeException _idx)
				{
					// BadObserveTypeException is the only user exception mapped for subscribe; any
					// other exception propagates out of _invoke.
					_output = handler.createExceptionReply();
					BadObserveTypeExceptionHelper.write(_output, _idx);
					break;
				}
				break;

			// Reached only if the table holds an index that has no case, since unknown names were
			// already rejected above.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// The reply stream, normal or exception, goes back to the ORB, which sends it to the
		// caller.
		return _output;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Returns a copy, so a caller that changes the array cannot alter the shared static list;
		// the answer does not depend on the POA or the object ID.
		return (String[]) ids.clone();
	}

	public AluAgu_DataObjDef _this()
	{
		// Gets the object reference for this servant from the ORB it is already associated with
		// and narrows it to the typed interface through AluAgu_DataObjDefHelper.
		return(AluAgu_DataObjDefHelper.narrow(super._this_object()));
	}

	public AluAgu_DataObjDef _this(org.omg.CORBA.ORB orb)
	{
		// Same as the overload above, but the ORB is given explicitly, so a servant that is not
		// yet associated with one can still produce a typed reference.
		return(AluAgu_DataObjDefHelper.narrow(super._this_object(orb)));
	}
}
