package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;

/**
 * Utility Class for RSE subsystems
 */
public class RseUtils
{
	/**
	 * Because grid widgets don't do what you would naively expect, have to
	 * explicitly state each widget element that can't have the space....
	 */
	public static <T extends Control> T nl(T control)
	{
		// Returns null for a control whose layout data belongs to another layout; callers then
		// leave the control unchanged.
		GridData gd = getLayoutData(control);
		if (gd != null)
		{
			gd.grabExcessHorizontalSpace = false;
		}
		// The same control is returned so the call can wrap a widget constructor inline.
		return control;
	}

	/**
	 * Make control span a number of grid data units and fill the space.
	 * 
	 * @param control
	 * @param spanWidth
	 */
	public static void span(Control control, int spanWidth)
	{
		span(control, spanWidth, true);
	}

	/**
	 * Make control span a number of grid data units and fill the space.
	 * 
	 * @param control
	 * @param spanWidth
	 * @param fill
	 */
	public static void span(Control control, int spanWidth, boolean fill)
	{
		GridData gd = getLayoutData(control);
		if (gd == null)
		{
			return;
		}
		// With fill false the control keeps its natural width and sits at the left of its cells.
		gd.horizontalAlignment = fill ? GridData.FILL : GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = fill;
		gd.horizontalSpan = spanWidth;
	}

	public static void setMaxWidth(Control control, int maxwidth)
	{
		GridData gd = getLayoutData(control);
		if (gd == null)
		{
			return;
		}
		// Width hint in pixels, used instead of the control's computed width.
		gd.widthHint = maxwidth;
	}


	private static GridData getLayoutData(Control control)
	{
		// A control with no layout data gets a fresh GridData installed, so later edits take
		// effect.
		Object obj = control.getLayoutData();
		if (null == obj)
		{
			GridData gd = new GridData();
			control.setLayoutData(gd);
			return gd;
		}
		else if (obj instanceof GridData)
		{
			return (GridData) obj;
		}
		return null;
	}
	/**
	 * Indent this control.
	 * 
	 * @param control
	 * @param steps
	 */
	public static void indent(Control control, int steps)
	{
		GridData gd = getLayoutData(control);
		if (gd == null)
		{
			return;
		}
		// Twenty pixels per step; two steps give an indent of 40 pixels.
		gd.horizontalIndent = steps * 20;
	}

}
