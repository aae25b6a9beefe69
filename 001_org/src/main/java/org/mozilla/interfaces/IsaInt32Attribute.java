/*
 * Configuration attribute holding an int, read with getValue and replaced with setValue.
 */
package org.mozilla.interfaces;

public interface IsaInt32Attribute extends IsaConfigAttribute {

	public static final String ISAINT32ATTRIBUTE_IID = "{15cf60c9-a2a5-4442-890f-f146c0158595}";

	public int getValue();

	public void setValue(int value);
}
