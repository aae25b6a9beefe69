/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.menu;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.ui.action.IMouseAction;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Menu;

/**
 * Opens the menu at the mouse, remembering where it was pressed (MenuItemProviders.getNatEventData).
 */
public class PopupMenuAction implements IMouseAction {

	private final Menu menu;

	public PopupMenuAction(Menu menu) {
		this.menu = menu;
	}

	public void run(NatTable natTable, MouseEvent event) {
		menu.setData(new NatEventData(natTable, natTable.getColumnPositionByX(event.x), natTable.getRowPositionByY(event.y), event));
		menu.setVisible(true);
	}
}
