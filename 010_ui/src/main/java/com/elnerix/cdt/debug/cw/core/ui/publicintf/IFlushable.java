package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Contributed to the refreshData extension point: drops the target data it caches.
 */
public interface IFlushable
{
	void flushData(IDebugTarget target);
}
