/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer.config;

import net.sourceforge.nattable.config.CellConfigAttributes;
import net.sourceforge.nattable.config.IConfigRegistry;
import net.sourceforge.nattable.config.IConfiguration;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.style.CellStyleAttributes;
import net.sourceforge.nattable.style.DisplayMode;
import net.sourceforge.nattable.style.Style;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;
import net.sourceforge.nattable.util.GUIHelper;

import org.eclipse.swt.graphics.Color;

/**
 * Alternating row backgrounds, for the labels EVEN_ROW and ODD_ROW.
 */
public class DefaultRowStyleConfiguration implements IConfiguration {

	public Color evenRowBgColor = GUIHelper.COLOR_WHITE;
	public Color oddRowBgColor = GUIHelper.getColor(new org.eclipse.swt.graphics.RGB(240, 240, 240));

	public void configureLayer(ILayer layer) {
	}

	public void configureRegistry(IConfigRegistry configRegistry) {
		Style even = new Style();
		even.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, evenRowBgColor);
		configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, even, DisplayMode.NORMAL, "EVEN_ROW");
		Style odd = new Style();
		odd.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, oddRowBgColor);
		configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, odd, DisplayMode.NORMAL, "ODD_ROW");
	}

	public void configureUiBindings(UiBindingRegistry uiBindingRegistry) {
	}
}
