package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ISideEffectHandler;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * The side-effect handlers contributed through the extension point
 * <code>com.elnerix.configuration.SideEffectHandler</code> ("Handler" elements with "id" and
 * "class"), found by the ID the entries name; every value change of a profile page is passed to
 * each of them.
 */
public class DependencyManager {

	private static DependencyManager manager;

	private final Map<String, ISideEffectHandler> handlers = new HashMap<String, ISideEffectHandler>();

	public static synchronized DependencyManager getDefault() {
		if (manager == null)
			manager = new DependencyManager();
		return manager;
	}

	private DependencyManager() {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.elnerix.configuration.SideEffectHandler")) { //$NON-NLS-1$
			try {
				handlers.put(element.getAttribute("id"), //$NON-NLS-1$
						(ISideEffectHandler) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				Activator.logErrorException(e.getMessage(), e);
			}
		}
	}

	/**
	 * @return the handler of the given ID, or null
	 */
	public ISideEffectHandler getUpdater(String id) {
		return handlers.get(id);
	}

	public void propertyChange(PropertyChangeEvent event) {
		for (ISideEffectHandler handler : handlers.values())
			handler.propertyChange(event);
	}
}
