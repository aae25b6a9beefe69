package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.sa.flatdata.utils.AbstractSaEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;

/**
 * Editor showing the Hierarchical Profiler data.
 */
public class HierarchicalEditor extends AbstractSaEditor {

    /**
     * The Flat profiler data
     */
    protected FlatProfilerInput m_dataInput = null;

    /**
     * The unique ID of this editor
     */
    public static final String ID = "com.elnerix.sa.ui.editor.flatprofiler.HierarchicalEditor"; //$NON-NLS-1$

    /**
     * The input of this editor.
     */
    protected HierarchicalEditorInput m_hierarchicalInput = null;

    /**
     * Creates a new {@link HierarchicalEditor} instance.
     */
    public HierarchicalEditor() {
		}

    /**
     * {@inheritDoc}
     */
    @Override
    public void createPartControl(Composite parent) {
        // m_dataInput is set only in init, so this must not run before it. The data draws directly
        // into the parent.
        m_dataInput.draw(parent);

        // context help
        IWorkbenchPartSite site = getSite();
        // getSite may return null before the part is initialised, so help is only registered when
        // a site exists.
        if (site != null) {
            getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.hierarchical_contexthelp"); //$NON-NLS-1$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
        // this editor is read-only, this method is not expected to be called.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSaveAs() {
        // this editor is read-only, this method is not expected to be called.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSaveAsAllowed() {
        // this editor is read-only, this method is not expected to be called.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFocus() {        // does nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDirty() {
        // Editor is read-only, is is never dirty
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
        // Subclass inputs such as FlatProfilerEditorInput also pass this check.
        if (!(editorInput instanceof HierarchicalEditorInput)) {
            throw new PartInitException("This editor only opens Hierarchical Profiler data");
        }
        setSite(site);
        setInput(editorInput);

        m_dataInput = ((HierarchicalEditorInput) editorInput).getDataInput();
        // getBaseName reads m_hierarchicalInput. A subclass that skips this init must override
        // getBaseName.
        m_hierarchicalInput = (HierarchicalEditorInput) editorInput;
        setPartName(editorInput.getName());
    }

    /**
     * Refresh the input data of the trace.
     */
    @Override
    public void refresh() {
    	m_dataInput.refresh();
    }

    /**
     * @see com.elnerix.sa.flatdata.utils.AbstractSaEditor#getBaseName()
     */
    @Override
    public String getBaseName() {
        String launchConfigName = null;
        Path fileInp = new Path(m_hierarchicalInput.getInputFileName());
        // Strips the extension from the file name, e.g. ".../trace.perf" gives "trace".
        launchConfigName = fileInp.lastSegment().replaceAll(".perf", ""); //$NON-NLS-1$ //$NON-NLS-2$

        return launchConfigName;
    }

    /**
     * @see com.elnerix.sa.flatdata.utils.AbstractSaEditor#getId()
     */
    @Override
    public String getId() {
        return ID;
    }
}
