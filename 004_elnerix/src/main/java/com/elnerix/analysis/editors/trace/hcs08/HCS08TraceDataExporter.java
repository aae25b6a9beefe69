/*
 * Lets the user pick a CSV file and writes an HCS08 trace to it in a background job. getFileName
 * runs a save dialog that asks before replacing an existing file. export2CSV then schedules a job
 * that hands that name to a trace graph. The graph is the viewer's own when a viewer was given,
 * else a new one built from the trace object. Cancelling the dialog only logs a message and writes
 * nothing.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.trace.TraceGraphCFv1;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;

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

public class HCS08TraceDataExporter {
    
    /**
     * Child of the parent shell, made in each constructor, that owns the save dialog and the
     * replace prompt.
     */
    private Shell dialogShell;
    /**
     * Folder the save dialog opens in, passed straight to setFilterPath.
     */
    private String filterPath = null;
    private HCS08Trace_DataObjDef traceObj;
    /**
     * Stays null with the three-argument constructor, and the export job then builds its own trace
     * graph from traceObj.
     */
    private HCS08TraceTableViewer  traceTableView;
    private long chunkSize; // how many lines we export on each step
    
    public HCS08TraceDataExporter(Shell parentShell, String path, HCS08Trace_DataObjDef traceObj) {

        this.dialogShell = new Shell(parentShell, parentShell.getStyle());
        this.dialogShell.setLocation(300, 200);

        this.filterPath = path;
        this.traceObj = traceObj;
               
        this.chunkSize = 5000L;
    }
    
    /**
     * Only this constructor sets traceTableView, whose trace graph export2CSV then writes.
     */
    public HCS08TraceDataExporter(Shell parentShell, String path, HCS08Trace_DataObjDef traceObj, HCS08TraceTableViewer  traceTableView) {

        this.dialogShell = new Shell(parentShell, parentShell.getStyle());
        this.dialogShell.setLocation(300, 200);

        this.filterPath = path;
        this.traceObj = traceObj;
        this.traceTableView = traceTableView; //store the reference for further use 
               
        this.chunkSize = 5000L;
    }

    public void export2CSV() {
        // Opens a modal SWT dialog, so export2CSV must be called on the UI thread. The name is
        // final so the job's anonymous class can read it.
        final String fileName = getFileName();
        
        // A null name means the user cancelled the dialog, including after declining to replace a
        // file.
        if(fileName == null) {
            PluginLog.outputInfo("Export HCS08 Trace Data to CSV - operation canceled\n");
            return;
        }
        
        Job job = new Job("Exporting HCS08 Trace Data") {
            // Runs off the UI thread. It writes what the viewer's trace graph holds, or without a
            // viewer the trace object's own trace, and always reports OK.
            public IStatus run(IProgressMonitor monitor) {
                //export what was seen on the viewer
                TraceGraphCFv1 traceGraph = traceTableView != null ? traceTableView.traceGraph : new TraceGraphCFv1(traceObj);
                traceGraph.setRawFifoEntrySize(4);
                traceGraph.export2CSV(monitor, fileName);           
                return Status.OK_STATUS;            
            }
        };
        // Returns at once; the CSV is written later on a worker thread, so the caller can't rely
        // on the file existing yet.
        job.schedule();
    }
    
    private void export(IProgressMonitor monitor, String fileName, String[] col, int filter, int records) {
        monitor.subTask("Export");
        
        long chunks = ( records / this.chunkSize) + 1;
        SubProgressMonitor sm = new SubProgressMonitor(monitor, (int)chunks);
        sm.beginTask("Export", (int)chunks);
        String message = "Warning! Exporting a big number of trace lines could take a while. Please use tracepoints or filter columns to reduce the amount of exported data!";
        sm.setTaskName(message);
        
        long startPos = 0;
        
        for(int i = 0; i < chunks; i++) {

            //check if user wants to cancel the operation
            if(monitor.isCanceled()) {
                break;
            }
            
            //take care on the last block
            if(((( records - startPos ) - chunkSize )) < chunkSize) {
                chunkSize = records - startPos;
            }
            
            traceObj.exportData2CSV(fileName, col, startPos, chunkSize);
            monitor.worked(1); // 1 chunk has been done
            startPos += chunkSize;            
        }
        sm.done();    
    }
    
    private String getFileName() {
        String fileName = null;
        
        FileDialog exportDialog = new FileDialog(dialogShell, SWT.SAVE);
        
        exportDialog.setText("Export HCS08 Trace Data to CSV");
        exportDialog.setFilterExtensions(new String[]{"*.csv"});
        exportDialog.setFilterPath(this.filterPath);
                
        boolean done = false;
        // Keeps reopening the dialog until the user either cancels or picks a name that may be
        // written. For example, choosing an existing trace.csv and answering No shows the dialog
        // again.
        while (!done) {
            fileName = exportDialog.open();
            
            if(fileName != null) {
                File file = new File(fileName);
                //check if the selected file exists
                if(file.exists()) {
                    //warn the user
                    MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.ICON_WARNING | SWT.NO | SWT.YES);
                    mb.setMessage(fileName + " already exists. Do you want to replace it?");
                    // Yes accepts the existing file to be replaced; No leaves done false so the
                    // loop asks again.
                    done = (mb.open() == SWT.YES);
                }
                else {
                    done = true;
                }                
            }
            else {
                // Cancel returns null, which export2CSV treats as an aborted export.
                done = true;
            }
        }
        
        return fileName;
    }
}
