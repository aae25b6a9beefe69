/*
 * Indexed, sized list of data consumers.
 */
package org.mozilla.interfaces;

public interface IsaDataConsumerVector extends nsISupports {

	public int size();

	public IsaDataConsumer get(long index);
}
