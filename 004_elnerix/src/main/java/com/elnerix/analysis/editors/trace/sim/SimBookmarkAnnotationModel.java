package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

/**
 * Annotation model for the bookmarks of one trace viewer. Page and event index lookups are passed
 * on to that viewer, so bookmark positions follow its paging.
 */
public class SimBookmarkAnnotationModel extends AnnotationModel {

	/* trace viewer to which this model belongs */
	private SimTraceTableViewer traceViewer;
	
		
	public SimBookmarkAnnotationModel(SimTraceTableViewer traceViewer) {
	
		this.traceViewer = traceViewer;
	}

	public int getTracRec(int viewIndex){
		
		/* viewIndex is not the tracerec index, so the trace viewer is queried to obtain its index	 */				
		return traceViewer.getEventIndex(viewIndex);		
	}

	/**
	 * Current page of the viewer. New bookmark positions store this page, and painting shows only
	 * bookmarks whose page matches it.
	 */
	public int getPage() {

		return traceViewer.getCurrentPage();
	}

	/**
	 * Returns the TraceViewer to which this model belongs.
	 * 
	 * @return the traceViewer.
	 */
	public SimTraceTableViewer getViewer() {
		return traceViewer;
	}
	
}
