/*
 * Configuration attribute holding an IsaUInt64 value, read with getValue and replaced with
 * setValue.
 */
package org.mozilla.interfaces;

public interface IsaUInt64Attribute extends IsaConfigAttribute {

	public static final String ISAUINT64ATTRIBUTE_IID = "{d9de66a9-a87d-401e-a96a-4e2652cb0dcb}";

	public IsaUInt64 getValue();

	public void setValue(IsaUInt64 value);
}
