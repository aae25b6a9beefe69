/*
 * Loads a recorded trace so a script can read it and export its event data and profiler tables.
 * The constructor splits the trace path into a storage directory and a base name. When the file at
 * that path is absent, it first decodes the raw trace into that directory. It then initializes an
 * event model picked by the trace's architecture id. exportTraceData and getTraceRecordsNo read
 * that model, while the profile exports open sibling files built from the same directory and base
 * name.
 */
package com.elnerix.sa.scripting;

import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.internal.TraceDataContributor;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.utils.DecodeRawTrace;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.ui.utils.TraceExporter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

public class AnalysisResults {
	private String storageDirectory = "";
	private String baseFileName = "";
	private ITraceEventModel m_traceModel = null;
	
	AnalysisResults(String tracePath) {
		Path baseRawTrace = new Path(tracePath);
		//Get storage folder path from base rawtrace path
		this.storageDirectory = baseRawTrace.removeLastSegments(1).toOSString();
		//Get base filename from tracePath
		this.baseFileName = SaUiUtils.getBaseNameFromConfig(baseRawTrace.lastSegment());
		File baseRawTraceFile = new File(tracePath);
		// Decoding runs only when the file at tracePath is missing; otherwise the editor input
		// below reads whatever already sits in the storage directory.
		if (!baseRawTraceFile.exists()) {
			DecodeRawTrace decoder = new DecodeRawTrace(new Path(storageDirectory), baseFileName);
			decoder.decodeAndStoreTrace();
			decoder.dispose();
		}
		StorageEditorInput editorInput = new StorageEditorInput(this.storageDirectory, this.baseFileName, "");
		TraceDataContributor m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(SaUiUtils.getArchId(editorInput));
		
		// When no contributor matches the architecture id, m_traceModel stays null.
		if (m_traceContributor != null) {
			m_traceModel = m_traceContributor.getModelProvider();
			m_traceModel.initialize(new NullProgressMonitor(), editorInput);
		}

	}

	public void exportTraceData(String filePath) {
        try {
        	BufferedWriter out=new BufferedWriter(new FileWriter(filePath));
        	// Write the column names
        	TraceExporter.writeColumnNames(out);
        	
        	long maxEvents = m_traceModel.getMaxNumEvents();
        	// Writes one row per index from 0 to maxEvents minus one, with the index as the row
        	// id; with zero events only the column header is written.
        	for (long i=0; i<(maxEvents);i++) {
        		TraceEventData eventData =m_traceModel.getEventData(i);
        		TraceExporter.writeTraceEvent(out, i+"", eventData);
        	}
        	
        	out.close();
        } catch(IOException e) { e.printStackTrace(); }
	}
	
	public long getTraceRecordsNo() {
		return m_traceModel.getMaxNumEvents();
	}
	
	// Export critical code
	public void exportCriticalCode(String filePath) {
		// Example: directory /tmp/t and base run1 give /tmp/t/run1.flatprofiler where the
		// separator is a slash.
		FlatProfilerFileInput input = new FlatProfilerFileInput(
				storageDirectory + File.separator + baseFileName + "."+ "flatprofiler");
		
		TraceExporter.writeMainProfileTable(filePath, input, "Function");
	}

	public void exportCriticalCodeFunction(String filePath, String functionName) {
		FlatProfilerFileInput input = new FlatProfilerFileInput(
				storageDirectory + File.separator + baseFileName + "."+ "flatprofiler");
		
		// Reads the same flat profiler file as exportCriticalCode but writes only the table for
		// functionName, labelled Assembly.
		TraceExporter.writeFunctionProfileTable(filePath, input, "Assembly", functionName);
	}
	/* Export file coverage to CSV file
	 */
	public void exportFileCoverage(String filePath) {
		FlatProfilerFileInput input = new FlatProfilerFileInput(
				storageDirectory + File.separator + baseFileName + "."+ "fileCov");
		
		TraceExporter.writeMainProfileTable(filePath, input, "File");
	}

	public void exportHierarchicalProfiler(String filePath) {
		FlatProfilerFileInput input = new FlatProfilerFileInput(
				storageDirectory + File.separator + baseFileName + "."+ "perf");
		
		TraceExporter.writeMainProfileTable(filePath, input, "Function");
	}

	public void exportHierarchicalFunction(String filePath, String functionName) {
		FlatProfilerFileInput input = new FlatProfilerFileInput(
				storageDirectory + File.separator + baseFileName + "."+ "perf");
		
		// Reads the same .perf file as exportHierarchicalProfiler but writes only functionName's
		// table, labelled Call Pair.
		TraceExporter.writeFunctionProfileTable(filePath, input, "Call Pair", functionName);
	}

}
