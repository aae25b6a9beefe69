package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.ICellModifier;

/**
 * Variable and register editor of the debug views: the platform's cell editors, with the
 * {@link VariableCellModifier}.
 */
public class VariableEditor extends org.eclipse.debug.internal.ui.model.elements.VariableEditor
{
	@Override
	public ICellModifier getCellModifier(IPresentationContext context, Object element)
	{
		return new VariableCellModifier();
	}
}
