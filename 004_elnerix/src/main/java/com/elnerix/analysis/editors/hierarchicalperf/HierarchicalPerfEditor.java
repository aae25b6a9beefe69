package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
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
 * Read-only editor for one data object, identified by GUID, inside a data file. It holds a
 * registry reference to that file from init until it is disposed or closed.
 */
public class HierarchicalPerfEditor extends EditorPart implements IResourceChangeListener, IAnalysisEditor {

	// Access constants
	public static final String ID = "com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor"; 
	
	// Data File objects
	private IFile dfResource = null;
	private DataFileDef dataFile = null;
	
	// GUID of the data object shown in this editor
	private String doGUID = null;
	
	// The Hierarchical Perf View
	private HierarchicalPerfViewer hierarchicalPerfView = null;
	
	// Set once the registry reference taken in init has been given back
	private boolean dataFileRefReleased = false;
	
	
	/*
	 * Construction/Initialization
	 */
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		
		// Other inputs are rejected before the site or the registry is touched, so no reference is
		// taken for input this editor cannot show.
		if (!(input instanceof HierarchicalPerfEditorInput)) {
			throw new PartInitException("The HierarchicalPerf Editor cannot handle the given input ("+input.getClass()+")");
		}

		this.setSite(site);
		this.setInput(input);

		// Get the data file
		HierarchicalPerfEditorInput fileEditorInput = (HierarchicalPerfEditorInput)input;
		this.dfResource = fileEditorInput.getFile();
		this.doGUID = fileEditorInput.getDataObjGUID(); 
		
		// Set the Editor Tab Properties
		this.setPartName("Performance");
		setTitleToolTip(dfResource.getFullPath().toString());
		
		// Tie into our data file system:
		// -- Load the data file if this is the first time this file has been opened
		// -- Ensure that the data file is loaded in the registry
		String dfFullPath = this.dfResource.getFullPath().toString();
		// The file is loaded only on first open. Later editors reuse the registry's copy.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			// This data file hasn't been loaded yet: Load the data file ...
			DataFileRegistry.getInstance().loadDataFile(this.dfResource);
		}

		// This may be null if loading failed. In that case createPartControl builds no viewer.
		this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
		
		// Register ourselves with the data file (increases the refs count)
		DataFileRegistry.getInstance().incrementDataFileRef(this.dfResource);

		// Initialize the State ... Setup the resource change listener
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	/**
	 * If the data file, the data object or the narrow fails, hierarchicalPerfView stays null and
	 * the part stays empty. setFocus checks for this.
	 */
	public void createPartControl(Composite parent) {
		
		if (this.dataFile != null) {
			try {
				DataObjDef dataObj = this.dataFile.getDataObjectByGUID(this.doGUID);
	
				if (dataObj != null) {
					try {
						// narrow throws BAD_PARAM when the object is not an Edge_DataObjDef.
						Edge_DataObjDef edgeObj = Edge_DataObjDefHelper.narrow(dataObj);
						this.hierarchicalPerfView = new HierarchicalPerfViewer(this, parent, edgeObj);
					} catch (BAD_PARAM e) {
						// Ignore; Can't create without a handle to a proper instance
					}
				}
			} catch (DataException e) {
				// Unable to acquire the data object.  Not much we can do except not
				// load the data ...
			}
		}

	}
	


	public HierarchicalPerfViewer getHieraricalPerfViewer() {
		
		return hierarchicalPerfView;
	}

	public void dispose() {
		// The listener is removed first so no resource delta arrives during teardown.
		WorkspaceManager.getInstance().removeResourceChangeListener(this);

		if (dfResource != null) {
			if (hierarchicalPerfView != null) {
				hierarchicalPerfView.cleanup();
			}

			// This balances the increment in init, unless closeEditor already did. dfResource is
			// null only if init rejected the input.
			if (!dataFileRefReleased) {
				DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
				dataFileRefReleased = true;
			}
		}

		super.dispose();
	}

	/*
	 * Editor actions
	 */

	public void gotoMarker(IMarker marker) {
	}

	public void doSave(IProgressMonitor monitor) {
		// Nothing to do
	}

	public void doSaveAs() {
		// Nothing to do
	}

	public boolean isDirty() {
		return false; //Nothing to save in this editor
	}

	public boolean isSaveAsAllowed() {
		return false; //Nothing to save in this editor
	}
	
	public void setFocus() {
		if (hierarchicalPerfView != null) {
			hierarchicalPerfView.setFocus();
		}
	}
	
	
	/*
	 * IResourceChangeListener Implementations and supporting routines
	 */

	class DeltaDataFile implements IResourceDeltaVisitor {
		/*
		 * @see IResourceDeltaVisitor#visit
		 * Handle resource changes and make the correct action for the editor.
		 * We are mostly concerned about the removal or change of our data file.
		 */
		public boolean visit(IResourceDelta delta) {
			
			IResource resource = delta.getResource();

			switch (delta.getKind()) {
			// Only removal of the data file itself or of its containing project closes the editor.
			// Other removals are ignored.
			case IResourceDelta.REMOVED: {
				// There are two types of items we are looking to see
				// have been removed:
				// 1. The data file we originally loaded
				// 2. The containing project of the data file we originally loaded

				String resFullPath = resource.getFullPath().toString();
				switch (resource.getType()) {
				case IResource.FILE: {

					String dfFullPath = HierarchicalPerfEditor.this.dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						// Yup, the data file was removed, we need to close ourselves
						HierarchicalPerfEditor.this.closeEditor();
					}
					break;
				}
				case IResource.PROJECT: {

					String projectFullPath = HierarchicalPerfEditor.this.dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						// Yup, the containing project was removed, we need to close ourselves
						HierarchicalPerfEditor.this.closeEditor();
					}
					break;
				}
				}
				break;
			}
			case IResourceDelta.CHANGED: {

				// The data file is fetched again from the registry and the same GUID is looked up
				// again. Any failure along the way closes the editor.
				if (resource.equals(HierarchicalPerfEditor.this.dfResource)) {
			
					// Our data file has changed, we need to reload our data
					// from the registry
					String dfFullPath  = resource.getFullPath().toString();
					HierarchicalPerfEditor.this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
					if (HierarchicalPerfEditor.this.dataFile == null) {
						HierarchicalPerfEditor.this.closeEditor();
						break;
					}
					try {
						DataObjDef dataObj = HierarchicalPerfEditor.this.dataFile.getDataObjectByGUID(HierarchicalPerfEditor.this.doGUID);
						if (dataObj != null) {
							try {
								Edge_DataObjDef edgeObj = Edge_DataObjDefHelper.narrow(dataObj);
								if (HierarchicalPerfEditor.this.hierarchicalPerfView != null) {
									HierarchicalPerfEditor.this.hierarchicalPerfView.setEdgeObj(edgeObj);
								}
							} catch (BAD_PARAM e) {
								HierarchicalPerfEditor.this.closeEditor();
							}
						} else {
							// Unable to acquire the data object.  Not much we can do 
							// except not load the data ...
							HierarchicalPerfEditor.this.closeEditor();
						}

					} catch (DataException e) {
						HierarchicalPerfEditor.this.closeEditor();
					}
				}
				break;
			}
			}
			// Returning true visits child deltas, so a file removed deep inside the tree is still
			// seen.
			return true;
		}
	}


	/*
	 * Notifies this listener that some resource changes are happening, or have already happened.
	 */
	public void resourceChanged(final IResourceChangeEvent event) {
		
		// Who's changed
		IResource resource = event.getResource();
		
		// Only POST_CHANGE events are handled. All other event types are ignored.
		switch(event.getType()) {

		// Post Change to Workspace:
		case IResourceChangeEvent.POST_CHANGE:
			// Deal with all delta's pertaining to our editor
			try {
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException e) {
				// internal error with resource tree so no further visits are allowed,
				// there isn't any recovery that we can do here
				// Don't update due to the changes ...
			}
			
			break;
		}
	}
	
	
	/* 
	 * UI Actions
	 */
	
	protected void closeEditor() {
		// Cleanup from our registration with the data file object
		if (dfResource != null && !dataFileRefReleased) {
			if (hierarchicalPerfView != null) {
				hierarchicalPerfView.dispose();
			}
			
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			dataFileRefReleased = true;
		}

		// Close Editor
		Display display =  this.getSite().getShell().getDisplay();
		// Resource notifications may arrive off the UI thread, so the close is posted to the UI
		// thread. It runs after the current delta visit has returned. Passing false closes without
		// a save prompt.
		display.asyncExec(new Runnable(){
			public void run(){
				HierarchicalPerfEditor.this.getSite().getPage().closeEditor(HierarchicalPerfEditor.this, false);
			}
		});
	}

	
	public void pageInfoChanged() {
		firePropertyChange(511);
	}
	
	/*
	 * Required for IAnalysisEditor
	 */
	
	public Object getViewer() {
		return getHieraricalPerfViewer().getPerfViewer();
	}

	public String getProjectFullPath() {
		
		String projectLocation = "";
		
		String projectName = this.dfResource.getProject().getName();
		
		String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		
		// Joins the workspace root location and the project name with a backslash, e.g. "C:\ws"
		// and "proj" give "C:\ws\proj".
		projectLocation = workspaceLocation + '\\' + projectName;
		
		return projectLocation;
	}
	
	public DataFileDef getDataFile() {
		return this.dataFile;
	}
	
}
