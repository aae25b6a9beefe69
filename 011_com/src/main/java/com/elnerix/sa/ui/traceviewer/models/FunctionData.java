package com.elnerix.sa.ui.traceviewer.models;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Holds one function's identity, source line span, address range and the record indices of its
 * entries, returns, interrupts and sub-function calls.
 */
public final class FunctionData {
	private static final class RecordRange {
		
	}
	
	/**
	 * Function identifier
	 */
	private int m_FuncID;

	/**
	 * File identifier
	 */
	int fileID;
	
	/**
	 * Starting line in the file
	 */
	int startLineNumber;
	
	/**
	 * Ending line in the file
	 */
	int endLineNumber;
	
	/**
	 * Full function name
	 */
	String fullName;
	
	/**
	 * Simple function name
	 */
	String simpleName;

	BigInteger startAddress;
	BigInteger endAddress;

	/**
	 * Always starts empty; RecordRange declares no members.
	 */
	Vector<RecordRange> recordRanges = new Vector<RecordRange>();

	Vector<Long> entryRecords;
	Vector<Long> returnRecords;
	
	Vector<Long> interruptCalls;
	Vector<Long> interruptReturns;
	
	Vector<Long> callsToSubFunction;
	Vector<Long> returnsFromSubFunction;

	/**
	 * Creates every record vector, so nothing here is null; the identity, line and address fields
	 * stay zero or null until set.
	 */
	public FunctionData() {
		entryRecords = new Vector<Long>();
		returnRecords = new Vector<Long>();

		interruptCalls = new Vector<Long>();
		interruptReturns = new Vector<Long>();

		callsToSubFunction = new Vector<Long>();
		returnsFromSubFunction = new Vector<Long>();
	}

	/**
	 * @param fileId
	 * @param funcId
	 * @param startLine
	 * @param endLine
	 * @param full
	 * @param simple
	 * @param start
	 * @param end
	 */
	public FunctionData(int fileId, int funcId, int startLine, int endLine, String full,
			String simple, BigInteger start, BigInteger end) {
		this();

		// The six record vectors are created by the no-argument constructor called above.
		fileID = fileId;
		this.setFuncID(funcId);
		
		startLineNumber = startLine;
		endLineNumber = endLine;
		
		simpleName = simple;
		fullName = full;
		
		startAddress = start;
		endAddress = end;
	}

	public void setEndAddress(BigInteger end) {
		endAddress = end;
	}
	
	public void setEndLine(int end) {
		endLineNumber = end;
	}
	
	public void setStartAddress(BigInteger start) {
		startAddress = start;
	}

	/**
	 * @param funcID the m_FuncID to set
	 */
	public void setFuncID(int funcID) {
		m_FuncID = funcID;
	}

	/**
	 * @return the m_FuncID
	 */
	public int getFuncID() {
		return m_FuncID;
	}

}
