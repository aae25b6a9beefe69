/*
 * Shows the flat-profiler records of one function in a table and answers the base
 * CodeTableViewer's per-row questions by masking bits of each record's type field. getCurrentData
 * asks the parent view's CFv1 trace data object to compute the current function's code, then
 * fetches one page of records into flatProfilerRecs, and setCurrentInput hands that array to the
 * JFace table. flatProfilerRecs is the state that the index-based accessors, the sort and
 * getRecord all share. addSourceLocationPath writes a new source path into both the data source
 * configuration and the trace data object, then saves each.
 */
package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.CodeTableViewer;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class FlatProfilerTableViewer extends CodeTableViewer 
{
    /**
     * Source of both the CFv1 trace data object and the generic data object; every data access in
     * this class goes through it.
     */
    private FlatProfilerViewer parentView;
    
    /**
     * Current page of records, or null when no function is selected (currentFuncId below zero);
     * the index-based accessors dereference it without a null check.
     */
    private FlatProfilerRec [] flatProfilerRecs = null;

    public FlatProfilerTableViewer(EditorPart parentEditor, Composite parent, FlatProfilerViewer parentView)
    {
        /* create the table viewer */
        super(parentEditor, parent);

        // Must be assigned before the getDataObj call below, because getDataObj delegates to
        // parentView.
        this.parentView = parentView;
        
        // The GUI and its help context are set up only when the parent view already has a data
        // object.
        if(getDataObj() != null)
        {
            try
            {
            	initGUI();
            	
                String id = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.cfv1criticalcodeviewer");

                 PlatformUI.getWorkbench().getHelpSystem().setHelp(this,id);
            }
	        catch(Exception e)
	        {
	            // Failures are logged and construction still completes, so the viewer can exist
	            // with a partly built GUI.
	            PluginLog.outputError(e.getMessage());
	            PluginLog.printStackTrace(e);
	        }
        }
    }

    protected String getComponentName()
    {
    	return "flatProfiler";
    }


    protected void setColumnsInfo()
	{
	    /* Columns names */
	    columnNames = new String[]{"line no. / address",
	                               "function / source / assembly",
	                               "instruction passes (total)",
	                               "instruction cycles (total)",
	                               "assembly coverage",
	                               "code size (bytes)"};
	    
	    // Each of these arrays has six entries, matched by index to columnNames and to columns 0
	    // to 5 of FlatProfilerLabelProvider.
	    columnWidths = new int[]{80, 180, 80, 80, 80, 60};
	    
	    columnOrder = new int[]{0,1,2,3,4,5};
	    
	    showColumns = new boolean[]{true, true, true, true, true, true};
	    
	    COLUMN_ALIGNMENTS = new int[]{SWT.LEFT, SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.LEFT};
	}
    
	protected void resetHighlightedPcs()
	{
	}


    /**
     * Bit 0 of type marks a source row; for example type 0x05, 0x01 and 0x09 all count as source,
     * while 0x00 or 0x10 count as assembly.
     */
    protected boolean isSource(int itemIndex)
    {
    	return ((flatProfilerRecs[itemIndex].type & 1) == 1);
    }

    /**
     * Mask 5 keeps bits 0 and 2, so a result of 1 means a source row with bit 2 clear: 0x01 gives
     * true, while 0x05 gives 5 and so false.
     */
    protected boolean isSourceWithoutAssembly(int itemIndex)
    {
    	return ((flatProfilerRecs[itemIndex].type & 5) == 1);
    }

    protected boolean isSourceWithAssembly(int itemIndex)
    {
    	return ((flatProfilerRecs[itemIndex].type & 5) == 5);
    }

    protected boolean isAssembly(int itemIndex)
    {
    	return ((flatProfilerRecs[itemIndex].type & 1) == 0);
    }

    protected boolean isHighlight(int itemIndex)
    {
    	return ((flatProfilerRecs[itemIndex].type & 0X10) != 0);
    }

    protected boolean isUnknownSource(int itemIndex)
    {
    	// Needs bits 0 and 3 both set: type 0x19 is an unknown source that is also highlighted,
    	// while 0x08 alone is not unknown.
    	return ((flatProfilerRecs[itemIndex].type & 9) == 9);
    }

    protected long getValueForGraphics(int itemIndex)
    {
    	// The graphics value is the total cycle count, the same field that column 3 shows.
    	return flatProfilerRecs[itemIndex].totalInstructionCycles;
    }

    protected int getIndexOfGraphicsColumn()
    {
    	// Index 3 is the "instruction cycles (total)" column, which matches the value returned by
    	// getValueForGraphics.
    	return 3;
    }

    protected String getCode(int itemIndex)
    {
    	return flatProfilerRecs[itemIndex].disassembly;
    }

    protected byte[] getAddress(int itemIndex)
    {
    	return flatProfilerRecs[itemIndex].pc;
    }
    
    protected int getNumRecords()
    {
    	return flatProfilerRecs.length;   	
    }
    
    protected void getCurrentData()
    {
        try
        {
    		// The function's code is computed before any page is fetched, and this runs even when
    		// currentFuncId is negative. If an exception is thrown, flatProfilerRecs keeps its
    		// previous value.
    		getFlatProfilerObj().computeCurrentFunctionCode(currentFuncId, currentFuncStartAddr.encode(), currentFuncName, showType);

        	if (currentFuncId > -1)
        		flatProfilerRecs = getFlatProfilerObj().getFlatProfilerData(currentPage, filterID);
        	else
        		flatProfilerRecs = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
     
    protected void setCurrentInput()
    {
        // Passes null to the table when no function is selected.
        getTableViewer().setInput(flatProfilerRecs);
    }     

    protected void sendFocusLost()
    {
    	/* update context menu for the right click actions */
    	FlatProfilerEditorActionBarContributor actionBarContributor = (FlatProfilerEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.focusLost();
    }

    protected CFv1Trace_DataObjDef getFlatProfilerObj()
    {
        return (parentView.getFlatProfilerObj());
    }

    
    protected DataObjDef getDataObj()
    {
        return (parentView.getDataObj());
    }

    protected FieldInfo[] getFieldInfo()
    {
    	FieldInfo[] fieldInfo = getFlatProfilerObj().getFlatProfilerFieldInfo();
        
        return fieldInfo;
    }


    public void updateActions()
    {   
        FlatProfilerEditorActionBarContributor actionBarContributor = (FlatProfilerEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
    }
    
    protected void addSourceLocationPath(String path)
    {    	
    	// The steps run in a fixed order: update and save the data source, then update the data
    	// object's paths, then save the data file. An exception partway leaves the earlier steps
    	// applied and is only logged.
    	try
    	{
			/* get the name of the data source associated with the data file */
			String dsName = DataSourceRegistry.getInstance().getDataSourceFromGUID(DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).getDataSourceGUID()).getName();
			
			/* get the project path */
			String projName = ((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getProject().getLocation().toOSString();

			/* add the path to the source file path config of the CFv1 Trace Data Source */
			MCU_CFv1_DataSourceDefHelper.narrow(DataSourceRegistry.getInstance().getDataSourceFromGUID(DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).getDataSourceGUID())).getSourceFilePathConfig().addSourceFilePath(path);
			
			/* save the datasource */
			MCU_CFv1_DataSourceDefHelper.narrow(DataSourceRegistry.getInstance().getDataSourceFromGUID(DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).getDataSourceGUID())).save(projName.concat("\\").concat(dsName));
			
			/* add the path in the Datafile registry too */
			/* get the source file paths of the CFv1 Trace data obj */
			String[] filePaths = CFv1Trace_DataObjDefHelper.narrow(DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).getDataObjectByName("CFv1 Trace Data")).getSourceFilePaths();
			// The array is one slot longer and is filled by copying plus an append, with no
			// duplicate check, so adding the same path twice stores it twice.
			String[] newFilePaths = new String[filePaths.length + 1];

			for (int i = 0; i < filePaths.length; i++)
				newFilePaths[i] = filePaths[i];
			
			/* add the 'path' to the list */
			newFilePaths[filePaths.length] = path;
			
			/* set the new file paths */
			CFv1Trace_DataObjDefHelper.narrow(DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).getDataObjectByName("CFv1 Trace Data")).setSourceFilePaths(newFilePaths);
	        
	        /* Save the datafile */
			DataFileRegistry.getInstance().getDataFile(((FlatProfilerEditorInput)parentEditor.getEditorInput()).getFile().getFullPath().toString()).save();
    	}
    	catch (Exception ex)
    	{
    		PluginLog.printStackTrace(ex);
    	}
    }
    
    protected void initTableLabelProvider(TableViewer tableViewer)
    {
    	/* set the label provider */
        tableViewer.setLabelProvider(new FlatProfilerLabelProvider(this));   
    }

    protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc,
			Comparator<Object> desc, boolean reloadData) {
    	
    	/* sort order 0: no sorting, reload the records in their original order */
    	if ((sortOrder == 0) && reloadData)
    	{
            try 
            {
            	// Order 0 with reloadData refetches the page so that rows return to the order the
            	// data object delivers; any other order re-sorts the array as it stands.
            	if (currentFuncId > -1)
            		flatProfilerRecs = getFlatProfilerObj().getFlatProfilerData(currentPage, filterID);
            	else
            		flatProfilerRecs = null;
    		} 
            catch (Exception e) 
            {
            	PluginLog.outputError(e.getStackTrace().toString());
    		}

    	} 
    	
    	// The base sort works on whatever array is current, including one just reloaded above.
    	sort(tc, sortOrder, asc, desc, flatProfilerRecs);
    }

	/**
	 * The cast requires the parent editor to be a FlatProfilerEditor.
	 */
	protected void pageInfoChanged() 
	{
		((FlatProfilerEditor)parentEditor).pageInfoChanged();
	}

	protected Object getRecord(int index) 
	{
		// No bounds or null check is done; the caller must pass an index below getNumRecords.
		return flatProfilerRecs[index];
	}
}
