package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.ui.DebugUITools;

/**
 * The debug context the user has selected, as the debugger's actions need it.
 */
public class CWDebugUIUtils
{
	/**
	 * @return the C debug target of the selected debug element, or null
	 */
	public static ICDebugTarget getActiveDebugTarget()
	{
		IAdaptable context = DebugUITools.getDebugContext();
		if (context instanceof IDebugElement && ((IDebugElement) context).getDebugTarget() instanceof ICDebugTarget)
			return (ICDebugTarget) ((IDebugElement) context).getDebugTarget();
		return context != null ? context.getAdapter(ICDebugTarget.class) : null;
	}
}
