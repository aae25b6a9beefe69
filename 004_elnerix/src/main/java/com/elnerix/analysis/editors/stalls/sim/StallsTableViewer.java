/*
 * Shows stall statistics for the current function as a table, filling in the hooks of
 * CodeTableViewer with stall-specific columns, record flags and data access. Records come from the
 * Stalls data object held by the parent StallsViewer: getCurrentData has it compute the current
 * function's code, then fetches one page of StallsRec entries into stallsRecs, which
 * setCurrentInput hands to the JFace viewer for StallsLabelProvider to render. The per-index
 * accessors all read stallsRecs, so they need getCurrentData or sort to have loaded a non-null
 * array and an index inside it. Editor-level events go out through the StallsEditor and its action
 * bar contributor.
 */
package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.CodeTableViewer;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_Sim_DataSourceDef;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_Sim_DataSourceDefHelper;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.EditorPart;

/**
 * This class represents the table of the Stalls Viewer, listing the stall
 * statistics per source and assembly line.
 */
public class StallsTableViewer extends CodeTableViewer {

	/**
	 * Source of the stalls and data objects; it is set only after the superclass constructor
	 * returns.
	 */
	private StallsViewer parentView = null;

	/**
	 * The current page of records, shared by the accessors, the table input and sort; null when no
	 * function is selected (currentFuncId below 0).
	 */
	private StallsRec[] stallsRecs = null;

	public StallsTableViewer(EditorPart parentEditor, Composite parent,
			StallsViewer parentView) {
		super(parentEditor, parent);
		this.parentView = parentView;

		// The GUI is set up only when the parent view has a data object. Highlights are cleared
		// before initGUI builds the table, and any failure is logged, not rethrown.
		DataObjDef dataObj = getDataObj();
		if (dataObj != null) {
			try {
				resetHighlightedPcs();
				initGUI();
			} catch (Exception e) {
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#getComponentName()
	 */
	protected String getComponentName() {
		return "stalls";
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#setColumnsInfo()
	 */
	protected void setColumnsInfo() {
		// Each of the five arrays holds 28 entries indexed by column, and index n must match case
		// n in StallsLabelProvider.getColumnText, so adding a column means extending all five
		// arrays and the label provider together.
		columnNames = new String [ ] { "line no. / address", "function / source / assembly",
		"# executed", "cycles-total", "execution stalls", "program stalls",
				"data stalls", "debug stalls", "noPCUbubble", "pipeFlush",
				"COForException", "progMemStarv", "nineWordStarv",
				"unalignStarv", "interlockBubble", "dataMemBHRBubble",
				"dataMemNBHRBubble", "twoCyclesInstr", "dataReadCacheMiss",
				"dataReadCacheHit", "dataWriteCacheMiss", "dataWriteCacheHit",
				"instReadCacheMiss", "instReadCacheHit",
				"instReadCachePrefetchHit", "dataReadCachePrefetchHit",
				"dataWriteCachePrefetchHit", "codeSize" };
		columnWidths = new int [ ] { 80, 235, 60, 150, 100, 100, 100, 100,
				80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
				80, 80, 80, 80 };
		columnOrder = new int [ ] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
				13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 };
		// Only the first eight columns, through debug stalls, show by default; the single-counter
		// columns and codeSize start hidden.
		showColumns = new boolean [ ] { 
				true, true, true, true, true, true, true, true, false, false,
				false, false, false, false, false, false, false, false, false,
				false, false, false, false, false, false, false, false, false };
		COLUMN_ALIGNMENTS = new int [ ] { 
				SWT.LEFT, SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER,
				SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
				SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
				SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
				SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
				SWT.CENTER, SWT.CENTER, SWT.CENTER };
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#resetHighlightedPcs()
	 */
	protected void resetHighlightedPcs() {
		getStallsObj().resetHighlightedPcs();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isSource(int
	 * )
	 */
	protected boolean isSource(int itemIndex) {
		// These type-bit tests match the ones in StallsLabelProvider, so the base class and the
		// cell rendering agree on what each row is.
		return ((stallsRecs[itemIndex].type & 1) == 1);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isSourceWithoutAssembly
	 * (int)
	 */
	protected boolean isSourceWithoutAssembly(int itemIndex) {
		// Mask 5 tests bits 1 and 4 together: type 1 is source without assembly, type 5 is source
		// with assembly, and type 4 is neither.
		return ((stallsRecs[itemIndex].type & 5) == 1);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isSourceWithAssembly
	 * (int)
	 */
	protected boolean isSourceWithAssembly(int itemIndex) {
		return ((stallsRecs[itemIndex].type & 5) == 5);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isAssembly(int)
	 */
	protected boolean isAssembly(int itemIndex) {
		return ((stallsRecs[itemIndex].type & 1) == 0);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isHighlight(int)
	 */
	protected boolean isHighlight(int itemIndex) {
		// Bit 0x10 is the same bit that selects the highlight background colors.
		return ((stallsRecs[itemIndex].type & 0x10) != 0);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#isUnknownSource(int)
	 */
	protected boolean isUnknownSource(int itemIndex) {
		// Bits 1 and 8 must both be set; bit 8 alone does not mark an unknown source.
		return ((stallsRecs[itemIndex].type & 9) == 9);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getValueForGraphics(int)
	 */
	protected long getValueForGraphics(int itemIndex) {
		// The graphics value is the cycles total, which is why getIndexOfGraphicsColumn returns 3,
		// the cycles-total column.
		return stallsRecs[itemIndex].cycles;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getIndexOfGraphicsColumn()
	 */
	protected int getIndexOfGraphicsColumn() {
		return 3; // cycles-total
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#getCode(int)
	 */
	protected String getCode(int itemIndex) {
		return stallsRecs[itemIndex].disassembly;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getAddress(int)
	 */
	protected byte[] getAddress(int itemIndex) {
		return stallsRecs[itemIndex].pcValue;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getNumRecords()
	 */
	protected int getNumRecords() {
		// Needs stallsRecs loaded; it is null when no function is selected.
		return stallsRecs.length;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getCurrentData()
	 */
	protected void getCurrentData() {
		try {
			// The stalls object computes the current function's code before getStallsData reads a
			// page, so this call must come first; the start address is passed encoded.
			getStallsObj().computeCurrentFunctionCode(currentFuncId,
					currentFuncStartAddr.encode(), currentFuncName, showType);
			// A negative function id means no function is selected, so the table input becomes
			// null.
			if (currentFuncId > -1)
				stallsRecs = getStallsObj().getStallsData(currentPage,
						filterID);
			else
				stallsRecs = null;
		} catch (Exception e) {
			// A failure in either call leaves the previous page of records in stallsRecs.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#setCurrentInput()
	 */
	protected void setCurrentInput() {
		getTableViewer().setInput(stallsRecs);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#sendFocusLost()
	 */
	protected void sendFocusLost() {
		// The cast expects the editor's contributor to be a StallsEditorActionBarContributor; with
		// no contributor the focus-lost notice is dropped.
		StallsEditorActionBarContributor actionBarContributor = (StallsEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.focusLost();
		}
	}

	/**
	 * Asks the parent view on every call, so the table uses whatever stalls object the view holds
	 * now.
	 */
	protected Stalls_DataObjDef getStallsObj() {
		return parentView.getStallsObj();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getDataObj()
	 */
	protected DataObjDef getDataObj() {
		return parentView.getDataObj();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getFieldInfo()
	 */
	protected FieldInfo[] getFieldInfo() {
		FieldInfo fieldInfo[] = getStallsObj()
				.getStallsFieldInfo();
		return fieldInfo;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#updateActions()
	 */
	public void updateActions() {
		StallsEditorActionBarContributor actionBarContributor = (StallsEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.updatePageActions();
		}
	}

	protected void addSourceLocationPath(String path) {
		try {
			// Finds the data file registered under the edited file's full workspace path, then its
			// data source by GUID, to get the name used in the save path.
			String dsName = DataSourceRegistry.getInstance()
					.getDataSourceFromGUID(
							DataFileRegistry.getInstance().getDataFile(
									((StallsEditorInput) parentEditor
											.getEditorInput()).getFile()
											.getFullPath().toString())
									.getDataSourceGUID()).getName();
			// File system location of the project that holds the edited file.
			String projName = ((StallsEditorInput) parentEditor.getEditorInput())
			.getFile().getProject().getLocation().toOSString();
			
			SC_Sim_DataSourceDef simDataSource = SC_Sim_DataSourceDefHelper
					.narrow(DataSourceRegistry.getInstance().getDataSourceFromGUID(
							DataFileRegistry.getInstance().getDataFile(
									((StallsEditorInput) parentEditor
											.getEditorInput()).getFile()
											.getFullPath().toString())
									.getDataSourceGUID()));

			// The path goes into the simulator data source's source path configuration, and the
			// source is saved as projName + "\\" + dsName.
			simDataSource.getSourceFilePathConfig().addSourceFilePath(path);
			simDataSource.save(projName.concat("\\").concat(dsName));

			// The same path is appended to the source paths of the data file's "Sim Trace Data"
			// object; the array is copied one slot longer with the path last, so with two existing
			// paths the new one lands at index 2. Nothing checks whether the path is already
			// listed.
			SimTrace_DataObjDef simTraceDataObject = SimTrace_DataObjDefHelper
					.narrow(DataFileRegistry.getInstance().getDataFile(
							((StallsEditorInput) parentEditor.getEditorInput())
									.getFile().getFullPath().toString())
							.getDataObjectByName("Sim Trace Data"));
			String [] filePaths = simTraceDataObject.getSourceFilePaths();
			String [] newFilePaths = new String [filePaths.length + 1];
			for (int i = 0; i < filePaths.length; i++) {
				newFilePaths[i] = filePaths[i];
			}
			newFilePaths[filePaths.length] = path;
			simTraceDataObject.setSourceFilePaths(newFilePaths);
			
			// save the data file
			DataFileRegistry.getInstance().getDataFile(
					((StallsEditorInput) parentEditor.getEditorInput()).getFile()
							.getFullPath().toString()).save();
		} catch (Exception e) {
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#initTableLabelProvider
	 * (org.eclipse.jface.viewers.TableViewer)
	 */
	protected void initTableLabelProvider(TableViewer tableViewer) {
		// Each table gets its own StallsLabelProvider, which reads the table's font and creates a
		// bold font when built.
		tableViewer.setLabelProvider(new StallsLabelProvider(this));
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elnerix.analysis.editors.CodeTableViewer#sort(
	 * org.eclipse.swt.widgets.TableColumn,
	 * int, java.util.Comparator, java.util.Comparator, boolean)
	 */
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc,
			Comparator<Object> desc, boolean reloadData) {

		// don't reload the data for sort if you are using previously sorted data.
		if (sortOrder == SWT.NONE && reloadData) {
			// With sortOrder NONE and reloadData set, the page is fetched again to restore
			// unsorted order; otherwise the records already in stallsRecs are passed on as they
			// are.
			try {
				// get the non-sorted data
				if (currentFuncId > -1)
					stallsRecs = getStallsObj().getStallsData(currentPage,
							filterID);
				else
					stallsRecs = null;
			} catch (Exception e) {
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
		// now just call the sort passing in the data arrays
		sort(tc, sortOrder, asc, desc, stallsRecs);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#pageInfoChanged
	 * ()
	 */
	protected void pageInfoChanged() {
		((StallsEditor) parentEditor).pageInfoChanged();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CodeTableViewer#getRecord(int)
	 */
	protected Object getRecord(int index) {
		// The index must lie within the current stallsRecs array.
		return stallsRecs[index];
	}
}
