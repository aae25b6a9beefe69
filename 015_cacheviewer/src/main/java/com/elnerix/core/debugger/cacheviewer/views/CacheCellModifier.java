/*
 * JFace cell modifier that finds the element by its column label within a CacheLine row. Only
 * Words that are not read-only can be edited. On a real change it stores the new value, marks the
 * word user-modified and refreshes the viewer. A CacheException from setValue is logged and the
 * edit is dropped.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.IElement;
import com.elnerix.core.debugger.cacheviewer.model.Word;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Edits the words of a cache line (the column properties are the words' labels). An edited line
 * is written to the cache by the view's Write action.
 */
class CacheCellModifier implements ICellModifier {
	private final CacheTableViewer viewer;

	CacheCellModifier(CacheTableViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * A row that is not a CacheLine, or a label no element has, yields null. canModify then says
	 * false and getValue gives "".
	 */
	private static IElement element(Object row, String property) {
		return row instanceof CacheLine ? ((CacheLine) row).getElement(property) : null;
	}

	public boolean canModify(Object row, String property) {
		IElement e = element(row, property);
		return e instanceof Word && !e.isReadOnly();
	}

	public Object getValue(Object row, String property) {
		IElement e = element(row, property);
		return e != null ? e.getValue() : ""; //$NON-NLS-1$
	}

	public void modify(Object item, String property, Object value) {
		// modify may receive the table Item rather than the row, so the row is taken from the
		// item's data.
		Object row = item instanceof Item ? ((Item) item).getData() : item;
		IElement e = element(row, property);
		// An unchanged value returns early, so re-entering the same text does not mark the word
		// user-modified.
		if (!(e instanceof Word) || e.getValue().equals(value))
			return;
		try {
			e.setValue((String) value);
			((Word) e).setUserModified();
			viewer.refresh();
		}
		catch (CacheException ex) {
			CWExceptionLogger.log(ex);
		}
	}
}
