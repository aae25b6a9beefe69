package com.elnerix.debuggershell.preferences.syntaxparser;

import com.elnerix.debuggershell.model.Command;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads command syntax texts (a command's help file), one command after the other:
 * <pre>
 * COMMAND     NAME - description
 * SHORTCUT    SHORT_NAME
 * SYNTAX      first syntax line
 * more syntax lines
 * EXAMPLES
 * example lines, up to the next COMMAND line
 * </pre>
 * The keywords start their lines and are followed by blanks; SHORTCUT, SYNTAX and EXAMPLES are
 * optional. Text before the first COMMAND line is skipped.
 */
public class CommandSyntaxParser {
	private static final String COMMAND = "COMMAND"; //$NON-NLS-1$
	private static final String SHORTCUT = "SHORTCUT"; //$NON-NLS-1$
	private static final String SYNTAX = "SYNTAX"; //$NON-NLS-1$
	private static final String EXAMPLES = "EXAMPLES"; //$NON-NLS-1$

	private final BufferedReader reader;
	/** The next line not yet taken, or null at the end. */
	private String next;

	public CommandSyntaxParser(Reader in) throws IOException {
		reader = new BufferedReader(in);
		next = reader.readLine();
		while (next != null && keyword(next) != COMMAND)
			next = reader.readLine();
	}

	/** @return the keyword the line starts with, or null */
	private static String keyword(String line) {
		for (String k : new String[] { COMMAND, SHORTCUT, SYNTAX, EXAMPLES }) {
			if (line.startsWith(k) && (line.length() == k.length() || Character.isWhitespace(line.charAt(k.length()))))
				return k;
		}
		return null;
	}

	/** @return whether no command follows */
	public boolean isEof() {
		return next == null;
	}

	/**
	 * @return the next command, or null at the end
	 */
	public Command yylex() throws IOException {
		if (next == null)
			return null;
		String name = null, shortName = null, description = ""; //$NON-NLS-1$
		List<String> syntax = new ArrayList<String>();
		StringBuilder examples = null;
		String section = null;
		do {
			String line = next;
			String k = keyword(line);
			String rest = k != null ? line.substring(k.length()).trim() : line;
			if (k == COMMAND) {
				if (name != null)
					break;
				int dash = rest.indexOf(" - "); //$NON-NLS-1$
				name = (dash >= 0 ? rest.substring(0, dash) : rest.split("\\s+", 2)[0]).trim(); //$NON-NLS-1$
				description = dash >= 0 ? rest.substring(dash + 3).trim() : rest.substring(name.length()).trim();
			}
			else if (k == SHORTCUT)
				shortName = rest;
			else if (k == EXAMPLES) {
				examples = new StringBuilder(rest);
			}
			if (k != null)
				section = k;
			if (section == SYNTAX && rest.length() > 0)
				syntax.add(rest.trim());
			else if (section == EXAMPLES && k == null) {
				if (examples.length() > 0)
					examples.append('\n');
				examples.append(line);
			}
			next = reader.readLine();
		} while (next != null);
		return new Command(name, shortName != null ? shortName : name, description,
				syntax.toArray(new String[0]), examples != null ? examples.toString() : ""); //$NON-NLS-1$
	}
}
