/*
 * Holds one processor's data: core reset options, connection and property lists, a Properties
 * table, and the CCS core model, which reads as "default" whenever the stored value is empty.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;

import java.util.List;
import java.util.Properties;

class ProcessorData {
	public CoreResetOptions[] coreResetOpt;
	public List<String> connectionsList = null;
	public List<String> procPropertiesList = null;
	// CCS core model; stores "" when not used
	private String ccsCoreModel = "";
	
	public Properties properties = new Properties(); 
	
	protected static final String CCS_CORE_MODEL_DEFAULT = "default";
	
	public String getCcsCoreModel() {
		if (!ccsCoreModel.isEmpty() ) {
			return ccsCoreModel;
		} else {
			return CCS_CORE_MODEL_DEFAULT;
		}
	}
	
	/**
	 * Passing null makes a later getCcsCoreModel call throw a NullPointerException from isEmpty.
	 */
	public void setCcsCoreModel(String ccsCoreModel) {
		this.ccsCoreModel = ccsCoreModel;
	}	
	
}
