/*
 * Plugin that tells whether it can connect to a given data producer.
 */
package org.mozilla.interfaces;

public interface IsaDataConsumer extends IsaPlugin {

	public boolean canConnect(IsaDataProducer producer);
}
