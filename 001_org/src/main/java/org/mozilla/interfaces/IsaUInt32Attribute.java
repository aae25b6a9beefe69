/*
 * Configuration attribute whose value is read and set as a Java long.
 */
package org.mozilla.interfaces;

public interface IsaUInt32Attribute extends IsaConfigAttribute {

	public static final String ISAUINT32ATTRIBUTE_IID = "{dd970ba2-7e59-4ebd-8a60-8522baeae16e}";

	public long getValue();

	public void setValue(long value);
}
