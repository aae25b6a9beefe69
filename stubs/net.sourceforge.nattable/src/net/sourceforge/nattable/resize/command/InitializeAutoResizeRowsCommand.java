/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.resize.command;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.config.IConfigRegistry;
import net.sourceforge.nattable.layer.ILayer;

import org.eclipse.swt.graphics.GC;

/**
 * Which rows to fit to their text (setSelectedRowPositions: row indexes of the body), and the GC
 * that measures the text; carried by an AutoResizeRowsCommand.
 */
public class InitializeAutoResizeRowsCommand implements ILayerCommand {

	private final ILayer layer;
	private final int rowPosition;
	private final IConfigRegistry configRegistry;
	private final GC gc;
	private int[] selectedRowPositions = new int[0];

	public InitializeAutoResizeRowsCommand(ILayer layer, int rowPosition, IConfigRegistry configRegistry, GC gc) {
		this.layer = layer;
		this.rowPosition = rowPosition;
		this.configRegistry = configRegistry;
		this.gc = gc;
	}

	public ILayer getLayer() {
		return layer;
	}

	public int getRowPosition() {
		return rowPosition;
	}

	public IConfigRegistry getConfigRegistry() {
		return configRegistry;
	}

	public GC getGC() {
		return gc;
	}

	public void setSelectedRowPositions(int[] rowPositions) {
		selectedRowPositions = rowPositions.clone();
	}

	public int[] getSelectedRowPositions() {
		return selectedRowPositions.clone();
	}
}
