/*
 * Lazy content provider for the HCS08 trace table, built with the trace data object and its trace
 * table viewer; the JFace TableViewer itself is captured later, each time the viewer reports an
 * input change.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

class HCS08TraceTableContentProvider implements ILazyContentProvider {

    protected HCS08Trace_DataObjDef traceObj;

    private TableViewer tableViewer = null;
    
    private HCS08TraceTableViewer traceTableViewer;
    
    private Object[] EMPTY_ARRAY = new Object[0];
    
    public HCS08TraceTableContentProvider(HCS08TraceTableViewer traceView, HCS08Trace_DataObjDef traceObj) {
        
        this.traceObj = traceObj;
        
        traceTableViewer = traceView;
    }
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        
        // The cast requires the provider to be attached to a TableViewer.
        tableViewer = (TableViewer)viewer;
    }
    
    public void dispose() {
        
    }
    
    public void updateElement(int index) {
        
    }
}
