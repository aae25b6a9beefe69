/*
 * Keeps an ordered list of gutter columns and passes each of them the same annotation model. After
 * createControl has run, it places the columns' controls left to right in one composite, with a
 * GAP of 2 pixels between them. createControl records the table viewer that the columns read rows
 * from, creates the column controls, and hooks table resize, wheel, key-up and scroll-bar events
 * so that every column redraws. A mouse press on a column created there records the row under the
 * pointer.
 */
package com.elnerix.analysis.editors.etc.gutter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A gutter beside a table made of gutter columns (decorators) laid out side by side. The columns
 * are redrawn when the table scrolls or changes size.
 */
public class CompositeGutter implements IGutter
{
	private static final int GAP = 2;

	private List fDecorators = new ArrayList ();
	private IAnnotationModel fModel;
	private TableViewer fTableViewer;
	private Composite fComposite;
	/**
	 * Stays -1 until a mouse press lands on a column.
	 */
	private int fLastMouseButtonActivityLine = -1;

	/**
	 * Adds a column at the given index (at the end when the index is past the end).
	 */
	public void addDecorator (int index, IGutterColumn column)
	{
		// Only too large an index is clamped; a negative index makes the list throw.
		if (index > fDecorators.size ())
			index = fDecorators.size ();
		fDecorators.add (index, column);
		if (fComposite != null && !fComposite.isDisposed ())
		{
			// A column added after createControl gets its control here, but not the mouse-down
			// listener that the loop in createControl adds.
			column.createControl (this, fComposite);
			fComposite.layout (true);
		}
	}

	public void setModel (IAnnotationModel model)
	{
		fModel = model;
		for (Iterator i = fDecorators.iterator (); i.hasNext ();)
			((IGutterColumn) i.next ()).setModel (model);
	}

	public IAnnotationModel getModel ()
	{
		return fModel;
	}

	/**
	 * The table viewer this gutter is beside.
	 */
	TableViewer getTableViewer ()
	{
		return fTableViewer;
	}

	public void update ()
	{
		for (Iterator i = fDecorators.iterator (); i.hasNext ();)
			((IGutterColumn) i.next ()).redraw ();
	}

	public Control createControl (Composite parent, TableViewer tableViewer)
	{
		fTableViewer = tableViewer;
		fComposite = new Composite (parent, SWT.NONE);
		fComposite.setLayout (new Layout ()
		{
			protected Point computeSize (Composite composite, int wHint, int hHint, boolean flushCache)
			{
				// Width is the sum of the column widths plus gaps; height follows the hint, and is
				// 0 when no hint is given.
				return new Point (getWidth (), hHint == SWT.DEFAULT ? 0 : hHint);
			}

			protected void layout (Composite composite, boolean flushCache)
			{
				Rectangle area = composite.getClientArea ();
				int x = 0;
				for (Iterator i = fDecorators.iterator (); i.hasNext ();)
				{
					IGutterColumn column = (IGutterColumn) i.next ();
					// Each column takes the gutter's full height; columns 12 and 8 wide are placed
					// at x = 0 and x = 14.
					column.getControl ().setBounds (x, 0, column.getWidth (), area.height);
					x += column.getWidth () + GAP;
				}
			}
		});
		fComposite.setBackground (parent.getDisplay ().getSystemColor (SWT.COLOR_LIST_BACKGROUND));
		for (Iterator i = fDecorators.iterator (); i.hasNext ();)
		{
			final IGutterColumn column = (IGutterColumn) i.next ();
			column.createControl (this, fComposite);
			column.getControl ().addMouseListener (new MouseAdapter ()
			{
				public void mouseDown (MouseEvent e)
				{
					fLastMouseButtonActivityLine = toDocumentLineNumber (e.y);
				}
			});
		}

		Listener redraw = new Listener ()
		{
			public void handleEvent (Event event)
			{
				update ();
			}
		};
		// These events can change which rows are visible, and the columns paint from the table's
		// top index, so each event repaints every column.
		tableViewer.getTable ().addListener (SWT.Resize, redraw);
		tableViewer.getTable ().addListener (SWT.MouseWheel, redraw);
		tableViewer.getTable ().addListener (SWT.KeyUp, redraw);
		ScrollBar bar = tableViewer.getTable ().getVerticalBar ();
		if (bar != null)
		{
			bar.addSelectionListener (new SelectionAdapter ()
			{
				public void widgetSelected (SelectionEvent e)
				{
					update ();
				}
			});
		}
		return fComposite;
	}

	public Control getControl ()
	{
		return fComposite;
	}

	public int getLineOfLastMouseButtonActivity ()
	{
		return fLastMouseButtonActivityLine;
	}

	/**
	 * Translates a y coordinate of the gutter into the table row shown there.
	 */
	public int toDocumentLineNumber (int y)
	{
		int lineHeight = fTableViewer.getTable ().getItemHeight ();
		// With rows 18 pixels high and top row 40, y = 50 gives 40 + 50 / 18 = 42; an item height
		// of 0 gives the top row.
		return fTableViewer.getTable ().getTopIndex () + (lineHeight > 0 ? y / lineHeight : 0);
	}

	public int getWidth ()
	{
		int width = 0;
		for (Iterator i = fDecorators.iterator (); i.hasNext ();)
			width += ((IGutterColumn) i.next ()).getWidth () + GAP;
		// The loop adds a gap after every column, so one gap is taken back: widths 12 and 8 give
		// 12 + 2 + 8 + 2 - 2 = 22. With no columns, -2 is clamped to 0.
		return Math.max (0, width - GAP);
	}
}
