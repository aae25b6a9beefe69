package com.elnerix.analysis.printing;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.graphics.Rectangle;

import com.elnerix.analysis.AnalysisPlugin;

/**
 * A document of boxes laid out top to bottom on pages, with the page setup of the analysis
 * preferences (paper format, orientation, margins, scale). Call
 * {@link PrintBox#setParameters} and {@link #layout()} before drawing pages.
 */
public class PrintDocument {

	private String title;
	private List<PrintBox> boxes = new ArrayList<PrintBox>();
	/** Per page: the box, piece and y of each piece drawn; piece -1 is a box's header */
	private List<List<int[]>> pages = new ArrayList<List<int[]>>();
	private Rectangle area;

	public PrintDocument(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	void add(PrintBox box) {
		boxes.add(box);
	}

	private static IPreferenceStore store() {
		return AnalysisPlugin.getInstance().getPreferenceStore();
	}

	/** The scale of the page setup: 1.0 for 100% */
	public double getScale() {
		int percent = 100;
		try {
			percent = Integer.parseInt(store().getString("pref_page_setup_scale"));
		} catch (NumberFormatException e) {
			// the default scale
		}
		return percent / 100.0;
	}

	/** The paper size in centimetres, width then height, turned for landscape */
	public double[] getPaperSize() {
		String format = store().getString("pref_page_setup_paper_format");
		double[] size = { 21.0, 29.7 };
		if ("A3".equals(format))
			size = new double[] { 29.7, 42.0 };
		else if ("A5".equals(format))
			size = new double[] { 14.8, 21.0 };
		if ("Landscape".equals(store().getString("pref_page_setup_orientation")))
			size = new double[] { size[1], size[0] };
		return size;
	}

	/** The margin of the page setup in centimetres */
	public double getMargin() {
		String style = store().getString("pref_page_setup_margin_style");
		if ("Small".equals(style))
			return 1.0;
		if ("Large".equals(style))
			return 3.0;
		return 2.0;
	}

	/**
	 * Splits the boxes over pages: on a printer its printable area less the margins, elsewhere
	 * the paper of the page setup less the margins.
	 */
	public void layout() {
		int marginX = (int) Math.round(getMargin() / 2.54 * PrintBox.dpi.x);
		int marginY = (int) Math.round(getMargin() / 2.54 * PrintBox.dpi.y);
		if (PrintBox.device instanceof Printer) {
			Rectangle client = ((Printer) PrintBox.device).getClientArea();
			area = new Rectangle(client.x + marginX, client.y + marginY, client.width - 2 * marginX, client.height - 2 * marginY);
		} else {
			double[] paper = getPaperSize();
			area = new Rectangle(marginX, marginY, (int) Math.round(paper[0] / 2.54 * PrintBox.dpi.x) - 2 * marginX,
					(int) Math.round(paper[1] / 2.54 * PrintBox.dpi.y) - 2 * marginY);
		}
		pages.clear();
		List<int[]> page = new ArrayList<int[]>();
		pages.add(page);
		int y = 0;
		for (int b = 0; b < boxes.size(); b++) {
			PrintBox box = boxes.get(b);
			int header = box.getHeaderHeight(area.width);
			boolean headerOnPage = false;
			int count = box.getPieceCount(area.width);
			for (int p = 0; p < count; p++) {
				int height = box.getPieceHeight(p, area.width);
				int needed = height + (headerOnPage ? 0 : header);
				if (y + needed > area.height && !page.isEmpty()) {
					page = new ArrayList<int[]>();
					pages.add(page);
					y = 0;
					headerOnPage = false;
					needed = height + header;
				}
				if (!headerOnPage && header > 0) {
					page.add(new int[] { b, -1, y });
					y += header;
				}
				headerOnPage = true;
				page.add(new int[] { b, p, y });
				y += height;
			}
		}
	}

	public int getNumOfPages() {
		return pages.size();
	}

	/**
	 * Draws a page (the first is 1) with the parameters of {@link PrintBox}.
	 */
	public void draw(int pageNumber) {
		if (pageNumber < 1 || pageNumber > pages.size())
			return;
		for (int[] piece : pages.get(pageNumber - 1)) {
			PrintBox box = boxes.get(piece[0]);
			if (piece[1] < 0)
				box.drawHeader(area.x, area.y + piece[2], area.width);
			else
				box.drawPiece(piece[1], area.x, area.y + piece[2], area.width);
		}
	}
}
