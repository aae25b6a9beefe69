package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class VerifyHexListener implements VerifyListener {
	// Settings and constants
	protected int fMaxDigitCount = 16;
	protected boolean fAllowHexPrefix = true;
	protected static final String HEX_PREFIX = "0x";

    /**
     * Package-private. It keeps the defaults of 16 digits with the "0x" prefix allowed.
     */
    VerifyHexListener()
    {
        // Don't allow empty constructor.
    }
    
	public VerifyHexListener(int inMaxDigitCount, boolean inAllowHexPrefix )
	{
		fMaxDigitCount  = inMaxDigitCount;
		fAllowHexPrefix = inAllowHexPrefix;
	}

	public void verifyText(VerifyEvent event)
	{
		// Every input is refused unless a branch below accepts it.
		event.doit = false;
		char c = event.character;
		String textAlreadyInControl = "";
		int selectedCharacters = 0;
		if(event.widget instanceof Text)
		{
			textAlreadyInControl = ((Text)event.widget).getText();
			selectedCharacters = ((Text)event.widget).getSelectionCount();
		}
		else if(event.widget instanceof Combo)
		{
			// Combos give no selection count, so replacing a selection at the digit limit never
			// applies to them.
			textAlreadyInControl = ((Combo)event.widget).getText();
		}
		else
		{
		    CWExceptionLogger.logAssert((false), "Called verifyText on a control that does not support getText()");
		}
		
		// Pasted text: a prefix raises the limit by 2, so a limit of 16 accepts "0x" plus 16
		// digits (18 characters). The limit covers only the pasted text. Empty text (a cut or a
		// clear) is accepted; a bare "0x" and values above 7FFFFFFFFFFFFFFF fail to parse and are
		// refused.
		if(c == 0) // Text inserted without a typed character, e.g. pasted
		{
        	try
        	{
	            int maxCount = fMaxDigitCount;
	            
	    		if (fAllowHexPrefix && event.text.startsWith(HEX_PREFIX) && event.text.length() > HEX_PREFIX.length())
	    		{
	    			maxCount += HEX_PREFIX.length();
	    			// Attempt to parse a integer out of the string, to make sure it's valid
	    			Long.parseLong(event.text.substring(HEX_PREFIX.length()), 16);
	    		}
	    		else if (event.text.length() > 0)
	    		{
	    			// Attempt to parse a integer out of the string, to make sure it's valid
	    			Long.parseLong(event.text, 16);
	    		}
	    		if (event.text.length() <= maxCount)
	    			event.doit = true;
        	}
        	catch (Exception e)
        	{
        		// Parse failed, ignore character
        	}
		}
		else if (fAllowHexPrefix && c == 'x' && textAlreadyInControl.length() == 1 && textAlreadyInControl.charAt(0) == '0')
		{
			// 'x' is accepted only when the control holds exactly "0".
			event.doit = true;
		}
		else if (Character.getType(c) == Character.CONTROL) // Have to allow BackSpace - and Delete - and arrow key, etc...
		{
			event.doit = true;
		}
		else if( Character.isDigit(c) || 'a'<=c && c<='f' || 'A'<= c && c <='F')
		{
			// A "0x" already typed does not count, so it leaves room for all 16 digits.
			if(textAlreadyInControl.length() < fMaxDigitCount + (fAllowHexPrefix && textAlreadyInControl.startsWith(HEX_PREFIX) ? HEX_PREFIX.length() : 0))
			{
				event.doit = true;
			}
			else if(selectedCharacters > 0)
			{
				// At the limit, a digit is still accepted when it replaces a selection.
				if(selectedCharacters <= fMaxDigitCount)
				{
					event.doit = true;
				}
			}
		}
	}

	public int getMaxDigitCount() {
		return fMaxDigitCount;
	}

	public void setMaxDigitCount(int maxCharCount) {
		this.fMaxDigitCount = maxCharCount;
	}

	public boolean isAllowHexPrefix() {
		return fAllowHexPrefix;
	}

	public void setAllowHexPrefix(boolean allowHexPrefix) {
		this.fAllowHexPrefix = allowHexPrefix;
	}
}
