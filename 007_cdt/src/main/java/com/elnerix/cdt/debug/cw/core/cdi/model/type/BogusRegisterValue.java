/*
 * Supplies the displayed value for a register whose contents are not read. The kind passed to the
 * constructor selects which localized message getValueString returns.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * 
 * Represents a 'value' for registers that cannot be read.
 * 
 */
public class BogusRegisterValue extends Value {

	public enum EType {
		NONREADABLE,
		ECPLICIT_READ_ONLY
	}

	public BogusRegisterValue(ICDIVariableDescriptor var, EType type) throws CDIException {
		super(var);
		m_type = type;
	}
	
	@Override
	public String getValueString() throws CDIException {
		// Each kind maps to its own message. The final literal is returned only when m_type
		// matches neither case, after the assertion, which fails only when assertions are enabled.
		switch (m_type) {
		case NONREADABLE: return CWMessages.BogusRegisterValue_Nonreadable;
		case ECPLICIT_READ_ONLY: return CWMessages.BogusRegisterValue_ExplicitReadOnly;
		default: assert false;
		}
		return "0xbaadfood"; //$NON-NLS-1$
	}

	private EType m_type;
}
