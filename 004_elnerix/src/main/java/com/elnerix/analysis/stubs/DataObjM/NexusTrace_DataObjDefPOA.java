package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec;
import com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceCntConfigs;
import com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceRec;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.IDBDef.DescriptionRec;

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
 * Server-side skeleton for NexusTrace_DataObjDef: dispatches incoming requests
 * to the corresponding operations of the implementing servant.
 */
public abstract class NexusTrace_DataObjDefPOA
    extends Servant
    implements NexusTrace_DataObjDefOperations, InvokeHandler
{

/** Array of method names (on NexusTrace_DataObjDef) - use to identify object's methods
 *
 */
	private static String[] _methods =
			{
			    "getData",
			    "getFieldInfo",
			    "getNexusTraceConfigs",
			    "getDisassembly",
			    "addHighlightedPcs",
			    "resetHighlightedPcs",
			    "getFunctionRecs",
			    "getAllFunctionRecs",
			    "getHighlightedFunctions",
			    "computeCurrentFunctionCode",
			    "getTotalRecCount",
			    "setDataInterval",
			    "delete",
			    "setName",
			    "getName",
			    "getLogFileName",
			    "getLogFileSeparator",
			    "getGUID",
			    "getType",
			    "setComments",
			    "getComments",
			    "info",
			    "getParent",
			    "getProgressMonitor",
			    "setTargetImages",
			    "getTargetImages",
			    "releaseTargetImages",
			    "isDoneProcessing",
			    "getPageCount",
			    "setPageSize",
			    "getPageSize",
			    "filterData",
			    "filterInProgress",
			    "cancelFilter",
			    "deleteFilterInfo",
			    "getFilterInfo",
			    "findData",
			    "findInProgress",
			    "cancelFind",
			    "getFindCount",
			    "getFindData",
			    "deleteFind",
			    "getFindInfo",
			    "setIDB",
			    "getIDB",
			    "getIDBFileName",
			    "setSourceFilePaths",
			    "getSourceFilePaths",
			    "getClockRate",
			    "exportIDB",
			    "getIDBInfo",
			    "getOfflinePercentage",
			    "setBookmark",
			    "getBookmarks",
			    "getBookmarkName",
			    "getBookmarkIdx",
			    "deleteBookmarkByName",
			    "deleteBookmarkByIdx",
			    "setHighlight",
			    "getHighlights",
			    "deleteHighlight",
			    "setHighlightRange",
			    "getHighlightRange",
			    "deleteHighlightRange",
			    "getTraceInfo",
			    "getTraceMode",
			    "getContinuousTraceCfg",
			    "getFunctionDisassemblyInfo",
			    "getLocationForAddress",
			    "mapSourceLocation",
			    "subscribe"	   
			};
	/**
	 * Maps each operation name to its position in _methods, and _invoke switches on that position,
	 * so case N always serves _methods[N]. Adding, removing or reordering a name without
	 * renumbering the matching cases sends requests to the wrong operation. For example, "getName"
	 * sits at index 14 and is served by case 14.
	 */
	private static Hashtable methods = new Hashtable();
	static {
		// Filled once when the class loads. Every name in _methods is distinct, so no put replaces
		// an earlier entry and all indices from 0 to 70 can be reached.
		for(int x = 0; x < _methods.length; x++) {
			// Boxed because Hashtable holds only objects; _invoke unboxes the value again with
			// intValue.
			methods.put(_methods[x], new Integer(x));
		}
	}
	
/** Array of interface IDs (one per interface) - used to identify the object's interface(s)
 *
 */
	private static String[] ids = {"IDL:DataObjM/NexusTrace_DataObjDef:1.0", "IDL:DataObjM/DataObjDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
	
	// Methods
	/**
	  * This method determines which member function to call, based
	  * on the request method name.  It then calls the member function,
	  * collects output data, and returns the data to the client from
	  * a Structured Invocation/Reply.
	  */
	public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
		OutputStream out = null;
		// The operation name reaches this method as a plain string. A name that is not in the
		// table gives null here. For example, "getFindData" maps to 40, and case 40 then reads
		// three longs.
		Integer meth = ((Integer)methods.get(method));
		// Unknown operation names are rejected before anything is read from the request stream.
		// COMPLETED_MAYBE tells the client it cannot assume the call had no effect on the server.
		if(meth == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
			
		// Each case reads its in-parameters in the exact order of the operation signature. The CDR
		// stream is sequential and carries no names or tags, so reading in a different order hands
		// the wrong bytes to each parameter instead of failing.
		switch(meth.intValue()) {
			// getData - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 0 :
				// Only a DataObjException from getData becomes a user-exception reply. Any other
				// runtime exception leaves _invoke and is reported to the client by the ORB as a
				// system exception.
				try {
					// get all of the "in" values from the stream
					int page;
					// page is read before filterID. Both are CORBA longs, read as 32-bit Java
					// ints, and the servant receives them unchecked.
					page = in.read_long();
					int filterID;
					filterID = in.read_long();
					
					// initialize "out" variables    NexusTraceRec[]
					NexusTraceRec[] ___result = null;
	    
					//call member function
					___result = this.getData(page, filterID);
					
					// create reply stream
					out = handler.createReply();
					
					// write to the out stream
					// where NexusTraceRec is struct.
					com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceRecListHelper.write(out, ___result);
					
					// This break leaves the switch, not the try. Control then goes straight to the
					// return with the normal reply.
					break;
				} catch(DataObjException _ex) {
					// createReply comes after the member call, so when getData throws, no normal
					// reply has been started and an exception reply carries the marshalled
					// DataObjException instead.
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getFieldInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 1 : {
		
				// initialize "out" variables      FieldInfo[]
				FieldInfo[] ___result = null;
	    
				//call member function
				___result = this.getFieldInfo();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FieldInfo is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.write(out, ___result);
				
				break;
			}
			
			// getNexusTraceConfigs - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 2 :
				// A try block, like the braces in other cases, keeps locals such as ___result
				// local to this case. All cases share one switch scope, so the same names could
				// not be declared twice without it.
				try {
		
				// initialize "out" variables    NexusTraceCntConfigs
				NexusTraceCntConfigs ___result = null;
	    
				//call member function
				___result = this.getNexusTraceConfigs();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where NexusTraceCntConfigs is struct.
				com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceCntConfigsHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getDisassembly - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 3 :
				try {
				// read all the address parameters
				byte[] startAddr;
				// The start address is read with the NexusTrace_DataObjDefPackage address helper.
				// Cases 9 and 68 use the DataObjDefPackage helper, and both give the address as a
				// byte array.
				startAddr = com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.AddressHelper.read(in);
		
				// initialize "out" variables   InstructionInfo[]
				InstructionInfo[] ___result = null;
	    
				//call member function
				___result = this.getDisassembly(startAddr);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where InstructionInfo is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// addHighlightedPcs - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 4 : {
			
				// read all the address parameters
				byte[][] _addresses = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.read(in);
    
    
				//call member function
				this.addHighlightedPcs(_addresses);
				
				// create reply stream
				out = handler.createReply();
		
				// Operations with no result still call createReply, so the client gets a normal,
				// empty reply and its call returns.
				break;
			}
			
			// resetHighlightedPcs - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 5 :
		
				//call member function
				this.resetHighlightedPcs();
				
				// create reply stream
				out = handler.createReply();
		
				// No braces are needed because this case declares no locals. The same holds for
				// cases 12, 26, 33 and 38.
				break;
			
			// getFunctionRecs - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 6 :
				try {
		
				// initialize "out" variables    FunctionRec[]
				FunctionRec[] ___result = null;
	    
				//call member function
				___result = this.getFunctionRecs();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FunctionRec is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getAllFunctionRecs - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 7 :
				try {
		
				// initialize "out" variables    FunctionRec[]
				FunctionRec[] ___result = null;
	    
				//call member function
				___result = this.getAllFunctionRecs();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FunctionRec is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getHighlightedFunctions - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 8 :
				try {
		
				// initialize "out" variables    FunctionRec[]
				FunctionRec[] ___result = null;
	    
				//call member function
				___result = this.getHighlightedFunctions();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FunctionRec is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// computeCurrentFunctionCode - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 9 :
				try {
				// get all of the "in" values from the stream
				int funcId;
				// Parameter order on the wire is funcId, start address, name, type. This order has
				// to match the client's write order exactly.
				funcId = in.read_long();
				byte[] FuncStartAddr;
				FuncStartAddr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
				java.lang.String FuncName;
				FuncName = in.read_string();
				int type;
				type = in.read_long();
    
				//call member function
				this.computeCurrentFunctionCode(funcId, FuncStartAddr, FuncName, type);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getTotalRecCount - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 10 :
				try {
				// get all of the "in" values from the stream
				int _filterID;
				_filterID = in.read_long();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.getTotalRecCount(_filterID);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// setDataInterval - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 11 : {
				// get all of the "in" values from the stream
				int intervalStart;
				// intervalStart is read before intervalEnd. Nothing here checks that start does
				// not exceed end; the servant receives both values as sent.
				intervalStart = in.read_long();
				int intervalEnd;
				intervalEnd = in.read_long();
    
				//call member function
				this.setDataInterval(intervalStart, intervalEnd);
				
				// create reply stream
				out = handler.createReply();
				
				break;
			}
				
			// delete - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 12 :
		
				//call member function
				this.delete();
				
				// create reply stream
				out = handler.createReply();
		
				break;
			
			// setName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 13 : {
			
				// read all the name parameters
				java.lang.String _name;
				// A CORBA string is read into a Java String. Its content is passed on without any
				// check here.
				_name = in.read_string();
    
    
				//call member function
				this.setName(_name);
				
				// create reply stream
				out = handler.createReply();
		
				break;
			}
			
			// getName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 14 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getName();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// getLogFileName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 15 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getLogFileName();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// getLogFileSeparator - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 16 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getLogFileSeparator();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// getGUID - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 17 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getGUID();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// getType - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 18 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getType();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// setComments - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 19 : {
			
				// read all the comment parameters
				java.lang.String _comment;
				_comment = in.read_string();
    
    
				//call member function
				this.setComments(_comment);
				
				// create reply stream
				out = handler.createReply();
		
				break;
			}
			
			// getComments - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 20 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getComments();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// info - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 21 : {
		
				// initialize "out" variables   java.lang.String[][] 
				java.lang.String[][] ___result = null;
	    
				//call member function
				___result = this.info();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where java.lang.String[] is array.
				com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(out, ___result);
				
				break;
			}
			
			// getParent - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 22 :
				try {
		
				// initialize "out" variables  DataSourceDef
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef ___result = null;
	    
				//call member function
				___result = this.getParent();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getProgressMonitor - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 23 : {
		
				// initialize "out" variables  ProgressMonitorDef
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef ___result = null;
	    
				//call member function
				___result = this.getProgressMonitor();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(out, ___result);
				
				break;
			}
			
			// setTargetImages - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 24 :
				// setTargetImages declares DataException rather than DataObjException, so only
				// that type becomes an exception reply in this case.
				try {
				// read all the filenames parameters
				java.lang.String[] _filenames = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read(in);
    
    
				//call member function
				this.setTargetImages(_filenames);
				
				// create reply stream
				out = handler.createReply();
		
				break;
				} catch(DataException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, _ex);
					break;
				}
					
			// getTargetImages - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 25 : {
		
				// initialize "out" variables   java.lang.String[] 
				java.lang.String[] ___result = null;
	    
				//call member function
				___result = this.getTargetImages();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where java.lang.String[] is array.
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write(out, ___result);
				
				break;
			}
			
			// releaseTargetImages - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 26 :
		
				//call member function
				this.releaseTargetImages();
				
				// create reply stream
				out = handler.createReply();
		
				break;
			
			// isDoneProcessing - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 27 : {
		
				// initialize "out" variables  boolean
				boolean ___result = false;
	    
				//call member function
				___result = this.isDoneProcessing();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_boolean(___result);
				break;
			}
				
			// getPageCount - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 28 :
				// The filter id is passed through as received. Which ids are valid is decided by
				// the servant.
				try {
				// get all of the "in" values from the stream
				int _filterID;
				_filterID = in.read_long();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.getPageCount(_filterID);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// setPageSize - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 29 : {
				// get all of the "in" values from the stream
				int pageSize;
				pageSize = in.read_long();
    
				//call member function
				this.setPageSize(pageSize);
				
				// create reply stream
				out = handler.createReply();
				
				break;
			}
				
			// getPageSize - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 30 : {
		
				// initialize "out" variables  int
				int ___result = 0;
	    
				//call member function
				___result = this.getPageSize();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(___result);
				break;
			}
				
			// filterData - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 31 :
				try {
				// get all of the "in" values from the stream
				java.lang.String filterStr;
				// filterStr is read before useCached. A CORBA boolean takes one octet on the wire.
				filterStr = in.read_string();
				boolean useCached;
				useCached = in.read_boolean();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.filterData(filterStr, useCached);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// filterInProgress - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 32 : {
		
				// initialize "out" variables  boolean
				boolean ___result = false;
	    
				//call member function
				___result = this.filterInProgress();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_boolean(___result);
				break;
			}
				
			// cancelFilter - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 33 :
		
				//call member function
				this.cancelFilter();
				
				// create reply stream
				out = handler.createReply();
		
				break;
			
			// deleteFilterInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 34 : {
			
				// get all of the "in" values from the stream
				int filterId;
				// deleteFilterInfo declares no user exception here, so its int result always goes
				// back in a normal reply.
				filterId = in.read_long();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.deleteFilterInfo(filterId);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
			}
				
			// getFilterInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 35 : {
		
				// initialize "out" variables    FilterInfo[]
				FilterInfo[] ___result = null;
	    
				//call member function
				___result = this.getFilterInfo();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FilterInfo is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.write(out, ___result);
				
				break;
			}
			
			// findData - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 36 :
				try {
				// get all of the "in" values from the stream
				java.lang.String findStr;
				// Wire order is findStr, filterId, useCached.
				findStr = in.read_string();
				int filterId;
				filterId = in.read_long();
				boolean useCached;
				useCached = in.read_boolean();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.findData(findStr, filterId, useCached);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// findInProgress - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 37 : {
		
				// initialize "out" variables  boolean
				boolean ___result = false;
	    
				//call member function
				___result = this.findInProgress();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_boolean(___result);
				break;
			}
				
			// cancelFind - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 38 :
		
				//call member function
				this.cancelFind();
				
				// create reply stream
				out = handler.createReply();
		
				break;
			
			// getFindCount - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 39 :
				try {
				// get all of the "in" values from the stream
				int findId;
				findId = in.read_long();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.getFindCount(findId);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getFindData - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 40 :
				try {
				// get all of the "in" values from the stream
				int findId;
				// Wire order is findId, from, to. The bounds are passed on without range checks,
				// so any ordering of from and to reaches the servant unchanged.
				findId = in.read_long();
				int from;
				from = in.read_long();
				int to;
				to = in.read_long();
				
				// initialize "out" variables   int[] 
				int[] ___result = null;
	    
				//call member function
				___result = this.getFindData(findId, from, to);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where int[] is array.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// deleteFind - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 41 : {
			
				// get all of the "in" values from the stream
				int findId;
				findId = in.read_long();
				
				// initialize "out" variables   
				int __retVal = 0;
    
				//call member function
				__retVal = this.deleteFind(findId);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				break;
			}
				
			// getFindInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 42 : {
		
				// initialize "out" variables    FindInfo[]
				FindInfo[] ___result = null;
	    
				//call member function
				___result = this.getFindInfo();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FindInfo is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.write(out, ___result);
				
				break;
			}
			
			// setIDB - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 43 :
				// The file name is only unmarshalled here. Any failure to open it surfaces as a
				// DataObjException from setIDB.
				try {
			
				// read all the idbFilename parameters
				java.lang.String _idbFilename;
				_idbFilename = in.read_string();
    
    
				//call member function
				this.setIDB(_idbFilename);
				
				// create reply stream
				out = handler.createReply();
		
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getIDB - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 44 :
				try {
		
				// initialize "out" variables  AIdb
				com.elnerix.analysis.stubs.IDBDef.AIdb ___result = null;
	    
				//call member function
				___result = this.getIDB();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getIDBFileName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 45 : {
		
				// initialize "out" variables  java.lang.String
				java.lang.String ___result = null;
	    
				//call member function
				___result = this.getIDBFileName();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				break;
			}
				
			// setSourceFilePaths - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 46 : {
			
				// read all the paths parameters
				java.lang.String[] _paths = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read(in);
    
    
				//call member function
				this.setSourceFilePaths(_paths);
				
				// create reply stream
				out = handler.createReply();
		
				break;
			}
			
			// getSourceFilePaths - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 47 :
				try {
		
				// initialize "out" variables   java.lang.String[] 
				java.lang.String[] ___result = null;
	    
				//call member function
				___result = this.getSourceFilePaths();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where java.lang.String[] is array.
				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getClockRate - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 48 :
				try {
		
				// initialize "out" variables  double
				double ___result = 0.0;
	    
				//call member function
				___result = this.getClockRate();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_double(___result);
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// exportIDB - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 49 :
				// exportIDB can raise two user exceptions. Each is written with its own helper, so
				// the client can tell them apart by repository id.
				try {
			
				// read all the idbPath parameters
				byte[] _idbPath;
				// The path arrives as a UString, carried as raw bytes rather than a CORBA string,
				// so no character-set conversion is applied on this side.
				_idbPath = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read(in);
    
    
				//call member function
				this.exportIDB(_idbPath);
				
				// create reply stream
				out = handler.createReply();
		
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}catch(IOErrorException IOerr) {
					// This is the same reply mechanism as the DataObjException branch, but with
					// the IOErrorException helper.
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.write(out, IOerr);
					break;
				}
			
			// getIDBInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 50 : {
		
				// initialize "out" variables     DescriptionRec[]
				DescriptionRec[] ___result = null;
	    
				//call member function
				___result = this.getIDBInfo();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where DescriptionRec is struct.
				com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.write(out, ___result);
				
				break;
			}
			
			// getOfflinePercentage - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 51 :
				try {
		
				// initialize "out" variables   double 
				double ___result = 0.0;
	    
				//call member function
				___result = this.getOfflinePercentage();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_double(___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// setBookmark - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 52 :
				try {
				// get all of the "in" values from the stream
				int evtIdx;
				// evtIdx is read before name.
				evtIdx = in.read_long();
				java.lang.String name;
				name = in.read_string();
    
				//call member function
				this.setBookmark(evtIdx, name);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getBookmarks - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 53 :
				try {
				// get all of the "in" values from the stream
				int _filterID;
				// Bookmarks are requested per filter id. The id is passed through as received.
				_filterID = in.read_long();
				
				// initialize "out" variables   Bookmark[] 
				Bookmark[] ___result = null;
	    
				//call member function
				___result = this.getBookmarks(_filterID);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where Bookmark is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getBookmarkName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 54 :
				try {
			
				// read all the evtIdx parameters
				int _evtIdx;
				// Only the event index is read. The bookmark name comes back as a CORBA string in
				// the normal reply.
				_evtIdx = in.read_long();
    
				// initialize "out" variables  java.lang.String
				java.lang.String __retVal = null;
    
				//call member function
				__retVal = this.getBookmarkName(_evtIdx);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(__retVal);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getBookmarkIdx - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 55 :
				try {
			
				// read all the name parameters
				java.lang.String _name;
				// The bookmark name is the lookup key. The matching index goes back as a CORBA
				// long.
				_name = in.read_string();
    
				// initialize "out" variables  int
				int __retVal = 0;
    
				//call member function
				__retVal = this.getBookmarkIdx(_name);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(__retVal);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// deleteBookmarkByName - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 56 :
				try {
			
				// read all the name parameters
				java.lang.String _name;
				_name = in.read_string();
    
    
				//call member function
				this.deleteBookmarkByName(_name);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// deleteBookmarkByIdx - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 57 :
				try {
			
				// read all the idx parameters
				int _idx;
				// Bookmarks can be deleted by index here or by name in case 56. Both cases read a
				// single parameter.
				_idx = in.read_long();
    
    
				//call member function
				this.deleteBookmarkByIdx(_idx);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// setHighlight - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 58 :
				try {
			
				// read all the evtIdx parameters
				int _evtIdx;
				// The event index is passed unchecked. Any range error comes from the servant as a
				// DataObjException.
				_evtIdx = in.read_long();
    
    
				//call member function
				this.setHighlight(_evtIdx);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getHighlights - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 59 :
				try {
		
				// initialize "out" variables  int[] 
				int[] ___result = null;
	    
				//call member function
				___result = this.getHighlights();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where int[] is array.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.write(out, ___result);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// deleteHighlight - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 60 :
				try {
			
				// read all the evtIdx parameters
				int _evtIdx;
				_evtIdx = in.read_long();
    
    
				//call member function
				this.deleteHighlight(_evtIdx);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// setHighlightRange - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 61 :
				try {
				// get all of the "in" values from the stream
				java.lang.String _type = in.read_string();
				// The range bounds are CORBA long long values, read as 64-bit Java longs, unlike
				// the 32-bit event indices elsewhere. Wire order is type, start, end.
				long _start = in.read_longlong();
				long _end = in.read_longlong();
    
				//call member function
				this.setHighlightRange(_type, _start, _end);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getHighlightRange - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 62 :
				try {
			
				// read all the type parameters
				java.lang.String _type;
				// The range type string selects which stored range is returned. The same key is
				// used by cases 61 and 63.
				_type = in.read_string();
    
				// res is assigned before use only on the success path. If getHighlightRange
				// throws, res is never read.
				HighlightRange res;
    
				//call member function
				res = this.getHighlightRange(_type);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where HighlightRange is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.write(out, res);
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// deleteHighlightRange - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 63 :
				try {
			
				// read all the type parameters
				java.lang.String _type;
				_type = in.read_string();
    
    
				//call member function
				this.deleteHighlightRange(_type);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(DataObjException _ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.write(out, _ex);
					break;
				}
					
			// getTraceInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 64 : {
		
				// initialize "out" variables    TraceInfoRec
				TraceInfoRec ___result = null;
	    
				//call member function
				___result = this.getTraceInfo();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where TraceInfoRec is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.write(out, ___result);
				
				break;
			}
			
			// getTraceMode - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 65 : {
		
				// initialize "out" variables  int
				int ___result = 0;
	    
				//call member function
				___result = this.getTraceMode();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_long(___result);
				break;
			}
				
			// getContinuousTraceCfg - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 66 : {
		
				// initialize "out" variables  boolean
				boolean ___result = false;
	    
				//call member function
				___result = this.getContinuousTraceCfg();
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_boolean(___result);
				break;
			}
				
			// getFunctionDisassemblyInfo - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 67 : {
			
				// get all of the "in" values from the stream
				int funcID;
				// The function id is read as a CORBA long. The result struct is written without a
				// user-exception path, because this case has no catch.
				funcID = in.read_long();
				
				// initialize "out" variables    FunctionDisassemblyInfoRec
				FunctionDisassemblyInfoRec ___result = null;
	    
				//call member function
				___result = this.getFunctionDisassemblyInfo(funcID);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				// where FunctionDisassemblyInfoRec is struct.
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.write(out, ___result);
				
				break;
			}
			
			// getLocationForAddress - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 68 : {
			
				// read all the address parameters
				byte[] addr;
				// The address arrives as a byte array. How it is interpreted is left to the
				// servant.
				addr = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read(in);
    
				// initialize "out" variables     SourceLocation
				SourceLocation ___result = null;
    
				//call member function
				___result = this.getLocationForAddress(addr);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.write(out, ___result);
				
				break;
			}
			
			// mapSourceLocation  - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 69 : {
			
				// read all the sourceFileName parameters
				java.lang.String _sourceFileName;
				// A source file name goes in and a mapped name comes back, both as CORBA strings.
				_sourceFileName = in.read_string();
    
				// initialize "out" variables     java.lang.String
				java.lang.String ___result = null;
    
				//call member function
				___result = this.mapSourceLocation(_sourceFileName);
				
				// create reply stream
				out = handler.createReply();
				
				// write to the out stream
				out.write_string(___result);
				
				break;
			}
			
			// subscribe - read the get input parameters, set up local output variables, call member function, create stream reply, write output parameters, return output stream
			case 70 :
				// subscribe declares only BadObserveTypeException. Any other failure reaches the
				// client as a system exception.
				try {
    
				// read all the observer parameters
				com.elnerix.analysis.stubs.ObserveM.CallbackObjDef _observer;
				// Reading an object reference gives a client-side proxy for the observer, so
				// callbacks made through it are remote calls back to the subscriber.
				_observer = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
    
				// read all the observeTypes parameters
				short[] _observeTypes;
				// The observer is read first, then the list of status bits as CORBA shorts.
				// Swapping these reads would misparse the reference.
				_observeTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
    
				//call member function
				this.subscribe(_observer, _observeTypes);
				
				// create reply stream
				out = handler.createReply();
				
				break;
				} catch(BadObserveTypeException BObserve) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, BObserve);
					break;
				}
				
			// Reached only if the name table and the switch fall out of step, for example when a
			// name is appended to _methods with no matching case.
			default :
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Every path that reaches this return has set out, either to a normal reply or to an
		// exception reply. All other paths throw.
		return out;
	}
	
	/**
	 * Both parameters are ignored. The same id list is returned for every object this servant
	 * incarnates.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		// Returns a copy, so callers cannot change the shared static array. The most-derived
		// interface id comes first, followed by the interfaces it inherits.
		return (String[])ids.clone();
	}
	
	public NexusTrace_DataObjDef _this() {
		// Gets the object reference for this servant and narrows it, so callers receive the typed
		// NexusTrace_DataObjDef interface instead of a bare CORBA object.
		return NexusTrace_DataObjDefHelper.narrow(super._this_object());
	}
	
	public NexusTrace_DataObjDef _this(ORB orb) {
		// Same as the no-argument form, but the servant is first associated with the given ORB,
		// for use outside a request on this servant.
		return NexusTrace_DataObjDefHelper.narrow(super._this_object(orb));
	}
	
}
