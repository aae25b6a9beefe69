/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.cdtvariables.CdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableMacroSupplier;

/** Macros the user defined, per context (a configuration description, or the workspace). */
public class UserDefinedVariableSupplier implements ICdtVariableMacroSupplier {
	/**
	 * Macros exist only in this map, so they are not saved with the configuration or workspace and
	 * disappear on restart, unlike CDT, which persists user-defined macros.
	 */
	private final Map<Object, Map<String, ICdtVariable>> macros = new HashMap<Object, Map<String, ICdtVariable>>();

	public synchronized ICdtVariable createMacro(String name, int type, String value, int contextType, Object contextData) {
		ICdtVariable v = new CdtVariable(name, type, value);
		Map<String, ICdtVariable> m = macros.get(key(contextType, contextData));
		if (m == null)
			macros.put(key(contextType, contextData), m = new LinkedHashMap<String, ICdtVariable>());
		m.put(name, v);
		return v;
	}

	public synchronized ICdtVariable getMacro(String name, int contextType, Object contextData) {
		Map<String, ICdtVariable> m = macros.get(key(contextType, contextData));
		return m == null ? null : m.get(name);
	}

	public synchronized ICdtVariable[] getMacros(int contextType, Object contextData) {
		Map<String, ICdtVariable> m = macros.get(key(contextType, contextData));
		List<ICdtVariable> l = m == null ? new ArrayList<ICdtVariable>() : new ArrayList<ICdtVariable>(m.values());
		return l.toArray(new ICdtVariable[l.size()]);
	}

	private static Object key(int contextType, Object contextData) {
		return contextData != null ? contextData : Integer.valueOf(contextType);
	}
}
