/*
 * Dispatches remote calls on an Edge_DataObjDef object to a subclass that supplies the operations.
 * At class load a static table maps each operation name to a number from 0 to 80. _invoke looks up
 * the incoming name and reads that operation's arguments from the request stream in order. It then
 * calls the abstract operation and marshals either its result or a declared exception into a reply
 * stream taken from the response handler. _all_interfaces reports the repository ids the servant
 * answers to, and the two _this methods give a typed reference to this servant; the table, the
 * switch cases and each argument order must stay in step.
 */
package com.elnerix.analysis.stubs.DataObjM;

/**
 * Abstract: a concrete servant extends it and supplies every method of Edge_DataObjDefOperations,
 * and the ORB routes incoming requests into _invoke through the InvokeHandler interface.
 */
public abstract class Edge_DataObjDefPOA extends org.omg.PortableServer.Servant implements Edge_DataObjDefOperations, org.omg.CORBA.portable.InvokeHandler {
	/**
	 * Shared by all instances and filled once by the static block below; after that _invoke only
	 * reads it. Keys are exact, case-sensitive operation names, and each value is the case label
	 * in _invoke that handles that name.
	 */
	private final static java.util.Hashtable methods = new java.util.Hashtable();
	static {
		// Numbers run from 0 to 80 with no gaps or repeats, and each must equal the case label
		// handling the same operation; changing a number here without changing the case sends
		// requests to the wrong method.
		methods.put("getActiveMetric", new Integer(0));
		methods.put("setActiveMetric", new Integer(1));
		methods.put("getMetricNames", new Integer(2));
		methods.put("getTotalTicks", new Integer(3));
		methods.put("getTotalCalls", new Integer(4));
		methods.put("getFuncData", new Integer(5));
		methods.put("getFuncPageCount", new Integer(6));
		methods.put("getEdgeData", new Integer(7));
		methods.put("getMaxCallStack", new Integer(8));
		methods.put("reInit", new Integer(9));
		methods.put("getEdgePageCount", new Integer(10));
		methods.put("getFuncFieldInfo", new Integer(11));
		methods.put("getEdgeFieldInfo", new Integer(12));
		methods.put("exportData", new Integer(13));
		methods.put("addHighlightedPcs", new Integer(14));
		methods.put("resetHighlightedPcs", new Integer(15));
		methods.put("getFunctionRecs", new Integer(16));
		methods.put("getAllFunctionRecs", new Integer(17));
		methods.put("getHighlightedFunctions", new Integer(18));
		methods.put("computeCurrentFunctionCode", new Integer(19));
		methods.put("getTotalRecCount", new Integer(20));
		methods.put("setDataInterval", new Integer(21));
		methods.put("delete", new Integer(22));
		methods.put("setName", new Integer(23));
		methods.put("getName", new Integer(24));
		methods.put("getLogFileName", new Integer(25));
		methods.put("getLogFileSeparator", new Integer(26));
		methods.put("getGUID", new Integer(27));
		methods.put("getType", new Integer(28));
		methods.put("setComments", new Integer(29));
		methods.put("getComments", new Integer(30));
		methods.put("info", new Integer(31));
		methods.put("getParent", new Integer(32));
		methods.put("getProgressMonitor", new Integer(33));
		methods.put("setTargetImages", new Integer(34));
		methods.put("getTargetImages", new Integer(35));
		methods.put("releaseTargetImages", new Integer(36));
		methods.put("isDoneProcessing", new Integer(37));
		methods.put("getPageCount", new Integer(38));
		methods.put("setPageSize", new Integer(39));
		methods.put("getPageSize", new Integer(40));
		methods.put("filterData", new Integer(41));
		methods.put("filterInProgress", new Integer(42));
		methods.put("cancelFilter", new Integer(43));
		methods.put("deleteFilterInfo", new Integer(44));
		methods.put("getFilterInfo", new Integer(45));
		methods.put("findData", new Integer(46));
		methods.put("findInProgress", new Integer(47));
		methods.put("cancelFind", new Integer(48));
		methods.put("getFindCount", new Integer(49));
		methods.put("getFindData", new Integer(50));
		methods.put("deleteFind", new Integer(51));
		methods.put("getFindInfo", new Integer(52));
		methods.put("setIDB", new Integer(53));
		methods.put("getIDB", new Integer(54));
		methods.put("getIDBFileName", new Integer(55));
		methods.put("setSourceFilePaths", new Integer(56));
		methods.put("getSourceFilePaths", new Integer(57));
		methods.put("getClockRate", new Integer(58));
		methods.put("exportIDB", new Integer(59));
		methods.put("getIDBInfo", new Integer(60));
		methods.put("getOfflinePercentage", new Integer(61));
		methods.put("setBookmark", new Integer(62));
		methods.put("getBookmarks", new Integer(63));
		methods.put("getBookmarkName", new Integer(64));
		methods.put("getBookmarkIdx", new Integer(65));
		methods.put("deleteBookmarkByName", new Integer(66));
		methods.put("deleteBookmarkByIdx", new Integer(67));
		methods.put("setHighlight", new Integer(68));
		methods.put("getHighlights", new Integer(69));
		methods.put("deleteHighlight", new Integer(70));
		methods.put("setHighlightRange", new Integer(71));
		methods.put("getHighlightRange", new Integer(72));
		methods.put("deleteHighlightRange", new Integer(73));
		methods.put("getTraceInfo", new Integer(74));
		methods.put("getTraceMode", new Integer(75));
		methods.put("getContinuousTraceCfg", new Integer(76));
		methods.put("getFunctionDisassemblyInfo", new Integer(77));
		methods.put("getLocationForAddress", new Integer(78));
		methods.put("mapSourceLocation", new Integer(79));
		// The last entry; adding an operation needs both a new entry here and a case with the same
		// number in _invoke.
		methods.put("subscribe", new Integer(80));
	}
	/**
	 * Repository ids handed out by _all_interfaces; the first names this interface and the other
	 * two name further interfaces the object reports.
	 */
	private static String[] ids = {"IDL:DataObjM/Edge_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
	/**
	 * Called by the ORB once per request: $method is the operation name, in holds the marshalled
	 * arguments and $rh makes the reply stream. The returned stream holds either a normal reply or
	 * an exception reply.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String $method, 
			org.omg.CORBA.portable.InputStream in, 
			org.omg.CORBA.portable.ResponseHandler $rh) {
		// Every case assigns out before break, and both paths with no matching case throw, so a
		// null is never returned.
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown name gives null here, so the request fails with BAD_OPERATION, minor code 0,
		// before any argument is read.
		java.lang.Integer __method = (java.lang.Integer) methods.get($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case keeps one order: read arguments in the order the client wrote them, call the
		// operation, then create the reply and write any result. Creating the reply only after the
		// call returns lets a declared exception use createExceptionReply instead.
		switch (__method.intValue()) {
			case 0: {
				// The zero is overwritten by the call; an exception thrown by getActiveMetric
				// leaves _invoke before any reply stream is made.
				int $result = (int) 0;
				$result = getActiveMetric();
				out = $rh.createReply();
				// write_long writes a 32-bit IDL long, matching the Java int result.
				out.write_long($result);
				break;
			}
			case 1: {
				// A void operation with one int argument: the reply has no body and only tells the
				// client the call finished.
				int metricIdx = in.read_long();
				setActiveMetric(metricIdx);
				out = $rh.createReply();
				break;
			}
			case 2: {
				String $result[] = null;
				$result = getMetricNames();
				out = $rh.createReply();
				// The list helper writes the string array as one sequence, including its length.
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write(out, $result);
				break;
			}
			case 3: {
				int $result = (int) 0;
				$result = getTotalTicks();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 4: {
				int $result = (int) 0;
				$result = getTotalCalls();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 5: {
				// Only DataObjException becomes an exception reply here; any other exception
				// leaves _invoke and is left to the ORB.
				try {
					// page is read before filterID because that is the order on the wire; swapping
					// the two reads would silently exchange their values.
					int page = in.read_long();
					int filterID = in.read_long();
					com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec[] $result = null;
					$result = getFuncData(page, filterID);
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRecListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					// getFuncData threw before createReply ran, so this exception reply is the
					// only reply made for the request.
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 6: {
				try {
					// A single int argument; the page count comes back as a 32-bit long.
					int filterID = in.read_long();
					int $result = (int) 0;
					$result = getFuncPageCount(filterID);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 7: {
				try {
					// Three ints in the order funcId, page, filterID; for example page 2 of
					// function 7 under filter 0 arrives as 7, 2, 0 and must be read in that
					// sequence.
					int funcId = in.read_long();
					int page = in.read_long();
					int filterID = in.read_long();
					com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec[] $result = null;
					$result = getEdgeData(funcId, page, filterID);
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRecListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 8: {
				// No arguments, so the input stream is not touched; the records go back as one
				// list through their list helper.
				com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.CallStackRec[] $result = null;
				$result = getMaxCallStack();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.CallStackRecListHelper.write(out, $result);
				break;
			}
			case 9: {
				int $result = (int) 0;
				// reInit takes nothing and returns an int that is sent straight back; no exception
				// is caught in this case.
				$result = reInit();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 10: {
				try {
					// funcId comes before filterID, the reverse of neither being optional; both
					// must be read even if the servant ignores one.
					int funcId = in.read_long();
					int filterID = in.read_long();
					int $result = (int) 0;
					$result = getEdgePageCount(funcId, filterID);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 11: {
				// Cases 11 and 12 share the FieldInfo list helper and differ only in which
				// operation fills the array.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] $result = null;
				$result = getFuncFieldInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write(out, $result);
				break;
			}
			case 12: {
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] $result = null;
				$result = getEdgeFieldInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write(out, $result);
				break;
			}
			case 13: {
				// No exception is caught, so the client gets either an empty reply or whatever the
				// ORB makes of an escaping exception.
				String path = in.read_string();
				exportData(path);
				out = $rh.createReply();
				break;
			}
			case 14: {
				// Each address is a byte array, so the argument is an array of byte arrays read as
				// one list.
				byte[][] addresses = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read(in);
				addHighlightedPcs(addresses);
				out = $rh.createReply();
				break;
			}
			case 15: {
				// Takes no arguments and returns nothing; the reply only confirms the call.
				resetHighlightedPcs();
				out = $rh.createReply();
				break;
			}
			case 16: {
				try {
					// Cases 16, 17 and 18 share the FunctionRec list helper and the same
					// DataObjException handling.
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
					$result = getFunctionRecs();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 17: {
				try {
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
					$result = getAllFunctionRecs();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 18: {
				try {
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec $result[] = null;
					$result = getHighlightedFunctions();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 19: {
				try {
					int funcId = in.read_long();
					// The start address arrives as raw bytes through AddressHelper between funcId
					// and funcName; the four reads must keep the order int, address, string, int.
					byte FuncStartAddr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
					String funcName = in.read_string();
					int type = in.read_long();
					computeCurrentFunctionCode(funcId, FuncStartAddr, funcName, type);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 20: {
				try {
					int filterID = in.read_long();
					// Same pattern as getFuncPageCount: one filter id in, one int out.
					int $result = (int) 0;
					$result = getTotalRecCount(filterID);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 21: {
				// start is read before end; a request for the interval 100 to 500 arrives as 100
				// then 500.
				int start = in.read_long();
				int end = in.read_long();
				setDataInterval(start, end);
				out = $rh.createReply();
				break;
			}
			case 22: {
				// The reply is made only after delete returns, so the client sees completion only
				// once the servant's delete has finished.
				delete();
				out = $rh.createReply();
				break;
			}
			case 23: {
				// One string in, nothing out; setName and setComments follow the same shape.
				String name = in.read_string();
				setName(name);
				out = $rh.createReply();
				break;
			}
			case 24: {
				String $result = null;
				// Cases 24 to 28 and 30 each take no arguments and return one string with
				// write_string.
				$result = getName();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 25: {
				String $result = null;
				$result = getLogFileName();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 26: {
				String $result = null;
				$result = getLogFileSeparator();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 27: {
				String $result = null;
				$result = getGUID();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 28: {
				String $result = null;
				$result = getType();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 29: {
				String comments = in.read_string();
				setComments(comments);
				out = $rh.createReply();
				break;
			}
			case 30: {
				String $result = null;
				$result = getComments();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 31: {
				// info returns an array of string arrays, written as one property list by the
				// helper.
				String $result[][] = null;
				$result = info();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(out, $result);
				break;
			}
			case 32: {
				try {
					com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
					// The parent is an object reference, marshalled by its helper rather than
					// copied as data.
					$result = getParent();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 33: {
				// The progress monitor goes back as an object reference; no exception is caught
				// here.
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
				$result = getProgressMonitor();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(out, $result);
				break;
			}
			case 34: {
				try {
					// This case catches DataException rather than DataObjException and writes it
					// with the matching helper.
					String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read(in);
					setTargetImages(filenames);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 35: {
				String $result[] = null;
				$result = getTargetImages();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write(out, $result);
				break;
			}
			case 36: {
				// No arguments and no result; nothing is caught.
				releaseTargetImages();
				out = $rh.createReply();
				break;
			}
			case 37: {
				// The boolean goes back with write_boolean; cases 42, 47 and 76 use the same
				// shape.
				boolean $result = (boolean) false;
				$result = isDoneProcessing();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 38: {
				try {
					// One filter id in, one int out, the same as getTotalRecCount.
					int filterID = in.read_long();
					int $result = (int) 0;
					$result = getPageCount(filterID);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 39: {
				// One int in, nothing out; getPageSize in the next case reads it back.
				int pageSize = in.read_long();
				setPageSize(pageSize);
				out = $rh.createReply();
				break;
			}
			case 40: {
				int $result = (int) 0;
				$result = getPageSize();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 41: {
				try {
					// The string is read before the boolean; filterData's int result is written
					// back with write_long.
					String subsetFilter = in.read_string();
					boolean useCached = in.read_boolean();
					int $result = (int) 0;
					$result = filterData(subsetFilter, useCached);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 42: {
				boolean $result = (boolean) false;
				$result = filterInProgress();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 43: {
				// Takes nothing and returns nothing, like cancelFind.
				cancelFilter();
				out = $rh.createReply();
				break;
			}
			case 44: {
				// Unlike most cases with an id argument, nothing is caught; the int result goes
				// back directly.
				int filterId = in.read_long();
				int $result = (int) 0;
				$result = deleteFilterInfo(filterId);
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 45: {
				// No argument; the array is written as one list by FilterInfoListHelper.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] $result = null;
				$result = getFilterInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.write(out, $result);
				break;
			}
			case 46: {
				try {
					// Three arguments in the order string, int, boolean; all three are read before
					// findData runs.
					String findFilter = in.read_string();
					int filterID = in.read_long();
					boolean useCached = in.read_boolean();
					int $result = (int) 0;
					$result = findData(findFilter, filterID, useCached);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 47: {
				boolean $result = (boolean) false;
				$result = findInProgress();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 48: {
				cancelFind();
				out = $rh.createReply();
				break;
			}
			case 49: {
				try {
					// One find id in, one count out.
					int findID = in.read_long();
					int $result = (int) 0;
					$result = getFindCount(findID);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 50: {
				try {
					// findID, start and end are read in that order; the matches come back as an
					// int array through MatchListHelper.
					int findID = in.read_long();
					int start = in.read_long();
					int end = in.read_long();
					int[] $result = null;
					$result = getFindData(findID, start, end);
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 51: {
				// Like deleteFilterInfo: one int in, one int out, nothing caught.
				int findID = in.read_long();
				int $result = (int) 0;
				$result = deleteFind(findID);
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 52: {
				// No argument; the array is written as one list by FindInfoListHelper.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] $result = null;
				$result = getFindInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.write(out, $result);
				break;
			}
			case 53: {
				try {
					// The file name is a plain string here, while exportIDB below reads its path
					// through UStringHelper.
					String idbFilename = in.read_string();
					setIDB(idbFilename);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 54: {
				try {
					// The result is an object reference written with AIdbHelper.
					com.elnerix.analysis.stubs.IDBDef.AIdb $result = null;
					$result = getIDB();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 55: {
				String $result = null;
				$result = getIDBFileName();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 56: {
				// setSourceFilePaths catches nothing, while getSourceFilePaths below turns
				// DataObjException into an exception reply.
				String paths[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read(in);
				setSourceFilePaths(paths);
				out = $rh.createReply();
				break;
			}
			case 57: {
				try {
					String $result[] = null;
					$result = getSourceFilePaths();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 58: {
				try {
					// A double result, written as a 64-bit IDL double.
					double $result = (double) 0.0;
					$result = getClockRate();
					out = $rh.createReply();
					out.write_double($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 59: {
				try {
					// The path arrives as a byte array through UStringHelper rather than through
					// read_string.
					byte idbPath[] = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read(in);
					exportIDB(idbPath);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				} catch (com.elnerix.analysis.stubs.ExceptionM.IOErrorException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 60: {
				// No argument and nothing caught; the records go back through
				// DescriptionListHelper.
				com.elnerix.analysis.stubs.IDBDef.DescriptionRec $result[] = null;
				$result = getIDBInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.write(out, $result);
				break;
			}
			case 61: {
				try {
					double $result = (double) 0.0;
					// Same shape as getClockRate: no argument, one double out.
					$result = getOfflinePercentage();
					out = $rh.createReply();
					out.write_double($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 62: {
				try {
					// evtIdx is read before name; reversing them would misread the stream.
					int evtIdx = in.read_long();
					String name = in.read_string();
					setBookmark(evtIdx, name);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 63: {
				try {
					int filterID = in.read_long();
					// One filter id in; the bookmarks go back as a list through
					// BookmarkListHelper.
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark $result[] = null;
					$result = getBookmarks(filterID);
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 64: {
				try {
					// Cases 64 and 65 map between an event index and a bookmark name in opposite
					// directions.
					int evtIdx = in.read_long();
					String $result = null;
					$result = getBookmarkName(evtIdx);
					out = $rh.createReply();
					out.write_string($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 65: {
				try {
					String name = in.read_string();
					int $result = (int) 0;
					$result = getBookmarkIdx(name);
					out = $rh.createReply();
					out.write_long($result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 66: {
				try {
					// Cases 66 and 67 remove a bookmark either by name or by event index; both
					// catch DataObjException.
					String name = in.read_string();
					deleteBookmarkByName(name);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 67: {
				try {
					int evtIdx = in.read_long();
					deleteBookmarkByIdx(evtIdx);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 68: {
				try {
					// Cases 68 and 70 each take one event index and return nothing.
					int evtIdx = in.read_long();
					setHighlight(evtIdx);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 69: {
				try {
					// No argument; the highlights come back as an int array through
					// HighlightListHelper.
					int[] $result = null;
					$result = getHighlights();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 70: {
				try {
					int evtIdx = in.read_long();
					deleteHighlight(evtIdx);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 71: {
				try {
					String type = in.read_string();
					// read_longlong reads 64-bit IDL long long values, so these addresses travel
					// as Java long, unlike the byte-array addresses read with AddressHelper
					// elsewhere.
					long startAddr = in.read_longlong();
					long endAddr = in.read_longlong();
					setHighlightRange(type, startAddr, endAddr);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 72: {
				try {
					// The type string alone selects the range that is read back here and removed
					// in case 73.
					String type = in.read_string();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange $result = null;
					$result = getHighlightRange(type);
					out = $rh.createReply();
					com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.write(out, $result);
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 73: {
				try {
					String type = in.read_string();
					deleteHighlightRange(type);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.DataObjException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, $ex);
				}
				break;
			}
			case 74: {
				// No argument and nothing caught; the record is written by its helper.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec $result = null;
				$result = getTraceInfo();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.write(out, $result);
				break;
			}
			case 75: {
				int $result = (int) 0;
				$result = getTraceMode();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 76: {
				boolean $result = (boolean) false;
				$result = getContinuousTraceCfg();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 77: {
				// One int in and nothing caught; the record goes back through its helper.
				int funcId = in.read_long();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec $result = null;
				$result = getFunctionDisassemblyInfo(funcId);
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.write(out, $result);
				break;
			}
			case 78: {
				// The address is read as bytes through AddressHelper; the location comes back
				// through SourceLocationHelper.
				byte addr[] = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation $result = null;
				$result = getLocationForAddress(addr);
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.write(out, $result);
				break;
			}
			case 79: {
				// One string in, one string out, nothing caught.
				String sourceFileName = in.read_string();
				String $result = null;
				$result = mapSourceLocation(sourceFileName);
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 80: {
				try {
					// The callback reference is read before the list of shorts, and subscribe's
					// only caught failure is BadObserveTypeException.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
					subscribe(callback, observerTypes);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, $ex);
				}
				break;
			}
			// The table and the cases both cover 0 to 80, so this branch is reached only by a
			// table number that has no case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Returned to the ORB, which sends the reply or exception reply it holds.
		return out;
	}


	/**
	 * Both parameters are ignored, so every POA and object id gets the same ids. Cloning hands out
	 * a new array on each call, so a caller that changes it leaves the shared static ids
	 * untouched.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return (String[]) ids.clone();
	}

	public Edge_DataObjDef _this() {
		// Narrows the untyped reference from _this_object to Edge_DataObjDef through the helper.
		return Edge_DataObjDefHelper.narrow(super._this_object());
	}

	public Edge_DataObjDef _this(org.omg.CORBA.ORB orb) {
		// Same as _this() except that the given ORB is passed to _this_object.
		return Edge_DataObjDefHelper.narrow(super._this_object(orb));
	}

}
