package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DebugEventManager;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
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
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.BAD_PARAM;

/**
 * Read-only editor for one CFv1 trace data object in a data file. It holds a registry reference to
 * the file from init until dispose, and closes itself when the file or its project is removed or
 * the object can no longer be found.
 */
public class FlatProfilerEditor extends EditorPart implements IResourceChangeListener, IPropertyChangeListener, IAnalysisEditor {
    public static final String ID = "com.elnerix.analysis.editors.flatprofiler.cfv1.FlatProfilerEditor";
    
    private IFile dfResource = null;
    private DataFileDef dataFile = null; 
    private String doGUID = null; // Guid of CFv1Trace Data Object
    
    private FlatProfilerViewer flatProfilerView = null; 
    private boolean dataFileReleased = false;
 
    /**
     * Standard Eclipse-style Constructor
     */
    public FlatProfilerEditor() {
    }

    /**
     * Initialize the Flat Profiler Editor
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // The input is checked before setSite and setInput, so a rejected input leaves the part
        // uninitialised.
        if (!(input instanceof FlatProfilerEditorInput)) {
            throw new PartInitException("The FlatProfiler Editor cannot handle the given input (" + input.getClass() + ")");
        }

        setSite(site);
        setInput(input);

        // Assign input vars
        FlatProfilerEditorInput fileEditorInput = (FlatProfilerEditorInput) input;
        dfResource = fileEditorInput.getFile();
        doGUID = fileEditorInput.getDataObjGUID();

        // Add necessary visualization information to the site
        setPartName("CFv1 Critical Code");
        setTitleToolTip(dfResource.getFullPath().toString());

        String dfFullPath = dfResource.getFullPath().toString(); 
        // The file is loaded only if the registry lacks it, so editors on the same file share one
        // entry. Each increment here must be matched by the decrement in dispose.
        if (DataFileRegistry.getInstance().contains(dfFullPath) == false) {
            DataFileRegistry.getInstance().loadDataFile(dfResource);
        }
        dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
        
        // Removed again in dispose.
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * Create the Flat Profiler View
     */
    public void createPartControl(Composite parent) {
        // Add Sync Service listener
        DebugEventManager.getInstance().getSyncService().addPropertyChangeListener(this);
    
        // Verify Data File
        if (dataFile == null) {
            // The sync listener is registered before these checks, so dispose can remove it even
            // when no viewer is created. On every early return the viewer stays null.
            return;
        } 

        // Verify Data Object 
        DataObjDef dataObj = null;
        
        try {
            // Get the reference to the data object
            dataObj = dataFile.getDataObjectByGUID(doGUID);
            if (dataObj == null) {
                return; 
            }
        } catch (DataException e) { 
            return; 
        }

        // Narrow the data object
        CFv1Trace_DataObjDef flatProfilerObj = null;

        try {
            // narrow throws BAD_PARAM when the object is not a CFv1 trace object, and the editor
            // then shows nothing.
            flatProfilerObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
        } catch (BAD_PARAM e) {
            return;
        } 

        flatProfilerView = new FlatProfilerViewer(this, parent, flatProfilerObj);
    }

    /**
     * Accessor
     */
    public FlatProfilerViewer getFlatProfilerViewer() {
        return flatProfilerView;
    }
    
    /**
     * Removes the listeners and releases the data file used by this editor.
     */
    public void dispose() {
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        DebugEventManager.getInstance().getSyncService().removePropertyChangeListener(this);
        // Without a resource, init never took a registry reference, so there is nothing to
        // release.
        if (dfResource != null) {
            if (flatProfilerView != null) {
                flatProfilerView.cleanup();
            }
            // Data File used by Editor
            if (!dataFileReleased) {
                DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
            }
        }
        super.dispose();
    }
    
    /**
     * Helper to close the Profiler Editor
     */
    protected void closeEditor() {
	if (dfResource != null && !dataFileReleased)
	{
	    if (flatProfilerView != null) {
	        flatProfilerView.dispose();
	    }
	    DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
	    dataFileReleased = true;
	}

	// Closing is posted to the UI thread because this runs from resource-change notification,
	// which need not arrive on the UI thread. Passing false closes without a save prompt.
	Display display = getSite().getShell().getDisplay();
	display.asyncExec(new Runnable() {
	    public void run() {
		getSite().getPage().closeEditor(FlatProfilerEditor.this, false);
	    }
	});
    }

    /**
     * This inner class defines the delta data file listener. Unless a resource
     * is removed, the external file is the controlling element.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        /**
         * Standard implementation of the delta visit method
         */
        public boolean visit(IResourceDelta delta) {
            IResource resource = delta.getResource();
            
            // REMOVED closes the editor when the removed resource is this data file or its
            // project. CHANGED re-reads the data object and passes it to the viewer.
            switch (delta.getKind()) {
                case IResourceDelta.REMOVED:
                {
                    // determine if the project or the data file was removed
		    String resFullPath = resource.getFullPath().toString();
                    int type = resource.getType();
                    switch (type) {
                        case IResource.PROJECT:
                            String projectFullPath = dfResource.getProject().getFullPath().toString();
                            if (projectFullPath.equals(resFullPath)) {
                                closeEditor();
                            }
                            break;
                        case IResource.FILE:
                            String dfFullPath = dfResource.getFullPath().toString(); 
                            if (dfFullPath.equals(resFullPath)) {
                                closeEditor();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case IResourceDelta.CHANGED:
                {
                    // determine if the data file has been changed
                    if (resource.equals(dfResource) != true) {
                        break; 
                    }
                    
                    String dfFullPath = resource.getFullPath().toString();
                    dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                    if (dataFile == null) {
                        closeEditor();
                        break;
                    }

                    // Verify Data Object 
                    DataObjDef dataObj = null;
                    
                    // Closes the editor when no object with this GUID remains or it is not a CFv1
                    // trace object.
                    try {
                        // Get the reference to the data object
                        dataObj = dataFile.getDataObjectByGUID(doGUID);
                        if (dataObj == null) {
                            closeEditor();
                            break; 
                        }
                    } catch (DataException e) { 
                        closeEditor();
                        break; 
                    }

                    // Narrow the data object
                    CFv1Trace_DataObjDef flatProfilerObj = null;

                    try {
                        flatProfilerObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
                    } catch (BAD_PARAM e) {
                        closeEditor();
                        break; 
                    } 

                    // Pass the new data object to the viewer 
                    if (flatProfilerView != null) {
                        flatProfilerView.setFlatProfilerObj(flatProfilerObj);
                    }
                    
                    break; 
                }
                default:
            }
            // Returning true lets the visitor descend into child deltas, where the file itself is
            // reported.
            return true;
        }
    }
    
    /**
     * Manage Resource changes
     */
    public void resourceChanged(IResourceChangeEvent event) {
        event.getResource();
        // Only POST_CHANGE events are visited; a CoreException from the visit is dropped.
        if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
            try {
                event.getDelta().accept(new DeltaDataFile());
            } catch (CoreException e) {
                // Exception is not logged
            }
        }
    }
    
    /**
     * Places the cursor at the marker
     *
     * @param marker the marker
     */
    public void gotoMarker(IMarker marker) {
    }
    
    /**
     * Saves the contents of this editor. The Profiler performs no saving of
     * the data.
     *
     * @param monitor the progress monitor
     */
    public void doSave(IProgressMonitor monitor) {
    }
    
    /**
     * Saves the contents of this editor to another object. The Profiler
     * performs no saving of the data.
     */
    public void doSaveAs() {
    }

    /**
     * Answers whether the contents in this editor have changed. Because the
     * Profiler performs no saving of the data, it is never dirty.
     *
     * @return <code>false</code> to indicate the contents have not changed
     */
    public boolean isDirty() {
        return false;
    }
 
    /**
     * Answers whether the profiler's contents can be saved to another object.
     * This view is read-only; save-as is not allowed.
     *
     * @return <code>false</code>
     */
    public boolean isSaveAsAllowed() {
        return false;
    }
    
    /**
     * Passes the focus request to the viewer's control.
     */
    public void setFocus() {
        if (flatProfilerView != null) {
            flatProfilerView.setFocus();
        }
    }
    
    /**
     * Fires the property changed notification for the delta time change.
     */
    public void deltaTimeChanged() {
        // Listeners tell this apart from the page info change by property id, 512 here against
        // 511.
        firePropertyChange(512);
    }

    /**
     * Fires the property changed notification for the page info change.
     */
    public void pageInfoChanged() {
        firePropertyChange(511);
    }
    
    /**
     * @see com.elnerix.analysis.editors.IAnalysisEditor
     */
    public Object getViewer() {
        // Returns the inner viewer held by the flat profiler viewer, not the FlatProfilerViewer
        // itself.
        return getFlatProfilerViewer().getFlatProfilerViewer();
    }
    
    /**
     * Handles property changes of the debug sync service. On a debug suspend
     * event for this editor's data file the viewer is updated.
     * 
     * @param event the change event
     */
    public void propertyChange(PropertyChangeEvent event) {
        try {
            String dfFullPath = dfResource.getFullPath().toString(); 
            if (DataFileRegistry.getInstance().contains(dfFullPath) == false) {
                DataFileRegistry.getInstance().loadDataFile(dfResource);
            }
            dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
            DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
            String fileName;
            try {
                fileName = dataFile.getFilename();
            } finally {
                DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
            }
            // Only a Debug Suspend event whose new value names this editor's data file is handled,
            // and that value is cast to String. The data file is looked up, loaded if needed and
            // referenced while its name is read before the check.
            if ("Debug Suspend".equals(event.getProperty()) && ((String)event.getNewValue()).equals(fileName)
                    && getFlatProfilerViewer() != null) {
                boolean viewerDisposed = getFlatProfilerViewer().isDisposed();
                // Pass the information into the viewer
                try {
                    if (!viewerDisposed) {
                        // A disposed viewer is skipped; exceptions from the update are printed and
                        // otherwise ignored.
                        getFlatProfilerViewer().handleDbgEvent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (DataException e) {
            e.printStackTrace();
        }
    }

}
