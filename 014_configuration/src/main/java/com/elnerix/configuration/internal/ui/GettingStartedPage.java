/*
 * Shows a static getting-started preference page tied to one profile: a wrapped introductory label
 * followed by several labels with icons and explanatory text, with no Apply or Restore Defaults
 * buttons. The profile is only stored and handed back through getProfile for the IPageBase
 * contract.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.IProfile;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Basic help page for providing an overview of configurations
 */
public class GettingStartedPage extends PreferencePage implements IPageBase {
	private IProfile profile;
	
	/**
	 * Constructor
	 * @param title
	 * @param profile
	 */
	public GettingStartedPage(String title, IProfile profile) {
		super(title);
		// Runs in the constructor, before the page's controls and button bar are built from this
		// setting.
		noDefaultAndApplyButton();
		this.profile = profile;
	}
	
	/**
	 * Get the current profile associated with this page
	 * @return IProfile
	 */
	@Override
	public IProfile getProfile() {
		return this.profile;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		GridData gd = null;
		// Each label wraps at the parent's current width less 30 pixels, so text stays inside the
		// page; a parent 400 pixels wide gives labels 370 pixels wide.
		int width = parent.getBounds().width - 30;
		UIUtilities.createWrapLabel(parent, Messages.getString("GettingStartedPage.0"), 1, width); //$NON-NLS-1$
		// Each icon comes from an image descriptor looked up by a localized key and is turned into
		// an image on every call.
		UIUtilities.createWrapCLabel(parent, Messages.getString("GettingStartedPage.1"),  //$NON-NLS-1$
				Activator.getImageDescriptor(Messages.getString("GettingStartedPage.2")).createImage(), 1, width); //$NON-NLS-1$
        UIUtilities.createWrapCLabel(parent, Messages.getString("GettingStartedPage.3"),  //$NON-NLS-1$
        		Activator.getImageDescriptor(Messages.getString("GettingStartedPage.4")).createImage(), 1, width); //$NON-NLS-1$
        UIUtilities.createWrapCLabel(parent, Messages.getString("GettingStartedPage.5"),  //$NON-NLS-1$
        		Activator.getImageDescriptor(Messages.getString("GettingStartedPage.6")).createImage(), 1, width); //$NON-NLS-1$
        UIUtilities.createWrapCLabel(parent, Messages.getString("GettingStartedPage.7"),  //$NON-NLS-1$
        		null, 1, width);
        UIUtilities.createHorizontalSpacer(parent, 2);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = width;
		// The labels are added straight into parent, which is returned as the page's contents
		// instead of a new composite.
		return parent;
	}

	
}
