/*
 * Register value edits are intercepted here: typed text goes through the label provider's escape
 * conversion and is then assigned through the detail pane's assign action, while edits to any
 * non-register element go to the default variable cell modifier.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.debug.internal.ui.DefaultLabelProvider;
import org.eclipse.debug.internal.ui.actions.variables.details.DetailPaneAssignValueAction;
import org.eclipse.debug.internal.ui.elements.adapters.DefaultVariableCellModifier;

/**
 * Variable and register cell modifier that ensures special characters like
 * tab and new line are interpreted properly.
 */
public class VariableCellModifier extends DefaultVariableCellModifier
{
	@Override
	public void modify(Object element, String property, Object value)
	{
		if (element instanceof IRegister)
		{
			// A register edit to any other column, or one with a non-string value, is dropped
			// rather than passed to the default modifier.
			if ("org.eclipse.debug.ui.VARIALBE_COLUMN_PRESENTATION.COL_VAR_VALUE".equals(property) && value instanceof String)
			{
				String valueExpression = DefaultLabelProvider.encodeEsacpedChars((String) value);
				IRegister register = (IRegister) element;
				DetailPaneAssignValueAction.assignValue(DebugUIPlugin.getShell(), register, valueExpression);
			}
		}
		else
		{
			super.modify(element, property, value);
		}
	}

}
