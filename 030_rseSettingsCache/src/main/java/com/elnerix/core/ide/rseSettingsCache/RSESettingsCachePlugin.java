package com.elnerix.core.ide.rseSettingsCache;

import com.elnerix.core.ide.rseSettingsCache.internal.Engine;
import com.elnerix.core.ide.rseSettingsCache.internal.UpdateScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.resources.IProject;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IProperty;
import org.eclipse.rse.core.model.IPropertySet;

/**
 * Main class of the RSE Settings Cache plugin.
 */
public class RSESettingsCachePlugin {
	
	/**
	 * ID of the property set used by this plugin.
	 */
	public static final String PROPERTY_SET_NAME = "cw.ide.settingscache";
	/**
	 * ID of a property where the host time stamp is written to.
	 */
	public static final String PROPERTY_TIMESTAMP = "hidden.TimeStamp";
	/**
	 * Name of the hidden property where we store the host ID.
	 */
	public static final String PROPERTY_HOST_ID = "hidden.HostID";

	private static RSESettingsCachePlugin sInstance = null;
	/**
	 * Returns the plugin class instance.
	 * @return The plugin class.
	 */
	public static RSESettingsCachePlugin getDefault() {
		// Created on the first call. Each construction registers another model change listener, so
		// the one instance is kept here.
		if(sInstance == null)
			sInstance = new RSESettingsCachePlugin();
		return sInstance;
	}
	
	public void start() {
		Engine.getInstance().startup();
	}
	
	/**
	 * Triggers an update for the given project.
	 * @param project The project to update.
	 */
	public void reportProjectSettingUsage(IProject project, IHost host) {
		UpdateScheduler.schedule(new IProject[] { project });
	}
	
	/**
	 * Checks all projects in the workspace if any of the 
	 * applicators are applied and adds a cache entry about
	 * all of them. This overwrites any previous cache
	 * entry.
	 */
	public void updateProjectSettings() {
		UpdateScheduler.scheduleAll();
	}
	
	/**
	 * Returns the ID of this host. This ID will be generated
	 * the first time it is needed and will not be changed after.
	 * @param host The host to check.
	 * @return The ID of this host. The ID has no other
	 * meaning than to uniquely identify the host.
	 */
	public static String getHostID(IHost host) {
		return getHostID(host, true);
	}
	
	/**
	 * Returns the host with the given ID.
	 * @param id The ID that identifies the host.
	 * @return The IHost object with that IDs hostID property or null if none was found.
	 */
	public static IHost getHost(String id) {
		IHost[] hosts = RSECorePlugin.getTheSystemRegistry().getHosts();
		for(int i = 0; i < hosts.length; i++) {
			// This passes false, so looking up a host never assigns IDs.
			String testID = getHostID(hosts[i], false);
			if(testID != null && testID.equals(id))
				return hosts[i];
		}
		return null;
	}

	/**
	 * With createIfNotFound false this only reads and never writes. With true, a missing ID is
	 * generated and stored, the property set is created if absent, and the host is committed so
	 * the ID persists.
	 */
	private static String getHostID(IHost host, boolean createIfNotFound) {
		IPropertySet propertySet = host.getPropertySet(PROPERTY_SET_NAME);
		if(propertySet != null) {
			IProperty property = propertySet.getProperty(PROPERTY_HOST_ID);
			if(property != null)
				return property.getValue();
		}
		if(createIfNotFound) {
			String ID = createUniqueHostID(host);
			if(propertySet == null)
				propertySet = host.createPropertySet(PROPERTY_SET_NAME);
			propertySet.addProperty(PROPERTY_HOST_ID, ID);
			host.commit();
			return ID;
		}
		return null;
	}
	
	/**
	 * Returns the last change time stamp of this host.
	 * @param host The host to use.
	 * @return The time when changes were last made to this
	 * host, or the current time if none was stored.
	 */
	public static long getHostTimeStamp(IHost host) {
		IPropertySet propertySet = host.getPropertySet(PROPERTY_SET_NAME);
		if(propertySet != null) {
			IProperty property = propertySet.getProperty(PROPERTY_TIMESTAMP);
			// A stored value that is not a decimal long makes parseLong throw
			// NumberFormatException.
			if(property != null)
				return Long.parseLong(property.getValue());
		}
		// With no stored stamp the current time is returned, so such a host always looks as if it
		// changed just now.
		return new Date().getTime();
	}
	
	/**
	 * Sets a host's time stamp to the current time.
	 * @param host The host to reset.
	 */
	public static void setHostTimeStamp(IHost host) {
		IPropertySet propertySet = host.getPropertySet(PROPERTY_SET_NAME);
		if(propertySet == null)
			propertySet = host.createPropertySet(PROPERTY_SET_NAME);
		// The stamp is milliseconds since the epoch as a decimal string, the form getHostTimeStamp
		// parses.
		propertySet.addProperty(PROPERTY_TIMESTAMP, Long.toString((new Date()).getTime()));
		host.commit();
	}
	
	private static void removeHostID(IHost host) {
		IPropertySet propertySet = host.getPropertySet(PROPERTY_SET_NAME);
		if(propertySet != null) {
			propertySet.removeProperty(PROPERTY_HOST_ID);
			// This removes the whole property set, so the time stamp stored in it goes too.
			host.removePropertySet(PROPERTY_SET_NAME);
		}
	}
	
	/**
	 * The ID is the system type ID, a dot, then the time as two-digit year through seconds
	 * followed by the zone offset. Two hosts created in the same second collide, so ID X becomes
	 * X.1, or X.2 if X.1 is also taken.
	 */
	private static String createUniqueHostID(IHost host) {
		// Create ID name (using system type and current time)
		String name = host.getSystemType().getId();
		SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmssZ");
		name = name + "." + format.format(new Date());
		if(!isHostIDUnique(name)) {
			// we have to create an index as this must be unique
			int index = 1;
			boolean isFound = false;
			while(!isFound) {
				String newName = name + "." + index;
				if(isHostIDUnique(newName)) {
					isFound = true;
					name = newName;
				}
				index++;
			}
		}
		return name;
	}
	
	/**
	 * This passes false so that checking uniqueness never assigns IDs to other hosts. Hosts
	 * without an ID never count as a clash.
	 */
	private static boolean isHostIDUnique(String id) {
		IHost[] hosts = RSECorePlugin.getTheSystemRegistry().getHosts();
		for(int i = 0; i < hosts.length; i++) {
			String hostID = getHostID(hosts[i], false);
			if(hostID != null && hostID.equals(id))
				return false;
		}
		return true;
	}
	
	public RSESettingsCachePlugin() {
		// A newly added host may carry an ID that is already in use (e.g. a copied host)
		RSECorePlugin.getTheSystemRegistry().addSystemModelChangeListener(new ISystemModelChangeListener() {
			public void systemModelResourceChanged(ISystemModelChangeEvent event) {
				// event type 1: resource added
				if(event.getEventType() == 1 && event.getResource() instanceof IHost) {
					IHost host = (IHost)event.getResource();
					String ourID = getHostID(host, false);
					if(ourID != null) {
						// Ok, now check if another host has the same ID
						IHost[] hosts = RSECorePlugin.getTheSystemRegistry().getHosts();
						for(int i = 0; i < hosts.length; i++) {
							if(!hosts[i].equals(host)) {
								String hostID = getHostID(hosts[i], false);
								if(hostID != null && hostID.equals(ourID)) {
									// Only the newly added host gets a fresh ID; the host that
									// already carried it keeps it. removeHostID drops the whole
									// property set, so the added host's time stamp is lost as
									// well.
									removeHostID(host);
									getHostID(host, true);
									return;
								}
							}
						}
					}
				}
			}
		});
	}
	
	public void stop() {
		// make sure we save any pending projects for update
		UpdateScheduler.performPendingTasks();
	}

}
