/*
 * Configuration attribute holding an IsaAddress32 value, read with getValue and replaced with
 * setValue.
 */
package org.mozilla.interfaces;

public interface IsaAddr32Attribute extends IsaConfigAttribute {

	public static final String ISAADDR32ATTRIBUTE_IID = "{49cabda0-6d27-453a-8379-0c05801f1964}";

	public IsaAddress32 getValue();

	public void setValue(IsaAddress32 value);
}
