/*
 * One helper reads the tracepoints the engine holds for a data source, one counts the tracepoint
 * annotations in an open editor, and one drives the editor's ruler double-click action at a chosen
 * line. The first test checks markers, annotations and engine tracepoints after a toggle on and a
 * toggle off. The second places a tracepoint on a temporary file outside the workspace and watches
 * its annotation come and go. The third enables tracepoints that have no engine behind them.
 */
package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.junit.Test;

import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction;

/**
 * A tracepoint toggled on a source line, by a double-click on the editor's ruler, becomes a marker shown in the
 * editor and a tracepoint of the project's data source in the engine; toggling the same line again removes both.
 */
public class TracepointsTest {

	private static TracePointDef[] engineTracepoints(DataSourceDef ds) throws Exception {
		// Narrows the data source to its tracepoint mix-in and reads the tracepoints of its
		// tracepoint configuration; the wait below calls it again and again to see the engine's
		// current list.
		return TracePointMixInDefHelper.narrow(ds).getTracePointConfig().getTracePoints();
	}

	private static int annotations(ITextEditor editor) {
		IAnnotationModel model = editor.getDocumentProvider().getAnnotationModel(editor.getEditorInput());
		int n = 0;
		for (Iterator<Annotation> i = model.getAnnotationIterator(); i.hasNext();) {
			Annotation a = i.next();
			// Only marker annotations whose marker still exists and carries a trace action are
			// counted, so an annotation left over from a deleted marker, or one of another kind,
			// counts as zero.
			if (a instanceof MarkerAnnotation && ((MarkerAnnotation) a).getMarker().exists()
					&& ((MarkerAnnotation) a).getMarker().getAttribute("com.elnerix.analysis.traceAction", null) != null)
				n++;
		}
		return n;
	}

	/** A double-click on the ruler beside the line (from 0): the editor runs its ruler double-click action. */
	private static void doubleClickRuler(ITextEditor editor, int line) {
		// The ruler's last-click position is set one pixel below the top of the line's row, so
		// that the ruler double-click action takes it as inside that line and toggles the
		// tracepoint there.
		org.eclipse.swt.custom.StyledText text = (org.eclipse.swt.custom.StyledText) editor.getAdapter(org.eclipse.swt.widgets.Control.class);
		((org.eclipse.jface.text.source.CompositeRuler) editor.getAdapter(org.eclipse.jface.text.source.IVerticalRulerInfo.class))
				.setLocationOfLastMouseButtonActivity(0, text.getLinePixel(line) + 1);
		editor.getAction(org.eclipse.ui.texteditor.ITextEditorActionConstants.RULER_DOUBLE_CLICK).run();
	}

	@Test
	public void aToggledTracepointIsAMarkerAndATracepointOfTheDataSource() throws Exception {
		IProject project = AnalysisUI.newProject("tracing");
		NewDataSourceWizardTest.createDataSource(project, "board", "HCS08", true);
		DataSourceDef ds = DataSourceRegistry.getInstance().getDataSourceFromFullPath("/tracing/board.datasource");
		ds.setTraceEnabled(true); // as the debug launch's analysis tab does
		IFile source = project.getFile("main.c");
		source.create(new ByteArrayInputStream("int main(void)\n{\n  return work();\n}\n".getBytes()), true, null);

		ITextEditor editor = (ITextEditor) IDE.openEditor(AnalysisUI.page(), source, "org.eclipse.ui.DefaultTextEditor");
		doubleClickRuler(editor, 2);

		IMarker[] markers = project.findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE);
		assertEquals(1, markers.length);
		assertEquals(3, markers[0].getAttribute(IMarker.LINE_NUMBER, -1));
		// A toggle with no further choice makes a start tracepoint, seen as the marker's trace
		// action and as TP_START in the engine.
		assertEquals("start", markers[0].getAttribute("com.elnerix.analysis.traceAction", ""));
		AnalysisUI.waitFor("the tracepoint's annotation", 5000, () -> annotations(editor) == 1);
		TracePointDef[] installed = engineTracepoints(ds);
		assertEquals(1, installed.length);
		assertEquals("main.c", installed[0].getFileName());
		assertEquals(3, installed[0].getLineNumber());
		assertEquals(TraceAction.TP_START, installed[0].getTraceAction());

		doubleClickRuler(editor, 2);
		// Toggling the same line again removes the marker at once, while the engine's list is
		// polled until it is empty.
		assertEquals(0, project.findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE).length);
		AnalysisUI.waitFor("the engine to drop the tracepoint", 5000, () -> {
			try {
				return engineTracepoints(ds).length == 0;
			} catch (Exception e) {
				// An engine failure ends the wait with an AssertionError instead of counting as a
				// tracepoint still present.
				throw new AssertionError(e);
			}
		});
		assertTrue(annotations(editor) == 0);
		AnalysisUI.page().closeEditor(editor, false);
	}

	@Test
	public void aTracepointOfAFileOutsideTheWorkspaceShowsInThatFilesEditor() throws Exception {
		IProject project = AnalysisUI.newProject("outside");
		java.io.File file = java.nio.file.Files.createTempFile("board", ".c").toFile();
		java.nio.file.Files.write(file.toPath(), "int a;\nint b;\nint c;\n".getBytes());
		com.elnerix.analysis.AIModel.createLineTracepoint(file.getName(), file.getAbsolutePath(), project, 2, true, "stop", true);

		ITextEditor editor = (ITextEditor) IDE.openEditorOnFileStore(AnalysisUI.page(),
				org.eclipse.core.filesystem.EFS.getLocalFileSystem().fromLocalFile(file));
		AnalysisUI.waitFor("the tracepoint's annotation", 5000, () -> annotations(editor) == 1);
		// The project's first tracepoint marker is the one just created; deleting it must also
		// remove the annotation from the open editor.
		project.findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE)[0].delete();
		AnalysisUI.waitFor("the annotation to go", 5000, () -> annotations(editor) == 0);
		AnalysisUI.page().closeEditor(editor, false);
	}

	/** Enabling a tracepoint that has no engine tracepoint behind it fails instead of seeming done. */
	@Test
	public void enablingATracepointWithoutAnEngineTracepointFails() throws Exception {
		for (com.elnerix.analysis.analysispoints.internal.model.IAITracepoint tp : new com.elnerix.analysis.analysispoints.internal.model.IAITracepoint[] {
				new com.elnerix.analysis.analysispoints.internal.AIAddressTracepoint(null, null),
				new com.elnerix.analysis.analysispoints.internal.AILineTracepoint(null, null) }) {
			try {
				// Both kinds are built with null arguments, so neither has an engine tracepoint.
				// setEnabled must throw AIException, and the AssertionError from fail is not
				// caught by that catch, so a missing error fails the test.
				tp.setEnabled(true);
				org.junit.Assert.fail("no error from " + tp.getClass().getSimpleName());
			} catch (com.elnerix.analysis.analysispoints.internal.AIException e) {
			}
		}
	}
}
