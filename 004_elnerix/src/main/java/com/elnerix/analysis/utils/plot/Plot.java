package com.elnerix.analysis.utils.plot;

import java.util.BitSet;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Slider;

/**
 * SWT Plot
 * Custom displayer
 * Based on a Range Tree
 *
 */
public abstract class Plot extends Canvas {

	Dataset D[];
	
	Vector<BitSet> points; // per row, one bit for each pixel already painted
	public final int TENTATIVE_MAX_POINT_RANGE = 100;  // maximum width of a point
	private int ACTUAL_MAX_POINT_RANGE = TENTATIVE_MAX_POINT_RANGE; // actual maximum width of a point

	// configuration parameters
	private static final int AXIS_COLOR = SWT.COLOR_BLACK;
	private static final int DOT_SIZE_X = 1;
	private static final int DOT_SIZE_Y = 20;
	private static final int DOT_FIRST = 26;
	private static final int FONT_SIZE = 10;
	private static final int LABEL_OFFSET = 10;
	int extendX = 0; //Number of additional pixels on one side of a point when x pointSize (actually its countElements in the context) is constant
	private static final int TICK_SIZE = 5;
	private static final int TICKS = 1;
	private static final int TEXT_HEIGHT = 20;
	private static final int HEADER_SIZE_X = 5;
	private static final int HEADER_SIZE_Y = 60;
	private static final int SCROLL_BAR_WIDTH = 14;
	private static final int CURSOR_PLACEMENT_TOLLERANCE = 12;
	static Color screenBackgroundColor = null;
	/**
	 * The maximum number of pixels in X when zooming 
	 **/
	private static final int MAX_EXTEND_X = 200; 
	private static final String ACCELERATOR_SET_REFERENCE = "S";
	private static final String ACCELERATOR_DELETE_REFERENCE = "D";
	private static final String ACCELERATOR_EDIT_GROUPS = "G";
	private static final String ACCELERATOR_SYNC_CURSOR = "T";
	final static String FONT = "Courier";
	
	private boolean Ctrl;
	private boolean Shift;
	private boolean Alt;
	private boolean Drag;
		
	// (x1, y1) bottom-left and (x2, y2) top-right
	private double xViewportMin; // x1
	private double xViewportMax; // x2
	private double yViewportMin; // y1
	private double yViewportMax; // y2
	private int xScreenMin; // X1
	private int xScreenMax; // X2
	private int yScreenMin; // Y1
	private int yScreenMax; // Y2
	private int maximumScreenX; // to limit for drawing (counted in pixels)
	private double maximumViewportX; // upper limit for the plot window
	private double maximumViewportY;
	
	private double xDragStart;
	private double yDragStart;

	// Dataset labels on X & Y (one-to-one correspondence between yLabel and yLabelLocation)
	String[] yLabel;
	String[] xLabel;
	int countElementsX = 0;
	Integer[] yLabelLocation;
	Integer[] xLabelLocation;
	
	// Main title
	String title;
	
	// Horizontal, Vertical scroll bars
	Slider sliderX = null;
	Slider sliderY = null;
	
	int cursorX; // graphically drawn by the paint function
	int referenceX; // drawn when a cursor was preset

	//this is used to link the cursor inside the plot to the trace window cursor
	//trace window will be expanded when this is set
	int linkCursorXToTrace; 

	
	
	Composite composite;
	
	Canvas yLabelsCanvas;
	
	/**
	 * Called when the user asks to edit groups for the current plot
	 */
	public abstract void editGroups();
	
	/**
	 * Called when the user asks to sync the Trace window with the current cursor position inside the plot
	 */
	public abstract void syncCursorToTrace(int cursor, int cursorLink);
	
	/**
	 * Returns the color used to paint the points of the given row
	 */
	public abstract Color getColor(int level);
	
	// draws chart
	private Rectangle getPlotScreenLocation() {
		return new Rectangle(xScreenMin, yScreenMin, xScreenMax - xScreenMin, yScreenMax - yScreenMin);
	}
	
	private Rectangle getPlotBackgroundLocation() {
		// The background extends LABEL_OFFSET above and below the plot rows and reaches
		// maximumScreenX on the right.
		return new Rectangle(xScreenMin, yScreenMin - LABEL_OFFSET, maximumScreenX - xScreenMin, yScreenMax - yScreenMin + 2*LABEL_OFFSET);
	}
	
	private void paintYLabels(PaintEvent e) {
		if (!resize())
			return; // nothing to paint yet
    
		GC gc = e.gc;
				
		e.gc.setForeground(getDisplay().getSystemColor(AXIS_COLOR));
			
		// labels on the Y-axis 
		if (yLabelLocation != null) {
			int yScreenLast = 0; // prevents printing text over text
			// yLabelLocation and yLabel are indexed by row number, so they must cover every row up
			// to yViewportMax.
			for (int i = (int)yViewportMin; i <= (int)yViewportMax; i++) {
				int yScreen = toScreenY(yLabelLocation[i]);
				int xScreen = yLabelsCanvas.getSize().x - LABEL_OFFSET;
				String s = (yLabel != null)? yLabel[i] : String.format("%.2f", yLabelLocation[i]);
				// Skip a label closer than one text height to the last drawn one.
				if (Math.abs(yScreenLast - yScreen) >= gc.stringExtent(s).y) {
					gc.drawText(s,
							xScreen - gc.stringExtent(s).x,
							yScreen - gc.stringExtent(s).y / 2);
					yScreenLast = yScreen;
				}
			}
		}
		else {
			// With TICKS equal to 1 only the bottom and top values are labelled.
			double h = 1 * (yViewportMax - yViewportMin) / (double)TICKS;
			double t = yViewportMin;
			for (int i = 0; i <= TICKS; i++) {
				int yScreen = toScreenY(t);
				int xScreen = yLabelsCanvas.getSize().x - LABEL_OFFSET;
				String s = String.format("%.2f", t);
				gc.drawText(s,
							xScreen - gc.stringExtent(s).x,
							yScreen - gc.stringExtent(s).y / 2);
				t += h;
			}
		}
	}

	
	private void paint(PaintEvent e) {
		if (!resize())
			return; // nothing to paint yet
    
		// The y labels are on a separate canvas and must be repainted whenever the plot is.
		yLabelsCanvas.redraw();
		
		Rectangle r = getPlotScreenLocation();
		Rectangle rDisplay = getPlotBackgroundLocation();
		
	    e.gc.setForeground(getDisplay().getSystemColor(AXIS_COLOR));
	    e.gc.setBackground(screenBackgroundColor);
	    
	    e.gc.fillRectangle(rDisplay);
	    
	    e.gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    
		// scroller setup
	    // only show maximum number of rows as the number of rows of elements (which are on the Y axis)
	    
	    sliderX.setValues((int)xViewportMin, 
			    		0, 
			    		countElementsX - 1, 
			    		(int)(xViewportMax - xViewportMin) + 1, 
			    		Math.max(1, (int)((xViewportMax - xViewportMin) / rDisplay.width)), 
			    		(int)(xViewportMax - xViewportMin));
	    sliderX.setSize(rDisplay.width , SCROLL_BAR_WIDTH);
	    sliderX.setLocation(HEADER_SIZE_X, HEADER_SIZE_Y + rDisplay.height - LABEL_OFFSET + 1);
	    sliderX.update();
	    
	    // yLabel must be set before the first paint; with a single row the vertical slider is
	    // disabled.
	    if (yLabel.length > 1) {
	    	sliderY.setEnabled(true);
	    	// The vertical slider runs top to bottom while rows count bottom up, so the selection
	    	// is inverted; e.g. 10 labels and rows 0..4 give 10 - 4 - 0 - 1 = 5.
	    	sliderY.setValues(yLabel.length - (int)(yViewportMax - yViewportMin) - (int)yViewportMin - 1, 
					    		0, 
					    		yLabel.length - 1, 
					    		Math.max(1, (int)(yViewportMax - yViewportMin)), 
					    		1,
					    		Math.max(1, (int)(yViewportMax - yViewportMin)));
	    	
	    }
	    else 
	    	sliderY.setEnabled(false);
	    
	    
	    sliderY.setSize(SCROLL_BAR_WIDTH, rDisplay.height);
	    sliderY.setLocation(HEADER_SIZE_X + rDisplay.width + 1, HEADER_SIZE_Y - LABEL_OFFSET);
	    sliderY.update();
		
		// Take focus so the key listener receives the Alt shortcuts, but not from another window (a dialog
		// over the plot).
		if (getShell() == getDisplay().getActiveShell())
			forceFocus();
	    
	    // Allocate at least MAX_EXTEND_X rows with at least 10 * MAX_EXTEND_X bits each, so small
	    // viewports do not reallocate on every paint.
	    if ((points == null) || (points.size() < (int)(yViewportMax - yViewportMin + 1))){
	    	points = new Vector<BitSet>(Math.max(MAX_EXTEND_X, (int)(yViewportMax - yViewportMin + 1)));
	    	for (int i = 0; i < Math.max(MAX_EXTEND_X, (int)(yViewportMax - yViewportMin + 1)) ; i++)
	    		points.add(new BitSet(Math.max(10 * MAX_EXTEND_X, rDisplay.width))); // Math.max is just an optimization
	    }
    	
	    // reset all bits in all plotlines
	    Object[] elements = points.toArray();
	    // Clear every visible row before plotting, since plot() skips points whose pixels are
	    // already marked; a row smaller than the display width is replaced.
	    for (int i = 0; i < (int)(yViewportMax - yViewportMin + 1); i++) {
	    	BitSet b = (BitSet)elements[i];
	    	if (b.size() < Math.max(10 * MAX_EXTEND_X, rDisplay.width)) {// we have to do a new allocation
	    		b = new BitSet(Math.max(10 * MAX_EXTEND_X, rDisplay.width));
	    	}
	    	if (b.size() < rDisplay.width)
	    	{
	    		b = new BitSet(Math.max(10 * MAX_EXTEND_X, rDisplay.width));
	    	}
	    	else
	    		b.set(0, rDisplay.width, false);
	    	points.set(i, b);
	    }
	    
		// labels on the X-axis 
		if (xLabelLocation != null) {
			int xScreenLast = 0; // prevents printing text over text
			for (int i = 0; i < xLabelLocation.length; i++) {
				int yScreen = r.y + r.height + LABEL_OFFSET;
				int xScreen = toScreenX(xLabelLocation[i]);
				// only draw text when inside axes
				if (xScreen >= r.x && xScreen <= r.x + r.width) {
					String s = (xLabel != null)? xLabel[i] : String.format("%d", xLabelLocation[i]);
					// A label is drawn only when its left half starts after the end of the
					// previous label, which includes one "m" width of gap.
					if (xScreenLast < xScreen && xScreenLast < xScreen - e.gc.stringExtent(s).x / 2) {
						e.gc.drawText(s, xScreen - e.gc.stringExtent(s).x / 2, 0);
						xScreenLast = xScreen + e.gc.stringExtent(s).x / 2 + e.gc.stringExtent("m").x;
					}
				}
			}
		}
		else {
			int xScreenLast = 0; // prevents printing text over text
			long t = (long)xViewportMin;
			// At most about MAX_EXTEND_X candidate labels; e.g. a span of 9999 steps by 50.
			for (; t <= xViewportMax; t += (long)Math.max(1.0, (xViewportMax - xViewportMin + 1) / (double)MAX_EXTEND_X)) {
				int yScreen = r.y + r.height + LABEL_OFFSET;
				int xScreen = toScreenX(t);
				
				String s = String.format("%d", t);
				if (xScreenLast < xScreen && xScreenLast < xScreen - e.gc.stringExtent(s).x / 2) {
					e.gc.drawText(s, xScreen - e.gc.stringExtent(s).x / 2, 0);
					xScreenLast = xScreen + e.gc.stringExtent(s).x / 2 + e.gc.stringExtent("m").x;
				}
			}
		}
		   
		//drawing the title
		if (title != null) {
			e.gc.drawText(title, r.x + r.width / 2 - e.gc.stringExtent(title).x / 2, r.y - e.gc.stringExtent(title).y - LABEL_OFFSET);
		}
		if (D[0] != null)
			plot(D[0], e.gc, r.x - extendX, r.y - LABEL_OFFSET, r.width + extendX, r.height + LABEL_OFFSET * 2, r.x - extendX);
		if (D[1] != null)
			plot(D[1], e.gc, r.x - extendX, r.y - LABEL_OFFSET, r.width + extendX, r.height + LABEL_OFFSET * 2, r.x - extendX);
		
		/*** drawing the cursors ***/
		
		/*** first plot ONLY the reference has to obtain the start and end of the textbox, then plot the cursor ***/
		int referenceLocationXStart = -1;
		int referenceLocationXEnd = -1;
		int cursorLocationXStart = -1;
		int cursorLocationXEnd = -1;
		
		
		
		/*** plot the reference first ***/
		if (referenceX >= xViewportMin && referenceX <= xViewportMax) {
			e.gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
			e.gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
			e.gc.drawLine(toScreenX(referenceX), rDisplay.y-TEXT_HEIGHT, toScreenX(referenceX), rDisplay.y + rDisplay.height - 1);
			String s = Integer.toString(referenceX);
			int textLocationXStart = toScreenX(referenceX) - e.gc.stringExtent(s).x / 2;
			int textLocationXEnd = textLocationXStart + e.gc.stringExtent(s).x;
			// boundary checks
			if (textLocationXStart < rDisplay.x) {
				textLocationXEnd += rDisplay.x - textLocationXStart;
				textLocationXStart += rDisplay.x -  textLocationXStart;
			}
			if (textLocationXEnd > rDisplay.x + rDisplay.width) {
				textLocationXStart -= textLocationXEnd - (rDisplay.x + rDisplay.width);
				textLocationXEnd -= textLocationXEnd - (rDisplay.x + rDisplay.width);
			}
			e.gc.drawText(s, textLocationXStart, rDisplay.y-TEXT_HEIGHT-e.gc.stringExtent(s).y);
			referenceLocationXStart = textLocationXStart;
			referenceLocationXEnd = textLocationXEnd;
		}
		
		
		
		
		/*** plot the cursor, take into consideration the reference ***/
		if (cursorX >= xViewportMin && cursorX <= xViewportMax) {
			e.gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
			e.gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
			e.gc.drawLine(toScreenX(cursorX), rDisplay.y-TEXT_HEIGHT, toScreenX(cursorX), rDisplay.y + rDisplay.height - 1);
			String s = Integer.toString(cursorX);
			int textLocationXStart = toScreenX(cursorX) - e.gc.stringExtent(s).x / 2;
			int textLocationXEnd = textLocationXStart + e.gc.stringExtent(s).x;
			// boundary checks
			if (textLocationXStart < rDisplay.x) {
				textLocationXEnd += rDisplay.x - textLocationXStart;
				textLocationXStart += rDisplay.x -  textLocationXStart;
			}
			if (textLocationXEnd > rDisplay.x + rDisplay.width) {
				textLocationXStart -= textLocationXEnd - (rDisplay.x + rDisplay.width);
				textLocationXEnd -= textLocationXEnd - (rDisplay.x + rDisplay.width);
			}
			// have to check if we intersect the reference area
			if (textLocationXStart < referenceLocationXEnd && textLocationXEnd > referenceLocationXStart) {
				if (referenceX < cursorX) {
					textLocationXStart = referenceLocationXEnd;
					textLocationXEnd = textLocationXStart + e.gc.stringExtent(s).x;
				}
				
				if (textLocationXEnd > rDisplay.x + rDisplay.width || referenceX > cursorX) {
					textLocationXEnd = referenceLocationXStart;
					textLocationXStart = textLocationXEnd - e.gc.stringExtent(s).x;
				}
			}
			e.gc.drawText(s, textLocationXStart, rDisplay.y-TEXT_HEIGHT-e.gc.stringExtent(s).y);
			cursorLocationXStart = textLocationXStart;
			cursorLocationXEnd = textLocationXEnd;
		}
		
		/*** plot the diff time ***/
		if ((cursorX >= 0) && (referenceX >= 0) && (cursorX != referenceX)) {
			e.gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
			e.gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
			e.gc.setLineStyle(SWT.LINE_DOT);
			int diff = Math.abs(referenceX - cursorX);
			String s = Integer.toString(diff);
			// Label (s) will be displayed between points startPixel and endPixel
			int textSizeX = e.gc.stringExtent(s).x;
			// Clamp the span to the visible display.
			int startPixel = Math.max (toScreenX(Math.min(cursorX, referenceX)), HEADER_SIZE_X);
			int endPixel = Math.min(toScreenX(Math.max(cursorX, referenceX)), rDisplay.x + rDisplay.width);
			int locationY = rDisplay.y - e.gc.stringExtent(s).y + 1;
			int originalStartPixel = startPixel;
			int originalEndPixel = endPixel;
			// try between the cursors first, then right of them, then left of them
			for (int i = 0; i < 3; i++) {
				if (i == 1) {
					startPixel = Math.max(originalEndPixel, HEADER_SIZE_X);
					endPixel = Math.min(startPixel + textSizeX + 10, rDisplay.x + rDisplay.width);
				}
				else if (i == 2) {
					endPixel = Math.min(originalStartPixel, rDisplay.x + rDisplay.width);
					startPixel = Math.max(endPixel - textSizeX - 10, HEADER_SIZE_X);
				}
				if (endPixel-startPixel > textSizeX+3+3) {
					e.gc.drawLine(startPixel+2, locationY, startPixel + Math.max(3, (endPixel-startPixel-textSizeX)/2), locationY);
			    	e.gc.drawLine(endPixel-2, locationY, endPixel - Math.max(3, (endPixel-startPixel-textSizeX)/2), locationY);
			    	e.gc.drawText(s, startPixel + Math.max(3, (endPixel-startPixel-textSizeX)/2), locationY-e.gc.stringExtent(s).y/2);
			    	break;
				}
			}
		}
		
	}
	
	/** 
	 * recursively plots Dataset D inside the Rectangle (x, y, width, height) 
	 **/
	private void plot(Dataset D, GC gc, int x, int y, int width, int height, int originalX) {
		double x1 = toViewportX(x);
		double y2 = toViewportY(y);
		double x2 = toViewportX(x + width);
		double y1 = toViewportY(y + height);
		Point p = null;
		// Only nodes whose left edge is still the plot's left edge widen the query leftwards;
		// every other node queries its own range.
		if (x != originalX) {
			// intermediate node, as originalX was already found
			p = D.find(x1, y1, x2, y2);
		}
		else if (width <= 1 && height <= DOT_SIZE_Y){
			// look up to 50 units to the left for a point that may extend into this pixel
			for (int i = 0; i <= 50; i++) {
				p = D.find(x1 - i, y1, x2, y2);
				if (p != null)
					break;
			}
		}
		else
			p = D.find(x1 - 50, y1, x2, y2); // 50 is just an overestimation
		
		if (p == null)
			return; // no points to plot
		
		// base case, plot the found point
		if (width <= 1 && height <= DOT_SIZE_Y) {
			int yElement = p.y - (int)yViewportMin;
			int xStartPixel = toScreenX(p.x) - 0;
			// At least 1 + extendX pixels wide, so a zoomed point fills its slot; e.g. with
			// extendX 3 every point is 4 pixels wide.
			int widthPixels = Math.max(toScreenX(p.x + p.extendX + 1) - toScreenX(p.x), 1 + extendX);
			if (p.x == 61646) {
				int q = 1;
			}
			Rectangle drawRectangle = new Rectangle(xStartPixel, toScreenY(p.y) - LABEL_OFFSET, widthPixels, DOT_SIZE_Y - 1);
			/*** first find out if it needs to be drawn ***/
			//intersection between the drawRectangle and the visible rectangle
			drawRectangle = drawRectangle.intersection(getPlotBackgroundLocation());
			// Bit indices are relative to the left edge of the background rectangle, the same
			// origin that mouseDown uses.
			int bit1Old = drawRectangle.x - getPlotBackgroundLocation().x;
			int bit2Old = bit1Old + drawRectangle.width;
			int bit1 = Math.max(xStartPixel - getPlotBackgroundLocation().x, 0);
			int bit2 = Math.min(bit1 + widthPixels, getPlotBackgroundLocation().width);
			if (bit1Old!=bit1 && bit2Old!=bit2-1) {
				int xx = 1;
			}
			
			if (bit1Old >= 0 && bit2Old < getPlotBackgroundLocation().width) {
				// check if pixels already used
				try {
					// Only the first and last pixel are tested; if both are already marked in this
					// row, the point is skipped.
					boolean alreadyFilled = points.elementAt(yElement).get(bit1Old) && points.elementAt(yElement).get(bit2Old);
					if (alreadyFilled)
						return; // pixels used, no painting and no marking
					// mark pixels
					points.elementAt(yElement).set(bit1Old, bit2Old + 1); //Range is exclusive
				} catch (Exception e) {
					// rows outside the allocated range are only drawn, not marked
				} 
			}
			// paint the pixels
			gc.setBackground(getColor(1 * p.y));
			gc.fillRectangle(drawRectangle);
			return;
		}
		// Split into four quadrants; the second half takes (width + 1) / 2 so odd sizes lose no
		// pixel, e.g. width 5 becomes 2 and 3.
		plot(D, gc, x, y, width / 2, height / 2, originalX);
		plot(D, gc, x + width / 2, y, (width + 1) / 2, height / 2, originalX);
		plot(D, gc, x, y + height / 2, width / 2, (height + 1) / 2, originalX);
		plot(D, gc, x + width / 2, y + height / 2, (width + 1) / 2, (height + 1) / 2, originalX);
	}

	/** 
	 * updates scale factors (countElements / pixel) based on current window size 
	 * however these are not used in plot as there we are walking a tree:
	 * (20x20 pixels, etc.)
	 * Returns false when the window is too small to draw
	 * */
	private boolean resize() {
		xScreenMin = HEADER_SIZE_X;
		maximumScreenX = getSize().x - SCROLL_BAR_WIDTH;
    
		// extendX is the number of extra pixels per x unit, ceil(pixels / units) - 1; e.g. 500
		// pixels over 120 units gives 4 - 1 = 3, plus 1 for the remainder, so 4.
		if (xViewportMax - xViewportMin < maximumScreenX - xScreenMin) {
			extendX = (int)((maximumScreenX - xScreenMin) / (xViewportMax - xViewportMin)) - 1;
			if ((maximumScreenX - xScreenMin) % (xViewportMax - xViewportMin) != 0)
				extendX++;
		}
		else
			extendX = 0;
		
		yScreenMin = HEADER_SIZE_Y;
		// The plot is never wider than countElementsX * (extendX + 1) pixels.
		xScreenMax = Math.min(getSize().x - SCROLL_BAR_WIDTH - 2,
				countElementsX * (extendX+1)
				+ xScreenMin - 2);
		
		yScreenMax = Math.min(getSize().y - SCROLL_BAR_WIDTH - LABEL_OFFSET,
				Math.max(yLabel.length, 1) * DOT_SIZE_Y
				+ yScreenMin - LABEL_OFFSET);
		// Snap the plot height to whole rows; e.g. yScreenMin 60 and a raw yScreenMax of 157 give
		// 97 % 20 = 17, so 140, then 141.
		if ((yScreenMax - yScreenMin) % DOT_SIZE_Y != 0)
			yScreenMax -= (yScreenMax - yScreenMin) % DOT_SIZE_Y;
		yScreenMax++;
		// Always leave room for at least one row.
		yScreenMax = Math.max(yScreenMin + DOT_SIZE_Y, yScreenMax);

		if (xScreenMax <= xScreenMin || yScreenMax < yScreenMin + DOT_SIZE_Y) // window too small to draw
			return false;
		
		// Visible row count, rounded up; e.g. a height of 81 gives 4 rows plus 1 for the
		// remainder.
		int height = getPlotScreenLocation().height / DOT_SIZE_Y;
		if (getPlotScreenLocation().height % DOT_SIZE_Y != 0)
			height++;
		height = Math.max(height, 1);
		// The top row stays fixed and the bottom row follows the row count; if that goes below 0,
		// the view is shifted up so row 0 is the bottom row.
		yViewportMin = yViewportMax - height + 1;
		if (yViewportMin < 0) {
			yViewportMin = 0;
			yViewportMax = yViewportMin + height - 1;
		}
		return true;
	}
	
	/**
	 * converts Y coordinates from (y1, y2) as seen by the viewport 
	 * to (Y1, Y2) as seen by the screen
	 * Does not check if the coordinate Y can be displayed
	 **/
	private int toScreenY(double y) {
		// 									(y1, y2) 	        ->   (Y1, Y2)
		return yScreenMax - (int)((y - yViewportMin) / (yViewportMax - yViewportMin) * (yScreenMax - yScreenMin));
	}

	/**
	 * converts X coordinates from (x1, x2) as seen by the viewport 
	 * to (X1, X2) as seen by the screen
	 * Does not check if the coordinate X can be displayed
	 **/
	private int toScreenX(double x) {
		// 									(x1, x2)           ->    (X1, X2)
		return xScreenMin + (int)((x - xViewportMin) / (xViewportMax - xViewportMin) * (xScreenMax - xScreenMin));
	}

	/**
	 * converts X coordinates  from (X1, X2) as seen by the screen
	 * to (x1, x2) as seen by the viewport  
	 * Does not check if the coordinate X can be displayed
	 **/
	private double toViewportX(int x) {
		// 									(X1, X2)           ->    (x1, x2)
		return xViewportMin + ((double)x - xScreenMin) / (xScreenMax - xScreenMin) * (xViewportMax - xViewportMin);
	}

	/**
	 * converts Y coordinates  from (Y1, Y2) as seen by the screen
	 * to (y1, y2) as seen by the viewport  
	 * Does not check if the coordinate Y can be displayed
	 **/
	private double toViewportY(int y) {
		// 									(Y1, Y2)           ->    (y1, y2)
		return yViewportMin + ((double)yScreenMax - y) / (yScreenMax - yScreenMin) * (yViewportMax - yViewportMin);
	}

	/**
	 * zooms to where (x, y) is supposed to be the new center
	 **/
	private void zoomIn(double x, double y) {
		zoomInX(x);
		zoomInY(y);
	}

	/**
	 * zooms out from where (x, y) is supposed to be the old center
	 **/
	private void zoomOut(double x, double y) {
		zoomOutX(x);
		zoomOutY(y);
	}

	/**
	 * zooms to where x is supposed to be the new center
	 **/
	private void zoomInX(double x) {
		// Stop zooming once a single unit is MAX_EXTEND_X pixels wide.
		if (extendX >= MAX_EXTEND_X) // maximum width for points
			return;
		
		double w = xViewportMax - xViewportMin;
		// Halve the width and keep x at the same relative position; e.g. [0, 100] at x 40 becomes
		// [20, 70].
		double ratio = (x - xViewportMin) / w;
		xViewportMin = x - 1 * ratio * w / 2;
		if (xViewportMin < 0)
			xViewportMin = 0;
		xViewportMax = xViewportMin + w / 2;
		// Clamping the maximum after the minimum can make the range narrower than w / 2.
		if (xViewportMax > maximumViewportX)
			xViewportMax = maximumViewportX;
	}

	/**
	 * vertical zoom is not supported
	 **/
	private void zoomInY(double y) {
	}

	/**
	 * zooms from where x is supposed to be the old center
	 **/
	private void zoomOutX(double x) {
		double w = xViewportMax - xViewportMin;
		double ratio = (x - xViewportMin) / w;
		// Double the width around x; e.g. [20, 70] at x 40 becomes [0, 100], clamped to [0,
		// maximumViewportX].
		xViewportMin = x - ratio * 2.0 * w;
		if (xViewportMin < 0)
			xViewportMin = 0;
		xViewportMax = xViewportMin + 2.0 * w;
		if (xViewportMax > maximumViewportX)
			xViewportMax = maximumViewportX;
	}

	/**
	 * vertical zoom is not supported
	 **/
	private void zoomOutY(double y) {
	} 

	/**
	 * The cursor moves to the reference and is then cleared; with no cursor only a repaint
	 * happens.
	 */
	private void setCursorAsReference() {
		if (cursorX >= 0) {
			referenceX = cursorX;
			cursorX = -1;
		}
		redraw();
	}

	private void deleteReference() {
		referenceX = -1;
		redraw();
	}

	/** 
	 * Constructor initializes the window listener and initializes the 
	 * system colors, creates the sliders for scrolling
	 **/
	public Plot(Composite parent, int style, Canvas yLabelsCanvas) {
		super(parent, style);
		
		composite = parent;
		
		this.yLabelsCanvas = yLabelsCanvas;
	    
	    addPaintListener(new PaintListener() {
	      public void paintControl(PaintEvent e) {
	    	  Plot.this.paint(e);
	      }
	    });
	    yLabelsCanvas.addPaintListener(new PaintListener() {
		      public void paintControl(PaintEvent e) {
		    	  Plot.this.paintYLabels(e);
		      }
		});
		
	    
	    addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				
				if (e.keyCode == SWT.CTRL)
					Ctrl = true;
				if (e.keyCode == SWT.SHIFT)
					Shift = true;
				if (e.keyCode == SWT.ALT)
					Alt = true;
				
				// Shortcuts need Alt without Ctrl and accept either letter case.
				if ((Ctrl == false) && (Alt == true) && (e.character == ACCELERATOR_SET_REFERENCE.toLowerCase().charAt(0) || e.character == ACCELERATOR_SET_REFERENCE.toUpperCase().charAt(0)))
					setCursorAsReference();
				else if ((Ctrl == false) && (Alt == true) && (e.character == ACCELERATOR_DELETE_REFERENCE.toLowerCase().charAt(0) || e.character == ACCELERATOR_DELETE_REFERENCE.toUpperCase().charAt(0)))
					deleteReference();
				else if ((Ctrl == false) && (Alt == true) && (e.character == ACCELERATOR_EDIT_GROUPS.toLowerCase().charAt(0) || e.character == ACCELERATOR_EDIT_GROUPS.toUpperCase().charAt(0)))
					editGroups();
				else if ((Ctrl == false) && (Alt == true) && (e.character == ACCELERATOR_SYNC_CURSOR.toLowerCase().charAt(0) || e.character == ACCELERATOR_SYNC_CURSOR.toUpperCase().charAt(0)))
					syncCursorToTrace(cursorX, linkCursorXToTrace);
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CTRL)
					Ctrl = false;
				if (e.keyCode == SWT.SHIFT)
					Shift = false;
				if (e.keyCode == SWT.ALT)
					Alt = false;
			}
		});
	    
	    addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				Drag = false;
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
				Rectangle rDisplay = getPlotBackgroundLocation();
				if (e.button == 1 || e.button == 3) {
					// If clicked inside the plot background, place the cursor
					boolean placeCursor = true;
					if (e.x < rDisplay.x)
						placeCursor = false;
					if (e.x > rDisplay.x + rDisplay.width)
						placeCursor = false;
					if (e.y > rDisplay.y + rDisplay.height)
						placeCursor = false;
					if (placeCursor) {
						int cursorPixel0 = e.x;
						// Row under the click; rows are drawn LABEL_OFFSET above toScreenY, so the
						// click is shifted by the same amount.
						int fixedY = (int)toViewportY(e.y - LABEL_OFFSET);
						int cursorPixel1 = e.x;
						boolean searchPixel1 = false;
						boolean clickedBitValue = points.elementAt(fixedY - (int)yViewportMin).get(e.x - rDisplay.x);
						cursorX = (int)toViewportX(cursorPixel0);
						System.out.println("cursor setat " + cursorX);
						// Round the clicked x unit to the nearest unit.
						if (toViewportX(cursorPixel0) - cursorX > 0.5)
							cursorX++;
						// snap to the nearest edge of a painted point within the tolerance
						for (int i = 1; i < CURSOR_PLACEMENT_TOLLERANCE; i++) {
							if (e.x - rDisplay.x+i < rDisplay.width) {
								boolean moveBitValue = points.elementAt(fixedY - (int)yViewportMin).get(e.x - rDisplay.x+i); 
								if (clickedBitValue != moveBitValue) {
									if (moveBitValue == true)
										cursorPixel1 = e.x + i;
									else
										cursorPixel1 = e.x+i-1;
									searchPixel1 = true;
									break;
								}
							}
							if (e.x - rDisplay.x-i >= 0) {
								boolean moveBitValue = points.elementAt(fixedY - (int)yViewportMin).get(e.x - rDisplay.x-i); 
								if (clickedBitValue != moveBitValue) {
									if (moveBitValue == true)
										cursorPixel1 = e.x - i;
									else
										cursorPixel1 = e.x-i+1;
									searchPixel1 = true;
									break;
								}
							}
						}
						//search now the closest point to cursorPixel using the tree
						Point p = null;
						if (searchPixel1){
							// Step left one unit at a time, for up to ACTUAL_MAX_POINT_RANGE
							// units, to the point that covers the edge pixel; the cursor snaps to
							// its x.
							for (int i = 0; D[0] != null && i < ACTUAL_MAX_POINT_RANGE; i++) {
								p = D[0].find((int)toViewportX(cursorPixel1) - i + 1, (int)toViewportX(cursorPixel1) - i + 1);
								if (p != null) {
									cursorX = p.x;
									break;
								}
							}
						}
						
						// When no edge was found, cursorPixel1 is still the clicked pixel.
						for (int i = 0; D[0] != null && i < ACTUAL_MAX_POINT_RANGE; i++) {
							p = D[0].find((int)toViewportX(cursorPixel1) - i + 1, (int)toViewportX(cursorPixel1) - i + 1);
							if (p != null) {
								break;
							}
						}
						
						// The trace link is the point's link plus the index of the first cycle at
						// or after the cursor; -1 when no point is found.
						if (p != null) {
							linkCursorXToTrace = p.linkToTrace;
							for (int i = 0; i < p.cycles.size(); i++) 
								if (p.cycles.get(i) >= cursorX) {
									linkCursorXToTrace += i;
									break;
								}
						}
						else
							linkCursorXToTrace = -1;
						
						redraw();
					}
					// else ignore click
				}
				
				if (e.button == 3) { //right click
					Menu menu = new Menu(composite);
					MenuItem setCursorAsReference = new MenuItem(menu, SWT.PUSH);
					setCursorAsReference.setText("Set Reference ("+"Alt-"+ACCELERATOR_SET_REFERENCE+")");
					setCursorAsReference.addListener (SWT.Selection, new Listener () {
						public void handleEvent (Event e) {
							setCursorAsReference();
						}
					});
					MenuItem deleteReference = new MenuItem(menu, SWT.PUSH);
					deleteReference.setText("Delete Reference ("+"Alt-"+ACCELERATOR_DELETE_REFERENCE+")");
					deleteReference.addListener (SWT.Selection, new Listener () {
						public void handleEvent (Event e) {
							deleteReference();
						}
					});
					new MenuItem (menu, SWT.SEPARATOR);
					MenuItem syncCursor = new MenuItem(menu, SWT.PUSH);
					syncCursor.setText("Sync with Trace ("+"Alt-"+ACCELERATOR_SYNC_CURSOR+")");
					syncCursor.addListener (SWT.Selection, new Listener () {
						public void handleEvent (Event e) {
							syncCursorToTrace(cursorX, linkCursorXToTrace);
						}
					});
					new MenuItem (menu, SWT.SEPARATOR);
					MenuItem editGroups = new MenuItem(menu, SWT.PUSH);
					editGroups.setText("Edit Groups ("+"Alt-"+ACCELERATOR_EDIT_GROUPS+")");
					editGroups.addListener (SWT.Selection, new Listener () {
						public void handleEvent (Event e) {
							 editGroups();
						}
					});
					
					if (cursorX >= 0)
						setCursorAsReference.setEnabled(true);
					else
						setCursorAsReference.setEnabled(false);
					if (referenceX >= 0)
						deleteReference.setEnabled(true);
					else
						deleteReference.setEnabled(false);
					composite.setMenu(menu);
					composite.getShell().setMenu(menu);
					menu.setVisible(true);
				    // Run a nested event loop until the menu closes, so the menu can be disposed
				    // right after it is used.
				    while (!menu.isDisposed() && menu.isVisible()) {
				      if (!composite.getDisplay().readAndDispatch()) 
				    	  composite.getDisplay().sleep();
				    }
				    menu.dispose();
				}
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
	    
	    addMouseMoveListener(new MouseMoveListener() {
			
			@Override
			public void mouseMove(MouseEvent e) {
				if (Drag == false)
					return;
				double x = toViewportX(e.x);
		    	double y = toViewportY(e.y);
		    	
		    	// Ctrl pans along one axis only: y with Shift, x without; with no modifier both
		    	// axes move.
		    	if (Ctrl == true) {
		    		if (Shift == true) {
		    			yViewportMin += yDragStart - y;
			    		yViewportMax += yDragStart - y;
		    		}
		    		else {
		    			xViewportMin += xDragStart - x;
		    			xViewportMax += xDragStart - x;
		    		}
		    	}
		    	else {
		    		xViewportMin += xDragStart - x;
		    		xViewportMax += xDragStart - x;
		    		yViewportMin += yDragStart - y;
		    		yViewportMax += yDragStart - y;
		    	}
		    	redraw();
			}
		});
		
	    addMouseWheelListener(new MouseWheelListener() {
		      public void mouseScrolled(MouseEvent e) {
		    	  Rectangle rDisplay = getPlotBackgroundLocation();
		    	  if (e.x < rDisplay.x)
		    		  return;
		    	  if (e.x > rDisplay.x + rDisplay.width)
		    		  return;
		    	  if (e.y < rDisplay.y)
		    		  return;
		    	  if (e.y > rDisplay.y + rDisplay.height)
		    		  return;
		    	  
		    	  if (e.count > 0) {
		    		  if (Ctrl == true) {
		    			  if (Shift == true) 
		    				  zoomInY(toViewportY(e.y));
		    			  else
		    				  zoomInX(toViewportX(e.x));
		    		  }
		    		  else
		    			  zoomIn(toViewportX(e.x), toViewportY(e.y));
		    	  }
		    	  else {
		    		  if (Ctrl == true) {
		    			  if (Shift == true) 
		    				  zoomOutY(toViewportY(e.y));
		    			  else
		    				  zoomOutX(toViewportX(e.x));
		    		  }
		    		  else
		    			  zoomOut(toViewportX(e.x), toViewportY(e.y));
		    	  }
		    	  
		    	  redraw(); // causes repaint
		      }
		    });
	    
	    setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    
	    yLabelsCanvas.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    
	    D = new Dataset[2];
	    
	    // do this only once
	    if (screenBackgroundColor == null)
	    	screenBackgroundColor = new Color(Display.getCurrent(), 255,253,208);
	    
	    sliderX = new Slider(this, SWT.HORIZONTAL);
	    sliderY = new Slider(this, SWT.VERTICAL);
	    
	    sliderX.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		double xSize = xViewportMax - xViewportMin;
	    		xViewportMin = sliderX.getSelection(); // returns incremental value
	    		xViewportMax = xViewportMin + xSize;
	    		redraw(); // causes repaint
	    	}
	    });
	    sliderY.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		double ySize = yViewportMax - yViewportMin;
	    		// Inverse of the mapping in paint(); e.g. maximum 9, thumb 4 and selection 5 give
	    		// yViewportMin 0.
	    		yViewportMin = sliderY.getMaximum()-sliderY.getThumb()-sliderY.getSelection(); // returns incremental value
	    		yViewportMax = yViewportMin + ySize;
	    		redraw(); // causes repaint
	    	}
	    });
	    
	    cursorX = -1;
	    referenceX = -1;
	}
	
	/**
	 * Returns a default color for a point
	 */ 
	public static Color getDefaultPointColor() {
		// Each call allocates a new Color, which the caller must dispose.
		return new Color(Display.getCurrent(), 128, 128, 255);
	}

	/**
	 *  initialize the viewport
	 **/
	public void setViewport(Rectangle port) throws IllegalArgumentException {
	    xViewportMin = port.x;
	    // A negative width or height is treated as 0; the result also becomes the upper limit for
	    // zooming and panning.
	    xViewportMax = port.x + Math.max(port.width, 0); 
	    yViewportMin = port.y;
	    yViewportMax = port.y + Math.max(port.height, 0);
	    
	    maximumViewportX = xViewportMax; // upper limit
	    maximumViewportY = yViewportMax;
	}

	private void computeActualMaxPointRange() {
		// Never below 1, so the leftward search in mouseDown checks at least one unit.
		ACTUAL_MAX_POINT_RANGE = 1;
		for (int i = 0; i <= 1; i++) {
			if (this.D[i] != null ) {
				int maxPointRange = D[i].getMaxPointRange();
				if (maxPointRange > ACTUAL_MAX_POINT_RANGE)
					ACTUAL_MAX_POINT_RANGE = maxPointRange;
			}
		}
	}
	
	/** 
	 * Sets the primary Dataset, given as a vector of points
	 **/
	public void setData(Vector<Point> data) throws IllegalArgumentException {
		if (data == null)
			throw new IllegalArgumentException();
		// Empty data clears this dataset; the viewport falls back to (0, 0, 1, 1) only when both
		// datasets are empty.
		if (data.size() == 0) {
			this.D[0] = null;
			if (this.D[1] == null)
				setViewport(new Rectangle(0, 0, 1, 1));
			return;
		}
		this.D[0] = new RangeTree(data);
	
		computeActualMaxPointRange();
		
		if (this.D[1] == null)
			setViewport(this.D[0].rectangle());
		else
			setViewport(this.D[0].rectangle().union(this.D[1].rectangle()));
	}
	
	/** 
	 * Sets the secondary Dataset, given as a vector of points
	 **/
	public void setSecondaryData(Vector<Point> data) throws IllegalArgumentException {
		if (data == null)
			throw new IllegalArgumentException();
		if (data.size() == 0) {
			this.D[1] = null;
			if (this.D[0] == null) {
				setViewport(new Rectangle(0, 0, 1, 1));
			}
			return;
		}
		this.D[1] = new RangeTree(data);
		if (this.D[0] == null)
			setViewport(this.D[1].rectangle());
		else
			setViewport(this.D[1].rectangle().union(this.D[0].rectangle()));
	}
	
	
	/** initialize data from arrays: x[] and y[] **/
	public void setData(int[] x, int[] y) throws IllegalArgumentException {
		if (x == null || y == null)
			throw new IllegalArgumentException();
		if (x.length != y.length)
			throw new IllegalArgumentException();
		Vector<Point> P = new Vector<Point>();
		for (int i = 0; i < x.length; i++)
			P.add(new Point(x[i], y[i]));
		setData(P);
	}
  
	/** initialize secondary data from arrays: x[] and y[] **/
	public void setSecondaryData(int[] x, int[] y) throws IllegalArgumentException {
		if (x == null || y == null)
			throw new IllegalArgumentException();
		if (x.length != y.length)
			throw new IllegalArgumentException();
		Vector<Point> P = new Vector<Point>();
		for (int i = 0; i < x.length; i++)
			P.add(new Point(x[i], y[i]));
		setSecondaryData(P);
	}
  
	/** sets font size, style **/
	public void setFont(String font, int size, int style) {
		setFont(new Font(getDisplay(), font, size, style));
	}
  
	/** Set the title **/
	public void setTitle(String s) {
		title = s;
	}

	/*** sets custom labels for x-axis
	  takes static array of array ints x[] and array of string labels label[]**/
	public void setXLabels(Integer[] x, String label[]) 
			throws IllegalArgumentException {
		if (x == null)
			throw new IllegalArgumentException();
		if (x.length != label.length)
			throw new IllegalArgumentException();
		xLabelLocation = x;
		xLabel = label;
		// Overrides any value given to setCountElementsX.
		countElementsX = xLabel.length;
	}
	
	public void setCountElementsX(int countElementsX) 
			throws IllegalArgumentException {
		if (countElementsX < 0)
			throw new IllegalArgumentException();
		this.countElementsX = countElementsX;
	}
  
	/*** sets custom labels for y-axis
	  takes array of array of ints x and arrays of strings label **/
	public void setYLabels(Integer[] y, String[] label) 
		throws IllegalArgumentException {
		if (y == null)
			throw new IllegalArgumentException();
		if (y.length != label.length)
			throw new IllegalArgumentException();
		yLabelLocation = y;
		yLabel = label;
	}
	
	public void HideScrollBars(){
		  sliderX.setVisible(false);
	        sliderX.update();
	        sliderY.setVisible(false);
	        sliderY.update();
		
	}
}
