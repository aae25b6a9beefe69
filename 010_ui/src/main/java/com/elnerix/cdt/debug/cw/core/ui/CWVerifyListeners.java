/*
 * Three shared SWT verify listeners that limit what can be typed into a field, one key at a time.
 * Each starts by rejecting the change and then accepts it if its character is '\0', an ISO control
 * character, or in that listener's own set. The sets are digits and '.', digits only, or hex
 * digits plus an 'x' that may follow a lone leading '0'.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class CWVerifyListeners
{
	/**
	 * Only the typed character is checked, never the text already in the field, so dots may appear
	 * anywhere and any number of times.
	 */
	public static VerifyListener s_ipaddress = new VerifyListener()
	{
		public void verifyText ( VerifyEvent event )
		{
			event.doit = false;
			char c = event.character;
			if ( c == '\0' )
				event.doit = true;
			else if ( Character.isDigit ( c ) || c == '.' )
				event.doit = true;			
			else if ( Character.isISOControl ( c ) )
			{
				event.doit = true;
			}

		}	
	};

	public static VerifyListener s_numeric = new VerifyListener()
	{
		public void verifyText ( VerifyEvent event )
		{
			event.doit = false;
			char c = event.character;
			if ( c == '\0' )
				event.doit = true;
			else if ( Character.isDigit ( c ) )
				event.doit = true;			
			else if ( Character.isISOControl ( c ) )
			{
				event.doit = true;
			}

		}	
	};
	
	public static VerifyListener s_hex = new VerifyListener()
	{
		public void verifyText ( VerifyEvent event )
		{
			event.doit = false;

			char c = event.character;
			String textAlreadyInControl = "";
			// Text and Combo are the only widgets whose content is read; for any other widget the
			// text stays empty, so 'x' is never accepted there.
			if ( event.widget instanceof Text )
				textAlreadyInControl = ( (Text)event.widget ).getText ( );
			else if ( event.widget instanceof Combo )
				textAlreadyInControl = ( (Combo)event.widget ).getText ( );
			else
				assert ( false );	
			if ( c == '\0' )
				event.doit = true;
			// Check for "0x" prefix
			else if ( c == 'x' && textAlreadyInControl.length ( ) == 1 
				&& textAlreadyInControl.charAt ( 0 ) == '0' )
			{
				event.doit = true;
			}
			else if ( Character.isDigit ( c ) || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F' )
				event.doit = true;			
			else if ( Character.isISOControl ( c ) )
			{
				event.doit = true;
			}
		}	
	};

}
