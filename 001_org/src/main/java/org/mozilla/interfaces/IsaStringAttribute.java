/*
 * Configuration attribute holding a string, returned with or without environment variables
 * expanded.
 */
package org.mozilla.interfaces;

public interface IsaStringAttribute extends IsaConfigAttribute {

	public static final String ISASTRINGATTRIBUTE_IID = "{360eb1ff-3e4d-4c15-ac30-18479eb75c23}";

	public String getValue(boolean expandEnvVars);

	public void setValue(String value);
}
