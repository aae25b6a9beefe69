/*
 * Builds a wizard page that edits one analysis point working set: a name field and a check list of
 * the analysis points the manager reports. The workbench calls setSelection before createControl
 * to edit an existing set, or leaves fWorkingSet null to create one. createControl then fills the
 * widgets, validate runs on each name change and decides whether the page is complete, and finish
 * writes the name and checked points into a new or the existing set, which getSelection returns
 * afterwards.
 */
package com.elnerix.sa.analysispoints.view;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.ui.UIResourceBundle;

import java.util.Arrays;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IWorkingSetPage;

/**
 * The page of the New Working Set wizard (and of Edit) for a group of the Analysis Points view: its
 * name and, checked in the list of the analysis points of the workspace, its analysis points.
 */
public class AnalysispointWorkingSetPage extends WizardPage implements IWorkingSetPage {

	private Text fName;
	private CheckboxTableViewer fViewer;
	/**
	 * Null while a new set is being made; otherwise the set being edited, and after finish the set
	 * that was created or changed.
	 */
	private IWorkingSet fWorkingSet;

	public AnalysispointWorkingSetPage() {
		super("analysispointWorkingSetPage", UIResourceBundle.wizards_analysispoints_workingsetpage_title, null); //$NON-NLS-1$
		setDescription(UIResourceBundle.wizards_analysispoints_workingsetpage_description);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		setControl(composite);
		new Label(composite, SWT.NONE).setText(UIResourceBundle.wizards_analysispoints_workingsetpage_workingsetname_label);
		fName = new Text(composite, SWT.SINGLE | SWT.BORDER);
		fName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(composite, SWT.NONE).setText(UIResourceBundle.wizards_analysispoints_workingsetpage_workingsets_label);
		fViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.MULTI);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 150;
		fViewer.getTable().setLayoutData(data);
		fViewer.setContentProvider(ArrayContentProvider.getInstance());
		fViewer.setLabelProvider(AnalysispointsPlugin.getDefaultLabelProvider());
		fViewer.setInput(AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints());

		Composite buttons = new Composite(composite, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		checkAllButton(buttons, UIResourceBundle.wizards_analysispoints_workingsetpage_selectall_label,
				UIResourceBundle.wizards_analysispoints_workingsetpage_selectall_tooltip, true);
		checkAllButton(buttons, UIResourceBundle.wizards_analysispoints_workingsetpage_deselectall_label,
				UIResourceBundle.wizards_analysispoints_workingsetpage_deselectall_tooltip, false);

		// The name is filled in before the modify listener is added, so loading an existing name
		// does not run validate; an edited set starts complete, while a new one stays incomplete
		// until a valid name is typed.
		if (fWorkingSet != null) {
			fName.setText(fWorkingSet.getName());
			fViewer.setCheckedElements(fWorkingSet.getElements());
		}
		fName.addModifyListener(e -> validate());
		setPageComplete(fWorkingSet != null);
		fName.setFocus();
	}

	/**
	 * Serves both Select All and Deselect All: the listener captures the final checked flag, and
	 * setAllChecked affects every row of the list, not only the selected rows.
	 */
	private void checkAllButton(Composite parent, String label, String tooltip, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.setToolTipText(tooltip);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fViewer.setAllChecked(checked);
			}
		});
	}

	/** A name is needed, without spaces around it, and no other working set may have it. */
	private void validate() {
		String name = fName.getText();
		String error = null;
		// The checks run in order and stop at the first failure: an empty name, then a name with
		// leading or trailing blanks such as " A", then a name another working set already has;
		// the last check skips the edited set's own name, so saving "Loops" unchanged passes.
		if (name.length() == 0) {
			error = "msg.error.blankworkingsetname"; //$NON-NLS-1$
		} else if (!name.equals(name.trim())) {
			error = "msg.error.invalidworkingsetname"; //$NON-NLS-1$
		} else if ((fWorkingSet == null || !name.equals(fWorkingSet.getName()))
				&& PlatformUI.getWorkbench().getWorkingSetManager().getWorkingSet(name) != null) {
			error = "msg.error.duplicateworkingsetname"; //$NON-NLS-1$
		}
		// the analysis plug-in's texts of a working set's name
		setErrorMessage(error == null ? null : AnalysisPlugin.getMessageResourceBundle().getString(error));
		// A null error clears the message; the page is complete exactly when no check failed.
		setPageComplete(error == null);
	}

	public void finish() {
		Object[] checked = fViewer.getCheckedElements();
		// Working sets take an IAdaptable[], so the viewer's Object[] is copied into that array
		// type; a checked element that is not IAdaptable would make the copy throw
		// ArrayStoreException.
		IAdaptable[] elements = Arrays.copyOf(checked, checked.length, IAdaptable[].class);
		if (fWorkingSet == null) {
			fWorkingSet = PlatformUI.getWorkbench().getWorkingSetManager().createWorkingSet(fName.getText(), elements);
		} else {
			fWorkingSet.setName(fName.getText());
			fWorkingSet.setElements(elements);
		}
	}

	public IWorkingSet getSelection() {
		return fWorkingSet;
	}

	public void setSelection(IWorkingSet workingSet) {
		fWorkingSet = workingSet;
	}
}
