package com.elnerix.analysis;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

/**
 * The ConfigEvent class is used to define a simulation configuration event object.
 */
public class ConfigEvent {
	private ConfigDef config;
	
	/** 
	 * Default constructor 
	 * @param c ConfigDef
	 */
	public ConfigEvent(ConfigDef c){
		// Stores the configuration as given, with no null check; getConfig returns it unchanged.
		this.config = c;
	}
	
	/**
	 * Getter method for the configDef object.
	 * @return ConfigDef..
	 */
	public ConfigDef getConfig(){
		return this.config;
	}
}
