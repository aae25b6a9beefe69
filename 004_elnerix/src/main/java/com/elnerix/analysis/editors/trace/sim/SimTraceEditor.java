package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.trace.ITraceEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefHelper;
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

/**
 * This class provides the editor for the sim trace data of a data file. A
 * resource change listener is notified of data file changes so the UI can be
 * refreshed.
 */

public class SimTraceEditor extends EditorPart implements ITraceEditor,
		IResourceChangeListener
{
	/** The SimTrace editor ID */
	public static final String ID = "com.elnerix.analysis.editors.trace.sim.SimTraceEditor";

	/** The file in the workspace that is being edited */
	private IFile dfResource = null;

	/** The data file instance */
	private DataFileDef dataFile = null;

	/** GUID of the DO in the data file which is being edited in the editor */
	private String doGUID = null;

	/**
	 * Stays null unless createPartControl finds a sim trace object, so callers such as setFocus
	 * check it first.
	 */
	private SimTraceTableViewer traceTableView;

	/**
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite,
	 *      org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException
	{
		// Only SimTraceEditorInput is accepted, because the file and the data object GUID both
		// come from it.
		if (!(input instanceof SimTraceEditorInput)) {
			throw new PartInitException(
					"The SimTrace Editor cannot handle the "
							+ "given input (" + input.getClass() + ")");
		}

		setSite(site);
		setInput(input);

		SimTraceEditorInput fileEditorInput = (SimTraceEditorInput) input;
		// Get the actual file from the input
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();

		setPartName("Sim Trace");
		setTitleToolTip(dfResource.getFullPath().toString());

		// Initialize the datafile field from here
		String dfFullPath = dfResource.getFullPath().toString();
		// An already registered data file is reused, so several editors on one file share a single
		// DataFileDef.
		if (DataFileRegistry.getInstance().contains(dfFullPath)) {
			dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
		} else {
			dataFile = DataFileRegistry.getInstance().loadDataFile(dfResource);
		}

		// Make sure that the DataFileDef has higher number of references
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);

		// Register resource change listener with the workspace manager
		WorkspaceManager.getInstance().addResourceChangeListener(this);

		// Start the debugger engine if it's not started already
		startDE();
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent)
	{
		if (dataFile != null) {
			try {
				// The viewer is built only for the data object named by doGUID, and only when it
				// narrows to a sim trace object. A DataException leaves the editor empty.
				DataObjDef[] dobjs = dataFile.getDataObjs();
				DataObjDef dobj = dobjs[0];
				String lastGUID = dobj.getGUID();
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);

				if (dataObj != null) {
					SimTrace_DataObjDef traceObj = SimTrace_DataObjDefHelper
							.narrow(dataObj);

					if (traceObj != null) {
						traceTableView = new SimTraceTableViewer(this, parent,
								traceObj);

						GridLayout layout = new GridLayout();
						traceTableView.setLayout(layout);
					}
				}
			} catch (DataException de) {
				// does nothing
			}
		}
	}

	public SimTraceTableViewer getViewer()
	{
		return traceTableView;
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor)
	{
		// Saving is not allowed
		return;
	}

	/**
	 * This method should never be called since the save functionality is
	 * disabled for this editor.
	 * 
	 * @see isSaveAsAllowed() method.
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	public void doSaveAs()
	{
		// Save as is not supported
		return;
	}

	/**
	 * We don't support saving data in the editor.
	 * 
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed()
	{
		// Save as is not supported
		return false;
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#setFocus()
	 */
	public void setFocus()
	{
		if (traceTableView != null) {
			traceTableView.setFocus();
		}
	}

	/**
	 * @see org.eclipse.ui.ISaveablePart#isDirty()
	 */
	public boolean isDirty()
	{
		// The data editor isn't editable so it is always NOT dirty.
		return false;
	}

	/**
	 * Dispose the View
	 */
	@Override
	public void dispose()
	{
		// The listener is removed first, so no resource delta reaches the editor while it is being
		// torn down.
		WorkspaceManager.getInstance().removeResourceChangeListener(this);

		if (dfResource != null) {
			if (traceTableView != null) {
				// The viewer is cleaned up before the reference is dropped, because the registry
				// may dispose the DataFileDef once no views remain.
				traceTableView.cleanup();
			}
			// Make sure to update reference count
			// and dispose the DataFileDef if there are no views bound to it
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}

		super.dispose();
	}

	/**
	 * Close the editor through the workbench in the UI thread
	 */
	protected void closeEditor()
	{
		Display display = getSite().getShell().getDisplay();

		// Closing is posted to the display thread, because resource notifications can arrive on
		// other threads. The false argument closes without a save prompt.
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				getSite().getPage().closeEditor(SimTraceEditor.this, false);
			}
		});
	}

	/**
	 * Start the debugger engine in a separate thread.
	 */
	private void startDE()
	{
		Job job = new Job("Configuring Measurement")
		{

			// Failures are returned as ERROR status, not thrown. init does not wait for this job,
			// so the editor opens before the engine is ready.
			protected IStatus run(IProgressMonitor monitor)
			{
				try {

					// This command takes care of starting the debug engine
					// if it was not started already.
					CWCorbaMgr.init(monitor);

				} catch (CoreException e) {
					return new Status(
							IStatus.ERROR,
							"DebuggerEngineLauncher",
							0,
							"Failed to launch CW "
									+ "debugger engine due to CoreException.",
							e);

				} catch (Exception ex) {
					return new Status(
							IStatus.ERROR,
							"DebuggerEngineLauncher",
							0,
							"Failed to launch CW "
									+ "debugger engine due to unknown exception.",
							ex);
				}
				return Status.OK_STATUS;
			}
		};

		job.setSystem(true);// does not affect the main menu's
		// progress bar
		job.schedule();
	}

	/**
	 * Carries a new trace object to the viewer. SWT widgets may only be touched on the display
	 * thread, so the change is applied later there through asyncExec.
	 */
	class TraceObjSetter
	{
		private SimTrace_DataObjDef traceObj;

		public TraceObjSetter(SimTrace_DataObjDef to)
		{
			traceObj = to;
		}

		public void setTraceObj()
		{
			Display display = getSite().getShell().getDisplay();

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
	 * IResourceDeltaVisitor to close data file editor when appropriate and
	 * to refresh it when the data file changes.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor
	{
		/**
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta)
		{
			// Files and projects are matched by full path string. Removing the edited file or its
			// project closes the editor; other resources are ignored.
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			// Monitor for resource being removed
			// or changed case inside the workspace
			case IResourceDelta.REMOVED:
				// Check if the remove event is about PROJECT or FILE
				String resFullPath = resource.getFullPath().toString();

				switch (resource.getType()) {
				case IResource.FILE:
					String dfFullPath = dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						// if $dfResource is equal to the $resource receive
						// then close this EDITOR
						closeEditor();
					}
					break;
				case IResource.PROJECT:
					// Check if the project path equals the path of $dfResource
					String projectFullPath = dfResource.getProject()
							.getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						// if $projectFullPath is equal to the $resFullPath
						// receive then close this EDITOR
						closeEditor();
					}
					break;
				default:
					// Not interested in other type of resources
					break;
				}
				break;
			// If it's just file that contents changed, then
			// also need to refresh the datafile def object to reflect the
			// changes
			case IResourceDelta.CHANGED:
				// The changed file is read again from the registry and its trace object is swapped
				// into the viewer. If the object is gone, is no longer a sim trace, or fails to
				// load, the editor closes.
				if (resource.equals(dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
					dataFile = DataFileRegistry.getInstance().getDataFile(
							dfFullPath);
					// Set up the DataObjDef here, because DataFileDef was
					// changed probably due to workspace refresh and the
					// UI need to be reflecting the update
					try {
						DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
						if (dataObj != null) {
							// $doGUID represents the DO that is shown in this
							// editor
							SimTrace_DataObjDef traceObj = SimTrace_DataObjDefHelper
									.narrow(dataObj);
							if (traceObj != null) {
								// Set the entry data object
								TraceObjSetter toSet = new TraceObjSetter(
										traceObj);
								toSet.setTraceObj();
							} else {
								// Close the editor - since the DataObj is
								// not a sim trace object
								closeEditor();
							}
						} else {
							// Close the editor - since the DataObj
							// with the given guid doesn't exist anymore
							closeEditor();
						}
					} catch (DataException e) {
						// Close the editor - since the DataObj
						// can't be retrieved anymore
						closeEditor();
					}
				}
				break;
			default:
				// Other kinds of changes are ignored
				break;
			}
			// Visit the children.
			return true;
		}
	}

	/*
	 * (non-Javadoc) Method declared on IResourceChangeListener
	 * 
	 * @see
	 * org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org
	 * .eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event)
	{
		IResource resource = event.getResource();
		switch (event.getType()) {
		case IResourceChangeEvent.PRE_CLOSE:
			// Not processing on PRE_CLOSE
			break;
		case IResourceChangeEvent.PRE_DELETE:
			// Not processing on PRE_DELETE
			break;
		case IResourceChangeEvent.PRE_BUILD:
			// Pass - not processing on PRE_BUILD
			break;
		case IResourceChangeEvent.POST_BUILD:
			// Pass - not processing on POST_BUILD
			break;
		case IResourceChangeEvent.POST_CHANGE:
			// Let the visitor close or refresh this editor
			try {
				// Only POST_CHANGE carries the delta handled here. A CoreException from the walk
				// is ignored and leaves the editor unchanged.
				event.getDelta().accept(new DeltaDataFile());
			} catch (CoreException ce) {
			}
			break;
		default:
			// nothing for the rest
			break;
		}
	}

	public void gotoMarker(IMarker marker)
	{
		// Markers are not supported
	}

	/**
	 * Callback from the internal viewer - indicates something about delta time
	 * changed
	 */
	public void deltaTimeChanged()
	{
		// Custom property id. Listeners tell it apart from 511, which pageInfoChanged fires.
		firePropertyChange(512);
	}

	/**
	 * Callback from the internal viewer - indicates something about page changed
	 */
	public void pageInfoChanged()
	{
		firePropertyChange(511);
	}

	/**
	 * @return the file location of project holding this trace editor
	 */
	public String getProjectFullPath()
	{
		String projectLocation = "";
		String projectName = dfResource.getProject().getName();
		String workspaceLocation = ResourcesPlugin.getWorkspace().getRoot()
				.getLocation().toOSString();
		// Joins the paths with a backslash and takes the project to lie directly in the workspace
		// root, e.g. C:\ws and proj give C:\ws\proj.
		projectLocation = workspaceLocation + '\\' + projectName;

		return projectLocation;
	}

	/**
	 * Returns the datafile instance
	 * 
	 * @return the datafile instance
	 * @see com.elnerix.analysis.editors.trace.ITraceEditor#getDataFile()
	 */
	public DataFileDef getDataFile()
	{
		return dataFile;
	}
}
