package com.elnerix.debuggershell.model;

import java.util.regex.Pattern;

/**
 * A command engine behind the Debugger Shell: it knows its commands and runs them.
 */
public interface Engine {

	/**
	 * Hears how a command execution goes.
	 */
	public interface CommandExecutionListener {
		/** New output is available (CommandExecutionRequest.getOutput). */
		void commandUpdated(CommandExecutionRequest request);

		void commandFinished(CommandExecutionRequest request);

		void commandCancelled(CommandExecutionRequest request);

		/**
		 * The command waits for input.
		 * @return whether input will be supplied (CommandExecutionRequest.processInput)
		 */
		boolean commandWaitInput(CommandExecutionRequest request);
	}

	/** @return the engine's current working directory */
	String getWorkingDirectory();

	/** @return the command of the given name, or null */
	Command getCommand(String name);

	/** @return the command of the given short name, or null */
	Command getCommandFromShortName(String name);

	Command[] getCommands();

	/** @return the commands whose names match the pattern */
	Command[] getCommands(Pattern pattern);

	/** Reads the syntax, examples and help of a command. */
	void populateCommandSyntax(Command command);

	CommandExecutionRequest createExecutionRequest(Command cmd, String[] parms, CommandExecutionListener listener);
}
