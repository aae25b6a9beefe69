/*
 * Adds a push item to a NatTable popup menu; choosing it hands the table to an
 * AutoResizeCellWidthSelectionListener, which issues the cell-width resize command.
 */
package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.ui.menu.IMenuItemProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Menu item that auto-resizes the width of the clicked cell.
 */
class AutoResizeCellWidthMenuItemProvider implements IMenuItemProvider {

	public void addMenuItem(NatTable natTable, Menu popupMenu) {
		MenuItem autoResizeItem = new MenuItem(popupMenu, SWT.PUSH);
		autoResizeItem.setText("Auto resize cell width");
		autoResizeItem.setEnabled(true);

		// The provider passes itself and the table, so the listener acts on the same table the
		// menu was built for.
		autoResizeItem.addSelectionListener(new AutoResizeCellWidthSelectionListener(this, natTable));
	}
}
