/*
 * Configuration attribute holding a boolean, read with getValue and replaced with setValue.
 */
package org.mozilla.interfaces;

public interface IsaBoolAttribute extends IsaConfigAttribute {

	public static final String ISABOOLATTRIBUTE_IID = "{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}";

	public boolean getValue();

	public void setValue(boolean value);
}
