/*
 * Shows one log data object from a workbench data file as a read-only editor. init accepts only a
 * LogEditorInput, makes sure DataFileRegistry holds the file, takes a reference on it and
 * subscribes to workspace changes. createPartControl then looks the data object up by GUID and
 * builds a LogTableViewer on it. When the file or its project is deleted, a delta visitor closes
 * the editor, and the registry reference is given back only once, either there or in dispose.
 * Saving does nothing and the editor is never dirty.
 */
package com.elnerix.analysis.editors.log;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * 
 * This generates a log analysis editor.
 * 
 */
public class LogEditor extends EditorPart implements IResourceChangeListener {
	public static final String ID = "com.elnerix.analysis.editors.log.LogEditor";

	private IFile dfResource = null;
	private DataFileDef dataFile = null;
	private String doGUID = null;
	/**
	 * Set when the reference taken in init is returned, so closeEditor followed by dispose lowers
	 * the registry count only once.
	 */
	private boolean dataFileRefReleased = false;

	private LogTableViewer logTableView = null;

	public LogEditor() {
		super();
	}

	/**
	 * Checks the input type before touching any state, so a wrong input throws PartInitException
	 * with no registry reference or listener left to undo.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (input instanceof LogEditorInput) {
			setSite(site);
			setInput(input);
		} else {
			throw new PartInitException("The Log Editor cannot handle the given input ("
					+ input.getClass() + ")");
		}

		LogEditorInput fileEditorInput = (LogEditorInput) input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();
		setPartName("Profiler Log");
		setTitleToolTip(dfResource.getFullPath().toString());
		String dfFullPath = dfResource.getFullPath().toString();
		// Loads only when the path is absent, so editors on the same file share one registry
		// entry. Its count is raised below even when getDataFile returns null.
		if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
			DataFileRegistry.getInstance().loadDataFile(dfResource);
		}
		dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
		DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
		WorkspaceManager.getInstance().addResourceChangeListener(this);
	}

	/**
	 * 
	 * This method initializes the table viewer.
	 * 
	 * @param parent
	 *            - the parent composite for the viewer and therefore the
	 *            editor.
	 */
	public void createPartControl(Composite parent) {

		// With no data file, no matching object or a DataException, logTableView stays null and
		// the editor shows nothing.
		if (dataFile != null) {
			try {
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
				if (dataObj != null) {
					logTableView = new LogTableViewer(this, parent, dataObj);
					GridLayout layout = new GridLayout();
					logTableView.setLayout(layout);
				}
			} catch (DataException e1) {
				return;
			}
		}
	}

	public LogTableViewer getViewer() {
		return logTableView;
	}
	

	public void dispose() {
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		if (dfResource != null && !dataFileRefReleased) {
			dataFileRefReleased = true;
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
		super.dispose();
	}

	/**
	 * Returns the reference at once, then closes the part later on the UI thread with asyncExec,
	 * since resource events can arrive on other threads; false closes without a save prompt.
	 */
	protected void closeEditor() {
		if (dfResource != null && !dataFileRefReleased) {
			dataFileRefReleased = true;
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
		Display display = getSite().getShell().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(LogEditor.this, false);
			}
		});
	}

	/**
	 * Acts only on REMOVED deltas and closes when the removed resource is the data file or its
	 * project. Returning true also visits children, so deleting the project can reach closeEditor
	 * twice; the flag keeps the decrement to one.
	 */
	class DeltaDataFile implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			case IResourceDelta.REMOVED:
				String resFullPath = resource.getFullPath().toString();
				switch (resource.getType()) {
				case IResource.FILE:
					String dfFullPath = dfResource.getFullPath().toString();
					if (dfFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
				case IResource.PROJECT:
					String projectFullPath = dfResource.getProject().getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
				}
			}
			return true;
		}
	};

	/**
	 * Handles only POST_CHANGE events; a CoreException from accept is ignored and the editor stays
	 * open.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
			IResourceDelta resourceDelta;
			try {
				resourceDelta = event.getDelta();
				resourceDelta.accept(new DeltaDataFile());
			} catch (CoreException e) {
			}
		}
	}

	public void doSave(IProgressMonitor monitor) {
		// Do Nothing
	}

	public void doSaveAs() {
		// Do Nothing
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Always clean, so the workbench never asks to save this editor.
	 */
	public boolean isDirty() {
		return false;
	}
	public void gotoMarker(IMarker marker) {
		//Do Nothing
	}

	public void setFocus() {
		if (logTableView != null) {
			logTableView.setFocus();
		}
	}
}
