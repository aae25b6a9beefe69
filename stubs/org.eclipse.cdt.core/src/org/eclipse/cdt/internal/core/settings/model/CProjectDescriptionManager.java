/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionProvider;
import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Hands out the descriptions of C projects. The build model that owns a project's
 * configurations provides them; a description is made once per project and applied back to that
 * model.
 */
public class CProjectDescriptionManager implements ICProjectDescriptionManager {
	private static final CProjectDescriptionManager INSTANCE = new CProjectDescriptionManager();

	private final Map<IProject, ICProjectDescription> descriptions = new HashMap<IProject, ICProjectDescription>();
	private final Map<ICProjectDescriptionListener, Integer> listeners = new LinkedHashMap<ICProjectDescriptionListener, Integer>();
	private ICProjectDescriptionProvider provider;

	public static CProjectDescriptionManager getInstance() {
		return INSTANCE;
	}

	/** The build model that describes C projects: the one contributed to org.eclipse.cdt.core.CConfigurationDataProvider. */
	private synchronized ICProjectDescriptionProvider provider() {
		if (provider == null) {
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(CCorePlugin.PLUGIN_ID, "CConfigurationDataProvider")) { //$NON-NLS-1$
				try {
					provider = (ICProjectDescriptionProvider) e.createExecutableExtension("class"); //$NON-NLS-1$
					break;
				} catch (CoreException ex) {
					CCorePlugin.log(ex.getStatus());
				}
			}
		}
		return provider;
	}

	/**
	 * The write flag is ignored, so every caller gets the same cached object and edits to it are
	 * seen at once, before setProjectDescription; CDT hands out a separate writable copy when
	 * write is true.
	 */
	public ICProjectDescription getProjectDescription(IProject project, boolean write) {
		ICProjectDescription d;
		boolean loaded = false;
		synchronized (this) {
			d = descriptions.get(project);
			if (d == null && provider() != null && project.isAccessible()) {
				d = provider().createDescription(project);
				if (d != null) {
					descriptions.put(project, d);
					loaded = true;
				}
			}
		}
		if (loaded)
			fire(new CProjectDescriptionEvent(CProjectDescriptionEvent.LOADED, d));
		return d;
	}

	public void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException {
		fire(new CProjectDescriptionEvent(CProjectDescriptionEvent.ABOUT_TO_APPLY, description));
		synchronized (this) {
			descriptions.put(project, description);
			if (provider() != null)
				provider().applyDescription(project, description);
		}
		fire(new CProjectDescriptionEvent(CProjectDescriptionEvent.APPLIED, description));
	}

	/** Forgets the description of a project, e.g. when its build model was replaced. */
	public synchronized void forget(IProject project) {
		descriptions.remove(project);
	}

	public synchronized void addCProjectDescriptionListener(ICProjectDescriptionListener listener, int eventTypes) {
		listeners.put(listener, Integer.valueOf(eventTypes));
	}

	public synchronized void removeCProjectDescriptionListener(ICProjectDescriptionListener listener) {
		listeners.remove(listener);
	}

	private void fire(CProjectDescriptionEvent event) {
		List<ICProjectDescriptionListener> l = new ArrayList<ICProjectDescriptionListener>();
		synchronized (this) {
			for (Map.Entry<ICProjectDescriptionListener, Integer> e : listeners.entrySet())
				if ((e.getValue().intValue() & event.getEventType()) != 0)
					l.add(e.getKey());
		}
		for (ICProjectDescriptionListener listener : l)
			listener.handleEvent(event);
	}
}
