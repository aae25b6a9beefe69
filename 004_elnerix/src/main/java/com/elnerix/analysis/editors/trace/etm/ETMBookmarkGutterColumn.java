/*
 * Gutter column beside the ETM trace table that draws bookmark annotations for the visible rows of
 * the current page and toggles them on click. A click on a row that already holds a bookmark
 * removes it; otherwise a dialog asks for a name, defaulting to the row's event index, and a
 * bookmark is added at a PagedPosition made of the current page and row. Lookup and painting both
 * filter annotations by page and row, with the page number and event records taken from the
 * ETMBookmarkAnnotationModel. Mouse move and exit listeners keep the bookmark under the pointer in
 * fCurrentAnnotation and ask for a redraw when the pointer leaves one.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec;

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
 * Gutter column that shows and toggles bookmarks in the ETM trace table.
 */

class ETMBookmarkGutterColumn extends AnnotationGutterColumn 
{

	/** 
	 * Projection ruler constraint: 
	 * value for getAnnotationModel(Object), to be used when this column is 
	 * set as a model on IAnnotationModelExtension.
	 * 
	 */
	public static final Object PROJECTION = new Object();

	/**
	 * Bookmark under the mouse pointer, or null; set by the mouse move listener and cleared on
	 * exit and on each click.
	 */
	private BookmarkAnnotation fCurrentAnnotation;

	public ETMBookmarkGutterColumn(IAnnotationModel model, int layerCount, IAnnotationAccessExtension annotationAccess) 
	{
		super(model, layerCount, annotationAccess);
	}

	public ETMBookmarkGutterColumn(int layerCount, IAnnotationAccessExtension annotationAccess) 
	{
		super(layerCount, annotationAccess);
	}

	/**
	 * The model is cast to ETMBookmarkAnnotationModel, so this column must be attached to one
	 * before a click arrives.
	 */
	protected void mouseClicked(int line) {
		clearCurrentAnnotation();
		BookmarkAnnotation annotation = findAnnotation(line, true);
		ETMBookmarkAnnotationModel model = (ETMBookmarkAnnotationModel) getModel();
		if (annotation != null) {
			model.removeAnnotation(annotation);
		} else {
			//prepare input dialog
			IInputValidator validator = new IInputValidator() {
				// Only an empty name is rejected; a returned null means valid, so even a name of
				// spaces is accepted.
				public String isValid(String newText) {
					if (newText.length() > 0) 
						return null;
					return "Bookmarks must be given a name";
				}
			};
			ETMTraceRec traceRec = model.getViewer().getTraceEvent(line);
			Integer eventIndex = new Integer(traceRec.evtIdx);
			// The default name comes from the record's evtIdx, e.g. evtIdx 42 gives "Event - 42".
			String defaultName = new String("Event - " + eventIndex.toString());
			
			
			//show input dialog
			InputDialog dialog = new InputDialog(model.getViewer().getShell(), "Add Bookmark", "Bookmark Name", defaultName, validator);
			// Cancelling the dialog leaves the model unchanged.
			if (dialog.open() == Window.OK) {
				
				int page = model.getPage();
				BookmarkAnnotation bookmark = new BookmarkAnnotation(traceRec.evtIdx, dialog.getValue());
				// The page is stored with the row, so the same row number on another page does not
				// count as bookmarked.
				PagedPosition bookmarkPos = new PagedPosition(page, line);
				model.addAnnotation(bookmark, bookmarkPos);
			}
		}
	}

	/**
	 * Finds the annotation on a particular line.
	 * 
	 * @param line
	 * @return The <code>BookmarkAnnotation</code> or <code>null</code> if not found.
	 */
	private BookmarkAnnotation findAnnotation(int line, boolean exact) 
	{
		// If several bookmarks match, the last one the iterator yields is returned.
		BookmarkAnnotation previousAnnotation = null;
		IAnnotationModel model = getModel();
		if (model != null) {
			Iterator iterator = model.getAnnotationIterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();
				if (next instanceof BookmarkAnnotation) {
					BookmarkAnnotation annotation = (BookmarkAnnotation) next;
					PagedPosition p = (PagedPosition) model.getPosition(annotation);
					// Skips bookmarks with no position, on another row, or, for an
					// ETMBookmarkAnnotationModel, on a page other than the current one; every
					// position is cast to PagedPosition.
					if (p == null || p.getOffset() != line
							|| (model instanceof ETMBookmarkAnnotationModel
								&& p.getPage() != ((ETMBookmarkAnnotationModel) model).getPage()))
					{
						continue;
					}
					previousAnnotation = annotation;
				}
			}
		}
		return previousAnnotation;
	}

	/**
	 * Returns whether something was cleared, so the exit listener redraws only when a bookmark was
	 * under the pointer.
	 */
	private boolean clearCurrentAnnotation() 
	{
		if (fCurrentAnnotation != null) {
			fCurrentAnnotation = null;
			return true;
		}
		return false;
	}

	public Control createControl(CompositeGutter parentRuler, Composite parentControl)
	{
		Control control = super.createControl(parentRuler, parentControl);

		Display display = parentControl.getDisplay();
		// The gutter takes the system list background colour.
		Color background = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		control.setBackground(background);

		control.addMouseTrackListener(
				new MouseTrackAdapter() {
					public void mouseExit(MouseEvent e) {
						if (clearCurrentAnnotation())
							redraw();
					}
				});

		control.addMouseMoveListener(
				new MouseMoveListener() 
				{
					public void mouseMove(MouseEvent e) 
					{
						boolean redraw= false;
						BookmarkAnnotation annotation = findAnnotation(toDocumentLineNumber(e.y), false);
						// A redraw is requested only when moving away from a bookmark; moving onto
						// one from an empty row just records it.
						if (annotation != fCurrentAnnotation) 
						{
							if (fCurrentAnnotation != null) 
							{
								redraw= true;
							}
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
		// For a model with extensions, the column uses the sub-model registered under PROJECTION
		// in place of the given one.
		if (model instanceof IAnnotationModelExtension)
		{

			IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			model= extension.getAnnotationModel(PROJECTION);
		}

		super.setModel(model);
	}

	protected boolean isPropagatingMouseListener()
	{
		return false;
	}

	protected boolean hasAnnotation(int line) 
	{
		return (findAnnotation(line, true) != null);
	}


	protected void doPaint(GC gc) 
	{
		ETMBookmarkAnnotationModel fModel = (ETMBookmarkAnnotationModel) getModel();
		// Nothing is painted until both a model and a viewer are attached.
		if (fModel == null || fCachedTextViewer == null)
			return;

		int	currentPage = fModel.getPage();
		int	topLine		= fCachedTextWidget.getTopIndex();

		fScrollPos		 = fCachedTextWidget.getVerticalBar().getSelection();
		int lineheight	 = fCachedTextWidget.getItemHeight();
		int partialLineHidden = fScrollPos % lineheight;
		Rectangle clientRect	 = fCachedTextWidget.getClientArea();
		// bottomLine is one past the last fully visible row: with top index 10, a 200-pixel client
		// area and 20-pixel rows it is 10 + 10 + 1 = 21.
		int bottomLine = topLine + (clientRect.height/lineheight) + 1;

		Point dimension = fCanvas.getSize();

		Rectangle r = new Rectangle(0, 0, 0, 0);

		// maxLayer grows while layer 0 is scanned, so the outer loop runs again for each higher
		// layer an annotation reports.
		int maxLayer = 1;

		for (int layer = 0; layer < maxLayer; layer++) 
		{
			Iterator iter = fModel.getAnnotationIterator();
			while (iter.hasNext()) 
			{
				// Ignore annotations that are not of the correct layer or that are
				// filtered out.
				Annotation annotation = (Annotation) iter.next();
				int lay = 0;
				if (fAnnotationAccessExtension != null) 
					lay = fAnnotationAccessExtension.getLayer(annotation);
				maxLayer = Math.max(maxLayer, lay + 1);
				if (lay != layer || skip(annotation))
					continue;
				PagedPosition position = (PagedPosition) fModel.getPosition(annotation);
				if (position == null)
					continue;

				// Ignore annotations that do not overlap with the line range in
				// question.
				int offset = position.getOffset();
				int length = position.getLength();
				int page   = position.getPage();
				// Bookmarks on another page or outside rows topLine to bottomLine are skipped.
				if (page != currentPage || offset < topLine || offset > bottomLine)
					continue;

				int startLine = offset;
				int endLine   = startLine;

				// A zero length marks a single row; a longer span is cut off at bottomLine.
				if (length > 0) 
					endLine = offset+length-1;
				if (endLine > bottomLine)
					endLine = bottomLine;

				// Rows become relative to the top visible row, so offset 14 with topLine 10 is
				// drawn at y = 4 * lineheight.
				startLine -= topLine;
				endLine -= topLine;


				// this resizes the redraw rectangle
				r.x = 0;
				r.y = startLine * lineheight;
				r.width = dimension.x;

				int lines = endLine - startLine;

				// The row count is made non-negative before the height is derived from it.
				if( lines < 0 )
				{			
					lines = -lines;
				}
				// Height covers every row of the span, so a single-row bookmark is exactly one row
				// high.
				r.height = (lines+1) * lineheight;
				
				// draws the bookmark in the gutter
				if (r.y < dimension.y)
					if (fAnnotationAccessExtension != null)
						fAnnotationAccessExtension.paint(annotation, gc, fCanvas, r);
			}
		}
	}
}
