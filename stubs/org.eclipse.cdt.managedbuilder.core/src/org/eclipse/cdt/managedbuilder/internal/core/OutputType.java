/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.core.runtime.IConfigurationElement;

/** What a tool makes: the extensions of its outputs. */
public class OutputType extends BuildObject implements IOutputType {
	OutputType(IConfigurationElement e) {
		super(e);
	}

	public String[] getOutputExtensionsAttribute() {
		return list("outputs", ","); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getOutputPrefix() {
		String p = attribute("outputPrefix"); //$NON-NLS-1$
		return p != null ? p : ""; //$NON-NLS-1$
	}

	public boolean isPrimaryOutput() {
		return "true".equals(attribute("primaryOutput")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
