/*
 * Each test makes projects through CommandLine, which builds them on disk and drops them from the
 * test workspace, then runs the driver in a child process. The exit code and console output are
 * checked, along with the build outputs on disk. Failing runs are expected to exit with 255, the
 * form an exit code of -1 takes as an eight-bit process status.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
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
		// Without -config or -allConfigs only the default configuration, Debug, is built, so no
		// Release folder appears.
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath());
		assertEquals(cl.output, 0, rc);
		assertTrue(cl.output, cl.output.contains("Build succeeded for project hello"));
		// An unresolved message key must not show up in the console text.
		assertFalse(cl.output, cl.output.contains("NLS missing message"));
		assertTrue(new File(project, "Debug/hello.elf").isFile());
		assertFalse(new File(project, "Release").exists());
	}

	@Test
	public void aCompileErrorIsPrintedAndTheBuildExitsWithMinusOne() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("broken", "int main(void) { return undeclared; }\n");
		// -allConfigs builds both configurations, and each failure is reported on its own line.
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath(), "-allConfigs");
		assertEquals(cl.output, 255, rc);
		// (?s) lets .* span lines, so the compiler error may appear anywhere in the output.
		assertTrue(cl.output, cl.output.matches("(?s).*main\\.c:1: error: .*undeclared.*"));
		assertTrue(cl.output, cl.output.contains("Build failed for project broken, configuration Debug"));
		assertTrue(cl.output, cl.output.contains("Build failed for project broken, configuration Release"));
	}

	/**
	 * The plug-ins' tool chains build with their tools (the stand-ins on gcc): an S12Z project
	 * links its program, a ColdFire project's compile error reaches the build in the tool chain's
	 * message form; so do an ARM project's program and the HCS08 and Power Architecture errors.
	 */
	@Test
	public void theToolChainsOfThePlugInsBuildWithTheirTools() throws Exception {
		CommandLine cl = new CommandLine();
		// The S12Z and ARM project types build their default configuration into a FLASH folder.
		File s12z = cl.project("s12zApp", "int main(void) { return 0; }\n", "com.elnerix.s12z.toolchain.project.executable");
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", s12z.getPath());
		assertEquals(cl.output, 0, rc);
		byte[] elf = java.nio.file.Files.readAllBytes(new File(s12z, "FLASH/s12zApp.elf").toPath());
		// Bytes 1 to 3 of an ELF file are the letters ELF that follow its first magic byte.
		assertEquals("ELF", new String(elf, 1, 3));

		File coldFire = cl.project("cfApp", "int main(void)\n{\n\treturn undeclared;\n}\n", "com.elnerix.coldfire.toolchain.projecttype");
		rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", coldFire.getPath());
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.matches("(?s).*main\\.c:3: error: 'undeclared' undeclared.*"));
		assertTrue(cl.output, cl.output.contains("Build failed for project cfApp"));

		File arm = cl.project("armApp", "int main(void) { return 0; }\n", "com.elnerix.arm.cdt.toolchain.project.arm");
		File hc08 = cl.project("hc08App", "int main(void)\n{\n\treturn undeclared;\n}\n", "toolchain.hcs08.executable");
		File power = cl.project("paApp", "int main(void)\n{\n\treturn undeclared;\n}\n", "com.elnerix.ppc.toolchain.projecttype");
		// Three projects go into one run: the ARM one links while the other two fail, so the run
		// as a whole exits with 255.
		rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", arm.getPath(), "-project", hc08.getPath(), "-project", power.getPath());
		assertEquals(cl.output, 255, rc);
		assertTrue(new File(arm, "FLASH/armApp.elf").isFile());
		assertTrue(cl.output, cl.output.matches("(?s).*hc08App:0: error: \\S*main\\.c:3: 'undeclared' undeclared.*Build failed for project hc08App.*"));
		assertTrue(cl.output, cl.output.matches("(?s).*main\\.c:3: error: 'undeclared' undeclared.*Build failed for project paApp.*"));
	}

	@Test
	public void aMissingConfigurationOrProjectFailsTheBuild() throws Exception {
		CommandLine cl = new CommandLine();
		File project = cl.project("hello", "int main(void) { return 0; }\n");
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", project.getPath(), "-config", "Nightly");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("project hello has no configuration Nightly"));
		// A path with no project in it gives the 'no project was found' error.
		rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", new File(cl.dir, "none").getPath());
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("no project was found"));
	}

	@Test
	public void allConfigurationsOfAnUnmanagedProjectFailTheBuild() throws Exception {
		CommandLine cl = new CommandLine();
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject("plain");
		IProjectDescription d = ResourcesPlugin.getWorkspace().newProjectDescription("plain");
		d.setLocation(new Path(new File(cl.dir, "plain").getPath()));
		p.create(d, null);
		// The plain project has neither C nor managed nature and is dropped from the workspace
		// with its files kept, so the driver imports it as it is on disk.
		p.delete(false, true, null);
		int rc = cl.run(CommandLine.DRIVER, "-command", "build", "-project", new File(cl.dir, "plain").getPath(), "-allConfigs");
		assertEquals(cl.output, 255, rc);
		assertTrue(cl.output, cl.output.contains("project plain is not a managed build project"));
	}
}
