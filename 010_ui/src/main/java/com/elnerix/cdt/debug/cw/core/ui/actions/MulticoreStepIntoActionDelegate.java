package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationStepInto;

/**
 * Steps into every core of the debug group of the selected debug target.
 */
public class MulticoreStepIntoActionDelegate extends MulticoreAbstractActionDelegate
{
	public MulticoreStepIntoActionDelegate()
	{
		super(new MulticoreOperationStepInto(), DebuggerUIMessages.MulticoreStepIntoActionMessage_title,
				DebuggerUIMessages.MulticoreStepIntoActionMessage_failed);
	}
}
