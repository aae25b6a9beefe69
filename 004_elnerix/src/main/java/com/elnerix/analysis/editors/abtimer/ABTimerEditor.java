package com.elnerix.analysis.editors.abtimer;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * An editor part for showing A/B Timer events from one DataObj. 
 * 
 */
public class ABTimerEditor extends EditorPart implements IResourceChangeListener {
	
	/** the ID of this editor */
	public static final String ID = "com.elnerix.analysis.editors.abtimer.ABTimerEditor";
	/** the datafile resource */
	private IFile dfResource = null;
	/** the datafile */
	private DataFileDef dataFile = null;
	/** the GUID of the shown DataObj */
	private String doGUID = null;
	/** the table viewer */
	private ABTimerTableViewer abtimerTableView = null;
	/** whether the datafile reference has already been released */
	private boolean dataFileRefReleased = false;

	/***********/
	/* METHODS */
	/***********/


	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Any other input is rejected before site or input is set.
		if (!(input instanceof ABTimerEditorInput)) {
			throw new PartInitException("The ABTimer Editor cannot handle the given input (" + 
								input.getClass() + ")");
		}
		// Site and input must be set before the part name and title are derived from them.
		setSite(site);
		setInput(input);
		
		ABTimerEditorInput fileEditorInput = (ABTimerEditorInput) input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();
		// No space is added, so "run.dat" becomes "run.dat(A/B Timers)".
		setPartName(dfResource.getName() + "(A/B Timers)");
		setTitleToolTip(dfResource.getFullPath().toString());

		// In case this datafile is not already loaded, load it
		String dfFullPath = dfResource.getFullPath().toString();
		// The registry is keyed by the full workspace path string; a file is loaded only when that
		// key is absent.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			DataFileRegistry.getInstance().loadDataFile(dfResource);
		}
		// If the registry has no entry for the path, dataFile stays null and createPartControl
		// builds no table.
		dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

		// Increment the datafile reference count, to prevent its being
		// unloaded while this editor still has it open
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);

		// Add the editor as a resource change listener to be notified of changes
		// or deletions of files
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// Without a data file or with a missing or non-A/B-Timer object, no viewer is created and
		// getViewer() returns null. A DataException closes the editor.
		if (dataFile != null) {

			try {
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
				if (dataObj != null) {
					ABTimer_DataObjDef abtimerObj = ABTimer_DataObjDefHelper.narrow(dataObj);
					if (abtimerObj != null) {
						abtimerTableView = new ABTimerTableViewer(this, parent, abtimerObj);

						GridLayout layout = new GridLayout();
						abtimerTableView.setLayout(layout);
					}
				}
			} catch (DataException e) {
				closeEditor();
			}
		}
	}

	/**
	 * Return the Viewer widget.
	 * 
	 * @return the viewer.
	 */
	public ABTimerTableViewer getViewer() {
		return abtimerTableView;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		// Remove from the workspace resource listeners
		WorkspaceManager.getInstance().removeResourceChangeListener(this);

		// dfResource is set only after init succeeded, so the reference is released only if it was
		// taken.
		if (dfResource != null) {
			if (abtimerTableView != null) {
				abtimerTableView.cleanup();
			}
		
			// Remove the anchor on this datafile
			if (!dataFileRefReleased) {
				dataFileRefReleased = true;
				DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			}
		}
		super.dispose();
	}

	/**
	 * Close the editor asynchronously.
	 * 
	 */
	protected void closeEditor() {
		if (dfResource != null && !dataFileRefReleased) {
		
			// Remove the anchor on this datafile
			dataFileRefReleased = true;
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}

		// Close this editor
		Display display = getSite().getShell().getDisplay();
		// Closing is deferred to the UI thread with asyncExec. Resource notifications may arrive
		// on another thread and mid-delta. The false argument closes without prompting to save.
		display.asyncExec(new Runnable() {

			public void run() {
				getSite().getPage().closeEditor(ABTimerEditor.this, false);
			}
		});
	}

	/*
	 * Internal class to be used to determine workbench events.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();

			// Only REMOVED deltas matter; additions and content changes leave the editor open.
			switch (delta.getKind()) {
				case IResourceDelta.REMOVED:
					// Handle removed resources
					String resFullPath = resource.getFullPath().toString();
					switch (resource.getType()) {
						case IResource.FILE:
							// If the file that is associated with this editor is removed
							// then close the editor
			                String dfFullPath = dfResource.getFullPath().toString();
							// Resources are matched by full path string, the same key used for the
							// registry.
							if (dfFullPath.equals(resFullPath)) {
								closeEditor();
							}
							break;
						case IResource.PROJECT:
							// If the project that is associated with this editor is removed
							// then close the editor
			                String projectFullPath = dfResource.getProject().getFullPath().toString();
							// Removing the enclosing project closes the editor as well, not just
							// removing the file itself.
							if (projectFullPath.equals(resFullPath)) {
								closeEditor();
							}

							break;
					}
			}
			// Return true to continue visiting children
			return true;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_CHANGE deltas are visited. A CoreException from the visit is swallowed.
		if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
			try {
				// Use internal class to check each file delta
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException e) {
			}
		}
	}

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#isDirty()
	 */
	public boolean isDirty() {
		// Never dirty, so the workbench never prompts to save and doSave stays empty.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// The viewer is null when createPartControl built no table.
		if (abtimerTableView != null) {
			abtimerTableView.setFocus();
		}
	}

    public void gotoMarker(IMarker marker)
    {
    }


}
