/*
 * Marks open SA editors for refresh and brings the visible ones forward. The string overload moves
 * onto the UI thread and walks the active page's editors. For each SA editor whose base name
 * equals the launch configuration name, it passes that editor's input to the second overload. That
 * overload sets the refresh flag and reopens the editor only when it is visible.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.flatdata.utils.AbstractSaEditor;
import com.elnerix.sa.trace.configandcollect.IRefreshEditors;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class RefreshEditors implements IRefreshEditors {

	public void refreshEditors(String fLaunchConfigName) {
		
		final String forLauchConfigName = fLaunchConfigName;
		
		// Runs later on the UI thread, so the caller returns at once and may itself be off the UI
		// thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// go through all of the editors
				try {
					IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					if (wbPage == null) {
						return;
					}
					IEditorReference editorsVect[] = wbPage.getEditorReferences();
					for (IEditorReference ed : editorsVect) {
						// With false, editors that were never restored yield null, fail the
						// instanceof test and are skipped.
						IEditorPart edPart = ed.getEditor(false);
						if (edPart instanceof AbstractSaEditor) {
							AbstractSaEditor saEd = (AbstractSaEditor)edPart;
							if (forLauchConfigName.equals(saEd.getBaseName())) {
								refreshEditors(saEd.getEditorInput(), wbPage);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
	}

    public void refreshEditors(IEditorInput editorInput, IWorkbenchPage wbPage) {
    	try {
	        IEditorPart editor = wbPage.findEditor(editorInput);
	        if ((editor != null) && (editor instanceof AbstractSaEditor)) {
	        	AbstractSaEditor saEditor = (AbstractSaEditor)editor;
	        	saEditor.shouldRefresh(true);
	        	if (wbPage.isPartVisible(editor))
	        	{
		            // Opening an input that is already open activates the existing editor rather
		            // than creating another.
		            IDE.openEditor(wbPage, editorInput, saEditor.getId(), true);
	        	}
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}

}
