/*
 * Saves a trace stream's collected data as a numbered archive in the launch project's .Analysis
 * Data folder. Callers run setupFolderLocation to pick the folder, then setupFileLocation to
 * choose the next serial number and trace file, then save. Save starts a background SaveJob and
 * returns at once; waitForSave joins that job. Progress, completion and cancellation come back
 * through a listener on a progress monitor component made by the registrar, and those callbacks
 * build the archive and report the outcome to the stream.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.trace.configandcollect.model.TraceArchive;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.xpcom.XPCOMException;

public class TraceSave {
	
	/**
	 * Starts the producer's save, then waits until the listener signals completion or the job is
	 * cancelled.
	 */
	static class SaveJob extends Job {
		
		/**
		 * Written from the listener callback and read by the polling loop on the job thread, hence
		 * volatile.
		 */
		private volatile boolean isComplete = false;
		private TraceStream         m_stream;
		private IsaDataProducer     m_dp;
		private String              m_file;
		private IsaProgressMonitor  m_progressMonitor;
										   
		public SaveJob(TraceStream stream, IsaDataProducer dp, String file, IsaProgressMonitor monitor) {
			
			super(Messages.TraceSave_5);
			
			m_stream = stream;  
			m_dp = dp;
			m_file = file;
			m_progressMonitor = monitor;
		}
		
		/**
		 * Non-null only while run executes, so setPercentComplete does nothing before the job
		 * starts or after it ends.
		 */
		volatile IProgressMonitor m_monitor = null;
		
		public void setPercentComplete(float complete) {
			// Reads the field once so a concurrent clear in run's finally cannot null it between
			// check and call; each call adds the truncated value as worked units to the 100-unit
			// task.
			IProgressMonitor cur = m_monitor;
			if (cur != null)
				cur.worked((int) complete);
		}
		
		public void setComplete() {
			isComplete = true;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			m_monitor = monitor;
			monitor.beginTask(Messages.TraceStream_3, 100);
			try {
				m_dp.saveData(m_file, m_progressMonitor);
			
				// saveData returns before the save finishes; completion arrives through
				// setComplete and is checked every 200 ms, and an interrupt only ends the current
				// sleep.
				while (!monitor.isCanceled() && !isComplete)
					try { Thread.sleep(200); } catch (InterruptedException e) { }
				
				// Reached incomplete only through cancellation; the stream's current producer is
				// told to cancel the save.
				if (!isComplete) {
					IsaDataProducer dp = m_stream.getDataProducer();
					if (dp != null) {
						dp.cancelSave();
					}
				}
				
			} finally {
				m_monitor = null;
				// Drops the producer and monitor references when the job ends; the returned status
				// is OK even after a cancel.
				m_dp = null;
				monitor.done();
			}
			return Status.OK_STATUS;
		}
	}
	
	private TraceStream m_stream;
	private IFolder archiveFolder;	// Files associated with the trace
	private IFile traceFile;
	/**
	 * One more than the suffix of the newest existing trace file, set by setupFileLocation; reset
	 * to 0 on cancel.
	 */
	private int serialNumber; 	// uniquely identifies a trace
	private SaveJob m_saveJob;
	
	public TraceSave(TraceStream stream) {
		m_stream = stream;
	}

	/**
	 * Save data 
	 */
	public IFile save() {
		
		// Needs a stream, a trace file chosen by setupFileLocation and a data producer; each
		// missing one raises a RuntimeException.
		if (m_stream == null)
			throw new RuntimeException(Messages.TraceSave_1);
		if (traceFile == null)
			throw new RuntimeException(Messages.TraceSave_2);
		
		IsaDataProducer dp = m_stream.getDataProducer();
		
		if (dp == null)
			throw new RuntimeException(Messages.TraceSave_3);
		
		// save
		IcwRegistrar reg = Morpho.getInstance().getRegistrar();
		IsaProgressMonitor progressMonitor = (IsaProgressMonitor) reg.createInstanceByContractID("@elnerix.com/fsl.components.sa.progressmonitor;1", null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
		final ProgressMonitorListener progressMonitorListener = new ProgressMonitorListener() {
			
			public void onPercentChange(float percentage) {
				m_saveJob.setPercentComplete(percentage);
			}
			
			public void onDone() {
				boolean error = false;
				
				// onCanceled clears traceFile, so a completion arriving after a cancel does
				// nothing.
				if (traceFile == null)
					return;

				m_saveJob.setComplete();

				try {
					// For serial number 3 the producer archive file is TraceData3.dpconfig in the
					// archive folder.
					StringBuilder dpArchiveFileName = new StringBuilder();
					dpArchiveFileName.append("TraceData");
					dpArchiveFileName.append(Integer.toString(serialNumber));
					dpArchiveFileName.append(".dpconfig");
					m_stream.setDataProducerArchiveFile(archiveFolder.getFile(dpArchiveFileName.toString()));

					TraceArchive archive = TraceArchive.createFromDebugSession(traceFile, m_stream);
					archive.dispose();
				} catch (XPCOMException e) {
					error = true;
					Activator.showErrorDialog(e.getMessage(), new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceSave_6, e));
				} catch (Exception e) {
					error = true;
					Activator.showErrorDialog(e.getMessage(), new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceSave_6, e));
				}
				// Called on success and on failure; error is true when building the archive threw.
				m_stream.savingFinished(error);
			}

			public void onCanceled() {
				traceFile = null;
				serialNumber = 0;
				m_saveJob.cancel();
				m_stream.savingCancelled();
			}
		};
		// The listener is attached and the stream told that saving started before the job is
		// scheduled, because the save itself begins only when the job runs.
		progressMonitor.attach(progressMonitorListener);
		m_stream.savingStarted();
		m_saveJob =  new SaveJob (m_stream, dp, traceFile.getLocation().toPortableString(), progressMonitor);
		m_saveJob.schedule();
		
		return traceFile;
	}

	/**
	 * 
	 * @return the file suffix of the trace
	 */
	public int getFileSuffix() {
		return serialNumber;
	}

	/**
	 * 
	 * @return the trace location
	 */
	public IFolder getFolder() {
		return archiveFolder;
	}
	
	/**
	 * Save to a folder in the cdt project
	 */
	public void setupFolderLocation() {
		IProject project = null;
		IFolder folder = null;
		ILaunch launch = m_stream.getLaunch();
		ILaunchConfiguration configuration = launch.getLaunchConfiguration();
		try {
			String projectName = configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR",(String)null);
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if( project != null ) {
				folder = project.getFolder(".Analysis Data");
				archiveFolder = folder;
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Save to an external file
	 * @throws CoreException
	 */
	public void setupFileLocation() throws CoreException {
		String filename = null;

		if (archiveFolder == null)
			throw new RuntimeException(Messages.TraceSave_4);
		
		if (!archiveFolder.exists()) {
			  archiveFolder.create(true, true, null);
		}
		// An empty folder gives serial 1; if the newest trace is TraceData4.dat, the next serial
		// is 5.
		serialNumber = getLastDataFileSuffix(archiveFolder) + 1;
		if (serialNumber == 0) {
			traceFile = null;
		} else {
			filename = m_stream.getRawFileName(serialNumber);
			traceFile = archiveFolder.getFile(filename);
		}
	}
	
	/**
	 * Finds the serial number of the most recently modified collected trace 
	 * @param folder The folder containing the traces
	 * @return the serial number of the most recently modified trace, or 0 if there is none
	 * @throws CoreException 
	 */
	private int getLastDataFileSuffix( IFolder folder ) throws CoreException {
		IFile lastFile = null;
		// Only files directly in the folder with a dat extension and a name of TraceData followed
		// by digits count; the newest by local timestamp wins, not the highest number.
		for( IResource currRes : folder.members() ) {
			if( currRes.getType() == IResource.FILE) { //File
				String ext = currRes.getFileExtension();
				if( ext != null && ext.equals("dat") && currRes.getParent() != null //DAT File inside a folder
					&& currRes.getName().matches("TraceData[0-9]+.dat") //One of our trace files
					&& currRes.getParent().getType() == IResource.FOLDER //parent is a folder
				) { 
					IFile currentFile = (IFile)currRes;
					if( lastFile == null || lastFile.getLocalTimeStamp() < currentFile.getLocalTimeStamp() ) {
						lastFile = currentFile;
					}
				}
			}
		}
		if( lastFile == null ) {
			return 0;
		}
		String filename = lastFile.getName();
		// Strips the 9-character TraceData prefix and the 4-character .dat suffix: TraceData12.dat
		// gives 12.
		String suffix = filename.substring(9, filename.length() - 4); //filenames are something like: TraceData0.dat
		return Integer.parseInt(suffix);
	}

	public IFile getTraceFile() {
		return traceFile;
	}
	
	public void waitForSave() throws InterruptedException {
		// Does nothing before the first save; otherwise blocks until the current job's run
		// returns.
		if (m_saveJob != null)
			m_saveJob.join();
	}
}
