package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.datafile.EnhancedScrolledForm;

/**
 * The data file editor on the analysis engine stand-in: a data file of HCS08 trace opens with the
 * HCS08 plug-in's pages, its trace object's page lists the source search folders the engine keeps,
 * and a folder removed there is gone from the data file when the editor saves.
 */
public class DataFileEditorTest {

	private static final String DATAFILE = "name=run.datafile\nguid=6f1c2b1e-0000-4000-8000-000000000001\n"
			+ "dataSource.guid=6f1c2b1e-0000-4000-8000-000000000002\nuiPlugin=MCU_HCS08\nobjects=1\n"
			+ "object.0.type=HCS08Trace\nobject.0.name=HCS08 Trace\nobject.0.guid=6f1c2b1e-0000-4000-8000-000000000003\n"
			+ "object.0.comments=first run\nobject.0.sourcePaths=/src;/lib\n";

	private static final String GUID = "6f1c2b1e-0000-4000-8000-000000000003";

	/** The list of source search folders shown in the editor, once it has them. */
	private static org.eclipse.swt.widgets.List directories(DataFileEditor editor) {
		return find(editor.getSite().getShell(), org.eclipse.swt.widgets.List.class).stream()
				.filter(l -> java.util.Arrays.asList(l.getItems()).contains("/src")).findFirst().orElse(null);
	}

	@Test
	public void aSourceFolderRemovedInTheEditorIsGoneFromTheSavedDataFile() throws Exception {
		IProject project = AnalysisUI.newProject("datafiles");
		IFile file = project.getFile("run.datafile");
		file.create(new ByteArrayInputStream(DATAFILE.getBytes()), true, null);

		DataFileEditor editor = (DataFileEditor) IDE.openEditor(AnalysisUI.page(), file);
		try {
			waitFor("the data file's pages", 60000, () -> editor.getEditorImpl() != null);
			AnalysisUI.settle(1000);
			assertEquals("com.elnerix.analysis.editors.datafile.MCU_HCS08.DataFileEditorImpl",
					editor.getEditorImpl().getClass().getName());

			// the trace object's settings page, as the home page's link opens it
			editor.activateForm("com.elnerix.analysis.editors.datafile.HCS08TraceSettingsForm-" + GUID, true);
			waitFor("the source search folders", 10000, () -> directories(editor) != null);
			org.eclipse.swt.widgets.List folders = directories(editor);
			assertEquals(2, folders.getItemCount());
			folders.select(1);
			folders.notifyListeners(SWT.Selection, new Event());
			Button remove = find(editor.getSite().getShell(), Button.class).stream()
					.filter(b -> "Remove the selected folder from the source path".equals(b.getToolTipText())).findFirst().get();
			remove.notifyListeners(SWT.Selection, new Event());
			assertTrue(editor.isDirty());
			editor.doSave(null);

			file.refreshLocal(0, null);
			java.util.Properties saved = new java.util.Properties();
			try (java.io.InputStream in = file.getContents()) {
				saved.load(in);
			}
			assertEquals("/src", saved.getProperty("object.0.sourcePaths"));
			assertEquals("first run", saved.getProperty("object.0.comments"));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
		}
	}

	/** The home page lists the trace object's link inside its section. */
	@Test
	public void theHomePageShowsTheTraceLinkInItsSection() throws Exception {
		IProject project = AnalysisUI.newProject("homelinks");
		IFile file = project.getFile("run.datafile");
		file.create(new ByteArrayInputStream(DATAFILE.replace("8000-0000", "8000-1000").getBytes()), true, null);

		DataFileEditor editor = (DataFileEditor) IDE.openEditor(AnalysisUI.page(), file);
		try {
			waitFor("the data file's pages", 60000, () -> editor.getEditorImpl() != null);
			AnalysisUI.settle(1000);
			org.eclipse.ui.forms.widgets.Hyperlink link = find(editor.getSite().getShell(), org.eclipse.ui.forms.widgets.Hyperlink.class)
					.stream().filter(h -> "HCS08 Trace".equals(h.getText())).findFirst().orElse(null);
			assertNotNull("the trace object's link", link);
			assertTrue(link.getParent().getParent() instanceof org.eclipse.ui.forms.widgets.Section);
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
		}
	}

	/**
	 * A form closed while its parent stays leaves nothing on the parent that would lay the closed
	 * form out again when the parent is resized.
	 */
	@Test
	public void aClosedFormLeavesNoResizeListenerOnItsParent() throws Exception {
		org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell();
		try {
			org.eclipse.swt.widgets.Composite parent = new org.eclipse.swt.widgets.Composite(shell, SWT.NONE);
			new EnhancedScrolledForm(parent) {
			}.dispose();
			assertEquals(0, parent.getListeners(SWT.Resize).length);
		} finally {
			shell.dispose();
		}
	}
}
