/*
 * Calls the driver's generateMakefiles command three times on a generated hello project and checks
 * each refusal. The refusals are an unknown configuration, a project path that does not exist, and
 * a command line whose -config comes before any -project and whose -project has no value. Each
 * must exit with 255 and print its message.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The command generateMakefiles refuses configurations and projects that are not there. */
public class GenerateMakefilesTest {

	@Test
	public void aMissingConfigurationOrProjectFails() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "generateMakefiles", "-project", project.getPath(), "-config", "Nightly");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("Error: project hello has no configuration Nightly"));
		rc = cl.run(CommandLine.DRIVER, "-command", "generateMakefiles", "-project", new File(cl.dir, "none").getPath());
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("Error: no project was found"));
		// The early -config only draws a warning and is ignored; the error comes from -project
		// being the last argument.
		rc = cl.run(CommandLine.DRIVER, "-command", "generateMakefiles", "-config", "Debug", "-project");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("Warning: -config needs a -project before it; ignored"));
		assertTrue(cl.output, cl.output.contains("Error: missing argument after -project"));
	}
}
