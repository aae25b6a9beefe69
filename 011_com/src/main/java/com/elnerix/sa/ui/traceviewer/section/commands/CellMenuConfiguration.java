/*
 * Builds one popup menu for body cells and binds it to a right mouse click. The menu offers row
 * auto-resize, cell width auto-resize, copy cell and copy line. The copy items read values from
 * the table at the clicked position and put the text on the AWT system clipboard. The NatTable
 * constructor must build the menu before configureUiBindings runs, because the binding captures
 * cellMenu as it is at that moment.
 */
package com.elnerix.sa.ui.traceviewer.section.commands;

import com.elnerix.sa.ui.UIMessages;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.config.AbstractUiBindingConfiguration;
import net.sourceforge.nattable.grid.GridRegion;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;
import net.sourceforge.nattable.ui.matcher.MouseEventMatcher;
import net.sourceforge.nattable.ui.menu.IMenuItemProvider;
import net.sourceforge.nattable.ui.menu.MenuItemProviders;
import net.sourceforge.nattable.ui.menu.PopupMenuAction;
import net.sourceforge.nattable.ui.menu.PopupMenuBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Adds the following features configurations
 * <ul>
 * <li>Popup Menu on cells</li>
 * </ul>
 *
 */
public class CellMenuConfiguration extends AbstractUiBindingConfiguration {

	/**
	 * Built once per table in the NatTable constructor and disposed together with that table.
	 */
	protected Menu cellMenu;
	
	/**
	 * Creates the configuration without building a menu, so cellMenu stays null.
	 */
	public CellMenuConfiguration() {
	}
	
	public CellMenuConfiguration(final NatTable natTable) {
		cellMenu = new PopupMenuBuilder(natTable)
						.withAutoResizeSelectedRowsMenuItem()
						.withMenuItemProvider(autoResizeCellWidthMenuItemProvider())
						.withMenuItemProvider(copyCellMenuProvider())
						.withMenuItemProvider(copyLineMenuProvider())
						.build();
		
		// Ties the menu's lifetime to the table, so its native resources are released when the
		// table is disposed.
		natTable.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				cellMenu.dispose();
			}
		});
	}
	
	public void configureUiBindings(UiBindingRegistry uiBindingRegistry) {
		// Matches only the right button with no modifier keys in the body region, so right-clicks
		// on headers do not open this menu.
		uiBindingRegistry.registerMouseDownBinding(new MouseEventMatcher(SWT.NONE, GridRegion.BODY, MouseEventMatcher.RIGHT_BUTTON), new PopupMenuAction(cellMenu));
	}
	
	/**
	 * Static, and returns a fresh provider on each call.
	 */
	public static IMenuItemProvider autoResizeCellWidthMenuItemProvider() {
		return new  AutoResizeCellWidthMenuItemProvider();
	}

	public IMenuItemProvider copyCellMenuProvider() {
		return new  IMenuItemProvider() {
			public void addMenuItem(final NatTable natTable, Menu popupMenu) {
				MenuItem copyCellItem = new MenuItem(popupMenu, SWT.NONE);
				copyCellItem.setText(UIMessages.CellMenu_Copy_Cell);
				copyCellItem.setEnabled(true);

				copyCellItem.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent event) {
						// Positions of the right-clicked cell, taken from the event data attached
						// to the popup menu.
						int colPos = MenuItemProviders.getNatEventData(event)
						.getColumnPosition();
						int rowPos = MenuItemProviders.getNatEventData(event)
						.getRowPosition();
						// nothing to copy for an empty cell
						String cell = (String)natTable.getDataValueByPosition(colPos, rowPos);
						if (cell == null) {
							return;
						}
						// The StringSelection is passed as both the clipboard contents and the
						// clipboard owner.
						StringSelection clipString = new StringSelection(cell);
						Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                        clipboard.setContents(clipString,clipString); 
					}
				});
			}
		};		
	}
	public IMenuItemProvider copyLineMenuProvider() {
		return new  IMenuItemProvider() {
			public void addMenuItem(final NatTable natTable, Menu popupMenu) {
				MenuItem copyCellItem = new MenuItem(popupMenu, SWT.NONE);
				copyCellItem.setText(UIMessages.CellMenu_Copy_Line);
				copyCellItem.setEnabled(true);

				copyCellItem.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent event) {
						// Only the row is used, because the whole row is copied.
						int rowPos = MenuItemProviders.getNatEventData(event)
						.getRowPosition();
						String line = getFullLineFromRawPosition(natTable, rowPos);
						if (line == null) {
							return;
						}
						StringSelection clipString = new StringSelection(line);
						Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                        clipboard.setContents(clipString,clipString); 
					}
				});
			}
		};		
	}
	
	/**
	 * Joins the value at row position rawPos from every column, each followed by one space. For
	 * example, the cells "a" and "b" give "a b ". A null cell appears as "null" through string
	 * concatenation, and a value that is not a String fails the cast.
	 */
	public String getFullLineFromRawPosition(NatTable natTable, int rawPos) {
		StringBuffer lineData = new StringBuffer();
		// Column count of the whole table, used as the range of column positions.
		int noColumns = natTable.getColumnCount();
		for (int i = 0; i < noColumns; i++) {
			String cell = (String)natTable.getDataValueByPosition(i, rawPos);
			lineData.append(cell + " ");
		}
		return lineData.toString();
	}
}
