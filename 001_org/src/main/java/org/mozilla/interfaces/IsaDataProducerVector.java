/*
 * Indexed, sized list of data producers.
 */
package org.mozilla.interfaces;

public interface IsaDataProducerVector extends nsISupports {

	public int size();

	public IsaDataProducer get(long index);
}
