/*
 * Configuration attribute holding an IsaAddress64 value, read with getValue and replaced with
 * setValue.
 */
package org.mozilla.interfaces;

public interface IsaAddr64Attribute extends IsaConfigAttribute {

	public static final String ISAADDR64ATTRIBUTE_IID = "{5dc45c33-51f5-42f1-aec8-238665717e87}";

	public IsaAddress64 getValue();

	public void setValue(IsaAddress64 value);
}
