package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;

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

/**
 * This class exports VTB trace data to a csv file
 */
public class VTBTraceDataExporter 
{

	/**
	 * Owns the parent of the save dialog and of the overwrite prompt; it is a child of the given
	 * shell and uses the same style.
	 */
	private Shell dialogShell;

	// represents the file filter path
	private String filterPath = null;

	private VTBTrace_DataObjDef traceObj;

	private VTBTraceTableViewer traceTableView;

	/**
	 * Number of records passed to each exportData2CSV call; export lowers it for the final call
	 * and keeps the lowered value.
	 */
	private long chunkSize;

	/**
	 * The constructor when we need to export all data.
	 * @param parentShell -- parent shell.
	 * @param filterPath --	the file filter path.
	 * @param traceObj -- the passed trace object.
	 */
	public VTBTraceDataExporter(Shell parentShell,String filterPath,VTBTrace_DataObjDef traceObj)
	{
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		dialogShell.setLocation(300, 200);
		this.filterPath = filterPath;
		this.traceObj = traceObj;
		chunkSize = 5000;
	}
	
	/**
	 * The constructor when we need to export displayed data.
	 * @param parentShell -- parent shell.
	 * @param filterPath --	the file filter path.
	 * @param traceObj -- the passed trace object.
	 * @param traceTableView -- trace table viewer.
	 */
	
	public VTBTraceDataExporter(Shell parentShell,String filterPath,VTBTrace_DataObjDef traceObj,VTBTraceTableViewer traceTableView)
	{
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		dialogShell.setLocation(300, 200);
		this.filterPath = filterPath;
		this.traceObj = traceObj;
		this.traceTableView=traceTableView;
		chunkSize = 5000;
	}
	
	/**
	 * The function exports the VTB trace data to ".csv" file.
	 */
	public void export2CSV() 
	{
		final String fileName=getFileName();
		
		// Null means the user cancelled the save dialog, so no job is scheduled.
		if (fileName==null)
		{
			PluginLog.outputInfo("Export VTB Trace Data to CSV - operation canceled\n");
			return;
		}

		Job job=new Job("Exporting VTB Trace Data")
    	{
            public IStatus run(IProgressMonitor monitor) 
            {    
            	int recsCount = 0;
            	try 
            	{
            		int filterID = 0; //hardcoded to the default filter 
            		// set the number of trace lines to be exported 
            		// to the default filter's records
            		recsCount = traceObj.getTotalRecCount(filterID);
            	}
            	catch(Exception ex)
            	{               		
            		PluginLog.outputError("Error getting the number of tarec records from the engine. Aborting export...\n");
            		PluginLog.printStackTrace(ex);
            		return Status.CANCEL_STATUS;
            	}
            	
            	// Progress ticks are one per chunk plus one, so 12000 records give 12000/5000+1 =
            	// 3. If the count fails, the export is aborted before this point.
            	int tasks = (int)((recsCount / chunkSize) + 1);
            	monitor.beginTask("Exporting VTB Trace Data",tasks);
            	
            	// The constructor without a table viewer leaves this null, so exporting through it
            	// always ends here as cancelled.
            	if(traceTableView==null)
            	{
            	    PluginLog.outputError("Null trace table viewer; aborting export operation ...\n");
            		return Status.CANCEL_STATUS;
            	}
            	
                String[] colToExport=traceTableView.ColToBeExported_VTB();
            	
            	export(monitor, fileName, colToExport, 0, recsCount);

                monitor.done();
                
                PluginLog.outputInfo("VTB Trace Data exported to file: " + fileName + "\n");
                
                return Status.OK_STATUS;
            }
            
            protected void canceling() 
            {
            	System.out.println("IS CANCELING!!!");
            }
    	};
    	job.schedule();   	
	}
	
	/**
	 * Exports the VTB trace by using limit/start parameters
	 * @param monitor -- Job monitor
	 * @param fileName -- the export file name
	 * @param col -- the columns to be exported;
	 * @param filter -- filter id to be used
	 * @param records -- the number of records to be exported
	 */
	private void export(IProgressMonitor monitor,String fileName,String[] col,int filter,int records)
	{
		monitor.subTask("Export");
		SubProgressMonitor sm = new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN);
		
		// Same count as the job's task total, so each chunk reports one tick on the outer monitor.
		long chunks=records/chunkSize+1;
		sm.beginTask("Export", (int)chunks); 
		
		String message = "Warning! Exporting a big number of trace lines could take a while. " +
				"Please use tracepoints or filter columns to reduce the amount of exported data!";
		// The sub-monitor is used to show this warning as the task name while chunks are written.
		sm.setTaskName(message);
		int startPos=0;
		
		// Cancellation is checked only between chunks, so a running exportData2CSV call always
		// finishes first.
		for(int i=0;i<chunks && !monitor.isCanceled();i++) 
		{
			// When fewer than two chunks' worth remain, the whole rest goes in one call. 12000
			// records give calls of 5000 and then 7000.
			if ((records-startPos-chunkSize)<chunkSize)
			{
				chunkSize=records-startPos;
			}
			
			traceObj.exportData2CSV(fileName,col,startPos,chunkSize);
			
			// increase start position
			startPos += chunkSize;    
			monitor.worked(1);
		}
		sm.done();               
	}
	
	/**
	 * This function returns the file name to be exported.
	 * @return String -- the export file name.
	 */

	private String getFileName()
	{
		String fileName = null;
		FileDialog exportDialog;
		 
		 // create the save dialog
		 exportDialog = new FileDialog(dialogShell, SWT.SAVE);
		 exportDialog.setText("Export VTB Trace Data to CSV");
		 exportDialog.setFilterExtensions(new String[]{"*.csv"});
		 exportDialog.setFilterPath(filterPath);
		 boolean done = false;
		 // Reopens the dialog until the user cancels, picks a new file, or agrees to replace an
		 // existing one. Answering No asks again.
		 while(!done)
		 {
			 // open the dialog
			 fileName = exportDialog.open();
			 // if fileName is null, the user clicked on the cancel button, hence break
			 if(fileName==null)
			 {     
				 done = true;
			 }     
			 else
			 {
		         // get the file 
		         File file = new File(fileName);
		         
		         // if file exists, ask the user to overwrite it
		         if(file.exists())
		         {        
		        	 MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
		             mb.setMessage(fileName+" already exists. Do you want to replace it?"); 
		             
		             done = (mb.open()==SWT.YES);
		         } 
		         else
		         {
		        	 done = true;
		         }
			 }
		 }
		 return fileName;
	}

}
