/*
 * Enum configuration attribute holding string values beside the list of available ones; values are
 * set as a vector or from a single string.
 */
package org.mozilla.interfaces;

public interface IsaEnumAttribute extends IsaConfigAttribute {

	public static final String ISAENUMATTRIBUTE_IID = "{310e0112-e803-4b30-bf0b-26385ab86e16}";

	public IsaEnumVector getAvailableValues();

	public IsaEnumVector getValues();

	public void setValues(IsaEnumVector values);

	public void setValuesFromStr(String values);
}
