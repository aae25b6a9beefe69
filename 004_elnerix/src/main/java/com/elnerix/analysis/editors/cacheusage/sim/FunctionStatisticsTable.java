/*
 * Shows cache-usage statistics for one chosen function in a table, fetching its records from the
 * engine's cache usage data object through the parent viewer and rendering them with a label
 * provider. A background thread polls every three seconds while the engine is still processing and
 * posts page refreshes to the display thread, stopping once the table is disposed. Find and filter
 * requests go to the engine; when they run asynchronously, a CORBA callback servant receives
 * begin, update and end events and drives a progress job plus the updateFindInfo and
 * updateFilterInfo methods. All data fetches depend on currentFuncId, currentFuncName and
 * currentFuncStartAddr, which callers must set before a load or refresh shows any rows.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ProgressJob;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.IAnalysisTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserAnalysis;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec;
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
import com.elnerix.analysis.utils.Address;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * The table class for the function view
 */
public class FunctionStatisticsTable extends CtTableViewer implements CBrowserServerInf,IAnalysisTableViewer
{
    /**
     * Owning viewer; it supplies the cache usage data object and the percentage display setting
     * used on every fetch and for the column set.
     */
    private FunctionStatisticsViewer parentViewer;
     
    /**
     * Rows currently shown; getRecord indexes into it, and it is replaced wholesale on every fetch
     * rather than appended to.
     */
    private InstrCacheUsageRec[] functionsRecs = null;

    private CBrowserAnalysis srcCodeBrowser;
    
    /** The column widths for the table */
    private final int[] COLUMN_WIDTHS = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};

    /** The column alignments for the table */
    private final int[] COLUMN_ALIGNMENTS = {SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
                                             SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER};

    /** Used to communicate with the engine for filter and find progress monitoring */
    private ProgressMonitorObserver dobjPMObserver = null;
    /**
     * CORBA reference to dobjPMObserver, created once in monitorProgress and passed to the
     * engine's progress monitor when subscribing.
     */
    private CallbackObjDef dobjPMObserverRef;
    /**
     * Progress jobs exist only between a task-begin and task-end callback; a non-null job is what
     * lets update and end events be handled, and it blocks a second job for the same task type.
     */
    private ProgressJob filterJob = null;
    private ProgressJob findJob = null;
    /**
     * Identifier the engine returned for the latest find, used to query its match count and match
     * indexes.
     */
    private int findID = 0;
    private String findExpr = "";
    /**
     * Engine row indexes of the find matches, filled in chunks; null until a find produces
     * results.
     */
    private Vector<Integer> findMatches = null;
    /**
     * Position in findMatches of the selected match; -1 marks a find whose first match has not
     * been shown yet, which updateFindInfo checks.
     */
    private int findIndex = 0;
    /**
     * Page holding the selected match, computed as the match index divided by pageSize.
     */
    private int findPage = -1;
    /**
     * Shared between the polling thread, its posted runnable and updateFilterInfo to decide
     * whether the next pass reloads rows or only refreshes page info.
     */
    private boolean reloadPage = false;
    /**
     * Set by the dispose listener and read by the polling thread as its exit condition.
     */
    private boolean viewClosing = false;
    
    /**
     * -1 means no function is selected; every fetch is skipped while it stays at -1, although the
     * fetch itself is keyed by name and start address, not by this id.
     */
    public int currentFuncId = -1;
    /**
     * Its encoded form is passed to the engine with currentFuncName, so it must be non-null
     * whenever currentFuncId is above -1.
     */
    public Address currentFuncStartAddr = null;
    public String currentFuncName = null;
    private int lastPageCount = 0;

    /**
     * Creates and initializes the table instance.
     *
     * @param parentEditor the parent editor
     * @param parent the parent composite
     *
     */
    public FunctionStatisticsTable(EditorPart parentEditor, Composite parent, FunctionStatisticsViewer parentViewer)
    {   	
    	// The base constructor runs before parentViewer is assigned, so any base-class callback
    	// made during construction sees a null parentViewer.
    	super(parentEditor, parent, false, true);
    	this.parentViewer = parentViewer;
    	SimCacheUsage_DataObjDef cacheUsageObj = parentViewer.getCacheUsageObj();
                
        // Without a data object no widgets are built and no polling starts; the error is only
        // logged, and the constructor still returns normally.
        if(cacheUsageObj != null)
        {
            // initGUI must run before startPageThread, since the thread's runnables use the table
            // viewer that initGUI creates.
            try
            {
                initGUI();
                startPageThread();
            }
            catch(Exception e)
            {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
        else
            PluginLog.outputError("Error creating function staistics tab for the cache usage viewer");
    }
    
    /**
     * These setters only store the selection; nothing reloads until a refresh, load, find or
     * filter next fetches data.
     */
    public void setCurrentFuncId(int id)
    {
    	currentFuncId = id;
    }
    
    public void setCurrentFuncStartAddr(Address addr)
    {
    	currentFuncStartAddr = addr;
    }

    public void setCurrentFuncName(String name)
    {
    	currentFuncName = name;
    }
    
    /**
     * Delegates to the owning viewer so the columns and the fetched values follow the same
     * percentage setting.
     */
    public boolean displayPercentages()
    {
    	return parentViewer.displayPercentages();
    }
    
    public int getCurrentFuncId()
    {
    	return currentFuncId;
    }
    
    public Address getCurrentFuncStartAddr()
    {
    	return currentFuncStartAddr;
    }
    
    public String getCurrentFuncName()
    {
    	return currentFuncName;
    }
    
    private void startPageThread()
    {
    	// Captured once, so the thread keeps polling the data object that existed when it started.
    	final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        // Loops until the engine reports processing is done or the table is disposed, posting one
        // UI update per pass and then sleeping three seconds.
        Thread pageThread = new Thread() {
			@Override
			public void run() {
				while (cacheUsageObj != null
						&& !cacheUsageObj.isDoneProcessing()
						&& !viewClosing) {
					try {
						Display display = getDisplay();

						// Decided on the polling thread: with pageSize 1, as initTableData sets
						// it, a reload is chosen only while functionsRecs is null or empty; once
						// rows exist, only the page buttons and page info are refreshed.
						if ((functionsRecs != null)
								&& (functionsRecs.length >= pageSize)) {
							reloadPage = false;
						} else {
							reloadPage = true;
						}

						// asyncExec queues the widget work onto the display thread, because SWT
						// widgets may not be touched from this worker thread.
						display.asyncExec(new Runnable() {
							public void run() {
								if (reloadPage) {
									currentPage = 0;
									refreshPage(currentPage);
								} else {
									updatePageButtons();
                                    ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
								}
							}
						});
						
						// An exception inside the loop, including an interrupted sleep, is logged
						// and the loop continues with the next pass.
						Thread.sleep(3000);
					} catch (Exception e) {
						PluginLog.printStackTrace(e);
					}
				}
			}
		};

		// Closing the editor disposes this table, which ends the polling.
		addDisposeListener(new DisposeListener() {
			// Polling stops at the next loop check after disposal, which can be up to one sleep
			// interval later.
			public void widgetDisposed(DisposeEvent e) {
				viewClosing = true;
			}
		});
		// The listener is registered before the thread starts, so a disposal can never be missed
		// by the loop.
		pageThread.start();
	}
    
    /**
     * Reloads the function's rows when the page number is within pageCount, then restores the
     * previously selected row index and tells the editor that page information changed.
     */
    private void refreshPage(int page) {
		try {
			Table table = getTableViewer().getTable();
			// Saved before the reload because setInput replaces the rows and clears the widget
			// selection.
			int selIndex = table.getSelectionIndex();          

            // For a page at or beyond pageCount nothing is fetched, but the selection and page
            // info are still re-applied.
            if (pageCount > page) {
                currentPage = page;
                
            	// The wait cursor covers the blocking engine call; the finally block resets it
            	// even if the fetch throws.
            	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
            	getShell().setCursor(waitCursor);
            	
            	// The engine returns all records for the function in one call; the page number
            	// only affects currentPage, not which rows come back.
            	if(currentFuncId > -1)
            	{
            		functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
            	}
            	else
            		functionsRecs = null;
            	
            	// Item count is set before the input so the table is sized to match the new array.
            	getTableViewer().setItemCount(functionsRecs.length);
			    getTableViewer().setInput(functionsRecs);
			}
			
			// Re-applies the saved index, then pushes the widget selection back through the viewer
			// so selection listeners see the restored row.
			table.setSelection(selIndex);
			getTableViewer().setSelection(getTableViewer().getSelection());
			getTableViewer().refresh();
			updatePageButtons();
            ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
        } catch (Exception e) {
			PluginLog.printStackTrace(e);
		} finally {
			// Clearing the shell cursor in finally guarantees the wait cursor never persists after
			// a failed load.
			getShell().setCursor(null);
		}
	}
    
    
    
    /**
     * Returns the table viewer for this instance.
     *
     * @return the table viewer
     */
    @Override
	protected TableViewer getTableViewer()
    {
        // dataObjTableViewer is created by the base class's initGUI, so this returns null before
        // initGUI runs.
        return dataObjTableViewer;
    }

    /**
     * Returns the cache usage object.
     *
     * @return the cache usage object
     */
    protected SimCacheUsage_DataObjDef getCacheUsageObj()
    {
        // Always asks the parent viewer rather than caching, so a data object replaced in the
        // viewer is picked up on the next call.
        return parentViewer.getCacheUsageObj();
    }

    /**
     * Returns the cache usage object.
     *
     * @return the cache usage object
     */
    @Override
	protected DataObjDef getDataObj()
    {
        // Returns the same cache usage object typed as the generic data object the base class and
        // content provider work with.
        return parentViewer.getCacheUsageObj();
    }

    /**
     * Initializes the GUI.
     */
    @Override
	protected void initGUI()
    {
        // One-pixel side margins and fill-both layout data let the table take the whole tab area.
        GridLayout viewerLayout = new GridLayout();
        viewerLayout.marginLeft = 1;
        viewerLayout.marginRight = 1;
        setLayout(viewerLayout);
        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // The base initGUI builds the table viewer; the focus listener below needs the table it
        // creates, so this call must come first.
        super.initGUI();

        /*
         * Added listener to handle focus lost event on the model table so that
         * we can update the cut/copy/selectall actions.
         */
        Table dataObjTable = dataObjTableViewer.getTable();
        // On focus loss the editor's action bar contributor is told, so cut, copy and select-all
        // stop acting on a selection that is no longer active.
        dataObjTable.addFocusListener(new FocusAdapter() {
            @Override
			public void focusLost(FocusEvent event)
            {
                /*
                 * The focus lost event on the model table will be interpreted such
                 * that the selection has gone away.  Thus, the actions will be
                 * updated.
                 */
                SimCacheUsageEditorActionBarContributor actionBarContributor =
                    (SimCacheUsageEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
                // The contributor can be null when the editor site has none, so the notification
                // is skipped in that case.
                if (actionBarContributor != null) {
                    actionBarContributor.focusLost();
                }
            }
        });
    }

    /**
     * Returns the field info data for this instance.
     *
     * @return the field info data
     */
    @Override
	protected FieldInfo[] getFieldInfo()
    {
        // Column definitions come from the engine and vary with the percentage setting; null is
        // returned if the engine raises DataObjException.
        FieldInfo[] fieldInfo = null;

        try
        {
            fieldInfo = getCacheUsageObj().getFunctionsFieldInfo(displayPercentages());
        }
        catch(DataObjException e)
        {
            PluginLog.outputError("Error obtaining fielad info from the engine for the function statistics tab");
            PluginLog.printStackTrace(e);
        }

        return (fieldInfo);
    }

    /**
     * Returns the default column widths for this instance.
     *
     * @param fieldInfo the field info
     *
     * @return the column widths
     */
    @Override
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
    {
        // The same fourteen widths are returned for any field info, so the table assumes at most
        // fourteen columns.
        return (COLUMN_WIDTHS);
    }

    /**
     * Returns the default column alignments for this instance.
     *
     * @param fieldInfo the field info
     *
     * @return the column alignments
     */
    @Override
	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
    {
        // Fourteen centred alignments, one per entry in COLUMN_WIDTHS, returned for any field
        // info.
        return (COLUMN_ALIGNMENTS);
    }

    /**
     * Sorts the data in the table based on column sort order.
     *
     * @param tc the table column object
     * @param sortOrder the sort order
     * @param asc the ascending comparator
     * @param desc the descending comparator
     * @param reloadData true to reload the data
     */
    @Override
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData)
    {
        // Only an unsorted request that asks for reload refetches the rows; every other case sorts
        // the rows already held.
        if ((sortOrder == SWT.NONE) && reloadData)
        {
            try
            {
            	if(currentFuncId > -1)
            	{
            		functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
            	}
            	else
            		functionsRecs = null;  
            }
            catch(Exception e)
            {
                PluginLog.outputError(e.getStackTrace().toString());
            }
        }

        // Hands the record array to the base class's array-sorting overload, which does the
        // comparison with the supplied comparators.
        sort(tc, sortOrder, asc, desc, functionsRecs);
    }

    /**
     * Initializes the table label provider.
     *
     * @param tableViewer the table viewer
     */
    @Override
	protected void initTableLabelProvider(TableViewer tableViewer)
    {
        // The label provider receives this table so it can read the percentage setting and current
        // function when formatting cells.
        tableViewer.setLabelProvider(new FunctionsLabelProvider(this));
    }

    /**
     * Initializes the table content provider.
     *
     * @param tableViewer the table viewer
     */
    @Override
	protected void initTableContentProvider(TableViewer tableViewer)
    {
        // The content provider is given both this table, which serves records by index through
        // getRecord, and the data object.
        tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
    }

    /**
     * Initializes the table data.
     *
     * @param tableViewer the table viewer
     */
    @Override
	public void initTableData(TableViewer tableViewer)
    {
    	// With no function selected the table is left empty and pageCount and currentPage keep
    	// their previous values.
    	if(currentFuncId == -1)
    		return;
    	
        try
        {
            // Page count is looked up by function name; zero pages leaves currentPage at -1 and
            // skips the fetch.
            pageCount = getCacheUsageObj().getFunctionsPageCount(currentFuncName);

            if (pageCount > 0) {
                currentPage = 0;
            } else {
                currentPage = -1;
            }
			// A page size of one is what the find code divides match indexes by to obtain a page
			// number.
			pageSize = 1;
			
            if(currentPage != - 1)
            {      
            	if(currentFuncId > -1)
            	{
            		// The whole function's records are loaded at once and become the viewer input
            		// directly.
            		functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
            	}
            	else
            		functionsRecs = null;

    			tableViewer.setItemCount(functionsRecs.length);
    			tableViewer.setInput(functionsRecs);
    			tableViewer.refresh();
    			if (functionsRecs.length > 0) {
                	tableViewer.getTable();
                }
			}
        }
        catch(Exception e)
        {
            PluginLog.outputError("Error loading function statistics data from the engine.\n");
            PluginLog.printStackTrace(e);
        }
    }
    
    
    /**
     * Update the names of columns.
     */
    public void updateColumnNames()
    {
        // Relabels the existing columns after the percentage setting changes, since the engine may
        // name the columns differently in each mode.
        Table table = getTableViewer().getTable();
        TableColumn[] columns = table.getColumns();
        FieldInfo[] fieldInfo = getFieldInfo();
        String[] columnNames = getColumnNames(fieldInfo);

        // Iterates over the engine's column names, so the table must already hold at least that
        // many columns.
        for (int i = 0; i < columnNames.length; ++i)
        {
            columns[i].setText(columnNames[i]);
        }
        
     }
    
    /**
     * Called when the user changes the metric; no update is performed here.
     */
   public void metricChanged()
   {
    }

    /**
     * Returns the record at the specified index.
     *
     * @param index the index
     *
     * @return the record object
     */
    @Override
	protected Object getRecord(int index)
    {
        // index is a row position within functionsRecs, as the content provider requests it.
        return (functionsRecs[index]);
    }

    /**
     * Updates the data object with the current page count if necessary.
     */
    @Override
	public void updatePageCount()
    {
        try
        {
            // On failure pageCount keeps its old value and the error is only logged.
            pageCount = getCacheUsageObj().getFunctionsPageCount(currentFuncName);
        }
        catch(Exception e)
        {
            PluginLog.outputError("Error updating page count for function statistics tab");
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Sets the data in the table for the specified page.
     *
     * @param tableViewer the table viewer
     * @param page the page number
     */
    @Override
	public void setTablePageData(TableViewer tableViewer, int page)
    {
    	// The page argument is not used: the function's full record set is fetched and shown on
    	// every call.
    	try {
            if(currentFuncId > -1)
            {
            	functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
        	}
        	else
        		functionsRecs = null;

			dataObjTableViewer.setItemCount(functionsRecs.length);
			dataObjTableViewer.setInput(functionsRecs);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Updates the actions.
     */
    @Override
	public void updateActions()
    {
        // Lets the editor's contributor enable or disable page navigation actions to match the
        // current page state.
        SimCacheUsageEditorActionBarContributor actionBarContributor =
                (SimCacheUsageEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();

        if (actionBarContributor != null)
        {
            actionBarContributor.updatePageActions();
        }
    }

    /**
     * Sets the focus on the table.
     *
     * @return true if the focus was set
     */
    @Override
	public boolean setFocus()
    {
        // Returns the SWT result, which is false when the table cannot take focus.
        return (getTableViewer().getTable().setFocus());
    }

    /**
     * Returns the source file info for the selected row.
     *
     * @param gridIndex - the cache usage function grid index.
     *
     * @return the info object, always null for this table
     *
     * @exception indexError the index exception
     * @exception FileNotFoundException the file not found exception
     * @exception noSourceFileInfoError no source file info exception
     */
    @Override
	public SourceFileInfo getSourceFileInfo(int gridIndex)
            throws indexError,
                   FileNotFoundException,
                   noSourceFileInfoError
    {
        // Always null: this table has no source line to open, whatever the grid index.
        SourceFileInfo srcInfo = null;

        return (srcInfo);
    }

    /**
     * Returns the data object type.
     *
     * @return the data object type
     */
    @Override
	public int getDataObjType()
    {
        return (11);
    }

    /**
     * Returns the icon for this instance.
     *
     * @return the icon
     */
    @Override
	public Image getIcon()
    {
        // Icon path is read from the plugin's UI resource bundle under the stalls icon key.
        return (ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.iconfile")));
    }

    /**
     * Returns the currently selected stalls  object ID.
     *
     * @return the stalls object ID
     */
    public int getSelectedStallsID()
    {
        // Always 0, since this table does not select stalls objects.
        return (0);
    }
    
    /**
     * Selection update hook; no action is taken.
     *
     *  @param callerId - the calling function id
     *  @param calleeId - the callee function id
     */
    public void updateSelection(long callerId, long calleeId)
    {
    }


    /**
     * Selection by function ID; no action is taken.
     *
     * @param funcID the function ID
     */
    private void select(long funcID)
    {
    }

    /**
     * Page button update hook; no action is taken.
     */
    private void updatePageButtons()
    {
    }

    /**
     * Filtering is not offered by this table.
     */
    @Override
	public void handleFilter()
    {
    }

    /**
     * Finding is not offered by this table.
     */
    @Override
	public void handleFind()
    {
    }

    /**
     * Returns true if can find again.
     *
     * @return true if can find again
     */
    @Override
	public boolean canFindAgain()
    {
        // Find-again is offered only when more than one match exists; with a single match there is
        // nothing to move to.
        if (findMatches == null)
        {
            return (false);
        }

        return (findMatches.size() > 1);
    }

    /**
     * Returns the find expression for this instance.
     *
     * @return the find expression
     */
    @Override
	public String getFindExpr()
    {
        return (findExpr);
    }

    /**
     * Loads the find data.
     */
    private void loadFindData(final int findID)
    {
        // Pulls every match index for the finished find from the engine and moves the table to the
        // first match.
        final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        try
        {
            // Page count is refreshed first because a find can complete while the engine is still
            // adding data.
            pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);;
            int numFound = cacheUsageObj.getFindCount(findID);
            int[] eventIndexes;

            if (numFound > 0)
            {
                // When called from performFind the matches were just set to null, so a fresh
                // vector is built; its capacity is numFound but its size starts at zero.
                if (findMatches == null)
                {
                    findMatches = new Vector<Integer>(numFound);
                }
                else
                {
                    findMatches.clear();
                    findMatches.setSize(numFound);
                }

                int endIndex;
                int startIndex = 0;

               	if(findMatches.size() > 0)
                    startIndex = findMatches.size();

                // Matches are fetched in chunks of up to 100000 with inclusive end indexes; for
                // 250000 matches the ranges are 0-99999, 100000-199999 and 200000-249999, the last
                // capped at numFound minus one.
                endIndex = startIndex + 100000 -1;
                if(endIndex > numFound)
                    endIndex = numFound -1;

                // Keeps fetching until the vector holds as many entries as the engine reported,
                // each pass starting where the last one ended.
                while(numFound > findMatches.size())
                {
                	eventIndexes = cacheUsageObj.getFindData(findID, startIndex, endIndex);
                	int numNew = eventIndexes.length;
                	for(int i=0; i<numNew; i++){
                		findMatches.add(new Integer(eventIndexes[i]));
                	}

                    startIndex = findMatches.size();
                    endIndex = startIndex + 100000 -1;

                    if(endIndex > numFound)
                        endIndex = numFound -1;
                }

                // Select the Page and row matching
                findIndex = 0;
                // The first match is always selected after loading, resetting any previous
                // find-again position.
                int tempIndex = findMatches.get(findIndex).intValue();

                // With pageSize 1, as initTableData and loadRecords set it, the page number equals
                // the match index, so a match at row 7 maps to page 7 and is shown only if fewer
                // than 8 pages would reject it.
                findPage = tempIndex / pageSize;  
                
                /* update page count */
                pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);

                /* See if find index is less then current data size */
                if ((pageCount > 0) && (findPage < pageCount))
                {                                        
                    // Rows are refetched only when the match lies on a different page from the one
                    // shown.
                    if (currentPage != findPage)
                    {
                        currentPage = findPage;

                        try
                        {
                            Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                            getShell().setCursor(waitCursor);

                            if(currentFuncId > -1)
                            {
                            	functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
                        	}
                        	else
                        		functionsRecs = null;
                        	
                        	getTableViewer().setItemCount(functionsRecs.length);
            			    getTableViewer().setInput(functionsRecs);
                        }
                        finally
                        {
                            // The cursor is reset here rather than at method end so it is cleared
                            // even when the fetch throws.
                            getShell().setCursor(null);
                        }
                    }

                    Table table = getTableViewer().getTable();
                    int selIndex = tempIndex % pageSize - 1;

                    table.setSelection(selIndex);
                    getTableViewer().setSelection(getTableViewer().getSelection());
                    getTableViewer().refresh();

                    updatePageButtons();
                    ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
                }
            }
            else
                MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
        }
        catch(DataObjException e)
        {
            PluginLog.printStackTrace(e);
        }
        catch(Exception e)
        {
            PluginLog.printStackTrace(e);
        }
    }

    //////////////////// IAnalysisTableViewer Interface Methods ///////////////////////
    /**
     * Performs a find.
     *
     * @param findExpr the find expression
     */
    @Override
	public boolean performFind(String findExpr, boolean useCached)
    {
        // Starts an engine find within the current filter; returns true for an empty expression or
        // a successful start and false if any exception is thrown.
        SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        try
        {
            // -1 tells updateFindInfo that the first match of this find still has to be selected
            // when results arrive.
            findIndex = -1;
            // The parameter shadows the field; the trimmed text is stored in the field only after
            // the engine accepts the find.
            findExpr = findExpr.trim();
            int findLen = findExpr.length();

            if (findLen > 0)
            {
                // Old matches are dropped before the new find so canFindAgain and find-again
                // cannot act on stale results.
                if (findMatches != null)
                {
                    findMatches.clear();
                    findMatches = null;
                }

                // Registers the progress observer if it is not yet subscribed, so begin, update
                // and end events for this find reach this table.
                monitorProgress(cacheUsageObj);

                // filterID limits the search to the currently filtered data; it is 0 after a
                // filter has been cleared.
                findID = cacheUsageObj.findData(findExpr, filterID, useCached);
                this.findExpr = findExpr;

                // If the engine is still searching, the dialogs are disabled and the observer's
                // update events finish the job; otherwise results are loaded at once.
                if (cacheUsageObj.findInProgress())
                {
                    if (filterDialog != null)
                    {
                        filterDialog.enableFilter(false);
                    }

                    if (findDialog != null)
                    {
                        findDialog.enableFind(false);
                    }
                }
                else
                {
                    // Synchronous completion path: matches are loaded now and find-again is
                    // enabled only when more than one match exists.
                    loadFindData(findID);

                    if (findDialog != null)
                    {
                        findDialog.enableFindAgain(canFindAgain());
                        findDialog.enableFind(true);
                    }
                }
            }

            return (true);
        }
        catch(DataObjException e)
        {
            // Failures are reported only through the false return; nothing is logged on this path.
            return (false);
        }
        catch(Exception e)
        {
            return (false);
        }
    }

    /**
     * Performs a find again.
     *
     * @param dir if 1 the sort is forward else it is reversed
     */
    @Override
	public void performFindAgain(int dir)
    {
        // Moves to the next match when dir is 1, otherwise to the previous one, wrapping at both
        // ends, and shows the page and row of that match.
        SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        try
        {
            // Does nothing until a find has produced at least one match.
            if ((findMatches == null) || (findMatches.size() == 0))
            {
                return;
            }

            // Forward wrap: with 3 matches and findIndex 2, the increment gives 3, which equals
            // the size and becomes 0.
            if (dir == 1)
            {
                findIndex++;

                if (findIndex == findMatches.size())
                {
                    findIndex = 0;
                }
            }
            else
            {
                // Any dir other than 1 moves backward: with 3 matches and findIndex 0, the
                // decrement gives -1, which wraps to 2.
                findIndex--;

                if (findIndex < 0)
                {
                    findIndex = findMatches.size() - 1;
                }
            }

            // Select the Page and row matching
            int tempIndex = findMatches.get(findIndex).intValue();

            findPage = tempIndex / pageSize;  
            
            /* update page count */
            pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);

            /* See if find index is less then current data size */
            if ((pageCount > 0) && (findPage < pageCount))
            {                
                // The current rows are refetched only when the target match is on another page;
                // the wait cursor set here is cleared in the finally block.
                if (currentPage != findPage)
                {
                    currentPage = findPage;              

                    Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                    getShell().setCursor(waitCursor);

                    if(currentFuncId > -1)
                    {
                    	functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
                	}
                	else
                		functionsRecs = null;
                    
                	getTableViewer().setItemCount(functionsRecs.length);
    			    getTableViewer().setInput(functionsRecs);
                }

                Table table = getTableViewer().getTable();
                int selIndex = tempIndex % pageSize - 1;

                table.setSelection(selIndex);
                getTableViewer().setSelection(getTableViewer().getSelection());
                getTableViewer().refresh();

                updatePageButtons();
                ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
            }
        }
        catch(Exception e)
        {
            PluginLog.printStackTrace(e);
        }
        finally
        {
            // Resets the cursor on every exit, including the early return and the path that never
            // set the wait cursor.
            getShell().setCursor(null);
        }
    }

    /**
     * Gets the filter expression for this instance.
     *
     * @return the filter expression
     */
    @Override
	public String getFilterExpr()
    {
        return (filterExpr);
    }

    /**
     * Performs a filtering of the data.
     *
     * @param filterExpr the filter expression
     */
    @Override
	public void performFilter(String filterExpr, boolean useCached)
    {
        // Applies a filter expression through the engine, or clears the filter when the trimmed
        // expression is empty, then updates page info.
        SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        try
        {
            // The trimmed parameter is stored in the field only after the engine call succeeds.
            filterExpr = filterExpr.trim();
            int filterLen = filterExpr.length();

            if (filterLen > 0)
            {
                // The observer must be subscribed before filterData so progress events for an
                // asynchronous filter are not missed.
                monitorProgress(cacheUsageObj);

                // The returned id is kept in the inherited filterID and later scopes any find to
                // the filtered rows.
                filterID = cacheUsageObj.filterData(filterExpr, useCached);
                this.filterExpr = filterExpr;

                // While the filter runs the table is emptied and currentPage is set to -1, which
                // updateFilterInfo uses as its signal to load the first page once data appears.
                if (cacheUsageObj.filterInProgress())
                {
                    currentPage = -1;
                    pageCount = 0;
                    functionsRecs = null;

                    getTableViewer().setItemCount(0);
                    getTableViewer().setInput(functionsRecs);
                    getTableViewer().refresh();

                    if (filterDialog != null)
                    {
                        filterDialog.enableFilter(false);
                    }

                    if (findDialog != null)
                    {
                        findDialog.enableFind(false);
                    }
                }
                else
                {
                    // Synchronous completion path: the filtered rows are loaded immediately.
                    loadRecords();
                }
            }
            else
            {
                // An empty expression sets filterID to 0, which drops the filter for later finds,
                // and reloads all rows.
                filterID = 0;
                this.filterExpr = filterExpr;
                loadRecords();
            }

            // Runs after every branch so the editor's page display matches whatever state the
            // filter left.
            updatePageButtons();
            ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
        }
        catch(DataObjException e)
        {
            PluginLog.printStackTrace(e);
        }
        catch(Exception e)
        {
            PluginLog.printStackTrace(e);
        }
        finally
        {
            // Clears any wait cursor, although this method itself does not set one.
            getShell().setCursor(null);
        }
    }

    /**
     * Loads the records.
     */
    private void loadRecords()
    {
        // Reloads the current function's rows from the start, or empties the table when the engine
        // reports no pages.
        SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();


        try
        {
        	// Page count decides between loading page 0 and clearing; currentPage becomes 0 or -1
        	// to match.
        	pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);

            if (pageCount > 0)
            {
                currentPage = 0;

                if(currentFuncId > -1)
                {
                    functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
            	}
            	else
            		functionsRecs = null;    
            	
                getTableViewer().setItemCount(functionsRecs.length);
            }
            else
            {
                // The item count is zeroed before the records are nulled, and setInput below then
                // clears the viewer.
                currentPage = -1;
                getTableViewer().setItemCount(0);
            
                functionsRecs = null;
            }
            
            // Sets pageSize to one on every load, keeping the page arithmetic in the find code
            // consistent with initTableData.
            pageSize = 1;
            getTableViewer().setInput(functionsRecs);

            getTableViewer().getTable();
            getTableViewer().refresh();
        }
        catch(Exception e)
        {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Used to update the find info.
     *
     * @param complete true if finished otherwise false
     */
    private void updateFindInfo(final boolean complete)
    {
        // Invoked from the progress observer; all work is posted with asyncExec so table and
        // dialog changes run on the display thread.
        final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        // Update information
        getDisplay().asyncExec(new Runnable()
        {
            @Override
			public void run()
            {
                try
                {
                	// Each progress update fetches at most one further chunk of up to 100000
                	// matches, so a large result fills in across several updates.
                	pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);
                    int numFound = cacheUsageObj.getFindCount(findID);
                    int[] eventIndexes;

                    if (numFound > 0)
                    {
                        // The vector is created on the first update that reports matches, and
                        // later updates append to it.
                        if (findMatches == null)
                        {
                            findMatches = new Vector<Integer>(numFound);
                        }

                        int endIndex;
                        int startIndex = 0;

                    if(findMatches.size() > 0)
                        startIndex = findMatches.size();

                        // Same inclusive chunk bounds as loadFindData, capped at numFound minus
                        // one.
                        endIndex = startIndex + 100000 -1;

                        if(endIndex > numFound)
                            endIndex = numFound -1;

                        // No engine request is made when the vector already holds every reported
                        // match.
                        if(numFound > findMatches.size())
                        {
                        	eventIndexes = cacheUsageObj.getFindData(findID, startIndex, endIndex);
                        	int numNew = eventIndexes.length;
                        	for(int i=0; i<numNew; i++){
                        		findMatches.add(new Integer(eventIndexes[i]));
                        	}
                        }


                        // Only the first update that brings matches for a new find selects a row;
                        // later updates add matches without moving the selection.
                        if (findIndex == -1)
                        {
                            findIndex = 0;
                            int tempIndex = findMatches.get(findIndex).intValue();
                            findPage = tempIndex / pageSize;
                            
                            /* update page count */
                            pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);

                            /* See if find index is less then current data size */
                            if ((pageCount > 0) && (findPage < pageCount))
                            {                                
                                if (currentPage != findPage)
                                {
                                    currentPage = findPage;
                                    try
                                    {
                                        Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                                        getShell().setCursor(waitCursor);

                                        if(currentFuncId > -1)
                                            functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
                                    	else
                                    		functionsRecs = null;

                                        getTableViewer().setItemCount(functionsRecs.length);
                		    			getTableViewer().setInput(functionsRecs);
                                    }
                                    finally
                                    {
                                        getShell().setCursor(null);
                                    }
                                }

                                Table table = getTableViewer().getTable();
                                int selIndex = tempIndex % pageSize - 1;

                                table.setSelection(selIndex);
                                getTableViewer().setSelection(getTableViewer().getSelection());
                                getTableViewer().refresh();

                                updatePageButtons();
                                ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
                            }
                        }

                        // Find-again is enabled as soon as any match exists, even before the
                        // search completes.
                        if (findDialog != null)
                        {
                            findDialog.enableFindAgain(true);
                        }

                        // The find button is re-enabled only after the engine reports the search
                        // has stopped.
                        if (!cacheUsageObj.findInProgress() && (findDialog != null))
                        {
                            findDialog.enableFind(true);
                        }
                    }
                    else if (!cacheUsageObj.findInProgress())
                    {
                        // With no matches and the search finished, the dialogs are re-enabled and
                        // the user is told nothing was found.
                        if (findDialog != null)
                        {
                            findDialog.enableFind(true);
                            findDialog.enableFindAgain(true);
                        }

                        MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
                    }
                }
                catch(DataObjException e)
                {
                    PluginLog.printStackTrace(e);
                }
                catch(Exception e)
                {
                    PluginLog.printStackTrace(e);
                }
            }
        });

        // Finished?
        if (complete)
        {
            // Posted after the update runnable, and SWT runs asyncExec runnables in the order
            // queued, so the dialogs are re-enabled after the last data update.
            getDisplay().asyncExec(new Runnable()
            {
                @Override
				public void run()
                {
                    try
                    {
                        if (filterDialog != null)
                        {
                            filterDialog.enableFilter(true);
                        }

                        if (findDialog != null)
                        {
                            findDialog.enableFind(true);
                        }
                    }
                    catch(Exception e)
                    {
                        PluginLog.printStackTrace(e);
                    }
                }
            });
        }
    }

    /**
     * Used to update the filter info.
     *
     * @param complete true if finished otherwise false
     */
    private void updateFilterInfo(final boolean complete)
    {
        // Called from the progress observer during and after a filter; posts its table work to the
        // display thread.
        final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

        // Update information
        getDisplay().asyncExec(new Runnable()
        {
            @Override
			public void run()
            {
                try
                {
                	// Nothing is reloaded until the filter has produced at least one page.
                	pageCount = cacheUsageObj.getFunctionsPageCount(currentFuncName);

                    if (pageCount > 0)
                    {
                        // currentPage of -1 is the state performFilter leaves when a filter
                        // starts, so the first update with data loads the rows and selects row 0.
                        if (currentPage == -1)
                        {
                            currentPage = 0;

                            if(currentFuncId > -1)
                            {
                                functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
                        	}
                        	else
                        		functionsRecs = null;
                            
                            getTableViewer().setItemCount(functionsRecs.length);
            			    getTableViewer().setInput(functionsRecs);
            			    
                            Table table = getTableViewer().getTable();
                            table.select(0);
                            getTableViewer().refresh();
                        }
                        else if (reloadPage)
                        {
                        	// On later updates the rows are refetched only when reloadPage asks
                        	// for it, keeping the user's selected row index.
                        	Table table = getTableViewer().getTable();    					
        					int selIndex = table.getSelectionIndex();
                        	
        					if(currentFuncId > -1)
                            {
                                functionsRecs = getCacheUsageObj().getFunctionData(currentFuncName, currentFuncStartAddr.encode(), parentViewer.displayPercentages());
                        	}
                        	else
                        		functionsRecs = null;
        					
        					getTableViewer().setItemCount(functionsRecs.length);
        					getTableViewer().setInput(functionsRecs);

        					table.select(selIndex);
        					getTableViewer().refresh();
                        }
                        
                        
                        // With pageSize 1, reloadPage is cleared once at least one record is
                        // present, so later updates stop refetching.
                        if((functionsRecs != null) && (functionsRecs.length < pageSize)){
                        	reloadPage = true;
                        }
                        else
                        	reloadPage = false;
                    }


                    updatePageButtons();
                    ((SimCacheUsageEditor)parentEditor).pageInfoChanged();
                }
                catch(Exception e)
                {
                    PluginLog.printStackTrace(e);
                }
            }
        });

        // Finished?
        if (complete)
        {
            // Re-enables the filter and find dialogs once the filter has finished or was
            // cancelled.
            getDisplay().asyncExec(new Runnable()
            {
                @Override
				public void run()
                {
                    try
                    {
                        if (filterDialog != null)
                        {
                            filterDialog.enableFilter(true);
                        }

                        if (findDialog != null)
                        {
                            findDialog.enableFind(true);
                        }
                    }
                    catch(Exception e)
                    {
                        PluginLog.printStackTrace(e);
                    }
                }
            });
        }
    }

    /**
     * Internal observer for monitoring filtering/finding progress.
     */
    private class ProgressMonitorObserver extends CallbackObjDefPOA
    {
        /**
         * The data object whose progress is observed; the progress job and cancel calls act on it.
         */
        private DataObjDef dataObj = null;

        public ProgressMonitorObserver(DataObjDef dobj)
        {
            dataObj = dobj;
        }

        /**
         * Receives engine progress events: a progress monitor reference in anyObj and event flags
         * in types[0].
         */
        @Override
		public void update(Any anyObj, short[] types)
        {
            // Events without flags are ignored.
            if ((types == null) || (types.length == 0))
            {
                return;
            }

            ProgressMonitorDef dobjPM = null;

            try
            {
                // The Any must carry a progress monitor object reference; anything else ends
                // handling without an error dialog.
                dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
                if (dobjPM == null)
                {
                    return;
                }
            }
            catch(Exception e)
            {
                PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                return;
            }

            // Task begin
            if ((types[0] & 1) == 1)
            {
                // Flags are tested in the order begin (1), update (4), end (2), and only the first
                // matching branch runs, so types[0] of 3 is handled as a begin alone.
                try
                {
                    TaskType taskType = dobjPM.getTaskType();

                    // The task type selects which job and which update method an event belongs to.
                    if (taskType == TaskType.FILTER_DATA)
                    {
                        String taskStr = "Filtering data";

                        // One job per task type: a second begin event while a job exists is
                        // ignored.
                        if (filterJob == null)
                        {
                            filterJob = new ProgressJob(dataObj, taskStr);
                            filterJob.schedule();
                            IStatus result = filterJob.getResult();
                            // If the job reports cancellation while the engine is still filtering,
                            // the engine filter is cancelled and the dialogs are re-enabled
                            // through a final updateFilterInfo call.
                            if ((result == Status.CANCEL_STATUS) && dataObj.filterInProgress())
                            {
                                dataObj.cancelFilter();
                                updateFilterInfo(true);
                            }
                        }
                    }
                    else if (taskType == TaskType.FIND_DATA)
                    {
                        String taskStr = "Finding data";

                        if (findJob == null)
                        {
                            findJob = new ProgressJob(dataObj, taskStr);
                            findJob.schedule();
                            IStatus result = findJob.getResult();
                            if ((result == Status.CANCEL_STATUS) && dataObj.findInProgress())
                            {
                                dataObj.cancelFind();
                                updateFindInfo(true);
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            // Task update
            else if ((types[0] & 4) == 4)
            {
                // Update events are applied only while a job exists; the percentage goes to the
                // job and partial results are pulled into the table.
                try
                {
                    TaskType taskType = dobjPM.getTaskType();

                    if (taskType == TaskType.FILTER_DATA)
                    {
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
                catch(Exception e)
                {
                    PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
                }
            }
            // Task end
            else if ((types[0] & 2) == 2)
            {
                // End events post the final percentage, run a completing update that re-enables
                // the dialogs, and clear the job so the next begin can create one.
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
                            // Clearing the job field lets the next filter create its own job and
                            // makes late update events for this task be ignored.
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
                            findJob = null;
                        }
                    }
                }
                catch(Exception e)
                {
                    PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                }
            }
        }
    }

    /**
     * Returns the engine key for this instance.
     *
     * @return the engine key
     */
    private String getEngineKey()
    {
        // Builds the key for the engine server registry in the form hostname::user, both
        // lowercased.
        String engineKey = "";

        try
        {
            // The canonical host name can require a name lookup on the network, so this call may
            // block.
            InetAddress localHostAddr = InetAddress.getLocalHost();
            String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
            String startingUser = System.getProperty("user.name").toLowerCase();

            engineKey = serverHostname + "::" + startingUser;
        }
        catch(UnknownHostException e)
        {
            // When the local host cannot be resolved the key is returned unchanged from its
            // initial value.
            PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
        }

        return (engineKey);
    }

    /**
     * Used to monitor progress.
     *
     * @param dataObj the data object
     */
    private void monitorProgress(DataObjDef dataObj)
    {
        // Creates, activates and subscribes the callback observer once per table instance; later
        // calls find it already set and do nothing.
        try
        {
            // The root POA is looked up from the registry with the key for this host and user.
            POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());

            // The observer is bound to the data object passed on first use; later finds or filters
            // keep reporting through that same observer.
            if (dobjPMObserver == null)
            {
                dobjPMObserver = new ProgressMonitorObserver(dataObj);
                // The servant must be active before servant_to_reference can produce a reference
                // for it.
                rootPOA.activate_object(dobjPMObserver);
                dobjPMObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));

                // Subscribe to all event types
                short[] eventTypes = {-1};
                // The subscription is made on the data object's own progress monitor, which is
                // what sends the begin, update and end events.
                ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();

                // -1 as a short has every bit set, which covers the 1, 2 and 4 flags the observer
                // tests.
                dobjPM.subscribe(dobjPMObserverRef, eventTypes);
            }
        }
        catch(BadObserveTypeException e)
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
}
