/*
 * Writes the events of a trace tree's model to a comma-separated file. The constructor works out
 * whether the model is a raw, block-based model or an event-based one and records its size.
 * exportTraceData then sets a default index range and opens an IndexChooserDialog that can change
 * the range through the setters. It then asks for a file name, confirming any overwrite, and
 * schedules a background job. The job writes a header row, then one row per event, followed by
 * description-only rows for expanded lines when the tree is expanded.
 */
package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.impl.RawTraceEventModelImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceEventModelImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceTreeImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

class TraceDataExporter {
	
    
	private String filterPath;
	/**
	 * At most one of rawTrace and trace is set by the constructor; when the model is neither kind,
	 * both stay null and no range is ever set.
	 */
	private RawTraceEventModelImpl rawTrace;
	private TraceEventModelImpl trace;
	
	/**
	 * -1 marks "no range"; exportTraceData stops when beginIndex is still -1 after the chooser
	 * dialog closes.
	 */
	private long beginIndex = -1;
	private long endIndex = -1;
	
	private String csvFileName;
	
	private final static String separator = ",";
	/**
	 * LITERAL makes the separator match as plain text rather than as a regular expression.
	 */
	private java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(separator, java.util.regex.Pattern.LITERAL);

	/**
	 * Number of 50-entity blocks in a raw model, filled only for raw models.
	 */
	private long totalNoOfBlocks;
	private long totalNoOfTraceLines;

	private TraceTreeImpl traceTree;
	
	
	TraceDataExporter(TraceTreeImpl _traceTree) {
		traceTree = _traceTree;
		ITraceEventModel model = traceTree.getModel();
		if( model instanceof RawTraceEventModelImpl) {
			rawTrace = (RawTraceEventModelImpl)traceTree.getModel();
			// Integer division drops any remainder, e.g. 120 raw entities give 2 blocks.
			totalNoOfBlocks = rawTrace .getTotalNumRawEntities() / 50;
		}
		else if( model instanceof TraceEventModelImpl ) {
			trace = (TraceEventModelImpl)model;
			totalNoOfTraceLines = trace.getMaxNumEvents();
		}
	}

	/**
	 * Steps must run in this order: the range is chosen first, then the file name, and only then
	 * is the job scheduled.
	 */
	void exportTraceData() {
		chooseIndexRange();
		if( beginIndex == -1 )
			return;
		
		csvFileName = getFileName();
		if( csvFileName != null ) {
			scheduleExportJob();
		}
		
	}
	
	private void scheduleExportJob() {
		String name = MessageFormat.format(UIMessages.TraceDataExporter_JobName, csvFileName);
		// The job's own name, which contains the file name, is reused as the progress task name.
		final Job job = new Job(name) {
		    protected IStatus run(IProgressMonitor monitor) {
		    	try {
		    		export2CSV(getName(), monitor, beginIndex, endIndex);
		    	} catch (IOException e) {
		    		// An IOException is turned into an error status for the plug-in id, so the job
		    		// ends without throwing.
		    		return new Status(Status.ERROR, "com.elnerix.sa.ui", null, e);
		    	}
		        return Status.OK_STATUS;
		    }
		};
		job.setUser(true);
		// The listener removes itself once the job is done and shows the result status through
		// ErrorDialog. asyncExec is used because done may be called off the UI thread.
		job.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				job.removeJobChangeListener(this);
				final IStatus result = event.getResult();
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						ErrorDialog.openError(Display.getCurrent().getActiveShell(), null, null, result);					   
					}});
			}
			});
		job.schedule();
	}

	/**
	 * Exports the inclusive range beginIndex..endIndex and reports progress in coarse ticks. For
	 * example, 5,000,000,000 items give workUnit 10 and 500,000,000 ticks, one for every ten
	 * items.
	 */
	private void export2CSV(String name, IProgressMonitor monitor, long beginIndex, long endIndex) throws IOException {
		long toGo = endIndex - beginIndex + 1;
		long workUnit = 1;
		// keep the number of progress ticks within int range
		while (toGo / workUnit > Integer.MAX_VALUE ) { 
			workUnit *= 10; 
		}
		monitor.beginTask(name, (int)(toGo/workUnit));

		Writer out = new BufferedWriter(new FileWriter(csvFileName));

		
		try {
			exportHeader(out);
			// Raw blocks are numbered from 1 in the range but fetched from 0, while event lines
			// are used as numbered.
			for(long i=beginIndex; i<=endIndex; i++) {		//1-based vs 0-based models
				if( rawTrace != null )
					exportRawTrace(out, i - 1);
				else if( trace != null )
					exportTrace(out, i);
				
				// A tick is reported after every workUnit items, so a trailing partial group
				// reports none.
				if (((i-beginIndex+1) % workUnit) == 0) {
	            	monitor.worked(1);
				}
			}
		}
		finally {
			// The writer is closed and the monitor finished even when a write fails.
			out.close();
			monitor.done();
		}
	}
	
	/**
	 * The seven headings match the column order written by exportTraceLine; addTerm ends every
	 * term with a comma, so each row ends with one.
	 */
	private void exportHeader(Writer out) throws IOException {
		addTerm(out, "Index");
		addTerm(out, "Event Source");
		addTerm(out, "Description");
		addTerm(out, "Source Name");
		addTerm(out, "Target Name");
		addTerm(out, "Type");
		addTerm(out, "Timestamp");
		out.write('\n');
	}
	
	/**
	 * For event models, the expanded lines of an event are taken from element 0 of the vector
	 * returned for that line.
	 */
	private void exportTrace(Writer out, long line) throws IOException {	
		Vector<Object[]> expandedLines = null;
		if( traceTree.isExpanded() )
			expandedLines = traceTree.getExpandedLines(line);

		exportLine(out, String.valueOf(line), trace.getEventData(line), 0, expandedLines );
	}
	
	/**
	 * Writes every event of one raw block. Each index is "block+1|event+1", so the second event of
	 * block 0 becomes "1|2". The expanded-lines vector is indexed by the event's position in the
	 * block.
	 */
	private void exportRawTrace(Writer out, long block) throws IOException {
		Vector<TraceEventData> events = rawTrace.getMessageData(block);

		Vector<Object[]> expandedLines = null;
		if( traceTree.isExpanded() )
			expandedLines = traceTree.getExpandedLines(block);
		
		String indexBase = (block + 1) + "|";
		
		for(int i = 0; i < events.size(); i++) {
			String index = indexBase + (i+1);
			exportLine(out, index, events.elementAt(i), i, expandedLines);
		}
	}
	
	/**
	 * The expanded rows follow their event row directly and are written only when the tree was
	 * expanded.
	 */
	private void exportLine(Writer out, String index, TraceEventData event, int expandedIndex, Vector<Object[]> expandedLines) throws IOException {
		exportTraceLine(out, index, event);
		if( expandedLines != null )
			exportExpandedLines(out, expandedLines.get(expandedIndex));
	}
	
	private void exportTraceLine(Writer out, String index, TraceEventData event) throws IOException {
		addTerm(out, index);                                //index
		addTerm(out, event.getSource()); 	                //source
		addTerm(out, event.getDesc());  	                //description
		addTerm(out, event.getSrcFuncname());               //source core(:function)
		addTerm(out, event.getTargetFuncname());            //target core(:function)
		addTerm(out, event.getLabel());                     //type
		addTerm(out, event.getTimestamp());                 //timestamp
		out.write('\n');
	}
	
	/**
	 * Element 0 is skipped; each later element becomes a row with two empty leading columns and
	 * its description.
	 */
	private void exportExpandedLines(Writer out, Object[] eventLines) throws IOException {
		for(int i = 1; i < eventLines.length; i++) {
			addTerm(out, "");  //index
			addTerm(out, "");  //source
			addTerm(out, ((TraceTreeImpl.LineContents)eventLines[i]).description);
			out.write('\n');
		}
	}

	/**
	 * A null is written as the text null, and each comma is replaced by " -", so "a,b" becomes "a
	 * -b" and cannot split the column.
	 */
	private void addTerm(Writer out, String str) throws IOException {
		if( str == null)
			str = "null";
		else if( str.contains(separator) )
			str = pattern.matcher(str).replaceAll(" -");
		out.write(str);
		out.write(separator);
	}
	
	/**
	 * Returns the chosen path, or null if the dialog is cancelled.
	 */
	private String getFileName() {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		
		FileDialog exportDialog = new FileDialog(wbWindow.getShell(), SWT.SAVE);
		exportDialog.setText(UIMessages.TraceDataExporter_3);
		exportDialog.setFilterExtensions(new String[] { "*.csv" });
		exportDialog.setFilterPath( filterPath ); 
		
		MessageBox mb;
		String fileName;
		// The dialog reopens until the user picks a file that does not exist or confirms
		// overwriting an existing one.
		do {
			fileName = exportDialog.open();
			if( fileName == null )    //Cancelled
				return null;
			if( !new File(fileName).exists() )
				break;
			mb = new MessageBox(exportDialog.getParent(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
			String msg = MessageFormat.format(UIMessages.TraceDataExporter_4, fileName);
			mb.setMessage(msg);
			mb.setText(UIMessages.TraceDataExporter_OverwriteDialogTitle);
		} while( mb.open() != SWT.YES );

		return fileName;
	}
	
	/**
	 * Defaults are 1..totalNoOfBlocks+1 for raw models (120 entities give 1..3) and 0..max-1 for
	 * event models. The exporter passes itself to the dialog so that the dialog can read and
	 * change the range.
	 */
	private void chooseIndexRange() {
		if( rawTrace != null ) {
			beginIndex = 1;
			endIndex = totalNoOfBlocks+1;
		}
		else if( trace != null ) {
			beginIndex = 0;
			endIndex = totalNoOfTraceLines-1;
		}
			
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		
		IndexChooserDialog chooserDialog = new IndexChooserDialog(wbWindow.getShell(), this);
		chooserDialog.open();
	}

	/**
	 * Range accessors; chooseIndexRange hands this exporter to IndexChooserDialog.
	 */
	void setBeginIndex(long _beginIndex) {
		beginIndex = _beginIndex;
	}

	void setEndIndex(long _endIndex) {
		endIndex = _endIndex;
	}

	long getBeginIndex() {
		return beginIndex;
	}

	long getEndIndex() {
		return endIndex;
	}

	void setCsvFileName(String _csvFileName) {
		csvFileName = _csvFileName;
	}

	String getCsvFileName() {
		return csvFileName;
	}

}
