package com.elnerix.debug.registerDetails;

import com.elnerix.cdt.debug.cw.core.ui.details.AbstractSectionedDetailPane;

import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The details of the register selected in the Registers view (or in a register description
 * editor): the sections contributed for the Registers view, one under the other, scrolled.
 */
public class RegisterDetailsPane extends AbstractSectionedDetailPane {
	public static final String ID = "com.elnerix.debug.registerDetails.RegisterDetailsPane"; //$NON-NLS-1$

	private ScrolledComposite fScrolled;

	public RegisterDetailsPane() {
	}

	public Control createControl(Composite parent) {
		fScrolled = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		// the details pane's area lays its pane out in a grid: the pane fills it
		fScrolled.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fScrolled.setExpandHorizontal(true);
		fScrolled.setExpandVertical(true);
		Composite content = new Composite(fScrolled, SWT.NONE);
		fScrolled.setContent(content);
		String viewId = isInView() ? getWorkbenchPartSite().getId() : IDebugUIConstants.ID_REGISTER_VIEW;
		initSections(content, viewId);
		return fScrolled;
	}

	public boolean setFocus() {
		return fScrolled != null && fScrolled.setFocus();
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return "Register Details"; //$NON-NLS-1$
	}

	public String getDescription() {
		return "The description and the bit fields of the selected register"; //$NON-NLS-1$
	}
}
