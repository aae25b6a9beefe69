package com.elnerix.sa.ui.traceviewer.models;

import java.math.BigInteger;
import java.util.SortedMap;
import java.util.TreeMap;

import org.mozilla.interfaces.IsaAnalysisDataVector;

/**
 * A trace event visitor of a trace event model: it knows the index of the event it visits, and
 * what it learned of the instructions and source lines of the trace.
 */
public abstract class AbstractTraceEventVisitor extends TraceEventVisitor {

	public abstract void setEventIndex(long index);

	public abstract long getEventIndex();

	/**
	 * Prepares the visitor for the trace of a project.
	 */
	public void initialize(String projectPath, String projectName) {
	}

	public void dispose() {
	}

	/**
	 * Reads the raw trace messages of the next numEvents events from the raw FIFO file of the
	 * trace, before the events are visited; a visitor that shows no raw trace reads nothing.
	 */
	public void readRawFifo(long numEvents, IsaAnalysisDataVector events, String rawFifoFilePath) {
	}

	/**
	 * @return the name of the source file of the given id, or null
	 */
	public String getSimpleFilename(Integer fileID) {
		return null;
	}

	/** @return the disassembly of each instruction address */
	public SortedMap<BigInteger, String> getLruDisassemblyMap() {
		return new TreeMap<BigInteger, String>();
	}

	/** @return "fileID,line" of each instruction address */
	public SortedMap<BigInteger, String> getSourceLineMap() {
		return new TreeMap<BigInteger, String>();
	}

	/** @return the source code of each instruction address */
	public SortedMap<BigInteger, String> getSourceCodeMap() {
		return new TreeMap<BigInteger, String>();
	}
}
