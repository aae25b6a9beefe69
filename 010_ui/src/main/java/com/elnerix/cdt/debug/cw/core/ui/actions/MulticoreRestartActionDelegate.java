package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationRestart;

/**
 * Restarts every core of the debug group of the selected debug target.
 */
public class MulticoreRestartActionDelegate extends MulticoreAbstractActionDelegate
{
	public MulticoreRestartActionDelegate()
	{
		super(new MulticoreOperationRestart(), DebuggerUIMessages.MulticoreRestartActionMessage_title,
				DebuggerUIMessages.MulticoreRestartActionMessage_failed);
	}
}
