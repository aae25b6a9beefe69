package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Contributed to the refreshData extension point: refreshes a view (or, with no partID, whatever
 * it shows) after the target data was flushed.
 */
public interface IRefreshable
{
	/**
	 * @param view the open view of the contribution's partID, or null
	 */
	void refresh(IWorkbenchPart view, IDebugTarget target);
}
