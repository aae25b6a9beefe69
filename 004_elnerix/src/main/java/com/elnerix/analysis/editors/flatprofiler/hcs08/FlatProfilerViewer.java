package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.utils.Address;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * FlatProfilerViewer
 * Concrete FlatProfiler implementation for the HCS08
 */
public class FlatProfilerViewer extends SashForm {

	private FlatProfilerEditor parentEditor;
	private HCS08Trace_DataObjDef flatProfilerObj;

	/** the FlatProfilerTableViewer embedded with the FlatProfilerViewer */
	private FlatProfilerTableViewer flatProfilerTableView = null;

	/**
	 * flag for whether long or short function names are used
	 */
	protected boolean useLongFuncNames = false;
	/**
	 * A list of all the functions used during the trace
	 */
	public List functionsList = null;

	public List filteredFunctionsList = null;

	/** previous list selection index */
	private int prevSelection = -1;

	/**
	 * Names selected before the last data update, used to restore the selection afterwards.
	 */
	private String[] lastSelections = null;

	/**
	 * FunctionRec table containing instruction records based on each function.
	 */
	FunctionRec[] funcRecs = null;
	
	/**
	 * FunctionRec table containing profile records based on each function.
	 */
	FunctionRec[] allFuncRecs = null;
	
	
	/** FunctionRec table containing profile records filtered on funcName string */
	FunctionRec[] highlightedFuncRecs = null;
	

	/**
	 * Address table sized by the total code index count of all functions
	 */
	Address[] addressVector;

	/** vector holding function index info */
	int[] functionsCodeIndex;

	public FlatProfilerViewer(FlatProfilerEditor parentEditor, Composite parent, HCS08Trace_DataObjDef flatProfilerObj) {
		super(parent, SWT.HORIZONTAL | SWT.BORDER);

		this.parentEditor = parentEditor;

		// When the object is null, initGUI does not run and no list or table is created;
		// setFlatProfilerObj does not create them later.
		if (flatProfilerObj != null) {
			this.flatProfilerObj = flatProfilerObj;
			initGUI();
		}
	}

	protected HCS08Trace_DataObjDef getFlatProfilerObj() {
		return flatProfilerObj;
	}

	protected FlatProfilerViewer getFlatProfilerView() {
		return this;
	}

	protected DataObjDef getDataObj() {
		return flatProfilerObj;
	}

	public void setFlatProfilerObj(HCS08Trace_DataObjDef flatProfilerObj) {
		this.flatProfilerObj = flatProfilerObj;
	}

	public void handleFunctionSelection() {
		handleFunctionSelection(false);
	}

	public void handleFunctionSelection(boolean forceRefresh) {

		functionsList.showSelection();
		if (functionsList.getSelectionIndex() < 0) {
			return;
		}

		// only refresh when forced, on first use, or when the selection changed
		if (forceRefresh || prevSelection == -1 || prevSelection != functionsList.getSelectionIndex()) {
			prevSelection = functionsList.getSelectionIndex();
			// set in flatProfilerViewer funcRec info to handle selection events on table
			// and cursor movements.
			getFlatProfilerViewer().currentFuncId = funcRecs[functionsList.getSelectionIndex()].funcId;
			getFlatProfilerViewer().currentFuncStartAddr = new Address(funcRecs[functionsList.getSelectionIndex()].startAddr);
			getFlatProfilerViewer().currentFuncName = funcRecs[functionsList.getSelectionIndex()].funcName;

			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList
					.getSelectionIndex())
					+ " [*processing]");

			// The table is loaded while the list item shows the processing marker.
			getFlatProfilerViewer().initTableData(getFlatProfilerViewer().getTableViewer());

			// The suffix added above is exactly 14 characters, so this restores the original name;
			// the two strings must change together.
			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList
					.getSelectionIndex()).substring(0,
					functionsList.getItem(functionsList.getSelectionIndex()).length() - 14));

			flatProfilerTableView.getTableViewer().getTable().setFocus();
			// enable sorting if we are in the 'all functions' view, disable it in all other views
			if (getFlatProfilerViewer().currentFuncId == 0) {
				getFlatProfilerViewer().enableSort = true;
			} else {
				getFlatProfilerViewer().enableSort = false;
			}

			// reset sorting so a column sort from the previous selection does not carry over
			getFlatProfilerViewer().sort(null, 0, null, null, false);

			// Columns 0, 1, 2 and 5 change meaning between the function overview and the
			// per-function view.
			if (functionsList.getSelectionIndex() == 0) {
				flatProfilerTableView.getTableViewer().getTable().setToolTipText(
						"Double-click on a function to see flatProfiler per vles");
				flatProfilerTableView.getTableViewer().getTable().getColumn(1)
						.setText("function name");
				flatProfilerTableView.getTableViewer().getTable().getColumn(0)
						.setText("start address");
				flatProfilerTableView.getTableViewer().getTable().getColumn(2)
						.setText("total instruction passes");
				flatProfilerTableView.getTableViewer().getTable().getColumn(5)
						.setText("code size (bytes)");

			} else {
				flatProfilerTableView.getTableViewer().getTable().setToolTipText("");
				flatProfilerTableView.getTableViewer().getTable().getColumn(1)
						.setText("source / assembly");
				flatProfilerTableView.getTableViewer().getTable().getColumn(0)
						.setText("line / address");
				flatProfilerTableView.getTableViewer().getTable().getColumn(2)
						.setText("passes");
				flatProfilerTableView.getTableViewer().getTable().getColumn(5)
						.setText("binary code");
			}

			flatProfilerTableView.getTableViewer().refresh();
			flatProfilerTableView.getTableViewer().getTable().redraw();
		}
	}

	protected void initGUI() {

		// function list initialization: first entry is --all--
		functionsList = new List(this, SWT.SINGLE | SWT.V_SCROLL);
		functionsList.setToolTipText("Click on a function to see the flatProfiler statistics");

		Color backgroundColor = new Color(Display.getCurrent(), 244, 244, 244);
		functionsList.setBackground(backgroundColor);
		Font functionsListFont = new Font(getDisplay(), functionsList.getFont().getFontData()[0].getName(),
				functionsList.getFont().getFontData()[0].getHeight(), SWT.BOLD);
		functionsList.setFont(functionsListFont);

		// This loads funcRecs, so it has to run before the list is filled from it.
		refreshFlatTable();
		for (int i = 0; funcRecs != null && i < funcRecs.length; i++) {
			functionsList.add(funcRecs[i].funcName);
		}

		// select '--all--' as default
		functionsList.setSelection(0);

		functionsList.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {

				handleFunctionSelection();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

				handleFunctionSelection();
			}
		});

		// flat profiler table creation/init
		flatProfilerTableView = new FlatProfilerTableViewer(parentEditor, this, this);
		flatProfilerTableView.getTableViewer().getTable().setToolTipText(
				"Click on a function on the left to see the flatProfiler statistics");

		flatProfilerTableView.getTableViewer().addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				// if the '--all--' entry was not selected, return
				if (functionsList.getSelectionIndex() != 0) {
					return;
				}

				// get the function name from the name column of the table
				String functionName = flatProfilerTableView.getTableViewer().getTable().getSelection()[0]
						.getText(1);

				// get the function index from the function name.
				if (funcRecs.length > 1) {
					int index;

					// '--all--' is skipped
					for (index = 1; index < funcRecs.length; index++) {
						if (functionName.equals(funcRecs[index].funcName)) {
							functionsList.setSelection(index);
							handleFunctionSelection();
							return;
						}
					}
				}
			}
		});
		// array of weights applied when dividing table between the function list and flatProfiler entries
		setWeights(new int[] { 2, 13 });
		// This runs last because it needs the table viewer and the default selection set above.
		handleFunctionSelection();
	}

	public boolean setFocus() {

		return flatProfilerTableView.setFocus();
	}

	public void cleanup() {

		flatProfilerTableView.cleanup();
	}

	public FlatProfilerTableViewer getFlatProfilerViewer() {

		return flatProfilerTableView;
	}

	public void handlePrint() {

		flatProfilerTableView.handlePrint();
	}

	public void handlePrintPreview() {

		// Create the print document and add the table from the flatProfiler viewer
		PrintDocument doc = new PrintDocument("FlatProfiler usage");

		// add the part name
		PrintTextBox partNameBox = new PrintTextBox(doc);
		partNameBox.setText(parentEditor.getPartName());

		// add a vertical space
		new PrintVSpace(doc, 0.1);
		// add an hline just before the table
		new PrintHLine(doc, 0.02, 2);
		// add some space between the hline and the table
		new PrintVSpace(doc, 0.5);

		Table swtTable = getFlatProfilerViewer().getTableViewer().getTable();
		PrintTable printTable = new PrintTable(doc);
		printTable.setTable(swtTable);
		printTable.setBoxProvider(new PrintTableBoxProvider());

		// The print preview dialog
		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");
		PrintPreviewDialog printPreviewDialog = new PrintPreviewDialog(getShell(), printPreviewTitle, ResourceManager
				.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")), doc);
		printPreviewDialog.open();
	}

	public void handleFilter() {
		getFlatProfilerViewer().handleFilter();
	}

	public void handleFind() {
		getFlatProfilerViewer().handleFind();
	}

	public void handleFunctionNameShort() {

		useLongFuncNames = false;
		flatProfilerTableView.handleFunctionNameShort();
	}

	public void handleFunctionNameLong() {

		useLongFuncNames = true;
		flatProfilerTableView.handleFunctionNameLong();
	}

	public boolean usingLongFuncNames() {

		return useLongFuncNames;
	}

	public String[] getColumnNames() {

		FieldInfo[] fieldInfo = flatProfilerTableView.getFieldInfo();
		String[] columnNames = flatProfilerTableView.getColumnNames(fieldInfo);
		return columnNames;
	}

	public void handleColumnShowHide(String colName, boolean show) {

		flatProfilerTableView.handleColumnShowHide(colName, show);
	}

	public void handleActiveMetric(int metricIdx) {}

	public int getActiveMetric() {

		return 0;
	}

	public String[] getMetricNames() {

		return null;
	}

	public void updateActions() {

		parentEditor.pageInfoChanged();
		parentEditor.deltaTimeChanged();
	}

	public Image getIcon() {

		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("codetest.performance.iconfile"));
	}

	public synchronized void handleDbgEvent() {
		IWorkbench workBench = PlatformUI.getWorkbench();
		// UpdateFlatProfiler makes its own syncExec; when called on the UI thread, SWT runs the
		// inner runnable at once.
		workBench.getDisplay().syncExec(new Runnable() {

			public void run() {
				UpdateFlatProfiler();
			}
		});
	}
	
	private void refreshFlatTable() {
		// If either call throws, the records from the previous refresh stay in place.
		try {
		funcRecs = flatProfilerObj.getFunctionRecs();
		allFuncRecs = flatProfilerObj.getAllFunctionRecs();
		}catch(Exception e){
			//Ignore.
		}
		// With no function records, functionsCodeIndex and addressVector keep their earlier
		// values.
		if (funcRecs == null || funcRecs.length == 0) {
			return;
		}
		
		
		
		int currentIndex = 0;
		long currentAddr = 0;
		// this variable holds the greatest address so far, used to detect emulated code
		long maxAddr = 0;

		// the first element of functionsCodeIndex is for '-- all functions --'
		functionsCodeIndex = new int[allFuncRecs.length];
		// compute the code index of each function using the funcstartAddr and codeSize
		for (int i = 0; i < allFuncRecs.length; ++i) {

			// Functions with a zero count take no slots and keep index 0.
			if (allFuncRecs[i].count > 0) {
				currentAddr = new Address(allFuncRecs[i].startAddr).longValue();
				// check if next function is emulated
				if (i != 0 && (currentAddr < maxAddr)) {

					// An overlapping function starts inside code already counted, so its index
					// backs off by the overlap in 2-byte units; subtraction binds tighter than the
					// shift, so this is (maxAddr - currentAddr) >> 1. Example: A at 0x100 with
					// size 0x20 gets index 0 and leaves currentIndex 16 and maxAddr 0x120; B at
					// 0x110 with size 0x20 gets 16 - 8 = 8.
					functionsCodeIndex[i] = currentIndex - (int) (maxAddr - currentAddr >> 1);

					long currentEndAddr = currentAddr + allFuncRecs[i].codeSize;
					if (currentEndAddr > maxAddr) {

						// Only the part past maxAddr adds new slots. For B, the end 0x130 adds
						// 0x10 >> 1 = 8, giving currentIndex 24.
						currentIndex += (currentEndAddr - maxAddr >> 1);
					}
				} else{

					functionsCodeIndex[i] = currentIndex;
					// Each slot covers two bytes of code, so a 0x20-byte function takes 16 slots.
					currentIndex += (allFuncRecs[i].codeSize >> 1);
				}

				if ((currentAddr + allFuncRecs[i].codeSize) > maxAddr) {

					maxAddr = currentAddr + allFuncRecs[i].codeSize;
				}
			}
		}
		
		
		
		// The array length is the slot total, so overlapping code is counted only once.
		addressVector = new Address[currentIndex];
		
	}

	
	private void refreshFunctionRecs() {
		
		int selectionItemPos = 0;
		functionsList.removeAll();
		
		for (int i = 0; i < funcRecs.length; i++) {
			functionsList.add(funcRecs[i].funcName);
		}
		functionsList.update();
		
		String[] selectedFunc = functionsList.getItems();
		//set selection to Previous selection
        if(lastSelections!=null){
		// Names are matched in list order, and the first list item equal to any saved name wins.
		// With no match, the selection falls back to index 0.
		for(int listLoopCnt=0; listLoopCnt < selectedFunc.length; listLoopCnt++){
			for(int selectionCnt=0; selectionCnt < lastSelections.length; selectionCnt++){
				if(selectedFunc[listLoopCnt].equals(lastSelections[selectionCnt])){
					selectionItemPos=listLoopCnt;
					functionsList.setSelection(selectionItemPos);
					return;
				}
			}
		}
        }
		functionsList.setSelection(selectionItemPos);
	}

	public void UpdateFlatProfiler() {
		IWorkbench workBench = PlatformUI.getWorkbench();
		workBench.getDisplay().syncExec(new Runnable() {

			public void run() {
				if (flatProfilerObj != null) {
					// When the return value is 2, the list and table are only emptied, and the
					// records are not reloaded.
					if (flatProfilerObj.reInitFlatProfiler() == 2) {
						if (flatProfilerTableView.isDisposed()) {
							// Ignore
						} else {
							functionsList.removeAll();
							functionsList.update();
							flatProfilerTableView.getTableViewer().getTable().removeAll();
							flatProfilerTableView.getTableViewer().refresh();
						}
					} else {
						if (flatProfilerTableView.isDisposed()) {
							// Ignore
						} else {
							
							// The selected names are saved before the list is rebuilt, so
							// refreshFunctionRecs can select the same function again by name.
							lastSelections = functionsList.getSelection();
							refreshFlatTable();
							refreshFunctionRecs();
							// Forced, because the selection index may be unchanged while the data
							// behind it has changed.
							handleFunctionSelection(true);
							flatProfilerTableView.getTableViewer().refresh();

						}
					}
				}
			}
		});
	}
}
