/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.subsystems.ISubSystem;

/** A remote system (a connection) with its system type and property sets; saved in the workspace on commit(). */
public interface IHost extends IAdaptable, IPropertySetContainer, IRSEPersistableContainer {

	ISystemProfile getSystemProfile();

	IRSESystemType getSystemType();

	void setSystemType(IRSESystemType systemType);

	/** The same as getAliasName(). */
	String getName();

	/** The name the user gave the connection, unique in its profile. */
	String getAliasName();

	void setAliasName(String aliasName);

	/** The network name or address of the remote system. */
	String getHostName();

	void setHostName(String hostName);

	String getDescription();

	void setDescription(String description);

	String getDefaultUserId();

	void setDefaultUserId(String userId);

	/** The encoding set for this host; with fromRemote, the one found on the remote system when none is set. */
	String getDefaultEncoding(boolean fromRemote);

	/** Sets the encoding; with fromRemote, as the one found on the remote system. */
	void setDefaultEncoding(String encoding, boolean fromRemote);

	boolean isPromptable();

	void setPromptable(boolean promptable);

	/** The subsystems that the configurations named by the system type made for this host. */
	ISubSystem[] getSubSystems();
}
