package com.elnerix.debug.periphconfig;

/**
 * A configurator could not read or write the target; the message says why.
 */
public class PeripheralConfiguratorException extends Exception {
	private static final long serialVersionUID = 1L;

	public PeripheralConfiguratorException(String message) {
		super(message);
	}
}
