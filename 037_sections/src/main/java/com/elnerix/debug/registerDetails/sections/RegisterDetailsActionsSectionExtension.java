package com.elnerix.debug.registerDetails.sections;

/**
 * A section of the register details where the user chooses the number format; the other
 * sections subscribe to its choice.
 */
public interface RegisterDetailsActionsSectionExtension {
	void subscribeToFormatChangeNotification(IRegisterDetailsFormatSubscriber subscriber);
}
