/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils.cdtvariables;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.CdtVariableStatus;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICoreVariableContextInfo;
import org.eclipse.cdt.internal.core.cdtvariables.CdtVariableManager;

/**
 * Resolves macros through the variable manager's suppliers for a context. An undefined macro
 * gives inexistentMacroValue, or an exception when that is null.
 */
public class SupplierBasedCdtVariableSubstitutor implements IVariableSubstitutor {
	private final ICoreVariableContextInfo contextInfo;
	private final String inexistentMacroValue;
	private final String listDelimiter;

	public SupplierBasedCdtVariableSubstitutor(ICoreVariableContextInfo contextInfo, String inexistentMacroValue,
			String listDelimiter) {
		this.contextInfo = contextInfo;
		this.inexistentMacroValue = inexistentMacroValue;
		this.listDelimiter = listDelimiter;
	}

	public String getListDelimiter() {
		return listDelimiter;
	}

	public String resolveToString(String macroName) throws CdtVariableException {
		ICdtVariable v = CdtVariableManager.getDefault().getVariable(macroName, contextInfo.getContextType(),
				contextInfo.getContextData());
		if (v != null) {
			String value = v.getStringValue();
			if (value != null)
				return CdtVariableResolver.resolveToString(value, this);
		}
		if (inexistentMacroValue == null)
			throw new CdtVariableException(new CdtVariableStatus("Undefined macro " + macroName, macroName)); //$NON-NLS-1$
		return inexistentMacroValue;
	}
}
