/*
 * Imports an existing Eclipse project into the workspace, given a directory or a file path.
 * importProject wraps createExistingProject in a WorkspaceModifyOperation, runs it through
 * ModalContext on the workbench display, and shows an error dialog if the operation fails.
 * createExistingProject uses getProjectRecord to point the path at a .project file and builds a
 * ProjectRecord, which loads the project description from that file. It then creates the project
 * if the workspace lacks it and opens it if it is closed.
 */
package com.elnerix.core.ide.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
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
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * General workspace utilities.
 */
public class WorkspaceUtil 
{
	/**
	 * getProjectRecord resolves every input path to a file with this name before reading it.
	 */
	private static final String DOT_PROJECT = ".project"; //$NON-NLS-1$

	/**
	 * Imports a project at the given path.
	 * 
	 * @param path
	 * 		Location of <code>.project</code> to import. If given
	 *      a directory, <code>.project</code> is appended.
	 */
    public static void importProject(final IPath path) 
    {
        final WorkspaceModifyOperation op = new WorkspaceModifyOperation() 
        {
            protected void execute(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException 
            {
                try 
                {
                    // There is a single unit of work, and the sub-monitor below hands all of it to
                    // createExistingProject.
                    monitor.beginTask("", 1); //$NON-NLS-1$
                    if (monitor.isCanceled())
                        throw new OperationCanceledException();
                    try 
                    {
						// If the resolved .project file is missing, the FileNotFoundException is
						// only printed, so the operation ends normally and no error dialog
						// appears.
						WorkspaceUtil.createExistingProject(
								path, new SubProgressMonitor(monitor, 1));
					}
                    catch (FileNotFoundException e) 
                    {
						e.printStackTrace();
					}
                } 
                finally 
                {
                    monitor.done();
                }
            }
        };

        try 
        {
            // The fork flag is true, so the operation may run outside the UI thread while the
            // display keeps handling events; an InterruptedException is ignored.
            ModalContext.run(op, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
        }
        catch (InterruptedException e) {
            // ok
        } 
        catch (InvocationTargetException e) 
        {
            // The wrapped exception from inside the operation is unwrapped here, such as the
            // CoreException wrapped by createExistingProject. The path text is used as both the
            // dialog title and the status message.
            Throwable targetExc = e.getTargetException();
            String title = path.toString();
            Status status = new Status(
            		IStatus.ERROR, 
            		Messages.getString("WorkspaceUtil_ErrorOccured"), 
            		1, 
            		title, 
            		targetExc);
            
            ErrorDialog.openError(
            		PlatformUI.getWorkbench()
            			.getActiveWorkbenchWindow()
            			.getShell(), 
            			title, 
            			null, 
            			status);
        }
    }

	/**
	 * Creates or opens the existing project at the given path.
	 * @throws FileNotFoundException 
	 */
    public static IProject createExistingProject(
    		final IPath path, 
    		IProgressMonitor monitor) 
    	throws InvocationTargetException, 
    		InterruptedException, FileNotFoundException 
    {
        // Throws FileNotFoundException when the resolved .project does not exist; otherwise the
        // record's name comes from the loaded description.
        final ProjectRecord record = getProjectRecord(path);
        final String projectName = record.getProjectName();  
        
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IProject project = workspace.getRoot().getProject(projectName);
        
        // A null description means the .project file could not be loaded, so a new description is
        // built from the record's name.
        if (record.description == null) {
            // error case
            record.description = workspace.newProjectDescription(projectName);
            IPath locationPath = new Path(record.projectSystemFile.getAbsolutePath());
            
            // Example: with workspace root /ws and file /ws/p/.project, the location stays null
            // and the default is used; a file outside /ws has its absolute path stored as the
            // location.
            if (Platform.getLocation().isPrefixOf(locationPath))
                record.description.setLocation(null);
            else
                record.description.setLocation(locationPath);
        } 
        else // set the name in the description
            record.description.setName(projectName);

        try 
        {
            // For a new project, the 100 units split into 30 for create and 70 for open. A closed
            // existing project reports only the 70 for open, and an already open project is
            // returned unchanged.
            monitor.beginTask(Messages.getString("WorkspaceUtil_beginTask"), 100);
            if (!project.exists()) 
            {
                project.create(record.description, 
        		        new SubProgressMonitor(monitor, 30));
                
                // refresh in the background
                project.open(IResource.BACKGROUND_REFRESH, 
            			new SubProgressMonitor(monitor, 70));
            }
            else if (!project.isOpen())
            {
                project.open(IResource.BACKGROUND_REFRESH, 
            			new SubProgressMonitor(monitor, 70));
            }
        } catch (CoreException e) 
        {
            // A CoreException from create or open is wrapped so that it leaves as the declared
            // InvocationTargetException.
            throw new InvocationTargetException(e);
        } 
        finally 
        {
            monitor.done();
        }

        return project;
    }
    
    /**
     *  A simple class encapsulating project information.
     */
	protected static class ProjectRecord 
    {
        /**
         * The resolved .project file that the record was built from.
         */
        File projectSystemFile;		
        Object projectArchiveFile;

        String projectName;			
        Object parent;				
        int level;					

        /**
         * The loaded description, or null when loading failed; createExistingProject fills in a
         * null value.
         */
        IProjectDescription description; 

        /**
         * Create a record for a project based on the info in the file.
         */
        ProjectRecord(File file)  throws FileNotFoundException
        {            
            projectSystemFile = file;
            // Existence is checked first, so the description is never loaded from a missing file.
            if (!projectSystemFile.exists())
            {
                throw new FileNotFoundException();
            }
            setProjectName();
        }

        private void setProjectName() 
        {
            IProjectDescription newDescription = null;
	        try 
	        {
	        	// A CoreException from loadProjectDescription is printed and leaves newDescription
	        	// null.
	        	Path tempPath = new Path(projectSystemFile.getPath());
	        	newDescription = ResourcesPlugin.getWorkspace()
                	.loadProjectDescription(tempPath);
			} 
	        catch (CoreException e) 
	        {
	        	e.printStackTrace();
			}
            
            if(null == newDescription)
            {
                description = null;
                projectName = "";   //$NON-NLS-1$
            }
            else
            {
                description = newDescription;
                projectName = description.getName();
            }
        }
         
        public String getProjectName()
        {
            return projectName;
        }
        
    }

    /**
     * Examples: a directory /ws/p becomes /ws/p/.project, /ws/p/build.xml becomes /ws/p/.project,
     * and /ws/p/.project stays as it is. A path that does not exist and is not named .project has
     * its last segment replaced.
     */
    protected static ProjectRecord getProjectRecord(IPath path ) 
    throws FileNotFoundException 
    {        
        if (path.toFile().isDirectory()) 
        {
            // if it is a directory, find the .project file in there
            path = path.append(DOT_PROJECT);
        } 
        else if (!path.lastSegment().equals(DOT_PROJECT)) 
        {
            // if it is a file ensure the name is <code>.project</code>
            path = path.removeLastSegments(1).append(DOT_PROJECT);
        }
        
        return new ProjectRecord(path.toFile());
    }

}
