/*
 * Configuration attribute holding a long, read with getValue and replaced with setValue.
 */
package org.mozilla.interfaces;

public interface IsaInt64Attribute extends IsaConfigAttribute {

	public static final String ISAINT64ATTRIBUTE_IID = "{4362557f-631f-4fa2-a04a-7fb6149ffcf8}";

	public long getValue();

	public void setValue(long value);
}
