package com.elnerix.analysis.editors.abtimer;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec;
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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * Table viewer for DataObjs.
 * 
 */
public class ABTimerTableViewer extends CtTableViewer implements CBrowserServerInf 
{
	/**
	 * Table object.
	 */
	private ABTimer_DataObjDef abTimerObj = null; 

	/**
	 * ABTImer records from the selected page.
	 */
	private ABTimerRec[] abTimerRecs = null; 

	/**
	 * Column widths for the columns.
	 */
	private final int[] COLUMN_WIDTHS = { 80, 100, 170, 230, 90, 90 };
	
	/**
	 * Column alignments for the columns.
	 */
	private final int[] COLUMN_ALIGNMENTS = { SWT.RIGHT, SWT.RIGHT, SWT.LEFT,
			SWT.LEFT, SWT.RIGHT, SWT.RIGHT };
	
	/**
	 * Constructor of the Viewer.
	 * 
	 * @param parentEditor editor to which this action applies
	 * @param parent
	 * @param abTimerObj
	 */
	public ABTimerTableViewer(EditorPart parentEditor, Composite parent, ABTimer_DataObjDef abTimerObj)
	{
		super(parentEditor, parent, false, true);

		// With a null data object no GUI or listeners are built, and the methods that read
		// abTimerObj must not be called.
		if (abTimerObj != null)
		{
			this.abTimerObj = abTimerObj;
			
			// initialize the GUI
			try
			{
				// initListeners adds to the table viewer, so it runs after initGUI has built it.
				initGUI();
				initListeners();
			}
			catch (Exception e)
			{
				// Failures are only logged; the viewer is still constructed, possibly without a
				// table.
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}
	
	/** 
	 * @see com.elnerix.analysis.editors.CtTableViewer#getDataObj()
	 */
	protected DataObjDef getDataObj()
	{
		return abTimerObj;
	}

	/** 
	 * @see com.elnerix.analysis.editors.CtTableViewer#initGUI()
	 */
	protected void initGUI() 
	{
		// The viewer fills its parent in both directions with one-pixel side margins.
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

		// The parent builds dataObjTableViewer here, so the focus listener below must be added
		// after this call.
		super.initGUI();
		
		Table dataObjTable = dataObjTableViewer.getTable();
		
		dataObjTable.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent event) {
				// notify the action bar contributor that the table lost focus
			  ABTimerEditorActionBarContributor actionBarContributor = 
					(ABTimerEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
			  // The contributor may be absent; when present it must be an
			  // ABTimerEditorActionBarContributor or the cast throws.
			  if (actionBarContributor != null)
			  {
				  actionBarContributor.focusLost();
			  }
			}
		});

		// The help context ID comes from the help bundle under the "editors.dataobj.abtimerviewer"
		// key.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.abtimerviewer");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}
	

	/**
	 * 
	 * Initialize the event listeners
	 * 
	 */
	protected void initListeners()
	{
		// double clicking on a record currently does nothing
		this.getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent evt)
			{
			}
		});

	}

	/**
	 * Returns an array of <code>FieldInfo</code> objects representing the
	 * columns of the table for which this is the content provider.
	 */
	protected FieldInfo[] getFieldInfo()
	{
		FieldInfo[] fieldInfo;

		fieldInfo = abTimerObj.getFieldInfo();

		return fieldInfo;
	}

	/**
	 * Returns an integer array containing the default column widths for the
	 * columns of the table for which this is the content provider.
	 */
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
	{
		// Both arrays hold six entries, one per column, whatever fieldInfo holds; keep their
		// lengths equal.
		return COLUMN_WIDTHS;
	}

	/**
	 * Returns an integer array containing the default alignments for the columns
	 * of the table for which this is the content provider.
	 */
	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
	{
		return COLUMN_ALIGNMENTS;
	}

	/**
	 * Sorts the table on the specified column in the specified direction.
	 * 
	 * @param tc column on which to sort
	 * @param sortOrder the sort order for the column selected
	 * @param asc comparator to sort the column in ascending order
	 * @param desc comparator to sort the column in descending order
	 * @param reloadData <code>true</code> if the data should be reloaded from
	 *            the server
	 */
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc,
			Comparator<Object> desc, boolean reloadData)
	{
			// sort order 0 means no sort: reload the unsorted data if requested
			if ((sortOrder == 0) && reloadData)
			{
				try {
					// Sort order 0 with reload refetches the current page in server order;
					// otherwise the records already held are sorted in place.
					abTimerRecs = abTimerObj.getData(currentPage, filterExpr,
							sortField);
				}
				catch (Exception e)
				{
					PluginLog.outputError(e.getStackTrace().toString());
				}
			}
			super.sort(tc, sortOrder, asc, desc, abTimerRecs);
	}

	/**
	 * Initializes the table label providers.
	 */
	protected void initTableLabelProvider(TableViewer tableViewer)
	{
		// Fallback used only when the data object cannot report its clock rate.
		double clockRate = 37.5;
		
		try
		{
			clockRate = abTimerObj.getClockRate();
		}
		catch (DataObjException e)
		{
			e.printStackTrace();
		}

		tableViewer.setLabelProvider(new ABTimerLabelProvider(clockRate));
	}

	/**
	 * Initializes virtual table content provider.
	 */
	protected void initTableContentProvider(TableViewer tableViewer)
	{
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}

	/**
	 * Initializes the table data.
	 */
	public void initTableData(TableViewer tableViewer)
	{
		try
		{
			// With no pages the page index is -1, and that value is passed to getData.
			int pageCount = abTimerObj.getPageCount(filterID);
			if(pageCount > 0)
			{
				currentPage = 0;
			}
			else
			{
				currentPage = -1; //no pages.
			}
			// The page size is read before the fetch so paging state matches the loaded records.
			pageSize = abTimerObj.getPageSize();
			abTimerRecs = abTimerObj.getData(currentPage, filterExpr, sortField);
			// Item count must equal the record array length so the virtual table asks only for
			// rows getRecord can return.
			tableViewer.setItemCount(abTimerRecs.length);
			tableViewer.setInput(abTimerRecs);

			tableViewer.refresh();
		}
		catch (DataObjException ex)
		{
			ex.printStackTrace();
		}
		catch (ExpSyntaxException e)
		{
			// shouldn't happen here
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Gets a record from the current page/set of records
	 * @param index the index within the current set of records
	 * @return the indexed record
	 */
	public Object getRecord(int index) {
		// The index must fall within the current page; before any data load abTimerRecs is null
		// and this throws.
		return abTimerRecs[index];
	}

	/**
	 * Updates the variable pageCount with the current count of pages
	 */
	public void updatePageCount() {
		String filterExpr = ""; //set filter expression - initially no filter is applied
		try {
			// Counts pages for the current filterID and stores them in the inherited pageCount.
			pageCount = abTimerObj.getPageCount(filterID);
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set data from the desired page onto the table viewer
	 * @param tableViewer table viewer to display page on 
	 * @param page index of the page to set; 0-based
	 */
	public void setTablePageData(TableViewer tableViewer, int page) {
		try
		{
			// The page is 0-based. If getData throws, the previous page's records stay in place.
			abTimerRecs = abTimerObj.getData(page, filterExpr, sortField);
			dataObjTableViewer.setItemCount(abTimerRecs.length);
			dataObjTableViewer.setInput(abTimerRecs);
		}
		catch (DataObjException ex)
		{
			ex.printStackTrace();
		}
		catch (ExpSyntaxException e)
		{
			// shouldn't happen here
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** 
	 * @see com.elnerix.analysis.editors.IAnalysisViewer#updateActions()
	 */
	public void updateActions()
	{
		ABTimerEditorActionBarContributor actionBarContributor = 
			(ABTimerEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null)
		{
			// Lets the contributor enable or disable the page navigation actions.
			actionBarContributor.updatePageActions();
		}
	}
	
	/**
	 * Sets the focus to the this information table.
	 */
	public boolean setFocus()
	{
		return this.getTableViewer().getTable().setFocus();
	}

	/** 
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getSourceFileInfo(int)
	 */
	public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException, noSourceFileInfoError
	{
		SourceFileInfo srcInfo = null;
		
		return srcInfo;
	}

	/**
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getDataObjType()
	 */
	public int getDataObjType()
	{
		return 10;
	}

	/**
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getIcon()
	 */
	public Image getIcon()
	{
		// The icon path is looked up in the UI resource bundle under "analysis.abtimer.iconfile".
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.abtimer.iconfile"));
	}
}
