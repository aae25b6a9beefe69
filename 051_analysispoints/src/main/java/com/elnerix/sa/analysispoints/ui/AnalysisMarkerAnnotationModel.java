/*
 * Shows the tracepoints of a file outside the workspace as annotations on that file's lines, even
 * though their markers are stored on a project rather than on a file. When connect is called it
 * annotates every applicable point the manager already holds and then listens to the manager; each
 * listener callback is queued onto the display thread with asyncExec before it touches the
 * annotations.
 */
package com.elnerix.sa.analysispoints.ui;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointListener;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.texteditor.MarkerAnnotation;

/**
 * Annotates the lines of a source file that hold tracepoints whose marker is not on the file itself
 * (files outside the workspace, whose tracepoints sit on a project): their full path
 * ("problem.externalLocation") is the file's.
 */
public class AnalysisMarkerAnnotationModel extends AnnotationModel implements IAnalysispointListener {

	/**
	 * The file shown in the editor; a marker belongs to it when the marker's external location
	 * resolves to the same absolute file.
	 */
	private final File fFile;

	public AnalysisMarkerAnnotationModel(File file) {
		fFile = file;
	}

	/**
	 * All the initial annotations are added without firing, followed by a single model-changed
	 * event; the listener is added only afterwards, so later points arrive through the callbacks.
	 */
	public void connect(IDocument document) {
		super.connect(document);
		IAnalysispointManager manager = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		for (IAnalysispoint analysispoint : manager.getAnalysispoints()) {
			addAnalysispointAnnotation(analysispoint, false);
		}
		fireModelChanged();
		manager.addAnalysispointListener(this);
	}

	/**
	 * Removing the listener first keeps callbacks from arriving for a document that is being
	 * disconnected.
	 */
	public void disconnect(IDocument document) {
		AnalysispointsPlugin.getDefault().getAnalysispointManager().removeAnalysispointListener(this);
		super.disconnect(document);
	}

	/**
	 * Only tracepoints whose marker exists and is not on an IFile qualify, because a marker on a
	 * workspace file is already annotated through that file.
	 */
	private boolean isApplicable(IAnalysispoint analysispoint) {
		IMarker marker = analysispoint.getMarker();
		if (!(analysispoint instanceof ITracepoint) || marker == null || !marker.exists()
				|| marker.getResource() instanceof IFile) {
			return false;
		}
		String location = marker.getAttribute("problem.externalLocation", null); //$NON-NLS-1$
		return location != null && new Path(location).toFile().getAbsoluteFile().equals(fFile.getAbsoluteFile());
	}

	private void addAnalysispointAnnotation(IAnalysispoint analysispoint, boolean fire) {
		// A callback that runs after disconnect finds no document and adds nothing.
		IDocument document = fDocument;
		if (document == null || !isApplicable(analysispoint)) {
			return;
		}
		try {
			int line = ((ITracepoint) analysispoint).getLineNumber() - 1;
			Position position = new Position(document.getLineOffset(line), document.getLineLength(line));
			addAnnotation(new MarkerAnnotation(analysispoint.getMarker()), position, fire);
		} catch (BadLocationException e) {
			// the line is not in the document
		} catch (CoreException e) {
			AnalysispointsPlugin.log(e);
		}
	}

	/**
	 * Searches linearly for the annotation whose marker is equal to the given one, and returns
	 * null when none is found.
	 */
	private Annotation findAnnotation(IMarker marker) {
		Iterator<?> it = getAnnotationIterator(false);
		while (it.hasNext()) {
			Object annotation = it.next();
			if (annotation instanceof MarkerAnnotation && ((MarkerAnnotation) annotation).getMarker().equals(marker)) {
				return (Annotation) annotation;
			}
		}
		return null;
	}

	public void analysispointAdded(final IAnalysispoint analysispoint) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				addAnalysispointAnnotation(analysispoint, true);
			}
		});
	}

	public void analysispointRemoved(final IAnalysispoint analysispoint, IMarkerDelta delta) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				Annotation annotation = findAnnotation(analysispoint.getMarker());
				if (annotation != null) {
					removeAnnotation(annotation, true);
				}
			}
		});
	}

	/**
	 * Removes and re-adds the annotation without firing, then sends one event, so the annotation
	 * moves when the line changes and disappears when the point stops qualifying.
	 */
	public void analysispointChanged(final IAnalysispoint analysispoint, IMarkerDelta delta) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				Annotation annotation = findAnnotation(analysispoint.getMarker());
				if (annotation != null) {
					removeAnnotation(annotation, false);
				}
				addAnalysispointAnnotation(analysispoint, false);
				fireModelChanged();
			}
		});
	}
}
