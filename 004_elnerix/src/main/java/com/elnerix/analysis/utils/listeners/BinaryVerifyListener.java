package com.elnerix.analysis.utils.listeners;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * This verify listener only allows binary (means only '0' or '1') chars input in the text field.
 *
 */
public class BinaryVerifyListener implements VerifyListener {


    public void verifyText(VerifyEvent e) {
            if ((e.character != '0') && (e.character != '1')) {
                // Delete and Backspace stay allowed.
                if (e.keyCode != SWT.DEL && e.keyCode != SWT.BS){
                    e.doit = false;
               }
            }
    }

}
