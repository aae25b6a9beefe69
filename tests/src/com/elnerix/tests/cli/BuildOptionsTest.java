/*
 * Each test makes its own CommandLine, builds a managed project hello on disk and runs the
 * driver's setOptions and getOptions commands as child processes, judging the results only by the
 * printed output and exit codes.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The commands getOptions and setOptions print and change the build options of a project's configurations. */
public class BuildOptionsTest {

	@Test
	public void anOptionSetInOneConfigurationIsPrintedBackOnlyThere() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "setOptions", "-project", project.getPath(), "-config", "Release",
				"-set", "optimization", "Size");
		assertEquals(cl.output, 0, rc);
		// -append adds both values, X=1 and Y, to the defines list of Release.
		rc = cl.run(CommandLine.DRIVER, "-command", "setOptions", "-project", project.getPath(), "-config", "Release",
				"-append", "defines", "X=1", "Y");
		assertEquals(cl.output, 0, rc);
		rc = cl.run(CommandLine.DRIVER, "-command", "getOptions", "-project", project.getPath(), "-allConfigs");
		assertEquals(cl.output, 0, rc);
		// The output is cut at the configuration headers: Release runs to the end and Debug runs
		// up to Release, so Debug must be printed first.
		String release = cl.output.substring(cl.output.indexOf("configuration(Release):"));
		String debug = cl.output.substring(cl.output.indexOf("configuration(Debug):"), cl.output.indexOf("configuration(Release):"));
		// An enumerated option set by its display name Size is printed by its id
		// optimization.size.
		assertTrue(cl.output, release.contains("optimization = optimization.size"));
		// A list option prints its first value after '=' and each further value on its own line,
		// indented by six spaces.
		assertTrue(cl.output, release.contains("defines = X=1\n      Y"));
		assertTrue(cl.output, debug.contains("optimization = optimization.none"));
	}

	@Test
	public void aBooleanOptionSetInOneConfigurationIsSavedThere() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "setOptions", "-project", project.getPath(), "-config", "Release",
				"-set", "warnings", "true");
		assertEquals(cl.output, 0, rc);
		rc = cl.run(CommandLine.DRIVER, "-command", "getOptions", "-project", project.getPath(), "-allConfigs");
		assertEquals(cl.output, 0, rc);
		String release = cl.output.substring(cl.output.indexOf("configuration(Release):"));
		String debug = cl.output.substring(cl.output.indexOf("configuration(Debug):"), cl.output.indexOf("configuration(Release):"));
		assertTrue(cl.output, release.contains("warnings = true"));
		// Debug keeps its default false, so the set value stayed in Release.
		assertTrue(cl.output, debug.contains("warnings = false"));
	}

	@Test
	public void anUnknownValueOrOptionIsRefusedWithTheValidValues() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		// Only the printed message is checked here, not the exit code; the valid values are listed
		// by display name.
		cl.run(CommandLine.DRIVER, "-command", "setOptions", "-project", project.getPath(), "-set", "optimization", "Fast");
		assertTrue(cl.output, cl.output.contains("Fast is not a value of the option; the values are: None Size"));
		cl.run(CommandLine.DRIVER, "-command", "setOptions", "-project", project.getPath(), "-set", "speed", "1");
		assertTrue(cl.output, cl.output.contains("option speed is not in the project"));
	}
}
