/*
 * A two-tab SWT folder for a profiling editor: the first tab stacks a function performance table
 * above a horizontal split holding a caller/callee pie chart and a call-pair table, and the second
 * tab holds a call tree. Child views and listeners are built only when the constructor receives a
 * non-null edge object. Editor commands such as print, filter, find, name length, column
 * visibility and metric choice are forwarded to the child viewers. The shared edge object holds
 * the active metric. Switching tabs enables or disables find and filter and shows or hides the
 * performance menu in the editor's action bar contributor.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.editors.calltree.CallTreeViewer;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class HierarchicalPerfViewer extends CTabFolder {
	private EditorPart parentEditor;
	private Edge_DataObjDef edgeObj;
	private FunctionPerfTableViewer perfTableView = null;
	private CallPairTableViewer	callPairTableView = null;
	private CallerCalleePieChartViewer callerCalleePieChartView = null;
	protected boolean useLongFuncNames = false;


	/**
	 * The GUI is built only here. A later setEdgeObj call stores the object but builds nothing.
	 */
	public HierarchicalPerfViewer(EditorPart parentEditor, Composite parent, Edge_DataObjDef edgeObj) {
		super(parent, SWT.VERTICAL);
		this.parentEditor = parentEditor;
		if (edgeObj != null) {
			this.edgeObj = edgeObj;
			initGUI();
		}
	}

	protected Edge_DataObjDef getEdgeObj() {
		return edgeObj;
	}
	/**
	 * Returns the same edge object as its DataObjDef supertype.
	 */
	protected DataObjDef getDataObj() {
		return edgeObj;
	}

	/**
	 * Replaces the stored reference only. Views and the call tree already built keep the object
	 * they were given.
	 */
	public void setEdgeObj(Edge_DataObjDef edgeObj) {
		this.edgeObj = edgeObj;
	}

	protected void initGUI() {
		// This vertical sash becomes the first tab's content, and its children are stacked top to
		// bottom in creation order: the function table first, then the call-pair split.
		SashForm	big = new SashForm(this, SWT.VERTICAL);

		CTabItem cTabItem1 = new CTabItem(this, SWT.NULL);
		cTabItem1.setText("Hierarchical View");
		
		CTabItem cTabItem2 = new CTabItem(this, SWT.NULL);
		cTabItem2.setText("CallTree View");

		GridLayout thisLayout = new GridLayout();
		this.setLayout(thisLayout);

		perfTableView = new FunctionPerfTableViewer(parentEditor, big, this);
		GridLayout perfLayout = new GridLayout();
		perfTableView.setLayout(perfLayout);

		SashForm callPairForm = new SashForm(big, SWT.HORIZONTAL);
		callerCalleePieChartView = new CallerCalleePieChartViewer(callPairForm, this);
		GridLayout ccLayout = new GridLayout();
		callerCalleePieChartView.setLayout(ccLayout);

		callPairTableView = new CallPairTableViewer(parentEditor, callPairForm, this);
		GridLayout cpLayout = new GridLayout();
		callPairTableView.setLayout(cpLayout);

		// The pie chart gets one sixth of the split's width and the call-pair table five sixths.
		callPairForm.setWeights(new int[] {1, 5});

		// The call tree is parented to the folder itself and receives the edge object directly,
		// not through the getters.
		CallTreeViewer callTreeView = new CallTreeViewer(parentEditor, this, edgeObj);


		cTabItem1.setControl(big);
		cTabItem2.setControl(callTreeView);
		// The selection listener is added after this call, so the initial selection does not run
		// its action-bar toggling.
		this.setSelection(cTabItem1);

		this.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				// The cast requires the editor's contributor to be this type. The null check skips
				// the notification when no contributor is set.
				HierarchicalPerfEditorActionBarContributor actionBarContributor = (HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
				if (actionBarContributor != null) {
					actionBarContributor.focusLost();
				}
			}
		});

		this.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				CTabItem item = (CTabItem) e.item;
				// Index 1 is the call tree tab because it was the second item created. Both
				// branches force a toolbar and menu refresh so the enabled and visible changes
				// show at once.
				if (item.getParent().getSelectionIndex() == 1) {
					// call tree tab: disable find and filter, hide the performance menu
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).findAction.setEnabled(false);
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).filterAction.setEnabled(false);
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).perfMenu.setVisible(false);
					// display updated action bars
					parentEditor.getEditorSite().getActionBars().getToolBarManager().update(true);
					parentEditor.getEditorSite().getActionBars().getMenuManager().update(true);
				}
				else {
					// enable find and filter, show the performance menu
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).findAction.setEnabled(true);
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).filterAction.setEnabled(true);
					((HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor()).perfMenu.setVisible(true);
					// display updated action bars
					parentEditor.getEditorSite().getActionBars().getToolBarManager().update(true);
					parentEditor.getEditorSite().getActionBars().getMenuManager().update(true);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		/**
		 * Add context help to the view
		 */
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "com.elnerix.doc.analysis.help.editor_datafile_performance_viewer_contexthelp");
	}
	
	@Override
	public boolean setFocus() {
		// Passes focus to the control of the currently selected tab, either the sash or the call
		// tree.
		return getSelection().getControl().setFocus();
	}

	/**
	 * Only the two tables are cleaned up. The pie chart and call tree get no call here.
	 */
	public void cleanup() {
		perfTableView.cleanup();
		callPairTableView.cleanup();
	}

	public FunctionPerfTableViewer getPerfViewer() {
		return perfTableView;
	}

	public CallPairTableViewer getCallPairViewer() {
		return callPairTableView;
	}
	
	/**
	 * Printing goes through the function table alone, while the preview below also includes the
	 * call-pair table.
	 */
	public void handlePrint() {
		perfTableView.handlePrint();
	}

	/**
	 * Every element is created against doc in reading order: a title box holding the editor's part
	 * name, 0.1 space, a rule, 0.5 space, the function table, 0.1 space, a rule, 0.1 space, and
	 * then the call-pair table.
	 */
	public void handlePrintPreview() {
		PrintDocument doc = new PrintDocument("Profiling Data");
		PrintTextBox t = new PrintTextBox(doc);
		t.setText(parentEditor.getPartName());

		new PrintVSpace(doc, 0.1);

		new PrintHLine(doc, 0.02, 2);

		new PrintVSpace(doc, 0.5);
		// Both printable tables wrap the live SWT tables, so they reflect the current filter, sort
		// and visible columns.
		Table table_swt1 = getPerfViewer().getTableViewer().getTable();
		PrintTable table1 = new PrintTable(doc);
		table1.setTable(table_swt1);
		table1.setBoxProvider(new PrintTableBoxProvider());

		new PrintVSpace(doc, 0.1);

		new PrintHLine(doc, 0.02, 2);

		new PrintVSpace(doc, 0.1);

		Table table_swt2 = getCallPairViewer().getTableViewer().getTable();
		PrintTable table2 = new PrintTable(doc);
		table2.setTable(table_swt2);
		table2.setBoxProvider(new PrintTableBoxProvider());

		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");

		PrintPreviewDialog pr = new PrintPreviewDialog(getShell(), printPreviewTitle, 
				ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")), doc);
		pr.open();

	}

	public void handleFilter() {
		getPerfViewer().handleFilter();
	}

	public void handleFind() {
		getPerfViewer().handleFind();
	}

	/**
	 * The flag is recorded so usingLongFuncNames reports the current mode. Only the two tables are
	 * told, not the pie chart.
	 */
	public void handleFunctionNameShort() {
		useLongFuncNames = false;
		perfTableView.handleFunctionNameShort();
		callPairTableView.handleFunctionNameShort();
	}

	public void handleFunctionNameLong() {
		useLongFuncNames = true;
		perfTableView.handleFunctionNameLong();
		callPairTableView.handleFunctionNameLong();
	}

	public boolean usingLongFuncNames() {
		return useLongFuncNames;
	}

	/**
	 * Concatenates the function table's column names followed by the call-pair table's. For
	 * example, 3 and 2 names give a 5-entry array with the function table's names at indexes 0 to
	 * 2, and names shared by both tables appear twice.
	 */
	public String[] getColumnNames() {
		FieldInfo fFieldInfo[] = perfTableView.getFieldInfo();
		String[] fColumnNames = perfTableView.getColumnNames(fFieldInfo);
		FieldInfo cFieldInfo[] = callPairTableView.getFieldInfo();
		String[] cColumnNames = callPairTableView.getColumnNames(cFieldInfo);
		String[] columnNames = new String[fColumnNames.length + cColumnNames.length];
		int j = 0;
		for (int i=0; i<fColumnNames.length; i++) {
			columnNames[j++] = fColumnNames[i];
		}
		for (int i=0; i<cColumnNames.length; i++) {
			columnNames[j++] = cColumnNames[i];
		}
		return columnNames;
	}

	/**
	 * The same name goes to both tables, so a column present in both is shown or hidden in both.
	 */
	public void handleColumnShowHide(String colName, boolean show) {
		perfTableView.handleColumnShowHide(colName, show);
		callPairTableView.handleColumnShowHide(colName, show);
	}

	/**
	 * The metric index is stored on the shared edge object, and only the function table is told to
	 * refresh.
	 */
	public void handleActiveMetric(int metricIdx) {
		edgeObj.setActiveMetric(metricIdx);
		perfTableView.metricChanged();
	}

	public int getActiveMetric() {
		return edgeObj.getActiveMetric();
	}

	public String[] getMetricNames() {
		return edgeObj.getMetricNames();
	}

	/**
	 * Does nothing when the editor has no action bar contributor.
	 */
	public void updateActions() {
		HierarchicalPerfEditorActionBarContributor actionBarContributor = (HierarchicalPerfEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.updatePageActions();
		}
	}

	public Image getIcon() {
		return ResourceManager.getImage(
				AnalysisPlugin.getUIResourceBundle().getPath("codetest.performance.iconfile"));
	}
}
