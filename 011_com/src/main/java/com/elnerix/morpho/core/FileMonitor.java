package com.elnerix.morpho.core;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * FileMonitor checks on a set of files at a regular interval, notifying
 * any registered listeners when the files are changed.
 *
 * The application must call 'addFile' or 'removeFile' to update the
 * set of monitored files.
 */
@SuppressWarnings("nls")
public class FileMonitor
{

    /**
     * Allows listeners to be notified of file changes
     */
    public static interface FileMonitorListener
    {
        /**
         * Notifies the listener when a file has been changed.
         * Get the written data back using fileData.getUpdatedData().
         * @param fileData the changed file
         */
        public void onFileChanged(FileMonitor.FileData fileData);
    }

    /** the singleton instance */
    private static FileMonitor mInstance = new FileMonitor();

    /** the background thread object */
    private Thread mMonitorThread;

    /** thread object lock */
    private Object mMonitorThreadLock = new Object();

    /**
     * stores the files and their state.
     */
    private HashMap<File, FileData> mFileMap = new HashMap<File, FileData>();

    /**
     * how long to sleep in between checks
     */
    private long mMonitorDelayInMillis = 1000;

    /** keeps track of the last check */
    private long mLastCheck;

    /** whether this thread is paused */
    private boolean mbPaused = false;

    /** a list of listeners to notify */
    private List<FileMonitorListener> mListeners = new LinkedList<FileMonitorListener>();

    /** flag that updated data should be published to listeners */
    public static final int PUBLISH_UPDATES = 1;


    /**
     * Starts the monitoring thread to check dirs/files
     */
    private void startMonitorThread()
    {
        // initialize the monitoring thread
        mMonitorThread = new Thread() {
            // The loop ends only when an interrupt arrives while no files or no listeners remain,
            // or when a newer monitoring thread has taken this one's place.
            // An interrupt while monitoring is still needed just cuts the sleep short, and the
            // next check runs at once.
            public void run() {
                while (true) {
                    try {
                        checkFiles();
                        Thread.sleep( mMonitorDelayInMillis );
                    }
                    catch ( InterruptedException e ) {
                        // shouldBeMonitoring takes the FileMonitor lock, so it sees the state left
                        // by the add, remove, clear or pause call that sent the interrupt.
                        synchronized ( FileMonitor.this ) {
                            if ( shouldBeMonitoring() == false || mMonitorThread != this ) {
                                // bail if we have nothing to do
                                synchronized ( mMonitorThreadLock ) {
                                    // Clearing the field under the thread lock makes isRunning report
                                    // false once the thread has given up.
                                    if ( mMonitorThread == this ) {
                                        mMonitorThread = null;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        };
        mMonitorThread.start();
    }

    /**
     * interrupts the monitoring thread if it is sleeping
     */
    private void interruptMonitorThread()
    {
        // The field is guarded by this lock rather than the FileMonitor lock, because the monitor
        // thread clears it while holding only this one.
        synchronized ( mMonitorThreadLock ) {
            if ( mMonitorThread != null && mMonitorThread.isAlive() ) {
                mMonitorThread.interrupt();
            }
        }
    }

    /**
     * Protected, so callers go through getInstance while subclasses can still construct their own
     * monitor.
     */
    protected FileMonitor()
    {
    }

    /**
     * Returns the FileMonitor instance.
     */
    public static FileMonitor getInstance()
    {
        return mInstance;
    }

    /**
     * Sets the interval the file checking is done
     */
    public void setInterval(long intervalInMillis)
    {
        // The new interval takes effect after the current sleep ends, since the loop reads the
        // field on each pass.
        mMonitorDelayInMillis = intervalInMillis;
    }

    public long getInterval()
    {
        return mMonitorDelayInMillis;
    }

    /**
     * Returns whether the monitoring thread is running
     */
    public boolean isRunning()
    {
        synchronized ( mMonitorThreadLock ) {
            return ( mMonitorThread != null && mMonitorThread.isAlive() );
        }
    }

    public synchronized boolean isFileBeingMonitored(File file)
    {
        return mFileMap.containsKey( file );
    }

    /**
     * Adds a listener to notify when a file is changed.
     */
    public synchronized void addListener(FileMonitorListener listener)
    {
        mListeners.add( listener );
        // The thread starts only when the count goes from zero to one listener and files are
        // already registered; addFile covers the opposite order.
        if ( mListeners.size() == 1 ) {
            // if we are now needing to monitor, start up the thread
            if ( mFileMap.size() > 0 ) {
                startMonitorThread();
            }
        }
    }

    public synchronized void removeListener(FileMonitorListener listener)
    {
        mListeners.remove( listener );
        // This only interrupts; the thread itself decides to exit by rechecking
        // shouldBeMonitoring.
        if ( mListeners.size() == 0 ) {
            // stop the monitoring thread if we are no longer having listeners
            interruptMonitorThread();
        }
    }

    /**
     * Should the thread be monitoring files?
     */
    private synchronized boolean shouldBeMonitoring()
    {
        if ( mFileMap.size() > 0 && mListeners.size() > 0 ) {
            return true;    // yes, the thread should be monitoring files
        }
        return false;
    }

    /**
     * Adds a file to be monitored.
     * @param dir the file to be monitored
     */
    public synchronized boolean addFile(File dir)
    {
        return addFile( dir, 0 );
    }

    /**
     * Adds a file to be monitored.
     * @param dir the file to be monitored
     * @param monitorFlags flags for the monitoring, see FileMonitor.PUBLISH_UPDATES, etc.
     */
    public synchronized boolean addFile(File dir, int monitorFlags)
    {
        // A file already in the map keeps its original flags and baseline; a repeat call changes
        // nothing and returns false.
        FileData fd = mFileMap.get( dir );
        if ( fd == null ) {
            // The baseline size and time are captured now, so only changes made after registration
            // are reported.
            fd = new FileData(dir, monitorFlags);
            mFileMap.put( dir, fd );
            // The first file starts the thread, but only if a listener is already waiting.
            if ( mFileMap.size() == 1 ) {
                // if we are now needing to monitor, start up the thread
                if ( mListeners.size() > 0 ) {
                    startMonitorThread();
                }
            }
            return true;        // file was added to the list
        }
        return false;
    }

    /**
     * Stops monitoring a file
     */
    public synchronized void removeFile(File dir)
    {
        FileData fd = mFileMap.get( dir );
        if ( fd != null ) {
            mFileMap.remove( dir );
            if ( mFileMap.size() == 0 ) {
                // stop the monitoring thread if there are no more files to monitor
                interruptMonitorThread();
            }
        }
    }

    /**
     * Clears out all the cached information
     */
    public synchronized void clear()
    {
        mFileMap.clear();
        interruptMonitorThread();
    }

    /**
     * Removes all listeners and stops the monitoring thread.
     */
    public synchronized void clearAllListeners()
    {
        mListeners.clear();
        interruptMonitorThread();
    }

    /**
     * Notifies all listeners of a file change
     * @param fd the data of the file that changed
     */
    private void notifyFileChange(FileData fd)
    {
        for ( FileMonitorListener fml : new LinkedList<FileMonitorListener>( mListeners ) ) {
            fml.onFileChanged( fd );
        }
    }

    /**
     * Main code that looks for changes in the set of files
     */
    private synchronized void checkFiles()
    {
        // While paused, the thread still wakes every interval but skips the scan and leaves
        // mLastCheck unchanged.
        if ( mbPaused ) {
            return;
        }

        for ( File file : new LinkedList<File>( mFileMap.keySet() ) ) {
            FileData fd = mFileMap.get( file );
            if ( fd == null ) {
                continue;
            }
            if ( file.exists() ) {
                // A change is a newer timestamp, or the same timestamp with a different size. The
                // second case catches a write that left the timestamp unchanged.
                if ( file.lastModified() > fd.mLastModified ||
                        (file.lastModified() == fd.mLastModified && file.length() != fd.mLastSize) ) {
                    // something happened - the file was modified or created
                    long lastMod = file.lastModified();
                    long newLen = file.length();
                    // Only the part past the old size is read. For example, mLastSize 100 and
                    // newLen 160 request 60 characters starting at index 100. If the file shrank,
                    // len is negative and readFileData returns an empty string.
                    if ( fd.isPublishUpdatedData() ) {
                        try {
                            // sets the updated data onto the file data, where listeners can see it
                            String data = FileUtils.readFileData( fd.getFile(), fd.mLastSize, newLen-fd.mLastSize );
                            fd.setUpdatedData(data);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Listeners are notified before the baseline moves, so getPreviousSize and
                    // getPreviousModified still describe the file as it was before this change.
                    notifyFileChange( fd );
                    fd.mLastModified = lastMod;
                    fd.mLastSize = newLen;
                }
            }
            else {
                // the file does not exist (any more)
                if ( fd.mLastSize > 0 ) {
                    // the file was deleted, notify
                    notifyFileChange( fd );
                    // A size of 0 stops repeat notices for the same deletion. A file that was
                    // already empty when it was deleted produces no notice at all.
                    fd.mLastSize = 0;
                    fd.mLastModified = System.currentTimeMillis();
                }
            }
        }
        // This records the end of a completed scan only; paused passes return before reaching it.
        mLastCheck = System.currentTimeMillis();
    }

    /**
     * Returns a timestamp in millis of the last check on file existence.
     * @return a timestamp in millis since Jan 01 1970
     */
    public long getLastCheckTime()
    {
        return mLastCheck;
    }

    /**
     * Sets the paused state of this object.
     * If paused is true, no files will be checked until paused is
     * returned to false.
     * @param paused whether to pause
     */
    public synchronized void setPaused(boolean paused)
    {
        mbPaused = paused;
        // The interrupt wakes the thread, so resuming takes effect without waiting out the rest of
        // the sleep.
        interruptMonitorThread();
    }

    /**
     * Data that each monitored file has.
     */
    public static class FileData
    {
        private File mFile;
        /** how many bytes were in the file previously */
        private long mLastSize;
        /** the time stamp in millis of the time the file was last modified */
        private long mLastModified;
        /** stores any written data only if PUBLISH_UPDATES is set */
        private String mUpdatedData;
        private int mFlags;

        FileData(File f, int flags)
        {
            mFile = f;
            mFlags = flags;
            // A missing file starts at size 0 and time 0, so its later creation counts as a
            // change.
            if ( mFile.exists() ) {
                mLastSize = mFile.length();
                mLastModified = mFile.lastModified();
            }
        }

        /**
         * Returns the time stamp in millis of the time the file was last
         * last modified.  (This was the value *before* the last change,
         * not after.)
         */
        public long getPreviousModified()
        {
            return mLastModified;
        }

        /**
         * @return the total size of the file before the last change.
         */
        public long getPreviousSize()
        {
            return mLastSize;
        }

        /**
         * @return the monitored file.
         */
        public File getFile()
        {
            return mFile;
        }

        public void setUpdatedData(String updatedData)
        {
            mUpdatedData = updatedData;
        }

        /**
         * Returns the data that was added to the file,
         * or null if no data was added or PUBLISH_UPDATES is not set.
         */
        public String getUpdatedData()
        {
            return mUpdatedData;
        }

        public boolean isPublishUpdatedData()
        {
            // Only the PUBLISH_UPDATES bit is tested; other bits are ignored.
            if ( (mFlags & PUBLISH_UPDATES) != 0 ) {
                return true;
            }
            return false;
        }
    }

}
