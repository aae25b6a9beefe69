/*
 * Supplies element editors for variables: a request for IElementEditor on any IVariable returns a
 * new VariableEditor, and every other request returns null.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementEditor;

public class VariableEditorAdapterFactory implements IAdapterFactory
{
	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		if (adapterType.equals(IElementEditor.class) && adaptableObject instanceof IVariable)
		{
			return new VariableEditor();
		}
		return null;
	}

	@Override
	public Class[] getAdapterList()
	{
		// IElementEditor is the only type advertised, matching the one case getAdapter handles.
		return new Class[]{ IElementEditor.class };
	}
}
