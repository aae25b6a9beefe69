/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core;

import java.util.Arrays;

import org.eclipse.cdt.debug.core.ICDIDebugger;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/** A <debugger> element of org.eclipse.cdt.debug.core.CDebugger. */
public class DebugConfiguration implements ICDebugConfiguration {
	private final IConfigurationElement element;

	public DebugConfiguration(IConfigurationElement element) {
		this.element = element;
	}

	public ICDIDebugger createDebugger() throws CoreException {
		return (ICDIDebugger) element.createExecutableExtension("class"); //$NON-NLS-1$
	}

	public String getID() {
		return element.getAttribute("id"); //$NON-NLS-1$
	}

	public String getName() {
		return element.getAttribute("name"); //$NON-NLS-1$
	}

	public String getPlatform() {
		String p = element.getAttribute("platform"); //$NON-NLS-1$
		return p == null ? "*" : p; //$NON-NLS-1$
	}

	public String[] getCPUList() {
		return list("cpu"); //$NON-NLS-1$
	}

	public String[] getModeList() {
		return list("modes"); //$NON-NLS-1$
	}

	public boolean supportsCPU(String cpu) {
		String[] cpus = getCPUList();
		return cpus.length == 0 || Arrays.asList(cpus).contains("*") || Arrays.asList(cpus).contains(cpu); //$NON-NLS-1$
	}

	public boolean supportsMode(String mode) {
		return Arrays.asList(getModeList()).contains(mode);
	}

	private String[] list(String attribute) {
		String v = element.getAttribute(attribute);
		if (v == null || v.trim().length() == 0)
			return new String[0];
		String[] l = v.split(","); //$NON-NLS-1$
		for (int i = 0; i < l.length; i++)
			l[i] = l[i].trim();
		return l;
	}
}
