package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIFormattable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * Represents a Register Value
 */
public class RegisterValue extends LongLongValue implements ICDIFormattable {

	/**
	 * Constructor.
	 * 
	 * @param descriptor the descriptor 
	 * @param formatId the format id
	 * @throws CDIException on failure.
	 */
	public RegisterValue(ICDIVariableDescriptor descriptor, int formatId) throws CDIException {
        // Same pattern as LargeRegisterValue, but built on LongLongValue; the descriptor and
        // format id pass through unchanged.
        super(descriptor, formatId);
    }
}
