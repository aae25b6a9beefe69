/*
 * Shows one coverage data object from a data file in a table inside an Eclipse editor. init checks
 * the input, records the file and the object GUID, loads the file through the shared registry if
 * absent, takes a reference on it, and subscribes to workspace changes; createPartControl then
 * looks up the object and builds the table only when every lookup succeeds. The registry reference
 * is released either early in closeEditor, which clears dfResource, or in dispose when dfResource
 * is still set. Workspace deltas are walked by an inner visitor that closes the editor when its
 * data file or that file's project is removed.
 */
package com.elnerix.analysis.editors.coverage;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefHelper;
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

public class CovEditor extends EditorPart implements IResourceChangeListener {
	public static final String ID = "com.elnerix.analysis.editors.coverage.CovEditor";

	private IFile dfResource = null;	// resource containing the data file
	private DataFileDef dataFile = null;	// data file def object

	private String doGUID = null;			// coverage object GUID

	private CovTableViewer covTableView = null; // coverage table view object

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Rejecting other input types before any field is set leaves dfResource null, so dispose
		// releases no registry reference.
		if (!(input instanceof CovEditorInput))
			throw new PartInitException(
					"The Cov Editor cannot handle the given input ("
							+ input.getClass() + ")");

		this.setSite(site);
		this.setInput(input);
		CovEditorInput fileEditorInput = 
				(CovEditorInput) input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();

		this.setPartName(dfResource.getName() + "(Coverage)");
		this.setTitleToolTip(dfResource.getFullPath().toString());

		//--------------------
		// Load the data file
		String dfFullPath = dfResource.getFullPath().toString();
		// The registry is keyed by workspace full path, such as /proj/run.dat, so a file already
		// loaded for another editor is reused rather than loaded again.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			DataFileRegistry.getInstance().loadDataFile(dfResource);
		}
		this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

		// Each reference taken here must be matched by exactly one decrement, made either in
		// closeEditor or in dispose.
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);	

		// Register to the workspace change listener
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	@Override
	public void createPartControl(Composite parent) {

		// Any failed lookup (no data file, no object with this GUID, or an object narrow does not
		// yield as coverage) leaves the part empty with covTableView null, which the null checks
		// in setFocus, dispose and closeEditor allow for.
		if (this.dataFile == null) {
			return;
		}

		try {
			DataObjDef dataObj = this.dataFile.getDataObjectByGUID(doGUID);

			if (dataObj == null) {
				return;
			}

			Cov_DataObjDef covObj = 
					Cov_DataObjDefHelper.narrow(dataObj);


			if (covObj == null) {
				return;
			}

			// create a view to display the coverage object
			covTableView = new CovTableViewer(this, parent, covObj);
			GridLayout layout = new GridLayout();
			layout.horizontalSpacing = 1;
			covTableView.setLayout(layout);
		} catch (DataException e) {

		}
	}

	/*
	 * Get the view component that lists the source code lines
	 */
	public CovTableViewer getViewer() {
		return covTableView;
	}

	@Override
	public void dispose() {
		// unregister from the workspace change
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		if(covTableView != null)
			covTableView.cleanup();
		// dfResource is null here after closeEditor has already released the reference, which
		// prevents a second decrement.
		if(dfResource != null){
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);	
		}

		super.dispose();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Do nothing
	}

	@Override
	public void doSaveAs() {
		// Do nothing
	}

	@Override
	public boolean isDirty() {
		// With saving unsupported, reporting clean means the workbench never prompts to save on
		// close.
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		if(covTableView != null)
			covTableView.setFocus();
	}

	/*
	 * This method is called when a particular line need to be
	 * selected in the editor
	 */
	public void gotoMarker(IMarker marker) {
		// Do nothing
	}

	/*
	 * Helper method to close the editor asynchronously
	 */
	protected void closeEditor() {
		// clean up the coverage table manually first
		if(dfResource != null){
			// The table and the registry reference are released at once, while the close itself is
			// deferred below.
			if(covTableView != null)
				covTableView.dispose();
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);	
			// Clearing the field makes the visitor ignore further deltas and keeps dispose from
			// decrementing again.
			dfResource = null;
		}

		// close the editor
		Display display = getSite().getShell().getDisplay();
		// The close is queued on the UI thread to run after the current resource-change
		// notification returns; false closes without asking to save.
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(CovEditor.this, false);
			}
		});
	}

	///////////////////////////////////////////////////////////////////
	// Implements the workspace resource change listener
	class DeltaDataFile implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			// Returning false once the editor is closing also stops the walk from descending into
			// children.
			if (dfResource == null)
				return false;
			IResource resource = delta.getResource();
			boolean retVal = true;
			String resFullPath = null;

			switch (delta.getKind()) {
			case IResourceDelta.REMOVED:
				//------------------------------------------------
				// close this editor if its data file or project has been removed

				resFullPath = resource.getFullPath().toString();

				// For example, deleting project /proj closes an editor on /proj/run.dat because
				// the project paths match; removing a folder matches neither case and does
				// nothing.
				switch (resource.getType()) {
				case IResource.FILE: {
					String dfFullPath = dfResource.getFullPath().toString();

					if (dfFullPath.equals(resFullPath))
						closeEditor();

					break;
				}
				case IResource.PROJECT: {
					String projectFullPath = dfResource.getProject().getFullPath().toString();

					if (projectFullPath.equals(resFullPath))
						closeEditor();

					break;
				}
				}
				break;
			}

			// always keep visiting the children
			return retVal;
		}
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Only post-change deltas are walked; accept calls the visitor for each resource delta in
		// the tree.
		if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
			try {
				event.getDelta().accept(
						new DeltaDataFile());
			} catch (CoreException e) {
			}
		}
	}
	///////////////////////////////////////////////////////////////////
}
