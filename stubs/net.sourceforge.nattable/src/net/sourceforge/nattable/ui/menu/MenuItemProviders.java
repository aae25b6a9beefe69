/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.menu;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuItemProviders {

	/** The press that opened the popup menu of the selected item. */
	public static NatEventData getNatEventData(SelectionEvent event) {
		Menu menu = ((MenuItem) event.widget).getParent();
		while (!(menu.getData() instanceof NatEventData) && menu.getParentMenu() != null) {
			menu = menu.getParentMenu();
		}
		return (NatEventData) menu.getData();
	}
}
