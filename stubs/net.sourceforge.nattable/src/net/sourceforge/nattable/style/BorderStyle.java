/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.style;

import org.eclipse.swt.graphics.Color;

/**
 * The lines drawn round a cell.
 */
public class BorderStyle {

	public enum LineStyleEnum {
		SOLID, DASHED, DOTTED
	}

	private final int thickness;
	private final Color color;
	private final LineStyleEnum lineStyle;

	public BorderStyle(int thickness, Color color, LineStyleEnum lineStyle) {
		this.thickness = thickness;
		this.color = color;
		this.lineStyle = lineStyle;
	}

	public int getThickness() {
		return thickness;
	}

	public Color getColor() {
		return color;
	}

	public LineStyleEnum getLineStyle() {
		return lineStyle;
	}
}
