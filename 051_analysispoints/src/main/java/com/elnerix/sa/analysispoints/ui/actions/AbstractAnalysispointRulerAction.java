package com.elnerix.sa.analysispoints.ui.actions;

import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * A ruler action of an editor or the disassembly view on the line last clicked in the ruler,
 * through the part's toggle analysis point adapter.
 */
public abstract class AbstractAnalysispointRulerAction extends Action {

	private IWorkbenchPart fTargetPart;
	private IVerticalRulerInfo fRulerInfo;

	protected abstract IToggleAnalysispointTarget getTargetAdapter();

	protected abstract void setTargetAdaptor(IWorkbenchPart targetPart);

	protected abstract IToggleAnalysispointTarget getAdapter(IAdaptable adaptable);

	protected IWorkbenchPart getTargetPart() {
		return fTargetPart;
	}

	protected void setTargetPart(IWorkbenchPart targetPart) {
		fTargetPart = targetPart;
	}

	protected IVerticalRulerInfo getVerticalRulerInfo() {
		return fRulerInfo;
	}

	protected void setVerticalRulerInfo(IVerticalRulerInfo rulerInfo) {
		fRulerInfo = rulerInfo;
	}

	/**
	 * @return the line last clicked in the ruler as a text selection of the part's document, or
	 *         an empty selection
	 */
	protected ISelection getTargetSelection() {
		IDocument document = null;
		if (fTargetPart instanceof ITextEditor) {
			ITextEditor editor = (ITextEditor) fTargetPart;
			document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		} else if (fTargetPart instanceof IDisassemblyPart) {
			document = ((IDisassemblyPart) fTargetPart).getTextViewer().getDocument();
		}
		if (document != null && fRulerInfo != null) {
			try {
				int line = fRulerInfo.getLineOfLastMouseButtonActivity();
				return new TextSelection(document, document.getLineOffset(line), 0);
			} catch (BadLocationException e) {
				// no such line
			}
		}
		return TextSelection.emptySelection();
	}
}
