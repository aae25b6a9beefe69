/*
 * Shows one VTB trace data object from a data file in a table viewer, and keeps the shared data
 * file registry and a workspace listener in step with the editor's life. init checks the input,
 * records the file and the object GUID, reuses or loads the registry's data file, takes a
 * reference to it, registers for resource changes and starts the debugger engine in the
 * background. createPartControl then looks the object up by GUID and builds the viewer. Workspace
 * deltas are walked by a visitor: removing the file or its project closes the editor, and a change
 * to the file hands a freshly fetched trace object to the viewer on the UI thread.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class VTBTraceEditor extends EditorPart implements ITraceEditor, IResourceChangeListener 
{
    public static final String ID = "com.elnerix.analysis.editors.trace.vtb.VTBTraceEditor";
    // represents the data file resource
    private IFile dfResource = null;
    // represents the data file
    private DataFileDef dataFile = null;
    // represents the trace object guid
    private String doGUID = null;
    
    // the trace table viewer
    private VTBTraceTableViewer traceTableView;
    
	public VTBTraceEditor()
	{
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
	        throws PartInitException 
	{
		// Any input other than VTBTraceEditorInput is rejected before the site and input are set,
		// so later code can always cast it and read the file and GUID.
		if (!(input instanceof VTBTraceEditorInput)) 
		{
		    throw new PartInitException(
		            "The VTBTrace Editor cannot handle the given input ("+ input.getClass() + ")");
		}
		
		setSite(site);
		setInput(input);
		
		VTBTraceEditorInput fileEditorInput = (VTBTraceEditorInput)input;
		
		// get the file
		this.dfResource = fileEditorInput.getFile();
		
		// get the trace guid 
		this.doGUID = fileEditorInput.getDataObjGUID();
		
		// set editor part name and title 
		setPartName("VTB Trace");
	    setTitleToolTip(this.dfResource.getFullPath().toString());
	
	    String dfFullPath = this.dfResource.getFullPath().toString();
	    // A data file the registry already holds is shared rather than loaded again; only on a
	    // miss is it loaded from the resource.
	    if(DataFileRegistry.getInstance().contains(dfFullPath))
	    	this.dataFile=DataFileRegistry.getInstance().getDataFile(dfFullPath);
	    else
	    	this.dataFile=DataFileRegistry.getInstance().loadDataFile(this.dfResource);
	    
	    // This reference is balanced by decrementDataFileRef in dispose, which runs only while
	    // dfResource is non-null.
	    DataFileRegistry.getInstance().incrementDataFileRef(this.dfResource);
	    WorkspaceManager.getInstance().addResourceChangeListener(this);
	    
	    //start up the debugger engine if needed
	    startDE();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) 
	{	
		// Without a data file no viewer is built and traceTableView stays null, so getViewer
		// returns null and setFocus and dispose skip the viewer.
		if(this.dataFile!=null)
		{
			try
			{
				DataObjDef[] dobjs = this.dataFile.getDataObjs();
			    DataObjDef dobj = dobjs[0];
				
			    dobj.getGUID();
			    
			    // The GUID comes from the editor input; a null object or a failed narrow also
			    // leaves the editor without a viewer.
			    DataObjDef dataObj = this.dataFile.getDataObjectByGUID(this.doGUID);
			    
			    if(dataObj!=null)
			    {
			    	VTBTrace_DataObjDef traceObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
			    	if(traceObj!=null)
			    	{
			    		//create the viewer
			    		traceTableView = new VTBTraceTableViewer(this,parent,traceObj);
			    		
			    		//set layout
			    		GridLayout layout = new GridLayout();
			    		traceTableView.setLayout(layout);
			    	}			    	
			    }			
		    }
		    catch(DataException ex)
		    {
		    }
		}
	} 
	
	public VTBTraceTableViewer getViewer()
	{
		return traceTableView;
	}
	
	@Override
	public void dispose()
	{	
		// The listener is removed first, so no delta can reach the visitor while the viewer is
		// cleaned up and the reference is released.
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		
		if(this.dfResource!=null)
		{
    		//clean up the viewer and release the data file
    		if(traceTableView!=null)
	    		traceTableView.cleanup();
	    	DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
		}
	    super.dispose();
	}

	protected void closeEditor()
	{
		//close the editor
		Display display = this.getSite().getShell().getDisplay();
		// The close is posted with asyncExec because closeEditor is called from the resource
		// change visitor rather than from the display thread; false closes without a save prompt.
		display.asyncExec(new Runnable()
        {		
			public void run()
			{	
				getSite().getPage().closeEditor(VTBTraceEditor.this,false);	
			}			
		});			
	}
	
	private void startDE()
	{
		// The engine starts off the UI thread; a failure is reported only through the returned
		// error status, and the editor keeps running.
		Job job= new Job("Configuring Measurement")
		{
			@Override
			protected IStatus run(IProgressMonitor monitor) 
			{		  
				try
				{
					// Init DE if not performed yet...
					CWCorbaMgr.init(monitor);		
				}
				catch(CoreException e)
				{
					
				    return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to CoreException." , e);
				}
		   		catch (Exception e) 
		   		{
		   			return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to unknown exception." , e);
		   		}
		   		return Status.OK_STATUS;
			}
		};
		// As a system job it runs without showing in the progress views.
		job.setSystem(true);
		job.schedule();
	}
	
	/**
	 * Carries a refreshed trace object from the resource change visitor to the viewer, since the
	 * viewer must be updated on the display thread.
	 */
	class TraceObjSetter
	{
		private VTBTrace_DataObjDef traceObj;
		
		public TraceObjSetter(VTBTrace_DataObjDef to)
		{
			traceObj=to;
		}
		
		public void setTraceObj()
		{
			//set the trace object to trace table viewer
			Display display = VTBTraceEditor.this.getSite().getShell().getDisplay();
			display.asyncExec(new Runnable()
            {		
				public void run()
				{	
					traceTableView.setTraceObj(traceObj);	
				}				
			});							

		}
	}
	
	/**
	 * Reacts only to deltas whose resource is the data file or its project; all other deltas are
	 * passed over.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor
	{
		public boolean visit(IResourceDelta delta) 
		{
			IResource resource=delta.getResource();
			switch(delta.getKind())
			{
				case IResourceDelta.REMOVED:
				{
					String resFullPath=resource.getFullPath().toString();
					switch(resource.getType())
					{
			  			// A removed file closes the editor only when its full path equals the data
			  			// file's path.
			  			case IResource.FILE:
			  			{
			  				//check if the removed file is dfResource
			  				String dfFullPath=VTBTraceEditor.this.dfResource.getFullPath().toString();
			  				if(dfFullPath.equals(resFullPath))
			  				{
			  					//close the editor
			  					closeEditor();			  					
			  				}
			  				break;
			  			}
					  	// Removing the data file's project also closes the editor, because the
					  	// data file goes with it.
					  	case IResource.PROJECT:
					  	{
					  		//check if the removed project is the data file's project
				  			String projectFullPath=VTBTraceEditor.this.dfResource.getProject().getFullPath().toString();
				  			if(projectFullPath.equals(resFullPath))
				  			{
				  				//close the editor
				  				closeEditor();	
				  			}
					  		break;
					  	}
					}
					break;
				}
				// A change to the data file re-reads the registry's data file by path and looks
				// the trace object up again by GUID. A missing object, an object that does not
				// narrow to a VTB trace, or a DataException each close the editor.
				case IResourceDelta.CHANGED:
				{	
					if(resource.equals(VTBTraceEditor.this.dfResource))
					{
						String dfFullPath=resource.getFullPath().toString();
						VTBTraceEditor.this.dataFile=DataFileRegistry.getInstance().getDataFile(dfFullPath);
						
						try
						{
							DataObjDef dataObj = VTBTraceEditor.this.dataFile.getDataObjectByGUID(VTBTraceEditor.this.doGUID);
						    
						    if(dataObj!=null)
						    {
						    	VTBTrace_DataObjDef traceObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
						    	if(traceObj!=null)
						    	{
						    		TraceObjSetter toSet=new TraceObjSetter(traceObj);
						    		toSet.setTraceObj();			    		
						    	}
						    	else
						    		closeEditor();
						    }
						    else
						    	closeEditor();
						}
						catch(DataException ex)
						{
							closeEditor();
						}						
					}
					break;
				}
			}
			// Returning true makes the visitor descend into child deltas, so a file delta nested
			// under its project and folders is still reached.
			return true;
		}
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event)
	{
		event.getResource();        
		// Only POST_CHANGE events are walked; the other event types are ignored.
		if(event.getType()==IResourceChangeEvent.POST_CHANGE)
		{
			try
		   	{
		   		event.getDelta().accept(new DeltaDataFile());
		   	}
			catch(CoreException ex)
			{
			}	
		}
	}
	
	public void gotoMarker(IMarker marker) 
	{
	}

	public void doSave(IProgressMonitor monitor) 
	{
	}

	public void doSaveAs() 
	{
	}

	public boolean isDirty() 
	{
		// The trace view is read-only, so the editor is never dirty and save requests do nothing.
		return false;
	}

	public boolean isSaveAsAllowed() 
	{
	    return false;
	}
	
	public void setFocus() 
	{
		if(traceTableView!=null)
			traceTableView.setFocus();
	}
	
	public String getProjectFullPath()
	{
		String projectLocation = "";
		
		String projectName = this.dfResource.getProject().getName();
		String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		// The path joins the workspace root location and the project name with a backslash, so
		// root C:\ws and project p give C:\ws\p.
		projectLocation = workspaceLocation + '\\' + projectName;
		
		return projectLocation;
	}
	
	public void deltaTimeChanged()
	{
	    // Notifies property listeners with id 512; pageInfoChanged uses 511, so listeners can tell
	    // the two notifications apart.
	    firePropertyChange(512);
	}
	
    public void pageInfoChanged()
    {
        firePropertyChange(511);
    }
}
