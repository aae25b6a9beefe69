/*
 * Configuration attribute holding a file string, returned with or without environment variables
 * expanded.
 */
package org.mozilla.interfaces;

public interface IsaFileAttribute extends IsaConfigAttribute {

	public static final String ISAFILEATTRIBUTE_IID = "{989f91b5-584a-4aac-900b-bf7edcfec8ff}";

	public String getValue(boolean expandEnvVars);

	public void setValue(String value);
}
