/*
 * Configuration attribute holding a float, read with getValue and replaced with setValue.
 */
package org.mozilla.interfaces;

public interface IsaFloatAttribute extends IsaConfigAttribute {

	public static final String ISAFLOATATTRIBUTE_IID = "{6f77d7ea-b75c-4126-943c-157f2c03ae65}";

	public float getValue();

	public void setValue(float value);
}
