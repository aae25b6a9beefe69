/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.resize.command;

import net.sourceforge.nattable.command.ILayerCommand;

/**
 * Fits the rows named by the initializing command to the height of their text.
 */
public class AutoResizeRowsCommand implements ILayerCommand {

	private final InitializeAutoResizeRowsCommand initCommand;

	public AutoResizeRowsCommand(InitializeAutoResizeRowsCommand initCommand) {
		this.initCommand = initCommand;
	}

	public InitializeAutoResizeRowsCommand getInitCommand() {
		return initCommand;
	}
}
