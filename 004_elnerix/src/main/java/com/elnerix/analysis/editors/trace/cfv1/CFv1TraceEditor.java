package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DebugEventManager;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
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
 * Editor for one trace data object in a data file. It closes itself when the file or its project
 * is deleted, swaps in the reloaded trace object when the file changes, and refreshes the table on
 * debug suspend events for this file.
 */
public class CFv1TraceEditor extends EditorPart implements ITraceEditor, IResourceChangeListener, IPropertyChangeListener {
	// The ID of the trace editor
	public static final String ID = "com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditor";
	
	// Data file associated with the trace data
	private IFile dfResource = null;
	private DataFileDef dataFile = null;
	
	// The GUID of the traceObj
	private String doGUID = null;
	
	private CFv1TraceTableViewer traceTableView;
	
	/**
	 * Only CFv1TraceEditorInput is accepted. Each successful init takes one registry reference on
	 * the data file, and dispose must release it exactly once.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof CFv1TraceEditorInput)) {
			throw new PartInitException("The CFv1Trace Editor cannot handle the given input (" + input.getClass() + ")");
		}
	    setSite(site);
		setInput(input);
	    
		// Get the data file name from the input object
		CFv1TraceEditorInput fileEditorInput = (CFv1TraceEditorInput)input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();
		setPartName("CFv1 Trace");
		setTitleToolTip(dfResource.getFullPath().toString());				

		String dfFullPath = dfResource.getFullPath().toString();
		// The registry is keyed by the full workspace path string, so a cached file is shared with
		// other editors open on the same file.
		if (DataFileRegistry.getInstance().contains(dfFullPath)) {
			dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
		} else {
  			dataFile = DataFileRegistry.getInstance().loadDataFile(dfResource);
		}
		// The reference is taken whether the file came from the cache or was just loaded.
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);

		// Hook the resource change listener for everything in the workspace
		WorkspaceManager.getInstance().addResourceChangeListener(this);		

		// Starts the DE
		startDE();
	}	
	
	/**
	 * The data file is read from the registry again on every event, so a file reopened after a
	 * change is used. Only "Debug Suspend" events whose new value, which must be a String, equals
	 * this file's filename refresh the viewer.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		try {		
			String dfFullPath = dfResource.getFullPath().toString();			
			dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
			String engineGUID = dataFile.getFilename();
			if ("Debug Suspend".equals(event.getProperty())) {
				// see if it is my data file that is going to be loaded.
				if ( ((String)event.getNewValue()).equals(engineGUID)) {
					// Suspend events can arrive after the table widget is gone, so the refresh is
					// skipped once it is disposed.
					boolean disposed = getViewer() == null || getViewer().isDisposed();
					try {
						if (!disposed) {
							getViewer().handleDbgEvent();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}							
			}		
		} catch (DataException e) {
			e.printStackTrace();
		}

	}	
	
	/**
	 * The suspend listener is registered even if no viewer gets built. If the file did not load,
	 * the GUID is unknown, or the object is not a CFv1 trace, traceTableView stays null and the
	 * part stays empty.
	 */
	public void createPartControl(Composite parent) {
		// Set up listener for debug suspend events
		DebugEventManager.getInstance().getSyncService().addPropertyChangeListener(this);

		// Now create the viewer
		if (dataFile != null) {
			// Find first trace obj
			try {
				DataObjDef [] dobjs = dataFile.getDataObjs();
				DataObjDef dobj = dobjs[0];
				dobj.getGUID();

				// The object shown is the one named by the input's GUID, not the first one in the
				// file.
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
				if (dataObj != null) {
					CFv1Trace_DataObjDef traceObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
					if (traceObj != null) {
						traceTableView = new CFv1TraceTableViewer(this, parent, traceObj);
						GridLayout layout = new GridLayout();
						traceTableView.setLayout(layout);
					} 
				}
			} catch (DataException e) {
			}
		}		
	}
	
	public CFv1TraceTableViewer getViewer() {
		return traceTableView;
	}
	
	/**
	 * Both listeners are removed before super.dispose. The registry reference is released only if
	 * init got far enough to set dfResource.
	 */
	public void dispose() {
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		DebugEventManager.getInstance().getSyncService().removePropertyChangeListener(this);
		if (dfResource != null) {
			if (traceTableView != null) {
				traceTableView.cleanup();
			}
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}		
		super.dispose();
	}
	
	
	/**
	 * Closing is deferred with asyncExec because resource deltas arrive off the UI thread. Passing
	 * false closes without a save prompt.
	 */
	protected void closeEditor() {
		// Since we could be running off the UI thread, make sure we do this on the UI thread
		Display display = getSite().getShell().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				// close the editor
				getSite().getPage().closeEditor(CFv1TraceEditor.this, false);					
			}
		});
	}
	
	
	/**
	 * Debugger engine setup runs in a background job so opening the editor does not wait on it.
	 * Failures come back as ERROR statuses instead of being thrown.
	 */
	private void startDE() {
		// Start the debugger engine
		Job job = new Job("Configuring Measurement") {			

			protected IStatus run(IProgressMonitor monitor) {
				// Initializes the Debugger Engine
				try {
					CWCorbaMgr.init(monitor);					   
				} catch (CoreException e) {
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to CoreException.", e);
				} catch (Exception e) {
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CW debugger engine due to unknown exception.", e);
				}	   
				return Status.OK_STATUS;
			}
		};

		// A system job is hidden from the progress view.
		job.setSystem(true);
		job.schedule();
	}	
	
	/**
	 * Holds the new trace object until the UI thread hands it to the viewer.
	 */
	class TraceObjSetter {
		private CFv1Trace_DataObjDef traceObj;
		public TraceObjSetter(CFv1Trace_DataObjDef to) {
			traceObj = to;
		}

		public void setTraceObj() {
			// Since we could be running off the UI thread, make sure we do this on the UI thread
			Display display = getSite().getShell().getDisplay();
			display.asyncExec(new Runnable() {
				public void run() {
					traceTableView.setTraceObj(traceObj);
				}	
			});		
		}

	}
	
	
	/**
	 * Visits workspace deltas. A deleted file or project closes the editor. A changed data file
	 * reloads the object and closes the editor if it is gone, not a CFv1 trace, or unreadable.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			case IResourceDelta.REMOVED:
				String resFullPath = resource.getFullPath().toString();
				switch (resource.getType()) {
				// Deleted files are matched by full path string, because a removed resource can
				// only be compared by its path.
				case IResource.FILE: {
					// Close the data file if it was deleted
					String dfFullPath = dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						closeEditor();
					}	
					break;
				}	
				case IResource.PROJECT: {
					// Close the data file if the project was deleted
					String projectFullPath = dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;						
				}	
				}	
				break;
			case IResourceDelta.CHANGED:
				// If my data file changed, then update my data object reference and show it.
				if (resource.equals(dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
					// Find new data file it will be re-opened and cached in the registry
					dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
					try {
						DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
						if (dataObj != null) {
							CFv1Trace_DataObjDef traceObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
							if (traceObj != null) {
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
			}	
			// Returning true keeps the walk going into children, which is needed to reach the file
			// below its project and folder deltas.
			return true;
		}
	}
	
	
	public void resourceChanged(IResourceChangeEvent event) {
		event.getResource();
		switch (event.getType()) {
			// Only POST_CHANGE carries the delta examined here. Other event types are ignored.
			case IResourceChangeEvent.POST_CHANGE:
				try {
					// visit the resource changes to see whether we should close this editor
					event.getDelta().accept(new DeltaDataFile());
				} catch (CoreException ce) {
					// ignored
				}	
		}
	}
	
	public void gotoMarker(IMarker marker) {}

	public void doSave(IProgressMonitor monitor) {}
		
	public void doSaveAs() {}
	
	/**
	 * The trace is read-only, so the save methods do nothing and the editor never asks to save.
	 */
	public boolean isDirty() {
		return false;
	}
	
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	public void setFocus() {
		if(traceTableView != null) {
			traceTableView.setFocus();
		}		
	}  
	
	public String getProjectFullPath() {
		String projectLocation = "";
		String projectName = dfResource.getProject().getName();
		String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		// The parts are joined with a backslash on every platform, giving a Windows-style path.
		projectLocation = workspaceLocation + '\\' + projectName;
		return projectLocation;
	}
	
	public void deltaTimeChanged() {
		// A method to trigger an update to a property in the Delta Time contribution
		firePropertyChange(512);
	}

	public void pageInfoChanged() {
		// a mechanism to trigger an update to a property in the pageInfo contribution
		firePropertyChange(511);		
	}
}
