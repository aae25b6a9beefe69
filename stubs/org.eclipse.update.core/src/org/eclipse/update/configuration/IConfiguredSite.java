/* Stand-in for the Eclipse 3.x update manager (org.eclipse.update.core), which Eclipse 4.20 no longer has: only the members this project calls. */
package org.eclipse.update.configuration;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.update.core.IFeatureReference;

public interface IConfiguredSite {

	IFeatureReference[] getFeatureReferences() throws CoreException;
}
