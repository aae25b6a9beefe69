package com.elnerix.sa.ui.editor.trace;

/**
 * The input of a trace editor that shows no trace.
 */
public interface INullEditorInput extends ITraceEditorInput {
}
