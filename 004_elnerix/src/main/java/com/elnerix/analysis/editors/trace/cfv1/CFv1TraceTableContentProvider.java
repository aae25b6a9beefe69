/*
 * Lazy table content provider that holds the trace object and its owning viewer, and records the
 * table viewer it is attached to.
 */
package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

class CFv1TraceTableContentProvider implements ILazyContentProvider {
	protected CFv1Trace_DataObjDef traceObj;
	private TableViewer tableViewer = null;
	private CFv1TraceTableViewer traceTableViewer;
	private Object[] EMPTY_ARRAY = new Object[0];

	public CFv1TraceTableContentProvider(CFv1TraceTableViewer traceView, CFv1Trace_DataObjDef traceObj) {
		this.traceObj = traceObj;
		traceTableViewer = traceView;
	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// The cast requires the provider to be attached only to a TableViewer.
		tableViewer = (TableViewer) v;
	}

	public void dispose() {
	}

	public void updateElement(int index) {
	}
}
