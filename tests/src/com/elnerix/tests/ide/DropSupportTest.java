/*
 * Tests of the drop handler, which imports a dropped project folder or passes a dropped file to a
 * registered handler. Viewer and Loader record each path they receive in the static list handled,
 * which the second test reads. A stored conflict choice decides which handler takes a file that
 * two handlers match. tearDown clears the list, the stored choices, the imported project and the
 * temporary files.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.dropSupport.ConflictSettings;
import com.elnerix.core.ide.dropSupport.DropHandler;
import com.elnerix.core.ide.dropSupport.ExtensionManager;
import com.elnerix.core.ide.dropSupport.IHandler;

/** Files and projects dropped on the workbench go to the handler that takes them. */
public class DropSupportTest {

	/**
	 * Static, so calls to any instance of the two handlers end up here; tearDown clears it between
	 * tests.
	 */
	static List<String> handled = new ArrayList<String>();

	public static class Viewer implements IHandler {
		public void handle(IPath path) {
			handled.add("viewer " + path.lastSegment());
		}
	}

	public static class Loader implements IHandler {
		public void handle(IPath path) {
			handled.add("loader " + path.lastSegment());
		}
	}

	private File dir;

	@After
	public void tearDown() throws Exception {
		handled.clear();
		// The stored conflict choices are cleared and saved, so a remembered choice does not carry
		// into other tests.
		ConflictSettings settings = new ConflictSettings();
		settings.clear();
		settings.store();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("droppedBench");
		// The project is removed from the workspace without deleting its contents; the folder's
		// files are deleted below.
		if (project.exists())
			project.delete(false, true, null);
		if (dir != null)
			for (File f : dir.listFiles())
				f.delete();
	}

	@Test
	public void droppedProjectFolderIsImportedAndOpened() throws Exception {
		dir = Files.createTempDirectory("droppedBench").toFile();
		// A minimal project description naming droppedBench makes the temporary folder an existing
		// project for the drop handler.
		Files.writeString(new File(dir, ".project").toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<projectDescription><name>droppedBench</name><comment></comment><projects></projects>"
				+ "<buildSpec></buildSpec><natures></natures></projectDescription>\n");
		Display display = Display.getCurrent();
		Shell shell = new Shell(display);
		new DropHandler().handle(shell, new String[] { dir.getAbsolutePath() });
		shell.dispose();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("droppedBench");
		// The test dispatches UI events for up to 20 seconds, sleeping 20 ms whenever the queue is
		// empty, until the project is open.
		long end = System.currentTimeMillis() + 20000;
		while (!project.isOpen() && System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		assertTrue(project.isOpen());
		// The project is opened in place at the dropped folder. Canonical paths are compared, so
		// links in the temporary path do not matter.
		assertEquals(dir.getCanonicalPath(), project.getLocation().toFile().getCanonicalPath());
	}

	@Test
	public void rememberedChoiceTakesFilesThatTwoHandlersMatch() throws Exception {
		dir = Files.createTempDirectory("benchFiles").toFile();
		File file = new File(dir, "board.bench");
		Files.writeString(file.toPath(), "bench");
		ExtensionManager manager = ExtensionManager.instance();
		ConflictSettings settings = new ConflictSettings();
		// For files that both handlers match by extension, the stored choice favours bench.loader,
		// the handler passed first. So only the loader receives board.bench.
		settings.addMatching(manager.findHandler("bench.loader"), manager.findHandler("bench.viewer"),
				ExtensionManager.LEVEL_EXTENSION);
		settings.store();

		Shell shell = new Shell(Display.getCurrent());
		new DropHandler().handle(shell, new String[] { file.getAbsolutePath() });
		shell.dispose();
		assertEquals("[loader board.bench]", handled.toString());
	}
}
