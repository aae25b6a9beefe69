package com.elnerix.analysis.wizards.exportprobeconfig;

/**
 * The Interface <code>IDeltaListener</code> defines a listener that responds
 * to changes in the delta resource tree.
 */
public interface IDeltaListener {

	/**
	 * Notifies that an entry was added.
	 * 
	 * @param event the delta event
	 */
	public void add(DeltaEvent event);
	
	/**
	 * Notifies that an entry was removed.
	 * 
	 * @param event the delta event
	 */
	public void remove(DeltaEvent event);

}
