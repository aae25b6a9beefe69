/*
 * Shows performance records in a paged table. The constructor builds the GUI and a double-click
 * listener. initTableData asks the performance object for the page count, the page size and the
 * first page, and setTablePageData swaps in another page. The current page's records sit in one
 * array that getRecord and sort read, so each page load replaces what the table can index. Columns
 * use fixed six-entry width and alignment arrays, the label provider receives the object's clock
 * rate, and the class answers the source-browser interface with a type code and an icon.
 */
package com.elnerix.analysis.editors.performance;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserPerformance;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec;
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

/**
 * Table viewer for performance data records. The viewer buffers one page of records
 * and requests further pages from the performance data object.
 */
public class PerfTableViewer extends CtTableViewer implements
		CBrowserServerInf {
	private Perf_DataObjDef perfObj = null;
	private PerfRec[] perfRecs = null;
	private CBrowserPerformance srcCodeBrowser;
	/**
	 * Six entries, one per column in order; getDefaultColumnWidths returns this array whatever
	 * field info it is given.
	 */
	private final int[] COLUMN_WIDTHS = new int[] {80, 100, 170, 230, 90, 90};
	/**
	 * Index-matched with COLUMN_WIDTHS: the first two and last two columns align right, the third
	 * and fourth left.
	 */
	private final int[] COLUMN_ALIGNMENTS = new int[] {SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT};

	/**
	 * Constructor
	 * @param parentEditor - editor owning the viewer
	 * @param parent - parent to reside the viewer within
	 * @param perfObj - the perf object from which rendering data is received
	 */
	public PerfTableViewer(EditorPart parentEditor, Composite parent, Perf_DataObjDef perfObj) {
		super(parentEditor, parent, false, true);
		// With a null perfObj the GUI and listeners are not built; setPerfObj only re-registers
		// data-object listeners and does not build them later.
		if (perfObj != null) {
			this.perfObj = perfObj;
			// Any exception while building the GUI is logged and not rethrown, so construction
			// still returns a viewer.
			try {
				initGUI();  // initialize any GUI components
				initListeners();
			} catch(Exception e){
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}

	protected Perf_DataObjDef getPerfObj() {
		return perfObj;
	}

	/**
	 * Returns the same object as getPerfObj, typed as the generic data object that the content
	 * provider receives.
	 */
	protected DataObjDef getDataObj() {
		return perfObj;
	}

	public void setPerfObj(Perf_DataObjDef perfObj) {
		this.perfObj = perfObj;
		// Replaces the data object and re-registers listeners through the base class; the buffered
		// records are not reloaded here.
		initDataObjListeners();
	}

	/**
	 * One time initialization of the viewer
	 */
	protected void initGUI() {
		GridLayout viewerLayout = new GridLayout();  
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		
		setLayout(viewerLayout);

		// The viewer fills its parent cell and grabs spare space both ways, with one-pixel left
		// and right margins set above.
		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;		
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;
		
		this.setLayoutData(viewerLData);
		
		super.initGUI();
		
		Table dataObjTable = dataObjTableViewer.getTable();
		dataObjTable.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent event) {
				// The cast assumes the editor's contributor is a PerfEditorActionBarContributor; a
				// null contributor is skipped.
				PerfEditorActionBarContributor actionBarContributor =
					 (PerfEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
				if(actionBarContributor != null)
					actionBarContributor.focusLost();
			}
		});

		// Links this composite to the help context looked up by key in the plugin's help bundle.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.performanceviewer");
		org.eclipse.ui.help.IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
		help.setHelp(this, contextID);
	}

	private void initListeners() {
		getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent evt) {
				showSource();	
			}
		});
	}
	
	protected FieldInfo[] getFieldInfo(){
		FieldInfo[] fieldInfo = perfObj.getFieldInfo();
		return fieldInfo;
	}
	
	protected int[] getDefaultColumnWidths (FieldInfo[] fieldInfo) {
		return COLUMN_WIDTHS;
	}

	protected int[] getDefaultColumnAlignments (FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

	/**
	 * Sort order 0 with reloadData refetches the current page using the current filter and sort
	 * field before the base sort; any other call sorts the records already held. A failed fetch is
	 * logged and the previous records are sorted.
	 */
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData) {
		if(sortOrder == 0 && reloadData) {
			try {
				perfRecs = perfObj.getData(currentPage, filterExpr, sortField);
			} catch(Exception e) {
				PluginLog.outputError(e.getStackTrace().toString());
			}
		}
		sort(tc, sortOrder, asc, desc, perfRecs);
	}

	/**
	 * Table label provider
	 */
	protected void initTableLabelProvider(TableViewer tableViewer) {
		
		// Default passed to the label provider when the object cannot report its clock rate.
		double clockRate = 37.5;
		try {
			clockRate = perfObj.getClockRate();
		} catch (DataObjException e) {
			e.printStackTrace();
		}
		
		tableViewer.setLabelProvider(new PerfLabelProvider(this, clockRate));
	}

	
	/**
	 * Table content provider
	 * 
	 */
	protected void initTableContentProvider(TableViewer tableViewer) {
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}
	
	/**
	 * Fill the table with data
	 * 
	 */
	public void initTableData(TableViewer tableViewer) {
		try {
			// A page count above zero starts at page 0; a count of 0 gives -1, which is passed to
			// getData as it is. For example, a count of 3 starts at page 0.
			final int pageCount = perfObj.getPageCount(filterID);    // get total page count for presentation
			if(pageCount > 0) {
				currentPage = 0;
			} else {
				currentPage = -1;
			}
			pageSize = perfObj.getPageSize();
			perfRecs = perfObj.getData(currentPage, filterExpr, sortField);
			// The item count comes from the fetched array, so the row count matches the buffer
			// that getRecord indexes.
			tableViewer.setItemCount(perfRecs.length);

			tableViewer.setInput(perfRecs);
			tableViewer.refresh();
		}catch (DataObjException e) {
			e.printStackTrace();
		}catch (ExpSyntaxException e){
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The index is into the current page's buffer, not the whole data set; an index at or past
	 * perfRecs.length throws.
	 */
	public Object getRecord(int index) {
		return perfRecs[index];
	}
	
	public void updatePageCount() {
		String filterExpr = "";
		try {
			// Refreshes the base class's pageCount for the current filter ID; on failure the old
			// count remains.
			pageCount = perfObj.getPageCount(filterID);
		}catch (DataObjException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void setTablePageData(TableViewer tableViewer,int page) {
		try {
			// Loads the given page into the buffer and the base table viewer, using the current
			// filter and sort field; unlike initTableData, no refresh follows.
			perfRecs = perfObj.getData(page, filterExpr, sortField);
			dataObjTableViewer.setItemCount(perfRecs.length);
			dataObjTableViewer.setInput(perfRecs);
		}catch (DataObjException e) {
			e.printStackTrace();
		}catch (ExpSyntaxException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void updateActions() {
		PerfEditorActionBarContributor actionBarContributor =
			 (PerfEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
		// Same cast and null check as the focus-lost handler.
		if(actionBarContributor != null)
			actionBarContributor.updatePageActions();
	}
	
	/**
	 * Set focus to the table of this viewer
	 */
	public boolean setFocus(){
		return getTableViewer().getTable().setFocus();
	}

	protected void showSource(){
		// The browser is created lazily from the active workbench page; if creation fails, the
		// error is swallowed, srcCodeBrowser stays null and the next call tries again.
		if(srcCodeBrowser == null) {
			try {
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				srcCodeBrowser = new CBrowserPerformance(this, wbPage);
			} catch(Exception ex) {
			}
		}

		if(getTableViewer().getTable().getSelectionIndex() < 0)
			return;
	}
	
	private void synchronizeSource(){
		// Acts only when a browser exists and its editor is active, then activates the parent
		// editor again after showing source.
		if(srcCodeBrowser == null || !srcCodeBrowser.editorActive()) 
			return;
		
		this.showSource(); // show the source for this record
		
		// Reactivate the parent editor
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		wbPage.activate(parentEditor);
	}
	
	public void handleShowUnknownFunction(boolean show) {
		
	}

	/**
	 * CBrowser implement 
	 */
	public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException, noSourceFileInfoError{	
		final SourceFileInfo srcInfo = null;
		return srcInfo;
	}

	public int getDataObjType() {
		// Type code reported to the source browser through CBrowserServerInf.
		return 1;
	}

	public Image getIcon() {
		final org.eclipse.core.runtime.Path iconFile = 
			AnalysisPlugin.getUIResourceBundle().getPath("analysis.performance.iconfile");
		return ResourceManager.getImage(iconFile);
	}
}
