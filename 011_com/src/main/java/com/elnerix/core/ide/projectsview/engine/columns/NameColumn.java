package com.elnerix.core.ide.projectsview.engine.columns;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IResource;

import com.elnerix.core.ide.projectsview.engine.IColumn;

/**
 * The "name" column: the name of the element's resource, or of its C element.
 */
public class NameColumn extends IColumn
{
	public String getString(IConfiguration buildConfiguration, Object resource)
	{
		IResource res = getResource(resource);
		if (res != null)
			return res.getName();
		if (resource instanceof ICElement)
			return ((ICElement) resource).getElementName();
		return null;
	}
}
