package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.config.IConfigRegistry;

import org.eclipse.swt.graphics.GC;

/**
 * Asks to fit the width of a column to the text of one of its cells (table positions), measured
 * with the given GC (the table's configuration that callers hand in is not needed for it).
 */
public class InitializeAutoResizeCellWidthCommand implements ILayerCommand {

	private final NatTable natTable;
	private final int rowPosition;
	private final int columnPosition;
	private final GC gc;

	public InitializeAutoResizeCellWidthCommand(NatTable natTable, int rowPosition, int columnPosition, IConfigRegistry configRegistry, GC gc) {
		this.natTable = natTable;
		this.rowPosition = rowPosition;
		this.columnPosition = columnPosition;
		this.gc = gc;
	}

	public NatTable getNatTable() {
		return natTable;
	}

	public int getRowPosition() {
		return rowPosition;
	}

	public int getColumnPosition() {
		return columnPosition;
	}

	public GC getGC() {
		return gc;
	}
}
