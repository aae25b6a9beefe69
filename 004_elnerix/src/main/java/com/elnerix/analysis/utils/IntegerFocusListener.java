package com.elnerix.analysis.utils;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Text;

class IntegerFocusListener implements FocusListener {

	Text textCtrl;

	public IntegerFocusListener(Text ctrl) {
		this.textCtrl = ctrl;
	}

	public void focusLost(FocusEvent ev) {

		// get the text from the control
		String text = this.textCtrl.getText();

		// try to parse the integer. If it fails for some reason, then it will
		// generate a error message box
		try {
			// Empty text, a lone "-" and values outside the int range all fail here, though typing
			// accepts the first two.
			Integer.parseInt(text);
		} catch (Exception ex) {
			MessageDialog.openError(this.textCtrl.getShell(), AnalysisPlugin
			               .getUIResourceBundle().getString(
			                   "datasource.config.inputExp.label"),
			               AnalysisPlugin.getMessageResourceBundle()
                            .getString("error.invalidValue"));
			// Focus goes back to the field so the invalid value stays in front of the user.
			this.textCtrl.setFocus();
		}
	}

	public void focusGained(FocusEvent ev) {

	}

}
