/*
 * Annotation model for trace-table bookmarks that asks its viewer to map a visible row to its
 * trace event index and to report the page shown.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

public class HCS08BookmarkAnnotationModel extends AnnotationModel {
	private HCS08TraceTableViewer traceViewer;
	
	public HCS08BookmarkAnnotationModel(HCS08TraceTableViewer traceViewer){
		this.traceViewer = traceViewer;
	}
	
	public int getTracRec(int viewIndex){
		return traceViewer.getEventIndex(viewIndex);
	}
	
	public int getPage(){
		return traceViewer.getCurrentPage();
	}
	
	public HCS08TraceTableViewer getViewer(){
		return traceViewer;
	}
}
