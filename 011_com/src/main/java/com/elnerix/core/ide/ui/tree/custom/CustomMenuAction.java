package com.elnerix.core.ide.ui.tree.custom;

/**
 * An entry of the custom tree's context menu for the selected element.
 */
public interface CustomMenuAction {
	String getName();

	void execute(Object element);
}
