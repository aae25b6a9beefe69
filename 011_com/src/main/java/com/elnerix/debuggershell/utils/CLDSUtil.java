package com.elnerix.debuggershell.utils;

import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.preferences.syntaxparser.CommandSyntaxParser;
import com.elnerix.debuggershell.views.ConsoleMode;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.VariablesPlugin;

/**
 * This class provides general utility functions for the command line debugger
 * shell.
 */
public class CLDSUtil {

	/**
	 * Translate a ConsoleMode enumeration constant into a displayable String.
	 *
	 * @param consolemode The ConsoleMode value to be translated.
	 * @return String The displayable representation of consolemode.
	 */
	public static String getConsoleModeString(ConsoleMode consolemode) {
		// Any other value, including null, maps to the Unknown text.
		if (consolemode == ConsoleMode.CommandExecuting) return EditorMessages.ConsoleMode_Executing;
		else
		if (consolemode == ConsoleMode.Pagination) return EditorMessages.ConsoleMode_Pagination;
		else
		if (consolemode == ConsoleMode.UserInput) return EditorMessages.ConsoleMode_UserInput;
		else
			return EditorMessages.ConsoleMode_Unknown;
	}

	/**
	 * Determine if inputStr matches a defined Command via the Syntax parser. If
	 * it does, then return the Command object, else return null.
	 *
	 * @param inputStr The String to be parsed.
	 *
	 * @return a Command object, if inputStr matches a Command, or null.
	 */
	public static Command parseStringForCommandSyntax(String inputStr) {
		Command command = null;
		try {
			// Any exception, including a wrapped IOException, is swallowed below, so the caller
			// gets null both on failure and on empty input.
			CommandSyntaxParser parser = new CommandSyntaxParser(new StringReader(inputStr));
			// Only the first command in inputStr is read; any text after it is ignored.
			if(!parser.isEof()) {
				try {
					command = parser.yylex();
				} catch ( IOException e ) {
					throw new RuntimeException(e);
				}
			}
		} catch ( Throwable e ) {
		}
		return command;
	}
	/**
	 * Split strInput into the lines terminated by a newline character. Text
	 * after the last newline is not included.
	 *
	 * @param strInput The String to be split.
	 *
	 * @return the newline-terminated lines, without their newlines.
	 */
	public static String[] breakNewlines(String strInput) {
		List<String> listOutput = new ArrayList<String>();
		int j = 0;
		int k = -1;
		// j is the start of the current line and k is the next newline. For example, "a\nb\nc"
		// yields {"a", "b"}, and "x" with no newline yields an empty array.
		while(-1 != (k = strInput.indexOf('\n', j)) ) {
			String strLine = strInput.substring(j, k);
			listOutput.add(strLine);
			j = k + 1;
		}
		return listOutput.toArray(new String[0]);
	}

	public static String resolveMacros(String strInput) {
		try {
			// Expands variable references through the Eclipse string variable manager; false means
			// undefined variables are not reported as errors.
			String strOutput = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(strInput, false);
			return strOutput;
		} catch (CoreException e) {
			// If substitution fails, the input is returned unchanged.
			return strInput;
		}
	}

	public static String normalizeFilename(String strFilename)
	{
		// We need a separator-normalized filename, which the constructor
		// of java.io.File does for us.  Then we can use the getPath method
		// to get a good string.
		File file = new File(strFilename);
		String strNormalizedName = file.getPath();
		return strNormalizedName;
	}
}
