/*
 * An editor part that exposes its viewer as a plain Object.
 */
package com.elnerix.analysis.editors;

import org.eclipse.ui.IEditorPart;

public interface IAnalysisEditor extends IEditorPart {
  Object getViewer();
}
