/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.menu;

import net.sourceforge.nattable.NatTable;

import org.eclipse.swt.widgets.Menu;

public interface IMenuItemProvider {

	void addMenuItem(NatTable natTable, Menu popupMenu);
}
