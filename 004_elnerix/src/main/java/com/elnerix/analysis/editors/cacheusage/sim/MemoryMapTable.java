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
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;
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
 * Paged table of simulated cache usage records. Only one page of records is held at a time, in
 * cacheUsageRecs. Filtering and finding run in the data object and report progress back through
 * ProgressMonitorObserver.
 */
class MemoryMapTable
	extends CtTableViewer
	implements CBrowserServerInf, IAnalysisTableViewer
{	
	private MemoryMapViewer parentViewer = null;
	private EditorPart parentEditor = null;
	private CBrowserAnalysis srcCodeBrowser;
	private MemoryMapTableContextMenuAction showSourceAction;
	
	/**
	 * 0 means unfiltered (noFilter). Any other value identifies the filter result used for paging.
	 */
	protected int filterID = 0;
	private int pageSize = 0;
	/**
	 * -1 while no page is loaded.
	 */
	private int currentPage = -1;
	private int pageCount = 0;
	/**
	 * The page count last seen by the polling thread. The UI is refreshed only when pageCount
	 * differs from it.
	 */
	private int lastPageCount = 0;
	/**
	 * Set when the current page held fewer than pageSize records and must be fetched again.
	 */
	private boolean reloadPage = false;
	
	private SimCacheUsageRec[] cacheUsageRecs = null;
		
	private ProgressMonitorObserver dobjPMObserver = null;
	private CallbackObjDef dobjPMObserverRef;
	
	private ProgressJob filterJob = null;
	private ProgressJob findJob = null;
	private int findID = 0;
	/**
	 * -1 until a find has selected its first match. Otherwise it is an index into findMatches.
	 */
	private int findIndex = 0;
	private int findPage = -1;
	private String findExpr = "";
	private Vector<Integer> findMatches = null;
	/**
	 * When set, the page polling thread stops.
	 */
	private boolean viewClosing = false;
		
	/**
	 * Construct the sub-view to the dataobject viewer.
	 *
	 * @param parentEditor The parent editor object 
	 * 	this table viewer is assigned to
	 * @param parentComposite The parent GUI viewer object 
	 * 	this table viewer is assigned to
	 * @param parentViewer The parent data object viewer 
	 */
	public MemoryMapTable(EditorPart parentEditor, Composite parentComposite, MemoryMapViewer parentViewer)
	{
		super(parentEditor, parentComposite, false, true);
		
		this.parentViewer = parentViewer;
		this.parentEditor = parentEditor;
	}
	
	/**
	 * This method contains the Visual Editor initialization
	 * for the subclass.  It initializes the user interface
	 * 
	 */
	protected void initGUI()
	{
		// Init parent composite's layout
		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		setLayout(viewerLayout);

		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		// This composite stretches into the space it grabs.
		viewerLData.horizontalAlignment = SWT.FILL;
		viewerLData.verticalAlignment = SWT.FILL;
		setLayoutData(viewerLData);

		super.initGUI();
		
		Table dataObjTable = dataObjTableViewer.getTable();
		dataObjTable.addFocusListener(
			new FocusAdapter()
			{
				public void focusLost(FocusEvent event)
				{
					// If necessary, make sure the action bar clears its
					// selected actions.
	                SimCacheUsageEditorActionBarContributor actionBarContributor =
	                	(SimCacheUsageEditorActionBarContributor) (Object)
						parentEditor.getEditorSite().getActionBarContributor();
	                // When there is no contributor, nothing is cleared.
	                if (actionBarContributor != null)
	                	actionBarContributor.focusLost();
				} 
			}
		);
	}
	
	protected void initListeners()
	{
		getTableViewer().addDoubleClickListener(
			new IDoubleClickListener()
			{
				public void doubleClick(DoubleClickEvent evt)
				{
	            	showSource();
	        	}
			}
		);
	}

	protected void showSource()
	{
		// The source browser is created on first use. If creation fails it stays null and is tried
		// again on the next call.
		if (srcCodeBrowser == null)
		{
			try
			{
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				srcCodeBrowser = new CBrowserAnalysis(this, wbPage);
			}
			catch (Exception ex)
			{
	 		}
		}
		
		IStructuredSelection selection =
			(IStructuredSelection) getTableViewer().getSelection();
	}

	protected void startPageThread()
	{
		// Capture the data obj to use for the filter thread
		final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
		
		Thread tr = new Thread()
		{
			public void run()
			{
				// Poll the data object for the total page count.
				// Enable the page actions if necessary.
				while ((cacheUsageObj != null) &&
					(!cacheUsageObj.isDoneProcessing()) &&
					   !viewClosing)
				{
					try
					{
						// Get the page count
						pageCount =
							cacheUsageObj.getCacheUsagePageCount(
								parentViewer.getCacheType(), filterID);
				    					    	
					    // See if the current page count has changed
					    if (lastPageCount != pageCount)
					    {
					    	// Update the last page count
					    	lastPageCount = pageCount;
					    	
							final Display display = getDisplay();
							
					    	// See if we have at least one page
					   		if ((pageCount > 0) && 
					   			(pageCount > currentPage))
					   		{						   			
					   			// Since we have at least one page, set the
					   			// current page if necessary
					   			if (currentPage == -1)
					   				currentPage = 0;
					   			
					   			// Depending on the current data, something 
					   			// needs to be done in relation to the display
					   			if ((cacheUsageRecs == null) ||
					   				(cacheUsageRecs.length < pageSize))
					   			{
									reloadPage = true;
								}
					   			else
					   				reloadPage = false;
					   		}
							else
							{
								reloadPage = false;
							}
							
				   			// Table and editor updates are posted to the UI thread from this
				   			// worker. The runnable reads reloadPage and currentPage when it runs,
				   			// not when it is posted.
				   			display.asyncExec(
								new Runnable()
								{
									public void run()
									{
										if (reloadPage)													
											refreshPage(currentPage);
										else
										{ 
											updatePageButtons();
											((SimCacheUsageEditor) parentEditor).pageInfoChanged();
										}
									}
								}
							);
						}
						// Sleep for a few seconds
						Thread.sleep(3 * 1000);
					}
					catch (DataObjException doEx)
					{
						PluginLog.printStackTrace(doEx);
					}
					catch (Exception ex)
					{
						PluginLog.printStackTrace(ex);
					}
				}
				
				// Enable the filter and find buttons if the last job
				// iteration just finished
				if (filterDialog != null)
				{
					boolean canFilter =
						!cacheUsageObj.filterInProgress() &&
							!cacheUsageObj.findInProgress();
					
					filterDialog.enableFilter(canFilter);
				}
				if (findDialog != null)
				{
					boolean canFind =
						!cacheUsageObj.findInProgress() &&
							!cacheUsageObj.filterInProgress();
					
					findDialog.enableFind(canFind);
					findDialog.enableFindAgain(canFindAgain());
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
	
	private void refreshPage(int page)
	{
		try
		{
			Table table = getTableViewer().getTable();
			int selIndex = table.getSelectionIndex();
									
			// A page beyond the current count is not loaded, but the old selection is still
			// restored and the buttons are still updated.
			if (pageCount > page)
			{
				currentPage = page;
										
				// Set the cursor to the wait cursor
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
	
				// Get the records for the current page
				cacheUsageRecs =
					getCacheUsageObj().getData(
						currentPage,
						parentViewer.getCacheType(),
						parentViewer.displayPercentages(),
						filterID);
					
				// Reset the table info      
				getTableViewer().setItemCount(cacheUsageRecs.length);
				getTableViewer().setInput(cacheUsageRecs);
			}
			
			// Restores the row index that was selected before the reload. The table selection is
			// then pushed back through the viewer.
			table.setSelection(selIndex);
			getTableViewer().setSelection(getTableViewer().getSelection());
			getTableViewer().refresh(true);
			
			updatePageButtons();
			((SimCacheUsageEditor) parentEditor).pageInfoChanged();
		}
		catch (DataObjException doEx)
		{
			PluginLog.printStackTrace(doEx);
		}
		catch (Exception ex)
		{
			PluginLog.printStackTrace(ex);
		}
		finally
		{
			// Set the wait cursor to null so the old cursor
			// is brought back
			getShell().setCursor(null);
		}
	}

    /**
     * Get the simulated cache usage dataobject reference
     * @return the simulated cache usage data object 
     * 			reference or null if not set
     */
    protected SimCacheUsage_DataObjDef getCacheUsageObj()
    {
        return(parentViewer.getCacheUsageObj());
    }
    
    /**
     * Get the whether percentages should be displayed  
     * @return true if percentages are to be displayed or false
     */
    public boolean displayPercentages()
    {
        return(parentViewer.displayPercentages());
    }

	/**
     * Update the page count
     * 
     */
    public void updatePageCount()
	{
		// On failure the error is logged and pageCount keeps its previous value.
		try
		{
			pageCount =
				getCacheUsageObj().getCacheUsagePageCount(
					parentViewer.getCacheType(), filterID);
		}
		catch (Exception ex)
		{
			// Unexpected error or object does not exist
			PluginLog.outputError(
				"Error setting page data for update action: " +
					ex.getMessage());
			PluginLog.printStackTrace(ex);
		}			
	}
	
	/**
	 * Gets the data object for the table.
	 * @return dataobject
	 */
	protected DataObjDef getDataObj()
	{
		return parentViewer.getCacheUsageObj();
	}
	
	/**
	 * Provides the data object's record at the specified index.
	 * @return the record
	 */
	protected Object getRecord(int index)
	{
	    return cacheUsageRecs[index];
	}
	
	/**
	 * Provides the data object field info.
	 * @return array of <code>FieldInfo</code> describing the 
	 * data fields of this data object.
	 */
	protected FieldInfo[] getFieldInfo()
	{
	    FieldInfo[] fieldInfo =
	        getCacheUsageObj().getCacheUsageFieldInfo(
				parentViewer.getCacheType(),
				parentViewer.displayPercentages());
	
	    return fieldInfo;
	}
	
	/**
	 * Sets the underlying table data for the given page.
	 * 
	 * @param page the page to load
	 */
	public void setTablePageData(TableViewer tableViewer, int page)
	{
		try
		{
			// Get the records for the given page
			cacheUsageRecs =
				getCacheUsageObj().getData(page,
					parentViewer.getCacheType(),
					parentViewer.displayPercentages(),
					filterID);
					
			// Reset the table info      
	   		dataObjTableViewer.setItemCount(cacheUsageRecs.length);
			dataObjTableViewer.setInput(cacheUsageRecs);
		}
		catch (DataObjException doEx)
		{
			doEx.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void updateActions()
	{
	    SimCacheUsageEditorActionBarContributor actionBarContributor =
	    	(SimCacheUsageEditorActionBarContributor) (Object)
				parentEditor.getEditorSite().getActionBarContributor();
	    if (actionBarContributor != null)
	        actionBarContributor.updatePageActions();
	}
	
	/**
	 * Sets the table content provider.
	 * @param tableViewer the table viewer
	 */
	protected void initTableContentProvider(TableViewer tableViewer)
	{
	    tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}

	/**
	 * Sets the table label provider.
	 * @param tableViewer the table viewer
	 */
	protected void initTableLabelProvider(TableViewer tableViewer)
	{
		// Do nothing.  Not required for sub-class.
	}

	protected void sort(TableColumn tc, int sortOrder,
		Comparator<Object> asc, Comparator<Object> desc,
		boolean reloadData)
	{
	    // Reload the unsorted page data when sorting is turned off
	    if (sortOrder == 0 && reloadData)
	    {
	        try
	        {
	            cacheUsageRecs =
	        		getCacheUsageObj().getData(
	        			currentPage,
	        			parentViewer.getCacheType(),
						parentViewer.displayPercentages(),
						filterID);
	        }
	        catch (Exception e)
	        {
	            PluginLog.outputError(e.getStackTrace().toString());
	        }
	    }
		sort(tc, sortOrder, asc, desc, cacheUsageRecs);
	}	

	public void initTableData(TableViewer tableViewer)
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
	    try
	    {       
	    	CacheType cacheType = parentViewer.getCacheType();
	    	pageCount = cacheUsageObj.getCacheUsagePageCount(cacheType, filterID);
	    	// With no pages, currentPage stays -1 and the table input is left unchanged.
	    	if (pageCount > 0)
	    		currentPage = 0;
	    	else
	    		currentPage = -1;
	    		
	        // Initialize the page size
	        pageSize = cacheUsageObj.getPageSize();
	        
	        // See if we have at least one page
	        if (currentPage != -1)
		    {
		        // Get the records for the current page
		        cacheUsageRecs =
		        	cacheUsageObj.getData(
						currentPage,
						cacheType,
						parentViewer.displayPercentages(),
						filterID);
						
		        tableViewer.setItemCount(cacheUsageRecs.length);
	    		tableViewer.setInput(cacheUsageRecs);
				tableViewer.refresh(true);
				
				if (cacheUsageRecs.length > 0)
					tableViewer.getTable();
		    }
	    }
	    catch (Exception ex)
	    {
	        PluginLog.outputError(
	            "Error initializing table data:" + ex.getMessage());
	        PluginLog.printStackTrace(ex);
        }
	}

	public SourceFileInfo getSourceFileInfo(int gridIndex)
    	throws indexError, FileNotFoundException, noSourceFileInfoError
	{
		SourceFileInfo srcInfo = null;
		return srcInfo;
	}
	
	/**
	 * Returns the type id for this data object.
	 * @return the data object type id
	 */
	public int getDataObjType()
	{
		return 13;
	}
	
	/**
	 * Return the icon for this data object.
	 * @return Image
	 */
	public Image getIcon()
	{
	    return
	        ResourceManager.getImage(
	            AnalysisPlugin.getUIResourceBundle().getPath(
					        "analysis.aluagu.iconfile"));
	}
	
	private void loadRecords()
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
	    try
	    {
	    	// Always reload page 0 when the filter is changed
	    	CacheType cacheType = parentViewer.getCacheType();
	    	pageCount = cacheUsageObj.getCacheUsagePageCount(cacheType, filterID);
	   		// Any filter change restarts at page 0. An empty result clears the table with a null
	   		// input.
	   		if (pageCount > 0)
	   		{
	   			currentPage = 0;

		        // Get the records for the current page
		        cacheUsageRecs =
		        	cacheUsageObj.getData(
						currentPage,
						cacheType,
						parentViewer.displayPercentages(),
						filterID);
						
		        getTableViewer().setItemCount(cacheUsageRecs.length);
		    }
		    else
		    {
	   			currentPage = -1;
				getTableViewer().setItemCount(0);
				cacheUsageRecs = null;
		    }

	        // Initialize the page size
	        pageSize = cacheUsageObj.getPageSize();
	        
			getTableViewer().setInput(cacheUsageRecs);
			getTableViewer().getTable();
			getTableViewer().refresh(true);
	    }
	    catch (DataObjException doEx)
	    {
	        PluginLog.printStackTrace(doEx);
	    }
	    catch (Exception ex)
	    {
	        PluginLog.printStackTrace(ex);
        }
	}

	private void updatePageButtons()
	{
		// Refresh the page actions
        SimCacheUsageEditorActionBarContributor actionBarContributor =
			    	(SimCacheUsageEditorActionBarContributor) (Object)
						parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
        	actionBarContributor.updatePageActions();
	}
		
	public boolean setFocus()
	{
		return getTableViewer().getTable().setFocus();
	}
		
	public boolean performFind(String findExpr, boolean useCached)
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
		try
		{
			// -1 marks that no match is selected yet, so the first find update with matches jumps
			// to the first match.
			findIndex = -1;
			findExpr = findExpr.trim();
			
			// A blank or whitespace-only expression does nothing and still returns true. The
			// previous matches are kept.
			int findLen = findExpr.length();
			if (findLen > 0)
			{
				// Old matches are dropped before the new find, so canFindAgain reports false until
				// new ones arrive.
				if (findMatches != null)
				{
					findMatches.clear();
					findMatches = null;
				}
				
				// Subscribes for progress before the find starts, so its start and update events
				// reach this table.
				monitorProgress(cacheUsageObj);
				
				// Find the data based on the find string
				findID = cacheUsageObj.findData(findExpr, filterID, useCached);
				this.findExpr = findExpr;
				
				// Determine what actions will need to take place based
				// on whether the find is ongoing
				if (cacheUsageObj.findInProgress())
				{
					// A find is active so disable the dialogs until it ends
					if (filterDialog != null)
						filterDialog.enableFilter(false);
					if (findDialog != null)
						findDialog.enableFind(false);
				}
				else
				{
					loadFindData(findID);
					if (findDialog != null)
					{
						findDialog.enableFindAgain(canFindAgain());
						findDialog.enableFind(true);
					}
				}
			}
			return true;
		}
		catch (DataObjException doEx)
		{
	        PluginLog.outputError(
	            "Error performing 'find' action:" + doEx.getMessage());
	        return false;
		}
		catch (Exception ex)
		{
	        PluginLog.outputError(
	            "Error performing 'find' action:" + ex.getMessage());
	        return false;
		}
	}
	
	public String getFindExpr()
	{
		return findExpr;
	}
	
	public boolean canFindAgain()
	{
		// Find-again needs at least two matches; with one there is nowhere else to move.
		if (findMatches == null)
			return false;
		else
			return (findMatches.size() > 1) ? true : false;
	}
			
	private void updateFindInfo(boolean complete)
	{
		// Capture the data obj to use for the find thread
		final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

		getDisplay().asyncExec(
			new Runnable()
			{
				public void run()
				{
					try
					{
			    		// Get the page count
						pageCount =
							cacheUsageObj.getCacheUsagePageCount(
								parentViewer.getCacheType(), filterID);
									    
				    	// See if we found any data
				    	int numFound = cacheUsageObj.getFindCount(findID);
				    	// When a running find has no matches yet, nothing is shown. The no-match
				    	// message appears only once the find has finished.
				    	if (numFound > 0)
				    	{
							if (findMatches == null)
								findMatches = new Vector<Integer>(numFound);
					    	
					    	// Load the find matches
				    		int startIndex = 0;
				    		
				    		if (findMatches.size() > 0)
				    			startIndex = findMatches.size();
				    			
							// Match indexes are fetched as an inclusive range of at most 100000,
							// starting after the matches already held. Each progress update
							// therefore only appends new ones. With 120000 matches and 100000
							// held, the range is 100000..119999.
							int endIndex = startIndex + 100000 - 1;
							if (endIndex > numFound)
								endIndex = numFound - 1;
				    		
					    	// Check whether new matches need to be loaded
					    	if (numFound > findMatches.size())
					    	{
								// Load the indexes into the array
					    		int[] eventIndexes =
									cacheUsageObj.getFindData(findID,
															startIndex, endIndex);
								int numNew = eventIndexes.length;
								for (int i = 0; i < numNew; i++)
									findMatches.add(new Integer(eventIndexes[i]));
					    	}
					    	
					    	// See if this is the first update.  If so,
					    	// set the index on the first match and update
					    	// the data appropriately.
					    	if (findIndex == -1)
					    	{
						    	// Only the first update that finds matches moves the table. Later
						    	// updates just append to findMatches.
						    	findIndex = 0;
					    		
					    		// Get the page that the find matches
					    		int traceIndex = findMatches.get(findIndex).intValue();
								findPage = (traceIndex - 1) / pageSize;
					    		
								pageCount =
									cacheUsageObj.getCacheUsagePageCount(
										parentViewer.getCacheType(), filterID);
							   		 
								// The jump is skipped when the match page lies beyond the current
								// page count.
								if ((pageCount > 0) && (findPage < pageCount))
							   	{
							    	// Update the current page if necessary
							    	if (currentPage != findPage)
							    	{
							    		// Set the current page
										currentPage = findPage;
						
										Cursor waitCursor = null;
										try
										{
											// Set the cursor to the wait cursor
											waitCursor =
												getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
											getShell().setCursor(waitCursor);
												
											// Get all the records for the new current page
											cacheUsageRecs =
												cacheUsageObj.getData(currentPage,
												parentViewer.getCacheType(),
												parentViewer.displayPercentages(),
												filterID);
																
											// Reset the table info      
											getTableViewer().setItemCount(cacheUsageRecs.length);
											getTableViewer().setInput(cacheUsageRecs);
										}
										finally
										{
											// Set the wait cursor to null so the old cursor
											// is brought back
											getShell().setCursor(null);
										}
									}
									
									// Set the table selection
									Table table = getTableViewer().getTable();
									// Match indexes count from 1, so page and row are taken from
									// traceIndex - 1. With pageSize 100, traceIndex 250 falls on
									// page 2 (see findPage above) at row 49.
									int selIndex = (traceIndex - 1) % pageSize;
									
									table.setSelection(selIndex);
									getTableViewer().setSelection(getTableViewer().getSelection());
									getTableViewer().refresh(true);
									
									updatePageButtons();
									((SimCacheUsageEditor) parentEditor).pageInfoChanged();
								}
					    	}
					    	
							if (findDialog != null)
								findDialog.enableFindAgain(true);

				    		if (!cacheUsageObj.findInProgress() &&
				    				(findDialog != null))
				    			findDialog.enableFind(true);
				    	}
				    	else
				    	{
				    		// Only display the no matches found message if
				    		// the find thread is ending
				    		if (!cacheUsageObj.findInProgress())
				    		{
								if (findDialog != null)
								{
									findDialog.enableFind(true);
									findDialog.enableFindAgain(true);
								}
								
						    	// Let the user know no matches were found.
						    	MessageDialog.openInformation(
						    		getShell(), "Find Info",
							    	"No matches were found.");
				    		}
				    	}
					}
					catch (DataObjException doEx)
					{
						PluginLog.printStackTrace(doEx);
					}
					catch (Exception ex)
					{
						PluginLog.printStackTrace(ex);
					}
				}
			}
		);
		
		// Enable the filter and find buttons if the last job
		// iteration just finished
		if (complete)
		{
			// Posted after the update above, so the dialogs are re-enabled only after that update
			// has run.
			getDisplay().asyncExec(
				new Runnable()
				{
					public void run()
					{
						try
						{
							if (filterDialog != null)
								filterDialog.enableFilter(true);
							
							if (findDialog != null)
								findDialog.enableFind(true);
						}
						catch (Exception ex)
						{
							PluginLog.printStackTrace(ex);
						}
					}
				}
			);
		}
	}
	
	private void loadFindData(int findID)
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
	    try
	    {
	    	// Update the page count
			pageCount =
				cacheUsageObj.getCacheUsagePageCount(
					parentViewer.getCacheType(), filterID);
				
	    	// See if we found any data
	    	int numFound = cacheUsageObj.getFindCount(findID);
	    	if (numFound > 0)
	    	{
				if (findMatches == null)
					findMatches = new Vector<Integer>(numFound);
				else
				{
					findMatches.clear();
					findMatches.setSize(numFound);
				}
		    	
		    	// Load the find matches
	    		int startIndex = 0;
	    		
	    		if (findMatches.size() > 0)
	    			startIndex = findMatches.size();
	    		
				// Inclusive range of at most 100000 indexes per getFindData call. Starting from an
				// empty list, 250000 matches are fetched as 0..99999, 100000..199999 and
				// 200000..249999.
				int endIndex = startIndex + 100000 - 1;
				if (endIndex > numFound)
					endIndex = numFound - 1;
					
		    	// Get the matches in fixed-size increments
		    	while (numFound > findMatches.size())
		    	{
					// Load the indexes into the array
		    		int[] eventIndexes =
						cacheUsageObj.getFindData(findID,
												startIndex, endIndex);
					int numNew = eventIndexes.length;
					for (int i = 0; i < numNew; i++)
						findMatches.add(new Integer(eventIndexes[i]));
			    		
		    		startIndex = findMatches.size();
		    		endIndex = startIndex + 100000 - 1;
					if (endIndex > numFound)
						endIndex = numFound - 1;
		    	}
		    	
		    	// Cache the first match and update the data accordingly
		    	findIndex = 0;
	    		
	    		// Get the page that the find matches
	    		int traceIndex = (findMatches.get(findIndex)).intValue();
				findPage = (traceIndex - 1) / pageSize;
	    		
				pageCount =
					cacheUsageObj.getCacheUsagePageCount(
						parentViewer.getCacheType(), filterID);
			   		 
				if ((pageCount > 0) && (findPage < pageCount))
		   		{
			    	// Update the current page if necessary
			    	if (currentPage != findPage)
			    	{
						currentPage = findPage;
		
						Cursor waitCursor = null;
						try
						{
							// Set the cursor to the wait cursor
							waitCursor =
								getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
							getShell().setCursor(waitCursor);
							
							// Get all the records for the new current page
							cacheUsageRecs =
								cacheUsageObj.getData(currentPage,
									parentViewer.getCacheType(),
									parentViewer.displayPercentages(),
									filterID);
							
							// Reset the table info      
					   		getTableViewer().setItemCount(cacheUsageRecs.length);
							getTableViewer().setInput(cacheUsageRecs);
						}
						finally
						{
							// Set the wait cursor to null so the old cursor
							// is brought back
							getShell().setCursor(null);
						}
					}
					
					// Set the table selection
					Table table = getTableViewer().getTable();
					// Same mapping as the other find paths: traceIndex 250 with pageSize 100 gives
					// page 2, row 49.
					int selIndex = (traceIndex - 1) % pageSize;
					
					table.setSelection(selIndex);
					getTableViewer().setSelection(getTableViewer().getSelection());
					
					// Update the data and the actions
					getTableViewer().refresh(true);
					updatePageButtons();
					((SimCacheUsageEditor) parentEditor).pageInfoChanged();
				}
	    	}
	    	else
	    	{
		    	// Let the user know no matches were found.
		    	MessageDialog.openInformation(
		    		getShell(), "Find Info",
			    	"No matches were found.");
	    	}
	    }
	    catch (DataObjException doEx)
	    {
	        PluginLog.printStackTrace(doEx);
	    }
	    catch (Exception ex)
	    {
	        PluginLog.printStackTrace(ex);
        }
	}
	
	public void performFindAgain(int dir)
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
		
		try
		{
			// Make sure we have matches to handle
			if ((findMatches == null) || (findMatches.size() == 0))
				return;
				
			// Get the current index and update it based on
			// the appropriate direction
			if (dir == 1)
			{
				// A dir of 1 moves forward and any other value moves backward. Both directions
				// wrap around the match list.
				findIndex++;
				if (findIndex == findMatches.size())
					findIndex = 0;
			}
			else
			{
				findIndex--;
				if (findIndex < 0)
					findIndex = findMatches.size() - 1;
			}
	    		
    		// Get the page that the find matches
    		int traceIndex = (findMatches.get(findIndex)).intValue();
			findPage = (traceIndex - 1) / pageSize;
    		
			pageCount =
				cacheUsageObj.getCacheUsagePageCount(
					parentViewer.getCacheType(), filterID);
		   		 
			if ((pageCount > 0) && (findPage < pageCount))
	   		{
		    	// Update the current page if necessary
		    	if (currentPage != findPage)
		    	{
					currentPage = findPage;
	
					// Set the cursor to the wait cursor
					Cursor waitCursor =
						getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
					getShell().setCursor(waitCursor);
					
					// Get all the records for the new current page
					cacheUsageRecs =
						cacheUsageObj.getData(currentPage,
							parentViewer.getCacheType(),
							parentViewer.displayPercentages(),
							filterID);
				
					// Reset the table info      
			   		getTableViewer().setItemCount(cacheUsageRecs.length);
					getTableViewer().setInput(cacheUsageRecs);
				}
				
				// Set the table selection
				Table table = getTableViewer().getTable();
				// Same mapping as the other find paths: traceIndex 250 with pageSize 100 gives
				// page 2, row 49.
				int selIndex = (traceIndex - 1) % pageSize;
				
				table.setSelection(selIndex);
				getTableViewer().setSelection(getTableViewer().getSelection());
				
				// Update the data and the actions
				getTableViewer().refresh(true);
				updatePageButtons();
				((SimCacheUsageEditor) parentEditor).pageInfoChanged();
			}
	    }
	    catch (DataObjException doEx)
	    {
	        PluginLog.printStackTrace(doEx);
	    }
	    catch (Exception ex)
	    {
	        PluginLog.printStackTrace(ex);
        }
	    finally
	    {
			// Set the wait cursor to null so the old cursor
			// is brought back
			getShell().setCursor(null);
	    }
	}
	
	public void performFilter(String filterExpr, boolean useCached)
	{
		SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();
		
		try
		{
			// Trimmed so that whitespace-only input counts as blank.
			filterExpr = filterExpr.trim();
			
			int filterLen = filterExpr.length();
			if (filterLen > 0)
			{
				monitorProgress(cacheUsageObj);
				
				// Filter the data based on the filter string
				filterID =
					cacheUsageObj.filterData(filterExpr, useCached);
					
				this.filterExpr = filterExpr;
				
				// Determine what actions will need to take place based
				// on whether the filter is ongoing
				if (cacheUsageObj.filterInProgress())
				{
					// A filter is active so do not load any records yet
					currentPage = -1;
					// Resetting to page -1 with no records lets updateFilterInfo load page 0 once
					// the running filter reports pages.
					pageCount = 0;
					cacheUsageRecs = null;
					getTableViewer().setItemCount(0);
					getTableViewer().setInput(cacheUsageRecs);
					getTableViewer().refresh(true);
			
					if (filterDialog != null)
						filterDialog.enableFilter(false);
					if (findDialog != null)
						findDialog.enableFind(false);
				}
				else
				{
					loadRecords();
				}
			}
			else
			{
				// A blank expression clears the filter. filterID 0 stands for unfiltered data (see
				// noFilter).
				filterID = 0;
				this.filterExpr = filterExpr;
					
				loadRecords();
			}
			
			updatePageButtons();
			((SimCacheUsageEditor) parentEditor).pageInfoChanged();
		}
		catch (DataObjException doEx)
		{
			PluginLog.printStackTrace(doEx);
		}
		catch (Exception ex)
		{
			PluginLog.printStackTrace(ex);
		}
	    finally
	    {
			// Set the wait cursor to null so the old cursor
			// is brought back
			getShell().setCursor(null);
	    }
	}
	
	public String getFilterExpr()
	{
		return filterExpr;
	}
			
	private void updateFilterInfo(boolean complete)
	{
		// Capture the data obj to use for the filter thread
		final SimCacheUsage_DataObjDef cacheUsageObj = getCacheUsageObj();

		// The table work is posted to the UI thread because this runs from the progress observer.
		getDisplay().asyncExec(
			new Runnable()
			{
				public void run()
				{
					try
					{
						CacheType cacheType = parentViewer.getCacheType();
						
			    		// Get the page count
						pageCount =
							cacheUsageObj.getCacheUsagePageCount(
								parentViewer.getCacheType(), filterID);
									    
				    	// See if we have any data
				   		 if (pageCount > 0)
				   		 {
					    	// Update the current page if necessary
					    	if (currentPage == -1)
					    	{
								// After a filter start currentPage is -1, so the first update that
								// reports pages loads page 0 and selects its first row.
								currentPage = 0;
								
								// Get all the records for the new current page
								cacheUsageRecs =
									cacheUsageObj.getData(currentPage,
										cacheType,
										parentViewer.displayPercentages(),
										filterID);
					     
								// Reset the table info
					     		getTableViewer().setItemCount(cacheUsageRecs.length);
								getTableViewer().setInput(cacheUsageRecs);
								
								// Select the first row
								Table table = getTableViewer().getTable();
								table.select(0);
								getTableViewer().refresh(true);
							}
							// Only reload the current data if necessary
				    		else
					    		if (reloadPage)
					    		{
									// Set the table selection
									Table table = getTableViewer().getTable();
									// Only reached when an earlier update set reloadPage because
									// the page held fewer than pageSize records. The row selection
									// is kept across the reload.
									int selIndex = table.getSelectionIndex();
									
									// Get all the records for the new current page
									cacheUsageRecs =
										cacheUsageObj.getData(currentPage,
											cacheType,
											parentViewer.displayPercentages(),
											filterID);
								
									// Reset the table info      
									getTableViewer().setItemCount(cacheUsageRecs.length);
									getTableViewer().setInput(cacheUsageRecs);
									
									// Make sure the selection is maintained.
									table.select(selIndex);
									
									// Update the data and the actions
									getTableViewer().refresh(true);
								}
					    		
						    	// See if we found all possible records
						   		if ((cacheUsageRecs != null) &&
						   			(cacheUsageRecs.length < pageSize))
								{
									// Since we haven't found all possible
									// records, set the reload page for future
									// update
									reloadPage = true;
						   		}
						   		else
						   			reloadPage = false;
					    	}
						
						updatePageButtons();
						((SimCacheUsageEditor) parentEditor).pageInfoChanged();
					}
					catch (DataObjException doEx)
					{
						PluginLog.printStackTrace(doEx);
					}
					catch (Exception ex)
					{
						PluginLog.printStackTrace(ex);
					}
				}
			}
		);
		
		// Enable the filter and find buttons if the last job
		// iteration just finished
		if (complete)
		{
			// Posted after the update above, so the dialogs are re-enabled only after that update
			// has run.
			getDisplay().asyncExec(
				new Runnable()
				{
					public void run()
					{
						try
						{
							if (filterDialog != null)
								filterDialog.enableFilter(true);
							
							if (findDialog != null)
								findDialog.enableFind(true);
						}
						catch (Exception ex)
						{
							PluginLog.printStackTrace(ex);
						}
					}
				}
			);
		}
	}
	
	public void updateColumnNames()
	{
		Table table = getTableViewer().getTable();
		TableColumn[] columns = table.getColumns();
    	FieldInfo[] fieldInfo = getFieldInfo();

    	String[] columnNames = getColumnNames(fieldInfo);
		// Assumes the table has at least as many columns as there are names.
		for (int i = 0; i < columnNames.length; i++)
			columns[i].setText(columnNames[i]);
	}
	
	/**
	 * Progress observer registered with the data object's progress monitor. It opens, updates and
	 * closes the filter and find progress jobs, and it refreshes the table as results arrive.
	 */
	private class ProgressMonitorObserver extends CallbackObjDefPOA
	{
		private DataObjDef dataObj = null; 
		
	    /**
	     * Constructor
	     */
	    public ProgressMonitorObserver(DataObjDef dobj)
	    {
	    	dataObj = dobj; 
	    }
	
		/**
		 * Notify the servant object of an update.
		 * @param anyObj any
		 * @param types short[]
		 */
		public void update(Any anyObj, short[] types)
		{
	        // Events without a type carry nothing to act on.
	        if ((types == null) || (types.length == 0) )
	            return;
	            
	        // Get a reference to the data object progress monitor
	        ProgressMonitorDef dobjPM = null;
	        try
	        {
	            // The monitor is taken from the event's Any. Events without one are ignored.
	            dobjPM = ProgressMonitorDefHelper.narrow(
	                anyObj.extract_Object());
	            if (dobjPM == null)
	            	return;
	        }
	        catch (Exception ex)
	        {
			    PluginLog.outputError(
			        "Exception occurred while accessing progress monitor.\n");
	        	return;
	        }
	        
	        // Do we need to start a new progress monitor?
	        if ((types[0] & 1) == 1)
	        {
	            try
	            {
		      		TaskType taskType = dobjPM.getTaskType();
		      		if (taskType == TaskType.FILTER_DATA)
	        		{
						String taskStr = "Filtering data";
						
		        		// See if a filter job is currently running
		        		if (filterJob == null)
	        			{
		            	    filterJob =
		            			new ProgressJob(dataObj, taskStr);
		        			filterJob.schedule();

		        			// Cancel the filter if the job was cancelled
		                	IStatus result = filterJob.getResult();
		                	if (result == Status.CANCEL_STATUS)
		                	{
			        			if (dataObj.filterInProgress())
		        				{
			        				dataObj.cancelFilter();
	                				updateFilterInfo(true);
			        			}
		                	}
		        		}
	        		}
		      		else if (taskType == TaskType.FIND_DATA)
	        		{
						String taskStr = "Finding data";
						
		        		// See if a find job is currently running
		        		if (findJob == null)
	        			{
		            	    findJob =
		            			new ProgressJob(dataObj, taskStr);
		        			findJob.schedule();

		        			// Cancel the find if the job was cancelled
		                	IStatus result = findJob.getResult();
		                	if (result == Status.CANCEL_STATUS)
		                	{
			        			if (dataObj.findInProgress())
		        				{
			        				dataObj.cancelFind();
	                				updateFindInfo(true);
			        			}
		                	}
		        		}
	        		}
	            }
	            catch (Exception ex)
	            {
				    PluginLog.outputError(
				        "Exception occurred while starting new " +
				        	"progress monitor.\n");
	            }
	        }
	        // See if the progress monitor needs to be updated
	        else if ((types[0] & 4) == 4)
	        {
	            try
	            {
		      		TaskType taskType = dobjPM.getTaskType();
		      		if (taskType == TaskType.FILTER_DATA)
		        	{
		        		// See if a job is currently running
		        		if (filterJob != null)
		        		{
			                int percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							
							updateFilterInfo(false);
		        		}
		        	}
		      		else if (taskType == TaskType.FIND_DATA)
		        	{
		        		// See if a job is currently running
		        		if (findJob != null)
		        		{
			                int percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							
							updateFindInfo(false);
		        		}
		        	}
	            }
	            catch (Exception ex)
	            {
				    PluginLog.outputError(
				        "Exception occurred while starting new " +
				        	"progress monitor.\n");
	            }
	        }
	        // Determine if the progress monitor needs to close
	        else if ((types[0] & 2) == 2)
	        {
	            try
	            {
		      		TaskType taskType = dobjPM.getTaskType();
		      		if (taskType == TaskType.FILTER_DATA)
		        	{
		        		// See if a filter job is currently running
		        		if (filterJob != null)
		        		{
							int percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							
							updateFilterInfo(true);
		                
			        		// Clear the completed progress monitor
							filterJob = null;
		        		}
		        	}
		      		else if (taskType == TaskType.FIND_DATA)
		        	{
		        		// See if a find job is currently running
		        		if (findJob != null)
		        		{
							int percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							
							updateFindInfo(true);
		                
			        		// Clear the completed progress monitor
							findJob = null;
		        		}
		        	}
				}
	            catch (Exception ex)
	            {
				    PluginLog.outputError(
				        "Exception occurred while accessing progress monitor.\n");
	            }
	        }
		}
	}
	
    /**
     * Get the current engine key (i.e. the server and user the
     * simulation engine is running on and under
     */
    private String getEngineKey()
    {
        String engineKey = "";
        try
        {
        	InetAddress localHostAddr = InetAddress.getLocalHost();
			String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
        	String startingUser = System.getProperty("user.name").toLowerCase();
        
	        // The key has the form host::user, both lower-cased, for example "host1::user1". It
	        // stays empty when the local host cannot be resolved.
	        engineKey = serverHostname + "::" + startingUser;
        }
        catch(UnknownHostException ex)
	    {
		    PluginLog.outputError(
		        "UnknownHostException trying to get localhost address.\n");
        }	    
        return(engineKey);
    }
	
	private void monitorProgress(DataObjDef dataObj)
	{
	    try
	    {
	    	POA rootPOA = 
	    		EngineServerRegistry.getInstance().getRootPOA(getEngineKey());
	    	
	    	// The observer is created and subscribed only once for this table. Later calls reuse
	    	// it, and it keeps the data object passed on the first call.
	    	if (dobjPMObserver == null)
	    	{    		
	    		dobjPMObserver =
	    			new ProgressMonitorObserver(dataObj);
	    		// The servant must be active in the POA before servant_to_reference can produce
	    		// the callback reference passed to subscribe.
	    		rootPOA.activate_object(dobjPMObserver);
			
				dobjPMObserverRef =
						CallbackObjDefHelper.narrow(
						rootPOA.servant_to_reference(dobjPMObserver));
		
				short[] eventTypes = { -1 };
				ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();
				dobjPM.subscribe(dobjPMObserverRef, eventTypes);
			}
        }
		catch (BadObserveTypeException btEx)
		{
			PluginLog.printStackTrace(btEx);
		}
		catch (WrongPolicy wpEx)
		{
			PluginLog.printStackTrace(wpEx);
		}
		catch (ServantAlreadyActive saaEx)
		{
			PluginLog.printStackTrace(saaEx);
		}
		catch (ServantNotActive sanaEx)
		{
			PluginLog.printStackTrace(sanaEx);
		}
	}
	
	public boolean emptyCacheUsageRecs()
	{
		// A null array and an empty page both count as empty.
		if (cacheUsageRecs == null)
			return true;
		else if (cacheUsageRecs.length == 0)
			return true;
		else
			return false;
	}
	
    public boolean noFilter()
    {
    	if (filterID == 0)
    		return true;
    	else
    		return false;
    }
}
