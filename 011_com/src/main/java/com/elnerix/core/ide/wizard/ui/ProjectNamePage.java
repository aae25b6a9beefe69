package com.elnerix.core.ide.wizard.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * First page of a project wizard: the name of the new project and where it is stored.
 */
public class ProjectNamePage extends WizardPage {

	protected Text projectNameField;

	private CustomProjectContentsLocationArea locationArea;

	private String initialProjectName = ""; //$NON-NLS-1$

	public ProjectNamePage() {
		this("projectNamePage", Messages.getString("ProjectNamePage_title", null), //$NON-NLS-1$ //$NON-NLS-2$
				Messages.getString("ProjectNamePage_description", null)); //$NON-NLS-1$
	}

	public ProjectNamePage(String pageName, String title, String description) {
		super(pageName);
		setTitle(title);
		setDescription(description);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite nameGroup = new Composite(composite, SWT.NONE);
		nameGroup.setLayout(new GridLayout(2, false));
		nameGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(nameGroup, SWT.NONE);
		label.setText(Messages.getString("ProjectNamePage_nameLabel", null)); //$NON-NLS-1$
		projectNameField = new Text(nameGroup, SWT.BORDER);
		projectNameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectNameField.setText(initialProjectName);
		projectNameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setLocationForSelection();
				setPageComplete(validatePage());
			}
		});

		locationArea = new CustomProjectContentsLocationArea(new CustomProjectContentsLocationArea.IErrorMessageReporter() {
			public void reportError(String errorMessage) {
				setErrorMessage(errorMessage);
				setPageComplete(errorMessage == null && validatePage());
			}
		}, composite);
		setLocationForSelection();
		setPageComplete(validatePage());
		// no error is shown before the user has typed anything
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Sets the name the page starts with; when the page is already shown, its name field.
	 */
	public void setInitialProjectName(String name) {
		initialProjectName = name != null ? name : ""; //$NON-NLS-1$
		if (projectNameField != null && !projectNameField.isDisposed())
			projectNameField.setText(initialProjectName);
	}

	public String getProjectName() {
		if (projectNameField == null || projectNameField.isDisposed())
			return initialProjectName.trim();
		return projectNameField.getText().trim();
	}

	public IProject getProjectHandle(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	/**
	 * The folder the project goes in; the workspace location when the default is used.
	 */
	public IPath getLocationPath() {
		if (locationArea == null)
			return ResourcesPlugin.getWorkspace().getRoot().getLocation();
		return new Path(locationArea.getProjectLocation());
	}

	protected void setLocationForSelection() {
		setLocationForSelection(null);
	}

	/**
	 * Shows the default location of the project; of the project named <code>collision</code>
	 * when one is given (the first of the projects a multi-project wizard makes).
	 */
	protected void setLocationForSelection(String collision) {
		if (locationArea != null)
			locationArea.updateProjectName(collision != null ? collision : getProjectName());
	}

	protected boolean validatePage() {
		return validatePage(null);
	}

	/**
	 * Checks the name typed and the location, and that no project of the name exists: of the
	 * project named <code>collision</code> when one is given, else of the name typed.
	 */
	protected boolean validatePage(String collision) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		String name = getProjectName();
		if (name.length() == 0) {
			setErrorMessage(null);
			setMessage(Messages.getString("ProjectNamePage_nameEmpty", null)); //$NON-NLS-1$
			return false;
		}
		IStatus status = workspace.validateName(name, IResource.PROJECT);
		if (!status.isOK()) {
			setErrorMessage(status.getMessage());
			return false;
		}
		String existing = collision != null ? collision : name;
		if (getProjectHandle(existing).exists()) {
			setErrorMessage(Messages.getString("ProjectNamePage_projectExists", new Object[] { existing })); //$NON-NLS-1$
			return false;
		}
		if (locationArea != null) {
			String locationError = locationArea.checkValidLocation();
			if (locationError != null) {
				setErrorMessage(locationError);
				return false;
			}
		}
		setErrorMessage(null);
		setMessage(null);
		return true;
	}
}
