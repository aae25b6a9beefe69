/*
 * Shows the task records of a Task_DataObjDef one page at a time in a table built by the
 * CtTableViewer superclass. The constructor builds the GUI and listeners only when a data object
 * is given. initTableData then reads the page size and count and loads page 0, or clears the table
 * when there are no pages. sort and setTablePageData replace taskRecs with another page, and
 * getRecord indexes into that array. The superclass fields pageCount, currentPage and filterID tie
 * these calls together.
 */
package com.elnerix.analysis.editors.task;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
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

public class TaskTableViewer extends CtTableViewer {
	/**
	 * Supplies field info, page data, clock rate and metrics; it stays null if the constructor was
	 * given null.
	 */
	private Task_DataObjDef taskObj = null;
	/**
	 * Records of the page now loaded; null when the filtered data has no pages.
	 */
	private TaskRec[] taskRecs = null;

	/**
	 * Returned unchanged for any field info, so it sets eight columns with a wider first one.
	 */
	private final int[] COLUMN_WIDTHS = { 150, 100, 100, 100, 100, 100, 100, 120 };

	/**
	 * The first column is left-aligned and the seven numeric columns are right-aligned.
	 */
	private final int[] COLUMN_ALIGNMENTS = { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
			SWT.RIGHT };

	public TaskTableViewer(EditorPart parentEditor, Composite parent, Task_DataObjDef taskObj) {
		super(parentEditor, parent, false, true);

		// With a null data object no GUI is built; setTaskObj only re-registers data object
		// listeners and does not build it later.
		if (taskObj != null) {
			this.taskObj = taskObj;

			try {
				initGUI();
				initListeners();
			} catch (Exception e) {
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}

	protected DataObjDef getDataObj() {
		return taskObj;
	}

	public void setTaskObj(Task_DataObjDef taskObj) {
		this.taskObj = taskObj;

		initDataObjListeners();
	}

	/**
	 * Sets a fill layout before super.initGUI creates dataObjTableViewer, which is read only after
	 * that call returns.
	 */
	protected void initGUI() {

		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		setLayout(viewerLayout);
		GridData viewerLData = new org.eclipse.swt.layout.GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;
		setLayoutData(viewerLData);

		super.initGUI();

		Table dataObjTable = dataObjTableViewer.getTable();

		dataObjTable.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent event) {
				// The cast needs the editor's action bar contributor to be a
				// TaskEditorActionBarContributor.
				TaskEditorActionBarContributor actionBarContributor = (TaskEditorActionBarContributor) parentEditor
						.getEditorSite().getActionBarContributor();

				if (actionBarContributor != null)
					actionBarContributor.focusLost();
			}
		});

		// The help context ID is looked up by key in the plugin's help resource bundle.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.taskviewer");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}

	private void initListeners() {
		// A double-click listener is registered but does nothing.
		getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent evt) {
				// No action on double-click
			}
		});

	}

	protected FieldInfo[] getFieldInfo() {
		FieldInfo[] fieldInfo = taskObj.getFieldInfo();
		return fieldInfo;
	}

	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {
		return COLUMN_WIDTHS;
	}

	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc,
			boolean reloadData) {
		// With no sort order and a reload request, the current page is fetched again to get the
		// data object's own row order back; with zero pages the input becomes null.
		if (sortOrder == SWT.NONE && reloadData) {
			try {

				if (pageCount > 0) {
					taskRecs = taskObj.getData(currentPage, filterID);
				} else {
					taskRecs = null;
				}
			} catch (Exception e) {
				PluginLog.outputError(e.getStackTrace().toString());
			}
		}

		// The superclass sorts whichever records are now loaded, reloaded or not.
		sort(tc, sortOrder, asc, desc, taskRecs);
	}

	protected void initTableLabelProvider(TableViewer tableViewer) {
		// Used as the clock rate only if getClockRate throws DataObjException.
		double clockRate = 37.5;

		try {
			clockRate = taskObj.getClockRate();
		} catch (DataObjException e) {
			e.printStackTrace();
		}

		tableViewer.setLabelProvider(new TaskLabelProvider(clockRate));
	}

	protected void initTableContentProvider(TableViewer tableViewer) {
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}

	public void initTableData(TableViewer tableViewer) {
		try {
			pageSize = taskObj.getPageSize();
			int pageCount = taskObj.getPageCount(filterID);

			// The item count matches page 0's record count, so a virtual table asks for exactly
			// those rows.
			if (pageCount > 0) {
				currentPage = 0;
				taskRecs = taskObj.getData(currentPage, filterID);
				tableViewer.setItemCount(taskRecs.length);

				tableViewer.setInput(taskRecs);
			} else {
				// A current page of -1 marks that no page is loaded.
				currentPage = -1;
				tableViewer.setItemCount(0);
				tableViewer.setInput(null);

				taskRecs = null;
			}

			tableViewer.refresh();
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The index is relative to the loaded page. A null taskRecs throws NullPointerException, and
	 * an index past the page throws ArrayIndexOutOfBoundsException.
	 */
	public Object getRecord(int index) {
		return taskRecs[index];
	}

	public void updatePageCount() {
		String filterExpr = "";

		try {
			// If the query throws, pageCount keeps its previous value.
			pageCount = taskObj.getPageCount(filterID);
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTablePageData(TableViewer tableViewer, int page) {
		try {
			// Loads the given page for the current filter into dataObjTableViewer.
			taskRecs = taskObj.getData(page, filterID);
			dataObjTableViewer.setItemCount(taskRecs.length);
			dataObjTableViewer.setInput(taskRecs);
		} catch (DataObjException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateActions() {
		// Asks the task contributor to refresh its page navigation actions; the same cast rule as
		// on focus loss applies.
		TaskEditorActionBarContributor actionBarContributor = (TaskEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null)
			actionBarContributor.updatePageActions();
	}

	public boolean setFocus() {
		return getTableViewer().getTable().setFocus();
	}

	@Override
	public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException,
			noSourceFileInfoError {
		// Always returns null, so no source location is offered for a task row.
		SourceFileInfo srcInfo = null;
		return srcInfo;
	}

	@Override
	public int getDataObjType() {
		return 2;
	}

	@Override
	public Image getIcon() {
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.task.iconfile"));
	}

	/**
	 * Changes the active metric on the data object, then refreshes so the rows are relabelled.
	 */
	public void handleActiveMetric(int metricIdx){
		taskObj.setActiveMetric(metricIdx);
		getTableViewer().refresh();
	}

	public int getActiveMetric(){
		return taskObj.getActiveMetric();
	}

	public String[] getMetricNames() {
		return taskObj.getMetricNames();
	}
}
