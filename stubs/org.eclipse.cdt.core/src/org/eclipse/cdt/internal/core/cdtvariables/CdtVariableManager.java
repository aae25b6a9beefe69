/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableMacroSupplier;
import org.eclipse.cdt.core.cdtvariables.ICoreVariableContextInfo;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

/** The macros of a context: user-defined first, then the platform's string variables. */
public class CdtVariableManager {
	public static final UserDefinedVariableSupplier fUserDefinedMacroSupplier = new UserDefinedVariableSupplier();
	public static final EclipseVariablesVariableSupplier fEclipseVariablesMacroSupplier = new EclipseVariablesVariableSupplier();
	private static final CdtVariableManager INSTANCE = new CdtVariableManager();

	public static CdtVariableManager getDefault() {
		return INSTANCE;
	}

	/**
	 * Only the user-defined and platform string-variable suppliers are listed, so CDT's built-in
	 * macros such as ${ProjName} or ${ConfigName} resolve to null in this stub, while CDT supplies
	 * them.
	 */
	public ICdtVariableMacroSupplier[] getSuppliers() {
		return new ICdtVariableMacroSupplier[] { fUserDefinedMacroSupplier, fEclipseVariablesMacroSupplier };
	}

	public ICdtVariable getVariable(String name, int contextType, Object contextData) {
		for (ICdtVariableMacroSupplier s : getSuppliers()) {
			ICdtVariable v = s.getMacro(name, contextType, contextData);
			if (v != null)
				return v;
		}
		if (contextType == ICoreVariableContextInfo.CONTEXT_CONFIGURATION)
			return getVariable(name, ICoreVariableContextInfo.CONTEXT_WORKSPACE, null);
		return null;
	}

	public ICdtVariable[] getVariables(ICConfigurationDescription cfg) {
		Map<String, ICdtVariable> all = new LinkedHashMap<String, ICdtVariable>();
		for (ICdtVariable v : fEclipseVariablesMacroSupplier.getMacros(ICoreVariableContextInfo.CONTEXT_WORKSPACE, null))
			all.put(v.getName(), v);
		for (ICdtVariable v : fUserDefinedMacroSupplier.getMacros(ICoreVariableContextInfo.CONTEXT_WORKSPACE, null))
			all.put(v.getName(), v);
		for (ICdtVariable v : fUserDefinedMacroSupplier.getMacros(ICoreVariableContextInfo.CONTEXT_CONFIGURATION, cfg))
			all.put(v.getName(), v);
		return all.values().toArray(new ICdtVariable[all.size()]);
	}
}
