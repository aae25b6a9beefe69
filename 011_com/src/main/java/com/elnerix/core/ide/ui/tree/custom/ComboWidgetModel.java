package com.elnerix.core.ide.ui.tree.custom;

/**
 * The model of a combo: its items (shown through the label provider) and the selected one.
 */
public class ComboWidgetModel extends WidgetModel {
	private Object[] items;
	private Object selection;

	public ComboWidgetModel() {
		super(TYPE_COMBO);
	}

	public Object[] getItems() {
		return items;
	}

	public void setItems(Object[] items) {
		this.items = items;
	}

	public Object getSelection() {
		return selection;
	}

	public void setSelection(Object selection) {
		this.selection = selection;
	}
}
