package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A connection type contributed through the connectionType extension point: its id, name, the
 * RSE system type its hosts are of, its class (an IConnectionType) and the ids of the older
 * connection types it replaces (child elements "replaces").
 */
public class ConnectionTypeExtension
{
	private final IConfigurationElement extension;

	public ConnectionTypeExtension(IConfigurationElement extension)
	{
		this.extension = extension;
	}

	public String getId()
	{
		return extension.getAttribute("id"); //$NON-NLS-1$
	}

	public String getName()
	{
		return extension.getAttribute("name"); //$NON-NLS-1$
	}

	public String getRseSystemTypeId()
	{
		return extension.getAttribute("rseSystemTypeId"); //$NON-NLS-1$
	}

	public List<String> getReplaces()
	{
		List<String> replaces = new ArrayList<String>();
		for (IConfigurationElement child : extension.getChildren("replaces")) //$NON-NLS-1$
		{
			replaces.add(child.getAttribute("id")); //$NON-NLS-1$
		}
		return replaces;
	}

	public IConfigurationElement getExtension()
	{
		return extension;
	}
}
