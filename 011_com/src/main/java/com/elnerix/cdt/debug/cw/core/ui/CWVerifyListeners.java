package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * VerifyListeners to limit text input
 *
 */
public class CWVerifyListeners {

	/**
	 * valid characters are digits 0-9 and '.'
	 */
	public static VerifyListener s_ipaddress = new VerifyListener() {
		@Override
		public void verifyText(VerifyEvent event) {
			// Rejects by default. Only the cases below let the key through.
			event.doit = false;
			char c = event.character;
			// Events with no character are accepted unchecked, so text not typed as a single key
			// bypasses the filter.
			if (c == SWT.NULL) {
				event.doit = true; // unknown key, e.g. alt, ctrl, shift
			} else if (Character.isDigit(c) || c == '.') {
				event.doit = true;
			} else if (Character.isISOControl(c)) {
				event.doit = true;
			}
		}
	};

	/**
	 * valid input is digits [0-9]
	 * does not limit input validity, e.g. initial '0'
	 * (useful for hex parsers that accept 0x, etc)
	 */
	public final static VerifyListener s_numeric = new VerifyListener() {
		@Override
		public void verifyText(VerifyEvent event) {
			event.doit = false;
			char c = event.character;
			if (c == SWT.NULL) {
				event.doit = true; // unknown key, e.g. alt, ctrl, shift
			} else if (Character.isDigit(c)) {
				event.doit = true;
			} else if (Character.isISOControl(c)) {
				event.doit = true;
			}
		}
	};

	/**
	 * valid hex values, accepts leading 0x
	 * does not limit input validity, if there is trailing garbage
	 * it may be ignored, e.g. so "deadbeefxxx" is the same as "deadbeef"
	 */
	public final static VerifyListener s_hex = new VerifyListener() {
		@Override
		public void verifyText(VerifyEvent event) {
			event.doit = false;
			char c = event.character;
			String textAlreadyInControl = new String();

			if (event.widget instanceof Text) {
				textAlreadyInControl = ((Text) event.widget).getText();
			} else if (event.widget instanceof Combo) {
				textAlreadyInControl = ((Combo) event.widget).getText();
			} else {
				assert false;
			}

			if (c == SWT.NULL) {
				event.doit = true; // unknown key, e.g. alt, ctrl, shift
			} else if (c == 'x' && textAlreadyInControl.length() == 1 &&
					textAlreadyInControl.charAt(0) == '0') {
				event.doit = true;
			} else if (Character.isDigit(c) || ('a' <= c && c <= 'f')
					|| ('A' <= c && c <= 'F')) {
				event.doit = true;
			} else if (Character.isISOControl(c)) {
				event.doit = true;
			}
		}
	};
}
