/*
 * Asks the user for a CSV file through a save dialog, confirms before replacing an existing file,
 * and then runs the edge object's export in a background Eclipse Job. The constructor creates a
 * child shell at (300, 200), which serves as the dialog's parent. A cancel is logged and no job is
 * scheduled.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class PerformanceDataExporter {
	private Shell dialogShell;
	private String filterPath = null;
	private Edge_DataObjDef edgeObj;

	public PerformanceDataExporter(Shell parentShell, String path, Edge_DataObjDef edgeObj) {
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		dialogShell.setLocation(300, 200);
		filterPath = path;
		this.edgeObj = edgeObj;
	}

	public void exportFuncData() {
		// Resolved on the calling thread before the job exists, so the dialog never runs inside
		// the job.
		final String fileName = getFileName();
		if (fileName == null) {
			PluginLog.outputInfo("Export Trace Data to CSV - operation canceled\n");
			return;
		}
		Job job = new Job("Exporting Trace Data") {
			public IStatus run(IProgressMonitor monitor) {
				monitor.beginTask("Exporting Trace Data", IProgressMonitor.UNKNOWN);
				// Runs on the job's worker thread. The job reports OK_STATUS and logs success
				// whenever exportData returns normally.
				edgeObj.exportData(fileName);
				monitor.done();
				PluginLog.outputInfo("Trace Data exported to file: " + fileName + "\n");
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}

	/**
	 * Reopens the same dialog each time the user declines to replace an existing file. It returns
	 * null only when the dialog itself is cancelled.
	 */
	private String getFileName() {
		String fileName = null;
		FileDialog exportDialog = new FileDialog(dialogShell, SWT.SAVE);
		exportDialog.setText("Export Trace Data to CSV");
		exportDialog.setFilterExtensions(new String[] {"*.csv"});
		exportDialog.setFilterPath(filterPath);
		boolean done = false;
		while (!done) {
			fileName = exportDialog.open();
			if (fileName != null) {
				File file = new File(fileName);
				if (file.exists()) {
					// Answering No leaves done false, so the loop shows the file dialog again.
					MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
					mb.setMessage(fileName + " already exists. Do you want to replace it?");
					done = mb.open() == SWT.YES; // yes selected
				}
				else {
					// File does not exist
					done = true;
				}
			}
			else {
				// cancel selected
				done = true;
			}
		}
		return fileName;
	}

}
