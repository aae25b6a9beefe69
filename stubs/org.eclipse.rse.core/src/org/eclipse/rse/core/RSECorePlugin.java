/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.internal.core.model.RSECoreRegistry;
import org.eclipse.rse.internal.core.model.SystemRegistry;
import org.osgi.framework.BundleContext;

/**
 * The RSE core plug-in: holds the system registry (the hosts, kept in the workspace's
 * .metadata/.plugins/org.eclipse.rse.core/hosts.xml) and the core registry (the system types).
 * On start it loads the hosts in a job, runs the model initializers and then tells the
 * init listeners that phase {@link #INIT_ALL} is complete.
 */
public class RSECorePlugin extends Plugin {

	public static final String PLUGIN_ID = "org.eclipse.rse.core";

	/** The phase that ends when the whole start is done. */
	public static final int INIT_ALL = 0;

	private static RSECorePlugin plugin;
	private static SystemRegistry systemRegistry;
	private static RSECoreRegistry coreRegistry;
	private static final List<IRSEInitListener> initListeners = new CopyOnWriteArrayList<IRSEInitListener>();
	private static volatile boolean initComplete;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Job job = new Job("Loading remote systems") {
			protected IStatus run(IProgressMonitor monitor) {
				getTheSystemRegistry();
				for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(PLUGIN_ID, "modelInitializers")) {
					try {
						IRSEModelInitializer initializer = (IRSEModelInitializer) element.createExecutableExtension("class");
						IStatus status = initializer.run(monitor);
						if (!status.isOK())
							getLog().log(status);
					} catch (CoreException e) {
						getLog().log(e.getStatus());
					} catch (RuntimeException | LinkageError e) {
						getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, "Model initializer of " + element.getContributor().getName() + " failed", e));
					}
				}
				initComplete = true;
				for (IRSEInitListener listener : initListeners)
					listener.phaseComplete(INIT_ALL);
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** The hosts; loaded from the workspace on first use. */
	public static synchronized ISystemRegistry getTheSystemRegistry() {
		if (systemRegistry == null) {
			systemRegistry = new SystemRegistry(plugin == null ? null : plugin.getStateLocation().append("hosts.xml").toFile());
			systemRegistry.load();
		}
		return systemRegistry;
	}

	/** The system types contributed through org.eclipse.rse.core.systemTypeProviders. */
	public static synchronized IRSECoreRegistry getTheCoreRegistry() {
		if (coreRegistry == null)
			coreRegistry = new RSECoreRegistry();
		return coreRegistry;
	}

	public static void addInitListener(IRSEInitListener listener) {
		initListeners.add(listener);
	}

	public static void removeInitListener(IRSEInitListener listener) {
		initListeners.remove(listener);
	}

	public static boolean isInitComplete(int phase) {
		return initComplete;
	}
}
