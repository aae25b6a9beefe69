package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;

/**
 * Custom variable format providing fractional number format for
 * CDT's ICCustomVariableFormat extension. This allows number to be displayed
 * using specified number of fractional bits.
 */
public class FractionalVariableFormat extends CVariableFormat implements ICCustomVariableFormat {
	
	public static final String FRACTIONAL_NAME = "fractional"; //$NON-NLS-1$
	public static final int FRACTIONAL_ID = 100;
	private int fFractionalBits;

	/**
	 * Format numbers for fractional formats span FRACTIONAL_ID to FRACTIONAL_ID + 31, that is 100
	 * to 131.
	 */
	public static final int MAX_FRACTIONAL_BITS = 31;
	
	/**
	 * 
	 * @param name
	 * @param formatId 
	 * @param fractionalBits number of fractional bits
	 */
	public FractionalVariableFormat(String name, int formatId, int fractionalBits) {
		super(name, formatId);
		fFractionalBits = fractionalBits;
	}
	
	/**
	 * Returns format number which is build from base format appended with 
	 * a number of fractional bits (0 to 31) to it.
	 */
	@Override
	public int getFormatNumber() {
		// The bit count is added to the base ID: base 100 with 15 bits gives 115, which
		// VariableFormatFactory.createFormat turns back into 15 bits.
		return super.getFormatNumber() + fFractionalBits;
	}

	public int getFractionalBits() {
		return fFractionalBits;
	}
	
	/**
	 * Not range-checked; a value outside 0 to 31 gives a format number that createFormat maps to
	 * NATURAL.
	 */
	public void setFractionalBits(int fractionalBits) {
		
		fFractionalBits = fractionalBits;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Equality and hash use only the bit count and the exact class, so name and base ID are
		// not compared.
		result = prime * result + fFractionalBits;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FractionalVariableFormat other = (FractionalVariableFormat) obj;
		if (fFractionalBits != other.fFractionalBits) {
			return false;
		}
		return true;
	}
	
	

}
