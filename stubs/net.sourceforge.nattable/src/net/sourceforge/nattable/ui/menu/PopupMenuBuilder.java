/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.menu;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.coordinate.PositionCoordinate;
import net.sourceforge.nattable.resize.command.AutoResizeRowsCommand;
import net.sourceforge.nattable.resize.command.InitializeAutoResizeRowsCommand;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Builds a popup menu of a table from item providers, in the order they are added.
 */
public class PopupMenuBuilder {

	private final NatTable natTable;
	private final Menu menu;

	public PopupMenuBuilder(NatTable natTable) {
		this.natTable = natTable;
		menu = new Menu(natTable.getShell(), SWT.POP_UP);
	}

	public PopupMenuBuilder withMenuItemProvider(IMenuItemProvider provider) {
		provider.addMenuItem(natTable, menu);
		return this;
	}

	/** An item that fits the height of the selected rows to their text. */
	public PopupMenuBuilder withAutoResizeSelectedRowsMenuItem() {
		return withMenuItemProvider(new IMenuItemProvider() {
			public void addMenuItem(final NatTable table, Menu popupMenu) {
				MenuItem item = new MenuItem(popupMenu, SWT.PUSH);
				item.setText("Auto resize rows");
				item.addListener(SWT.Selection, e -> {
					List<Integer> rows = new ArrayList<Integer>();
					for (PositionCoordinate cell : table.getSelectionLayer().getSelectedCells()) {
						if (!rows.contains(cell.rowPosition)) {
							rows.add(cell.rowPosition);
						}
					}
					int[] positions = new int[rows.size()];
					for (int i = 0; i < positions.length; i++) {
						positions[i] = rows.get(i);
					}
					GC gc = new GC(table);
					try {
						InitializeAutoResizeRowsCommand init = new InitializeAutoResizeRowsCommand(table, 0, table.getConfigRegistry(), gc);
						init.setSelectedRowPositions(positions);
						table.doCommand(new AutoResizeRowsCommand(init));
					} finally {
						gc.dispose();
					}
				});
			}
		});
	}

	public Menu build() {
		return menu;
	}
}
