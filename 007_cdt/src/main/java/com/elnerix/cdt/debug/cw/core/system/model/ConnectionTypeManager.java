/*
 * Reads every connection type and connection type configuration from the extension registry once,
 * in the static initializer, and answers lookups from the two resulting maps. Types are grouped by
 * RSE system type id, and configurations by their id, which is also the id of the type they
 * configure. Lookups walk a system type tree to pick, for each type, the configuration whose
 * filter matches best. They also resolve a host's stored connection type id, migrating hosts whose
 * id a newer type replaces, then instantiate that type's class and initialize it from the host.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ConnectionTypeManager
{
	/**
	 * Keyed by RSE system type id; each list keeps registry order.
	 */
	static private Map<String,List<ConnectionTypeExtension>> types;
	/**
	 * Keyed by configuration id; several configurations may share an id and differ only by system
	 * type filter.
	 */
	static private Map<String,List<ConnectionTypeConfigurationExtension>> configs;
	
	static
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.elnerix.core.debugger.ui.cdt", "connectionType");
		IConfigurationElement[] extensions = extensionPoint.getConfigurationElements();

		types = new HashMap<String, List<ConnectionTypeExtension>>();
		// Used only to link configurations to types; a later type with the same id overwrites an
		// earlier one here.
		Map<String,ConnectionTypeExtension> typesById = new HashMap<String, ConnectionTypeExtension>();
		for (IConfigurationElement e : extensions)
		{
			ConnectionTypeExtension ce = new ConnectionTypeExtension(e);
			String rseSystemTypeId = ce.getRseSystemTypeId();
			if (types.get(rseSystemTypeId) == null)
			{
				types.put(rseSystemTypeId, new ArrayList<ConnectionTypeExtension>());
			}
			types.get(rseSystemTypeId).add(ce);
			typesById.put(ce.getId(), ce);
		}
		
		extensionPoint = registry.getExtensionPoint(ConnectionTypeConfigurationExtension.namespace, ConnectionTypeConfigurationExtension.name);
		extensions = extensionPoint.getConfigurationElements();
		configs = new HashMap<String, List<ConnectionTypeConfigurationExtension>>();
		for (IConfigurationElement e : extensions)
		{
			// The type is null when no connection type has this configuration's id.
			ConnectionTypeConfigurationExtension ce = new ConnectionTypeConfigurationExtension(e, typesById.get(e.getAttribute(ConnectionTypeConfigurationExtension.MainElement.id)));
			String connectionTypeId = ce.getId();
			if (configs.get(connectionTypeId) == null)
			{
				configs.put(connectionTypeId, new ArrayList<ConnectionTypeConfigurationExtension>());
			}
			configs.get(connectionTypeId).add(ce);
		}
	}
	
	/**
	 * Results are sorted by connection type name, and configurations whose types share a name are
	 * kept once.
	 */
	static public SortedSet<ConnectionTypeConfigurationExtension> findConfigurations(String rseSystemTypeId, ISystemTypeComponent systemType)
	{
		TreeSet<ConnectionTypeConfigurationExtension> results = new TreeSet<ConnectionTypeConfigurationExtension>();
		findConfigurations(rseSystemTypeId, systemType, results);
		return results;
	}
	
	/**
	 * Each visited node adds at most one configuration per connection type of the given RSE system
	 * type.
	 */
	static private void findConfigurations(String rseSystemTypeId, ISystemTypeComponent systemType,
			Set<ConnectionTypeConfigurationExtension> results)
	{
		for(ConnectionTypeExtension type : types.get(rseSystemTypeId))
		{
			String typeId = type.getId();
			if (configs.containsKey(typeId))
			{
				ConnectionTypeConfigurationExtension bestMatch = findConfiguration0(typeId, systemType);
				if (bestMatch != null)
					results.add(bestMatch);
			}
		}
		// A processor node is matched but its children are not visited.
		if (systemType == null || systemType instanceof ISystemTypeProcessor)
			return;
		for (ISystemTypeComponent child : systemType.getChildren())
			findConfigurations(rseSystemTypeId, child, results);
	}
	
	/**
	 * Matches a type's own id or any id it replaces; logs and returns null when nothing matches.
	 */
	static public ConnectionTypeExtension findType(String ctid)
	{
		for (List<ConnectionTypeExtension> cts : types.values())
		{			
			for (ConnectionTypeExtension ct : cts)
			{
				if (ct.getId().equals(ctid))
				{
					return ct;
				}
				for (String replace : ct.getReplaces())
				{
					if (ctid.equals(replace))
					{
						return ct;
					}
				}
			}
		}
		CWExceptionLogger.logMessage("Unknown connection type id: " + ctid);
		return null;
	}
	
	/**
	 * With no system type the first registered configuration is returned. Otherwise the longest
	 * filter match wins, the earlier one on a tie. A configuration matching nothing scores an
	 * empty string and is never chosen, so the result can be null.
	 */
	static private ConnectionTypeConfigurationExtension findConfiguration0(String ctid, ISystemTypeComponent type)
	{
		ConnectionTypeConfigurationExtension bestMatch = null;

		List<ConnectionTypeConfigurationExtension> exts = configs.get(ctid);
		
		if (type == null)
		{
			return exts.size() > 0 ? exts.get(0) : null;
		}
		String bestFilter = "";
	
		for (ConnectionTypeConfigurationExtension config : exts)
		{
			String filter = config.findSystemFilterMatch(type);
			if (filter.length() > bestFilter.length())
			{
				bestMatch = config;
				bestFilter = filter;
			}
		}
		return bestMatch;
	}
	
	static public IConnectionType createConnectionType(CWHost cwhost)
	{
		return findConnection(cwhost);
	}
	
	static public IConnectionType migrate(CWHost cwhost)
	{
		return findConnection(cwhost);
	}

	/**
	 * Returns null when the host stores no id or the id resolves to no type.
	 */
	static public ConnectionTypeConfigurationExtension findConfiguration(CWHost host)
	{
		String ctid = RsePropertyDefinition.getPropertyValue(host, IConnectionType.ID);
		if (ctid.length() == 0)
			return null;

		ConnectionTypeExtension ext2 = findType(ctid);
		if (ext2 == null)
			return null;

		String rseSystemTypeId = ext2.getRseSystemTypeId();
		String fslSystemTypeId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		ISystemTypeRoot root = MulticoreManager.getDefault().getSystemTypeRoot(fslSystemTypeId);
		Set<ConnectionTypeConfigurationExtension> exts = new HashSet<ConnectionTypeConfigurationExtension>();
		findConfigurations(rseSystemTypeId, root, exts);
		for (ConnectionTypeConfigurationExtension ext : exts)
		{
			if (ext.getId().equals(ctid))
			{
				return ext;
			}
			// When this configuration's type replaces the stored id, the host is migrated: the new
			// type's class rewrites the host under its own id and the host is committed. The newer
			// configuration is returned even though its id differs from the stored one. If
			// creation or replace fails, the error is logged and the next configuration is tried.
			for (String replacesId : ext.getType().getReplaces())
			{
				if (replacesId.equals(ctid))
				{
					// migrate
					try
					{
						IConnectionType ct = (IConnectionType) ext.getType().getExtension().createExecutableExtension("class");
						ct.replace(ext.getType().getId(), host);
					}
					catch (CoreException e)
					{
						CWExceptionLogger.log(e);
						continue;
					}
					host.commit();
					
					return ext;
				}
			}
		}
		return null;
	}
	
	/**
	 * Creates a new connection type instance on every call and initializes it from the host's
	 * settings.
	 */
	static private IConnectionType findConnection(CWHost host) {
		ConnectionTypeConfigurationExtension ext = findConfiguration(host);
		if (ext == null)
		{
			return null;
		}
		try
		{
			IConnectionType ct = (IConnectionType) ext.getType().getExtension().createExecutableExtension("class");
			if (ct != null)
			{
				ct.initConfig(host);
			}
			return ct;
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			return null;
		}
	}

	/**
	 * Returns the live map, not a copy, so callers share the manager's state.
	 */
	public static Map<String, List<ConnectionTypeConfigurationExtension>> getConfigurations()
	{
		return configs;
	}
}
