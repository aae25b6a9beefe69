package com.elnerix.analysis.utils;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * A simple SWT based implementation of a pie chart component. The pie is 
 * described by an array of object arrays, called slices. Each slice contains 
 * a "Color c", an "Integer percent", and a description "String desc" of the 
 * slice. The color and the percent of the entire pie are used to paint each 
 * slice; the description and the percent are shown as tooltip.
 */
public class PieChart extends Canvas
{
	/**
	 * The x-position of the top-left corner of the circle.
	 */
	private final int startX = 25;
	/**
	 * The y-position of the top-left corner of the circle.
	 */
	private final int startY = 5;
	/**
	 * The number of pixels between the boundaries of this component and the 
	 * lower-right corner of the circle.
	 */
	private final int offset = 10;

	/**
	 * Text to display as information when the pie is empty.
	 */
	private String NO_PIE_LABEL = AnalysisPlugin.getUIResourceBundle().getString("swicDialog.memTab.noChart.label");
	/**
	 * Text to display as tooltip when the pie is empty.
	 */
	private String NO_PIE_TIP = AnalysisPlugin.getUIResourceBundle().getString("swicDialog.memTab.noChart.tooltip");

	/**
	 * Whether the dimensions automatically adjust to match the size of this 
	 * object.
	 */
	private boolean autoSize = true;
	/**
	 * The height of the Component. This isn't the height of the circle.
	 */
	private int height = 0;

	/**
	 * The width of the Component. This isn't the width of the circle.
	 */
	private int width = 0;

	/**
	 * The necessary array that gets passed into this Chart 
	 * representing information about all the slices of this pie.
	 */
	private Object[][] slices = null;

	/**
	 * The array representing the degrees along the edge of this chart 
	 * where each slice starts and ends for hit detection on the slices. Each 
	 * position [i] corresponds to the position [i] in the slices[][]. Each 
	 * value in degrees[i][] is the starting and ending degree of the specified 
	 * slice [i]. So degrees[i][0] is the starting degree and degrees[i][1] is 
	 * the ending degree.
	 */
	private int[][] degrees = null;

	/**
	 * The last color of the last slice of the pie. This will represent the color 
	 * of the last slice until the end of the pie.
	 */
	private Color lastSliceColor;

	/**
	 * Creates the chart. Sets the background to gray and adds a
	 * MouseMoveListener and PaintListener.
	 */
	public PieChart(Composite parent)
	{
		// DOUBLE_BUFFERED keeps repaints from flickering.
		super(parent, SWT.DOUBLE_BUFFERED); 
		height = 0;
		slices = null;
		degrees = null;

		setBackground(getDisplay().getSystemColor(SWT.COLOR_GRAY));

		addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent evt) {
				// Called only to update the tooltip. The returned flag is not needed here.
				contains (evt.x, evt.y);
			}
		});

		addPaintListener(new PiePaintListener());

	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Control#setSize(int, int)
	 */
	@Override
	public void setSize(int width, int height) {
		// setSize must be set with at least a width and height of 50
		this.width = Math.max(50, width);
		this.height = Math.max(50, height);
	}

	/**
	 * Sets whether or not this pie automatically takes its dimensions 
	 * from the size of this control when painting.
	 * <p>
	 * By default, this property is <code>true</code>.
	 * 
	 * @param b Whether this pie can automatically update its dimensions.
	 */
	public void setAutoSize(boolean b) {
		this.autoSize = b;
		if (!autoSize && width >= 1 && height < 1) {
		}

	}

	/**
	 * Creates the degrees array and the 2 dimensional slices
	 * array. Basically describes the information used for hit detection.
	 * 
	 * @see #slices
	 * @param values The array of object arrays that contain all of the information
	 * about the slices of the pie. This array is deconstructed and 
	 * loaded into the degrees array for hit detection.
	 * @param curColor The color of the last slice, or <code>null</code> to 
	 * use the color of the last non-empty slice.
	 */
	public void setSlices(Object[][] values, Color curColor) {
		slices = values;
		lastSliceColor = curColor;
		if (slices != null) {
			degrees = new int[slices.length][2];
			int startDegree = 0;
			int endDegree = 360;
			for (int i = 0; i < slices.length; i++) {
				// Integer division truncates each share: 33% gives 11880 / 100 = 118 degrees, so
				// three 33% slices end at 354, not 360. Each end equals the next start, and a
				// zero-percent slice gets an empty range.
				endDegree = ((360 * ((Integer)slices[i][1]).intValue()) / 100);
				degrees[i][0] = startDegree;
				degrees[i][1] = startDegree + endDegree;
				startDegree += endDegree;
			}
		} else {
			degrees = null;
		}
	}

	/**
	 * Draws the component using the given parameters.
	 * 
	 * @param g The graphics context.
	 * @param disp The display for the context control.
	 */
	public void paintComponent(GC g, Display disp) {
		if (autoSize) {
			// Follow the size of this control, minus the offset
			this.width = getSize().x - offset; 
			this.height = getSize().y - offset;
		}

		// A 200x150 control with autoSize gives width 190, height 140 and a diameter of 130, so
		// the circle spans x 25..155 and y 5..135.
		int diameter = Math.min(width, height) - 10;


		if (slices == null) {
			// There are no slices, only an information text is shown
			Font f = g.getFont();
			FontData fd[] = f.getFontData();
			for (int i = 0; i < fd.length; i++) {
				fd[i].setStyle(SWT.BOLD);				
			}
			disp = getDisplay();
			Font boldFont = new Font(disp, fd);
			if (boldFont != null) {
				g.setFont(boldFont);
			}
			g.setForeground(disp.getSystemColor(SWT.COLOR_BLACK));
			g.drawString(NO_PIE_LABEL, 30, 45);
			g.setFont(f);
			boldFont.dispose();
			return;
		}

		/* There are slices, fill the pie by iterating through the slices. 
		 * Painting starts at 0 degrees (straight to the right) and fills the 
		 * pie in a counter-clockwise manner. If a slice is 10% of the total 
		 * pie, that slice will be 360 * 10 / 100 degrees (36 degrees).
		 * 
		 * All slices except the last one are painted in the loop. Slices with 
		 * a value of 0 are skipped. If startDegree reaches 360, the remaining 
		 * slices have no space left. The last slice is painted after the loop 
		 * and fills the remaining (360 - startDegree) degrees, using 
		 * lastSliceColor, or else the color of the last non-empty slice.
		 */
		int startDegree = 0; // The current degree of the thing to start drawing.
		int endDegree = 360; // The degree that the arcs will run through.
		// The last slice is left out here and painted after the loop over whatever space is left,
		// which also absorbs the truncation. For 33, 33, 34 the first two take 236 degrees and the
		// last fills 124 instead of its computed 122.
		for (int i = 0; i < slices.length - 1; i++) {
			// Each slice row must hold a Color at [0] and an Integer at [1]. Any other type fails
			// here with a ClassCastException.
			int degree = ((Integer)slices[i][1]).intValue();
			if (degree > 0) {
				g.setBackground((Color)slices[i][0]);
				endDegree = ((360 * degree) / 100);
				g.fillArc(startX, startY, diameter, diameter, startDegree, endDegree);
				startDegree += endDegree;
			}
			if (startDegree >= 360) {
				break; // Degrees are greater than 360, no space for any remaining slices.
			}
		}
		// Requires at least one slice and some space left. With startDegree at 360 the remainder
		// would be empty.
		if ((slices.length > 0) && (startDegree < 360)) {
			// Fill up the remaining space of the pie
			endDegree = (360 - startDegree);
			Color curColor = lastSliceColor;
			if (curColor == null) {
				for (int i = (slices.length - 1); i >= 0; i--) {
					int degree = ((Integer)slices[i][1]).intValue();
					if (degree > 0) {
						curColor = (Color)slices[i][0];
						break;
					}
				}
				if (curColor == null) {
					// Reached only when every slice is zero percent. The last slice's own color is
					// used then.
					curColor = (Color)slices[(slices.length-1)][0];
				}
			}
			g.setBackground(curColor);
			g.fillArc(startX, startY, diameter, diameter, startDegree, endDegree);
		}
	}

	/**
	 * Updates the tool tip for the given point and tells whether the point 
	 * lies within the pie area.
	 */
	public boolean contains(int x, int y) { 
		if (!this.getClientArea().contains(x, y)) {
			this.setToolTipText(null);
			return false;
		}
		// degrees is null exactly when slices is null, the same state in which only the
		// information text is painted.
		if (degrees == null) {
			this.setToolTipText(NO_PIE_TIP);
			// without a pie and within the boundaries of this component
			return true; 
		}

		// Recomputed the same way as in paintComponent, so hit testing matches the painted circle
		// even if no paint has run since a resize.
		if (autoSize) {
			// Follow the size of this control, minus the offset
			this.width = getSize().x - offset; 
			this.height = getSize().y - offset;
		}

		// Halving truncates: a diameter of 131 gives 65, so the hit box below is 130 pixels wide.
		int halfDiameter = ((Math.min(width, height) - 10) / 2);

		/* A line is taken from the center of the circle to the point under 
		 * the mouse. If the angle of this line falls between the start and 
		 * end angle of one of the slices, the tool tip is set from that slice.
		 * 
		 * The angle is measured counter-clockwise from the horizontal, 
		 * starting to the right of the center:
		 * 
		 *  Degrees (phi) = 180.0 - ((atan2(cy-y, cx-x) * 180) / pi)
		 */
		if (x < startX || x > startX + halfDiameter * 2 ||
				y < startY || y > startY + halfDiameter * 2) {
			// Not within the boundaries of the pie
			this.setToolTipText(null);
			return false;
		}

		// At the exact center atan2(0, 0) returns 0, which would map to 180 degrees and an
		// arbitrary slice, so the tooltip is cleared instead.
		if (x == (startX + halfDiameter) && y == (startY + halfDiameter)) {
			// Middle of circle. 
			this.setToolTipText(null);
			return true;
		}


		// Distance between the center and the point
		int dx = (startX + halfDiameter) - x;
		int dy = (startY + halfDiameter) - y;
		// Angle of the line from the center to the point
		double t = (Math.atan2(dy, dx));
		// The atan2 of (center minus point) becomes the angle fillArc uses. A point right of the
		// center gives atan2(0, -n) = 180, so d = 0. A point above gives 90, so d = 90. A point
		// below gives -90, so d = 270. Results always lie in 0..360.
		int d = (180 - (int)(Math.rint(Math.toDegrees(t))));
		for (int i = 0; i < degrees.length; i++) {
			// Both bounds are inclusive and slices are tried in order, so an angle on a shared
			// boundary picks the earlier slice.
			if (d >= degrees[i][0] && d <= degrees[i][1])  {
				// Found the appropriate slice. Change the tool tip.
				this.setToolTipText(slices[i][2] + " " + (slices[i][1]) + "%");
				return true;
			}
		}

		//reset the tool tip text
		this.setToolTipText(null);
		return true;
	}

	class PiePaintListener implements PaintListener
	{		
		@Override
		public void paintControl(PaintEvent ev) {
			paintComponent(ev.gc, ev.display);
		}

	}
}
