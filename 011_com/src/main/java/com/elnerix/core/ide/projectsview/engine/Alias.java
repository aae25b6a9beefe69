/*
 * Holds one column alias declared in plugin.xml: the constructor copies the element's attributes,
 * loads an optional boolean icon from the declaring plugin and keeps the last category child.
 * isValid reports whether the required attributes were present, and ExtensionManager keeps only
 * aliases that pass it; the getters then expose the values to the column code.
 */
package com.elnerix.core.ide.projectsview.engine;

import com.elnerix.core.ide.projectsview.Activator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class Alias
{
	public static final String NAME_COLUMN = "name";

	// These values need to match the ones in plugin.xml
    public static final String STRING = "string";
    public static final String STRING_ENUM = "stringEnum";
    public static final String PATH = "path";
    public static final String NUMBER = "number";
    public static final String BYTECOUNT = "byteCount";
    public static final String BOOLEAN = "boolean";
    public static final String DATE = "date";

    public static final String LEFT = "left";
    public static final String CENTER = "center";
    public static final String RIGHT = "right";

	String id;
	String name;
	String longName;
	String description;
	String alignment;

	/**
	 * Stays null unless a booleanIcon attribute is given and resolves to an image descriptor.
	 */
	Image booleanIcon = null;
	boolean isDefault;
	boolean resizable;
	boolean moveable;

	int widthHint;

	String m_type;
	IExtension m_extension;

	/**
	 * Null when the alias element has no category child.
	 */
	ExtensionManager.Category m_category = null;

	public Alias(IExtension extension, IConfigurationElement columnElement) {
		m_extension = extension;
		// get the description from plugin.xml
		id = columnElement.getAttribute("id");
		name = columnElement.getAttribute("name");
		longName = columnElement.getAttribute("longName");

		description = columnElement.getAttribute("description");
		if (description == null) {
		    // Defaulting to an empty string means getDescription never returns null.
		    description = "";
		}

		// The default, resizable, moveable and widthHint attributes must be present: a missing one
		// throws NullPointerException, and a non-numeric widthHint throws NumberFormatException.
		isDefault = columnElement.getAttribute("default").equals("true");
		alignment = columnElement.getAttribute("alignment");
		resizable = columnElement.getAttribute("resizable").equals("true");
		moveable = columnElement.getAttribute("moveable").equals("true");

		widthHint = Integer.parseInt(columnElement.getAttribute("widthHint"));

		m_type = columnElement.getAttribute("type");

		String boolIconName = columnElement.getAttribute("booleanIcon");
		if (boolIconName != null) {
		    // The icon path is resolved in the plugin that declared this extension, not in this
		    // plugin.
		    ImageDescriptor desc = Activator.imageDescriptorFromPlugin(m_extension.getNamespaceIdentifier(), boolIconName);
		    if (desc != null) {
		        booleanIcon = desc.createImage();
		    }
		}

		IConfigurationElement cols[] = columnElement.getChildren();
		for (IConfigurationElement col : cols) {
			// Only the last category child is kept, since each match overwrites m_category.
			if (col.getName().equals("category")) {
				m_category = new ExtensionManager.Category(col);
			}
		}
	}

	/**
	 * Description and boolean icon are optional; id, name, long name, alignment and type are all
	 * required.
	 */
	public boolean isValid()
	{
		boolean rvalue = true;
		if (id == null) {
			rvalue = false;
		}
		if (name == null) {
			rvalue = false;
		}
		if (longName == null) {
			rvalue = false;
		}
		if (alignment == null) {
			rvalue = false;
		}
		if (m_type == null) {
			rvalue = false;
		}

		return rvalue;
	}

	public ExtensionManager.Category getCategory()
	{
		return m_category;
	}

	public Image getBooleanIcon()
	{
	    return booleanIcon;
	}

	public String getType()
	{
		return m_type;
	}

	public String getDescription()
	{
		return description;
	}

	public String getId()
	{
		return id;
	}

	public boolean isDefault()
	{
		return isDefault;
	}

	public String getLongName()
	{
		return longName;
	}

	public IExtension getExtension()
	{
		return m_extension;
	}

	public String getName()
	{
		return name;
	}

	public String getAlignment()
	{
		return alignment;
	}

	public boolean getResizable()
	{
		return resizable;
	}

	public boolean getMoveable()
	{
		return moveable;
	}

	public int getWidthHint()
	{
		return widthHint;
	}

	@Override
	public String toString()
	{
		return longName;
	}
}
