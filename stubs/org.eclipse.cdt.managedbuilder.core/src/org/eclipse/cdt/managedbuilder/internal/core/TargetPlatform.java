/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.ITargetPlatform;
import org.eclipse.core.runtime.IConfigurationElement;

public class TargetPlatform extends BuildObject implements ITargetPlatform {
	TargetPlatform(IConfigurationElement e) {
		super(e);
	}

	public String[] getBinaryParserList() {
		return list("binaryParser", ";"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
