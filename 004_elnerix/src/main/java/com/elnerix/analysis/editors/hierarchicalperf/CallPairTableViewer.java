/*
 * Lists the caller/callee edges of the function selected in the performance table, one EdgeRec per
 * row, in a paged, sortable table inherited from CtTableViewer. A selection change in the
 * performance table calls initTableData, which picks the first page, fetches that function's edges
 * for the current filter and caches them in edgeRecs for getRecord and sorting. Double-clicking a
 * row pushes its caller and callee IDs back to the performance table. The context menu action
 * opens the call site's source through a source browser created on first use.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserAnalysis;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.editors.coverage.CovEditorActionBarContributor;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import java.util.Comparator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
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

public class CallPairTableViewer extends CtTableViewer implements CBrowserServerInf {

	private HierarchicalPerfViewer		parentView;

	private FunctionPerfTableViewer		perfTableView;

	/**
	 * Records of the page on screen, shared by initTableData, setTablePageData, sort and
	 * getRecord.
	 */
	private EdgeRec[]				edgeRecs				= null;

	// Flag for determining whether to view function names using short names or long names
	private boolean				viewFuncNameShort		= true;
	
	/**
	 * Created on the first showSource call and reused afterwards.
	 */
	private CBrowserAnalysis		srcCodeBrowser;
	
	private CallPairTableContextMenuAction	showCallSiteSourceAction;

	// Variables for component initialization
	private final int			COLUMN_WIDTHS[]			= { 100, 100, 65, 70, 85, 85, 85, 90, 90 };

	/**
	 * One entry per column in the label provider's order: the two name columns are left-aligned
	 * and the numbers right-aligned.
	 */
	private final int			COLUMN_ALIGNMENTS[]		= { SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
														SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

	/**
	 * Matches column 6 (average ticks) in CallPairLabelProvider, whose values are doubles.
	 */
	private final int			AVG_INCLUSIVE_COLUMN_NO	= 6;

	public CallPairTableViewer(EditorPart parentEditor, Composite parent, HierarchicalPerfViewer parentView) {
		super(parentEditor, parent, false, true);

		this.parentView = parentView;
		perfTableView = parentView.getPerfViewer();
		// Without a performance table no GUI is built and neither listener is attached.
		if (perfTableView != null) {
			try {
				initGUI();
				initListeners();
			} catch (Exception e) {
				// Setup failures are logged and not rethrown, so construction still completes.
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}

	protected TableViewer getTableViewer() {
		return dataObjTableViewer;
	}

	protected Edge_DataObjDef getEdgeObj() {
		return parentView.getEdgeObj();
	}

	protected DataObjDef getDataObj() {
		return parentView.getDataObj();
	}

	protected void initGUI() {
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

		GridLayout thisLayout = new GridLayout();
		setLayout(thisLayout);

		super.initGUI();

		// The listener reads dataObjTableViewer when each event fires, refilling this table for
		// the newly selected function.
		perfTableView.getTableViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				initTableData(dataObjTableViewer);
			}
		});

		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
				"editors.dataobj.performanceviewer");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}

	/**
	 * Replaces the inherited comparators for the average column so that the doubles compare
	 * numerically.
	 */
	protected void initComparators(TableViewer tableViewer) {
		// initialize common comparator(ascending, descending) for this table
		super.initComparators(tableViewer);

		// initialize comparators for the average inclusive column, whose values are doubles
		ascComparators[AVG_INCLUSIVE_COLUMN_NO] = new Comparator<Object>() {
			// Ascending: an average of 2.5 sorts before 10.0, and Double.compare places NaN after
			// every number.
			public int compare(Object o1, Object o2) {
				EdgeRec r1 = (EdgeRec) o1;
				EdgeRec r2 = (EdgeRec) o2;

				// Return double comparison result
				return Double.compare(r1.avgHierTicks, r2.avgHierTicks);
			}
		};
		// Descending swaps the arguments, so 10.0 sorts before 2.5.
		descComparators[AVG_INCLUSIVE_COLUMN_NO] = new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				EdgeRec r1 = (EdgeRec) o1;
				EdgeRec r2 = (EdgeRec) o2;

				// Return double comparison result
				return Double.compare(r2.avgHierTicks, r1.avgHierTicks);
			}
		};

	}

	@Override
	protected void createActions() {
		super.createActions();
		// The localized label text also becomes the action's id.
		showCallSiteSourceAction = new CallPairTableContextMenuAction(AnalysisPlugin.getUIResourceBundle()
				.getString("hierarchicalperf.callpair.contextmenu.showcallsitesource.label"), this);
	}

	@Override
	protected void fillContextMenu(IMenuManager mgr) {
		super.fillContextMenu(mgr);
		// Added after the inherited entries, so it appears last in the menu.
		mgr.add(showCallSiteSourceAction);
	}

	/**
	 * Opens the call-site file and line of the first selected row; an empty selection does
	 * nothing.
	 */
	protected void showSource() {
		if (srcCodeBrowser == null) {
			try {
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				// Needs the active workbench window and page; the browser receives this viewer as
				// its CBrowserServerInf.
				srcCodeBrowser = new CBrowserAnalysis(this, wbPage);
			} catch (Exception ex) {
				
			}
		}
		
		
		IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
		if (selection != null && !selection.isEmpty()) {
			EdgeRec selEdgeRec = (EdgeRec) selection.getFirstElement();
			srcCodeBrowser.showSource(selEdgeRec.callSiteFile, selEdgeRec.callSiteLineNo);
		}
	}
	/**
	 * Acts only when exactly one row is selected; a multi-row selection is ignored.
	 */
	private void notifyPerfTable() {
		// Get selection from global selection service
		IStructuredSelection selection = (IStructuredSelection) dataObjTableViewer.getSelection();

		// Check valid selection
		if (selection != null && selection.size() == 1) {
			EdgeRec selEdgeRec = (EdgeRec) selection.getFirstElement();
			perfTableView.updateSelection(selEdgeRec.callerId, selEdgeRec.calleeId);
		}
	}

	private void initListeners() {
		getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent evt) {
				// Link to perf table
				notifyPerfTable();
			}
		});
	}

	/**
	 * Column definitions come from the edge object's field info.
	 */
	protected FieldInfo[] getFieldInfo() {
		FieldInfo[] fieldInfo = getEdgeObj().getEdgeFieldInfo();
		return fieldInfo;
	}

	/**
	 * Returns the same nine widths whatever fieldInfo holds.
	 */
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {
		return COLUMN_WIDTHS;
	}

	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

	/**
	 * Only an unsorted request with reloadData set refetches the current page in server order;
	 * every other call sorts the cached edgeRecs.
	 */
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData) {
		if (sortOrder == SWT.NONE && reloadData) {
			try {
				int funcId = perfTableView.getSelectedFuncID();
				edgeRecs = getEdgeObj().getEdgeData(funcId, currentPage, filterID);
			} catch (Exception e) {
				PluginLog.outputError(e.getStackTrace().toString());
			}
		}
		super.sort(tc, sortOrder, asc, desc, edgeRecs);
	}

	/**
	 * 37.5 is used only when getClockRate throws a DataObjException.
	 */
	protected void initTableLabelProvider(TableViewer tableViewer) {
		double clockRate = 37.5;
		try {
			clockRate = getEdgeObj().getClockRate();
		} catch (DataObjException e) {
			e.printStackTrace();
		}
		tableViewer.setLabelProvider(new CallPairLabelProvider(this, clockRate));
	}

	protected void initTableContentProvider(TableViewer tableViewer) {
		// The content provider is built from the main data object returned by getDataObj(), not
		// from the edge object.
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}

	/**
	 * With no selected function (-1), currentPage keeps its previous value. With zero pages it
	 * becomes -1 and the table is emptied. The final unsorted sort call reapplies the
	 * current records without refetching.
	 */
	public void initTableData(TableViewer tableViewer) {
		try {
			int funcId = perfTableView.getSelectedFuncID();

			if (funcId != -1) {
				// For example, 3 pages for this function and filter shows page 0; 0 pages installs
				// an empty array.
				int pageCount = getEdgeObj().getEdgePageCount(funcId, filterID);
				if (pageCount > 0) {
					currentPage = 0;
				} else {
					currentPage = -1;
					edgeRecs = new EdgeRec[0];
					tableViewer.setItemCount(0);
					tableViewer.setInput(edgeRecs);
				}
			}
			// The page size is refreshed on every call, even when no function is selected.
			pageSize = getEdgeObj().getPageSize();

			if (currentPage != -1) {
				edgeRecs = getEdgeObj().getEdgeData(funcId, currentPage, filterID);
				tableViewer.setItemCount(edgeRecs.length);
				tableViewer.setInput(edgeRecs);
				tableViewer.refresh();
			}

			sort(null, SWT.NONE, null, null, false);
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indexes the cached page directly; an index outside its length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Object getRecord(int index) {
		return edgeRecs[index];
	}

	public void updatePageCount() {
		try {
			// Counts pages by filter only, through getPageCount rather than the per-function
			// getEdgePageCount.
			pageCount = getEdgeObj().getPageCount(filterID);
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the requested page of the selected function into dataObjTableViewer. With no function
	 * selected, the table is cleared with null input and edgeRecs keeps its previous records.
	 */
	public void setTablePageData(TableViewer tableViewer, int page) {
		try {
			int funcId = perfTableView.getSelectedFuncID();
			if (funcId != -1) {
				edgeRecs = getEdgeObj().getEdgeData(funcId, page, filterID);
				dataObjTableViewer.setItemCount(edgeRecs.length);
				dataObjTableViewer.setInput(edgeRecs);
			} else {
				dataObjTableViewer.setItemCount(0);
				dataObjTableViewer.setInput(null);
			}
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateActions() {
		// Assumes the editor's contributor is a CovEditorActionBarContributor; any other type
		// throws ClassCastException.
		CovEditorActionBarContributor actionBarContributor = (CovEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null)
			actionBarContributor.updatePageActions();
	}

	public boolean setFocus() {
		return dataObjTableViewer.getTable().setFocus();
	}

	/**
	 * Matches rows by caller and callee ID rather than by identity, so a record from a pie chart
	 * finds its table row. Every matching row is selected.
	 */
	public void select(EdgeRec rec) {
		Table cpTable = getTableViewer().getTable();	
		for (int i=0; i< cpTable.getItemCount(); i++){
			EdgeRec theRec = (EdgeRec) cpTable.getItem(i).getData();
			if (theRec.calleeId == rec.calleeId && theRec.callerId==rec.callerId)
				cpTable.select(i);	
		}
	}

	public void handleFunctionNameShort() {
		viewFuncNameShort = true;
		// refresh re-renders all rows so the label provider re-reads the name setting.
		dataObjTableViewer.refresh();
	}
	public void handleFunctionNameLong() {
		viewFuncNameShort = false;
		dataObjTableViewer.refresh();
	}
	public boolean getViewFuncNameShort(){
		return viewFuncNameShort;
	}

	public int getDataObjType() {
		return 3;
	}

	public SourceFileInfo getSourceFileInfo(int gridIndex) throws DataObjException, FileNotFoundException, noSourceFileInfoError, indexError {
		// Always returns null.
		return null;
	}
}
