package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.command.ILayerCommand;

/**
 * Fits the width of a column to the text of the cell that the initializing command names.
 */
public class AutoResizeCellWidthCommand implements ILayerCommand {

	private final InitializeAutoResizeCellWidthCommand initCommand;

	public AutoResizeCellWidthCommand(InitializeAutoResizeCellWidthCommand initCommand) {
		this.initCommand = initCommand;
	}

	public InitializeAutoResizeCellWidthCommand getInitCommand() {
		return initCommand;
	}
}
