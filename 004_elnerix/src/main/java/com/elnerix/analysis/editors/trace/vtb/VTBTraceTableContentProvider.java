/*
 * Fills a virtual table on demand. The table viewer asks for one row index at a time, and the
 * provider fetches that record from the trace table viewer and hands it back through replace.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the content for the Table.
 */

class VTBTraceTableContentProvider implements ILazyContentProvider {
    protected VTBTrace_DataObjDef traceObj;
    /**
     * Captured in inputChanged, and updateElement depends on it. The viewer's input must therefore
     * be set before any row is requested.
     */
    private TableViewer tableViewer = null;

    private VTBTraceTableViewer traceTableViewer;
    private Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Constructs a new <code>VTBTraceTableContentProvider</code> instance.
     *
     * @param traceView
     *            the trace table viewer that supplies the records
     * @param traceObj
     *            the trace data object
     */
    public VTBTraceTableContentProvider(VTBTraceTableViewer traceView, VTBTrace_DataObjDef traceObj) {
        super();
        this.traceObj = traceObj;
        this.traceTableViewer = traceView;
    }


    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        this.tableViewer = (TableViewer)viewer;
    }

    public void dispose() {

    }

    @Override
    public void updateElement(int index) {
        // When no record exists for the index, the row is left as it is rather than replaced with
        // null.
        VTBTraceRec traceRec = this.traceTableViewer.getTraceEvent( index );
        if (traceRec != null)
            this.tableViewer.replace(traceRec, index);
    }

}
