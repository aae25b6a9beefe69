/*
 * Analysis editor contract that exposes the editor's trace table viewer.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.IAnalysisEditor;

public interface ITraceEditor extends IAnalysisEditor {

	public ITraceTableViewer getViewer();
	
}
