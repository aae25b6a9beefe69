package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Orders the rows of a profiler result table by the tree's sort column and direction: by the
 * cells' sort values (FlatProfilerTableCell.value), largest first for SWT.DOWN and smallest first
 * for SWT.UP. With no sort column or direction SWT.NONE the rows keep the file's order.
 */
public class FlatProfilerSorter extends ViewerSorter {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (!(viewer.getControl() instanceof Tree))
			return 0;
		Tree tree = (Tree) viewer.getControl();
		TreeColumn column = tree.getSortColumn();
		int direction = tree.getSortDirection();
		if (column == null || direction == SWT.NONE)
			return 0;
		int index = tree.indexOf(column);
		FlatProfilerTableCell[] row1 = (FlatProfilerTableCell[]) e1;
		FlatProfilerTableCell[] row2 = (FlatProfilerTableCell[]) e2;
		if (index < 0 || index >= row1.length || index >= row2.length)
			return 0;
		Comparable v1 = row1[index].value;
		Comparable v2 = row2[index].value;
		int result;
		if (v1 == null || v2 == null)
			result = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
		else if (v1.getClass() == v2.getClass())
			result = v1.compareTo(v2);
		else
			result = String.valueOf(v1).compareTo(String.valueOf(v2));
		return direction == SWT.DOWN ? -result : result;
	}
}
