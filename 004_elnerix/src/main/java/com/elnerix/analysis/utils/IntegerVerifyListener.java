package com.elnerix.analysis.utils;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

public class IntegerVerifyListener implements VerifyListener {

	Text textCtrl;

	public IntegerVerifyListener(Text textCtrl) {
		this.textCtrl = textCtrl;
		// Also attaches the focus check, so leaving the field revalidates the final text.
		textCtrl.addFocusListener(new IntegerFocusListener(textCtrl));
	}

	public void verifyText(VerifyEvent ev) {
		String initialText = this.textCtrl.getText();
		if (initialText == null)
			return;

		String text = "";

		// Rebuilds the text as it would be after the edit: "12" with "5" inserted at 1 gives
		// "152".
		if (ev.start - 1 >= 0) {
			text = initialText.substring(0, ev.start);
		}
		text += ev.text;
		if (ev.end < initialText.length()) {
			text += initialText.substring(ev.end);
		}

		// special case. 0 length text is allowed. Hence it must be treated as OK
		if (text.length() == 0) {
			ev.doit = true;
			return;
		}

		// special case. '-' specified alone. This must be allowed. Else it wont
		// be possible to specify negative numbers
		if (text.length() == 1 && text.compareTo("-") == 0) {
			ev.doit = true;
			return;
		}

		// Values beyond the int range are rejected too.
		try {
			// try parsing the string
			Integer.parseInt(text);
			ev.doit = true;
		} catch (Exception ex) {
			ev.doit = false;
		}
	}
}
