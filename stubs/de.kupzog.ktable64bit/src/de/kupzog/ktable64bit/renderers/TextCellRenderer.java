/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit.renderers;

import de.kupzog.ktable64bit.KTableCellRenderer;
import de.kupzog.ktable64bit.KTableModel;
import de.kupzog.ktable64bit.LongRectangle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Draws a cell's content as text (its toString()).
 * Style bits: SWT.BOLD draws the text bold; INDICATION_FOCUS marks the focused cell,
 * INDICATION_FOCUS_ROW the focused row, INDICATION_COMMENT draws a comment sign.
 * Alignment bits: ALIGN_INDENT indents the text, ALIGN_RIGHT right-aligns it,
 * ALIGN_VERTICAL_CENTER centres it vertically (else it sits at the top).
 */
public class TextCellRenderer implements KTableCellRenderer {

	public static final int INDICATION_FOCUS = 0x10;
	public static final int INDICATION_FOCUS_ROW = 0x20;
	public static final int INDICATION_COMMENT = 0x80;

	static final int ALIGN_INDENT = 0x4;
	static final int ALIGN_RIGHT = 0x8;
	static final int ALIGN_VERTICAL_CENTER = 0x10;

	private static final Display DISPLAY = Display.getDefault();
	public static final Color COLOR_TEXT = DISPLAY.getSystemColor(SWT.COLOR_LIST_FOREGROUND);
	public static final Color COLOR_BACKGROUND = DISPLAY.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
	public static final Color COLOR_LINE_LIGHTGRAY = new Color(DISPLAY, 224, 224, 224);
	public static final Color COLOR_BGFOCUS = DISPLAY.getSystemColor(SWT.COLOR_LIST_SELECTION);
	public static final Color COLOR_BGROWFOCUS = new Color(DISPLAY, 210, 225, 245);
	public static final Color COLOR_FGROWFOCUS = DISPLAY.getSystemColor(SWT.COLOR_LIST_FOREGROUND);
	public static final Color COLOR_FIXEDBACKGROUND = DISPLAY.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	public static final Color COLOR_COMMENTSIGN = DISPLAY.getSystemColor(SWT.COLOR_DARK_YELLOW);

	protected int m_Style;
	protected int m_Alignment;
	protected Color m_fgColor;
	protected Font m_Font;
	private Font m_boldFont;
	private Font m_savedFont;

	public TextCellRenderer(int style) {
		m_Style = style;
	}

	public void drawCell(GC gc, LongRectangle rect, long col, long row, Object content, boolean focus,
			boolean fixed, boolean clicked, KTableModel model) {
		applyFont(gc);
		Color bg = focus && (m_Style & (INDICATION_FOCUS | INDICATION_FOCUS_ROW)) != 0 ? COLOR_BGROWFOCUS : COLOR_BACKGROUND;
		rect = drawDefaultSolidCellLine(gc, rect, COLOR_LINE_LIGHTGRAY, COLOR_LINE_LIGHTGRAY);
		drawCellContent(gc, rect, content == null ? "" : content.toString(), null, getForeground(), bg);
		if ((m_Style & INDICATION_COMMENT) != 0) {
			drawCommentSign(gc, rect);
		}
		resetFont(gc);
	}

	public void setForeground(Color color) {
		m_fgColor = color;
	}

	public Color getForeground() {
		return m_fgColor != null ? m_fgColor : COLOR_TEXT;
	}

	public void setFont(Font font) {
		m_Font = font;
		m_boldFont = null;
	}

	public void setAlignment(int alignment) {
		m_Alignment = alignment;
	}

	public int getStyle() {
		return m_Style;
	}

	public void setStyle(int style) {
		m_Style = style;
	}

	/** Sets the renderer's font (bold if the style says so) on the GC; resetFont puts the old one back. */
	protected void applyFont(GC gc) {
		m_savedFont = gc.getFont();
		Font font = m_Font != null ? m_Font : m_savedFont;
		if ((m_Style & SWT.BOLD) != 0) {
			if (m_boldFont == null) {
				FontData[] data = font.getFontData();
				for (FontData fd : data) {
					fd.setStyle(fd.getStyle() | SWT.BOLD);
				}
				m_boldFont = new Font(gc.getDevice(), data);
			}
			font = m_boldFont;
		}
		gc.setFont(font);
	}

	protected void resetFont(GC gc) {
		if (m_savedFont != null) {
			gc.setFont(m_savedFont);
		}
	}

	/**
	 * Draws the right (vertical) and bottom (horizontal) border lines of the cell and returns
	 * the area inside them.
	 */
	protected LongRectangle drawDefaultSolidCellLine(GC gc, LongRectangle rect, Color vertical, Color horizontal) {
		Rectangle r = rect.toRectangle();
		gc.setForeground(vertical);
		gc.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
		gc.setForeground(horizontal);
		gc.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);
		return new LongRectangle(rect.x, rect.y, Math.max(0, rect.width - 1), Math.max(0, rect.height - 1));
	}

	/** Fills the area with the background and draws the image and the text in it, clipped to it. */
	protected void drawCellContent(GC gc, LongRectangle rect, String text, Image image, Color fg, Color bg) {
		Rectangle r = rect.toRectangle();
		gc.setBackground(bg);
		gc.fillRectangle(r);
		Rectangle clip = gc.getClipping();
		gc.setClipping(clip.intersection(r));
		int x = r.x + ((m_Alignment & ALIGN_INDENT) != 0 ? 8 : 3);
		if (image != null) {
			gc.drawImage(image, x, r.y + (r.height - image.getBounds().height) / 2);
			x += image.getBounds().width + 3;
		}
		Point extent = gc.textExtent(text);
		if ((m_Alignment & ALIGN_RIGHT) != 0) {
			x = Math.max(x, r.x + r.width - extent.x - 3);
		}
		int y = (m_Alignment & ALIGN_VERTICAL_CENTER) != 0 ? r.y + (r.height - extent.y) / 2 : r.y + 1;
		gc.setForeground(fg);
		gc.drawText(text, x, y, true);
		gc.setClipping(clip);
	}

	/** A small triangle in the top right corner. */
	protected void drawCommentSign(GC gc, LongRectangle rect) {
		Rectangle r = rect.toRectangle();
		gc.setBackground(COLOR_COMMENTSIGN);
		gc.fillPolygon(new int[] { r.x + r.width - 5, r.y, r.x + r.width, r.y, r.x + r.width, r.y + 5 });
	}
}
