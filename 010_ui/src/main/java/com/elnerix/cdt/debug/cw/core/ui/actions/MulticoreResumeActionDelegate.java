package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationResume;

/**
 * Resumes every core of the debug group of the selected debug target.
 */
public class MulticoreResumeActionDelegate extends MulticoreAbstractActionDelegate
{
	public MulticoreResumeActionDelegate()
	{
		super(new MulticoreOperationResume(), DebuggerUIMessages.MulticoreResumeActionMessage_title,
				DebuggerUIMessages.MulticoreResumeActionMessage_failed);
	}
}
