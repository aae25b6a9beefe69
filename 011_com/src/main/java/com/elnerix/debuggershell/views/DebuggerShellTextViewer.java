package com.elnerix.debuggershell.views;

import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The read-only output area of the Debugger Shell. It has no scroll bars of its own: the shell's
 * layout (DebuggerShellLayout) places sliders beside it.
 */
class DebuggerShellTextViewer extends TextViewer {

	DebuggerShellTextViewer(DebuggerShell shell, Composite parent, int style) {
		super(parent, style | SWT.MULTI);
		setEditable(false);
	}
}
