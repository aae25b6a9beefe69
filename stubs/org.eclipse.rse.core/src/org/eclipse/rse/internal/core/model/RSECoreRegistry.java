/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.internal.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.IRSECoreRegistry;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSESystemTypeProvider;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.subsystems.ISubSystemConfiguration;

/**
 * The system types declared through the extension point org.eclipse.rse.core.systemTypes (see
 * DeclaredSystemType) or handed in by the providers of org.eclipse.rse.core.systemTypeProviders
 * (element systemTypeProvider, attribute class), and the
 * subsystem configurations of org.eclipse.rse.core.subsystemConfigurations (element configuration,
 * attributes id and class).
 */
public class RSECoreRegistry implements IRSECoreRegistry {

	private Map<String, IRSESystemType> systemTypes;
	private final Map<String, ISubSystemConfiguration> configurations = new LinkedHashMap<String, ISubSystemConfiguration>();

	public synchronized IRSESystemType[] getSystemTypes() {
		if (systemTypes == null) {
			Map<String, IRSESystemType> types = new LinkedHashMap<String, IRSESystemType>();
			for (IConfigurationElement element : elements("systemTypes"))
				if ("systemType".equals(element.getName()) && element.getAttribute("id") != null)
					types.put(element.getAttribute("id"), new DeclaredSystemType(element));
			for (IConfigurationElement element : elements("systemTypeProviders")) {
				try {
					IRSESystemTypeProvider provider = (IRSESystemTypeProvider) element.createExecutableExtension("class");
					for (IRSESystemType type : provider.getSystemTypesForRegistration()) {
						if (types.containsKey(type.getId()))
							log(null, "System type " + type.getId() + " of " + element.getContributor().getName() + " is registered already");
						else
							types.put(type.getId(), type);
					}
				} catch (CoreException | RuntimeException | LinkageError e) {
					log(e, "System type provider of " + element.getContributor().getName() + " failed");
				}
			}
			systemTypes = types;
		}
		return systemTypes.values().toArray(new IRSESystemType[systemTypes.size()]);
	}

	public synchronized IRSESystemType getSystemTypeById(String id) {
		getSystemTypes();
		return systemTypes.get(id);
	}

	/** The configuration with this id, made on first use; null if none is contributed or it can't be made. */
	public synchronized ISubSystemConfiguration getSubSystemConfiguration(String id) {
		if (!configurations.containsKey(id)) {
			ISubSystemConfiguration configuration = null;
			for (IConfigurationElement element : elements("subsystemConfigurations")) {
				if ("configuration".equals(element.getName()) && id.equals(element.getAttribute("id"))) {
					try {
						configuration = (ISubSystemConfiguration) element.createExecutableExtension("class");
					} catch (CoreException | RuntimeException | LinkageError e) {
						log(e, "Subsystem configuration " + id + " failed");
					}
					break;
				}
			}
			configurations.put(id, configuration);
		}
		return configurations.get(id);
	}

	private static IConfigurationElement[] elements(String point) {
		return Platform.getExtensionRegistry().getConfigurationElementsFor(RSECorePlugin.PLUGIN_ID, point);
	}

	static void log(Throwable e, String message) {
		if (e instanceof CoreException)
			message += ": " + ((CoreException) e).getStatus().getMessage();
		Platform.getLog(RSECoreRegistry.class).log(new Status(e == null ? IStatus.WARNING : IStatus.ERROR, RSECorePlugin.PLUGIN_ID, message, e));
	}
}
