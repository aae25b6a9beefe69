package com.elnerix.analysis.editors.datasource;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceDeleteEvent;
import com.elnerix.analysis.DataSourceEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IDataSourceChangeListener;
import com.elnerix.analysis.IDataSourceDeleteListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.dialogs.NewFileCreationDialog;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.omg.PortableServer.POA;

/**
 * Eclipse editor for data sources.
 */
public class DataSourceEditor extends EditorPart implements IResourceChangeListener {

	/**
	 * This class is responsible for keeping the editor in synch with the
	 * contents of the data source.  If any updates occur from outside
	 * of the editor, those updates will be applied by the configuration
	 * forms.
	 */
	private class DataSourceChangeListener implements IDataSourceChangeListener {
		/**
		 * Responds to the change event by updating all of the forms.
		 * @param event The data source change event.
		 */
		public void datasourceChanged(DataSourceEvent event) {
			// Entries come in TreeMap order of form ID. Forms are refreshed only while a data
			// source is loaded.
			int numForms = configForms.size();
			Iterator keyValuePairIter = configForms.entrySet().iterator();
			for (int i = 0; i < numForms; i ++) {
				Map.Entry entry = (Map.Entry) keyValuePairIter.next();
				if (datasource != null) {
					// Update all of the forms.
					IDataSourceConfigForm configForm = (IDataSourceConfigForm) entry.getValue();
		            configForm.update();
				}
			}
		}
	}

	/**
	 * This class responds to a data source delete event by closing the editor
	 * on that data source.
	 */
	private class DataSourceDeleteListener implements IDataSourceDeleteListener {
		/**
		 * Closes the data source editor.
		 * @param e A <code>DataSourceDeleteEvent</code> which describes the event.
		 */
		public void datasourceDelete(DataSourceDeleteEvent e) {
			// The listeners are removed by the event's GUID and then nulled, so dispose does not
			// try to remove them a second time.
			DataSourceRegistry.getInstance().removeDataSourceChangeListener(e.getDataSourceGUID(), dsChangeListener);
			DataSourceRegistry.getInstance().removeDataSourceDeleteListener(e.getDataSourceGUID(), dsDeleteListener);
			dsChangeListener = null;
			dsDeleteListener = null;
			closeEditor();
		}
	}

	/** The ID of the editor. This should match the <code>id</code> attribute 
	 * of the <code>editor</code> extension point in the plugin.xml. */
	public static final String ID = "com.elnerix.analysis.editors.DataSourceEditor";

	private FormToolkit toolkit = null;
	private Composite parent = null;
	private Map<String,IDataSourceConfigForm> configForms = new TreeMap<String,IDataSourceConfigForm>();
	private IFile dsResource = null; /* Path to the datasources in the editor */
	private DataSourceDef datasource = null; /* The DataSource instance being edited. */
	private String dsGUID = null;	/* The guid of the DataSource being edited. */
	protected CTRepository ctRep = null;		/* The CT Repository */
	protected POA rootPOA; /* The POA for the workspace. */
	private DataSourceChangeListener dsChangeListener = null; /* Listens for changes to the data source. */
	private DataSourceDeleteListener dsDeleteListener = null; /* Listens for data source delete events. */
	IDataSourceEditor editorImpl = null;
	private IDataSourceConfigForm activeForm = null;
	private boolean dirtyFlag = false;
	private ArrayList<String> visitedPages; /* The pages the user has visited, most recent last. */
	private int currentPageIndex;			/* The index into visitedPages of the current page. */
	
	private final int maxVisitedPages = 20; /* The maximum number of pages to remember in the history. */
	
	// The editor may be changed to adhere to the strictness of era 8156. By default, the starting style preserves
	// the looser style of this editor.
	public boolean style8156 = false;

	/**
	 * Retrieves the data source that is being edited.
	 * @param input The editor input, which contains a resource
	 * representing either a data source or a data source instance.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Only file inputs are accepted because the editor needs the IFile to load, save and watch
		// the data source.
		if (!(input instanceof FileEditorInput))
			throw new PartInitException("The DataSource Editor cannot handle the given input (" + input.getClass() + ")");
	    setSite(site);
	    setInput(input);
	    FileEditorInput fileEditorInput = (FileEditorInput) input;
	    dsResource = fileEditorInput.getFile();
	    setPartName("DataSource Editor");
	    setTitleToolTip(dsResource.getFullPath().toString());
	}

	/**
	 * This method looks up the root POA for the Engine connected for the
	 * current host and user.
	 */
	protected void obtainRootPOA() {
		// Is there a string for cached POA's already?
		// create the string ${hostname}::${username} in use. We should allow the user
		// to switch this if we're really smart.
		String serverHostname = "localhost";
		try {
			InetAddress localHostAddr = InetAddress.getLocalHost();
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
		} catch (UnknownHostException e) {
		}
		String startingUser = System.getProperty("user.name").toLowerCase();
		// The key has the form hostname::username, lower-cased, and is looked up in the engine registry. When
		// the local host cannot be resolved, the hostname part is localhost.
		String engineKey = serverHostname + "::" + startingUser;

		// Get the POA. We'll know if it's valid because its created on successfull
		// connection of the ORB.
		rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
	}

	/**
	 * Allows the editor to get the POA for the workspace. If you need this method BEFORE the
	 * UI is created, you need to create your own POA (synchronous call to create).
	 * @return The root POA. Null IF AND ONLY IF the UI has NOT been initialized or an
	 * error occured while building the POA (in which case it was already displayed). 
	 */
	public POA getRootPOA() {
		// Null until obtainRootPOA has run in popView, or when the registry holds no POA for the
		// key.
		return rootPOA;
	}

	/**
	 * Allows screens within this editor to have access to the Repository.
	 */
	public CTRepository getCTRepository() {
		return ctRep;
	}
	
	/**
	 * This method allows the configuration forms to get implementation specific details about the
	 * data source editor being implemented.
	 * @return
	 */
	public IDataSourceEditor getEditorImpl() {
		return editorImpl;
	}

	/**
	 * Called once the UI is initialized and the engine is connected for this workspace. This
	 * is scheduled to run in the UI after the engine has connected (or an exception occurred and was
	 * reported).
	 */
	private void popView() {
		try {
			String dsPath = dsResource.getFullPath().toString();
			// The file is loaded into the registry only if no data source is registered under its
			// full path yet.
			if (!DataSourceRegistry.getInstance().containsByFilePath(dsPath))
				DataSourceRegistry.getInstance().loadDataSource(dsResource);
			// There is still a chance that the datasource will be null if an exception has occurred.
			datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsPath);
	
			// Register with the workspace for resource change notifications.
			WorkspaceManager.getInstance().addResourceChangeListener(this);
			
			if (DataSourceRegistry.getInstance().containsByFilePath(dsPath)) {
				datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsPath);
			}
			else {
				DataSourceRegistry.getInstance().loadDataSource(dsResource);
				datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsPath);
			}
			dsGUID = datasource.getGUID();
			
			// If we successfully loaded the data source, listen for changes to it
			// and for its deletion.
			if ( datasource != null) {
				dsChangeListener = new DataSourceChangeListener();
				dsDeleteListener = new DataSourceDeleteListener();
				// Listeners are keyed by GUID, so dispose must pass the same dsGUID to remove
				// them.
				DataSourceRegistry.getInstance().addDataSourceChangeListener(dsGUID, dsChangeListener);
				DataSourceRegistry.getInstance().addDataSourceDeleteListener(dsGUID, dsDeleteListener);
			}

			obtainRootPOA();

			String ExtPoint = "com.elnerix.analysis.datasourceEditors";
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = registry.getExtensionPoint(ExtPoint);
			IConfigurationElement[] members = extensionPoint.getConfigurationElements();
			extensionPoint.getLabel();
			String dsPlugin = datasource.getUIPlugin();
			for (int m = 0; m < members.length; m ++) {
				// element within the datasourceEditors extension
				IConfigurationElement member = members[m];
				// extension providing the datasourceEditors extension
				IExtension extension = member.getDeclaringExtension();
				// plugin providing that extension ... is this the same?!?
				String pluginLabel = Platform.getBundle(extension.getContributor().getName()).getHeaders().get("Bundle-Name");
				if ( pluginLabel == null) pluginLabel = "[unnamed plugin]";
				String functionName = member.getAttribute("name");
				if ( functionName == null) functionName = "[unnamed function]";
				String label = pluginLabel + '/' + functionName;
				member.getName();
				String memberNS = member.getNamespace();
				try {
					// A contribution is used when its namespace ends with the data source's UI
					// plugin name. If several match, the last one in the array wins.
					if (memberNS.endsWith(dsPlugin)) {
						Object callback = member.createExecutableExtension("class");
						if (!(callback instanceof IDataSourceEditor)) {
							String message = "callback class '" +
								callback.getClass().getName() + "' is not an IDataSourceEditor";
							System.err.println(message);
							// The handlers below do not catch this ClassCastException. It ends
							// popView in the outer catch before any form is built.
							throw new ClassCastException(message);
						}
						editorImpl = (IDataSourceEditor) callback;
					}
				}
				catch (CoreException ex) {
					System.err.println(ex.getMessage());
					ex.printStackTrace();
				}
				catch (java.lang.Error err) {
					System.err.println(err.getMessage());
					err.printStackTrace();
				}
			}

			// Build the page for the editor now.
			parent.getDisplay().asyncExec(
					new Runnable() {
						// Form construction is posted to the display thread because popView may
						// run from the connect job's done callback, which is not on the UI thread.
						public void run() {
							toolkit = new FormToolkit(parent.getDisplay());
							GridLayout gridLayout = new GridLayout();
							parent.setLayout(gridLayout);
							editorImpl.setParentEditor(DataSourceEditor.this);
							
							String homeFormID = editorImpl.getHomeFormID();
							IDataSourceConfigForm homeForm = editorImpl.getForm(parent, homeFormID);
							// The home form is keyed by getHomeFormID, which the interface
							// requires to equal homeForm.getID() as used in the history below.
							configForms.put(homeFormID, homeForm);
							homeForm.initForm(toolkit);
							activeForm = homeForm;
							GridData gridData = new GridData();
							gridData.grabExcessVerticalSpace = true;
							gridData.grabExcessHorizontalSpace = true;
							gridData.verticalAlignment = GridData.FILL;
							gridData.horizontalAlignment = GridData.FILL;
							if (activeForm instanceof Control) {
								Control configForm = (Control) activeForm;
								configForm.setLayoutData(gridData);
							}
							
							// Init the list of visited pages and add the home page as the first page
							visitedPages = new ArrayList<String>();
							// The history stays null until this runnable has run, so the
							// navigation methods rely on the view having been built.
							visitedPages.add(homeForm.getID());
							currentPageIndex = 0;
							
							// Make home form visible			
							homeForm.activateForm();
							
							// Complete construction
							parent.layout();
						}
					}
				);
		}
		// TODO Should pop up a more meaningful message for all of these.
		catch (Exception ex) {
			System.err.println(ex.getMessage());
			ex.printStackTrace();
		}
	}

	public void createPartControl(Composite parent) {
		this.parent = parent;

		// Is there a string for cached POA's already?
		// create the string ${hostname}::${username} in use. We should allow the user
		// to switch this if we're really smart.
		String serverHostname = "localhost";
		try {
			InetAddress localHostAddr = InetAddress.getLocalHost();
			// Here the key is lower-cased, and the hostname falls back to localhost when the local
			// host cannot be resolved.
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
		} catch (UnknownHostException e) {
		}
		String startingUser = System.getProperty("user.name").toLowerCase();
		String engineKey = serverHostname + "::" + startingUser;

		// Connect the engine first if it is not yet known; the view is built once it is connected.
		if (!EngineServerRegistry.getInstance().contains(engineKey)) {
			// When no engine is registered for this host and user, the view is built only after
			// the connect job ends with an OK status. Any other result leaves the editor empty.
			IJobChangeListener jobListener =
				new JobChangeAdapter() {
					@Override
					public void done(IJobChangeEvent event) {
						if (event.getResult().isOK()) {
							popView();
						}
					}
				};
			EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);
		}
		else {
			popView();			
		}
	}

	class DeltaDataFile implements IResourceDeltaVisitor {
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse
		 * .core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) {
			// Returning true walks the whole delta tree, so a removed file is found at any depth.
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			case IResourceDelta.ADDED:
				System.out.print("Resource ");
				System.out.print(resource.getFullPath());
				System.out.println(" was added.");
				// handle added resource
				switch (resource.getType()) {
				case IResource.FOLDER:
					break;
				case IResource.FILE:
					break;
				}
				break;
			case IResourceDelta.REMOVED:
				// see if the deleted resource is the datasource for this
				// editor. If so, close the window.
				String resFullPath = resource.getFullPath().toString();
				switch (resource.getType()) {
				case IResource.FOLDER:
					break;
				case IResource.PROJECT:
					// Removing the project that holds the data source closes the editor, just as
					// removing the file itself does.
					String projectFullPath = dsResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath))
						closeEditor();
					break;
				case IResource.FILE:
					String dfFullPath = dsResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath))
						closeEditor();
					break;
				}
				break;
			case IResourceDelta.CHANGED:
				System.out.print("Resource ");
				System.out.print(resource.getFullPath());
				System.out.println(" has changed.");
				// handle changed resource
				switch (resource.getType()) {
				case IResource.FOLDER:
					break;
				case IResource.FILE:
					break;
				}
				break;
			}
			// return true to continue visiting children.
			return true;
		}
	}

    /**
	 * Handle changes to resources in the open workspace. If the data source file
	 * being edited or its project is removed, the editor is closed.
	 * @param event The workspace resource change event.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_CHANGE carries a delta that is walked. PRE_CLOSE and PRE_DELETE report a
		// project and are only logged.
		IResource resource = event.getResource();
		switch (event.getType()) {
		case IResourceChangeEvent.PRE_CLOSE:
			System.out.print("Project ");
			System.out.print(resource.getFullPath());
			System.out.println(" is about to close.");
			break;
		case IResourceChangeEvent.PRE_DELETE:
			System.out.print("Project ");
			System.out.print(resource.getFullPath());
			System.out.println(" is about to be deleted.");
			break;
		case IResourceChangeEvent.POST_CHANGE:
			System.out.println("Resources have changed.");
			try {
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException e) {
			}
			break;
		}
	}

	/**
	 * Activates the data source configuration form corresponding to the given string ID,
	 * deactivating any visible form. This method will ignore requests to activate the
	 * form which is already active.
	 * @param configFormID The string identifier of the form to activate.
	 * @return Returns the active form. If the requested form was not activated for any
	 * reason, this may be unequal to the form that was requested.
	 */
	public IDataSourceConfigForm activateForm(String configFormID, boolean addToVisited) {
		// Can we leave this page?
		if ( !activeForm.canLeaveThePage() ) {
			// When the active form refuses to be left, nothing changes and the caller gets the
			// current form back.
			return activeForm;
		}

		// Deactivate active form.
		IDataSourceConfigForm lastActiveForm = activeForm;
		// Forms are created once and cached by ID. Edits on a form therefore survive navigation,
		// and applyChanges reaches every form opened so far.
		if (configForms.containsKey(configFormID)) {
	         activeForm = configForms.get(configFormID);
	      } else {
	    	 IDataSourceConfigForm newForm = editorImpl.getForm(parent, configFormID);
	         newForm.initForm(toolkit);
	         activeForm = newForm;
	         // The form is cached under its own getID. getForm must return a form whose ID equals
	         // the requested one, or the lookup above misses and another instance is built.
	         configForms.put(activeForm.getID(), activeForm);
	      }
		
		// Nothing more to do if the currently active form is being requested.
		if (activeForm == lastActiveForm)
			return activeForm;

		// Deactivate last form
		if (lastActiveForm != null) {
			GridData gridData = new GridData();
			gridData.grabExcessVerticalSpace = true;
			gridData.grabExcessHorizontalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			gridData.horizontalAlignment = GridData.FILL;
			// exclude takes the hidden form out of the grid layout. Without it the invisible form
			// would still reserve its space.
			gridData.exclude = true;
			if (lastActiveForm instanceof Control) {
				Control configForm = (Control) lastActiveForm;
				configForm.setLayoutData(gridData);
				configForm.setVisible(false);
			}
		}

		// Activate requested form.
		if (activeForm != null) {
			GridData gridData = new GridData();
			gridData.grabExcessVerticalSpace = true;
			gridData.grabExcessHorizontalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			gridData.horizontalAlignment = GridData.FILL;
			if (activeForm instanceof Control) {
				Control configForm = (Control) activeForm;
				configForm.setLayoutData(gridData);
				configForm.setVisible(true);
				
				// Save off the page, if able.
				if ( addToVisited) {
					// Visiting a new page first drops any forward history. Example: with history
					// [A, B, C] at index 1, opening D removes C and gives [A, B, D] at index 2.
					while ( currentPageIndex < (visitedPages.size()-1)) {
						visitedPages.remove(visitedPages.size()-1);
					}
					visitedPages.add(activeForm.getID());
					currentPageIndex++;
					
					// Don't save too many pages.
					if ( visitedPages.size() > maxVisitedPages ) {
						// The history is capped at maxVisitedPages by dropping the oldest entry
						// and moving the index down with it. After enough navigation the home page
						// falls out, and goBack stops short of it.
						visitedPages.remove(0);
						currentPageIndex--;
					}
				}
				activeForm.activateForm();
			}
		}
		// A relayout is needed after changing exclude and visibility, or the newly shown form
		// keeps the old geometry.
		parent.layout();
		
		return activeForm;
	}

	/**
	 * It is possible to go back one page if history has history and we are not on the first one. Note that
	 * it not possible to go all of the way back to the 'home' page unless the full history is listed.
	 * @return
	 */
	public boolean canGoBack()
	{
		return (visitedPages.size()>0) && (currentPageIndex > 0);
	}
	
	public boolean canGoForward() {
		int numPages = visitedPages.size();
		return (numPages>0) && (currentPageIndex < (numPages-1));
	}

	/**
	 * Retrieves the previous page from history, if one is available.
	 */
	public void goBack() {
		if ( canGoBack()) {
			currentPageIndex--;
			// addToVisited is false, so stepping through history moves the index instead of
			// rewriting the list.
			activateForm(visitedPages.get(currentPageIndex), false);
		}
	}

	/**
	 * Retrieves the next page from history, if one is available.
	 */
	public void goForward() {
		if ( canGoForward() ) {
			currentPageIndex++;
			activateForm(visitedPages.get(currentPageIndex), false);
		}
	}

	/**
	 * Close the currently active editor.
	 */
	protected void closeEditor() {
		if (dsResource != null) {
			// Releases the registry's entry for this file before the editor itself closes.
			DataSourceRegistry.getInstance().closeDataSource(dsResource);
		}
		Display display = getSite().getShell().getDisplay();
		// Closing is deferred to the display thread because callers include the resource delta
		// visitor and registry notifications. Passing dirtyFlag as the save argument asks the
		// workbench to save pending changes first.
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(DataSourceEditor.this, dirtyFlag);
			}
		});
	}

	/**
	 * Save the data source to disk. Changes made in the various
	 * configuration editors are not saved to the data source until
	 * the user navigates away from the active form. This method
	 * applies to the data source all the changes the user has made.
	 */
    public void doSave(IProgressMonitor monitor) {
        doSave();
        if (dirtyFlag && monitor != null)
            monitor.setCanceled(true);
    }

    /**
     * Save the data source to disk. Changes made in the various
     * configuration editors are not saved to the data source until
     * the user navigates away from the active form. This method
     * applies to the data source all the changes the user has made.
     */
    public void doSave() { 
        // Form edits reach the data source only through applyChanges, so it must run before save
        // writes the file.
        applyChanges();
        try {
        	datasource.save(dsResource.getRawLocation().toOSString());
        	
        	// TODO This really is not the correct functionality here.
        	// The system should be refreshing the workspace without
        	// any prompting from this editor.
        	AIModel.getInstance().refreshWorkspace();
        	// The dirty flag is cleared only after a save without exception. On failure the error
        	// is logged and the editor stays dirty.
        	dirtyFlag = false;
        	firePropertyChange(PROP_DIRTY);
        	
        }
        catch (Exception ex) {
     	   PluginLog.outputDebug(
              AnalysisPlugin.getMessageResourceBundle().getString("error.probe.savedFailed")+ex.getMessage(),
              PluginLog.DEBUG_LEV1);
        }
    }

    /**
     * Saves the datasource resource to a new file resource. The original
     * file remains unmodified.
     */
    public void doSaveAs() { 
        applyChanges();
    	NewFileCreationDialog fileDialog = new NewFileCreationDialog(
                getSite().getShell(),
                new StructuredSelection(dsResource));
        if (fileDialog.open() == Window.OK) {
        	try {
        		String dsFilename = fileDialog.getFileName();
        		// The name always gets the .datasource suffix. The dialog is updated so later
        		// calls to getFileName see it.
        		if ( !dsFilename.endsWith(".datasource"))
        		{
        			dsFilename = dsFilename.concat(".datasource");
        			fileDialog.setFileName(dsFilename);
        		}

        		// Before creating the new data source in the data source editor,
        		// create a new file resource for that new datasource.
                String rootPath = ResourcesPlugin.getWorkspace().getRoot()
                	.getLocation().toOSString();
                // The same target is built in two forms. The workspace path uses '/' for the
                // registry: container /proj/cfg and name a.datasource give /proj/cfg/a.datasource.
                // The OS path under the workspace root location is used for writing the file.
                String dsFullPath = fileDialog.getContainerFullPath().toString() +
                	'/' + dsFilename;
				String dsFilePath = rootPath +
					fileDialog.getContainerFullPath().toOSString() +
					File.separator + dsFilename;

				// TODO Can there be any case in which the GUID of the new datasource
				// is possibly to an existing datasource, or must all ways be unique?
				// If direct editing of the datasource is allowed (right now the only
				// way to edit a datasource is via the DataSource Editor), then maybe
				// the GUID MUST be unique.
                String engineKey = DataSourceRegistry.getInstance().getEngineKeyFromGUID(datasource.getGUID());
                // The copy carries the same GUID, so it is registered under the engine key found
                // for the source's GUID.
                DataSourceRegistry.getInstance().registerDataSource(
                	engineKey, dsFullPath, datasource);
				
                IFile dsFile = fileDialog.createNewFile();
                boolean result = datasource.save(dsFilePath);
                if (result == true) {
					// Forcefully refresh the workspace node to
					// have it display normally.
		               dsFile.refreshLocal(IResource.DEPTH_ZERO, null);

		               // Create the analysis folder next to the new data source.
           				IResource parent = dsFile.getParent();
           				if (parent.getType() == IResource.FOLDER) { 
           					IFolder dsFolder = (IFolder) dsFile.getParent();
           					IFolder dfFolder = dsFolder.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
           					// With force false, create throws if the analysis folder already
           					// exists. That exception is logged by the catch below.
           					dfFolder.create(false, true, null);
           				}
           				else
           				if (parent.getType() == IResource.PROJECT) { 
           					IProject dsProject = (IProject) dsFile.getParent();
           					IFolder dfFolder = dsProject.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
           					dfFolder.create(false, true, null);
           				}
                }
        	}
            catch (Exception ex) {
         	   PluginLog.outputDebug(
                  AnalysisPlugin.getMessageResourceBundle().getString("error.probe.savedFailed")+ex.getMessage(),
                  PluginLog.DEBUG_LEV1);
            }
        }
    }

    /**
     * This editor fully supports the concept of Save As.
     */
    public boolean isSaveAsAllowed() { 
        return true;
    }

    /**
     * This method is called by context which has made a change to the editor.
     * That change may have no impact on any data in the data source
     * itself, as the changes may not be applied until the user navigates
     * away from the active form (which in itself does not mark the editor
     * as dirty). This method marks the editor as dirty and fires the
     * appropriate event.
     */
    public void markAsDirty() {
        // Marking the editor dirty turns on Save All in every cached form, including those not
        // shown.
        dirtyFlag = true;
        firePropertyChange(PROP_DIRTY);
        
        // Enable save all on all forms
        int numForms = configForms.size();
        Iterator keyValuePairIter = configForms.entrySet().iterator();
        for (int i = 0; i < numForms; i ++) {
        	Map.Entry entry = (Map.Entry) keyValuePairIter.next();
            IDataSourceConfigForm configForm = (IDataSourceConfigForm) entry.getValue();
            configForm.enableSaveall();
        }
    }

    /**
     * Returns whether the editor has changes that have not been saved.
     */
    public boolean isDirty() {
        return dirtyFlag;
    }

    /**
     * Sets the focus to the active data source configuration form.
     */
    public void setFocus() {
        if (activeForm != null && activeForm instanceof Control) {
            Control configForm = (Control) activeForm;
            configForm.setFocus();
        }
    }

    /**
     * Cleans up the editor event listeners above and beyond the normal
     * things taken care of by the EditorPart class.
     */
    public void dispose() {
    	WorkspaceManager.getInstance().removeResourceChangeListener(this);
        if (datasource != null) {
        	// A listener is null when popView never registered it or when the delete listener has
        	// already unregistered both.
        	if ( dsChangeListener != null ) {
                DataSourceRegistry.getInstance().removeDataSourceChangeListener(dsGUID, dsChangeListener);
        	}
        	if ( dsDeleteListener != null ) {
                DataSourceRegistry.getInstance().removeDataSourceDeleteListener(dsGUID, dsDeleteListener);
        	}
        }
        // The toolkit is only created once the view has been built.
        if (toolkit != null) {
            toolkit.dispose();
        }
        super.dispose();
    }
    
    /**
     * Allows the active form to get direct access to the datasource needing edit.
     * @return
     */
    public DataSourceDef getDataSource() {
    	return datasource;
    }

    /**
     * Allows forms to get access to the resource of a data source.
     * @return
     */
    public IFile getDataSourceResource() {
    	return dsResource;
    }
    
    /**
     * Applies all changes in all existing data source configuration
     * forms to the data source maintained by the framework.
     */
    private void applyChanges() {
        boolean needsApply = false;
        
        int numForms = configForms.size();
        Iterator keyValuePairIter = configForms.entrySet().iterator();
        int i;
        // The scan stops at the first form that reports a change, since one is enough to apply all
        // forms.
        for (i = 0; i < numForms && !needsApply; i ++) {
        	Map.Entry entry = (Map.Entry) keyValuePairIter.next();
            IDataSourceConfigForm configForm = (IDataSourceConfigForm) entry.getValue();
            if (configForm.hasChanged())
                needsApply = true;
        }
        
        // If there are changes to apply, force each page to perform
        // the appropriate validation and apply phase to its configuration
        // page.
        if (needsApply) {
        	// In the default style the user is asked first. If the user declines, form edits stay
        	// unapplied, while doSave still writes the data source as it stands.
        	if ( !style8156 ) {
		        String messageTitle = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.applychanges.title");
		        String messageText = AnalysisPlugin.getMessageResourceBundle().getString("msg.datasource.applychanges");
		        if (MessageDialog.openQuestion(null, messageTitle, messageText)) {
		            keyValuePairIter = configForms.entrySet().iterator();
		            for (i = 0; i < numForms; i ++) {
		            	Map.Entry entry = (Map.Entry) keyValuePairIter.next();
		                IDataSourceConfigForm configForm = (IDataSourceConfigForm) entry.getValue();
		                configForm.apply();
		            }
		        }
        	}
        	else {
        		// The strict style applies every cached form without asking and turns off Save All
        		// on each.
        		keyValuePairIter = configForms.entrySet().iterator();
                for (i = 0; i < numForms; i ++) {
                	Map.Entry entry = (Map.Entry) keyValuePairIter.next();
                    IDataSourceConfigForm configForm = (IDataSourceConfigForm) entry.getValue();
                    configForm.apply();
                    configForm.disableSaveall();
                }
                
                // Disable save all on the main page too
                configForms.get(editorImpl.getHomeFormID()).disableSaveall();
        	}
        }
    }
    
    /**
     * Returns the visitedPages, the navigation history of the user.
     * @return visitedPages The ArrayList of visited pages so far.
     */
    public ArrayList<String> getVisitedPages() {
    	return visitedPages;
    }
}
