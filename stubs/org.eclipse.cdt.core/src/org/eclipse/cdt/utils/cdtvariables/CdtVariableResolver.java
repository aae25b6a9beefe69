/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils.cdtvariables;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;

/** Replaces each ${name} in a string with what the substitutor gives for it. */
public class CdtVariableResolver {
	public static String resolveToString(String string, IVariableSubstitutor substitutor) throws CdtVariableException {
		if (string == null)
			return null;
		StringBuilder out = new StringBuilder();
		int pos = 0;
		for (int start; (start = string.indexOf("${", pos)) >= 0;) { //$NON-NLS-1$
			int end = string.indexOf('}', start);
			if (end < 0)
				break;
			out.append(string, pos, start);
			out.append(substitutor.resolveToString(string.substring(start + 2, end)));
			pos = end + 1;
		}
		return out.append(string.substring(pos)).toString();
	}
}
