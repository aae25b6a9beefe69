package com.elnerix.analysis.editors.simpleprof;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Editor class that formats and displays Profiler Data file
 */
public class ProfilerDataEditor extends EditorPart 
{
	/**
	 * Stays null until init() runs; createPartControl() and setFocus() dereference it.
	 */
	ProfilerDataFormDrawer form = null;
	
	public void createPartControl(Composite parent) 
	{ 
		form.drawForm(parent,Messages.editor_display_name);
	}
	 
	public void doSave(IProgressMonitor monitor) 
	{	
	// Profiler Data file is read-only - no need to implement this method
	}

	public void doSaveAs() 
	{
	// Profiler Data file is read-only - no need to implement this method
	}

	public boolean isSaveAsAllowed() 
	{
		return false;
	}

	public void setFocus() 
	{
		form.getForm().setFocus();
	}

	public boolean isDirty()
	{
		// The file is never modified here, so the workbench never prompts to save it.
		return false;
	}
	
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException 
	{
		// Workspace file inputs are wrapped in a ProfilerDataEditorInput built from their portable
		// path. Any other input must already be a ProfilerDataEditorInput, or init fails.
		if (editorInput instanceof FileEditorInput)
		{
			final String filename = ((FileEditorInput)editorInput).getPath().toPortableString();
			editorInput = new ProfilerDataEditorInput(new ProfilerFileInput(filename), Messages.editor_display_name);
		}

		if (!(editorInput instanceof ProfilerDataEditorInput))
			throw new PartInitException(Messages.profiler_data_editor_init_exception);

		setSite(site);
		setInput(editorInput);

		form = new ProfilerDataFormDrawer(((ProfilerDataEditorInput)editorInput).getDataInput());
	}
}
