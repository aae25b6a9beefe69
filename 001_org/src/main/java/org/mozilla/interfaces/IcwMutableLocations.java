/*
 * Extends the location list so a location can be added from a register context, offset and size.
 */
package org.mozilla.interfaces;

public interface IcwMutableLocations extends IcwLocations {

	public static final String ICWMUTABLELOCATIONS_IID =
		"{8b2dfc76-0379-4a1c-bef4-b5952e5ca3c7}";

	public void addLocation(IcwRegisterContext context, double offset, double size);

}
