/*
 * Checks that a text field holds a "0x"/"0X"-prefixed hexadecimal number. On focus gain, a nearly
 * empty field is seeded with "0x". On focus loss, the length and parse are checked, the background
 * is coloured and the result is stored for isInvalidInput.
 */
package com.elnerix.analysis.utils.listeners;

import com.elnerix.analysis.utils.CommonConstants;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Text;

/**
 * This <code>HexDigitFocusListener</code> is used to determine whether the user input is valid hex number.
 * 
 */

public class HexDigitFocusListener implements FocusListener {
	
	// maximum input size 
	private int maxInputSize;

	/**
	 * Reset at the start of every focus loss, so it reflects only the latest check.
	 */
	private boolean invalidInput = false;
	
	public HexDigitFocusListener(int aMaxInputSize,boolean invalidInitially) {
		maxInputSize = aMaxInputSize;
		invalidInput = invalidInitially;
	}
	
	public HexDigitFocusListener(int aMaxInputSize) {
		maxInputSize = aMaxInputSize;
	}
	
	public void focusGained(FocusEvent e) {
		if (e.widget instanceof Text){
			Text text = (Text)e.widget;
			// Trimmed text shorter than two characters, such as "5", is replaced by "0x".
			if( text.getText().trim().length() < 2 ) {
				text.setText("0x");
			}
		}
	}

	public void focusLost(FocusEvent e) {
		invalidInput = false;
		if (e.widget instanceof Text){
			Text text = (Text)e.widget;
			String hexStr = text.getText().trim();
			// The limit counts the trimmed text including its "0x" prefix.
			if( hexStr.length() > maxInputSize) {
				invalidInput = true;
			} else {
				try{
					if(hexStr.startsWith("0x") || hexStr.startsWith("0X")){
						hexStr = hexStr.substring(2);
						// For example, "0x1F" parses as 31, while a bare "0x" leaves an empty
						// string and throws.
						Long.parseLong(hexStr,16);						
					}
					else{ // not hex number
						invalidInput = true;
					}
				}catch (NumberFormatException ex){
					invalidInput = true;
				}
			}
			if (invalidInput){
				text.setBackground(CommonConstants.getErrorColor(text.getDisplay()));
			} else {
				text.setBackground(CommonConstants.getColor(text.getDisplay(),1));
			}
		}
	}
	
	public boolean isInvalidInput(){
		return invalidInput;
	}

}
