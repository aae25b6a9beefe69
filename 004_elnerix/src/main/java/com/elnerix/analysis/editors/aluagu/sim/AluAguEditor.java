package com.elnerix.analysis.editors.aluagu.sim;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.BAD_PARAM;

/**
 * 
 * The editor class for ALU-AGU data objects.
 *
 */
public class AluAguEditor extends EditorPart implements IResourceChangeListener, IAnalysisEditor 
{
    /** Editor id for ALU-AGU editors.  */
    public static final String ID = "com.elnerix.analysis.editors.aluagu.sim.AluAguEditor"; //$NON-NLS-1$

    /** Generic Data File resource */
    private IFile dfResource = null;
    
    /** DataFileDef  */
    private DataFileDef dataFile = null;
    
    /** Data Object GUID */
    private String doGUID = null;
    
    /** The viewer for the Alu/Agu views */
    private AluAguViewer aluAguView = null;
    
    /** True once the data file registry reference of this editor has been released */
    private boolean dataFileRefReleased = false;
    
    /**
     * Constructor for AluAguEditor
     */
    public AluAguEditor()
    {
    	super();
    }

    /**
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException
    {
        // Reject foreign inputs before the site and input are set, so the part is never
        // half-initialized.
        if (!(input instanceof AluAguEditorInput))
        {
            throw new PartInitException("The AluAgu Editor cannot handle the given input (" + input.getClass() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // EditorPart requires the site and input to be set during init.
        setSite(site);
        setInput(input);
        
        // set editor name and tool tip
        AluAguEditorInput fileEditorInput = (AluAguEditorInput) input;
        dfResource = fileEditorInput.getFile();
        doGUID = fileEditorInput.getDataObjGUID();
        setPartName("ALU-AGU"); //$NON-NLS-1$
        setTitleToolTip(dfResource.getFullPath().toString());
        
    	String dfFullPath = dfResource.getFullPath().toString();

    	// The registry is shared and keyed by full workspace path; the file is loaded only for the
    	// first editor that needs it.
    	if(!DataFileRegistry.getInstance(). contains(dfFullPath))
    	{
    		DataFileRegistry.getInstance().loadDataFile(dfResource);
    	}
    	// Null here leaves the editor without a viewer; createPartControl checks for this.
    	dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        // increase the data file reference count
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
       
        // Registered last, after the data file is set, so change events always find dataFile and
        // doGUID in place.
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * Creates the controls in the given parent composite
     * 
     * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent)
    {
        // A missing file, unknown GUID or wrong object type leaves aluAguView null and the part
        // empty, so later callers check for null.
        if(dataFile != null)
        {
        	try
        	{
        		DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
        		if(dataObj != null)
        		{
		            try 
		            {
		            	// CORBA narrow throws BAD_PARAM when the object is not an ALU-AGU data
		            	// object.
		            	AluAgu_DataObjDef aluaguObj = AluAgu_DataObjDefHelper.narrow(dataObj);
		            	aluAguView = new AluAguViewer(this, parent, aluaguObj);
		            }
		            catch(BAD_PARAM ex)
		            {
		        		//invalid object
		        	}
        		}
        	}
        	catch(DataException ex)
        	{
        		//invalid object
        	}
        }
    }

    public AluAguViewer getAluAguViewer() {
      return aluAguView;
    }


    /**
     * @see org.eclipse.ui.part.EditorPart#dispose()
     */
    public void dispose()
    {
    	// remove the listener from the workspace
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
              
        // dfResource is null only if init did not get past the input check, and then no registry
        // reference was taken.
        if (dfResource != null)
        {
        	// clean up the viewer
        	if (aluAguView != null)
        	{
        		aluAguView.cleanup();
        	}
        	        		
    		// release the entry in the data file registry
    		if (!dataFileRefReleased)
    		{
    			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
    			dataFileRefReleased = true;
    		}
        }

        // NOTE: All SWT controls contained in this editor, including custom controls, 
        // are already disposed prior to calling this method.  So we dont need to dispose any 
        // custom controls currently in the editor.

        super.dispose();
    }
    

	/**
	 * Releases the viewer and the data file reference, then closes this
	 * editor asynchronously on the UI thread.
	 */
	protected void closeEditor()
	{
		if (dfResource != null && !dataFileRefReleased)
		{
    		// release the resources
    		if (aluAguView != null)
    		{
    			aluAguView.dispose();
    		}

    		// release the entry in the data file registry
    		DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
    		dataFileRefReleased = true;
		}
		// Closing is requested from inside a resource change notification, so the page close is
		// deferred to the UI thread.
		Display display = this.getSite().getShell().getDisplay();

		display.asyncExec(new Runnable() {

			public void run()
			{
				// False closes without prompting to save, since this editor never becomes dirty.
				getSite().getPage().closeEditor(AluAguEditor.this, false);
			}
		});
	}

	class DeltaDataFile implements IResourceDeltaVisitor
	{
		/**
		 * Visits the resource delta. Closes this editor if the data file or its
		 * project has been removed, and reloads the data object when the data
		 * file has changed.
		 * 
		 * @param delta the delta information about the resource
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta)
		{
			IResource resource = delta.getResource();
			// Only removals and content changes are handled; added resources are ignored.
			switch (delta.getKind())
			{
    			case IResourceDelta.REMOVED: {
    				String resFullPath = resource.getFullPath().toString();
    				String dfFullPath = null;
    				switch (resource.getType())
    				{
        				case IResource.PROJECT:
        					// A removed project closes the editor only if it is the project that
        					// holds the data file.
        					dfFullPath = dfResource.getProject().getFullPath().toString();
        					if (dfFullPath.equals(resFullPath))
        					{
        						// project is being removed, close this editor
        						closeEditor();
        					}
        					break;
        				case IResource.FILE:
        					dfFullPath = dfResource.getFullPath().toString();
        					if (dfFullPath.equals(resFullPath))
        					{
        						// the data file is being removed,
        						// close this editor
        						closeEditor();
        					}
        					break;
    				}
    				break;
    			}
    			case IResourceDelta.CHANGED: {					
    				// The registry is queried again by path so the viewer gets the data object
    				// from the current data file.
    				if (resource.equals(dfResource) && aluAguView != null)
    				{
    					String dfFullPath = resource.getFullPath().toString();
    					dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
    					try
    					{
		                   // A GUID that no longer resolves, or resolves to another type, closes
		                   // the editor.
		                   DataObjDef dataObj = (dataFile != null) ? dataFile.getDataObjectByGUID(doGUID) : null;
		                   if(dataObj != null)
		                   {
		                       try
		                       {
		                           AluAgu_DataObjDef aluAguObj = AluAgu_DataObjDefHelper.narrow(dataObj);
		                           aluAguView.setAluAguObj(aluAguObj);
		                       }
		                       catch(BAD_PARAM ex)
		                       {
		                           //invalid object
		                    	   closeEditor();
		                       }
		                   }
		                   else
		                   {
		                	   // the data object might have been removed. close the editor
		                	   closeEditor();
		                   }
    					}
     					catch(DataException de)
    					{
     						closeEditor();
    					}
    				}
    				break;
    			}
			}
			// True keeps the visit going into children, which is how the file is reached beneath
			// its project and folder deltas.
			return true;
		}
	}

	/**
	 * Visits the resource delta of post-change events so that this editor
	 * can react to changes or removal of its data file.
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event)
	{
		IResource resource = event.getResource();
		switch (event.getType())
		{
    		// The pre-change events carry no delta here and are ignored; only POST_CHANGE is
    		// visited.
    		case IResourceChangeEvent.PRE_CLOSE: {					
				break;
    		}
    		case IResourceChangeEvent.PRE_DELETE: {
				break;
    		}
    		case IResourceChangeEvent.PRE_REFRESH: {
				break;
    		}
			case IResourceChangeEvent.POST_CHANGE: {
				try
				{
					// A failed visit is ignored and the editor stays open with its current data.
					event.getDelta().accept(new DeltaDataFile());
				}
				catch (CoreException e)
				{
					// ignored
				}
				break;
			}
		}
	}

    /** 
     * @see org.eclipse.ui.ISaveablePart#gotoMarker(org.eclipse.core.resources.IMarker)
     */
    public void gotoMarker(IMarker marker)
    { // no markers in this view
    }

    /**
     * @see org.eclipse.ui.ISaveablePart#doSave(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void doSave(IProgressMonitor monitor)
    { // Save operation not enabled for this view
    }

    /**
     * @see org.eclipse.ui.ISaveablePart#doSaveAs()
     */
    public void doSaveAs()
    {
        // Save as operation not enabled for this view
    }

    /**
     * @see org.eclipse.ui.ISaveablePart#isDirty()
     */
    public boolean isDirty() { return false; }

    /**
     * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    public void setFocus()
    {
    	if (aluAguView != null)
    	{
    		aluAguView.setFocus();
    	}
    }

    /** 
     * Notifies listeners that the page information has changed.
     */
    public void pageInfoChanged()
    {
		// Listeners recognise this change by the same property id.
		firePropertyChange(511);
    }
    
	/**
	 * @see com.elnerix.analysis.editors.IAnalysisEditor#getViewer()
	 */
	public Object getViewer() {
		// Requires createPartControl to have built the viewer; otherwise this throws a
		// NullPointerException.
		return this.getAluAguViewer().
		getDetailsViewer();
	}
	
}
