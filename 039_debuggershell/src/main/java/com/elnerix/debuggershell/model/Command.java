package com.elnerix.debuggershell.model;

/**
 * A command of a command engine: its name, short name and one-line description from the
 * engine's command list, and, once its syntax has been read, the syntax lines, the examples and
 * the full help text.
 */
public class Command {
	private String name;
	private String shortName;
	private String description;
	private String[] syntax = new String[0];
	/** Null until the command's syntax has been read. */
	private String examples;
	private String help;

	public Command(String name, String shortName, String description) {
		this.name = name;
		this.shortName = shortName;
		this.description = description;
	}

	/**
	 * A command as a command syntax text describes it.
	 */
	public Command(String name, String shortName, String description, String[] syntax, String examples) {
		this(name, shortName, description);
		this.syntax = syntax;
		this.examples = examples;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getDescription() {
		return description;
	}

	public String[] getSyntax() {
		return syntax;
	}

	public String getExamples() {
		return examples;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	/**
	 * Takes the syntax and the examples of the given command, parsed from this command's syntax
	 * text; its description replaces this one when it has one. Nothing changes for null.
	 */
	public void setSyntaxFields(Command syntaxCommand) {
		if (syntaxCommand == null)
			return;
		syntax = syntaxCommand.syntax;
		examples = syntaxCommand.examples != null ? syntaxCommand.examples : ""; //$NON-NLS-1$
		if (syntaxCommand.description != null && syntaxCommand.description.length() > 0)
			description = syntaxCommand.description;
	}

	public String toString() {
		return name;
	}

	/**
	 * @return every field of the command, one a line
	 */
	public String toStringVerbose() {
		StringBuilder sb = new StringBuilder();
		sb.append("name=").append(name); //$NON-NLS-1$
		sb.append(", shortName=").append(shortName); //$NON-NLS-1$
		sb.append(", description=").append(description).append('\n'); //$NON-NLS-1$
		for (String s : syntax)
			sb.append("  syntax: ").append(s).append('\n'); //$NON-NLS-1$
		sb.append("  examples: ").append(examples); //$NON-NLS-1$
		return sb.toString();
	}
}
