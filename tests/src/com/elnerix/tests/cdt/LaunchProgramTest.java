/*
 * A C project named launchProgram is created before each test and deleted after it. The test
 * copies the Java runtime's libjava.so into it as program.elf and has AbsCLaunch verify it, and
 * then a plain text file.
 */
package com.elnerix.tests.cdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.analysis.launch.AbsCLaunch;

/** A launch reads its program through the project's binary parsers (the ELF one by default). */
public class LaunchProgramTest {
	private IProject project;

	@Before
	public void createProject() throws CoreException {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("launchProgram");
		project.create(null);
		project.open(null);
		// The project gets the C nature with owner id test, so CoreModel can give an ICProject for
		// it.
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
	}

	@After
	public void deleteProject() throws CoreException {
		project.delete(true, null);
	}

	@Test
	public void theProgramIsReadAsAnExecutableOfItsMachine() throws Exception {
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		ICProject cproject = CoreModel.getDefault().create(project);

		IBinaryObject exe = AbsCLaunch.getInstance().verifyBinary(cproject, program.getLocation());
		// The CPU name must match the JVM's architecture, with amd64 expected as x86_64.
		assertEquals(System.getProperty("os.arch").equals("amd64") ? "x86_64" : System.getProperty("os.arch"), exe.getCPU());
		assertEquals(program.getLocation(), exe.getPath());

		IFile text = project.getFile("readme.txt");
		text.create(new ByteArrayInputStream("not a program".getBytes()), true, null);
		try {
			// A file that no binary parser accepts must raise CoreException; the AssertionError
			// from fail is not caught here.
			AbsCLaunch.getInstance().verifyBinary(cproject, text.getLocation());
			fail("a text file was taken for a program");
		} catch (CoreException expected) {
		}
	}
}
