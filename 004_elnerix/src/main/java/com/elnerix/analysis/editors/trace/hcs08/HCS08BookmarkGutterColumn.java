package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.HCS08TraceRec;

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
 * Gutter column that shows the bookmarks of the HCS08 trace table, page by page.
 */
class HCS08BookmarkGutterColumn extends AnnotationGutterColumn {

	/**
	 * Key passed to getAnnotationModel in setModel to pick the sub-model this column shows.
	 */
	public static final Object PROJECTION= new Object();

	/**
	 * Bookmark under the mouse pointer; null when the pointer is over no bookmark or has left the
	 * column.
	 */
	private BookmarkAnnotation fCurrentAnnotation;
	
	
		
	public HCS08BookmarkGutterColumn(IAnnotationModel model, int width, IAnnotationAccessExtension annotationAccess) {
		super(model, width, annotationAccess);
	}

		
	public HCS08BookmarkGutterColumn(int width, IAnnotationAccessExtension annotationAccess) {
		super(width, annotationAccess);
	}
	
	/*
	 * @see AnnotationGutterColumn#mouseClicked(int)
	 */
	protected void mouseClicked(int offset) {
		
		// A click toggles a bookmark. An existing bookmark on the clicked line is removed.
		// Otherwise the user is asked for a name, and a bookmark is added for that line on the
		// current page.
		clearCurrentAnnotation();
		
		BookmarkAnnotation annotation= findAnnotation(offset, true);	
		// Assumes the model on this column is an HCS08BookmarkAnnotationModel. Any other model
		// type throws ClassCastException here.
		HCS08BookmarkAnnotationModel model = (HCS08BookmarkAnnotationModel)getModel();	
		
		if(annotation != null){
			//click on an existing bookmark (so remove it)
			model.removeAnnotation(annotation);
		}
		else {
			//click on an empty line (so add new bookmark)
			IInputValidator validator = new IInputValidator() {
				// Returning null accepts the text. Any message rejects it, so only a non-empty
				// name can be confirmed.
				public String isValid(String newText) {
					if(newText.length() > 0)
						return null;
					else
						return "Bookmarks must be given a name";
				}
			};
			
			//Find the trace event of the visible line that was clicked
			HCS08TraceRec traceRec = model.getViewer().getTraceEvent(offset);
			// The default name comes from the event index. For example, evtIdx 42 gives "Event -
			// 42".
			Integer i = new Integer(traceRec.evtIdx); //Just to get a Bookmark name = EventIdx
			String defaultName = new String("Event - " + i.toString());
			
			InputDialog dialog = new InputDialog(model.getViewer().getShell(), "Add Bookmark", "Bookmark Name", defaultName, validator);
			
			if(dialog.open() == Window.OK){						
				
				// The page is read after the dialog closes, so the bookmark goes on the page shown
				// at that moment.
				int page = model.getPage();
				
				BookmarkAnnotation bookmark = new BookmarkAnnotation(traceRec.evtIdx , dialog.getValue());				
				
				//saves the offset of the line at which the bookmark was made
				PagedPosition bookmarkPos = new PagedPosition(page, offset);					
				
				// The page is stored with the line offset because the same visible offset occurs
				// on every page.
				model.addAnnotation(bookmark, bookmarkPos);											
			}
		}
		
	}
	
	/** 
	 * Checks if the given line contains a BookmarkAnnotation
	 * @param line the line to check for
	 * @return the BookmarkAnnotation, null if there is none at that line
	 */
	private BookmarkAnnotation findAnnotation(int line, boolean exact) {
		
		// When several bookmarks match, the last one returned by the iterator wins.
		BookmarkAnnotation previousAnnotation= null;
		
		IAnnotationModel model= getModel();
		
		if (model != null) {							
			Iterator e = model.getAnnotationIterator();			
			
			while (e.hasNext()) {
				Object next = e.next();
				
				if(next instanceof BookmarkAnnotation) {
					BookmarkAnnotation annotation= (BookmarkAnnotation) next;				
					
					// Assumes every bookmark position in the model is a PagedPosition.
					PagedPosition p= (PagedPosition) model.getPosition(annotation);
											
					if (p == null) {
						// this should not happen but be safe
						continue;
					}
				
					// The line offset and the current page are compared.
					if (p.offset == line && (!(model instanceof HCS08BookmarkAnnotationModel)
							|| p.getPage() == ((HCS08BookmarkAnnotationModel) model).getPage())) {
						previousAnnotation= annotation;						
					}
				}
			}
		}
		return previousAnnotation;
	}

	/**
	 * Returns true only if a bookmark was being tracked, so callers redraw only when the hover
	 * state really changes.
	 */
	private boolean clearCurrentAnnotation() {
		if (fCurrentAnnotation != null) {
			fCurrentAnnotation= null;
			return true;
		}
		return false;
	}

	/*
	 * @see AnnotationGutterColumn#createControl(CompositeGutter, Composite)
	 */
	public Control createControl(CompositeGutter parentRuler, Composite parentControl) {
		
		Control control= super.createControl(parentRuler, parentControl);
		
		Display display= parentControl.getDisplay();
		
		Color background= display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		control.setBackground(background);
		
		control.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				if (clearCurrentAnnotation())
					redraw();
			}
		});
		
		control.addMouseMoveListener(new MouseMoveListener() {

			public void mouseMove(MouseEvent e) {
				boolean redraw= false;
				// A redraw happens only when leaving a previously hovered bookmark. Moving onto a
				// bookmark from an empty line does not repaint.
				BookmarkAnnotation annotation= findAnnotation(toDocumentLineNumber(e.y), false);
				
				if (annotation != fCurrentAnnotation) {
					if (fCurrentAnnotation != null)
						redraw= true;
					fCurrentAnnotation= annotation;
				}

				if (redraw)
					redraw();
			}
		});
		
		return control;
	}

	/*
	 * @see AnnotationGutterColumn#setModel(IAnnotationModel)
	 */
	public void setModel(IAnnotationModel model) {
		
		// With an extension model, the column keeps the PROJECTION sub-model instead. The casts in
		// mouseClicked and doPaint then apply to that sub-model.
		if (model instanceof IAnnotationModelExtension) {
			IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			model= extension.getAnnotationModel(PROJECTION);
		}
		
		super.setModel(model);
	}

	/*
	 * @see AnnotationGutterColumn#isPropagatingMouseListener()
	 */
	protected boolean isPropagatingMouseListener() {
		return false;
	}
	
	/*
	 * @see AnnotationGutterColumn#hasAnnotation(int)
	 */
	protected boolean hasAnnotation(int lineNumber) {
		// Uses the same offset and page match as mouseClicked.
		return findAnnotation(lineNumber, true) != null;
	}
	
	
	/*
	 * @see AnnotationGutterColumn#doPaint(GC)
	 */
	protected void doPaint(GC gc) {
		
		// See paint in AnnotationGutterColumn - we're overriding the way that an annotation paints itself so we can only draw
		// annotations that relate to the current page
		HCS08BookmarkAnnotationModel fModel = (HCS08BookmarkAnnotationModel) getModel();
		// Nothing is painted until both a model and a text viewer are attached.
		if (fModel == null || fCachedTextViewer == null)
			return;
				
		int currentPage = fModel.getPage();
		
		int topLine= fCachedTextWidget.getTopIndex();
		fScrollPos= fCachedTextWidget.getVerticalBar().getSelection();
		int lineheight= fCachedTextWidget.getItemHeight();
		int partialLineHidden= fScrollPos % lineheight;
		
		int bottomLine;
		// bottomLine is topLine plus the whole rows that fit, plus one so a partly visible last
		// row is included. For example, top 10, height 200 and row height 18 give 10 + 11 + 1 =
		// 22.
		Rectangle clientRect = fCachedTextWidget.getClientArea();
		
		// find line number at the end of the visible area
		bottomLine = topLine + clientRect.height / lineheight + 1;
		Point dimension= fCanvas.getSize();			
		Rectangle r= new Rectangle(0, 0, 0, 0);
		// maxLayer grows as annotations report higher layers. The outer loop therefore paints each
		// layer found, lowest first, so higher layers draw over lower ones.
		int maxLayer= 1;
		for (int layer= 0; layer < maxLayer; layer++) {

			Iterator iter = fModel.getAnnotationIterator();
			
			while (iter.hasNext()) {
				Annotation annotation= (Annotation) iter.next();
				
				int lay= 0;
				if (fAnnotationAccessExtension != null)
					lay= fAnnotationAccessExtension.getLayer(annotation);
				maxLayer= Math.max(maxLayer, lay + 1);
				
				if (lay == layer && !skip(annotation)) {
					
					PagedPosition position= (PagedPosition) fModel.getPosition(annotation);
					
					if (position == null)
						continue;
					
					int offset = position.getOffset();
					int length = position.getLength();
					int page = position.getPage();
																													
					// Only bookmarks on the current page and inside the visible row range are
					// painted. Others keep their positions but stay hidden.
					if (page == currentPage && offset >= topLine && offset <= bottomLine) {	

						//Calculate and paint the marker position only if one of this cond met
						int startLine = offset; 
						int endLine = startLine;
						if (length > 0)
							endLine = offset + length - 1;						

						// Multi-line positions are cut off at the last visible row.
						if (endLine > bottomLine)
							endLine = bottomLine;

						// Rows become relative to the top visible row. For example, offset 15 with
						// top 10 gives y = 5 * row height.
						startLine -= topLine;
						endLine -= topLine;
	
						r.x= 0;
						r.y= startLine * lineheight;
						r.width= dimension.x;	
	
						int lines = endLine - startLine;
						if (lines < 0) 
							lines = -lines;
						// Covers start to end inclusive, so a zero-length position still gets one
						// row.
						r.height= (lines + 1) * lineheight;  									
	
						// Rectangles starting below the canvas are not painted.
						if (r.y < dimension.y)
							if (fAnnotationAccessExtension != null)
								fAnnotationAccessExtension.paint(annotation, gc, fCanvas, r);
					}					
				}
			}	
		}		
	}	
}
