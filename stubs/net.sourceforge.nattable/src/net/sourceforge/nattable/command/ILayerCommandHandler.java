/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.command;

import net.sourceforge.nattable.layer.ILayer;

/**
 * Registered with a layer, it handles the commands of its class sent to the table before the
 * table's own handling; returning true ends the command.
 */
public interface ILayerCommandHandler<T extends ILayerCommand> {

	Class<T> getCommandClass();

	boolean doCommand(ILayer targetLayer, T command);
}
