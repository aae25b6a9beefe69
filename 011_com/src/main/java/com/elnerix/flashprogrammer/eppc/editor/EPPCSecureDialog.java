/*
 * Specializes the secure dialog for EPPC by tightening input on the password field and supplying
 * EPPCSecureListeners, which apply the EPPC password rules when the entered password is checked.
 */
package com.elnerix.flashprogrammer.eppc.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.SecureDialog;
import com.elnerix.flashprogrammer.editor.listeners.SecureListeners;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;
import com.elnerix.flashprogrammer.eppc.editor.listeners.EPPCSecureListeners;

import org.eclipse.swt.widgets.Shell;

public class EPPCSecureDialog extends SecureDialog {

	public EPPCSecureDialog(Shell parentShell, int algID, FlashPage flashPage) {
		super(parentShell, algID, flashPage);
	}
	
	@Override
	protected void createCensoringOptionsArea(Shell shell) {
		// The base area is built first because the next line uses fTextPassword, which the base
		// area is expected to have set.
		super.createCensoringOptionsArea(shell);
		// restrict the password to 16 hex digits
		fTextPassword.addVerifyListener(new VerifyHexListener(16, false));
	}
	
	
	//coverage.off
	public EPPCSecureDialog(Shell shell, int algID) {
		super(shell, algID);
	}
	//coverage.on
	
	protected SecureListeners createSecureListeners(SecureDialog secureDialog, int algID) {
		// Overrides the listener factory so this dialog's password is judged by the EPPC rules
		// instead of the base ones.
		return new EPPCSecureListeners(secureDialog, algID);
	}
}
