/*
 * Shows one trace data object from a workspace data file in an Eclipse editor part. init checks
 * the input and reads the file and object GUID from it. It then makes sure the shared
 * DataFileRegistry has the file loaded, takes a reference on it and listens for workspace resource
 * changes. createPartControl narrows the object and builds the viewer. Later resource deltas close
 * the editor when the file or its project is removed, and rebind the viewer when the file changes.
 * The registry reference is given back at most once, by closeEditor or dispose, and the dfReleased
 * flag coordinates the two.
 */
package com.elnerix.analysis.editors.code.vtb;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;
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
 * ANALYSIS: Definition for the VTBCodeEditor in which the storage for the VTBTrace Data Object will be read
 * and displayed.
 */
public class VTBCodeEditor extends EditorPart implements IResourceChangeListener, IAnalysisEditor {
    public static final String ID = "com.elnerix.analysis.editors.code.vtb.VTBCodeEditor";  //$NON-NLS-1$

    /**
     * Workspace file behind this editor; it is the key for registry reference counting and for
     * matching resource deltas.
     */
    private IFile dfResource = null;
    private DataFileDef dataFile = null;
    /**
     * Picks the object inside the data file; it is used again on every CHANGED delta to look the
     * object up afresh.
     */
    private String doGUID = null;
    private VTBCodeViewer vtbCodeView = null;
    /**
     * Set by closeEditor after it gives back the registry reference, so a later dispose does not
     * decrement the count a second time.
     */
    private boolean dfReleased = false;
    
    /**
     * Constructs VTBCodeEditor.
     */
    public VTBCodeEditor() {
        super();
    }

    /**
     * (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // This check runs before any field is set, so a part that fails here still has a null
        // dfResource and dispose skips the release.
        if (!(input instanceof VTBCodeEditorInput)) {
            throw new PartInitException(
                "The VTBCode Editor cannot handle the given input (" + input.getClass() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        setSite(site);
        setInput(input);

        VTBCodeEditorInput fileEditorInput = (VTBCodeEditorInput) input;
        dfResource = fileEditorInput.getFile();
        doGUID = fileEditorInput.getDataObjGUID();
        
        setPartName("VTB Critical Code");
        setTitleToolTip(dfResource.getFullPath().toString());
        
        // The registry is keyed by the full workspace path string. The file is loaded only when
        // absent, then fetched, and its reference count is raised so it stays loaded while this
        // editor is open.
        String dfFullPath = dfResource.getFullPath().toString();
        if(!DataFileRegistry.getInstance().contains(dfFullPath)) {
            DataFileRegistry.getInstance().loadDataFile(dfResource);
        }
        dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);                  
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);  
        
        // register as a listener
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent) {
        // If the data file is null, the object is not found, or narrowing fails, no viewer is
        // built and vtbCodeView stays null, so code that uses it must allow for null.
        if(dataFile != null) {
	        try {
	            DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
	            if(dataObj != null) {
	                try {
		                // narrow is the CORBA helper cast; it throws BAD_PARAM when the object is
		                // not a trace data object.
		                VTBTrace_DataObjDef vtbCodeObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
		                vtbCodeView = new VTBCodeViewer(this, parent, vtbCodeObj);
	                } catch(BAD_PARAM cbp) {
	                    // Nothing
	                }
	            }
	        } catch(DataException e) { }
        }
    }
    
    /**
     * Return the VTBCodeViewer.
     * @return the VTBCodeViewer.
     */
    public VTBCodeViewer getCodeViewer() {
        return vtbCodeView;
    }

    /**
     * dispose of the VTBCodeEditor.
     */
    public void dispose() {
        // unregister as a listener
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        
        // This releases the reference taken in init, only when init set a resource and closeEditor
        // has not released it already.
        if(dfResource != null) {
            // At this point the viewer only gets cleanup. Its full dispose happens in closeEditor,
            // which runs when the resource was removed or became unreadable.
            if(vtbCodeView != null) {
                vtbCodeView.cleanup();
            }
            if(!dfReleased)
                DataFileRegistry.getInstance().decrementDataFileRef(dfResource);  
        }
        super.dispose();
    }

    /**
     * Close the VTBCodeEditor.
     */
    protected void closeEditor() {
        // closeEditor can run several times, for example once for each matching delta. The guard
        // keeps the viewer dispose and the registry decrement to a single pass.
        if(dfResource != null && !dfReleased) {
            dfReleased = true;
            if(vtbCodeView != null) {
                vtbCodeView.dispose();
            }
        	DataFileRegistry.getInstance().decrementDataFileRef(dfResource);  
        }
        // The close itself is posted with asyncExec because this method is reached from
        // resource-change notification, which can arrive off the UI thread. Posting it also defers
        // closing the part until that notification is done.
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(new Runnable() {            
            public void run() {
                getSite().getPage().closeEditor(VTBCodeEditor.this, false);  
            }                  
        });        
    }
    
    /**
     * DeltaDataFile implements the IResourceDeltaVisitor.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        /**
         * A removed file matches by full path, and a removed project matches the project that
         * holds dfResource; either one closes the editor. Returning true lets every child delta be
         * visited.
         */
        public boolean visit(IResourceDelta delta) {
            IResource resource = delta.getResource();
            switch (delta.getKind()) {
                case IResourceDelta.REMOVED: {                    
                    String resFullPath = resource.getFullPath().toString();
                    switch(resource.getType()) { 
                        case IResource.FILE:
                            String dfFullPath = dfResource.getFullPath().toString();
                            if(dfFullPath.equals(resFullPath)) {
                            	closeEditor();
                            }
                            break;
                        case IResource.PROJECT:
                            String projectFullPath = dfResource.getProject().getFullPath().toString();
                            if(projectFullPath.equals(resFullPath)) {
                            	closeEditor();
                            }
                            break;
                        default:
                        	break;
                    }
                    break; 
                }                   

                // A change to the data file fetches the data file again from the registry and
                // looks the object up again by GUID. A missing object, a failed narrow or a
                // DataException closes the editor instead of leaving stale data on screen.
                case IResourceDelta.CHANGED: {
                	if(resource.equals(dfResource)) {
                		// re-load the data file
            			String dfFullPath = resource.getFullPath().toString();
                	    dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                	    try {
	                        DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
	                        if(dataObj != null) {
	                            try {
	                                VTBTrace_DataObjDef vtbCodeObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
	                                vtbCodeView.setVTBCodeObj(vtbCodeObj);
	                            } catch(BAD_PARAM cbp) {
	                            	closeEditor();
	                            }
	                        } else {
	                        	closeEditor();
	                        }
                	    } catch(DataException e) {
                	    	closeEditor();
                	    }
                	}
                    break;
                }
            }
            return true;
        }
    }
    
    /**
     * (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(final IResourceChangeEvent event){
        IResource resource = event.getResource();
        switch(event.getType()) {
           // Only POST_CHANGE carries a delta that is walked here. A CoreException from the walk
           // is dropped, so that notification is missed.
           case IResourceChangeEvent.POST_CHANGE:
               try {
            	   event.getDelta().accept(new DeltaDataFile());
               }
               catch (CoreException e) { }
               break;
            case IResourceChangeEvent.PRE_CLOSE:
              // Nothing
              break;
            case IResourceChangeEvent.PRE_DELETE:
                // Nothing
              break;
        }
    }
    
    /**
     * @see org.eclipse.ui.ide.IGotoMarker#gotoMarker(org.eclipse.core.resources.IMarker)
     */
    public void gotoMarker(IMarker marker) {
    }

	/**
	 * @see org.eclipse.ui.ISaveablePart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) { }  
	   
	/**
	 * @see org.eclipse.ui.ISaveablePart#doSaveAs()
	 */
	public void doSaveAs() { }  
	
	/**
	 * @see org.eclipse.ui.ISaveablePart#isDirty()
	 */
	public boolean isDirty() {
		return false;
	}

	/**
	 * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

    /**
     * (non-Javadoc) 
     * @see org.eclipse.ui.part.EditorPart#setFocus()
     */
    public void setFocus() {
        if(vtbCodeView != null) vtbCodeView.setFocus();
    }

    /**
     * Notifies listeners that the page information changed.
     */
    public void pageInfoChanged()
    {
        firePropertyChange(511);
    }
    
    /**
     * Returns the viewer object wrapped inside VTBCodeViewer, not the wrapper that
     * getVTBCodeViewer returns.
     */
    public Object getViewer() {
        return vtbCodeView.getVTBCodeViewer();
    }
    
    /**
     * Return the VTBCodeViewer used by this VTBCodeEditor
     * 
     * @return VTBCodeViewer
     */
    public VTBCodeViewer getVTBCodeViewer() {
        return vtbCodeView;
    }
}
