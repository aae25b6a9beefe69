/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.actions;

import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.texteditor.SimpleMarkerAnnotation;

/** An action of a source editor's ruler on the breakpoint of the line last clicked. */
public abstract class AbstractBreakpointRulerAction extends Action implements IUpdate {
	private final IWorkbenchPart targetPart;
	private final IVerticalRulerInfo rulerInfo;

	public AbstractBreakpointRulerAction(IWorkbenchPart targetPart, IVerticalRulerInfo rulerInfo) {
		this.targetPart = targetPart;
		this.rulerInfo = rulerInfo;
	}

	protected IWorkbenchPart getTargetPart() {
		return targetPart;
	}

	protected IVerticalRulerInfo getVerticalRulerInfo() {
		return rulerInfo;
	}

	/** The breakpoint whose marker is on the ruler's last clicked line, or null. */
	protected IBreakpoint getBreakpoint() {
		if (!(targetPart instanceof ITextEditor))
			return null;
		ITextEditor editor = (ITextEditor) targetPart;
		IAnnotationModel model = editor.getDocumentProvider().getAnnotationModel(editor.getEditorInput());
		IDocument document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		if (model == null || document == null)
			return null;
		for (Iterator<?> i = model.getAnnotationIterator(); i.hasNext();) {
			Object a = i.next();
			if (!(a instanceof SimpleMarkerAnnotation))
				continue;
			IMarker marker = ((SimpleMarkerAnnotation) a).getMarker();
			IBreakpoint bp = DebugPlugin.getDefault().getBreakpointManager().getBreakpoint(marker);
			Position p = model.getPosition((SimpleMarkerAnnotation) a);
			try {
				if (bp != null && p != null && document.getLineOfOffset(p.getOffset()) == rulerInfo.getLineOfLastMouseButtonActivity())
					return bp;
			} catch (BadLocationException e) {
			}
		}
		return null;
	}

	protected static boolean isEnabled(IBreakpoint bp) {
		try {
			return bp.isEnabled();
		} catch (CoreException e) {
			return false;
		}
	}
}
