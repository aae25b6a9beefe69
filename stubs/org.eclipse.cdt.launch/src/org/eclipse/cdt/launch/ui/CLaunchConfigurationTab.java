/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.ui;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/** A tab of a C launch configuration. */
public abstract class CLaunchConfigurationTab extends AbstractLaunchConfigurationTab {
	/** The C element the user has selected or is editing, to fill a new configuration from. */
	protected ICElement getContext(ILaunchConfiguration config, String platform) {
		// This stub ignores both arguments; CDT first uses the project the configuration already
		// names and checks the platform.
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = w != null ? w.getActivePage() : null;
		if (page == null)
			return null;
		Object o = null;
		if (page.getSelection() instanceof IStructuredSelection)
			o = ((IStructuredSelection) page.getSelection()).getFirstElement();
		if (o == null) {
			IEditorPart part = page.getActiveEditor();
			IEditorInput input = part != null ? part.getEditorInput() : null;
			o = input != null ? input.getAdapter(IResource.class) : null;
		}
		if (o instanceof ICElement)
			return (ICElement) o;
		IResource r = o instanceof IResource ? (IResource) o : o instanceof IAdaptable ? ((IAdaptable) o).getAdapter(IResource.class) : null;
		IProject p = r != null ? r.getProject() : null;
		return p != null ? CoreModel.getDefault().create(p) : null;
	}

	protected void initializeCProject(ICElement cElement, ILaunchConfigurationWorkingCopy config) {
		if (cElement != null && cElement.getCProject() != null)
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, cElement.getCProject().getElementName());
	}

	protected String getPlatform(ILaunchConfiguration config) {
		// CDT reads the configuration's platform attribute, with the OS only as default.
		return org.eclipse.core.runtime.Platform.getOS();
	}
}
