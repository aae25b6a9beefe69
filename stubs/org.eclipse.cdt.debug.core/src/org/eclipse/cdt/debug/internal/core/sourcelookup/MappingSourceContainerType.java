/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainerTypeDelegate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Saves a path mapping in a launch configuration and reads it back. */
public class MappingSourceContainerType extends AbstractSourceContainerTypeDelegate {
	public ISourceContainer createSourceContainer(String memento) throws CoreException {
		// The root's name goes unchecked here; CDT's type throws a CoreException when the
		// memento's root is not a mapping element.
		Element root = parseDocument(memento);
		MappingSourceContainer container = new MappingSourceContainer(root.getAttribute("name")); //$NON-NLS-1$
		NodeList entries = root.getElementsByTagName("mapEntry"); //$NON-NLS-1$
		for (int i = 0; i < entries.getLength(); i++)
			container.addMapEntry(MapEntrySourceContainerType.entry((Element) entries.item(i)));
		return container;
	}

	public String getMemento(ISourceContainer container) throws CoreException {
		Document doc = newDocument();
		Element root = doc.createElement("mapping"); //$NON-NLS-1$
		root.setAttribute("name", container.getName()); //$NON-NLS-1$
		doc.appendChild(root);
		for (ISourceContainer c : container.getSourceContainers())
			root.appendChild(MapEntrySourceContainerType.element(doc, (MapEntrySourceContainer) c));
		return serializeDocument(doc);
	}
}
