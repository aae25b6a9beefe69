/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.action;

import net.sourceforge.nattable.NatTable;

import org.eclipse.swt.events.KeyEvent;

public interface IKeyAction {

	void run(NatTable natTable, KeyEvent event);
}
