/*
 * Closes SA editors tied to a workspace project just before that project is closed or deleted.
 * resourceChanged reacts to PRE_CLOSE and PRE_DELETE of a project. closeProjectViews then finds
 * every launch configuration whose CDT project attribute names that project. For each one,
 * closeViews closes, on the UI thread, every open SA editor whose base name starts with the
 * configuration's name.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.flatdata.utils.AbstractSaEditor;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class SaResourceChangedListener implements IResourceChangeListener {
	private static Logger LOGGER = Logger.getLogger(SaResourceChangedListener.class);
	
	private void closeViews(final String launchName) {		
		// syncExec makes the resource-change thread wait until the editors are closed, so they are
		// gone before the close or delete goes ahead.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				try {
					IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					if (activePage != null) {
						// Loops over a copy of the references while editors are being closed.
						IEditorReference[] refs = activePage.getEditorReferences().clone();
							
						for (int i = 0; i < refs.length; i++) {
							IEditorPart editor = refs[i].getEditor(false);
							if (editor instanceof AbstractSaEditor) {
								AbstractSaEditor saEditor = (AbstractSaEditor)editor;
								// This is a prefix match, so launch name run closes editors with
								// base names run and run2 alike. Passing false to closeEditor
								// discards unsaved changes without a prompt.
								if (saEditor.getBaseName().startsWith(launchName)) {
									activePage.closeEditor(editor, false);
								}
							}
						}
					}
				} catch (Exception e) {
					LOGGER.error(e.getMessage());
				}
			}
		});
	}
	
	private void closeProjectViews(String projectName) {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		
		try {
			ILaunchConfiguration configurations[] = launchManager.getLaunchConfigurations();
			for (ILaunchConfiguration cur : configurations) {
				// Configurations lacking the attribute read as empty and match no project name.
				String configuredProjectName = cur.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
				if (projectName.equals(configuredProjectName)) {
					String launchName = cur.getName();
					closeViews(launchName);
				}
			}
		} catch (CoreException e) {
			LOGGER.error(e.getMessage());
		}
	}
 
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		
		int type = event.getType();
		
		switch (type) {
		case IResourceChangeEvent.POST_BUILD:
				break;
		case IResourceChangeEvent.POST_CHANGE:
				break;
		case IResourceChangeEvent.PRE_CLOSE:
		case IResourceChangeEvent.PRE_DELETE:
			// Only project resources are handled; any other resource type is ignored.
			if (event.getResource().getType() == IResource.PROJECT) {
				
				String resName = event.getResource().getProject().getName();
				closeProjectViews(resName);
			
			}
			break;
		}
	}
}
