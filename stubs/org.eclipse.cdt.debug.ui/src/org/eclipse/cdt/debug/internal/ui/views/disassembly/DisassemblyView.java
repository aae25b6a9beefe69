/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.views.disassembly;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;

/** A view that shows the disassembly of the selected frame. */
public interface DisassemblyView extends IWorkbenchPart {
	IEditorInput getInput();
}
