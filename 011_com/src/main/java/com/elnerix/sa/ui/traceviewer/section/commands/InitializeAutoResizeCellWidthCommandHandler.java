package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.command.ILayerCommandHandler;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.selection.SelectionLayer;

/**
 * Registered with the selection layer: turns the request of the cell menu into the resize command
 * that the grid layer handles.
 */
public class InitializeAutoResizeCellWidthCommandHandler implements ILayerCommandHandler<InitializeAutoResizeCellWidthCommand> {

	public InitializeAutoResizeCellWidthCommandHandler(SelectionLayer selectionLayer) {
	}

	public Class<InitializeAutoResizeCellWidthCommand> getCommandClass() {
		return InitializeAutoResizeCellWidthCommand.class;
	}

	public boolean doCommand(ILayer targetLayer, InitializeAutoResizeCellWidthCommand command) {
		return command.getNatTable().doCommand(new AutoResizeCellWidthCommand(command));
	}
}
