/*
 * Offers the register details pane only for a selection of exactly one register, and makes it the
 * default pane then; for an empty, multiple or non-register selection it offers none and names no
 * default.
 */
package com.elnerix.debug.registerDetails;

import java.util.Collections;
import java.util.Set;

import org.eclipse.cdt.debug.core.model.ICRegister;
import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.debug.ui.IDetailPaneFactory;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Offers the register details pane for a selected register.
 */
public class RegisterDetailsPaneFactory implements IDetailPaneFactory {

	private static boolean register(IStructuredSelection selection) {
		return selection != null && selection.size() == 1 && selection.getFirstElement() instanceof ICRegister;
	}

	public Set<String> getDetailPaneTypes(IStructuredSelection selection) {
		return register(selection) ? Collections.singleton(RegisterDetailsPane.ID) : Collections.<String> emptySet();
	}

	public String getDefaultDetailPane(IStructuredSelection selection) {
		return register(selection) ? RegisterDetailsPane.ID : null;
	}

	/**
	 * Each call builds a new pane; an unknown id gets null, as it does for the name and
	 * description below, which match the pane's own.
	 */
	public IDetailPane createDetailPane(String paneID) {
		return RegisterDetailsPane.ID.equals(paneID) ? new RegisterDetailsPane() : null;
	}

	public String getDetailPaneName(String paneID) {
		return RegisterDetailsPane.ID.equals(paneID) ? "Register Details" : null; //$NON-NLS-1$
	}

	public String getDetailPaneDescription(String paneID) {
		return RegisterDetailsPane.ID.equals(paneID) ? "The description and the bit fields of the selected register" : null; //$NON-NLS-1$
	}
}
