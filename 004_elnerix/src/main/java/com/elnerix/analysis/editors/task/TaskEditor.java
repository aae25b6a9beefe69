/*
 * Shows one task data object from a data file in a table editor and closes the editor when that
 * object or its file stops being usable. init loads the file into the shared DataFileRegistry if
 * needed, takes a reference on it and registers for workspace changes. createPartControl then
 * narrows the object named by the input's GUID to a task object and builds the viewer. On each
 * post-change event a delta visitor either refreshes the viewer's task object or closes the
 * editor. closeEditor and dispose share the dataFileReleased flag so the registry reference is
 * dropped once.
 */
package com.elnerix.analysis.editors.task;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefHelper;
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

public class TaskEditor extends EditorPart implements IResourceChangeListener {

	public static final String ID = "com.elnerix.analysis.editors.task.TaskEditor";
	private IFile dfResource = null;
	private DataFileDef dataFile = null;
	private String doGUID = null;
	private TaskTableViewer taskTableView = null;
	private String deltaTime = "0.0";
	/**
	 * Set by closeEditor once the viewer is cleaned up and the registry reference dropped; dispose
	 * checks it so a closed editor does not decrement the reference count a second time.
	 */
	private boolean dataFileReleased = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorPart#init(org
	 * .eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Only TaskEditorInput carries both the file and the object GUID this editor needs; any
		// other input fails part creation.
		if (!(input instanceof TaskEditorInput))
			throw new PartInitException("The Task Editor cannot handle the given input ("
					+ input.getClass() + ")");
		setSite(site);
		setInput(input);
		
		TaskEditorInput fileEditorInput = (TaskEditorInput) input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();
		setPartName(dfResource.getName() + "(Task)");
		setTitleToolTip(dfResource.getFullPath().toString());
		
		String dfFullPath = dfResource.getFullPath().toString();
		// The registry is keyed by the workspace full path, so a file that another editor has
		// already loaded is reused rather than loaded again.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			DataFileRegistry.getInstance().loadDataFile(dfResource);
		}
		dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
		// Each open editor holds one reference, given back later by either dispose or closeEditor,
		// whichever runs first.
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
		
		// Registered after dfResource and doGUID are set, since the delta visitor reads both.
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	public void createPartControl(Composite parent) {              
		// If the file, the object or the narrowing gives nothing, no viewer is built and
		// taskTableView stays null. A DataException closes the editor.
		if (dataFile != null) {
			try {
			    DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
			    if (dataObj != null) {
			    	Task_DataObjDef taskObj = Task_DataObjDefHelper.narrow(dataObj);
			    	if (taskObj != null) {
					    taskTableView = new TaskTableViewer(this, parent, taskObj);
					    GridLayout layout = new GridLayout();
					    taskTableView.setLayout(layout);
			    	}
			    }
			} catch (DataException de) {
				closeEditor();
			}
		}
	}

	public TaskTableViewer getViewer() {
		return taskTableView;
	}

	public boolean isDirty() {
		return (false);
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void gotoMarker(IMarker marker) {	
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		// The listener is removed on every dispose; the release block below is skipped when
		// closeEditor has already cleaned up the viewer and dropped the reference.
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		if (dfResource != null && !dataFileReleased) {
			if (taskTableView != null) {
				taskTableView.cleanup();
			}
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) {
	}

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     */
    public void doSaveAs()
    {
		
    }

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus()
	{
		if (taskTableView != null) {
			taskTableView.setFocus();
		}			
	}
	
   protected void closeEditor() {
	   if (dfResource != null && !dataFileReleased) {
			if (taskTableView != null) {
				taskTableView.cleanup();
			}
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			dataFileReleased = true;
		}
    	
    	// The close is queued with asyncExec onto the UI thread rather than done inline, so this
    	// method can be called from the resource listener or from inside createPartControl, while
    	// the release above happens at once.
    	Display display = getSite().getShell().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(TaskEditor.this, false);
			}
		});
	}

	/**
	 * Visits each node of a workspace delta. For a change to the editor's own file it fetches the
	 * file afresh from the registry and hands the narrowed task object to the viewer; if the
	 * object is gone, is not a task object, or the lookup throws, the editor closes. Removal of
	 * the file, or of its whole project, compared by full path, also closes it.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();

			switch (delta.getKind()) {
			case IResourceDelta.CHANGED:
			{
				if (resource.equals(dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
					
					dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

					try {
					    DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
					    if (dataObj != null) {
					    	Task_DataObjDef taskObj = Task_DataObjDefHelper.narrow(dataObj);
					    	if (taskObj != null) {
								taskTableView.setTaskObj(taskObj);
								// This break leaves the CHANGED case and skips the closeEditor
								// call below, which is reached only when no task object was found.
								break;
					    	}
					    }
					    closeEditor();
					} catch (DataException de) {
						closeEditor();
					}
				}
				break;
			}
			case IResourceDelta.REMOVED:
			{
				String resFullPath = resource.getFullPath().toString();
				
				switch (resource.getType()) {
				case IResource.FILE:
				{
					String dfFullPath = dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
				}
				case IResource.PROJECT:
				{
					// A removed project is matched against the file's own project path, so
					// deleting the project closes the editor as well.
					String projectFullPath = dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
				}
   			    default:
					break;				
				}
				break;
			}
			default:
				break;
			}
			// Returning true lets the visitor descend into child deltas, which is how the file's
			// own node is reached from the root.
			return true;
		}
	}

	public void resourceChanged(final IResourceChangeEvent event) {
		event.getResource();
		switch (event.getType()) {
		// Only POST_CHANGE is handled; a CoreException from the visit is dropped and the editor
		// stays open.
		case IResourceChangeEvent.POST_CHANGE:
			try {
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException e) {
			}
			break;
		default:
			break;
		}
	}
}
