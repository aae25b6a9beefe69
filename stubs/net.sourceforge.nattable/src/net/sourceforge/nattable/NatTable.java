/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.command.ILayerCommandHandler;
import net.sourceforge.nattable.config.CellConfigAttributes;
import net.sourceforge.nattable.config.ConfigRegistry;
import net.sourceforge.nattable.config.DefaultNatTableStyleConfiguration;
import net.sourceforge.nattable.config.IConfigRegistry;
import net.sourceforge.nattable.config.IConfiguration;
import net.sourceforge.nattable.coordinate.PositionCoordinate;
import net.sourceforge.nattable.grid.GridRegion;
import net.sourceforge.nattable.grid.layer.GridLayer;
import net.sourceforge.nattable.group.ColumnGroupHeaderLayer;
import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.ILayerListener;
import net.sourceforge.nattable.layer.LabelStack;
import net.sourceforge.nattable.layer.cell.IConfigLabelAccumulator;
import net.sourceforge.nattable.layer.stack.ColumnGroupBodyLayerStack;
import net.sourceforge.nattable.resize.command.AutoResizeRowsCommand;
import net.sourceforge.nattable.resize.command.ColumnResizeCommand;
import net.sourceforge.nattable.selection.SelectionLayer;
import net.sourceforge.nattable.selection.SelectionLayer.MoveDirectionEnum;
import net.sourceforge.nattable.selection.command.MoveSelectionCommand;
import net.sourceforge.nattable.selection.command.SelectCellCommand;
import net.sourceforge.nattable.selection.event.CellSelectionEvent;
import net.sourceforge.nattable.style.BorderStyle;
import net.sourceforge.nattable.style.CellStyleAttributes;
import net.sourceforge.nattable.style.DisplayMode;
import net.sourceforge.nattable.style.Style;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;
import net.sourceforge.nattable.viewport.command.ShowRowInViewportCommand;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * Draws a grid (GridLayer: corner, column header with its column groups, row header and a
 * ColumnGroupBodyLayerStack body) with the styles registered for each cell's labels. The body
 * scrolls by rows and columns; a click or the arrow keys select cells, and the body layer's
 * listeners get a CellSelectionEvent. Commands go to the handlers registered with the grid,
 * the body and its selection layer, then to the table's own handling.
 */
public class NatTable extends Canvas implements ILayer, PaintListener {

	private final GridLayer grid;
	private final ColumnGroupBodyLayerStack body;
	private final List<IConfiguration> configurations = new ArrayList<IConfiguration>();
	private final IConfigRegistry configRegistry = new ConfigRegistry();
	private final UiBindingRegistry uiBindingRegistry = new UiBindingRegistry();

	/**
	 * The layer must be a GridLayer whose body layer is a ColumnGroupBodyLayerStack, or these
	 * casts throw a ClassCastException; the library's NatTable takes any ILayer as its underlying
	 * layer.
	 */
	public NatTable(Composite parent, ILayer layer, boolean autoconfigure) {
		super(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.DOUBLE_BUFFERED | SWT.NO_BACKGROUND);
		grid = (GridLayer) layer;
		body = (ColumnGroupBodyLayerStack) grid.getBodyLayer();
		body.getSelectionLayer().setChangeListener(() -> {
			showRow(body.getSelectionLayer().getSelectionAnchor().rowPosition);
			redraw();
		});
		addPaintListener(this);
		addListener(SWT.Resize, e -> updateResize());
		addListener(SWT.MouseDown, e -> onMouseDown(new MouseEvent(e)));
		addListener(SWT.KeyDown, e -> onKeyDown(new KeyEvent(e)));
		addListener(SWT.Traverse, e -> e.doit = e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS);
		getVerticalBar().addListener(SWT.Selection, e -> scrollTo(body.getOriginColumn(), getVerticalBar().getSelection()));
		getHorizontalBar().addListener(SWT.Selection, e -> scrollTo(getHorizontalBar().getSelection(), body.getOriginRow()));
		if (autoconfigure) {
			addConfiguration(new DefaultNatTableStyleConfiguration());
			configure();
		}
	}

	public void addConfiguration(IConfiguration configuration) {
		configurations.add(configuration);
	}

	/** Applies the added configurations, in the order they were added. */
	public void configure() {
		// Only the configurations added to the table are applied here, and configureLayer gets the
		// grid. The library's configure also runs the underlying layer stack's own configure step,
		// which applies the layers' registered configurations. This stub leaves that step out.
		for (IConfiguration configuration : configurations) {
			configuration.configureLayer(grid);
			configuration.configureRegistry(configRegistry);
			configuration.configureUiBindings(uiBindingRegistry);
		}
		updateResize();
	}

	public IConfigRegistry getConfigRegistry() {
		return configRegistry;
	}

	public UiBindingRegistry getUiBindingRegistry() {
		return uiBindingRegistry;
	}

	public SelectionLayer getSelectionLayer() {
		return body.getSelectionLayer();
	}

	// ---- grid positions: the header rows and columns first, then the body from its origin

	/** The rows shown: the header rows and the body rows that fit. */
	public int getRowCount() {
		return headerRows() + visibleBodyRows(false);
	}

	public int getColumnCount() {
		int w = getClientArea().width - headerWidth(), count = 0;
		for (int c = 0; c < body.getColumnCount() && w > 0; c++, count++) {
			w -= body.getColumnWidthByPosition(c);
		}
		return grid.getRowHeaderLayer().getColumnCount() + count;
	}

	public int getRowIndexByPosition(int rowPosition) {
		return grid.getRowIndexByPosition(rowPosition);
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return grid.getColumnIndexByPosition(columnPosition);
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return grid.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return grid.getRowHeightByPosition(rowPosition);
	}

	public void registerCommandHandler(ILayerCommandHandler<?> commandHandler) {
		grid.registerCommandHandler(commandHandler);
	}

	public void addLayerListener(ILayerListener listener) {
		grid.addLayerListener(listener);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return grid.getDataValueByPosition(columnPosition, rowPosition);
	}

	public int getRowPositionByY(int y) {
		int top = 0;
		for (int r = 0; r < grid.getRowCount() && top <= y; r++) {
			int h = grid.getRowHeightByPosition(r);
			if (y < top + h) {
				return r;
			}
			top += h;
		}
		return -1;
	}

	public int getColumnPositionByX(int x) {
		int left = 0;
		for (int c = 0; c < grid.getColumnCount() && left <= x; c++) {
			int w = grid.getColumnWidthByPosition(c);
			if (x < left + w) {
				return c;
			}
			left += w;
		}
		return -1;
	}

	/** Sets the scroll bars after the rows, their heights or the size changed, and redraws. */
	public void updateResize() {
		int rows = Math.max(1, body.getSelectionLayer().getRowCount());
		getVerticalBar().setValues(body.getOriginRow(), 0, rows, Math.max(1, Math.min(rows, visibleBodyRows(true))), 1,
				Math.max(1, visibleBodyRows(true) - 1));
		int cols = Math.max(1, body.getSelectionLayer().getColumnCount());
		getHorizontalBar().setValues(body.getOriginColumn(), 0, cols, 1, 1, 1);
		redraw();
	}

	private int headerRows() {
		return grid.getColumnHeaderLayer().getRowCount();
	}

	private int headerHeight() {
		int h = 0;
		for (int r = 0; r < headerRows(); r++) {
			h += grid.getRowHeightByPosition(r);
		}
		return h;
	}

	private int headerWidth() {
		int w = 0;
		for (int c = 0; c < grid.getRowHeaderLayer().getColumnCount(); c++) {
			w += grid.getRowHeaderLayer().getColumnWidthByPosition(c);
		}
		return w;
	}

	/** The body rows from the origin that fit, only the whole ones or also the last in part. */
	private int visibleBodyRows(boolean fully) {
		int space = getClientArea().height - headerHeight(), count = 0;
		for (int r = 0; r < body.getRowCount() && space > 0; r++) {
			space -= body.getRowHeightByPosition(r);
			if (space >= 0 || !fully) {
				count++;
			}
		}
		return count;
	}

	private void scrollTo(int column, int row) {
		body.setOrigin(column, row);
		updateResize();
	}

	/** Scrolls so that the row (by index) is shown. */
	private void showRow(int rowIndex) {
		if (rowIndex < 0) {
			return;
		}
		int origin = body.getOriginRow();
		if (rowIndex < origin) {
			scrollTo(body.getOriginColumn(), rowIndex);
		} else if (rowIndex >= origin + Math.max(1, visibleBodyRows(true))) {
			int space = getClientArea().height - headerHeight(), top = rowIndex;
			while (top > 0 && space - body.getDataLayer().getRowHeightByPosition(top) >= 0) {
				space -= body.getDataLayer().getRowHeightByPosition(top--);
			}
			scrollTo(body.getOriginColumn(), top + 1 > rowIndex ? rowIndex : top + 1);
		}
	}

	// ---- painting

	public void paintControl(PaintEvent event) {
		GC gc = event.gc;
		Rectangle area = getClientArea();
		gc.setBackground(getBackground());
		gc.fillRectangle(area);
		ILayer columnHeader = grid.getColumnHeaderLayer();
		ColumnGroupHeaderLayer groups = columnHeader instanceof ColumnGroupHeaderLayer ? (ColumnGroupHeaderLayer) columnHeader : null;
		int y = 0;
		for (int r = 0; r < grid.getRowCount() && y < area.height; r++) {
			int h = grid.getRowHeightByPosition(r);
			int x = 0;
			Rectangle group = null;
			Object groupName = null;
			for (int c = 0; c < grid.getColumnCount() && x < area.width; c++) {
				int w = grid.getColumnWidthByPosition(c);
				boolean header = r < headerRows() && c >= grid.getRowHeaderLayer().getColumnCount();
				int hc = grid.toRegionColumn(c);
				if (header && groups != null && groups.isGroupCell(hc, r)) {
					Object name = grid.getDataValueByPosition(c, r);
					if (group != null && name.equals(groupName)) {
						group.width += w;
					} else {
						drawGroup(gc, group, groupName);
						group = new Rectangle(x, y, w, h);
						groupName = name;
					}
				} else if (header && groups != null && groups.isSpannedCell(hc, r)) {
					if (r == 0) {
						drawCell(gc, new Rectangle(x, y, w, h + grid.getRowHeightByPosition(r + 1)), c, r + 1);
					}
				} else {
					drawCell(gc, new Rectangle(x, y, w, h), c, r);
				}
				x += w;
			}
			drawGroup(gc, group, groupName);
			y += h;
		}
	}

	private void drawGroup(GC gc, Rectangle rect, Object name) {
		if (rect != null) {
			Style style = style(labels(GridRegion.COLUMN_GROUP_HEADER), false);
			drawText(gc, rect, String.valueOf(name), style, true);
		}
	}

	private List<String> labels(String region) {
		List<String> labels = new ArrayList<String>();
		labels.add(region);
		if (GridRegion.COLUMN_GROUP_HEADER.equals(region)) {
			labels.add(GridRegion.COLUMN_HEADER);
		}
		return labels;
	}

	private void drawCell(GC gc, Rectangle rect, int column, int row) {
		String region = grid.getRegion(column, row);
		List<String> labels = labels(region);
		boolean selected = false;
		if (GridRegion.BODY.equals(region)) {
			int bodyColumn = grid.toRegionColumn(column), bodyRow = grid.toRegionRow(row);
			int rowIndex = body.getRowIndexByPosition(bodyRow);
			labels.add(rowIndex % 2 == 0 ? "EVEN_ROW" : "ODD_ROW");
			IConfigLabelAccumulator accumulator = grid.getConfigLabelAccumulator(GridRegion.BODY);
			if (accumulator != null) {
				LabelStack stack = new LabelStack();
				accumulator.accumulateConfigLabels(stack, bodyColumn, bodyRow);
				labels.addAll(stack.getLabels());
			}
			selected = body.getSelectionLayer().isCellPositionSelected(body.toSelectionColumn(bodyColumn), rowIndex);
		}
		Object value = grid.getDataValueByPosition(column, row);
		drawText(gc, rect, value == null ? "" : value.toString(), style(labels, selected), !GridRegion.BODY.equals(region));
	}

	/** The styles for the labels laid over each other, the selected ones last. */
	private Style style(List<String> labels, boolean selected) {
		Style style = new Style();
		List<Style> styles = configRegistry.getConfigAttributes(CellConfigAttributes.CELL_STYLE, DisplayMode.NORMAL, labels);
		if (selected) {
			styles.addAll(configRegistry.getConfigAttributes(CellConfigAttributes.CELL_STYLE, DisplayMode.SELECT, labels));
		}
		for (Style s : styles) {
			copy(s, style, CellStyleAttributes.BACKGROUND_COLOR);
			copy(s, style, CellStyleAttributes.FOREGROUND_COLOR);
			copy(s, style, CellStyleAttributes.FONT);
			copy(s, style, CellStyleAttributes.BORDER_STYLE);
		}
		if (selected && styles.isEmpty()) {
			style.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
			style.setAttributeValue(CellStyleAttributes.FOREGROUND_COLOR, getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
		}
		return style;
	}

	private static <T> void copy(Style from, Style to, net.sourceforge.nattable.style.ConfigAttribute<T> attribute) {
		T value = from.getAttributeValue(attribute);
		if (value != null) {
			to.setAttributeValue(attribute, value);
		}
	}

	private void drawText(GC gc, Rectangle rect, String text, Style style, boolean header) {
		Color bg = style.getAttributeValue(CellStyleAttributes.BACKGROUND_COLOR);
		Color fg = style.getAttributeValue(CellStyleAttributes.FOREGROUND_COLOR);
		Font font = style.getAttributeValue(CellStyleAttributes.FONT);
		gc.setBackground(bg != null ? bg : getDisplay().getSystemColor(header ? SWT.COLOR_WIDGET_BACKGROUND : SWT.COLOR_LIST_BACKGROUND));
		gc.fillRectangle(rect);
		gc.setForeground(fg != null ? fg : getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		gc.setFont(font != null ? font : getFont());
		Rectangle clip = gc.getClipping();
		gc.setClipping(clip.intersection(rect));
		Point extent = gc.textExtent(text, SWT.DRAW_DELIMITER | SWT.DRAW_TAB);
		int x = header ? rect.x + Math.max(2, (rect.width - extent.x) / 2) : rect.x + 3;
		gc.drawText(text, x, rect.y + Math.max(1, (rect.height - extent.y) / 2), SWT.DRAW_DELIMITER | SWT.DRAW_TAB | SWT.DRAW_TRANSPARENT);
		gc.setClipping(clip);
		BorderStyle border = style.getAttributeValue(CellStyleAttributes.BORDER_STYLE);
		gc.setForeground(border != null ? border.getColor() : getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.setLineWidth(border != null ? border.getThickness() : 1);
		gc.setLineStyle(border == null || border.getLineStyle() == BorderStyle.LineStyleEnum.SOLID ? SWT.LINE_SOLID
				: border.getLineStyle() == BorderStyle.LineStyleEnum.DASHED ? SWT.LINE_DASH : SWT.LINE_DOT);
		gc.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1);
		gc.drawLine(rect.x, rect.y + rect.height - 1, rect.x + rect.width - 1, rect.y + rect.height - 1);
		gc.setLineWidth(1);
		gc.setLineStyle(SWT.LINE_SOLID);
	}

	// ---- input and commands

	private void onMouseDown(MouseEvent e) {
		setFocus();
		int column = getColumnPositionByX(e.x), row = getRowPositionByY(e.y);
		List<String> labels = column < 0 || row < 0 ? new ArrayList<String>() : labels(grid.getRegion(column, row));
		if (uiBindingRegistry.mouseDown(this, e, labels) || e.button != 1 || column < 0 || row < 0) {
			return;
		}
		doCommand(new SelectCellCommand(this, column, row, (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.MOD1) != 0));
	}

	private void onKeyDown(KeyEvent e) {
		if (uiBindingRegistry.keyPressed(this, e)) {
			return;
		}
		boolean shift = (e.stateMask & SWT.SHIFT) != 0;
		int page = Math.max(1, visibleBodyRows(true) - 1);
		switch (e.keyCode) {
		case SWT.ARROW_UP: doCommand(new MoveSelectionCommand(MoveDirectionEnum.UP, 1, shift, false)); break;
		case SWT.ARROW_DOWN: doCommand(new MoveSelectionCommand(MoveDirectionEnum.DOWN, 1, shift, false)); break;
		case SWT.ARROW_LEFT: doCommand(new MoveSelectionCommand(MoveDirectionEnum.LEFT, 1, shift, false)); break;
		case SWT.ARROW_RIGHT: doCommand(new MoveSelectionCommand(MoveDirectionEnum.RIGHT, 1, shift, false)); break;
		case SWT.PAGE_UP: doCommand(new MoveSelectionCommand(MoveDirectionEnum.UP, page, shift, false)); break;
		case SWT.PAGE_DOWN: doCommand(new MoveSelectionCommand(MoveDirectionEnum.DOWN, page, shift, false)); break;
		case SWT.HOME: doCommand(new MoveSelectionCommand(MoveDirectionEnum.UP, -1, shift, false)); break;
		case SWT.END: doCommand(new MoveSelectionCommand(MoveDirectionEnum.DOWN, -1, shift, false)); break;
		default: break;
		}
	}

	/**
	 * Runs a command: the handlers registered with the grid, the body and the selection layer
	 * first; then selection, moving the selection, showing a row, resizing columns and rows.
	 * Returns whether the command was handled.
	 */
	public boolean doCommand(ILayerCommand command) {
		// The library's NatTable hands a command to its underlying layer stack. Here only the
		// grid, the body and the selection layer are asked. After that, the command types below
		// are handled in place, and any other command returns false.
		for (AbstractLayer layer : new AbstractLayer[] { grid, body, body.getSelectionLayer() }) {
			if (layer.doCommand(command)) {
				redraw();
				return true;
			}
		}
		if (command instanceof SelectCellCommand) {
			SelectCellCommand c = (SelectCellCommand) command;
			int column = c.getColumnPosition(), row = c.getRowPosition();
			if (c.getLayer() == this || c.getLayer() == grid) {
				String region = grid.getRegion(column, row);
				if (GridRegion.ROW_HEADER.equals(region) || GridRegion.BODY.equals(region)) {
					int bodyRow = grid.toRegionRow(row);
					select(GridRegion.BODY.equals(region) ? grid.toRegionColumn(column) : -1, bodyRow, c.isWithShiftMask(), c.isWithControlMask());
				}
			} else if (c.getLayer() == body) {
				select(column, row, c.isWithShiftMask(), c.isWithControlMask());
			}
			return true;
		}
		if (command instanceof MoveSelectionCommand) {
			moveSelection((MoveSelectionCommand) command);
			return true;
		}
		if (command instanceof ShowRowInViewportCommand) {
			showRow(((ShowRowInViewportCommand) command).getRowPosition());
			return true;
		}
		if (command instanceof ColumnResizeCommand) {
			ColumnResizeCommand c = (ColumnResizeCommand) command;
			int index = c.getLayer() == this ? grid.getColumnIndexByPosition(c.getColumnPosition())
					: c.getLayer().getColumnIndexByPosition(c.getColumnPosition());
			if (index >= 0) {
				body.getDataLayer().setColumnWidthByPosition(index, c.getNewColumnWidth());
				updateResize();
			}
			return true;
		}
		if (command instanceof AutoResizeRowsCommand) {
			autoResizeRows((AutoResizeRowsCommand) command);
			return true;
		}
		return false;
	}

	/** Selects a body cell by body positions; column -1 selects the whole row. */
	private void select(int bodyColumn, int bodyRow, boolean shift, boolean ctrl) {
		int rowIndex = body.getRowIndexByPosition(bodyRow);
		if (rowIndex < 0) {
			return;
		}
		SelectionLayer selection = body.getSelectionLayer();
		if (bodyColumn < 0) {
			selection.selectRow(0, rowIndex, shift, ctrl);
		} else {
			selection.selectCell(body.toSelectionColumn(bodyColumn), rowIndex, shift, ctrl);
		}
		fireSelection();
	}

	private void moveSelection(MoveSelectionCommand c) {
		SelectionLayer selection = body.getSelectionLayer();
		PositionCoordinate anchor = selection.getSelectionAnchor();
		int column = Math.max(0, anchor.columnPosition), row = Math.max(0, anchor.rowPosition);
		int step = c.getStepSize();
		switch (c.getDirection()) {
		case UP: row = step < 0 ? 0 : row - step; break;
		case DOWN: row = step < 0 ? selection.getRowCount() - 1 : row + step; break;
		case LEFT: column = step < 0 ? 0 : column - step; break;
		case RIGHT: column = step < 0 ? selection.getColumnCount() - 1 : column + step; break;
		}
		row = Math.max(0, Math.min(row, selection.getRowCount() - 1));
		column = Math.max(0, Math.min(column, selection.getColumnCount() - 1));
		if (selection.getRowCount() == 0) {
			return;
		}
		selection.selectCell(column, row, c.isWithShiftMask(), c.isWithControlMask());
		fireSelection();
	}

	/** Tells the body layer's listeners of the anchor cell, in body positions. */
	private void fireSelection() {
		PositionCoordinate anchor = body.getSelectionLayer().getSelectionAnchor();
		body.fireLayerEvent(new CellSelectionEvent(body, anchor.columnPosition - body.getOriginColumn(),
				anchor.rowPosition - body.getOriginRow()));
	}

	/** Fits the rows (by index) to the highest text of their shown cells. */
	private void autoResizeRows(AutoResizeRowsCommand command) {
		GC gc = command.getInitCommand().getGC();
		Font old = gc.getFont();
		SelectionLayer selection = body.getSelectionLayer();
		for (int rowIndex : command.getInitCommand().getSelectedRowPositions()) {
			if (rowIndex < 0 || rowIndex >= selection.getRowCount()) {
				continue;
			}
			int height = 0;
			for (int c = 0; c < selection.getColumnCount(); c++) {
				Object value = selection.getDataValueByPosition(c, rowIndex);
				List<String> labels = labels(GridRegion.BODY);
				IConfigLabelAccumulator accumulator = grid.getConfigLabelAccumulator(GridRegion.BODY);
				if (accumulator != null && rowIndex >= body.getOriginRow()) {
					LabelStack stack = new LabelStack();
					accumulator.accumulateConfigLabels(stack, c - body.getOriginColumn(), rowIndex - body.getOriginRow());
					labels.addAll(stack.getLabels());
				}
				Font font = style(labels, false).getAttributeValue(CellStyleAttributes.FONT);
				gc.setFont(font != null ? font : getFont());
				height = Math.max(height, gc.textExtent(value == null ? "" : value.toString(), SWT.DRAW_DELIMITER | SWT.DRAW_TAB).y + 4);
			}
			body.getDataLayer().setRowHeightByPosition(rowIndex, height);
		}
		gc.setFont(old);
		updateResize();
	}
}
