/*
 * Wraps one element contributed to the connection type configuration extension point and reads its
 * attributes on demand: id, implementation class, protocol plugin name, system type filters and
 * debugger id. It also holds the connection type it was linked to, sorts by that type's name, and
 * scores a system type id against its filters.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ConnectionTypeConfigurationExtension implements Comparable<Object> {

	public static class MainElement
	{
		public static final String elementName = "connectionTypeConfiguration";
		public static final String id = "id";
		public static final String class_ = "class";
		public static final String protocolPluginName = "protocolPluginName";
		
		public static class SystemTypeFilter
		{
			final static String elementName = "systemTypeFilter";
			final static String id = "id";
		}
		
		public static class DebuggerId
		{
			final static String elementName = "debuggerId";
			final static String id = "id";
		}
	}

	
	
	private IConfigurationElement extension;

	/**
	 * Passed in by the manager, which looks it up by this element's id, so it is null when no
	 * connection type has that id.
	 */
	private ConnectionTypeExtension type;

	public ConnectionTypeConfigurationExtension(IConfigurationElement extension, ConnectionTypeExtension type)
	{
		this.extension = extension;
		this.type = type;
	}
	
	public static final String namespace = "com.elnerix.core.debugger.ui.cdt";
	public static final String name = "connectionTypeConfiguration";

	public String getId()
	{
		return extension.getAttribute(MainElement.id);
	}
	
	public String getClassName() {
		return extension.getAttribute(MainElement.class_);
	}
	
	public ConnectionTypeExtension getType()
	{
		return type;
	}
	
	/**
	 * Returns a new list in declaration order each call, empty when no filter child exists.
	 */
	public List<String> getSystemTypeFilter()
	{
		List<String> filter = new ArrayList<>();

		for (IConfigurationElement child : extension.getChildren(MainElement.SystemTypeFilter.elementName)) 
		{
			filter.add(child.getAttribute(MainElement.SystemTypeFilter.id));
		}
		return filter;
	}

	/**
	 * Only the first debuggerId child counts; with none, an empty string is returned rather than
	 * null.
	 */
	public String getDebuggerId() {
		IConfigurationElement[] debuggerIds = extension.getChildren(MainElement.DebuggerId.elementName);
		if (debuggerIds.length == 0)
		{
			return "";
		}
		IConfigurationElement de = debuggerIds[0];
		return de.getAttribute(MainElement.DebuggerId.id);
	}

	
	/**
	 * Each call asks the platform to create a new instance of the class attribute; a CoreException
	 * maps to null.
	 */
	public IConnectionTypeConfigurationCustomization getCustomization() {
		try
		{
			return (IConnectionTypeConfigurationCustomization) extension.createExecutableExtension(MainElement.class_);
		}
		catch (CoreException e)
		{
			return null;
		}
	}
	
	public String getProtocolPluginName()
	{
		return extension.getAttribute(MainElement.protocolPluginName);
	}

	/**
	 * Compares type names only, so a sorted set keeps one configuration per type name.
	 */
	@Override
	public int compareTo(Object o) {
		return getType().getName().compareTo(((ConnectionTypeConfigurationExtension)o).getType().getName());
	}


	public boolean supportCustomization() {
		if (getCustomization() != null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * True if the customization reports the key for this configuration's id on any processor the
	 * system iterates, using that processor's preference value.
	 */
	public boolean customizationSupported(String key, ISystemTypeComponent system) {
		IConnectionTypeConfigurationCustomization customization = getCustomization();
		if (customization == null)
		{
			return false;
		}
		Iterator<ISystemTypeComponent> it = system.iterator();
		while(it.hasNext())
		{
			ISystemTypeComponent node = it.next();
			if (!(node instanceof ISystemTypeProcessor))
			{
				continue;
			}
			ISystemTypeProcessor proc = (ISystemTypeProcessor) node;
			String prefValue = proc.getTargetProcessorPrefValue();
			if (customization.getAttribute(prefValue, getId(), key))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An exact filter equal to the id wins at once; otherwise the longest matching wildcard prefix
	 * wins, or an empty string if none matches.
	 */
	public String findSystemFilterMatch(ISystemTypeComponent type)
	{
		/*
		 * Returns most specific filter match.
		 */
		String fslSystemTypeId;
		if (type instanceof SystemTypeImportedProcessor)
			fslSystemTypeId = ((SystemTypeImportedProcessor)type).getBaseTypeId();
		else
			fslSystemTypeId = type.getId();

		String bestFilter = "";
		Iterator<String> it = getSystemTypeFilter().iterator();
		while (it.hasNext())
		{
			String filter = it.next();
			if (filter.endsWith(".*"))
			{
				// Drops only the asterisk: for id "p.q.r", filters "p.*" and "p.q.*" give "p." and
				// "p.q.", and "p.q." wins.
				filter = filter.substring(0,filter.length()-1);
				if (fslSystemTypeId.startsWith(filter))
				{
					if (filter.length() > bestFilter.length())
					{
						bestFilter = filter;
					}
				}
			}
			else
			{
				if (fslSystemTypeId.equals(filter))
				{
					return filter;
				}
			}
		}	
		return bestFilter;
	}


}
