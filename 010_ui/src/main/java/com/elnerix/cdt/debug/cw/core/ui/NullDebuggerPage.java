/*
 * Debugger settings page that shows only an informational text, with no settings to edit.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class NullDebuggerPage extends AbstractDebuggerPage {

    public NullDebuggerPage() {
        super("", SWT.NULL);//$NON-NLS-1$
    }

    public void createControl(Composite parent) {
        Composite comp = new Composite(parent, SWT.NULL);
        comp.setLayout(new GridLayout());
        // This first label has no text and takes up the layout's first row; the next label holds
        // the message.
        Label label = new Label(comp, SWT.NULL);
        label = new Label(comp, SWT.NULL);
        label.setText(DebuggerUIMessages.NullDebuggerPage_text);
    }

}
