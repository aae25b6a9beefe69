package com.elnerix.debuggershell.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The commands typed in the Debugger Shell. The last entry, the head, is the line being typed;
 * moving backward and forward recalls the earlier entries.
 */
public class CommandHistory {
	private final List<String> entries = new ArrayList<String>();
	private int cursor;

	public CommandHistory() {
		entries.add(""); //$NON-NLS-1$
	}

	private int head() {
		return entries.size() - 1;
	}

	/** The line being typed changed; the history is at its head again. */
	public void updateHead(String line) {
		entries.set(head(), line);
		cursor = head();
	}

	public boolean hasPrevious() {
		return cursor > 0;
	}

	public boolean hasNext() {
		return cursor < head();
	}

	public String moveBackward() {
		return entries.get(--cursor);
	}

	public String moveForward() {
		return entries.get(++cursor);
	}

	/**
	 * The entry shown (the head, or a recalled one) has been executed: it becomes the newest
	 * entry, unless it is empty or repeats the one before, and a new empty head follows.
	 */
	public void commandExecuted() {
		String executed = entries.get(cursor);
		int head = head();
		if (executed.trim().length() == 0 || (head > 0 && executed.equals(entries.get(head - 1))))
			entries.set(head, ""); //$NON-NLS-1$
		else {
			entries.set(head, executed);
			entries.add(""); //$NON-NLS-1$
		}
		cursor = head();
	}
}
