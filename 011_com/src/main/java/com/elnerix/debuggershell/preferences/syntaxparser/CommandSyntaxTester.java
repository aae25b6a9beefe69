/*
 * Reads a fixed text file through CommandSyntaxParser and prints each Command that yylex returns,
 * numbered from one, until the parser reports end of input.
 */
package com.elnerix.debuggershell.preferences.syntaxparser;

import com.elnerix.debuggershell.model.Command;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class CommandSyntaxTester {

	public static final String DEFAULT_FILE_NAME = "C:/Data/Dev/SampleVendor/CWD/Admin/Working/Testing/testFile.txt";

	public static void main(String[] args) {

		File file = new File(DEFAULT_FILE_NAME);
		try {
			CommandSyntaxParser parser = new CommandSyntaxParser(new FileReader(file));

			Command command = null;
			int numTokens = 0;
			// Any failure, including an IOException rethrown as a RuntimeException, leaves this
			// loop and is caught by the outer handler, which prints it and ends the run.
			while(!parser.isEof()) {
				try {
					command = parser.yylex();
					System.out.println("Command[" + ++numTokens + "]=" + command.toStringVerbose());
				} catch ( IOException e ) {
					throw new RuntimeException(e);
				}
			}
		} catch ( Throwable e ) {
			System.out.println("Error: " + e);
			e.printStackTrace();
		}

	}

}
