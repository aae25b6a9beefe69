/*
 * Presents one ETM trace data object from a workspace data file in a table viewer inside a
 * read-only Eclipse editor. init accepts only an ETMTraceEditorInput, gets the data file from
 * DataFileRegistry (loading it when it is not registered), takes a registry reference, subscribes
 * to workspace resource changes and starts a background job that calls CWCorbaMgr.init.
 * createPartControl then resolves the input's GUID to a trace object and builds the viewer.
 * Resource change events run a delta visitor that closes the editor when its file or project is
 * removed, and swaps in a fresh trace object when the file changes. dispose releases the listener
 * and the reference.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class ETMTraceEditor extends EditorPart implements ITraceEditor,
        IResourceChangeListener {
    public static final String ID = "com.elnerix.analysis.editors.trace.etm.ETMTraceEditor"; //$NON-NLS-1$

    /**
     * Workspace file from the editor input; it is the key for registry reference counting and the
     * resource that deltas are matched against.
     */
    private IFile dfResource = null;

    /**
     * Data file taken from the registry in init, and fetched again from the registry whenever a
     * CHANGED delta arrives for dfResource.
     */
    private DataFileDef dataFile = null;
    
    /**
     * GUID naming which data object inside the data file this editor shows; set once in init and
     * used again for each CHANGED delta.
     */
    private String doGUID = null;
    
    /**
     * Null until createPartControl finds an ETM trace object for doGUID, and it stays null if that
     * lookup fails, so setFocus and dispose check it before use.
     */
    private ETMTraceTableViewer traceTableView;

    
    /**
     * Any input that is not an ETMTraceEditorInput is rejected with a PartInitException before
     * site or fields are touched, so a failed init registers no listener and takes no registry
     * reference.
     */
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        if (!(input instanceof ETMTraceEditorInput)) {
            throw new PartInitException(
                    "The ETMTrace Editor cannot handle the given input (" + input.getClass() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // The workbench requires init to call setSite and setInput before the part is used.
        setSite(site);
        setInput(input);

        ETMTraceEditorInput fileEditorInput = (ETMTraceEditorInput) input;     
        dfResource = fileEditorInput.getFile();
        doGUID = fileEditorInput.getDataObjGUID();

        // For a file named run.dat the tab reads run.dat(Trace), with no space, while the tooltip
        // shows the file's full workspace path.
        setPartName(dfResource.getName() + "(Trace)"); //$NON-NLS-1$
        setTitleToolTip(dfResource.getFullPath().toString());

        String dfFullPath = dfResource.getFullPath().toString();
       
        // A data file already registered under its full path is reused, so several editors on one
        // file share one DataFileDef; otherwise the registry loads it from the resource.
        if (DataFileRegistry.getInstance().contains(dfFullPath) == true) {
            dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        } else {
            dataFile = DataFileRegistry.getInstance().loadDataFile(dfResource); 
        }

        // One increment per successful init, matched by one decrement in dispose; the two must
        // stay paired.
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);

        // Registered here and removed in dispose; from this point resourceChanged may run at any
        // time, even before createPartControl has built the viewer.
        WorkspaceManager.getInstance().addResourceChangeListener(this);
        
        // The job is only scheduled, so init returns without waiting for the engine setup to
        // finish or fail.
        startDE();
    }

    
    /**
     * Builds the viewer only when init produced a data file, doGUID resolves to a data object and
     * that object narrows to an ETM trace. In any other case the part area stays empty and
     * getViewer returns null; a DataException is printed and also leaves the area empty.
     */
    public void createPartControl(Composite parent) {
        if (dataFile != null) {      

            try {
                DataObjDef dobjs[] = dataFile.getDataObjs();
                
                DataObjDef dobj = dobjs[0];
                dobj.getGUID();
                
                // Looks up the object by the input's GUID; a null result means the file holds no
                // such object.
                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                if (dataObj != null) {
                    // Narrows the generic data object to the ETM trace type that the viewer needs;
                    // a null result skips building the viewer.
                    ETMTrace_DataObjDef traceObj = ETMTrace_DataObjDefHelper.narrow(dataObj);
                    if (traceObj != null) {
                        traceTableView = new ETMTraceTableViewer(this, parent, traceObj);

                        GridLayout layout = new GridLayout();
                        traceTableView.setLayout(layout);
                    }
                }
                
                
            } catch (DataException e) {
                e.printStackTrace();
            } 

        }
    }

    
    /**
     * Returns null before createPartControl runs, or when it could not find an ETM trace object.
     */
    public ETMTraceTableViewer getViewer() {
        return traceTableView;
    }

    /**
     * The workspace listener is removed first so no further deltas arrive. Then the viewer is
     * cleaned up, the registry reference taken in init is released, and EditorPart finishes.
     */
    public void dispose() {

        WorkspaceManager.getInstance().removeResourceChangeListener(this);

        // dfResource is set in init just before the reference is taken, so this check skips the
        // decrement for an editor whose init was rejected.
        if (dfResource != null) {
            if (traceTableView != null) {
                traceTableView.cleanup();
            }
            DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
        }

        super.dispose();
    }

    /**
     * Resource change notifications can arrive on a non-UI thread and during delta processing, so
     * the close is queued on the display thread with asyncExec. Passing false closes without
     * asking to save, which suits an editor that is never dirty.
     */
    protected void closeEditor() {
        Display display = this.getSite().getShell().getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                ETMTraceEditor.this.getSite().getPage().closeEditor(
                        ETMTraceEditor.this, false);
            }
        });

    }
    
    /**
     * Runs CWCorbaMgr.init in a background Job. A CoreException, or any other exception, becomes
     * an ERROR status with its own message instead of escaping the job; success returns OK_STATUS.
     */
    private void startDE() {
        Job job = new Job("Configuring Measurement") { //$NON-NLS-1$

            protected IStatus run(IProgressMonitor monitor) {
                           
                try {
                    CWCorbaMgr.init(monitor);
                } catch (CoreException e) {
                    return new Status(
                            IStatus.ERROR,
                            "DebuggerEngineLauncher", //$NON-NLS-1$
                            IStatus.OK,
                            "Failed to launch CW debugger engine due to CoreException.",e); //$NON-NLS-1$
                } 
                catch (Exception e) {
                    return new Status(
                            IStatus.ERROR,
                            "DebuggerEngineLauncher", //$NON-NLS-1$
                            IStatus.OK,
                            "Failed to launch CW debugger engine due to unknown exception.",e); //$NON-NLS-1$
                }
                                                                        
                return Status.OK_STATUS;
            }
        };
        
        // A system job is hidden from the progress views, so the setup runs without showing the
        // user a progress entry.
        job.setSystem(true);
        job.schedule();
    }
    
    /**
     * Holds a trace object so it can be handed to the viewer later on the display thread. SWT
     * widgets may be used only on that thread, and the delta visitor may run elsewhere.
     */
    class TraceObjSetter {
        private ETMTrace_DataObjDef traceObj;
        
        public TraceObjSetter(ETMTrace_DataObjDef to) {
            traceObj = to;
        }
        
        /**
         * Queues the update with asyncExec rather than calling the viewer now, so it runs on the
         * UI thread after the current notification returns.
         */
        public void setTraceObj() {
            Display display = ETMTraceEditor.this.getSite().getShell().getDisplay();
            display.asyncExec(new Runnable() {
                public void run() {
                    traceTableView.setTraceObj(traceObj);
                }
            });
        }
    }


    /**
     * Walks each workspace delta. REMOVED for this exact file, or for its whole project, closes
     * the editor. CHANGED for this file re-resolves doGUID in the registry's data file, and closes
     * the editor if the object is gone, is not an ETM trace, or the lookup throws DataException.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        public boolean visit(IResourceDelta delta) {
            IResource resource = delta.getResource();

            switch (delta.getKind()) {
            case IResourceDelta.REMOVED:
                String resFullPath = resource.getFullPath().toString();

                // Only FILE and PROJECT removals are checked; a removal of any other resource type
                // does nothing here.
                switch (resource.getType()) {
                case IResource.FILE:
                    // file was deleted, close editor
                    String dfFullPath = dfResource.getFullPath().toString();

                    if (dfFullPath.equals(resFullPath) == true) {
                        closeEditor();
                    }

                    break;

                case IResource.PROJECT:
                    // A removed project is matched against the project holding the data file; for
                    // example, removing /proj closes an editor on /proj/traces/a.dat.
                    String projectFullPath = dfResource.getProject()
                            .getFullPath().toString();

                    if (projectFullPath.equals(resFullPath) == true) {
                        closeEditor();
                    }

                    break;
                }
                break;

            case IResourceDelta.CHANGED:
                // IResource equality compares type and full path, so this matches the editor's
                // file even when the delta hands back a different handle object.
                if (((Object) resource).equals(dfResource)) {
                    String dfFullPath = resource.getFullPath().toString();
                    // Takes the data file from the registry again instead of loading it, so the
                    // field follows whatever object the registry now holds under this path.
                    dataFile = DataFileRegistry.getInstance().getDataFile(
                            dfFullPath);
                    DataObjDef dataObj;
                    
                    try {
                        dataObj = dataFile.getDataObjectByGUID(doGUID);
                        
                        if (dataObj != null) {
                            ETMTrace_DataObjDef traceObj = ETMTrace_DataObjDefHelper.narrow(dataObj);
                            
                            if (traceObj != null) {
                                // The viewer update is deferred to the UI thread through
                                // TraceObjSetter.
                                TraceObjSetter toSet = new TraceObjSetter(traceObj);
                                toSet.setTraceObj();
                            } else {
                                closeEditor();
                            }
                        } else {
                            closeEditor();
                        }
                    } catch (DataException e) {
                        closeEditor();
                    }
                }
                break;

            default:
                break;
            }

            // Returning true makes the visitor descend into child deltas, which is how the file's
            // own delta is reached beneath its project and folders.
            return true;
        }
    }

    /**
     * Only POST_CHANGE events are examined. A CoreException thrown while visiting the delta is
     * swallowed, leaving the editor as it was.
     */
    public void resourceChanged(IResourceChangeEvent event) {
        event.getResource();

        switch (event.getType()) {
        case IResourceChangeEvent.POST_CHANGE:
            try {
                event.getDelta().accept(new DeltaDataFile());
            } catch (CoreException e) {
            }

            break;
        }
    }

    public void gotoMarker(IMarker marker) {

    }

    /**
     * Save and Save As do nothing and isDirty always returns false, so the editor never asks to
     * save and only displays the trace.
     */
    public void doSave(IProgressMonitor monitor) {
    }

    public void doSaveAs() {

    }

    public boolean isDirty() {
        return false;
    }

    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * The null check is needed because the viewer is missing whenever createPartControl could not
     * build it.
     */
    public void setFocus() {
        if(traceTableView != null)
        traceTableView.setFocus();
    }
    
    /**
     * Notifies the part's property listeners with id 512, and pageInfoChanged below uses id 511;
     * listeners tell the two updates apart by these ids.
     */
    public void deltaTimeChanged() {
        firePropertyChange(512);
    }
    
    public void pageInfoChanged() {
        firePropertyChange(511);
    }
}
