/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * An element of the build model: one read from buildDefinitions (an extension element), or a
 * project's own copy of one, whose super class it is. What an element does not set itself it
 * takes from its super class.
 */
public abstract class BuildObject implements IBuildObject {
	protected String id;
	protected String name;
	protected BuildObject superClass;
	protected String superClassId;
	protected final Map<String, String> attributes = new HashMap<String, String>();
	protected IConfigurationElement element;
	protected boolean dirty;

	protected BuildObject() {
	}

	/** An extension element: its attributes as declared. */
	protected BuildObject(IConfigurationElement element) {
		this.element = element;
		for (String a : element.getAttributeNames())
			attributes.put(a, element.getAttribute(a));
		id = element.getAttribute("id"); //$NON-NLS-1$
		name = element.getAttribute("name"); //$NON-NLS-1$
		superClassId = element.getAttribute("superClass"); //$NON-NLS-1$
	}

	/** A project's copy of an extension element. */
	protected BuildObject(BuildObject superClass, String id) {
		this.superClass = superClass;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name != null ? name : superClass != null ? superClass.getName() : null;
	}

	public void setName(String name) {
		this.name = name;
		dirty = true;
	}

	/** The id without the number a copy adds to it. */
	public String getBaseId() {
		return id.replaceFirst("\\.\\d+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean isExtensionElement() {
		return element != null;
	}

	/** Whether this element is the one with the id, or comes from it. */
	public boolean isA(String superId) {
		for (BuildObject o = this; o != null; o = o.superClass)
			if (superId.equals(o.id))
				return true;
		return false;
	}

	public String attribute(String key) {
		String v = attributes.get(key);
		return v != null || superClass == null ? v : superClass.attribute(key);
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/** Makes the class that the nearest element declaring the attribute names. */
	protected Object createExtension(String attribute) {
		for (BuildObject o = this; o != null; o = o.superClass) {
			if (o.element != null && o.element.getAttribute(attribute) != null) {
				try {
					return o.element.createExecutableExtension(attribute);
				} catch (CoreException e) {
					ManagedBuilderCorePlugin.log(e);
					return null;
				}
			}
		}
		return null;
	}

	/** The list an attribute holds, split at separator. */
	protected String[] list(String attribute, String separator) {
		String v = attribute(attribute);
		if (v == null || v.trim().length() == 0)
			return new String[0];
		String[] l = v.split(separator);
		for (int i = 0; i < l.length; i++)
			l[i] = l[i].trim();
		return l;
	}

	/** Resolves the super class from the ids of the extension elements. */
	void resolve(Map<String, BuildObject> extensionElements) {
		if (superClassId != null && superClass == null)
			superClass = extensionElements.get(superClassId);
	}

	public String toString() {
		return getName() != null ? getName() : id;
	}

	static Map<String, BuildObject> newMap() {
		return new HashMap<String, BuildObject>();
	}
}
