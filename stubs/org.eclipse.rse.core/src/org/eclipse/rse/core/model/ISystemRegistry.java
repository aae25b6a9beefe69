/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.events.ISystemResourceChangeListener;

/**
 * The hosts of the workspace. Adding, removing and renaming hosts here tells the model change
 * listeners; commit() on a host saves it.
 */
public interface ISystemRegistry {

	IHost[] getHosts();

	/**
	 * Makes a host of the system type in the default profile (through the type's
	 * createNewHostInstance), adds it, saves it and tells the listeners (SYSTEM_RESOURCE_ADDED).
	 */
	IHost createHost(IRSESystemType systemType, String aliasName, String hostName, String description);

	/** A new host in the profile with the other host's settings and property sets, under a new name. */
	IHost copyHost(IHost host, ISystemProfile profile, String aliasName, IProgressMonitor monitor);

	/** Removes the host, saves, and tells the listeners (SYSTEM_RESOURCE_REMOVED). */
	void deleteHost(IHost host);

	boolean isAnySubSystemConnected(IHost host);

	/** Tells the model change listeners, e.g. SYSTEM_RESOURCE_CHANGED after a host's properties were edited and committed. */
	void fireModelChangeEvent(int eventType, int resourceType, Object resource, String oldName);

	void addSystemModelChangeListener(ISystemModelChangeListener listener);

	void removeSystemModelChangeListener(ISystemModelChangeListener listener);

	void addSystemResourceChangeListener(ISystemResourceChangeListener listener);

	void removeSystemResourceChangeListener(ISystemResourceChangeListener listener);
}
