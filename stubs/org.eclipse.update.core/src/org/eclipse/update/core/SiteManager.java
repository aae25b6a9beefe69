/* Stand-in for the Eclipse 3.x update manager (org.eclipse.update.core), which Eclipse 4.20 no longer has: only the members this project calls. */
package org.eclipse.update.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IBundleGroupProvider;
import org.eclipse.core.runtime.Platform;
import org.eclipse.update.configuration.IConfiguredSite;
import org.eclipse.update.configuration.IInstallConfiguration;
import org.eclipse.update.configuration.ILocalSite;

/**
 * The local site: one configured site per bundle group provider of the running platform
 * (p2 gives the installed features as bundle groups).
 */
public class SiteManager {

	public static ILocalSite getLocalSite() throws CoreException {
		return new ILocalSite() {
			public IInstallConfiguration getCurrentConfiguration() {
				return new IInstallConfiguration() {
					public IConfiguredSite[] getConfiguredSites() {
						IBundleGroupProvider[] providers = Platform.getBundleGroupProviders();
						IConfiguredSite[] sites = new IConfiguredSite[providers.length];
						for (int i = 0; i < providers.length; i++) {
							sites[i] = new BundleGroupSite(providers[i]);
						}
						return sites;
					}
				};
			}
		};
	}
}
