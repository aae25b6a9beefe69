/*
 * Shows the function records of a hierarchical performance data object as a paged table, fetching
 * one page at a time from the remote edge object by page index and filter ID. A background thread
 * polls the page count about every three seconds while the data object is still processing, and
 * posts page reloads to the UI thread. Filter and find requests go to the data object, and a CORBA
 * callback servant reports their progress, driving progress jobs and posting partial table
 * updates. Find results are held as 1-based row indexes that are turned into a page and a row. A
 * separate show/hide dialog rebuilds the visible rows from a snapshot of the first loaded page.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ProgressJob;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ConfigureFunctionsDialog;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.IAnalysisTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserAnalysis;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * pageCount, currentPage, pageSize, filterID, filterExpr, filterDialog, findDialog and
 * dataObjTableViewer are not declared here and are inherited from CtTableViewer. They are shared
 * by the polling thread, the UI thread and the progress callbacks.
 */
public class FunctionPerfTableViewer extends CtTableViewer
                                     implements CBrowserServerInf,
                                                IAnalysisTableViewer {

    /**
     * Supplies the edge object on every getEdgeObj call, so nothing in this class keeps its own
     * reference to it.
     */
    private HierarchicalPerfViewer parentView;

    /**
     * Rows currently in the table, indexed by table row; getRecord, select and the find selection
     * all index into it. It is null before any page has loaded and while a filter is still
     * running.
     */
    private FuncRec[] funcRecs = null;

    /**
     * Copy of the first page ever loaded, set only while it is null, so later page changes and
     * filters leave it untouched; it is the source for show/hide rebuilding.
     */
    private FuncRec[] allFuncRecs = null;
    /**
     * Parallel to allFuncRecs: entry i says whether allFuncRecs[i] is shown. Every entry starts as
     * true when the snapshot is taken.
     */
    private boolean[] showFunctions = null;

    private CBrowserAnalysis srcCodeBrowser;
    private FunctionPerfTableContextMenuAction showSourceAction;

    /**
     * One width per column, fourteen in all; getDefaultColumnWidths returns this array whatever
     * field info it is given.
     */
    private final int[] COLUMN_WIDTHS = {100, 65, 70, 85, 85, 85, 70, 85, 85, 85, 105, 105, 110, 90};
    /**
     * The first column, the function name, is left-aligned and the thirteen numeric columns are
     * right-aligned; the length must match COLUMN_WIDTHS.
     */
    private final int[] COLUMN_ALIGNMENTS = {SWT.LEFT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT,
                                             SWT.RIGHT};

    private final int AVG_INCLUSIVE_COLUMN_NO = 5;
    private final int AVG_EXCLUSIVE_COLUMN_NO = 9;

    /**
     * Created by the first monitorProgress call and reused for every later filter and find;
     * dobjPMObserverRef is the CORBA reference to it that is handed to the progress monitor's
     * subscribe.
     */
    private ProgressMonitorObserver dobjPMObserver = null;
    private CallbackObjDef dobjPMObserverRef;

    /**
     * Non-null while a progress job for that task is open; the observer creates one on a start
     * event only when none exists and clears it on the stop event.
     */
    private ProgressJob filterJob = null;
    private ProgressJob findJob = null;

    /**
     * Server-side ID of the latest find result set, passed to getFindCount and getFindData.
     */
    private int findID = 0;
    private String findExpr = "";
    /**
     * Match positions as 1-based row indexes over the whole filtered list, in the order the server
     * returns them.
     */
    private Vector<Integer> findMatches = null;
    /**
     * Position in findMatches of the match now selected; performFind sets it to -1 so the first
     * progress update that finds matches knows to jump to the first one.
     */
    private int findIndex = 0;
    private int findPage = -1;

    /**
     * True when the loaded page held fewer than pageSize rows while more data could still arrive,
     * so that page is fetched again on the next update.
     */
    private boolean reloadPage = false;

    /**
     * Written by the dispose listener on the UI thread and read by the polling thread to end its
     * loop.
     */
    private boolean viewClosing = false;

    /**
     * Last page count the polling thread saw; UI work is posted only when the count differs from
     * it.
     */
    private int lastPageCount = 0;

    /**
     * Builds the table, listeners and polling thread only when the parent view already has an edge
     * object; otherwise the composite stays empty. Any exception during setup is logged and the
     * constructor still returns.
     */
    public FunctionPerfTableViewer(EditorPart parentEditor, Composite parent, HierarchicalPerfViewer parentView){
        super(parentEditor, parent, false, true);
        this.parentView = parentView;

        Edge_DataObjDef hierPerfObj = parentView.getEdgeObj();

        if(hierPerfObj != null ) {
            try {
                // initGUI runs first because super.initGUI creates the table viewer that
                // initListeners and the polling thread use.
                initGUI();
                initListeners();
                startPageThread();
            }
            catch(Exception e) {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
    }

    /**
     * Starts a thread that polls the page count for the current filter until the edge object
     * reports it is done processing or the view is closing. When the count changes, it decides
     * whether the current page must be fetched again or only the page buttons updated. For
     * example, with pageSize 1000, a first page of 400 rows and a count going from 1 to 2,
     * reloadPage becomes true and page 0 is fetched again with its full rows.
     */
    private void startPageThread(){
        final Edge_DataObjDef edgeObj = getEdgeObj();
        Thread tr = new Thread(){
            public void run(){
                while(edgeObj != null && ! edgeObj.isDoneProcessing() && ! viewClosing) {
                    try {
                        // Remote call made on the polling thread, not the UI thread.
                        pageCount = edgeObj.getFuncPageCount(filterID);
                        if(lastPageCount != pageCount){
                            lastPageCount = pageCount;
                            final Display display = getDisplay();
                            // With currentPage -1 and a new count of 1 this holds, currentPage
                            // becomes 0, and because funcRecs is still null the page is loaded.
                            if(pageCount > 0 && pageCount > currentPage){
                                if(currentPage == -1)
                                    currentPage = 0;
                                // A full page cannot gain rows, so only a short or missing page
                                // needs fetching again.
                                if(funcRecs != null &&
                                   funcRecs.length >= pageSize){
                                    reloadPage = false;
                                   }
                                else{
                                    reloadPage = true;
                                }
                            }
                            else{
                                reloadPage = false;
                            }

                            // The runnable reads reloadPage and currentPage when it runs on the UI
                            // thread, not their values at the moment it was posted.
                            display.asyncExec(new Runnable() {
                                public void run() {
                                    if(reloadPage){
                                        refreshPage(currentPage);
                                    }
                                    else{
                                        updatePageButtons();
                                        ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
                                    }
                                }
                            });
                        }
                        Thread.sleep(3000);
                    }
                    catch(DataObjException e) {
                        PluginLog.printStackTrace(e);
                    }
                    catch(Exception e) {
                        PluginLog.printStackTrace(e);
                    }
                }
                // Once polling stops, re-enables the dialogs' filter and find buttons, but only
                // when neither a find nor a filter is still running on the server.
                getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        if(filterDialog != null){
                            boolean canFilter = edgeObj.findInProgress() || edgeObj.filterInProgress() ? false : true;
                            filterDialog.enableFilter(canFilter);
                        }
                        if(findDialog != null){
                            boolean canFind = edgeObj.findInProgress() || edgeObj.filterInProgress() ? false : true;
                            findDialog.enableFind(canFind);
                            // Find-again is enabled only when at least two matches are held.
                            findDialog.enableFindAgain(canFindAgain());
                        }
                    }
                });
            }
        };

        // Closing the editor disposes this table, which ends the polling.
        addDisposeListener(new DisposeListener(){
            public void widgetDisposed(DisposeEvent e){
                viewClosing = true;
            }
        });
        tr.start();
    }

    /**
     * Fetches the given page when it exists and keeps the same row index selected; when the page
     * number is at or past pageCount, it only re-applies the selection and refreshes. The first
     * successful load here also takes the show/hide snapshot if initTableData found no pages. The
     * wait cursor is reset in finally even when the fetch fails.
     */
    private void refreshPage(int page){
        try{
            Table table = getTableViewer().getTable();
            // Read before the input is replaced so the same row position can be selected again; -1
            // when nothing is selected.
            int selIndex = table.getSelectionIndex();
            if(pageCount > page){
                currentPage = page;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                funcRecs = getEdgeObj().getFuncData(currentPage, filterID);
                // Taken only once, so a page loaded later by the poll thread becomes the snapshot
                // only when no page existed at startup.
                if(allFuncRecs == null){
                    allFuncRecs = funcRecs.clone();
                    showFunctions = new boolean[allFuncRecs.length];
                    for(int i = 0; i < showFunctions.length; i++){
                        showFunctions[i] = true;
                    }
                }
                // The item count is set before the input so the table has room for every record.
                getTableViewer().setItemCount(funcRecs.length);
                getTableViewer().setInput(funcRecs);
            }
            table.setSelection(selIndex);
            // Selecting on the Table widget does not notify the viewer's listeners; setting the
            // viewer's own selection back on itself fires the selection-changed event.
            getTableViewer().setSelection(getTableViewer().getSelection());
            getTableViewer().refresh();

            updatePageButtons();
            ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
        }
        catch(DataObjException e) {
            PluginLog.printStackTrace(e);
        }
        catch(Exception e) {
            PluginLog.printStackTrace(e);
        }
        finally{
            getShell().setCursor(null);
        }
    }
    protected TableViewer getTableViewer() {
        return dataObjTableViewer;
    }
    /**
     * Fetched from the parent view on each call, so a changed edge object there is picked up here.
     */
    protected Edge_DataObjDef getEdgeObj() {
        return parentView.getEdgeObj();
    }

    /**
     * Returns the same edge object as getEdgeObj, typed as DataObjDef for the base class and the
     * content provider.
     */
    protected DataObjDef getDataObj() {
        return parentView.getEdgeObj();
    }

    /**
     * Sets this composite to fill its parent in both directions before super.initGUI builds the
     * table inside it.
     */
    protected void initGUI(){
        GridLayout viewerLayout = new GridLayout();
        viewerLayout.marginLeft = 1;
        viewerLayout.marginRight = 1;
        setLayout(viewerLayout);

        GridData viewerLData = new GridData();
        viewerLData.grabExcessVerticalSpace = true;
        viewerLData.grabExcessHorizontalSpace = true;
        viewerLData.horizontalAlignment = GridData.FILL;
        viewerLData.verticalAlignment = GridData.FILL;
        setLayoutData(viewerLData);

        // Must run before the focus listener below, since it creates dataObjTableViewer.
        super.initGUI();

        // Notify the action bar contributor when the table loses focus
        Table dataObjTable = dataObjTableViewer.getTable();
        dataObjTable.addFocusListener(new FocusAdapter(){
                                       public void focusLost(FocusEvent event){
                                           // Assumes the editor's action bar contributor is a
                                           // HierarchicalPerfEditorActionBarContributor; a
                                           // different contributor type would throw
                                           // ClassCastException.
                                           HierarchicalPerfEditorActionBarContributor actionBarContributor =
                                               (HierarchicalPerfEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
                                           if(actionBarContributor != null){
                                               actionBarContributor.focusLost();
                                           }
                                       }
                             });

        // Setup Online Help for Hierarchical Performance Data
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.performanceviewer");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
    }

    /**
     * Adds the show-source action after the base actions, and fillContextMenu appends it at the
     * end of the base menu.
     */
    protected void createActions(){
        super.createActions();

        showSourceAction =
            new FunctionPerfTableContextMenuAction(
                AnalysisPlugin.getUIResourceBundle().getString("hierarchicalperf.functionperf.contextmenu.showsource.label"),
                    this);
    }

    protected void fillContextMenu(IMenuManager mgr) {
        super.fillContextMenu(mgr);
        mgr.add(showSourceAction);
    }

    /**
     * A double-click opens the source of the selected function, the same as the context menu
     * action.
     */
    private void initListeners(){
        getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
                                                    public void doubleClick(DoubleClickEvent evt){
                                                        showSource();
                                                    }
                                                });
    }

    /**
     * Column definitions come from the edge object's function field info, so the fourteen width
     * and alignment entries must match that field count.
     */
    protected FieldInfo[] getFieldInfo(){
        FieldInfo fieldInfo[] = getEdgeObj().getFuncFieldInfo();
        return fieldInfo;
    }

    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo){
        return COLUMN_WIDTHS;
    }

    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo){
        return COLUMN_ALIGNMENTS;
    }
    /**
     * The last sort arguments are kept here so the show/hide dialog can re-apply the same sort
     * after it rebuilds funcRecs.
     */
    public TableColumn tcGlobal = null;
    public int sortOrderGlobal;
    public Comparator<Object> ascGlobal;
    public Comparator<Object> descGlobal;
    public boolean reloadDataGlobal;

    /**
     * Records its arguments, then, for an unsorted order with reloadData set, rebuilds funcRecs
     * from allFuncRecs, keeping only shown records in snapshot order, before handing the array to
     * the base sort. Example: allFuncRecs [A,B,C] with showFunctions [true,false,true] gives
     * funcRecs [A,C].
     */
    protected void sort(TableColumn tc, int sortOrder,
                        Comparator<Object> asc, Comparator<Object> desc, boolean reloadData){
        tcGlobal = tc;
        sortOrderGlobal = sortOrder;
        ascGlobal = asc;
        descGlobal = desc;
        reloadDataGlobal = reloadData;
        if(sortOrder == SWT.NONE && reloadData){

            try{
                // First pass counts the shown records so the new array has the exact size, and the
                // second pass fills it.
                int countShowFunctions = 0;
                int currentShowFunction = 0;
                for(int i = 0; i < allFuncRecs.length; i++){
                    showFunctions[i] = showFunctions[i];
                    if(showFunctions[i]){
                        countShowFunctions++;
                    }
                }
                funcRecs = new FuncRec[countShowFunctions];
                for(int i = 0; i < allFuncRecs.length; i++){
                    if(showFunctions[i]){
                        funcRecs[currentShowFunction] = allFuncRecs[i];
                        currentShowFunction++;
                    }
                }
            }catch(Exception e){
                PluginLog.outputError(e.getStackTrace().toString());
            }
        }

        // Calls the base class's sort overload that takes the record array.
        sort(tc, sortOrder, asc, desc, funcRecs);
    }

    /**
     * Formats cells with the edge object's clock rate; when getClockRate throws DataObjException,
     * the fixed fallback value is used silently.
     */
    protected void initTableLabelProvider(TableViewer tableViewer){
        double clockRate = 37.5;
        try{
            clockRate = getEdgeObj().getClockRate();
        }
        catch(DataObjException e){
        }
        tableViewer.setLabelProvider(new FunctionPerfLabelProvider(this, clockRate));
    }

    /**
     * The content provider is given this viewer and the edge object.
     */
    protected void initTableContentProvider(TableViewer tableViewer){
        tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
    }

    /**
     * Loads page 0, or leaves currentPage at -1 when no pages exist. allFuncRecs and showFunctions
     * are set here, or in refreshPage when the first page arrives later, so the show/hide dialog
     * works on the first page's records, all of them
     * visible at the start.
     */
    public void initTableData(TableViewer tableViewer){
        try{

            pageCount = getEdgeObj().getFuncPageCount(filterID);
            if(pageCount > 0)
                currentPage = 0;
            else
                currentPage = -1;
            // pageSize is needed by the find code to turn a match index into a page and a row.
            pageSize = getEdgeObj().getPageSize();


            if(currentPage != -1){
                funcRecs = getEdgeObj().getFuncData(currentPage, filterID);
                allFuncRecs = funcRecs.clone();
                showFunctions = new boolean[allFuncRecs.length];
                for(int i = 0; i < showFunctions.length; i++){
                    showFunctions[i] = true;
                }

                tableViewer.setItemCount(funcRecs.length);
                tableViewer.setInput(funcRecs);
                tableViewer.refresh();
                // Selects the first row only on a non-empty page, then re-sets the viewer
                // selection so its listeners are notified.
                if(funcRecs.length > 0){
                    Table table = tableViewer.getTable();
                    table.setSelection(0);
                    getTableViewer().setSelection(getTableViewer().getSelection());
                }
            }

        }
        catch(DataObjException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets to the unfiltered list (filterID 0) and shows page 0, or an empty table when there
     * are no pages. allFuncRecs and showFunctions are not touched, so the show/hide dialog still
     * lists the earlier snapshot.
     */
    public void metricChanged(){
        try{
            filterID = 0;
            pageCount = getEdgeObj().getFuncPageCount(filterID);
            if(pageCount > 0)
                currentPage = 0;
            else
                currentPage = -1;
            pageSize = getEdgeObj().getPageSize();

            if(currentPage != -1){
                funcRecs = getEdgeObj().getFuncData(currentPage, filterID);
                dataObjTableViewer.setItemCount(funcRecs.length);
                dataObjTableViewer.setInput(funcRecs);
                dataObjTableViewer.refresh();
                if(funcRecs.length > 0){
                    Table table = dataObjTableViewer.getTable();
                    table.setSelection(0);
                    getTableViewer().setSelection(getTableViewer().getSelection());
                }
            }
            else{
                dataObjTableViewer.setItemCount(0);
                dataObjTableViewer.setInput(null);
            }

            // reloadData is false, so funcRecs is not rebuilt; the null column clears tcGlobal, so
            // the show/hide dialog stops re-applying the earlier sort.
            sort(null, SWT.NONE, null, null, false);
        }
        catch(DataObjException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The index is a row in the current funcRecs page; there is no bounds check here.
     */
    protected Object getRecord(int index){
        return funcRecs[index];
    }

    /**
     * Refreshes pageCount for the current filter without loading any rows; a failure leaves the
     * old count in place.
     */
    public void updatePageCount(){
        try{
            pageCount = getEdgeObj().getFuncPageCount(filterID);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the given page into dataObjTableViewer whatever viewer is passed in; currentPage is
     * not changed here.
     */
    public void setTablePageData(TableViewer tableViewer, int page){
        try{
            funcRecs = getEdgeObj().getFuncData(page, filterID);
            dataObjTableViewer.setItemCount(funcRecs.length);
            dataObjTableViewer.setInput(funcRecs);
        }
        catch(DataObjException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Performs the same page-action refresh as updatePageButtons, exposed publicly.
     */
    public void updateActions(){
        // When the editor gets focus, activate action bar buttons
        HierarchicalPerfEditorActionBarContributor actionBarContributor =
            (HierarchicalPerfEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();

        if(actionBarContributor != null){
            actionBarContributor.updatePageActions();
        }
    }

    public boolean setFocus(){
        return getTableViewer().getTable().setFocus();
    }

    /**
     * Creates the source browser on the first call and reuses it afterwards; a failure while
     * creating it is ignored and srcCodeBrowser stays null. It then shows the file and line stored
     * in the first selected FuncRec.
     */
    protected void showSource(){
        if(srcCodeBrowser == null){
            try{
                IWorkbench workBench = PlatformUI.getWorkbench();
                IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
                IWorkbenchPage wbPage = wbWindow.getActivePage();
                srcCodeBrowser = new CBrowserAnalysis(this, wbPage);
            }
            catch (Exception ex) {
            }
        }
        IStructuredSelection selection = (IStructuredSelection)getTableViewer().getSelection();
        if(selection != null){
            FuncRec selFuncRec = (FuncRec)selection.getFirstElement();
            srcCodeBrowser.showSource(selFuncRec.funcFile, selFuncRec.funcLineNo);
        }
    }

    /**
     * Acts only when a source editor is already open: it shows the selected function's source
     * there, then reactivates this analysis editor.
     */
    private void synchronizeSource(){
        if(srcCodeBrowser != null && srcCodeBrowser.editorActive()){
            showSource();

            // Return focus to the analysis editor
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();
            wbPage.activate(parentEditor);
        }
    }

    /**
     * Returns null for every index; showSource takes the file and line from the FuncRec fields
     * instead.
     */
    public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException, noSourceFileInfoError{
        SourceFileInfo srcInfo = null;
        return srcInfo;
    }

    public int getDataObjType(){
        return 1;
    }

    public Image getIcon(){
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.performance.iconfile"));

    }

    /**
     * Returns the funcId of the first selected record, or -1 when no record is selected.
     */
    public int getSelectedFuncID(){
        int result = -1;
        IStructuredSelection selection = (IStructuredSelection)dataObjTableViewer.getSelection();
        if(selection != null || selection.size() == 1){
            FuncRec selectedFuncRec = (FuncRec)selection.getFirstElement();
            if(selectedFuncRec != null){
                result = selectedFuncRec.funcId;
            }
        }
        return result;
    }

    /**
     * Moves the selection to the other end of a call edge. When exactly one row is selected and
     * its funcId is the caller, the callee is selected; otherwise the caller is. Example: for edge
     * (7, 12), a selected 7 moves to 12, and a selected 12 moves to 7.
     */
    public void updateSelection(long callerId, long calleeId){
        IStructuredSelection selection = (IStructuredSelection)dataObjTableViewer.getSelection();
        if(selection != null && selection.size() == 1){
            FuncRec selFuncRec = (FuncRec)selection.getFirstElement();
            if(selFuncRec.funcId == callerId){
                select(calleeId);
            }
            else{
                select(callerId);
            }
        }
    }

    /**
     * Searches only the current page; when the function is not on it, the selection stays as it
     * was. The first matching row wins.
     */
    private void select(long funcID){
        for(int i = 0; i < funcRecs.length; i++){
            if(funcRecs[i].funcId == funcID){
                dataObjTableViewer.getTable().setSelection(i);
                getTableViewer().setSelection(getTableViewer().getSelection());
                break;
            }
        }
    }

    private void updatePageButtons(){
        // Refresh the page navigation actions
        HierarchicalPerfEditorActionBarContributor actionBarContributor =
            (HierarchicalPerfEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();

        if(actionBarContributor != null){
            actionBarContributor.updatePageActions();
        }
    }

    /**
     * Opens the dialog in show/hide mode over the first-page snapshot, then tells the editor that
     * page information may have changed.
     */
    public void handleFilter(){
        EdgeConfigureFunctionsDialog edgeConfigureFunctionsDialog = new EdgeConfigureFunctionsDialog(getTableViewer().getTable().getShell(), false);
        edgeConfigureFunctionsDialog.open();

        ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();

    }

    /**
     * Opens the dialog in find mode, listing the functions on the current page.
     */
    public void handleFind(){
        EdgeConfigureFunctionsDialog edgeConfigureFunctionsDialog = new EdgeConfigureFunctionsDialog(getTableViewer().getTable().getShell(), true);
        edgeConfigureFunctionsDialog.open();
    }

    public boolean canFindAgain(){
        if(findMatches == null)
            return false;
        else
            return findMatches.size() > 1 ? true : false;
    }

    public String getFindExpr(){
        return findExpr;
    }

    /**
     * Used when a find has finished on the server by the time findData returns. It reads the match
     * count, fetches all match indexes, selects the first match and moves to its page; with no
     * matches it shows a message instead.
     */
    private void loadFindData(int findID){
        Edge_DataObjDef edgeObj = getEdgeObj();
        try{
            pageCount = edgeObj.getFuncPageCount(filterID);
            int numFound = edgeObj.getFindCount(findID);
            int[] eventIndexes = null;
            if(numFound > 0){
                if(findMatches == null)
                    findMatches = new Vector<Integer>(numFound);
                else{
                    findMatches.clear();
                    findMatches.setSize(numFound);
                }
                int startIndex = 0;
                if(findMatches.size() > 0)
                    startIndex = findMatches.size();

                // Indexes are fetched in inclusive ranges of 100000. Example: 250000 matches are
                // read as 0–99999, 100000–199999 and 200000–249999, the last end clamped to
                // numFound - 1.
                int endIndex = startIndex + 100000 - 1;
                if(endIndex > numFound)
                    endIndex = numFound - 1;
                while(numFound > findMatches.size()){
                    eventIndexes = edgeObj.getFindData(findID, startIndex, endIndex);
                    int numNew = eventIndexes.length;
                    for(int i = 0; i < numNew; i++){
                        findMatches.add(new Integer(eventIndexes[i]));
                    }
                    startIndex = findMatches.size();
                    endIndex = startIndex + 100000 - 1;
                    if(endIndex > numFound)
                        endIndex = numFound - 1;
                }

                // Set the find index to 0 (0-based) and compute the page of the first match
                findIndex = 0;
                int traceIndex = findMatches.get(findIndex).intValue();
                // The match index counts rows from 1: with pageSize 1000, index 2345 gives page 2 and
                // row 344, and index 1000 gives page 0 and row 999.
                findPage = (traceIndex - 1) / pageSize;

                pageCount = edgeObj.getFuncPageCount(filterID);

                // A match on a page that does not exist under the current filter is not selected.
                if(pageCount > 0 && findPage < pageCount){
                    // The page is fetched only when the match is on a different page from the one
                    // shown.
                    if(currentPage != findPage){
                        currentPage = findPage;
                        try{
                            Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                            getShell().setCursor(waitCursor);
                            funcRecs = edgeObj.getFuncData(currentPage, filterID);
                            getTableViewer().setItemCount(funcRecs.length);
                            getTableViewer().setInput(funcRecs);
                        }
                        finally{
                            getShell().setCursor(null);
                        }
                    }

                    Table table = getTableViewer().getTable();

                    // Row within the page for the same 1-based index: 2345 with pageSize 1000
                    // gives row 344.
                    int selIndex = (traceIndex - 1) % pageSize;
                    table.setSelection(selIndex);
                    getTableViewer().setSelection(getTableViewer().getSelection());
                    getTableViewer().refresh();

                    updatePageButtons();
                    ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
                }
            }
            else{
                MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
            }
        }
        catch(DataObjException e){
            PluginLog.printStackTrace(e);
        }
        catch(Exception e){
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Trims the expression; an empty one does nothing and still returns true. Otherwise it drops
     * the old matches, subscribes the progress observer, and starts a find on the current filtered
     * list. When the server is still searching, filter and find are disabled and results arrive
     * through updateFindInfo; otherwise the matches are loaded at once. It returns false only when
     * an exception is thrown.
     */
    public boolean performFind(String findExpr, boolean useCached) {
        Edge_DataObjDef edgeObj = getEdgeObj();
        int findLen;
        try{
            // -1 marks that no match is shown yet, which updateFindInfo checks to jump to the
            // first match.
            findIndex = -1;
            findExpr = findExpr.trim();
            findLen = findExpr.length();
            if(findLen > 0){
                if(findMatches != null){
                    findMatches.clear();
                    findMatches = null;
                }
                // The observer is subscribed before the find starts so the progress events of this
                // find reach it.
                monitorProgress(edgeObj);
                findID = edgeObj.findData(findExpr, filterID, useCached);
                // The parameter shadows the field, so the trimmed text is stored explicitly, and
                // only once findData has returned.
                this.findExpr = findExpr;

                if(edgeObj.findInProgress()){
                    if(filterDialog != null)
                        filterDialog.enableFilter(false);
                    if(findDialog != null)
                        findDialog.enableFind(false);
                }
                else{
                    loadFindData(findID);

                    if(findDialog != null){
                        findDialog.enableFindAgain(canFindAgain());
                        findDialog.enableFind(true);
                    }
                }
            }
            return true;
        }
        catch(DataObjException e){
            return false;
        }
        catch(Exception e){
            return false;
        }
    }

    /**
     * Steps forward when dir is 1 and backward for any other value, wrapping at both ends.
     * Example: with three matches, forward from index 2 gives 0 and backward from 0 gives 2. It
     * then selects that match's row, fetching its page if needed.
     */
    public void performFindAgain(int dir){
        Edge_DataObjDef edgeObj = getEdgeObj();
        try{
            if(findMatches == null || findMatches.size() == 0)
                return;
            int traceIndex;
            if(dir == 1){
                findIndex++;
                if(findIndex == findMatches.size())
                    findIndex = 0;
            }
            else{
                findIndex--;
                if(findIndex < 0)
                    findIndex = findMatches.size() - 1;
            }

            traceIndex = findMatches.get(findIndex).intValue();
            findPage = (traceIndex - 1) / pageSize;
            pageCount = edgeObj.getFuncPageCount(filterID);
            if(pageCount > 0 && findPage < pageCount){
                if(currentPage != findPage){
                    currentPage = findPage;
                    Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                    getShell().setCursor(waitCursor);
                    funcRecs = edgeObj.getFuncData(currentPage, filterID);
                    getTableViewer().setItemCount(funcRecs.length);
                    getTableViewer().setInput(funcRecs);
                }

                Table table = getTableViewer().getTable();
                int selIndex = (traceIndex - 1) % pageSize;
                table.setSelection(selIndex);
                getTableViewer().setSelection(getTableViewer().getSelection());
                getTableViewer().refresh();

                updatePageButtons();
                ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
            }
        }
        catch(DataObjException e){
            PluginLog.printStackTrace(e);
        }
        catch(Exception e){
            PluginLog.printStackTrace(e);
        }
        finally{
            // Resets the wait cursor set when a new page was fetched, including after a failure.
            getShell().setCursor(null);
        }
    }

    /**
     * Does not return filter text; it returns a non-empty marker when the row count differs from
     * the snapshot's length or no rows are loaded after a snapshot exists, and an empty string
     * otherwise. Only lengths are compared, so any loaded page whose length differs from the first
     * page also counts.
     */
    public String getFilterExpr(){
        if(allFuncRecs == null){
            return "";
        }
        if(funcRecs == null){
            return "something";
        }
        if(allFuncRecs.length != funcRecs.length){
            return "something";
        }
        return "";
    }



    /**
     * A non-empty expression starts a server filter and switches to its new filterID. While the
     * filter runs, the table is emptied and the dialogs are disabled until updateFilterInfo loads
     * rows; a filter already done loads page 0 at once. An empty expression returns to filterID 0
     * and the full list. Page buttons are refreshed in every case that does not throw.
     */
    public void performFilter(String filterExpr, boolean useCached){
        Edge_DataObjDef edgeObj = getEdgeObj();
        int filterLen;
        try{
            filterExpr = filterExpr.trim();
            filterLen = filterExpr.length();
            if(filterLen > 0){
                monitorProgress(edgeObj);
                filterID = edgeObj.filterData(filterExpr, useCached);
                this.filterExpr = filterExpr;
                if(edgeObj.filterInProgress()){
                    // currentPage -1 is what updateFilterInfo checks to load page 0 once the first
                    // filtered page appears.
                    currentPage = -1;
                    pageCount = 0;
                    funcRecs = null;
                    getTableViewer().setItemCount(0);
                    getTableViewer().setInput(funcRecs);
                    getTableViewer().refresh();
                    if(filterDialog != null)
                        filterDialog.enableFilter(false);
                    if(findDialog != null)
                        findDialog.enableFind(false);
                }
                else{
                    loadRecords();
                }
            }
            else{
                filterID = 0;
                this.filterExpr = filterExpr;
                loadRecords();
            }
            updatePageButtons();
            ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
        }
        catch(DataObjException e){
            PluginLog.printStackTrace(e);
        }
        catch(Exception e){
            PluginLog.printStackTrace(e);
        }
        finally{
            getShell().setCursor(null);
        }
    }

    /**
     * Shows page 0 of the current filter, or an empty table when there are no pages, and reloads
     * pageSize. Selecting row 0 does nothing on an empty table; the show/hide snapshot is not
     * updated.
     */
    private void loadRecords(){
        Edge_DataObjDef edgeObj = getEdgeObj();
        try{
            pageCount = edgeObj.getFuncPageCount(filterID);
            if(pageCount > 0){
                currentPage = 0;
                funcRecs = edgeObj.getFuncData(currentPage, filterID);
                getTableViewer().setItemCount(funcRecs.length);
            }
            else{
                currentPage = -1;
                getTableViewer().setItemCount(0);
                funcRecs = null;
            }
            pageSize = getEdgeObj().getPageSize();

            getTableViewer().setInput(funcRecs);
            Table table = getTableViewer().getTable();
            table.select(0);
            getTableViewer().refresh();
        }
        catch(DataObjException e){
            PluginLog.printStackTrace(e);
        }
        catch(Exception e){
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Called from the progress callback, so all table and dialog work is posted to the UI thread.
     * Each call fetches all further match indexes, in chunks of 100000.
     */
    private void updateFindInfo(final boolean complete){
        final Edge_DataObjDef edgeObj = getEdgeObj();

        getDisplay().asyncExec(new Runnable(){
                               public void run() {
                                   try{

                                       pageCount = edgeObj.getFuncPageCount(filterID);
                                       int numFound = edgeObj.getFindCount(findID);
                                       if(numFound > 0){
                                           // The vector is extended rather than cleared, so each
                                           // progress update fetches only the indexes past those
                                           // already held. Example: with 120000 held and a count
                                           // now of 150000, the range 120000–149999 is fetched.
                                           if(findMatches == null)
                                               findMatches = new Vector<Integer>(numFound);

                                           int startIndex = 0;
                                           if(findMatches.size() > 0)
                                               startIndex = findMatches.size();

                                           int endIndex = startIndex + 100000 - 1;
                                           if(endIndex > numFound)
                                               endIndex = numFound - 1;

                                           int eventIndexes[];
                                           while(numFound > findMatches.size()){
                                               eventIndexes = edgeObj.getFindData(findID, startIndex, endIndex);
                                               int numNew = eventIndexes.length;
                                               for(int i = 0; i < numNew; i++){
                                                   findMatches.add(new Integer(eventIndexes[i]));
                                               }
                                               startIndex = findMatches.size();
                                               endIndex = startIndex + 100000 - 1;
                                               if(endIndex > numFound)
                                                   endIndex = numFound - 1;
                                           }
                                           // Only the first update that finds matches after
                                           // performFind jumps to the first match; later updates
                                           // leave the user's current match alone.
                                           if(findIndex == -1){
                                               findIndex = 0;
                                               int traceIndex = findMatches.get(findIndex);
                                               findPage = (traceIndex - 1) / pageSize;
                                               pageCount = edgeObj.getFuncPageCount(filterID);
                                               if(pageCount > 0 && findPage < pageCount){
                                                   if(currentPage != findPage){
                                                       currentPage = findPage;
                                                       try{
                                                           Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                                                           getShell().setCursor(waitCursor);
                                                           funcRecs = edgeObj.getFuncData(currentPage, filterID);
                                                           getTableViewer().setItemCount(funcRecs.length);
                                                           getTableViewer().setInput(funcRecs);
                                                       }
                                                       finally{
                                                           getShell().setCursor(null);
                                                       }
                                                   }

                                                   Table table = getTableViewer().getTable();

                                                   int selIndex = (traceIndex - 1) % pageSize;
                                                   table.setSelection(selIndex);
                                                   getTableViewer().setSelection(getTableViewer().getSelection());
                                                   getTableViewer().refresh();

                                                   updatePageButtons();
                                                   ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
                                               }
                                           }
                                           // Find-again is enabled as soon as any match is held.
                                           if(findDialog != null)
                                               findDialog.enableFindAgain(true);

                                           if(!edgeObj.findInProgress()){
                                               if(findDialog != null)
                                                   findDialog.enableFind(true);
                                           }
                                       }
                                       else{
                                           // No-match is reported only after the search has ended;
                                           // during progress an empty count is left without a
                                           // message.
                                           if(!edgeObj.findInProgress()){
                                               if(findDialog != null){
                                                   findDialog.enableFind(true);
                                                   findDialog.enableFindAgain(true);
                                               }
                                               MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
                                           }
                                       }
                                   }
                                   catch(DataObjException e){
                                       PluginLog.printStackTrace(e);
                                   }
                                   catch(Exception e){
                                       PluginLog.printStackTrace(e);
                                   }
                               }});


        // Posted after the first runnable, so on the UI thread it runs after the match update and
        // then re-enables both filter and find.
        if(complete)
            getDisplay().asyncExec(new Runnable(){
                                   public void run() {
                                       try{
                                           if (filterDialog != null)
                                               filterDialog.enableFilter(true);
                                           if (findDialog != null)
                                               findDialog.enableFind(true);
                                       }
                                       catch(Exception e){
                                           PluginLog.printStackTrace(e);
                                       }
                                   }});
    }

    /**
     * Posts a UI update for a running or finished filter. Once filtered pages exist, it loads page
     * 0 if none is loaded yet, or fetches the current page again when it was short before. It then
     * sets reloadPage from whether the page is still short of pageSize. Example with pageSize
     * 1000: 300 rows sets the flag, the next update fetches again, and once 1000 rows arrive the
     * flag clears.
     */
    private void updateFilterInfo(final boolean complete){
        final Edge_DataObjDef edgeObj = getEdgeObj();
        getDisplay().asyncExec(new Runnable() {
                              public void run() {
                                  try{
                                      pageCount = edgeObj.getFuncPageCount(filterID);
                                      if(pageCount > 0){
                                          if(currentPage == -1){
                                              currentPage = 0;
                                              funcRecs = edgeObj.getFuncData(currentPage, filterID);
                                              getTableViewer().setItemCount(funcRecs.length);
                                              getTableViewer().setInput(funcRecs);
                                              Table table = getTableViewer().getTable();
                                              table.select(0);
                                              getTableViewer().refresh();
                                          }
                                          else if(reloadPage){
                                              Table table = getTableViewer().getTable();
                                              // Kept so the same row stays selected after the page
                                              // is fetched again.
                                              int selIndex = table.getSelectionIndex();
                                              funcRecs = edgeObj.getFuncData(currentPage, filterID);
                                              getTableViewer().setItemCount(funcRecs.length);
                                              getTableViewer().setInput(funcRecs);
                                              table.select(selIndex);
                                              getTableViewer().refresh();
                                          }
                                          if(funcRecs != null && funcRecs.length < pageSize)
                                              reloadPage = true;
                                          else
                                              reloadPage = false;
                                      }
                                      updatePageButtons();
                                      ((HierarchicalPerfEditor)parentEditor).pageInfoChanged();
                                  }
                                  catch(DataObjException e){
                                      PluginLog.printStackTrace(e);
                                  }
                                  catch(Exception e){
                                      PluginLog.printStackTrace(e);
                                  }
                              }});
        // Re-enables the dialogs only for the final update, after the page update above has run.
        if(complete)
            getDisplay().asyncExec(new Runnable() {
                                   public void run() {
                                       try{
                                           if (filterDialog != null)
                                               filterDialog.enableFilter(true);
                                           if (findDialog != null)
                                               findDialog.enableFind(true);
                                       }
                                       catch(Exception e){
                                           PluginLog.printStackTrace(e);
                                       }
                                   }});
    }

    /**
     * CORBA servant that the progress monitor calls on an ORB thread, so its table work goes
     * through updateFilterInfo and updateFindInfo, which post to the UI thread. The start, update
     * and stop bits in types[0] are tested in that order, so a value with several bits set takes
     * the first branch that matches.
     */
    private class ProgressMonitorObserver extends CallbackObjDefPOA{
        /**
         * The data object passed to monitorProgress on its first call; every later event is
         * handled against it.
         */
        private DataObjDef dataObj = null;

        public ProgressMonitorObserver(DataObjDef dobj){
            dataObj = dobj;
        }

        public void update(Any anyObj, short[] types){
            if(types == null || types.length == 0)
                return;

            ProgressMonitorDef dobjPM = null;

            try{
                // The Any carries an object reference that is narrowed to a progress monitor; if
                // that fails, the event is logged and ignored.
                dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
                if(dobjPM == null)
                    return;
            }
            catch(Exception e){
                PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                return;
            }

            // If the event type indicates that we should start a new progress monitor
            if((types[0] & 1) == 1){
                try{

                    TaskType taskType = dobjPM.getTaskType();
                    if(taskType == TaskType.FILTER_DATA){
                        String taskStr = "Filtering data";
                        if(filterJob == null){
                            filterJob = new ProgressJob(dataObj, taskStr);
                            filterJob.schedule();

                            IStatus result = filterJob.getResult();

                            // A job cancelled while the filter still runs cancels the server
                            // filter and does a final update that re-enables the dialogs.
                            if(result == Status.CANCEL_STATUS && dataObj.filterInProgress()){
                                dataObj.cancelFilter();
                                updateFilterInfo(true);
                            }
                        }
                    }
                    else if(taskType == TaskType.FIND_DATA){
                        String taskStr = "Finding data";
                        if(findJob == null){
                            findJob = new ProgressJob(dataObj, taskStr);
                            findJob.schedule();

                            IStatus result = findJob.getResult();

                            if(result == Status.CANCEL_STATUS && dataObj.findInProgress()){
                                dataObj.cancelFind();
                                updateFindInfo(true);
                            }
                        }
                    }
                }
                catch(Exception e){
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            // Else if the event type indicates that we should update a progress monitor
            else if((types[0] & 4) == 4){
                try{

                    TaskType taskType = dobjPM.getTaskType();
                    if(taskType == TaskType.FILTER_DATA){
                        if(filterJob != null){
                            int percentage = dobjPM.getPercentage();
                            filterJob.setPercentage(percentage);
                            // Partial results are shown while the filter runs, not only at the
                            // end.
                            updateFilterInfo(false);
                        }
                    }
                    else if(taskType == TaskType.FIND_DATA){
                        if(findJob != null){
                            int percentage = dobjPM.getPercentage();
                            findJob.setPercentage(percentage);
                            updateFindInfo(false);
                        }
                    }
                }
                catch(Exception e){
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            // Else if the event type indicates that we should stop a progress monitor
            else if((types[0] & 2) == 2){
                try{
                    TaskType taskType = dobjPM.getTaskType();
                    if(taskType == TaskType.FILTER_DATA){
                        if(filterJob != null){
                            int percentage = dobjPM.getPercentage();
                            filterJob.setPercentage(percentage);
                            updateFilterInfo(true);
                            // Cleared so the next start event for a filter creates a new job.
                            filterJob = null;
                        }
                    }
                    else if(taskType == TaskType.FIND_DATA){
                        if(findJob != null){
                            int percentage = dobjPM.getPercentage();
                            findJob.setPercentage(percentage);
                            updateFindInfo(true);
                            findJob = null;
                        }
                    }

                }
                catch(Exception e){
                    PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                }
            }
        }
    }

    /**
     * Builds a "host::user" key from the lowercased canonical local host name and user name, such
     * as "host1::user1"; it is an empty string when the local host cannot be resolved.
     */
    private String getEngineKey(){
        String engineKey = "";
        try{
            InetAddress localHostAddr = InetAddress.getLocalHost();
            String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
            String startingUser = System.getProperty("user.name").toLowerCase();

            engineKey = serverHostname + "::" + startingUser;
        }
        catch(UnknownHostException e){
            PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
        }
        return engineKey;
    }

    /**
     * On the first call only, activates the observer servant in the engine's root POA, obtains its
     * reference and subscribes it to the data object's progress monitor. dobjPMObserver is
     * assigned before activation, so once it is set no later call repeats the setup, even if a
     * later step threw. Later calls with a different data object change nothing.
     */
    private void monitorProgress(DataObjDef dataObj){
        try{
            POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());

            if(dobjPMObserver == null){
                dobjPMObserver = new ProgressMonitorObserver(dataObj);
                rootPOA.activate_object(dobjPMObserver);
                dobjPMObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));
                // Subscribe to every progress event type
                short[] eventTypes = new short[1];
                // A short of -1 has every bit set, including the 1, 2 and 4 bits that update
                // tests.
                eventTypes[0] = -1;

                ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();
                dobjPM.subscribe(dobjPMObserverRef, eventTypes);
            }
        }
        catch(BadObserveTypeException e){
            PluginLog.printStackTrace(e);
        }
        catch(WrongPolicy e){
            PluginLog.printStackTrace(e);
        }
        catch(ServantAlreadyActive e){
            PluginLog.printStackTrace(e);
        }
        catch(ServantNotActive e){
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Inner dialog that works directly on this viewer's record arrays. In find mode it lists the
     * current page; in show/hide mode it lists the first-page snapshot. functionNames,
     * tempShowFunctions, functionsShown, functionsTableViewer and findOnly come from
     * ConfigureFunctionsDialog.
     */
    public class EdgeConfigureFunctionsDialog extends ConfigureFunctionsDialog{

        public EdgeConfigureFunctionsDialog(Shell parent, boolean findOnly){
            super(parent, findOnly);
        }

        /**
         * Fills the names from funcRecs in find mode or allFuncRecs in show/hide mode, and copies
         * showFunctions into tempShowFunctions so edits in the dialog change nothing until
         * showFunctions applies them.
         */
        public void assignFunctionNames(){
            if(findOnly){
                functionNames = new String[funcRecs.length];
                for(int i = 0; i < funcRecs.length; i++){
                    functionNames[i] = funcRecs[i].funcShortName;
                }
            }
            else{
                functionNames = new String[allFuncRecs.length];
                for(int i = 0; i < allFuncRecs.length; i++){
                    functionNames[i] = allFuncRecs[i].funcShortName;
                }
            }
            tempShowFunctions = new boolean[showFunctions.length];
            for(int i = 0; i < functionNames.length; i++){
                tempShowFunctions[i] = showFunctions[i];
            }
        }

        /**
         * In show/hide mode, applies the edited flags, rebuilds funcRecs from the snapshot in its
         * order, reloads the table, re-applies the remembered sort when a column was sorted, and
         * clears the selection. In find mode, selects the table row that functionsShown maps from
         * the dialog's selected row.
         */
        public void showFunctions(){
            int countShowFunctions = 0;
            int currentShowFunction = 0;

            if(!findOnly){

                for(int i = 0; i < functionNames.length; i++){
                    showFunctions[i] = tempShowFunctions[i];
                    if(showFunctions[i]){
                        countShowFunctions++;
                    }
                }
                funcRecs = new FuncRec[countShowFunctions];
                for(int i = 0; i < functionNames.length; i++){
                    if(showFunctions[i]){
                        funcRecs[currentShowFunction] = allFuncRecs[i];
                        currentShowFunction++;
                    }
                }
                getTableViewer().setItemCount(funcRecs.length);
                getTableViewer().setInput(funcRecs);
                if(tcGlobal != null) {
                    sort(tcGlobal, sortOrderGlobal, ascGlobal, descGlobal, reloadDataGlobal);
                }
                // An index of -1 is out of range, so the table only deselects all rows.
                getTableViewer().getTable().setSelection(-1);
            }else{

                getTableViewer().getTable().setSelection(functionsShown[functionsTableViewer.getTable().getSelectionIndex()]);
            }
        }
    }
}
