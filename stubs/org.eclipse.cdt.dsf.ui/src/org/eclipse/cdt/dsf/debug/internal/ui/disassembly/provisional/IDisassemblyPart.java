/* Stand-in for Eclipse CDT (org.eclipse.cdt.dsf.ui): only the members this project calls. */
package org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.IWorkbenchPart;

/** A part that shows disassembly in a text viewer. */
public interface IDisassemblyPart extends IWorkbenchPart {
	ISourceViewer getTextViewer();
}
