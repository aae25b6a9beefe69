/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;
import org.eclipse.cdt.debug.core.model.ICVariable;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IValue;

/** The platform variable of a CDI variable. */
public class CVariable extends CDebugElement implements ICVariable {
	private ICDIVariable cdiVariable;
	private CVariableFormat format = CVariableFormat.NATURAL;

	public CVariable(CDebugTarget target, ICDIVariable cdiVariable) {
		super(target);
		this.cdiVariable = cdiVariable;
	}

	protected ICDIVariable getCDIVariable() throws DebugException {
		return cdiVariable;
	}

	public CVariableFormat getFormat() {
		return format;
	}

	/** Shows the value in this format: a built-in one is the debugger's, a custom one the value's own. */
	public void changeFormat(CVariableFormat format) throws DebugException {
		this.format = format;
		if (!(format instanceof ICCustomVariableFormat)) {
			try {
				getCDIVariable().setFormat(format.getFormatNumber());
			} catch (CDIException e) {
				throw debugException(e);
			}
		}
		fireEvent(DebugEvent.CHANGE, DebugEvent.STATE);
	}

	public IValue getValue() throws DebugException {
		try {
			ICDIValue v = getCDIVariable().getValue();
			return new CValue(getCDebugTarget(), v, format);
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public String getName() throws DebugException {
		return getCDIVariable().getName();
	}

	public String getReferenceTypeName() throws DebugException {
		try {
			return getCDIVariable().getTypeName();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	/**
	 * hasValueChanged is always false in this stub, so no variable is ever shown as changed after
	 * a step or resume; CDT's CVariable reports whether the value changed at the last suspend.
	 */
	public boolean hasValueChanged() throws DebugException {
		return false;
	}

	public void setValue(String expression) throws DebugException {
		try {
			getCDIVariable().setValue(expression);
		} catch (CDIException e) {
			throw debugException(e);
		}
		fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
	}

	public void setValue(IValue value) throws DebugException {
		setValue(value.getValueString());
	}

	public boolean supportsValueModification() {
		return true;
	}

	public boolean verifyValue(String expression) throws DebugException {
		return true;
	}

	public boolean verifyValue(IValue value) throws DebugException {
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(cdiVariable))
			return (T) cdiVariable;
		return super.getAdapter(adapter);
	}
}
