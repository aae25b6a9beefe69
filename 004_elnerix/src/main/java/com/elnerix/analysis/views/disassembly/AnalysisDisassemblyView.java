package com.elnerix.analysis.views.disassembly;

import com.elnerix.analysis.utils.Address;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.internal.ui.views.disassembly.DisassemblyView;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.ViewPart;

/**
 * Shows the address of a module that an analysis result points at (the target of a branch in a
 * trace), one line per address, so that a tracepoint can be set on it. The view's selection is
 * the selected line of its text.
 */
public class AnalysisDisassemblyView extends ViewPart implements DisassemblyView {

	private TextViewer viewer;
	private IEditorInput input = AnalysisDisassemblyEditorInput.EMPTY_EDITOR_INPUT;

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TextViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		viewer.setDocument(new Document());
		getSite().setSelectionProvider(viewer);
	}

	public IEditorInput getInput() {
		return input;
	}

	public boolean isVisible() {
		return getSite().getPage().isPartVisible(this);
	}

	/**
	 * Shows the address of the module file that an analysis data object points at.
	 */
	public void showAnalysisSelection(Object dataObj, Address address, String fileName) {
		IAddress addr = new Addr64(address.toBigInteger());
		input = new AnalysisDisassemblyEditorInput(null, fileName, new IAddress[] { addr }, new int[] { 0 });
		setContentDescription(fileName == null ? "" : fileName); //$NON-NLS-1$
		viewer.setDocument(new Document(addr.toHexAddressString() + "\t" + (fileName == null ? "" : fileName))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
