/*
 * Shows a FlatDataProvider's tables in a read-only Eclipse editor. Eclipse calls init before
 * createPartControl. init accepts only a FlatDataEditorInput, takes its provider and builds the
 * FlatDataFormDrawer. createPartControl then has that drawer draw into the parent and titles the
 * form. Save and save-as do nothing, and isDirty is always false, so the editor never asks to be
 * saved.
 */
package com.elnerix.sa.flatdata.editors;

import com.elnerix.sa.flatdata.FlatDataFormDrawer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Eclipse tables-providing data clients can open editors based on FlatDataProvider
 *
 */
public class FlatDataEditor extends EditorPart {
	private FlatDataFormDrawer m_form = null;
	private FlatDataProvider m_dataProvider = null;

	
	@Override
	public void createPartControl(Composite parent) {
		// let FlatDataFormDrawer draw the composite, then set the form title
		m_form.drawForm(parent);
		m_form.getForm().setText(m_dataProvider.getName());
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// nothing to do
	}

	@Override
	public void doSaveAs() {
		// nothing to do
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		m_form.getForm().setFocus();
	}

	@Override
	public boolean isDirty() {
		return false;
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {
		// Any other input type throws PartInitException, so the later methods find m_form and
		// m_dataProvider set only when init has succeeded.
		if (editorInput instanceof FlatDataEditorInput)
		{
			this.setSite(site);
			setInput(editorInput);
			m_dataProvider = ((FlatDataEditorInput)editorInput).getDataInput();
			m_form = new FlatDataFormDrawer(m_dataProvider);
			// editor's title
			this.setPartName(m_dataProvider.getName());
		}
		else
		{
			throw new PartInitException("This editor only opens Flat data tables");
		}
	}

}
