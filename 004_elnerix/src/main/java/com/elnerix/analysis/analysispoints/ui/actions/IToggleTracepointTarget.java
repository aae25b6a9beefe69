package com.elnerix.analysis.analysispoints.ui.actions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Sets and clears tracepoints on the selected line of a part (a source editor or a disassembly
 * view). The trace action says what the tracepoint does: "start", "stop" or "mem".
 */
public interface IToggleTracepointTarget {

	public void toggleLineTracepoints(IWorkbenchPart part, ISelection selection, String traceAction) throws CoreException;

	public boolean canToggleLineTracepoints(IWorkbenchPart part, ISelection selection, String traceAction);
}
