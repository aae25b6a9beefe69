/*
 * Indexed, sized list of launch configurations, with its own interface id.
 */
package org.mozilla.interfaces;

public interface IsaLaunchConfigVector extends nsISupports {

	public static final String ISALAUNCHCONFIGVECTOR_IID = "{1ce232c7-e8c2-40bb-9314-b804659ca63c}";

	public int size();

	public IsaLaunchConfig get(long index);
}
