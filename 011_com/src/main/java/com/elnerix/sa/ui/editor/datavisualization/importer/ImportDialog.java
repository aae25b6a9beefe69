/*
 * Shows a three-column dialog where the user picks an open workspace project, a text file (typed
 * in or chosen with Browse) and the target the data comes from. The widgets are read only in
 * okPressed, which copies them into the result fields, so the getters return null until OK is
 * pressed and stay null after Cancel.
 */
package com.elnerix.sa.ui.editor.datavisualization.importer;

import com.elnerix.sa.ui.UIConstants;
import com.elnerix.sa.ui.UIMessages;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Chooses a text file of sampled data to import, the project to import it into and the target the
 * data comes from.
 */
public class ImportDialog extends Dialog {

	/**
	 * Items of the Target combo, in this order; the first one is preselected.
	 */
	private static final String[] PLATFORMS = { UIConstants.STORAGE_ARM_TARGET, UIConstants.STORAGE_HCS08_TARGET,
			UIConstants.STORAGE_CFV1_TARGET, UIConstants.STORAGE_CFV2_TARGET, UIConstants.STORAGE_CFV3_TARGET,
			UIConstants.STORAGE_CFV4_TARGET, UIConstants.STORAGE_56xx_TARGET, UIConstants.STORAGE_DSC_TARGET };

	private Combo m_projectCombo;
	private Text m_fileText;
	private Combo m_platformCombo;

	/**
	 * Results, set only by okPressed; null until then.
	 */
	private IProject m_project;
	private File m_file;
	private String m_platformName;

	public ImportDialog(Shell parentShell) {
		super(parentShell);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(UIMessages.DataVisualizationImport_0);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// Columns are label, field, and Browse button; rows without a button let their field span
		// the last two columns.
		area.setLayout(new GridLayout(3, false));

		new Label(area, SWT.NONE).setText("Project:"); //$NON-NLS-1$
		m_projectCombo = new Combo(area, SWT.READ_ONLY);
		m_projectCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Only open projects are offered. With none open the combo stays empty, nothing is
		// selected and OK yields a null project.
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				m_projectCombo.add(project.getName());
			}
		}
		if (m_projectCombo.getItemCount() > 0) {
			m_projectCombo.select(0);
		}

		new Label(area, SWT.NONE).setText("File:"); //$NON-NLS-1$
		m_fileText = new Text(area, SWT.BORDER);
		m_fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(area, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		// Cancelling the file dialog returns null and leaves the typed path unchanged; the filter
		// offers .txt files first, then all files.
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				dialog.setFilterExtensions(new String[] { "*.txt", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
				String path = dialog.open();
				if (path != null) {
					m_fileText.setText(path);
				}
			}
		});

		new Label(area, SWT.NONE).setText("Target:"); //$NON-NLS-1$
		m_platformCombo = new Combo(area, SWT.READ_ONLY);
		m_platformCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		m_platformCombo.setItems(PLATFORMS);
		// PLATFORMS is never empty, so index 0 always exists.
		m_platformCombo.select(0);
		return area;
	}

	/**
	 * The widgets must be read before super.okPressed, because that closes the dialog and disposes
	 * its widgets.
	 */
	protected void okPressed() {
		// The combo is read-only and lists open projects by name, so a non-empty text names one of
		// them.
		m_project = m_projectCombo.getText().length() == 0 ? null
				: ResourcesPlugin.getWorkspace().getRoot().getProject(m_projectCombo.getText());
		// The path is trimmed and a blank one gives null; whether the file exists is not checked
		// here.
		m_file = m_fileText.getText().trim().length() == 0 ? null : new File(m_fileText.getText().trim());
		m_platformName = m_platformCombo.getText();
		super.okPressed();
	}

	public IProject getProject() {
		return m_project;
	}

	/**
	 * @return the file chosen, or null
	 */
	public File getFile() {
		// Null after Cancel or when the path was left blank.
		return m_file;
	}

	public String getPlatformName() {
		return m_platformName;
	}
}
