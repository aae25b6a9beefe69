/*
 * Opens a profiler data file in the simple-profiler editor and checks the call count it shows for
 * one function. The file's bytes come from a private static method of another test class, called
 * by reflection. The editor's function tree is found by its first column header and polled until
 * the function appears.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.elnerix.sa.simpleprofiler.editor.ProfilerDataEditor;
import com.elnerix.tests.analysis.ProfilerDataEditorTest;

/**
 * The software analysis plug-in's simple-profiler editor, opened on a profiler data
 * file with Open With, shows the functions of the file with their calls.
 */
public class SimpleProfilerEditorTest {

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("simpleProfile");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		page().closeAllEditors(false);
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	private static Tree functions(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Tree && ((Tree) c).getColumnCount() > 0 && ((Tree) c).getColumn(0).getText().equals("Function"))
				return (Tree) c;
			if (c instanceof Composite && functions((Composite) c) != null)
				return functions((Composite) c);
		}
		return null;
	}

	@Test
	public void aProfilerDataFileOpensInTheAnalysisEditor() throws Exception {
		// the .mwp file of the analysis plug-in's editor test
		Method profile = ProfilerDataEditorTest.class.getDeclaredMethod("profile");
		profile.setAccessible(true);
		IFile file = project.getFile("run.mwp");
		file.create(new ByteArrayInputStream((byte[]) profile.invoke(null)), true, null);

		// The editor id is given explicitly, so the editor is chosen regardless of the default for
		// .mwp files.
		IEditorPart editor = IDE.openEditor(page(), file, "com.elnerix.sa.simpleprofiler.editor.ProfilerDataEditor");
		assertTrue(editor instanceof ProfilerDataEditor);
		// The tree is looked up once, so it must exist as soon as openEditor returns; only its
		// items fill later.
		Tree tree = functions((Composite) editor.getSite().getShell());
		Map<String, String> counts = new HashMap<>();
		long deadline = System.currentTimeMillis() + 30000;
		// Rereads the items on each pass until compute appears, sleeping 20 ms when no events are
		// pending, for at most 30 seconds.
		while (!counts.containsKey("compute") && System.currentTimeMillis() < deadline) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
			for (TreeItem item : tree.getItems())
				counts.put(item.getText(0), item.getText(1));
		}
		// Column 1 holds the call count; it is null here when compute never appeared.
		assertEquals("5", counts.get("compute"));
	}
}
