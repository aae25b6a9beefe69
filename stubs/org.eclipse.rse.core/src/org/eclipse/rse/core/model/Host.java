/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.internal.core.model.SystemRegistry;

/** A host in a profile. System types make their own subclasses in createNewHostInstance. */
public class Host extends PropertySetContainer implements IHost {

	private final ISystemProfile profile;
	private IRSESystemType systemType;
	private String aliasName;
	private String hostName;
	private String description;
	private String defaultUserId;
	/**
	 * This stub keeps encodings in fields; RSE keeps them in a property set of the host.
	 */
	private String defaultEncoding;
	private String remoteEncoding;
	private boolean promptable;
	private ISubSystem[] subSystems;

	public Host(ISystemProfile profile) {
		this.profile = profile;
	}

	public ISystemProfile getSystemProfile() {
		return profile;
	}

	public IRSESystemType getSystemType() {
		return systemType;
	}

	public void setSystemType(IRSESystemType systemType) {
		this.systemType = systemType;
		subSystems = null;
	}

	public String getName() {
		return aliasName;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDefaultUserId() {
		return defaultUserId;
	}

	public void setDefaultUserId(String userId) {
		defaultUserId = userId;
	}

	public String getDefaultEncoding(boolean fromRemote) {
		if (defaultEncoding == null && fromRemote)
			return remoteEncoding;
		return defaultEncoding;
	}

	public void setDefaultEncoding(String encoding, boolean fromRemote) {
		if (fromRemote)
			remoteEncoding = encoding;
		else
			defaultEncoding = encoding;
	}

	public boolean isPromptable() {
		return promptable;
	}

	public void setPromptable(boolean promptable) {
		this.promptable = promptable;
	}

	public synchronized ISubSystem[] getSubSystems() {
		if (subSystems == null)
			subSystems = ((SystemRegistry) RSECorePlugin.getTheSystemRegistry()).createSubSystems(this);
		return subSystems;
	}

	/** Saves every host of the registry this host is in. */
	public boolean commit() {
		return ((SystemRegistry) RSECorePlugin.getTheSystemRegistry()).commit(this);
	}

	public IRSEPersistableContainer getPersistableParent() {
		// Null in this stub; in RSE a host's persistable parent is its profile.
		return null;
	}

	public IRSEPersistableContainer[] getPersistableChildren() {
		// None in this stub; RSE lists the host's subsystems and property sets.
		return NO_CHILDREN;
	}

	public String toString() {
		return aliasName;
	}
}
