/*
 * Builds the widgets of the profile pages and wizards. Each factory creates one widget under the
 * parent, gives text widgets the parent's font, and sets a GridData that spans hspan columns or
 * uses the given fill style, so the parent is expected to use a GridLayout. Optional images and
 * labels may be null and are then left unset.
 */
package com.elnerix.configuration.internal.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Creates the widgets of the profile pages and wizards in a grid layout: hspan is the number of
 * columns a widget spans.
 */
public class UIUtilities {

	/**
	 * Holds only static factories, so no instances are made.
	 */
	private UIUtilities() {
	}

	/**
	 * checked sets the initial selection; the GridData has no fill style, so the box keeps its
	 * preferred size within its span.
	 */
	public static Button createCheckButton(Composite parent, String label, Image image, boolean checked, int hspan) {
		Button button = new Button(parent, SWT.CHECK);
		button.setFont(parent.getFont());
		button.setSelection(checked);
		if (image != null)
			button.setImage(image);
		if (label != null)
			button.setText(label);
		GridData gd = new GridData();
		gd.horizontalSpan = hspan;
		button.setLayoutData(gd);
		return button;
	}

	public static Button createPushButton(Composite parent, String label, Image image) {
		// By default the button fills its cell horizontally.
		return createPushButton(parent, label, image, GridData.HORIZONTAL_ALIGN_FILL);
	}

	/**
	 * fill is a set of GridData style bits, such as HORIZONTAL_ALIGN_FILL.
	 */
	public static Button createPushButton(Composite parent, String label, Image image, int fill) {
		Button button = new Button(parent, SWT.PUSH);
		button.setFont(parent.getFont());
		if (image != null)
			button.setImage(image);
		if (label != null)
			button.setText(label);
		// Here the span is left at one column.
		button.setLayoutData(new GridData(fill));
		return button;
	}

	public static Label createLabel(Composite parent, String text, int hspan) {
		Label label = new Label(parent, SWT.NONE);
		label.setFont(parent.getFont());
		label.setText(text);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = hspan;
		label.setLayoutData(gd);
		return label;
	}

	public static Label createWrapLabel(Composite parent, String text, int hspan) {
		return createWrapLabel(parent, text, hspan, SWT.DEFAULT);
	}

	/** A wrap width that is not positive (taken from a parent not laid out yet) leaves the text unwrapped. */
	public static Label createWrapLabel(Composite parent, String text, int hspan, int wrapwidth) {
		Label label = new Label(parent, SWT.WRAP);
		label.setFont(parent.getFont());
		label.setText(text);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = hspan;
		// A width hint of 0 or -1 becomes SWT.DEFAULT, which lays the label out at the width of
		// its whole text on one line, while a hint of 300 makes it wrap at 300 pixels.
		gd.widthHint = wrapwidth > 0 ? wrapwidth : SWT.DEFAULT;
		label.setLayoutData(gd);
		return label;
	}

	public static CLabel createWrapCLabel(Composite parent, String text, Image image, int hspan, int wrapwidth) {
		// SWT.NONE is 0, so the style amounts to SWT.WRAP alone.
		CLabel label = new CLabel(parent, SWT.NONE | SWT.WRAP);
		label.setFont(parent.getFont());
		label.setText(text);
		if (image != null)
			label.setImage(image);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = hspan;
		// Same rule as in createWrapLabel: a width that is not positive leaves the text unwrapped.
		gd.widthHint = wrapwidth > 0 ? wrapwidth : SWT.DEFAULT;
		label.setLayoutData(gd);
		return label;
	}

	public static Text createText(Composite parent, int style, int hspan) {
		// By default the text fills its cells horizontally.
		return createText(parent, style, hspan, GridData.FILL_HORIZONTAL);
	}

	public static Text createText(Composite parent, int style, int hspan, int fill) {
		Text text = new Text(parent, style);
		text.setFont(parent.getFont());
		GridData gd = new GridData(fill);
		gd.horizontalSpan = hspan;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Uses the parent's font and a margin of 5 pixels on every side.
	 */
	public static Composite createComposite(Composite parent, int columns, int hspan, int fill) {
		return createComposite(parent, parent.getFont(), columns, hspan, fill, 5, 5);
	}

	public static Composite createComposite(Composite parent, Font font, int columns, int hspan, int fill,
			int marginwidth, int marginheight) {
		Composite composite = new Composite(parent, SWT.NONE);
		// false lets the columns take different widths.
		GridLayout layout = new GridLayout(columns, false);
		layout.marginWidth = marginwidth;
		layout.marginHeight = marginheight;
		composite.setLayout(layout);
		composite.setFont(font);
		GridData gd = new GridData(fill);
		gd.horizontalSpan = hspan;
		composite.setLayoutData(gd);
		return composite;
	}

	/**
	 * An empty label filling numlines columns.
	 */
	public static void createHorizontalSpacer(Composite parent, int numlines) {
		// The spacer has no text, so it gets no font.
		Label label = new Label(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = numlines;
		label.setLayoutData(gd);
	}
}
