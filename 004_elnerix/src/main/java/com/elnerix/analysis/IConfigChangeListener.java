package com.elnerix.analysis;

/**
 * 
 * IConfigChangeListener - interface that defines a client interested in changes
 * to an MDF engine configuration
 * 
 */
public interface IConfigChangeListener {
	
	/**
	 * configChanged - will be called when the configuration for an engine
	 * changes
	 * 
	 * @param e
	 *            configuration event
	 */
	public void configChanged(ConfigEvent e);
}
