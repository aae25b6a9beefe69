/*
 * Lookup of data producers: all of them, those of one target type, or one by target type and name.
 */
package org.mozilla.interfaces;

public interface IsaDataProducerReader extends nsISupports {

	public static final String ISADATAPRODUCERREADER_IID = "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}";

	public IsaDataProducer getDataProducerByName(String targetType, String name);

	public IsaDataProducerVector getDataProducers();

	public IsaDataProducerVector getDataProducersByTargetType(String targetType);
}
