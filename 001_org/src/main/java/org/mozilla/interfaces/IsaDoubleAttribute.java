/*
 * Configuration attribute holding a double, read with getValue and replaced with setValue.
 */
package org.mozilla.interfaces;

public interface IsaDoubleAttribute extends IsaConfigAttribute {

	public static final String ISADOUBLEATTRIBUTE_IID = "{259411d9-a21e-4260-91cb-445e103d0ece}";

	public double getValue();

	public void setValue(double value);
}
