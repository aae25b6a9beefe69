/*
 * Builds the go-to-address panel of the disassembly rendering in a four-column grid. It holds a
 * read-only combo and a bordered single-line text field for the expression, which takes the spare
 * width. finishCreateControl, inherited from GoToRenderingAddressComposite, completes the panel.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.GoToRenderingAddressComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Go-to-address panel of the disassembly rendering: address or offset, the expression, OK and
 * close.
 */
public class GoToDisassemblyAddressComposite extends GoToRenderingAddressComposite {

	public Control createControl(Composite ancestor) {
		fComposite = new Composite(ancestor, SWT.NONE);
		fComposite.setLayout(new GridLayout(4, false));
		fGoToCombo = new Combo(fComposite, SWT.READ_ONLY);
		fExpression = new Text(fComposite, SWT.SINGLE | SWT.BORDER);
		fExpression.setToolTipText(DebuggerUIMessages.GoToAddressComposite_1);
		fExpression.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Called only after fGoToCombo and fExpression are set, so the inherited finishing step
		// finds both fields in place.
		finishCreateControl();
		return fComposite;
	}
}
