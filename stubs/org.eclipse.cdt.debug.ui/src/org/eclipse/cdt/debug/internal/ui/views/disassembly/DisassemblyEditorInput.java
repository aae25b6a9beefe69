/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.views.disassembly;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/** What a disassembly view shows: source and module file, and the address of each line. */
public class DisassemblyEditorInput implements IEditorInput {
	public static final DisassemblyEditorInput EMPTY_EDITOR_INPUT = new DisassemblyEditorInput(null, null, new IAddress[0], new int[0]);

	private final String sourceFile;
	private final String moduleFile;
	private final IAddress[] addresses;
	private final int[] sourceLines;

	public DisassemblyEditorInput(String sourceFile, String moduleFile, IAddress[] addresses, int[] sourceLines) {
		this.sourceFile = sourceFile;
		this.moduleFile = moduleFile;
		this.addresses = addresses;
		this.sourceLines = sourceLines;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public String getModuleFile() {
		return moduleFile;
	}

	/** The address shown on the (1-based) line, or null. */
	public IAddress getAddress(int lineNumber) {
		return lineNumber > 0 && lineNumber <= addresses.length ? addresses[lineNumber - 1] : null;
	}

	/** The source line that the (1-based) line comes from, or 0. */
	public int getSourceLine(int lineNumber) {
		return lineNumber > 0 && lineNumber <= sourceLines.length ? sourceLines[lineNumber - 1] : 0;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return sourceFile != null ? sourceFile : ""; //$NON-NLS-1$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
