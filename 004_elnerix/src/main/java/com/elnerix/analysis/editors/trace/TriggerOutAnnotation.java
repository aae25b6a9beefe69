/*
 * Marks a trace event as a trigger-out point in a gutter column: each annotation keeps one event
 * index and, when painted, draws an icon fetched lazily through ResourceManager, centered
 * horizontally and top-aligned in the row rectangle.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationPresentation;
import com.elnerix.analysis.editors.etc.gutter.ImageUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;

public class TriggerOutAnnotation extends Annotation implements IAnnotationPresentation {
	public static final String TYPE= "com.elnerix.analysis.trace.triggerout"; //$NON-NLS-1$
	
	/**
	 * Stays null until the first paint, then holds the icon loaded by initializeImages for this
	 * instance.
	 */
	private Image fgTriggerOutImage= null;
	private int eventIndex;

	public TriggerOutAnnotation(int eventIndex) {
		super(TYPE, false, null);
		this.eventIndex = eventIndex;
	}
	
	public int getEventIndex() {
	    return eventIndex;
	}

	/*
	 * @see IAnnotationPresentation#paint(GC, Canvas, Rectangle)
	 */
	public void paint(GC gc, Canvas canvas, Rectangle r) {
		Image image= getImage(canvas.getDisplay());
		// If no icon can be found, nothing is painted for this annotation.
		if (image != null)
			ImageUtilities.drawImage(image, gc, canvas, r, SWT.CENTER, SWT.TOP);
	}

	public int getLayer() {
	    return 0; // bottom layer
	}

	private Image getImage(Display display) {
		initializeImages(display);
		return fgTriggerOutImage;
	}

	/**
	 * Lazy initialization of images.
	 */
	private void initializeImages(Display display) {
		// A null lookup result leaves the field null, so the lookup runs again on the next paint.
		if (fgTriggerOutImage == null) {
			fgTriggerOutImage = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("trace.triggerOut.iconfile")); //$NON-NLS-1$
		}
		
	}
}
