/*
 * Shows profiler data in a read-only Eclipse editor. init turns a workspace file input into a
 * ProfilerDataEditorInput, rejects any other input type, and builds the form drawer that
 * createPartControl and setFocus then use. Saving does nothing.
 */
package com.elnerix.sa.simpleprofiler.editor;

import com.elnerix.analysis.editors.simpleprof.Messages;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataEditorInput;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataFormDrawer;
import com.elnerix.analysis.editors.simpleprof.ProfilerFileInput;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

public class ProfilerDataEditor extends EditorPart 
{	
	/**
	 * Stays null until init runs, so createPartControl or setFocus called earlier would throw
	 * NullPointerException.
	 */
	ProfilerDataFormDrawer form = null;
	
	public void createPartControl(Composite parent) 
	{
		form.drawForm(parent, Messages.editor_display_name);
	}

	public void doSave(IProgressMonitor monitor) 
	{
		// nothing to save
	}

	public void doSaveAs() 
	{
		// no save as
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void setFocus() {
		form.getForm().setFocus();
	}

	/**
	 * Always false, so the workbench never marks the editor as modified or prompts to save.
	 */
	public boolean isDirty() 
	{
		return false;
	}

	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException 
	{			
		// open from the file
		if (editorInput instanceof FileEditorInput) 
		{
			// The portable string uses forward slashes whatever the platform.
			String filename = ((FileEditorInput) editorInput).getPath().toPortableString();
			editorInput = new ProfilerDataEditorInput(new ProfilerFileInput(filename), 
					Messages.editor_display_name);
		}
		
		// A ProfilerDataEditorInput passed in directly skips the conversion above and is used
		// unchanged.
		if (!(editorInput instanceof ProfilerDataEditorInput))
			throw new PartInitException(Messages.profiler_data_editor_init_exception);

		setSite(site);
		setInput(editorInput);
		
		form = new ProfilerDataFormDrawer(((ProfilerDataEditorInput)editorInput).getDataInput());
	}
}
