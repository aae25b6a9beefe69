package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;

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
 * A class to export trace data to a .csv file. The extraction is done in a
 * separate thread, so the trace viewer is not blocked.
 */
public class SimTraceDataExporter
{
	/** The shell for the dialog */
	private Shell dialogShell;

	/** The initial directory of the file dialog */
	private String filterPath = null;

	/** Reference to trace data object */
	private SimTrace_DataObjDef traceObj;

	/** Reference to trace viewer */
	private SimTraceTableViewer traceTableView;

	/** The chunk size - how many records are written at a time */
	private long chunkSize;

	/**
	 * @param parentShell
	 *            shell of the listener for the export
	 * @param path
	 *            initial directory of the file dialog
	 * @param traceObj
	 *            reference to the trace data object
	 */
	public SimTraceDataExporter(Shell parentShell, String path,
			SimTrace_DataObjDef traceObj)
	{
		// Create a new shell for the dialog
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		// Only the dialog shell is placed here. Nothing else is shown until the file dialog opens.
		dialogShell.setLocation(300, 200);
		filterPath = path;
		this.traceObj = traceObj;
		// Number of records handed to the engine per write call. It also sets how many progress
		// units the job reports.
		chunkSize = 5000;
	}

	/**
	 * @param traceTableView
	 *            trace viewer providing the columns to export
	 */
	public SimTraceDataExporter(Shell parentShell, String path,
			SimTrace_DataObjDef traceObj, SimTraceTableViewer traceTableView)
	{
		// Create a new shell for the dialog
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		dialogShell.setLocation(300, 200);
		filterPath = path;
		this.traceObj = traceObj;
		this.traceTableView = traceTableView;
		chunkSize = 5000;
	}

	/**
	 * Export trace data to .csv file. The export itself runs as a job with a
	 * progress monitor.
	 */
	public void export2CSV()
	{
		// First get the name of the file to export data to
		String fileName = getFileName();
		if (fileName == null) {
			PluginLog.outputInfo("Export Sim Trace Data to CSV - "
					+ "operation canceled\n");
			return; // If it's canceled or if error - do nothing
		}
		// Run the operation in a separate thread
		Job job = new Job("Exporting Sim Trace Data")
		{
			@SuppressWarnings("catch")
			public IStatus run(IProgressMonitor monitor)
			{
				int recsCount = 0;

				// Get the number of records from SimTraceDataObj
				try {
					int filterID = 0; // unfiltered base list
					recsCount = traceObj.getTotalRecCount(filterID);
				} catch (Exception e) { // some exception was thrown
					PluginLog.outputError("Error getting the number of "
							+ "tarec records from the engine. "
							+ "Aborting export...\n");

					// Print the stack trace
					PluginLog.printStackTrace(e);
					return Status.CANCEL_STATUS;
				}

				// Initialize the number of tasks
				int tasks = ((int) (recsCount / chunkSize + 1));
				// Create a new monitor params
				monitor.beginTask("Exporting Sim Trace Data", tasks);

				// The constructor without a trace viewer leaves no columns to
				// export, so the export is aborted
				if (traceTableView == null) {
					PluginLog.outputError("Null trace table viewer; aborting export operation ...\n");
					return Status.CANCEL_STATUS;
				}

				// Get the list of strings for columns to be exported through
				// trace viewer
				String[] colToExport = traceTableView.ColToBeExported();

				// Every record from position 0 to recsCount is exported, and the job then
				// reports OK status.
				export(monitor, fileName, colToExport, 0, recsCount);
				monitor.done();
				PluginLog.outputInfo("Sim Trace Data exported to file: "
						+ fileName + "\n");

				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}

	/**
	 * The actual export -
	 * 
	 * @param monitor
	 *            progress monitor (whose params have been set at this point)
	 * @param fileName
	 *            string
	 * @param col
	 *            params for the trace viewer to see which columns needs to be
	 *            exported to file
	 * @param filter
	 *            filter id
	 * @param records
	 *            number of records to export
	 */
	@SuppressWarnings("cast")
	private void export(IProgressMonitor monitor, String fileName,
			String[] col, int filter, int records)
	{

		monitor.subTask("Export");

		// Integer division plus one, e.g. 12000 records give 3 chunks. Cancelling the main monitor
		// stops the loop before the next chunk.
		long chunks = records / chunkSize + 1;
		SubProgressMonitor sm = new SubProgressMonitor(monitor, (int) chunks);
		sm.beginTask("Export", (int) chunks);

		String message = "Warning! Exporting a big number of trace lines could take a while. "
				+ "Please use tracepoints or filter columns to reduce the amount "
				+ "of exported data!";
		sm.setTaskName(message);

		// Loop while the records still have to be written
		long startPos = 0;
		// Write while records to be written
		for (int i = 0; ((i < chunks) && (!monitor.isCanceled())); i++) {
			// Special case - on the last iteration
			// the chunk size is smaller so there are no repetitions
			if ((records - startPos - chunkSize) < chunkSize)
				chunkSize = records - startPos;
			// Write the chunk to the file
			traceObj.exportData2CSV(fileName, col, startPos, chunkSize);

			monitor.worked(1);
			startPos += chunkSize;
		}
		sm.done();
	}

	/**
	 * @return the name of the file to export data to
	 */
	private String getFileName()
	{
		String fileName = null;
		FileDialog exportDialog = new FileDialog(dialogShell, SWT.SAVE);
		exportDialog.setText("Export Sim Trace Data to CSV");
		exportDialog.setFilterExtensions(new String[] { "*.csv" });
		exportDialog.setFilterPath(filterPath);
		// Repeat the dialog until a file is chosen or the dialog is canceled
		boolean done = false;
		// Declining to overwrite an existing file reopens the dialog. Null is returned only when
		// the dialog itself is cancelled.
		while (!done) {
			fileName = exportDialog.open();

			if (fileName != null) {
				// Check if the file already exists
				File file = new File(fileName);

				if (file.exists()) {
					MessageBox mb;
					mb = new MessageBox(exportDialog.getParent(),
							SWT.ICON_WARNING | SWT.YES | SWT.NO);
					mb.setMessage(fileName + " already exists. "
							+ "Do you want to replace it?");
					done = mb.open() == SWT.YES;
				}

				else {
					// The fileName is valid
					done = true;
				}
			} else { // the dialog has been canceled so there's no fileName
				// There's no fileName, hence loop has to be exited
				done = true;
			}
		}

		return fileName;
	}

}
