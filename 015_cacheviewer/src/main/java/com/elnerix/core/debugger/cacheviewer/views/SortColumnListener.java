package com.elnerix.core.debugger.cacheviewer.views;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Sorts the cache lines by a column when its header is clicked, up first and then the other way;
 * the other table of the viewer loses its sort column.
 */
class SortColumnListener extends SelectionAdapter {
	private final CacheTableViewer viewer;
	private final int column;
	private final Table table;
	private final Table otherTable;

	SortColumnListener(CacheTableViewer viewer, int column, Table table, Table otherTable) {
		this.viewer = viewer;
		this.column = column;
		this.table = table;
		this.otherTable = otherTable;
	}

	public void widgetSelected(SelectionEvent e) {
		TableColumn header = (TableColumn) e.widget;
		int direction = table.getSortColumn() == header && table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
		table.setSortColumn(header);
		table.setSortDirection(direction);
		otherTable.setSortColumn(null);
		CacheDataModel model = viewer.getDataModel();
		if (model != null)
			model.asyncSort(column, direction, new JobChangeAdapter() {
				public void done(IJobChangeEvent event) {
					viewer.clearTables();
				}
			});
	}
}
