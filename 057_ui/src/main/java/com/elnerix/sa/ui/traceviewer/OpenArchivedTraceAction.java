/*
 * Workbench object action that opens an archived trace in the trace viewer. selectionChanged keeps
 * the latest tree selection. When run with exactly one selected path, the action adapts the
 * selected element to an IFile, opens or shows the TraceViewer view and has it reload from that
 * file. If the view cannot be shown, an error dialog appears and nothing is loaded.
 */
package com.elnerix.sa.ui.traceviewer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenArchivedTraceAction implements IObjectActionDelegate {
	
	private ITreeSelection selection;

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	@Override
	public void run(IAction action) {
		// incase there is more than one selection..
    	if(selection == null || selection.getPaths().length != 1)
    		return;
    	
    	IAdaptable firstItem = (IAdaptable)selection.getFirstElement();
    	// The adapted file is passed on even when it is null, and TraceViewer treats a null file
    	// as the last collected trace.
    	IFile configFile = firstItem.getAdapter(IFile.class);
    	
    	TraceViewer traceViewer;
		try {
			// showView opens the view if needed and brings it forward; the cast assumes this view
			// ID belongs to the TraceViewer part.
			traceViewer = (TraceViewer)PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().showView("com.elnerix.sa.ui.traceviewer.TraceViewer");
		} catch (PartInitException ex) {
			Status status = new Status(IStatus.ERROR, "Open Archived Trace", 0,
				"Unable to initialize Trace Viewer: " + ex.getMessage(), null);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Unable to load archived trace", null, status);
			
			return;
		}
		
		if(traceViewer == null) {
			Status status = new Status(IStatus.ERROR, "Open Archived Trace", 0, "Trace Viewer was null", null);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Unable to load archived trace", null, status);
			
			return;
		}
		
		traceViewer.refreshTrace(configFile);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so a selection that is not a tree selection leaves run with nothing to
		// act on.
		this.selection = null;
		if(selection instanceof ITreeSelection) {
			this.selection = (ITreeSelection)selection;
		}
	}

}
