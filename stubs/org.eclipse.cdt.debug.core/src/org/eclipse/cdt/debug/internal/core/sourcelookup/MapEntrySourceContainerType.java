/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainerTypeDelegate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Saves one path mapping entry and reads it back. */
public class MapEntrySourceContainerType extends AbstractSourceContainerTypeDelegate {
	/**
	 * Reads whatever root element the memento has, and a missing attribute becomes an empty path;
	 * CDT's type throws a CoreException for an element that is not a map entry or for an invalid
	 * path.
	 */
	public ISourceContainer createSourceContainer(String memento) throws CoreException {
		return entry(parseDocument(memento));
	}

	public String getMemento(ISourceContainer container) throws CoreException {
		Document doc = newDocument();
		doc.appendChild(element(doc, (MapEntrySourceContainer) container));
		return serializeDocument(doc);
	}

	static MapEntrySourceContainer entry(Element e) {
		return new MapEntrySourceContainer(new Path(e.getAttribute("backendPath")), new Path(e.getAttribute("localPath"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	static Element element(Document doc, MapEntrySourceContainer entry) {
		Element e = doc.createElement("mapEntry"); //$NON-NLS-1$
		e.setAttribute("backendPath", entry.getBackendPath().toPortableString()); //$NON-NLS-1$
		e.setAttribute("localPath", entry.getLocalPath().toPortableString()); //$NON-NLS-1$
		return e;
	}
}
