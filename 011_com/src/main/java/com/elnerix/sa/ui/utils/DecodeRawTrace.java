package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.traceviewer.TraceViewerContentProvider;
import com.elnerix.sa.util.ConfigurationUtils;
import com.ibm.icu.text.MessageFormat;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.xpcom.XPCOMException;

/**
 * <p>Class that decodes raw trace into analysis results</p>
 */
public class DecodeRawTrace
{
    /**
     * <p>Object that runs the decoding job, providing a Progress dialog while the decode runs.</p>
     */
    private DecodeRunnable m_decodeRunnable;
    
    /**
     * <p>The path under which analysis results are stored</p>
     */
    private IPath m_analysisResultsPath;
    
    /**
     * <p>The base name of the analysis results</p>
     */
    private String m_baseName;
    
    /** Log4j facility. */
    private static Logger LOGGER = Logger.getLogger(DecodeRawTrace.class);

    
    /**
     * <p>Constructs the decoder for the given analysis results location</p>
     * @param analysisResultsPath the path where analysis results are stored
     * @param baseName the base name of the analysis results
     */
    public DecodeRawTrace(IPath analysisResultsPath, String baseName)
    {
        m_analysisResultsPath = analysisResultsPath;
        m_baseName = baseName;
    }
    
    /**
     * <p>Cleanup resources</p>
     */
    public void dispose()
    {
        // Valid only after decodeAndStoreTrace has created the runnable. Before that, or after an
        // early return there, m_decodeRunnable is null.
        if (m_decodeRunnable != null)
        {
            StartStopUtils.disposeDataProducer(m_decodeRunnable.mTraceFileProducer);
        }
    }
    
    /**
     * <p>Obtain a reference to the storage consumer in the trace configuration</p>
     * @return the storage consumer, or null if it is not available
     */
    private IsaTraceConsumerBin getStorageConsumer()
    {
        IsaDataConsumer consumer = MorphoUtils.getDataConsumerByName("Trace Consumer Binary");
        if (consumer == null)
        {
            return null;
        }
        
        return (IsaTraceConsumerBin) consumer.queryInterface("{48c24fbe-a726-4ed9-88fb-591b744c5884}");

    }
    
    /**
     * <p>Decodes a raw trace.</p>
     */
    public void decodeAndStoreTrace()
    {
        // Example: results path R and base name "run1" give "R/run1.dpconfig".
        String rawTraceConfig = m_analysisResultsPath.toOSString() + '/' + m_baseName + "." + "dpconfig";
        
        IsaDataProducer traceFileProducer = TraceViewerContentProvider.getDataProducerFromArchive(rawTraceConfig);

        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
        IsaTraceConsumerBin storageConsumer = getStorageConsumer();
        
        // Validate storage consumer
        if (storageConsumer == null)
        {
            // Returning here or below leaves m_decodeRunnable unset, which dispose depends on.
            return;
        }
        
        // Configure storage consumer
        configureStorageConsumer( storageConsumer, rawTraceConfig);

        boolean connSuccessful = MorphoUtils.connectConsumerToProducer(traceFileProducer, storageConsumer);
        if (!connSuccessful)
        {
            return;
        }

        // Really just ensures that DE is running
        MorphoUtils.startDE();
            
        IsaProgressMonitor progressMonitor = (IsaProgressMonitor) registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.progressmonitor;1", null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
        // The listener reads m_decodeRunnable when events arrive. Processing starts only inside
        // that runnable's run, so the field is assigned before any event.
        IsaProgressListener listener = new DecodeJobListener(storageConsumer);
        progressMonitor.attach(listener);

        // Create job that will do the decode
        m_decodeRunnable = new DecodeRunnable(traceFileProducer, progressMonitor);
        
        ProgressMonitorDialog decodeDialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        // The dialog shell exists only after open(); if there is no shell, the decode is never
        // run.
        decodeDialog.open();
        
        Shell decodeShell = decodeDialog.getShell();
        if (decodeShell != null)
        {
            decodeShell.setText(UIMessages.CritialCode_DecodeJob_Name);    

            try
            {
                // fork=true runs the decode on a worker thread while the dialog keeps the UI
                // responsive; cancelable=true enables the cancel button. A RuntimeException thrown
                // by the runnable arrives here wrapped in InvocationTargetException.
                decodeDialog.run(true,true,m_decodeRunnable);
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
                LOGGER.error(UIMessages.RawTrace_DecodeFail, e.getCause());
                MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
                messageBox.setMessage(UIMessages.RawTrace_DecodeFail + "\n" + UIMessages.NoResults);
                messageBox.setText(UIMessages.CritialCode_DecodeJob_Name);
                messageBox.open();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * <p>Configure the storage consumer to write to the current working analysis results session.</p>
     * @param storageConsumer storage consumer to configure
     * @param rawTraceConfig the path to the raw trace configuration
     */
    private void configureStorageConsumer(IsaTraceConsumerBin storageConsumer, String rawTraceConfig)
    {
        storageConsumer.setOutputFolder(m_analysisResultsPath.toOSString());
        storageConsumer.setBaseFileName(m_baseName);
        storageConsumer.setTargetName(ConfigurationUtils.getArchIdFromRawTraceConfig(rawTraceConfig));
        // The target name comes from the architecture id recorded in the raw trace configuration.
        storageConsumer.saveFileNameOnly(false);
    }


    /**
     * <p>Customized runnable that decodes raw trace into analysis data.</p>
     *
     */
    static class DecodeRunnable implements IRunnableWithProgress
    {
        /**
         * <p>File producer of decoded raw trace data.</p>
         */
        private IsaDataProducer mTraceFileProducer;

        /**
         * <p>Progress monitor for the decode</p>
         */
        private IsaProgressMonitor mIsaProgressMonitor;
        
        /**
         * <p>Whether or not the job has been marked as complete</p>
         */
        private volatile boolean mIsComplete = false;
        
        /**
         * Last percent reported, used to turn absolute percentages into the increments worked()
         * expects.
         */
        private float m_previousPercentComplete = 0f;
        /**
         * <p>Constructs the runnable with the producer and the progress monitor.</p>
         */
        public DecodeRunnable(IsaDataProducer traceFileProducer, IsaProgressMonitor progressMonitor)
        {
            mTraceFileProducer = traceFileProducer;
            mIsaProgressMonitor = progressMonitor;
        }

        /**
         * <p>Called by the job listener when the job is complete</p>
         */
        public void setComplete()
        {
            mIsComplete = true;
        }
        
        /**
         * <p>Returns whether or not the job is complete</p>
         * @return whether or not the job is complete
         */
        public boolean isComplete()
        {
            return mIsComplete;
        }
        
        /**
         * Volatile because it is set on the worker thread and read from listener callbacks on
         * other threads.
         */
        volatile IProgressMonitor m_monitor = null;
                
        /**
         * <p>Sets the percent complete information in the progress monitor</p>
         * @param percent percentage complete
         */
        public void setPercentComplete(float percent)
        {
            // The volatile field is read once, so both calls below use the same monitor.
            IProgressMonitor monitor = m_monitor;
            monitor.setTaskName(MessageFormat.format(UIMessages.CriticalCode_DecodeJob_Percent, new Object[]{(int)percent}));
            // With a total of 100, percent maps to units. Example: 30 then 45.7 gives worked(15);
            // the cast truncates.
            monitor.worked((int)(percent - m_previousPercentComplete));
            m_previousPercentComplete = percent;
        }
        
        /**
         * <p>Do the raw trace decode operation.</p>
         * @param monitor progress monitor to get/show progress on
         */
        public void run(final IProgressMonitor monitor)
        {
            m_monitor = monitor;
            // Total of 100 so each percent reported by the producer is one unit of work.
            monitor.beginTask(UIMessages.CritialCode_DecodeJob_Name,100);
            
            try
            {
                try
                {
                    mTraceFileProducer.processData(mIsaProgressMonitor);
                }
                catch (XPCOMException ex)
                {
                    MorphoUtils.attachXPCOMException(ex, mTraceFileProducer);
                    String msg = UIMessages.RawTrace_DecodeFail + "\n" + UIMessages.NoResults;

                    // Halt the processing.
                    throw new RuntimeException(msg, ex);
                }
                
                while (true)
                {
                    // On cancel, processing is told to stop and the canceled state is reset. The
                    // warning then shows once per request, not on every poll. The loop keeps
                    // waiting until onDone has finalized storage.
                    if (monitor.isCanceled())
                    {
                        LOGGER.debug("[computeResults]: Incomplete processsing of the raw trace data.");
                        mTraceFileProducer.cancelProcessing();
                        monitor.setCanceled(false);
                        // The worker is not the UI thread, so the message box must run through
                        // syncExec. The worker blocks until the user closes it.
                        Display.getDefault().syncExec(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MessageBox messageBox = new MessageBox(Display.getDefault().getActiveShell(),SWT.ICON_WARNING | SWT.YES);
                                messageBox.setMessage(UIMessages.Wait2StoreTrace_Message);
                                messageBox.setText(UIMessages.Wait2StoreTrace_Title);
                                messageBox.open();
                            }
                        });                    
                    }

                    // Poll every 200 ms
                    try
                    {
                        // Completion is signalled only through setComplete from the listener's
                        // onDone, so the flag is polled.
                        Thread.sleep(200);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    // Wait for job to be marked complete
                    if (isComplete())
                    {
                        break;
                    }                    

                }
            }
            finally
            {
                // Runs even when the decode failure is rethrown, so the dialog's monitor is always
                // closed.
                m_monitor = null;
                monitor.done();
            }
        }
    }
    
	/**
	 * <p>Inner class that listens for progress changes on the decode job.</p>
	 */
	class DecodeJobListener extends ProgressMonitorListener
	{
        /**
         * <p>Storage consumer that decoded data will be sent into.</p>
         */
        public IsaTraceConsumerBin mStorageConsumer;

        /**
         * <p>Constructs the listener.</p>
         * @param storageConsumer consumer that data will be sent into
         */
        public DecodeJobListener(IsaTraceConsumerBin storageConsumer)
        {
            mStorageConsumer = storageConsumer;
        }
        
        /**
         * <p>When the job is cancelled, mark the job as complete.</p>
         */
		@Override
		public void onCanceled()
		{
			// Marking the monitor canceled lets the polling loop react; onDone then finalizes
			// storage and ends the loop.
			m_decodeRunnable.m_monitor.setCanceled(true);
			onDone();
		}

        /**
         * <p>When the percentage changes, update the progress monitor in front of the user.</p>
         * @param percentage new percentage complete
         */
		@Override
		public void onPercentChange(float percentage)
		{
            m_decodeRunnable.setPercentComplete(percentage);
		}

        /**
         * <p>When the job is complete, finalize the storage consumers data stores and mark the job complete.</p>
         */
		@Override
		public void onDone()
		{
            // Wait and finalize consumer processing
            mStorageConsumer.waitOnConsuming();
            // Finalize only after consuming has drained. setComplete comes last so the polling
            // loop exits only once the stores are closed.
            mStorageConsumer.finalizeProcessing();
            m_decodeRunnable.setComplete();
		}

		/**
		 * @return the storage consumer
		 */
		public IsaTraceConsumerBin getStorageConsumer()
		{
			return mStorageConsumer;
		}

		/**
		 * Sets the m_storageConsumer to the given value
		 * @param mStorageConsumer
		 */
		public void setStorageConsumer(IsaTraceConsumerBin mStorageConsumer)
		{
			this.mStorageConsumer = mStorageConsumer;
		}
    }
}
