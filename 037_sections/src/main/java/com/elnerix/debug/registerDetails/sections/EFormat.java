package com.elnerix.debug.registerDetails.sections;

/**
 * The number format of the register details.
 */
public enum EFormat {
	hex,
	binary,
	decimal
}
