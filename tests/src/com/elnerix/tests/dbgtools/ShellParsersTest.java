/*
 * Feeds fixed strings to the Debugger Shell's parsers and checks what comes back. The syntax
 * parser and the output parser are pulled one item at a time with yylex until isEof. The help
 * parser returns its commands at once, after which the static Namespace.getNamespaces() list holds
 * them for lookup by name or short name. The command history is driven as the shell drives it:
 * updateHead for the line being typed, commandExecuted when it runs, and moveBackward or
 * moveForward to recall.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandHistory;
import com.elnerix.debuggershell.model.HelpParser;
import com.elnerix.debuggershell.model.Namespace;
import com.elnerix.debuggershell.preferences.outputparser.OutputFormatter;
import com.elnerix.debuggershell.preferences.outputparser.OutputParser;
import com.elnerix.debuggershell.preferences.outputparser.Token;
import com.elnerix.debuggershell.preferences.outputparser.TokenType;
import com.elnerix.debuggershell.preferences.syntaxparser.CommandSyntaxParser;
import com.elnerix.debuggershell.utils.CLDSUtil;

/**
 * The Debugger Shell's readers: command syntax texts, the engine's command list
 * with its namespaces, the marks of the output, and the command history.
 */
public class ShellParsersTest {

	@Test
	public void syntaxTextsGiveOneCommandEach() throws Exception {
		// Text before the first COMMAND is skipped, and separators mix tabs, spaces, CRLF and LF;
		// the description is what follows " - ".
		CommandSyntaxParser p = new CommandSyntaxParser(new StringReader("preamble\r\n"
				+ "COMMAND    \tDIR - Lists files.\r\nSHORTCUT\tD\r\nSYNTAX\t\tDIR [path]\r\nDIR /W\r\nEXAMPLES\r\n  dir c:\\\r\n  dir /w\r\n"
				+ "COMMAND\tMD - Makes a directory.\nSYNTAX MD path\n"));
		Command dir = p.yylex();
		assertEquals("DIR", dir.getName());
		assertEquals("D", dir.getShortName());
		assertEquals("Lists files.", dir.getDescription());
		// A SYNTAX line and the untagged line after it both become syntax entries.
		assertArrayEquals(new String[] { "DIR [path]", "DIR /W" }, dir.getSyntax());
		// Examples keep their indentation and are joined with \n, with CRLF turned into LF and no
		// trailing newline.
		assertEquals("  dir c:\\\n  dir /w", dir.getExamples());
		assertFalse(p.isEof());
		Command md = p.yylex();
		// MD has no SHORTCUT line, and its short name comes out as MD.
		assertEquals("MD", md.getShortName());
		assertArrayEquals(new String[] { "MD path" }, md.getSyntax());
		// isEof turns true only after the last command has been read.
		assertTrue(p.isEof());
		assertNull("a text without a command", CLDSUtil.parseStringForCommandSyntax("no command here"));

		Command listed = new Command("DIR", "d", "from the list");
		// setSyntaxFields copies the parsed command's description and syntax, while the listed
		// command keeps its own short name "d".
		listed.setSyntaxFields(dir);
		assertEquals("Lists files.", listed.getDescription());
		assertEquals("d", listed.getShortName());
		assertArrayEquals(dir.getSyntax(), listed.getSyntax());
	}

	@Test
	public void theCommandListFillsTheNamespaces() {
		Command[] commands = new HelpParser().parse("::   ::   cls      CL     Clears the screen.\r\n"
				+ "cmdwin::   ::   dir   d   Lists a directory.\n" + "broken line\n");
		assertEquals(2, commands.length);
		// A command in a named namespace gets a name qualified with that namespace.
		assertEquals("cmdwin::dir", commands[1].getName());
		Command found = null;
		// Takes the first namespace in list order that finds the bare name.
		for (Namespace n : Namespace.getNamespaces())
			if (found == null)
				found = n.findCommand("dir");
		assertSame("a command is found by its bare name where it is brought in", commands[1], found);
		// The first namespace in the list finds cls both as "::cls" and by its short name CL.
		assertSame(commands[0], Namespace.getNamespaces().get(0).findCommand("::cls"));
		assertSame(commands[0], Namespace.getNamespaces().get(0).findCommandFromShortName("CL"));
		assertSame(commands[1], Namespace.getNamespaces().get(1).findCommand("cmdwin::dir"));
	}

	@Test
	public void outputMarksGiveTokenKinds() throws Exception {
		// The formatted text must come back as the original "a<b & c" inside the error token, so
		// its < and & are not read as marks.
		String formatted = new OutputFormatter(new StringReader("a<b & c")).yylex();
		// <e> marks error text and <r> register text; text outside the marks is normal, including
		// a bare "<" followed by a space.
		OutputParser p = new OutputParser(new StringReader("x<e>bad " + formatted + "</e><r>R0 = 1</r>y < z"));
		List<String> tokens = new ArrayList<String>();
		while (!p.isEof()) {
			Token t = p.yylex();
			tokens.add(t.getTokenType() + ":" + t.getImage());
		}
		// The error token's image is the whole element content: "bad " followed by the decoded
		// text.
		assertEquals("[" + TokenType.NormalText + ":x, " + TokenType.ErrorText + ":bad a<b & c, " + TokenType.RegisterText
				+ ":R0 = 1, " + TokenType.NormalText + ":y < z]", tokens.toString());
	}

	@Test
	public void historyRecallsAndKeepsTheExecutedCommands() {
		CommandHistory h = new CommandHistory();
		assertFalse(h.hasPrevious());
		h.updateHead("reg PC");
		h.commandExecuted();
		h.updateHead("mem 0");
		h.commandExecuted();
		h.updateHead("mem 0");
		h.commandExecuted(); // a repeat is kept once
		h.updateHead("typing");
		// Stepping back from the typed head gives the newest command first; "mem 0" is there only
		// once.
		assertEquals("mem 0", h.moveBackward());
		assertEquals("reg PC", h.moveBackward());
		assertFalse(h.hasPrevious());
		h.commandExecuted(); // the recalled command runs again and becomes the newest
		assertEquals("reg PC", h.moveBackward());
		assertEquals("mem 0", h.moveBackward());
		// After two steps back from the newest entry, one step forward returns "reg PC" again.
		assertEquals("reg PC", h.moveForward());
	}
}
