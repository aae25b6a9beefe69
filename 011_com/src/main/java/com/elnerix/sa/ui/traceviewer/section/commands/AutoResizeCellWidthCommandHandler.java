package com.elnerix.sa.ui.traceviewer.section.commands;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.command.ILayerCommandHandler;
import net.sourceforge.nattable.grid.layer.GridLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.resize.command.ColumnResizeCommand;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

/**
 * Registered with the grid layer: sets the width of the cell's column to the width of its text (all
 * lines of it) and releases the GC that measured it.
 */
public class AutoResizeCellWidthCommandHandler implements ILayerCommandHandler<AutoResizeCellWidthCommand> {

	private final GridLayer gridLayer;

	public AutoResizeCellWidthCommandHandler(GridLayer gridLayer) {
		this.gridLayer = gridLayer;
	}

	public Class<AutoResizeCellWidthCommand> getCommandClass() {
		return AutoResizeCellWidthCommand.class;
	}

	public boolean doCommand(ILayer targetLayer, AutoResizeCellWidthCommand command) {
		InitializeAutoResizeCellWidthCommand init = command.getInitCommand();
		NatTable natTable = init.getNatTable();
		GC gc = init.getGC();
		try {
			Object value = gridLayer.getDataValueByPosition(init.getColumnPosition(), init.getRowPosition());
			if (value == null)
				return true;
			int width = gc.textExtent(value.toString(), SWT.DRAW_DELIMITER | SWT.DRAW_TAB).x + 8;
			natTable.doCommand(new ColumnResizeCommand(natTable, init.getColumnPosition(), width));
		} finally {
			gc.dispose();
		}
		return true;
	}
}
