package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.model.Command;

import org.eclipse.jface.fieldassist.IContentProposal;

/**
 * Completion proposal that replaces what was typed with the whole command name.
 */
class CommandReplaceProposal implements IContentProposal {
	private final Command command;

	CommandReplaceProposal(Command command) {
		this.command = command;
	}

	public String getContent() {
		return command.getName() + " "; //$NON-NLS-1$
	}

	public int getCursorPosition() {
		return getContent().length();
	}

	public String getDescription() {
		return command.getDescription();
	}

	public String getLabel() {
		return command.getName();
	}
}
