/*
 * Opens one call-pair data object from a data file as a read-only table editor. init checks the
 * input and records the file and the data object GUID. It then loads the data file into the shared
 * DataFileRegistry if it is not there, takes one reference on it, and starts listening for
 * workspace resource changes. createPartControl looks up the data object by GUID, narrows it to
 * the call-pair type and builds the table viewer. The registry reference is released exactly once:
 * by closeEditor when the file or its project is removed, or by dispose, with dataFileRefReleased
 * guarding against a second release.
 */
package com.elnerix.analysis.editors.callpair;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefHelper;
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
 * This class represents the CallPair Editor.
 */
public class
CallPairEditor
	extends EditorPart
	implements IResourceChangeListener {

	public static final String ID = "com.elnerix.analysis.editors.callpair.CallPairEditor"; //$NON-NLS-1$

	// data file resources
	private  IFile		dfResource = null;
	/**
	 * Shared data file taken from the registry in init; if the registry returns null for the path,
	 * createPartControl builds no viewer.
	 */
	private  DataFileDef dataFile	= null;
    /**
     * GUID of the data object inside the data file that this editor shows, copied from the editor
     * input.
     */
    private  String		doGUID		= null;
    // Set once the data file reference taken in init has been released.
    private  boolean	dataFileRefReleased = false;

	// this object is the main widget.
	private CallPairTableViewer	callpairTableView = null;

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // Only a CallPairEditorInput carries both the file and the GUID that the rest of init
        // reads; any other input makes the open fail.
        if (!(input instanceof CallPairEditorInput))
            throw new PartInitException("The CallPair Editor cannot handle the given input (" //$NON-NLS-1$
                    + input.getClass() + ")"); //$NON-NLS-1$
        setSite(site);
        setInput(input);
        CallPairEditorInput fileEditorInput = (CallPairEditorInput) input;
        dfResource = fileEditorInput.getFile();
        doGUID	 = fileEditorInput.getDataObjGUID();
        // For a file named run.dat the tab reads "run.dat(Call Pairs)".
        setPartName(dfResource.getName() + "(Call Pairs)"); //$NON-NLS-1$
        setTitleToolTip(dfResource.getFullPath().toString());
        String	dfFullPath = dfResource.getFullPath().toString();
        //
        // Populate Data File information.
        //
        if(!DataFileRegistry.getInstance().contains(dfFullPath)){
        	// Loading only when the path is absent means a data file already registered by another
        	// editor is reused rather than loaded again.
        	DataFileRegistry.getInstance().loadDataFile(dfResource);
        }
    	dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);	
		// Each successful init takes one reference; the matching decrement happens in closeEditor
		// or dispose, whichever runs first.
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
        // From here resource deltas can arrive even before createPartControl; the visitor only
        // needs dfResource, which is already set.
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent) {
    	// dataFile was resolved in init() and may be null.
		if(dataFile != null) {
			try {
				// A DataException, a null lookup or a failed narrow all leave callpairTableView
				// null, so the editor opens with no table.
				DataObjDef	dataObj = dataFile.getDataObjectByGUID(doGUID);
				if(dataObj != null) {
					CallPair_DataObjDef	callpairObj = CallPair_DataObjDefHelper.narrow(dataObj);
					if(callpairObj != null) {
						callpairTableView = new CallPairTableViewer(this, parent, callpairObj);			
						GridLayout layout = new GridLayout();
						callpairTableView.setLayout(layout);
					}
				}
			} catch (DataException e) {
				// nothing we can do
			}
		}
	}

	/**
	 * May return null when no viewer was built; callers such as the action bar contributor must
	 * check for that.
	 */
	public CallPairTableViewer getViewer() {
		return callpairTableView;
	}	

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	public void dispose() {
		// Unregistering first stops further removal deltas from reaching this editor while it is
		// being torn down.
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		// dfResource is null only when init failed at the input check, and in that case no
		// registry reference was taken.
		if( dfResource != null){
			if(callpairTableView != null){
        		callpairTableView.cleanup();
			}
			// closeEditor may already have released the reference before the deferred close led to
			// dispose; the flag prevents a second decrement.
			if(!dataFileRefReleased){
				dataFileRefReleased = true;
				DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			}
		}
		super.dispose();
	}


   /* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#setFocus()
	 */
	public void setFocus() {
		if(callpairTableView != null){
		  callpairTableView.setFocus();
		}
	}

	/**
	* This method goes to a particular Marker in the Editor For CallPair Editor
	 * Nowhere to go to.
	 */
	public void gotoMarker(IMarker marker) {
		//Nowhere to go to.
		return;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) {
		// Need to be implemented.
		return;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorPart#doSaveAs()
	 */
	public void doSaveAs() {
		//Need to be implemented.
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorPart#isDirty()
	 */
	public boolean isDirty() {
		// Nothing is ever edited, so the workbench never prompts to save.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

    /**
     * The reference is released immediately, but the close itself is deferred with asyncExec
     * because resource-change callbacks need not run on the UI thread.
     */
    protected void closeEditor() {
		if( dfResource != null && !dataFileRefReleased){
			dataFileRefReleased = true;
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                // Passing false closes without a save prompt, which matches isDirty always
                // returning false.
                getSite().getPage().closeEditor(CallPairEditor.this, false); 
            }
        });
    }	
	
	/**
	 * Walks a resource delta and closes the editor when the removed resource is this editor's data
	 * file or the project that holds it.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();

			switch (delta.getKind()) {
			case IResourceDelta.ADDED:
				break;
			case IResourceDelta.REMOVED:
				// Removals are matched by comparing workspace full paths as strings.
				String	resFullPath = resource.getFullPath().toString();
				switch(resource.getType()) {
				case IResource.FILE:
					String	dfFullPath = dfResource.getFullPath().toString(); 
					if(dfFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
                // Deleting the project closes the editor too; for example, removing /proj closes
                // an editor on /proj/data/run.dat, because /proj equals that file's project path.
                case IResource.PROJECT:
                	String projectFullPath = dfResource.getProject().getFullPath().toString(); 
                	if(projectFullPath.equals(resFullPath)) {
                		closeEditor();
                	}
                    break;
				}
				break;
			// Added and changed resources need no action; only removals can invalidate the open
			// file.
			case IResourceDelta.CHANGED:
			}

			// true to continue visiting children.
			return true;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {

		// Close the editor when its data file or project is removed.
		if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
			try {
				// Only POST_CHANGE events are inspected; the visitor always returns true, so
				// removals nested inside folders are still reached.
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException ce) {
				// What to do here?
			}
		}
	}	

}
