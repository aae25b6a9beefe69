package com.elnerix.analysis.wizards.newdatasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.utils.ContainerGenerator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard for creating a new datasource file resource in the workspace.
 */
public class NewDataSourceWizard 
extends Wizard
implements INewWizard
{	
	private DataSourceFilePage dataSourceFilePage = null;
    
	protected IStructuredSelection selection;

	protected IWorkbench workbench;

	private ObjectContainer factoryObject;
	private String engineKey;
	private boolean canFinish = false;
	
	public NewDataSourceWizard()
	{
		super();
		setWindowTitle(AnalysisPlugin.getUIResourceBundle().getString("datasource.wizard.title"));
	}
	
	public void addPages()
	{
        dataSourceFilePage = new DataSourceFilePage(DataSourceFilePage.ID, selection);
		addPage(dataSourceFilePage);
		setForcePreviousAndNextButtons(true);
		
		// Must run after the file page is added: when the engine is already registered,
		// popTargetBoards fills that page's combo at once.
		initFactoryObject();
	}

	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		this.workbench = workbench;
		this.selection = selection;
	}

	/**
	 * Gets the datasource file page.
	 */
	public DataSourceFilePage getDataSourceFilePage()
	{
		return dataSourceFilePage;
	}
	
	/**
	 * Drives the Finish button on its own. The buttons are refreshed at once, so the wizard must
	 * already be attached to its container.
	 */
	public void setCanFinish(boolean finish)
	{
		canFinish = finish;
		getContainer().updateButtons();
	}
	
	public boolean canFinish()
	{
		return canFinish;
	}
	
	/**
	 * Creates the scheduling rule for the given resource: a rule for the resource
	 * itself if one of its parents exists, otherwise the workspace root.
	 * @param resource
	 * @return - the scheduling rule
	 */
	protected ISchedulingRule createRule(IResource resource)
	{
		// Could be more specific here, like create a rule that prevent the parent from being changed
		// as well, but this is not known in advance.
		IResource parent = resource.getParent();
		// Walks up to the nearest existing ancestor and locks its missing child. Example: with
		// /proj existing and /proj/a missing, /proj/a/b/f.datasource is locked through /proj/a.
		while (parent != null) {
			if (parent.exists())
				return resource.getWorkspace().getRuleFactory().createRule(
						resource);
			resource = parent;
			parent = parent.getParent();
		}
		// No ancestor exists, so the whole workspace root is locked.
		return resource.getWorkspace().getRoot();
	}

	/**
	 * The worker method. It creates any missing folders along the path and
	 * the file itself, or refreshes the file if it already exists.
	 * @param fileHandle
	 * @param contents
	 * @param monitor
	 * @throws CoreException
	 */
	protected void createFile(IFile fileHandle, InputStream contents, IProgressMonitor monitor)
	throws CoreException
	{
		// Create a resource for this file.
		if (contents == null)
			contents= new ByteArrayInputStream(new byte [0]);
		
		// A create failure with status code 374 only refreshes the file at depth zero. Any other
		// failure goes to the caller.
		try {
			IPath path = fileHandle.getFullPath();
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			
			// Create all folders necessary for the rest of the path to exist.
			int numSegments = path.segmentCount();
			// Two segments means project plus file, so there is no folder to make. The project
			// itself is never created here.
			if (numSegments > 2 && !root.getFolder(path.removeLastSegments(1)).exists())
			{
				// Since the path does not exist we will create the folder(s).
				for (int i = numSegments - 2; i > 0; i--) 
				{
					// Example: /proj/a/b/f.datasource has four segments, so i=2 gives /proj/a and
					// then i=1 gives /proj/a/b. Parents come first, so each create finds its
					// parent.
					IFolder folder = root.getFolder(path.removeLastSegments(i));
					if (!folder.exists())
						folder.create(false, true, monitor);
				}
			}
			
			// Try to create the file.
			fileHandle.create(contents, false, monitor);
		}
		catch (CoreException e) {
			// If the file already existed locally, just refresh to get contents
			if (e.getStatus().getCode() == IResourceStatus.PATH_OCCUPIED)
				fileHandle.refreshLocal(IResource.DEPTH_ZERO, null);
			else
				throw e;
		}
		
		// WorkspaceModifyOperation turns this into the InterruptedException that makes
		// createNewFile return null.
		if (monitor.isCanceled())
			throw new OperationCanceledException();
	}
	
	protected IFile createFileHandle(IPath filePath)
	{
		return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
	}
	
	protected InputStream getInitialContents()
	{
		return null;
	}
	
	/**
	 * Create a file in the given container.
	 * @param containerPath - new directory
	 * @param dsFile - new filename
	 * @return - return null if we get an error.
	 */
	public IFile createNewFile(IPath containerPath, String dsFile)
	{
		IPath newFilePath = containerPath.append(dsFile);
		final IFile newFileHandle = createFileHandle(newFilePath);
		final InputStream initialContents = getInitialContents();
	
		// The rule is built before the operation runs, from the file handle, so it covers the
		// topmost folder that does not exist yet.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation(createRule(newFileHandle))
		{
			protected void execute(IProgressMonitor monitor)
			throws CoreException
			{
				try
				{
					// Half of the 2000 ticks go to generating the container and half to creating
					// the file.
					monitor.beginTask("Creating", 2000);
					ContainerGenerator generator = new ContainerGenerator(containerPath);
					generator.generateContainer(new SubProgressMonitor(monitor, 1000));
					createFile(newFileHandle, initialContents, new SubProgressMonitor(monitor, 1000));
				}
				finally
				{
					monitor.done();
				}
			}
		};
	
		try
		{
			// Forked and cancelable. Failures inside execute arrive wrapped in
			// InvocationTargetException.
			getContainer().run(true, true, op);
		}
		catch (InterruptedException e)
		{
			// A cancel returns null without a dialog.
			return null;
		}
		catch (InvocationTargetException e)
		{
			if (e.getTargetException() instanceof CoreException)
			{
				ErrorDialog.openError(
					getContainer().getShell(), // The dialog should be modal
					"Creation Problems",
					null, // no special message
					((CoreException) e.getTargetException()).getStatus());
			}
			else
			{
				MessageDialog.openError(
					getContainer().getShell(),
					"Creation problems",
					NLS.bind("Internal error: {0}", e.getTargetException().getMessage()));
			}				
			// Callers must treat null as "nothing created"; the user has already seen the error.
			return null;
		}
		
		return newFileHandle;
	}
	
	/**
	 * Called when the Finish button is pressed; delegates to the wizard implementation.
	 * @return - Successful completion or not
	 */
	public boolean performFinish()
	{
		IDataSourceWizard wizardImpl = dataSourceFilePage.getWizardImpl();
		return wizardImpl.performFinish();
	}

    private void popTargetBoards()
    {
        // factoryObject stays null until this runs. getDataSourceType and the following pages
        // depend on it.
        factoryObject = EngineServerRegistry.getInstance().getFactoryObject(engineKey);
        dataSourceFilePage.populateTargetBoardCombo(factoryObject);
    }

    private void initFactoryObject()
    {
        IJobChangeListener jobListener = new JobChangeAdapter()
        {
            public void done(final IJobChangeEvent event)
            {
                // Runs when the connection job ends. Only a successful job fills the target
                // boards; a failure just logs and leaves factoryObject null.
                if (event.getResult().isOK())
                    popTargetBoards();
                else
                    PluginLog.outputError("Failed to start Analysis Engine");
            }
        };
        try
        {
        	InetAddress localHostAddr = InetAddress.getLocalHost();
            String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
            String startingUser = System.getProperty("user.name").toLowerCase();
            // Both parts are lower-cased, e.g. "buildhost.example::user", so case differences map
            // to the same registry entry.
            engineKey = serverHostname + "::" + startingUser;
            
			if (!EngineServerRegistry.getInstance().contains(engineKey))
				EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);
			else                    
				popTargetBoards();
		}
        catch (UnknownHostException e)
		{
			// engineKey and factoryObject stay null, and no boards are offered.
			PluginLog.outputError("UnknownHostException trying to get localhost address");
		}

    }

    public String getEngineKey()
    {
        return engineKey;
    }

    public ObjectContainer getFactoryObject()
    {
        return factoryObject;
    }
    
    public IDataSourceWizard getWizardImpl()
    {
    	return dataSourceFilePage.getWizardImpl();
    }
    
    public String getDataSourceType()
    {
    	String target = dataSourceFilePage.getTargetBoard();
    	String core = dataSourceFilePage.getCoreType();
    	String collectionSource = dataSourceFilePage.getCollectionSource();
    	// Needs factoryObject, which is set only once the engine is connected.
    	String dsType = factoryObject.getDataSourceType(target, core, collectionSource);
    	
    	return dsType;
    }
    
	/*
	 * Get datasource file name including the extension.
	 * @return - name of the datasource file
	 */
  public String getDataSourceFile()
	{
		String dsFilename = dataSourceFilePage.getDataSourceName();
        // "probe" becomes "probe.datasource". The check is case-sensitive, so "probe.DATASOURCE"
        // becomes "probe.DATASOURCE.datasource".
        if (!dsFilename.endsWith(".datasource"))
            dsFilename = dsFilename.concat(".datasource");
        return dsFilename;
    }
  
    public IWizardPage getCurrentPage()
    {
    	return getContainer().getCurrentPage();
    }

	public String getBaseConfiguration()
	{
		String result = "";

		// Get the wizard implementation ...
		IDataSourceWizard dsWizardImpl = dataSourceFilePage.getWizardImpl();
		// An empty string, not null, when no wizard implementation is chosen yet.
		if (dsWizardImpl != null)
		{
			// Pass on the request to the wizard ...
			result = dsWizardImpl.getBaseConfiguration();
		}

		return result;
	}

    public CoreInfo[] getCoreInfo() {
        return dataSourceFilePage.getCoreInfo();
    }
    
    public boolean isHelpAvailable()
    {
    	return false;
    }
	
}
