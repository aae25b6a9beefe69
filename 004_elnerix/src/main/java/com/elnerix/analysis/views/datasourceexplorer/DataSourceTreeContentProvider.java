/*
 * Feeds a TreeViewer from a DataSourceTreeItem hierarchy and keeps it current. When the input
 * changes, it unregisters from every item of the old tree and registers on every item of the new
 * one, walking each tree recursively. Delta events then refresh the parent of the affected item on
 * the UI thread and expand that item.
 */
package com.elnerix.analysis.views.datasourceexplorer;

import com.elnerix.analysis.views.etc.DeltaEvent;
import com.elnerix.analysis.views.etc.IDeltaListener;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class DataSourceTreeContentProvider implements ITreeContentProvider, IDeltaListener {

	/**
	 * Set in inputChanged; add and remove use it, so they depend on an input having been set
	 * first.
	 */
	protected TreeViewer viewer;

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TreeViewer) viewer;
		if (oldInput != null) {
			DataSourceTreeItem oldInputItem = (DataSourceTreeItem) oldInput;
			removeListenerFrom(oldInputItem);
		}
		if (newInput != null) {
			DataSourceTreeItem newInputItem = (DataSourceTreeItem) newInput;
			addListenerTo(newInputItem);
		}
	}

	/**
	 * Walks the item's current children depth first, so the listener is removed from every item
	 * reachable from the old input.
	 */
	protected void removeListenerFrom(DataSourceTreeItem treeItem) {
		treeItem.removeListener(this);
		for (Iterator iterator = treeItem.getChildren().iterator(); iterator.hasNext();) {
			DataSourceTreeItem childItem = (DataSourceTreeItem) iterator.next();
			removeListenerFrom(childItem);
		}
	}

	protected void addListenerTo(DataSourceTreeItem treeItem) {
		treeItem.addListener(this);
		for (Iterator iterator = treeItem.getChildren().iterator(); iterator.hasNext();) {
			DataSourceTreeItem childItem = (DataSourceTreeItem) iterator.next();
			addListenerTo(childItem);
		}
	}

	public Object[] getChildren(Object parentElement) {
		DataSourceTreeItem treeItem = (DataSourceTreeItem) parentElement;
		return treeItem.getChildren().toArray();
	}

	public Object getParent(Object element) {
		DataSourceTreeItem treeItem = (DataSourceTreeItem) element;
		return treeItem.getParent();
	}

	public boolean hasChildren(Object element) {
		DataSourceTreeItem treeItem = (DataSourceTreeItem) element;
		return (treeItem.getChildren().size() > 0);
	}

	/**
	 * The input item is not a row itself; its children are the top-level elements.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * syncExec blocks the calling thread until the UI thread has refreshed the receiver's parent,
	 * without relabelling, and expanded the receiver, so events may arrive from any thread.
	 */
	public void add(DeltaEvent event) {
		final Object subItem = event.receiver();
		final Object treeItem = ((DataSourceTreeItem) subItem).getParent();
		Display display = viewer.getControl().getDisplay();
		display.syncExec(new Runnable() {

			public void run() {
				viewer.refresh(treeItem, false);
				viewer.setExpandedState(subItem, true);
			}

		});
	}

	/**
	 * Removals take the same path as additions: the receiver's parent is refreshed and the
	 * receiver is expanded.
	 */
	public void remove(DeltaEvent event) {
		add(event);
	}

}
