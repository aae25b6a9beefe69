package com.elnerix.analysis.utils.listeners;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * This verify listener only allows text chars input in the text field.
 *
 */
public class TextOnlyVerifyListener implements VerifyListener {

    @Override
    public void verifyText(VerifyEvent e) {
        // Only ASCII letters are accepted. Delete (127) and Backspace (8) pass whatever character
        // they carry.
        if (((e.character < 'a') || (e.character > 'z'))
                && ((e.character < 'A') || (e.character > 'Z'))){
            if (e.keyCode != SWT.DEL && e.keyCode != SWT.BS){
                e.doit = false;
            }
        }
    }

}
