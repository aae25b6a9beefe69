/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.cdtvariables.CdtVariable;
import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.CdtVariableStatus;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableMacroSupplier;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;

/** The platform's string variables (${workspace_loc}, ${env_var:X} ...) as macros. */
public class EclipseVariablesVariableSupplier implements ICdtVariableMacroSupplier {
	public class EclipseVarMacro extends CdtVariable {
		private final IStringVariable variable;
		private final String argument;

		EclipseVarMacro(IStringVariable variable, String argument) {
			fName = argument == null ? variable.getName() : variable.getName() + ':' + argument;
			fType = VALUE_TEXT;
			this.variable = variable;
			this.argument = argument;
		}

		public IStringVariable getVariable() {
			return variable;
		}

		public String getStringValue() throws CdtVariableException {
			if (variable instanceof IValueVariable)
				return ((IValueVariable) variable).getValue();
			try {
				return ((IDynamicVariable) variable).getValue(argument);
			} catch (CoreException e) {
				throw new CdtVariableException(new CdtVariableStatus(e.getMessage(), fName));
			}
		}
	}

	/**
	 * Reads neither contextType nor contextData, so every context gets the platform variables;
	 * CDT's supplier answers only for CONTEXT_ECLIPSEENV and gives null otherwise.
	 */
	public ICdtVariable getMacro(String name, int contextType, Object contextData) {
		IStringVariableManager mgr = VariablesPlugin.getDefault().getStringVariableManager();
		int colon = name.indexOf(':');
		String var = colon < 0 ? name : name.substring(0, colon);
		String arg = colon < 0 ? null : name.substring(colon + 1);
		IStringVariable v = mgr.getValueVariable(var);
		if (v == null)
			v = mgr.getDynamicVariable(var);
		return v == null ? null : new EclipseVarMacro(v, arg);
	}

	/**
	 * Like getMacro, this ignores the context; CDT's supplier returns null outside
	 * CONTEXT_ECLIPSEENV.
	 */
	public ICdtVariable[] getMacros(int contextType, Object contextData) {
		List<ICdtVariable> l = new ArrayList<ICdtVariable>();
		for (IStringVariable v : VariablesPlugin.getDefault().getStringVariableManager().getVariables())
			l.add(new EclipseVarMacro(v, null));
		return l.toArray(new ICdtVariable[l.size()]);
	}
}
