package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.newprojectwizard.WizardInfo.CreateProject;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.MultiProject;
import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The template-driven new-project wizard: a project name page, then the pages of the wizard's
 * UI extension; on finish the projects are made from the wizard description (see
 * {@link NewProjectCreator}). The description is chosen by {@link #setWizardInfo(String)}, or
 * in a newWizards extension by the data after the class name
 * (<code>class="...CWWizard:wizardExtensionID"</code>).
 */
public class CWWizard extends Wizard implements INewWizard, IExecutableExtension {

	protected ProjectNamePage namePage;
	protected WizardInfo wizardInfo;
	protected WizardUI wizardUI;
	protected IProject[] newProjects;

	public CWWizard() {
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		if (data instanceof String)
			setWizardInfo((String) data);
	}

	/**
	 * @param wizardID the wizardExtensionID of a newProjectWizard extension
	 */
	public void setWizardInfo(String wizardID) {
		wizardInfo = NewProjectWizardPlugin.getDefault().getWizardInfo(wizardID);
	}

	public void addPages() {
		setWindowTitle(Messages.getString("CWWizard_windowTitle", null)); //$NON-NLS-1$
		namePage = new ProjectNamePage("projectNamePage", Messages.getString("CWWizard_pageTitle", null), //$NON-NLS-1$ //$NON-NLS-2$
				Messages.getString("CWWizard_pageDescription", null)); //$NON-NLS-1$
		namePage.setWizardInfo(wizardInfo);
		addPage(namePage);
		if (wizardInfo != null) {
			if (wizardInfo.getDialogTitle() != null)
				setWindowTitle(wizardInfo.getDialogTitle());
			wizardUI = WizardUIPlugin.createWizardUI(wizardInfo.getUIExtensionID());
			if (wizardUI != null)
				wizardUI.addPages(this);
			for (IContributor contributor : wizardInfo.getContributors(wizardUI)) {
				if (contributor instanceof IContributor2)
					((IContributor2) contributor).wizardAboutToLaunch(this);
			}
		}
	}

	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage next = super.getNextPage(page);
		return wizardUI != null ? wizardUI.adjustNextPage(next) : next;
	}

	public IWizardPage getPreviousPage(IWizardPage page) {
		IWizardPage previous = super.getPreviousPage(page);
		return wizardUI != null ? wizardUI.adjustPreviousPage(previous) : previous;
	}

	public boolean performFinish() {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				doRun(monitor);
			}
		};
		try {
			// the project generation reads the pages' widgets: it runs in the UI thread
			getContainer().run(false, true, op);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			Logger.logError(t.getMessage(), t instanceof Exception ? (Exception) t : null);
			MessageDialog.openError(getShell(), Messages.getString("CWWizard_errorTitle", null), t.getMessage()); //$NON-NLS-1$
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return newProjects != null && newProjects.length > 0 && newProjects[0] != null;
	}

	protected void doRun(IProgressMonitor monitor) throws CoreException {
		NewProjectCreator creator = new NewProjectCreator(this, wizardInfo);
		newProjects = creator.createProjects(monitor);
	}

	public WizardUI getUI() {
		return wizardUI;
	}

	/**
	 * @param name a project name; null for the name typed on the first page
	 */
	public IProject getProjectHandle(String name) {
		return namePage.getProjectHandle(name != null ? name : namePage.getProjectName());
	}

	public IPath getLocationPath() {
		return namePage.getLocationPath();
	}

	public void setProjectName(String name) {
		namePage.setInitialProjectName(name);
	}

	/**
	 * Sets the text of an editText element of the wizard's pages.
	 */
	public void updateTextFieldValue(String uiElementID, String value) {
		if (wizardUI != null)
			wizardUI.setEditFieldText(uiElementID, value);
	}

	/**
	 * The names of the projects the wizard's multiProject elements make with the choices
	 * made so far; empty for a wizard that makes one project.
	 */
	public ArrayList<String> getMultiProjectNames() {
		ArrayList<String> names = new ArrayList<String>();
		if (wizardInfo == null || wizardUI == null)
			return names;
		VariablesScope variables = new VariablesScope(wizardUI);
		variables.enterNestedScope(wizardInfo.getVariables());
		try {
			for (MultiProject multiProject : wizardInfo.getMultiProjects(wizardUI)) {
				for (CreateProject project : multiProject.getCreateProjects(wizardUI)) {
					String name = variables.evaluateString(project.getProjectName());
					if (name != null)
						names.add(name);
				}
			}
		} catch (WizardException e) {
			Logger.logError(e.getMessage(), e);
		} finally {
			variables.leaveNestedScope();
		}
		return names;
	}
}
