package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationSuspend;

/**
 * Suspends every core of the debug group of the selected debug target.
 */
public class MulticoreSuspendActionDelegate extends MulticoreAbstractActionDelegate
{
	public MulticoreSuspendActionDelegate()
	{
		super(new MulticoreOperationSuspend(), DebuggerUIMessages.MulticoreSuspendActionMessage_title,
				DebuggerUIMessages.MulticoreSuspendActionMessage_failed);
	}
}
