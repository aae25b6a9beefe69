/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import net.sourceforge.nattable.grid.GridRegion;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.style.CellStyleAttributes;
import net.sourceforge.nattable.style.DisplayMode;
import net.sourceforge.nattable.style.Style;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;
import net.sourceforge.nattable.util.GUIHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * The plain look: white body, headers in the widget colour, selection in the selection colour.
 */
public class DefaultNatTableStyleConfiguration implements IConfiguration {

	public void configureLayer(ILayer layer) {
	}

	/**
	 * This stub registers only cell styles: a body style for all cells, a header background for
	 * the three header regions and a selection style for the body. NatTable's own configuration
	 * also registers a cell painter.
	 */
	public void configureRegistry(IConfigRegistry configRegistry) {
		Display display = Display.getDefault();
		Style body = new Style();
		body.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, GUIHelper.COLOR_WHITE);
		body.setAttributeValue(CellStyleAttributes.FOREGROUND_COLOR, GUIHelper.COLOR_BLACK);
		body.setAttributeValue(CellStyleAttributes.FONT, GUIHelper.DEFAULT_FONT);
		configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, body, DisplayMode.NORMAL, null);
		Style header = new Style();
		header.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		for (String region : new String[] { GridRegion.COLUMN_HEADER, GridRegion.ROW_HEADER, GridRegion.CORNER }) {
			configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, header, DisplayMode.NORMAL, region);
		}
		Style selected = new Style();
		selected.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, display.getSystemColor(SWT.COLOR_LIST_SELECTION));
		selected.setAttributeValue(CellStyleAttributes.FOREGROUND_COLOR, display.getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
		configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, selected, DisplayMode.SELECT, GridRegion.BODY);
	}

	public void configureUiBindings(UiBindingRegistry uiBindingRegistry) {
	}
}
