/*
 * Lets the user pick one "*.mwp" file in a file dialog and opens it in the profiler data editor,
 * but only when the action id matches the constant below. init must run first because run reaches
 * the display through the stored window. The dialog and the editor opening are posted to the
 * display's UI thread, so run itself returns at once.
 */
package com.elnerix.analysis.actions;

import com.elnerix.analysis.editors.simpleprof.Messages;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataEditorInput;
import com.elnerix.analysis.editors.simpleprof.ProfilerFileInput;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenSimpleProfilerActionDelegate implements
		IWorkbenchWindowActionDelegate {

	/**
	 * Any other action id makes run do nothing.
	 */
	private final static String OPEN_SIMPLE_PROFILER_DATA_ACTION = "com.elnerix.analysis.openSimpleProfilerResultsView";
	
	private IWorkbenchWindow window;
	
	public void run(IAction action) {
		String id =	action.getId();
		if (id.equals(OPEN_SIMPLE_PROFILER_DATA_ACTION)) {
			// asyncExec queues the work on the UI thread instead of running it here.
			window.getWorkbench().getDisplay().asyncExec( new Runnable() {
				public void run() {
						Shell s = window.getWorkbench().getDisplay().getActiveShell();

						String[] fileFilterExt = new String[] { "*.mwp" };
						FileDialog dialog = new FileDialog(s, SWT.OPEN | SWT.SINGLE);
						dialog.setFilterExtensions(fileFilterExt);
						dialog.setText(Messages.open_file_dlg_name);
						String filename = dialog.open();
						// The dialog returns null on cancel, so no editor opens.
						if (filename != null) {
							IEditorInput editorInput = new ProfilerDataEditorInput(new ProfilerFileInput(filename),Messages.editor_display_name);
							try {	
								// The editor opens in the current active window's page, which may
								// differ from the stored window.
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.elnerix.analysis.editors.simpleprof.ProfilerDataEditor");
							} catch (PartInitException e) {
								e.printStackTrace();
							}
						}
				}
			});
		}
	}
	

	public void dispose() {
	}

	/**
	 * run uses this window to reach the display.
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
