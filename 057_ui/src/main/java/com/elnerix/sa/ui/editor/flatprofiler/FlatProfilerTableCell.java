/*
 * Mutable holder for one table cell's display data and sort value; callers set its public fields
 * directly.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class FlatProfilerTableCell {
	public String text = "";
	public String tooltip = "";
	public Image image = null;
	public int link = -1;
	/**
	 * Display.getCurrent() is null off the UI thread, so cells must be created there.
	 */
	public Color graphicsColor = Display.getCurrent().getSystemColor(SWT.COLOR_CYAN);
	public boolean isSource = false;
	public Font font = null;
	public float graphicsValue = 0;
	public float maximumGraphicsValue = 0.0f;
	public Comparable value = null;
}
