package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;

import java.util.Iterator;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Gutter column that shows bookmarks next to the sim trace table. Clicking a row toggles its
 * bookmark, and moving the mouse tracks the bookmark under the pointer.
 */
class SimBookmarkGutterColumn extends AnnotationGutterColumn
{

	/**
	 * The projection bookmark model.
	 *  
	 */
	public static final Object PROJECTION = new Object();

	/**
	 * The current bookmark annotation or <code>null</code>
	 *  
	 */
	private BookmarkAnnotation fCurrentAnnotation;

	/**
	 * Constructor of the SimBookmarkGutterColumn class.
	 * 
	 * @param model
	 *            the bookmark model
	 * @param width
	 *            the width of the ruler
	 * @param annotationAccess
	 *            the annotation access
	 */
	public SimBookmarkGutterColumn(IAnnotationModel model, int width,
			IAnnotationAccessExtension annotationAccess)
	{
		super(model, width, annotationAccess);
	}

	/**
	 * Constructor of the SimBookmarkGutterColumn class.
	 * 
	 * @param width
	 *            the width of the ruler
	 * @param annotationAccess
	 *            the annotation access
	 */
	public SimBookmarkGutterColumn(int width,
			IAnnotationAccessExtension annotationAccess)
	{
		super(width, annotationAccess);
	}

	/*
	 * Removes the bookmark on the clicked line, or asks for a name and adds
	 * a new bookmark if there is none.
	 */
	protected void mouseClicked(int offset)
	{
		// Drop the hovered bookmark first, so it never keeps pointing at an annotation this click
		// removes.
		clearCurrentAnnotation();

		BookmarkAnnotation annotation = findAnnotation(offset, true);
		// The cast needs the model to be a SimBookmarkAnnotationModel, since the viewer and the
		// current page are read from it.
		SimBookmarkAnnotationModel model = (SimBookmarkAnnotationModel) getModel();
		if (annotation != null) {
			model.removeAnnotation(annotation);
		} else {
			IInputValidator validator = new IInputValidator()
			{
				// Rejects only the empty name; any non-empty text, even blanks, is accepted.
				public String isValid(String newText)
				{
					if (newText.length() > 0)
						return null;
					return "Bookmarks must be given a name";
				}
			};

			// The offset is the row within the current view page. The default name uses the
			// record's event index instead, e.g. "Event - 42".
			SimTraceRec traceRec = model.getViewer().getTraceEvent(offset);			
			
			Integer i = new Integer(traceRec.evtIdx);			
			
			String defaultName = new String("Event - " + i.toString());

			InputDialog dialog = new InputDialog(model.getViewer().getShell(),
					"Add Bookmark", "Bookmark Name", defaultName, validator);

			if (dialog.open() == Window.OK) {

				int page = model.getPage();
				BookmarkAnnotation bookmark = new BookmarkAnnotation(
						traceRec.evtIdx, dialog.getValue());
				// The position stores the page together with the row, because the same row offset
				// comes back on every page.
				PagedPosition bookmarkPos = new PagedPosition(page, offset);
				model.addAnnotation(bookmark, bookmarkPos);
			}
		}

	}

	/**
	 * Returns an existing bookmark annotation for the given line. Returns
	 * <code>null</code> if there is no such annotation or the line is not
	 * found
	 * 
	 * @param line
	 *            the line
	 * @return a bookmark annotation. Returns <code>null</code> if there is
	 *         no such annotation or the line is not found
	 */
	private BookmarkAnnotation findAnnotation(int line, boolean exact)
	{
		// Matches on the stored offset within the current page. If several bookmarks share it,
		// the last one the iterator yields wins. Null positions are skipped, and a null model
		// gives null.
		BookmarkAnnotation previousAnnotation = null;

		IAnnotationModel model = getModel();
		if (model != null) {

			Iterator e = model.getAnnotationIterator();
			while (e.hasNext()) {
				Object next = e.next();
				if (next instanceof BookmarkAnnotation) {
					BookmarkAnnotation annotation = (BookmarkAnnotation) next;

					PagedPosition p = (PagedPosition) model
							.getPosition(annotation);
					if (p == null)
						continue;

					if (p.offset == line
							&& (!(model instanceof SimBookmarkAnnotationModel) || p
									.getPage() == ((SimBookmarkAnnotationModel) model)
									.getPage())) {
						previousAnnotation = annotation;
					}
				}
			}
		}

		return previousAnnotation;
	}

	/**
	 * Clears the current bookmark
	 * 
	 * @return <code>true</code> if the current bookmark was cleared
	 */
	private boolean clearCurrentAnnotation()
	{
		if (fCurrentAnnotation != null) {

			fCurrentAnnotation = null;
			return true;
		}

		return false;
	}

	public Control createControl(CompositeGutter parentRuler,
			Composite parentControl)
	{
		Control control = super.createControl(parentRuler, parentControl);

		Display display = parentControl.getDisplay();
		Color background = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		control.setBackground(background);

		control.addMouseTrackListener(new MouseTrackAdapter()
		{
			/*
			 * @see org.eclipse.swt.events.MouseTrackAdapter#mouseExit(org.eclipse.swt.events.MouseEvent)
			 */
			public void mouseExit(MouseEvent e)
			{
				// Repaint only when a hovered bookmark was actually cleared, so leaving an empty
				// column costs nothing.
				if (clearCurrentAnnotation())
					redraw();
			}
		});

		control.addMouseMoveListener(new MouseMoveListener()
		{

			public void mouseMove(MouseEvent e)
			{
				// A repaint happens only when moving off a previously hovered bookmark. Moving
				// onto a bookmark from empty space changes the field without a repaint.
				boolean redraw = false;

				BookmarkAnnotation annotation = findAnnotation(
						toDocumentLineNumber(e.y), false);
				if (annotation != fCurrentAnnotation) {
					if (fCurrentAnnotation != null)
						redraw = true;

					fCurrentAnnotation = annotation;
				}

				if (redraw)
					redraw();

			}
		});

		return control;
	}

	public void setModel(IAnnotationModel model)
	{
		// An extension model is swapped for its PROJECTION sub-model, so the column only ever
		// holds the sub-model. A plain model is used as given.
		if (model instanceof IAnnotationModelExtension) {
			IAnnotationModelExtension extension = (IAnnotationModelExtension) model;
			model = extension.getAnnotationModel(PROJECTION);
		}

		super.setModel(model);
	}

	protected boolean isPropagatingMouseListener()
	{
		return false; // don't propagate events to decorations
	}

	/**
	 * Returns <code>true</code> if the ruler has an annotation for the given
	 * line.
	 * 
	 * @param line
	 *            the line
	 * @return <code>true</code> if the ruler has an annotation for the given
	 *         line
	 */
	protected boolean hasAnnotation(int line)
	{
		return findAnnotation(line, true) != null;
	}

	/*
	 * Paints the bookmarks of the current page that lie in the visible lines.
	 */
	protected void doPaint(GC gc)
	{
		SimBookmarkAnnotationModel fModel = (SimBookmarkAnnotationModel) getModel();
		if ((fModel == null) || (fCachedTextViewer == null))
			return;

		int currentPage = fModel.getPage();

		// Bookmarks store view rows, so visibility is decided in rows relative to the table's top
		// index.
		int topLine = fCachedTextWidget.getTopIndex();
		fScrollPos = fCachedTextWidget.getVerticalBar().getSelection();
		int lineheight = fCachedTextWidget.getItemHeight();
		int partialLineHidden = fScrollPos % lineheight;

		Rectangle clientRect = fCachedTextWidget.getClientArea();
		// The extra row covers a partly shown row at the bottom. Example: top 10, client height
		// 200 and row height 20 give bottom row 10 + 10 + 1 = 21.
		int bottomLine = topLine + clientRect.height / lineheight + 1;

		Point dimension = fCanvas.getSize();
		Rectangle r = new Rectangle(0, 0, 0, 0);
		// Layers are painted in ascending order, so higher layers draw over lower ones. The limit
		// starts at 1 and grows while iterating, when an annotation reports a higher layer.
		int maxLayer = 1;
		for (int layer = 0; layer < maxLayer; layer++) {
			Iterator iter = fModel.getAnnotationIterator();
			while (iter.hasNext()) {
				Annotation annotation = (Annotation) iter.next();
				int lay = 0;
				if (fAnnotationAccessExtension != null)
					lay = fAnnotationAccessExtension.getLayer(annotation);
				maxLayer = Math.max(maxLayer, lay + 1); // dynamically
														// update layer maximum
				if (lay != layer) // in the wrong layer?
					continue;

				if (skip(annotation))
					continue;

				PagedPosition position = (PagedPosition) fModel
						.getPosition(annotation);
				if (position == null) {
					continue;
				}

				int offset = position.getOffset();
				int length = position.getLength();
				int page = position.getPage();
				if( page != currentPage )
				{
					continue;
				}

				// Only bookmarks whose start row lies between topLine and bottomLine, both
				// included, are painted. Longer spans are clipped at bottomLine.
				if (!(offset >= topLine && offset <= bottomLine)) {
					continue;
				}

				int startLine = offset;
				int endLine = startLine;
				if (length > 0)
					endLine = offset + length - 1;
				if (endLine > bottomLine)
					endLine = bottomLine;

				// compute the y range in pixels
				startLine -= topLine;
				endLine -= topLine;
				r.x = 0;
				// Rows become pixels relative to the top row. Example: offset 14, top 10 and row
				// height 20 give y = 80 and, for length 0 or 1, height 20.
				r.y = startLine * lineheight;
				r.width = dimension.x;
				int lines = endLine - startLine;
				if (lines < 0)
					lines = -lines;
				r.height = (lines + 1) * lineheight;

				// This condition guards the nested paint call below, so nothing is drawn at or
				// below the canvas height.
				if (r.y < dimension.y) // don't bother drawing, if the model is
										// out-of-sync
				if (fAnnotationAccessExtension != null)
					fAnnotationAccessExtension
							.paint(annotation, gc, fCanvas, r);
			}
		}

	}
}
