/*
 * Handles the auto-resize cell width menu item by reading the right-clicked cell position from the
 * menu event and sending a resize-initialization command for that cell to the table.
 */
package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.ui.menu.MenuItemProviders;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;

class AutoResizeCellWidthSelectionListener extends SelectionAdapter {

	final AutoResizeCellWidthMenuItemProvider menuItemProvider;
	private final NatTable natTable;
	
	AutoResizeCellWidthSelectionListener(AutoResizeCellWidthMenuItemProvider provider, NatTable table) {
		super();
		this.menuItemProvider = provider;
		natTable = table;
	}
	
	@Override
	public void widgetSelected(SelectionEvent event) {
		// The column and row come from the NatTable event data attached to the popup menu event,
		// so they are positions of the cell that was right-clicked.
		int colPos = MenuItemProviders.getNatEventData(event).getColumnPosition();
		int rowPos = MenuItemProviders.getNatEventData(event).getRowPosition();
		
		// A new GC is created on the table for each selection and passed to the command with the
		// table's config registry.
		natTable.doCommand(
				new InitializeAutoResizeCellWidthCommand(natTable, rowPos, colPos, natTable.getConfigRegistry(), new GC(natTable)));
	}
}
