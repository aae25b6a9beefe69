/*
 * Lists every workspace project as a checkable table row and, on OK, gathers the checked rows into
 * the array that getResult returns; Cancel sets that result to null. Each row carries its project
 * as item data, so okPressed maps a checked row straight back to its project without matching
 * names. The title depends only on whether the type is a tracepoint type.
 */
package com.elnerix.analysis.analysispoints.ui.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.utils.CommonConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lets the user check the workspace projects that an analysis point of a file outside the
 * workspace is set in. getResult gives the checked projects after OK, null after Cancel.
 */
public class AnalysispointsSettingsDialog extends StatusDialog {

	private Table projectsTable;
	/**
	 * Null before OK or Cancel; an empty array when OK is pressed with nothing checked.
	 */
	private IProject[] selectedProjects;

	public AnalysispointsSettingsDialog(Shell parentShell, CommonConstants.AnalysisPointType type) {
		super(parentShell);
		// Only ANALYSIS_POINT_TP gets the tracepoint title; every other type gets the counterpoint
		// title.
		setTitle(AnalysisPlugin.getMessageResourceBundle().getString(
				type == CommonConstants.AnalysisPointType.ANALYSIS_POINT_TP
						? "AnalysispointsSettingsDialog.Select_tracepoints_projects_1" //$NON-NLS-1$
						: "AnalysispointsSettingsDialog.Select_counterpoints_projects_1")); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		projectsTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		data.widthHint = 250;
		projectsTable.setLayoutData(data);
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			TableItem item = new TableItem(projectsTable, SWT.NONE);
			item.setText(projects[i].getName());
			item.setData(projects[i]);
		}
		return composite;
	}

	@Override
	protected void okPressed() {
		List<IProject> checked = new ArrayList<IProject>();
		TableItem[] items = projectsTable.getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getChecked())
				checked.add((IProject) items[i].getData());
		}
		selectedProjects = checked.toArray(new IProject[checked.size()]);
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		// Cleared so that a result from an earlier OK on this same dialog object is not returned
		// after a later Cancel.
		selectedProjects = null;
		super.cancelPressed();
	}

	public IProject[] getResult() {
		return selectedProjects;
	}
}
