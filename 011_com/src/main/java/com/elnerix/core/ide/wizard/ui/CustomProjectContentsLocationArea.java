/*
 * Builds and runs the SWT area where a project wizard picks a project's location: a "use default"
 * checkbox, a location label, a text field, a browse button and, when more than one file system is
 * registered, a file system selector. Ticking the checkbox puts the default path in the field and
 * disables the custom controls. Unticking it restores the last text the user typed. Every edit to
 * the field runs checkValidLocation and passes the result to the reporter, where null means the
 * location is valid. Each path is turned into a URI through the selected FileSystemConfiguration.
 */
package com.elnerix.core.ide.wizard.ui;

import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.TextProcessor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.dialogs.FileSystemSelectionArea;
import org.eclipse.ui.internal.ide.dialogs.IDEResourceInfoUtils;
import org.eclipse.ui.internal.ide.filesystem.FileSystemConfiguration;
import org.eclipse.ui.internal.ide.filesystem.FileSystemSupportRegistry;

class CustomProjectContentsLocationArea {
	private static String BROWSE_LABEL = IDEWorkbenchMessages.ProjectLocationSelectionDialog_browseLabel;
	private static final int SIZING_TEXT_FIELD_WIDTH = 250;
	private static final String FILE_SCHEME = "file";

	private Button useDefaultsButton;
	private Label locationLabel;
	private Text locationPathField;
	private Button browseButton;
	/**
	 * Holds the text that was in the field when the user switched to the default, so unticking the
	 * checkbox can put it back.
	 */
	private String userPath = "";
	private IErrorMessageReporter errorReporter;
	/**
	 * Appended to the workspace location to form the default path; stays empty until
	 * updateProjectName is called, unless the existing-project constructor sets it.
	 */
	private String projectName = "";
	private FileSystemSelectionArea fileSystemSelectionArea;
	/**
	 * Null when a new project is being created; when set, it changes the default path, the initial
	 * field text and the validation rules.
	 */
	private IProject existingProject;

	/**
	 * Receives null when the location is valid, otherwise the message to show.
	 */
	public interface IErrorMessageReporter {
		void reportError(String errorMessage);
	}

	public CustomProjectContentsLocationArea(IErrorMessageReporter reporter,
			Composite parent) {
		errorReporter = reporter;
		createContents(parent, true);
	}

	/**
	 * The default box starts ticked when the project description has no location URI; if the
	 * description cannot be read, the area falls back to the default.
	 */
	public CustomProjectContentsLocationArea(IErrorMessageReporter reporter,
			Composite parent, IProject existingProject) {
		this.errorReporter = reporter;
		projectName = existingProject.getName();
		this.existingProject = existingProject;

		boolean isDefault = true;
		try {
			isDefault = (existingProject.getDescription().getLocationURI() == null);
		} catch (CoreException e) {
			// Do nothing
		}

		createContents(parent, isDefault);
	}

	public boolean isDefault() {
		return useDefaultsButton.getSelection();
	}

	/**
	 * The user entry area must be created before the listener and setUserAreaEnabled run, because
	 * both use the widgets it creates.
	 */
	private void createContents(Composite parent, boolean useDefaults) {
		int numColumns = 4;

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		useDefaultsButton = new Button(composite, SWT.CHECK | SWT.RIGHT);
		useDefaultsButton
				.setText(IDEWorkbenchMessages.ProjectLocationSelectionDialog_useDefaultLabel);
		useDefaultsButton.setSelection(useDefaults);

		GridData buttonData = new GridData();
		buttonData.horizontalSpan = numColumns;
		useDefaultsButton.setLayoutData(buttonData);

		createUserEntryArea(composite, useDefaults);

		useDefaultsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean useDefault = useDefaultsButton.getSelection();
				if (useDefault) {
					// The typed text is saved before it is overwritten, so unticking the checkbox
					// can restore it.
					userPath = locationPathField.getText();
					locationPathField
							.setText(TextProcessor
									.process(getDefaultPathDisplayString()));
				} else {
					locationPathField.setText(TextProcessor.process(userPath));
				}
				setUserAreaEnabled(!useDefault);
			}
		});

		setUserAreaEnabled(!useDefaults);
	}

	private void createUserEntryArea(Composite composite, boolean useDefaults) {
		locationLabel = new Label(composite, SWT.NONE);
		locationLabel
				.setText(IDEWorkbenchMessages.ProjectLocationSelectionDialog_locationLabel);

		locationPathField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = SIZING_TEXT_FIELD_WIDTH;
		gridData.horizontalSpan = 2;
		locationPathField.setLayoutData(gridData);

		browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText(BROWSE_LABEL);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleLocationBrowseButtonPressed();
			}
		});

		createFileSystemSelection(composite);

		// Initial text: the default path, an empty field for a new project with a custom location,
		// or the existing project's current location.
		if (useDefaults) {
			locationPathField.setText(TextProcessor
					.process(getDefaultPathDisplayString()));
		} else if (existingProject == null) {
			locationPathField.setText("");
		} else {
			locationPathField.setText(TextProcessor.process(existingProject
					.getLocation().toString()));
		}

		// The listener is added after the initial setText, so filling the field at startup does
		// not report an error.
		locationPathField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				errorReporter.reportError(checkValidLocation());
			}
		});
	}

	private void createFileSystemSelection(Composite composite) {
		// With a single file system no selector is created and fileSystemSelectionArea stays null,
		// so getSelectedConfiguration uses the registry default.
		if (FileSystemSupportRegistry.getInstance().hasOneFileSystem()) {
			return;
		}
		// An empty label takes one grid cell before the selector's controls.
		new Label(composite, SWT.NONE);
		fileSystemSelectionArea = new FileSystemSelectionArea();
		fileSystemSelectionArea.createContents(composite);
	}

	/**
	 * A custom path the user has typed is left alone; only the default text follows the name.
	 */
	public void updateProjectName(String name) {
		projectName = name;
		if (isDefault()) {
			locationPathField.setText(TextProcessor
					.process(getDefaultPathDisplayString()));
		}
	}

	private String getDefaultPathDisplayString() {
		URI uri = null;

		if (existingProject != null) {
			uri = existingProject.getLocationURI();
		}

		// An existing project stored on a non-file file system shows its URI as is; otherwise, for
		// example, workspace /ws and name "demo" give "/ws/demo".
		if (uri != null && !uri.getScheme().equals(FILE_SCHEME)) {
			return uri.toString();
		}

		return Platform.getLocation().append(projectName).toString();
	}

	private void setUserAreaEnabled(boolean enabled) {
		locationLabel.setEnabled(enabled);
		locationPathField.setEnabled(enabled);
		browseButton.setEnabled(enabled);
		if (fileSystemSelectionArea != null) {
			fileSystemSelectionArea.setEnabled(enabled);
		}
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	/**
	 * The starting folder comes from the field and is cleared if it does not exist. The default
	 * configuration uses the native directory dialog; any other uses its contributor's browser.
	 * Cancelling returns null and leaves the field unchanged.
	 */
	private void handleLocationBrowseButtonPressed() {
		String selectedDirectory = null;
		String lastFolder = getPathFromLocationField();
		if (!lastFolder.equals("")) {
			IFileInfo info = IDEResourceInfoUtils.getFileInfo(lastFolder);
			if (info == null || !info.exists()) {
				lastFolder = "";
			}
		}
		FileSystemConfiguration configuration = getSelectedConfiguration();
		if (configuration == null
				|| configuration.equals(FileSystemSupportRegistry.getInstance()
						.getDefaultConfiguration())) {
			DirectoryDialog dialog = new DirectoryDialog(
					locationPathField.getShell());
			dialog.setMessage(IDEWorkbenchMessages.ProjectLocationSelectionDialog_directoryLabel);
			dialog.setFilterPath(lastFolder);
			selectedDirectory = dialog.open();
		} else {
			URI uri = getSelectedConfiguration().getContributor()
					.browseFileSystem(lastFolder, browseButton.getShell());
			if (uri != null) {
				selectedDirectory = uri.toString();
			}
		}
		if (selectedDirectory != null) {
			updateLocationField(selectedDirectory);
		}
	}

	private String getPathFromLocationField() {
		try {
			// Takes the path part, so "file:/home/a" gives "/home/a"; text that is not valid URI
			// syntax is returned unchanged.
			return new URI(locationPathField.getText()).getPath();
		} catch (URISyntaxException e) {
			return locationPathField.getText();
		}
	}

	private void updateLocationField(String path) {
		// Setting the text fires the modify listener, so the new location is validated.
		locationPathField.setText(TextProcessor.process(path));
	}

	public String getProjectLocation() {
		if (isDefault()) {
			// In default mode this returns the workspace location itself, without the project
			// name.
			return Platform.getLocation().toString();
		}

		return locationPathField.getText();
	}

	public void updateProjectLocation(String loc) {
		// A programmatic setSelection fires no selection event in SWT, so userPath is not updated
		// here; the setText below still triggers validation.
		useDefaultsButton.setSelection(false);
		locationPathField.setText(loc);
		setUserAreaEnabled(true);
	}

	/**
	 * Checks run in order and the first failure wins: default mode passes; then empty text, a URI
	 * that cannot be resolved, a bad project name, the workspace's own location rules and, for an
	 * existing project, its unchanged location.
	 */
	public String checkValidLocation() {
		if (isDefault())
			return null;

		String locationFieldContents = locationPathField.getText();
		if (locationFieldContents.length() == 0) {
			return IDEWorkbenchMessages.WizardNewProjectCreationPage_projectLocationEmpty;
		}
		URI projectURI = getProjectLocationURI();
		if (projectURI == null) {
			return IDEWorkbenchMessages.ProjectLocationSelectionDialog_locationError;
		}
		IProject newProject = existingProject;
		if (newProject == null) {
			// For a new project the candidate name is the last path segment, so "/home/u/demo"
			// gives project "demo"; a path with no last segment, such as "/", is rejected.
			IPath path = new Path(locationFieldContents);
			String pName = path.lastSegment();
			if (pName == null || !Path.EMPTY.isValidSegment(pName)) {
				return IDEWorkbenchMessages.ProjectLocationSelectionDialog_locationError;
			}
			newProject = ResourcesPlugin.getWorkspace().getRoot()
					.getProject(pName);
		}
		IStatus locationStatus = newProject.getWorkspace()
				.validateProjectLocationURI(newProject, projectURI);
		if (!locationStatus.isOK()) {
			return locationStatus.getMessage();
		}
		if (existingProject != null) {
			URI existingURI = existingProject.getLocationURI();
			if (existingURI != null) {
				// Choosing the location an existing project already has is rejected.
				if (URIUtil.equals(existingURI, projectURI)) {
					return IDEWorkbenchMessages.ProjectLocationSelectionDialog_locationError;
				}
			}
		}

		return null;
	}

	public URI getProjectLocationURI() {
		FileSystemConfiguration configuration = getSelectedConfiguration();
		// Without a configuration there is no way to build a URI, and checkValidLocation reports
		// this as a location error.
		if (configuration == null) {
			return null;
		}
		return configuration.getContributor().getURI(
				locationPathField.getText());
	}

	private FileSystemConfiguration getSelectedConfiguration() {
		// Without a selector the registry's default configuration is used.
		if (fileSystemSelectionArea == null) {
			return FileSystemSupportRegistry.getInstance()
					.getDefaultConfiguration();
		}
		return fileSystemSelectionArea.getSelectedConfiguration();
	}
}
