/*
 * Shows flat-profiler results as a vertical split. The top pane pairs a list of function names
 * with a FlatProfilerTableViewer, and the bottom pane holds a second name list beside an empty
 * white composite. Function records are read from the CFv1 trace data object and listed by name.
 * Choosing an entry, or double-clicking a row of the entry-0 table, copies that record's id, start
 * address and name into the table viewer, rebuilds its data and relabels its columns. Debug events
 * re-read the data object on the UI thread, rebuild the list and reselect the previous function by
 * name, while most other actions are forwarded to the table viewer.
 */
package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class FlatProfilerViewer extends SashForm {

	private FlatProfilerEditor parentEditor;
	private CFv1Trace_DataObjDef flatProfilerObj = null;
	private FlatProfilerTableViewer flatProfilerTableView = null;
	/**
	 * Tracks the short/long name mode chosen through the two handlers below; the table viewer is
	 * told separately.
	 */
	protected boolean useLongFuncNames = false;
	
	/**
	 * Item i names funcRecs[i], and the selection index is used directly as an index into
	 * funcRecs, so the two must be rebuilt together.
	 */
	public List functionsList = null;
	/**
	 * Bottom list; selecting a name here jumps to the record with that name in the main list.
	 */
	public List filteredFunctionsList = null;
	
	/**
	 * Index last shown in the table; -1 means nothing has been shown yet, which forces the first
	 * build.
	 */
	private int prevSelection = -1;
	
	/**
	 * Names selected before the latest debug-event refresh, used to reselect the same function
	 * after the list is rebuilt.
	 */
	private String[] lastSelections = null;
	
	/**
	 * funcRecs feeds functionsList, while allFuncRecs is the full set that functionsCodeIndex is
	 * computed over.
	 */
	FunctionRec[] funcRecs = null;
	FunctionRec[] allFuncRecs = null;
	FunctionRec[] highlightedFuncRecs = null;
	
	/**
	 * Sized by refreshFlatTable to the number of two-byte code slots; it is only allocated here,
	 * so its entries start null.
	 */
	Address[] addressVector;
	
	/**
	 * Parallel to allFuncRecs: the first addressVector slot of each function with a positive
	 * count, and 0 for the others.
	 */
	int[] functionsCodeIndex;

	public FlatProfilerViewer(FlatProfilerEditor parentEditor, Composite parent, CFv1Trace_DataObjDef flatProfilerObj) {
		// Vertical, so the two horizontal sashes created in initGUI stack top and bottom.
		super(parent, SWT.VERTICAL);
		
		this.parentEditor = parentEditor;
		// With a null object no child widgets are built and functionsList stays null, and
		// setFlatProfilerObj alone does not build them.
		if (flatProfilerObj != null)
		{
			this.flatProfilerObj = flatProfilerObj;
			initGUI();
		}
	}
	
	
	protected CFv1Trace_DataObjDef getFlatProfilerObj()
	{
		return flatProfilerObj;
	}
	
	protected FlatProfilerViewer getFlatProfilerView()
	{
		return this;
	}
	
	protected DataObjDef getDataObj()
	{
		return flatProfilerObj;
	}
	
	/**
	 * Only swaps the reference; the lists and table are rebuilt the next time UpdateFlatProfiler
	 * runs.
	 */
	public void setFlatProfilerObj(CFv1Trace_DataObjDef flatProfilerObj)
	{
		this.flatProfilerObj = flatProfilerObj;
	}
	
	
	public void handleFunctionSelection()
	{
		handleFunctionSelection(false);
	}
	
	
	/**
	 * Rebuilds only when forced or when the selection differs from prevSelection, so repeated
	 * events for the same item do nothing; with no selection it returns after scrolling.
	 */
	public void handleFunctionSelection(boolean forceRefresh)
	{
		functionsList.showSelection();
		if (functionsList.getSelectionIndex() == -1)
			return;
		if (forceRefresh || prevSelection == -1 || prevSelection != functionsList.getSelectionIndex())
		{
			prevSelection = functionsList.getSelectionIndex();
			// The table viewer reads these three fields while building its data, so they must be
			// set before initTableData.
			getFlatProfilerViewer().currentFuncId = funcRecs[functionsList.getSelectionIndex()].funcId;
			getFlatProfilerViewer().currentFuncStartAddr  = new Address(funcRecs[functionsList.getSelectionIndex()].startAddr);
			getFlatProfilerViewer().currentFuncName = funcRecs[functionsList.getSelectionIndex()].funcName;
			
			//mark the function as being processed while the table data is built, then strip the marker again
			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList.getSelectionIndex()) + " [*processing]");
			getFlatProfilerViewer().initTableData(getFlatProfilerViewer().getTableViewer());
			// Strips the 14 characters of " [*processing]" by length, which relies on the item
			// still ending with that marker.
			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList.getSelectionIndex()).substring(0, functionsList.getItem(functionsList.getSelectionIndex()).length() - 14));
			
			//move the focus to the table viewer
			flatProfilerTableView.getTableViewer().getTable().setFocus();
			
			// Sorting is offered only when the record's funcId is 0; other views keep the row
			// order they were built in.
			if (getFlatProfilerViewer().currentFuncId == 0)
			{	
				getFlatProfilerViewer().enableSort = true;
			}
			else
				getFlatProfilerViewer().enableSort = false;
			
			getFlatProfilerViewer().sort(null, 0, null, null, false);
			
			// Entry 0 is labelled as a table of functions, so its columns describe functions,
			// while every other entry is labelled as per-line source/assembly detail.
			if (functionsList.getSelectionIndex() == 0)
			{	
				flatProfilerTableView.getTableViewer().getTable().setToolTipText("Double-click on a function to see flatProfiler per vles");
				flatProfilerTableView.getTableViewer().getTable().getColumn(1).setText("function name");
				flatProfilerTableView.getTableViewer().getTable().getColumn(0).setText("start address");
				flatProfilerTableView.getTableViewer().getTable().getColumn(2).setText("total instruction passes");
				flatProfilerTableView.getTableViewer().getTable().getColumn(5).setText("code size (bytes)");
			}
			else
			{	flatProfilerTableView.getTableViewer().getTable().setToolTipText("");
				flatProfilerTableView.getTableViewer().getTable().getColumn(1).setText("source / assembly");
				flatProfilerTableView.getTableViewer().getTable().getColumn(0).setText("line / address");
				flatProfilerTableView.getTableViewer().getTable().getColumn(2).setText("passes");
				flatProfilerTableView.getTableViewer().getTable().getColumn(5).setText("binary code");
			}
			flatProfilerTableView.getTableViewer().refresh();
			flatProfilerTableView.getTableViewer().getTable().redraw();
		}
		
	}
	

	
	/**
	 * Order matters: refreshFlatTable must fill funcRecs before the list is populated, and the
	 * table viewer must exist before the closing handleFunctionSelection, which writes into it.
	 */
	protected void initGUI() {
		SashForm sf1 = new SashForm(this, SWT.BORDER | SWT.HORIZONTAL);
		
		functionsList = new List(sf1, SWT.V_SCROLL | SWT.SINGLE);
		
		functionsList.setToolTipText("Click on a function to see the flatProfiler statistics");
		Color backgroundColor = new Color(Display.getCurrent(), 244, 244 ,244);
		functionsList.setBackground(backgroundColor);
		// Bold copy of the list's current font, shared with the filtered list.
		Font functionsListFont = new Font(this.getDisplay(), functionsList.getFont().getFontData()[0].getName(), functionsList.getFont().getFontData()[0].getHeight(), SWT.BOLD);
		functionsList.setFont(functionsListFont);
		
		
		
		refreshFlatTable();
		
		for (int i = 0; funcRecs != null && i < funcRecs.length; i++)
            functionsList.add(funcRecs[i].funcName);
		
		// Preselects entry 0 so the closing handleFunctionSelection call builds that table.
		functionsList.setSelection(0);
		
		// Single selection and default selection (double-click or Enter) both go through the same
		// change check.
		functionsList.addSelectionListener(new SelectionListener() {
		     
			  public void widgetDefaultSelected(SelectionEvent e) {
		        handleFunctionSelection();
			  }
		 
			  public void widgetSelected(SelectionEvent e) {
				  handleFunctionSelection();
			  }
			 
		 });
		
		flatProfilerTableView = new FlatProfilerTableViewer(parentEditor, sf1, this);
		flatProfilerTableView.getTableViewer().getTable().setToolTipText("Click on a function on the left to see the flatProfiler statistics");
		flatProfilerTableView.getTableViewer().addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				
				// Rows drill down only while entry 0 is shown, because in other views the rows are
				// source lines, not functions.
				if (functionsList.getSelectionIndex()!=0)
					return;
					
				
				// In the entry-0 view column 1 holds the function name; the first selected row is
				// used.
				String functionName = flatProfilerTableView.getTableViewer().getTable().getSelection()[0].getText(1);
				
				//searching the position of function in funcRecs, and select it in the functionsList
				if(funcRecs.length>1){
					// Starts at 1 to skip entry 0; the first record with an equal name wins, and
					// no match leaves the selection unchanged.
					for(int i=1;i<funcRecs.length;i++){
						if(functionName.equals(funcRecs[i].funcName)){
							functionsList.setSelection(i);
							handleFunctionSelection();
							break;
						}
					}
				}
				
			}});
		
		// The list gets 2 parts and the table 13 of the 15-part width.
		sf1.setWeights(new int[]{2,13});
		
		SashForm sf2 = new SashForm(this, SWT.BORDER | SWT.HORIZONTAL);
		filteredFunctionsList = new List(sf2, SWT.V_SCROLL | SWT.SINGLE);
		
		filteredFunctionsList.setBackground(getFlatProfilerViewer().highlightAssemblyColor);
		filteredFunctionsList.setFont(functionsListFont);
		filteredFunctionsList.addSelectionListener(new SelectionListener() {
		     
			  public void widgetDefaultSelected(SelectionEvent e) {
			    
				  // Default selection and plain selection run identical lookups by name into
				  // funcRecs.
				  String functionName = filteredFunctionsList.getSelection()[0];
					
					//searching the position of function in funcRecs, and select it in the functionsList
					if(funcRecs.length>1){
						for(int i=1;i<funcRecs.length;i++){
							if(functionName.equals(funcRecs[i].funcName)){
								functionsList.setSelection(i);
								handleFunctionSelection();
								break;
							}
						}
					}
			  }
		 
			  public void widgetSelected(SelectionEvent e) {
			    
				  String functionName = filteredFunctionsList.getSelection()[0];
					
					//searching the position of function in funcRecs, and select it in the functionsList
					if(funcRecs.length>1){
						for(int i=1;i<funcRecs.length;i++){
							if(functionName.equals(funcRecs[i].funcName)){
								functionsList.setSelection(i);
								handleFunctionSelection();
								break;
							}
						}
					}
			  }
			 
		 });
		// White placeholder filling the right side of the bottom sash.
		Composite c = new Composite(sf2, SWT.NONE);
		c.setBackground(c.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		c.setLayout(new GridLayout());
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		
		
		sf2.setWeights(new int[]{2,13});
		
		// Top and bottom sashes share the height equally.
		this.setWeights(new int []{2,2});
		
		
		
		//initialize the data
		
		handleFunctionSelection();
	
	}

	
	@Override
	public boolean setFocus()
	{
		return flatProfilerTableView.setFocus();
	}
	
	public void cleanup()
	{
		flatProfilerTableView.cleanup();
	}
	
	public FlatProfilerTableViewer getFlatProfilerViewer()
	{
		return flatProfilerTableView;
	}
	
	public void handlePrint()
	{
		flatProfilerTableView.handlePrint();
	}

	/**
	 * Assembles a print document from top to bottom: the editor's part name, a small gap, a rule,
	 * a larger gap, then the current SWT table, and shows it in a preview dialog.
	 */
	public void handlePrintPreview() {
		PrintDocument doc = new PrintDocument("FlatProfiler usage");
		PrintTextBox t = new PrintTextBox(doc);
		t.setText(parentEditor.getPartName());
		new PrintVSpace(doc, 0.1);
		new PrintHLine(doc, 0.02, 2);
		new PrintVSpace(doc, 0.5);
		

		Table table_swt2 = getFlatProfilerViewer().getTableViewer().getTable();
		PrintTable table2 = new PrintTable(doc);
		table2.setTable(table_swt2);
		table2.setBoxProvider(new PrintTableBoxProvider());
		
		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title"); //$NON-NLS-1$
		PrintPreviewDialog pr = new PrintPreviewDialog(getShell(), 
				printPreviewTitle, 
				ResourceManager.getImage(
				AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")), //$NON-NLS-1$
				doc);
		
		pr.open();
		
	}
	
	public void handleFilter()
	{
		
		getFlatProfilerViewer().handleFilter();
	}
	
	public void handleFind()
	{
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
	
	public boolean usingLongFuncNames()
	{
		return useLongFuncNames;
	}
	
	public String[] getColumnNames()
	{
		FieldInfo[] dFieldInfo = flatProfilerTableView.getFieldInfo();
		String[] columnNames = flatProfilerTableView.getColumnNames(dFieldInfo);
		return columnNames;
	}
	
	public void handleColumnShowHide(String colName, boolean show)
	{
		flatProfilerTableView.handleColumnShowHide(colName, show);
	}
	
	//this viewer has no active metric
	public void handleActiveMetric(int metricIdx)
	{
	}
	
	
	public int getActiveMetric() {
		return 0; //no active metric
	}

	public String[] getMetricNames() {
		//no metrics available;
		return null;

	}

	/**
	 * Lets the editor refresh its page info and delta time after a change in this view.
	 */
	public void updateActions()
	{
		parentEditor.pageInfoChanged();
		parentEditor.deltaTimeChanged();
	}
	
	public Image getIcon()
	{
		return ResourceManager.getImage(
				AnalysisPlugin.getUIResourceBundle().getPath("codetest.performance.iconfile"));
	}
	
	/**
	 * Runs the refresh on the workbench display thread through syncExec, so the caller waits until
	 * it finishes.
	 */
	public synchronized void handleDbgEvent()
	{
		IWorkbench workBench = PlatformUI.getWorkbench();
		workBench.getDisplay().syncExec(new Runnable() {
		
			@Override
			public void run() {	
				UpdateFlatProfiler();
			}
		});
	}
	/**
	 * Reloads the record arrays and maps each counted function to a start slot in a vector of
	 * two-byte slots, skipping address gaps and sharing slots where functions overlap.
	 */
	private void refreshFlatTable(){
		
		// Any exception from the getters is ignored, and an array not yet assigned keeps its
		// previous value.
		try{
			funcRecs = flatProfilerObj.getFunctionRecs();
			allFuncRecs = flatProfilerObj.getAllFunctionRecs();
		}catch (Exception e) {
			
		}
		
		// With no listed records, the index and address vector keep their previous values.
		if(funcRecs == null || funcRecs.length == 0){
			return; 
		}
		int currentIndex = 0;
		long currentEndAddr=0;
		long currentAddr = 0;
		long maxAddr = 0;
		
		functionsCodeIndex = new int[allFuncRecs.length];
		for(int i=0;i<allFuncRecs.length; i++){
			// Functions with no passes get no slots and keep index 0.
			if(allFuncRecs[i].count <=0){
				//do nothing
			}else{
				currentAddr = new Address(allFuncRecs[i].startAddr).longValue();
				// A function at or past the highest end seen so far gets codeSize/2 fresh slots.
				// For example, start 0x100 with size 0x20 gives index 0 and moves currentIndex to
				// 16 and maxAddr to 0x120. Any gap before it takes no slots.
				if(i == 0 ||  currentAddr >= maxAddr){
					functionsCodeIndex[i] = currentIndex;
					currentIndex = currentIndex+  (allFuncRecs[i].codeSize >> 1);
				}else{
					//function starts inside code already indexed: step back by the overlap
					functionsCodeIndex[i] = currentIndex - (int) ((maxAddr- currentAddr) >> 1);
					// Continuing the example, a function at 0x110 of size 0x20 overlaps by 0x10
					// and gets index 16 - 8 = 8. Only its 0x10 bytes past 0x120 add slots (8 of
					// them), so currentIndex becomes 24.
					currentEndAddr = currentAddr+allFuncRecs[i].codeSize; 
					if(currentEndAddr > maxAddr){
						currentIndex = currentIndex + (int) ((currentEndAddr - maxAddr )>>1);
					}
				}
				// maxAddr holds the highest end address so far, so overlap is measured against all
				// earlier functions, not only the previous one.
				if(currentAddr + allFuncRecs[i].codeSize > maxAddr)
					maxAddr = currentAddr + allFuncRecs[i].codeSize;
				
			}
					
		}
		
		//allocate the address vector
		addressVector = new Address[currentIndex];
		
	}
	
	/**
	 * Refills the list from funcRecs and selects the earliest item whose name appears in
	 * lastSelections, or item 0 if nothing matches or there was no earlier selection.
	 */
	private void refreshFunctionRecs()
	{
		int selectionItemPos = 0;
		//rebuild function list
		 functionsList.removeAll();
		
		for (int i = 0; i < funcRecs.length; i++)
            functionsList.add(funcRecs[i].funcName);
		
		functionsList.update();
		
		//restore the selection
		String[] selectedFunc = functionsList.getItems();
		if (lastSelections != null)
		{
		  //we will try to find the last selected item in the current functions list
			for (int listLoopCnt=0; listLoopCnt<selectedFunc.length; listLoopCnt++)
				for(int selectionCnt=0; selectionCnt<lastSelections.length; selectionCnt++)
					if (selectedFunc[listLoopCnt].equals(lastSelections[selectionCnt]))
					{
						selectionItemPos = listLoopCnt;
						functionsList.setSelection(selectionItemPos);
						
						return;
					}
		}
		
		functionsList.setSelection(selectionItemPos);
	}
	
	
	
	/**
	 * Status 2 from reInitFlatProfiler empties the list and table, while any other status reloads
	 * the records and reselects the previous function by name; both paths do nothing once the
	 * table viewer is disposed.
	 */
	public void UpdateFlatProfiler()
	{
		IWorkbench workBench = PlatformUI.getWorkbench();
		workBench.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				
				if (flatProfilerObj != null)
				{
					int refreshStatus = flatProfilerObj.reInitFlatProfiler();
					
					if (refreshStatus == 2)
					{
						if (!flatProfilerTableView.isDisposed())
						{
							functionsList.removeAll();
							functionsList.update();
							flatProfilerTableView.getTableViewer().getTable().removeAll();
							flatProfilerTableView.getTableViewer().refresh();
						}
					}
					else
					{
						if (!flatProfilerTableView.isDisposed())
						{
						//store the selected item name
							lastSelections = functionsList.getSelection();
							
							// Records must be reloaded before the list is rebuilt from them.
							refreshFlatTable();
							refreshFunctionRecs();
							

							// Forced because the restored index may equal prevSelection while the
							// data behind it has changed.
							handleFunctionSelection(true);
						
							flatProfilerTableView.getTableViewer().refresh();
						}
					}
				}
				
			}
		});
		
	}
	
}
