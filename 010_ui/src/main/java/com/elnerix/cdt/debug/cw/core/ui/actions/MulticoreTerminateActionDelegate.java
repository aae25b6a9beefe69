package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationTerminate;

/**
 * Terminates every core of the debug group of the selected debug target.
 */
public class MulticoreTerminateActionDelegate extends MulticoreAbstractActionDelegate
{
	public MulticoreTerminateActionDelegate()
	{
		super(new MulticoreOperationTerminate(), DebuggerUIMessages.MulticoreTerminateActionMessage_title,
				DebuggerUIMessages.MulticoreTerminateActionMessage_failed);
	}
}
