/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.resources): only the members this project calls. */
package org.eclipse.core.resources;

/**
 * Told how long a resource event took, it may warn the user and offer the configurators that
 * would make such events faster.
 */
public interface IPerformanceReporter {

	/**
	 * A setting that slows resource events down and that the user may switch off.
	 */
	interface IConfigurator {

		boolean isEnabled(IResource resource);

		boolean isActive(IResource resource);

		void setActive(IResource resource, boolean active);

		String getTitle(IResource resource);

		String getDescription(IResource resource);
	}

	void reportPerformance(int eventType, IResource changedResource, long timeElapsed,
			IConfigurator[] configurators);
}
