/*
 * Static helpers that trim GridLayout margins and spacing, or set GridData indents and spans in
 * place, and return the same object so calls can be chained. They also build small composites such
 * as a note with a bold prefix and wrapping text. Font restyling creates a font for each widget
 * and disposes it together with that widget. Button sizing measures with a temporary GC under the
 * dialog font. The colour getters read system colours from the current display, so they must run
 * on the UI thread.
 */
package com.elnerix.swt;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class CWSwtUtils
{
	/**
	 * Zeroes both margins and both spacings, so cells touch each other and the parent's edges; the
	 * given layout is changed and returned.
	 */
	public static GridLayout makeTight(GridLayout layout) {
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		return layout;
	}
	
	/**
	 * Unlike makeTight, only the margins are cleared; the horizontal and vertical spacing between
	 * cells stay as they were.
	 */
	public static GridLayout makeTight2(GridLayout layout) {
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		return layout;
	}
	
	public static Composite createTightGridComposite(Composite parent) {
		return createTightGridComposite(parent, 1, false);
	}
	
	/**
	 * Margins are zeroed but spacing keeps the GridLayout defaults; makeSame becomes
	 * makeColumnsEqualWidth.
	 */
	public static Composite createTightGridComposite(Composite parent, int columns, boolean makeSame) {
		Composite c = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(columns, makeSame);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		c.setLayout(layout);
		return c;
	}
	
	/**
	 * This and the indent and span helpers below overwrite one field of the given GridData and
	 * return it, so they can wrap a constructor call inline.
	 */
	public static GridData vertIndent(GridData data, int i) {
		data.verticalIndent = i;
		return data;
	}
	
	public static GridData horizIndent(GridData data, int i) {
		data.horizontalIndent = i;
		return data;
	}
	
	public static GridData indent(GridData data, int horiz, int vert) {
		data.horizontalIndent = horiz;
		data.verticalIndent = vert;
		return data;
	}
	
	public static GridData spanCells(GridData data, int span) {
		data.horizontalSpan = span;
		return data;
	}
	
	public static void colorBackground(Control widget, int r, int g, int b) {
		widget.setBackground(new Color(null, new RGB(r, g, b)));
	}
	
	public static Composite createNote(Composite parent, String theNote) {
		// Two columns: the bold prefix goes in the first and the wrapping note text in the second.
		Composite comp = createTightGridComposite(parent, 2, false);

		Label prefixLabel = new Label(comp, SWT.NONE);
		prefixLabel.setText(CWSwtResources.NOTE_PREFIX);
		
		// Formatting
		prefixLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.TOP, false, true));
		setTextStyle(prefixLabel, SWT.BOLD);

		// SWT.WRAP together with FILL_BOTH lets the note reflow within the width the second column
		// receives.
		Label label = new Label(comp, SWT.WRAP);
		label.setText(theNote);
		label.setLayoutData(new GridData(GridData.FILL_BOTH));

		return comp;
	}
	
	public static void setTextStyle(Control widget, int style) {
		Font control = widget.getFont();
		// The widget is left unchanged when it has no font, or when its font has anything other
		// than exactly one FontData, because only a single entry is restyled.
		if (control == null) return;
		FontData[] fd = control.getFontData();
		if (fd == null || fd.length != 1)
			return;
		// setStyle replaces the whole style, so passing SWT.BOLD to an italic font gives bold
		// without italic.
		fd[0].setStyle(style);
		final Font newFont = new Font(widget.getDisplay(), fd[0]);
		widget.setFont(newFont);
		// The new font belongs to this widget and is disposed with it; each call creates one more
		// font and one more listener.
		widget.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				newFont.dispose();
			}});
	}
	
	private static FontMetrics getFontMetrics(Control control) {
		GC gc= null;
		try {
			// The GC is disposed in finally, even when measuring throws, since a GC holds native
			// resources.
			gc= new GC(control);
			gc.setFont(control.getFont());
			return gc.getFontMetrics();
		} finally {
			if (gc != null)
				gc.dispose();
		}
	}
	
	public static void setGridButtonSize(Button b) {
		// Layout data of any type other than GridData makes this cast fail; missing layout data is
		// created and attached.
		GridData data = (GridData)b.getLayoutData();
		if (data == null) {
			data = new GridData();
			b.setLayoutData(data);
		}


		// The dialog font is set first so that the DLU conversion and computeSize both measure
		// with it.
		b.setFont(JFaceResources.getDialogFont());
		// The width is the larger of the standard dialog button width, converted from dialog units
		// to pixels, and the button's own preferred width, so a long label is not clipped.
		data.widthHint= Math.max(Dialog.convertHorizontalDLUsToPixels(getFontMetrics(b), IDialogConstants.BUTTON_WIDTH),
							b.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
	}
	

	public static Color getEditorColorForeground(boolean enabled)
	{
		// Display.getCurrent() is null off the UI thread; system colours belong to the display and
		// callers must not dispose them.
		return Display.getCurrent().getSystemColor(enabled ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_WIDGET_NORMAL_SHADOW);
	}

	public static Color getEditorColorBackground(boolean enabled)
	{
		return Display.getCurrent().getSystemColor(enabled ? SWT.COLOR_LIST_BACKGROUND : SWT.COLOR_WIDGET_BACKGROUND);
	}
}
