/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.sourcelookup.AbsolutePathSourceContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainerTypeDelegate;
import org.w3c.dom.Document;

/** The absolute path container has nothing to save. */
public class AbsolutePathSourceContainerType extends AbstractSourceContainerTypeDelegate {
	public ISourceContainer createSourceContainer(String memento) throws CoreException {
		return new AbsolutePathSourceContainer();
	}

	public String getMemento(ISourceContainer container) throws CoreException {
		Document doc = newDocument();
		doc.appendChild(doc.createElement("absolutePath")); //$NON-NLS-1$
		return serializeDocument(doc);
	}
}
