package com.elnerix.morpho.core;

/**
 * FSLCoreJni is a JNI wrapper for o/s calls.
 */
public class FSLCoreJni {
	
	/**
	 * If the named environment var exists, returns its value.  Otherwise,
	 * returns null.
	 * @param varname
	 * @return the env var value, or null
	 */
	public static native String getEnvironment(String varname);

	/**
	 * Creates a new environment variable.  If it already existed, it is
	 * overwritten.
	 * @param varname
	 * @param val
	 */
	public static native void setEnvironment(String varname, String val);
	
}
