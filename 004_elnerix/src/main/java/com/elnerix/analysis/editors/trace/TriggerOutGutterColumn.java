/*
 * Gutter column that tracks which trigger-out annotation the mouse pointer is over. When it is
 * given a model extension, it uses the sub-model stored under PROJECTION. It finds annotations by
 * matching each one's position offset against a document line. The hovered annotation is kept in
 * fCurrentAnnotation, which the mouse move listener updates and the mouse exit listener clears,
 * asking for a repaint when that state changes. Clicks in this column do nothing.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.AnnotationGutterColumn;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationAccessExtension;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelExtension;
import com.elnerix.analysis.editors.etc.gutter.Position;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/*
 * Gutter column that displays the trigger-out annotations.
 */
public class TriggerOutGutterColumn extends AnnotationGutterColumn {

	/**
	 * Key that setModel passes to the model extension; it is a new object, so only a sub-model
	 * registered under this exact instance is picked.
	 */
	public static final Object PROJECTION= new Object();
	
	/**
	 * Annotation currently under the mouse pointer, or null when the pointer is over no annotation
	 * or has left the control.
	 */
	private TriggerOutAnnotation fCurrentAnnotation;
	
	public TriggerOutGutterColumn(IAnnotationModel annotationModel, int width, IAnnotationAccessExtension annotationAccessExtension) {
		super(annotationModel, width, annotationAccessExtension);
	}
	
	public TriggerOutGutterColumn(int width, IAnnotationAccessExtension annotationAccessExtension) {
		super(width, annotationAccessExtension);
	}
	
	protected void mouseClicked(int offset) {}
	
	/**
	 * Walks every annotation and keeps the last TriggerOutAnnotation whose position offset equals
	 * y, so with several matches the iterator order decides the result. Annotations without a
	 * position are skipped. Returns null when there is no model or no match.
	 */
	private TriggerOutAnnotation findAnnotation(int y, boolean lineIndent) {
		
		TriggerOutAnnotation previousAnnotation= null;
		
		IAnnotationModel model= getModel();
		if (model != null) {
			
			for (Iterator     e= model.getAnnotationIterator(); e.hasNext();) {
				Object annotation= e.next();
				
				if (annotation instanceof TriggerOutAnnotation) {
					TriggerOutAnnotation a= (TriggerOutAnnotation) annotation;
					
					Position p= model.getPosition(a);
					if (p == null)
						continue;

					if (p.offset == y)
						previousAnnotation= a;
				}

			}
		}
		
		return previousAnnotation;
	}
	
	/**
	 * Returns true only when there was something to clear, so the exit listener repaints only on a
	 * real change.
	 */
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
				if (clearCurrentAnnotation())
					redraw();
			}
		});

		control.addMouseMoveListener(new MouseMoveListener() {

			public void mouseMove(MouseEvent event) {

				boolean redraw= false;
				
				TriggerOutAnnotation annotation= findAnnotation(toDocumentLineNumber(event.y), false);
				
				// A repaint is requested only when the pointer moves off an annotation that was
				// being tracked; moving from an empty line onto an annotation only records it.
				if (annotation != fCurrentAnnotation) {
					
					if (fCurrentAnnotation != null)
                        {
                            redraw= true;
                        }
					
					fCurrentAnnotation= annotation;
				}
				
				if (redraw)
                    {
                        redraw();
                    }
			}
		});

		return control;
	}

	/*
	 * @see com.elnerix.analysis.editors.etc.gutter.GutterColumn#setModel(com.elnerix.analysis.editors.etc.gutter.IAnnotationModel)
	 */
	public void setModel(IAnnotationModel model) {
		// With an extension, the column works on the sub-model held under PROJECTION instead of
		// the model passed in.
		if (model instanceof IAnnotationModelExtension) {
			IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			model= extension.getAnnotationModel(PROJECTION);
		}
		super.setModel(model);
	}
	
	protected boolean isPropagatingMouseListener() {
		return false;
	}
	
	/**
	 * Uses the same offset-equality rule as hover tracking, so both agree on which lines carry an
	 * annotation.
	 */
	protected boolean hasAnnotation(int offset) {
		return findAnnotation(offset, true) != null;
	}

}
