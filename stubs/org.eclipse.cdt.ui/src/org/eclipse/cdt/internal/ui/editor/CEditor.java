/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.editor;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.editors.text.TextEditor;

/** The C/C++ editor: a text editor for C and C++ sources. */
public class CEditor extends TextEditor {
	public ISourceViewer getViewer() {
		return getSourceViewer();
	}
}
