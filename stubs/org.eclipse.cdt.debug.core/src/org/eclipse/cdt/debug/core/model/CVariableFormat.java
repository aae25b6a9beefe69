/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/** How a variable's value is shown: natural, hex ..., or a custom format from a contributed factory. */
public class CVariableFormat {
	public static final CVariableFormat NATURAL = new CVariableFormat("natural", 0); //$NON-NLS-1$
	public static final CVariableFormat DECIMAL = new CVariableFormat("decimal", 1); //$NON-NLS-1$
	public static final CVariableFormat HEXADECIMAL = new CVariableFormat("hexadecimal", 2); //$NON-NLS-1$
	public static final CVariableFormat OCTAL = new CVariableFormat("octal", 3); //$NON-NLS-1$
	public static final CVariableFormat BINARY = new CVariableFormat("binary", 4); //$NON-NLS-1$

	private static List<ICCustomVariableFormatFactory> factories;

	private final String name;
	private final int num;

	protected CVariableFormat(String name, int num) {
		this.name = name;
		this.num = num;
	}

	public String toString() {
		return name;
	}

	public int getFormatNumber() {
		return num;
	}

	public boolean equals(Object o) {
		return o instanceof CVariableFormat && ((CVariableFormat) o).getFormatNumber() == getFormatNumber();
	}

	public int hashCode() {
		return getFormatNumber();
	}

	/** The format of this number: a built-in one, else what a contributed factory makes of it. */
	public static CVariableFormat getFormat(int code) {
		switch (code) {
		case 0: return NATURAL;
		case 1: return DECIMAL;
		case 2: return HEXADECIMAL;
		case 3: return OCTAL;
		case 4: return BINARY;
		}
		for (ICCustomVariableFormatFactory f : factories()) {
			CVariableFormat format = f.createFormat(code);
			if (format != null && format != NATURAL)
				return format;
		}
		return NATURAL;
	}

	/** The factories contributed to org.eclipse.cdt.debug.core.customVariableFormats. */
	private static synchronized List<ICCustomVariableFormatFactory> factories() {
		if (factories == null) {
			factories = new ArrayList<ICCustomVariableFormatFactory>();
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(
					CDebugCorePlugin.PLUGIN_ID, "customVariableFormats")) { //$NON-NLS-1$
				try {
					factories.add((ICCustomVariableFormatFactory) e.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException ex) {
					CDebugCorePlugin.log(ex.getStatus());
				}
			}
		}
		return factories;
	}
}
