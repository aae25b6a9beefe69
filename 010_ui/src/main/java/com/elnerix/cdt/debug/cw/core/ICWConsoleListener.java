package com.elnerix.cdt.debug.cw.core;

/**
 * A console that shows the text the engine logs to the console of its title.
 */
public interface ICWConsoleListener
{
	String getTitle();

	void messageReceived(String consoleTitle, String msg);
}
