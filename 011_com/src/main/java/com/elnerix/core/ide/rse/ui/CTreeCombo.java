package com.elnerix.core.ide.rse.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A combo whose drop-down is a tree of {@link CTreeComboItem}s. Picking an enabled item (a
 * click, or Return) calls {@link #comboItemSelected(CTreeComboItem)} and sends SWT.Selection
 * with the item as the event's item; action items (such as "Edit...") do not become the combo's
 * text.
 */
public class CTreeCombo extends Composite {

	final List<CTreeComboItem> items = new ArrayList<CTreeComboItem>();
	private final Text text;
	private final Button arrow;
	private Shell popup;
	private boolean list;
	private CTreeComboItem[] selection = new CTreeComboItem[0];

	public CTreeCombo(Composite parent, int style) {
		super(parent, style & SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = layout.marginHeight = layout.horizontalSpacing = 0;
		setLayout(layout);
		text = new Text(this, SWT.READ_ONLY | SWT.SINGLE);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		arrow = new Button(this, SWT.ARROW | SWT.DOWN);
		arrow.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dropDown(popup == null);
			}
		});
	}

	/**
	 * Shows the items as a flat list (no expansion of sub-items) when true.
	 */
	public void displayAsList(boolean asList) {
		list = asList;
	}

	public CTreeComboItem[] getItems() {
		return items.toArray(new CTreeComboItem[items.size()]);
	}

	public int getItemCount() {
		return items.size();
	}

	public void removeAll() {
		for (CTreeComboItem item : getItems())
			item.dispose();
		items.clear();
		setSelection(new CTreeComboItem[0]);
	}

	public CTreeComboItem[] getSelection() {
		return selection;
	}

	public void setSelection(CTreeComboItem[] newSelection) {
		selection = newSelection;
		text.setText(newSelection.length > 0 ? newSelection[0].getText() : ""); //$NON-NLS-1$
	}

	public String getText() {
		return text.getText();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
		arrow.setEnabled(enabled);
	}

	public void setToolTipText(String tip) {
		super.setToolTipText(tip);
		text.setToolTipText(tip);
	}

	/**
	 * Opens (true) or closes (false) the drop-down tree.
	 */
	public void dropDown(boolean drop) {
		if (!drop) {
			if (popup != null && !popup.isDisposed())
				popup.dispose();
			popup = null;
			return;
		}
		if (popup != null)
			return;
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		final Tree tree = new Tree(popup, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		for (CTreeComboItem item : items)
			addTreeItem(tree, null, item);
		// A click or Return picks a row; a selection alone does not: the tree selects its first
		// row when it takes the focus, and the arrow keys move the selection.
		Listener pick = new Listener() {
			public void handleEvent(Event e) {
				TreeItem treeItem = e.type == SWT.MouseUp ? tree.getItem(new Point(e.x, e.y)) : (TreeItem) e.item;
				CTreeComboItem item = treeItem != null ? (CTreeComboItem) treeItem.getData() : null;
				if (item != null && item.getEnabled()) {
					dropDown(false);
					select(item);
				}
			}
		};
		tree.addListener(SWT.MouseUp, pick);
		tree.addListener(SWT.DefaultSelection, pick);
		Rectangle bounds = getBounds();
		Point location = getParent().toDisplay(bounds.x, bounds.y + bounds.height);
		popup.setBounds(location.x, location.y, Math.max(bounds.width, 200), 200);
		popup.open();
		tree.setFocus();
	}

	private void addTreeItem(Tree tree, TreeItem parent, CTreeComboItem item) {
		TreeItem treeItem = parent == null ? new TreeItem(tree, SWT.NONE) : new TreeItem(parent, SWT.NONE);
		treeItem.setText(item.getText());
		treeItem.setImage(item.getImage());
		treeItem.setData(item);
		if (!item.getEnabled())
			treeItem.setForeground(getDisplay().getSystemColor(SWT.COLOR_GRAY));
		for (CTreeComboItem child : item.getItems()) {
			if (list)
				addTreeItem(tree, null, child);
			else
				addTreeItem(tree, treeItem, child);
		}
		if (parent != null || !list)
			treeItem.setExpanded(item.getExpanded());
	}

	private void select(CTreeComboItem item) {
		if (!item.isAction())
			setSelection(new CTreeComboItem[] { item });
		comboItemSelected(item);
		Event event = new Event();
		event.item = item;
		notifyListeners(SWT.Selection, event);
	}

	/**
	 * Called when the user picks an enabled item.
	 */
	protected void comboItemSelected(CTreeComboItem item) {
	}

	public void dispose() {
		dropDown(false);
		super.dispose();
	}
}
