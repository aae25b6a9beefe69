package com.elnerix.analysis.editors.etc.gutter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * A gutter column beside a table that paints the annotations of its model on the rows they are
 * at: an annotation's position offset is a row index of the table. Clicking a row calls
 * {@link #mouseClicked(int)} with that row.
 */
public class AnnotationGutterColumn implements IGutterColumn
{
	/** The table viewer the column is beside */
	protected TableViewer fCachedTextViewer;
	/** The table of that viewer */
	protected Table fCachedTextWidget;
	/** The column's drawable */
	protected Canvas fCanvas;
	/** The vertical scroll position of the table at the last paint */
	protected int fScrollPos;
	/** Gives the layer of each annotation and paints it */
	protected IAnnotationAccessExtension fAnnotationAccessExtension;

	private IAnnotationModel fModel;
	private int fWidth;
	private CompositeGutter fParentGutter;
	private Font fFont;
	private Image fBuffer;
	private Set fAllowedAnnotationTypes = new HashSet ();

	private IAnnotationModelListener fModelListener = new IAnnotationModelListener ()
	{
		public void modelChanged (IAnnotationModel model)
		{
			postRedraw ();
		}
	};

	public AnnotationGutterColumn (IAnnotationModel model, int width, IAnnotationAccessExtension annotationAccess)
	{
		this (width, annotationAccess);
		setModel (model);
	}

	public AnnotationGutterColumn (int width, IAnnotationAccessExtension annotationAccess)
	{
		fWidth = width;
		fAnnotationAccessExtension = annotationAccess;
	}

	public Control createControl (CompositeGutter gutter, Composite parent)
	{
		fParentGutter = gutter;
		fCachedTextViewer = gutter.getTableViewer ();
		fCachedTextWidget = fCachedTextViewer.getTable ();

		fCanvas = new Canvas (parent, SWT.NO_BACKGROUND);
		fCanvas.addPaintListener (new PaintListener ()
		{
			public void paintControl (PaintEvent event)
			{
				if (fCachedTextViewer != null)
					doubleBufferPaint (event.gc);
			}
		});
		fCanvas.addDisposeListener (new DisposeListener ()
		{
			public void widgetDisposed (DisposeEvent e)
			{
				if (fModel != null)
					fModel.removeAnnotationModelListener (fModelListener);
				if (fBuffer != null)
				{
					fBuffer.dispose ();
					fBuffer = null;
				}
				fCachedTextViewer = null;
				fCachedTextWidget = null;
			}
		});
		fCanvas.addMouseListener (new MouseAdapter ()
		{
			public void mouseUp (MouseEvent event)
			{
				if (event.button == 1 && fCachedTextWidget != null)
					mouseClicked (toDocumentLineNumber (event.y));
				if (isPropagatingMouseListener ())
					propagate (SWT.MouseUp, event);
			}

			public void mouseDown (MouseEvent event)
			{
				if (isPropagatingMouseListener ())
					propagate (SWT.MouseDown, event);
			}

			public void mouseDoubleClick (MouseEvent event)
			{
				if (isPropagatingMouseListener ())
					propagate (SWT.MouseDoubleClick, event);
			}
		});
		if (fFont != null)
			fCanvas.setFont (fFont);
		return fCanvas;
	}

	/** Hands a mouse event on to the listeners of the gutter that holds this column. */
	private void propagate (int type, MouseEvent event)
	{
		Control gutter = fParentGutter.getControl ();
		if (gutter == null || gutter.isDisposed ())
			return;
		org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event ();
		e.button = event.button;
		e.x = event.x + fCanvas.getLocation ().x;
		e.y = event.y;
		e.stateMask = event.stateMask;
		gutter.notifyListeners (type, e);
	}

	private void doubleBufferPaint (GC dest)
	{
		Point size = fCanvas.getSize ();
		if (size.x <= 0 || size.y <= 0)
			return;
		if (fBuffer != null)
		{
			Rectangle r = fBuffer.getBounds ();
			if (r.width != size.x || r.height != size.y)
			{
				fBuffer.dispose ();
				fBuffer = null;
			}
		}
		if (fBuffer == null)
			fBuffer = new Image (fCanvas.getDisplay (), size.x, size.y);
		GC gc = new GC (fBuffer);
		try
		{
			gc.setFont (fCanvas.getFont ());
			gc.setBackground (fCanvas.getBackground ());
			gc.fillRectangle (0, 0, size.x, size.y);
			doPaint (gc);
		}
		finally
		{
			gc.dispose ();
		}
		dest.drawImage (fBuffer, 0, 0);
	}

	/**
	 * Paints the annotations of the model that are on the visible rows, lower layers first.
	 */
	protected void doPaint (GC gc)
	{
		if (fModel == null || fCachedTextWidget == null)
			return;
		int topLine = fCachedTextWidget.getTopIndex ();
		int lineHeight = fCachedTextWidget.getItemHeight ();
		if (lineHeight <= 0)
			return;
		int bottomLine = topLine + fCachedTextWidget.getClientArea ().height / lineHeight + 1;
		Point dimension = fCanvas.getSize ();
		Rectangle r = new Rectangle (0, 0, 0, 0);
		int maxLayer = 1;
		for (int layer = 0; layer < maxLayer; layer++)
		{
			for (Iterator iter = fModel.getAnnotationIterator (); iter.hasNext ();)
			{
				Annotation annotation = (Annotation) iter.next ();
				int lay = 0;
				if (fAnnotationAccessExtension != null)
					lay = fAnnotationAccessExtension.getLayer (annotation);
				maxLayer = Math.max (maxLayer, lay + 1);
				if (lay != layer || skip (annotation))
					continue;
				Position position = fModel.getPosition (annotation);
				if (position == null || position.isDeleted ())
					continue;
				int startLine = position.getOffset ();
				int endLine = startLine + Math.max (position.getLength (), 1) - 1;
				if (endLine < topLine || startLine > bottomLine)
					continue;
				startLine = Math.max (startLine, topLine);
				endLine = Math.min (endLine, bottomLine);
				r.x = 0;
				r.y = (startLine - topLine) * lineHeight;
				r.width = dimension.x;
				r.height = (endLine - startLine + 1) * lineHeight;
				if (r.y < dimension.y && fAnnotationAccessExtension != null)
					fAnnotationAccessExtension.paint (annotation, gc, fCanvas, r);
			}
		}
	}

	/**
	 * Returns true for an annotation whose type was not added with {@link #addAnnotationType};
	 * when no type was added, none is skipped.
	 */
	protected boolean skip (Annotation annotation)
	{
		return !fAllowedAnnotationTypes.isEmpty () && !fAllowedAnnotationTypes.contains (annotation.getType ());
	}

	/**
	 * Adds a type of annotation that this column paints.
	 */
	public void addAnnotationType (String annotationType)
	{
		fAllowedAnnotationTypes.add (annotationType);
	}

	/**
	 * Translates a y coordinate of the column into the table row shown there.
	 */
	public int toDocumentLineNumber (int y)
	{
		int lineHeight = fCachedTextWidget.getItemHeight ();
		return fCachedTextWidget.getTopIndex () + (lineHeight > 0 ? y / lineHeight : 0);
	}

	/**
	 * Called when the row was clicked with the first mouse button.
	 */
	protected void mouseClicked (int line)
	{
	}

	/**
	 * Whether mouse events on this column go on to the gutter that holds it.
	 */
	protected boolean isPropagatingMouseListener ()
	{
		return true;
	}

	/**
	 * Whether the column has an annotation on the given row.
	 */
	protected boolean hasAnnotation (int line)
	{
		return false;
	}

	public void setModel (IAnnotationModel model)
	{
		if (fModel == model)
			return;
		if (fModel != null)
			fModel.removeAnnotationModelListener (fModelListener);
		fModel = model;
		if (fModel != null)
			fModel.addAnnotationModelListener (fModelListener);
		postRedraw ();
	}

	public IAnnotationModel getModel ()
	{
		return fModel;
	}

	private void postRedraw ()
	{
		if (fCanvas != null && !fCanvas.isDisposed ())
		{
			fCanvas.getDisplay ().asyncExec (new Runnable ()
			{
				public void run ()
				{
					redraw ();
				}
			});
		}
	}

	public void redraw ()
	{
		if (fCanvas != null && !fCanvas.isDisposed ())
			fCanvas.redraw ();
	}

	public Control getControl ()
	{
		return fCanvas;
	}

	public int getWidth ()
	{
		return fWidth;
	}

	public void setFont (Font font)
	{
		fFont = font;
		if (fCanvas != null && !fCanvas.isDisposed ())
			fCanvas.setFont (font);
	}
}
