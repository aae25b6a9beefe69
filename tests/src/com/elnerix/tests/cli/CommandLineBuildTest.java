package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The command-line build (command "build" of the command-line driver) imports the projects named
 * on the command line, builds them and exits with 0, or with -1 when a build leaves errors or a
 * project or configuration is missing.
 */
public class CommandLineBuildTest {

	@Test
	public void theProjectIsBuiltAndTheBuildExitsWithZero() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath());
		assertEquals(cl.output, 0, rc);
		assertTrue(cl.output, cl.output.contains("Build succeeded for project hello"));
		assertTrue(new File(project, "Debug/hello.elf").isFile());
		assertFalse(new File(project, "Release").exists());
	}

	@Test
	public void aCompileErrorIsPrintedAndTheBuildExitsWithMinusOne() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("broken", "int main(void) { return undeclared; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath(), "-allConfigs");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.matches("(?s).*main\\.c:1: error: .*undeclared.*"));
		assertTrue(cl.output, cl.output.contains("Build failed for project broken, configuration Debug"));
		assertTrue(cl.output, cl.output.contains("Build failed for project broken, configuration Release"));
	}

	@Test
	public void aMissingConfigurationOrProjectFailsTheBuild() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath(), "-config", "Nightly");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("project hello has no configuration Nightly"));
		rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", new File(cl.dir, "none").getPath());
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("no project was found"));
	}
}
