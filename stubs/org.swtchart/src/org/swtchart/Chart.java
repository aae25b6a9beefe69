/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A chart: a title, an x and a y axis with their titles and ticks, and a plot area where the
 * line series are drawn, each point mapped through the ranges of the axes.
 */
public class Chart extends Composite {

	private static final int MARGIN = 8, TICK = 5, TICKS = 5, AXIS_LABEL_WIDTH = 70;

	private final Title title;
	private final Axis xAxis = new Axis(), yAxis = new Axis();
	private final Map<String, LineSeries> series = new LinkedHashMap<String, LineSeries>();
	private final Canvas plotArea;
	private Font boldFont;

	public Chart(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		title = new Title(this);
		xAxis.title = new Title(this);
		yAxis.title = new Title(this);
		FontData[] fd = getFont().getFontData();
		for (FontData d : fd) {
			d.setHeight(d.getHeight() + 3);
			d.setStyle(SWT.BOLD);
		}
		boldFont = new Font(getDisplay(), fd);
		title.font = boldFont;
		plotArea = new Canvas(this, SWT.DOUBLE_BUFFERED);
		plotArea.setBackground(getBackground());
		plotArea.addPaintListener(e -> paintPlot(e.gc));
		addPaintListener(e -> paintFrame(e.gc));
		addListener(SWT.Resize, e -> layoutPlotArea());
		addListener(SWT.Dispose, e -> boldFont.dispose());
	}

	public ITitle getTitle() {
		return title;
	}

	public IAxisSet getAxisSet() {
		return new IAxisSet() {
			// The id is ignored and this single x axis is returned for any id, unlike SWTChart,
			// which gives null for an id that has no axis; getYAxis below does the same.
			public IAxis getXAxis(int id) {
				return xAxis;
			}

			public IAxis getYAxis(int id) {
				return yAxis;
			}

			public void adjustRange() {
				xAxis.fit(series.values(), true);
				yAxis.fit(series.values(), false);
				redraw();
				plotArea.redraw();
			}
		};
	}

	public ISeriesSet getSeriesSet() {
		return new ISeriesSet() {
			// The type is ignored and a line series is made for every type, unlike SWTChart, which
			// makes a bar series for SeriesType.BAR.
			public ISeries createSeries(ISeries.SeriesType type, String id) {
				LineSeries s = new LineSeries(id, Chart.this);
				series.put(id, s);
				return s;
			}

			public void deleteSeries(String id) {
				if (series.remove(id) == null) {
					throw new IllegalArgumentException(id);
				}
			}

			public ISeries[] getSeries() {
				return series.values().toArray(new ISeries[series.size()]);
			}
		};
	}

	/** The control the series are drawn on. */
	public Composite getPlotArea() {
		return plotArea;
	}

	Point toPixel(double x, double y) {
		Rectangle r = plotArea.getClientArea();
		return new Point((int) Math.round(xAxis.fraction(x) * (r.width - 1)),
				(int) Math.round((1 - yAxis.fraction(y)) * (r.height - 1)));
	}

	private int lineHeight() {
		GC gc = new GC(this);
		try {
			gc.setFont(boldFont);
			return gc.getFontMetrics().getHeight();
		} finally {
			gc.dispose();
		}
	}

	private void layoutPlotArea() {
		Rectangle r = getClientArea();
		int h = lineHeight();
		int top = MARGIN + h + MARGIN, left = MARGIN + h + AXIS_LABEL_WIDTH, bottom = TICK + h + h + MARGIN;
		plotArea.setBounds(left, top, Math.max(1, r.width - left - MARGIN * 2), Math.max(1, r.height - top - bottom));
	}

	private void paintFrame(GC gc) {
		Rectangle r = getClientArea();
		Rectangle p = plotArea.getBounds();
		gc.setFont(title.getFont());
		gc.setForeground(title.getForeground());
		Point ext = gc.textExtent(title.text);
		gc.drawText(title.text, r.x + (r.width - ext.x) / 2, MARGIN, true);
		gc.setFont(getFont());
		int h = gc.getFontMetrics().getHeight();
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		gc.drawRectangle(p.x - 1, p.y - 1, p.width + 1, p.height + 1);
		for (int i = 0; i <= TICKS; i++) {
			int x = p.x + (p.width - 1) * i / TICKS;
			String label = format(xAxis.min + (xAxis.max - xAxis.min) * i / TICKS);
			gc.drawLine(x, p.y + p.height, x, p.y + p.height + TICK);
			gc.drawText(label, x - gc.textExtent(label).x / 2, p.y + p.height + TICK, true);
			int y = p.y + (p.height - 1) * (TICKS - i) / TICKS;
			label = format(yAxis.min + (yAxis.max - yAxis.min) * i / TICKS);
			gc.drawLine(p.x - TICK - 1, y, p.x - 1, y);
			gc.drawText(label, p.x - TICK - 2 - gc.textExtent(label).x, y - h / 2, true);
		}
		gc.setForeground(xAxis.title.getForeground());
		ext = gc.textExtent(xAxis.title.text);
		gc.drawText(xAxis.title.text, p.x + (p.width - ext.x) / 2, p.y + p.height + TICK + h, true);
		ext = gc.textExtent(yAxis.title.text);
		Transform t = new Transform(getDisplay());
		t.translate(MARGIN, p.y + (p.height + ext.x) / 2);
		t.rotate(-90);
		gc.setTransform(t);
		gc.drawText(yAxis.title.text, 0, 0, true);
		gc.setTransform(null);
		t.dispose();
	}

	private void paintPlot(GC gc) {
		Rectangle r = plotArea.getClientArea();
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		gc.setLineStyle(SWT.LINE_DOT);
		for (int i = 1; i < TICKS; i++) {
			gc.drawLine(r.width * i / TICKS, 0, r.width * i / TICKS, r.height);
			gc.drawLine(0, r.height * i / TICKS, r.width, r.height * i / TICKS);
		}
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.setAntialias(SWT.ON);
		for (LineSeries s : series.values()) {
			s.paint(gc);
		}
	}

	private static String format(double v) {
		if (v == Math.rint(v) && Math.abs(v) < 1e12) {
			return Long.toString((long) v);
		}
		return String.format("%.3g", v);
	}

	/** A text with the font and colour it is drawn in. */
	static class Title implements ITitle {
		String text = "";
		Font font;
		private final Chart chart;

		Title(Chart chart) {
			this.chart = chart;
		}

		public void setText(String text) {
			this.text = text == null ? "" : text;
			chart.redraw();
		}

		public Color getForeground() {
			return chart.getDisplay().getSystemColor(SWT.COLOR_BLUE);
		}

		public Font getFont() {
			return font != null ? font : chart.getFont();
		}
	}

	/** An axis: its title and range. */
	static class Axis implements IAxis {
		Title title;
		double min = 0, max = 1;

		public ITitle getTitle() {
			return title;
		}

		void fit(Iterable<LineSeries> all, boolean x) {
			double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
			for (LineSeries s : all) {
				for (double v : x ? s.getXSeries() : s.getYSeries()) {
					lo = Math.min(lo, v);
					hi = Math.max(hi, v);
				}
			}
			if (lo > hi) {
				lo = 0;
				hi = 1;
			} else if (lo == hi) {
				lo -= 0.5;
				hi += 0.5;
			}
			min = lo;
			max = hi;
		}

		double fraction(double v) {
			return (v - min) / (max - min);
		}
	}

	/** A series drawn as a line through its points and/or a symbol at each point. */
	static class LineSeries implements ILineSeries {
		private final String id;
		private final Chart chart;
		private double[] xs = new double[0], ys = new double[0];
		private PlotSymbolType symbolType = PlotSymbolType.CIRCLE;
		private Color symbolColor, lineColor;
		private int symbolSize = 4;
		private LineStyle lineStyle = LineStyle.SOLID;

		LineSeries(String id, Chart chart) {
			this.id = id;
			this.chart = chart;
			symbolColor = lineColor = chart.getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE);
		}

		public String getId() {
			return id;
		}

		public void setXSeries(double[] series) {
			xs = series.clone();
		}

		public void setYSeries(double[] series) {
			ys = series.clone();
		}

		public double[] getXSeries() {
			return xs.length == ys.length ? xs.clone() : indexes();
		}

		public double[] getYSeries() {
			return ys.clone();
		}

		public Point getPixelCoordinates(int index) {
			return chart.toPixel(getXSeries()[index], ys[index]);
		}

		public void setSymbolType(PlotSymbolType type) {
			symbolType = type;
		}

		public void setSymbolColor(Color color) {
			symbolColor = color;
		}

		public void setSymbolSize(int size) {
			symbolSize = size;
		}

		public int getSymbolSize() {
			return symbolSize;
		}

		public void setLineStyle(LineStyle style) {
			lineStyle = style;
		}

		public void setLineColor(Color color) {
			lineColor = color;
		}

		/** Without an x series the points are at 0, 1, 2 ... */
		private double[] indexes() {
			double[] x = new double[ys.length];
			for (int i = 0; i < x.length; i++) {
				x[i] = i;
			}
			return x;
		}

		void paint(GC gc) {
			List<Point> points = new ArrayList<Point>();
			for (int i = 0; i < ys.length; i++) {
				points.add(getPixelCoordinates(i));
			}
			// Every line style other than NONE is drawn as a solid line, unlike SWTChart, which
			// draws dotted and dashed styles as such.
			if (lineStyle != LineStyle.NONE && points.size() > 1) {
				int[] poly = new int[points.size() * 2];
				for (int i = 0; i < points.size(); i++) {
					poly[2 * i] = points.get(i).x;
					poly[2 * i + 1] = points.get(i).y;
				}
				gc.setForeground(lineColor);
				gc.drawPolyline(poly);
			}
			if (symbolType == PlotSymbolType.CIRCLE) {
				gc.setBackground(symbolColor);
				for (Point p : points) {
					gc.fillOval(p.x - symbolSize, p.y - symbolSize, symbolSize * 2, symbolSize * 2);
				}
			}
		}
	}
}
