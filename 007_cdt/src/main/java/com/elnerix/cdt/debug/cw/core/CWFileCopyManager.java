package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * class for tracking copied files, used in CW debugging with a multi project workspace. As a
 * validity check for attaching to a running process we need to check the original object file with
 * the one that was used to debug. The location for the out files can change when switching between
 * projects in the workspace. To allow this the files are kept in a copy in the plugin state
 * location. The copy is used to check the object file validity (if used object file and current
 * object file have the same size and time stamp).
 */
public class CWFileCopyManager implements IResourceChangeListener
{

    /**
     * Keyed by the file in the copy folder. Saved state and shutDown work from these values, and
     * related entries are written through their parent.
     */
    private Map<File, CWCopyEntry> m_MapCopyToOriginalEntry = new HashMap<File, CWCopyEntry>();

    /**
     * Keyed by the canonical original file for main entries; getEntryForFile looks up here.
     */
    private Map<File, CWCopyEntry> m_MapOriginalNameToCopyEntry = new HashMap<File, CWCopyEntry>();

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    final static private long s_defaultExpireTimeMilis = 24 * 60 * 60 * 1000; // 24 hours

    static private final String COPY_INFORMATION_LIST = "CopyInformationList";

    static private final String COPY_INFORMATION = "CopyInformation";

    static private final String FILESET_INFORMATION = "DependentFiles";

    static private final String FILE_MODIFICATION_INFO = "FileModificationInformation";

    private static final String ATTR_COPY_INFORMATION_ORIG_NAME = "origName";

    private static final String ATTR_COPY_INFORMATION_COPY_NAME = "copyName";

    private static final String ATTR_COPY_INFORMATION_LAST_USED = "lastUsed";

    /**
     * constructor
     */
    private CWFileCopyManager()
    {
        // createCopyFolder also sets m_XmlFileName, so it must run before any load or save. The
        // folder is "<state>/.filecopy" and the state file "<state>/.filecopy.xml".
        m_mainCopyDirectory = createCopyFolder(".filecopy"); //$NON-NLS-1$
        m_timeoutMillis = s_defaultExpireTimeMilis;
        // A system job, so deleting cached copies is not shown to the user as a job.
        m_deleter.setSystem(true);
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
                                                                 IResourceChangeEvent.PRE_DELETE);
    }

    private boolean m_isModified = false;

    /**
     * Will remember the fact that the state has changed so it gets saved.
     */
    private void markModified()
    {
        m_isModified = true;
    }

    /**
     * Created when the class loads; its constructor needs CWPlugin.getDefault().getStateLocation()
     * at that point.
     */
    private static CWFileCopyManager s_theOne = new CWFileCopyManager();

    /**
     * Directory where files are copied to. If this is not null, we are initialized correctly
     */
    private final File m_mainCopyDirectory;

    /**
     * stateful xml file where the CWCopyEntry instances in xml format is persisted.
     */
    private File m_XmlFileName;

    /**
     * how long do we keep files (unused), from last use time
     */
    private final long m_timeoutMillis;

    /**
     * singleton pattern (singleton object lifetime is bound to the plugin).
     * 
     * @return the single instance
     */
    public static CWFileCopyManager getInstance()
    {
        return s_theOne;
    }

    private static long nowMillis()
    {
        return System.currentTimeMillis();
    }

    private static final class DeletedResourcesVisitor implements IResourceDeltaVisitor
    {

        /**
         * Add a deleted resource path to the removed paths.
         * 
         * @param newPath - added path.
         */
        private void addPath(IPath newPath)
        {
            // The list keeps no path that is a prefix of another. Example: with [/a/b/x], adding
            // /a/b removes /a/b/x and stores /a/b; adding /a/b/y afterwards is skipped. Returning
            // early keeps that rule, because a path under an existing one cannot prefix any other
            // entry.
            Iterator<IPath> it = removedPaths.iterator();
            while (it.hasNext())
            {
                IPath existingPath = it.next();
                if (newPath.isPrefixOf(existingPath))
                {
                    it.remove();
                }
                else if (existingPath.isPrefixOf(newPath))
                {
                    return;
                }
            }
            removedPaths.add(newPath);
        }

        /**
         * Record a resource that has been removed if the delta change is remove. For directory,
         * path contains a directory path which may be a prefix of other files in the directory.
         * 
         * @param delta - change in the resource tree
         * @return <code>true</code> to visit children elements, <code>false</code> to skip the
         *         visit of this delta children.
         */
        public boolean visit(IResourceDelta delta) throws CoreException
        {
            // REMOVED and CHANGED deltas go on to their children, and any other kind prunes the
            // subtree. A resource without a local location is skipped.
            switch (delta.getKind())
            {
            case IResourceDelta.REMOVED:
            {
                IPath path = delta.getResource().getLocation();
                if (path != null)
                {
                    addPath(path);
                }
                break;
            }
            case IResourceDelta.CHANGED:
            {
                break;
            }
            default:
            {
                return false;
            }
            }
            return true;
        }

        /**
         * Return the list of deleted paths.
         */
        public List<IPath> getPaths()
        {
            return removedPaths;
        }

        /*
         * paths of removed resources, no path is prefixed by another one in the list
         */
        List<IPath> removedPaths = new LinkedList<IPath>();

    }

    private class DeleteFileJob extends Job
    {

        /**
         * Initialize job to delete old copies of files.
         */
        public DeleteFileJob()
        {
            super("Delete File Cache");
        }

        public void deleteFile(CWCopyEntry file)
        {
            m_files.push(file);
            // Scheduling while the job runs makes it run again afterwards, so entries pushed late
            // are still handled.
            this.schedule();
        }

        /**
         * run the deleter
         */
        @Override
        protected IStatus run(IProgressMonitor monitor)
        {
            // Only this job pops, so the empty check and pop do not race. On cancel, the remaining
            // entries wait for the next run.
            while (!(m_files.isEmpty() || monitor.isCanceled()))
            {
                CWCopyEntry entry = m_files.pop();
                // false means delete regardless of expiry; entries still in use are skipped
                // inside.
                entry.deteleUnusedExpired(false);
            }
            return Status.OK_STATUS;
        }

        Stack<CWCopyEntry> m_files = new Stack<CWCopyEntry>();
    }

    private DeleteFileJob m_deleter = new DeleteFileJob();

    /**
     * CWCopyEntry entries describe the original file and the filename used for their copy.
     */
    public class CWCopyEntry
    {
        private final File origFile;

        /**
         * file used as cache for the original
         */
        private File copiedFile;

        /**
         * if a Makefile creates more than one output file (like .ELF/.S19) we do copy these as
         * related to the main copy file. Note that the structure is as follows
         * parent->related ->...
         */
        private List<CWCopyEntry> relatedSet = new ArrayList<CWCopyEntry>(1);

        /**
         * if non-null then this entry represent a related copyEntry (see relatedSet) this is non
         * optimal, but simple. we do assert that we always have two levels of copyEntries, main and
         * related. seems sufficient.
         */
        private CWCopyEntry parentEntry;

        /*
         * filesize and modification date of the original file at the time we created the
         * copy, used to test for validity.
         */
        private CWFileSizeDate originalSizeDate;

        /**
         * time of the last use, used to decide if the copy has expired.
         */
        private long lastUseTimeMillis = nowMillis();;

        /**
         * reference counting for copiedFiles we need this as the FileCopyFramework handles out
         * files. UI and Debug Launch need to work together.
         */
        private int useCounter = 0;

        /**
         * Constructor, simple object that hold information about the file copy.
         * 
         * @param origFilename - original filename (absolute)
         */
        private CWCopyEntry(File origFilename)
        {
            this(origFilename, null);
        }

        private CWCopyEntry(File origFilename, CWCopyEntry parent)
        {
            this.origFile = origFilename;
            this.parentEntry = parent;
            // Only two levels are supported; a related entry adds itself to its parent's
            // relatedSet when it is built.
            if (parent != null)
            {
                // if this triggers then we must support more levels of copy Entries which will
                // possibly inhibit dependent file handling (which do not have to include themselves
                // being a parent). Possibly the we need a noParentButDependent level.
                CWExceptionLogger.logAssert(parent.parentEntry == null,
                        "Do not support two layer of copy entries dependencies");
            }
            if (parent != null)
            {
                parent.relatedSet.add(this);
            }
        }

        /**
         * Reduce ref counter for use count.
         * 
         * @return the remaining use count
         */
        synchronized public int releaseRef()
        {
            // The assert only runs with assertions enabled.
            assert (useCounter > 0); // no more than one balanced call.
            useCounter--;
            return useCounter;
        }

        synchronized public void addRef()
        {
            assert (useCounter >= 0); // if lower then we assume a ref counting error.
            useCounter++;
        }

        /**
         * Check if this file, or any of the related ones are still in use.
         * 
         * @return true is file or related one is still in use
         */
        protected boolean inUse()
        {
            // Related entries keep no count of their own; they share the parent's.
            if (parentEntry != null) // use parent information, something else handles it.
            {
                return parentEntry.inUse();
            }
            synchronized (this)
            {
                return useCounter > 0;
            }
        }

        /**
         * @return original(absolute) filename.
         */
        public String getOrigFullName()
        {
            return origFile.getAbsolutePath();
        }

        /**
         * @return filename filename used for the copy. in the File system.
         */
        public String getCopyFilename()
        {
            // Returns "" once the copy was deleted and copiedFile cleared.
            if (copiedFile != null)
            {
                return copiedFile.getAbsolutePath();
            }
            CWExceptionLogger.logAssert(false, "no copied path available");
            return ""; //$NON-NLS-1$
        }

        /**
         * @return true if the original file and all related ones still have the size and date
         *         recorded when the copy was made.
         */
        protected boolean isSameAsOriginal()
        {

            CWFileSizeDate curSizeDate = new CWFileSizeDate(origFile);
            if (!curSizeDate.sameFileSizeDate(originalSizeDate))
            {
                return false;
            }
            for (CWCopyEntry entry : relatedSet)
            {
                if (!entry.isSameAsOriginal())
                {
                    return false;
                }
            }
            return true;
        }

        private boolean isExpired()
        {
            // Expired when more than m_timeoutMillis has passed since the last use. With the
            // default, a copy last used at T expires after T + 86,400,000 ms.
            if ((lastUseTimeMillis + m_timeoutMillis) < nowMillis())
            {
                return true;
            }
            return false;
        }

        /**
         * Related entries get the same time, and the state is marked so lastUsed is saved.
         */
        public void usedNow()
        {
            lastUseTimeMillis = nowMillis();
            for (CWCopyEntry entry : relatedSet)
            {
                entry.usedNow();
            }
            markModified();
        }

        /**
         * will delete the copied File, but only if it is no longer in use, or if checkExpired is
         * set, then only if not used and either outdated or expired. Related entries are handled
         * the same way.
         * 
         * @param checkExpired - if not set the copy will be deleted (if not used any more). If set
         *            then this function will check if it is outdated or expired already.
         * 
         */
        private void deteleUnusedExpired(boolean checkExpired)
        {
            // The maps are guarded by the manager's lock, which the synchronized methods of the
            // manager also take.
            synchronized (CWFileCopyManager.this)
            {
                // with checkExpired a valid and not expired copy is kept
                if (copiedFile != null && !inUse()
                        && (!checkExpired || !isSameAsOriginal() || isExpired()))
                {
                    boolean res = true;
                    if (copiedFile.exists())
                    {
                        res = copiedFile.delete();
                        if (!res)
                        {
                            // A failing delete is retried up to 10 more times, 100 ms apart (about
                            // 1 s). The manager lock is held all the while, so other synchronized
                            // callers wait.
                            int time_passed_ms = 0;
                            while (!res && (time_passed_ms < 1000))
                            {
                                try
                                {
                                    Thread.sleep(100);
                                }
                                catch (InterruptedException e)
                                {
                                    // ignored, retry the delete
                                }
                                time_passed_ms += 100;
                                res = copiedFile.delete();
                            }
                        }
                    }

                    // A newer entry for the same original may have replaced this one (see
                    // getEntryForFile, for an outdated copy still in use), so the mapping is
                    // removed only while it still points at this entry.
                    if (m_MapOriginalNameToCopyEntry.get(origFile) == this)
                    {
                        m_MapOriginalNameToCopyEntry.remove(origFile);
                    }

                    // If the delete still failed, copiedFile is kept and the entry stays in the
                    // copy map, so a later pass can try again.
                    if (res)
                    {
                        m_MapCopyToOriginalEntry.remove(copiedFile);
                        copiedFile = null;
                    }
                    markModified();
                }
            } // sync block
            // Related entries are handled outside the lock, and each one takes it again.
            for (CWCopyEntry entry : getRelatedSet())
            {
                entry.deteleUnusedExpired(checkExpired);
            }
        }

        /**
         * Reports an entry collected while references were still outstanding.
         */
        @Override
        protected void finalize()
        {
            CWExceptionLogger.logAssert(useCounter == 0, "reference count for was not 0"); //$NON-NLS-1$
        }

        public List<CWCopyEntry> getRelatedSet()
        {
            return relatedSet;
        }

        /**
         * @return true if this is a main copy entry, that is not a dependent entry.
         */
        public boolean isMainCopyEntry()
        {
            if (parentEntry == null)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * create a folder in the plugin state location if it does not exist yet
     * 
     * @param copyDir - name of the directory
     */
    private File createCopyFolder(String copyDir)
    {

        org.eclipse.core.runtime.IPath path = CWPlugin.getDefault().getStateLocation();

        IPath fullPath = path.append(new Path(copyDir));

        File folder = new File(fullPath.toOSString());

        m_XmlFileName = new File(fullPath.toOSString() + ".xml"); //$NON-NLS-1$

        if (!folder.exists())
        {
            boolean res = folder.mkdir();
            assert (res);
        }
        return folder;
    }

    /**
     * Returns the entry with one reference added, and the caller must balance it with releaseRef.
     * The canonical file makes different spellings of one path share an entry. An outdated entry
     * that is still in use is left to its users, and a new entry replaces it in the original-name
     * map.
     */
    private synchronized CWCopyEntry getEntryForFile(ICWFileSetInfo setInfo) throws CWException
    {
        CWCopyEntry useEntry = null;
        try
        {

            File canonicalFile = setInfo.getMainFile().toFile().getCanonicalFile();

            useEntry = m_MapOriginalNameToCopyEntry.get(canonicalFile);
            if (useEntry != null)
            {
                if (!useEntry.isSameAsOriginal())
                {
                    if (!useEntry.inUse())
                    {
                        // file is outdated and not in use, delete it, will cause recopy of a file.
                        m_deleter.deleteFile(useEntry);
                        useEntry = null;
                    }
                    else
                    {
                        useEntry = null;
                    }
                }
            }
            if (useEntry == null)
            {
                // createUniqueNameInCopyFolder creates the copy file empty. Its contents are
                // written later by getCopiedInstance, outside this lock.
                useEntry = new CWCopyEntry(canonicalFile, null);

                createUniqueNameInCopyFolder(useEntry);
                m_MapOriginalNameToCopyEntry.put(useEntry.origFile, useEntry);
                createDependentFilesCopies(useEntry, setInfo);
                markModified();
            }
        }
        catch (IOException e)
        {
            String errMsg =
                MessageFormat.format(CWMessages.CWFileCopyManager_FileException,
                                     setInfo.getMainFile().toOSString());
            CWException cwe = new CWException(errMsg);
            cwe.initCause(e);
            throw cwe;
        }
        useEntry.addRef();
        return useEntry;
    }

    /**
     * Search the copy manager for a copy entry of the file. If the file is not registered or is not
     * identical to the one that is registered then a new entry is added to the copy manager and
     * the file (and its dependent files) is copied.
     * <p>
     * This function can throw a OperationCanceledException if the monitor was cancelled, where it
     * cleans up (removes reference to file) and forwards the exception.
     * 
     * @param setInfo - main file and dependent files to copy
     * @param progress - progress monitor to report progress and to check for cancellation
     * @return Copy entry whose copied file can be accessed as read-only.
     */
    public CWCopyEntry getCopiedInstance(ICWFileSetInfo setInfo, IProgressMonitor progress)
            throws CWException
    {
        // The copy runs without the manager lock. On success copyEntry is set to null so the
        // finally block keeps the reference for the caller. On cancel the reference is dropped
        // here and copyEntry is nulled, so the finally block does not release it a second time.
        CWCopyEntry copyEntry = getEntryForFile(setInfo);
        try
        {
            {
                // Checked again because the original can change between the lookup and this point.
                // A fresh entry has no recorded size and date until copyFileEntry sets it.
                if (!copyEntry.isSameAsOriginal())
                {
                    try
                    {
                        // The main file is copied before its related files, and all related files
                        // are copied again even if only one of them differed.
                        copyFileEntry(copyEntry, progress);
                        List<CWCopyEntry> relatives = copyEntry.getRelatedSet();
                        for (CWCopyEntry entry : relatives)
                        {
                            copyFileEntry(entry, progress);
                        }
                    }
                    catch (OperationCanceledException canceled)
                    {
                        copyEntry.releaseRef();
                        m_deleter.deleteFile(copyEntry);
                        copyEntry = null;
                        throw canceled;
                    }
                }

                CWCopyEntry ref = copyEntry;
                ref.usedNow();
                copyEntry = null;
                return ref;
            }
        }
        finally
        // we can leave normal or exceptional. we have to clean up in the wrong case
        {
            if (copyEntry != null)
            {
                copyEntry.releaseRef();
            }
            saveStateIfDirty();
        }
    }

    private void copyFileEntry(CWCopyEntry copyEntry, IProgressMonitor progress)
            throws CWException
    {
        CWFileSizeDate beforeCopy = new CWFileSizeDate(copyEntry.origFile);
        copyFile(copyEntry.copiedFile, copyEntry.origFile, progress);
        CWFileSizeDate afterCopy = new CWFileSizeDate(copyEntry.origFile);
        // The size and date are recorded only if the original did not change during the copy. A
        // value taken before the copy makes any later change show up in isSameAsOriginal.
        if (beforeCopy.sameFileSizeDate(afterCopy))
        {
            copyEntry.originalSizeDate = beforeCopy;
        }
        else
        {
            // well this case we can fail on. but very unlikely.
            CWExceptionLogger.logAssert(false, "file date of " + copyEntry.origFile
                    + " did change while copying. Not 100% impossible, but unlikely");
        }
    }

    /**
     * @param dst - destination of the copy (a clone of src)
     * @param src - source to copy from.
     * @param progress - progress monitor to report progress and to check for cancellation
     * @throws CWException - some errors
     */
    private void copyFile(File dst, File src, IProgressMonitor progress) throws CWException
    {
        try
        {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try
            {
                long length = src.length();
                // The task total is an int, so files longer than Integer.MAX_VALUE bytes report
                // UNKNOWN.
                progress.beginTask(CWMessages.CWFileCopyManager_CopyProgress,
                                   length > Integer.MAX_VALUE ? IProgressMonitor.UNKNOWN
                                           : (int) length);
                fis = new FileInputStream(src);
                fos = new FileOutputStream(dst);
                // 0x10000 is a 64 KiB buffer.
                byte[] buf = new byte[0x10000];
                int len = 0;
                while ((len = fis.read(buf)) > 0)
                {
                    fos.write(buf, 0, len);
                    progress.worked(len);
                    if (progress.isCanceled())
                    {
                        throw new OperationCanceledException();
                    }
                }
            }
            catch (OperationCanceledException c)
            {
                fos.close();
                fos = null;
                dst.delete();
                throw c;
            }
            finally
            {
                // The nested finally closes the output even if progress.done or closing the input
                // throws.
                try
                {
                    progress.done();
                    if (fis != null)
                    {
                        fis.close();
                    }
                }
                finally
                {
                    if (fos != null)
                    {
                        fos.close();
                    }
                }
            }
        }
        catch (IOException e)
        {
            String errMsg =
                MessageFormat.format(CWMessages.CWFileCopyManager_CopyFailed, src.getPath(),
                                     dst.getPath());
            CWException cwe = new CWException(errMsg);
            cwe.initCause(e);
            throw cwe;
        }
    }

    /**
     * create a unique filename in the copy directory.
     * 
     * @param copyEntry
     * @throws IOException
     */
    private void createUniqueNameInCopyFolder(CWCopyEntry copyEntry) throws IOException
    {
        // do make sure that we have a unique filename.
        String fileName = copyEntry.origFile.getName();
        int pos = fileName.indexOf("."); //$NON-NLS-1$
        String extension = ""; //$NON-NLS-1$

        if (pos > -1)
        {
            extension = fileName.substring(pos);
            fileName = fileName.substring(0, pos);
        }

        if (fileName.length() < 3) // if short name, add name
        {
            fileName = fileName + "copy"; //$NON-NLS-1$
        }
        copyEntry.copiedFile = File.createTempFile(fileName, extension, m_mainCopyDirectory);
        m_MapCopyToOriginalEntry.put(copyEntry.copiedFile, copyEntry);
        markModified();
    }

    /**
     * create a copy entry for each of the dependent files. Dependent files are additional output
     * files that were created by the build and are also important to debug the target.
     * 
     * @param copyEntry
     * @param setInfo
     * @throws IOException
     */
    private void createDependentFilesCopies(CWCopyEntry copyEntry, ICWFileSetInfo setInfo)
            throws IOException
    {
        // The dependent clone path is derived from the main copy path and is expected in the same
        // folder. An empty path means the file is skipped. Related entries go into the
        // original-name map but not into the copy map.
        if (setInfo.hasDependentFiles())
        {
            IPath mainEntry = Path.fromOSString(copyEntry.getCopyFilename());
            for (IPath path : setInfo.getDependentFiles())
            {
                IPath newPath = setInfo.dependentFileClone(mainEntry, path);
                CWExceptionLogger.logAssert(newPath.matchingFirstSegments(mainEntry) == (mainEntry
                        .segmentCount() - 1),
                                            "ICWFileSetInfo returned dependent clone path in different folder then main clone path - "
                                                    + newPath.toOSString());
                if (!newPath.isEmpty()) // if something returned
                {
                    CWCopyEntry entry = new CWCopyEntry(path.toFile(), copyEntry);
                    File newFile = newPath.toFile();
                    // Reserves the name on disk so the copy folder sync at load keeps it.
                    newFile.createNewFile();
                    entry.copiedFile = newFile;
                    m_MapOriginalNameToCopyEntry.put(entry.origFile, entry);
                }
            }
        }
    }

    /**
     * test interface not used right now.
     * 
     * @param expireTimeMilis - timeout in milli seconds, if 0, the default timeout is used
     * @param copyDirPart - directory to keep copied files in.
     * @postcondition - m_mainCopyDirectory is not null
     */
    public CWFileCopyManager(long expireTimeMilis, String copyDirPart)
    {
        // 0 selects the default timeout.
        if (expireTimeMilis == 0)
        {
            expireTimeMilis = s_defaultExpireTimeMilis;
        }
        m_mainCopyDirectory = createCopyFolder(copyDirPart);
        m_timeoutMillis = expireTimeMilis;
    }

    /**
     * shutdown the CWFileCopyManager, remove files that are not used any longer wait for them to
     * finish deletion
     */
    public void shutDown()
    {
        // The listener is removed first so no new deletions get scheduled, and the deleter
        // finishes before the final pass. With checkExpired, valid copies that have not expired
        // survive into the next session.
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

        try
        {
            m_deleter.join(); // wait for deleter Job to finish
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        Collection<CWCopyEntry> values = m_MapCopyToOriginalEntry.values();
        // Copied into an array first, because deteleUnusedExpired removes entries from this map
        // while the loop runs.
        CWCopyEntry[] copy = values.toArray(new CWCopyEntry[values.size()]);
        for (CWCopyEntry entry : copy)
        {
            CWExceptionLogger.logAssert(!entry.inUse(), "copied file is still in use during shutdown.");
            entry.deteleUnusedExpired(true);
        }
        saveStateIfDirty();
    }

    /**
     * purpose of this function is to get its own implementation to write a string to a file.
     * 
     * @param file - file to write to.
     * @param str - string that will be written to the file
     */
    private static void writeStringToFile(File file, String str)
    {
        try
        {
            FileWriter fw = new FileWriter(file);
            fw.write(str);
            fw.flush();
            fw.close();
        }
        catch (IOException e)
        {
            CWExceptionLogger.log(e);
        }
    }

    /**
     * @param file - file to read from.
     * @return complete content of the file.
     */
    private static String readStringFromFile(File file)
    {
        try
        {
            // Line terminators are dropped. On error "" is returned, which parses to no entries.
            BufferedReader buffer = new BufferedReader(new FileReader(file));
            StringBuffer sb = new StringBuffer();
            String str;
            do
            {
                str = buffer.readLine();
                if (str != null)
                {
                    sb.append(str);
                }
            }
            while (str != null);
            buffer.close();
            return sb.toString();
        }
        catch (IOException e)
        {
            CWExceptionLogger.log(e);
            return ""; //$NON-NLS-1$
        }
    }

    private void saveStateIfDirty()
    {
        if (m_isModified)
        {
            Collection<CWCopyEntry> values = m_MapCopyToOriginalEntry.values();
            CWCopyEntry[] elems = values.toArray(new CWCopyEntry[values.size()]);

            String momento = toMomento(elems);
            writeStringToFile(m_XmlFileName, momento);
            m_isModified = false;
        }
    }

    /**
     * synchronize the copy file information from the stateful xml file with the information that is
     * in the copy directory. Remove information from the inputs if not in the copyDir any longer
     * (we remember and invalidate this in the state information and on disk), remove entries from
     * the copy dir that have unknown entries.
     * 
     * @param inputs
     * @return outputs
     */
    private CWCopyEntry[] syncWithStorage(CWCopyEntry[] inputs)
    {

        // Example: the state lists A and B and the folder holds A and C. A is kept, C is deleted,
        // and B is dropped.
        File[] filesOnDisk = m_mainCopyDirectory.listFiles();
        List<CWCopyEntry> result = new ArrayList<CWCopyEntry>();

        for (File file : filesOnDisk)
        {
            CWCopyEntry found = null;

            for (CWCopyEntry input : inputs)
            {
                if (input.copiedFile.equals(file))
                {
                    found = input;
                    break;
                }
            }
            if (found != null)
            {
                result.add(found);
            }
            else
            {
                CWExceptionLogger.logAssert(false,
                                            "not known file " + file.getAbsolutePath() + //$NON-NLS-1$
                                                    " found in copy directory, deleting it."); //$NON-NLS-1$
                boolean deleted = file.delete();
                CWExceptionLogger.logAssert(deleted, "delete of " + file.getAbsolutePath() //$NON-NLS-1$
                        + " failed");
            }
        }

        return result.toArray(new CWCopyEntry[result.size()]);
    }

    /**
     * load the state from the xml file and the files in the copyDir
     */
    public void loadState()
    {
        // Both maps are rebuilt from the state file, filtered by what is in the copy folder.
        // Dropped entries remain in the state file until the next change is saved.
        CWCopyEntry[] elems;
        if (m_XmlFileName.exists())
        {
            String savedState = readStringFromFile(m_XmlFileName);
            elems = initializeFromMemento(savedState);
        }
        else
        {
            elems = new CWCopyEntry[0];
        }

        elems = syncWithStorage(elems);

        m_MapCopyToOriginalEntry.clear();
        m_MapOriginalNameToCopyEntry.clear();

        for (CWCopyEntry elem : elems)
        {
            m_MapCopyToOriginalEntry.put(elem.copiedFile, elem);
            m_MapOriginalNameToCopyEntry.put(elem.origFile, elem);
        }
        m_isModified = false;
    }

    /**
     * fill momento tree of the CWCopyEntry.
     * 
     * @param cw - entry to store
     * @param document - main Dom xml document
     * @return the element describing the entry
     */
    private Element toMomento(CWCopyEntry cw, Document document)
    {
        Element child = document.createElement(COPY_INFORMATION);
        child.setAttribute(ATTR_COPY_INFORMATION_ORIG_NAME, cw.getOrigFullName());
        child.setAttribute(ATTR_COPY_INFORMATION_COPY_NAME, cw.getCopyFilename());
        if (cw.originalSizeDate != null)
        {
            Element mod = document.createElement(FILE_MODIFICATION_INFO);
            cw.originalSizeDate.exportToChild(mod);
            child.appendChild(mod);
        }
        // Stored as decimal milliseconds and read back with Long.parseLong.
        child.setAttribute(ATTR_COPY_INFORMATION_LAST_USED, Long.toString(cw.lastUseTimeMillis));
        return child;
    }

    /**
     * @param elems - the file copy-entries for the copy manager
     * @return output
     */
    private String toMomento(CWCopyEntry[] elems)
    {
        /*
         * structure of the document: <CopyInformationList> holds one <CopyInformation> per main
         * entry, which may contain a <FileModificationInformation> and a <DependentFiles> element
         * with a <CopyInformation> for each related entry.
         */
        Document document = null;
        try
        {
            document =
                DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element node = document.createElement(COPY_INFORMATION_LIST);
            document.appendChild(node);

            for (CWCopyEntry cw : elems)
            {
                // Related entries are not written at top level; they are nested under the
                // DependentFiles element of their parent.
                if (!cw.isMainCopyEntry())
                    continue;
                Element copyElement = toMomento(cw, document);
                if (!cw.getRelatedSet().isEmpty())
                {
                    Element files = document.createElement(FILESET_INFORMATION);
                    for (CWCopyEntry entry : cw.getRelatedSet())
                    {
                        Element fileRef = toMomento(entry, document);
                        files.appendChild(fileRef);
                    }
                    copyElement.appendChild(files);
                }
                node.appendChild(copyElement);
            }
            return CDebugUtils.serializeDocument(document);
        }
        catch (ParserConfigurationException e)
        {
            CWExceptionLogger.log(e);
        }
        catch (IOException e)
        {
            CWExceptionLogger.log(e);
        }
        catch (TransformerException e)
        {
            CWExceptionLogger.log(e);
        }
        return null;
    }

    private CWCopyEntry[] initializeFromMemento(String memento)
    {
        try
        {
            Element root = null;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // the state file never has a DOCTYPE, refuse external entities
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
            DocumentBuilder parser = factory.newDocumentBuilder();
            StringReader reader = new StringReader(memento);
            InputSource source = new InputSource(reader);
            root = parser.parse(source).getDocumentElement();
            // Any other root element yields no entries.
            if (root.getNodeName().equals(COPY_INFORMATION_LIST))
            {
                List<CWCopyEntry> descriptors = new ArrayList<CWCopyEntry>();
                NodeList list = root.getChildNodes();
                int length = list.getLength();
                for (int i = 0; i < length; ++i)
                {
                    Node node = list.item(i);
                    short type = node.getNodeType();
                    if (type == Node.ELEMENT_NODE)
                    {
                        if (!node.getNodeName().equals(COPY_INFORMATION))
                        {
                            continue;
                        }
                        CWCopyEntry fce = createFromMomento((Element) node, null);
                        descriptors.add(fce);
                        NodeList entryChildren =
                            ((Element) node).getElementsByTagName(COPY_INFORMATION);
                        for (int index = 0; index < entryChildren.getLength(); index++)
                        {
                            Node child = entryChildren.item(index);
                            CWCopyEntry setEntry = createFromMomento((Element) child, fce);
                            descriptors.add(setEntry);
                        }
                    }
                }

                return descriptors.toArray(new CWCopyEntry[descriptors.size()]);
            }
        }
        catch (ParserConfigurationException e)
        {
            CWExceptionLogger.log(e);
        }
        catch (IOException e)
        {
            CWExceptionLogger.log(e);
        }
        catch (SAXException e)
        {
            CWExceptionLogger.log(e);
        }
        return new CWCopyEntry[0];
    }

    private CWCopyEntry createFromMomento(Element entry, CWCopyEntry parent)
    {
        String origname = entry.getAttribute(ATTR_COPY_INFORMATION_ORIG_NAME);
        CWCopyEntry fce = new CWCopyEntry(new File(origname), parent);

        fce.copiedFile = new File(entry.getAttribute(ATTR_COPY_INFORMATION_COPY_NAME));
        fce.lastUseTimeMillis =
            Long.parseLong(entry.getAttribute(ATTR_COPY_INFORMATION_LAST_USED));
        // For a main entry this search also finds the FileModificationInformation of its related
        // entries, so the parent check keeps only the element that is a direct child of this
        // entry.
        NodeList subList = entry.getElementsByTagName(FILE_MODIFICATION_INFO);
        for (int i = 0; i < subList.getLength(); i++)
        {
            Node nodeElement = subList.item(0);
            if ((nodeElement.getNodeType() == Node.ELEMENT_NODE)
                    && nodeElement.getParentNode().isEqualNode(entry))
            {
                Element subElement = (Element) subList.item(0);
                fce.originalSizeDate = new CWFileSizeDate(subElement);
                break;
            }
        }
        if (fce.originalSizeDate == null)
        {
            CWExceptionLogger.logAssert(false, "copy entry with no date information found");
        }
        return fce;
    }

    // a smarter implementation would keep tree of known resources
    private synchronized List<CWCopyEntry> findCopyEntries(IPath root)
    {
        // IPath.isPrefixOf compares whole segments, so /a/b matches /a/b/x but not /a/bc. Related
        // entries are included because they are in the original-name map.
        List<CWCopyEntry> entries = new ArrayList<CWCopyEntry>(m_MapOriginalNameToCopyEntry.size());
        for (Map.Entry<File, CWCopyEntry> entry : m_MapOriginalNameToCopyEntry.entrySet())
        {
            IPath filePath = Path.fromOSString(entry.getKey().toString());
            if (root.isPrefixOf(filePath))
            {
                entries.add(entry.getValue());
            }
        }
        return entries;
    }

    /**
     * look up all copy entries below a deleted path and schedule them for deletion. Identifying a
     * resource is left to the file system path.
     * 
     * @param path - location of the deleted resource
     */
    private void resourceDeleted(IPath path)
    {
        if (path != null)
        {
            List<CWCopyEntry> entries = findCopyEntries(path);
            for (CWCopyEntry entry : entries)
            {
                // Entries still in use are skipped by the deleter.
                m_deleter.deleteFile(entry);
            }
        }
    }

    public void resourceChanged(IResourceChangeEvent event)
    {
        // Nothing is cached, so there is nothing to delete.
        if (m_MapOriginalNameToCopyEntry.isEmpty()) // no actor at the moment
        {
            return;
        }

        if (event.getType() == IResourceChangeEvent.PRE_DELETE)
        {
            // For PRE_DELETE the resource is the project about to be deleted; its location is
            // taken while it still exists.
            IPath path = event.getResource().getLocation();
            resourceDeleted(path);
        }
        else
        {
            IResourceDelta delta = event.getDelta();
            if (delta == null)
            {
                return;
            }
            try
            {
                // only walk the delta tree only once.
                DeletedResourcesVisitor visitor = new DeletedResourcesVisitor();
                // All deleted paths are collected first, and only the topmost ones are looked up.
                delta.accept(visitor);
                List<IPath> deleted = visitor.getPaths();
                for (IPath path : deleted)
                {
                    resourceDeleted(path);
                }

            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }
    }
}
