package org.mozilla.interfaces;

public interface IcwContext extends nsISupports {

	public static final String ICWCONTEXT_IID =
		"{76e4c8fb-17b6-49c2-a904-ddad1f36817a}";

	/**
	 * Returns a string that uniquely identifies the context on the
	 * current target.  Once equal to null, the context is invalid.
	 *
	 * @return The context's id as a string.
	 */
	public String getID();
	/**
	 * Check getID for null first. The doc above marks such a context invalid, so its parent and
	 * child data no longer apply.
	 */
	public String getParentID();
	public IcwContext getParent();
	public nsIArray getChildren();
	public nsIPropertyBag2 getProperties();

}
