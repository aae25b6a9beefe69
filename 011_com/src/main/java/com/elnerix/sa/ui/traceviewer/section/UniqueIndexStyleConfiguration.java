/*
 * Turns the public colour, font and border fields into one normal-mode cell style per line label
 * and registers each style in the config registry; it sets up no layer and no UI bindings. Each
 * style takes the field values as they stand when configureRegistry runs, so they must be set
 * before then. A null field just leaves that attribute out of the style.
 */
package com.elnerix.sa.ui.traceviewer.section;

import net.sourceforge.nattable.config.CellConfigAttributes;
import net.sourceforge.nattable.config.IConfigRegistry;
import net.sourceforge.nattable.config.IConfiguration;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.style.BorderStyle;
import net.sourceforge.nattable.style.CellStyleAttributes;
import net.sourceforge.nattable.style.DisplayMode;
import net.sourceforge.nattable.style.Style;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * The look of the trace table's lines, per label of UniqueIndexConfigLabelAccumulator: event lines
 * banded odd and even (errors in their own colour), location, source, assembly and raw FIFO lines.
 * The section sets the colours and fonts before the table is configured.
 */
public class UniqueIndexStyleConfiguration implements IConfiguration {

	/**
	 * The three event labels get only a background: no foreground, font or border is registered
	 * for them.
	 */
	public Color traceEventOddBgColor;
	public Color traceEventEvenBgColor;
	public Color traceErrorEventBgColor;
	public Color locationBgColor;
	public Color sourceBgColor;
	public Color sourceFgColor;
	public Color asmBgColor;
	public Color asmFgColor;
	public Color rawFifoBgColor;
	public Color rawFifoFgColor;
	public Font sourceFont;
	public Font asmFont;
	public Font rawFifoFont;
	/**
	 * Used for the location, source, assembly and raw FIFO labels; if left null, those styles
	 * carry no border attribute.
	 */
	public BorderStyle noBorder;

	public void configureLayer(ILayer layer) {
	}

	public void configureRegistry(IConfigRegistry configRegistry) {
		register(configRegistry, UniqueIndexConfigLabelAccumulator.TRACE_EVENT_ODD_CONFIG_TYPE, traceEventOddBgColor, null, null, null);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.TRACE_EVENT_EVEN_CONFIG_TYPE, traceEventEvenBgColor, null, null, null);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.TRACE_EVENT_ERROR_CONFIG_TYPE, traceErrorEventBgColor, null, null, null);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.LOCATION_CONFIG_TYPE, locationBgColor, null, null, noBorder);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.SOURCE_ROW_CONFIG_TYPE, sourceBgColor, sourceFgColor, sourceFont, noBorder);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.ASM_ROW_CONFIG_TYPE, asmBgColor, asmFgColor, asmFont, noBorder);
		register(configRegistry, UniqueIndexConfigLabelAccumulator.RAW_FIFO_TYPE, rawFifoBgColor, rawFifoFgColor, rawFifoFont, noBorder);
	}

	/**
	 * Builds a new Style for each label and adds only the attributes that are non-null. For
	 * example, the location label gets a background and a border but no foreground or font.
	 */
	private static void register(IConfigRegistry configRegistry, String label, Color bg, Color fg, Font font, BorderStyle border) {
		Style style = new Style();
		if (bg != null)
			style.setAttributeValue(CellStyleAttributes.BACKGROUND_COLOR, bg);
		if (fg != null)
			style.setAttributeValue(CellStyleAttributes.FOREGROUND_COLOR, fg);
		if (font != null)
			style.setAttributeValue(CellStyleAttributes.FONT, font);
		if (border != null)
			style.setAttributeValue(CellStyleAttributes.BORDER_STYLE, border);
		// Registered for DisplayMode.NORMAL only, so selected cells are not styled by this
		// configuration.
		configRegistry.registerConfigAttribute(CellConfigAttributes.CELL_STYLE, style, DisplayMode.NORMAL, label);
	}

	public void configureUiBindings(UiBindingRegistry uiBindingRegistry) {
	}
}
