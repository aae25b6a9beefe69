package com.elnerix.sa.ui.traceviewer.models;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IsaAsmCOFEvent;
import org.mozilla.interfaces.IsaAsmInstructionInfo;
import org.mozilla.interfaces.IsaAsmInstructionInfoVector;
import org.mozilla.interfaces.IsaAsmProgramTraceEvent;
import org.mozilla.interfaces.IsaBranchEvent;
import org.mozilla.interfaces.IsaCOFEvent;
import org.mozilla.interfaces.IsaCustomEvent;
import org.mozilla.interfaces.IsaDataReadEvent;
import org.mozilla.interfaces.IsaDataWriteEvent;
import org.mozilla.interfaces.IsaErrorEvent;
import org.mozilla.interfaces.IsaFunctionCallEvent;
import org.mozilla.interfaces.IsaFunctionInfo;
import org.mozilla.interfaces.IsaFunctionReturnEvent;
import org.mozilla.interfaces.IsaHardwareContextEvent;
import org.mozilla.interfaces.IsaInfoEvent;
import org.mozilla.interfaces.IsaInterruptEvent;
import org.mozilla.interfaces.IsaLinearEvent;
import org.mozilla.interfaces.IsaProfileCounterEvent;
import org.mozilla.interfaces.IsaProfileData;
import org.mozilla.interfaces.IsaProgramTraceEvent;
import org.mozilla.interfaces.IsaSignalEvent;
import org.mozilla.interfaces.IsaSoftwareContextEvent;
import org.mozilla.interfaces.IsaSourceLocation;
import org.mozilla.interfaces.IsaTraceData;
import org.mozilla.interfaces.IsaTraceEvent;
import org.mozilla.interfaces.IsaTraceSource;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.interfaces.nsISupports;

/**
 * Trace event visitor that fills the trace event data of each event with
 * its disassembly and source information.
 */
public class DefaultTraceEventVisitor extends AbstractTraceEventVisitor {
	protected LRUCache<BigInteger,String> lruDisassembly;
	protected LRUCache<BigInteger,String> lruSourceInfo;
	protected LRUCache<BigInteger,String> lruSourceCodeInfo;

	/* Index of the event is maintained to
	 * detect if the row is populated already
	 */
	protected long _eventIndex = 0;
	protected TraceEventData lastElement = null;
	/**
	 * This is the next file id to hand out. Per-file maps are keyed by these ids starting at 0.
	 */
	protected int m_highestFileID = 0 ;
	protected int m_highestEntryPointID = 0;

	protected int m_sourceEntryPointID = 0;
	protected int m_targetEntryPointID = 0;
	protected int m_highestFunctionID = 0;
	protected int m_sourceFunctionID = 0;
	protected int m_targetFunctionID = 0;
	protected int m_sourceFileID = 0;
	protected int m_targetFileID = 0;
	protected int m_currentLineNo = 0;
	protected int m_currentAssemblyFileID = 0;

	protected Vector<FunctionData> m_functionVector = null;
	/**
	 * Keyed by the target address in hex as returned by the instruction info.
	 */
	protected HashMap<String,Integer> entryPoints = new HashMap<String,Integer>();
	protected HashMap<String,Integer> fileNames = new HashMap<String,Integer>();
	protected HashMap<Integer,String> fileIDs  = new HashMap<Integer,String>();
	protected HashMap<Integer,String> fullFileNames  = new HashMap<Integer,String>();
	protected HashMap<Integer,String> mappedFileNames  = new HashMap<Integer,String>();
	protected HashMap<Integer,FileReader> fileReaders = new HashMap<Integer,FileReader>();
	protected HashMap<Integer,LineNumberReader> lineNumberReaders = new HashMap<Integer,LineNumberReader>();
	/**
	 * Keyed by the target instruction address string; the value is the index into
	 * m_functionVector.
	 */
	protected HashMap<String,Integer> funcNames = new HashMap<String,Integer>();
	private boolean m_delayInit = false;

	protected ITraceEventModel m_model = null;

	static final String NO_SOURCE_INFORMATION = "(no source information)";

	// label designations
	public static final String BRANCH_EVT_LABEL = "Branch";
	public static final String CUSTOM_EVT_LABEL = "Custom";
	public static final String LINEAR_EVT_LABEL = "Linear";
	public static final String DATA_TRACE_EVT_LABEL = "Data Trace";
	public static final String DATA_READ_EVT_LABEL = "Data Read";
	public static final String DATA_WRITE_EVT_LABEL = "Data Write";
	public static final String ERROR_EVT_LABEL = "Error";
	public static final String FUNCTION_CALL_EVT_LABEL = "Function Call";
	public static final String FUNCTION_RETURN_EVT_LABEL = "Function Return";
	public static final String HW_CONTEXT_EVT_LABEL = "Hardware Context";
	public static final String INFO_EVT_LABEL = "Info";
	public static final String INTERRUPT_EVT_LABEL = "Interrupt";
	public static final String PROFILE_COUNTER_EVT_LABEL = "Profile Counter";
	public static final String SIGNAL_EVT_LABEL = "Signal";
	public static final String SW_CONTEXT_EVT_LABEL = "Software Context";

	private static Logger LOGGER = Logger.getLogger(DefaultTraceEventVisitor.class);

    /**
     * Creates a trace event visitor with a delay initialization flag
     * @param model Trace event model
     * @param delayInit flag to delay initialization
     */
    public DefaultTraceEventVisitor(ITraceEventModel model, boolean delayInit)
    {
    	this(model);
    	m_delayInit = delayInit;
    }

	/**
	 * Creates a trace event visitor with the event model
	 * @param model
	 */
    public DefaultTraceEventVisitor(ITraceEventModel model)
	{
    	// Three caches keyed by instruction address, each created with 1000 as its size argument.
    	// The getters below return sorted copies of them.
    	lruDisassembly = new LRUCache<BigInteger,String>(1000);
    	lruSourceInfo = new LRUCache<BigInteger,String>(1000);
    	lruSourceCodeInfo = new LRUCache<BigInteger,String>(1000);
    	m_functionVector = new Vector<FunctionData>();
		m_model = model;
	}


    /**
     * Add the target function of the last event to the function list,
     * creating a new entry if the function has not been called before.
     */
	public void addFunctionCall()
	{
		// This reads the target address that showTraceEventDisassembly stored in lastElement. The
		// address string is the key, so a function reached again reuses its id.
		TraceEventData sa = lastElement;
			FunctionData fd = null;
			Integer funcEntryPointId = funcNames.get(sa.targetInstAddress);
			if (funcEntryPointId == null) {
				funcEntryPointId = new Integer(m_highestFunctionID);
				funcNames.put(sa.targetInstAddress, funcEntryPointId);
				m_highestFunctionID++;
			}
			// target function id
			m_targetFunctionID = funcEntryPointId;
			// Ids are handed out one at a time in first-call order, so a new id equals the vector
			// size and its FunctionData lands at index id. Example: with entries 0 and 1 present,
			// a new target gets id 2 and becomes element 2.
			if (funcEntryPointId >= m_functionVector.size()) {
				m_functionVector.addElement(new FunctionData());
				fd = m_functionVector.lastElement();
				// set it's id -- only guaranteed to be correct at this point
				fd.funcID = m_targetFunctionID;
			}
			// this is not the first time the function was called
			else {
				fd = m_functionVector.get(funcEntryPointId);
			}
	}

	/**
	 * Function returns are not processed; this method does nothing.
	 */
	public void addFunctionReturn() {
	}

	/**
	 * Add an entry to the source files mapping
	 *
	 * @param filename the complete path and name of the file
	 *
	 * @return return an assigned File ID number
	 */
	public Integer addSourceFile(String filename) {
		Integer fileId;

			// A new id is assigned on every call. Callers look the name up in fileNames first so
			// one file keeps one id. Ids run 0, 1, 2 in the order files are first seen.
			fileId = new Integer(m_highestFileID);
			fileNames.put(filename, fileId);

			String simplified = simplifiedFilename(filename);
			fileIDs.put(fileId, simplified );
			fullFileNames.put(fileId, filename );
			// Source text is read from the mapped name, while the full and simplified names are
			// kept for display.
			String mappedFilename = m_model.getSourceBrowser().lookupMappedSourceFilename(filename);

			mappedFileNames.put(fileId,mappedFilename );

			m_highestFileID++;
			FileReader fileReader = null;
			LineNumberReader lineNumberReader = null;
			try {
				File file = new File(mappedFilename);
				// A reader is opened only when the mapped file exists; otherwise null is stored.
				if(file.exists())
				{
					fileReader = new FileReader(mappedFilename);
					lineNumberReader = new LineNumberReader(fileReader);
				}

			} catch (FileNotFoundException e) {
				// no reader is kept for a file that cannot be opened
			}

			// Readers stay open between calls, so later lines of the same file are reached by
			// reading on.
			fileReaders.put(fileId, fileReader);
			lineNumberReaders.put(fileId, lineNumberReader);

		return fileId;
	}

	/**
	 * This method accepts new requests to add source code and line numbers from the specified
	 *  TraceEventData object.
	 * If no reader exists for the fileId, nothing is added.
	 * The source code is added to the TraceEventData object.
	 * The ln record is added to the TraceEventData.
	 * The lruSourceCodeInfo is updated.
	 *
	 * @param currentTED    current trace event data
	 * @param fileId		a unique identifier that represents a source file;
	 * To determine the corresponding filename, use the Map called fileIDs mapped by that key.
	 * @param lineNo		a line number in the range of the filename indicated by fileId
	 * @param bigAddr		an address that will be represented as a ln record in the TraceEventData
	 */
	public void addSourceLine(TraceEventData currentTED, Integer fileId, long lineNo, BigInteger bigAddr)
	{
		// need a line that is in the range [0, #-of-lines]
		if (lineNo > 0) lineNo = lineNo - 1;
		LineNumberReader lr = lineNumberReaders.get(fileId);

		// A null reader is stored for files whose mapped name did not exist when they were
		// catalogued. No reader is stored at all for ids assigned outside addSourceFile. Both
		// cases return here and add nothing to the row.
		if(lr == null){
			/* File does not exist */
			return;
		}

		// LineNumberReader can only move forward, so a line before the reader's position forces a
		// reopen. After a line is read the reader sits one past it, so asking for the same line
		// twice in a row also reopens the file. For example, line 10 becomes index 9: nine lines
		// are skipped, the tenth is returned, and the reader is left at 10.
		long currentLine = lr.getLineNumber();
		if(currentLine > lineNo) {
		  // Close the existing reader and open again as we cannot go back in LineNumberReader
		  try{
			lr.close();
		  }catch(IOException ie){
			ie.printStackTrace();
		  	LOGGER.error("[addSourceLine]: Error closing line number reader",ie);
		  }
		  // Remove the old object from Hashmap
		  lineNumberReaders.remove(fileId);
		  FileReader fr = fileReaders.remove(fileId);
		  try{
			fr.close();
		  }catch(IOException ie){
			ie.printStackTrace();
		    LOGGER.error("[addSourceLine]: Error closing file reader",ie);
		  }
		  String mappedFilename = mappedFileNames.get(fileId);
		  try{
			fr = new FileReader(mappedFilename);
			fileReaders.put(fileId,fr );
		  	lr = new LineNumberReader(fr);
		  	lineNumberReaders.put(fileId,lr );
		  	currentLine = 0;
		  }catch(FileNotFoundException fe){
			LOGGER.error("[addSourceLine]: File not found");
			return; // abort
		  }
		}
		String rowContent = null;
		try{
			while (  currentLine < lineNo ) {
				lr.readLine();
				currentLine++;
			}
			rowContent = lr.readLine();

		}catch(IOException ie){
			LOGGER.error("[addSourceLine]: Error reading file",ie);
			return;
		}

			// A null row means the line lies past the end of the file. The text, its type letter,
			// the count and the line record are then all skipped together.
			if(rowContent != null){
				// replace tab with three spaces.  This avoids printing lines
				// that appear to be blank when the line is actually tab char.
				rowContent =  rowContent.replaceAll("\t", "   ");

				// update the event tracker data.
				currentTED.getAssembly().append(rowContent+ "\n");
				// Each appended row gets one type letter: 'S' for source text, 'L' for a file:line
				// header and 'A' for an instruction. Adding a row without its letter would
				// misalign the two.
				currentTED.setAssemblyTypes(currentTED.getAssemblyTypes() + "S");
				currentTED.setAssemblyCount(currentTED.getAssemblyCount() + 1 );
				lineNo=lineNo+1;  // starting line number should be 1, not 0
				// Now add the LN record to the entry.
				currentTED.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNo + "\n");

				// update the the LRU for source data
				lruSourceCodeInfo.put(bigAddr, rowContent);
			}
	}



	/**
	 * Retrieve the event information.
	 *
	 *   The following code implements a sequence of queryinterface and
	 *   queries based on the specified input.
	 *
	 * With regards to eventlabel input - Defined static strings should
	 * be used as a value of this parameter.
	 *
	 * @param event
	 * @param eventlabel Label to be written with other event details on the column
	 */
	public void printEventInfo(nsISupports event, String eventlabel) {
		// Every visit method calls this first, because the later steps write into the lastElement
		// fetched here.
		lastElement = m_model.getEventData(_eventIndex);

		/* Don't populate again if the row is already done */
		if(lastElement == null){
			return;
		}
		// The index advances only when a row exists, so a null row leaves it unchanged.
		_eventIndex++;

		TraceEventData sa = lastElement;
		sa.label = eventlabel;

		// A failure on any lookup leaves that field and the ones after it as they were.
		try {
			IsaTraceEvent traceEvent = (IsaTraceEvent) event.queryInterface("{91fe10e5-c8c7-4bfe-96ce-d65745970df7}");
			sa.desc = traceEvent.getDescription().trim();

			IsaTraceSource traceSource = traceEvent.getTraceSource();
			sa.source = traceSource.getName();

			IsaUInt64 timestamp = traceEvent.getTimeStamp();
			sa.timestamp = timestamp.asDecString();

		} catch (Throwable e) { /* Missing event details are ignored */
		}
	}

	/**
	 * Set the current event index
	 * @param eventnum Event Index to be set
	 */
	@Override
	public void setEventIndex(long eventnum){
		_eventIndex = eventnum;
	}


	/**
	 * Retrieve the current event index
	 * @return Returns the current event index
	 */
	@Override
	public long getEventIndex(){
		return _eventIndex;
	}

	/**
	 * Get Source Location
	 *
     * For the event, retrieve the Source Function Info data as well as for cof event
     * the Targ Function Info.
     *
	 * @param event
	 * @param eventType Type of the event
	 */
	public void showSourceLocation(nsISupports event, TraceEventType eventType) {
		// Only program-flow events are handled. All other types return without touching the row.
		if(    eventType!= TraceEventType.Type_IsaBranchEvent
			&& eventType!= TraceEventType.Type_IsaFunctionCallEvent
			&& eventType!= TraceEventType.Type_IsaFunctionReturnEvent
			&& eventType!= TraceEventType.Type_IsaLinearEvent
			&& eventType!= TraceEventType.Type_IsaInterruptEvent ) {
			return;
		}

		try {
			IsaProgramTraceEvent programTraceEvent = (IsaProgramTraceEvent) event.queryInterface("{59bcdf23-549b-4a65-a6d7-51b221a44901}");

			TraceEventData sa = lastElement;

            // get the source function info
			//   - fills in more than the simple function name
			//   - filename and line no.
			IsaFunctionInfo srcFuncInfo = programTraceEvent.getSrcFunctionInfo();
			if (!srcFuncInfo.isNil()) {
				// function name first
				String srcFunctionName = srcFuncInfo.getFunctionName();
				if (srcFunctionName.length() > 0) sa.srcFuncname = srcFunctionName;
				// now code
				IsaSourceLocation sourceLocation = srcFuncInfo.getSourceLocation();
				String filename = sourceLocation.getFileName();

				// Files are catalogued here too, so an id can exist before any disassembly refers
				// to it.
				Integer fileId = fileNames.get(filename);
				if ( fileId == null) {
					fileId = addSourceFile(filename);
				}
				m_sourceFileID = fileId;
				long lineNo = sourceLocation.getLineNumber();
                sa.linenum = new StringBuilder().append(lineNo).toString();
			}
			//now the target function info for branches or call/ret
			if( eventType== TraceEventType.Type_IsaBranchEvent || eventType== TraceEventType.Type_IsaFunctionCallEvent
			   || eventType== TraceEventType.Type_IsaFunctionReturnEvent
			   || eventType== TraceEventType.Type_IsaInterruptEvent ) {
				// Linear events have no change of flow, so the target function is read only for
				// branch, call, return and interrupt events.
				IsaCOFEvent eventCOF = (IsaCOFEvent) event.queryInterface("{9ee9e522-bfee-479b-a087-591ea7e829ca}");
				IsaFunctionInfo targFunctionInfo = eventCOF.getTargFunctionInfo();
				if (!targFunctionInfo.isNil()) {
					String functionName = targFunctionInfo.getFunctionName();
					if (functionName.length() > 0) sa.targetFuncname = functionName;
				}
			}

		} catch (Throwable e) {
				LOGGER.info("[showSourceLocation]:", e);
		}

	}


	/**
	 *
	 * Show Target Location
	 * If the assembly line number of the target location of the event is different
	 * 		from the previous one processed, then update that field in the row,
	 * 		add a line number trailer entry and add the line number of the target.
	 *
	 * @param 	instructionInfo		Instruction data
	 * @param 	bigAddr  			Big integer address
	 * @param 	sa					Trace event data
	 */
	public void showTargetLocation(IsaAsmInstructionInfo instructionInfo, BigInteger bigAddr, TraceEventData sa) {
		String src;
		if (instructionInfo != null) {
			// get the source location info for the instruction info
			IsaSourceLocation sourceLocation = instructionInfo.getSourceLocation();
			String filename = sourceLocation.getFileName();
			long lineNo = sourceLocation.getLineNumber();

			Integer fileId = fileNames.get(filename);
			if ( fileId == null) {
				fileId = addSourceFile(filename);
			}
           	// An empty file name simplifies to an empty string, and that is shown as
           	// NO_SOURCE_INFORMATION rather than ":line".
           	String simpleName = fileIDs.get(fileId);
           	if (simpleName.equals("")) src = NO_SOURCE_INFORMATION;
           	else                       src = new StringBuilder().append(simpleName).append(":").append(lineNo).toString();

			// The header, target fields and source line are added only when file:line differs from
			// the previous location recorded in this row. Consecutive instructions from one line
			// therefore share one header.
			if (src.compareTo(sa.getPrevSource()) != 0) {
				sa.setTargetFilename(filename);
				sa.setTargetLinenum(new StringBuilder().append(lineNo).toString());
				sa.setPrevSource(src);
				// add the source string to the assembly subfield
	           	sa.getAssembly().append(src).append("\n");
	           	// put an 'L' in the assemblytype variable
	           	sa.setAssemblyTypes(sa.getAssemblyTypes() + "L");
	           	sa.setAssemblyCount(sa.getAssemblyCount() + 1 );

	           	// Now add the LN record to the entry.
	           	sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNo + "\n");

				// we then add the actual source code itself.
	            addSourceLine(sa, fileId, lineNo, bigAddr);

			}
			// This record is written even when the block above already wrote the same one. A
			// changed location thus yields two identical records for this address.
			sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNo + "\n");
			// The source cache maps the address to "fileId,line", for example "3,42".
			lruSourceInfo.put(bigAddr, new StringBuilder().append(fileId).append(",").append(lineNo).toString());
		}
	}

	/**
	 *
	 * Show Trace Event Disassembly
	 * @param 	event				Trace event
	 * @param 	eventType 			Type of the event
	 * @param	sa					Trace event data information to be updated based on the event
	 */
	public void showTraceEventDisassembly(nsISupports event, TraceEventType eventType, TraceEventData sa)
	{
		BigInteger 	bigAddr;
		String disassembly;
		String hexaddress;
		String sz;

		if ( 	eventType!= TraceEventType.Type_IsaBranchEvent &&
				eventType!= TraceEventType.Type_IsaFunctionCallEvent
			&& 	eventType!= TraceEventType.Type_IsaFunctionReturnEvent
			&& 	eventType!= TraceEventType.Type_IsaLinearEvent
			&& 	eventType!= TraceEventType.Type_IsaInterruptEvent
			) {
		   return; // only support for the above
		}
		try {
/* Retrieve the assembly program trace event details from the event
 * interface and use as a filter for data to be provided on the row to be printed
*/
			IsaAsmProgramTraceEvent asmProgramTraceEvent =
					(IsaAsmProgramTraceEvent) event.queryInterface("{aa7bb312-3034-4b48-8cad-43447277cef8}");
			//
			//  Get the instruction history info.  This is makes up most of the
			//    data displayed in the assembly field
			if (asmProgramTraceEvent != null) {
				// the histinstinfo are part of the program trace.
				IsaAsmInstructionInfoVector instructionInfoVec = asmProgramTraceEvent.getExecHistInstInfo();
				// The count starts at the vector size and grows by one for each header, source or
				// target row added below.
				int i = instructionInfoVec.size();
				int j;

				sa.setAssemblyCount(i);
				IsaAsmInstructionInfo instructionInfo;
				for (j=0;j<i;j++) {
					instructionInfo = instructionInfoVec.get(j);
					// Nil entries add nothing, not even an 'A' row.
					if ( !instructionInfo.isNil() ) {
						hexaddress = instructionInfo.getAddress().asHexString();

							// get the source location info for the instruction info
						IsaSourceLocation sourceLocation = instructionInfo.getSourceLocation();
						String filename = "";
						// An empty name and line -1 stand for an instruction without source
						// location. The empty name still gets its own file id.
						long lineNo = -1;
						if (sourceLocation != null) {
							filename = sourceLocation.getFileName();
							lineNo = sourceLocation.getLineNumber();
						}
			           	String lineNumber = Long.toString(lineNo);
			           	sa.setAssemblyLinenum(lineNumber);
			           	sa.setAssemblyFilename(filename);
			           	/*
					    	* lookup to see if file is defined already
					    	*/
						Integer fileId = fileNames.get(filename);
						if ( fileId == null) {
							// file name not catalogued yet, so add it
							fileId = addSourceFile(filename);
						}
			           	m_currentAssemblyFileID = fileId;
			           	String fileIdString = fileId.toString();
				    	/*
				    	* If the first element, add in additional table information
				    	*/
				    	if (j==0) {
				    		sa.setFirstAssemblyAddress(hexaddress);
				    	}
						disassembly = instructionInfo.getDisassembly();
						// Parsing to BigInteger lets the caches order entries by numeric address.
						bigAddr=new BigInteger(hexaddress,16);
						String src = fileIDs.get(fileId).equals("") ? NO_SOURCE_INFORMATION
								           : new StringBuilder().append(fileIDs.get(fileId)).append(":").append(lineNumber).toString();
						if (src.compareTo(sa.getPrevSource()) != 0) {
							sa.setPrevSource(src);
				           	sa.getAssembly().append(src).append("\n");
 				           	// put an 'L' in the assemblytype variable
				           	sa.setAssemblyTypes(sa.getAssemblyTypes() + "L");
				           	sa.setAssemblyCount(sa.getAssemblyCount() + 1 );

				           	// Now add the LN record to the entry.
				           	sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNumber + "\n");

							// we then add the actual source code itself.
				            addSourceLine(sa, fileId, lineNo, bigAddr);

						}
						// The caches are keyed by address, so a repeated address overwrites the
						// earlier text.
						lruDisassembly.put(bigAddr,disassembly);
						lruSourceInfo.put(bigAddr, new StringBuilder().append(fileIdString).append(",").append(lineNumber).toString());
  				    	sz = Long.toString(instructionInfo.getSize());
						sa.setAssemblySizes(sa.getAssemblySizes() + sz);
						sa.getAssembly().append("0x").append(hexaddress).append(": ").append(disassembly).append("\n");
						// A line record is the address in hex without a prefix, then the file id,
						// then the line. Address 0x1A2B in file 3 at line 42 gives "1a2b,3,42".
						sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNumber + "\n");
			           	// put an 'A' in the assemblytype variable
						sa.setAssemblyTypes(sa.getAssemblyTypes() + "A");
						sa.addAssemblyLocation(filename, lineNumber);

					}
				}

				// get the source instruction info
				IsaAsmInstructionInfo instructionInfoProg = asmProgramTraceEvent.getSrcInstInfo();
				// The source instruction adds a header and source line when the location changes,
				// but no 'A' row of its own.
				if ( !instructionInfoProg.isNil() ) {
					hexaddress = instructionInfoProg.getAddress().asHexString();
					sa.setSrcInstAddress(hexaddress);
					disassembly = instructionInfoProg.getDisassembly();
			       	bigAddr=new BigInteger(hexaddress,16);
			      	lruDisassembly.put(bigAddr,disassembly);

			      	IsaSourceLocation sourceLocation = instructionInfoProg.getSourceLocation();
					long lineNo = -1;
					String filename = "";
					if (sourceLocation != null) {
						filename = sourceLocation.getFileName();
						lineNo = sourceLocation.getLineNumber();
					}
					String lineNumber = Long.toString(lineNo);
					Integer fileId = fileNames.get(filename);
				/*
				 * Source File node
				 */
					if ( fileId == null) {
						// This path catalogues the file without addSourceFile. No full name,
						// mapped name or reader is stored, so addSourceLine adds no source text
						// for this id and getFullFilename returns null for it.
						fileId = new Integer(m_highestFileID);
						fileNames.put(filename, fileId);
						m_highestFileID++;
		             	String simplified = simplifiedFilename(filename);
						fileIDs.put(fileId, simplified );
					}
		           	String fileIdString = fileId.toString();

		           	lruSourceInfo.put(bigAddr, new StringBuilder().append(fileIdString).append(",").append(lineNumber).toString());

		           	String src = fileIDs.get(fileId).equals("") ? NO_SOURCE_INFORMATION
		           		                                        : new StringBuilder().append(fileIDs.get(fileId)).append(":").append(lineNumber).toString();
					if (src.compareTo(sa.getPrevSource()) != 0) {
			           	sa.setPrevSource(src);
			           	sa.getAssembly().append(src).append("\n");
			           	// put an 'L' in the assemblytype variable
			           	sa.setAssemblyTypes(sa.getAssemblyTypes() + "L");
			           	sa.setAssemblyCount(sa.getAssemblyCount() + 1 );

	    				// Now add the LN record to the entry.
	    				sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNumber + "\n");

						// we then add the actual source code itself.
			            addSourceLine(sa, fileId, lineNo, bigAddr);
					}
					sa.getLinerec().append(bigAddr.toString(16) + "," + fileId + "," + lineNumber + "\n");
				}
				if ( 	eventType== TraceEventType.Type_IsaBranchEvent ||
						eventType== TraceEventType.Type_IsaFunctionCallEvent
					|| 	eventType== TraceEventType.Type_IsaFunctionReturnEvent
					|| 	eventType== TraceEventType.Type_IsaInterruptEvent
					) {

					IsaAsmCOFEvent asmCOFEvent = (IsaAsmCOFEvent) event.queryInterface("{1d698c24-6794-4773-a24f-d76829fccf64}");
					if (asmCOFEvent != null) {
						// Get the target instruction info filling in the disassembly at target
						IsaAsmInstructionInfo instructionInfoCOF = asmCOFEvent.getTargInstInfo();
						if (!instructionInfoCOF.isNil()) {
							hexaddress = instructionInfoCOF.getAddress().asHexString();
							sa.setTargetInstAddress(hexaddress);
    						disassembly = instructionInfoCOF.getDisassembly();
    				    	sz = Long.toString(instructionInfoCOF.getSize());
							bigAddr=new BigInteger(hexaddress,16);
							// This runs before the target row is appended, so any header and
							// source rows for the target come before it.
							showTargetLocation(instructionInfoCOF, bigAddr, sa);
							sa.setAssemblySizes(sa.getAssemblySizes() + sz);
							sa.getAssembly().append("0x" + hexaddress + ": " + disassembly + " [Target]" + "\n");

				           	sa.setAssemblyCount(sa.getAssemblyCount() + 1 );
					    	// put an 'A' in the assemblytype variable
					    	sa.setAssemblyTypes(sa.getAssemblyTypes() + "A");
					    	IsaSourceLocation targetLocation = instructionInfoCOF.getSourceLocation();
					    	sa.addAssemblyLocation(targetLocation.getFileName(), Long.toString(targetLocation.getLineNumber()));
					    	// determine entrypoint info
					    	Integer entryPointID = entryPoints.get(hexaddress);
				    		if ( entryPointID == null) {
				    			entryPointID = new Integer(m_highestEntryPointID);
				    			entryPoints.put(hexaddress, entryPointID);
				    			m_highestEntryPointID++;
				    		}
			    			m_targetEntryPointID = entryPointID;
					    	lruDisassembly.put(bigAddr,disassembly);
						}
					}
				}
			}
			// split the collected text into rows
			sa.setAssemblyArray(sa.getAssembly().toString().split("\n"));
			// Line records are trimmed and split into one entry per record. Both builders are
			// emptied after the arrays are taken.
			sa.setLinerecs(sa.getLinerec().toString().trim().split("\n"));
			sa.clearLinerec();
			sa.clearAssembly();

			// trim last sz entry if necessary
			sa.setAssemblySizes(sa.getAssemblySizes().trim());

			// Function bookkeeping runs last because addFunctionCall reads the target address set
			// above.
			if (eventType == TraceEventType.Type_IsaFunctionCallEvent) {
				addFunctionCall();
			} else if (eventType == TraceEventType.Type_IsaFunctionReturnEvent) {
				addFunctionReturn();
			}
		} catch (Throwable e) {
			// Any failure is logged here, and the row keeps whatever was filled in before it.
			LOGGER.error("[showTraceEventDisassembly]:", e);
		}
	}

	/**
	 *
	 * This method retrieves file name from the fully qualified filename
	 *	 If the given input is empty string,a empty string will be returned.
	 *
	 * @param fullName Fully Qualified Filename
	 * @return Returns the file name
	 */
	public String simplifiedFilename(String fullName) {
		// Backslash is tried first, then slash. "a/b\c.c" gives "c.c", "a\b/c.c" gives "b/c.c",
		// and a name without separators is returned unchanged.
		String simpleName = fullName;
		if (simpleName.length() != 0) {
			int last;
			last = simpleName.lastIndexOf('\\');
			if (last < 0) last = simpleName.lastIndexOf('/');
			if (last >= 0) simpleName = simpleName.substring(last + 1);
		}
		return simpleName;
	}

	@Override
	public void visitBranch(IsaBranchEvent event)
	{
		// printEventInfo must come first; it loads lastElement for the two calls after it.
		printEventInfo(event,BRANCH_EVT_LABEL);

    	showSourceLocation(event, TraceEventType.Type_IsaBranchEvent);
    	// With delayed initialization, the row keeps the event, this visitor and the type so
    	// disassembly can be built later. Source location is still filled in now.
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaBranchEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaBranchEvent,lastElement);
    	}
	}

	@Override
	public void visitCustom(IsaCustomEvent event)
	{
		printEventInfo(event,CUSTOM_EVT_LABEL);

    	// Custom is not a program-flow type, so showSourceLocation and showTraceEventDisassembly
    	// make no change for it. The same holds for data, error, context, info, profile counter
    	// and signal events.
    	showSourceLocation(event, TraceEventType.Type_IsaCustomEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaCustomEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaCustomEvent,lastElement);
    	}
	}

	@Override
	public void visitLinear(IsaLinearEvent event)
	{
		printEventInfo(event,LINEAR_EVT_LABEL);

    	showSourceLocation(event, TraceEventType.Type_IsaLinearEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaLinearEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaLinearEvent,lastElement);
    	}
	}

	@Override
	public void visitDataRead(IsaDataReadEvent event)
	{
		printEventInfo(event, DATA_READ_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaDataReadEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaDataReadEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaDataReadEvent,lastElement);
    	}
	}

	@Override
	public void visitDataWrite(IsaDataWriteEvent event)
	{
		printEventInfo(event,DATA_WRITE_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaDataWriteEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaDataWriteEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaDataWriteEvent,lastElement);
    	}
	}

	@Override
	public void visitError(IsaErrorEvent event)
	{
		printEventInfo(event,ERROR_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaErrorEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaErrorEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaErrorEvent,lastElement);
    	}
	}

	@Override
	public void visitFunctionCall(IsaFunctionCallEvent event)
	{
		printEventInfo(event,FUNCTION_CALL_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaFunctionCallEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaFunctionCallEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaFunctionCallEvent,lastElement);
    	}
	}

	@Override
	public void visitFunctionReturn(IsaFunctionReturnEvent event)
	{
		printEventInfo(event,FUNCTION_RETURN_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaFunctionReturnEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaFunctionReturnEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaFunctionReturnEvent,lastElement);
    	}
	}

	@Override
	public void visitHardwareContext(IsaHardwareContextEvent event)
	{
		printEventInfo(event,HW_CONTEXT_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaHardwareContextEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaHardwareContextEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaHardwareContextEvent,lastElement);
    	}
	}

	@Override
	public void visitInfo(IsaInfoEvent event)
	{

		printEventInfo(event, INFO_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaInfoEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaInfoEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaInfoEvent,lastElement);
    	}
	}

	@Override
	public void visitInterrupt(IsaInterruptEvent event)
	{
		printEventInfo(event,INTERRUPT_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaInterruptEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaInterruptEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaInterruptEvent,lastElement);
    	}
	}

	@Override
	public void visitProfileCounter(IsaProfileCounterEvent event)
	{
		printEventInfo(event,PROFILE_COUNTER_EVT_LABEL);

    	showSourceLocation(event, TraceEventType.Type_IsaProfileCounterEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaProfileCounterEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaProfileCounterEvent,lastElement);
    	}
	}

	@Override
	public void visitProfileData(IsaProfileData profileData)
	{
		// profile data is not processed
	}

	@Override
	public void visitSignal(IsaSignalEvent event)
	{
		printEventInfo(event,SIGNAL_EVT_LABEL);
    	showSourceLocation(event, TraceEventType.Type_IsaSignalEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaSignalEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaSignalEvent,lastElement);
    	}
	}

	@Override
	public void visitSoftwareContext(IsaSoftwareContextEvent event)
	{
		printEventInfo(event, SW_CONTEXT_EVT_LABEL);

		// now show disassembly. this changes the disassembly field.
    	showSourceLocation(event, TraceEventType.Type_IsaSoftwareContextEvent);
    	if(m_delayInit){
    		if(lastElement != null){
    			lastElement.setEvent(event, this, TraceEventType.Type_IsaSoftwareContextEvent);
    		}
    	}
    	else{
    		showTraceEventDisassembly(event,TraceEventType.Type_IsaSoftwareContextEvent,lastElement);
    	}
	}

	@Override
	public void visitTraceData(IsaTraceData traceData)
	{
		// trace data is not processed
	}

	public String getFullFilename(Integer fileID){
		return fullFileNames.get(fileID);
	}
	@Override
	public String getSimpleFilename(Integer fileID){
		return fileIDs.get(fileID);
	}


	/**
	 * Retrieve the disassembly from the map built during
	 * the processing
	 */
	@Override
	public SortedMap<BigInteger,String> getLruDisassemblyMap(){
		 if( lruDisassembly != null ){
			// The TreeMap copy lists entries in ascending address order and does not follow later
			// cache updates.
			return new TreeMap<BigInteger, String> (lruDisassembly.map ) ;
		}
		return new TreeMap<BigInteger, String>( ) ;
	}


	/**
	 * Retrieve the sourceline info from the map built during the disassembly of event processing
	 */
	@Override
	public SortedMap<BigInteger,String> getSourceLineMap(){
		 if( lruSourceInfo != null ){
			return new TreeMap<BigInteger, String> (lruSourceInfo.map ) ;
		}
		return new TreeMap<BigInteger, String>( ) ;
	}

	@Override
	public SortedMap<BigInteger,String> getSourceCodeMap(){
		 if( lruSourceCodeInfo != null ){
			return new TreeMap<BigInteger, String> (lruSourceCodeInfo.map ) ;
		}
		return new TreeMap<BigInteger, String>( ) ;
	}

        public void dispose() {
             // Only the tables and caches are emptied. The highest-id counters keep their values,
             // so ids assigned afterwards continue from where they were.
             lruDisassembly.clear();
             lruSourceCodeInfo.clear();
             lruSourceInfo.clear();
             entryPoints.clear();
             fileIDs.clear();
             fileNames.clear();
             fileReaders.clear();
             fullFileNames.clear();
             funcNames.clear();
             lineNumberReaders.clear();
             m_functionVector.clear();
             mappedFileNames.clear();

        }
}
