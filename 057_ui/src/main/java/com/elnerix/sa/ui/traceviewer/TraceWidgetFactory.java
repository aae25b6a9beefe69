package com.elnerix.sa.ui.traceviewer;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Makes the form widgets of the trace editor and its sections.
 */
public class TraceWidgetFactory extends FormToolkit {

	public TraceWidgetFactory() {
		super(Display.getCurrent());
	}
}
