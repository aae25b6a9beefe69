/*
 * A gutter annotation marking a bookmarked trace event. It holds the bookmark name as its text and
 * the event index it points to. When painted, it draws the bookmark icon centred at the top of the
 * given rectangle.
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

public class BookmarkAnnotation extends Annotation implements IAnnotationPresentation {

	/**
	 * The annotation type passed to the superclass for every bookmark.
	 */
	public final static String TYPE= "com.elnerix.analysis.trace.bookmark";
	/**
	 * Each annotation caches its own image reference after the first lookup.
	 */
	private Image fgBookmarkImage=null;
	private int evtIdx;

	public BookmarkAnnotation(int evtIdx, String name) {
		super(TYPE, false, null);
		setText(name);
		setEvtIdx(evtIdx);
	}

	@Override
	public void paint(GC gc, Canvas canvas, Rectangle rectangle) {
		Image image= getImage(canvas.getDisplay());
		// If no image resolves from the resource path, nothing is drawn.
		if (image != null)
			ImageUtilities.drawImage(image, gc, canvas, rectangle, SWT.CENTER, SWT.TOP);
	}

	public int getLayer() {
		return 0;
	}

	private Image getImage(Display display) {
		initializeImages(display);
		return fgBookmarkImage;
	}
	
	/**
	 * Loads the image from the UI bundle's icon path only on the first call; later calls reuse it.
	 */
	private void initializeImages(Display display) {
		if(fgBookmarkImage == null )
			fgBookmarkImage = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("trace.bookmark.iconfile"));
	}

	public void setEvtIdx(int evtIdx) {
		this.evtIdx = evtIdx;
	}

	public int getEvtIdx() {
		return evtIdx;
	}
}
