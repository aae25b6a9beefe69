package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormatFactory;

/**
 *
 * A variable format factory specific for the needs of CW debugger SDK.
 * Provides a factory that creates core's specific variable formats used
 * with CDT's ICCustomVariableFormat extension.
 *
 */
public class VariableFormatFactory implements ICCustomVariableFormatFactory {

	public CVariableFormat createFormat(int formatNumber) {
		if (isFractionalFormat(formatNumber)) {
			// For example, 108 gives a fractional format with 8 bits.
			int fractionalBits = formatNumber - FractionalVariableFormat.FRACTIONAL_ID;
			return new FractionalVariableFormat(FractionalVariableFormat.FRACTIONAL_NAME,
					FractionalVariableFormat.FRACTIONAL_ID, fractionalBits);
		}

		// Any number outside 100 to 131 falls back to the natural format.
		return CVariableFormat.NATURAL;
	}
	
	private boolean isFractionalFormat(int formatId) {
		// Both bounds are inclusive, so 0 and 31 bits are both accepted.
		if (formatId >= FractionalVariableFormat.FRACTIONAL_ID &&
			formatId <= (FractionalVariableFormat.FRACTIONAL_ID + 
							FractionalVariableFormat.MAX_FRACTIONAL_BITS)) {
			return true;
		}
		return false;
	}


}
