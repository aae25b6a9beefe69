package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.CodeTableViewer;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * Class for the Flat Profiler code viewer 
 * 
 */
public class FlatProfilerTableViewer extends CodeTableViewer {
	private FlatProfilerViewer parentView = null;
	/**
	 * This is null while no function is selected. The index-based accessors below expect it to be
	 * set.
	 */
	private FlatProfilerRec[] flatProfilerRecs = null;
	
	/**
	 * Class Constructor
	 * @param parentEditor the Editor which has opened this Table Viewer
	 * @param parent the GUI parent of the Table Viewer
	 * @param parentView the CompositeViewer that is used to display the profiling data 
	 */
	public FlatProfilerTableViewer(EditorPart parentEditor, Composite parent, FlatProfilerViewer parentView) {
		super(parentEditor, parent);
			
		this.parentView = parentView;
	    
		// get the data object from the table viewer
		DataObjDef dataObj = getDataObj();
		// The GUI is built only when the parent view supplies a data object; otherwise the table
		// stays empty.
		if (dataObj != null) {
			try {
				initGUI();

				// register the help ID
				String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.hcs08criticalcodeviewer"); //$NON-NLS-1$
				PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
			}
			catch (Exception e) {
				// Errors are logged and not rethrown, so construction still completes.
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}
	
	/**
     * Get the name of this component
     * @return the name of this component
     */
	@Override
	protected String getComponentName() {
		return "flatProfiler"; //$NON-NLS-1$
	}
	   
    /**
     * This method puts the column information into the arrays
     */
	@Override
	protected void setColumnsInfo(){
		// All five arrays must stay the same length (six). Their order must match the column
		// indices used in FlatProfilerLabelProvider and getIndexOfGraphicsColumn.
		columnNames =
			new String[] {
				"line no. / address",
				"function / source / assembly",
				"instruction passes (total)",	
				"instruction cycles (total)",
				"assembly coverage",
				"code size (bytes)"
			};
		columnWidths = new int[] { 80, 180, 80, 80, 80, 60 };
		columnOrder = new int[] { 0, 1, 2, 3, 4, 5 };
		showColumns = new boolean[] { true, true, true, true, true, true };
		COLUMN_ALIGNMENTS =
			new int[] {
				SWT.LEFT,
				SWT.LEFT,
				SWT.CENTER,
				SWT.CENTER,
				SWT.CENTER,
				SWT.LEFT
			};		
	}
		
	/**
	 * resets the status of all highlights of the rows
	 * 
	 * Flat Profiler does not support highlights
	 * so this function does nothing
	 */	
	@Override
	protected void resetHighlightedPcs() {
		
	}
	
	
	/**
	 * These type-bit tests mirror the masks in FlatProfilerLabelProvider; change both together.
	 */
	@Override
	protected boolean isSource(int itemIndex) {
		return (flatProfilerRecs[itemIndex].type & 1) == 1;
	}

	@Override
	protected boolean isSourceWithoutAssembly(int itemIndex) {
		// A mask of 5 checks the source bit and the assembly bit together: 1 means source only, 5
		// means source with assembly.
		return (flatProfilerRecs[itemIndex].type & 5) == 1;
	}

	@Override
	protected boolean isSourceWithAssembly(int itemIndex) {
		return (flatProfilerRecs[itemIndex].type & 5) == 5;
	}

	@Override
	protected boolean isAssembly(int itemIndex) {
		return (flatProfilerRecs[itemIndex].type & 1) == 0;
	}

	@Override
	protected boolean isHighlight(int itemIndex) {
		return (flatProfilerRecs[itemIndex].type & 0x10) != 0;
	}

	@Override
	protected boolean isUnknownSource(int itemIndex) {
		// A value of 9 means the source bit plus 0x8.
		return (flatProfilerRecs[itemIndex].type & 9) == 9;
	}

	@Override
	protected long getValueForGraphics(int itemIndex) {
		// The bar graphic uses total cycles, matching column 3 ("instruction cycles (total)").
		return flatProfilerRecs[itemIndex].totalInstructionCycles;
	}

	@Override
	protected int getIndexOfGraphicsColumn() {
		// return the index of the column for which graphics will be displayed. This is the Total Cycle column
		return 3;
	}

	@Override
	protected String getCode(int itemIndex) {
		return flatProfilerRecs[itemIndex].disassembly;
	}

	@Override
	protected byte[] getAddress(int itemIndex) {
		return flatProfilerRecs[itemIndex].pc;
	}

	@Override
	protected int getNumRecords() {
		return flatProfilerRecs.length;
	}

	@Override
	protected void getCurrentData() {
	
		try {
			// get the new profiling data
		    // compute the current functionID
			getFlatProfilerObj().computeCurrentFunctionCode(currentFuncId, currentFuncStartAddr.encode(), currentFuncName, showType);
			// computeCurrentFunctionCode is called even when no function is selected
			// (currentFuncId of -1). In that case the input becomes null.
			if (currentFuncId > -1) {
				// get the profiling data
				flatProfilerRecs = getFlatProfilerObj().getFlatProfilerData(currentPage, filterID);
			}
			else {
				flatProfilerRecs = null;
			}
		} catch (Exception e) {
			// On failure the previous records stay in place.
			e.printStackTrace();
		}
		
	}

	@Override
	protected void setCurrentInput() {
		getTableViewer().setInput(flatProfilerRecs);		
	}

	@Override
	protected void sendFocusLost() {
		// The editor's action bar contributor must be a FlatProfilerEditorActionBarContributor, or
		// this cast throws.
		FlatProfilerEditorActionBarContributor ldcaABC =
			((FlatProfilerEditorActionBarContributor) parentEditor.getEditorSite().
					getActionBarContributor());
			if (ldcaABC != null)
				ldcaABC.focusLost();		
	}

	protected HCS08Trace_DataObjDef getFlatProfilerObj() { 
		return parentView.getFlatProfilerObj(); 
	}
	
	@Override
	protected DataObjDef getDataObj() {
		return parentView.getDataObj(); 
	}
	
	@Override
	protected FieldInfo[] getFieldInfo(){
		FieldInfo[] fieldInfo = getFlatProfilerObj().getFlatProfilerFieldInfo();
		return fieldInfo;
	}
	
	@Override
	public void updateActions() {
		FlatProfilerEditorActionBarContributor ldcAbc =
			((FlatProfilerEditorActionBarContributor) parentEditor.getEditorSite().
					getActionBarContributor());
	}
	
	/**
	 * Add source file path to the Data Source and 
	 * save the Data Source's config file to disk
	 * 
	 * @param path the source file path
	 */
	@Override
	protected void addSourceLocationPath(String path) {
		// The steps run in order: add the path to the data source, save its config to the project
		// location + "\" + data source name, append the path to the data object, then save the
		// data file. A failure stops the remaining steps, and earlier ones stay applied.
		try {
			// get the name of the Data Source for the Job specified via the Editor Input
			String dsName = DataSourceRegistry.getInstance().getDataSourceFromGUID(
									DataFileRegistry.getInstance().getDataFile(
										((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()
										).getDataSourceGUID()
									).getName();

			// get location path from selected Project
			String projName = ((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getProject().getLocation().toOSString();				

			// get the Data Source and add the source file path
			MCU_HCS08_DataSourceDefHelper
			.narrow(DataSourceRegistry.getInstance().getDataSourceFromGUID(
							DataFileRegistry.getInstance().getDataFile(
									((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString())
								.getDataSourceGUID()))
			.getSourceFilePathConfig()
			.addSourceFilePath(path);

			// save the Data Source config file to disk
			MCU_HCS08_DataSourceDefHelper
			.narrow(DataSourceRegistry.getInstance().getDataSourceFromGUID(
							DataFileRegistry.getInstance().getDataFile(
									((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString())
								.getDataSourceGUID()))
			.save(projName.concat("\\").concat(dsName));

			// get the list of source file paths associated with the selected Job
			String filePaths[] = HCS08Trace_DataObjDefHelper.narrow(
									DataFileRegistry.getInstance().getDataFile(
											((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString())
										.getDataObjectByName("HCS08 Trace Data")
										).getSourceFilePaths();
			
			// allocate memory for a new list of paths by adding one to the original size of list
			String newFilePaths[] = new String[filePaths.length+1];
			// add the original paths in the new paths list
			for (int i=0; i<filePaths.length; i++) {
				// There is no duplicate check, so a path already in the list is appended again.
				newFilePaths[i] = filePaths[i];
			}
			// add the new path
			newFilePaths[filePaths.length] = path;
			// put the new paths list into the list of source file paths associated with the selected Job
			HCS08Trace_DataObjDefHelper.narrow(
					DataFileRegistry.getInstance().getDataFile(
							((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString())
							.getDataObjectByName("HCS08 Trace Data")
							).setSourceFilePaths(newFilePaths);

			// save the result
			DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).save();
			
		} 
		catch (Exception e) {				
			PluginLog.printStackTrace(e);
		}
	}

	
	/**
	 * Set the label provider that defines how the table viewer will be displayed
	 * @param tableViewer the table viewer that needs displaying
	 */
	@Override
	protected void initTableLabelProvider(TableViewer tableViewer) {
		
		// A new provider is built on each call. It reads the viewer's font at that moment.
		tableViewer.setLabelProvider(new FlatProfilerLabelProvider(this));
		
	}
	
	
	@Override
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData){
		
		// Records are refetched only when sorting is cleared and a reload is requested, which
		// restores the order returned by the data object. On failure the current records are kept.
		if (sortOrder == SWT.NONE && reloadData){
			
			try
			{   
								
				//currentFuncId > -1 means that a function is selected
				if (currentFuncId > -1) {					
					flatProfilerRecs =  getFlatProfilerObj().getFlatProfilerData(currentPage, filterID);
				}
				else flatProfilerRecs = null;
				
			}
			catch(Exception ex)
			{
				PluginLog.outputError(ex.getStackTrace().toString());
			}
		}
        
		// The current array may be null here when no function is selected.
		sort(tc, sortOrder, asc, desc, flatProfilerRecs);        
    }

	/**
 	* Notifies the parent editor that the page information has changed
 	*/
	@Override
	protected void pageInfoChanged()
	{
		((FlatProfilerEditor)parentEditor).pageInfoChanged();
	}
	
	@Override
	protected Object getRecord(int index) {
		return flatProfilerRecs[index];
	}	

}
