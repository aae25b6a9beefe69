package com.elnerix.analysis.wizards.exportprobeconfig;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider class is responsible for providing objects to the view.
 * It can wrap existing objects in adapters or simply return objects as-is.
 * These objects may be sensitive to the current input of the view, or ignore
 * it and always show the same content (like Task List, for example). 
 */

public class DataSourceTreeContentProvider implements ITreeContentProvider, IDeltaListener
{
	/**
	 * Set in inputChanged. add and remove use it, so events must not arrive before an input is
	 * set.
	 */
	protected TreeViewer viewer;
	/**
	 * Disposes any created resources
	 */
	public void dispose()
	{}
	
	/**
	 * Called when the input changes
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// This provider works only with a TreeViewer whose input is a DataSourceTreeItem.
		this.viewer = (TreeViewer) viewer;

		// Each item holds a single listener. Detaching from the old tree and attaching to the
		// whole new one makes every item in the new tree report to this provider.
		if (oldInput != null)
		{
			DataSourceTreeItem oldInputItem = (DataSourceTreeItem) oldInput;
			removeListenerFrom(oldInputItem);
		}
		
		if (newInput != null) 
		{
			DataSourceTreeItem newInputItem = (DataSourceTreeItem) newInput;
			addListenerTo(newInputItem);
		}
	}
	
	protected void removeListenerFrom(DataSourceTreeItem treeItem)
	{
		treeItem.removeListener(this);
		Iterator iterator = (treeItem.getChildren()).iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem childItem = (DataSourceTreeItem) iterator.next();
			removeListenerFrom(childItem);
		}
	}
	
	protected void addListenerTo(DataSourceTreeItem treeItem)
	{
		treeItem.addListener(this);
		Iterator iterator = treeItem.getChildren().iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem aBox = (DataSourceTreeItem) iterator.next();
			addListenerTo(aBox);
		}
	}
	
	public Object[] getChildren(Object parentElement)
	{
		DataSourceTreeItem treeItem = (DataSourceTreeItem) parentElement;
		
		return treeItem.getChildren().toArray();
	}
	public Object getParent(Object element)
	{
		DataSourceTreeItem treeItem = (DataSourceTreeItem) element;
		return treeItem.getParent();
	}
	public boolean hasChildren(Object element)
	{
		DataSourceTreeItem treeItem = (DataSourceTreeItem) element;
		
		return treeItem.getChildren().size() > 0;
	}
	/**
	 * Returns the top-level elements, i.e. the children of the input.
	 */
	public Object[] getElements(Object inputElement)
	{
		// The input is the invisible root, so its children are the visible top-level rows.
		return getChildren(inputElement);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.wizards.exportprobeconfig.IDeltaListener#add(com.elnerix.analysis.wizards.exportprobeconfig.DeltaEvent)
	 */
	public void add(DeltaEvent event)
	{
		// The parent is refreshed without label updates, then the affected item is expanded. The
		// item's parent must already be set when the event fires.
		Object subItem = event.receiver();
		Object treeItem = ((DataSourceTreeItem) subItem).getParent();
		addListenerTo((DataSourceTreeItem) subItem);
		viewer.refresh(treeItem, false);
		viewer.setExpandedState(subItem, true);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.analysis.wizards.exportprobeconfig.IDeltaListener#remove(com.elnerix.analysis.wizards.exportprobeconfig.DeltaEvent)
	 */
	public void remove(DeltaEvent event)
	{
		// A removed item keeps its parent reference, so refreshing that parent drops the row just
		// as an add inserts it.
		add(event);
	}
}
