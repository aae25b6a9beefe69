/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.ui;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.ICExtensionReference;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.ui.StringVariableSelectionDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/** The project and program of a C launch configuration. */
public class CMainTab extends CLaunchConfigurationTab {
	protected final boolean fWantsTerminalOption;
	/** The configuration the tab shows. */
	protected ILaunchConfiguration config;
	protected Label fProjLabel;
	protected Text fProjText;
	protected Button fProjButton;
	protected Label fProgLabel;
	protected Text fProgText;
	protected Button fSearchButton;
	protected Button fTerminalButton;

	public CMainTab() {
		this(false);
	}

	public CMainTab(boolean terminalOption) {
		fWantsTerminalOption = terminalOption;
	}

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		setControl(comp);
		createProjectGroup(comp);
		createExeFileGroup(comp);
		if (wantsTerminalOption())
			createTerminalOption(comp, 3);
	}

	protected boolean wantsTerminalOption() {
		return fWantsTerminalOption;
	}

	/** The check box that connects the program's input and output to a terminal. */
	protected void createTerminalOption(Composite parent, int colSpan) {
		fTerminalButton = new Button(parent, SWT.CHECK);
		fTerminalButton.setText("Connect process input && output to a terminal."); //$NON-NLS-1$
		GridData gd = new GridData();
		gd.horizontalSpan = colSpan;
		fTerminalButton.setLayoutData(gd);
		fTerminalButton.addListener(SWT.Selection, e -> updateLaunchConfigurationDialog());
	}

	protected void createProjectGroup(Composite parent) {
		fProjLabel = new Label(parent, SWT.NONE);
		fProjLabel.setText("Project:"); //$NON-NLS-1$
		fProjText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		fProjText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fProjText.addModifyListener(e -> updateLaunchConfigurationDialog());
		// An empty label fills the third column, where CDT puts the project Browse... button, so
		// nothing in this stub's tab calls handleProjectButtonSelected.
		new Label(parent, SWT.NONE);
	}

	protected void createExeFileGroup(Composite parent) {
		fProgLabel = new Label(parent, SWT.NONE);
		fProgLabel.setText("C/C++ Application:"); //$NON-NLS-1$
		fProgText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		fProgText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fProgText.addModifyListener(e -> updateLaunchConfigurationDialog());
		// Again only an empty label, where CDT adds the Search Project... and Browse... buttons
		// that this stub never creates.
		new Label(parent, SWT.NONE);
	}

	/** The C project the project field names, if it exists. */
	protected ICProject getCProject() {
		String name = fProjText.getText().trim();
		if (name.length() == 0)
			return null;
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return p.exists() ? org.eclipse.cdt.core.model.CoreModel.getDefault().create(p) : null;
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		// CDT also fills the program name from the selected element and sets the terminal
		// attribute's default; this stub sets only the project.
		ICElement cElement = getContext(config, getPlatform(config));
		if (cElement != null)
			initializeCProject(cElement, config);
		else
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
	}

	public void initializeFrom(ILaunchConfiguration config) {
		this.config = config;
		try {
			// The terminal check box is neither set here nor saved in performApply, whereas CDT
			// keeps it in the configuration.
			fProjText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "")); //$NON-NLS-1$
			if (fProgText != null)
				fProgText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
	}

	public void performApply(ILaunchConfigurationWorkingCopy config) {
		// the configuration belongs to the project it names, as long as that project exists
		ICProject cProject = getCProject();
		config.setMappedResources(cProject != null ? new IResource[] { cProject.getProject() } : null);
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, fProjText.getText().trim());
		if (fProgText != null)
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, fProgText.getText().trim());
	}

	public boolean isValid(ILaunchConfiguration config) {
		setErrorMessage(null);
		setMessage(null);
		String name = fProjText.getText().trim();
		if (name.length() == 0) {
			setErrorMessage("Project not specified"); //$NON-NLS-1$
			return false;
		}
		if (!ResourcesPlugin.getWorkspace().getRoot().getProject(name).isOpen()) {
			setErrorMessage("Project does not exist or is closed"); //$NON-NLS-1$
			return false;
		}
		// Validation stops at an empty program field; CDT also resolves the path and rejects a
		// missing file or one that no binary parser reads.
		if (fProgText != null && fProgText.getText().trim().length() == 0) {
			setErrorMessage("Program not specified"); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/** Lets the user choose an open project for the project field. */
	protected void handleProjectButtonSelected() {
		// All open projects are offered here, while CDT lists only C projects.
		List<IProject> open = new ArrayList<IProject>();
		for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			if (p.isOpen())
				open.add(p);
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(),
				new WorkbenchLabelProvider());
		dialog.setTitle("Project Selection"); //$NON-NLS-1$
		dialog.setElements(open.toArray());
		if (dialog.open() == Window.OK && dialog.getFirstResult() instanceof IProject)
			fProjText.setText(((IProject) dialog.getFirstResult()).getName());
	}

	/** Lets the user choose one of the project's executables for the program field. */
	protected void handleSearchButtonSelected() {
		String name = fProjText.getText().trim();
		final IProject project = name.length() > 0 ? ResourcesPlugin.getWorkspace().getRoot().getProject(name) : null;
		if (project == null || !project.isOpen()) {
			setErrorMessage("Project must first be opened"); //$NON-NLS-1$
			return;
		}
		final List<IFile> binaries = new ArrayList<IFile>();
		try {
			project.accept(new IResourceVisitor() {
				public boolean visit(IResource r) throws CoreException {
					if (r instanceof IFile && r.getLocation() != null && isBinary(project, r.getLocation()))
						binaries.add((IFile) r);
					return true;
				}
			});
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
			return;
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(),
				new WorkbenchLabelProvider());
		dialog.setTitle("Program Selection"); //$NON-NLS-1$
		dialog.setElements(binaries.toArray());
		if (dialog.open() == Window.OK && dialog.getFirstResult() != null)
			fProgText.setText(((IFile) dialog.getFirstResult()).getProjectRelativePath().toString());
	}

	/** Lets the user choose the program in the file system. */
	protected void handleBinaryBrowseButtonSelected() {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		String chosen = dialog.open();
		if (chosen != null)
			fProgText.setText(chosen);
	}

	/** Inserts a string variable into the program field. */
	protected void handleVariableBrowseButtonSelected() {
		StringVariableSelectionDialog dialog = new StringVariableSelectionDialog(getShell());
		if (dialog.open() == Window.OK && dialog.getVariableExpression() != null)
			fProgText.insert(dialog.getVariableExpression());
	}

	/**
	 * The program's absolute path: the name with its variables resolved, taken as is when absolute,
	 * else in the project. Null, with the error message set, when it names no file.
	 */
	protected IPath getExecutableAbsolutePath(String name, IProject project) {
		if (name.length() == 0) {
			setErrorMessage("Program not specified"); //$NON-NLS-1$
			return null;
		}
		try {
			name = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(name);
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
			return null;
		}
		IPath path = new Path(name);
		if (!path.isAbsolute() && project.getLocation() != null)
			path = project.getLocation().append(path);
		if (!path.toFile().isFile()) {
			setErrorMessage("Program does not exist"); //$NON-NLS-1$
			return null;
		}
		return path;
	}

	/** Whether one of the project's binary parsers reads the file. */
	protected boolean isBinary(IProject project, IPath exePath) throws CoreException {
		// After the project's parsers, CDT also tries the default binary parser; this stub does
		// not.
		for (ICExtensionReference ref : CCorePlugin.getDefault().getBinaryParserExtensions(project)) {
			IBinaryParser parser = (IBinaryParser) ref.createExtension();
			try {
				if (parser != null && parser.getBinary(exePath) != null)
					return true;
			} catch (java.io.IOException e) {
				// not of this parser's format
			}
		}
		return false;
	}

	public String getName() {
		return "Main"; //$NON-NLS-1$
	}
}
