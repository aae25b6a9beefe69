/*
 * Gives the bookmark gutter access to its VTB trace viewer, forwarding row-to-event-index lookups
 * and current-page queries to it.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

public class VTBBookmarkAnnotationModel extends AnnotationModel
{
	private VTBTraceTableViewer traceViewer;
	
	public VTBBookmarkAnnotationModel(VTBTraceTableViewer traceViewer) 
	{
		this.traceViewer = traceViewer;
	}
	
	public int getTracRec(int viewIndex)
	{
		return this.traceViewer.getEventIndex(viewIndex);
    }
	
	public int getPage()
	{
		return this.traceViewer.getCurrentPage();
	}
	
	public VTBTraceTableViewer getViewer()
	{
		return this.traceViewer;
	}
}
