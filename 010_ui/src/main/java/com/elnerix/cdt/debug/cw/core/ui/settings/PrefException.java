package com.elnerix.cdt.debug.cw.core.ui.settings;

/**
 * Thrown by a settings panel whose value can't be saved to the launch configuration.
 */
public class PrefException extends Exception
{
	private static final long serialVersionUID = 1L;
}
