package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.core.CWException;
import com.elnerix.sa.ui.SAErrorDialog;
import com.elnerix.sa.ui.UIMessages;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDataAccessorManager;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.nsISupports;

/**
 * This is a utility class that is used both for Live Data Collection and
 * for Exported Trace import. It represents the actual job of transferring
 * the data from the producer to the consumer.
 */
public abstract class BaseCollectThread extends Thread {
	
	/** This is the data producer that will put data is the data pipeline. */
	protected IsaDataProducer m_DataProducer = null;
	
	/** This is the progress monitor passed to the data producer while it processes data. */
	protected IsaProgressMonitor m_ProgressMonitor = null;

	/** This is a manager for accessing raw data. */
	protected IsaDataAccessorManager m_DataAccessorManager = null;
	
	/** This is the progress monitor listener. */
	protected IsaProgressListener m_ProgressListener = null;
	
	/** Name of the launch configuration associated with this processing. */
	protected String m_LaunchConfigName = "";
	
	/** Path to the executable file. */
	protected String m_ExecutableFilePath = "";
	
	/** Project we are processing. */
	protected IProject m_Project = null;
	
	/** Flag indicating if a data accessor has been found. */
	public static boolean m_DataAccessorFound = false;
	
	/**
	 * This method creates the abstract base of the collect thread.
	 * 
	 * @param dataProducer (IN) data producer
	 * @param configName (IN) launch configuration name of the project
	 * @param project (IN) the project
	 * @param exePath (IN) the executable file for the project
	 * @param morphoReg (IN) morpho registrar
	 */
	public BaseCollectThread(IsaDataProducer dataProducer, String configName, IProject project, String exePath, IcwRegistrar morphoReg) {
		super();
		m_DataProducer = dataProducer;
		m_LaunchConfigName = configName;
		m_ExecutableFilePath = exePath;
		m_Project = project;
		// The flag is static, so this reset clears it for every collect thread, not only this one.
		m_DataAccessorFound = false;
		
		// Create the progress monitor and attach a listener.
		m_ProgressMonitor = (IsaProgressMonitor) morphoReg.createInstanceByContractID("@elnerix.com/fsl.components.sa.progressmonitor;1", null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
		m_ProgressListener = new MyCollectionProgressComListener();
		// The listener ignores all notifications; the monitor is still needed because processData
		// takes one.
		m_ProgressMonitor.attach(m_ProgressListener);
		
	}
	
	/**
	 * This method runs the background job and defers the actual
	 * work to the collection block.
	 */
	@Override
	public void run() {
		try {
			collectData();
			// closeStorage runs only when collectData returns without throwing.
			closeStorage();
		} catch (CWException e) {
			SAErrorDialog.showErrorDialog(UIMessages.BaseCollectThread_Title, e.getMessage(),
					new Status(Status.ERROR, "com.elnerix.sa.ui",
					UIMessages.BaseCollectThread_ErrorMessage));		
		}
	}
	
	/**
	 * This method waits for a short interval for a data accessor to
	 * be created. Waiting is only performed if no data accessor has
	 * been previously created. 
	 */
	private void waitForDataAccessor(){
		
		int daCount = 4;
		// At most 4 sleeps of 500 ms, about 2 seconds in all. If the flag is already set, there is
		// no wait.
		while(!m_DataAccessorFound && daCount-->0){
			// An interrupt is only printed. The loop goes on, so interrupting does not end the
			// wait early.
			try {Thread.sleep(500);} catch (InterruptedException e) {e.printStackTrace();}
		}	
	}
	

	/**
	 * This method collects the raw data and initializes the necessary
	 * steps to prepare the data that is retrieved for further analysis.
	 */
	protected void collectData(){
		
		// Make sure the producer is freed up before processing.
		m_DataProducer.waitOnCollection();
		// One lock per launch configuration name, so collections under the same name run one at a
		// time. It is taken only after the producer has finished its previous collection.
		ReentrantLock traceInfoLock = LaunchConfigTraceLock.getInstanceByLaunchConfig(m_LaunchConfigName);
		traceInfoLock.lock();
		try{
			
			// Wait for the data accessor manager and a data accessor to be created.
			waitForDataAccessor();
			// Cleared after the wait so the next collection waits again for its own data accessor.
			m_DataAccessorFound = false;
			
			// Process the data that has been retrieved.
			m_DataProducer.processData(m_ProgressMonitor);
			// The save steps below must see fully processed data, so block until the producer
			// finishes.
			m_DataProducer.waitOnProcessing();
			
			// Save the collected trace data.
			saveCriticalCodeData();
			saveRawTraceData();
			saveToStorage();
			
			// Refresh the project for new results.
			try {
				// Files were written outside the workspace API, so the project must be refreshed
				// to show them. A failure here is only printed and does not stop the unlock.
				m_Project.refreshLocal(IResource.DEPTH_INFINITE,null);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}finally{
			// Unlocking in finally keeps an exception from leaving this launch configuration
			// locked.
			traceInfoLock.unlock();	
		}
	}
	
	/**
	 * This method handles the process of collecting the critical
	 * code and other information provided by the chip and writing
	 * the results to a file so they can be viewed later. 
	 */
	protected abstract void saveCriticalCodeData();

	/**
	 * This method handles the process of collecting the fully raw
	 * results of any collection operation.
	 */
	protected abstract void saveRawTraceData();
	
	/**
	 * This method takes the results after processing and writes them to the
	 * DE's storage so they can be viewed later.
	 */
	protected abstract void saveToStorage();
	
	/**
	 * This method will finalize the consumer database.
	 */
	protected abstract void closeStorage();
	
/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Internal Classes
/////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Progress listener that ignores all notifications. It returns itself
	 * when queried for the progress listener interface or nsISupports,
	 * and null for any other interface.
	 */
	static class MyCollectionProgressComListener implements IsaProgressListener{
		public void onTaskChange(String description) { /* do nothing */ }
		public void onPercentChange(float percent) { /* do nothing */ }
		public void onCanceled() { /* do nothing */ }
		public void onDone() { /* do nothing */ }

		@Override
		public nsISupports queryInterface(String uuid) {
			
			// Return the this pointer for the supported interface ids.
			if(uuid.equals("{3945f056-843c-4715-a58e-1272f172d87f}"))
				return this;
			if(uuid.equals("{00000000-0000-0000-c000-000000000046}"))
				return this;
			return null;
		}		
	}

}
