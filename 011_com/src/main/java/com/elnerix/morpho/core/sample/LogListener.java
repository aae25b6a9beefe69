/*
 * Log callback that prints each message to a given stream, tagged with the listener's name,
 * category and level, so several listeners sharing one stream can be told apart.
 */
package com.elnerix.morpho.core.sample;

import java.io.PrintStream;

import org.mozilla.interfaces.IcwLogListener;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IXPCOMThreadsafe;

public class LogListener implements IcwLogListener, IXPCOMThreadsafe 
{
	private String m_name;
	private PrintStream mOutStream;
	
	public LogListener( PrintStream pw, String name )
	{
		m_name = name;
		mOutStream = pw;
	}
	
	public void messageLogged( String category, short level, String message )
	{
		mOutStream.println( "Callback " + m_name + " Category: " + category + " Level: " + level + " Message: " + message );
	}

	public nsISupports queryInterface(String uuid) {
		// Answers only for the listed interface id or nsISupports; every other id gets null.
		if( uuid.equals( "{cd6a179e-eb98-428b-9efa-f74a9d1b03bd}" ) || uuid.equals( nsISupports.NS_ISUPPORTS_IID ) )
			return this;
		else
			return null;
	}
}
