package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.core.debugger.cacheviewer.model.CacheLine;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a cache table: the lines of the data model, read when a row shows; a row whose
 * line is still being read shows again when the line is there.
 */
class DataContentProvider implements ILazyContentProvider {
	private TableViewer viewer;
	private CacheDataModel model;

	DataContentProvider() {
	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		viewer = (TableViewer) v;
		model = (CacheDataModel) newInput;
	}

	public void updateElement(final int index) {
		if (model == null || index >= model.size())
			return;
		final CacheDataModel current = model;
		CacheLine line = current.asyncGetCacheLine(index, new ILineLoadCallback() {
			public void loadOk() {
				if (model == current && !viewer.getTable().isDisposed() && index < viewer.getTable().getItemCount())
					viewer.replace(current.asyncGetCacheLine(index, this), index);
			}

			public void loadAbort() {
			}
		});
		viewer.replace(line, index);
	}

	public void dispose() {
	}
}
