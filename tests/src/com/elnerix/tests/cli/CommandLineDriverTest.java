/*
 * Runs the command-line driver through the CommandLine helper and checks its exit code and output:
 * the usage entry point must list each contributed command, and the driver must refuse an unknown
 * one.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The command-line driver lists its contributed commands, and refuses a command nobody contributes. */
public class CommandLineDriverTest {

	@Test
	public void theUsageListsTheContributedCommands() throws Exception {
		CommandLine cl = new CommandLine();
		int rc = cl.run("com.elnerix.core.ide.commandLineDriver.Usage");
		assertEquals(cl.output, 0, rc);
		for (String command : new String[] { "build", "generateMakefiles", "getOptions", "setOptions", "referencedProjects" })
			assertTrue(cl.output, cl.output.contains("\t-command " + command + " "));
	}

	@Test
	public void anUnknownCommandExitsWithMinusOne() throws Exception {
		CommandLine cl = new CommandLine();
		int rc = cl.run(CommandLine.DRIVER, "-command", "nosuch");
		// 255 is -1 kept to its low eight bits, as a process exit status carries it.
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("no such command: nosuch"));
	}
}
