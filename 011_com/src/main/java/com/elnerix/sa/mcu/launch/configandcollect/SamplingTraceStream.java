/*
 * Samples target memory or registers for the project's enabled data tracepoints while the debugged
 * program runs. Each sample is written as a text line to a per-launch file, and a bounded recent
 * tail is kept in memory for the data visualization editor. The debugger drives the stream through
 * isResuming, isStopping and isTerminating. Resuming rebuilds the address list and starts or wakes
 * SamplingThread; stopping suspends the thread and takes one last sample; terminating stops the
 * thread, imports the file and shows the editor. The thread and these callbacks share m_data under
 * its own lock.
 */
package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.configuration.model.IProfile;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.mcu.launch.LaunchPlugin;
import com.elnerix.sa.model.IAnalysisSession;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.model.ITraceStreamListener;
import com.elnerix.sa.trace.configandcollect.utils.ScsUtils;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.editor.datavisualization.DataVisualizationEditor;
import com.elnerix.sa.ui.editor.datavisualization.IRuntimeEditorInput;
import com.elnerix.sa.ui.editor.datavisualization.RuntimeEditorInput;
import com.elnerix.sa.ui.editor.datavisualization.SampleRecord;
import com.elnerix.sa.ui.utils.DataVisualizationImportUtils;
import com.elnerix.sa.ui.utils.SaUiUtils;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScsHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class SamplingTraceStream implements ITraceStream, ITraceStreamDisposable {
    /** The launch, the project and the analysis session used */
    protected ILaunch m_launch = null;

    protected IProject m_project = null;

    protected IAnalysisSession m_session = null;

    private PlatformType m_archType = PlatformType.TYPE_INVALID;

    /** Trace state */
    protected volatile ITraceStream.State m_state = ITraceStream.State.UNINITIALIZED;

    /** Supported trace actions */
    private int[] m_traceActions = { 4, 5 };

    /** State listeners registered on this source */
    private ListenerList m_listeners = new ListenerList();

    /**
     * Pause between sampling passes, and also the polling interval while the thread is suspended.
     */
    private static int SAMPLING_TIME_MS = 500;

    private static int SAMPLING_MEMORY_SPACE = 1;

    /**
     * Bits shifted per byte when parseRawBytes assembles a value.
     */
    private static byte SAMPLING_OFFSET_BYTE = 8;

    /**
     * Per-address multiplier for the in-memory cap: with 3 addresses at most 30 records are kept.
     */
    private static byte SAMPLING_MAX_RECORDS_IN_MEMORY = 10;

    private static String SAMPLING_COLLECT_THREAD = "Sampling Data Collection";

    private static String SAMPLING_SAVE_ERROR_MSG = "Error saving Sampling Data";

    private static String SAMPLING_SAVE_ERROR_TITLE = "Save Data Visualization";

    private static String SAMPLING_READ_ERROR = "Error reading target memory";

    /**
     * Shared between SamplingThread and the debugger callbacks; every read or write below happens
     * inside synchronized (m_data). saveData clears it after import.
     */
    private LinkedList<SampleRecord> m_data = new LinkedList<SampleRecord>();
    /**
     * Set by the first successful read and not reset afterwards. It decides whether openEditor
     * actually opens the editor.
     */
    private boolean m_collected = false;

    /**
     * A non-null value keeps SamplingThread looping. It is set in isResuming and cleared by
     * cleanup.
     */
    private ProcessScs m_procScs = null;

    ArrayList<SampleRecord.MemAccess> m_apAddrList = new ArrayList<SampleRecord.MemAccess>();

    /**
     * Stays null when the storage path is empty or the file could not be created. In that case
     * isResuming and isStopping return at once and the thread exits immediately.
     */
    private FileWriter m_output = null;
    private long m_lastTime = 0;
    private long m_delayTime = 0;
    /**
     * handleException records only the first error, so these two fields describe the earliest
     * failure.
     */
    private int m_status = IStatus.OK;
    private Throwable m_error = null;

    /**
     * Cleared by isStopping after its final sample, so a repeated stop does not sample twice.
     * isResuming sets it again.
     */
    private boolean m_shouldRead = true;
    private RuntimeEditorInput m_editorInput = null;
    private String m_resultsDir = null;
    private String m_baseFilename = null;

    static final String OPEN_DATA_VISUALIZATION = UIResourceBundle.ProfileResultsInput_DataVis;

    /**
     * Background loop that reads every address once per SAMPLING_TIME_MS. It ends when m_procScs
     * becomes null, when an interrupt arrives, or when writing fails.
     */
    private class SamplingThread extends Thread {
        /**
         * Written by the debugger callbacks through sleep() and wakeup(), and polled by run().
         */
        private boolean m_suspended = false;

        SamplingThread() {
        }

        public void run() {
            if (m_output == null) return;

            // cleanup clears m_procScs to end the loop; isTerminating instead interrupts, which
            // breaks out at the next sleep.
            while (m_procScs != null) {
                if (m_suspended) {
                    try {
                        sleep(SAMPLING_TIME_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }

                if (m_procScs != null && m_shouldRead) {
                    // One timestamp is shared by all addresses of a pass, so the rows from one
                    // pass carry the same time.
                    long timestamp = getNewTimestamp();
                    synchronized (m_data) {
                        try {
                            for (SampleRecord.MemAccess mem : m_apAddrList) {
                                // A failed read ends this pass; the remaining addresses are
                                // skipped until the next pass.
                                if (!ReadData(m_procScs, mem, timestamp, m_output, m_data)) {
                                    break;
                                }
                                // Drops one oldest record per new record once the cap is exceeded,
                                // so the list stays at cap plus at most one.
                                if (m_data.size() > m_apAddrList.size() * SAMPLING_MAX_RECORDS_IN_MEMORY) {
                                    m_data.removeFirst();
                                }
                            }
                        } catch (IOException e1) {
                            // A write failure is recorded and ends the thread for good.
                            handleException(e1);
                            break;
                        }
                    }
                }

                try {
                    sleep(SAMPLING_TIME_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }

        }

        /**
         * Unlike the inherited sleep(long), this overload does not block; it only sets the suspend
         * flag that run() polls.
         */
        public void sleep() {
            m_suspended = true;
        }

        public void wakeup() {
            m_suspended = false;
        }
    }

    SamplingThread m_samplingThread = null;

    /**
     * Reads one address, decodes it, appends a line to the output file and stores the record in
     * memory. Returns false on missing arguments or an empty read.
     */
    private boolean ReadData(ProcessScs procScs, SampleRecord.MemAccess mem, long timestamp, FileWriter output,
            LinkedList<SampleRecord> data) throws IOException {
        if ((procScs == null) || (mem == null) || (data == null) || (output == null)) {
            return false;
        }

        ByteSequenceHolder out = new ByteSequenceHolder();
        // A non-zero address is read as memory (access size bytes, one item, memory space 1).
        // Address 0 means the description names a register to read instead.
        if (mem.m_address != 0) {
            Address addr = new Address(mem.m_address, SAMPLING_MEMORY_SPACE);
            procScs.ReadMemory(addr, mem.m_accSize, 1, out);
        } else if (mem.m_description != null && mem.m_description.length() > 0) {
            // 'address' is not an absolute address, so we have to read the value of a register
            procScs.ReadRegister(mem.m_description, out);
        }
        byte[] bytes = out.value;
        if (bytes.length == 0) return false;

        long value = parseRawBytes(out.value, m_archType);

        SampleRecord rec = new SampleRecord(mem, value, timestamp);
        // The record is written to the file before it is added to memory, so the file keeps every
        // sample even after the memory tail is trimmed.
        output.write(rec.toString() + "\n");
        data.add(rec);
        m_collected = true;

        return true;
    }

    /***************
     ********** SamplingTraceStream class Public interface **************
     ***************/

    public SamplingTraceStream(ILaunch launch, IProject project) {
        m_launch = launch;
        m_project = project;
        m_state = ITraceStream.State.IDLE;
        // The session wraps this stream, so terminating the session disposes, and thereby
        // terminates, this stream.
        m_session = new McuAnalysisSession(this);
        m_archType = PlatformType.getPlatformType(project);

        String outputFile = null;
        m_resultsDir = DataVisualizationImportUtils.getStoragePath(m_project);
        m_baseFilename = m_launch.getLaunchConfiguration().getName();

        // The path is built from the project storage directory and the launch configuration name.
        // Opening a FileWriter on it truncates an existing file of the same name.
        outputFile = getStorageFileName();
        if (outputFile != null && !outputFile.isEmpty()) {
            try {
                m_output = new FileWriter(outputFile);
            } catch (IOException e) {
                e.printStackTrace();
                m_status = IStatus.ERROR;
                m_error = e;
            }
        }
    }

    public ITraceStream.State getState() {
        return m_state;
    }

    public boolean isInUploadMode() {
        return false;
    }

    public void enableUploadMode(boolean upload) {

    }

    public boolean isConfigured() {
        return true;
    }

    public boolean isCollected() {
        return false;
    }

    public boolean isSaved() {
        return false;
    }

    public void addListener(ITraceStreamListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ITraceStreamListener listener) {
        m_listeners.remove(listener);
    }

    public void setProfile(IProfile profile) throws Exception {
    }

    public IProfile getProfile() {
        return null;
    }

    /***************
     * ********** ITraceStream interface **************
     ***************/

    public void configure() {
    }

    public IStatus startCollecting() {
        return null;
    }

    public void stopCollecting() {
    }

    /**
     * Imports the text file only if records were collected into memory, then clears the memory
     * list. Any recorded error is shown in a dialog, or logged when no workbench window is active.
     */
    public void saveData() {
        if (m_data.size() > 0) {
            DataVisualizationImportUtils.importDataFromTxt(m_project, getStorageFileName(), m_archType.toString());
            m_data.clear();
        }
        IStatus status = getStatus();
        if (status.getSeverity() == IStatus.ERROR) {
            IWorkbenchWindow window = LaunchPlugin.getActiveWorkbenchWindow();
            //without an active window the status is only logged
            if (window != null) {
                String errorTitle = SAMPLING_SAVE_ERROR_TITLE;
                String exceptionMsg = SAMPLING_SAVE_ERROR_MSG;
                LaunchPlugin.errorDialog(window.getShell(), errorTitle, exceptionMsg, status);
            } else {
                LaunchPlugin.log(status);
            }
        }
    }

    /**
     * Later errors are printed but do not replace the first one.
     */
    private void handleException(Throwable e) {
        e.printStackTrace();
        if (m_error == null) {
            m_error = e;
            m_status = IStatus.ERROR;
        }
    }

    public IFile getDataProducerArchiveFile() {
        return null;
    }

    public ILaunch getLaunch() {
        return m_launch;
    }

    /**
     * Closes resources before notifying listeners, so listeners see a stream that is already
     * stopped. The listener list is cleared afterwards, so each listener hears about termination
     * once.
     */
    public void terminate() {
        cleanup();
        m_state = ITraceStream.State.TERMINATED;
        for (Object listener : m_listeners.getListeners()) {
            ((ITraceStreamListener) listener).streamTerminated(this);
        }
        m_listeners.clear();
    }

    /**
     * With results directory "/ws/p/data" and launch "Debug", returns "/ws/p/data/Debug.datavis".
     * Returns an empty string when either part is unknown.
     */
    protected String getStorageFileName() {

        if (m_resultsDir == null) m_resultsDir = DataVisualizationImportUtils.getStoragePath(m_project);
        if (m_baseFilename == null) if (m_launch != null) m_baseFilename = m_launch.getLaunchConfiguration().getName();

        String path = "";
        if (m_resultsDir != null && m_baseFilename != null) {
            File dir = new File(m_resultsDir);
            if (!dir.exists()) {
                // mkdir creates only the last directory level.
                dir.mkdir();
            }

            String filename = m_baseFilename + "." + "datavis";
            path = m_resultsDir + '/' + filename;
        }
        return path;
    }

    /**
     * Returns run time excluding stopped periods. First call at 1000 ms returns 0; a call at 1500
     * returns 500. A stop sampled at 2000 returns 1000; after a resume at 5000, isResuming raises
     * m_delayTime to 4000, so a sample at 5500 returns 1500.
     */
    protected long getNewTimestamp() {
        long now = System.currentTimeMillis();
        if ((m_lastTime) == 0) {
            m_delayTime = now;
        }
        m_lastTime = now;
        return now - m_delayTime;
    }

    /**
     * Clears the stored exception on each call but keeps the severity, so a second call still
     * reports ERROR without the exception.
     */
    public IStatus getStatus() {
        IStatus result = new Status(m_status, "com.elnerix.sa.mcu.launch", SAMPLING_COLLECT_THREAD, m_error);
        m_error = null;
        return result;
    }

    /**
     * Called when the debugged program resumes running. 
     */
    public void isResuming(ProcessorInfoScsHolder proc_info, ProcessScs processScs) {
        if (m_output == null) return;

        // Re-arms the single final read for the next isStopping.
        m_shouldRead = true;

        long now = System.currentTimeMillis();
        // Adds the time spent stopped to the offset, so timestamps continue from where they
        // paused.
        m_delayTime += now - m_lastTime;

        ITracepoint[] tracePoints = null;
        try {
            // The address list is rebuilt on every resume, so enabling or disabling tracepoints
            // while stopped takes effect here.
            m_apAddrList.clear();

            for (int action : m_traceActions) {
                tracePoints = AnalysispointManagerUtils.getTracepoints(m_project, action);
                for (ITracepoint tp : tracePoints) {
                    try {
                        if (tp.isEnabled()) {
                            if (tp instanceof IDataTracepoint) {
                                IDataTracepoint dtp = (IDataTracepoint) tp;
                                String addrStr = dtp.getAddress();
                                // Accepts addresses with or without a 0x or 0X prefix:
                                // "0x20001000" and "20001000" both parse to the same value.
                                if (addrStr.startsWith("0x") || addrStr.startsWith("0X")) {
                                    addrStr = addrStr.substring(2);
                                }
                                long address = Long.parseLong(addrStr, 16);
                                int accSize = dtp.getAccessSize();
                                String description = dtp.getDescription();

                                SampleRecord.MemAccess mem = new SampleRecord.MemAccess(address, accSize, description);
                                m_apAddrList.add(mem);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A tracepoint whose address is not hexadecimal is skipped; the other
                        // tracepoints are still added.
                        e.printStackTrace();
                    }
                }
            }
        } catch (CoreException e) {
            // The list may be partly filled here; no thread is started or woken on this path.
            handleException(e);
            return;
        }

        // An existing live thread is reused by clearing its suspend flag.
        if (m_samplingThread != null && !m_samplingThread.isInterrupted() && m_samplingThread.isAlive()) {
            m_samplingThread.wakeup();
        } else {
            // Otherwise the debugged process is looked up by name and a new thread is started,
            // already awake.
            m_procScs = ScsUtils.getDebuggedProcess(proc_info.value.procName);
            m_samplingThread = new SamplingThread();
            if (m_samplingThread != null) {
                m_samplingThread.wakeup();
                m_samplingThread.start();
            }
        }
    }

    /**
     * Called when the debugged program is stopping. 
     */
    public void isStopping(ProcessorInfoScsHolder proc_info) {
        // Suspends sampling, flushes the file and takes one last sample at the stop point, then
        // shows the editor if any data is held.
        if (m_output == null) return;

        if (m_samplingThread != null && !m_samplingThread.isInterrupted() && m_samplingThread.isAlive()) {
            m_samplingThread.sleep();
        }
        try {
            // Flushing makes the lines written so far readable from the file while the program is
            // halted.
            m_output.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (m_shouldRead) {
            m_shouldRead = false;
            long timestamp = getNewTimestamp();
            synchronized (m_data) {
                for (SampleRecord.MemAccess mem : m_apAddrList) {
                    try {
                        if (!ReadData(m_procScs, mem, timestamp, m_output, m_data)) {
                            // A failed read becomes an error that is recorded, and it stops the
                            // remaining final reads.
                            throw new RuntimeException(SAMPLING_READ_ERROR);
                        }
                        if (m_data.size() > m_apAddrList.size() * SAMPLING_MAX_RECORDS_IN_MEMORY) {
                            m_data.removeFirst();
                        }
                    } catch (IOException e) {
                        handleException(e);
                        break;
                    } catch (RuntimeException e) {
                        handleException(e);
                        break;
                    }
                }
            }
        }
        // The editor is opened only when records are held in memory.
        if (m_data.size() > 0) {
            openEditor();
        }
    }

    /** 
     * Called when the debugged program is terminated. 
     */
    public void isTerminating(ProcessorInfoScsHolder proc_info) {
        // Interrupting ends the thread at its next sleep; the file itself stays open until
        // cleanup.
        if (m_samplingThread != null && !m_samplingThread.isInterrupted() && m_samplingThread.isAlive()) {
            m_samplingThread.interrupt();
        }
        if (m_output != null) {
            // Flushing under the data lock keeps it from interleaving with a write the thread is
            // still making.
            synchronized (m_data) {
                try {
                    m_output.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // saveData empties m_data, so the editor opened below receives no in-memory records and
        // shows the imported data.
        saveData();
        // Dropping the reference makes the next isResuming start a new thread.
        m_samplingThread = null;

        openEditor();
    }

    public void setAboutToTerminate(boolean m_aboutToTerminate) {
    }

    /**
     * Treats every stop event as a stop of the program, but reports that this stream did not cause
     * it.
     */
    public boolean causedStopEvent(ProcessorInfoScsHolder proc_info) {
        isStopping(proc_info);
        return false;
    }

    public void processStopEvent(ProcessorInfoScsHolder proc_info) {
    }

    @Override
    public void dispose() {
        terminate();
    }

    /*****************
     ********** Private methods **************** 
     *****************/

    private void cleanup() {
        // Clearing m_procScs ends the sampling loop. Close errors are ignored.
        m_procScs = null;
        if (m_output != null) {
            try {
                m_output.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Creates the editor input enabling the opening of the data visualization editor.
     * 
     * @return Created editor input
     */
    private synchronized IRuntimeEditorInput initEditorInput() {
        // Created once and reused; stays null if the storage directory or base name is unknown.
        if (m_editorInput == null && m_baseFilename != null && m_resultsDir != null) {
            m_editorInput = new RuntimeEditorInput(m_resultsDir, m_baseFilename, m_baseFilename);
            m_editorInput.setTypeInput(OPEN_DATA_VISUALIZATION);
        }
        return m_editorInput;
    }

    /**
     * Opens the data visualization editor with the collected data.
     */
    protected void openEditor() {
        // Replaces the editor input's runtime data with the current memory tail, and opens the
        // editor only after at least one successful read.
        initEditorInput();
        m_editorInput.clear();
        if (m_data.size() > 0) {
            m_editorInput.addRuntimeData(m_data);
        }
        if (m_collected) {
            openEditor(m_editorInput);
        }
    }

    /**
     * Opens the data visualization editor for this stream, using the argument editor input. The operation is executed in the UI thread.
     * 
     * @param editorInput Input to be used to open the data visualization editor.
     */
    public static synchronized void openEditor(final RuntimeEditorInput editorInput) {
        // Runs on the UI thread asynchronously, so callers on the debugger or sampling thread do
        // not wait for the editor.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                openOrUpdateEditor(editorInput);
            }
        });
    }

    /**
     * Opens or updates the editor
     * 
     * @param editorInput Input of the editor to be updated.
     */
    private static synchronized void openOrUpdateEditor(RuntimeEditorInput editorInput) {
        IEditorPart dataVisEditor = SaUiUtils.findEditor(editorInput);
        // An editor found for this input that is not a DataVisualizationEditor is disposed and
        // replaced by a new one.
        if (dataVisEditor != null && !(dataVisEditor instanceof DataVisualizationEditor)) {
            // Close editor is using old DataVisualization editor
            dataVisEditor.dispose();
            dataVisEditor = null;
        }
        if (dataVisEditor == null) {
            IWorkbenchWindow window = SAUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage p = null;
            if (window != null) {
                p = window.getActivePage();
            }
            if (p != null) {
                try {
                    // The final argument activates the editor. Without an active window or page
                    // nothing is opened.
                    p.openEditor(editorInput, "com.elnerix.sa.ui.editor.datavisualization.DataVisualizationEditor", //$NON-NLS-1$
                            true);
                } catch (PartInitException e) {
                    // An error has occurred while opening the data visualization editor. The error is printed but otherwise ignored.
                    e.printStackTrace();
                }
            }
        } else {
            // An existing data visualization editor is refreshed instead of being opened again.
            DataVisualizationEditor dv = (DataVisualizationEditor) dataVisEditor;
            dv.refresh();
        }
    }

    /**
     * Decodes bytes as an unsigned little-endian value: the copy is reversed, then assembled most
     * significant byte first. For bytes {0x34, 0x12} the reversed copy is {0x12, 0x34} and the
     * result is 0x1234. With more than eight bytes, the earliest assembled bytes are shifted out
     * of the long.
     */
    public long parseRawBytes(byte[] bytes, PlatformType arch) {
        if (bytes == null) return 0;

        long value = 0;
        boolean endianBig = false;

        byte[] newBytes = bytes.clone();
        if (!endianBig) {
            for (int i = 0; i < newBytes.length / 2; i++) {
                byte tmp = newBytes[i];
                newBytes[i] = newBytes[newBytes.length - 1 - i];
                newBytes[newBytes.length - 1 - i] = tmp;
            }
        }

        for (int i = 0; i < newBytes.length; i++) {
            value <<= SAMPLING_OFFSET_BYTE;
            // Maps negative bytes to 0..255, so -1 becomes 255 before it is ORed in.
            int pos = newBytes[i];
            if (newBytes[i] < 0) {
                pos = 256 + newBytes[i];
            }
            value |= pos;
        }

        return value;
    }
}
