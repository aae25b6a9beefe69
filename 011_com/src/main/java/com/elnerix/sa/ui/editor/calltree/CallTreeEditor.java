package com.elnerix.sa.ui.editor.calltree;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * The call tree of a profiler results file (editor id CallTreeInput.ID, opened from the Profile
 * Results view on a CallTreeEditorInput): draws the input's call tree display.
 */
public class CallTreeEditor extends EditorPart {

	private CallTreeInput m_input;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof CallTreeEditorInput) || ((CallTreeEditorInput) input).getDataInput() == null)
			throw new PartInitException("This editor only opens call tree data"); //$NON-NLS-1$
		setSite(site);
		setInput(input);
		m_input = ((CallTreeEditorInput) input).getDataInput();
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		m_input.draw(parent);
	}

	@Override
	public void setFocus() {
		m_input.setFocus();
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}
}
