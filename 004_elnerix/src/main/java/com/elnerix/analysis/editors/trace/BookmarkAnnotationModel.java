/*
 * Annotation model for bookmarks that passes event-index and current-page queries to the trace
 * table viewer it wraps.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

public class BookmarkAnnotationModel extends AnnotationModel {

	private ITraceTableViewer traceViewer;

	public BookmarkAnnotationModel(ITraceTableViewer traceViewer) {
		this.traceViewer= traceViewer;
	}

	public int getEventIndex(int offset) {
		return traceViewer.getEventIndex(offset);
	}

	public int getPage() {
		return traceViewer.getCurrentPage();
	}

	public ITraceTableViewer getViewer() {
		return traceViewer;
	}
}
