package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIFormattable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * Represents a Large Register Value
 */
public class LargeRegisterValue extends BigIntegerValue implements ICDIFormattable {

    /**
     * Constructor.
     * 
     * @param descriptor the descriptor 
     * @param formatId the format id
     * @throws CDIException on failure.
     */
    public LargeRegisterValue(ICDIVariableDescriptor descriptor, int formatId) throws CDIException {
        // All state and formatting come from BigIntegerValue; this subclass only adds the
        // ICDIFormattable marker for large registers.
        super(descriptor, formatId);
    }
}
