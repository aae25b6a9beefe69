/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.internal.resources): only the members this project calls. */
package org.eclipse.core.internal.resources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Hands out the configurators contributed to the extension point
 * org.eclipse.core.resources.performanceConfigurators (elements with a "class" attribute), and
 * tells the reporters contributed to org.eclipse.core.resources.performanceReporters how long a
 * resource event took.
 */
public class PerformanceAnalysisManager {

	private static final String EXTENSION_POINT = "org.eclipse.core.resources.performanceConfigurators"; //$NON-NLS-1$
	private static final String REPORTERS = "org.eclipse.core.resources.performanceReporters"; //$NON-NLS-1$

	private static PerformanceAnalysisManager instance;

	private IPerformanceReporter.IConfigurator[] configurators;

	private List<IPerformanceReporter> reporters;

	public static synchronized PerformanceAnalysisManager getDefault() {
		if (instance == null) {
			instance = new PerformanceAnalysisManager();
		}
		return instance;
	}

	public synchronized IPerformanceReporter.IConfigurator[] getConfigurators() {
		if (configurators == null) {
			List<IPerformanceReporter.IConfigurator> list = new ArrayList<IPerformanceReporter.IConfigurator>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				try {
					Object o = element.createExecutableExtension("class"); //$NON-NLS-1$
					if (o instanceof IPerformanceReporter.IConfigurator) {
						list.add((IPerformanceReporter.IConfigurator) o);
					}
				} catch (CoreException e) {
					Platform.getLog(PerformanceAnalysisManager.class).log(e.getStatus());
				}
			}
			configurators = list.toArray(new IPerformanceReporter.IConfigurator[list.size()]);
		}
		return configurators;
	}

	public void reportPerformance(int eventType, IResource changedResource, long timeElapsed) {
		synchronized (this) {
			if (reporters == null) {
				reporters = new ArrayList<IPerformanceReporter>();
				for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(REPORTERS)) {
					try {
						reporters.add((IPerformanceReporter) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(PerformanceAnalysisManager.class).log(e.getStatus());
					}
				}
			}
		}
		for (IPerformanceReporter reporter : reporters) {
			reporter.reportPerformance(eventType, changedResource, timeElapsed, getConfigurators());
		}
	}
}
