package com.elnerix.updater.customactions.actions;

import com.elnerix.updater.customactions.ElnerixTouchpoint;
import com.elnerix.updater.customactions.Messages;
import com.elnerix.updater.customactions.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.internal.p2.engine.Profile;
import org.eclipse.equinox.internal.p2.touchpoint.natives.IBackupStore;
import org.eclipse.equinox.internal.p2.touchpoint.natives.LazyBackupStore;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.osgi.util.NLS;

/**
 * Action that unzips something from the collected artifacts into a temporary
 * folder and copies it into the target location<br>
 * <br>
 * <i>Parameters:</i>
 * <ul>
 * <li><b>target</b> - string pointing to the destination</li>
 * <li><b>source</b> - string pointing to the source, or <i>@artifact</i> to
 * use the downloaded artifact</li>
 * <li><b>artifact.location</b> - <i>optional</i>, local path pointing to the
 * downloaded artifact</li>
 * <li><b>artifact</b> - <i>optional</i>, the artifact key whose location is
 * used as the source</li>
 * <li><b>overwrite</b> - <i>optional</i>, boolean of if overwrite of existing
 * files is to be done</li>
 * <li><b>mergeBase</b>, <b>mergeExtra</b> - <i>optional</i>, files to be merged;
 * the extra file is appended to the base file, specially if they are XML files</li>
 * </ul>
 */
@SuppressWarnings("restriction")
public class ElnerixInstall extends ProvisioningAction {

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    public static final String ACTION_UNZIP = "unzip";
    public static final String ACTION_COPY = "copy";
    public static final String ACTION_CLEANUPCOPY = "cleanupcopy";
    /**
     * Shared static state: execute sets tmpdir, and copy, xcopy and cleanupcopy read it
     * afterwards. lockedFiles is reset by execute, so its entries cover the current run only.
     */
    private static String tmpdir = "";
    private static String lockedfilesdir = "";
    private static Map<String, String> lockedFiles;

    @Override
    public IStatus execute(Map<String, Object> parameters) {
        ArrayList<File> copiedFiles = new ArrayList<File>();
        tmpdir = System.getProperty("java.io.tmpdir");
        // Guarantees a trailing separator so the folders below become children of the temp
        // directory, e.g. "/tmp" becomes "/tmp/" and gives "/tmp/fu_locked".
        if (!(tmpdir.endsWith("/")) && !(tmpdir.endsWith("\\"))){
            tmpdir += FILE_SEPARATOR;
        }
        IStatus unsuccessful = Status.CANCEL_STATUS;
        ArrayList<File> unzippedFiles = new ArrayList<File>();

        Map<String, Object> params = new WeakHashMap<String, Object>();
        params.putAll(parameters);
        IProfile profile = (IProfile) parameters.get("profile");
        LazyBackupStore backup = (LazyBackupStore) ElnerixTouchpoint.getBackupStore(profile);
        if (backup != null) {
            params.put("backup", backup);
        }
        // Computed before tmpdir is replaced by the per-run folder, so the locked-files folder
        // name is the same for every run.
        lockedfilesdir = tmpdir + "fu_locked";
        lockedFiles = null;
        // Per-run extraction folder, e.g. "/tmp/fu_12345"; the millisecond suffix separates
        // successive runs.
        tmpdir = new StringBuilder(tmpdir).append("fu_").append(System.currentTimeMillis()).toString();
        // Extracts into the temp folder without backup. A missing source or target, or an
        // extraction error, stops here.
        unsuccessful = unzip(params, false, tmpdir, unzippedFiles);
        if (unsuccessful != Status.OK_STATUS) {
            return unsuccessful;
        }
        // Copies from the temp folder into the target with backup. Because realSource is tmpdir,
        // "@artifact" is not resolved at this step.
        unsuccessful = copy(params, true, tmpdir, copiedFiles);

        // When the copy succeeded and both merge files are given, the merge status is returned in
        // place of the copy status.
        if (unsuccessful == Status.OK_STATUS && params.get("mergeBase") != null && params.get("mergeExtra") != null) {
            unsuccessful = mergeFiles(parameters);
        }

        // The temp folder is removed after copy and merge, whatever status they returned.
        deleteFolder(new File(tmpdir));
        return unsuccessful;
    }

    /**
     * Merges mergeExtra into mergeBase. If either file is missing, nothing is merged and OK is
     * returned.
     */
    public static IStatus mergeFiles(Map<String, Object> parameters) {

        File baseFile = new File((String) parameters.get("mergeBase"));
        File extraFile = new File((String) parameters.get("mergeExtra"));
        IBackupStore phaseBackup = (IBackupStore) parameters.get("backup");
        // The base file is backed up before it is changed. A failed backup is only logged and the
        // merge still proceeds.
        if (phaseBackup != null) {
            try {
                phaseBackup.backupCopy(baseFile);
            } catch (IOException e) {
                Util.logError(e.getMessage());
            }
        }
        if (baseFile.exists() && extraFile.exists()) {
            // XML merging applies only when both files have the xml extension; any other
            // combination uses the stream path.
            if (Util.getExtension(baseFile).equals("xml") && Util.getExtension(extraFile).equals("xml")) {
                Util.mergeXMLFiles(baseFile, extraFile);
            } else {
                FileInputStream fis;
                FileOutputStream fos;
                try {
                    fis = new FileInputStream(extraFile);
                    fos = new FileOutputStream(baseFile, true);
                    Util.apendStream(fis, true, fos, true);
                } catch (Exception e) {
                    return new Status(IStatus.ERROR, "org.eclipse.equinox.p2.touchpoint.natives", IStatus.OK, NLS.bind(Messages.merge_failed, baseFile.getPath()), e);
                }
            }
        }

        return Status.OK_STATUS;
    }

    /**
     * Unzips the source file to the target directory
     *
     * @param parameters
     * @param useBackup indicating if a backup should be done
     * @param realTarget can be passed in to force the installation to occur to a different place
     * @param unzippedFiles receives the unzipped files
     */
    public static IStatus unzip(Map<String, Object> parameters, boolean useBackup, String realTarget, List<File> unzippedFiles) {
        // source is always required; target is required only when realTarget is null.
        String source = (String) parameters.get("source");
        if (source == null) {
            return Util.createErrorMessage(NLS.bind(Messages.param_not_set, "source", "unzip")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        String srcName = source;
        String destination = realTarget == null ? (String) parameters.get("target") : realTarget;
        if (destination == null) {
            return Util.createErrorMessage(NLS.bind(Messages.param_not_set, "target", "unzip")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        IInstallableUnit iu = (IInstallableUnit) parameters.get("iu"); //$NON-NLS-1$
        Profile profile = (Profile) parameters.get("profile"); //$NON-NLS-1$
        // Note, artifact location relies that it is used by a parellel collect action
        if (source.equals("@artifact")) {
            String filePath = (String) parameters.get("artifact.location"); //$NON-NLS-1$
            if (filePath == null) {
                IArtifactKey key = (IArtifactKey) parameters.get("artifact"); //$NON-NLS-1$
                return Util.createErrorMessage(NLS.bind(Messages.artifact_not_available, key));
            }
            source = filePath;
        }
        // The backup store is used only when useBackup is set.
        IBackupStore phaseBackup = useBackup ? (IBackupStore) parameters.get("backup") : null;
        File[] backedup = unzip(source, destination, phaseBackup);
        if (backedup == null) {
            return Util.createErrorMessage(new StringBuilder(ElnerixInstall.class.getName()).append(" error unzipping zipfile: ").append(source).toString());
        }
        // Save the file list to the profile in order to support a rollback
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < backedup.length; i++) {
            buf.append(backedup[i].getAbsolutePath()).append("|"); //$NON-NLS-1$
            unzippedFiles.add(backedup[i]);
        }
        // The key is built from the declared source, such as "@artifact", not from the resolved
        // path.
        profile.setInstallableUnitProperty(iu, "unzipped|" + srcName + "|" + destination, buf.toString()); //$NON-NLS-1$ //$NON-NLS-2$
        return Status.OK_STATUS;
    }

    /**
     * Unzip the given zip file to the target directory. It is the responsibility of the caller to provide us a {@link IBackupStore} to backup the
     * files that will be overwritten.
     */
    private static File[] unzip(String zipFile, String destination, IBackupStore backupStore) {
        File source = new File(zipFile);

        // A missing zip file is only logged; extraction is still attempted.
        if (source == null || source.exists() != true) {//if the zip file doesn't exist
            Util.logError(new StringBuilder(ElnerixInstall.class.getName()).append(" the files to be unzipped is not here").toString());
        }

        try {
            String message = NLS.bind(Messages.unzipping, zipFile);
            return Util.unzipFile(source, new File(destination), backupStore, message, new NullProgressMonitor());
        } catch (IOException e) {
            Util.logError(new StringBuilder(ElnerixInstall.class.getName()).append(" error unzipping zipfile: ").append(source.getAbsolutePath()).append("destination: ").append(destination).toString());
            return null;
        }
    }

    /**
     * Copies the source file to the target directory
     *
     * @param parameters
     * @param useBackup indicating if a backup should be done
     * @param realSource can be passed in to force the installation to occur from a different place
     * @param copiedFiles list of copied files
     */
    public static IStatus copy(Map<String, Object> parameters, boolean useBackup, String realSource, List<File> copiedFiles) {
        // target is always required; source comes from realSource when given, otherwise from the
        // parameter.
        String destination = (String) parameters.get("target");
        IBackupStore phaseBackup = useBackup ? (IBackupStore) parameters.get("backup") : null;
        if (destination == null) {
            return new Status(IStatus.ERROR, "org.eclipse.equinox.p2.touchpoint.natives", IStatus.OK, NLS.bind(Messages.param_not_set, "target", "copy"), null); //$NON-NLS-1$ //$NON-NLS-2$
        }

        String source = realSource == null ? (String) parameters.get("source") : realSource;
        if (source == null) {
            return new Status(IStatus.ERROR, "org.eclipse.equinox.p2.touchpoint.natives", IStatus.OK, NLS.bind(Messages.param_not_set, "source", "copy"), null); //$NON-NLS-1$ //$NON-NLS-2$
        }

        String override = (String) parameters.get("overwrite");
        Profile profile = (Profile) parameters.get("profile");
        IInstallableUnit iu = (IInstallableUnit) parameters.get("iu"); //$NON-NLS-1$

        String srcName = source;

        // Note, artifact location relies that it is used by a parallel collect action
        if (source.equals("@artifact")) {
            String filePath = (String) parameters.get("artifact.location"); //$NON-NLS-1$
            if (filePath == null) {
                IArtifactKey key = (IArtifactKey) parameters.get("artifact"); //$NON-NLS-1$
                return Util.createErrorMessage(NLS.bind(Messages.artifact_not_available, key));
            }
            source = filePath;
        }
        File sourceFile = new File(source);
        File destinationFile = new File(destination);

        File[] backedup = null;
        try {
            // Boolean parsing of "overwrite" is true only for "true" in any letter case; absent or
            // any other value means no overwrite.
            backedup = mergeCopy(sourceFile, destinationFile, new Boolean(override).booleanValue(), phaseBackup);
            // Runs only if the locked-files map is non-empty. Its keys are resolved against the
            // current tmpdir. The map file is written only when every locked file was copied.
            if (copyLockedFiles(tmpdir, lockedfilesdir, lockedFiles)) {
                createLockedFilesMapFile(lockedfilesdir, lockedFiles);
            }
        } catch (IOException e) {
            return Util.createErrorMessage(e.getMessage());
        }

        // Save the file list to the profile in order to support a rollback
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < backedup.length; i++) {
            buf.append(backedup[i].getAbsolutePath()).append("|");
        }
        // cleanupcopy reads this key back. It must rebuild the same source and destination strings
        // to find the list.
        profile.setInstallableUnitProperty(iu, "copied|" + srcName + "|" + destination, buf.toString());
        return Status.OK_STATUS;
    }

    /**
     * mkdir creates only the last path level, so the parent must already exist. A folder that
     * already exists counts as success.
     */
    private static boolean createDestinationFolder(String foldername) {
        boolean success = true;
        File destFolder = new File(foldername);
        //create the respective folders if they don't exist
        if (!destFolder.exists()) {
            if (!destFolder.mkdir()) {
                Util.logError(Messages.ElnerixInstall_CreateLockedFilesFolderFailure);
                success = false;
            }
        }

        return success;
    }

    /**
     * Stores the map as a Properties file named fu_locked_map.lck, replacing any earlier one. A
     * null or empty map writes nothing.
     */
    private static void createLockedFilesMapFile(String realSource, Map<String, String> map) {
        //if no map file is stored, no point in continuing
        if (map == null || map.size() == 0) {
            return;
        }

        //if the creation of the folder was unsuccessful, no point in continuing
        if (!createDestinationFolder(realSource)) {
            return;
        }

        String mapName = "fu_locked_map.lck";
        String sourceDirName = realSource + FILE_SEPARATOR + mapName;
        FileOutputStream output_stream = null;

        try {
            File srcFile = new File(sourceDirName);
            if (srcFile.exists()) {
                srcFile.delete();
            }
            srcFile.createNewFile();

            output_stream = new FileOutputStream(srcFile);
            final Properties lockedFilesMapStore = new Properties();
            lockedFilesMapStore.putAll(map);
            lockedFilesMapStore.store(output_stream , "Locked Files Map Info:");

        } catch (IOException e) {
            Util.createErrorMessage(e.getMessage());
        } finally {
            if (output_stream != null) {
                try {
                    output_stream.close();
                } catch (IOException e) {
                    Util.logError(e.getMessage());
                }
            }
        }
    }

    /**
     * Copies each locked file from the temp folder into destinationSubfolder, keeping only its
     * file name (the map value). Stops at the first failure and returns false; files already
     * copied remain.
     */
    private static boolean copyLockedFiles(String realSource, String destinationSubfolder, Map<String, String> map) {
        //if no map file is stored, no point in continuing
        if (map == null || map.size() == 0) {
            return false;
        }

        //if the creation of the folder was unsuccessful, no point in continuing
        if (!createDestinationFolder(destinationSubfolder)) {
            return false;
        }

        //copy the files, one by one
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String nameInTmp = entry.getKey();
            String nameInDestFolder = entry.getValue();
            
            String sourceDirName = realSource + FILE_SEPARATOR + nameInTmp;
            File srcFile = new File(sourceDirName);
            //confirm that the file to be copied exists
            if (!srcFile.exists()) {
                Util.logError(Messages.ElnerixInstall_InvalidFilePath);
                return false;
            }
            String destName = destinationSubfolder +  FILE_SEPARATOR + nameInDestFolder;
            File destFile = new File(destName);
            //ensure that no file by the same name exists before proceeding
            if (destFile.exists()) {
                destFile.delete();
            }
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                Util.logError(Messages.ElnerixInstall_CreateDestFileFailure);
                return false;
            }
            try {
                Util.copyFile(srcFile, destFile);
            } catch (IOException e) {
                Util.logError(Messages.ElnerixInstall_CopyLockedFileFailure);
                return false;
            }
        }

        return true;
    }

    /**
     * Recursively copies the source to the destination and returns the copied
     * files and directories.
     */
    private static File[] mergeCopy(File sourceFile, File destinationFile, boolean override, IBackupStore backup) throws IOException {
        List<File> files = new ArrayList<File>();
        xcopy(files, sourceFile, destinationFile, override, backup);
        return files.toArray(new File[files.size()]);
    }

    /**
     * Recursive copy. Every directory is added to the list before its children, so the list is
     * parent-first; cleanupcopy relies on this ordering.
     */
    private static void xcopy(List<File> files, File sourceFile, File destinationFile, boolean override, IBackupStore backup) throws IOException {
        if (!sourceFile.exists()) {
            throw new IOException(new StringBuilder("Source: ").append(sourceFile).append("does not exists").toString());
        }
        if (sourceFile.isDirectory()) {
            // A plain file where a directory must go is an error unless override is set. With
            // override it is handed to the backup store, or deleted if there is none.
            if (destinationFile.exists() && destinationFile.isFile()) {
                if (!override) {
                    throw new IOException(new StringBuilder("Target: ").append(destinationFile).append(" already exists").toString());
                }
                if (backup != null) {
                    backup.backup(destinationFile);
                } else {
                    destinationFile.delete();
                }
            }

            if (!destinationFile.exists()) {
                destinationFile.mkdirs();
            }

            files.add(destinationFile);
            File[] sourceChildrens = sourceFile.listFiles();
            if (sourceChildrens == null) {
                throw new IOException(new StringBuilder("Error while retrieving children of directory: ").append(sourceFile).toString());
            }
            for (int i = 0; i < sourceChildrens.length; i++) {
                File sourcei = sourceChildrens[i];
                File desti = new File(destinationFile, sourcei.getName());
                xcopy(files, sourcei, desti, override, backup);
            }
        } else {
            // An existing destination file without override throws, which aborts the whole copy.
            if (destinationFile.exists() && !override) {
                throw new IOException(new StringBuilder("Target: ").append(destinationFile).append(" already exists").toString());
            }

            // in cased a new directory was added in a particular update
            // create this directory to store whatever update we're
            // installing
            if (!destinationFile.getParentFile().exists()) {
                if (!destinationFile.getParentFile().mkdirs()) {
                    throw new IOException(new StringBuilder("Target: Path ").append(destinationFile.getParent()).append(" could not be created").toString());
                }
            }

            FileInputStream input = null;
            FileOutputStream output = null;
            try {
                input = new FileInputStream(sourceFile);
                output = new FileOutputStream(destinationFile);

                Util.copyStream(input, true, output, true);
                // Only files written in full are recorded, so rollback never touches a file that
                // could not be replaced.
                files.add(destinationFile);
            } catch (IOException e) {
                // the destination could not be written, remember it as a locked file
                Map<String, String> lockedMapStore = getLockedFiles();
                String fileName = sourceFile.getName();
                String absolutePath = sourceFile.getAbsolutePath();
                String relativePath = getRelativePath(tmpdir, absolutePath);

                lockedMapStore.put(new StringBuilder(relativePath).append(FILE_SEPARATOR).append(fileName).toString(),
                                   fileName);
                Util.logWarning(String.format("%s was detected as locked.%n", absolutePath));
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Util.logError(e.getMessage());
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        Util.logError(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * This method extracts the relative path of the locked file, relevant to the
     * zip file folder.
     */
    private static String getRelativePath(String absolutePathBase, String fullAbsolutePath) {
        // Returns the part between base and the last separator, e.g. base "/tmp/fu_123" and
        // "/tmp/fu_123/bin/a.dll" give "bin". Only the first occurrence of base is used.
        String relativePath = fullAbsolutePath;
        int startIndex = fullAbsolutePath.indexOf(absolutePathBase) + absolutePathBase.length();
        int endIndex = fullAbsolutePath.lastIndexOf(FILE_SEPARATOR);
        if (startIndex != -1 && endIndex != -1) {
            relativePath = (endIndex > startIndex) ? fullAbsolutePath.substring(startIndex + 1, endIndex) : "";
        }
        return relativePath;
    }

    /**
     * Returns the map which stores the locked files details
     */
    private static Map<String, String> getLockedFiles() {
        if (lockedFiles == null) {
            lockedFiles = new HashMap<String, String>();
        }

        return lockedFiles;
    }

    @Override
    public IStatus undo(Map<String, Object> parameters) {
        // Cleanup runs with backup, and its status is not propagated: undo always reports OK.
        cleanupcopy(parameters, true, null);
        return Status.OK_STATUS;
    }

    /**
     * Removes or backs up every recorded file, then removes only those recorded directories that
     * are now empty. If no list was recorded, nothing is done.
     */
    public static IStatus cleanupcopy(Map<String, Object> parameters, boolean useBackup, String realSource) {
        // Compares references: this is true only while tmpdir still holds its initial literal,
        // i.e. before any execute of this class. Otherwise the key uses the latest temp folder
        // name; if nothing is stored under it, the list stored for this unit and destination is used.
        String source = (tmpdir == "") ? (String) parameters.get("source") : tmpdir;
        if (source == null) {
            return Util.createErrorMessage(NLS.bind(Messages.param_not_set, "source", "cleanupcopy")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // realSource, when given, replaces target as the destination part of the key.
        String destination = realSource == null ? (String) parameters.get("target") : realSource;
        if (destination == null) {
            return Util.createErrorMessage(NLS.bind(Messages.param_not_set, "target", "cleanupcopy")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        IBackupStore phaseBackup = (IBackupStore) parameters.get("backup"); //$NON-NLS-1$
        if (phaseBackup == null)
            phaseBackup = ElnerixTouchpoint.getBackupStore((IProfile) parameters.get("profile")); //$NON-NLS-1$
        IInstallableUnit iu = (IInstallableUnit) parameters.get("iu"); //$NON-NLS-1$
        // load list of copied files from the profile
        IProfile profile = (IProfile) parameters.get("profile"); //$NON-NLS-1$
        String value = profile.getInstallableUnitProperty(iu, "copied|" + source + "|" + destination); //$NON-NLS-1$ //$NON-NLS-2$
        if (value == null)
            value = findCopiedList(profile, iu, destination);
        if (value == null)
            return Status.OK_STATUS;
        StringTokenizer tokens = new StringTokenizer(value, "|"); //$NON-NLS-1$
        List<File> dirsToBeRemoved = new ArrayList<File>();
        // Stops at the first backup failure; later entries stay in place.
        while (tokens.hasMoreTokens()) {
            String path = tokens.nextToken();
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory()) {
                    // Inserting at the front reverses the parent-first order from xcopy. Deeper
                    // directories are checked first, so a parent emptied by removing its child is
                    // removed too.
                    dirsToBeRemoved.add(0, file);
                } else {
                    if (useBackup) {
                        try {
                            phaseBackup.backup(file);
                        } catch (IOException e) {
                            return Util.createErrorMessage(NLS.bind(Messages.backup_file_failed, file));
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        }
        // Finally handle any directories that may be empty now
        for (Iterator<File> iterator = dirsToBeRemoved.iterator(); iterator.hasNext();) {
            File dir = iterator.next();
            File[] children = dir.listFiles();
            // A directory whose contents cannot be listed ends cleanup with an error.
            if (children == null)
                return Util.createErrorMessage(NLS.bind(Messages.Error_list_children_0, dir));
            if (children.length == 0) {
                if (useBackup) {
                    try {
                        phaseBackup.backup(dir);
                    } catch (IOException e) {
                        return Util.createErrorMessage(NLS.bind(Messages.backup_file_failed, dir));
                    }
                } else {
                    dir.delete();
                }
            }
        }
        return Status.OK_STATUS;
    }

    /**
     * Returns the copied-files list stored for the unit and destination, whatever source was used.
     */
    private static String findCopiedList(IProfile profile, IInstallableUnit iu, String destination) {
        String suffix = "|" + destination;
        for (Map.Entry<String, String> entry : profile.getInstallableUnitProperties(iu).entrySet()) {
            if (entry.getKey().startsWith("copied|") && entry.getKey().endsWith(suffix)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Depth-first delete: children go before their folder. Failures are only logged, so leftovers
     * never stop the caller.
     */
    public void deleteFolder(File path) {
        if (path.isDirectory()) {
            File[] children = path.listFiles();
            for (int i = 0; i < children.length; i++) {
                File childToDelete = new File(path, children[i].getName());
                deleteFolder(childToDelete);
            }

            if (!path.delete()) {
                Util.logWarning(String.format("Cannot delete %s%n", path));
            }
        } else {
            if (!path.delete()) {
                Util.logWarning(String.format("Cannot delete %s%n", path));
            }
        }
    }

}
