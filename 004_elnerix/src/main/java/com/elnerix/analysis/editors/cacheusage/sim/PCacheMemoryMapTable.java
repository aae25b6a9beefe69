package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.EditorPart;

/**
 * Program-cache memory map table with fixed column widths and alignments and a
 * SimPCacheUsageLabelProvider.
 */
public class PCacheMemoryMapTable extends MemoryMapTable {
	private SimCacheUsage_DataObjDef cacheUsageObj    = null;
	private EditorPart               parentEditor     = null;
	private MemoryMapViewer 		 parentViewer 	  = null;
    
	/**
	 * Default column widths
	 */
	private final int[] COLUMN_WIDTHS = {100,100,100,100,125,125};

	/**
	 * Default column alignments
	 */
	private final int[] COLUMN_ALIGNMENTS = {SWT.LEFT, SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER};
	
    /**
     * Default constructor.
     * @param parentEditor Parent editor for this viewer.
     * @param cacheUsageObj The data object with the source data (cache usage simulation data).
     */
    public PCacheMemoryMapTable(EditorPart               parentEditor,
    		                    Composite                parentComposite,
    		                    MemoryMapViewer 		 parentViewer,
    		                    SimCacheUsage_DataObjDef cacheUsageObj)
    {
    	super(parentEditor, parentComposite, parentViewer);
    	
        this.cacheUsageObj = cacheUsageObj;
        this.parentEditor  = parentEditor;
        this.parentViewer  = parentViewer;
        
        // With no data object nothing is built and only an error is logged.
        if(cacheUsageObj != null)
        {
        	// Order matters: listeners attach to controls made by initGUI, and the page thread
        	// starts last. Any exception is logged, not rethrown, so the table stays as far as it
        	// got.
        	try {
		        // Initialize the GUI for this viewer
		        initGUI();
		
		        // Initialize listeners for various controls
		        initListeners();
		
	            // Now, add the next button and information label onto the table
	            // and start the thread that updates the label.
	            startPageThread();

        	}catch (Exception e) {
				PluginLog.outputError("Error creating Memory Map Viewer" + e.getMessage());
				PluginLog.printStackTrace(e);
        	}
        } else {
        	PluginLog.outputError("Error creating Memory Map Viewer");
        }
   	
    }
	
	/**
	 * {@inheritDoc}
	 * Returns the static default column widths
	 */

	@Override
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {
		// The same array instance is returned on every call, whatever fieldInfo holds. Its six
		// entries must line up by index with COLUMN_ALIGNMENTS and the table columns.
		return COLUMN_WIDTHS;
	}

	/**
	 * {@inheritDoc}
	 * Returns the static column alignments
	 */
	@Override
	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

    
    /**
     * Initialize the label provider - this is set into the table viewer
     * when the table viewer is built.
     * 
     * @param tableViewer the table viewer object for which we are
     * setting the label provider.
     */
    @Override
    protected void initTableLabelProvider(TableViewer tableViewer)
    {
        tableViewer.setLabelProvider(new SimPCacheUsageLabelProvider(this));
    }
}
