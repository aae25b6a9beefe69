/*
 * Wraps a Command as a JFace content proposal for completing a partly typed command. The content
 * is the rest of the command name after the prefixLength characters already typed, plus a trailing
 * space. The cursor position places the caret just after that space. The description is either the
 * command's plain text or a block listing the name, short name, description and syntax lines.
 */
package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.Command;

import org.eclipse.jface.fieldassist.IContentProposal;

class CommandProposal implements IContentProposal {
	private Command command;
	private int prefixLength;
	private int cursorPosition;

	public CommandProposal(Command command, int prefixLength, int cursorPosition) {
		this.command = command;
		this.prefixLength = prefixLength;
		this.cursorPosition = cursorPosition;
	}

	public Command getCommand() {
		return command;
	}

	public String getContent() {
		// The name must be at least prefixLength long; for name "break" with prefixLength 2 the
		// inserted text is "eak ".
		return command.getName().substring(prefixLength) + " ";
	}

	public int getCursorPosition() {
		// The added 1 accounts for the trailing space: with cursorPosition 2 and "break" after
		// prefix "br", 1 + 2 + 5 - 2 gives 6, which is right after the four inserted characters
		// "eak ".
		return 1 + cursorPosition + command.getName().length() - prefixLength;
	}

	public String getDescription() {
		if (command.getExamples() == null)
			return command.getDescription();
		else {
			String newline = String.format("%n");
			String tab = "\t";

			StringBuilder sb = new StringBuilder();
			sb.append(EditorMessages.InputLine_ProposalCommandTag).append(newline);
			sb.append(tab).append(command.getName());
			// Only the lengths are compared, so a short name with the same length as the full name
			// is not listed.
			if (command.getName().length() != command.getShortName().length())
				sb.append(EditorMessages.InputLine_ProposalCommandSeparator).append(command.getShortName());
			sb.append(EditorMessages.InputLine_ProposalDescriptionSeparator).append(command.getDescription()).append(newline);
			sb.append(EditorMessages.InputLine_ProposalSyntaxTag).append(newline);
			for (String commandSyntax : command.getSyntax())
				sb.append(tab).append(commandSyntax).append(newline);

			return sb.toString();
		}
	}

	public String getLabel() {
		return command.getName();
	}
}
