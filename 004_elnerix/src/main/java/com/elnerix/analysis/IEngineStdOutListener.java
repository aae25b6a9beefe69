package com.elnerix.analysis;

/**
 * 
 * IEngineStdOutListener - interface that defines a client interested
 * in std out output from an MDF engine  
 * 
 */
public interface IEngineStdOutListener {
	
	/**
	 * engineOutput 
	 * 
	 * @param output the string output by the engine
	 */
	public void engineOutput(String output);
}
