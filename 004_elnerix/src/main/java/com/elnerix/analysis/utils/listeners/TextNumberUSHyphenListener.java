package com.elnerix.analysis.utils.listeners;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * This verify listener only allows the chars of a host name in the text field: letters, numbers,
 * underscores, hyphens and the dots between the name's parts.
 */
public class TextNumberUSHyphenListener implements VerifyListener {

    public void verifyText(VerifyEvent ev) {
        int size = ev.text.length();
        for (int i = 0; i < size; i++) {
            char ch = ev.text.charAt(i);
            if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || ch == '_' || ch == '-' || ch == '.')) {
                if (ev.keyCode == SWT.DEL || ev.keyCode == SWT.BS) { // delete or backspace keys.
                    continue;
                }
                ev.doit = false;
                break;
            }
        }
    }
}
