/*
 * Supplies the code table in VTBCodeViewer's top pane. It asks the parent view's
 * VTBTrace_DataObjDef to compute the selected function's code, fetches the resulting VTBCodeRec
 * page into vtbCodeRecs, and answers the base CodeTableViewer's per-row questions (source or
 * assembly, highlight, address, disassembly, graphics value) by indexing that array.
 * VTBCodeViewer.handleFunctionSelection writes currentFuncId, currentFuncStartAddr and
 * currentFuncName before it asks for table data. The row accessors assume getCurrentData has
 * already filled the array.
 */
package com.elnerix.analysis.editors.code.vtb;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.CodeTableViewer;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDefHelper;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.EditorPart;

public class VTBCodeTableViewer extends CodeTableViewer
{
	/**
	 * Owner that holds the data object; every data lookup in this class goes through it.
	 */
	private VTBCodeViewer parentView;
	/**
	 * Stays null until getCurrentData or sort loads a page, and is reset to null when no function
	 * is selected; the row accessors index it without a null check.
	 */
	private VTBCodeRec[] vtbCodeRecs = null;
	
	public VTBCodeTableViewer(EditorPart parentEditor, Composite parent, VTBCodeViewer parentView)
	{
		super(parentEditor, parent);		
		this.parentView = parentView;
		
		// Reads through parentView, which is why the field is assigned on the line above; with no
		// data object the GUI is never built, and any failure while building it is logged rather
		// than rethrown.
		DataObjDef dataObj = getDataObj();
		if (dataObj != null)
		{
			try	
			{
				resetHighlightedPcs();
				initGUI();
			}
			catch (Exception e)
			{
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}
	
	protected String getComponentName()
	{		
		return "vtbCode";
	}

	protected void setColumnsInfo()
	{
		// Column positions matter elsewhere: index 3 is the graphics column (see
		// getIndexOfGraphicsColumn), and VTBCodeViewer relabels columns 0, 1 and 2 per selection.
		columnNames = new String[] { "line no. / address", "function / source / assembly", "# executed", "oce cycles", 
				"counter A1", "counter A2", "counter A3", "counter B1", "counter B2", "counter B3", "codeSize"
		};
		// All four per-column arrays in this method hold eleven entries, one per name above, and
		// must keep the same length when a column is added.
		columnWidths = new int[] { 80, 235, 60, 150, 100, 100, 100, 100, 100, 100, 80 };
		columnOrder = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		showColumns = new boolean[] {true, true, true, true, true, true, true, true, true, true, true};
		

		COLUMN_ALIGNMENTS = new int[]
		                            {
				SWT.LEFT,
				SWT.LEFT,
				SWT.CENTER, 
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,

		                            };
	}
	protected void initGUI()
	{
		super.initGUI();
	}
	
	/**
	 * The "Show source by" menu is not needed in vles per function editor
	 */
	protected boolean allowShowBySourceMenu() {
		return false;
	}

	/**
	 * Doesn't allow the graphics menu (will not display the chart)
	 */
	protected boolean allowGraphicsByMenu() {
		return false;
	}
	
	/**
	 * Sets initial values for the "Show Assembly/Source" dropdown menu and
	 * the "Display Graphics By" dropdown
	 */
	protected void assignInitialValues() {
		// showType is passed unchanged to computeCurrentFunctionCode in getCurrentData, and the
		// graphics values are taken from assembly rows.
		showType = 2;
		graphicsSource = false;
		graphicsAssembly = true;
	}

	
	/**
	 * Does nothing here, although the constructor still calls it before initGUI.
	 */
	protected void resetHighlightedPcs()
	{
	}	
	
	/**
	 * Bit 0 of a record's type separates source rows (set) from assembly rows (clear), so isSource
	 * and isAssembly are always opposite; for example, type 0x11 is a highlighted source row.
	 */
	protected boolean isSource(int itemIndex)
	{
		return (vtbCodeRecs[itemIndex].type & 1) == 1;
	}
	protected boolean isSourceWithoutAssembly(int itemIndex)
	{
		// The mask 5 keeps bits 0 and 2: type 1 gives source without assembly, type 5 gives source
		// with assembly, and type 4 counts as neither because bit 0 is clear.
		return (vtbCodeRecs[itemIndex].type & 5) == 1;
	}
	protected boolean isSourceWithAssembly(int itemIndex)
	{
		return (vtbCodeRecs[itemIndex].type & 5) == 5;
	}
	protected boolean isAssembly(int itemIndex)
	{
		return (vtbCodeRecs[itemIndex].type & 1) == 0;
	}
	protected boolean isHighlight(int itemIndex)
	{
		return (vtbCodeRecs[itemIndex].type & 0x10) != 0;
	}
	protected boolean isUnknownSource(int itemIndex)
	{
		// Requires bits 0 and 3 together, so type 9 is an unknown source and is also reported as
		// source by isSource.
		return (vtbCodeRecs[itemIndex].type & 9) == 9;
	}
	protected long getValueForGraphics(int itemIndex) {
		// Returns the "oce cycles" value, which matches the column index 3 returned below.
		return vtbCodeRecs[itemIndex].oceCycles;
	}
	
	protected int getIndexOfGraphicsColumn() {
		return 3;
	}
	
	protected String getCode(int itemIndex)
	{
		return vtbCodeRecs[itemIndex].disassembly;
	}
	
	protected byte[] getAddress(int itemIndex)
	{
		return vtbCodeRecs[itemIndex].pc;
	}

	protected int getNumRecords()
	{
		return vtbCodeRecs.length;
	}

	/**
	 * computeCurrentFunctionCode runs even when currentFuncId is -1; only the fetch is skipped. On
	 * an exception the trace is printed and vtbCodeRecs keeps its previous contents.
	 */
	protected void getCurrentData()
	{
		try
		{
			getVTBCodeObj().computeCurrentFunctionCode(currentFuncId,
					currentFuncStartAddr.encode(),
					currentFuncName,
					showType);
			
			if (currentFuncId > -1)
			{
				vtbCodeRecs = getVTBCodeObj().getVTBCodeData(currentPage, filterID);
			}
			else
			{
				vtbCodeRecs = null;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void setCurrentInput()
	{
		// May pass null when no function is selected.
		getTableViewer().setInput(vtbCodeRecs);
	}
	
	protected void sendFocusLost()
	{
		// The contributor is cast to the VTB type, so a different contributor class raises
		// ClassCastException; the null check covers only a missing contributor.
		VTBCodeEditorActionBarContributor actionBarContributor =
			(VTBCodeEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();

		if (actionBarContributor != null)
			actionBarContributor.focusLost();
	}
	
	protected VTBTrace_DataObjDef getVTBCodeObj()
	{
		return parentView.getVTBCodeObj();
	}

	protected DataObjDef getDataObj()
	{
		return parentView.getDataObj();
	}

	protected FieldInfo[] getFieldInfo()
	{
		FieldInfo[] fieldInfo = getVTBCodeObj().getVTBCodeFieldInfo();
		return fieldInfo;
	}
	
	public void updateActions()
	{
		VTBCodeEditorActionBarContributor actionBarContributor =
			(VTBCodeEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();

		if (actionBarContributor != null)
			actionBarContributor.updatePageActions();		
	}

	protected void addSourceLocationPath(String path) {

		try
		{

			// Resolves the data source name by going from the editor file's workspace path to its
			// DataFileRegistry entry, then to that file's data source GUID, then to the
			// DataSourceRegistry entry.
			String dsName=DataSourceRegistry.getInstance().
			getDataSourceFromGUID(
					DataFileRegistry.getInstance().getDataFile(
							((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
					).getDataSourceGUID()
			).getName();

			// Filesystem location of the project that owns the editor file, used below as the save
			// directory.
			String projName=((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getProject().getLocation().toOSString();
			// Records the new path in the data source's source-file path configuration.
			SC_VTB_DataSourceDefHelper.narrow(
					DataSourceRegistry.getInstance().getDataSourceFromGUID(
					DataFileRegistry.getInstance().getDataFile(
							((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
					).getDataSourceGUID()
			)
					).getSourceFilePathConfig().addSourceFilePath(path);
			// Saves the data source as project location + "\\" + data source name; a project at
			// C:\ws\proj with source "trace1" gives C:\ws\proj\trace1.
			SC_VTB_DataSourceDefHelper.narrow(
					DataSourceRegistry.getInstance().getDataSourceFromGUID(
					DataFileRegistry.getInstance().getDataFile(
							((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
					).getDataSourceGUID()
			)
					).save( projName.concat("\\").concat(dsName));

			// Looks up the trace data object by the fixed name "VTB Trace Data" in the same data
			// file.
			VTBTrace_DataObjDef dobj = VTBTrace_DataObjDefHelper.narrow(
					DataFileRegistry.getInstance().getDataFile(
							((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
					).getDataObjectByName("VTB Trace Data")
			);

			String[] filePaths = dobj.getSourceFilePaths();
			// Builds a copy one slot longer with the new path last; a path already in the list is
			// appended again.
			String[] newFilePaths = new String[filePaths.length + 1];

			for (int i = 0; i < filePaths.length; i++)
			{
				newFilePaths[i] = filePaths[i];
			}

			newFilePaths[filePaths.length] = path;
			dobj = VTBTrace_DataObjDefHelper.narrow(
					DataFileRegistry.getInstance().getDataFile(
							((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
					).getDataObjectByName("VTB Trace Data")
			);
			dobj.setSourceFilePaths(newFilePaths);
			// Saves the data file so the extended path list persists. An exception at any step is
			// swallowed, and steps already done are not rolled back, so the data source may be
			// saved while the data object is not.
			DataFileRegistry.getInstance().getDataFile(
					((VTBCodeEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
			).save();
		}
		catch (Exception e)
		{
		}
	}
	
	protected void initTableLabelProvider(TableViewer tableViewer) {
		// The label provider receives this viewer.
		tableViewer.setLabelProvider(new VTBCodeLabelProvider(this));
	}
	
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData)
	{
		// Records are re-fetched only when the table is being unsorted (SWT.NULL) and a reload is
		// requested. This restores the data object's order; otherwise the current array is sorted
		// in place by the base class.
		if ((sortOrder == SWT.NULL) && reloadData)
		{
			try
			{
				if (currentFuncId > -1)
				{
					vtbCodeRecs = getVTBCodeObj().getVTBCodeData(currentPage, filterID);
				}
				else
				{
					vtbCodeRecs = null;
				}
			}
			catch (Exception e)
			{
				PluginLog.outputError(e.getStackTrace().toString());
			}
		}	

		sort(tc, sortOrder, asc, desc, vtbCodeRecs);
	}
	
	/**
	 * Casts the parent editor to VTBCodeEditor and forwards the page change to it.
	 */
	protected void pageInfoChanged()
	{
		((VTBCodeEditor)parentEditor).pageInfoChanged();
	}
	
	protected Object getRecord(int index) 
	{
		// No bounds check; the index must lie below getNumRecords().
		return vtbCodeRecs[index];
	}
}
