package com.elnerix.debug.registerDetails.sections;

/**
 * Hears that the user chose another number format for the register details.
 */
public interface IRegisterDetailsFormatSubscriber {
	void formatChanged(EFormat newFormat);
}
