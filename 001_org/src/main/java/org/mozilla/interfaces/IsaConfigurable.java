/*
 * Object whose configuration can be read, replaced, validated and applied; applyConfig reports to
 * a progress monitor and waitOnApplyConfig pairs with it.
 */
package org.mozilla.interfaces;

public interface IsaConfigurable extends nsISupports {

	public static final String ISACONFIGURABLE_IID = "{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}";

	public IsaConfiguration getConfig();

	public void setConfig(IsaConfiguration config);

	/**
	 * The array parameter is the out slot through which the invalid attributes come back beside
	 * the boolean result.
	 */
	public boolean isValidConfig(IsaConfigAttributeVector[] invalid);

	public void applyConfig(IsaProgressMonitor monitor);

	public void waitOnApplyConfig();
}
