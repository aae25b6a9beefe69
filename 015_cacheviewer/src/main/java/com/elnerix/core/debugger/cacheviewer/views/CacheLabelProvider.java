package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.IElement;

import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The cells of a cache table: column i of a table shows element offset + i of the line. Values
 * that changed since the last read show red, invalid ones gray, elements a search found on a
 * yellow background.
 */
class CacheLabelProvider extends DecoratingLabelProvider implements ITableLabelProvider, ITableColorProvider {
	private int offset;

	CacheLabelProvider(ILabelProvider provider, ILabelDecorator decorator, int offset) {
		super(provider, decorator);
		this.offset = offset;
	}

	/** @param offset the element shown in the table's first column */
	void setOffset(int offset) {
		this.offset = offset;
	}

	private IElement element(Object row, int column) {
		if (!(row instanceof CacheLine))
			return null;
		IElement[] elements = ((CacheLine) row).getElements();
		return offset + column < elements.length ? elements[offset + column] : null;
	}

	public String getColumnText(Object row, int column) {
		IElement e = element(row, column);
		return e != null ? e.getValue() : ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object row, int column) {
		return null;
	}

	public Color getForeground(Object row, int column) {
		IElement e = element(row, column);
		if (e == null)
			return null;
		if (e.isChanged())
			return Display.getDefault().getSystemColor(SWT.COLOR_RED);
		if (!e.isValid())
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		return null;
	}

	public Color getBackground(Object row, int column) {
		IElement e = element(row, column);
		return e != null && e.isHighlighted() ? Display.getDefault().getSystemColor(SWT.COLOR_YELLOW) : null;
	}
}
