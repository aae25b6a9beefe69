/*
 * Receives remote CORBA requests for a task data object and turns each one into a call on an
 * abstract operation that a subclass implements. The ORB calls _invoke with an operation name and
 * an argument stream. The name is looked up in a static table to get a case number, and that case
 * reads the arguments in their declared order, calls the operation, and writes either the result
 * or a declared user exception into a reply stream obtained from the response handler. The table
 * and the switch share the numbering 0 to 77, so the two must always change together. The
 * repository id list and the _this methods let the ORB and local callers treat the servant as a
 * Task_DataObjDef reference.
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
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRecListHelper;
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
 * Abstract because it holds no data-object state of its own. Every operation named in the table is
 * left to a subclass through Task_DataObjDefOperations, while this class supplies the wire
 * handling required by InvokeHandler and the identity methods required by Servant.
 */
public abstract class Task_DataObjDefPOA
	extends Servant
	implements Task_DataObjDefOperations, InvokeHandler
{

	/**
	 * Maps each operation name, as sent on the wire, to the integer case label used by _invoke. It
	 * is static, so one table serves every servant instance, and it is only read after the static
	 * block has filled it. Hashtable's synchronized get lets concurrent request threads share it.
	 * Names are case sensitive and must match exactly. Adding an operation means adding both a put
	 * here and a matching case below, and giving two names the same number would send both to one
	 * case.
	 */
	private static Hashtable methods = new Hashtable();

	static {
		// Numbers run without gaps from 0 for getActiveMetric to 77 for subscribe, one per case
		// below. For example, the name getData maps to 9, which selects the case that reads start
		// and end and returns TaskRec records.
		methods.put ("getActiveMetric", new java.lang.Integer(0));
		methods.put ("setActiveMetric", new java.lang.Integer(1));
		methods.put ("getMetricNames", new java.lang.Integer(2));
		methods.put ("setRtosMap", new java.lang.Integer(3));
		methods.put ("getRtosMap", new java.lang.Integer(4));
		methods.put ("setMemoryMap", new java.lang.Integer(5));
		methods.put ("getMemoryMap", new java.lang.Integer(6));
		methods.put ("setISRMap", new java.lang.Integer(7));
		methods.put ("getISRMap", new java.lang.Integer(8));
		methods.put ("getData", new java.lang.Integer(9));
		methods.put ("getFieldInfo", new java.lang.Integer(10));
		methods.put ("addHighlightedPcs", new java.lang.Integer(11));
		methods.put ("resetHighlightedPcs", new java.lang.Integer(12));
		methods.put ("getFunctionRecs", new java.lang.Integer(13));
		methods.put ("getAllFunctionRecs", new java.lang.Integer(14));
		methods.put ("getHighlightedFunctions", new java.lang.Integer(15));
		methods.put ("computeCurrentFunctionCode", new java.lang.Integer(16));
		methods.put ("getTotalRecCount", new java.lang.Integer(17));
		methods.put ("setDataInterval", new java.lang.Integer(18));
		methods.put ("delete", new java.lang.Integer(19));
		methods.put ("setName", new java.lang.Integer(20));
		methods.put ("getName", new java.lang.Integer(21));
		methods.put ("getLogFileName", new java.lang.Integer(22));
		methods.put ("getLogFileSeparator", new java.lang.Integer(23));
		methods.put ("getGUID", new java.lang.Integer(24));
		methods.put ("getType", new java.lang.Integer(25));
		methods.put ("setComments", new java.lang.Integer(26));
		methods.put ("getComments", new java.lang.Integer(27));
		methods.put ("info", new java.lang.Integer(28));
		methods.put ("getParent", new java.lang.Integer(29));
		methods.put ("getProgressMonitor", new java.lang.Integer(30));
		methods.put ("setTargetImages", new java.lang.Integer(31));
		methods.put ("getTargetImages", new java.lang.Integer(32));
		methods.put ("releaseTargetImages", new java.lang.Integer(33));
		methods.put ("isDoneProcessing", new java.lang.Integer(34));
		methods.put ("getPageCount", new java.lang.Integer(35));
		methods.put ("setPageSize", new java.lang.Integer(36));
		methods.put ("getPageSize", new java.lang.Integer(37));
		methods.put ("filterData", new java.lang.Integer(38));
		methods.put ("filterInProgress", new java.lang.Integer(39));
		methods.put ("cancelFilter", new java.lang.Integer(40));
		methods.put ("deleteFilterInfo", new java.lang.Integer(41));
		methods.put ("getFilterInfo", new java.lang.Integer(42));
		methods.put ("findData", new java.lang.Integer(43));
		methods.put ("findInProgress", new java.lang.Integer(44));
		methods.put ("cancelFind", new java.lang.Integer(45));
		methods.put ("getFindCount", new java.lang.Integer(46));
		methods.put ("getFindData", new java.lang.Integer(47));
		methods.put ("deleteFind", new java.lang.Integer(48));
		methods.put ("getFindInfo", new java.lang.Integer(49));
		methods.put ("setIDB", new java.lang.Integer(50));
		methods.put ("getIDB", new java.lang.Integer(51));
		methods.put ("getIDBFileName", new java.lang.Integer(52));
		methods.put ("setSourceFilePaths", new java.lang.Integer(53));
		methods.put ("getSourceFilePaths", new java.lang.Integer(54));
		methods.put ("getClockRate", new java.lang.Integer(55));
		methods.put ("exportIDB", new java.lang.Integer(56));
		methods.put ("getIDBInfo", new java.lang.Integer(57));
		methods.put ("getOfflinePercentage", new java.lang.Integer(58));
		methods.put ("setBookmark", new java.lang.Integer(59));
		methods.put ("getBookmarks", new java.lang.Integer(60));
		methods.put ("getBookmarkName", new java.lang.Integer(61));
		methods.put ("getBookmarkIdx", new java.lang.Integer(62));
		methods.put ("deleteBookmarkByName", new java.lang.Integer(63));
		methods.put ("deleteBookmarkByIdx", new java.lang.Integer(64));
		methods.put ("setHighlight", new java.lang.Integer(65));
		methods.put ("getHighlights", new java.lang.Integer(66));
		methods.put ("deleteHighlight", new java.lang.Integer(67));
		methods.put ("setHighlightRange", new java.lang.Integer(68));
		methods.put ("getHighlightRange", new java.lang.Integer(69));
		methods.put ("deleteHighlightRange", new java.lang.Integer(70));
		methods.put ("getTraceInfo", new java.lang.Integer(71));
		methods.put ("getTraceMode", new java.lang.Integer(72));
		methods.put ("getContinuousTraceCfg", new java.lang.Integer(73));
		methods.put ("getFunctionDisassemblyInfo", new java.lang.Integer(74));
		methods.put ("getLocationForAddress", new java.lang.Integer(75));
		methods.put ("mapSourceLocation", new java.lang.Integer(76));
		methods.put ("subscribe", new java.lang.Integer(77));
	}

	/**
	 * Dispatches one request: $method is the operation name, in holds the marshalled arguments,
	 * and $rh builds the reply. The return value is the reply stream the ORB sends back, and every
	 * case assigns it before breaking. Only the user exceptions a case explicitly catches become
	 * exception replies. Any runtime exception thrown by a subclass operation, or by argument
	 * reading, propagates out of this method to the ORB.
	 */
	public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
	{
		OutputStream out = null;
		// An unknown name gives null from the table rather than an exception. The next check
		// reports it to the caller as a CORBA BAD_OPERATION system exception, with minor code 0
		// and COMPLETED_MAYBE status.
		java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
		if (__method == null)
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{

		// operation getActiveMetric

		case 0:
		{
			// The zero or null initialisations before each call are overwritten at once. An IDL
			// long is 32 bits, so it travels as a Java int and goes back out with write_long.
			int $result = (int)0;
			$result = this.getActiveMetric ();
			// The reply is created only after the operation returns. As a result, an operation
			// that throws never leaves a started normal reply behind.
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}
		// operation setActiveMetric

		case 1:
		{
			// Arguments must be read from the stream in exactly the order and types the caller
			// wrote them. Reading one out of place would misalign every later value. The (int)
			// cast changes nothing, because read_long already returns an int.
			int metricIdx = (int)in.read_long ();
			this.setActiveMetric (metricIdx);
			out = $rh.createReply();
			break;
		}
		// operation getMetricNames

		case 2:
		{
			String $result[] = null;
			$result = this.getMetricNames ();
			out = $rh.createReply();
			// Sequences go through their helper classes rather than a stream primitive, so the
			// element layout for reading and writing is defined in one place.
			StringListHelper.write (out,$result);
			break;
		}
		// operation setRtosMap

		case 3:
		{
			// Operations that can raise DataObjException wrap argument reading, the call and the
			// normal reply in one try block. When the operation throws, no reply exists yet, so
			// the catch can start an exception reply instead.
			try {
				String mapFilename = (String)in.read_string ();
				this.setRtosMap (mapFilename);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				// createExceptionReply starts a user-exception reply. The helper then marshals the
				// exception so the client can rebuild and rethrow the same type.
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getRtosMap

		case 4:
		{
			try {
				String $result = null;
				// The getters for the three map file names mirror their setters: each takes no
				// argument and returns one string, or raises DataObjException, which becomes an
				// exception reply.
				$result = this.getRtosMap ();
				out = $rh.createReply();
				out.write_string ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setMemoryMap

		case 5:
		{
			try {
				String mapFilename = (String)in.read_string ();
				this.setMemoryMap (mapFilename);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getMemoryMap

		case 6:
		{
			try {
				String $result = null;
				$result = this.getMemoryMap ();
				out = $rh.createReply();
				out.write_string ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setISRMap

		case 7:
		{
			try {
				String mapFilename = (String)in.read_string ();
				this.setISRMap (mapFilename);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getISRMap

		case 8:
		{
			try {
				String $result = null;
				$result = this.getISRMap ();
				out = $rh.createReply();
				out.write_string ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getData

		case 9:
		{
			try {
				// getData reads two 32-bit values, start then end, and sends back the TaskRec
				// array the subclass returns. A call with start 0 and end 99 reaches the operation
				// with exactly 0 and 99; how the bounds are interpreted is up to the subclass.
				int start = (int)in.read_long ();
				int end = (int)in.read_long ();
				TaskRec $result[] = null;
				$result = this.getData (start, end);
				out = $rh.createReply();
				TaskRecListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getFieldInfo

		case 10:
		{
			FieldInfo $result[] = null;
			$result = this.getFieldInfo ();
			out = $rh.createReply();
			FieldInfoListHelper.write (out,$result);
			break;
		}
		// operation addHighlightedPcs

		case 11:
		{
			// Addresses travel as byte arrays rather than numbers, so each program counter arrives
			// as a byte[] and a list of them as byte[][]. This operation declares no user
			// exception, so it needs no try block.
			byte pcs[][] = AddressListHelper.read (in);
			this.addHighlightedPcs (pcs);
			out = $rh.createReply();
			break;
		}
		// operation resetHighlightedPcs

		case 12:
		{
			// Operations with neither arguments nor a result still build an empty reply, so the
			// caller learns that the call completed.
			this.resetHighlightedPcs ();
			out = $rh.createReply();
			break;
		}
		// operation getFunctionRecs

		case 13:
		{
			try {
				FunctionRec $result[] = null;
				$result = this.getFunctionRecs ();
				out = $rh.createReply();
				FunctionRecListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getAllFunctionRecs

		case 14:
		{
			try {
				FunctionRec $result[] = null;
				$result = this.getAllFunctionRecs ();
				out = $rh.createReply();
				FunctionRecListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getHighlightedFunctions

		case 15:
		{
			try {
				FunctionRec $result[] = null;
				$result = this.getHighlightedFunctions ();
				out = $rh.createReply();
				FunctionRecListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation computeCurrentFunctionCode

		case 16:
		{
			try {
				// computeCurrentFunctionCode reads four values in a fixed order: an int id, the
				// start address bytes, a name string and an int size. Swapping any two reads would
				// hand the operation misparsed values.
				int id = (int)in.read_long ();
				byte[] startAddr = AddressHelper.read (in);
				String name = (String)in.read_string ();
				int size = (int)in.read_long ();
				this.computeCurrentFunctionCode (id, startAddr, name, size);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getTotalRecCount

		case 17:
		{
			try {
				// getTotalRecCount, getPageCount and getBookmarks each read one 32-bit filter id
				// before calling the operation, so callers pass the same id form to all three.
				int filterID = (int)in.read_long ();
				int $result = (int)0;
				$result = this.getTotalRecCount (filterID);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setDataInterval

		case 18:
		{
			int start = (int)in.read_long ();
			int end = (int)in.read_long ();
			this.setDataInterval (start, end);
			out = $rh.createReply();
			break;
		}
		// operation delete

		case 19:
		{
			// delete takes nothing and returns nothing. A reply is still produced once it returns,
			// so the caller's invocation completes; what delete releases is left to the subclass.
			this.delete ();
			out = $rh.createReply();
			break;
		}
		// operation setName

		case 20:
		{
			// Plain string setters such as setName and setComments declare no user exception. They
			// read one string and return an empty reply.
			String name = (String)in.read_string ();
			this.setName (name);
			out = $rh.createReply();
			break;
		}
		// operation getName

		case 21:
		{
			String $result = null;
			$result = this.getName ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation getLogFileName

		case 22:
		{
			String $result = null;
			$result = this.getLogFileName ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation getLogFileSeparator

		case 23:
		{
			String $result = null;
			$result = this.getLogFileSeparator ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation getGUID

		case 24:
		{
			String $result = null;
			$result = this.getGUID ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation getType

		case 25:
		{
			String $result = null;
			$result = this.getType ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation setComments

		case 26:
		{
			String comments = (String)in.read_string ();
			this.setComments (comments);
			out = $rh.createReply();
			break;
		}
		// operation getComments

		case 27:
		{
			String $result = null;
			$result = this.getComments ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation info

		case 28:
		{
			// info returns a two-dimensional string array. StringPropListHelper marshals it as a
			// list of property entries rather than a flat sequence.
			String $result[][] = null;
			$result = this.info ();
			out = $rh.createReply();
			StringPropListHelper.write (out,$result);
			break;
		}
		// operation getParent

		case 29:
		{
			try {
				DataSourceDef $result = null;
				// getParent returns an object reference. DataSourceDefHelper writes it as a
				// reference, so the client receives a proxy to the parent data source rather than
				// a copy of it.
				$result = this.getParent ();
				out = $rh.createReply();
				DataSourceDefHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getProgressMonitor

		case 30:
		{
			ProgressMonitorDef $result = null;
			$result = this.getProgressMonitor ();
			out = $rh.createReply();
			ProgressMonitorDefHelper.write (out,$result);
			break;
		}
		// operation setTargetImages

		case 31:
		{
			try {
				// setTargetImages is the only operation here that raises DataException rather than
				// DataObjException. Its catch uses DataExceptionHelper so the client sees that
				// exact exception type.
				String filenames[] = StringListHelper.read (in);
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
		// operation getTargetImages

		case 32:
		{
			String $result[] = null;
			$result = this.getTargetImages ();
			out = $rh.createReply();
			StringListHelper.write (out,$result);
			break;
		}
		// operation releaseTargetImages

		case 33:
		{
			this.releaseTargetImages ();
			out = $rh.createReply();
			break;
		}
		// operation isDoneProcessing

		case 34:
		{
			// Boolean results start as false and are replaced by the operation's value before
			// write_boolean sends them.
			boolean $result = (boolean)false;
			$result = this.isDoneProcessing ();
			out = $rh.createReply();
			out.write_boolean ($result);
			break;
		}
		// operation getPageCount

		case 35:
		{
			try {
				int filterID = (int)in.read_long ();
				int $result = (int)0;
				$result = this.getPageCount (filterID);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setPageSize

		case 36:
		{
			int sz = (int)in.read_long ();
			this.setPageSize (sz);
			out = $rh.createReply();
			break;
		}
		// operation getPageSize

		case 37:
		{
			int $result = (int)0;
			$result = this.getPageSize ();
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}
		// operation filterData

		case 38:
		{
			try {
				String filter = (String)in.read_string ();
				// filterData reads a filter string and then a forceUpdate flag, and replies with
				// the int the operation returns.
				boolean forceUpdate = (boolean)in.read_boolean ();
				int $result = (int)0;
				$result = this.filterData (filter, forceUpdate);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation filterInProgress

		case 39:
		{
			boolean $result = (boolean)false;
			$result = this.filterInProgress ();
			out = $rh.createReply();
			out.write_boolean ($result);
			break;
		}
		// operation cancelFilter

		case 40:
		{
			this.cancelFilter ();
			out = $rh.createReply();
			break;
		}
		// operation deleteFilterInfo

		case 41:
		{
			// deleteFilterInfo and deleteFind reply with an int from the operation and declare no
			// user exception. By contrast, getTotalRecCount and getFindCount, which take the same
			// kind of id, can raise DataObjException.
			int filterID = (int)in.read_long ();
			int $result = (int)0;
			$result = this.deleteFilterInfo (filterID);
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}
		// operation getFilterInfo

		case 42:
		{
			FilterInfo $result[] = null;
			$result = this.getFilterInfo ();
			out = $rh.createReply();
			FilterInfoListHelper.write (out,$result);
			break;
		}
		// operation findData

		case 43:
		{
			try {
				// findData reads three values in this exact order: a filter string, a 32-bit
				// filter id and a forceUpdate flag. It returns one int.
				String filter = (String)in.read_string ();
				int filterID = (int)in.read_long ();
				boolean forceUpdate = (boolean)in.read_boolean ();
				int $result = (int)0;
				$result = this.findData (filter, filterID, forceUpdate);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation findInProgress

		case 44:
		{
			boolean $result = (boolean)false;
			$result = this.findInProgress ();
			out = $rh.createReply();
			out.write_boolean ($result);
			break;
		}
		// operation cancelFind

		case 45:
		{
			this.cancelFind ();
			out = $rh.createReply();
			break;
		}
		// operation getFindCount

		case 46:
		{
			try {
				int findID = (int)in.read_long ();
				int $result = (int)0;
				$result = this.getFindCount (findID);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getFindData

		case 47:
		{
			try {
				// getFindData reads a find id, start and end as three 32-bit values, and returns
				// an int array that MatchListHelper writes.
				int findID = (int)in.read_long ();
				int start = (int)in.read_long ();
				int end = (int)in.read_long ();
				int $result[] = null;
				$result = this.getFindData (findID, start, end);
				out = $rh.createReply();
				MatchListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation deleteFind

		case 48:
		{
			int findID = (int)in.read_long ();
			int $result = (int)0;
			$result = this.deleteFind (findID);
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}
		// operation getFindInfo

		case 49:
		{
			FindInfo $result[] = null;
			$result = this.getFindInfo ();
			out = $rh.createReply();
			// The listing operations for filters and finds take no arguments and cannot raise a
			// user exception. They always reply with whatever array the subclass returns.
			FindInfoListHelper.write (out,$result);
			break;
		}
		// operation setIDB

		case 50:
		{
			try {
				// setIDB takes the file name as an ordinary string. exportIDB below instead reads
				// its path through UStringHelper as a byte array.
				String idbFilename = (String)in.read_string ();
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
		// operation getIDB

		case 51:
		{
			try {
				AIdb $result = null;
				$result = this.getIDB ();
				out = $rh.createReply();
				// getIDB returns an object reference, which AIdbHelper writes as a reference for
				// the client to call through.
				AIdbHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getIDBFileName

		case 52:
		{
			String $result = null;
			$result = this.getIDBFileName ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation setSourceFilePaths

		case 53:
		{
			String paths[] = StringListHelper.read (in);
			this.setSourceFilePaths (paths);
			out = $rh.createReply();
			break;
		}
		// operation getSourceFilePaths

		case 54:
		{
			try {
				String $result[] = null;
				$result = this.getSourceFilePaths ();
				out = $rh.createReply();
				StringListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getClockRate

		case 55:
		{
			try {
				// double results travel as 64-bit values via write_double, and the initial 0 is
				// overwritten before use.
				double $result = (double)0;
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
		// operation exportIDB

		case 56:
		{
			try {
				// The export path arrives as a byte array through UStringHelper rather than as a
				// string. The two catch clauses each use their own helper, so the client receives
				// whichever of DataObjException or IOErrorException was thrown.
				byte idbPath[] = UStringHelper.read (in);
				this.exportIDB (idbPath);
				out = $rh.createReply();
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
		// operation getIDBInfo

		case 57:
		{
			DescriptionRec $result[] = null;
			$result = this.getIDBInfo ();
			out = $rh.createReply();
			DescriptionListHelper.write (out,$result);
			break;
		}
		// operation getOfflinePercentage

		case 58:
		{
			try {
				double $result = (double)0;
				$result = this.getOfflinePercentage ();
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
		// operation setBookmark

		case 59:
		{
			try {
				// setBookmark reads the event index before the name. Bookmarks can later be looked
				// up or deleted either by that 32-bit index or by that name.
				int eventIdx = (int)in.read_long ();
				String name = (String)in.read_string ();
				this.setBookmark (eventIdx, name);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getBookmarks

		case 60:
		{
			try {
				int filterID = (int)in.read_long ();
				Bookmark $result[] = null;
				$result = this.getBookmarks (filterID);
				out = $rh.createReply();
				BookmarkListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getBookmarkName

		case 61:
		{
			try {
				int eventIdx = (int)in.read_long ();
				String $result = null;
				$result = this.getBookmarkName (eventIdx);
				out = $rh.createReply();
				out.write_string ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getBookmarkIdx

		case 62:
		{
			try {
				String name = (String)in.read_string ();
				int $result = (int)0;
				$result = this.getBookmarkIdx (name);
				out = $rh.createReply();
				out.write_long ($result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation deleteBookmarkByName

		case 63:
		{
			try {
				String name = (String)in.read_string ();
				this.deleteBookmarkByName (name);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation deleteBookmarkByIdx

		case 64:
		{
			try {
				int eventIdx = (int)in.read_long ();
				this.deleteBookmarkByIdx (eventIdx);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setHighlight

		case 65:
		{
			try {
				int eventIdx = (int)in.read_long ();
				this.setHighlight (eventIdx);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getHighlights

		case 66:
		{
			try {
				// Highlights come back as an int array, which HighlightListHelper writes as a
				// sequence.
				int $result[] = null;
				$result = this.getHighlights ();
				out = $rh.createReply();
				HighlightListHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation deleteHighlight

		case 67:
		{
			try {
				int eventIdx = (int)in.read_long ();
				this.deleteHighlight (eventIdx);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation setHighlightRange

		case 68:
		{
			try {
				String type = (String)in.read_string ();
				// setHighlightRange reads a type string and then two 64-bit indices with
				// read_longlong, unlike the 32-bit event indices elsewhere. For example,
				// 3000000000 fits in startIdx here but could not be passed to setHighlight.
				long startIdx = (long)in.read_longlong ();
				long endIdx = (long)in.read_longlong ();
				this.setHighlightRange (type, startIdx, endIdx);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getHighlightRange

		case 69:
		{
			try {
				String type = (String)in.read_string ();
				HighlightRange $result = null;
				// The same type string chooses which range getHighlightRange returns and which
				// range deleteHighlightRange removes.
				$result = this.getHighlightRange (type);
				out = $rh.createReply();
				HighlightRangeHelper.write (out,$result);
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation deleteHighlightRange

		case 70:
		{
			try {
				String type = (String)in.read_string ();
				this.deleteHighlightRange (type);
				out = $rh.createReply();
			}
			catch (DataObjException $ex)
			{
				out = $rh.createExceptionReply ();
				DataObjExceptionHelper.write (out, $ex);
			}
			break;
		}
		// operation getTraceInfo

		case 71:
		{
			// The trace queries take no arguments and declare no user exception. Their replies are
			// a TraceInfoRec, an int and a boolean respectively.
			TraceInfoRec $result = null;
			$result = this.getTraceInfo ();
			out = $rh.createReply();
			TraceInfoRecHelper.write (out,$result);
			break;
		}
		// operation getTraceMode

		case 72:
		{
			int $result = (int)0;
			$result = this.getTraceMode ();
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}
		// operation getContinuousTraceCfg

		case 73:
		{
			boolean $result = (boolean)false;
			$result = this.getContinuousTraceCfg ();
			out = $rh.createReply();
			out.write_boolean ($result);
			break;
		}
		// operation getFunctionDisassemblyInfo

		case 74:
		{
			// getFunctionDisassemblyInfo reads one 32-bit function id. It declares no user
			// exception, so any failure reaches the ORB as a system exception.
			int functionID = (int)in.read_long ();
			FunctionDisassemblyInfoRec $result = null;
			$result = this.getFunctionDisassemblyInfo (functionID);
			out = $rh.createReply();
			FunctionDisassemblyInfoRecHelper.write (out,$result);
			break;
		}
		// operation getLocationForAddress

		case 75:
		{
			// getLocationForAddress reads one address as a byte array, in the same form used by
			// computeCurrentFunctionCode.
			byte[] address = AddressHelper.read (in);
			SourceLocation $result = null;
			$result = this.getLocationForAddress (address);
			out = $rh.createReply();
			SourceLocationHelper.write (out,$result);
			break;
		}
		// operation mapSourceLocation

		case 76:
		{
			// mapSourceLocation takes a path string and replies with the string the subclass
			// returns.
			String compPath = (String)in.read_string ();
			String $result = null;
			$result = this.mapSourceLocation (compPath);
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}
		// operation subscribe

		case 77:
		{
			try {
				// subscribe reads the callback object reference first and then a list of short
				// status bits. A BadObserveTypeException from the operation becomes an exception
				// reply written by its own helper.
				CallbackObjDef callbackObject = CallbackObjDefHelper.read (in);
				short typeList[] = StatusBitListHelper.read (in);
				this.subscribe (callbackObject, typeList);
				out = $rh.createReply();
			}
			catch (BadObserveTypeException $ex)
			{
				out = $rh.createExceptionReply ();
				BadObserveTypeExceptionHelper.write (out, $ex);
			}
			break;
		}
		// Table values and case labels both cover 0 to 77, so a name found in the table always
		// matches a case. This branch raises the same BAD_OPERATION as an unknown name if the two
		// ever differ.
		default:
            throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}

		// The stream returned here is the one the ORB sends back: either a normal reply or an
		// exception reply.
		return out;
	}

	/**
	 * Repository ids, most derived first, followed by the inherited DataObjDef and RegisterDef
	 * interfaces. The ORB uses this list to report which interfaces the servant supports.
	 */
	private static String[] ids = {
		"IDL:DataObjM/Task_DataObjDef:1.0",
		"IDL:DataObjM/DataObjDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
	};

	public String[] _all_interfaces(POA poa, byte[] objID)
	{
		// The poa and objID arguments are ignored, so every object gets the same list. Returning a
		// clone keeps callers from altering the shared static array.
		return (String[])ids.clone ();
	}


	public Task_DataObjDef _this()
	{
		// _this_object gives a generic reference for this servant. Task_DataObjDefHelper.narrow
		// turns it into a typed Task_DataObjDef, so callers can invoke operations without casting.
		return Task_DataObjDefHelper.narrow(super._this_object());
	}


	public Task_DataObjDef _this(ORB orb)
	{
		// Works like the no-argument form, but passes an ORB to _this_object, which associates the
		// servant with that ORB before producing the reference.
		return Task_DataObjDefHelper.narrow(super._this_object(orb));
	}


}
