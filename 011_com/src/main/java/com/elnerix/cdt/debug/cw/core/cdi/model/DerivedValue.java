/*
 * Base for pointer-like derived values that adds fractional display. A FractionalVariableFormat
 * reads pointerValue as a long and renders it with getFractionalValue; every other format falls
 * through to Value's handling.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.core.cdi.model.type.FractionalVariableFormat;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIDerivedValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIPointerValue;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;

public abstract class DerivedValue extends Value implements
		ICDIDerivedValue, ICDIPointerValue {

	public DerivedValue(Variable v) {
		super(v);
	}

    public String getCustomFormatValue(ICCustomVariableFormat format) throws CDIException {
    	if (format instanceof FractionalVariableFormat)
    	{
    		long value = pointerValue().longValue();
    		return getFractionalValue(value, (FractionalVariableFormat)format);
    	}
    	return super.getCustomFormatValue(format);
    }    
}
