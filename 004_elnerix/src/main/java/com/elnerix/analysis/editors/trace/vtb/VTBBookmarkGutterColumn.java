/*
 * Draws and edits named bookmarks in a gutter beside the VTB trace table. Each bookmark sits in
 * the annotation model at a PagedPosition made of a page and a row offset, and lookup and painting
 * skip entries on pages other than the current one, so the same row on another page is a separate
 * slot. A click toggles the bookmark on a row and asks for a name when adding one; mouse move and
 * exit keep fCurrentAnnotation on the hovered bookmark and trigger redraws. mouseClicked and
 * doPaint cast the model to VTBBookmarkAnnotationModel, so setModel must end up with that type.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;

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

class VTBBookmarkGutterColumn extends AnnotationGutterColumn
{

	/**
	 * Key passed to IAnnotationModelExtension.getAnnotationModel in setModel to select the
	 * sub-model this column shows.
	 */
	public static final Object PROJECTION = new Object();
	/**
	 * Bookmark under the mouse pointer, or null; the mouse listeners update it and each click
	 * clears it.
	 */
	private BookmarkAnnotation fCurrentAnnotation;
	
	public VTBBookmarkGutterColumn(IAnnotationModel model, int width, IAnnotationAccessExtension annotationAccess) {
		super(model, width, annotationAccess);
	}

	public VTBBookmarkGutterColumn(int width, IAnnotationAccessExtension annotationAccess) {
		super(width, annotationAccess);
	}
	
	/**
	 * Removes the bookmark on the clicked line, or asks for a name and adds one.
	 */
	protected void mouseClicked(int offset){
		// Hover state is dropped first so it cannot point at a bookmark that is removed below.
		clearCurrentAnnotation();
		
		BookmarkAnnotation annotation = findAnnotation(offset, true);
		VTBBookmarkAnnotationModel fModel = (VTBBookmarkAnnotationModel)getModel();
		// Clicking a row that already has a bookmark on the current page removes it; otherwise the
		// user is asked to name a new one.
		if( annotation != null )
			fModel.removeAnnotation(annotation);
		else 
		{	
			// Rejects an empty name, which keeps the dialog's OK button disabled until some text
			// is entered.
			class BookmarkInputValidator implements IInputValidator {
				public String isValid(String newText) {
					if (newText.length() > 0) 
					{
						return null;
					} else {
						return "Bookmarks must be given a name";
					}
				}
			}
			
			IInputValidator validator = new BookmarkInputValidator();
			// The default name uses the record's event index, so evtIdx 42 gives "Event - 42".
			VTBTraceRec traceRec = fModel.getViewer().getTraceEvent(offset);
			
			Integer i = new Integer(traceRec.evtIdx);
			String defaultName = new String("Event - " + i.toString()); 
			InputDialog dialog= new InputDialog(fModel.getViewer().getShell(), "Add Bookmark", "Bookmark Name", defaultName, validator);
			// Cancelling adds nothing. On OK, the bookmark stores the event index and the entered
			// name and is placed at the current page and clicked row.
			if (dialog.open() == Window.OK)	
			{
				int page = fModel.getPage();
				
				BookmarkAnnotation bookmark = new BookmarkAnnotation(traceRec.evtIdx, dialog.getValue());
				PagedPosition bookmarkPos = new PagedPosition (page, offset);
				fModel.addAnnotation(bookmark, bookmarkPos);	
			}
			
		}	
	}
	
	/**
	 * The row offset and current page are compared. If several bookmarks share them, the last one iterated is
	 * returned. A null model returns null.
	 */
	private BookmarkAnnotation findAnnotation(int line, boolean exact){
		BookmarkAnnotation previousAnnotation = null;
				
		IAnnotationModel model= getModel();
		if (model != null) 
		{
			Iterator e= model.getAnnotationIterator();
			while (e.hasNext()) 
			{
				Object next= e.next();
				if (next instanceof BookmarkAnnotation) {
					BookmarkAnnotation annotation = (BookmarkAnnotation) next;
					PagedPosition p= (PagedPosition) model.getPosition(annotation);
					// Entries with no position or at another row are skipped, and so are entries
					// on a page other than the current one when the model is a
					// VTBBookmarkAnnotationModel; non-bookmark annotations never match.
					if( p == null || p.offset != line || (model instanceof VTBBookmarkAnnotationModel && p.getPage() != ((VTBBookmarkAnnotationModel) model).getPage()) )
						continue;
					previousAnnotation = annotation;
				}
			}
		}			
		return previousAnnotation;
	}
	
	private boolean clearCurrentAnnotation() 
	{
		// Returns true only when the hover state actually changed, so callers redraw only then.
		if (fCurrentAnnotation != null) {
			fCurrentAnnotation= null;
			return true;
		}
		return false;
	}
	
	public Control createControl(CompositeGutter parentRuler, Composite parentControl) 
	{
		Control control= super.createControl(parentRuler, parentControl);
		Display display= parentControl.getDisplay();
		Color background= display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		// The gutter uses the system list background colour.
		control.setBackground(background);
		control.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				if (clearCurrentAnnotation())
					redraw();
			}
		});
		control.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) 
			{
				boolean redraw= false;
				// The pointer's y is converted to a row offset before lookup. A redraw happens
				// only when the pointer leaves a bookmark that was hovered; moving from an empty
				// row onto a bookmark just records it.
				BookmarkAnnotation annotation = findAnnotation(toDocumentLineNumber(e.y), false);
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

	 public void setModel(IAnnotationModel model) 
	 {
		 // When the model has extensions, the column shows only the sub-model registered under
		 // PROJECTION, not the outer model.
		 if (model instanceof IAnnotationModelExtension) {
			 IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			 model= extension.getAnnotationModel(PROJECTION);
		 }
		 super.setModel(model);	 
	 }
	 
	 protected boolean isPropagatingMouseListener()
	 {
		 return false;
	 }
	 
	 protected boolean hasAnnotation(int lineNumber)
	 {
		 // Uses the same page-aware lookup as click handling, so only bookmarks on the current
		 // page count.
		 BookmarkAnnotation annotation= findAnnotation(lineNumber, true);
		 return annotation != null;
		 
	 }
	 
	 protected void doPaint(GC gc) 
	 {
		
		 VTBBookmarkAnnotationModel fModel = (VTBBookmarkAnnotationModel)getModel();
		 // Nothing is painted until both a model and a viewer are attached.
		 if (fModel == null || fCachedTextViewer == null)
			 return;

			 // determine first and last line
			 
			 int currentPage = fModel.getPage();
			 int topLine= fCachedTextWidget.getTopIndex();
			 fScrollPos= fCachedTextWidget.getVerticalBar().getSelection();
			 int lineheight= fCachedTextWidget.getItemHeight();
			 int partialLineHidden= fScrollPos % lineheight;
			 Rectangle clientRect= fCachedTextWidget.getClientArea();
			 // Visible rows run from topLine to bottomLine. For example, topLine 40, client height
			 // 200 and row height 18 give 40 + 11 + 1 = 52; the extra row covers a partly shown
			 // last line.
			 int bottomLine= topLine + clientRect.height / lineheight + 1;
		
			 Point dimension= fCanvas.getSize();
			 Rectangle r= new Rectangle(0, 0, 0, 0);	
			 // maxLayer starts at 1 and grows as annotations with higher layers are seen, so the
			 // outer loop runs once per layer and higher layers paint over lower ones.
			 int maxLayer= 1;
			 int layer;
			 for (layer= 0; layer < maxLayer; layer++) {
				 Iterator iter=fModel.getAnnotationIterator();
				 while (iter.hasNext()) 
				 {
					 Annotation annotation= (Annotation) iter.next();
					 int lay= 0;
					 if (fAnnotationAccessExtension != null)	 
						 lay= fAnnotationAccessExtension.getLayer(annotation);
					 maxLayer= Math.max(maxLayer, lay + 1);
	
					 if (lay != layer) // only paint in increasing layers
						 continue;
					 if(skip(annotation))
						 continue;
					 
					 PagedPosition position= (PagedPosition) fModel.getPosition(annotation);
					 if (position == null)
						 continue;
	
					 int offset= position.getOffset();
					 int length= position.getLength();
					 int page = position.getPage();
					 
					 // Bookmarks on other pages and rows outside topLine..bottomLine are skipped,
					 // and a range running past bottomLine is cut off there.
					 if( page != currentPage )
						 continue;
					 
					 if (offset < topLine)
						 continue;
					 if (offset > bottomLine)
						 continue;
					 int startLine= offset;
					 int endLine= startLine;
					 if (length > 0) {
						 endLine= offset + length - 1;
					 }
					 if (endLine > bottomLine)
						 endLine= bottomLine;
	
					 startLine-=topLine;
					 endLine-=topLine;
					 r.x= 0;
					 // Rows become pixels relative to the top row: offset 45, topLine 40 and row
					 // height 18 give y = 90 and, for length 0, a height of 18.
					 r.y= startLine * lineheight;
					 r.width= dimension.x;
					 
					 int lines = endLine - startLine;
					 if( lines < 0 )
						 lines = -lines;
					 r.height= (lines + 1) * lineheight;
					 
					 // Rectangles that start below the canvas are not painted, and painting also
					 // needs an annotation access extension.
					 if (r.y < dimension.y // skip if not in current canvas view port
							 && fAnnotationAccessExtension != null)
						 fAnnotationAccessExtension.paint(annotation, gc, fCanvas, r);
				 }
			 }
	 }
	}
