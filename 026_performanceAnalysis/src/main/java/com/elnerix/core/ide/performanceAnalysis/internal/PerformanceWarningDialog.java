/*
 * Modal question dialog that asks which performance features to turn off for a resource. It embeds
 * a PerformanceWarningGroup for the configurator check list and adds a checkbox bound to the
 * display preference that PerformanceReporter reads. The caller opens it and calls performOK only
 * when OK was pressed, which pushes the checked choices into the configurators. The checkbox
 * writes the preference at once, even if the dialog is later cancelled.
 */
package com.elnerix.core.ide.performanceAnalysis.internal;

import com.elnerix.core.ide.performanceAnalysis.Activator;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PerformanceWarningDialog extends MessageDialog {
	
	Button alwaysShowThisDialogCheckBox;
	PerformanceWarningGroup performanceGroup;

	/**
	 * @param parentShell
	 * @param changedResource
	 * @param configuratorsStructure
	 */
	public PerformanceWarningDialog(Shell parentShell, IResource changedResource, final IPerformanceReporter.IConfigurator[] configuratorsStructure) {
		// The button labels give OK index 0 and Cancel index 1, and the last argument makes OK the
		// default button. The return code is the pressed button's index.
		super(parentShell, Messages.getString("PerformanceWarningDialog.Title"), null, //$NON-NLS-1$
				Messages.getString("PerformanceWarningDialog.Message"), //$NON-NLS-1$
				MessageDialog.QUESTION,
				new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
		// The group is built here but its widgets come later, in createCustomArea.
		performanceGroup = new PerformanceWarningGroup(changedResource, configuratorsStructure);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createCustomArea(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// The 40-pixel side margins indent the label, list and checkbox from the dialog's message
		// text.
		layout.marginLeft = 40;
		layout.marginRight = 40;
		layout.numColumns = 1;
		parent.setLayout(layout);
		Label label = new Label(parent, SWT.NONE);
		label.setText(Messages.getString("PerformanceWarningDialog.FeaturesToDisable")); //$NON-NLS-1$
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		performanceGroup.createContents(parent);
		
		Composite c = new Composite(parent, SWT.NONE);
		GridLayout cl;
		c.setLayout(cl = new GridLayout());
		cl.marginHeight = 0;
		cl.marginWidth = 0;
		cl.marginLeft = 0;
		cl.numColumns = 1;
		cl.verticalSpacing = 9;
		c.setLayoutData( new GridData( GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL ) );
		Label sep = new Label(c, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.SHADOW_OUT);
		GridData gd;
		sep.setLayoutData(gd = new GridData(GridData.FILL_HORIZONTAL));
		alwaysShowThisDialogCheckBox = new Button(c, SWT.CHECK);
		alwaysShowThisDialogCheckBox.setText(Messages.getString("PerformanceWarningDialog.AlwaysShowThisDialog")); //$NON-NLS-1$
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// The checkbox starts from the stored preference, so it reflects whether these warnings
		// are currently on.
		alwaysShowThisDialogCheckBox.setSelection(store.getBoolean("displayPerofmrnaceAnalyser"));
		alwaysShowThisDialogCheckBox.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				set();
			}

			public void widgetSelected(SelectionEvent e) {
				set();
			}
			void set() {
				// Each toggle is saved straight away. Unchecking it stops PerformanceReporter from
				// showing this dialog in future, whichever button closes the dialog.
				Activator.getDefault().getPreferenceStore().setValue("displayPerofmrnaceAnalyser",alwaysShowThisDialogCheckBox.getSelection());
			}
			
		});
		gd = new GridData(GridData.FILL_HORIZONTAL);
		alwaysShowThisDialogCheckBox
				.setLayoutData(gd);
		return parent;
	}

	/**
	 * Releases the group's bold font, which was created in createContents and is owned by this
	 * dialog.
	 */
	public void dispose() {
		performanceGroup.dispose();
	}

	
	/**
	 * Delegates to the group, which changes only the configurators whose check state differs from
	 * their current activity.
	 */
	public void performOK() {
		performanceGroup.performOK();
	}
	


	
}
