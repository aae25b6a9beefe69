/*
 * Shows one trace data object from a workspace data file in a table viewer and keeps that view in
 * step with the workspace and the debugger. init resolves the file through the shared registry and
 * takes a reference that dispose gives back. createPartControl builds the viewer only when the
 * object with the input's GUID narrows to an HCS08 trace. Workspace changes reach DeltaDataFile,
 * which either passes a reloaded trace object to the viewer or closes the editor, both deferred to
 * the UI thread. Debug suspend events from the sync service go to the viewer, and a background job
 * starts the debugger engine when init runs.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DebugEventManager;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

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
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * HCS08TraceEditor An editor for HCS08 trace data objects.
 */
public class HCS08TraceEditor extends EditorPart implements ITraceEditor, IResourceChangeListener, IPropertyChangeListener {
    public static final String ID = "com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditor";
    
    /**
     * Set in init and needed by dispose, the delta visitor and getProjectFullPath; methods other
     * than dispose use it without a null check.
     */
    private IFile dfResource = null;
    private DataFileDef dataFile = null;
    /**
     * GUID of the data object inside the file that this editor shows, used again to look the
     * object up after the file changes.
     */
    private String doGUID = null;
    
    /**
     * Null until createPartControl finds a matching trace object, and stays null if the lookup
     * fails.
     */
    private HCS08TraceTableViewer traceTableView;
    
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        
        //ensure that editor input is a HCS08TraceEditorInput
        if(!(input instanceof HCS08TraceEditorInput)) {
            // Rejects any other input type before site or input are set, so the editor never opens
            // on it.
            throw new PartInitException("The HCS08Trace Editor cannot handle the given input (" + input.getClass() + ")");
        }
        
        setSite(site);
        setInput(input);
        
        HCS08TraceEditorInput fileEditorInput = (HCS08TraceEditorInput) input;
        this.dfResource = fileEditorInput.getFile();
        this.doGUID = fileEditorInput.getDataObjGUID();
        
        setPartName("HCS08 Trace");
        setTitleToolTip(this.dfResource.getFullPath().toString());
        
        String dfFullPath = this.dfResource.getFullPath().toString();
        
        // Reuses a data file the registry already holds, so several editors on one file share one
        // loaded instance, and loads it otherwise.
        if(DataFileRegistry.getInstance().contains(dfFullPath)) {
            this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        }
        else {
            this.dataFile = DataFileRegistry.getInstance().loadDataFile(this.dfResource);
        }
                
        //increment the reference count of the data file
        DataFileRegistry.getInstance().incrementDataFileRef(this.dfResource);
        //register to get workspace changes
        WorkspaceManager.getInstance().addResourceChangeListener(this);
        
        // start a DebuggerEngine immediately, and in the background.
        startDE();
    }

    /**
     * Fetches the data file from the registry again on each event, so the engine name compared
     * below follows the latest load.
     */
    public void propertyChange(PropertyChangeEvent event) {
    	try {
    		String dfFullPath = this.dfResource.getFullPath().toString();
    		this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
    		String engineGUID = this.dataFile.getFilename();
    		// Only "Debug Suspend" events whose new value equals the data file's name are handled;
    		// events for other engines are ignored.
    		if ("Debug Suspend".equals(event.getProperty())
    				&& ((String)event.getNewValue()).equals(engineGUID)) {
    			// True when there is no live viewer, either because createPartControl made none or
    			// because its widget is disposed; the debug event is then dropped.
    			boolean hcsRef = getViewer() == null || getViewer().isDisposed();
    			try {
    				if (!hcsRef)
    					getViewer().handleDbgEvent();
    			}catch (Exception e) {
    				// Failures in the viewer's handler are printed and swallowed, so they don't
    				// reach the sync service that fired the event.
    				e.printStackTrace();
    			}
    		}
    	} catch(DataException e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Registers with the sync service before checking the data file, so debug events arrive even
     * when no viewer gets built; propertyChange guards against that case.
     */
    public void createPartControl(Composite parent) {
    	//register to get synchronization changes
    	DebugEventManager.getInstance().getSyncService().addPropertyChangeListener(this);
    	if(this.dataFile!=null)
    	{
            //we got the dataFile on init and can now create HCS08TraceTableViewer (ITraceTable) based on it
            try {
                // get DataObjs from file
                DataObjDef[] dobjs = this.dataFile.getDataObjs();
                
                DataObjDef dobj = dobjs[0];
                dobj.getGUID();
                
                // Looks the object up by the input's GUID. A missing object, or one that doesn't
                // narrow to an HCS08 trace, leaves the part without a viewer.
                DataObjDef dataObj = this.dataFile.getDataObjectByGUID(doGUID);
                HCS08Trace_DataObjDef traceObj;
        
                if(dataObj != null) {
                    traceObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
                    if(traceObj != null) {                    
                        traceTableView = new HCS08TraceTableViewer( this, parent, traceObj );            
                        GridLayout layout = new GridLayout();
                        traceTableView.setLayout(layout);
                    }
                }
            }
            catch(DataException ex) {
                
            }     		
    	}
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.elnerix.analysis.editors.trace.ITraceEditor#getViewer()
     */
    public HCS08TraceTableViewer getViewer() {
        return traceTableView;
    }
    
    /**
     * Both listeners are removed first, so no workspace or debug event reaches a viewer that is
     * being cleaned up.
     */
    public void dispose() {
        // unregister from workspace changes
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        //remove registration to workspace synch changes
        DebugEventManager.getInstance().getSyncService().removePropertyChangeListener(this);
        // decrement number of units depending on input file
        if( this.dfResource != null ) {
            //cleanup viewer before to delete the ref to traceObject
            if (traceTableView != null) {
                traceTableView.cleanup();
            }
            // Balances the increment made in init; it runs only when init got as far as setting
            // dfResource.
            DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);            
        }
        
        super.dispose();
    }
    
    // called when the file to which this file is bound is closed/deleted by someone else in the system
    protected void closeEditor() {
        // Resource events can arrive off the UI thread, so the close is posted to the display with
        // asyncExec. Passing false closes without offering to save.
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                getSite().getPage().closeEditor(HCS08TraceEditor.this, false);
            }
        });
    }

    public void gotoMarker(IMarker marker) {
        // nothing here yet
    }

    public void doSave(IProgressMonitor monitor) {
        // nothing here yet
    }

    public void doSaveAs() {
        // N/A
    }

    /**
     * Always false, so closing the editor never prompts for a save.
     */
    public boolean isDirty() {
        // never dirty
        return false;
    }

    public boolean isSaveAsAllowed() {
        // N/A
        return false;
    }
    
    public void setFocus() {
        if(this.traceTableView!=null) {
            this.traceTableView.setFocus();
        }
    }
    
    /**
     * Walks a workspace delta and closes the editor or refreshes its trace object when the bound
     * file or its project is affected.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        public boolean visit(IResourceDelta delta) {

            //take the folder or file which trigger the changes
            IResource resource = delta.getResource();
            //determine what type of change occured
            switch(delta.getKind()) {
            // Closes the editor when the removed resource is the bound file itself or the project
            // that contains it; other removals are ignored.
            case IResourceDelta.REMOVED:
                String resFullPath = resource.getFullPath().toString();
                switch(resource.getType()) {
                
                case IResource.FILE:
                    //take the filemane of deleted file and check if already opened
                    String dfFullPath = dfResource.getFullPath().toString();
                    if(dfFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break;
                case IResource.PROJECT:
                    // the case if the container(project) for this file is deleted
                    String projectFullPath = dfResource.getProject().getFullPath().toString();
                    if(projectFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break; 
                default:
                    break;
                    
                }
                
                break;
            // A change to the bound file triggers a fresh registry lookup and the object is
            // resolved by GUID again. A lookup error, a missing object or a wrong object type
            // closes the editor instead.
            case IResourceDelta.CHANGED:
                //notify viewer - classes that depend on the data file changed
                //check that resource is file and is the one that shall be used in this editor
                if(resource.equals(dfResource)) {
                    //take data object 
                    String dfFullPath = resource.getFullPath().toString();
                    dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                    
                    try {
                        DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                        
                        if(dataObj != null) {
                            HCS08Trace_DataObjDef traceObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
                            if(traceObj != null) {
                                // The new object reaches the viewer through TraceObjSetter so that
                                // setTraceObj runs on the UI thread.
                                TraceObjSetter toSet = new TraceObjSetter(traceObj);
                                toSet.setTraceObj();
                            }
                            else {
                                closeEditor();
                            }
                        }
                        else {
                            closeEditor();
                        }
                    }
                    catch(DataException e) {
                        closeEditor();
                    }
                }
                break;
            default:
                break;
            }
            
            // Returning true lets the visitor go on into child deltas, which is how the file-level
            // entries under a changed folder or project get reached.
            return true;
        }
    }
    /**
     * Carries one trace object from the delta visitor to the viewer via asyncExec on the editor's
     * display.
     */
    class TraceObjSetter {
        private HCS08Trace_DataObjDef traceObj;
        
        public TraceObjSetter(HCS08Trace_DataObjDef obj) {
            traceObj = obj;
        }
        
        public void setTraceObj() {
            Display display = getSite().getShell().getDisplay();
            display.asyncExec(new Runnable() {
                public void run() {
                    traceTableView.setTraceObj(traceObj);
                }
            });
        }        
    }
    
    /*
     * (non-Javadoc) Method declared on IResourceChangeListener.
     */
    public void resourceChanged(IResourceChangeEvent event) {
        
        event.getResource();
        
        // Only POST_CHANGE events are walked; a CoreException from the walk is ignored and the
        // editor stays as it was.
        switch(event.getType()) {        
        case IResourceChangeEvent.POST_CHANGE:
            try {
                event.getDelta().accept(new DeltaDataFile());
            }
            catch(CoreException e) {
                // what we can do here?
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Runs CWCorbaMgr.init as a system job so init doesn't wait on it. Any exception becomes an
     * ERROR status for the job instead of being thrown to the caller.
     */
    private void startDE(){
    	Job job = new Job("Configuring Measurement"){
			protected IStatus run(IProgressMonitor monitor) {
				try{
					// start the debugger engine in the background (always start a CW debugger engine)	
					CWCorbaMgr.init(monitor);
				}catch(CoreException e){
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to CoreException.", e);
				}catch(Exception e){
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to unknown exception.", e);
				}
				return Status.OK_STATUS;
			}    		
    	};
    	job.setSystem(true);
    	job.schedule();
    }
    
    /**
     * Joins the workspace root's OS path and the project name with a backslash; for example, root
     * C:\ws and project demo give C:\ws\demo.
     */
    public String getProjectFullPath(){
    	String projectLocation = "";
    	String projectName = this.dfResource.getProject().getName();
    	String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
    	projectLocation = workspaceLocation+'\\'+projectName;
    	return projectLocation;
    }
    /**
     * Notifies listeners on this part with property id 512; pageInfoChanged uses 511, so listeners
     * tell the two events apart by id.
     */
    public void deltaTimeChanged()
    {
    	firePropertyChange(512);
    }
    public void pageInfoChanged()
    {
    	firePropertyChange(511);
    }
}
