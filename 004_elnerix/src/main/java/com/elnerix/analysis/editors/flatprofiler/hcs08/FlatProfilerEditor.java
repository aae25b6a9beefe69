package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DebugEventManager;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.editors.IAnalysisEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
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
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.omg.CORBA.BAD_PARAM;

/**
 * Editor showing the HCS08 flat profiler data of a data file. It listens for
 * resource changes and debug events to keep the shown data up to date.
 */
public class FlatProfilerEditor extends EditorPart implements IResourceChangeListener, IPropertyChangeListener, IAnalysisEditor {

    /**
     * Unique identifier for this editor.
     */
    public static final String ID = "com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditor"; //$NON-NLS-1$

    private IFile dfResource = null;
    private DataFileDef dataFile = null;
    private String doGUID = null;
    private FlatProfilerViewer flatProfilerView = null;
    private boolean dataFileRefReleased = false;

    /**
     * Standard constructor.
     */
    public FlatProfilerEditor() {
        super();
    }

    /**
     * Provides the initialization sequence when a FlatProfiler Editor is requested
     * for a data file.
     *
     * The input format expected is FlatProfilerEditorInput.
     *
     * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite,
     *      org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Only FlatProfilerEditorInput carries both the data file and the data object GUID this
        // editor needs, so any other input stops part creation.
        if (!(input instanceof FlatProfilerEditorInput)) {
            throw new PartInitException("The FlatProfiler Editor cannot handle the given input (" + input.getClass() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // EditorPart expects the site and input to be set before init returns.
        setSite(site);
        setInput(input);
        FlatProfilerEditorInput fileEditorInput = (FlatProfilerEditorInput) input;
        dfResource = fileEditorInput.getFile();
        doGUID = fileEditorInput.getDataObjGUID();
        setPartName("HCS08 Critical Code"); //$NON-NLS-1$
        setTitleToolTip(dfResource.getFullPath().toString());
        String dfFullPath = dfResource.getFullPath().toString();
        // The registry is shared between editors, so the data file is loaded only if no one has
        // loaded it yet.
        if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
            DataFileRegistry.getInstance().loadDataFile(dfResource);
        }
        dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
        // Each open editor holds one reference on the registry entry, and dispose releases it.
        DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
        // Adds the resource listener
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * Add control to Editor.
     * @param parent the parent Composite.
     * 
     * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent) {
        // Registered here and removed again in dispose.
        DebugEventManager.getInstance().getSyncService().addPropertyChangeListener(this);
        // If the data file, the data object or its narrowing is unavailable, no viewer is created
        // and flatProfilerView stays null; setFocus checks for that.
        if (dataFile != null) {
            try {
                DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                if (dataObj != null) {
                    try {
                        // narrow throws BAD_PARAM when the data object is not an HCS08 trace
                        // object.
                        HCS08Trace_DataObjDef flatProfilerObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
                        flatProfilerView = new FlatProfilerViewer(this, parent, flatProfilerObj);
                    } catch (BAD_PARAM e) {
                        // Not the appropriate Data Object, nothing to show.
                    }
                }
            } catch (DataException e) {
                // cannot handle the data object, do nothing here.
            }
        }
    }

    /**
     * Returns the FlatProfiler Viewer.
     *
     * @return the FlatProfiler Viewer
     */
    public FlatProfilerViewer getFlatProfilerViewer() {
        return flatProfilerView;
    }

    /**
     * Cleans up the resources used by this Editor.
     *
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    public void dispose() {
        // Remove the resource listener.
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        DebugEventManager.getInstance().getSyncService().removePropertyChangeListener(this);
        if (dfResource != null) {
            if (flatProfilerView != null) {
                flatProfilerView.cleanup();
            }
            // Release the datafile ref. count.
            if (!dataFileRefReleased) {
                DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
            }
        }
        super.dispose();
    }

    /**
     * Closes this Editor.
     */
    protected void closeEditor() {
        if (dfResource != null) {
            // Release the datafile ref. count.
            if (flatProfilerView != null) {
                flatProfilerView.dispose();
            }
            if (!dataFileRefReleased) {
                DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
                dataFileRefReleased = true;
            }
        }
        // closeEditor runs inside resource delta visiting, so the close is posted with asyncExec
        // to run later on the UI thread, after the current notification.
        Display display = getSite().getShell().getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                // false closes without a save prompt; this editor is never dirty.
                getSite().getPage().closeEditor(FlatProfilerEditor.this, false);
            }
        });
    }

    /**
     * Delta data file listener to check if the resource has changed.
     */
    class DeltaDataFile implements IResourceDeltaVisitor {
        /**
         * Default constructor.
         */
        DeltaDataFile() {
        }

        public boolean visit(IResourceDelta delta) {
            IResource resource = delta.getResource();
            switch (delta.getKind()) {
            // The resource has been removed.
            case IResourceDelta.REMOVED:
                String resFullPath = resource.getFullPath().toString();
                switch (resource.getType()) {
                case IResource.FILE:
                    // Removed resources are matched by full path string, because the removed
                    // resource and dfResource may be different handle objects.
                    String dfFullPath = dfResource.getFullPath().toString();
                    // Check if the removed resource is a data file, if so close
                    // the editor.
                    if (dfFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break;
                case IResource.PROJECT:
                    String projectFullPath = dfResource.getProject().getFullPath().toString();
                    // Check if the removed resource is a project, if so close
                    // the editor.
                    if (projectFullPath.equals(resFullPath)) {
                        closeEditor();
                    }
                    break;
                }
                break;
            // The resource has been changed.
            case IResourceDelta.CHANGED:
                // Only changes to this editor's own data file are handled; changes to other files
                // are ignored.
                if (resource.equals(dfResource)) {
                    String dfFullPath = resource.getFullPath().toString();
                    // Load the changed DataFile in the Registry
                    dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
                    if (dataFile == null) {
                        closeEditor();
                        break;
                    }
                    try {
                        // The editor closes if the GUID no longer resolves, resolves to another
                        // object type, or the lookup fails.
                        DataObjDef dataObj = dataFile.getDataObjectByGUID(doGUID);
                        if (dataObj != null) {
                            try {
                                HCS08Trace_DataObjDef flatProfilerObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
                                if (flatProfilerView != null) {
                                    flatProfilerView.setFlatProfilerObj(flatProfilerObj);
                                }
                            } catch (BAD_PARAM e) {
                                // Not the appropriate Data Object, close the
                                // editor.
                                closeEditor();
                            }
                        } else {
                            // Data Object has been removed, close the editor.
                            closeEditor();
                        }
                    } catch (DataException e) {
                        closeEditor();
                    }
                }
                break;
            }
            // return true to continue visiting children.
            return true;
        }
    }

    /**
     * Checks if the resource has changed.
     *
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(IResourceChangeEvent event) {
        event.getResource();
        // Only POST_CHANGE deltas are examined; other event types are ignored.
        switch (event.getType()) {
        case IResourceChangeEvent.POST_CHANGE:
            try {
                event.getDelta().accept(new DeltaDataFile());
            } catch (CoreException e) {
            }
            break;
        }
    }

    public void gotoMarker(IMarker marker) {
    }

    public void doSave(IProgressMonitor monitor) {
    }

    public void doSaveAs() {
    }

    /**
     * The data is read-only here, so the editor is never dirty and Save As is never offered.
     */
    public boolean isDirty() {
        return false;
    }

    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Sets the focus on the viewer.
     */
    public void setFocus() {
        if (flatProfilerView != null) {
            flatProfilerView.setFocus();
        }
    }

    /**
     * Propagate change to the Page Count contribution.
     */
    public void pageInfoChanged() {
        firePropertyChange(511);
    }

    /**
     * Propagate change of the Delta Time value contribution.
     */
    public void deltaTimeChanged() {
        firePropertyChange(512);
    }

    /**
     * Gets the viewer object.
     * @return the viewer object.
     * 
     *@see com.elnerix.analysis.editors.IAnalysisEditor#getViewer()
     */
    public Object getViewer() {
        // Returns the object held by the FlatProfilerViewer, not the FlatProfilerViewer itself.
        return getFlatProfilerViewer().getFlatProfilerViewer();
    }

    /**
     * Propagate the debug session events to the editor associated with this data
     * file.
     *
     * @param evt
     *            debug session event
     */
    public void propertyChange(PropertyChangeEvent evt) {
        try {
            // Reloads the data file the same way init does, and re-references it if this editor
            // released its reference, so dataFile is current before the event is checked.
            String dfFullPath = dfResource.getFullPath().toString();
            if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
                DataFileRegistry.getInstance().loadDataFile(dfResource);
            }
            dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
            if (dataFileRefReleased) {
                DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
                dataFileRefReleased = false;
            }

            // The data file name is compared with the event value, so only a "Debug Suspend" event
            // whose new value equals that name refreshes this viewer.
            String engineGUID = dataFile.getFilename();
            if ("Debug Suspend".equals(evt.getProperty()) && ((String) evt.getNewValue()).equals(engineGUID)) {
                // Once the viewer is disposed, no refresh is attempted; exceptions from the
                // refresh are printed and swallowed so the listener stays registered and working.
                boolean hcsRef = getFlatProfilerViewer() == null || getFlatProfilerViewer().isDisposed();
                try {
                    if (!hcsRef) {
                        getFlatProfilerViewer().handleDbgEvent();
                    }
                } catch (Exception e) {
                    // Suppress.
                    e.printStackTrace();
                }
            }
        } catch (DataException e) {
            // Cannot process the failure in DataModel
            e.printStackTrace();
        }
    }

}
