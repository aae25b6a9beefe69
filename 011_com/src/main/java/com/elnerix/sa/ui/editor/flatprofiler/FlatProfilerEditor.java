/*
 * Shows profiler data in an editor with two tabs, Critical Code and File Coverage, each drawn from
 * its own FlatProfilerInput model. init checks and unpacks the FlatProfilerEditorInput into the
 * inherited m_dataInput and this class's file coverage field. createPartControl then draws each
 * model into a tab, so init must run first. getBaseName derives a short name from the input file
 * name.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;

/**
 * Editor showing the Flat Profiler data in two tabs: critical code and file coverage.
 */
public class FlatProfilerEditor extends HierarchicalEditor {

    /**
     * File coverage model, set by init and drawn into the second tab.
     */
    private FlatProfilerInput m_fileCovDataInput=null;


    private FlatProfilerEditorInput m_flatProfilerEditorInput=null;
    /**
     * The unique ID of this editor
     */
    public static final String ID = "com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditor"; //$NON-NLS-1$

    /**
     * Creates a new {@link FlatProfilerEditor} instance.
     */
    public FlatProfilerEditor() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createPartControl(Composite parent) {

        parent.setLayout(new FillLayout());

        CTabFolder tf = new CTabFolder(parent,SWT.NONE);
        tf.setSimple(false);

        CTabItem tab=new CTabItem(tf,SWT.NONE);
        tab.setText("Critical Code");
        // m_dataInput is the inherited critical code model set in init.
        tab.setControl(m_dataInput.draw(tf));

        tab=new CTabItem(tf,SWT.NONE);
        tab.setText("File Coverage");
        tab.setControl(m_fileCovDataInput.draw(tf));
        // Opens the editor on the Critical Code tab.
        tf.setSelection(0);

        // context help
        IWorkbenchPartSite site = getSite();
        if (site != null) {
            getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.critical_code_contexthelp"); //$NON-NLS-1$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
        // Checked before the casts below so a wrong input fails with PartInitException rather than
        // ClassCastException.
        if (!(editorInput instanceof FlatProfilerEditorInput)) {
            throw new PartInitException("This editor only opens Flat Profiler data");
        }

        setSite(site);
        setInput(editorInput);

        m_dataInput = ((FlatProfilerEditorInput) editorInput).getDataInput();
        m_fileCovDataInput=((FlatProfilerEditorInput)editorInput).getFileCovInput();
        m_flatProfilerEditorInput = (FlatProfilerEditorInput)editorInput;
        setPartName(editorInput.getName());
    }



    /**
     * Refreshes only the critical code model; the file coverage model is left as it is.
     */
    @Override
    public void refresh() {
        ((FlatProfilerEditorInput)this.getEditorInput()).getDataInput().refresh();
    }

    @Override
    public String getBaseName() {
        String launchConfigName = null;
        Path fileInp = new Path(m_flatProfilerEditorInput.getInputFileName());
        // Removes the extension from the last path segment, for example "run1.flatprofiler"
        // becomes "run1".
        launchConfigName = fileInp.lastSegment().replaceAll(".flatprofiler", ""); //$NON-NLS-1$ //$NON-NLS-2$
        return launchConfigName;
    }
}
