package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;

import java.io.File;

/**
 * Specific trace graphic code for the CFv1 (Coldfire Version 1) architectures.
 *
 */
public class TraceGraphCFv1 extends TraceGraph {
	/**
	 * Field 4 of a decoded line holds the kind of event. Its low three bits give the instruction
	 * kind, and bits 3 and 4 (DATA_MASK) give the data access.
	 */
	final private int INSTRUCTION_MASK = 0x7;
	final private int UNKNOWN_VALUE = 0x0;
	final private int CALL_VALUE = 0x1;
	final private int RETURN_VALUE = 0x2;
	final private int BRANCH_VALUE = 0x3;
	final private int INVALID_VALUE = 0x4;
	final private int VLES_VALUE = 0x5;
	
	final private int DATA_MASK = 0x18;
	final private int DATA_WRITE_VALUE = 0x8;
	final private int DATA_READ_VALUE = 0x10;

	/**
	 * Bytes per raw FIFO entry. It is used both to seek into the raw FIFO file and to count its
	 * entries, so it must not be zero.
	 */
	protected int rawFifoEntrySize = 1;
	public void setRawFifoEntrySize(int rawFifoEntrySize){
		this.rawFifoEntrySize = rawFifoEntrySize;
	}

	public TraceGraphCFv1(CFv1Trace_DataObjDef traceObj){
		super(traceObj);		
	}
	
	public TraceGraphCFv1(HCS08Trace_DataObjDef traceObj){
		super(traceObj);		
	}
	
	/**
	 * Returns the size of each decoded line of the binary trace file, i.e. the
	 * sum of the field sizes returned by getTraceLineComponents().
	 */
	protected int getSizeOfLineOfTrace(){
		// This must equal the sum of getTraceLineComponents(). With funcIdSize 2 it is
		// 3+2+3+2+1+4+1+1+2 = 19.
		return 3+funcIdSize + 3+funcIdSize + 1 + 4 + 1 + 1 + 2;
	}
	/**
	 * Returns the size of each field of a decoded trace line (i.e. {3, FuID, 3, FuID, 1, 4, 1, 1, 2}) 
	 */
	protected int[] getTraceLineComponents(){
		// The get...FieldIndex methods index into this array: 0 address, 1 function id, 4 event
		// kind, 5 raw FIFO index, 6 raw FIFO count, 8 cycles.
		return new int[]{3, funcIdSize, 3, funcIdSize, 1, 4, 1, 1, 2};
	}
	/**
	 * Returns the field number of the FuncId field. This is used for unpacking.
	 * @return - field number of the funcId field
	 */
	protected int getFuncIdFieldIndex(){
		return 1;
	}
	/**
	 * Returns the field number of the Address field. This is used for unpacking.
	 * @return - field number of the address field
	 */
	protected int getAddressFieldIndex(){
		return 0;
	}
	/**
	 * Returns the field number of the rawFifo Index field
	 * @return rawFifo Index field
	 */
	protected int getRawFifoIndexFieldIndex(){
		return 5;
	}
	/**
	 * Returns the field number of the rawFifo Count field
	 * @return rawFifo Count field
	 */
	protected int getRawFifoCountFieldIndex(){
		return 6;
	}
	protected int getCyclesFieldIndex(){
		return 8;
	}
	/**
	 * Returns the type of a particular line of trace. This will be used for color.
	 * @return int - 1 for change of flow, 2 for data access, 0 otherwise.
	 */
	protected int getTraceLineType(long[] decodedTraceLine){
		int mainInstType = ((int)decodedTraceLine[4])&INSTRUCTION_MASK;
		int mainDataType = ((int)decodedTraceLine[4])&DATA_MASK;
		// A change of flow wins over a data access, so a line carrying both flags is reported as
		// 1.
		if(mainInstType==CALL_VALUE || mainInstType==RETURN_VALUE || mainInstType==BRANCH_VALUE || mainInstType == VLES_VALUE)
			return 1;
		else if(mainDataType != 0)
			return 2;
		else if(mainInstType == UNKNOWN_VALUE || mainInstType == INVALID_VALUE)
			return 0;
		else
			return 0;
	}
	/**
	 * Returns the appropriate line of trace based on the input TraceLineSummary. 
	 */
	protected String getTraceLine(TraceLineSummary traceLineSummary){
		String ret = "";
		// Only the data bits decide the text. A line without a data access returns an empty
		// string.
		int mainType = ((int)traceLineSummary.decodedTraceLine[4]) & DATA_MASK;
		// If the line corresponds to a Data Write and/or Read, there is no need
		// to print out the disassembly. We will have 3 different cases. 1) a write
		// 2) a read, and 3) a read/write combination.
		if(mainType != 0){			
			// Both data bits set (0x18) means a combined read and write. 0x10 alone is a read and
			// 0x08 alone is a write.
			if(mainType == DATA_MASK) ret = "Data Read/Write:  ";
			else if(mainType == DATA_READ_VALUE) ret = "Data Read:  ";
			else ret = "Data Write:  ";
			// Add the address. For the CFV1, this is the first element of the traceLineSummary.decodedTraceLine			
			ret += "0x"+Long.toHexString(traceLineSummary.decodedTraceLine[0]);
		}
		return ret;
	}
	/**
	 * Extract the index-th rawFifoLine ready to be displayed.
	 */
	protected String getRawFifoLine(TraceLineSummary traceLineSummary, int index){
		String ret = "Raw FIFO";
		
		// The byte offset is (rawFifoIndex + index) * rawFifoEntrySize. For example, (10 + 2) * 4
		// = 48.
		byte[] bArray = readBinaryFile(rawFifoFileName, ((int)traceLineSummary.rawFifoIndex+index)*rawFifoEntrySize, rawFifoEntrySize);
        // If the read fails or comes back short, only the "Raw FIFO" label is returned.
        if(bArray != null && bArray.length >= rawFifoEntrySize ){
        	   	
        	ret += ": 0x";
        	boolean eliminatingZeroes = true;
        	// Bytes are printed from last to first, and leading zero bytes are skipped. For
        	// example, {0x34, 0x12, 0x00, 0x00} gives "0x1234".
        	for(int i=rawFifoEntrySize-1; i>=0; i--){                     
        		char c = (char)(bArray[i]);
        		if((c!=0)||(!eliminatingZeroes) ){
    	 			eliminatingZeroes = false;
    	 			// A negative byte widens to a large char, but the masks keep each nibble index
    	 			// within 0..15.
    	 			ret+= hexCharacters[(c&(0xF0))>>4];
    	 			ret+= hexCharacters[c&(0xF)];
        		}
        	}
        	// An entry made only of zero bytes still prints one digit, as "0x0".
        	if(eliminatingZeroes) ret+="0";
			
        }
        		
		return ret;
	}
	/**
	 * Returns the rawFifo Total Count (i.e. the number of entries in the raw FIFO file).
	 */
	protected long getRawFifoTotalCount(){
		File file = new File(rawFifoFileName);
		// Integer division drops a trailing partial entry. A missing file has length 0 and so
		// yields 0 entries.
		return file.length() / rawFifoEntrySize; 
	}	
}
