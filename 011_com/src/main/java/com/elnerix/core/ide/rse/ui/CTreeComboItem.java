package com.elnerix.core.ide.rse.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Item;

/**
 * An item of a {@link CTreeCombo}, at the top level or under another item.
 */
public class CTreeComboItem extends Item {

	private final CTreeCombo combo;
	private final CTreeComboItem parentItem;
	private final List<CTreeComboItem> items = new ArrayList<CTreeComboItem>();
	private boolean enabled = true;
	private boolean expanded;
	private boolean action;

	public CTreeComboItem(CTreeCombo parent, int style) {
		super(parent, style);
		combo = parent;
		parentItem = null;
		parent.items.add(this);
	}

	public CTreeComboItem(CTreeComboItem parent, int style) {
		super(parent.combo, style);
		combo = parent.combo;
		parentItem = parent;
		parent.items.add(this);
	}

	protected void checkSubclass() {
		// an item of this package's own combo
	}

	public CTreeCombo getParent() {
		return combo;
	}

	public CTreeComboItem[] getItems() {
		return items.toArray(new CTreeComboItem[items.size()]);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean getExpanded() {
		return expanded;
	}

	/**
	 * An action item runs something when picked and does not become the combo's selection.
	 */
	public void setAction(boolean action) {
		this.action = action;
	}

	public boolean isAction() {
		return action;
	}

	public void dispose() {
		if (isDisposed())
			return;
		for (CTreeComboItem child : getItems())
			child.dispose();
		if (parentItem != null)
			parentItem.items.remove(this);
		else
			combo.items.remove(this);
		super.dispose();
	}
}
