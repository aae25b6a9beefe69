/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.model;

import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.IDeferredLoading;

public abstract class Binary extends org.eclipse.core.runtime.PlatformObject implements IBinary, IDeferredLoading {
}
