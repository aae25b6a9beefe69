package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefHelper;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.BAD_PARAM;

/**
 * Editor for the stalls data
 * 
 */
public class StallsEditor extends EditorPart implements
		IResourceChangeListener, IAnalysisEditor {

	public static final String ID = "com.elnerix.analysis.editors.stalls.sim.StallsEditor";

	private IFile dfResource = null;

	private DataFileDef dataFile = null;

	private String doGUID = null;

	private StallsViewer stallsView = null;

	private boolean dfRefReleased = false;

	/**
	 * Initializes the editor part with a site and input.
	 * 
	 * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite,
	 *      org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Only a StallsEditorInput carries the data object GUID this editor shows, so any other
		// input is rejected before the site and input are set.
		if (!(input instanceof StallsEditorInput)) {
			throw new PartInitException(
					"The Stalls Editor cannot handle the given input ("
							+ input.getClass() + ")");
		}

		setSite(site);
		setInput(input);

		StallsEditorInput fileEditorInput = (StallsEditorInput) input;
		this.dfResource = fileEditorInput.getFile();
		this.doGUID = fileEditorInput.getDataObjGUID();

		setPartName("Sim Critical Code");
		setTitleToolTip(dfResource.getFullPath().toString());

		// If the data file is not already loaded, load it
		String dfFullPath = dfResource.getFullPath().toString();
		// The registry is keyed by the full workspace path, and the file is loaded only when no
		// entry exists, so editors on the same file share one loaded data file.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			DataFileRegistry.getInstance().loadDataFile(this.dfResource);
		}

		// This may still be null; createPartControl then builds no viewer.
		this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

		// Increment references to the data file
		DataFileRegistry.getInstance().incrementDataFileRef(this.dfResource);

		// Listen for workspace changes
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	/**
	 * Creates a control for the editor part.
	 * 
	 * @see org.eclipse.ui.IEditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// When the data file is missing or the GUID does not resolve to a stalls object,
		// stallsView stays null and getStallsViewer returns null.
		if (this.dataFile != null) {
			try {
				// Check if the data obj is present. This could happen
				// if the file was recently closed and then reopened.
				// The tests cases do this
				DataObjDef dataObj = this.dataFile.getDataObjectByGUID(this.doGUID);
				if (dataObj != null) {
					try {
						// narrow throws BAD_PARAM when the object is not a stalls data object;
						// that case is ignored and no viewer is created.
						Stalls_DataObjDef stallsObj = Stalls_DataObjDefHelper.narrow(dataObj);
						this.stallsView = new StallsViewer(this, parent, stallsObj);
					} catch (BAD_PARAM e) {
						// Not a valid GUID
					}
				}
			} catch (DataException e) {
				// The GUID was not found. Ignore
			}
		}
	}

	public StallsViewer getStallsViewer() {
		return stallsView;
	}

	/**
	 * Cleans up
	 */
	public void dispose() {
		// Remove workspace listener
		WorkspaceManager.getInstance().removeResourceChangeListener(this);

		// Decrement reference to the data file
		if (this.dfResource != null) {
			// The viewer is cleaned up before the reference is dropped, while the data file is
			// still registered.
			if (this.stallsView != null) {
				this.stallsView.cleanup();
			}
			if (!this.dfRefReleased) {
				this.dfRefReleased = true;
				DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
			}
		}
		super.dispose();
	}

	/**
	 * Closes this editor asynchronously.
	 */
	protected void closeEditor() {
		// Called from the delta visitor, so the viewer is disposed and the data file reference
		// released at once, before the posted close runs.
		if (this.dfResource != null && !this.dfRefReleased) {
			this.dfRefReleased = true;
			if (this.stallsView != null) {
				this.stallsView.dispose();
			}
			DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
		}

		Display display = getSite().getShell().getDisplay();
		// The close is posted with asyncExec because this runs inside a resource-change
		// notification, which may come from a non-UI thread, and closing a part must happen on the
		// display thread.
		display.asyncExec(new Runnable() {
			public void run() {
				// Passing false skips the save prompt, since this editor never has unsaved
				// changes.
				getSite().getPage().closeEditor(StallsEditor.this, false);
			}
		});
	}

	/**
	 * Visitor class for deltas
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {

		/**
		 * Called for each resource in the delta
		 */
		public boolean visit(IResourceDelta delta) {
			// Get resource for this change
			IResource resource = delta.getResource();

			// Check if the kind is something that requires processing
			switch (delta.getKind()) {
			// The resource was removed
			case IResourceDelta.REMOVED:
				// Removals are matched by full path, because a removed resource is compared only
				// by where it was. Removing the data file itself or its whole project closes the
				// editor.
				String resFullPath = resource.getFullPath().toString();
				switch (resource.getType()) {
				case IResource.FILE:
					String dfFullPath = StallsEditor.this.dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						StallsEditor.this.closeEditor();
					}
					break;
				case IResource.PROJECT:
					String projectFullPath = StallsEditor.this.dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						StallsEditor.this.closeEditor();
					}
					break;
				}
				break;

			// The resource was changed
			case IResourceDelta.CHANGED:
				// On a change to the data file, it is fetched again from the registry rather than
				// reusing the reference held since init.
				if (resource.equals(StallsEditor.this.dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
					StallsEditor.this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

					// Get the next data object using the current data object GUID
					try {
						// If the GUID no longer resolves to a stalls object in the changed file,
						// the editor closes instead of keeping the old object.
						DataObjDef dataObj = StallsEditor.this.dataFile.getDataObjectByGUID(StallsEditor.this.doGUID);
						if (dataObj != null) {
							try {
								Stalls_DataObjDef stallsObj = Stalls_DataObjDefHelper.narrow(dataObj);
								StallsEditor.this.stallsView.setStallsObj(stallsObj);
							} catch (BAD_PARAM e) {
								// Not a valid GUID
								StallsEditor.this.closeEditor();
							}
						} else {
							StallsEditor.this.closeEditor();
						}
					} catch (DataException e) {
						StallsEditor.this.closeEditor();
					}
				}
				break;
			}

			// Return true to continue processing
			return true;
		}
	}

	/**
	 * Process resource changes.
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Get the resource
		IResource resource = event.getResource();

		// Check the type of event
		switch (event.getType()) {

		// Only POST_CHANGE carries a delta to act on, so the other event types are ignored.
		case IResourceChangeEvent.PRE_CLOSE:
			break;
		case IResourceChangeEvent.PRE_DELETE:
			break;
		case IResourceChangeEvent.POST_CHANGE:
			try {
				IResourceDelta delta = event.getDelta();
				// Process the delta
				delta.accept(new DeltaDataFile());
			} catch (CoreException e) {
				// If the delta cannot be visited, the event is dropped and the editor keeps its
				// current data.
				return;
			}
			break;
		case IResourceChangeEvent.PRE_BUILD:
			break;
		case IResourceChangeEvent.POST_BUILD:
			break;
		default:
			break;
		}
	}

	/**
	 * Goes to the marker when double clicking the marker on the ruler
	 */
	public void gotoMarker(IMarker marker) {
	}

	/**
	 * Saves the contents of this editor.
	 */
	public void doSave(IProgressMonitor monitor) {
	}

	/**
	 * Saves the contents of this editor to another object.
	 */
	public void doSaveAs() {
	}

	/**
	 * Returns whether the contents of this editor have changed since the last
	 * save operation.
	 */
	public boolean isDirty() {
		// The data is only displayed, never edited, so the editor is never dirty and doSave and
		// doSaveAs do nothing.
		return false;
	}

	/**
	 * Returns whether the "save as" operation is supported by this editor.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}


	/**
	 * Passes the focus request to the viewer.
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public void setFocus() {
		if (this.stallsView != null) {
			this.stallsView.setFocus();
		}
	}

	/**
	 * Page information has changed
	 */
	public void pageInfoChanged() {
		// Tell the Page and Filter Status lines that page information changed
		// (511 is the page info changed property id)
		firePropertyChange(511);
	}

	/**
	 * This returns the inner viewer of the StallsViewer, and needs createPartControl to have
	 * created one.
	 */
	public Object getViewer() {
		return getStallsViewer().getStallsViewer();
	}

}
