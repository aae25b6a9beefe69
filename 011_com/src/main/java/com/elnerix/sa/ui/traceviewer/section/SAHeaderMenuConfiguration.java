/*
 * Builds one popup menu per table in the constructor and shows it on a right-button press in the
 * column header; its single item sends a column chooser command through the table, and the menu is
 * disposed along with the table. The constructor must have built the menu before
 * configureUiBindings hands it to the popup action.
 */
package com.elnerix.sa.ui.traceviewer.section;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.columnChooser.command.DisplayColumnChooserCommand;
import net.sourceforge.nattable.config.AbstractUiBindingConfiguration;
import net.sourceforge.nattable.grid.GridRegion;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;
import net.sourceforge.nattable.ui.matcher.MouseEventMatcher;
import net.sourceforge.nattable.ui.menu.IMenuItemProvider;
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
 * The popup menu of the trace table's column header: choose the columns shown (the column chooser
 * the section registers with the body layer).
 */
public class SAHeaderMenuConfiguration extends AbstractUiBindingConfiguration {

	/**
	 * Created once in the constructor and shared by the mouse binding registered later.
	 */
	protected Menu headerMenu;

	public SAHeaderMenuConfiguration(final NatTable natTable) {
		headerMenu = new PopupMenuBuilder(natTable).withMenuItemProvider(new IMenuItemProvider() {
			public void addMenuItem(final NatTable table, Menu popupMenu) {
				MenuItem item = new MenuItem(popupMenu, SWT.PUSH);
				item.setText("Choose columns...");
				item.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// The command goes to the table passed in to the provider, whose layers
						// pass it on to the handler that opens the chooser.
						table.doCommand(new DisplayColumnChooserCommand(table));
					}
				});
			}
		}).build();

		// Ties the menu's lifetime to the table, so it is released when the table is, without the
		// caller having to do it.
		natTable.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				headerMenu.dispose();
			}
		});
	}

	public void configureUiBindings(UiBindingRegistry uiBindingRegistry) {
		// Matches only a right-button press with no modifier keys in the column header region;
		// presses in the body or row header do not open this menu.
		uiBindingRegistry.registerMouseDownBinding(new MouseEventMatcher(SWT.NONE, GridRegion.COLUMN_HEADER, MouseEventMatcher.RIGHT_BUTTON), new PopupMenuAction(headerMenu));
	}
}
