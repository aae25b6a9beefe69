package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

import org.eclipse.core.resources.IFile;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.BAD_PARAM;

/**
 * This class is used to provide simulator cache usage information
 * through a variety of views.
 */

public class SimCacheUsageEditor extends EditorPart implements IResourceChangeListener, IAnalysisEditor {

	/**
	 * Editor ID
	 */
	public static final String ID = "com.elnerix.analysis.editors.cacheusage.sim.SimCacheUsageEditor"; //$NON-NLS-1$
  
    /**
     * Data file resource
     */
    private IFile dfResource = null;

    /**
     * Data file containing trace data
     */
	private DataFileDef dataFile = null;    
 
    // DataObj GUID
    private String doGUID = null;
    
    /*
     * Viewer for simulator cache usage information
     */
    private SimCacheUsageViewer cacheUsageViewer = null;

    // Set once the data file reference has been released
    private boolean dataFileRefReleased = false;

    /**
     * Initializes the editor.
     * 
     * @param site Site this editor resides in.
     * @param input Input to be used with the editor.
     * 
     * @throws PartInitException if there is a problem initializing
     * the editor.
     */
	public void init(IEditorSite site, IEditorInput input)
		throws PartInitException
	{
        // The type is checked before setSite and setInput, so the wrong input type leaves the part
        // uninitialized.
        if (!(input instanceof SimCacheUsageEditorInput)) {
            throw new PartInitException("The SimCache Usage Editor cannot handle the given input (" + input.getClass() + ")");
        }
        
        setSite(site);
        setInput(input);
        SimCacheUsageEditorInput fileEditorInput = (SimCacheUsageEditorInput) input;
        
        // Retrieve trace data file
        dfResource = fileEditorInput.getFile();
        // Retrieve data object GUID
        doGUID = fileEditorInput.getDataObjGUID();
        
        
        setPartName("Cache Usage"); //$NON-NLS-1$
        setTitleToolTip(dfResource.getFullPath().toString());

        // An already loaded data file is reused instead of being loaded again. The reference
        // counted below is released once, in closeEditor or dispose.
        String dfFullPath = dfResource.getFullPath().toString();
        // Retrieve the dataFile for this resource (already loaded), otherwise load dataFile
        if(DataFileRegistry.getInstance().contains(dfFullPath)) {
        	dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        } else {
        	dataFile = DataFileRegistry.getInstance().loadDataFile(dfResource);
        }
        
        // Increments the ref counter for this data file
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
		
		// add resource change listener
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}    
	
	/**
	 * Create control, create view, start handling events.
	 * @see org.eclipse.ui.part.EditorPart#createPartControl(Composite)
	 */
    public void createPartControl(Composite parent) {

    	// Get the simulator cache usage data 
    	// Retrieve and check dataObj from trace dataFile
        // Ensure the dataFile was retrieved from DataFileRegistry
        if(dataFile != null) {
        	// Any failure here leaves cacheUsageViewer null. setFocus checks for that, and
        	// getViewer and getCacheUsageViewer can return null.
        	try {
        		DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
        		// Ensure the dataObj exists on trace dataFile
        		if(dataObj != null) {
        			try {
        				// narrow throws BAD_PARAM when the data object is not a cache usage
        				// object.
        				SimCacheUsage_DataObjDef cacheUsageObj = SimCacheUsage_DataObjDefHelper.narrow(dataObj);
        				// Initialize the viewer that displays cache usage information
        				cacheUsageViewer = new SimCacheUsageViewer(this, parent, cacheUsageObj);
        			} catch(BAD_PARAM e) {
        				// could not conver to a correct dataobject
				        PluginLog.outputError("Failed to get cache usage object from the engine:" + e.getMessage());
        			}
        		}
        	} catch(DataException e) {
        		// Not able to retrieve data on dataFile
				PluginLog.outputError("Failed to get data object from the engine:" + e.getMessage());
        	}
        }
    }
    
    
    public SimCacheUsageViewer getCacheUsageViewer() {
		return cacheUsageViewer;
	}
	
	/**
	 * Sets focus in the editor.
	 * @see org.eclipse.ui.part.EditorPart#setFocus()
	 */
	@Override
	public void setFocus() {
		
		if (cacheUsageViewer != null)
			cacheUsageViewer.setFocus();
	}
	
    /**
     * This method is called on the editor when it should save any data.
     * As the editor cannot save, this method is a no-op.
     */
    public void doSave(IProgressMonitor monitor) {
    }
    
    /**
     * This method is called on the editor when it should save any data.
     * As the editor cannot save, this method is a no-op.
     */
    public void doSaveAs() {
    }
    
    /**
     * Save As is not supported by this editor.
     * 
     * @return false
     */
    public boolean isSaveAsAllowed() {
        return false;
    }    

    /**
     * Called to indicate that the editor is not dirty.
     */
    @Override
    public boolean isDirty() {
    	return false;
    }


    /**
     * @return cacheUsageViewer
     */
    @Override
    public SimCacheUsageViewer getViewer() {
    	return cacheUsageViewer;
    }

	/**
     * Close the current editor.
     * Tries to cleanup the data manager for the trace file.
     */
    protected void closeEditor() {
    	// The viewer is disposed and the file reference released only when a data file resource
    	// was set in init.
    	if(dfResource != null && !dataFileRefReleased) {
    		// clean up viewer pages
    		if (cacheUsageViewer != null)
    			cacheUsageViewer.dispose();    		
    		
    		// clean data manager, decrement reference counting
    		DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
    		dataFileRefReleased = true;
    		
    	}
    	// The close is posted with asyncExec, because resource change notifications can arrive off
    	// the UI thread and while the delta is still being visited.
    	Display display = this.getSite().getShell().getDisplay();
    	final SimCacheUsageEditor editor = this;
    	display.asyncExec( new Runnable() {
			@Override
			public void run() {
		    	final IWorkbenchPage page = SimCacheUsageEditor.this.getSite().getPage();
		    	// close the editor
				page.closeEditor(editor, false);
			}
    		
    	});
    }
    
	/**
	 * Handles data file change delta events.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {
		/**
		 * Returning true descends into child deltas, so a file removed inside a project or folder
		 * still reaches the FILE case.
		 */
		public boolean visit(IResourceDelta delta) {

			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			case IResourceDelta.REMOVED:
			{
				String resFullPath = resource.getFullPath().toString();

				// Removing either the data file itself or its whole project closes the editor.
				switch( resource.getType() ) {
				case IResource.FILE:
					String dfFullPath = dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath))
						closeEditor();
					break;
				case IResource.PROJECT:
					String projectFullPath = dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath))
						closeEditor();
					break;
				}
				break;
			}
			case IResourceDelta.CHANGED:
			{
				// When the data file changes, the object is looked up again by GUID. If it is
				// missing or reading fails, the editor closes instead of showing stale data.
				if( resource.equals(dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
			    	// Get data file from registry
					dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
			    	try {
			    		// Retrieve and check dataObj from trace dataFile
			    		DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
			    		// Ensure the dataObj exists on trace dataFile
			    		if(dataObj != null) {
							SimCacheUsage_DataObjDef cacheUsageObj = SimCacheUsage_DataObjDefHelper.narrow(dataObj);
							if(cacheUsageObj != null) {
								cacheUsageViewer.setSimCacheUsageObj(cacheUsageObj);
							}
							else {
								closeEditor();
							}
			    		}
			    		else {
			    			closeEditor();
			    		}
			    	} catch(DataException e) {
			    		closeEditor();
			    	}
				}
				break;
			} default: {
				break;
			}
			}
			return true;
		}
	}

	/**
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(IResourceChangeEvent)
	 */
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		event.getResource();
		int type = event.getType();
		// Only POST_CHANGE events are handled here. Other event types are ignored, and a failed
		// delta visit is only logged.
		if (type == IResourceChangeEvent.POST_CHANGE) {
			IResourceDelta delta = event.getDelta();
			try {
				delta.accept(new DeltaDataFile());
			} catch (CoreException core) {
				PluginLog.outputError ("Failed to sync changes made to project."); //$NON-NLS-1$
			}
		}
	}

    
    /**
     * Informs the editor that its page information has changed.
     */
    public void pageInfoChanged()
    {
        firePropertyChange(511);
    }

    /**
     * Removes the resource change listener and releases the data file reference.
     */
    @Override
    public void dispose() {
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        if (dfResource != null && !dataFileRefReleased) {
            DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
            dataFileRefReleased = true;
        }
        super.dispose();
    }
    
}
