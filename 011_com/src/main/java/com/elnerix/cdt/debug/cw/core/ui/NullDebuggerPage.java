/*
 * Debugger settings page with nothing to set: its control is a one-column grid holding an empty
 * spacer label above a label with a fixed message.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class NullDebuggerPage extends AbstractDebuggerPage {

    public NullDebuggerPage() {
    	super("", 0);
	}

	public void createControl(Composite parent) {
	    Composite comp = new Composite(parent, SWT.NONE);
	    comp.setLayout(new GridLayout());

	    // Empty label used as a spacer
	    Label label = new Label(comp, SWT.NONE);

	    // The variable is reused, so the first label is kept only by the grid, where it stays as
	    // the spacer row.
	    label = new Label(comp, SWT.NONE);
	    label.setText(DebuggerUIMessages.NullDebuggerPage_text);

	}

}
