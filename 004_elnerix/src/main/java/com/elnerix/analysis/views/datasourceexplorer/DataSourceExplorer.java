package com.elnerix.analysis.views.datasourceexplorer;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.AnalysisTarget;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceDbgEvent;
import com.elnerix.analysis.DataSourceDeleteEvent;
import com.elnerix.analysis.DataSourceEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IDataSourceChangeListener;
import com.elnerix.analysis.IDataSourceCreateListener;
import com.elnerix.analysis.IDataSourceDbgEventListener;
import com.elnerix.analysis.IDataSourceDeleteListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.abtimer.ABTimerEditorInput;
import com.elnerix.analysis.editors.aluagu.sim.AluAguEditorInput;
import com.elnerix.analysis.editors.cacheusage.sim.SimCacheUsageEditorInput;
import com.elnerix.analysis.editors.callpair.CallPairEditorInput;
import com.elnerix.analysis.editors.code.vtb.VTBCodeEditorInput;
import com.elnerix.analysis.editors.coverage.CovEditorInput;
import com.elnerix.analysis.editors.flatprofiler.cfv1.FlatProfilerEditorInput;
import com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditorInput;
import com.elnerix.analysis.editors.log.LogEditorInput;
import com.elnerix.analysis.editors.memerr.MemErrEditorInput;
import com.elnerix.analysis.editors.memory.MemEditorInput;
import com.elnerix.analysis.editors.performance.PerfEditorInput;
import com.elnerix.analysis.editors.stalls.sim.StallsEditorInput;
import com.elnerix.analysis.editors.task.TaskEditorInput;
import com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditorInput;
import com.elnerix.analysis.editors.trace.etm.ETMTraceEditorInput;
import com.elnerix.analysis.editors.trace.event.EventTraceEditorInput;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditorInput;
import com.elnerix.analysis.editors.trace.sim.SimTraceEditorInput;
import com.elnerix.analysis.editors.trace.vtb.VTBTraceEditorInput;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;
import com.elnerix.analysis.views.etc.IDeltaListener;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.dialogs.PropertyDialog;
import org.eclipse.ui.internal.dialogs.PropertyPageContributorManager;
import org.eclipse.ui.internal.dialogs.PropertyPageManager;
import org.eclipse.ui.part.ViewPart;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;

/**
 * Main panel for <code>DataSource</code> views. Hosts an instance of a
 * <code>TreeViewer</code> to display the list of <code>DataSource</code>s
 * in a tree-like structure.
 */
public class DataSourceExplorer extends ViewPart implements IResourceChangeListener,
        IDataSourceCreateListener, IDataSourceChangeListener, IDataSourceDeleteListener, IJobChangeListener
{
    /**
     * Created in createPartControl with SWT.SINGLE, so the tree holds at most one selected item
     * and the getSelection()[0] calls in the label helpers see the only one.
     */
    private TreeViewer treeViewer;
	private Action deleteAction;
	private Action saveAction;
	private Action openPropertiesItemAction;
    /**
     * Set only while a data source item (type 2) is selected; the selection listener clears it for
     * any other item, and ProbeStatusJob, fillContextMenu, the context menu listener and
     * openPropertiesItem read it.
     */
    private DataSourceTreeItem selectedDataSource = null;
    /**
     * Set only while a data file item (type 4) is selected, so a repeated selection event for the
     * same file returns early from the selection listener.
     */
    private DataSourceTreeItem selectedDataFile = null;
    /**
     * Whatever item the selection listener last saw, of any type, or null when the selection is
     * empty; the context menu listener uses it to decide whether a selected project has anything
     * to act on.
     */
    private DataSourceTreeItem selectedTreeItem = null;
    static int datafileID = 1;
	/**
	 * Maps a progress task type value to the CollectionJob showing it; ProgressMonitorObserver
	 * adds an entry when a task starts and removes it when the task finishes, so a second start of
	 * the same task type while one is mapped starts no new job.
	 */
	private HashMap<Integer, CollectionJob> collectionTaskMap = null;
    /**
     * Keyed by data source GUID, as removeDataSourceItem shows when it drops the entry for a
     * removed data source.
     */
    private HashMap<String, ProgressMonitorObserver> progMonObserverMap = null;
    /**
     * Keyed by data source GUID like progMonObserverMap and cleared for the same data source at
     * the same time.
     */
    private HashMap<String, CallbackObjDef> progMonObserverRefMap = null;
    /**
     * Shared by the constructor, the selection listener, the toolbar actions and the registry
     * callbacks: it holds the data source the buttons act on and the last debug event type
     * recorded per data source.
     */
    private DbgEventListener dbgEventListener = null;
    /**
     * Both toolbar actions are created in createToolbar; after that their enabled state is set by
     * toggleStartStopReset.
     */
    private Action startStopAction = null;
    private Action resetTraceAction = null;
    /**
     * When true, addDataFileItem selects the next data file item it adds and clears the flag
     * again.
     */
    boolean itemUploaded = false;

    /**
     * Points at the most recently constructed view; getInstance returns null until the first one
     * exists.
     */
    private static DataSourceExplorer ref = null;

    public static DataSourceExplorer getInstance()
    {
        return ref;
    }

    // Removes a temporary message from the text of a tree item
    class TreeItemRunnable implements Runnable
    {
        private TreeItem itemToUpdate = null;
        private String message = "";

        /**
         * Scheduled with Display.timerExec, so run executes on the display thread after the delay;
         * the message must be the bare text between the brackets, because run rebuilds the "
         * [message]" suffix in order to strip it.
         */
        TreeItemRunnable(TreeItem theItem, String theMessage)
        {
            itemToUpdate = theItem;
            message = theMessage;
        }

        public void run()
        {
            // Clearing selectedNoData ends the block that makes double-clicks return early while a
            // temporary message is shown; it is cleared only when the item being cleaned is the
            // one that set it.
            if (selectedNoData == itemToUpdate)
                selectedNoData = null;
            String name = itemToUpdate.getText();
            // String.replace removes every occurrence, so "Run1 [No trace collected yet]" becomes
            // "Run1"; if the label no longer has the suffix, the text is written back unchanged.
            name = name.replace(" [" + message + "]", "");
            itemToUpdate.setText(name);
        }
    }

	/**
	 * Constructs a <code>DataSourceExplorer</code> ViewPart and
	 * registers its debug event listener.
	 */
	public DataSourceExplorer() {

        // The maps must exist before any callback arrives, and the debug listener is registered
        // for all data sources here, so debug events are recorded even before the part control is
        // built.
        collectionTaskMap = new HashMap<Integer, CollectionJob>();
		progMonObserverMap  = new HashMap<String, ProgressMonitorObserver>();
        progMonObserverRefMap  = new HashMap<String, CallbackObjDef>();
        // Replaces any earlier instance as the one getInstance returns.
        ref = this;
        dbgEventListener = new DbgEventListener(this);

        DataSourceRegistry.getInstance().addDataSourceDbgEventListenerForAll(dbgEventListener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#init(org.eclipse.ui.IViewSite)
	 */
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// The memento is passed on to nothing, so no saved view state is restored.
		init(site);
	}
	
	/**
	 * Strips every known status suffix from the selected item's label, leaving the plain name, and
	 * does nothing with an empty selection; the flat profiler handlers call it first so that
	 * messages from an earlier attempt do not pile up.
	 */
	public void objectCleanName()
	{
		if (treeViewer.getTree().getSelectionCount() > 0)
		{
	        String name = treeViewer.getTree().getSelection()[0].getText();

	        name = name.replace(" [Processing...]" , "");
	        name = name.replace(" [No trace collected yet]" , "");
	        name = name.replace(" [CFv1 trace not available in profile-only mode]" , "");
	        name = name.replace(" [HCS08 trace not available in profile-only mode]" , "");
	        name = name.replace(" [not available in automatic trace mode]" , "");
	        name = name.replace(" [not available in data trace mode]" , "");
	        
	        treeViewer.getTree().getSelection()[0].setText(name);
		}
	}
	
    public void objectProcessingStart()
    {
    	// Marks the selected item as busy before a possibly slow editor opening; an old processing
    	// or no-trace suffix is removed first, so repeated double-clicks leave a single "
    	// [Processing...]".
    	if (treeViewer.getTree().getSelectionCount() > 0)
    	{
	        String name = treeViewer.getTree().getSelection()[0].getText();

	        name = name.replace(" [Processing...]" , "");
	        name = name.replace(" [No trace collected yet]" , "");
	        name += " [Processing...]" ;
	        treeViewer.getTree().getSelection()[0].setText(name);
    	}
    }

    public void objectProcessingEnd()
    {
    	// Undoes objectProcessingStart, also dropping a no-trace suffix, and leaves any other
    	// status message in place.
    	if (treeViewer.getTree().getSelectionCount() > 0)
    	{
	        String name = treeViewer.getTree().getSelection()[0].getText();

	        name = name.replace(" [Processing...]" , "");
	        name = name.replace(" [No trace collected yet]" , "");
	        treeViewer.getTree().getSelection()[0].setText(name);
    	}
    }

    /**
     * The item currently showing a short-lived objectNoData message, or null; while it is non-null
     * the double-click handler ignores every double-click.
     */
    public TreeItem selectedNoData = null;
    public void objectNoData()
    {
        objectNoData("No trace collected yet");
    }

    public void objectNoData(String message)
    {
    	// Example: a selected "Run1 [Processing...]" becomes "Run1 [No results computed]", and 750
    	// ms later TreeItemRunnable turns it back into "Run1" and clears selectedNoData. Removing
    	// the same message before appending it keeps a second call within the delay from doubling
    	// the suffix.
    	if (treeViewer.getTree().getSelectionCount() > 0)
    	{
    		selectedNoData = treeViewer.getTree().getSelection()[0];
	        String name = selectedNoData.getText();

	        name = name.replace(" [Processing...]" , "");
	        name = name.replace(" [" + message + "]" , "");
	        name = name + " [" + message + "]" ;
	        selectedNoData.setText(name);

	        // Remove the message again after a short delay
	        TreeItemRunnable safeRunnable = new TreeItemRunnable(selectedNoData, message);
	        treeViewer.getTree().getDisplay().timerExec(750, safeRunnable);
    	}
    }

    public void objectNotAvailable(String message, boolean intermitent)
    {
    	// Replaces any processing, no-trace or mode suffix with the given message; with
    	// intermitent true the message is removed after 5000 ms, otherwise it stays until another
    	// label helper strips it. Unlike objectNoData it never sets selectedNoData, so
    	// double-clicks are not blocked.
    	if (treeViewer.getTree().getSelectionCount() > 0)
    	{
    		TreeItem currentSel = treeViewer.getTree().getSelection()[0];
	        String name = currentSel.getText();

	        name = name.replace(" [Processing...]" , "");
	        name = name.replace(" [No trace collected yet]" , "");
	        name = name.replace(" [CFv1 trace not available in profile-only mode]", "");
	        name = name.replace(" [HCS08 trace not available in profile-only mode]", "");
	        name = name.replace(" [not available in automatic trace mode]" , "");
	        name = name.replace(" [not available in data trace mode]" , "");
	        name = name + " [" + message + "]" ;
	        currentSel.setText(name);

	        if(intermitent){
		        // Remove the message again after a few seconds
		        TreeItemRunnable safeRunnable = new TreeItemRunnable(currentSel, message);
		        treeViewer.getTree().getDisplay().timerExec(5000, safeRunnable);
	        }
    	}
    }

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
	    // Order matters here: the actions must exist before createMenu, createToolbar and the
	    // listeners use them, and the viewer needs its providers before popTree sets its input.
	    treeViewer = new TreeViewer(parent, SWT.SINGLE);
	    DataSourceListLabelProvider labelProvider = new DataSourceListLabelProvider();
	    
        // A bold variant of the tree's own font is derived for the label provider by setting the
        // BOLD style on every FontData entry of the current font and creating a new Font on the
        // current display.
        Font normalFont = treeViewer.getTree().getFont();
        FontData [] fontData = normalFont.getFontData();
        for (int i = 0; i < fontData.length; i++)
        {
            fontData[i].setStyle (SWT.BOLD);
        }
        labelProvider.boldFont = new Font(Display.getCurrent(), fontData);

	    treeViewer.setLabelProvider(labelProvider);
	    // The content provider doubles as the IDeltaListener that the add*Item helpers cast it to
	    // and attach to new items, so it has to implement that interface.
	    treeViewer.setContentProvider(new DataSourceTreeContentProvider());
	    
	    createActions();
	    createMenu();
	    createToolbar();
	    createContextMenu();
	    hookGlobalActions();
	    
	    // React to user selection changes
	    treeViewer.addSelectionChangedListener(
	            new ISelectionChangedListener()
	            {
	                public void selectionChanged(SelectionChangedEvent event)
	                {
	                    // With a single-selection tree the first element is the whole selection;
	                    // it is null when the selection becomes empty, and then nothing below runs
	                    // except storing null in selectedTreeItem.
	                    IStructuredSelection selection = (IStructuredSelection)event.getSelection();
	                    DataSourceTreeItem treeItem = (DataSourceTreeItem)selection.getFirstElement();
                        selectedTreeItem = treeItem;
	                    if (treeItem != null)
	                    {
		                    // Find the data source (type 2) the selected item belongs to
		                    DataSourceTreeItem myItem = treeItem;
		                    // Walks up through parents until a type 2 item is found, so selecting
		                    // a data file or data object still makes its owning data source the
		                    // one the toolbar buttons act on; a project or an orphaned item yields
		                    // null.
		                    while (myItem != null && myItem.getType() != 2)
		                    {
		                        myItem = myItem.getParent();
		                    }
		                    if (myItem != null && myItem.getType() == 2)
		                    {
		                        // This overload resolves the item through DataSourceRegistry by
		                        // file path and stores null if the registry does not hold it, in
		                        // which case toggleStartStopReset disables both buttons.
		                        dbgEventListener.setSelectedDataSource(myItem);
		                    	toggleStartStopReset(dbgEventListener.getSelectedDataSource());
		                    }
		                    else
		                    {
		                        dbgEventListener.setSelectedDataSource((DataSourceDef)null);
		                    	toggleStartStopReset(dbgEventListener.getSelectedDataSource());
		                    }
	                    	
		                    // The toolbar state above is refreshed on every selection change; the
		                    // early returns below only skip work when the same data source or data
		                    // file is selected again.
		                    if (treeItem.getType() == 2)
		                    {
		                        if (selectedDataSource == treeItem)
		                        {
		                            return;
		                        }
		                        selectedDataSource = treeItem;
		                        selectedDataFile = null;
		                        openPropertiesItemAction.setEnabled(true);
		                        
                                String guid = selectedDataSource.getGUID();
                                AIModel aiModelInstance = AIModel.getInstance();
                                // Makes the analysis target registered under this data source's
                                // GUID the current one, which popTree and setFocus later read.
                                aiModelInstance.setCurrentTarget(aiModelInstance.getTarget(guid));
		                    }
		                    else
		                    {
		                        if (treeItem.getType() == 4)
		                        {
		                            if (selectedDataFile == treeItem)
		                            {
		                                return;
		                            }
		                            selectedDataSource = null;
		                            selectedDataFile = treeItem;
		                            openPropertiesItemAction.setEnabled(false);
		                        }
		                        else
		                        {
		                            selectedDataSource = null;
		                            selectedDataFile = null;
		                            openPropertiesItemAction.setEnabled(false);
		                        }
		                    }

		                    // A selected data source with a resource gets its collecting state
		                    // probed in the background when the registry holds its path; any other
		                    // selection goes to disableActions instead.
		                    if (selectedDataSource != null && selectedDataSource.getResource() != null)
		                    {                  
			                    // Add this guard because when a new datasource is created quickly,
			                    // a call to this method can happen which gets the gui guid here
			                    // and the datasource guid is null and hence is not contained in
			                    // the DataSource registry, e.g. the corba object ref is null
			                    try 
                                {
	                                IFile dsFile = (IFile)selectedDataSource.getResource();
	                                String dsFullPath = dsFile.getFullPath().toString();
                                    if (DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
                                    {
    	                                // Start a job in background to not slow down the UI
    	                                int timeout = 30;
    	                                // ProbeStatusJob counts its timeout in seconds, ticking
    	                                // its progress monitor once per second, so 30 gives a
    	                                // progress bar of 30 steps at most.
    	                                ProbeStatusJob collectionStatusJob = new ProbeStatusJob(timeout);
    	                                collectionStatusJob.schedule();
                                    }
                                } 
                                catch (BAD_PARAM e)
                                {
                                }
		                    }
		                    else
		                    {
	                            disableActions();
		                    }
	                    }
	                }
	            });
	    
	    treeViewer.addDoubleClickListener(new IDoubleClickListener() {
	        public void doubleClick(DoubleClickEvent event) {
	        	// Disallow multiple editors to open during an error msg
	        	if (selectedNoData != null)
	        		return;
                
                // Double-click opens the editor that fits the item type, using the numbers the
                // delta visitor and UpdateDatafileNode assign, e.g. 2 for a data source, 4 for a
                // data file and 25 for a CFv1 trace object.
                if (treeViewer.getTree().getSelectionCount() > 1)
                {
                    return;
                }

                IStructuredSelection selection = (IStructuredSelection)event.getSelection();
	            DataSourceTreeItem treeItem = (DataSourceTreeItem)selection.getFirstElement();
	            // Project items (type 1) open nothing; every other branch casts the item's
	            // resource to IFile.
	            if (treeItem != null && treeItem.getType() != 1)
	            {
	                IWorkbench workBench = PlatformUI.getWorkbench();
	                IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
	                IWorkbenchPage wbPage = wbWindow.getActivePage();
                    // The existence check uses the file-system location, so a file deleted outside
                    // the workspace is reported in a message box here instead of failing inside an
                    // editor.
                    File file = new File(""+ ((IFile)treeItem.getResource()).getLocation());

                    if (!file.exists())
                    {
                        MessageBox msg = new MessageBox(wbPage.getWorkbenchWindow().getShell(), SWT.OK | SWT.ICON_ERROR);
                        msg.setMessage("The file " + file.getName() + " cannot be found!");
                        msg.open();
                        return;
                    }
	                
	                if (treeItem.getType() == 4)
	                {
	                    // A data file item opens whatever editor the workbench associates with its
	                    // file through IDE.openEditor; a PartInitException is ignored.
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            IDE.openEditor(wbPage, dfFile, true);
	                        } 
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 5)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            // Each data object editor input is built from the data file and
	                            // the object's GUID, both taken from the tree item.
	                            String doGUID = treeItem.getGUID();
	                            EventTraceEditorInput editorInput = new EventTraceEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.event.EventTraceEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 25)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 25, the CFv1 trace item: the label shows " [Processing...]"
                                // while the data object is looked up through DataFileRegistry by
                                // workspace path and narrowed from the generic CORBA DataObjDef to
                                // the CFv1 trace interface.
                                objectProcessingStart();
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            CFv1TraceEditorInput editorInput = new CFv1TraceEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                CFv1Trace_DataObjDef cfv1TraceObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
                                // The result of reInit chooses the branch below, where 2 leads to
                                // the "No trace collected yet" message; any open editor for this
                                // input is closed before either branch, so a reopened one starts
                                // from the reinitialised object.
                                int ret = cfv1TraceObj.reInit();
                                
                                if (wbPage.findEditor(editorInput) != null)
                                	wbPage.closeEditor(wbPage.findEditor(editorInput), false);	   
                                
	                            if (ret != 2)
	                            {
   	                                // Sampling mode is checked only after reInit here, whereas the
   	                                // HCS08 branch checks it before calling reInit.
   	                                int traceMode = cfv1TraceObj.getTraceMode();
	                            	if (traceMode == TraceMode.TRACE_SAMPLING.value())
	                            	{
	                                    objectNotAvailable("CFv1 trace not available in profile-only mode", true);
			                            if (wbPage.findEditor(editorInput) != null)
			                            	wbPage.closeEditor(wbPage.findEditor(editorInput), false);

			                            objectProcessingEnd();
			                            // objectNotAvailable does not set selectedNoData; clearing
			                            // it drops any block left by an earlier objectNoData so
			                            // the next double-click is handled.
			                            selectedNoData = null;
	                            		return;
	                            	}
	                            	
		                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditor", true);
		                            objectProcessingEnd();
		                            // The workspace refresh after opening can raise the
		                            // CoreException caught below, which is only logged.
		                            AIModel.getInstance().refreshWorkspace();
	                            }
	                            else
	                            {
    	                            objectNotAvailable("No trace collected yet", true);
		                            
		                            selectedNoData = null;
		                            return;
	                            }
	                        } 
	                        catch (PartInitException exception)
	                        {
	                            PluginLog.outputError("Unable to open CFv1 Trace Viewer.");
	                            PluginLog.printStackTrace(exception);	   
	                            
	                            objectProcessingEnd();
	                        } 
                            catch (DataException e)
                            {                                
                                // A DataException from the registry or the data object opens no
                                // editor and only removes the processing marker.
                                objectProcessingEnd();
                            }
	                        catch (CoreException e) 
	                        {
		                        PluginLog.printStackTrace(e);
							}
	                    }
	                }
	                else if (treeItem.getType() == 24)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 24, the HCS08 trace item, follows the CFv1 pattern but
                                // returns before reInit in sampling mode; objectNotAvailable
                                // already strips the processing marker, so that path needs no
                                // objectProcessingEnd.
                                objectProcessingStart();
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            HCS08TraceEditorInput editorInput = new HCS08TraceEditorInput(dfFile, doGUID);

                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                HCS08Trace_DataObjDef hcs08TraceObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
	                            int traceMode = hcs08TraceObj.getTraceMode();
	                            if (traceMode == TraceMode.TRACE_SAMPLING.value())
	                            {
	                                objectNotAvailable("HCS08 trace not available in profile-only mode", true);
	                                if (wbPage.findEditor(editorInput) != null)
	                                	wbPage.closeEditor(wbPage.findEditor(editorInput), false);
	                                
	                            	return;
	                            }
	                            // Any open editor for this input is closed whatever reInit
	                            // returns, then reopened only when the result is not 2.
	                            int ret = hcs08TraceObj.reInit();
                                
                                if (wbPage.findEditor(editorInput) != null)
                                	wbPage.closeEditor(wbPage.findEditor(editorInput), false);	

	                            if (ret != 2)
	                            {
		                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditor", true);
		                            objectProcessingEnd();
		                            AIModel.getInstance().refreshWorkspace();
	                            }
	                            else
	                            {
    	                            objectNotAvailable("No trace collected yet", true);
	                            	
    		                        selectedNoData = null;
	                                return;
	                            }
	                        } 
	                        catch (PartInitException exception)
	                        {
	                            PluginLog.outputError("Unable to open HCS08 Trace Viewer.");
	                            PluginLog.printStackTrace(exception);
	                            
	                            objectProcessingEnd();
	                        } 
                            catch (DataException e)
                            {                                
                                objectProcessingEnd();
                            }
	                        catch (CoreException e) 
	                        {
		                        PluginLog.printStackTrace(e);
							}
	                    }
	                }
	                
	                else if (treeItem.getType() == 15)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 15, the VTB trace item: an existing editor is closed only
                                // when reInit returns 1, and for any result other than 2 the page
                                // is asked to open the input as it stands.
                                objectProcessingStart();
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            VTBTraceEditorInput editorInput = new VTBTraceEditorInput(dfFile, doGUID);
	                            
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                VTBTrace_DataObjDef vtbTraceObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
	                            int ret = vtbTraceObj.reInit();
                                
	                            if (ret == 1)
	                            	if (wbPage.findEditor(editorInput) != null)
	                            		wbPage.closeEditor(wbPage.findEditor(editorInput), false);	   
	                            if (ret != 2)
	                            {
		                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.vtb.VTBTraceEditor", true);
		                            // delete the tree item notification
		                            objectProcessingEnd();
	                            }
	                            else
	                            {
    	                            // objectNoData both shows the no-trace message and blocks
    	                            // double-clicks for 750 ms.
    	                            objectNoData();
	                            	return;
	                            }
	                        } 
	                        catch (PartInitException exception)
	                        {
	                            PluginLog.outputError("Unable to open VTB Trace Viewer.");
	                            PluginLog.printStackTrace(exception);
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 19)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 19, the simulator trace item, mirrors the VTB branch: close
                                // on 1, open unless the result is 2, and a short no-data message
                                // on 2.
                                objectProcessingStart();
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            SimTraceEditorInput editorInput = new SimTraceEditorInput(dfFile, doGUID);

                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                SimTrace_DataObjDef simTraceObj = SimTrace_DataObjDefHelper.narrow(dataObj);
	                            int ret = simTraceObj.reInit();
                                
	                            if (ret == 1)
	                            	if (wbPage.findEditor(editorInput) != null)
	                            		wbPage.closeEditor(wbPage.findEditor(editorInput), false);	
	                            
	                            if (ret != 2)
	                            {
		                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.sim.SimTraceEditor", true);
		                            objectProcessingEnd();
	                            }
	                            else
	                            {
    	                            objectNoData();
	                            	return;
	                            }
	                        } 
	                        catch (PartInitException exception)
	                        {
	                        	objectProcessingEnd();
	                            PluginLog.outputError("Unable to open Sim Trace Viewer.");
	                            PluginLog.printStackTrace(exception);
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 16)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Type 16, the ETM trace item, opens directly without reInit and
	                            // without a processing marker.
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            ETMTraceEditorInput editorInput = new ETMTraceEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.etm.ETMTraceEditor", true);
	                        }
	                        catch (PartInitException exception)
	                        {
	                            PluginLog.outputError("Unable to open ETM Trace Viewer.");
	                            PluginLog.printStackTrace(exception);
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 7)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 7 opens the hierarchical performance editor; Display.update
                                // flushes pending paints so the processing marker is visible
                                // before the blocking calls below.
                                objectProcessingStart();
                                treeViewer.getTree().getDisplay().update();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            HierarchicalPerfEditorInput editorInput = new HierarchicalPerfEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                Edge_DataObjDef edgeObj = Edge_DataObjDefHelper.narrow(dataObj);
                                IWorkbenchPage theWBPage = wbPage;
                                
                                // The grandparent of a data object item is normally its data
                                // source item: labels starting with "Simulator" or "VTB" reInit
                                // the edge object first and open unless the result is 2, any other
                                // label opens the editor at once.
                                if (treeItem.getParent().getParent().getLabel().startsWith("Simulator"))
                                {
                                    int ret = edgeObj.reInit();

	    	                            if (ret == 1)
	    	                            	if (theWBPage.findEditor(editorInput) != null)
	    	                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);	   
	                                    if (ret != 2)
	                                    {
	    	                            	theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
	    	                               objectProcessingEnd();
	                                    }
	                                    else
		                                {
	    	                            	objectNoData();
	                                        
	    	                            	return;
		                                }
                                }
                                else if (treeItem.getParent().getParent().getLabel().startsWith("VTB"))
                                {
                                	int ret = edgeObj.reInit();
		                            if (ret == 1)
		                            	if (theWBPage.findEditor(editorInput) != null)
		                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);	   
		                            
		                            if (ret != 2)
	                                {
		                            	theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
		                               objectProcessingEnd();
	                                }
	                                else
	                                {
	                                	objectNoData();
		                            	return;
	                                }
                                }
                                else
                                {
                                	theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
                                	objectProcessingEnd();
                                }
	                        }
	                        catch (PartInitException exception)
	                        {
	                            objectProcessingEnd();
	                            PluginLog.outputError("Unable to open Edge Viewer.");
	                            PluginLog.printStackTrace(exception);
	                        } 
                            catch (DataException e)
                            {
                            }
	                    }
	                }
	                else if (treeItem.getType() == 23)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 23, the VTB code item that UpdateDatafileNode adds beside
                                // each VTB trace object: the lookup happens now, but the editor is
                                // opened from a job so the double-click handler returns at once.
                                objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            VTBCodeEditorInput editorInput = new VTBCodeEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final VTBTrace_DataObjDef vtbTraceObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
                                final IWorkbenchPage theWBPage = wbPage;
                                
	                            // The job's run only posts work to the display thread, so
	                            // reInitVTBCode and the editor and label calls that follow run
	                            // there, where SWT requires widget access to happen.
	                            Job job = new Job("Opening vtb-code view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
                                            	try 
                                    			{
                                    				// Results below 2 open the editor, with 1 closing an
                                    				// existing one first; 2 and 3 show a short no-data
                                    				// message, and any other value leaves the label as
                                    				// it is.
                                    				int ret = vtbTraceObj.reInitVTBCode();
		            	                            if (ret == 1)
		            	                            	if (theWBPage.findEditor(editorInput) != null)
		            	                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);    	
		            	                            if (ret < 2)
		            	                            {
		                                    			theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.code.vtb.VTBCodeEditor", true);
    		                                            objectProcessingEnd();
		            	                            }
                                					else if(ret == 2)
    					                                {
    						                               objectNoData("No trace collected yet");  
    					                                }
		            	                            else if(ret == 3)
						                                {
						                                    objectNoData("No results computed");  
						                                }
                                    			} 
                                    			catch (PartInitException e) 
                                    			{
		                                            objectProcessingEnd();
                                    			}
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    // Returning true means the job manager never discards this
                                    // job; Job.sleep is called first only while isDoneProcessing
                                    // reports false.
                                    public boolean shouldRun()
                                    {
                                        if (!vtbTraceObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 26)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
                                // Type 26, the CFv1 flat profiler item added beside each CFv1
                                // trace object, runs its work on the display thread from a job, as
                                // type 23 does.
                                objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            FlatProfilerEditorInput editorInput = new FlatProfilerEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final CFv1Trace_DataObjDef cfv1TraceObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
	                            final IWorkbenchPage theWBPage = wbPage;
                                
	                            Job job = new Job("Opening cfv1 - critical code view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
                                            	try 
                                    			{
                                            	    // Stripping older suffixes first lets a message from
                                            	    // an earlier double-click give way to the one chosen
                                            	    // below.
                                            	    objectCleanName();
	                                	            int ret = cfv1TraceObj.reInitFlatProfiler();

    	                                            // Unlike the VTB code path, any open flat profiler
    	                                            // editor is closed whatever the result.
    	                                            if (theWBPage.findEditor(editorInput) != null)
    	                                                theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);    	
    	                                            if (ret < 2)
	                                                {
			                                            // Even with a result below 2 nothing opens in
			                                            // program trace mode without continuous tracing, or
			                                            // when the mode value is 2; each case returns with a
			                                            // five-second message instead.
			                                            int traceMode = cfv1TraceObj.getTraceMode();
			                                            if (traceMode == TraceMode.TRACE_PROGRAM.value())
			                                            {
			                                                boolean continuous = cfv1TraceObj.getContinuousTraceCfg();
			                                                if (!continuous)
			                                                {
				                                                objectNotAvailable("not available in automatic trace mode", true);
				                            	                return;
			                                                }
			                                            }
			                                            else if (traceMode == 2)
			                                            {
				                                            objectNotAvailable("not available in data trace mode", true);
				                        	                return;
			                                            }
                                        	            
    	                                                theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.flatprofiler.cfv1.FlatProfilerEditor", true);
                                                        objectProcessingEnd();
	                                                }
    	                                            else if(ret == 2)
    	                                            {
    	                                                objectNotAvailable("No trace collected yet", true);
    	                    	                	
    		                            	            // As in the CFv1 trace branch, clearing
    		                            	            // selectedNoData lets the next double-click through
    		                            	            // after a non-blocking message.
    		                            	            selectedNoData = null;
	    	                                    		return;
    	                                            }
    	                                            else if(ret == 3)
	                                                {
                                                        objectNoData("No results computed");  
	                                                }
    	                                            // Reached after opening the editor and after the "No
    	                                            // results computed" message; the early returns above
    	                                            // skip this refresh.
    	                                            AIModel.getInstance().refreshWorkspace();
                                        		} 
                                            	catch (PartInitException e) 
                                                {
                                                    objectProcessingEnd();
                                    			}
                                                catch (CoreException e) 
                                                {
        	                                        PluginLog.printStackTrace(e);
                            					}
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!cfv1TraceObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 27)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Type 27, the HCS08 flat profiler item, repeats the type 26 logic
	                            // against the HCS08 trace interface and the HCS08 editor input
	                            // class named in full.
	                            objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditorInput editorInput = new com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final HCS08Trace_DataObjDef hcs08TraceObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
	                            final IWorkbenchPage theWBPage = wbPage;
                                
	                            Job job = new Job("Opening hcs08 - critical code view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
                                            	try 
                                    			{
                                            	    objectCleanName();

	                                	            int ret = hcs08TraceObj.reInitFlatProfiler(); 
    	                                            if (theWBPage.findEditor(editorInput) != null)
    	                                                theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);    	
    	                                            if (ret < 2)
    	                                            {
			                                            int traceMode = hcs08TraceObj.getTraceMode();
			                                            if (traceMode == TraceMode.TRACE_PROGRAM.value())
			                                            {
			                                                boolean continuous = hcs08TraceObj.getContinuousTraceCfg();
			                                                if (!continuous)
			                                                {
			                                                    objectNotAvailable("not available in automatic trace mode", true);
				                            	                return;
			                                                }
			                                            }
			                                            else if (traceMode == 2)
			                                            {
					                                        objectNotAvailable("not available in data trace mode", true);
					                        	            return;
			                                            }

    	                                                theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditor", true);
                                                        objectProcessingEnd();
    	                                            }
    	                                            else if(ret == 2)
    	                                            {
				                                        objectNotAvailable("No trace collected yet", true);
		                	                	
		                            	                selectedNoData = null;

			                                    		return;
    	                                            }
    	                                            else if(ret == 3)
	                                                {
    		                                           objectNoData("No results computed");  
	                                                }
	                                                AIModel.getInstance().refreshWorkspace();
                                        		} 
                                            	catch (PartInitException e) 
                                                {
                                                    objectProcessingEnd();
                                    			}
                                                catch (CoreException e) 
                                                {
	                                                PluginLog.printStackTrace(e);
                            					}
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!hcs08TraceObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 28)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Type 28, the log item added for both CFv1 and HCS08 trace
	                            // objects, needs no narrowing, since only isDoneProcessing on the
	                            // base data object is used.
	                            objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            LogEditorInput editorInput = new LogEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final IWorkbenchPage theWBPage = wbPage;
                                
	                            Job job = new Job("Opening log view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
                                            	try 
                                    			{
			                                        // Any open log editor for this input is closed and a
			                                        // new one opened every time, with no reInit step.
			                                        if (theWBPage.findEditor(editorInput) != null)
		                                                theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);    	
                                    			    theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.log.LogEditor", true);
                                                    objectProcessingEnd();
                                    			
                                                    AIModel.getInstance().refreshWorkspace();
                                    			} 
                                            	catch (PartInitException e) 
                                    			{
                                                    objectProcessingEnd();
                                    			}
                                                catch (CoreException e) 
                                                {
        	                                        PluginLog.printStackTrace(e);
                        					    }
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!dataObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 22)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Type 22, the stalls item, follows the VTB trace pattern (close
	                            // on 1, open unless 2) but runs it from a job on the display
	                            // thread.
	                            objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            StallsEditorInput editorInput = new StallsEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final Stalls_DataObjDef stallsObj = Stalls_DataObjDefHelper.narrow(dataObj);
                                final IWorkbenchPage theWBPage = wbPage;
                                
	                            Job job = new Job("Opening stalls-usage view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
										    	try 
										    	{
								                    int ret = stallsObj.reInit();

		            	                            if (ret == 1)
		            	                            	if (theWBPage.findEditor(editorInput) != null)
		            	                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);   
		            	                            
    							                    if (ret != 2)
								                    {
			                                			theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.stalls.sim.StallsEditor", true);
			                                            objectProcessingEnd();
								                    }
								                    else
								                    {
								                    	objectNoData();
			                                			
			                                			return;
								                    }
										    	} 
											    catch (PartInitException e) 
											    {
		                                            objectProcessingEnd();
									    		}
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!stallsObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 20)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Type 20, the AluAgu item, repeats the stalls logic with its own
	                            // data object and editor.
	                            objectProcessingStart();

	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            AluAguEditorInput editorInput = new AluAguEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final AluAgu_DataObjDef aluAguObj = AluAgu_DataObjDefHelper.narrow(dataObj);
                                final IWorkbenchPage theWBPage = wbPage;

	                            Job job = new Job("Opening alu-agu-usage view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
										    	try 
										    	{
								                    int ret = aluAguObj.reInit();

		            	                            if (ret == 1)
		            	                            	if (theWBPage.findEditor(editorInput) != null)
		            	                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);   
		            	                            
    							                    if (ret != 2)
                                                    {
			                                			theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.aluagu.sim.AluAguEditor", true);
			                                            objectProcessingEnd();
                                                    }
							                        else
								                    {
								                    	objectNoData();
			                                			
			                                			return;
								                    }
										    	} 
											    catch (PartInitException e) 
											    {
		                                            objectProcessingEnd();
									    		}
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!aluAguObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
	                        }
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
	                    }
	                }
	                else if (treeItem.getType() == 8)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            // Types 8, 10, 14, 9, 11, 13 and 12 open their editors directly,
	                            // with no registry lookup, reInit or status marker, and a
	                            // PartInitException is ignored.
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            PerfEditorInput editorInput = new PerfEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.performance.PerfEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 10)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            CovEditorInput editorInput = new CovEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.coverage.CovEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 14)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            ABTimerEditorInput editorInput = new ABTimerEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.abtimer.ABTimerEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 9)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            CallPairEditorInput editorInput = new CallPairEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.callpair.CallPairEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 11)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            MemEditorInput editorInput = new MemEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.memory.MemEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 13)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            MemErrEditorInput editorInput = new MemErrEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.memerr.MemErrEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
	                else if (treeItem.getType() == 12)
	                {
	                    if (wbWindow != null)
	                    {
	                        try
	                        {
	                            IFile dfFile = (IFile)treeItem.getResource();
	                            String doGUID = treeItem.getGUID();
	                            TaskEditorInput editorInput = new TaskEditorInput(dfFile, doGUID);
	                            wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.task.TaskEditor", true);
	                        }
	                        catch (PartInitException e)
	                        {
	                        }
	                    }
	                }
                    else if (treeItem.getType() == 2)
                    {
                        if (wbWindow != null)
                        {
                            try
                            {
                                // Type 2, a data source item, opens its .datasource file in the
                                // editor the workbench associates with it.
                                IFile dsFile = (IFile)treeItem.getResource();
                                IDE.openEditor(wbPage, dsFile, true);
                            }
                            catch (PartInitException e)
                            {
                            }
                        }
                    }
				    else if(treeItem.getType() == 21)
				    {
				    	if(wbWindow!=null)
				    	{
				    		try
				    		{
                                // Type 21, the SimCacheUsage item, follows the stalls pattern and
                                // logs the cause when the editor cannot be opened.
                                objectProcessingStart();

				    			IFile dfFile = (IFile)treeItem.getResource();
				    			String doGUID = treeItem.getGUID();
				    			SimCacheUsageEditorInput editorInput = new SimCacheUsageEditorInput(dfFile, doGUID);
                                
                                String dfFullPath = dfFile.getFullPath().toString();
                                DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                                final SimCacheUsage_DataObjDef cacheUsageObj = SimCacheUsage_DataObjDefHelper.narrow(dataObj);
				    			final IWorkbenchPage theWBPage = wbPage;
                                
	                            Job job = new Job("Opening cache-usage view") 
	                            {
                                    protected IStatus run(IProgressMonitor monitor) 
                                    {
                                        DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                                        {
                                            public void run() 
                                            {
										        try 
										        {
								                    int ret = cacheUsageObj.reInit();

		            	                            if (ret == 1)
		            	                            	if (theWBPage.findEditor(editorInput) != null)
		            	                            		theWBPage.closeEditor(theWBPage.findEditor(editorInput), false);    	
    							                    if (ret != 2)
								                    {
						    				    			theWBPage.openEditor(editorInput, "com.elnerix.analysis.editors.cacheusage.sim.SimCacheUsageEditor", true);
				                                            objectProcessingEnd();
								                    }
								                    else
								                    {
				                                        objectNoData();
	                                			
		                                			    return;
								                    }
					    					    } 
					    	                    catch(PartInitException e) 
					    	                    {
                                                    objectProcessingEnd();
					    	                        PluginLog.outputError("Failed to open DataFile inspector:" + e.getCause());
					    	                    }
                                            }
                                        });
                                        return Status.OK_STATUS;
                                    }
                                    public boolean shouldRun()
                                    {
                                        if (!cacheUsageObj.isDoneProcessing())
                                            sleep();
                                        return true;
                                    }
                                };
                                job.schedule();
					    	}
                            catch (DataException e)
                            {
                                objectProcessingEnd();
                            }
				    	}
				    }
	            }
	        }
	        });
	    
	    treeViewer.addTreeListener(
	        new ITreeViewerListener()
	        {
	            public void treeCollapsed(TreeExpansionEvent e) {}
	            public void treeExpanded(TreeExpansionEvent event) 
	            {
	                DataSourceTreeItem treeItem = (DataSourceTreeItem)event.getElement();

                    if (treeItem.getType() == 2)
                    {
                    }
                    
                    if (treeItem.getType() == 4)
                    {
                    }
	            }
	        });
	    
		// The engine key joins the lowercased canonical local host name and the lowercased user
		// name with "::", e.g. host H and user U give "h::u"; if the local host cannot be resolved
		// the host part stays "localhost".
		String serverHostname = "localhost";
		try 
		{
			InetAddress localHostAddr = InetAddress.getLocalHost();
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
		} 
		catch (UnknownHostException e) {}

	    String startingUser = System.getProperty("user.name").toLowerCase();
	    String engineKey = serverHostname + "::" + startingUser;
	    // Without a registered engine server, connectEngine connects one and the listener fills
	    // the tree through popTree(2) only when that job ends with an OK status; with a server
	    // already registered, popTree(1) fills it right now on this display thread.
	    if (!EngineServerRegistry.getInstance().contains(engineKey))
	    {
	        IJobChangeListener jobListener = new JobChangeAdapter()
	                {
	                public void done(IJobChangeEvent event)
	                {
	                    if (event.getResult().isOK())
	                    {
	                        popTree(2);
	                    }
	                }
	        };

	        EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);
	    }
	    else
	    {
	        popTree(1);
	    }

	    // Registry and workspace listeners are registered after the tree fill has been started, so
	    // events from here on update the tree item by item.
	    DataSourceRegistry.getInstance().addDataSourceCreateListener(this);
	    DataSourceRegistry.getInstance().addDataSourceChangeListenerForAll(this);
	    DataSourceRegistry.getInstance().addDataSourceDeleteListenerForAll(this);
	    WorkspaceManager.getInstance().addResourceChangeListener(this);
        // Prepares the list that UpdateDatafileNode adds waiting data file items to; dispose
        // releases it.
        DataSourceTreeItem.createDataSourceTreeItemCreateListenersList();

        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("views.datasourceexplorer");
    	getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(treeViewer.getControl(), contextID);
	}

	/**
	 * Root of the built tree, shared by all instances; null until buildTree succeeds and again
	 * after dispose, which is what treeInitialized reports.
	 */
	static DataSourceTreeItem rootFromPopTree = null;

	public static boolean treeInitialized()
	{
		return rootFromPopTree != null;
	}

	/**
	 * Runs the build in a job but joins it, so the caller blocks until it is done. The tree is
	 * built once for the view; later calls reuse rootFromPopTree. Returns whether a root exists.
	 */
	public static boolean buildTree()
	{
		Job treejob = new Job("Trace-Profile Results Population pending...") 
		{
			protected IStatus run(IProgressMonitor monitor) 
			{
				try
				{
		            // A CoreException from this refresh skips the build, so buildTree then returns
		            // false unless a root already existed.
		            AIModel.getInstance().refreshWorkspace();
		            
		    		if (rootFromPopTree == null)
		    			rootFromPopTree = DataSourceTreeItem.buildTree(true);
				} 
				catch (CoreException e) 
				{
					e.printStackTrace();
				}
	            return Status.OK_STATUS;
	        }
	    };
	    treejob.setPriority(Job.SHORT);
	    treejob.schedule();
	    try
	    {
	        // join blocks the caller until the job ends; an interruption is logged and the result
	        // then reflects whatever the job had set by that moment.
	        treejob.join();
	    }
	    catch (Exception e)
	    {
	        PluginLog.printStackTrace(e);
	    }
	    
		return rootFromPopTree != null;
	}

	private void popTree(int caller)
	{
		try
		{
    		// Caller 2 comes from the engine-connection job listener, off the display thread, so
    		// the build runs in another job and the viewer is updated through asyncExec; any other
    		// value builds and sets the input on the calling thread.
    		Job job = startDE();
            
            try
            {
                // Waiting here means the engine start has finished, OK or not, before the tree is
                // built; its status is not checked.
                job.join();
            }
            catch (Exception e)
            {
                PluginLog.printStackTrace(e);
            }

    		if (caller == 2)
    		{
    			Job treejob = new Job("Trace-Profile Results Population pending...") 
    			{
    				protected IStatus run(IProgressMonitor monitor) 
    				{
    					try
    					{
    	                    AIModel.getInstance().refreshWorkspace();
    		            
    		            	// buildTree schedules and joins its own job from inside this one, and
    		            	// refreshes the workspace again before building.
    		            	buildTree();
    	                
                            DataSourceExplorer.this.getSite().getShell().getDisplay().asyncExec(new Runnable() 
                            {
                                public void run() 
                                {
                                    try {

                    	                // If the build failed, rootFromPopTree is still null and
                    	                // the viewer gets a null input.
                    	                treeViewer.setInput(rootFromPopTree);
                    	    			
                    	    		    AnalysisTarget target = AIModel.getInstance().getCurrentTarget();
                                        if (target == null)
                                        {
                				            // With no current analysis target the tree is expanded
                				            // to level 2.
                				            treeViewer.expandToLevel(2);
                                        }
                                        else
                                        {
                                            selectTargetDataSource(treeViewer, target);
                                        }
                                    } catch (Exception e) 
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
    		            } catch (CoreException e) 
    					{
    						e.printStackTrace();
    					}

    		            return Status.OK_STATUS;
    		        }
    		    };
    		    treejob.setPriority(Job.SHORT);
    		    treejob.schedule();
    		}
    		else
    		{
                // Here buildTree's join blocks the display thread until the tree is built, since
                // this path runs from createPartControl.
                buildTree();
    			
                // set the input to the collection of data collectors
                try
                {
	                treeViewer.setInput(rootFromPopTree);
	    			
		            AnalysisTarget target = AIModel.getInstance().getCurrentTarget();
		            
		            if (target == null)
		            {
		                treeViewer.expandToLevel(2);
		            }
		            else
		            {
		                selectTargetDataSource(treeViewer, target);
		            }
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }
    		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
    private void selectTargetDataSource(TreeViewer treeViewer, AnalysisTarget target) 
    {
	    DataSourceTreeItem.getFromDataSourceGUID(target.getDataSource().getGUID());
	}

    class ProbeStatusJob extends Job    
    {
        /**
         * Queries the collecting state of the selected data source off the display thread, while a
         * helper thread ticks the progress monitor once a second until timeout seconds have
         * passed, the answer arrives, or run finishes.
         */
        private IProgressMonitor timeoutMonitor;
        private int totalTime = 0;
        private int timeout;
        private boolean isCollecting;

        public ProbeStatusJob(int timeout)
        {
            super("Retrieving Probe Status");
            this.timeout = timeout;
        }

        public IStatus run(IProgressMonitor monitor)
        {
            timeoutMonitor = monitor;
            // beginTask with timeout units matches the one unit per second that the helper thread
            // reports.
            monitor.beginTask("Attempting to get probe status", timeout);
            
            Thread tr = new Thread()
            {
                public void run()
                {
                    try
                    {
                        // The loop ends when run sets totalTime to timeout after an answer or
                        // failure, or nulls timeoutMonitor at the end; a slow remote call thus
                        // shows up to timeout ticks of progress.
                        while(timeoutMonitor != null && totalTime < timeout)
                        {
                            timeoutMonitor.worked(1);
                            Thread.sleep(1000);
                            totalTime++;
                        }
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
            };
            tr.start();
            
            try
            {
                // Ensure datasource is in the registry first
                DataSourceTreeItem treeItem = selectedDataSource;
                IFile dsFile = (IFile)selectedDataSource.getResource();
                String dsFullPath = dsFile.getFullPath().toString();
                if (DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
                {
		            DataSourceDef dataCollector = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
                    try
                    {
                        // isCollecting is a remote call; setting totalTime to timeout right after
                        // it stops the ticking thread.
                        isCollecting = dataCollector.isCollecting();    
                        totalTime = timeout;
                    } 
                    catch (DataException e)
                    {
                    	// Either failure is logged as a warning and disableActions is posted to
                    	// the display thread; isCollecting keeps its initial false on this fresh
                    	// job.
                    	PluginLog.outputWarning(e.msg);

                        Display display = DataSourceExplorer.this.getSite().getShell().getDisplay();
                        display.asyncExec(
                            new Runnable() 
                            {
                                public void run() 
                                {
                                    disableActions();
                                }
                            });
                    }
                    catch (ConnectionFailed e)
                    {
                        PluginLog.outputWarning(e.msg);

                        Display display = DataSourceExplorer.this.getSite().getShell().getDisplay();
                        display.asyncExec(
                            new Runnable() 
                            {
                                public void run() 
                                {
                                    disableActions();
                                }
                            });
                    }
                    
                    // Only update the actions if the selection hasn't changed meanwhile
                    if (treeItem == selectedDataSource)
                    {
		                Display display = DataSourceExplorer.this.getSite().getShell().getDisplay();
		                display.asyncExec(
		                    new Runnable() 
		                    {
		                        public void run() 
		                        {
		                            updateActions(isCollecting);
		                        }
		                    });
                    }
	            }
            }
            catch (BAD_PARAM e)
            {
            }
            catch (Exception e)
            {
                // Any other failure stops the ticker the same way a finished query does; a
                // BAD_PARAM, caught first, does not.
                totalTime = timeout;
            }

            // Nulling the shared monitor makes the ticking thread stop at its next check;
            // cancellation is looked at only after the query has returned.
            timeoutMonitor = null;
            monitor.done();
            if (monitor.isCanceled())
                return Status.CANCEL_STATUS;

            return Status.OK_STATUS;
        }        
    }
    private synchronized void updateActions(boolean collecting) 
    {
    }

    private synchronized void disableActions() 
    {
    }


	/**
	 * Loads or reloads the data file's definition and builds a fresh tree node: each data object
	 * becomes one to three child items according to its type string, and the type 4 item goes
	 * under its data source item, under the project while that item does not exist, or merges into
	 * an existing item for the same file. A DataException leaves the tree unchanged.
	 */
	public void UpdateDatafileNode(IFile dfFile, int kind) {
        String dfFullPath = dfFile.getFullPath().toString();
        IResource resource = (IResource)dfFile;
    	
        DataFileDef dataFile = null;
        try {
            if (DataFileRegistry.getInstance().contains(dfFullPath)) {
            	// For a changed file, editors showing its data objects are closed on the display
            	// thread, the definition is reloaded, and if reloadDataFile returns null it is
            	// loaded afresh.
            	if(kind == IResourceDelta.CHANGED) {
            	// Copy of the parameter for the anonymous Runnable below.
            	IFile dfFile1 = dfFile;
            	getSite().getShell().getDisplay().asyncExec(new Runnable() {
            		public void run() {
            			// Runs after the reload below, which deletes the old data file, so the
            			// reloaded one is looked up here.
            			closeEditorsOfDatafile(DataFileRegistry.getInstance().getDataFile(dfFullPath), dfFile1);
                    }
                });

            	dataFile = DataFileRegistry.getInstance().reloadDataFile(dfFile);
            	if (dataFile == null) dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
            	}
            	else
            		dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
            }
            else
            {
                dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
            }
            
            DataObjDef[] dataObjs = dataFile.getDataObjs();
            DataSourceTreeItem dobj;
            List<DataSourceTreeItem> doList = new ArrayList<DataSourceTreeItem>();
            // Unknown type strings add no child. VTBTrace gets a trace and a code item (15, 23),
            // HCS08Trace trace, flat profiler and log items (24, 27, 28), CFv1Trace 25, 26 and 28;
            // the children of one object share its name and GUID and differ only in the type the
            // double-click handler switches on.
            for(int j=0; j<dataObjs.length; j++) {
            	String doGUID = dataObjs[j].getGUID();
            	dobj = null;
            	String doType = dataObjs[j].getType();
            	//Build data object nodes
                if(doType.equals("EventTrace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 5, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("NexusTrace")){
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 6, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("VTBTrace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 15, doGUID, resource);
                    doList.add(dobj);
                    //add vtb code child
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 23, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("HCS08Trace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 24, doGUID, resource);
                    doList.add(dobj);
                    //add flat profile child
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 27, doGUID, resource);
                    doList.add(dobj);
                    //add log child
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 28, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("CFv1Trace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 25, doGUID, resource);
                    doList.add(dobj);
                    //add flat profile child
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 26, doGUID, resource);
                    doList.add(dobj);
                    //add log child
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 28, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("SimTrace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 19, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("ETMTrace")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 16, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("Stalls")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 22, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("AluAgu")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 20, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("Performance")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 8, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("CallPair")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 9, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("Coverage")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 10, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("Memory")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 11, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("Task")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 12, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("MemoryErrors")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 13, doGUID, resource);
                    doList.add(dobj);
                }
                else if(doType.equals("ABTimer")) {
                    dobj = new DataSourceTreeItem(dataObjs[j].getName(), 14, doGUID, resource);
                    doList.add(dobj);
		        }
                else if(doType.equals("SimCacheUsage")) {
		        	dobj = new DataSourceTreeItem(dataObjs[j].getName(), 21, doGUID, resource);
		        	doList.add(dobj);
	            }
            }
            //Build data file node and reference data objects
            DataSourceTreeItem dfItem;
            // A file with no recognised data objects still gets an item, built with the
            // constructor that takes no child list.
            if (doList.size() > 0)
                dfItem = new DataSourceTreeItem(dfFile.getName(), 4, dataFile.getGUID(), resource, doList);
    		else
                dfItem = new DataSourceTreeItem(dfFile.getName(), 4, dataFile.getGUID(), resource);
            //Look up the data source tree item for the given data file definition.
            DataSourceTreeItem dsItem = DataSourceTreeItem.getFromDataSourceGUID(dataFile.getDataSourceGUID());
            // No data source item yet: on ADDED the file item also registers to be told when the
            // data source item with that GUID is created, and meanwhile it sits under the project
            // item.
            if (dsItem == null) 
            {
                if (kind == IResourceDelta.ADDED)
                {
                    dfItem.setListen2DSTreeItemGUID(dataFile.getDataSourceGUID());
                    DataSourceTreeItem.addDataSourceTreeItemCreateListener(dfItem);
                }
                IProject project = dfFile.getProject();
                DataSourceTreeItem projectItem = DataSourceTreeItem.getFromResource(project);
                // A data file listed already (at start, or before it was saved) is replaced.
                DataSourceTreeItem dfOldItem = DataSourceTreeItem.getFromResource(resource);
                if (dfOldItem != null && dfOldItem.getParent() == projectItem)
                    removeDataFileItem(projectItem, dfOldItem);
                // addDataSourceItem posts the add to the display thread and drops it if the file
                // no longer exists by then.
                addDataSourceItem(projectItem, dfItem);
            }
            else
            {
                // An item for this file already in the tree is updated in place through changeGUID
                // from the freshly built item instead of being added a second time.
                DataSourceTreeItem dfOldItem = DataSourceTreeItem.getFromResource(resource);
        		if (dfOldItem != null){
        			dfOldItem.changeGUID(dfItem);
        		} else {
                    addDataFileItem(dsItem, dfItem);
        		}
            }
        } catch (DataException e) 
        {
        }
	}

	/**
	 * The <code>DeltaDataSourceExplorer</code> class is responsible
	 * for handling resource change events. It reacts to added, removed
	 * and changed projects, datasources and datafiles.
	 */
	class DeltaDataSourceExplorer implements IResourceDeltaVisitor {
	    /**
	     * Handles ADDED, REMOVED and CHANGED deltas for projects and files and ignores other
	     * kinds; returning true in every case keeps the walk going into child resources.
	     */
	    public boolean visit(IResourceDelta delta) {
	        // Get the resource that was changed
	        IResource resource = delta.getResource();
	        switch (delta.getKind()) {
	            // Added
	            case IResourceDelta.ADDED:
	                switch (resource.getType()) {
	                    // A project was added
	                    case IResource.PROJECT: {
	                        // A new project becomes a type 1 root item with an empty GUID.
	                        DataSourceTreeItem projectItem = new DataSourceTreeItem(resource.getName(), 1, "", resource);
                            addProjectItem(projectItem);
	                        break;
	                    }
	                    case IResource.FILE: {
                            // A new .datasource file is shown only when its project item is
                            // already in the tree; it is loaded into DataSourceRegistry unless the
                            // registry holds its path, and an existing child for the same resource
                            // is replaced by the new item.
                            if (resource.getName().endsWith(".datasource"))
                            {
		                        DataSourceTreeItem projectItem = DataSourceTreeItem.getFromResource(resource.getProject());
                                if (projectItem != null && projectItem.getType() == 1)
                                {
		                        	String dsFullPath = resource.getFullPath().toString();
		                        	IFile dsResource = (IFile)resource;
		                        	
		                        	// A file that no longer exists when the delta is visited is
		                        	// skipped.
		                        	if(dsResource.exists()) 
		                        	{
			                            // Open the datasource file and create the datasource...
			                        	if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
			                        	{
				                            DataSourceRegistry.getInstance().loadDataSource(dsResource);
			                        	}
			                        	DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
                                        String dsName = resource.getName();

                                        // Replace an existing item for the same resource
                                        Iterator<?> it = projectItem.getChildren().iterator();
                                        DataSourceTreeItem prevItem = null;
                                        while (it.hasNext())
                                        {
                                            DataSourceTreeItem item = (DataSourceTreeItem)it.next();
                                            if (item.getResource().equals(resource))
                                            {
                                                prevItem = item;
                                                break;
                                            }
                                        }
			                            DataSourceTreeItem dsItem = new DataSourceTreeItem(dsName, 2, datasource.getGUID(), resource);
                                        if (prevItem != null)
                                        {
                                            projectItem.removeItem(prevItem);
                                        }
			                            addDataSourceItem(projectItem, dsItem);
		                        	}
                                }
	                        }
                            else if (resource.getName().endsWith(".datafile"))
                            {
                                // Data files go through UpdateDatafileNode, which loads them into
                                // DataFileRegistry and picks their parent item.
                                UpdateDatafileNode((IFile)resource, IResourceDelta.ADDED);
                            }
                            break;
	                    }
	                }
	                break;
	            case IResourceDelta.REMOVED:
	                switch(resource.getType()) 
	                {
	                    case IResource.PROJECT:
	                    {
	                        DataSourceTreeItem projectItem = DataSourceTreeItem.getFromResource(resource);
	                        if (projectItem != null && projectItem.getType() == 1)
	                        {
                                removeProjectItem(projectItem);
	                        }
	                        break;
	                    }
	                    case IResource.FILE:
	                        // Removals look the item up by resource: a type 2 item leaves its
	                        // project, a type 4 item leaves its parent, and other item types are
	                        // ignored.
	                        DataSourceTreeItem treeItem = DataSourceTreeItem.getFromResource(resource);
	                        if (treeItem != null)
	                        {
	                            switch (treeItem.getType())
	                            {
	                                case 2:
	                                {
	                                    DataSourceTreeItem projectItem = treeItem.getParent();
                                        removeDataSourceItem(projectItem, treeItem);
	                                    break;
	                                }
	                                case 4:
	                                {
                                        // Cleared so a removed file cannot leave double-clicks
                                        // blocked.
                                        selectedNoData = null;

                                        DataSourceTreeItem dsItem = treeItem.getParent();
	                                    removeDataFileItem(dsItem, treeItem);
	                                    break;
	                                }
	                            }
	                        }
	                    default:
	                    	break;
	                }
	                break;
                case IResourceDelta.CHANGED:
                    switch(resource.getType()) 
                    {
                        case IResource.FILE:
                            // A changed .datafile is reloaded; changes to other files, folders or
                            // projects are ignored.
                            if (resource.getName().endsWith(".datafile"))
                            {
                                UpdateDatafileNode((IFile)resource, IResourceDelta.CHANGED);
                            }
                        	break;
                    	default:
                    		break;
                    }
	            default:
	                break;
	        }
	        // Continue with child resources
	        return true;
	    }
	}

	public static void closeEditorsOfDatafile(DataFileDef dataFile, IFile dfFile) 
	{
        // Closes without saving every open trace and flat profiler editor built for a CFv1Trace or
        // HCS08Trace object of the given data file; other object types are left alone, and a null
        // dataFile, an empty object list or no active window makes it a no-op. It is static and
        // needs only the definition and its IFile.
        if (dataFile != null)
        {
            DataObjDef[] dataObjs = dataFile.getDataObjs();
            if(dataObjs!=null && dataObjs.length > 0) {
            	
            	IWorkbench workBench = PlatformUI.getWorkbench();
            	IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            	
            	if (wbWindow != null) 
            	{
            		IWorkbenchPage wbPage = wbWindow.getActivePage();
            		
            		for(int i=0; i<dataObjs.length; i++) {
            			String doType = dataObjs[i].getType();
            			String doGUID = dataObjs[i].getGUID();
            			IEditorInput editorInput = null;
            			if(doType.equals("CFv1Trace")) {
            				editorInput = new CFv1TraceEditorInput(dfFile, doGUID);
            				if (wbPage.findEditor(editorInput) != null) {
            					wbPage.closeEditor(wbPage.findEditor(editorInput), false);
            				}	
            				// FlatProfilerEditorInput here is the imported cfv1 class; the HCS08
            				// one is named in full below.
            				editorInput = new FlatProfilerEditorInput(dfFile, doGUID);
            				if (wbPage.findEditor(editorInput) != null) {
            					wbPage.closeEditor(wbPage.findEditor(editorInput), false);
            				}
            			}
            			else if(doType.equals("HCS08Trace")) {
            				editorInput = new HCS08TraceEditorInput(dfFile, doGUID);
            				if (wbPage.findEditor(editorInput) != null) {
            					wbPage.closeEditor(wbPage.findEditor(editorInput), false);
            				}	
            				editorInput = new com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditorInput(dfFile, doGUID);
            				if (wbPage.findEditor(editorInput) != null) {
            					wbPage.closeEditor(wbPage.findEditor(editorInput), false);
            				}	
            			}
            		}
            	}
            }
        }
	}
	public void resourceChanged(IResourceChangeEvent event) 
	{
	    // Only POST_CHANGE events are walked, so the visitor sees changes after they have been
	    // applied; a CoreException from the walk is ignored.
	    switch (event.getType()) 
	    {
	        case IResourceChangeEvent.POST_CHANGE:
	        try 
	        {
	            event.getDelta().accept(new DeltaDataSourceExplorer());
	        } catch (CoreException e) 
	        {
	        }
	        break;
	    }
	}

    /**
     * The view tracks no data source GUID of its own, so this returns null and the setter below
     * stores nothing.
     */
    public String getListen2DataSourceGUID()
    {
        return null;
    }
    
    public void setListen2DataSourceGUID(String dsGuid)
    {
    }

    /**
     * Each newly created data source gets this view's change and delete listeners and the shared
     * dbgEventListener registered under its GUID, so its events reach the view like those of data
     * sources present at start-up.
     */
    public void datasourceCreate(DataSourceEvent e)
    {
    	String dsGUID = e.getDataSource().getGUID();
    	DataSourceRegistry.getInstance().addDataSourceChangeListener(dsGUID, this);
    	DataSourceRegistry.getInstance().addDataSourceDeleteListener(dsGUID, this);
        DataSourceRegistry.getInstance().addDataSourceDbgEventListener(dsGUID, dbgEventListener);
    }

    /**
     * If the change concerns the selected data source, its collecting state is probed again in the
     * background; a CORBA BAD_PARAM while reading the GUID skips only the probe, and the buttons
     * are refreshed for whatever data source dbgEventListener holds.
     */
    public void datasourceChanged(DataSourceEvent dsEvent)
    {
            try {
                String dsGUID = dsEvent.getDataSource().getGUID();
                if (selectedDataSource != null && selectedDataSource.getGUID().equals(dsGUID))
                {
                    // Start a job in background to not slow down the UI
                    int timeout = 30;
                    ProbeStatusJob collectionStatusJob = new ProbeStatusJob(timeout);
                    collectionStatusJob.schedule();
                }
            } 
            catch (BAD_PARAM e)
            {
            }

        toggleStartStopReset(dbgEventListener.getSelectedDataSource());
    }
    
    /**
     * Unregisters the deleted data source's listeners and clears dbgEventListener's selected data
     * source whichever data source was deleted; the buttons keep their state until the next
     * selection or debug event.
     */
    public void datasourceDelete(DataSourceDeleteEvent e)
    {
    	DataSourceRegistry.getInstance().removeDataSourceChangeListener(e.getDataSourceGUID(), this);
        DataSourceRegistry.getInstance().removeDataSourceDeleteListener(e.getDataSourceGUID(), this);
        DataSourceRegistry.getInstance().removeDataSourceDbgEventListener(e.getDataSourceGUID(), dbgEventListener);
        dbgEventListener.setSelectedDataSource((DataSourceDef)null);
    }
    
	public void dispose() {
	    // Removes the listeners registered in the constructor and createPartControl; the resource
	    // listener is removed from both WorkspaceManager and the workspace itself.
	    WorkspaceManager.getInstance().removeResourceChangeListener(this);

        DataSourceRegistry.getInstance().removeDataSourceChangeListenerForAll(this);
        DataSourceRegistry.getInstance().removeDataSourceDeleteListenerForAll(this);

    	EngineServerRegistry.getInstance().removeDataSourceCreateListener(this);
	    
	    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        DataSourceTreeItem.disposeDataSourceTreeItemCreateListenersList();

        DataSourceRegistry.getInstance().removeDataSourceDbgEventListenerForAll(dbgEventListener);
        // The tree follows the workspace only while a view shows it: a view opened later builds it again.
        rootFromPopTree = null;
        super.dispose();
	}
	
	public void setFocus()
	{
		// Gives the tree keyboard focus whenever the view is activated.
		treeViewer.getControl().setFocus();
		AnalysisTarget target = AIModel.getInstance().getCurrentTarget();
	    if (target != null)
	    {
            selectTargetDataSource(treeViewer, target);
	    }
	}
	
	/**
	 * Creates and hooks the set of actions that reside on the context menu.
	 * Also creates pull-down menu actions.
	 */
	public void createActions() {
		
		// The delete and save actions appear only in the context menu; enableActions decides which
		// of them are enabled for the current selection.
		deleteAction = new Action("Delete Results") {
			public void run() {
				deleteDatafiles();
			}
		};
		
        // The Delete key runs deleteDatafiles directly, independent of deleteAction's enabled
        // state; the confirmation dialog still comes first.
        treeViewer.getTree().addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.keyCode == SWT.DEL)
                    deleteDatafiles();
            }

            public void keyReleased(KeyEvent e)
            {
            }
        });

		saveAction = new Action("Save Current Results") {
			public void run() {
				backupCurrentResults();
			}
		};
		
		// openPropertiesItemAction is enabled by the selection listener only while a data source
		// item is selected.
		openPropertiesItemAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("datasource.properties.action.label"))
		{
		    public void run()
		    {		       
		        openPropertiesItem();
		    }		    
		};		
	}
	
    private boolean isProjectRunning(DataSourceTreeItem item, Set<String> runningProjects)
    {
        // Maps an item to its project label by depth: a project uses its own label, a data source
        // its parent's, a data file its grandparent's, and a data object whose parent is a data
        // file its great-grandparent's; anything else counts as not running. A CFv1 trace item
        // under file F, data source D and project P tests P.
        if (item.getType() == 1)
        {
            return runningProjects.contains(item.getLabel());
        }
        else if (item.getType() == 2)
        {
            return runningProjects.contains(item.getParent().getLabel());
        }
        else if (item.getType() == 4)
        {
            return runningProjects.contains(item.getParent().getParent().getLabel());
        }
        	
        DataSourceTreeItem dataFileItem = item.getParent();

        if (dataFileItem.getType() == 4)
        {
            return runningProjects.contains(dataFileItem.getParent().getParent().getLabel());
        }
        
        return false;
    }

    private boolean isProjectSuspended(DataSourceTreeItem item, Set<String> suspendedProjects)
    {
    	// Same depth mapping as isProjectRunning, tested against the set of suspended projects.
    	if (item.getType() == 1)
    	{
    		return suspendedProjects.contains(item.getLabel());
    	}
    	else if (item.getType() == 2)
    	{
    		return suspendedProjects.contains(item.getParent().getLabel());
    	}
    	else if (item.getType() == 4)
    	{
    		return suspendedProjects.contains(item.getParent().getParent().getLabel());
    	}

    	DataSourceTreeItem dataFileItem = item.getParent();

    	if (dataFileItem.getType() == 4)
    	{
    		return suspendedProjects.contains(dataFileItem.getParent().getParent().getLabel());
    	}

    	return false;
    }

	private void backupCurrentResults()
	{
		// Copies the "Current Results" data file of each selected item, with every sibling named
		// after it, to the next free numbered name, then waits for the copy to reach
		// DataFileRegistry and points its trace object's target images at copied versions. A data
		// file item counts only with that label, a data source uses its first child with it, and
		// any other item uses its parent's resource.
		IStructuredSelection selection = (IStructuredSelection)treeViewer.getSelection();
		Iterator<?> iterator = selection.iterator();
		IFile dfFile;
		
		while(iterator.hasNext())
		{
            DataSourceTreeItem item = (DataSourceTreeItem)iterator.next();
            
            dfFile = null;
            
            if (item.getType() == 4 && item.getLabel().equals("Current Results"))
            {
            	dfFile = (IFile)item.getResource();
            }
            else if (item.getType() == 2)
            {
            	Iterator<?> iterator2 = item.getChildren().iterator();
            	while(iterator2.hasNext())
            	{
            		DataSourceTreeItem item2 = (DataSourceTreeItem)iterator2.next();
            		if (item2.getLabel().equals("Current Results"))
            		{
            			dfFile = (IFile)item2.getResource();
            			break;
            		}
            	}
            }
            else 
            {
            	DataSourceTreeItem dsItemParent = item.getParent();
            	{
            		dfFile = (IFile)dsItemParent.getResource();
            	}	
            }
            
            // Files missing on disk are skipped.
            if(dfFile != null && dfFile.exists()) {
            	            	
                String datafileName = dfFile.getName();            
                String datafileDirString = dfFile.getParent().getLocation().toString();
                String datafileLocation = dfFile.getLocation().toString();
                File datafileDir = new File(datafileDirString);
                // The last 13 characters are "0000.datafile" (4 digits plus 9 for ".datafile"), so
                // a location ending in "X0000.datafile" yields root "X" and a first candidate of
                // "X0001.datafile".
                String root = datafileLocation.substring(0, datafileLocation.length()-13);
                String indexString = "0001";
                String newDatafileLocation = root.concat(indexString).concat(".datafile");
                int index = 1;
                
                // If the above name exists, try incrementing the suffix until the filename is unique
                while (new File(newDatafileLocation).exists() && index != 0)
            	{
            		// Each retry pads the index to four digits: index 12 becomes "12" and then
            		// "0012", giving "X0012.datafile".
            		index++;
            		indexString = Integer.toString(index);
            		for (; indexString.length() < 4; indexString = "0".concat(indexString)) ;
            		newDatafileLocation = root.concat(indexString).concat(".datafile");          	
            	}     
                
                File[] copyFiles = datafileDir.listFiles();
                if (copyFiles != null && copyFiles.length > 0) 
                {
                  // Every sibling whose name starts with the data file's name is copied with
                  // "0000.datafile" in its path replaced by the new index, so the data file and
                  // its companions move together; a failed copy only prints a message.
                  for(int i=0; i<copyFiles.length; i++) 
                  {
                  	// Get files that start with this filename
                      if (copyFiles[i].getName().startsWith(datafileName))
                      {
                        	try
                        	{
                        		File outputFile = new File(copyFiles[i].getAbsolutePath().replaceAll("0000.datafile", indexString.concat(".datafile")));
                        		FileChannel in = new FileInputStream(copyFiles[i]).getChannel();
                        		FileChannel out = new FileOutputStream(outputFile).getChannel();
                        		in.transferTo(0, copyFiles[i].length(), out);
                        		in.close();
                        		out.close();
                        	}
                        	catch (Exception e)
                        	{
                        		System.out.println("Error copying files");
                        	}
                       }
                	}
            	}

                // Refresh the project so the copied datafile gets picked up
                try {
                	// Refreshing the project lets the workspace see the copies, which fires the
                	// ADDED delta that loads the new data file through UpdateDatafileNode.
                	item.getResource().getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
                	}
                catch (Exception e)
                {
                }
                
                // Wait for the new datafile to be processed by the file listener.
                // Once it's loaded and the results available, then process the datafile object linkages
                
                DataFileDef dataFile = null;
                // Polls the registry up to 10 times at 300 ms intervals, about 3 seconds in all,
                // for the copied path; if the copy is not registered by then its target images are
                // left as they were.
                int counter = 0;
                while (dataFile == null && counter < 10)
                {
                	try
                	{
                		Thread.sleep(300);
                	}
                	catch (Exception e)
                	{
                	}
                	
                	if ( DataFileRegistry.getInstance().contains(dfFile.getFullPath().toString().replaceAll("0000.datafile", indexString.concat(".datafile"))))
                	{
        	            dataFile = DataFileRegistry.getInstance().getDataFile(dfFile.getFullPath().toString().replaceAll("0000.datafile", indexString.concat(".datafile")));
                	}
                	counter++;
                }
                if (dataFile != null)
                {
                	try
                	{
                		// A further 300 ms pause before the copy's data objects are read.
                		Thread.sleep(300);
                	}
                	catch (Exception e)
                	{
                	}
                	DataObjDef[] dataObjs = dataFile.getDataObjs();
                	DataObjDef dataObj = null;
    	            
    	            if(dataObjs.length > 0) {
                		for(int i = 0; i < dataObjs.length; i++) {
                			// indexOf(...) > 0 picks the first object whose name contains "Trace
                			// Data" after at least one other character; a name starting with it is
                			// not matched.
                			if(dataObjs[i].getName().indexOf("Trace Data")>0) {
                				dataObj = dataObjs[i];
                				break;
                			}
                		}
                	}
    	            
    	            if (dataObj != null) {
                        String[] targetImages = dataObj.getTargetImages();
                		if(targetImages.length>0) {
                			String[] newTargetImages = new String[targetImages.length];
                			for (int i = 0; i < targetImages.length; i++)
                			{
                    			// Windows paths can use either separator style and are
                    			// case insensitive, so normalize them first
                    			
                    			String eldPathNormal = targetImages[i].replaceAll("\\\\", "/");
                    			// Collapsing "//" repeats until nothing changes, so "a////b"
                    			// becomes "a//b" and then "a/b".
                    			String temp = "";
                    			while (!eldPathNormal.equals(temp))
                    			{
                    				temp = eldPathNormal;
                    				eldPathNormal = eldPathNormal.replaceAll("//", "/");
                    			}
                    			eldPathNormal = eldPathNormal.toLowerCase();

                    			// Now, find the last path separator

                    			int j1 = eldPathNormal.lastIndexOf("\\");
                    			int j2 = eldPathNormal.lastIndexOf("/");
                    			int j = Math.max(j1, j2); 
                    			j = Math.max(j, 0);
                    			j = Math.min(j, eldPathNormal.length()-1);

                    			// Normalize the data file directory the same way
                    			String datafileDirNormal = datafileDirString.replaceAll("\\\\", "/");
                    			temp = "";
                    			while (!datafileDirNormal.equals(temp))
                    			{
                    				temp = datafileDirNormal;
                    				datafileDirNormal = datafileDirNormal.replaceAll("//", "/");
                    			}                    			
                    			datafileDirNormal = datafileDirNormal.toLowerCase();
                    			
		                        // It's only a part of the data file if it starts with the data directory.
                    			if (eldPathNormal.indexOf(datafileDirNormal) == 0 && eldPathNormal.lastIndexOf("0000") >= j) 
		                        {
	                				// Only images inside the data file's directory whose last
	                				// "0000" lies at or after the last "/", in the file name, are
	                				// renamed: the last "0000" of the original spelling becomes
	                				// the index, e.g. "dir/img0000.bin" with "0002" becomes
	                				// "dir/img0002.bin", and the file is copied there. Others keep
	                				// their path and are not copied.
	                				int k = targetImages[i].lastIndexOf("0000");
		                			String firstPart = targetImages[i].substring(0, k);
		                			String lastPart = targetImages[i].substring(k).replaceFirst("0000", indexString);
		                			newTargetImages[i] = firstPart.concat(lastPart);
		                        }
		                        else
		                        {
		                        	newTargetImages[i] = targetImages[i];
		                        	continue;
		                        }
                                try {
                                	File inputFile = new File(targetImages[i]);
                                	File outputFile = new File(newTargetImages[i]);
                                	FileChannel in = new FileInputStream(inputFile).getChannel();
                                	FileChannel out = new FileOutputStream(outputFile).getChannel();
                                	in.transferTo(0, inputFile.length(), out);
                                	in.close();
                                	out.close();
                            	}
    	    					catch (Exception e){
    	    						System.out.println("Error copying files");
                        		}
                			}
                			try {
    	        				// The copy's trace object gets the new list, with renamed entries
    	        				// where copies were made and the original paths elsewhere.
    	        				dataObj.setTargetImages(newTargetImages);
                			}
                			catch (Exception e){
                				PluginLog.outputError(e.getStackTrace().toString());
                			}
                		}
                	}
            	}
            }
            }
	}
	
	private void deleteDatafiles() 
	{
		// Collects the data file items behind the selection, asks once for confirmation, then for
		// each file deletes its target images, its sibling files and its workspace resource. A
		// project contributes all data files under its data sources, a data source its data file
		// children, and a data object its parent data file.
		IStructuredSelection selection = (IStructuredSelection)treeViewer.getSelection();
		ArrayList<DataSourceTreeItem> datafileItems = new ArrayList<DataSourceTreeItem>();
		Iterator<?> iterator = selection.iterator();
		
		String deleteMessage = AnalysisPlugin.getMessageResourceBundle().getString("DataSourceExplorer.delete.results.msg") + " ";
		String deleteDialogTitle = AnalysisPlugin.getUIResourceBundle().getString("datasource.explorer.dlg.deleteResults");
				
		// Make a list of datafiles to delete.  If a datasource is selected
		// all of its child datafiles will be deleted...
		while(iterator.hasNext())
		{
            DataSourceTreeItem item = (DataSourceTreeItem)iterator.next();
            
            if (item.getType() == 4)
            {
            	datafileItems.add(item);
            	// The message grows with each selected item, so two selected items put two
            	// questions one after the other into the dialog.
            	deleteMessage = deleteMessage.concat("this set of results?");
            }
            else if (item.getType() == 2)
            {
            	Iterator<?> iterator2 = item.getChildren().iterator();
            	while(iterator2.hasNext())
            	{
            		DataSourceTreeItem item2 = (DataSourceTreeItem)iterator2.next();
            		if (item2.getType() == 4)
            		{
            			datafileItems.add(item2);
            		}
            	}
            	deleteMessage = deleteMessage.concat("all sets of results from ").concat(item.getLabel()).concat("?");
            }
            else 
            {
            	if (item.getType() == 1)
            	{
            		Iterator<?> iterator2 = item.getChildren().iterator();
            		while(iterator2.hasNext())
            		{
            			DataSourceTreeItem dsItem = (DataSourceTreeItem)iterator2.next();
            			Iterator<?> iterator3 = dsItem.getChildren().iterator();
            			while(iterator3.hasNext())
            			{
            				DataSourceTreeItem item2 = (DataSourceTreeItem)iterator3.next();
            				if ((item2.getType() == 4))
            				{
            					datafileItems.add(item2);
            				}
            			}
            		}
            		deleteMessage = deleteMessage.concat("all sets of results from ").concat(item.getLabel()).concat(" project?");
            	}
            	else
            	{
            			DataSourceTreeItem item2 = item.getParent();
            			if (item2 != null && item2.getType() == 4)
            				datafileItems.add(item.getParent());

            			deleteMessage += "this set of results?";
            			deleteMessage += "\n\nAll trace and profile from this set will be deleted, not just the object selected.";
            	}
            }
		}
		
		// present confirmation dialog...
		boolean userSelectYes = MessageDialog.openQuestion(treeViewer.getTree().getShell(), deleteDialogTitle, deleteMessage);

		if(userSelectYes) {
			iterator = datafileItems.iterator();   	   
			while(iterator.hasNext())
			{
	            DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();

	            if (treeItem.getType() == 4) {
		            // Each file is handled in its own try, so a failure with one file does not
		            // stop the others.
		            try {
		                IFile dfFile = (IFile)treeItem.getResource();
		                if (dfFile != null && dfFile.exists())
		                {
    		                // Close any open editors that are associated with this datafile before deleting it
    		                closeEditorsOfDatafile(DataFileRegistry.getInstance().getDataFile(dfFile.getFullPath().toString()), dfFile);
    		                
    		                // Get the corresponding folder and delete any related datafiles or .ad files
    		                String datafileName = dfFile.getName();            
    		                String datafileDir = dfFile.getParent().getLocation().toString();
    		                File datafile = new File(datafileDir);
    		                File[] deleteFiles = datafile.listFiles();

		                    DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFile.getFullPath().toString());
		                    String[] targetImages = null;
		                    
		                    if(dataFile!=null) {
		    	                DataObjDef[] dataObjs = dataFile.getDataObjs();
		    	                DataObjDef dataObj = null;
		                        
		    	                // The target images come from the first object whose name contains
		    	                // "Trace Data" after its start, as in backupCurrentResults.
		    	                if(dataObjs.length > 0) {
		                    		for(int i = 0; i < dataObjs.length; i++) {
		                    			if(dataObjs[i].getName().indexOf("Trace Data")>0) {
		                    				dataObj = dataObjs[i];
		                    				break;
		                    			}
		                    		}
		                    	}
		                        if (dataObj != null) {
		                        	targetImages = dataObj.getTargetImages();
		                        }
		    				}

		                    try {
                                // If a target image can't be deleted, the remaining files are kept
                                boolean deleteRemainingFiles = true;
                                if(targetImages != null) {
        		            	    for(int i = 0; i < targetImages.length; i++) {
        		            		    File targetFile = new File(targetImages[i]);
        		            		    if(targetFile != null) {
        		            			    // Each failed image deletion shows its own error
        		            			    // dialog, and the loop keeps trying the remaining
        		            			    // images.
        		            			    if (!targetFile.delete()) {
        		                			    String dlgTitle = AnalysisPlugin.getMessageResourceBundle().getString("DataSourceExplorer.delete.error.dlg.title");
        		                			    String dlgMessage = AnalysisPlugin.getMessageResourceBundle().getString("DataSourceExplorer.delete.error.dlg.msg");
        		                			    MessageDialog.openError(treeViewer.getTree().getShell(), dlgTitle, dlgMessage);
                                                deleteRemainingFiles = false;
        		                		    }
        		            		    }
        		            	    }
        		                }
                                if (deleteRemainingFiles)
                                {
    		                        if (deleteFiles!= null && deleteFiles.length > 0) {
    			                        for(int i=0; i<deleteFiles.length; i++) 
    			                        {
    			                	        // Get files that start with this filename
    			                            if (deleteFiles[i].getName().startsWith(datafileName))
    			                            {
    			                    	        // Siblings go first, then the workspace resource
    			                    	        // with force true, then the item is taken out of the
    			                    	        // tree directly.
    			                    	        deleteFiles[i].delete();
    			                            }
    			                        }
    		                        }
    			                    treeItem.getResource().delete(true, null);
    			                    treeItem.getParent().removeItem(treeItem);

    			                    AIModel.getInstance().refreshWorkspace();
                                }
				            } 
		                    catch(SecurityException e) 
		                    {
		                	    System.err.println("Unable to delete File (" + e.getMessage() + ")");
		                        e.printStackTrace();
		                    }
		                }
		            } 
		            catch (Exception e) 
		            {
		            }
	            }
			}
		}
	}

    /**
     * Create the menu
     */
    private void createMenu() {
        // The view's pull-down menu holds only the properties action.
        IMenuManager mgr = getViewSite().getActionBars().getMenuManager();
        mgr.add(openPropertiesItemAction);
    }
    

	/**
	 * Creates the items in the toolbar.
	 */
	private void createToolbar()
	{
	    IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
	    // Both buttons are created with the stop label; the toggleStartStopReset call at the end
	    // sets the start/stop button's icon, text and enabled state for the data source selected
	    // at that moment.
	    String label = AnalysisPlugin.getUIResourceBundle().getString("datasource.collection.stop.action.label");
	    mgr.add(startStopAction = new Action(label, Action.AS_PUSH_BUTTON)
	    {
	       public void run()
	       {
	    	   // Toggle status, get selected datasource
	    	   DataSourceDef ds = dbgEventListener.getSelectedDataSource();
	    	   try 
	    	   {
				// Flips the data source's autoCollect flag; a DataException is only printed, and
				// the buttons are refreshed either way.
				ds.getBaseCollectionConfig().setAutoCollect(!(ds.getBaseCollectionConfig().getAutoCollect()));
	    	   } 
	    	   catch (DataException e) 
	    	   {
				e.printStackTrace();
	    	   }
	    	   
	    	   toggleStartStopReset(ds);
	       }
       });
	    mgr.add(resetTraceAction = new Action(label, Action.AS_PUSH_BUTTON)
        {
           public void run()
           {
        	   // Get selected datasource
        	   DataSourceDef ds = dbgEventListener.getSelectedDataSource();
        	   
               // The data source reports its data file as a file-system path, which
               // getFileForLocation maps back to a workspace file.
               String dataFileName = ds.getDataFile();
               IFile dfFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(dataFileName));
 
        	   //Close any open editors
        	   DataFileDef dataFile = DataFileRegistry.getInstance().getDataFile(dfFile.getFullPath().toString());
        	   // Editors on the data file's objects are closed before resetTrace is called on the
        	   // data source.
        	   closeEditorsOfDatafile(dataFile,dfFile);
        	   ds.resetTrace();
            
	    	   try {
				AIModel.getInstance().refreshWorkspace();
			} catch (CoreException e) {
				System.out.println(e.getStackTrace());
			}
			}
       });
	    // The reset button's icon and texts are set once here; only its enabled state changes
	    // later.
	    resetTraceAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("datasource.toolbar.reset.enable.iconfile")));
	    resetTraceAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.reset.tooltip"));
	    resetTraceAction.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.reset.tooltip"));
	    toggleStartStopReset(dbgEventListener.getSelectedDataSource());    
	}
	
	
	/**
	 * Creates the context menu associated with this viewer.
	 */
	private void createContextMenu() {
		MenuManager menuMgr = new MenuManager();
		// setRemoveAllWhenShown empties the menu before every menuAboutToShow, so the listener
		// rebuilds it from the current selection and an early return shows an empty menu.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
                System.out.println(">>>menuAboutToShow");
                // Ensure we have child items before associated menu can be displayed
                
                if (selectedDataSource != null && selectedDataSource.getChildren().size() == 0)
                {
                    return;
                }
                // A selected project gets a menu only if at least one of its children has children
                // of its own, such as a data source holding a data file.
                if (selectedTreeItem != null && selectedTreeItem.getType() == 1)
                {
                    boolean ret = true;
                    Iterator<?> iter = selectedTreeItem.getChildren().iterator();
                    while(iter.hasNext()) 
                    {
                        DataSourceTreeItem item = (DataSourceTreeItem)iter.next();

                        if (item != null && item.getChildren().size() != 0)
                        {
                            ret = false;
                        }
                    }
                    if (ret) 
                    {
                        return;
                    }
                }

				DataSourceExplorer.this.fillContextMenu(mgr);
				IStructuredSelection selection = (IStructuredSelection)treeViewer.getSelection();
				enableActions(selection);
			}
		});
		Menu menu = menuMgr.createContextMenu(treeViewer.getControl());
		treeViewer.getControl().setMenu(menu);

		// Registering with the site lets other plug-ins add contributions at the "additions"
		// marker that fillContextMenu inserts.
		getSite().registerContextMenu(menuMgr, treeViewer);
	}
	
	private void hookGlobalActions() {
		
	}
	
	/**
	 * Creates the context menu items for each of the actions.
	 * 
	 * @param mgr
	 * 		The <code>IMenuManager</code> on which to add the actions.
	 */
	private void fillContextMenu(IMenuManager mgr) {
		mgr.add(new GroupMarker("additions"));
		mgr.add(deleteAction);
		mgr.add(saveAction);
		
		if (selectedDataSource != null)
		{
	        // Opening the menu also loads a selected data source into DataSourceRegistry when the
	        // registry does not hold its path yet.
	        IFile dsResource = (IFile)selectedDataSource.getResource();
	        String dsFullPath = dsResource.getFullPath().toString();
	        
	        if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
	        {
	            DataSourceRegistry.getInstance().loadDataSource(dsResource);
	        }
		}	
	}
	
	/**
	 * Enables or disables the delete and save actions based on the
	 * selection and on the projects that are currently being debugged.
	 *
	 * @param selection
	 * 		The structured selection we are testing.
	 */
	public void enableActions(IStructuredSelection selection) 
	{
        Iterator<?> iterator = selection.iterator();
        // Save starts disabled on every call, while delete keeps its previous state unless a rule
        // below changes it.
        saveAction.setEnabled(false);
        saveAction.setToolTipText("Select a current result to backup it");
        ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
        IDebugTarget[] runningStuff = launchMgr.getDebugTargets();
        Set<String> projectsRunning = new HashSet<String>();
        Set<String> projectsSuspended = new HashSet<String>();
        // Project names come from the CDT project attribute of each debug target's launch
        // configuration, "" when absent; a suspended target adds its project to the suspended set,
        // one neither suspended nor terminated to the running set, and a terminated one adds
        // nothing.
        for (IDebugTarget dbgTarget : runningStuff)
        {
            boolean suspended = dbgTarget.isSuspended();
            boolean terminated = dbgTarget.isTerminated();
            ILaunchConfiguration tempLaunchConfig = dbgTarget.getDebugTarget().getLaunch().getLaunchConfiguration();
            try
            {
                String projName = tempLaunchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
                if (suspended && !projectsSuspended.contains(projName))
                {
                    projectsSuspended.add(projName);
                }
                else if (!suspended && !terminated && !projectsRunning.contains(projName))
                {
                    projectsRunning.add(projName);
                }
            }
            catch (CoreException e)
            {
                PluginLog.printStackTrace(e);
            }
        }
        
		while(iterator.hasNext()) 
		{
            DataSourceTreeItem item = (DataSourceTreeItem)iterator.next();
            // Rules are tried in order per item: an item in a running project disables both
            // actions and ends the loop; one in a suspended project disables delete, allows save
            // only for current results, and also ends the loop.
            if (isProjectRunning(item, projectsRunning))
            {
                deleteAction.setEnabled(false);
                saveAction.setEnabled(false);
                break;
            }
            else if (isProjectSuspended(item, projectsSuspended))
            {
            	deleteAction.setEnabled(false);
            	if ((item.getType() == 2 && item.getChildren().toString().contains("Current Results") && item.getChildren().size() > 0) || item.toString().contains("Current Results"))
                    saveAction.setEnabled(true);
            	break;
            }            
            else if (item.getType() == 1)
            {
            	Iterator<?> iterator2 = item.getChildren().iterator();
                if (iterator2.hasNext())
                {
                	// Only the first child of a project is examined, and its child list is matched
                	// through its string form.
                	DataSourceTreeItem item1 = (DataSourceTreeItem)iterator2.next();
		                if (item1.getChildren().toString().contains("Current Results") || item1.getChildren().toString().contains("Save"))
		               {
		                   deleteAction.setEnabled(true);               
		               }
		            }               	
            }
            // Items and child lists are matched on their labels or toString text, so a label
            // containing "Save" or "Current Results" anywhere counts.
            if (item.getType() == 4 && item.getLabel().contains("Save"))
            {
                deleteAction.setEnabled(true);
            }
            if (item.getType() == 2 && item.getChildren().toString().contains("Save"))
            {
                deleteAction.setEnabled(true);
            }

            if (item.getType() == 2 && item.getChildren().toString().contains("Current Results"))
            {
            	if (item.getChildren().size() > 0)
                {
                    saveAction.setEnabled(true);
                    deleteAction.setEnabled(true);
                    saveAction.setToolTipText("Backup the current results");
                }
                else
                {
                    saveAction.setEnabled(false);
                    deleteAction.setEnabled(false);
                }       
            }     
            // This last test also covers data objects inside a current results file through their
            // parent's label; projects are excluded from the parent lookup.
            if ((item.getType() == 4 && item.getLabel().equals("Current Results")) || 
            		(item.getType() != 1 && item.getParent().getLabel().equals("Current Results")))
            {
            	saveAction.setEnabled(true);
			    deleteAction.setEnabled(true);
			    saveAction.setToolTipText("Backup the current results");
            }
		}	
	}
    
    private void openPropertiesItem() {
        
        // Builds a property dialog for the selected data source's resource from the pages
        // contributed for it, using the workbench's internal dialog classes; with no pages a
        // message box is shown instead, and without a selected data source or active window
        // nothing happens.
        if(selectedDataSource != null){
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            
            if (wbWindow != null) {
                
                PropertyPageManager pageManager = new PropertyPageManager();
                String title = "";    
                IAdaptable element = null;
                
                element = selectedDataSource.getResource();
                IResource resource = selectedDataSource.getResource();
                if(resource != null && element != null){
                
                PropertyPageContributorManager.getManager().contribute(pageManager, element);
                
                Iterator<?> pages = pageManager.getElements(PreferenceManager.PRE_ORDER).iterator();
                String name = resource.getName();                
                if (!pages.hasNext()) {                    
                    MessageDialog.openInformation(wbWindow.getShell(), "There are no property pages",
                            "No Property Pages: " + name);
                    return;
                }
                title = "Properties for " + name;
                PropertyDialog propertyDialog = new PropertyDialog(wbWindow.getShell(), pageManager, treeViewer.getSelection());
                propertyDialog.create();
                propertyDialog.getShell().setText(title);
                propertyDialog.open();
                }    
            }
        }
    }

	/**
	 * Start the Debugger Engine process. This creates a plain Job, independent
	 * of any launching.
	 */
	public static synchronized Job startDE() 
	{
		// Scheduled immediately and returned so callers can join it; the job reports an error
		// status instead of throwing when CWCorbaMgr.init fails.
		Job job = new Job("Starting Debugger Engine") 
		{
			protected IStatus run(IProgressMonitor monitor) 
			{
				try 
				{
					CWCorbaMgr.init(monitor);

					return Status.OK_STATUS;
				} 
				catch (CoreException exc) 
				{					
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CodeWarrior debugger engine.", exc);
				}
			}
		};
		job.schedule();
		
		return job;
	}   

	// The tree is updated in the GUI thread
	private void addProjectItem(final DataSourceTreeItem projectItem) 
	{
        // The delta listener is attached on the calling thread, while the tree itself changes only
        // on the display thread; setRedraw(false) and setRedraw(true) around the change keep it
        // from repainting partway.
        IDeltaListener deltaListener = (IDeltaListener)treeViewer.getContentProvider();
        projectItem.addListener(deltaListener);
        
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    treeViewer.getTree().setRedraw(false);
                    DataSourceTreeItem.addRootItem(projectItem);
                    treeViewer.getTree().setRedraw(true);
                }
            });	   
	}
	private void addDataSourceItem(final DataSourceTreeItem projectItem, final DataSourceTreeItem dsItem) 
	{
        // Same split as addProjectItem; the existence check runs on the display thread, when the
        // add actually happens.
        IDeltaListener deltaListener = (IDeltaListener)treeViewer.getContentProvider();
        dsItem.addListener(deltaListener);
    	
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    // The file may be gone by now: its removal, seen before this ran, found no
                    // item to take away (a launch's Analysis tab deletes the data source it made
                    // when trace is locked).
                    if (!dsItem.getResource().exists())
                        return;
                    treeViewer.getTree().setRedraw(false);
                    projectItem.addItem(dsItem);
                    treeViewer.getTree().setRedraw(true);
                }
            });	   
	}
	
	// The tree is updated in the GUI thread
	private void addDataFileItem(final DataSourceTreeItem dsItem, final DataSourceTreeItem dfItem) 
	{
        // Adds the data file item on the display thread and, when itemUploaded is set, selects and
        // reveals it, clearing the flag so only the first data file added afterwards is selected.
        IDeltaListener deltaListener = (IDeltaListener)treeViewer.getContentProvider();
        dfItem.addListener(deltaListener);
    	
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    treeViewer.getTree().setRedraw(false);
                    dsItem.addItem(dfItem);
                    treeViewer.getTree().setRedraw(true);
                    
                    // change selection to created datafile item
                    if (itemUploaded)
                    {
                        itemUploaded = false;
                        if (dfItem != null)
                        {
                            treeViewer.setSelection(new StructuredSelection(dfItem), true);
                        }
                    }
                }
            });	   
	}

    private void removeProjectItem(final DataSourceTreeItem projectItem)
	{
        // Removals attach no listener; they only post the change to the display thread.
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    treeViewer.getTree().setRedraw(false);
                    DataSourceTreeItem.removeRootItem(projectItem);
                    treeViewer.getTree().setRedraw(true);
                }
            });	   
	}

    private void removeDataFileItem(final DataSourceTreeItem dsItem, final DataSourceTreeItem dfItem)
	{
        // Posts the removal of the data file item from its parent to the display thread.
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    treeViewer.getTree().setRedraw(false);
                    dsItem.removeItem(dfItem);
                    treeViewer.getTree().setRedraw(true);
                }
            });	   
	}

    private void removeDataSourceItem(final DataSourceTreeItem projectItem, final DataSourceTreeItem dsItem)
	{
    	// The data source's observer entries are dropped at once on the calling thread; the item
    	// itself leaves the tree on the display thread.
    	String dsGUID = dsItem.getGUID();
   	 	if(progMonObserverMap.containsKey(dsGUID)) {
   	 		progMonObserverMap.remove(dsGUID);
   	 	}
 		if (progMonObserverRefMap.containsKey(dsGUID)) {
 			progMonObserverRefMap.remove(dsGUID);
 		}
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(
            new Runnable() {
                public void run() 
                {
                    treeViewer.getTree().setRedraw(false);
                    projectItem.removeItem(dsItem);
                    treeViewer.getTree().setRedraw(true);
                }
            });	   
	}
    private class ProgressMonitorObserver extends CallbackObjDefPOA 
    {
        private DataSourceDef datasource = null;
        
        public ProgressMonitorObserver(DataSourceDef ds) 
        {
        	// A null ds leaves datasource null, which CollectionJob then receives.
        	if (ds != null)
        		datasource = ds;
        }
        public void update(Any anyObj, short[] types) 
        {
            // Updates with no type bits are ignored, as are those whose Any holds no progress
            // monitor; extraction failures are logged.
            if (types != null && types.length != 0)
            {
                ProgressMonitorDef dsPM = null;
                try 
                {
                    dsPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
                    if (dsPM == null)
                        return;
                } catch (Exception e) 
                {
			    	PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                    return;
                }
                // 1: task started, 2: task finished, 4: progress changed
                if ((types[0] & 1) == 1)
                {
                    try
                    {
                        // Bits are tested in the order 1, 2, 4 and only the first match runs, so
                        // types[0] of 3 is handled as a start only.
                        TaskType taskType = dsPM.getTaskType();
                        Integer taskTypeKey = new Integer(taskType.value());
                        
                        if (!collectionTaskMap.containsKey(taskTypeKey)) 
                        {
                            // Parse the upload type and trigger a job to display percent progress
                            String taskStr = "";
                            // Five task types start a job, performance and task-data collection
                            // sharing one title; only the performance job reports its end to this
                            // view's done method.
                            boolean startTask = true;
                            if (taskType == TaskType.COLLECT_TRACE_DATA) {
                                taskStr = "Uploading and processing trace data";
                            } else if (taskType == TaskType.COLLECT_PERFORMANCE_DATA) {
                                taskStr = "Uploading and processing performance data";
                            } else if (taskType == TaskType.COLLECT_TASK_DATA) {
                                taskStr = "Uploading and processing performance data";
                            } else if (taskType == TaskType.COLLECT_COVERAGE_DATA) {
                                taskStr = "Uploading and processing coverage data";
                            } else if (taskType == TaskType.POST_PROCESS_TRACE_DATA) {
                                taskStr = "Post processing trace data";
                            } else
                            {
                                startTask = false;
                            }
                            if (startTask)
                            {
                                CollectionJob job = new CollectionJob(datasource, taskStr);
                                if (taskType == TaskType.COLLECT_PERFORMANCE_DATA) {
                                    job.addJobChangeListener(DataSourceExplorer.this);
                                }
                                job.schedule();
                                collectionTaskMap.put(taskTypeKey, job);
                            }
                        }
                    } catch (Exception e) 
                    {
			            PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                    }
                }
                else if ((types[0] & 2) == 2) 
                {
    		        // On finish the final percentage goes to the job and the entry is removed, so
    		        // the same task type can start a new job later; the workspace is refreshed
    		        // whether or not a job was mapped.
    		        TaskType taskType = dsPM.getTaskType();
    		        
                    Integer taskTypeKey = new Integer(taskType.value());
                    
                    if (collectionTaskMap.containsKey(taskTypeKey))
                    {
                        CollectionJob job = collectionTaskMap.get(taskTypeKey);
                        int percentage = dsPM.getPercentage();
                        job.setPercentage(percentage);
                        collectionTaskMap.remove(taskTypeKey);
                    }
                    try
                    {
                        AIModel.getInstance().refreshWorkspace();
                    }
                    catch(CoreException e)
                    {
                    	PluginLog.outputWarning(e.getMessage());
                    }
                } 
                else if ((types[0] & 4) == 4) 
                {
                    try
                    {
                        // Progress changes only forward the percentage; unmapped task types are
                        // ignored.
                        TaskType taskType = dsPM.getTaskType();
                        Integer taskTypeKey = new Integer(taskType.value());
                        
                        if (collectionTaskMap.containsKey(taskTypeKey))
                        {
                            CollectionJob job = collectionTaskMap.get(taskTypeKey);
                            int percentage = dsPM.getPercentage();
                            job.setPercentage(percentage);
                        }
                    } catch (Exception e) 
                    {
			            PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                    }
                }
            }
        }
    }

	class CollectionJob extends Job 
	{
        /**
         * Shows a remote task's progress in the Eclipse progress view: run polls percentDone every
         * 50 ms and reports the growth since the last poll, ending when the observer pushes 100 or
         * more or the user cancels, in which case the data source's processing is cancelled as
         * well.
         */
        private int lastPercentDone = 0;
        private int percentDone;
        private DataSourceDef datasource = null;
        
        public CollectionJob(DataSourceDef ds, String taskStr)
        {
            super(taskStr);
            datasource = ds;
            percentDone = 0;
        }

        public void setPercentage(int percent)
        {
            // Called from the CORBA callback thread while run polls the field on a job thread.
            this.percentDone = percent;
        }
	        protected IStatus run(IProgressMonitor monitor) 
	        {
	            monitor.beginTask("Collection in progress",100);
	            
                while(percentDone < 100) 
                {
                	try
                	{
                		// worked receives only the increase, e.g. updates of 30 and then 75 report
                		// 30 and 45, for 75 of the 100 units declared in beginTask.
                		monitor.worked(percentDone - lastPercentDone);
		                lastPercentDone = percentDone;
		                Thread.sleep(50);
                	}
                	catch (InterruptedException e)
                	{
                	}
	                if (monitor.isCanceled())
	                {
	                    // Forcing 100 leaves the loop; the isCanceled check after it then returns
	                    // CANCEL_STATUS.
	                    percentDone = 100;
	                }
	            }
	            monitor.done();
	            if (monitor.isCanceled()) 
	            {
	            	datasource.cancelProcessing();
	                return Status.CANCEL_STATUS;
	            }
	            return Status.OK_STATUS;
	        }
	}


    public void aboutToRun(IJobChangeEvent event)
    {
    }
    public void awake(IJobChangeEvent event)
    {
    }
    public void done(IJobChangeEvent event)
    {
        // Listener for performance collection jobs: an OK result wakes every sleeping job named
        // "Opening performance view", any other result cancels every job with that name; the other
        // IJobChangeListener callbacks do nothing.
        IJobManager jManager = Job.getJobManager();
        Job[] jobs = jManager.find(null);
        if (event.getResult().isOK()) 
        {
            for (int i = 0; i < jobs.length; i++)
            {
                if (jobs[i].getName().equals("Opening performance view") && jobs[i].getState() == Job.SLEEPING)
                {
                    jobs[i].wakeUp();
                }
            }
        }
        else
        {
            for (int i = 0; i < jobs.length; i++)
            {
                if (jobs[i].getName().equals("Opening performance view"))
                {
                    jobs[i].cancel();
                }
            }
        }
    }
    public void running(IJobChangeEvent event)
    {
    }
    public void scheduled(IJobChangeEvent event)
    {
    }
    public void sleeping(IJobChangeEvent event)
    {
    }

    private void toggleStartStopReset(DataSourceDef ds)
    {
	       // Without a data source, or with its trace disabled, both buttons are disabled and
	       // shown in the collect state. Otherwise the start/stop button reflects autoCollect and
	       // the last recorded debug event type decides enabling; before any event that value is
	       // -1, which leaves start/stop enabled and reset disabled.
	       boolean collecting = false;
	       if (ds != null)
	    	   collecting = ds.getTraceEnabled();
	       
	       if(!collecting) 
	       {
	    	   startStopAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("datasource.toolbar.collect.enable.iconfile")));
	    	   startStopAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.dontcollect.tooltip"));
    	       startStopAction.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.dontcollect.tooltip"));	
    	       
       	       startStopAction.setEnabled(false);
       	       resetTraceAction.setEnabled(false);
       	       
	    	   return;
	       }
	          	   
    	   // The icon and tooltip chosen here follow autoCollect; start/stop may still be disabled
    	   // again by the debug state check below.
    	   if (ds.getBaseCollectionConfig().getAutoCollect())
	       {
    	       startStopAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("datasource.toolbar.dontcollect.enable.iconfile")));
    	       startStopAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.collect.tooltip"));
    	       startStopAction.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.collect.tooltip"));

    	       startStopAction.setEnabled(true);
	       }
	       else
	       {
    	       startStopAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("datasource.toolbar.collect.enable.iconfile")));
    		   startStopAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.dontcollect.tooltip"));
    	       startStopAction.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.toolbar.dontcollect.tooltip"));	
	       }
	       
	       // Debug state 8: reset allowed
	       if (8 == dbgEventListener.getDatasourceDbgState(ds))
	       {
	    	   resetTraceAction.setEnabled(true);
	       }
	       else
	       {
	    	   resetTraceAction.setEnabled(false);
	       }

	       // Debug state 16: start/stop not allowed
	       if (16 == dbgEventListener.getDatasourceDbgState(ds))
	       {
	    	   startStopAction.setEnabled(false);
	       }
	       else
	       {
	    	   startStopAction.setEnabled(true);
	       }
    }

    /**
     * Being static, it reaches the view only through parent; it remembers which data source the
     * buttons act on and the last debug event type per data source GUID.
     */
    private static class DbgEventListener implements IDataSourceDbgEventListener
    {
        private DataSourceDef selectedDS = null;
        private DataSourceExplorer parent;
        
        private HashMap<String, Integer> datasourceState = new HashMap<String, Integer>();
        
        public DbgEventListener(DataSourceExplorer exp)
        {
            selectedDS = null;
            parent = exp;
        }
                
        public void setSelectedDataSource(DataSourceTreeItem item)
        {
            // Items other than data sources are ignored and keep the previous selection; a data
            // source the registry does not hold clears it.
            if (item.getType() != 2)
            {
                return;
            }
            IFile dsFile = (IFile)item.getResource();
            String dsFullPath = dsFile.getFullPath().toString();
            if (DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
            {
                DataSourceDef dataSource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
                setSelectedDataSource(dataSource);
            }
            else
            {
                setSelectedDataSource((DataSourceDef)null);
            }
        }
        
        public void setSelectedDataSource(DataSourceDef ds)
        {
            selectedDS = ds;
        }
        
        public DataSourceDef getSelectedDataSource()
        {
            return selectedDS;
        }
        
		@Override
		public void datasourceDbgEvent(DataSourceDbgEvent event) 
		{
		    // The latest event type replaces any earlier one for that GUID, and the buttons are
		    // refreshed only when the event concerns the selected data source.
		    datasourceState.put(event.getDataSource().getGUID(), new Integer(event.getEventType()));
		    
		    if (selectedDS != null && event.getDataSource().getGUID().compareTo(selectedDS.getGUID()) == 0)
		    {
		        // based on the event, change the state of the start stop button
		        parent.toggleStartStopReset(selectedDS);
		    }
		}
		
		public short getDatasourceDbgState(DataSourceDef dataSource)
		{
		    // Returns -1 for a data source with no recorded event; the stored event type is cut to
		    // a short.
		    if (!datasourceState.containsKey(dataSource.getGUID()))
		        return -1;
		    else
		        return datasourceState.get(dataSource.getGUID()).shortValue();
		}	    
    }
}
