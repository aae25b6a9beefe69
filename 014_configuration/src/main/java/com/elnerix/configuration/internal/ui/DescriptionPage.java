/*
 * Preference page that shows one wrapped, read-only text and no Defaults or Apply buttons.
 */
package com.elnerix.configuration.internal.ui;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A page that only shows a description, such as that of a configuration provider.
 */
public class DescriptionPage extends PreferencePage {

	private final String description;

	public DescriptionPage(String title, String description) {
		super(title);
		this.description = description;
		// This takes effect only before the page's control is created, which is why it is called
		// in the constructor.
		noDefaultAndApplyButton();
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		Label label = new Label(composite, SWT.WRAP);
		// A null description shows as an empty label, because SWT's setText rejects null.
		label.setText(description != null ? description : ""); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The width hint gives the wrapping label a width to wrap at; without it, the label asks
		// for its full single-line width.
		gd.widthHint = 300;
		label.setLayoutData(gd);
		return composite;
	}
}
