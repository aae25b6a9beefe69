/*
 * Checks passwords from the secure dialog: only hex-format input can pass, and it must be exactly
 * 16 hex digits with no group of four equal to FFFF or 0000.
 */
package com.elnerix.flashprogrammer.eppc.editor.listeners;

import com.elnerix.flashprogrammer.editor.SecureDialog;
import com.elnerix.flashprogrammer.editor.listeners.SecureListeners;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EPPCSecureListeners extends SecureListeners {

	public EPPCSecureListeners(SecureDialog secureDialog, int popUpId) {
		super(secureDialog, popUpId);
	}

	protected boolean isPasswordValid(String password) {
		SecureDialog.Format imageFormat = fSecureDialog.getInputFormat(); 
		
		if(imageFormat.equals(SecureDialog.Format.HEXFORMAT)) {
			return checkHexPasswordValidity(password);
		}
		else {
			// Any other input format is rejected.
			return false;
		}
	}
	
	protected boolean checkHexPasswordValidity(String password) {
//		 verify if pattern matches
        Pattern patt = Pattern.compile("[0-9a-fA-F]*");
        Matcher m = patt.matcher(password);
        
		// The pattern alone accepts an empty string, so the length test rejects it. Example:
		// 1234ABCD00005678 fails on its third group, while 1234ABCD0001FFFE passes.
		if(m.matches() && password.length()==16) {
			// no 4-digit group may be all ones or all zeros
			for(int i=0; i<4; i++ )	{
				String passwordPartString = password.substring(i*4, i*4+4);
				// 65535 is FFFF; a four-digit group always fits in an int.
				if(Integer.valueOf(passwordPartString, 16)==65535 || Integer.valueOf(passwordPartString, 16)==0) {
					return false;
				}
			}
			return true;
		}
		else {
			return false;
		}
	}
}
