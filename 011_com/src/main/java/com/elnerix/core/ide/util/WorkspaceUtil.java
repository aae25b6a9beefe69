package com.elnerix.core.ide.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription.MultipleReferenceInfo;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.internal.resources.projectvariables.ProjectLocationVariableResolver;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Suppresses warnings for the internal CDT and resources classes used here:
 * CProjectDescriptionManager and ProjectLocationVariableResolver.
 */
@SuppressWarnings("restriction")
public class WorkspaceUtil
{
    /**
     * File name of the log kept at the project root. It lists generated file paths, one per line.
     */
    private static final String GENERATED_FILE_SET_LOG = ".cwGeneratedFileSetLog"; //$NON-NLS-1$

    private static final String DOT_PROJECT = ".project"; //$NON-NLS-1$

    
    /**
     * Writes paths of files given into 'GENERATED_FILE_SET_LOG' file relative to the path
     * of a project.
     * 
     * @param files
     */
    public static void addEntryToFileLog(IPath[] files, IProject project, boolean emptyLogBeforeWrite)
    {
        try
        {
            // Retrieves the log file
            File logFile = project.getLocation().append(GENERATED_FILE_SET_LOG).toFile();
            
            // Remove file on its regeneration
            if(emptyLogBeforeWrite && logFile.exists()){
                // Deleting and then recreating gives an empty log, so this call's paths replace
                // earlier entries.
                logFile.delete();
            }
            if(!logFile.exists())
            {
                logFile.createNewFile();
            }
            
            // Opened in append mode, so without emptyLogBeforeWrite new paths are added after
            // existing ones, and repeated paths are kept.
            FileWriter fileWriter = new FileWriter(logFile, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            for(IPath path : files)
            {
                // The portable form is what Path.fromPortableString in readFileSetLog parses back.
                // There is one path per line, and each path is relative to the project.
                writer.write(path.toPortableString());
                writer.write("\n"); //$NON-NLS-1$
            }
            //flush the stream to file
            writer.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public static IResource[] readFileSetLog(IProject project)
    {
        IFile logFile = project.getFile(GENERATED_FILE_SET_LOG);
        if(logFile != null && logFile.exists())
        {
            InputStream is = null;
            try
            {
                List<IResource> resources = new ArrayList<IResource>();
                is = logFile.getContents(true);
                InputStreamReader iReader = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(iReader);

                String line = reader.readLine();
                while(line != null)
                {
                    // Log entries whose files no longer exist in the project are skipped without
                    // notice.
                    IFile file = project.getFile(Path.fromPortableString(line));
                    if(file != null && file.exists())
                    {
                        resources.add(file);
                    }
                    line = reader.readLine();
                }

                return resources.toArray(new IResource[0]);
            }
            catch(CoreException e)
            {
            }
            catch(IOException e)
            {
            }
            finally
            {
                if(is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch(IOException e)
                    {
                    }
                }
            }
        }
        // Null, not an empty array, when the log is missing or cannot be read.
        return null;
    }
    
    /**
     * Imports existing projects in the active workbench window<br>
     * <p>
     * Nothing happens if the user cancels importing; an error dialog is shown
     * if an error occurs during import.
     * 
     * @param archivePath
     *            the absolute path of a project location or of its .project file
     */
    public static void importProject(final IPath archivePath)
    {
        importProject(archivePath, false);
    }
    
    /**
     * Imports existing projects in the active workbench window<br>
     * <p>
     * Nothing happens if the user cancels importing; an error dialog is shown
     * if an error occurs during import.
     * 
     * @param archivePath
     *            the absolute path of a project location or of its .project file
     * @param importReferenced
     *            if <code>true</code>, any projects referenced by the imported
     *            project that do not exist yet will be imported as well.
     */
    public static void importProject(final IPath archivePath, final boolean importReferenced)
    {
        IRunnableWithProgress importOperation = new WorkspaceModifyOperation()
        {
            protected void execute(IProgressMonitor progressMonitor)
            throws InvocationTargetException, InterruptedException
            {
                try
                {
                    // A single unit of work, handed entirely to the sub-monitor for
                    // createExistingProject.
                    progressMonitor.beginTask("", 1); //$NON-NLS-1$
                    if (progressMonitor.isCanceled())
                    {
                        // WorkspaceModifyOperation reports this cancellation as
                        // InterruptedException, which the caller below treats as a silent return.
                        throw new OperationCanceledException();
                    }

                    try
                    {
                        WorkspaceUtil.createExistingProject(archivePath,
                                importReferenced,
                                new SubProgressMonitor(progressMonitor, 1));
                    }
                    catch (FileNotFoundException e)
                    {
                        // A missing .project file is only printed. The import then ends without an
                        // error dialog.
                        e.printStackTrace();
                    }
                }
                finally
                {
                    progressMonitor.done();
                }
            }
        };

        try
        {
            // fork is true, so the import runs off the UI thread while the display keeps handling
            // events. Failures come back wrapped in InvocationTargetException.
            ModalContext.run(importOperation, true, new NullProgressMonitor(), PlatformUI
                    .getWorkbench().getDisplay());
        }
        catch (InterruptedException e)
        {
            // Cancelled or interrupted: nothing is reported to the user.
            return;
        }
        catch (InvocationTargetException e)
        {
            Throwable t = e.getTargetException();
            // The archive path is used as both the dialog title and the status message.
            String message = archivePath.toString();
            IStatus status = new Status(IStatus.ERROR, Messages.getString("WorkspaceUtil_ErrorOccured"),
                    1, message, t); //$NON-NLS-1$
            ErrorDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    message, null, status);
            return;
        }
    }

    /**
     * Creates an existing project given by the absolute location passed in
     * as argument.
     * <p>
     * Returns the created project
     * 
     * @param archivePath
     *            the absolute path of a project location or of its .project file
     * @param progressMonitor
     *            the monitor to report progress
     * @return The project created out of an existing file
     * @exception InvocationTargetException
     * @exception InterruptedException                      
     * @exception FileNotFoundException
     */    
    public static IProject createExistingProject(IPath archivePath, IProgressMonitor progressMonitor)
            throws InvocationTargetException, InterruptedException, FileNotFoundException
            {
        return createExistingProject(archivePath, false, progressMonitor);
            }

    /**
     * Creates an existing project given by the absolute location passed in
     * as argument.
     * <p>
     * Returns the created project
     * 
     * @param archivePath
     *            the absolute path of a project location or of its .project file
     * @param referenced
     *            if <code>true</code>, any projects referenced by the imported
     *            project that do not exist yet will be created as well.
     * @param progressMonitor
     *            the monitor to report progress
     * @return The project created out of an existing file
     * @exception InvocationTargetException
     * @exception InterruptedException                      
     * @exception FileNotFoundException
     */
    public static IProject createExistingProject(IPath archivePath, boolean referenced, IProgressMonitor progressMonitor)
            throws InvocationTargetException, InterruptedException, FileNotFoundException
            {
        ProjectRecord projectRecord = getProjectRecord(archivePath);

        String projectName = projectRecord.getProjectName();
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IProject project = workspace.getRoot().getProject(projectName);

        // No description could be loaded from the .project file, so a fresh one is built from the
        // project name.
        if(projectRecord.description == null)
        {
            projectRecord.description = workspace.newProjectDescription(projectName);
            Path path = new Path(projectRecord.projectSystemFile.getAbsolutePath());
            // A location inside the workspace root is left unset (null), so the project uses its
            // default location there. Only outside locations are stored explicitly.
            if (Platform.getLocation().isPrefixOf(path))
            {
                projectRecord.description.setLocation(null);
            }
            else
            {
                projectRecord.description.setLocation(path);
            }
        }
        else
        {
            projectRecord.description.setName(projectName);
        }

        try
        {
            // 100 units in total: 30 for create and 70 for open. The delete and the
            // referenced-project imports report through other monitors, or reuse this one.
            progressMonitor.beginTask(Messages.getString("WorkspaceUtil_beginTask"), 100); //$NON-NLS-1$

            if (project.exists())
            {
                try
                {
                    // Delete the existing project (not its content) only if its location is different
                    File testFile = project.getLocation().toFile();

                    // Canonical paths are compared so that different spellings of one folder
                    // (relative parts, links) count as the same location. The existing project is
                    // then kept rather than deleted.
                    if (!testFile.getCanonicalPath().equals(archivePath.toFile().getCanonicalPath()))
                    {
                        // deleteContent is false and force is true, so only the workspace entry is
                        // removed and the files on disk stay. The project is then recreated from
                        // the archive location below.
                        project.delete(false, true, new NullProgressMonitor());
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    throw new InvocationTargetException(e);
                }
            }

            // Rechecked after the possible delete above. The project may now be missing, closed or
            // already open at the same location.
            if (!project.exists())
            {
                project.create(projectRecord.description, new SubProgressMonitor(progressMonitor,
                        30));
                // With BACKGROUND_REFRESH, open returns before the local refresh has finished.
                project.open(IResource.BACKGROUND_REFRESH, new SubProgressMonitor(progressMonitor,
                        70));
            }
            else if (!project.isOpen())
            {
                project.open(IResource.BACKGROUND_REFRESH, new SubProgressMonitor(progressMonitor,
                        70));
            }
            else {
                // Restore linked resources that might have been removed from the location
                for (IResource member : project.members())
                    if (member.isLinked() && member.getType() == IResource.FOLDER && member.getLocation() != null)
                        member.getLocation().toFile().mkdirs();
            }
            
            if (referenced) {
                for (ReferencedProjectDescription description : ReferencedProjectDescription.getReferencedProjectDescription(project)) {
                    if (!description.getProject().exists()) {
                        // Recursion also follows the references of each created project, so whole
                        // chains come in. A cycle such as A to B to A stops, because A already
                        // exists once B's references are checked.
                        createExistingProject(URIUtil.toPath(description.getLocationURI()), referenced, progressMonitor);
                    }
                }
            }
        }
        catch (CoreException e)
        {
            throw new InvocationTargetException(e);
        }
        finally
        {
            progressMonitor.done();
        }

        return project;
            }

    /**
     * Returns a new project descriptor for the
     * project located at the given absolute path.
     * @param path the absolute path to a project location
     * @return
     * @throws FileNotFoundException 
     */
    public static ProjectRecord getProjectRecord(IPath path) throws FileNotFoundException
    {
        // Only a path to the project root directory was passed in.
        if(path.toFile().isDirectory())
        {
            // A project root folder was given, so the description is read from its .project file.
            path = path.append(DOT_PROJECT);
        }
        else
        {
            // A path to a file was passed in
            if(!path.lastSegment().equals(DOT_PROJECT))
            {
                // Use the .project file of the directory containing the file
                path = path.removeLastSegments(1).append(DOT_PROJECT);
            }
            // If we have reached this point, we already have a
            // path to the .project file.
        }

        // Throws FileNotFoundException when the resolved .project file does not exist.
        return new ProjectRecord(path.toFile());
    }

    /**
     * Utility class to collect the information for a new project.
     * <p>
     */
    public static class ProjectRecord
    {
        File projectSystemFile;
        Object projectArchiveFile;
        String projectName;
        Object parent;
        int level;

        IProjectDescription description;

        /**
         * Creates a record for a project based on the information
         * provided in the given project file.
         * @param file java.io.File
         * @throws FileNotFoundException 
         */
        ProjectRecord(File file) throws FileNotFoundException
        {
            projectSystemFile = file;
            if(!projectSystemFile.exists())
                throw new FileNotFoundException();
            setProjectName();
        }

        /**
         * Set the name of the project based on the projectFile.
         */
        private void setProjectName()
        {
            IProjectDescription newDescription = null;

            try
            {
                // Check if we can get a valid project description
                // from the specified project file.
                Path path = new Path(this.projectSystemFile.getPath());
                newDescription = ResourcesPlugin.getWorkspace().loadProjectDescription(path);
            }
            catch (CoreException e)
            {
                e.printStackTrace();
            }

            if (newDescription == null)
            {
                description = null;
                // The name is left empty when the .project file cannot be parsed. The parse error
                // is only printed.
                projectName = ""; //$NON-NLS-1$
            }
            else
            {
                description = newDescription;
                projectName = description.getName();
            }
        }

        /**
         * Get the name of the project
         * @return String
         */
        public String getProjectName()
        {
            return this.projectName;
        }
    }
    
    /**
     * Creates referenced projects into project's. Also sets the multiple project references
     * using the given configuration(s).
     * 
     * @param project
     * @param configuration
     * @param referencedElements
     */
    public static void createProjectReferences(IProject project, IConfiguration configuration, IResource[] referencedElements, String[] targets)
    {
        try
        {
            // Fetches existing reference projects of this project
            ReferencedProjectDescription[] refDescsArray = ReferencedProjectDescription.getReferencedProjectDescription(project);
            ArrayList<ReferencedProjectDescription> refDescs = new    ArrayList<ReferencedProjectDescription>(Arrays.asList(refDescsArray));
            
            for (IResource element : referencedElements)
            {                
                IProject elementProject = element.getProject();
                if (!elementProject.equals(project))
                {
                    boolean contains = false;                    
                    for (ReferencedProjectDescription rpd : refDescs)
                    {
                        if (rpd.getProject().equals(element))
                        {
                            contains = true;
                            break;
                        }
                    }
                    
                    // Add the element project if it's not already referenced by the project
                    if (!contains)
                    {
                        ReferencedProjectDescription newRefDesc = new    ReferencedProjectDescription(
                                (IProject)element, getRelativeURI(project, element));
                        refDescs.add(newRefDesc);
                    }
                }
            }
            
            // Only sets the referenced projects if there are indeed new reference added
            if (refDescs.size() != refDescsArray.length)
            {
                IProjectDescription newProjectDescription = project.getDescription();
                ReferencedProjectDescription.setReferencedProjects(newProjectDescription, refDescs.toArray(new ReferencedProjectDescription[0]));
                project.setDescription(newProjectDescription, new NullProgressMonitor());
            }
            
            // Now creates multiple project reference
            IManagedBuildInfo bInfo = ManagedBuildManager.getBuildInfo(project);
            // Multiple references are only kept for managed-build projects. Other projects get the
            // plain references only.
            if (bInfo != null)
            {
                // true requests a writable description. Changes to it take effect only when passed
                // back to setProjectDescription.
                ICProjectDescription projectDescription = CProjectDescriptionManager.getInstance().getProjectDescription(project, true);
                
                String configurationId = null;
                if (configuration != null) 
                {
                    configurationId = configuration.getId();
                }
                else {
                    // Without an explicit configuration, references are added to the project's
                    // default configuration.
                    configurationId = bInfo.getDefaultConfiguration().getId();
                }
                                
                ICConfigurationDescription configurationDescription = projectDescription.getConfigurationById(configurationId);
                List<MultipleReferenceInfo> multipleReferenceInfos = configurationDescription.getMultipleReferenceInfo(); 
                boolean newReference = false;
                for (int k=0; k < referencedElements.length; k++)
                {                    
                    IResource element = referencedElements[k];
                    IProject elementProject = element.getProject();
                    // Multiple-reference info is added only for elements whose project has managed
                    // build info.
                    if (ManagedBuildManager.getBuildInfo(elementProject) != null)
                    {
                        ArrayList<String> targetIds = new ArrayList<String>();
                        // When not null, targets runs parallel to referencedElements, so it must
                        // have at least as many entries. A null entry means no configuration is
                        // chosen for that element.
                        if (targets != null && targets[k] != null) 
                        {
                            
                            ICProjectDescription theProjectDescription = CProjectDescriptionManager.getInstance().getProjectDescription(elementProject, true);
                            ICConfigurationDescription[] theConfigDescs = theProjectDescription.getConfigurations();
                            for(ICConfigurationDescription configurationDesc : theConfigDescs)
                            {
                                // Targets are matched by configuration name, and the ids of every
                                // configuration with that name are collected. If none match, the
                                // reference is made with an empty id list.
                                if (targets[k].equals(configurationDesc.getName()))
                                {
                                    targetIds.add(configurationDesc.getId());
                                }
                            }
                        }
                        
                        MultipleReferenceInfo currentMultipleReferenceInfo = getMultipleReferenceInfo(multipleReferenceInfos, elementProject);
                        if (currentMultipleReferenceInfo == null)
                        {
                            // A project not referenced yet gets a new entry holding the collected
                            // ids, which may be empty.
                            currentMultipleReferenceInfo = new MultipleReferenceInfo(elementProject.getName(), targetIds);
                            multipleReferenceInfos.add(currentMultipleReferenceInfo);
                            newReference = true;
                        }
                        else
                        {
                            // Uses |= rather than || so that merge always runs and adds the
                            // missing ids even when an earlier element already set the flag.
                            newReference |= merge(currentMultipleReferenceInfo, targetIds);
                        }
                    }
                }
                if (newReference)
                {
                    // The edited list is stored on the configuration first. The project
                    // description is then committed, and only if something was added.
                    configurationDescription.setMultipleReferenceInfo(multipleReferenceInfos);
                    try
                    {
                        CProjectDescriptionManager.getInstance().setProjectDescription(project, projectDescription);
                    }
                    catch (CoreException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (CoreException e)
        {
            // Failures while reading or setting project references are logged, and the rest of the
            // method is skipped.
            Activator.getDefault().getLog()
                .log(new Status(IStatus.ERROR, "com.elnerix.core.ide.util", "error", e)); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Merges a multiple project reference info with a list of configuration ids. 
     * 
     * @param multipleReferenceInfo
     * @param configurationIds
     * @return true if any configuration id has been added, false otherwise
     */
    private static boolean merge(MultipleReferenceInfo multipleReferenceInfo, ArrayList<String> configurationIds) 
    {
        boolean atLeastOneAdd = false;
        for (String configId: configurationIds) 
        {
            boolean contains = false;
            // Compares against ids already held, so each id is added at most once. Duplicates
            // inside configurationIds are also skipped after the first add.
            for (String configId2: multipleReferenceInfo.configurationIds) 
            {
                if (configId2.equals(configId)) 
                {
                    contains = true;
                }
            }
            if (!contains) {
                multipleReferenceInfo.configurationIds.add(configId);
                atLeastOneAdd = true;
            }
        }
        return atLeastOneAdd;
    }
    
    /**
     * Returns the MultipleReferenceInfo related to given project or null if not found
     *  
     * @param multipleReferenceInfos
     * @param project
     * @return
     */
    private static MultipleReferenceInfo getMultipleReferenceInfo(List<MultipleReferenceInfo> multipleReferenceInfos, IProject project) 
    {
        for (MultipleReferenceInfo current: multipleReferenceInfos) 
        {
            if (current.projectName.equals(project.getName())) 
            {
                return current;
            }
        }
        return null;
    }
    
    /**
     * Converts the location of a resource to a URI relative to the project location
     * 
     * @param descFile    IProject desc file 
     * @param file IProject
     * @return
     * @throws CoreException
     */
    private static URI getRelativeURI(IProject descFile, IResource file) throws    CoreException
    {
        URI uri = file.getLocationURI();
    
        // The location is rewritten against the project location variable, so the reference stays
        // valid when both projects move together.
        return descFile.getPathVariableManager().convertToRelative(uri, true, ProjectLocationVariableResolver.NAME );
    }   
    
    /**
     * Find a MultipleReferenceInfo within a reference list
     * 
     * @param references
     * @param projectName
     * @return
     */
    public static ICConfigurationDescription.MultipleReferenceInfo findReferenceInfo(List<ICConfigurationDescription.MultipleReferenceInfo>references, String projectName)
    {
        for (int i = 0; i < references.size(); i++)
        {
            ICConfigurationDescription.MultipleReferenceInfo refInfo = references.get(i);
            // Exact, case-sensitive name match; the first match wins.
            if (refInfo.projectName.equals(projectName))
            {
                return refInfo;
            }
        }
        
        return null;
    }
    
    /**
     * Removes the first reference information for projectName from a reference list.
     * 
     * @param references
     * @param projectName
     */
    public static void removeReferenceInfo(List<ICConfigurationDescription.MultipleReferenceInfo>references, String projectName)     
    {
        for (int i = 0; i < references.size(); i++)
        {
            ICConfigurationDescription.MultipleReferenceInfo refInfo = references.get(i);
            if (refInfo.projectName.equals(projectName))
            {
                // Only the first match is removed. Returning at once also avoids the index shift
                // caused by remove.
                references.remove(i);
                return;
            }
        }
    }
    
    /**
     * Renames a referenced project in the multiple project references
     * of all build configurations of the given project.
     * 
     * @param oldProjectName
     * @param newProjectName    
     * @param project
     */
    public    static void renameCDTReferencedProject(String oldProjectName, String newProjectName, IProject project)
    {
        IManagedBuildInfo bInfo = ManagedBuildManager.getBuildInfo(project);
        if (bInfo != null)
        {               
            
            ICProjectDescription projectDescription = CProjectDescriptionManager.getInstance().getProjectDescription(project, true);     
            
            boolean updated = false;
            // go through all build configurations
            for (String configurationName : bInfo.getConfigurationNames())
            {
                ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName(configurationName);
                List<ICConfigurationDescription.MultipleReferenceInfo>references = configurationDescription.getMultipleReferenceInfo();
                
                ICConfigurationDescription.MultipleReferenceInfo refInfo = findReferenceInfo(references, oldProjectName);
                if (refInfo != null)
                {
                    updated = true;
                    // Removing and re-adding renames the entry in place but moves it to the end of
                    // the list.
                    removeReferenceInfo(references, oldProjectName);
                    refInfo.projectName = newProjectName;
                    references.add(refInfo);
                    // The list is written back to the configuration. It is committed to the
                    // project only after all configurations are handled.
                    configurationDescription.setMultipleReferenceInfo(references);
                }
            }       
            
            if (updated)
            {
                // commit changes to cdt project description
                try
                {
                    // Committed once, after all configurations, and only if at least one reference
                    // was renamed.
                    CProjectDescriptionManager.getInstance().setProjectDescription(project, projectDescription);
                }
                catch (CoreException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }    

}
