/*
 * Shows the records of a call pair data object as a paged, sortable table inside an editor, and
 * opens the source of a row when it is double-clicked. The constructor stores the data object,
 * then builds the widgets and the double-click listener. The overridden hooks fill the table:
 * initTableData loads the first page, setTablePageData swaps pages, sort either reloads or
 * reorders, and getRecord serves rows. All of these share callPairRecs, which holds the records of
 * the one page currently loaded. Focus loss and page changes are passed on to the editor's action
 * bar contributor, and the source browser is created lazily on the first double click.
 */
package com.elnerix.analysis.editors.callpair;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserCallPair;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import java.util.Comparator;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class CallPairTableViewer extends CtTableViewer implements CBrowserServerInf
{

    /**
     * Data object that supplies all table data, field info and the clock rate. It stays null when
     * the constructor gets null, and in that case no widgets or listeners are set up.
     */
    private CallPair_DataObjDef callpairObj = null;
    /**
     * Records of the page currently loaded. They are replaced by initTableData, setTablePageData
     * and the unsorted reload in sort, and getRecord indexes into them, so row indexes are
     * relative to this page.
     */
    private CallPairRec[] callPairRecs = null;

    /** reference to the source code browser */
    private CBrowserCallPair srcCodeBrowser;

    /** define the default width of each column */
    private final int[] COLUMN_WIDTHS = {80, 100, 170, 230, 90, 90};

    /** define the alignment of each column */
    private final int[] COLUMN_ALIGNMENTS = {SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT,
            SWT.RIGHT, SWT.RIGHT};

    /**
     * Builds the GUI only when a data object is given. Any exception from setting up the widgets
     * or listeners is logged with its stack trace and not rethrown, so the viewer can be left
     * partly built.
     */
    public CallPairTableViewer(EditorPart parentEditor, Composite parent, CallPair_DataObjDef callpairObj)
    {
        super(parentEditor, parent, false, true);

        if (callpairObj != null)
        {
            this.callpairObj = callpairObj;

            try
            {
                // initialize GUI
                initGUI();

                // add listeners
                initListeners();
            }
            catch (Exception e)
            {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
    }

    @Override
    protected DataObjDef getDataObj()
    {
        return this.callpairObj;
    }

    /**
     * Applies the grid layout and the fill layout data to this composite first, then lets the base
     * class build the table. Only after that does it read dataObjTableViewer to attach the focus
     * listener and register the help context.
     */
    @Override
    protected void initGUI()
    {
        // set Layout to our gridlayout
        GridLayout viewerLayout = new GridLayout();
        viewerLayout.marginLeft = 1;
        viewerLayout.marginRight = 1;
        this.setLayout(viewerLayout);

        GridData viewerLData = new GridData();
        viewerLData.grabExcessVerticalSpace = true;
        viewerLData.grabExcessHorizontalSpace = true;
        viewerLData.horizontalAlignment = GridData.FILL;
        viewerLData.verticalAlignment = GridData.FILL;

        this.setLayoutData(viewerLData);

        // initialize the table
        super.initGUI();

        Table dataObjTable = this.dataObjTableViewer.getTable();
        dataObjTable.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent event)
            {
                // Casts the editor's contributor to the call pair contributor, so a contributor of
                // another type throws ClassCastException here; a null contributor is skipped.
                CallPairEditorActionBarContributor actionBarContributor = (CallPairEditorActionBarContributor) parentEditor.getEditorSite()
                        .getActionBarContributor();
                if (actionBarContributor != null)
                    actionBarContributor.focusLost();
            }
        });

        // Looks up the help context ID by key in the plugin's help resource bundle and attaches it
        // to this composite.
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "editors.dataobj.callpairviewer");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
    }

    /**
     * A double click on a row is handed to showSource, which opens the selected row's source.
     */
    private void initListeners()
    {
        // add double clicks handler
        getTableViewer().addDoubleClickListener(new IDoubleClickListener()
        {
            public void doubleClick(DoubleClickEvent evt)
            {
                showSource();
            }
        });
    }

    @Override
    protected FieldInfo[] getFieldInfo()
    {
        FieldInfo[] fieldInfo = callpairObj.getFieldInfo();
        return fieldInfo;
    }

    /**
     * Returns the same six widths whatever field info is passed, so the widths apply by position
     * to the columns the data object reports.
     */
    @Override
    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
    {
        return COLUMN_WIDTHS;
    }

    /**
     * Alignments follow the same positional rule as the widths: columns 1, 2, 5 and 6 are
     * right-aligned, and columns 3 and 4 are left-aligned.
     */
    @Override
    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
    {
        return COLUMN_ALIGNMENTS;
    }

    /**
     * Restoring the unsorted order (SWT.NONE) with reloadData refetches the current page from the
     * data object, using the current filter and sort field. Every other case hands the cached page
     * to the base class's array-based sort overload.
     */
    @Override
    protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc,
            boolean reloadData)
    {
        if ((sortOrder == SWT.NONE) && reloadData)
        {
            try
            {
                callPairRecs = callpairObj.getData(this.currentPage, filterExpr, sortField);
            }
            catch (Exception e)
            {
                // If the reload throws, the error is logged and the records already cached are
                // passed on to the sort instead.
                PluginLog.outputError(e.getStackTrace().toString());
            }
        }
        sort(tc, sortOrder, asc, desc, callPairRecs);
    }

    @Override
    protected void initTableLabelProvider(TableViewer tableViewer)
    {
        // Fallback clock rate handed to the label provider when the data object throws while
        // reporting its own.
        double clockRate = 37.5;
        try
        {
            clockRate = callpairObj.getClockRate();
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        tableViewer.setLabelProvider(new CallPairLabelProvider(this, clockRate));
    }

    @Override
    protected void initTableContentProvider(TableViewer tableViewer)
    {
        // The content provider is built over getDataObj(), which is the same call pair data
        // object.
        tableViewer.setContentProvider(new CtTableContentProvider(this, this.getDataObj()));
    }

    /**
     * Loads the first page for the current filter ID. With at least one page the viewer starts at
     * page 0; with none it uses -1. For example, a filter that matches no record gives pageCount
     * 0, so getData is called with page -1. The page size is cached before the data is fetched.
     */
    @Override
    public void initTableData(TableViewer tableViewer)
    {

        try
        {
            /** get the page count from the data object */
            int pageCount = callpairObj.getPageCount(this.filterID);
            if (pageCount > 0)
                this.currentPage = 0;
            else
                this.currentPage = -1;

            /** get the page size from the data object... */
            this.pageSize = callpairObj.getPageSize();

            // Get the data of the current page as an array of call pair records
            callPairRecs = callpairObj.getData(this.currentPage, this.filterExpr,
                    this.sortField);

            // Input the records to the viewer
            tableViewer.setItemCount(callPairRecs.length);
            // The item count is set before the input, and refresh redraws the rows already shown.
            // On any exception the stack trace is printed and the table keeps its previous
            // contents.
            tableViewer.setInput(callPairRecs);
            tableViewer.refresh();
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (ExpSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The index is relative to the loaded page, not to the whole data set. An index past the page
     * length throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object getRecord(int index)
    {
        return this.callPairRecs[index];
    }

    /**
     * Re-reads the page count for the current filter ID; if the data object throws, the old count
     * stays.
     */
    @Override
    public void updatePageCount()
    {
        String filterExpr = new String("");
        try
        {
            this.pageCount = callpairObj.getPageCount(filterID);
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

    /**
     * Fetches the requested page with the current filter expression and sort field and swaps it
     * into the table, setting the item count before the input. On failure a stack trace is printed
     * and the old page stays.
     */
    @Override
    public void setTablePageData(TableViewer tableViewer, int page)
    {
        try
        {
            this.callPairRecs = callpairObj.getData(page, this.filterExpr,
                    this.sortField);
            this.dataObjTableViewer.setItemCount(this.callPairRecs.length);
            this.dataObjTableViewer.setInput(this.callPairRecs);
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (ExpSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lets the action bar contributor re-evaluate its page actions. The cast and the null check
     * are the same as in the focus listener.
     */
    @Override
    public void updateActions()
    {
        CallPairEditorActionBarContributor actionBarContributor = (CallPairEditorActionBarContributor) parentEditor
                .getEditorSite().getActionBarContributor();

        if (actionBarContributor != null)
            actionBarContributor.updatePageActions();
    }

    @Override
    public boolean setFocus()
    {
        return getTableViewer().getTable().setFocus();

    }

    /**
     * Show the source code for the selected call pair in the source code browser.
     */
    protected void showSource()
    {
        // Create a source code browser if one doesn't exist.
        if (srcCodeBrowser == null)
        {
            // try to get a reference to the currently active page
            try
            {
                // Creating the browser needs the active workbench page. Any exception here is
                // swallowed, so the field stays null and the next double click tries again.
                IWorkbench workBench = PlatformUI.getWorkbench();
                IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
                IWorkbenchPage wbPage = wbWindow.getActivePage();

                // create a source code browser for the call pair data object
                srcCodeBrowser = new CBrowserCallPair(this, wbPage);
            }
            catch (Exception ex)
            {
            }
        }

        // get the selected row index of the table
        int viewIndex = this.getTableViewer().getTable().getSelectionIndex();

        // getSelectionIndex returns -1 when no row is selected, so nothing is shown then, nor when
        // the browser could not be created. The index passed on is a row of the loaded page.
        if (viewIndex >= 0 && srcCodeBrowser != null)
        {
            srcCodeBrowser.showSource(viewIndex);
        }
    }

    /**
     * Re-shows the source of the selection while the browser's editor is active and
     * gives the focus back to the parent editor.
     */
    private void synchronizeSource()
    {
        if (srcCodeBrowser != null && srcCodeBrowser.editorActive())
        {
            showSource();
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();
            wbPage.activate(parentEditor);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getSourceFileInfo(int)
     */
    @Override
    public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError,
            FileNotFoundException, noSourceFileInfoError
    {
        SourceFileInfo srcInfo = null;
        return srcInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getDataObjType()
     */
    @Override
    public int getDataObjType()
    {
        return 3;
    }

    @Override
    public Image getIcon()
    {
        // The icon path is looked up by key in the plugin's UI resource bundle and loaded through
        // ResourceManager.
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath(
                "analysis.callpair.iconfile"));
    }

}
