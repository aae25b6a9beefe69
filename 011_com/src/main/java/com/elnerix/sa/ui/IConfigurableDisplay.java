package com.elnerix.sa.ui;

/*******************************************************************************
 * 
 * Implement it if you want to be reconfigurable at runtime (the user will have
 * access automatically to a new menu where he/she will be able to reconfigure
 * your display while you are running.
 * 
 ******************************************************************************/
public interface IConfigurableDisplay {

	/** Time unit configuration parameters. */
	public final String TIME_UNIT_CYCLES = "Cycles";
	/**
	 * Like all interface fields these strings are implicitly public, static and final, shared by
	 * every implementer.
	 */
	public final String TIME_UNIT_MILLISEC = "Milliseconds";
	public final String TIME_UNIT_MICROSEC = "Microseconds";
	public final String TIME_UNIT_NANOSEC = "Nanoseconds";

	/** Radix time configuration parameters. */
	public final String TIME_RADIX_HEX = "Hex";
	public final String TIME_RADIX_DEC = "Decimal";

	public final String TIME_VALUE_ABS = "Absolute";
	public final String TIME_VALUE_DELTA = "Delta";

	/** Enum of configurable elements. */
	public enum CONFIG_ELEMENT {
		/**
		 * configure receives one of these with its new value as a string; FREQ_ELM has no matching
		 * string constants here.
		 */
		TIME_UNIT_ELM, FREQ_ELM, TIME_FORMAT_RADIX_ELM, TIME_FORMAT_VALUE_ELM
	}

	/**
	 * User wants to know your identifier from a menu, select it and reconfigure
	 * the display
	 * 
	 * @return The name that the user will see in configuration sub-menu
	 */
	public String getDisplayId();

	/**
	 * Call when the user made a change in a configuration menu.
	 * 
	 * @param elm
	 *            The type of change
	 * @param value
	 *            The user configuration that will reflect this change
	 */
	public void configure(CONFIG_ELEMENT elm, String value);
}
