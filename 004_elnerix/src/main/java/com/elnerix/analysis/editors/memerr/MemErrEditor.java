/*
 * Shows the memory-error data object of a workbench data file in a MemErrTableViewer. init accepts
 * only a MemErrEditorInput, makes sure DataFileRegistry holds the file, takes a reference on it
 * and subscribes to workspace changes. createPartControl looks the object up by GUID and narrows
 * it to MemErr_DataObjDef before building the viewer. A delta visitor closes the editor when the
 * file or its project is deleted. When the file changes, it fetches the object again and hands it
 * to the viewer, closing the editor if any step fails.
 */
package com.elnerix.analysis.editors.memerr;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefHelper;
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
 * This generates a MemErr analysis editor.
 * 
 */
public class MemErrEditor extends EditorPart implements IResourceChangeListener {
	public static final String ID = "com.elnerix.analysis.editors.memerr.MemErrEditor";

	private IFile dfResource = null;
	private DataFileDef dataFile = null;
	private String doGUID = null;
	private MemErrTableViewer memerrTableView = null;
	/**
	 * Guards the registry decrement so that closeEditor and dispose together lower the count only
	 * once.
	 */
	private boolean dataFileRefReleased = false;

	public MemErrEditor() {
		super();
	}

	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		if (input instanceof MemErrEditorInput) {
			setSite(site);
			setInput(input);
		} else {
			throw new PartInitException(
					"The MemErr Editor cannot handle the given input ("
							+ input.getClass() + ")");
		}

		MemErrEditorInput fileEditorInput = (MemErrEditorInput) input;
		dfResource = fileEditorInput.getFile();
		doGUID = fileEditorInput.getDataObjGUID();
		// For a file named trace.df the tab reads trace.df(Memory Errors).
		setPartName(dfResource.getName()+"(Memory Errors)");
		setTitleToolTip(dfResource.getFullPath().toString());
		String dfFullPath = dfResource.getFullPath().toString();
		// Loads only when the path is absent, so editors on one file share a registry entry. The
		// increment follows whether or not getDataFile found it.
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

		if (dataFile != null) {
			try {
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
				if (dataObj != null) {
					// A null result from narrow leaves memerrTableView null and the editor empty.
					MemErr_DataObjDef memErrObj = MemErr_DataObjDefHelper.narrow(dataObj);
					if (memErrObj != null) {
						memerrTableView = new MemErrTableViewer(this, parent, memErrObj);
						GridLayout layout = new GridLayout();
						memerrTableView.setLayout(layout);
					}
				}
			} catch (DataException e1) {
				return;
			}
		}
	}

	public MemErrTableViewer getViewer() {
		return memerrTableView;
	}

	/**
	 * The viewer is cleaned up before the registry reference is dropped, and only when init got
	 * far enough to set dfResource.
	 */
	public void dispose() {
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		if (dfResource != null) {
			if (memerrTableView != null) {
				memerrTableView.cleanup();
			}
			if (!dataFileRefReleased) {
				dataFileRefReleased = true;
				DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			}
		}
		super.dispose();
	}

	/**
	 * Drops the reference at once but closes the part later via asyncExec on the UI thread, since
	 * resource events may arrive on another thread; false skips any save prompt.
	 */
	protected void closeEditor() {
		if (dfResource != null && !dataFileRefReleased) {
			dataFileRefReleased = true;
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
		Display display = getSite().getShell().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(MemErrEditor.this, false);
			}
		});
	}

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
					String projectFullPath = dfResource.getProject()
							.getFullPath().toString();
					if (projectFullPath.equals(resFullPath)) {
						closeEditor();
					}
					break;
				}
				break;

			// A change to the data file re-reads the registry entry rather than reloading it, and
			// overwrites dataFile. A missing entry, a missing object, an object of another kind or
			// a DataException closes the editor; otherwise the viewer gets the new object.
			case IResourceDelta.CHANGED:
				if (resource.equals(dfResource)) {
					String dfFullPath = resource.getFullPath().toString();
					dataFile = DataFileRegistry.getInstance().getDataFile(
							dfFullPath);
					if (dataFile == null) {
						closeEditor();
						break;
					}
					try {
						DataObjDef dataObj = dataFile
								.getDataObjectByGUID(doGUID);
						if (dataObj != null) {
							MemErr_DataObjDef memErrObj = MemErr_DataObjDefHelper
									.narrow(dataObj);
							if (memErrObj != null) {
								if (memerrTableView != null) {
									memerrTableView.setMemErrObj(memErrObj);
								}
							} else {
								closeEditor();
							}
						} else {
							closeEditor();
						}
					} catch (DataException e1) {
						closeEditor();
					}
				}
				break;
			}
			// Returning true visits every child delta, so a deleted project can trigger
			// closeEditor for both the project and the file.
			return true;
		}
	};

	public void gotoMarker(IMarker marker) {
	}

	/**
	 * Only POST_CHANGE events are visited; a CoreException from accept is dropped and the editor
	 * stays open.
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
	 * Never dirty, so closing never prompts to save.
	 */
	public boolean isDirty() {
		return false;
	}

	public void setFocus() {
		if (memerrTableView != null) {
			memerrTableView.setFocus();
		}
	}
}
