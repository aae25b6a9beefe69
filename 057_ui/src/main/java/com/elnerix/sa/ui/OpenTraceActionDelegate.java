package com.elnerix.sa.ui;

import com.elnerix.sa.ui.editor.trace.actions.OpenTraceEditorAction;
import com.elnerix.sa.ui.editor.trace.actions.OpenTraceFileAction;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Workbench action that runs the trace editor's open actions: "file" (the class attribute's data
 * after the colon) runs OpenTraceFileAction, which asks for a trace file and its ELF file; any
 * other value runs OpenTraceEditorAction, which lists the stored traces of the open projects.
 */
public class OpenTraceActionDelegate implements IWorkbenchWindowActionDelegate, IExecutableExtension {

    private IWorkbenchWindow m_window;
    private String m_which;

    @Override
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
        m_which = (String) data;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
        m_window = window;
    }

    @Override
    public void run(IAction action) {
        if ("file".equals(m_which))
            new OpenTraceFileAction(IAction.AS_PUSH_BUTTON).run();
        else
            new OpenTraceEditorAction(m_window.getActivePage()).run();
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    }
}
