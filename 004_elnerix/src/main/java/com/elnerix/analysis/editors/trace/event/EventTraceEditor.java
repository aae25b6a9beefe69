/*
 * Read-only Eclipse editor that shows one event-trace data object, chosen by GUID, from a data
 * file in the workspace. init checks the input, makes sure the file is loaded in the shared
 * DataFileRegistry, takes a reference on it and registers for workspace changes; createPartControl
 * then looks up the object and builds the table viewer; dispose removes the listener, cleans up
 * the viewer and releases the reference. Workspace deltas close the editor when its file or
 * project is removed and hand a reloaded trace object to the viewer when the file changes, in both
 * cases through asyncExec on the UI thread.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefHelper;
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
 * This class is an editor for browsing the Event trace. 
 */
public class EventTraceEditor extends EditorPart implements ITraceEditor, IResourceChangeListener 
{
  public static final String ID = "com.elnerix.analysis.editors.trace.event.EventTraceEditor";
  
  private EventTraceTableViewer traceTableView = null;
  
  private IFile dfResource = null;
  private DataFileDef dataFile = null;
  private String doGUID = null;
  private String deltaTime = "0.0";

  public EventTraceEditor()
  {
    super();    
  }

  public void init(IEditorSite site, IEditorInput input) throws PartInitException   
  {
    // Other input types are rejected before any field is set, so a later dispose sees dfResource
    // as null and releases no reference.
    if (!(input instanceof EventTraceEditorInput))
       throw new PartInitException("The EventTrace Editor cannot handle the given input (" + input.getClass() + ")");
    
    setSite(site);
    setInput(input);
    EventTraceEditorInput fileEditorInput = (EventTraceEditorInput)input;
    dfResource = fileEditorInput.getFile();
    doGUID = fileEditorInput.getDataObjGUID();
    
    // For example, a file named run.dat gets the tab title run.dat(Trace).
    setPartName(dfResource.getName()+"(Trace)");
    setTitleToolTip(dfResource.getFullPath().toString());
       
    String dfFullPath = dfResource.getFullPath().toString();
    // The registry is keyed by workspace full path, and loading only when the path is absent lets
    // several editors share one loaded file.
    if (!DataFileRegistry.getInstance().contains(dfFullPath))
    {
      // Load the data file if it is not registered yet
      DataFileRegistry.getInstance().loadDataFile(dfResource);
    }
    dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
    // The matching decrementDataFileRef is in dispose, under the same non-null dfResource check.
    DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
    
    // Registered only after dfResource, doGUID and dataFile are set, since the delta visitor reads
    // them.
    WorkspaceManager.getInstance().addResourceChangeListener(this);
    
  }
  
  public void createPartControl(Composite parent) 
  {
    // If the file, the object or its event-trace form is missing, or a DataException is thrown,
    // the part stays empty and traceTableView stays null; setFocus and dispose check for that.
    if (dataFile != null)
    {
      try 
      {
        DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
        if (dataObj != null)
        {
          // narrow converts the generic data object to the event-trace type; a null result leaves
          // the part empty.
          EventTrace_DataObjDef traceObj = EventTrace_DataObjDefHelper.narrow(dataObj);
          if (traceObj != null)
          {
            traceTableView = new EventTraceTableViewer(this, parent, traceObj);
            GridLayout layout = new GridLayout();
            traceTableView.setLayout(layout);            
          }
        }
      } catch (DataException e) {            
      }
    }
  }  
  
  public EventTraceTableViewer getViewer() 
  {
    return traceTableView;
  }
  
  public void dispose() 
  {
    // Removing the listener first stops further resource events from scheduling work for this
    // editor while it is torn down.
    WorkspaceManager.getInstance().removeResourceChangeListener(this);

    if (dfResource != null)
    {
      if (traceTableView != null)
      {
        traceTableView.cleanup();
      }
      DataFileRegistry.getInstance().decrementDataFileRef(dfResource);          
    }
    super.dispose();
  }
  
  protected void closeEditor()
  {
    // Closing is posted with asyncExec because resource change notifications are not guaranteed to
    // arrive on the UI thread; false closes without a save prompt.
    Display display = getSite().getShell().getDisplay();
    display.asyncExec(new Runnable(){
      public void run() {
        getSite().getPage().closeEditor(EventTraceEditor.this, false);
      }
    });        
  }

  /**
   * Carries a reloaded trace object onto the UI thread, where the table viewer is switched to it.
   */
  class TraceObjSetter
  {
    private EventTrace_DataObjDef traceObj;
    
    public TraceObjSetter(EventTrace_DataObjDef to)
    {
      traceObj = to;
    }
    
    public void setTraceObj()
    {
      Display display = getSite().getShell().getDisplay();
      display.asyncExec(new Runnable(){
        public void run() {
          traceTableView.setTraceObj(traceObj);
        }
      });        
    }
    
  }
  
  class DeltaDataFile implements IResourceDeltaVisitor 
  {
    /**
     * Returns true for every node, so the whole delta tree below the root is visited.
     */
    public boolean visit(IResourceDelta delta) 
  {
    IResource resource = delta.getResource();
    switch (delta.getKind()) 
    {
      case IResourceDelta.ADDED:
        break;
          // Full paths are compared as strings: a removed file must equal the data file, and a
          // removed project must be the data file's own project.
          case IResourceDelta.REMOVED:
            String resFullPath = resource.getFullPath().toString();
            switch (resource.getType()) 
            {
              // Closing editors for the removed projects or files
              case IResource.FILE:
                String dfFullPath = dfResource.getFullPath().toString();
                if (dfFullPath.equals(resFullPath))
                {
                  closeEditor();
                }                
                break;
              case IResource.PROJECT:
                String projectFullPath = dfResource.getProject().getFullPath().toString();
                if (projectFullPath.equals(resFullPath))
                {
                  closeEditor();
                }                  
                break;
            }
            break;
          // Only the editor's own file counts; the data file is fetched again from the registry by
          // path and the object looked up again by the same GUID.
          case IResourceDelta.CHANGED:
            if (resource.equals(dfResource))
            {
              String dfFullPath = resource.getFullPath().toString();
              dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
              try 
              {
                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                if (dataObj != null)
                {
                  EventTrace_DataObjDef traceObj = EventTrace_DataObjDefHelper.narrow(dataObj);
                  if (traceObj != null)
                  {
                    TraceObjSetter toSet = new TraceObjSetter(traceObj);
                    toSet.setTraceObj();
                  } else {
                    // If the object is no longer an event trace, has disappeared, or lookup fails,
                    // the editor closes rather than keep showing the old data.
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
    }
    //return true to continue visiting children.
    return true;
    }
  } 
    
  /**
   * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
   */
  public void resourceChanged(IResourceChangeEvent event) 
  {
    event.getResource();
    
    // Only POST_CHANGE events are walked; other event types are ignored.
    if (event.getType() == IResourceChangeEvent.POST_CHANGE) 
    {
      try {
        // A CoreException raised while visiting is swallowed and leaves the editor as it is.
        event.getDelta().accept(new DeltaDataFile());            
      } catch(CoreException e) { }
    }    
  }
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#gotoMarker(org.eclipse.core.resources.IMarker)
   */  
  public void gotoMarker(IMarker marker) 
  {
  }    
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
   */  
  public void doSave(IProgressMonitor monitor) 
  {
  }
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#doSaveAs()
   */  
  public void doSaveAs() 
  {
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#isDirty()
   */
  public boolean isDirty() {
    // Nothing here is ever edited, so the editor is never dirty and the save methods do nothing.
    return false;
  }

  /**
   * (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
   */  
  public boolean isSaveAsAllowed() 
  {
    return false;
  }
  
  public void setFocus() 
  {
    if (traceTableView != null)
    {
      traceTableView.setFocus();
    }
  }
  
  public void deltaTimeChanged()
  {
    // Part property listeners get the literal id 512 here and 511 from pageInfoChanged, so
    // listeners must test for these same values.
    firePropertyChange(512);
  }

  public void pageInfoChanged()
  {
    firePropertyChange(511);
  }

}
