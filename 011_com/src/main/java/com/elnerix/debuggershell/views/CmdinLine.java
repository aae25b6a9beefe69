package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.config.Config;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;

/**
 * The input line shown while a command waits for input: a line typed there goes to the command.
 */
class CmdinLine {
	private final StyledText m_stCmdinLine;
	private final DebuggerShell m_debuggerShell;
	private final OutputConsole m_console;

	CmdinLine(StyledText stCmdinLine, DebuggerShell debuggerShell, OutputConsole console) {
		m_stCmdinLine = stCmdinLine;
		m_debuggerShell = debuggerShell;
		m_console = console;
	}

	/** Sends the line to the executing command, shows it in the output and goes back to executing. */
	public void doCarriageReturn() {
		String input = DebuggerShell.stripLineBreak(m_stCmdinLine.getText());
		m_stCmdinLine.setText(""); //$NON-NLS-1$
		m_console.appendTextToOutput(input + '\n', Config.DebuggerShellColor.COLOR_COMMAND_TEXT);
		m_debuggerShell.setConsoleMode(ConsoleMode.CommandExecuting);
		m_debuggerShell.forwardCmdin(input);
	}

	/** A key typed elsewhere starts input here. */
	public void switchFocusOnKeyPress(KeyEvent e) {
		m_stCmdinLine.forceFocus();
		if (e.stateMask == 0) {
			m_console.doScrollToBottom();
			m_stCmdinLine.insert(String.valueOf(e.character));
			m_stCmdinLine.setCaretOffset(m_stCmdinLine.getCaretOffset() + 1);
		}
	}

	public void setFocus() {
		m_debuggerShell.setFocus();
	}

	public void dispose() {
	}
}
