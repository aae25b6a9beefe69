package com.elnerix.cdt.debug.cw.core.ui.settings;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;

/**
 * Layout helpers of the settings panels.
 */
public class Utils
{
	/**
	 * @return the width in pixels of the given number of characters in the control's font
	 */
	public static int getTextSizeInPixels(Control control, int chars)
	{
		GC gc = new GC(control);
		gc.setFont(control.getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
		return Dialog.convertWidthInCharsToPixels(fontMetrics, chars);
	}
}
