/*
 * Hosts one form page for editing an import, export or fill memory task configuration, and saves
 * it. init accepts only an ITaskEditorInput, addPages creates the page, and doSave has that page
 * write its sections into the working copy before the working copy and its task are saved.
 */
package com.elnerix.importexportmemory.editor;

import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

public class ActionEditor extends FormEditor {

	public final static String editorID = "com.elnerix.importexportmemory.editor.IEFMemActionEditor"; //$NON-NLS-1$
	private ImportExportFillPage fIEFMemPage = null;
	
	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * The order matters: the page save commits the form sections, which write their values into
	 * the working copy, so it must come before wc.doSave and the task save. Firing PROP_DIRTY
	 * afterwards lets the workbench re-read the dirty state. Nothing happens if the task reports
	 * that it cannot save.
	 */
	public void doSave(IProgressMonitor monitor) {
		IEditorInput editorInput = getEditorInput();
		if (editorInput instanceof ITaskEditorInput) {
			ITaskConfigurationWorkingCopy wc = (ITaskConfigurationWorkingCopy)((ITaskEditorInput) editorInput).getTaskConfiguration();
			if (wc.getTask().canSave()) {
				fIEFMemPage.doSave(monitor);
				wc.doSave();
				wc.getTask().save();
				firePropertyChange(PROP_DIRTY);
			}
		}
	}

	public void doSaveAs() {
	}
	
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		if (!(editorInput instanceof ITaskEditorInput)) {
			throw new PartInitException("Invalid Input: Must be ITargetTaskEditorInput");
		}
		setPartName(editorInput.getName());
		super.init(site, editorInput);
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
	
	/**
	 * A failure to create or add the page is logged, not thrown, so the editor still opens.
	 */
	protected void addPages() {
		// create the IEF/Mem page
		try {
			fIEFMemPage = new ImportExportFillPage(this);
			addPage(fIEFMemPage);
		} catch (PartInitException e) {
			TargettaskframeworkPlugin.log(e);
		}	
	}
}
