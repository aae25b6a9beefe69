/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.sourcelookup;

import java.io.File;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.internal.core.sourcelookup.SourceFiles;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.sourcelookup.ISourceContainerType;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainer;

/** Finds a source file the debugger names by its absolute path. */
public class AbsolutePathSourceContainer extends AbstractSourceContainer {
	public static final String TYPE_ID = CDebugCorePlugin.PLUGIN_ID + ".containerType.absolutePath"; //$NON-NLS-1$

	public boolean isValidAbsoluteFilePath(String name) {
		return isValidAbsoluteFilePath(new File(name));
	}

	public boolean isValidAbsoluteFilePath(File file) {
		return file.isAbsolute() && file.exists();
	}

	public Object[] findSourceElements(String name) throws CoreException {
		if (name == null || !isValidAbsoluteFilePath(name))
			return new Object[0];
		return SourceFiles.find(new Path(name));
	}

	public String getName() {
		return "Absolute File Path"; //$NON-NLS-1$
	}

	public ISourceContainerType getType() {
		return DebugPlugin.getDefault().getLaunchManager().getSourceContainerType(TYPE_ID);
	}
}
