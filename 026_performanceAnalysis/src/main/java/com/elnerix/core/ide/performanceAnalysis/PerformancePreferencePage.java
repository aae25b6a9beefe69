package com.elnerix.core.ide.performanceAnalysis;

import com.elnerix.core.ide.performanceAnalysis.internal.Messages;
import com.elnerix.core.ide.performanceAnalysis.internal.PerformanceWarningGroup;

import java.util.LinkedList;

import org.eclipse.core.internal.resources.PerformanceAnalysisManager;
import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page listing the enabled performance configurators.
 */

public class PerformancePreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	PerformanceWarningGroup performanceGroup;

	/**
	 * Apply keeps the page open and pushes the current check states to the configurators straight
	 * away.
	 */
	protected void performApply() {
		performanceGroup.performOK();
	}

	/**
	 * Always returns true, so the page closes. Relies on createContents having run, since
	 * performanceGroup is only set there.
	 */
	public boolean performOk() {
		performanceGroup.performOK();
		return true;

	}

	/**
	 * Create the preference page.
	 */
	public PerformancePreferencePage() {
	}

	/**
	 * Create the preference page.
	 * 
	 * @param title
	 *            the title of the preference page
	 */
	public PerformancePreferencePage(String title) {
		super(title);
	}

	/**
	 * Create the preference page.
	 * 
	 * @param title
	 *            the title of the preference page
	 * @param image
	 *            an image for the preference page
	 */
	public PerformancePreferencePage(String title, ImageDescriptor image) {
		super(title, image);
	}

	/*(non-Javadoc)
	 * Method declared on PreferencePage
	 */
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		parent.setLayout(layout);
		Label label = new Label(parent, SWT.NONE);
		label.setText(Messages.getString("PerformanceWarningPreference.Message")); //$NON-NLS-1$
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Only configurators enabled for a null resource are listed here. The same null is passed
		// on, so the group reads and writes their state without a resource.
		IPerformanceReporter.IConfigurator[] cfgs = PerformanceAnalysisManager.getDefault().getConfigurators();
		LinkedList c = new LinkedList();
		for( int i = 0; i < cfgs.length; i++ ) {
			if( cfgs[i].isEnabled(null) ) {
				c.add(cfgs[i]);
			}
		}
		// A null resource means isActive and setActive are called with null for every listed
		// configurator.
		performanceGroup = new PerformanceWarningGroup(null, (IPerformanceReporter.IConfigurator[]) (c.toArray(new IPerformanceReporter.IConfigurator[0])));
		performanceGroup.createContents(parent);
		return parent;
	}

	/* (non-Javadoc)
	 * Method declared on IWorkbenchPreferencePage
	 */
	public void init(IWorkbench workbench) {
	}

}
