/*
 * Feeds a virtual JFace table one row at a time. The table asks for an index through
 * updateElement, the row is fetched from EventTraceTableViewer, and the TableViewer kept by
 * inputChanged puts that row in place. inputChanged must therefore run before the first
 * updateElement, which JFace does when the input is set.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDef;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/*
 * This content provider returns only the visible elements of the table (page).
 */

class EventTraceTableContentProvider implements ILazyContentProvider
{
	protected EventTrace_DataObjDef traceObj;
	
	private TableViewer tableViewer = null;
	private EventTraceTableViewer traceTableViewer;
	private Object[] EMPTY_ARRAY = new Object[0];

    public EventTraceTableContentProvider(EventTraceTableViewer traceView, EventTrace_DataObjDef traceObj)
    {
		this.traceObj = traceObj;
		this.traceTableViewer = traceView;
    }

	// remember the viewer so updateElement() can replace its rows
	public void inputChanged( Viewer v, Object oldInput, Object newInput)
    {
    	tableViewer = (TableViewer) v;
    }

    public void dispose()
    { }

	public void updateElement(int index)
	{
		ITraceEvent eventRec = traceTableViewer.getTraceEvent(index);

		// When getTraceEvent returns null for the index, the row is left as it is.
		if(eventRec != null)
			tableViewer.replace(eventRec, index);
	}
}
