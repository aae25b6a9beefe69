package com.elnerix.debuggershell.actions;

import com.elnerix.debuggershell.views.DebuggerShell;

import java.text.MessageFormat;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;

/**
 * Incremental find in the Debugger Shell's output: while a session runs, the shell hands every
 * key here. Typed characters extend the searched text, which is selected where it next occurs
 * (ignoring case) from where the session began; Backspace shortens it; any other key ends the
 * session. The status line shows the searched text.
 */
public class DebuggerShellIncrementalFindTarget implements VerifyKeyListener {
	private final DebuggerShell shell;
	private final TextViewer viewer;
	private final IStatusLineManager statusLine;
	private final StringBuilder findString = new StringBuilder();
	private boolean forward;
	private int sessionStart;

	public DebuggerShellIncrementalFindTarget(DebuggerShell shell, TextViewer viewer, IStatusLineManager statusLine) {
		this.shell = shell;
		this.viewer = viewer;
		this.statusLine = statusLine;
	}

	/** Starts a session from the caret of the output. */
	void beginSession(boolean searchForward) {
		forward = searchForward;
		findString.setLength(0);
		sessionStart = viewer.getTextWidget().getCaretOffset();
		shell.setPerformingIncrementalSearch(true);
		status(false, false);
	}

	private void endSession() {
		shell.setPerformingIncrementalSearch(false);
		statusLine.setMessage(null);
		statusLine.setErrorMessage(null);
	}

	public void verifyKey(VerifyEvent event) {
		if (event.character == SWT.BS) {
			if (findString.length() > 0)
				findString.setLength(findString.length() - 1);
			find();
		}
		else if (event.character >= 0x20 && (event.stateMask & (SWT.CTRL | SWT.ALT)) == 0) {
			findString.append(event.character);
			find();
		}
		else
			endSession();
	}

	private void find() {
		StyledText text = viewer.getTextWidget();
		if (findString.length() == 0) {
			text.setSelection(sessionStart);
			status(false, false);
			return;
		}
		String content = viewer.getDocument().get().toLowerCase();
		String s = findString.toString().toLowerCase();
		int index = forward ? content.indexOf(s, sessionStart) : content.lastIndexOf(s, sessionStart);
		boolean wrapped = false;
		if (index < 0) {
			index = forward ? content.indexOf(s) : content.lastIndexOf(s);
			wrapped = true;
		}
		if (index < 0) {
			status(true, false);
			text.getDisplay().beep();
			return;
		}
		text.setSelection(index, index + s.length());
		text.showSelection();
		status(false, wrapped);
	}

	private void status(boolean notFound, boolean wrapped) {
		String prefix = (wrapped ? EditorMessages.Editor_FindIncremental_wrapped : "") //$NON-NLS-1$
				+ (forward ? EditorMessages.Editor_FindIncremental_name : EditorMessages.Editor_FindIncremental_reverse_name);
		String shown = findString.toString().replace("\t", EditorMessages.Editor_FindIncremental_render_tab); //$NON-NLS-1$
		if (notFound) {
			statusLine.setErrorMessage(MessageFormat.format(EditorMessages.Editor_FindIncremental_not_found_pattern, prefix, shown));
			statusLine.setMessage(null);
		}
		else {
			statusLine.setErrorMessage(null);
			statusLine.setMessage(MessageFormat.format(EditorMessages.Editor_FindIncremental_found_pattern, prefix, shown));
		}
	}
}
