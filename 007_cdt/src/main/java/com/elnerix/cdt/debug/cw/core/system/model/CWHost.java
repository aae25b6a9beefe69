package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.Host;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IProperty;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.core.model.ISystemProfile;

/**
 * A target connection of the debugger: an RSE host whose property sets hold the connection type
 * (IConnectionType.ID) with its settings, and the system type of the target
 * (IRseSystemSettings.FSL_SYSTEM_TYPE_ID). A launch configuration names its host by the host's id
 * in the attribute RSE_SYSTEM_ID.
 */
public class CWHost extends Host implements CWHostBareboard
{
	/** The launch configuration attribute that holds the id of the configuration's host. */
	public static final String RSE_SYSTEM_ID = "com.elnerix.cdt.debug.cw.core.settings.rseSystemId"; //$NON-NLS-1$
	/** The RSE system type of the connections to a Linux agent, which debug processes, not a board. */
	private static final String LINUX_APPLICATION = "com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk"; //$NON-NLS-1$
	private static final String SYSTEM_NAME_HINT = "com.elnerix.cdt.debug.cw.core.settings.wizardSystemNameHint"; //$NON-NLS-1$

	public CWHost(ISystemProfile profile)
	{
		super(profile);
	}

	/**
	 * Returns the host the launch configuration names, or null.
	 */
	public static CWHost getHost(ILaunchConfiguration config)
	{
		try
		{
			String id = config.getAttribute(RSE_SYSTEM_ID, ""); //$NON-NLS-1$
			if (id.length() == 0)
			{
				return null;
			}
			IHost host = RSESettingsCachePlugin.getHost(id);
			return host instanceof CWHost ? (CWHost) host : null;
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			return null;
		}
	}

	/**
	 * Returns the id of the host that launch configurations name it by ("" for none).
	 */
	public static String getHostId(IHost host)
	{
		String id = host != null ? RSESettingsCachePlugin.getHostID(host) : null;
		return id != null ? id : ""; //$NON-NLS-1$
	}

	/**
	 * The board's system type; null for a Linux application connection, whose system type only
	 * names the family (the family's Linux debugger is its connection type's).
	 */
	@Override
	public ISystemTypeRoot getSystemTypeRoot()
	{
		if (getSystemType() != null && LINUX_APPLICATION.equals(getSystemType().getId()))
		{
			return null;
		}
		String id = RsePropertyDefinition.getPropertyValue(this, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		return MulticoreManager.getDefault().getSystemTypeRoot(id);
	}

	/**
	 * Brings a host of an older release up to date: a connection type that a newer one replaces is
	 * converted.
	 */
	public void migrate()
	{
		ConnectionTypeManager.migrate(this);
	}

	/**
	 * Returns why the other host may not connect while this one is connected (the same device),
	 * or null.
	 */
	public String disallowConnection(CWHost other)
	{
		IConnectionType ct = ConnectionTypeManager.createConnectionType(this);
		if (ct == null || other == null)
		{
			return null;
		}
		return ct.disallowConnection(this, other);
	}

	/**
	 * Takes the connection settings of the launch configuration into this host and saves it.
	 */
	public void reverseApply(ILaunchConfiguration config) throws CoreException
	{
		IConnectionType ct = ConnectionTypeManager.createConnectionType(this);
		if (ct != null)
		{
			ct.reverseApply(config, this);
			commit();
		}
	}

	/**
	 * Creates a host for the launch configuration: of the first connection type, fit for the
	 * configuration's system type, whose settings the configuration can give.
	 */
	public static CWHost create(ILaunchConfigurationWorkingCopy wc) throws CoreException
	{
		String systemTypeId = wc.getAttribute(BaseInitializationData.SystemType, ""); //$NON-NLS-1$
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemTypeId);
		for (List<ConnectionTypeConfigurationExtension> exts : ConnectionTypeManager.getConfigurations().values())
		{
			for (ConnectionTypeConfigurationExtension ext : exts)
			{
				ConnectionTypeExtension type = ext.getType();
				if (type == null || (system != null && ext.findSystemFilterMatch(system).length() == 0))
				{
					continue;
				}
				IConnectionType ct = (IConnectionType) type.getExtension().createExecutableExtension("class"); //$NON-NLS-1$
				if (!ct.canDoReverseApply(wc, ext))
				{
					continue;
				}
				IRSESystemType rseType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById(type.getRseSystemTypeId());
				String name = wc.getAttribute(SYSTEM_NAME_HINT, wc.getName());
				IHost host = RSECorePlugin.getTheSystemRegistry().createHost(rseType, name, name, ""); //$NON-NLS-1$
				if (!(host instanceof CWHost))
				{
					continue;
				}
				CWHost cwhost = (CWHost) host;
				RsePropertyDefinition.setPropertyValue(cwhost, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, systemTypeId);
				RsePropertyDefinition.setPropertyValue(cwhost, IConnectionType.ID, ext.getId());
				ct.reverseApply(wc, cwhost);
				cwhost.commit();
				return cwhost;
			}
		}
		return null;
	}

	/**
	 * Sets the system type and the connection type of the host; returns whether either changed.
	 */
	public boolean update(String fslSystemTypeId, String connectionTypeId)
	{
		boolean changed = false;
		if (!fslSystemTypeId.equals(RsePropertyDefinition.getPropertyValue(this, IRseSystemSettings.FSL_SYSTEM_TYPE_ID)))
		{
			RsePropertyDefinition.setPropertyValue(this, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, fslSystemTypeId);
			changed = true;
		}
		if (!connectionTypeId.equals(RsePropertyDefinition.getPropertyValue(this, IConnectionType.ID)))
		{
			RsePropertyDefinition.setPropertyValue(this, IConnectionType.ID, connectionTypeId);
			changed = true;
		}
		return changed;
	}

	/**
	 * Makes the configuration use the host: names it, its system type and, for the debugger, the
	 * first of the debugged cores; then writes the host's connection settings into it.
	 */
	public static void performApply(ILaunchConfigurationWorkingCopy wc, CWHost host, ISystemTypeRoot system,
			List<ISystemTypeCore> debuggedCores)
	{
		wc.setAttribute(RSE_SYSTEM_ID, getHostId(host));
		wc.setAttribute(BaseInitializationData.SystemType, system != null ? system.getId() : ""); //$NON-NLS-1$
		if (!debuggedCores.isEmpty())
		{
			wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", debuggedCores.get(0).getDebuggerId()); //$NON-NLS-1$
		}
		IConnectionType ct = ConnectionTypeManager.createConnectionType(host);
		if (ct == null)
		{
			return;
		}
		try
		{
			ct.performApply(host, wc);
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Writes the current settings of the configuration's host into it; returns whether anything
	 * changed.
	 */
	public static boolean updatePrefs(ILaunchConfigurationWorkingCopy wc)
	{
		CWHost host = getHost(wc);
		IConnectionType ct = host != null ? ConnectionTypeManager.createConnectionType(host) : null;
		return ct != null && ct.updatePrefs(wc);
	}

	/**
	 * Whether the configuration's settings differ from its host's.
	 */
	public static boolean needsPrefsUpdate(ILaunchConfiguration config)
	{
		CWHost host = getHost(config);
		IConnectionType ct = host != null ? ConnectionTypeManager.createConnectionType(host) : null;
		return ct != null && ct.needsPrefsUpdate(config);
	}

	/**
	 * Returns the value of the property as text.
	 */
	public static String getProperty(IPropertySetContainer psc, RsePropertyDefinition<?> definition)
	{
		return String.valueOf(RsePropertyDefinition.getPropertyValue(psc, definition));
	}

	public static boolean getBooleanProperty(IPropertySetContainer psc, RsePropertyDefinition<Boolean> definition)
	{
		return RsePropertyDefinition.getPropertyValue(psc, definition).booleanValue();
	}

	/**
	 * Returns the value of the key in the named property set, or the default.
	 */
	public static String getProperty(IPropertySetContainer psc, String setName, String key, String defaultValue)
	{
		IPropertySet set = psc != null ? psc.getPropertySet(setName) : null;
		String value = set != null ? set.getPropertyValue(key) : null;
		return value != null ? value : defaultValue;
	}

	public static boolean getBooleanProperty(IPropertySetContainer psc, String setName, String key, boolean defaultValue)
	{
		String value = getProperty(psc, setName, key, null);
		return value != null ? Boolean.parseBoolean(value) : defaultValue;
	}

	/**
	 * Sets the value of the key in the named property set (made when missing); returns whether the
	 * value changed.
	 */
	public static boolean setProperty(IPropertySetContainer psc, String setName, String key, String value)
	{
		if (psc == null)
		{
			return false;
		}
		IPropertySet set = psc.getPropertySet(setName);
		if (set == null)
		{
			set = psc.createPropertySet(setName);
		}
		IProperty property = set.getProperty(key);
		if (property == null)
		{
			set.addProperty(key, value);
			return true;
		}
		if (value.equals(property.getValue()))
		{
			return false;
		}
		property.setValue(value);
		return true;
	}

	public static boolean setBooleanProperty(IPropertySetContainer psc, String setName, String key, boolean value)
	{
		return setProperty(psc, setName, key, String.valueOf(value));
	}
}
