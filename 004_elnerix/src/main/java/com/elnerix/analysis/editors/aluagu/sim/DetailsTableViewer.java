package com.elnerix.analysis.editors.aluagu.sim;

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
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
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
import com.ibm.icu.util.StringTokenizer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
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
 * The details table viewer of the ALU/AGU editor.
 */
public class DetailsTableViewer extends CtTableViewer implements CBrowserServerInf, IAnalysisTableViewer {

    /**
     * The parent viewer of this table viewer.
     */
    private AluAguViewer parentView;

    /**
     * The displayed records as an array of <code>DetailsRec</code> structs.
     * Initialized when a new page is loaded.
     */
    private DetailsRec[] detailsRecs = null;

    /**
     * The cached records as an array of <code>DetailsRec</code> structs.
     */
    private DetailsRec[] allDetailsRecs = null;

    /**
     * The Dialog to show the source code of the selected record.
     */
    private CBrowserAnalysis srcCodeBrowser;

    /**
     * The action to show the source page for the selected record.
     */
    private DetailsTableContextMenuAction showSourceAction;

    /**
     * The column widths for the Details table.
     */
    private final int[] COLUMN_WIDTHS =
    {
        100, 80, 100, 100, 130, 130, 130, 130, 130, 130, 130,
        130, 130, 130, 130, 130, 130, 130, 130
    };

    /**
     * The column alignments for the Details table.
     */
    private final int[] COLUMN_ALIGNMENTS =
    {
        SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
        SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
        SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER
    };

    /**
     * The observer for monitoring progress for data object operations.
     */
    private ProgressMonitorObserver dobjPMObserver = null;

    /**
     * The observer ref for receiving notification updates about the progress
     * for data object operations.
     */
    private CallbackObjDef dobjPMObserverRef;

    /**
     * The filter progress job.
     */
    private ProgressJob filterJob = null;

    /**
     * The find progress job.
     */
    private ProgressJob findJob = null;

    /**
     * The identifier for the next find operation to be performed.
     */
    private int findID = 0;

    /**
     * The search expression the user entered.
     */
    private String findExpr = "";

    /**
     * Contains an entry for each "match" in the find expression.
     */
    private Vector<Integer> findMatches = null;

    /**
     * The current find position when the user performs next and previous operations after an
     * initial operation.
     */
    private int findIndex = 0;

    /**
     * The current page of the find match position.
     */
    private int findPage = -1;

    /**
     * Lets us know when we need to do a full refresh.
     */
    private boolean reloadPage = false;

    /**
     * Lets us know when the viewer is closing.
     */
    private boolean viewClosing = false;

    /**
     * The last known number of pages in the data set.
     */
    private int lastPageCount = 0;

    /**
     * The array of functions which should be shown.
     */
    public boolean[] showFunctions = null;

    /**
     * Constructor for the viewer.
     *
     * @param parentEditor The parent <code>EditorPart</code>.
     * @param parent The parent <code>Composite</code>.
     * @param parentView The parent view.
     */
    public DetailsTableViewer(final EditorPart parentEditor,
            final Composite parent,
            final AluAguViewer parentView)
    {
        super(parentEditor,
                parent, // The parent composite
                false,
                true);

        this.parentView = parentView;

        AluAgu_DataObjDef detailsObj = parentView.getAluAguObj();

        // Without an ALU/AGU object the GUI, the double-click listener and the polling thread are
        // never set up. Failures are logged, not rethrown, so construction still completes.
        if (null != detailsObj)
        {
            try
            {
                initGUI();
                initListeners();
                // Started last, so the thread's first refresh finds the table already built.
                startPageThread();
            }
            catch (Exception e)
            {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
    }

    /**
     * The thread which periodically checks for a change in the page count.
     */
    private void startPageThread()
    {
        // The object is fetched once; the thread keeps polling this reference even if the parent
        // later returns another.
        final AluAgu_DataObjDef DetailsObj = getDetailsObj();

        // Polls the page count every three seconds while the data object is still producing pages,
        // so the table grows as records arrive. It stops when processing is done or viewClosing is
        // set, and has no other exit.
        final Thread tr = new Thread()
        {
            public void run()
            {
                while ((null != DetailsObj) && !DetailsObj.isDoneProcessing() && !viewClosing)
                {
                    try
                    {
                        // This runs off the UI thread; it only writes the shared paging fields and
                        // leaves all widget work to the Runnable below.
                        pageCount = DetailsObj.getDetailsPageCount(filterID);

                        // See if the page count has changed since the last time.
                        if (lastPageCount != pageCount)
                        {
                            // The work below happens once per change in the page count, not once
                            // per poll.
                            lastPageCount = pageCount;

                            final Display display = getDisplay();

                            // We have at least one page, and the current number of pages
                            // is greater than the current page this view is pointing to.
                            if (pageCount > 0 && pageCount > currentPage)
                            {
                                // An empty data set had no current page; start at the first one.
                                if (currentPage == -1)
                                {
                                    currentPage = 0;
                                }

                                // Reload the current page only while it doesn't hold
                                // a full page of records yet.
                                if ((null != detailsRecs) && (detailsRecs.length >= pageSize))
                                {
                                    reloadPage = false;
                                }
                                else
                                {
                                    reloadPage = true;
                                }
                            }
                            else
                            {
                                // There is no page to show yet, or the current page index is past
                                // the end, so only the page buttons and the editor page info are
                                // updated.
                                reloadPage = false;
                            }

                            // SWT widgets may only be touched on the display thread, so the UI
                            // update is posted there.
                            display.asyncExec(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (reloadPage)
                                        {
                                            refreshPage(currentPage);
                                        }
                                        else
                                        {
                                            updatePageButtons();
                                            ((AluAguEditor) parentEditor).pageInfoChanged();
                                        }
                                    }
                                });
                        }

                        // Interval between polls, in milliseconds.
                        Thread.sleep(3000);
                    }
                    catch (DataObjException e)
                    {
                        PluginLog.printStackTrace(e);
                    }
                    catch (Exception e)
                    {
                        PluginLog.printStackTrace(e);
                    }
                }

                // Reached once the loop exits; the filter and find controls are re-enabled unless
                // the data object still runs either operation.
                if (filterDialog != null)
                {
                    boolean canFilter = !DetailsObj.findInProgress() && !DetailsObj.filterInProgress();
                    filterDialog.enableFilter(canFilter);
                }

                if (findDialog != null)
                {
                    boolean canFind = !DetailsObj.findInProgress() && !DetailsObj.filterInProgress();
                    findDialog.enableFind(canFind);
                    findDialog.enableFind(canFindAgain());
                }
            }
        };

        // Closing the editor disposes this table, which ends the polling.
        addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                viewClosing = true;
            }
        });
        tr.start();
    }

    /**
     * Refreshes the page data using the specified page number.
     */
    private void refreshPage(final int page)
    {
        try
        {
            Table table = getTableViewer().getTable();

            // Selection is kept by row index, so after new data is loaded the same position is
            // reselected, whatever record now sits there.
            int selIndex = table.getSelectionIndex();

            // A page at or past pageCount leaves the current data untouched; only the selection,
            // refresh and page info steps run.
            if (pageCount > page)
            {
                // If the page is valid, update the page info.
                currentPage = page;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                // New page data resets every function to shown, discarding any earlier filter
                // choice.
                allDetailsRecs = getDetailsObj().getDetailsData(currentPage, filterID);

                // clone() gives a separate array holding the same record objects, so later
                // filtering can rebuild detailsRecs without altering allDetailsRecs.
                detailsRecs = allDetailsRecs.clone();
                // showFunctions runs parallel to allDetailsRecs: flag i decides whether record i
                // appears in detailsRecs.
                showFunctions = new boolean[allDetailsRecs.length];
                for (int i = 0; i < showFunctions.length; i++)
                {
                    showFunctions[i] = true;
                }
                getTableViewer().setItemCount(detailsRecs.length);
                getTableViewer().setInput(detailsRecs);
            }

            // An index of -1, or one past the new row count, leaves no row selected.
            table.setSelection(selIndex);
            // Re-applying the viewer's own selection makes JFace send a selection-changed event
            // for the restored row.
            getTableViewer().setSelection(getTableViewer().getSelection());
            getTableViewer().refresh();
            updatePageButtons();

            ((AluAguEditor) parentEditor).pageInfoChanged();
        }
        catch (DataObjException e)
        {
            PluginLog.printStackTrace(e);
        }
        catch (Exception e)
        {
            PluginLog.printStackTrace(e);
        }
        finally
        {
            // Always restores the default cursor, also when loading fails.
            getShell().setCursor(null);
        }
    }

    protected TableViewer getTableViewer()
    {
        return dataObjTableViewer;
    }

    /**
     * Gets the ALU/AGU data object.
     *
     * @return dobj An IDL reference to the ALU/AGU data object.
     */
    protected AluAgu_DataObjDef getDetailsObj()
    {
        return parentView.getAluAguObj();
    }

    /** {@inheritDoc} */
    protected DataObjDef getDataObj()
    {
        return parentView.getDataObj();
    }

    /**
     * Initialize the viewer SWT GUI.
     */
    protected void initGUI()
    {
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

        super.initGUI();

        // Notify the action bar contributor when the table loses the focus.
        Table dataObjTable = dataObjTableViewer.getTable();
        dataObjTable.addFocusListener(new FocusAdapter()
            {
                public void focusLost(final FocusEvent event)
                {
                    AluAguEditorActionBarContributor actionBarContributor = (AluAguEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();

                    if (null != actionBarContributor)
                    {
                        actionBarContributor.focusLost();
                    }
                }
            });

        AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.performanceviewer");
    }

    /** {@inheritDoc} */
    protected void initComparators(TableViewer tableViewer)
    {
        super.initComparators(tableViewer);

        // Columns 4 to 18 hold numbers, possibly followed by '%', and get numeric comparators, so
        // 45.2% sorts above 7% where text order would put "45.2%" first. Columns 0 to 3 keep the
        // inherited comparators.
        for (int i = 4; i <= 18; i++)
        {
            // We need this variable because 'i' can't be used by the anonymous
            // inner class methods below.
            final int fi = i;

            ascComparators[fi] =
                new Comparator<Object>()
                {
                    public int compare(final Object o1, final Object o2)
                    {
                        ITableLabelProvider labelProvider =
                            (ITableLabelProvider) getTableViewer().getLabelProvider();

                        String s1 = labelProvider.getColumnText(o1, fi);
                        String s2 = labelProvider.getColumnText(o2, fi);

                        // Only the text before the first '%' is parsed: "12.5%" gives 12.5, and
                        // text without '%' is parsed whole. Empty text or a non-number throws from
                        // the tokenizer or from Double.
                        StringTokenizer st1 = new StringTokenizer(s1, "%");
                        StringTokenizer st2 = new StringTokenizer(s2, "%");

                        Double d1 = new Double(st1.nextToken());
                        Double d2 = new Double(st2.nextToken());

                        return d1.compareTo(d2);
                    }
                };

            descComparators[fi] =
                new Comparator<Object>()
                {
                    public int compare(final Object o1, final Object o2)
                    {
                        ITableLabelProvider labelProvider =
                            (ITableLabelProvider) getTableViewer().getLabelProvider();

                        String s1 = labelProvider.getColumnText(o1, fi);
                        String s2 = labelProvider.getColumnText(o2, fi);

                        StringTokenizer st1 = new StringTokenizer(s1, "%");
                        StringTokenizer st2 = new StringTokenizer(s2, "%");

                        Double d1 = new Double(st1.nextToken());
                        Double d2 = new Double(st2.nextToken());

                        // Arguments swapped for descending order.
                        return d2.compareTo(d1);
                    }
                };
        }
    }

    /**
     * Initializes all of the listeners for the table viewer.
     */
    private void initListeners()
    {
        getTableViewer().addDoubleClickListener(new IDoubleClickListener()
            {
                public void doubleClick(final DoubleClickEvent evt)
                {
                    showSource();
                }
            });
    }

    /**
     * Gets the array of <code>FieldInfo</code> descriptor blocks for the Details table.
     *
     * <p>
     * Each <code>FieldInfo</code> block contains information about one column
     * of the table data.
     *
     * @return fieldInfo The Details <code>FieldInfo</code> blocks.
     */
    protected FieldInfo[] getFieldInfo()
    {
        FieldInfo[] fieldInfo = getDetailsObj().getDetailsFieldInfo();

        return fieldInfo;
    }

    /** {@inheritDoc} */
    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
    {
        return COLUMN_WIDTHS;
    }

    /** {@inheritDoc} */
    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
    {
        return COLUMN_ALIGNMENTS;
    }

    public TableColumn tcGlobal = null;
    public int sortOrderGlobal;
    public Comparator<Object> ascGlobal;
    public Comparator<Object> descGlobal;
    public boolean reloadDataGlobal;
    
    /**
     * Sorts this table, dependent upon the given sort order.
     *
     * @param tc The <code>TableColumn</code> selected.
     * @param sortOrder The <code>SWT</code> sort order specifier.
     * @param asc The ascending <code>Comparator</code>.
     * @param desc The descending <code>Comparator</code>.
     * @param reloadData <code>true</code> to reload the cached data.
     */
    protected void sort(final TableColumn tc,
            final int sortOrder,
            final Comparator<Object> asc,
            final Comparator<Object> desc,
            final boolean reloadData)
    {
	// The last sort request is kept so the functions dialog can re-apply it after the shown set
	// changes.
	tcGlobal = tc;
	sortOrderGlobal = sortOrder;
	ascGlobal = asc;
	descGlobal = desc;
	reloadDataGlobal = reloadData;
    	
        // With sortOrder 0 (SWT.NONE) and a reload request, the unsorted view is rebuilt from
        // allDetailsRecs in page order, keeping only records whose showFunctions flag is set.
        if ((sortOrder == 0) && (reloadData == true))
        {
            try
            {
                // Two passes: the first counts the shown records so the second can fill an array
                // of exactly that size; flags {true, false, true} give a two-record array.
                int countShowFunctions = 0;
                int currentShowFunction = 0;
                for (int i = 0; i < allDetailsRecs.length; i++)
                {
                    showFunctions[i] = showFunctions[i];
                    if (showFunctions[i])
                    {
                        countShowFunctions++;
                    }
                }

                detailsRecs = new DetailsRec[countShowFunctions];


                for (int i = 0; i < allDetailsRecs.length; i++)
                {
                    if (showFunctions[i])
                    {
                        detailsRecs[currentShowFunction] = allDetailsRecs[i];
                        currentShowFunction++;
                    }
                }

            }
            catch (Exception e)
            {
                // If no page has been loaded, allDetailsRecs is null; the error is logged and
                // detailsRecs keeps its previous contents.
                PluginLog.outputError(e.getStackTrace().toString());
            }
        }

        // Only the visible subset is sorted, never the hidden records.
        sort(tc, sortOrder, asc, desc, detailsRecs);
    }

    /** {@inheritDoc} */
    protected void initTableLabelProvider(TableViewer tableViewer)
    {
        double clockRate = 37.5 * 1;

        tableViewer.setLabelProvider(new DetailsLabelProvider(this));
    }

    /** {@inheritDoc} */
    protected void initTableContentProvider(TableViewer tableViewer)
    {
        tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
    }

    /** {@inheritDoc} */
    public void initTableData(TableViewer tableViewer)
    {
        try
        {
            // currentPage -1 marks an empty data set; the polling thread and refreshPage treat it
            // as having no page yet.
            pageCount = getDetailsObj().getDetailsPageCount(filterID);

            if (pageCount > 0)
            {
                currentPage = 0;
            }
            else
            {
                currentPage = -1;
            }

            // Page size is read even for an empty data set, since the polling thread compares the
            // loaded row count against it.
            pageSize = getDetailsObj().getPageSize();

            if (currentPage != -1)
            {
                allDetailsRecs = getDetailsObj().getDetailsData(currentPage, filterID);
                detailsRecs = allDetailsRecs.clone();
                showFunctions = new boolean[allDetailsRecs.length];

                for (int i = 0; i < showFunctions.length; i++)
                {
                    showFunctions[i] = true;
                }

                tableViewer.setItemCount(detailsRecs.length);
                tableViewer.setInput(detailsRecs);
                tableViewer.refresh();

                if (detailsRecs.length > 0)
                {
                    Table table = tableViewer.getTable();
                }
            }
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    public void metricChanged()
    {
    }

    /** {@inheritDoc} */
    protected Object getRecord(final int index)
    {
        // index refers to the visible rows in detailsRecs, not to allDetailsRecs.
        return detailsRecs[index];
    }

    /** {@inheritDoc} */
    public void updatePageCount()
    {
        try
        {
            pageCount = getDetailsObj().getDetailsPageCount(filterID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    public void setTablePageData(TableViewer tableViewer, int page)
    {
        try
        {
            allDetailsRecs = getDetailsObj().getDetailsData(currentPage, filterID);
            detailsRecs = allDetailsRecs.clone();
            showFunctions = new boolean[allDetailsRecs.length];

            for (int i = 0; i < showFunctions.length; i++)
            {
                showFunctions[i] = true;
            }

            dataObjTableViewer.setItemCount(detailsRecs.length);
            dataObjTableViewer.setInput(detailsRecs);
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    public void updateActions()
    {
        AluAguEditorActionBarContributor actionBarContributor = (AluAguEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();

        if (null != actionBarContributor)
        {
            actionBarContributor.updatePageActions();
        }
    }

    /**
     * Sets the focus to this viewer's table widget.
     *
     * @return boolean <code>true</code> if the table widget got the focus, else <code>false</code>.
     */
    public boolean setFocus()
    {
        boolean retVal;

        retVal = getTableViewer().getTable().setFocus();

        return retVal;
    }

    // Source commands
    //////////////////

    /**
     * Shows the source page.
     */
    protected void showSource()
    {
        if (srcCodeBrowser == null)
        {
            try
            {
                // Get the active workbench page information.
                IWorkbench workBench = PlatformUI.getWorkbench();
                IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
                IWorkbenchPage wbPage = wbWindow.getActivePage();
                srcCodeBrowser = new CBrowserAnalysis(this, wbPage);
            }
            catch (Exception ex)
            {
            }
        }

        IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();

        if (null != selection)
        {
            DetailsRec selDetailsRec = (DetailsRec) selection.getFirstElement();
        }
    }

    /**
     * Synchronizes the source page with the source code editor.
     */
    private void synchronizeSource()
    {
        if (srcCodeBrowser != null && srcCodeBrowser.editorActive())
        {
            showSource();

            // Switch the active editor back to this viewer's editor.
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();
            wbPage.activate(parentEditor);
        }
    }

    /** {@inheritDoc} */
    public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException, noSourceFileInfoError
    {
        SourceFileInfo srcInfo = null;

        return srcInfo;
    }

    /** {@inheritDoc} */
    public int getDataObjType()
    {
        return 11;
    }

    /** {@inheritDoc} */
    public Image getIcon()
    {
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.aluagu.iconfile"));
    }

    // Details table viewer specific commands and methods
    /////////////////////////////////////////////////////

    /**
     * Gets the Details ID of the row currently selected in the table viewer.
     *
     * @return Always 0 in this viewer.
     */
    public int getSelectedDetailsID()
    {
        int detailsID = 0;

        return detailsID;
    }

    /**
     * Does nothing in this viewer.
     *
     * @param callerId The Details ID of the caller function.
     * @param calleeId The Details ID of the callee function.
     */
    public void updateSelection(long callerId,
            long calleeId)
    {
    }

    /**
     * Does nothing in this viewer.
     *
     * @param detailsID The ID of the details record to select.
     */
    private void select(long detailsID)
    {
    }

    /////////////////////////////////////////////////////

    /**
     * Does nothing in this viewer.
     */
    private void updatePageButtons()
    {
    }

    /**
     * Opens the dialog that selects which functions are shown.
     */
    public void handleFilter()
    {
        // A new dialog is built on each call, starting from the current showFunctions flags.
        DetailsConfigureFunctionsDialog filterDialog = new DetailsConfigureFunctionsDialog(getTableViewer().getTable().getShell(), false);
        filterDialog.open();
        ((AluAguEditor) parentEditor).pageInfoChanged();

    }

    /**
     * Opens the dialog that finds a function in the table.
     */
    public void handleFind()
    {
        DetailsConfigureFunctionsDialog findDialog = new DetailsConfigureFunctionsDialog(getTableViewer().getTable().getShell(), true);
        findDialog.open();
    }

    /** {@inheritDoc} */
    public boolean canFindAgain()
    {
        if (null == findMatches)
        {
            return false;
        }
        else
        {
            // One match leaves nowhere else to go, so find-again needs at least two.
            return findMatches.size() > 1;
        }
    }

    /** {@inheritDoc} */
    public String getFindExpr()
    {
        return findExpr;
    }

    /**
     * Does nothing in this viewer.
     *
     * @param findID The data set ID to load.
     */
    private void loadFindData(int findID)
    {
    }

    /** {@inheritDoc} */
    public boolean performFind(String findExpr, boolean useCached)
    {
        return false;
    }

    /** {@inheritDoc} */
    public void performFindAgain(int dir)
    {
    }

    /** {@inheritDoc} */
    public String getFilterExpr()
    {
        // A non-empty result only marks that some records of the page are hidden; its text is not
        // an expression. A missing visible array while page data exists counts as hidden.
        if (allDetailsRecs == null)
        {
            return "";
        }
        else if (detailsRecs == null)
        {
            return "something";
        }
        else if (allDetailsRecs.length != detailsRecs.length)
        {
            return "something";
        }
        else
        {
            return "";
        }
    }

    /** {@inheritDoc} */
    public void performFilter(String filterExpr, boolean useCached)
    {
    }

    /**
     * Loads the records of the first page into the table.
     */
    private void loadRecords()
    {
        AluAgu_DataObjDef DetailsObj = getDetailsObj();

        try
        {
            pageCount = DetailsObj.getDetailsPageCount(filterID);

            // An empty data set clears the visible rows but leaves allDetailsRecs and
            // showFunctions from the previous page.
            if (pageCount > 0)
            {
                currentPage = 0;
                allDetailsRecs = getDetailsObj().getDetailsData(currentPage, filterID);
                detailsRecs = allDetailsRecs.clone();
                showFunctions = new boolean[allDetailsRecs.length];
                for (int i = 0; i < showFunctions.length; i++)
                {
                    showFunctions[i] = true;
                }
                getTableViewer().setItemCount(detailsRecs.length);
            }
            else
            {
                currentPage = -1;
                getTableViewer().setItemCount(0);
                detailsRecs = null;
            }

            pageSize = getDetailsObj().getPageSize();
            getTableViewer().setInput(detailsRecs);
            Table table = getTableViewer().getTable();

            getTableViewer().refresh();
        }
        catch (DataObjException e)
        {
            PluginLog.printStackTrace(e);
        }
        catch (Exception e)
        {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Does nothing in this viewer.
     *
     * @param complete <code>true</code> if find has completed, or <code>false</code> if it has started or is in progress.
     */
    private void updateFindInfo(final boolean complete)
    {
    }

    /**
     * Does nothing in this viewer.
     *
     * @param complete <code>true</code> if filtering has completed, or <code>false</code> if it has started or is in progress.
     */
    private void updateFilterInfo(final boolean complete)
    {
    }

    /**
     * The observer for monitoring progress for data object operations.
     *
     */
    private class ProgressMonitorObserver extends CallbackObjDefPOA
    {
        private DataObjDef dataObj = null;

        public ProgressMonitorObserver(final DataObjDef dobj)
        {
            dataObj = dobj;
        }

        /**
         * The observer callback for receiving notification updates about the progress
         * for data object operations.
         *
         * @see com.elnerix.analysis.stubs.ObserveM.CallbackObjDef#update(org.omg.CORBA.Any, short[])
         */
        public void update(Any anyObj, short[] types)
        {
            // Only types[0] is read, so a missing or empty array is ignored.
            if ((null == types) || (types.length == 0))
            {
                return;
            }

            // Event bits in types[0] are tested in the order 1 (start), 4 (update), 2 (finish),
            // and only the first one set is handled, so a value of 5 is treated as a start.
            ProgressMonitorDef dobjPM = null;

            try
            {
                dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());

                // No progress monitor in the payload means there is nothing to report.
                if (null == dobjPM)
                {
                    return;
                }
            }
            catch (Exception e)
            {
                PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                return;
            }

            // A task has started.
            if ((types[0] & 1) == 1)
            {
                try
                {
                    TaskType taskType = dobjPM.getTaskType();

                    if (taskType == TaskType.FILTER_DATA)
                    {
                        // Create the progress job.
                        String taskStr = "Filtering data";

                        // At most one job per task type: a second start while a filter job exists
                        // is ignored until the finish event clears filterJob.
                        if (filterJob == null)
                        {
                            filterJob = new ProgressJob(dataObj, taskStr);
                            filterJob.schedule();

                            IStatus result = filterJob.getResult();

                            // If the job was canceled, cancel the data object's operation.
                            if (result == Status.CANCEL_STATUS && dataObj.filterInProgress())
                            {
                                dataObj.cancelFilter();
                                updateFilterInfo(true);
                            }
                        }
                    }
                    else if (taskType == TaskType.FIND_DATA)
                    {
                        // Create the progress job.
                        String taskStr = "Finding data";

                        if (findJob == null)
                        {
                            findJob = new ProgressJob(dataObj, taskStr);
                            findJob.schedule();

                            IStatus result = findJob.getResult();

                            // If the job was canceled, cancel the data object's operation.
                            if (result == Status.CANCEL_STATUS && dataObj.findInProgress())
                            {
                                dataObj.cancelFind();
                                updateFindInfo(true);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            else if ((types[0] & 4) == 4)
            {
                // Update the existing progress monitor.
                try
                {
                    TaskType taskType = dobjPM.getTaskType();
                    if (taskType == TaskType.FILTER_DATA)
                    {
                        // Updates that arrive without a started job are dropped.
                        if (filterJob != null)
                        {
                            int percentage = dobjPM.getPercentage();
                            filterJob.setPercentage(percentage);
                            updateFilterInfo(false);
                        }
                    }
                    else if (taskType == TaskType.FIND_DATA)
                    {
                        if (findJob != null)
                        {
                            int percentage = dobjPM.getPercentage();
                            findJob.setPercentage(percentage);
                            updateFindInfo(false);
                        }
                    }
                }
                catch (Exception e)
                {
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            else if ((types[0] & 2) == 2)
            {
                // The task has finished.
                try
                {
                    TaskType taskType = dobjPM.getTaskType();
                    if (taskType == TaskType.FILTER_DATA)
                    {
                        if (filterJob != null)
                        {
                            int percentage = dobjPM.getPercentage();
                            filterJob.setPercentage(percentage);
                            updateFilterInfo(true);

                            // Cleared so the next filter start creates a fresh job.
                            filterJob = null;
                        }
                    }
                    else if (taskType == TaskType.FIND_DATA)
                    {
                        if (findJob != null)
                        {
                            int percentage = dobjPM.getPercentage();
                            findJob.setPercentage(percentage);
                            updateFindInfo(true);

                            // Cleared so the next find start creates a fresh job.
                            findJob = null;
                        }
                    }
                }
                catch (Exception e)
                {
                    PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                }
            }
        }
    }

    /**
     * Builds the registry key "host::user" from the canonical local host name and the login name,
     * both lower-cased; host HOST1 and user USER1 give "host1::user1". Returns an empty string
     * when the local host cannot be resolved.
     */
    private String getEngineKey()
    {
        String engineKey = "";

        try
        {
            InetAddress localHostAddr = InetAddress.getLocalHost();
            String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
            String startingUser = System.getProperty("user.name").toLowerCase();

            engineKey = serverHostname + "::" + startingUser;
        }
        catch (UnknownHostException e)
        {
            PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
        }

        return engineKey;
    }

    /**
     * Monitors progress of data object operations, such as filtering and finding.
     */
    private void monitorProgress(final DataObjDef dataObj)
    {
        try
        {
            POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());

            // One observer per viewer: dobjPMObserver is set before any CORBA call, so after a
            // failed activation or subscription later calls skip this block and never retry. Later
            // calls with a different data object are ignored as well.
            if (dobjPMObserver == null)
            {
                dobjPMObserver = new ProgressMonitorObserver(dataObj);

                // Let the POA know about the object.
                rootPOA.activate_object(dobjPMObserver);

                // Get the CORBA object reference.
                dobjPMObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));

                // Subscribe as an observer to all progress monitor events.
                short[] eventTypes =
                {
                    (short) 2147483647
                };
                // The cast keeps the low 16 bits of 0x7FFFFFFF, so the event mask is the short -1
                // with all 16 bits set, which covers the 1, 2 and 4 bits tested in update.
                ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();
                dobjPM.subscribe(dobjPMObserverRef, eventTypes);
            }
        }
        catch (BadObserveTypeException e)
        {
            PluginLog.printStackTrace(e);
        }
        catch(WrongPolicy e)
        {
        	PluginLog.printStackTrace(e);
        }
        catch(ServantAlreadyActive e)
        {
        	PluginLog.printStackTrace(e);
        }
        catch(ServantNotActive e)
        {
        	PluginLog.printStackTrace(e);
        }
    }
    
    /**
     * Dialog shared by filter and find; findOnly picks which of the two it serves.
     */
    public class DetailsConfigureFunctionsDialog extends ConfigureFunctionsDialog
    {

        public DetailsConfigureFunctionsDialog(final Shell parent, final boolean findOnly)
        {
            super(parent, findOnly);
        }

        public void assignFunctionNames()
        {
            // Find lists only the visible rows, since its choice selects a table row; filter lists
            // every record of the page so hidden ones can be shown again.
            if (findOnly)
            {
                functionNames = new String[detailsRecs.length];
                for (int i = 0; i < detailsRecs.length; i++)
                {
                    functionNames[i] = detailsRecs[i].funcName;
                }
            }
            else
            {
                functionNames = new String[allDetailsRecs.length];
                for (int i = 0; i < allDetailsRecs.length; i++)
                {
                    functionNames[i] = allDetailsRecs[i].funcName;
                }
            }
            // Edits go to tempShowFunctions; showFunctions changes only when showFunctions()
            // copies them back.
            tempShowFunctions = new boolean[showFunctions.length];
            for (int i = 0; i < functionNames.length; i++)
            {
                tempShowFunctions[i] = showFunctions[i];
            }
        }

        public void showFunctions()
        {
            int countShowFunctions = 0;
            int currentShowFunction = 0;
            // Filter mode rebuilds the visible array the same way sort() does: count first, then
            // copy in page order.
            if (!findOnly)
            {
                for (int i = 0; i < functionNames.length; i++)
                {
                    showFunctions[i] = tempShowFunctions[i];
                    if (showFunctions[i])
                    {
                        countShowFunctions++;
                    }
                }

                detailsRecs = new DetailsRec[countShowFunctions];


                for (int i = 0; i < functionNames.length; i++)
                {
                    if (showFunctions[i])
                    {
                        detailsRecs[currentShowFunction] = allDetailsRecs[i];
                        currentShowFunction++;
                    }
                }

                getTableViewer().setItemCount(detailsRecs.length);
                getTableViewer().setInput(detailsRecs);
                parentView.updateTables();
                
                // Re-applies the last column sort; without one the rows stay in page order.
                if(tcGlobal!= null)
                	sort(tcGlobal,sortOrderGlobal,ascGlobal,descGlobal,reloadDataGlobal);
            }
            else
            {
                // The row picked in the dialog's list is mapped through functionsShown to a row of
                // this table.
                getTableViewer().getTable().setSelection(functionsShown[functionsTableViewer.getTable().getSelectionIndex()]);
            }
        }
    }
}
