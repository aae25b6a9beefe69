/*
 * Shows one performance data object, picked by its GUID, from a data file resource in a read-only
 * table editor. init loads the data file through the shared registry, or reuses it if it is
 * already loaded, and takes a reference on it. createPartControl then finds the object and builds
 * the table viewer. As a workspace listener, the editor walks post-change deltas: if its file or
 * its project is removed, the editor closes. If the file changes, the editor looks up the data
 * file and object again and hands the new object to the viewer.
 */
package com.elnerix.analysis.editors.performance;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefHelper;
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

public class PerfEditor extends EditorPart implements IResourceChangeListener {

    public final static String          ID              = "com.elnerix.analysis.editors.performance.PerfEditor";

    private IFile                       dfResource      = null;

    private DataFileDef                 dataFile        = null;

    private String                      doGUID          = null;

    private PerfTableViewer             perfTableView   = null;

    /**
     * Set once closeEditor has run, so that dispose does not release the registry reference a
     * second time and closeEditor does nothing on later calls.
     */
    private boolean                     closed          = false;

	public PerfEditor () {
		super();
	}

    /**
     * Any input that is not a PerfEditorInput is rejected before the site or input is set, which
     * guards the cast below.
     */
    public void init (IEditorSite site, IEditorInput input) throws PartInitException {
        if (!(input instanceof PerfEditorInput))
            throw new PartInitException("The Perf Editor cannot handle the given input (" + input.getClass()
                    + ")");

        setSite(site);
        setInput(input);

        // Obtain the Data File resource associated with this Perf Editor.
        PerfEditorInput fileEditorInput = (PerfEditorInput) input;
        dfResource = fileEditorInput.getFile();
        
        // The GUID picks which data object in the file this editor shows, and the object is found
        // again by this GUID each time the file changes.
        doGUID = fileEditorInput.getDataObjGUID();

        // Set the editor name and tooltip.
        setPartName(dfResource.getName() + "(Performance)");
        setTitleToolTip(dfResource.getFullPath().toString());

        // Obtain the in-memory Data File or load it if it's not already
        // loaded.
        String dfFullPath = dfResource.getFullPath().toString();

        // The file is loaded only when its full path is not yet in the registry, so editors opened
        // on the same path share one in-memory data file.
        if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
            DataFileRegistry.getInstance().loadDataFile(dfResource);
        }

        // The lookup uses the same full-path string as the contains check. The reference count
        // raised just after is lowered again either in dispose or in closeEditor, guarded by
        // closed.
        dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);

        // Register this editor with the Data File Registry after the Data File
        // has been
        // created/opened.
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);

        // Additionally, register as a resource change listener for the
        // workspace.
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * perfTableView stays null, leaving an empty editor, in these cases: the data file is missing,
     * the GUID matches nothing, narrowing returns null, or a DataException is thrown. getViewer
     * callers must allow for null, while setFocus and dispose check for it.
     */
    public void createPartControl (Composite parent) {
    	if ( dataFile != null ) {
	    	try {
				DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
				if ( dataObj != null ) {
					Perf_DataObjDef perfObj = Perf_DataObjDefHelper.narrow(dataObj);	    			
					if ( perfObj != null ) {
						perfTableView = new PerfTableViewer(this, parent, perfObj);
    					GridLayout layout = new GridLayout();
    					perfTableView.setLayout(layout);
					}
				}
			} catch (DataException e) {
			}	    		
    	}
    }

    public PerfTableViewer getViewer () {
    	return perfTableView;
    }
    
	/**
	 * The listener is removed before anything else. The viewer is cleaned up here, and the
	 * registry reference is dropped only if closeEditor has not already dropped it.
	 */
	public void dispose() {
		WorkspaceManager.getInstance().removeResourceChangeListener(this);

		if (dfResource != null) {
			if (perfTableView != null)
				perfTableView.cleanup();
			if (!closed)
				DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
		}
		
		super.dispose();
	}

    /**
     * Saving does nothing, and isDirty always returns false, so this editor never holds unsaved
     * state.
     */
    public void doSave (IProgressMonitor monitor) {
        return;
    }

    public void doSaveAs () {
        return;

    }

    public boolean isDirty () {
        return false;

    }

    public boolean isSaveAsAllowed () {
        return false;
    }

	public void setFocus() {
		if ( perfTableView != null )
			perfTableView.setFocus();
	}

    /**
     * The viewer is disposed and the registry reference is released at once. The page-level close
     * is posted with asyncExec, so it runs on the display thread after the current resource-change
     * callback returns. It is called with save set to false.
     */
    protected void closeEditor () {
        if (closed)
            return;
        closed = true;
        if (dfResource != null) {
            if (perfTableView != null)
                perfTableView.dispose();
            DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
        }
        // this is the editor that is being closed.
        Display display = getSite().getShell().getDisplay();

        display.asyncExec(new Runnable() {
            public void run () {
                getSite().getPage().closeEditor(PerfEditor.this, false);
            }
        });
    }

    /**
     * Returning true for every node makes the walk reach every child, so the data file and its
     * project are matched by full path wherever they appear in the delta tree.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        public boolean visit (IResourceDelta delta) {
            IResource resource = delta.getResource();

            switch (delta.getKind()) {
            // handle removed resource (only the case for projects and
            // files)
            case IResourceDelta.REMOVED: {
                String resFullPath = resource.getFullPath().toString();

                switch (resource.getType()) {
                case IResource.FILE: {
                    String dfFullPath = PerfEditor.this.dfResource.getFullPath().toString();

                    // remove the data file instance
                    if (dfFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break;
                }
                // Removing the project that holds the data file closes the editor too, because the
                // project's full path equals the removed resource's path.
                case IResource.PROJECT: {
                    String projectFullPath = PerfEditor.this.dfResource.getProject().getFullPath()
                            .toString();

                    if (projectFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break;
                }
                case IResource.FOLDER:
                case IResource.ROOT:
                default: {
                    break;
                }
                }

                break;
            }
            // If the registry returns null for the path, the GUID no longer resolves to a
            // performance object, or the lookup throws, the editor closes. Otherwise the viewer,
            // when present, gets the new object.
            case IResourceDelta.CHANGED: {

                // Handle data file changes that effect this editor.
                // The Data File is looked up again because its handle
                // may have changed.
                if (resource.equals(PerfEditor.this.dfResource)) {
                    String dfFullPath = resource.getFullPath().toString();
                	PerfEditor.this.dataFile =  DataFileRegistry.getInstance().getDataFile(dfFullPath);
                	if (PerfEditor.this.dataFile == null) {
                		closeEditor();
                		break;
                	}
            		try {
            			DataObjDef dataObj = PerfEditor.this.dataFile.getDataObjectByGUID(PerfEditor.this.doGUID);
            			if ( dataObj != null ) {
            				Perf_DataObjDef perfObj = Perf_DataObjDefHelper.narrow(dataObj);
                    		if( perfObj != null ) {
                    			if (PerfEditor.this.perfTableView != null)
                    				PerfEditor.this.perfTableView.setPerfObj(perfObj);
                    		} else
                    			closeEditor();
            			} else {
                			closeEditor();
            			}
            		} catch (DataException e) {
            			closeEditor();
            		}
                }
                break;
            }
            case IResourceDelta.ADDED: {
                break;
            }
            }

            return true;
        }
    }

    /**
     * Only POST_CHANGE events have their delta walked. PRE_CLOSE and PRE_DELETE are ignored, so a
     * deleted project is handled through the REMOVED delta that comes afterwards.
     */
    public void resourceChanged (IResourceChangeEvent event) {
        IResource resource = event.getResource();

        switch (event.getType()) {
        case IResourceChangeEvent.POST_CHANGE: {
            try {
                // A CoreException from the walk is swallowed, and the editor stays open in its
                // current state.
                event.getDelta().accept(new DeltaDataFile());
            } catch (CoreException exception) {
                // do nothing for the moment
            }
            break;
        }

        case IResourceChangeEvent.PRE_CLOSE:
        case IResourceChangeEvent.PRE_DELETE: {
            // No special processing is required here.
            break;
        }

        default: {
            break;
        }
        }
    }

    public void gotoMarker (IMarker marker) {
    }
}
