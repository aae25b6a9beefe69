package com.elnerix.core.debugger.cacheviewer.views;

import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A decorator that decorates nothing, for a cache table's decorating label provider.
 */
class DummyLabelDecorator extends LabelProvider implements ILabelDecorator {

	public Image decorateImage(Image image, Object element) {
		return null;
	}

	public String decorateText(String text, Object element) {
		return null;
	}
}
