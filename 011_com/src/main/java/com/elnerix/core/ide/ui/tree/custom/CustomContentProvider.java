/*
 * Abstract source of a tree's structure: callers set an input, then ask for the root, the children
 * and the parent of elements, new elements and row widget models.
 */
package com.elnerix.core.ide.ui.tree.custom;

public abstract class CustomContentProvider {
	protected Object input;
	
	public void setInput(Object input) {
		this.input = input;
	}
	
	public abstract Object getRoot();
	
	/**
	 * Get children for the given element.
	 * @param element
	 * @return the children <code>Object</code>s'array
	 */
	public abstract Object[] getChildren(Object element);
	
	public abstract Object getNewElement(Object element);
	
	public abstract Object getParent(Object element);
	
	public abstract void updateWidgetModels(Object element, WidgetModelRow row);
	
	/**
	 * Returns null rather than an empty array, so callers must handle null.
	 */
	public CustomMenuAction[] getMenuActions(Object element) {
		return null;
	}
	
	public abstract boolean isCustomElement(Object element);
}
