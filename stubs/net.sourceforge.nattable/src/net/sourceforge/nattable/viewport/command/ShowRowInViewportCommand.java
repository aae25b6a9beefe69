/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.viewport.command;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.layer.ILayer;

/**
 * Scrolls the body so that a row (by its index) is shown.
 */
public class ShowRowInViewportCommand implements ILayerCommand {

	private final ILayer layer;
	private final int rowPosition;

	public ShowRowInViewportCommand(ILayer layer, int rowPosition) {
		this.layer = layer;
		this.rowPosition = rowPosition;
	}

	public ILayer getLayer() {
		return layer;
	}

	public int getRowPosition() {
		return rowPosition;
	}
}
