/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICustomFormatValue;
import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.core.model.IVariable;

/** The platform value of a CDI value; its children are the CDI value's variables. */
public class CValue extends CDebugElement implements IValue {
	private final ICDIValue cdiValue;
	private final CVariableFormat format;

	public CValue(CDebugTarget target, ICDIValue cdiValue) {
		this(target, cdiValue, CVariableFormat.NATURAL);
	}

	public CValue(CDebugTarget target, ICDIValue cdiValue, CVariableFormat format) {
		super(target);
		this.cdiValue = cdiValue;
		this.format = format;
	}

	public ICDIValue getUnderlyingValue() {
		return cdiValue;
	}

	public String getReferenceTypeName() throws DebugException {
		try {
			return cdiValue != null ? cdiValue.getTypeName() : ""; //$NON-NLS-1$
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public String getValueString() throws DebugException {
		try {
			if (cdiValue == null)
				return ""; //$NON-NLS-1$
			if (format instanceof ICCustomVariableFormat && cdiValue instanceof ICDICustomFormatValue)
				return ((ICDICustomFormatValue) cdiValue).getCustomFormatValue((ICCustomVariableFormat) format);
			return cdiValue.getValueString();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean isAllocated() throws DebugException {
		return true;
	}

	public IVariable[] getVariables() throws DebugException {
		if (cdiValue == null)
			return new IVariable[0];
		try {
			ICDIVariable[] vars = cdiValue.getVariables();
			IVariable[] result = new IVariable[vars.length];
			for (int i = 0; i < vars.length; i++)
				result[i] = new CVariable(getCDebugTarget(), vars[i]);
			return result;
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean hasVariables() throws DebugException {
		try {
			return cdiValue != null && cdiValue.hasChildren();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}
}
