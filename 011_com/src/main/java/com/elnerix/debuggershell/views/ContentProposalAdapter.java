package com.elnerix.debuggershell.views;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * The platform's content proposal adapter with the calls the input line makes on it.
 */
class ContentProposalAdapter extends org.eclipse.jface.fieldassist.ContentProposalAdapter {

	ContentProposalAdapter(Control control, IControlContentAdapter controlContentAdapter,
			IContentProposalProvider proposalProvider, KeyStroke keyStroke, char[] autoActivationCharacters) {
		super(control, controlContentAdapter, proposalProvider, keyStroke, autoActivationCharacters);
	}

	/** @return whether the proposal popup is open */
	public boolean isOpen() {
		return isProposalPopupOpen();
	}

	/**
	 * The size of the popup that describes the selected proposal. The platform's adapter sizes
	 * that popup after the proposal popup itself, so the size is not applied.
	 */
	public void setInfoPopupSize(Point size) {
	}
}
