package com.elnerix.sa.analysispoints.model;

/**
 * Told when the analysis point manager is enabled or disabled.
 */
public interface IAnalysispointManagerListener {

	public void analysispointManagerEnablementChanged(boolean enabled);
}
