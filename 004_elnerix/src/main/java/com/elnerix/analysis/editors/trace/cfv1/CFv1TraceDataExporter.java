/*
 * Asks the user for a CSV file name and writes the CFv1 trace data into it on a background job.
 * The constructors keep a child shell for dialogs, the start folder, the trace object and,
 * optionally, a table viewer. export2CSV first gets the file name on the calling thread. It then
 * schedules a Job that hands the name to the viewer's trace graph, or to a new TraceGraphCFv1
 * built from the trace object when no viewer was given.
 */
package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.trace.TraceGraphCFv1;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/** This class implements the CFv1TraceDataExporter object.
 * The CFv1TraceDataExporter is used to export the CFv1
 * trace data to a file in specific format (CSV, etc)
 */
public class CFv1TraceDataExporter {
    /**
     * Child shell built with the parent's style and placed at (300, 200); it serves as the parent
     * of the file dialog.
     */
    private Shell dialogShell;
    /**
     * Folder the save dialog opens in.
     */
    private String filterPath = null;

    private CFv1Trace_DataObjDef traceObj;
    private CFv1TraceTableViewer traceTableView;
    /**
     * Number of rows per export chunk, set to 5000 by both constructors.
     */
    private long chunkSize;
    
    public CFv1TraceDataExporter(Shell shell, String pFilterPath, 
            CFv1Trace_DataObjDef trcObj) {
        dialogShell = new Shell(shell, shell.getStyle());
        dialogShell.setLocation(300, 200);
        filterPath = pFilterPath;
        traceObj = trcObj;
        chunkSize = 5000;
    }
    
    /**
     * With a viewer, the export goes through the viewer's trace graph instead of a graph built
     * from traceObj.
     */
    public CFv1TraceDataExporter(Shell shell, String pFilterPath, 
            CFv1Trace_DataObjDef trcObj, CFv1TraceTableViewer pTraceTableView) {
        
        dialogShell = new Shell(shell, shell.getStyle());
        dialogShell.setLocation(300, 200);
        filterPath = pFilterPath;
        traceObj = trcObj;
        traceTableView = pTraceTableView;
        chunkSize = 5000;
    }
    
    /**
     * Export trace data to CSV
     */

    public void export2CSV () {
        
        // Blocks until the dialog closes; a null result means the user cancelled.
        final String fileName = getFileName();
        if (fileName == null) {
            PluginLog.outputInfo("Export CFv1 Trace Data to CSV - operation canceled\n");
            return;
        }
        
        // The export runs as a background job so the UI thread is not blocked; the job always
        // reports OK. Without a viewer it writes the trace object's own trace.
        Job job = new Job("Exporting CFv1 Trace Data") {
                public IStatus run(IProgressMonitor monitor) {
                        (traceTableView != null ? traceTableView.traceGraph : new TraceGraphCFv1(traceObj)).export2CSV(monitor, fileName);
                        return Status.OK_STATUS;
                }
        };
        
        // schedule returns at once, so export2CSV returns before the file is written.
        job.schedule();
    }
    
    private void export(IProgressMonitor monitor, String fileName, 
            String [] col, int filter, int records) {
        monitor.subTask("Export");
        
        long chunks = records / chunkSize + 1;
        SubProgressMonitor sm = new SubProgressMonitor(monitor, (int)chunks);

        sm.beginTask("Export", (int)chunks);
        
        String message = "Warning! Exporting a big number of trace lines could take a while. Please use tracepoints or filter columns to reduce the amount of exported data!";
        sm.setTaskName(message);
        
        long startPos = 0;
        for (int i = 0; i < chunks && !monitor.isCanceled(); i++) {
            if (records - startPos - chunkSize < chunkSize) {
                chunkSize = records - startPos;
            }
            
            traceObj.exportData2CSV(fileName, col, startPos, chunkSize);
            monitor.worked(1);
            startPos += chunkSize;
        }
        
        sm.done();
    }
    
    private String getFileName() {
        String fileName = null;
        
        FileDialog exportDialog = new FileDialog(dialogShell, SWT.SAVE);
        exportDialog.setText("Export CFv1 Trace Data to CSV");
        exportDialog.setFilterExtensions(new String [] {"*.csv"});
        exportDialog.setFilterPath(filterPath);
        
        // The dialog reopens after the user answers No to replacing an existing file, so another
        // name can be picked. Answering Yes keeps the existing name, and cancelling ends the loop
        // with null.
        boolean done = false;
        while (!done) {
            fileName = exportDialog.open();
            if (fileName != null) {
                File file = new File(fileName);
                if (file.exists()) {
                    MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
                    mb.setMessage(fileName + " already exists. Do you want to replace it?");
                    // Answering No leaves done false, which reopens the file dialog.
                    done = mb.open() == SWT.YES;
                } else {
                    done = true;
                }
            } else {
                done = true;
            }
        }
        return fileName;
    }
    
}
