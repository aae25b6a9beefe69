/*
 * Annotation model for trigger-out markers that maps a table view row index to a trace event index
 * through the viewer it was built with.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.AnnotationModel;

public class TriggerOutAnnotationModel extends AnnotationModel {
    private ITraceTableViewer traceTableViewer;
    
    public TriggerOutAnnotationModel(ITraceTableViewer traceTableViewer) {
        super();
        this.traceTableViewer = traceTableViewer;
    }
    
    public int getEventIndex(int viewIndex) {
        return traceTableViewer.getEventIndex(viewIndex);
    }
}
