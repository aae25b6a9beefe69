package org.mozilla.interfaces;

/**
 * Use addPropertyListener to listen for all property changes on this object,
 * use removePropertyListener to remove.
 * 
 * @see nsIPropertyBag
 */
public interface IcwPropertyBagEvents extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWPROPERTYBAGEVENTS_IID = "{3eafc5e0-6cc2-420a-8279-a426d4210688}";

	/**
	 * The registration handle comes back in outHandle[0].
	 */
	public void addPropertyListener(IcwPropertyBagEventListener listener, long[] outHandle);

	/**
	 * Takes the handle returned by addPropertyListener.
	 */
	public void removePropertyListener(long handle);
}
