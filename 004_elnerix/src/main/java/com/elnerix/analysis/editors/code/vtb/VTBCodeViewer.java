/*
 * Builds the VTB code editor page as a vertical SashForm. The top half pairs a function list with
 * a VTBCodeTableViewer; the bottom half pairs a second function list with an empty white
 * composite. Clicking a function in either list, or double-clicking a function row in the table
 * while the first list entry is selected, leads to handleFunctionSelection. That method copies the
 * chosen FunctionRec into the table viewer and reloads its data. initGUI also lays out
 * functionsCodeIndex from every function's start address and code size, and sizes highlightPcs and
 * addressVector to the result. Print, filter, find and column commands are forwarded to the table
 * viewer.
 */
package com.elnerix.analysis.editors.code.vtb;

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
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.utils.Address;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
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
import org.eclipse.ui.part.EditorPart;

public class VTBCodeViewer extends SashForm
{
	private EditorPart parentEditor;


	/**
	 * The constructor builds the GUI only when this is non-null; setVTBCodeObj replaces it without
	 * rebuilding anything.
	 */
	private VTBTrace_DataObjDef vtbCodeObj;

	private VTBCodeTableViewer vtbCodeTableView = null;

	protected boolean useLongFuncNames = false;

	public List functionsList = null;
	public List filteredFunctionsList = null;

	/**
	 * Index last handled by handleFunctionSelection; -1 means nothing has been loaded yet.
	 */
	private int prevSelection = -1;

	/**
	 * One entry per item in functionsList, in the same order. Entry 0 is the all-functions
	 * summary, which is why the name lookups below start at 1.
	 */
	FunctionRec[] funcRecs = null; 	
	
	/**
	 * Used only to lay out functionsCodeIndex; records with a zero count keep index 0 there.
	 */
	FunctionRec[] allFuncRecs = null;
	
	FunctionRec[] highlightedFuncRecs = null;
	

	public boolean cacheHorizPc = true;
	public boolean cacheHorizPhyAddr = false;
	public boolean cacheHorizVirtAddr = false;
	public boolean cacheVertDataRead = true;
	public boolean cacheVertDataWrite = true;
	public boolean cacheVertInstrRead = true;
	

	long[][] cacheRecords;
	int countCacheRecords = 0;


	// index of each function's first code entry in the packed code index,
	// with addresses normalized by 2
	int[] functionsCodeIndex;
	
	/**
	 * Both arrays are sized to the total number of packed code slots computed in initGUI.
	 */
	int[] highlightPcs;
	Address[] addressVector;


	public VTBCodeViewer(EditorPart parentEditor, Composite parent, VTBTrace_DataObjDef vtbCodeObj) 
	{
		super(parent, SWT.VERTICAL);
		
		this.parentEditor = parentEditor;

		if (vtbCodeObj != null)
		{
			this.vtbCodeObj = vtbCodeObj;
			initGUI();
		}		

	}
	
	protected VTBTrace_DataObjDef getVTBCodeObj()
	{
		return vtbCodeObj;
	}
	
	protected VTBCodeViewer getVTBCodeView()
	{
		return this;
	}
	
	protected DataObjDef getDataObj()
	{
		return vtbCodeObj;
	}
	

	public void setVTBCodeObj(VTBTrace_DataObjDef vtbCodeObj)
	{
		this.vtbCodeObj = vtbCodeObj;
	}
	
	public void handleFunctionSelection()
	{
		functionsList.showSelection();
		// Reselecting the same index does nothing; the call at the end of initGUI always passes,
		// because prevSelection is still -1.
		if (prevSelection == -1 || prevSelection != functionsList.getSelectionIndex())
		{
			prevSelection = functionsList.getSelectionIndex();

			// update current vtbCode function
			getVTBCodeViewer().currentFuncId = funcRecs[functionsList.getSelectionIndex()].funcId;
			getVTBCodeViewer().currentFuncStartAddr = new Address(funcRecs[functionsList.getSelectionIndex()].startAddr);
			getVTBCodeViewer().currentFuncName = funcRecs[functionsList.getSelectionIndex()].funcName;

			// Appends a 14-character " [*processing]" marker while the table loads; the next line
			// removes exactly those 14 characters again.
			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList.getSelectionIndex()) + " [*processing]");
			getVTBCodeViewer().initTableData(getVTBCodeViewer().getTableViewer());
			functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList.getSelectionIndex()).substring(0, functionsList.getItem(functionsList.getSelectionIndex()).length() - 14));


			vtbCodeTableView.getTableViewer().getTable().setFocus();          

			// Sorting is enabled only for function id 0.
			if (getVTBCodeViewer().currentFuncId == 0)
			{
				getVTBCodeViewer().enableSort = true;
			}
			else
			{
				getVTBCodeViewer().enableSort = false;
			}
			// With reloadData false, VTBCodeTableViewer.sort does not re-fetch and only hands the
			// current records to the base sort with no ordering.
			getVTBCodeViewer().sort(null, SWT.NULL, null, null, false);


			// Entry 0 lists whole functions, so columns 0 to 2 are relabelled for that view and
			// restored for any single function.
			if (functionsList.getSelectionIndex() == 0)
			{
				vtbCodeTableView.getTableViewer().getTable().setToolTipText("Double-click on a function to see vtbCode per vles");
				vtbCodeTableView.getTableViewer().getTable().getColumn(1).setText("Function name");
				vtbCodeTableView.getTableViewer().getTable().getColumn(0).setText("Start address");
				vtbCodeTableView.getTableViewer().getTable().getColumn(2).setText("# VLES executed");
			}
			else
			{
				vtbCodeTableView.getTableViewer().getTable().setToolTipText("");
				vtbCodeTableView.getTableViewer().getTable().getColumn(1).setText("Disassembly");
				vtbCodeTableView.getTableViewer().getTable().getColumn(0).setText("Line no. / Address");
				vtbCodeTableView.getTableViewer().getTable().getColumn(2).setText("# executed");
			}
			vtbCodeTableView.getTableViewer().refresh();
			vtbCodeTableView.getTableViewer().getTable().redraw();
		}
	}


	protected void initGUI() 
	{
		SashForm sf1 = new SashForm(this, SWT.HORIZONTAL | SWT.BORDER);

		functionsList = new List(sf1, SWT.SINGLE | SWT.V_SCROLL);
		functionsList.setToolTipText("Click on a function to see the vtbCode statistics");

		Color backgroundColor = new Color(Display.getCurrent(), 244, 244, 244);
		functionsList.setBackground(backgroundColor);
		Font functionsListFont = new Font(getDisplay(), 
				functionsList.getFont().getFontData()[0].getName(),
				functionsList.getFont().getFontData()[0].getHeight(), 
				SWT.BOLD);

		functionsList.setFont(functionsListFont);


		try
		{
			// Exceptions are swallowed; funcRecs may then stay null and the early return below is
			// taken.
			funcRecs = vtbCodeObj.getFunctionRecs();
			allFuncRecs = vtbCodeObj.getAllFunctionRecs();
		}
		catch (Exception e)
		{
		}

		if (funcRecs == null ||
				funcRecs.length == 0)
		{
			// With no function records the method stops here, before the table viewer exists,
			// leaving only the empty function list.
			return;
		}

		functionsCodeIndex = new int[allFuncRecs.length];

		// compute where each function's code starts in the packed code index
		long currentAddr = 0;
		int currentIndex = 0;
		long maxAddr = 0;
		long currentEndAddr = 0;
		// Addresses are in bytes and slots are 2 bytes wide, so gaps between functions take no
		// slots. A at 0x100 size 0x20 gets index 0 and slot total 16, with max end 0x120. B at
		// 0x110 size 0x20 overlaps it: index 16 - 8 = 8, its end 0x130 adds 8 slots (24 total),
		// and the max end becomes 0x130. C at 0x200 size 0x10 gets index 24, for 32 slots in
		// total.
		for (int i = 0; i < allFuncRecs.length; i ++)
		{
			if (allFuncRecs[i].count > 0)
			{
				currentAddr = new Address(allFuncRecs[i].startAddr).longValue();
				if (i == 0 || currentAddr >= maxAddr)
				{ // new function - increase the max of addresses and vles
					functionsCodeIndex[i] = currentIndex;
					currentIndex += allFuncRecs[i].codeSize >> 1;
				}
				else
				{ // overlaps the preceding function
					// Steps back by the overlap in slots, so the function shares the slots already
					// given to the code before it; only the part beyond the max end adds new
					// slots.
					functionsCodeIndex[i] = currentIndex - (int)((maxAddr - currentAddr) >> 1);
					currentEndAddr = currentAddr + allFuncRecs[i].codeSize;
					if (currentEndAddr > maxAddr)
					{
						currentIndex += (int)((currentEndAddr - maxAddr) >> 1);
					}
				}
				// Tracks the highest end address seen so far, so a function lying wholly inside an
				// earlier one adds no slots.
				if ((currentAddr + allFuncRecs[i].codeSize) > maxAddr)
				{
					maxAddr = currentAddr + allFuncRecs[i].codeSize;
				}
			}
		}


		highlightPcs = new int [currentIndex];
		addressVector = new Address [currentIndex];


		// populate the functions names list
		for (int i = 0; i < funcRecs.length; i ++)
		{
			// The list order mirrors funcRecs, so a list selection index can index funcRecs
			// directly.
			functionsList.add(funcRecs[i].funcName);
		}
		// Preselects the summary entry so that the handleFunctionSelection call at the end of
		// initGUI loads it.
		functionsList.setSelection(0);
		functionsList.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e)
			{
				handleFunctionSelection();
			}
			public void widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent e)
			{
				handleFunctionSelection();
			}
		});

		// Created after funcRecs is loaded; its constructor reads the data object back through
		// this view.
		vtbCodeTableView = new VTBCodeTableViewer(parentEditor, sf1, this);
		vtbCodeTableView.getTableViewer().getTable().setToolTipText("Click on a function on the left to see the vtbCode statistics");
		vtbCodeTableView.getTableViewer().addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{
				// if not the vles for all functions (the first item in the list) return
				if (functionsList.getSelectionIndex() != 0)
				{
					return;
				}
				// Takes column 1 of the first selected row, which holds the function name in
				// summary mode. The first funcRecs entry from index 1 with an equal name is
				// selected and loaded, and no match leaves everything unchanged.
				String functionName = vtbCodeTableView.getTableViewer().getTable().getSelection()[0].getText(1);
				if (funcRecs.length > 1)
				{
					for (int i = 1; i < funcRecs.length; i ++)
					{
						if (functionName.equals(funcRecs[i].funcName))
						{
							functionsList.setSelection(i);
							handleFunctionSelection();
							return;
						}
					}
				}
			}
		});
		sf1.setWeights(new int[] {2, 13});

		SashForm sf2 = new SashForm(this, SWT.HORIZONTAL | SWT.BORDER);

		filteredFunctionsList = new List(sf2, SWT.SINGLE | SWT.V_SCROLL);
		// Uses the table viewer's highlight colour, so this must follow the viewer's creation
		// above.
		filteredFunctionsList.setBackground(getVTBCodeViewer().highlightAssemblyColor);
		filteredFunctionsList.setFont(functionsListFont);
		filteredFunctionsList.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e)
			{
				// Same name lookup as the table's double-click handler: the first funcRecs entry
				// from index 1 with that name is selected in the top list and loaded.
				String functionName = filteredFunctionsList.getSelection()[0];
				// find the function id
				if (funcRecs.length > 1)
				{
					for (int i = 1; i < funcRecs.length; i ++)
					{
						if (functionName.equals(funcRecs[i].funcName))
						{
							functionsList.setSelection(i);
							handleFunctionSelection();
							return;
						}
					}
				}			}
			public void widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent e)
			{
				// Default selection repeats the same name lookup.
				String functionName = filteredFunctionsList.getSelection()[0];
				// find the function id
				if (funcRecs.length > 1)
				{
					for (int i = 1; i < funcRecs.length; i ++)
					{
						if (functionName.equals(funcRecs[i].funcName))
						{
							functionsList.setSelection(i);
							handleFunctionSelection();
							return;
						}
					}
				}
			}
		});

		Composite c = new Composite(sf2, SWT.NONE);
		c.setBackground(c.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		GridLayout layout = new GridLayout();
		c.setLayout(layout);

		c.setLayoutData(
				new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH));

		sf2.setWeights(new int[] {2, 13});

		// Gives the top and bottom sashes equal height.
		this.setWeights(new int[] {2, 2});

		// Loads the preselected summary entry, because prevSelection is still -1.
		handleFunctionSelection();
	}

	 public boolean setFocus()
	 {
		 return vtbCodeTableView.setFocus();
	 }

	public void cleanup()
	{
		vtbCodeTableView.cleanup();
	}

	public VTBCodeTableViewer getVTBCodeViewer()
	{
		return vtbCodeTableView;
	}

	public void handlePrint()
	{
		vtbCodeTableView.handlePrint();
	}

	public void handlePrintPreview()
	{
		// Builds a document with the editor's part name, a spacer, a rule and another spacer,
		// followed by the table's current SWT contents.
		PrintDocument doc =  new PrintDocument("VTBCode usage");
		PrintTextBox t = new PrintTextBox(doc);
		t.setText(parentEditor.getPartName());
		new PrintVSpace(doc, 0.1);
		new PrintHLine(doc, 0.02, 2);
		new PrintVSpace(doc, 0.5);
		Table table_swt2 = getVTBCodeViewer().getTableViewer().getTable();

		PrintTable table2 = new PrintTable(doc);
		table2.setTable(table_swt2);
		table2.setBoxProvider(new PrintTableBoxProvider());
		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");
		PrintPreviewDialog pr = new PrintPreviewDialog(getShell(), printPreviewTitle,
				ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")), doc);
		pr.open();
	}

	public void handleFilter()
	{
		getVTBCodeViewer().handleFilter();
	}

	public void handleFind()
	{
		getVTBCodeViewer().handleFind();
	}

	public void handleFunctionNameShort()
	{
		useLongFuncNames = false;
		vtbCodeTableView.handleFunctionNameShort();
	}

	public void handleFunctionNameLong()
	{
		useLongFuncNames = true;
		vtbCodeTableView.handleFunctionNameLong();
	}

	public boolean usingLongFuncNames()
	{
		return useLongFuncNames;
	}

	public String[] getColumnNames()
	{
		// Column names come from the data object's VTB field info, not from the fixed names set in
		// the table viewer.
		FieldInfo[] dFieldInfo = vtbCodeTableView.getFieldInfo();
		String[] columnNames=vtbCodeTableView.getColumnNames(dFieldInfo);
		return columnNames;
	}

	public void handleColumnShowHide(String colName, boolean show)
	{
		vtbCodeTableView.handleColumnShowHide(colName, show);
	}

	/**
	 * This page has no metrics: selecting one does nothing, the active index is always 0, and
	 * getMetricNames returns null.
	 */
	public void handleActiveMetric(int metricIdx) { }

	public int getActiveMetric() { return 0; }

	public String[] getMetricNames()
	{
		return null;
	}

	public void updateActions()
	{
		// Same contributor cast and null check as in VTBCodeTableViewer.updateActions.
		VTBCodeEditorActionBarContributor actionBarContributor =
			(VTBCodeEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();

		if (actionBarContributor != null)
			actionBarContributor.updatePageActions();		
	}
	
	public Image getIcon() {
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("codetest.performance.iconfile"));
	}
}
