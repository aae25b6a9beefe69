/*
 * Abstract mapping from elements to images and display text, with edit-mode defaults: a simple
 * model yields its content or null, and a combo model yields the texts of its items.
 * getDefaultText gives the same placeholder for every element.
 */
package com.elnerix.core.ide.ui.tree.custom;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public abstract class CustomLabelProvider {
	public abstract Image getImage(Object element);
	
	public abstract String getText(Object element);
	
	public String getEditModeText(SimpleWidgetModel model) {
		if (model == null || model.getContent() == null) { 
			return null;
		} else {
			return model.getContent();
		}
	}
	
	public String[] getEditModeText(ComboWidgetModel model) {
		if (model == null || model.getItems() == null) {
			return null;
		} else {
			Object[] items = model.getItems();
			List<String> list = new ArrayList<String>();
			// Null items, and items whose text is null, are dropped, so the result can be shorter
			// than the items array.
			for(Object o : items) {
				if (o != null) {
					String text = getText(o);
					if (text != null) list.add(text);
				}
			}
			return list.toArray(new String[0]);
		}
	}
	
	public String getDefaultText(Object element) {
		return "<none>"; //$NON-NLS-1$
	} 
}
