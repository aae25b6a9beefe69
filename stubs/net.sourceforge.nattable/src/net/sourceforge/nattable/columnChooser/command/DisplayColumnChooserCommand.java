/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.columnChooser.command;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.command.ILayerCommand;

/**
 * Opens the column chooser of the table.
 */
public class DisplayColumnChooserCommand implements ILayerCommand {

	private final NatTable natTable;

	public DisplayColumnChooserCommand(NatTable natTable) {
		this.natTable = natTable;
	}

	public NatTable getNatTable() {
		return natTable;
	}
}
