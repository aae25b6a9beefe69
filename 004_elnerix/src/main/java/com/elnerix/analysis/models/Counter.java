package com.elnerix.analysis.models;

/**
 * This class represents one counter
 *  
 */
public class Counter  {

	/**
	 * Holds no fields, so every instance is the same; there is nothing to configure yet.
	 */
	public Counter(){
		
	}

}
