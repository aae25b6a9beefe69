package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Multicore manager notification API
 */
public interface IMulticoreManagerListener {

	/**
	 * Will be invoked after a new multicore operation has been successfully
	 * initialized. In this stage the response of the underlying target is not
	 * known. This information will be transmitted using
	 * {@link MulticoreManagerEvent}s. 
	 */
	public void multicoreOperationIssued(IMulticoreOperation operation);

	/**
	 * Will be invoked after the UI has detected that the current active group
	 * has been conceptually changed. The handlers of the different
	 * {@link MulticoreManagerEvent} will be required to provide and set the new group. 
	 */
	public void groupsChanged();

	/**
	 * Will be invoked after the UI has detected that the all mode has been changed. 
	 * In this method it is not clear if the manager has a group installed or not. 
	 */
	public void allModeChanged(boolean newValue);
}
