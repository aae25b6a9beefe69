/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.rse.core.model.Host;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.osgi.framework.Bundle;

/** Base of the system types that a plug-in hands in through an IRSESystemTypeProvider. */
public abstract class AbstractRSESystemType extends PlatformObject implements IRSESystemType {

	protected String id;
	protected String name;
	protected String label;
	protected String description;
	protected Bundle definingBundle;
	protected Map<String, String> properties = new HashMap<String, String>();

	public AbstractRSESystemType(String id, String name, String label, String description, Bundle definingBundle) {
		this.id = id;
		this.name = name;
		this.label = label == null ? name : label;
		this.description = description;
		this.definingBundle = definingBundle;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	/** The bundle that contributes this type (its icons are looked up there). */
	public Bundle getDefiningBundle() {
		return definingBundle;
	}

	public String[] getSubsystemConfigurationIds() {
		return new String[0];
	}

	/** Adapters of other plug-ins (such as the UI's) are loaded, with their plug-in, when asked for. */
	public <T> T getAdapter(Class<T> adapter) {
		T result = super.getAdapter(adapter);
		return result != null ? result : adapter.cast(Platform.getAdapterManager().loadAdapter(this, adapter.getName()));
	}

	public IHost createNewHostInstance(ISystemProfile profile) {
		return new Host(profile);
	}

	public String toString() {
		return label;
	}
}
