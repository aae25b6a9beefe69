package com.elnerix.analysis.analysispoints.model;

/**
 * Told the new flag each time the manager's enablement changes.
 */
public interface IAnalysispointManagerListener {
	
	/**
	 * Called when the analysispoints' enablement changes.
	 * 
	 * @param enabled <code>true</code> if  enabled <code>false</code> otherwise
	 */
	public void analysispointManagerEnablementChanged(boolean enabled);
}
