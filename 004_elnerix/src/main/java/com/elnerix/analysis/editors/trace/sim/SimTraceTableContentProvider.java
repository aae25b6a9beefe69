package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Lazy content provider for the trace table viewer. The trace records are
 * fetched from the SimTraceTableViewer by index as the table needs them.
 */
class SimTraceTableContentProvider implements ILazyContentProvider{

	// The trace data object
	protected SimTrace_DataObjDef traceObj;
	// The table viewer
	private TableViewer tableViewer = null;
    //  SimTraceTableViewer object reference used to fetch the trace records
    private SimTraceTableViewer traceTableViewer;
	// Empty array
	private Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * Constructor
	 */
	public SimTraceTableContentProvider(SimTraceTableViewer traceView,SimTrace_DataObjDef traceObj) {
		// Initialize the Trace Input data object
		this.traceObj = traceObj;
        // Records are fetched through traceTableViewer. The stored traceObj is not read by
        // updateElement.
        this.traceTableViewer=traceView;
	}
    	
	/**
     * inputChanged
     * 
     * @param jface.viewers.Viewer viewer - The viewer whose input changed 
     * @param Object oldInput - Object representing the old input 
     * @param Object newInput - Object representing the new input
	  */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// Save the reference to the table viewer - we'll need it.
		tableViewer = (TableViewer) v;
	}
	

    /**
     * dispose
     */
	public void dispose() {
	}
	
    /**
     * update element - this is called when the element at a particular index
     * has to be updated. The trace record at that index is fetched and, if
     * present, put into the table
     * 
     * @param index [input] - index of the element that needs to be updated
     * 
     */
	@Override
    public void updateElement(int index) {
		    // This relies on inputChanged having stored tableViewer first. A null record leaves
		    // the row at that index unfilled.
		    SimTraceRec traceRec = traceTableViewer.getTraceEvent(index);
		    if(traceRec!=null)
		      tableViewer.replace(traceRec,index);
	}

}
