package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

/** This class implements the CFv1BookmarkAnnotationModel object.
 * The CFv1BookmarkAnnotationModel holds the state of the bookmark annotation
 * model.
 */

public class CFv1BookmarkAnnotationModel extends AnnotationModel {
    
    /**
     * Every query below delegates to this viewer, so results follow the viewer's current page and
     * contents.
     */
    private CFv1TraceTableViewer traceViewer;
    
    public CFv1BookmarkAnnotationModel(CFv1TraceTableViewer traceViewer) {
      this.traceViewer = traceViewer;
    }
    
    /** Get the trace record corresponding to the line offset.
     * @param lineOffset - Line offset
     * @return the trace record index.
     */
    public int getTracRec(int lineOffset) {
        // The viewer maps the visible line to the index of the trace event shown there.
        return traceViewer.getEventIndex(lineOffset);
    }
    
    /** Get the page currently shown by the trace viewer
     * @return the page number
     */
    public int getPage() {
        return traceViewer.getCurrentPage();
    }
    
    public CFv1TraceTableViewer getViewer() {
        return traceViewer;
    }
}
