/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.sourcelookup;

import org.eclipse.debug.core.model.ISourceLocator;

public interface ICSourceLocator extends ISourceLocator {
	Object findSourceElement(String fileName);
}
