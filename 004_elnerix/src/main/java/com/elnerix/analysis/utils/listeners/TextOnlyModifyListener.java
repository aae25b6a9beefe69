package com.elnerix.analysis.utils.listeners;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * This modify listener is only for text input. This listener will validate on every modification. 
 * During the modification, the input content may be invalid. 
 *
 */
public class TextOnlyModifyListener implements ModifyListener {
	
	private Text text;
	
	boolean valid = true;
	
	public TextOnlyModifyListener(Text aText){
		text = aText;
	}

	public void modifyText(ModifyEvent e) {
		if( text != null ){
			// Checks the whole widget text after each change, not just the inserted part. Only
			// ASCII letters count, so digits, spaces or accented letters set valid to false.
			String string = text.getText();
			valid = true;
			for( int i = 0; i < string.length(); i++) {
				if( ( ( string.charAt(i) < 'a' || 
						string.charAt(i) > 'z' ) &&
						(string.charAt(i) < 'A' || 
								string.charAt(i) > 'Z') ) ) {					
					valid = false;
					break;
				}
			}
		}
	}
	
	protected boolean isValid(){
		return valid;
	}
}
