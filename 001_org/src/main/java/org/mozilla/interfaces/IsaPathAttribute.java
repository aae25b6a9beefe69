/*
 * Configuration attribute holding a path string, returned with or without environment variables
 * expanded.
 */
package org.mozilla.interfaces;

public interface IsaPathAttribute extends IsaConfigAttribute {

	public static final String ISAPATHATTRIBUTE_IID = "{d0046462-a5b6-48ef-8b24-80b84f1eebc9}";

	public String getValue(boolean expandEnvVars);

	public void setValue(String value);
}
