/*
 * Writes a new file, or overwrites an existing one, in the workspace container the first page
 * names, with contents a subclass builds from the chosen target, then opens it in an editor. The
 * workbench kept by init is the one whose active page opens the file, so init must run before
 * performFinish.
 */
package com.elnerix.debug.periphconfig.wizards;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

/**
 * Creates a peripheral configuration file: its first line names the target architecture and the
 * configurator, and the file opens in its editor.
 */
public abstract class PeripheralConfiguratorWizard extends Wizard implements INewWizard {
	protected ISelection m_selection;
	private IWorkbench m_workbench;

	public PeripheralConfiguratorWizard() {
		setNeedsProgressMonitor(false);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		m_workbench = workbench;
		m_selection = selection;
	}

	/**
	 * @param target the target architecture chosen on the page
	 * @return the contents of a new configuration file
	 */
	public abstract String getInitialStateFileContents(String target);

	public boolean performFinish() {
		// The first page must be a PeripheralConfiguratorWizardPage; it supplies the container
		// path, file name and target.
		PeripheralConfiguratorWizardPage page = (PeripheralConfiguratorWizardPage) getPages()[0];
		IContainer container = (IContainer) ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(page.getContainerName()));
		IFile file = container.getFile(new Path(page.getFileName()));
		try {
			String contents = getInitialStateFileContents(page.getTargetName());
			// An existing file is overwritten with force on and local history kept; otherwise the
			// file is created.
			if (file.exists())
				file.setContents(new ByteArrayInputStream(contents.getBytes()), true, true, null);
			else
				file.create(new ByteArrayInputStream(contents.getBytes()), true, null);
		}
		catch (CoreException e) {
			// Returning false after the error dialog keeps the wizard open.
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
			return false;
		}
		try {
			IDE.openEditor(m_workbench.getActiveWorkbenchWindow().getActivePage(), file, true);
		}
		catch (PartInitException e) {
			// The file is already written here, so a failed editor open is only logged and finish
			// still succeeds.
			CWExceptionLogger.log(e);
		}
		return true;
	}
}
