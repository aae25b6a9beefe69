package com.elnerix.sa.config.model;

/**
 * The top of a configuration loaded from a file.
 */
public interface IConfigurationRoot {

	/**
	 * @return the object the file holds: a data producer (IsaDataProducer) for an archive of data
	 *         producers, else the configuration (IsaConfiguration)
	 */
	public Object getRootObject();
}
