/*
 * Listeners for the EPPC flash page that differ from the base page listeners only in the secure
 * dialog they open, which is an EPPCSecureDialog built through the createSecureDialog factory.
 */
package com.elnerix.flashprogrammer.eppc.editor.listeners;

import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.SecureDialog;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.eppc.editor.EPPCSecureDialog;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

public class EPPCFlashPageListeners extends FlashPageListeners {

	public EPPCFlashPageListeners(FlashPage flashPage, Shell shell, TableViewer viewer,
			int currentPageId) {
		super(flashPage, shell, viewer, currentPageId);
	}

	protected SecureDialog createSecureDialog(Shell shell, int algID, FlashPage flashPage) {
		// Passing flashPage picks the constructor that ties the dialog to its page.
		return new EPPCSecureDialog(shell, algID, flashPage);
	}
}
