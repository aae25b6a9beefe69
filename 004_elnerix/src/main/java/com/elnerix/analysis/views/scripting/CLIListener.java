package com.elnerix.analysis.views.scripting;

/**
 * The interface <code>CLIListener</code> defines a Command Line Interface
 * listener interface, for use with the <code>CLIControl</code>.
 */
public interface CLIListener {
	
	/**
	 * A user has submitted a command to the <code>CLIControl</code>.
	 * 
	 * @param cliControl the command line interface.
	 * @param command the command text.
	 */
	public void commandEntered(CLIControl cliControl, String command);
}
