/*
 * Drives the referencedProjects command on two generated projects, app and lib, and reads the
 * result back with -list. One test adds lib's Release configuration to app's Debug references and
 * then removes the reference by path alone. Another removes it by naming that configuration. The
 * third tries an unknown configuration and checks that nothing was added.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The command referencedProjects adds, lists and removes a configuration's project references. */
public class ReferencedProjectsTest {

	@Test
	public void aReferenceToAConfigurationIsAddedListedAndRemoved() throws Exception {
		CommandLine cl = new CommandLine();
		File app = cl.project("app", "int main(void) { return 0; }\n");
		File lib = cl.project("lib", "int lib(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug",
				"-add", lib.getPath(), "Release");
		assertEquals(cl.output, 0, rc);
		// The exit code of -list is not checked; only its output is.
		cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug", "-list");
		// Each listed reference is a tab, the project name, its path in parentheses, a tab and the
		// referenced configuration.
		assertTrue(cl.output, cl.output.contains("References of project app, configuration Debug:\n\tlib (" + lib.getPath() + ")\tRelease"));
		rc = cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug",
				"-remove", lib.getPath());
		assertEquals(cl.output, 0, rc);
		cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug", "-list");
		// Matching just the tab, the name and the opening parenthesis shows that no line for lib
		// remains.
		assertFalse(cl.output, cl.output.contains("\tlib ("));
	}

	@Test
	public void removingTheOnlyConfigurationOfAReferenceRemovesTheReference() throws Exception {
		CommandLine cl = new CommandLine();
		File app = cl.project("app", "int main(void) { return 0; }\n");
		File lib = cl.project("lib", "int lib(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug",
				"-add", lib.getPath(), "Release");
		assertEquals(cl.output, 0, rc);
		rc = cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug",
				"-remove", lib.getPath(), "Release");
		assertEquals(cl.output, 0, rc);
		cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug", "-list");
		assertFalse(cl.output, cl.output.contains("\tlib ("));
	}

	@Test
	public void aReferenceToAnUnknownConfigurationFailsAndIsNotAdded() throws Exception {
		CommandLine cl = new CommandLine();
		File app = cl.project("app", "int main(void) { return 0; }\n");
		File lib = cl.project("lib", "int lib(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug",
				"-add", lib.getPath(), "Nightly");
		// The failed add must exit with 255 and leave the references as they were.
		assertEquals(cl.output, 255, rc);
		cl.run(CommandLine.DRIVER, "-command", "referencedProjects", "-project", app.getPath(), "-config", "Debug", "-list");
		assertFalse(cl.output, cl.output.contains("\tlib ("));
	}
}
