/*
 * Gutter column for the CFv1 trace table that toggles bookmarks on mouse clicks and paints those
 * on the page currently shown. A click removes the bookmark found on that line, or otherwise asks
 * for a name and adds one at that line on the current page. Both steps go through
 * CFv1BookmarkAnnotationModel, which supplies the page, the viewer and the trace record.
 * findAnnotation matches by line and page, and clicks, hover tracking and hasAnnotation all use
 * it. doPaint draws each bookmark layer by layer, limited to the rows in view.
 */
package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRec;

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
 * The CFv1BookmarkGutterColumn object is an implementation of 
 * AnnotationGutterColumn that will display the bookmarks annotation
 * from the bookmarks annotation model of the source viewer editor page. 
 */
class CFv1BookmarkGutterColumn extends AnnotationGutterColumn {
    
    /**
     * Sub-model key for setModel; it is a separate instance from the key of the trigger-out
     * column, so the two columns never select each other's sub-model.
     */
    public static final Object PROJECTION= new Object();
    
    /**
     * Bookmark under the mouse pointer, or null; set by the move listener and cleared by the exit
     * listener and by clicks.
     */
    private BookmarkAnnotation fCurrentAnnotation;
    
    /**
     * Constructs a bookmark gutter column with the given 
     * <code>AnnotationModel</code>, width and annotation access extension.
     * 
     * @param annotationModel The annotation model to set
     * @param rangeIndication the width of the gutter column
     * @param annotationAccessExtension provides access to annotation specific behavior
     */
    public CFv1BookmarkGutterColumn(IAnnotationModel annotationModel, int rangeIndication, IAnnotationAccessExtension annotationAccessExtension) {
        super(annotationModel, rangeIndication, annotationAccessExtension);
    }
    
    /**
     * Constructs a bookmark gutter column without an annotation model.
     * 
     * @param rangeIndication the width of the gutter column
     * @param annotationAccessExtension provides access to annotation specific behavior
     */
    public CFv1BookmarkGutterColumn(int rangeIndication, IAnnotationAccessExtension annotationAccessExtension) {
        super(rangeIndication, annotationAccessExtension);
    }
    
    /**
     * The model is cast to CFv1BookmarkAnnotationModel, so this column must hold that model type
     * for clicks to work.
     */
    protected void mouseClicked(int offset) {
        // Hover state is dropped before the model changes, so a bookmark removed below is not kept
        // as the hovered one.
        clearCurrentAnnotation();
        
        BookmarkAnnotation annotation = findAnnotation(offset, true);
        
        CFv1BookmarkAnnotationModel model = (CFv1BookmarkAnnotationModel)getModel();
        // Clicking a line that already has a bookmark on the current page removes it; otherwise a
        // new bookmark is offered.
        if (annotation != null) {
            model.removeAnnotation(annotation);
        } else {
            IInputValidator validator = new IInputValidator() 
            {
                // Returning null accepts the text, and any other string is shown as the error, so
                // the dialog refuses an empty name.
                public String isValid(String newText) {
                    if (newText.length() > 0) {
                        return null;
                    } else {
                        return "Bookmarks must be given a name";
                    }
                }
            };
            
            // The clicked line is used as the row index for the trace record. Its event index
            // builds the default name, so evtIdx 42 gives "Event - 42".
            CFv1TraceRec traceRec = model.getViewer().getTraceEvent(offset);
            Integer i = new Integer(traceRec.evtIdx);
            String defaultName = new String("Event - " + i.toString());
            
            InputDialog dialog = new InputDialog(model.getViewer().getShell(), 
                    "Add Bookmark", "Bookmark Name", defaultName, validator);
            // A bookmark is added only when the user confirms; cancelling leaves the model
            // unchanged.
            if (dialog.open() == Window.OK) {
                int page = model.getPage();
                BookmarkAnnotation bookmark = new BookmarkAnnotation(traceRec.evtIdx, dialog.getValue());
                // Storing the page with the row keeps a bookmark on row 5 of page 1 from matching
                // row 5 of page 2.
                PagedPosition bookmarkPos = new PagedPosition(page, offset);
                model.addAnnotation(bookmark, bookmarkPos);
            }
        }
    }
    
    /**
     * Returns the last BookmarkAnnotation on the current page whose offset equals the line, or
     * null when there is no model or no match.
     */
    private BookmarkAnnotation findAnnotation(int line, boolean lineIndent) {
        BookmarkAnnotation previousAnnotation= null;
        
        IAnnotationModel model= getModel();
        if (model != null) {
            for (Iterator e= model.getAnnotationIterator(); e.hasNext();) {
                Object annotation= e.next();
                
                if (annotation instanceof BookmarkAnnotation) {
                    BookmarkAnnotation a= (BookmarkAnnotation) annotation;
                    
                    // Every bookmark position is expected to be a PagedPosition, as mouseClicked
                    // creates.
                    PagedPosition p= (PagedPosition) model.getPosition(a);
                    if (p == null)
                        continue;

                    // The page test applies only when the model is a CFv1BookmarkAnnotationModel;
                    // for any other model the offset alone decides, and the last match in iterator
                    // order wins.
                    if (p.offset == line && (!(model instanceof CFv1BookmarkAnnotationModel)
                            || p.getPage() == ((CFv1BookmarkAnnotationModel) model).getPage()))
                        previousAnnotation= a;
                }

            }
        }
        
        return previousAnnotation;
    }
    
    private boolean clearCurrentAnnotation() {
        if (fCurrentAnnotation != null) {
            fCurrentAnnotation= null;
            return true;
        }
        return false;
    }
    
    public Control createControl(CompositeGutter parentRuler, Composite parentControl) {
        Control control= super.createControl(parentRuler, parentControl);
        
        Display display= parentControl.getDisplay();
        
        Color background= display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
        control.setBackground(background);
        
        control.addMouseTrackListener(new MouseTrackAdapter() {
            
            public void mouseExit(MouseEvent e) {
                if (clearCurrentAnnotation()) {
                    redraw();
                }
            }
        });
        
        control.addMouseMoveListener(new MouseMoveListener() {
            
            public void mouseMove(MouseEvent event) {
                
                boolean redraw= false;
                
                BookmarkAnnotation annotation= findAnnotation(toDocumentLineNumber(event.y), false);
                // A repaint happens only when the pointer leaves a tracked bookmark; entering one
                // from an empty line just records it.
                if (annotation != fCurrentAnnotation) {
                    
                    if (fCurrentAnnotation != null) {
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
    
    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.etc.gutter.GutterColumn#setModel(com.elnerix.analysis.editors.etc.gutter.IAnnotationModel)
     */
    public void setModel(IAnnotationModel model) {
        // doPaint and mouseClicked cast the model to CFv1BookmarkAnnotationModel, so the model
        // kept here, whether it is the one passed in or the PROJECTION sub-model, must be of that
        // type.
        if (model instanceof IAnnotationModelExtension) {
            IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
            model= extension.getAnnotationModel(PROJECTION);
        }
        super.setModel(model);
    }
    
    protected boolean isPropagatingMouseListener() {
        return false;
    }
    
    protected boolean hasAnnotation(int offset) {
        return findAnnotation(offset, true) != null;
    }
    
    protected void doPaint(GC gc) {
        CFv1BookmarkAnnotationModel fModel = (CFv1BookmarkAnnotationModel)getModel();
        // Nothing is painted until a model is set and the column is attached to a text viewer.
        if (fModel == null || fCachedTextViewer == null)
            return;
        
        int currentPage = fModel.getPage();

        int topLine= fCachedTextWidget.getTopIndex();
        
        fScrollPos= fCachedTextWidget.getVerticalBar().getSelection();
        int lineheight= fCachedTextWidget.getItemHeight();
        int partialLineHidden= fScrollPos % lineheight;
        
        Rectangle clientRect= fCachedTextWidget.getClientArea();
        // One extra row covers a partly visible last line. With topLine 10, a client height of 200
        // and a row height of 20, bottomLine is 10 + 10 + 1 = 21.
        int bottomLine= topLine + clientRect.height / lineheight + 1;
        
        Point dimension= fCanvas.getSize();
        
        Rectangle r= new Rectangle(0, 0, 0, 0);
        
        // The outer loop runs once per layer, with lower layers painted first so that higher
        // layers are drawn over them. It starts with one pass and gains more as higher layers turn
        // up.
        int maxLayer= 1;
        for (int layer= 0; layer < maxLayer; layer++) {
            
            Iterator iter= fModel.getAnnotationIterator();
            while (iter.hasNext()) {
                Annotation annotation= (Annotation) iter.next();
                
                int lay= 0;
                if (fAnnotationAccessExtension != null) {
                    lay= fAnnotationAccessExtension.getLayer(annotation);
                }
                // If an annotation on layer 2 is met during pass 0, maxLayer becomes 3, so passes
                // 1 and 2 still run and paint it.
                maxLayer= Math.max(maxLayer, lay + 1); // dynamically update current maxLayer
                if (lay != layer) // wrong layer: skip annotation
                {
                    continue;
                }
                
                // Annotations rejected by skip() are not drawn.
                if (skip(annotation)) {
                        continue;
                    }
                
                PagedPosition position = (PagedPosition)fModel.getPosition(annotation);
                if (position == null)
                    continue;
                    
                int offset = position.getOffset();
                int length = position.getLength();
                int page = position.getPage();
                
                // only draw event in view
                
                if (page == currentPage && offset >= topLine && offset <= bottomLine) {
                    
                    int startLine= offset;
                    int endLine= startLine;
                    
                    if (length > 0) {
                        // A position of length n covers n rows starting at its offset, so offset
                        // 12 with length 3 ends at row 14.
                        endLine = offset + length - 1;
                    }
                    
                    // clamp to the bottom line
                    if (endLine > bottomLine) {
                        endLine = bottomLine;
                    }
                    
                    startLine -= topLine;
                    // Rows become relative to the top visible row. With topLine 10, offset 12 and
                    // length 3, the rectangle gets y = 2 * 20 = 40 and height = 3 * 20 = 60 at a
                    // row height of 20.
                    endLine -= topLine;
                    
                    r.x = 0;
                    r.y = startLine * lineheight;
                    r.width = dimension.x;
                    int lines = endLine - startLine;
                    if (lines < 0){
                        lines = -lines;
                    }
                    r.height = (lines+1)*lineheight;
                    
                    // A bookmark is painted only if the top of its rectangle falls inside the
                    // canvas height.
                    if (r.y < dimension.y && fAnnotationAccessExtension != null) {
                        fAnnotationAccessExtension.paint(annotation, gc, fCanvas, r);
                    }
                }
            }
        }
    }
    
}
