/* Stand-in for Eclipse CDT (org.eclipse.cdt.dsf.ui): only the members this project calls. */
package org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional;

import java.net.URI;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.ITextSelection;

/** Lines selected in a disassembly part, and where they come from. */
public interface IDisassemblySelection extends ITextSelection {
	IAddress getStartAddress();
	IFile getSourceFile();
	int getSourceLine();
	URI getSourceLocationURI();
}
