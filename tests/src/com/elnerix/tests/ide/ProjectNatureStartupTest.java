/*
 * Checks that reopening a C project gives it the C++ nature when it holds a .cpp file, and not
 * when it holds only a .c file. open creates the project, adds the one source, closes and reopens
 * the project, and then polls for the nature for up to 5 seconds. The C-only case therefore always
 * waits the full 5 seconds before its assertion.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Test;

/** The start-up handler gives a C project that is opened with C++ sources in it the C++ nature. */
public class ProjectNatureStartupTest {

	/**
	 * Only a handle: each test creates the project in open, and tearDown deletes it whenever it
	 * exists.
	 */
	private final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("natures");

	@After
	public void tearDown() throws Exception {
		if (project.exists())
			project.delete(true, true, null);
	}

	private void open(String file) throws Exception {
		Display display = Display.getCurrent();
		// the handler listens from the workbench's early start-up on
		while (Job.getJobManager().find("earlyStartup").length > 0)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		// Creates the project from a fresh description with the owner id natures, making it a C
		// project.
		CCorePlugin.getDefault().createCProject(ResourcesPlugin.getWorkspace().newProjectDescription(project.getName()), project, null, "natures");
		project.getFile(file).create(new ByteArrayInputStream(new byte[0]), true, null);
		// The close and reopen are what the start-up handler reacts to.
		project.close(null);
		project.open(null);
		long end = System.currentTimeMillis() + 5000;
		// The loop ends early once the nature appears, and sleeps 20 ms only when no UI event was
		// waiting.
		while (System.currentTimeMillis() < end && !project.hasNature(CCProjectNature.CC_NATURE_ID))
			if (!display.readAndDispatch())
				Thread.sleep(20);
	}

	@Test
	public void openedCProjectWithCppSourceGetsCppNature() throws Exception {
		open("main.cpp");
		assertTrue(project.hasNature(CCProjectNature.CC_NATURE_ID));
	}

	@Test
	public void openedCProjectWithCSourcesOnlyStaysC() throws Exception {
		open("main.c");
		assertFalse(project.hasNature(CCProjectNature.CC_NATURE_ID));
	}
}
