/*
 * A gutter column next to a paged trace table that shows and toggles bookmarks. Clicking a row
 * removes the bookmark on that row of the current page, or asks for a unique name and adds one at
 * PagedPosition(page, row). Annotations are matched by both row offset and page, so the same row
 * number on other pages does not clash. Mouse tracking keeps the bookmark under the pointer in
 * fCurrentAnnotation. Painting walks the model's annotations layer by layer and draws only those
 * on the current page within the visible rows.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;

import java.util.Iterator;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class BookmarkGutterColumn extends AnnotationGutterColumn {

	/**
	 * Key used to look up the annotation model from a model extension.
	 */
	public static final Object PROJECTION= new Object();
	/**
	 * The bookmark under the mouse pointer; mouseMove sets it and clearCurrentAnnotation resets
	 * it.
	 */
	private BookmarkAnnotation fCurrentAnnotation;

	public BookmarkGutterColumn(IAnnotationModel model, int orientation, IAnnotationAccessExtension annotationAccess) {
		super(model, orientation, annotationAccess);
	}

	public BookmarkGutterColumn(int orientation, IAnnotationAccessExtension annotationAccess) {
		super(orientation, annotationAccess);
	}

	@Override
	protected void mouseClicked(int offset) {

		clearCurrentAnnotation();
		BookmarkAnnotation annotation= findAnnotation(offset, true);
		// The cast needs the model installed through setModel to be a BookmarkAnnotationModel.
		BookmarkAnnotationModel model= (BookmarkAnnotationModel) getModel();
		if(annotation == null ) {
			
			// Only an empty name is rejected here; duplicate names are checked after the dialog
			// closes.
			IInputValidator validator = new IInputValidator(){
				public String isValid(String newText) {
					if(newText.length()>0)
						return null;
					
					return "Bookmarks must be given a name";
				}
			};
			int eventIndex = model.getViewer().getEventIndex(offset);
			Integer i = new Integer(eventIndex);
			// For example, event index 57 gives the default name "Event - 57".
			String defaultName = new String("Event - " + i.toString());
			InputDialog dialog = new InputDialog(model.getViewer().getShell(),
					"Add Bookmark",
					"Bookmark Name",
					defaultName,
					validator
			);
			
			// Ask again until a unique name is given or the dialog is cancelled
			while(true) {
				// Reopening the same dialog keeps the rejected name as its value, so the user
				// edits it rather than retyping it.
				if(dialog.open() == InputDialog.OK) {
					ITraceTableViewer tableViewer = model.getViewer();
					// A non-negative index means the viewer already has a bookmark with this name.
					if(tableViewer.getBookmarkEvtIdx(dialog.getValue()) >= 0) {
						MessageDialog.openError(model.getViewer().getShell(),
								"Duplicated Bookmark Name",
								"A bookmark with name '" + dialog.getValue() + "' has already existed. Please enter a new name for this bookmark.");
					} else {
						int page = model.getPage();
						BookmarkAnnotation bookmark = new BookmarkAnnotation(eventIndex, dialog.getValue());
						// Storing the page with the row offset lets the same row on another page
						// hold a different bookmark.
						PagedPosition bookmarkPos = new PagedPosition(page, offset);
						model.addAnnotation(bookmark, bookmarkPos);
						break;
					}
				} else
					break;
			}

		} else {
			model.removeAnnotation(annotation);
		}

	}

	/**
	 * Returns the last bookmark whose position offset equals line, so with several matches the
	 * iteration order decides. Only bookmarks on the model's current page are considered.
	 */
	private BookmarkAnnotation findAnnotation(int line, boolean exact) {
		BookmarkAnnotation previousAnnotation= null;
		IAnnotationModel model= getModel();
		if (model != null) {
			Iterator e= model.getAnnotationIterator();
			while (e.hasNext()) {
				Object next= e.next();
				if (next instanceof BookmarkAnnotation) {
					BookmarkAnnotation annotation= (BookmarkAnnotation) next;
					// Every position in the model must be a PagedPosition, or this cast throws.
					PagedPosition p= (PagedPosition) model.getPosition(annotation);
					if (p == null)
						continue;
					
					if  ((p.offset == line) && (p.getPage() == ((BookmarkAnnotationModel) model).getPage()))
						previousAnnotation= annotation;
				}
			}
		}
		return previousAnnotation;
	}

	/**
	 * Returns true only when a hovered bookmark was actually cleared, so callers redraw only when
	 * needed.
	 */
	private boolean clearCurrentAnnotation() {
		if (fCurrentAnnotation != null) {
			fCurrentAnnotation= null;
			return true;
		}
		return false;
	}

	@Override
	public Control createControl(CompositeGutter parentRuler, Composite parentControl) {

		Control control= super.createControl(parentRuler, parentControl);

		Display display= parentControl.getDisplay();
		// Gives the gutter the system list background so it matches the table beside it.
		Color background= display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		control.setBackground(background);

		control.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseExit(MouseEvent e) {
				// Leaving the gutter clears the hover state and redraws only if something was
				// hovered.
				if (clearCurrentAnnotation())
					redraw();
			}
		});

		control.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				boolean redraw= false;
				// The mouse y coordinate is turned into a table row before the lookup on the
				// current page.
				BookmarkAnnotation annotation= findAnnotation(toDocumentLineNumber(e.y), false);
				if (annotation != fCurrentAnnotation) {
					if (fCurrentAnnotation != null) {
						// A redraw is asked for only when the previous hovered bookmark was not
						// null.
						redraw= true;
					}
					fCurrentAnnotation= annotation;
				}
				if (redraw)
					redraw();
			}
		});

		return control;
	}

	@Override
	public void setModel(IAnnotationModel model) {
		// An extension model is replaced by its sub-model registered under PROJECTION before it is
		// stored.
		if (model instanceof IAnnotationModelExtension) {
			IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			model= extension.getAnnotationModel(PROJECTION);
		}
		super.setModel(model);
	}

	@Override
	protected boolean isPropagatingMouseListener() {
		return false;
	}

	@Override
	protected boolean hasAnnotation(int lineNumber) {
		// True only when a bookmark sits at this row offset on the model's current page.
		return findAnnotation(lineNumber, true) != null;
	}

	@Override
	protected void doPaint(GC gc) {

		BookmarkAnnotationModel fModel= (BookmarkAnnotationModel)getModel();
		
		if (fModel == null ||fCachedTextViewer == null)
			return;

		int currentPage = fModel.getPage();
		int topLine= fCachedTextWidget.getTopIndex();
		fScrollPos= fCachedTextWidget.getVerticalBar().getSelection();
		int lineheight= fCachedTextWidget.getItemHeight();
		int partialLineHidden = (fScrollPos % lineheight);
		Rectangle clientRect= fCachedTextWidget.getClientArea();
		// The last row checked is the top row plus the number of rows that fit, plus one. For
		// example, top 40, client height 200 and row height 20 give 40 + 10 + 1 = 51.
		int bottomLine= topLine + (clientRect.height / lineheight) + 1;
		Point dimension= fCanvas.getSize();

		Rectangle r= new Rectangle(0,0,0,0);

		// Starts at one layer and grows as annotations report higher layers, so later passes draw
		// higher layers over lower ones.
		int maxLayer= 1;
		for (int layer= 0; layer < maxLayer; layer++) {

			Iterator iter= fModel.getAnnotationIterator();
			while (iter.hasNext()) {

				Annotation annotation= (Annotation) iter.next();

				int lay= 0;
				if (fAnnotationAccessExtension != null)
					lay= fAnnotationAccessExtension.getLayer(annotation);
				maxLayer= Math.max(maxLayer, lay + 1);
				if (lay != layer)
					continue;

				if (skip(annotation)) {
					continue;
				}

				PagedPosition position= (PagedPosition) fModel.getPosition(annotation);
				if (position == null) {
					continue;
				}

				int offset= position.getOffset();
				int length= position.getLength();

				int page = position.getPage();

				// Drawn only when the bookmark is on the shown page and its row lies from the top
				// row to the bottom row.
				if ((page == currentPage) && (offset >= topLine) && (offset <= bottomLine)) {

					int startLine = offset;
					int endLine = startLine;

					if (length > 0)
						endLine = offset + length - 1;

					if (endLine > bottomLine)
						endLine = bottomLine;


					// Converts absolute rows to rows relative to the top of the view.
					startLine= startLine - topLine;
					endLine= endLine - topLine;

					r.x= 0;
					// For example, offset 45 with top 40 and row height 20 gives y = 100 and, for
					// length 0, height 20.
					r.y= startLine * lineheight;
					r.width= dimension.x;
					int lines = endLine - startLine;
					if (lines < 0)
						lines = -lines;

					r.height= (lines +1) * lineheight;

					// Rectangles starting below the canvas are skipped; painting is done by the
					// access extension, if one is set.
					if (r.y < (dimension.y)) {
						if (fAnnotationAccessExtension != null)
							fAnnotationAccessExtension.paint(annotation, gc, fCanvas, r);
					}
				}
			}
		}
	}
}
