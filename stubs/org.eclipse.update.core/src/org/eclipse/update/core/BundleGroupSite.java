/* Stand-in for the Eclipse 3.x update manager (org.eclipse.update.core), which Eclipse 4.20 no longer has: only the members this project calls. */
package org.eclipse.update.core;

import org.eclipse.core.runtime.IBundleGroup;
import org.eclipse.core.runtime.IBundleGroupProvider;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.update.configuration.IConfiguredSite;
import org.osgi.framework.Version;

/**
 * A configured site whose features are the bundle groups of one provider.
 */
class BundleGroupSite implements IConfiguredSite {

	private final IBundleGroupProvider provider;

	BundleGroupSite(IBundleGroupProvider provider) {
		this.provider = provider;
	}

	public IFeatureReference[] getFeatureReferences() {
		IBundleGroup[] groups = provider.getBundleGroups();
		IFeatureReference[] references = new IFeatureReference[groups.length];
		for (int i = 0; i < groups.length; i++) {
			final IBundleGroup group = groups[i];
			final IFeature feature = new IFeature() {
				public String getLabel() {
					return group.getName();
				}

				public VersionedIdentifier getVersionedIdentifier() {
					return new VersionedIdentifier(group.getIdentifier(), Version.parseVersion(group.getVersion()));
				}
			};
			references[i] = new IFeatureReference() {
				public IFeature getFeature(IProgressMonitor monitor) {
					return feature;
				}
			};
		}
		return references;
	}
}
