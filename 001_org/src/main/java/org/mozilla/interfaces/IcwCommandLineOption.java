package org.mozilla.interfaces;

public interface IcwCommandLineOption extends nsISupports {

	/**
	 * Use present to tell an option given without a value from an absent one, since getValue
	 * returns null in both cases.
	 */
	public static final String ICWCOMMANDLINEOPTION_IID =
		"{81555b10-f6ed-45d7-8d34-5fe90c67ed1c}";

	/**
	 * Check whether the given option was used
	 */
	public boolean present(String key);
	/**
	 * Get the value that was specified for that option (or
	 * null, if no value was specified or if the option is
	 * not present)
	 */
	public nsIVariant getValue(String key);

}
