package com.elnerix.cdt.debug.cw.core.ui.details;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * A section of a details pane as its extension declares it:
 * <pre>
 * &lt;section view="VIEW_ID" label="..." class="AbstractDetailsSection" collapsible="true|false"
 *     [expanded="true|false"]/&gt;
 * </pre>
 * A collapsible section gets its controls when it is first expanded.
 */
public class DetailsSection {
	private final IConfigurationElement fExtension;
	private final DetailsSectionManager fManager;
	private final ExpandableComposite fSection;
	private final Composite fClient;
	private AbstractDetailsSection fDelegate;
	private boolean fUiInitialized;

	public DetailsSection(IConfigurationElement extension, Composite parent, DetailsSectionManager manager) {
		fExtension = extension;
		fManager = manager;
		boolean collapsible = Boolean.parseBoolean(extension.getAttribute("collapsible")); //$NON-NLS-1$
		int style = collapsible ? ExpandableComposite.TWISTIE : ExpandableComposite.NO_TITLE;
		if (!collapsible || !"false".equals(extension.getAttribute("expanded"))) //$NON-NLS-1$ //$NON-NLS-2$
			style |= ExpandableComposite.EXPANDED;
		if (!(parent.getLayout() instanceof GridLayout))
			parent.setLayout(new GridLayout());
		fSection = new ExpandableComposite(parent, SWT.NONE, style);
		fSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		if (extension.getAttribute("label") != null) //$NON-NLS-1$
			fSection.setText(extension.getAttribute("label")); //$NON-NLS-1$
		fClient = new Composite(fSection, SWT.NONE);
		fSection.setClient(fClient);
		fSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				if (e.getState())
					initializeUi(true);
				fSection.getParent().layout(true, true);
				fManager.sectionSizeChanged();
			}
		});
	}

	/** @return the section's contribution, made on first use */
	public AbstractDetailsSection getSectionDelegate() {
		if (fDelegate == null) {
			try {
				fDelegate = (AbstractDetailsSection) fExtension.createExecutableExtension("class"); //$NON-NLS-1$
			}
			catch (CoreException e) {
				CWExceptionLogger.log(e);
				throw new IllegalStateException(e);
			}
			fDelegate.init(fClient, fManager, fManager, fManager);
		}
		return fDelegate;
	}

	/**
	 * Makes the section's controls once, if the section shows (or if forced).
	 */
	public void initializeUi(boolean force) {
		if (fUiInitialized || !(force || fSection.isExpanded()))
			return;
		fUiInitialized = true;
		getSectionDelegate().initializeUi();
	}
}
