/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Colours and fonts, made once and kept for the life of the display.
 */
public class GUIHelper {

	private static final Display DISPLAY = Display.getDefault();
	public static final Color COLOR_WHITE = DISPLAY.getSystemColor(SWT.COLOR_WHITE);
	public static final Color COLOR_BLACK = DISPLAY.getSystemColor(SWT.COLOR_BLACK);
	public static final Color COLOR_BLUE = DISPLAY.getSystemColor(SWT.COLOR_BLUE);
	public static final Color COLOR_DARK_GRAY = DISPLAY.getSystemColor(SWT.COLOR_DARK_GRAY);
	public static final Font DEFAULT_FONT = DISPLAY.getSystemFont();

	private static final Map<RGB, Color> colors = new HashMap<RGB, Color>();
	private static final Map<String, Font> fonts = new HashMap<String, Font>();

	public static synchronized Color getColor(RGB rgb) {
		Color color = colors.get(rgb);
		if (color == null) {
			color = new Color(DISPLAY, rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	public static synchronized Font getFont(FontData[] fontData) {
		StringBuilder key = new StringBuilder();
		for (FontData fd : fontData) {
			key.append(fd.toString()).append(';');
		}
		Font font = fonts.get(key.toString());
		if (font == null) {
			font = new Font(DISPLAY, fontData);
			fonts.put(key.toString(), font);
		}
		return font;
	}
}
