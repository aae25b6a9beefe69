/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.style;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * The attributes of a cell style.
 */
public interface CellStyleAttributes {

	ConfigAttribute<Color> BACKGROUND_COLOR = new ConfigAttribute<Color>();
	ConfigAttribute<Color> FOREGROUND_COLOR = new ConfigAttribute<Color>();
	ConfigAttribute<Font> FONT = new ConfigAttribute<Font>();
	ConfigAttribute<BorderStyle> BORDER_STYLE = new ConfigAttribute<BorderStyle>();
}
