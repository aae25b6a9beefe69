package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * The HwDiagActionEditor is the forms editor which is used to edit HardwareDiagnostic actions. The editor has a
 * single HwDiagPage.
 * 
 */
public class HwDiagActionEditor 
			extends FormEditor 
			implements IResourceChangeListener {

	/**
	 * This ID is what the provider passes to openEditor, so it has to match the editor's
	 * registered ID.
	 */
	public static String editorID = "com.elnerix.hwdiag.editor.HwDiagActionEditor";

	private HwDiagPage m_HwdiagPage = null;

	/**
	 * Contstructs the action editor
	 */
	public HwDiagActionEditor() {
		super();
		// The listener is registered for every instance and removed only in dispose.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) {
		IEditorInput editorInput = getEditorInput();

		if (editorInput instanceof IHwDiagTaskEditorInput) {

			ITaskConfigurationWorkingCopy wc = (ITaskConfigurationWorkingCopy) ((IHwDiagTaskEditorInput) editorInput)
					.getTaskConfiguration();

			// When the task refuses to save, nothing is written and no dirty-state change is
			// fired.
			if (wc.getTask().canSave()) {
				// Order matters: the page writes its values into the working copy, the working
				// copy commits to the task, and then the task is persisted. PROP_DIRTY makes the
				// workbench query the dirty state again.
				this.m_HwdiagPage.doSave(monitor);
				wc.doSave();
				wc.getTask().save();
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#doSaveAs()
	 */
	public void doSaveAs() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {
		// Rejecting other input types lets doSave cast getEditorInput() to IHwDiagTaskEditorInput.
		if (!(editorInput instanceof IHwDiagTaskEditorInput)) {
			throw new PartInitException("Invalid Input: Must be ITargetTaskEditorInput");
		}
		setPartName(editorInput.getName());
		super.init(site, editorInput);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent )
	 */
	public void resourceChanged(final IResourceChangeEvent event) {
		// Only a project close is handled here: the editor of a task of the project (a task file
		// in it) is closed, saving it first if the user wants. The close is deferred to the UI
		// thread.
		if (event.getType() != IResourceChangeEvent.PRE_CLOSE || !(event.getResource() instanceof IProject))
			return;
		IEditorInput input = getEditorInput();
		if (!(input instanceof IHwDiagTaskEditorInput))
			return;
		ITargetTask task = ((IHwDiagTaskEditorInput) input).getTaskConfiguration().getTask();
		if (task == null || !event.getResource().getName().equals(task.getProjectName()))
			return;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(HwDiagActionEditor.this, true);
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.editor.FormEditor#addPages()
	 */
	protected void addPages() {
		try {
			// The page is kept in a field because doSave delegates to it.
			this.m_HwdiagPage = new HwDiagPage(this);
			addPage(this.m_HwdiagPage);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}
}
