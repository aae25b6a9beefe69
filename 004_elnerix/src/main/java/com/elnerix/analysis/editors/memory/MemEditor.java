/*
 * Shows one memory-call data object from a data file in a table editor and keeps it in step with
 * workspace changes. init reads the file and the object GUID from a MemEditorInput, loads the file
 * into the shared DataFileRegistry if needed and takes a reference on it. createPartControl then
 * narrows the object and builds a MemTableViewer for it. A resource listener registered in init
 * pushes a fresh object into the viewer when the file changes, and closes the editor when the file
 * or its project is removed or the object cannot be found. The registry reference is released at
 * most once, by whichever of closeEditor and dispose runs first.
 */
package com.elnerix.analysis.editors.memory;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefHelper;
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

public class MemEditor
  extends EditorPart
  implements IResourceChangeListener
{
  public static final String ID = "com.elnerix.analysis.editors.memory.MemEditor";
  private IFile dfResource = null;
  private DataFileDef dataFile = null;
  private String doGUID = null;
  private MemTableViewer memTableView = null;
  /**
   * Set once the reference taken in init has been given back, so that closeEditor followed by
   * dispose decrements the registry count only once.
   */
  private boolean dfRefReleased = false;
  
  public MemEditor() {}
  
  public void init(IEditorSite site, IEditorInput input)
    throws PartInitException
  {
    // Only a MemEditorInput carries the data object GUID this editor needs, so any other input
    // makes part creation fail.
    if (!(input instanceof MemEditorInput)) {
      throw new PartInitException("The Mem Editor cannot handle the given input (" + 
        input.getClass() + ")");
    }
    setSite(site);
    setInput(input);
    
    MemEditorInput fileEditorInput = (MemEditorInput)input;
    this.dfResource = fileEditorInput.getFile();
    this.doGUID = fileEditorInput.getDataObjGUID();
    
    setPartName(this.dfResource.getName() + "(Memory)");
    setTitleToolTip(this.dfResource.getFullPath().toString());
    
    String dfFullPath = this.dfResource.getFullPath().toString();
    // The file is loaded only when the registry does not already hold it; otherwise the editor
    // shares the instance that is already loaded.
    if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
      DataFileRegistry.getInstance().loadDataFile(this.dfResource);
    }
    this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
    // Each successful init takes one reference, which must be matched by exactly one decrement in
    // closeEditor or dispose.
    DataFileRegistry.getInstance().incrementDataFileRef(this.dfResource);
    
    WorkspaceManager.getInstance().addResourceChangeListener(this);
  }
  
  public void createPartControl(Composite parent)
  {
    // No viewer is built if the file did not load, or the object is missing or not a memory-call
    // object; getViewer then returns null. A DataException closes the editor.
    if (this.dataFile != null) {
      try
      {
        DataObjDef dataObj = this.dataFile.getDataObjectByGUID(this.doGUID);
        if (dataObj != null)
        {
          MemCall_DataObjDef memObj = MemCall_DataObjDefHelper.narrow(dataObj);
          if (memObj != null)
          {
            this.memTableView = new MemTableViewer(this, parent, memObj);
            
            GridLayout layout = new GridLayout();
            this.memTableView.setLayout(layout);
          }
        }
      }
      catch (DataException e) {
        closeEditor();
      }
    }
  }
  
  public MemTableViewer getViewer()
  {
    return this.memTableView;
  }
  
  public void dispose()
  {
    // The listener from init is removed first; the viewer cleanup and the reference release run
    // only if init got far enough to set dfResource.
    WorkspaceManager.getInstance().removeResourceChangeListener(this);
    if (this.dfResource != null)
    {
      if (this.memTableView != null) {
        this.memTableView.cleanup();
      }
      if (!this.dfRefReleased) {
        this.dfRefReleased = true;
        DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
      }
    }
    super.dispose();
  }
  
  /**
   * The registry reference is released at once, but the close itself is queued with asyncExec, so
   * it runs later on the UI thread instead of inside createPartControl or a delta visit. The later
   * dispose then finds dfRefReleased set and does not decrement again.
   */
  protected void closeEditor()
  {
    if (this.dfResource != null && !this.dfRefReleased) {
      this.dfRefReleased = true;
      DataFileRegistry.getInstance().decrementDataFileRef(this.dfResource);
    }
    Display display = getSite().getShell().getDisplay();
    display.asyncExec(new Runnable()
    {
      public void run()
      {
        MemEditor.this.getSite().getPage().closeEditor(MemEditor.this, false);
      }
    });
  }
  
  /**
   * Walks the workspace delta from the root and reacts only to the deltas for this editor's data
   * file or its project.
   */
  class DeltaDataFile
    implements IResourceDeltaVisitor
  {
    DeltaDataFile() {}
    
    public boolean visit(IResourceDelta delta)
    {
      IResource resource = delta.getResource();
      // The kind values are IResourceDelta constants: 1 is ADDED and is ignored, 2 is REMOVED, and
      // 4 is CHANGED.
      switch (delta.getKind())
      {
      case 1: 
        break;
      case 2: 
        String resFullPath = resource.getFullPath().toString();
        // The type values are IResource constants: 1 is FILE and 4 is PROJECT. Removing either the
        // data file itself or its whole project closes the editor. Folder removals fall through,
        // but the file's own delta is still visited below them.
        switch (resource.getType())
        {
        case 1: 
          String dfFullPath = MemEditor.this.dfResource.getFullPath().toString();
          if (dfFullPath.equals(resFullPath)) {
            MemEditor.this.closeEditor();
          }
          break;
        case 4: 
          String projectFullPath = MemEditor.this.dfResource.getProject().getFullPath().toString();
          if (projectFullPath.equals(resFullPath)) {
            MemEditor.this.closeEditor();
          }
          break;
        }
        break;
      case 4: 
        // On a change, the object is looked up again in the registry's current instance of the
        // file. A null file, a missing GUID, an object that is not a memory-call object, or a
        // DataException all close the editor. If no viewer was ever built, the new object is
        // dropped.
        if (resource.equals(MemEditor.this.dfResource)) {
          String dfFullPath = resource.getFullPath().toString();
          
          MemEditor.this.dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
          if (MemEditor.this.dataFile == null) {
            MemEditor.this.closeEditor();
            break;
          }
          try
          {
            DataObjDef dataObj = MemEditor.this.dataFile.getDataObjectByGUID(MemEditor.this.doGUID);
            if (dataObj != null)
            {
              MemCall_DataObjDef memObj = MemCall_DataObjDefHelper.narrow(dataObj);
              if (memObj != null) {
                if (MemEditor.this.memTableView != null) {
                  MemEditor.this.memTableView.setMemCallObj(memObj);
                }
              } else {
                MemEditor.this.closeEditor();
              }
            }
            else
            {
              MemEditor.this.closeEditor();
            }
          }
          catch (DataException e)
          {
            MemEditor.this.closeEditor();
          }
        }
        break;
      }
      // Returning true lets the walk descend into child deltas, which is how it reaches the file's
      // delta from the workspace root.
      return true;
    }
  }
  
  public void resourceChanged(IResourceChangeEvent event)
  {
    // POST_CHANGE is the only event type handled here.
    if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
      try
      {
        event.getDelta().accept(new DeltaDataFile());
      }
      catch (CoreException e) {}
    }
  }
  
  public void gotoMarker(IMarker marker) {}
  
  public void doSave(IProgressMonitor monitor) {}
  
  public void doSaveAs() {}
  
  /**
   * The editor never edits anything, so it never becomes dirty, and doSave and doSaveAs do
   * nothing.
   */
  public boolean isDirty()
  {
    return false;
  }
  
  public boolean isSaveAsAllowed()
  {
    return false;
  }
  
  public void setFocus()
  {
    // There is no viewer to focus before createPartControl has run, or when it built none.
    if (this.memTableView != null) {
      this.memTableView.setFocus();
    }
  }
}
