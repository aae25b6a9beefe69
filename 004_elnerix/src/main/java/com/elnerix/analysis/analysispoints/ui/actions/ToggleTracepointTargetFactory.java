/*
 * The platform asks getToggleTargets which targets suit a part and selection, then
 * createToggleTarget for the chosen ID. Each target maps its ID to a trace action and forwards
 * line toggles to the shared ToggleTracepointAdapter. Method and watchpoint toggling are off. Only
 * text editors are offered targets; any other part gets an empty set.
 */
package com.elnerix.analysis.analysispoints.ui.actions;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.ui.actions.IToggleBreakpointsTarget;
import org.eclipse.debug.ui.actions.IToggleBreakpointsTargetFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * The tracepoints that the platform's ruler toggle (Toggle Tracepoint in a source editor's ruler, and its double-click)
 * sets on a line: a trace start point or, picked under Tracepoint Type, a trace stop point. Each toggles through the
 * ToggleTracepointAdapter.
 */
public class ToggleTracepointTargetFactory implements IToggleBreakpointsTargetFactory {

	/**
	 * Target IDs; the methods below compare only against START, so any other ID, STOP or unknown,
	 * acts as stop.
	 */
	private static final String START = "com.elnerix.analysis.traceStartPoint";

	private static final String STOP = "com.elnerix.analysis.traceStopPoint";

	public Set<String> getToggleTargets(IWorkbenchPart part, ISelection selection) {
		// Availability is checked with the "start" action only, so both targets are offered or
		// neither. LinkedHashSet keeps START first.
		if (part instanceof ITextEditor && ToggleTracepointAdapter.getInstance().canToggleLineTracepoints(part, selection, "start"))
			return new LinkedHashSet<String>(Arrays.asList(START, STOP));
		return Collections.emptySet();
	}

	public String getDefaultToggleTarget(IWorkbenchPart part, ISelection selection) {
		// START is returned even for parts where getToggleTargets offers nothing.
		return START;
	}

	public IToggleBreakpointsTarget createToggleTarget(String targetID) {
		// For example, START gives "start", while STOP or any unknown ID gives "stop". The action
		// is captured once, when the target is made.
		final String traceAction = START.equals(targetID) ? "start" : "stop";
		return new IToggleBreakpointsTarget() {
			public void toggleLineBreakpoints(IWorkbenchPart part, ISelection selection) throws CoreException {
				ToggleTracepointAdapter.getInstance().toggleLineTracepoints(part, selection, traceAction);
			}

			public boolean canToggleLineBreakpoints(IWorkbenchPart part, ISelection selection) {
				return ToggleTracepointAdapter.getInstance().canToggleLineTracepoints(part, selection, traceAction);
			}

			// Method toggling and watchpoint toggling do nothing, and their checks below always
			// return false.
			public void toggleMethodBreakpoints(IWorkbenchPart part, ISelection selection) {
			}

			public boolean canToggleMethodBreakpoints(IWorkbenchPart part, ISelection selection) {
				return false;
			}

			public void toggleWatchpoints(IWorkbenchPart part, ISelection selection) {
			}

			public boolean canToggleWatchpoints(IWorkbenchPart part, ISelection selection) {
				return false;
			}
		};
	}

	public String getToggleTargetName(String targetID) {
		// Uses the same START test as createToggleTarget; the description simply repeats this
		// name.
		return START.equals(targetID) ? "Trace Start Point" : "Trace Stop Point";
	}

	public String getToggleTargetDescription(String targetID) {
		return getToggleTargetName(targetID);
	}
}
