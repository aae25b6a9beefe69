/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.INamespace;
import org.eclipse.cdt.core.model.ITranslationUnit;

/** The namespaces of one name in a translation unit, shown as one node. */
public class NamespacesGrouping extends CElementGrouping {
	private final ITranslationUnit tu;
	private final String name;
	private final Set<INamespace> namespaces = new LinkedHashSet<INamespace>();

	public NamespacesGrouping(ITranslationUnit tu, INamespace namespace) {
		super(NAMESPACE_GROUPING);
		this.tu = tu;
		this.name = namespace.getElementName();
		namespaces.add(namespace);
	}

	public void addNamespace(INamespace namespace) {
		namespaces.add(namespace);
	}

	public INamespace[] getNamespaces() {
		return namespaces.toArray(new INamespace[namespaces.size()]);
	}

	public Object[] getChildren(Object object) {
		List<Object> l = new ArrayList<Object>();
		for (INamespace n : namespaces) {
			try {
				for (Object o : n.getChildren())
					l.add(o);
			} catch (CModelException e) {
			}
		}
		return l.toArray();
	}

	public String getLabel(Object object) {
		return name;
	}

	public Object getParent(Object object) {
		return tu;
	}
}
