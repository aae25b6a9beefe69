package com.elnerix.analysis.utils.listeners;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * This verify listener only allows number chars input in the text field.
 *
 */
public class TextNumberVerifyListener implements VerifyListener {

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
     */
    public void verifyText(VerifyEvent ev) {
        // Checks the whole inserted text, so pasted strings are tested too. Empty text, as from a
        // deletion, passes.
        int size = ev.text.length();
        for ( int i = 0; i < size; i++){
            char ch = ev.text.charAt(i);
            if ((ch < '0') || (ch > '9')){
                // Delete and Backspace are never vetoed.
                if (ev.keyCode == SWT.DEL || ev.keyCode == SWT.BS){ // delete or backspace keys.
                    continue;
                }
                ev.doit = false;
                break;
            }
        }
    }

}
