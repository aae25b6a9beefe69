package com.elnerix.sa.flatdata.editors;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * An editor input that carries a FlatDataProvider. Its name may differ from the provider's name,
 * which the editor shows.
 */
public final class FlatDataEditorInput implements IEditorInput {

	// all data resides in the FlatDataProvider.
	// anyone can extend the FlatDataProvider class to provide printable data and it's extra things
	private final FlatDataProvider m_dataInput;
	// name of this editor input
	private final String m_name;

	public FlatDataEditorInput(FlatDataProvider dataInput, String name) {
		
		this.m_dataInput = dataInput;
		this.m_name = name;

	}

	public FlatDataProvider getDataInput() {
		return m_dataInput;
	}
	
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return null;
	}

	public boolean exists() {
		// Exists only while a provider is attached, so a null provider marks the input as not
		// existing.
		if (m_dataInput != null)
			return true;
		else
			return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return m_name;
	}

	/**
	 * With no persistable element, the workbench cannot restore this editor in a later session.
	 */
	public IPersistableElement getPersistable() {
		// no persistence
		return null;
	}

	public String getToolTipText() {
		// nothing
		return "";
	}

}
