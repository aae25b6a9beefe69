/*
 * Annotation model for ETM trace bookmarks that delegates to the trace table viewer, which maps a
 * view row to its event index and gives the current page, so bookmarks can be placed per page.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

public class ETMBookmarkAnnotationModel extends AnnotationModel {

	private ETMTraceTableViewer traceViewer;

	public ETMBookmarkAnnotationModel(ETMTraceTableViewer traceViewer) {
		this.traceViewer = traceViewer;
	}

	public int getTracRec(int viewIndex) {
		return traceViewer.getEventIndex(viewIndex);
	}

	public int getPage() {
		return traceViewer.getCurrentPage();
	}

	public ETMTraceTableViewer getViewer() {
		return traceViewer;
	}
}
