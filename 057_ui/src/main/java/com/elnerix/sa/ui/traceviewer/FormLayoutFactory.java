package com.elnerix.sa.ui.traceviewer;

import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;

/**
 * The layouts of the trace editor's forms and sections.
 */
public class FormLayoutFactory {

	/** Margin of a form's body */
	public static final int FORM_BODY_MARGIN = 12;
	/** Space between the sections of a form */
	public static final int FORM_BODY_SPACING = 17;

	/**
	 * @return a grid layout for a form's body
	 */
	public static GridLayout createFormGridLayout(boolean makeColumnsEqualWidth, int numColumns) {
		GridLayout layout = new GridLayout(numColumns, makeColumnsEqualWidth);
		layout.marginWidth = FORM_BODY_MARGIN;
		layout.marginHeight = FORM_BODY_MARGIN;
		layout.horizontalSpacing = FORM_BODY_SPACING;
		layout.verticalSpacing = FORM_BODY_SPACING;
		return layout;
	}

	/**
	 * @return a grid layout without margins, for composites inside a form
	 */
	public static GridLayout createClearGridLayout(boolean makeColumnsEqualWidth, int numColumns) {
		GridLayout layout = new GridLayout(numColumns, makeColumnsEqualWidth);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		return layout;
	}

	/**
	 * @return a form layout (attachments) for a form's body
	 */
	public static FormLayout createFormFormLayout() {
		FormLayout layout = new FormLayout();
		layout.marginWidth = FORM_BODY_MARGIN;
		layout.marginHeight = FORM_BODY_MARGIN;
		return layout;
	}
}
