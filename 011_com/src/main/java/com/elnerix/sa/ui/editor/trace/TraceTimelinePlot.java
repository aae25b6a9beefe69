/*
 * Draws a scrollable, zoomable SWT timeline in which each row belongs to one Group and shows Bars
 * (spans of cycles) stored in graph as row, then start cycle, then Bar. Callers set the rows with
 * setGroups and add bars with addPoints, which also grows the cycle extent countCycles and the row
 * count. Paint listeners read the shared Screen state (first visible cycle, cycles per pixel,
 * first visible row) to draw the ruler, bars, grid, row labels and two measuring cursors. Clicks
 * place cursors or zoom depending on the toolbar mode, the wheel zooms, and both sliders move the
 * Screen window; each change ends in forceRedraw. The ruler, plot canvas and sliders are created
 * lazily by the main canvas paint listener, so they exist only after its first paint.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The main class in the "TraceTimeline" package. This class is a plot engine drawing rectangles of specified length on the 
 * horizontal lines (every line has an index). The X-coordinate of the start points of the rectangles is in <code>countCycles</code>.
 * Points on the horizontal lines are grouped in <code>Group</code> objects.  
 *
 */
public class TraceTimelinePlot {
	/**
	 * The sash holds the label canvas and the main canvas; the main canvas hosts the ruler, the
	 * plot canvas and the vertical slider, while the horizontal slider sits inside the plot
	 * canvas.
	 */
	private SashForm m_plotSashForm;
	private Canvas m_mainCanvas;
	private Canvas m_canvas;
	private Canvas m_rulerCanvas;
	private Canvas m_yLabelsCanvas;
	private ToolBar m_toolBar;
	/**
	 * Set to true at the end of the constructor, after the data structures exist.
	 */
	public boolean initialized = false;

	/**
	 * Pixel height of the ruler strip; the label canvas offsets its rows by this amount so that
	 * labels line up with plot rows drawn below the ruler.
	 */
	private int m_rulerHeight = 70;
	private int m_sliderSize = 15;
	/**
	 * Lower bound on cycles per pixel, so the deepest zoom is 1/100 cycle per pixel, that is 100
	 * pixels per cycle.
	 */
	private static final float m_maximumZoom = 100f;
	/**
	 * A LongSlider maps cycle positions that may exceed the int range onto the int range of an SWT
	 * slider.
	 */
	private LongSlider m_sliderX; //cycles
	private Slider m_sliderY; //lines

	/**
	 * True means clicks place cursors; false means clicks zoom. The toolbar check items switch it.
	 */
	private boolean m_selectNotZoom = true;
	/**
	 * Pixel height of one row; visible rows = plot canvas height / 20, so a 500 px canvas shows 25
	 * rows.
	 */
	private int m_pointHeight = 20;
	private boolean m_drawGrid = true;
	/**
	 * When set, each bar loses 2 px at the top and 2 px at the bottom, so a 20 px row shows a 16
	 * px bar.
	 */
	private boolean m_reducedPointHeight = true;

	// Colors
	//------------------------------------------------------------------
	private static final int BACKGROUND_COLOR = SWT.COLOR_BLACK;
	private static final int POINT_COLOR = SWT.COLOR_GREEN;
	private static final int GRID_LINE_COLOR = SWT.COLOR_WHITE;
	private static final int RULER_COLOR = SWT.COLOR_GREEN;
	private static final int CURSOR_1_COLOR = SWT.COLOR_YELLOW;
	private static final int CURSOR_2_COLOR = SWT.COLOR_RED;
	@SuppressWarnings(value={"unused"})
	private static final int DIFFERENCE_COLOR = SWT.COLOR_WHITE;
	private static final int Y_LABELS_BACKGROUND_COLOR = SWT.COLOR_DARK_GRAY;
	private static final int Y_LABELS_TEXT_COLOR = SWT.COLOR_WHITE;
	private static final int RESEVED_COLOR = 19;
	private static final int SPECIAL_GROUP_COLOR = SWT.COLOR_GRAY;
	//------------------------------------------------------------------

	private static final int MAX_ADJUST_CURSOR = 7;
	
	/**
	 * Cursor positions in cycles; -1 means the cursor has not been placed, and drawing only
	 * happens for values above -1.
	 */
	private long m_cursor1X = -1; //cycles
	private long m_cursor2X = -1; //cycles
	
	/**
	 * Maps a time unit name to the suffix appended to ruler labels; a unit missing from this map
	 * gets no suffix.
	 */
	private static final Map<String, String> SHORT_TIME_NOTATION = 
			new HashMap<String, String>() {
		private static final long serialVersionUID = -7041801848713112487L;

			{
				put("Cycles", UIMessages.TraceTimeline_Short_Notation_Cycles);
				put("Microseconds", UIMessages.TraceTimeline_Short_Notation_Microseconds);
				put("Milliseconds", UIMessages.TraceTimeline_Short_Notation_Milliseconds);
				put("Nanoseconds", UIMessages.TraceTimeline_Short_Notation_Nanoseconds);
			}
	};
	
	/**
	 * Static caches shared by every plot instance, keyed by SWT color constant and by RGB value.
	 */
	private static HashMap<Integer, Color> m_colorMap = new HashMap<Integer, Color>();
	private static HashMap<RGB, Color> m_RGBMap = new HashMap<RGB, Color>();
	
	/**
	 * Indexed by row: the group at index i supplies the label, percentage and bar color for row i.
	 */
	Vector<Group> groups;
	/**
	 * Row index to bars of that row keyed by start cycle, which lets floorEntry and subMap find
	 * the bars near any cycle range.
	 */
	TreeMap<Integer, TreeMap<Long, Bar>> graph; //cycles
	/**
	 * Cycle extent of all added bars; xMin starts at 0 and only ever decreases.
	 */
	long xMin; //cycles
	long xMax; //cycles
	/**
	 * Width of the timeline in cycles (xMax - xMin + 1); all scrolling and zoom limits derive from
	 * it.
	 */
	double countCycles; //cycles
	/**
	 * One more than the largest row index seen in addPoints.
	 */
	int height; //in how many lines to divide vertical space

	//vars describing this screen
	private Screen screen;
	
	/**
	 * Each widget is checked for null because this is reachable from addPoints and from the
	 * sliders before the lazily created canvases exist.
	 */
	private void forceRedraw(){
		if(m_mainCanvas != null)
			m_mainCanvas.redraw();
		if(m_rulerCanvas != null)
			m_rulerCanvas.redraw();
		if(m_canvas != null)
			m_canvas.redraw();
		if(m_yLabelsCanvas != null)
			m_yLabelsCanvas.redraw();
	}
	
	//=============================================================================================================================================
	private static void initColors(){
		// Creates fresh Color objects for the listed constants and overwrites any cached entries.
		// Every constructor call repeats this; it needs the SWT UI thread, since
		// Display.getCurrent() is null elsewhere.
		Color color;
		color = createColor(Display.getCurrent(),BACKGROUND_COLOR);
		m_colorMap.put(BACKGROUND_COLOR, color); //background

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_RED);
		m_colorMap.put(SWT.COLOR_DARK_RED, color); //dark red

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_GREEN);
		m_colorMap.put(SWT.COLOR_DARK_GREEN, color); //dark green

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_YELLOW);
		m_colorMap.put(SWT.COLOR_DARK_YELLOW, color); //dark yellow

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_BLUE);
		m_colorMap.put(SWT.COLOR_DARK_BLUE, color); //dark blue

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_MAGENTA);
		m_colorMap.put(SWT.COLOR_DARK_MAGENTA, color); //dark magenta

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_CYAN);
		m_colorMap.put(SWT.COLOR_DARK_CYAN, color); //dark cyan

		color = createColor(Display.getCurrent(),SWT.COLOR_GRAY);
		m_colorMap.put(SWT.COLOR_GRAY, color); //gray

		color = createColor(Display.getCurrent(),SWT.COLOR_DARK_GRAY);
		m_colorMap.put(SWT.COLOR_DARK_GRAY, color); //dark gray

		//additional colors
		color = createColor(Display.getCurrent(),CURSOR_2_COLOR);
		m_colorMap.put(CURSOR_2_COLOR, color); //RED

		color = createColor(Display.getCurrent(),POINT_COLOR);
		m_colorMap.put(POINT_COLOR, color); //GREEN

		color = createColor(Display.getCurrent(),CURSOR_1_COLOR);
		m_colorMap.put(CURSOR_1_COLOR, color); //YELLOW

		color = createColor(Display.getCurrent(),SWT.COLOR_BLUE);
		m_colorMap.put(SWT.COLOR_BLUE, color); //blue

		color = createColor(Display.getCurrent(),SWT.COLOR_MAGENTA);
		m_colorMap.put(SWT.COLOR_MAGENTA, color); //magenta

		color = createColor(Display.getCurrent(),SWT.COLOR_CYAN);
		m_colorMap.put(SWT.COLOR_CYAN, color); //cyan

		color = createColor(Display.getCurrent(),GRID_LINE_COLOR);
		m_colorMap.put(GRID_LINE_COLOR, color); //white
	}

	/**
	 * Returns the cached color when it is still usable. Otherwise it falls back to the display's
	 * system color, or builds an own color from createColor when that system color is disposed,
	 * and caches the result.
	 */
	private static Color getColor(int colorIdx){
		Color color = null;

		if(m_colorMap.containsKey(colorIdx)) { //color already exists
			color = m_colorMap.get(colorIdx);

			// A disposed entry or one without a device is dropped, so the lookup below replaces
			// it.
			if(color.isDisposed() || color.getDevice() == null){ //color is disposed
				color = null;
				m_colorMap.remove(colorIdx);
			}
		}

		if(color == null){
			color = Display.getCurrent().getSystemColor(colorIdx);
			if(color.isDisposed())
				color = createColor(Display.getCurrent(),colorIdx);
			m_colorMap.put(colorIdx, color);
		}

		return color;
	}

	/*
	 * Create color associated with an SWT color constant
	 */
	private static Color createColor(Display device, int colorIdx){
		// The RGB values follow the constant names; any constant not listed here yields black.
		switch (colorIdx){
		case SWT.COLOR_WHITE:
			return new Color(device, 255, 255, 255);
		case SWT.COLOR_BLACK:
			return new Color(device, 0, 0, 0);
		case SWT.COLOR_RED:
			return new Color(device, 255, 0, 0);
		case SWT.COLOR_DARK_RED:
			return new Color(device, 128, 0, 0);
		case SWT.COLOR_GREEN:
			return new Color(device, 0, 255, 0);
		case SWT.COLOR_DARK_GREEN:
			return new Color(device, 0, 128, 0);	
		case SWT.COLOR_YELLOW:
			return new Color(device, 255, 255, 0);
		case SWT.COLOR_DARK_YELLOW:
			return new Color(device, 128, 128, 0);
		case SWT.COLOR_BLUE:
			return new Color(device, 0, 0, 255);
		case SWT.COLOR_DARK_BLUE:
			return new Color(device, 0, 0, 128);
		case SWT.COLOR_MAGENTA:
			return new Color(device, 255, 0, 255);
		case SWT.COLOR_DARK_MAGENTA:
			return new Color(device, 128, 0, 128);
		case SWT.COLOR_CYAN:
			return new Color(device, 0, 255, 255);
		case SWT.COLOR_DARK_CYAN:
			return new Color(device, 0, 128, 128);
		case SWT.COLOR_GRAY:
			return new Color(device, 192, 192, 192);
		case SWT.COLOR_DARK_GRAY:
			return new Color(device, 128, 128, 128);
		default:
			return new Color(device, 0, 0, 0);
		}
	}
	
	/*
	 * Returns a cached color for the RGB value, creating it if needed
	 */
	private static Color getColor(RGB rgb){
		// Lookup is by RGB equality, so groups with equal RGB values share one Color; a disposed
		// cached entry is discarded and recreated on the current display.
		Color color = null;

		if(m_RGBMap.containsKey(rgb)) { //color already exists
			color = m_RGBMap.get(rgb);

			if(color.isDisposed() || color.getDevice() == null){ //color is disposed
				color = null;
				m_RGBMap.remove(rgb);
			}
		}

		if(color == null){
			color = new Color(Display.getCurrent(), rgb);
			m_RGBMap.put(rgb, color);
		}

		return color;
	}
	
	public static Color getDefaultPointColor(){
		return getColor(POINT_COLOR);
	}
	
	public static Color getDefaultBackgroundColor(){
		return getColor(BACKGROUND_COLOR);
	}
	
	public static Color getDefaultGridColor(){
		return getColor(GRID_LINE_COLOR);
	}
	
	/*
	 * Returns color which is used to show reserved areas
	 */
	public static Color getDefaultReservedColor(){
		return getColor(RESEVED_COLOR);
	}
	
	/*
	 * Returns color which is used for special groups
	 */
	public static Color getDefaultSpecialGroupColor(){
		return getColor(SPECIAL_GROUP_COLOR);
	}
	
	//=============================================================================================================================================
	public static class Group{
		/**
		 * A named row with an optional list of inclusive address ranges, a display color, a
		 * percentage shown beside the label and a special flag. The start and end arrays are
		 * either both null or of equal length.
		 */
		private int m_showIndex = -1;
		private String m_name = null;
		private float m_percent;
		private String m_addresses = "";
		private long[] m_startAddress = null; //bytes
		private long[] m_endAddress = null; //bytes
		private boolean m_special = false;
		private RGB m_color = null;
		
		/**
		 * Chains to the show-index constructor with -1, giving the default point color and an
		 * empty address list.
		 */
		public Group(String name){
			this(name, -1);
		}
		
		/**
		 * A group whose bars have the given system color (SWT.COLOR_*); its label is drawn as
		 * the other labels are.
		 */
		public Group(String name, int labelColor, int barColor){
			// The bar color is read as a system color from Display.getDefault() and stored as RGB;
			// the group gets show index -1 and no address ranges.
			this(name, Display.getDefault().getSystemColor(barColor).getRGB(), -1);
		}
		
		public Group(String name, int showIndex){
			this(name, "", getDefaultPointColor().getRGB(), showIndex);
		}
		
		/**
		 * A null address string leaves no ranges and stores ""; any other string is parsed, and a
		 * malformed one also ends with no ranges.
		 */
		public Group(String name, String addresses, RGB color, int showIndex){
			m_name = name;
			m_addresses = addresses;
			m_showIndex = showIndex;
			m_color = color;
			
			if(m_addresses != null)
				parseAddresses();
			else m_addresses = "";
		}
		
		/**
		 * The arrays are cloned only when both are non-null and equally long; otherwise no ranges
		 * are kept and the address string becomes empty.
		 */
		public Group(String name, long[] startAddresses, long[] endAddresses, RGB color, int showIndex){
			m_name = name;
			m_showIndex = showIndex;
			m_color = color;
			if((startAddresses != null) && (endAddresses != null) && (startAddresses.length == endAddresses.length)){
				m_startAddress = startAddresses.clone();
				m_endAddress = endAddresses.clone();
			}
			genAddressesString();
		}
		
		/**
		 * The delegated constructor first installs the default point color, which is then replaced
		 * by the given color.
		 */
		public Group(String name, RGB color, int showIndex){
			this(name, showIndex);
			m_color = color;
		}
		
		public String getName(){
			return m_name;
		}
		
		public String getUserAddresses(){
			return m_addresses;
		}
		
		public int getShowIndex(){
			return m_showIndex;
		}
		
		public RGB getColor(){
			return m_color;
		}
		
		/**
		 * Both range ends are inclusive: with a range 0x10 - 0x20, address 0x20 is contained and
		 * 0x21 is not. A group without ranges contains nothing.
		 */
		public boolean containsAddress(long addr){
			if((m_startAddress != null) && (m_endAddress != null)){
				for(int i = 0; i < m_startAddress.length; i++){
					if(addr >= m_startAddress[i] && addr <= m_endAddress[i])
						return true;
				}
			}
			else return false;
			
			return false;
		}
		
		/*
		 * Return number of bytes belonging to this group 
		 */
		public long getSize(){
			// Adds end minus start for each range, so 0x10 - 0x20 plus the single address 0x40
			// gives 16 + 0 = 16.
			if((m_startAddress == null) || (m_endAddress == null)) return 0;
			
			long size = 0L;
			
			for(int i = 0; i < m_startAddress.length; i++)
				size += (m_endAddress[i] - m_startAddress[i]);
			
			return size;
		}
		
		private void genAddressesString(){
			m_addresses = "";
			
			if((m_startAddress != null) && (m_endAddress != null))
				for(int i = 0; i < m_startAddress.length; i++){
					// Regenerates the normalized text from the arrays, e.g. start {16, 64} and end
					// {32, 64} become "0x10 - 0x20, 0x40 - 0x40".
					m_addresses += "0x" + Long.toHexString(m_startAddress[i]) + " - " + "0x" + Long.toHexString(m_endAddress[i]);
					
					if(i < m_startAddress.length - 1)
						m_addresses += ", ";
				}	
		}
		
		/* 
		 * Parse addresses expressed as specification in the form [addressFrom]-[addressTo] or
		 * [addressFrom] (upper bound have the same value like lower) which are separated with
		 * comma or semicolon.
		 */
		private void parseAddresses(){
			m_startAddress = null;
			m_endAddress = null;
			
			// Spaces are removed and semicolons become commas before splitting, so " 0x10-0x20;
			// 0x40" yields the two parts "0x10-0x20" and "0x40".
			String[] ranges = m_addresses.replace(" ", "").replace(";", ",").split(",");
			// Input made only of separators, such as ",", splits into no parts; the method then
			// returns with no ranges and leaves m_addresses as given.
			if(ranges.length == 0) return;
			m_startAddress = new long[ranges.length];
			m_endAddress = new long[ranges.length];			
			for(int i = 0; i < ranges.length; i++){
				// A part with more than one dash is rejected; a leading minus sign leaves an empty
				// first part, which then fails to decode.
				String[] parts = ranges[i].split("-");
				
				if(parts.length == 0){
					m_startAddress = null;
					m_endAddress = null;
					break;
				}
				
				if(parts.length > 2){
					m_startAddress = null;
					m_endAddress = null;
					break;
				}
				
				try{
					// Long.decode accepts "0x"/"#" hex, a leading 0 for octal, and decimal, so
					// "0x40" and "64" give the same address. An empty part, such as the one
					// produced by a leading comma, throws and rejects the whole list.
					m_startAddress[i] = Long.decode(parts[0]);
					if(parts.length == 1)
						m_endAddress[i] = m_startAddress[i];
					else m_endAddress[i] = Long.decode(parts[1]);					
				}
				catch (NumberFormatException ex){
					m_startAddress = null;
					m_endAddress = null;
					break;
				}
				// Any rejected range clears both arrays and stops parsing, so the group keeps
				// either every range or none of them.
				if(m_endAddress[i] < m_startAddress[i]){
					m_startAddress = null;
					m_endAddress = null;
					break;
				}
			}
			
			// Replaces the user text with the normalized form, or with "" when parsing failed.
			genAddressesString();
		}
			

		
		public float getPercent(){
			return m_percent;
		}
		
		public void setPercent(float p){
			m_percent = p;
		}
		
		public void setSpecial(boolean special){
			m_special = special;
		}
		
		public boolean isSpecial(){
			return m_special;
		}
		
		/**
		 * Clones are returned so callers cannot change the stored ranges.
		 */
		public long[] getStartAddresses(){
			if(m_startAddress != null)
				return m_startAddress.clone();
			else return null;
		}
		
		public long[] getEndAddresses(){
			if(m_endAddress != null)
				return m_endAddress.clone();
			else return null;
		}
		
		/*
		 * Returns string containing addresses, e.g.
		 * 0x3e8 - 0x7d0, 0xfa0 - 0x1388
		 */
		public String getAddressString(){
			return m_addresses;
		}
	}
	
	//=============================================================================================================================================
	private class LongSlider extends Slider {
	    /**
	     * SWT's Widget.checkSubclass throws for subclasses of Slider made outside SWT; the empty
	     * override allows this subclass.
	     */
	    protected void checkSubclass (){
	    }

	    /**
	     * Logical values are in cycles; real values are in slider units, with real = logical /
	     * factor.
	     */
	    double logicalPosition = 0;
	    double logicalSize = 0;
	    double logicalIncrement;
	    double logicalPageIncrement;
	    int realPosition;
	    int realSize;
	    double factor;

	    public LongSlider(Composite parent, int style){
	        super(parent, style);

	        addSelectionListener(new SelectionAdapter(){
	            public void widgetSelected(SelectionEvent e){
	                // Arrow and page events move startCycleX by 1/16 page or by one page in
	                // cycles, clamped at 0 and at logicalSize minus one page. When the clamp
	                // leaves the position unchanged, the handler returns without redrawing.
	                if (e.detail == SWT.ARROW_DOWN) {
                        double newStartCycleX = Math.min(screen.startCycleX + 
                        		(logicalIncrement), logicalSize-logicalPageIncrement);
                         
                        if(newStartCycleX == screen.startCycleX)
                        	return;
                        
                        screen.startCycleX = newStartCycleX;
	                }
	                else if(e.detail == SWT.ARROW_UP) {
                        double newStartCycleX = Math.max(0, screen.startCycleX - 
                        		(logicalIncrement));
                        if(newStartCycleX == screen.startCycleX)
                        	return;
                        
                        screen.startCycleX = newStartCycleX;
	                }
	                else if (e.detail == SWT.PAGE_DOWN) {
                        double newStartCycleX = Math.min(screen.startCycleX + 
                        		(logicalPageIncrement), logicalSize-logicalPageIncrement);
                        if(newStartCycleX == screen.startCycleX)
                        	return;
                        
                        screen.startCycleX = newStartCycleX;
	                }
	                else if(e.detail == SWT.PAGE_UP) {
                        double newStartCycleX = Math.max(0, screen.startCycleX - 
                        		(logicalPageIncrement));
                        if(newStartCycleX == screen.startCycleX)
                        	return;
                        
                        screen.startCycleX = newStartCycleX;
	                }
	                else{
	                	// Drags and other events read the slider value and scale it back to
	                	// cycles; with factor 5, selection 200 gives cycle 1000.
	                	double newStartCycleX = getSelection();
	                	if(newStartCycleX == realPosition)
	                		return;
	                	
	                	realPosition = (int) newStartCycleX;
	                	logicalPosition = (long)(realPosition * factor);
	                	
	                	// The last slider step maps to the final cycle, so the end stays reachable
	                	// despite the truncation in the scaling.
	                	if(realPosition == realSize - 1)
	                		logicalPosition = logicalSize-1;

	                	if(logicalPosition >= logicalSize)
		                	logicalPosition = logicalSize-1;
		                
	                	screen.startCycleX = logicalPosition;
	                }
	                
	                // The thumb is resynchronized with the new start. startCycleX is then clamped
	                // to [0, countCycles - visible cycles]; e.g. 10000 cycles at 2 cycles per
	                // pixel over 1000 px allows starts up to 8000.
	                logicalPosition = screen.startCycleX;
	                realPosition = (int) (logicalPosition / factor);
	                setSelection(realPosition);
	                screen.startCycleX = Math.min(screen.startCycleX, countCycles - screen.countCyclesPerPixel * 
	                		screen.screenWidthInPixels);	                
					screen.startCycleX = Math.max(0, screen.startCycleX);
					
	                forceRedraw();
	            }
	        });
	    }

	    /**
	     * Called on every plot paint, with totalLength the full cycle count and pageIncrement the
	     * cycles visible in one screen; it returns early when neither has changed.
	     */
	    public void changeSliderValues(double totalLength, double pageIncrement){
	        if (logicalSize == totalLength && pageIncrement == logicalPageIncrement){ //no change
	        	return;
	        }
	                
	        // A line step is 1/16 of a screen width in cycles.
	        double increment = pageIncrement/16;
	        logicalSize = (long) totalLength;
	        logicalPosition = Math.min(logicalPosition, logicalSize-1);
	        logicalIncrement = increment;
	        logicalPageIncrement = pageIncrement;
	        // The slider range is capped at 1,000,000,000 units; e.g. 5e9 cycles gives factor 5,
	        // so a page of 2e8 cycles becomes 4e7 slider units.
	        realSize = (int) Math.min(logicalSize, 1000000000);
	        if(realSize == logicalSize)
	        	factor = 1;
	        else
	        	factor = logicalSize / (double) realSize;

	        // The position is taken from the shared Screen, so the thumb reflects scrolling done
	        // by zoom or the full-view button.
	        logicalPosition = screen.startCycleX;
	        realPosition = (int) (logicalPosition / factor);
	        // Both real increments are at least 1, so arrow and page clicks always move the thumb.
	        int realPageIncrement = (int) Math.max(logicalPageIncrement / factor, 1);
	        setValues(realPosition, 0, realSize, realPageIncrement, (int) Math.max(logicalIncrement / factor, 1), realPageIncrement);
	    }

	}
	
	//Bar of the timeline graph
	//=============================================================================================================================================
	public static class Bar{
		/**
		 * Both ends are inclusive: Bar(100, y, 5) covers cycles 100 to 104, and a length of 0 or
		 * less gives a one-cycle bar at x.
		 */
		long xStart; //cycles
		long xEnd; //cycles
		int y; //line
		public Bar(long x, int y, long countCycles){
			xStart = x;
			if(countCycles > 0)
				this.xEnd = x + countCycles - 1;
			else this.xEnd = x;
			this.y = y;
		}
		
		/*
		 * Returns TRUE if this point has any intersection with the given screen bounds
		 */
		public boolean intersects(long x1, long x2){
			// Two inclusive ranges overlap when either one starts inside the other; bar 100-104
			// meets 102-200 through the second test and misses 90-99.
			if(xStart >= x1 && xStart <= x2) return true;
			if(x1 >= xStart && x1 <= xEnd) return true;
			
			return false;
		}
	}
	
	//convert "pixel values" from canvas to cycles
	//=============================================================================================================================================
	private class Screen{
		/**
		 * View state in cycles and rows: startCycleX is the cycle at pixel 0, countCyclesPerPixel
		 * is the zoom, startGraphPointY is the first visible row. LongSlider, zoom, the mouse
		 * handlers and the toolbar all write it.
		 */
		private int screenWidthInPixels = 1;
		private int screenHeightInPixels = 1;
		private double startCycleX = 0;
		private int startGraphPointY = 0;
		private double countCyclesPerPixel = 0;
		
		private Screen(){
		}
		
		private void resize(){
			// Computed with the old width before the new size is read. A view that showed the
			// whole trace keeps doing so: 10000 cycles at 500 px is 20 cycles per pixel, and after
			// widening to 1000 px it becomes 10. A zoomed view keeps its scale and shows more
			// cycles.
			boolean wasFullScreen = (countCycles/screenWidthInPixels == countCyclesPerPixel);
			screenWidthInPixels = m_canvas.getSize().x;
			screenHeightInPixels = m_canvas.getSize().y;

			// Without a vertical slider every row fits, so scrolling is reset to the first row.
			if(!isSliderYVisible())
				startGraphPointY = 0;

			// A zero scale means it was never set, so the first paint starts at full view.
			if(wasFullScreen || countCyclesPerPixel == 0)
				countCyclesPerPixel = countCycles/screenWidthInPixels;
		}

		/*
		 * Searches nearest (horizontaly) existing point from the given horizontal range
		 */
		private Bar searchBar(long xStart, long xEnd, int y){
			return searchLeftmostBar(xStart,xEnd,y);
		}
		
		/*
		 * Searches nearest (horizontaly) leftmost point from the given horizontal range
		 */
		private Bar searchLeftmostBar(long xStart, long xEnd, int y){
			try{
				TreeMap<Long, Bar> horizontal = graph.get(y);
				if(horizontal == null) return null;
				
				// Bars are keyed by start cycle, so the floor entry is the nearest bar starting at
				// or before xStart; if it reaches into the range, it is the answer.
				Map.Entry<Long, Bar> prevPoint = horizontal.floorEntry(xStart);
				if(prevPoint != null){
					if(prevPoint.getValue().intersects(xStart, xEnd))
						return prevPoint.getValue();
				}
				
				//graph contains "y" => graph.get(y) doesn't return null
				NavigableMap<Long, Bar> subMap = graph.get(y).subMap(xStart, true, xEnd, true);
				Collection<Bar> c = subMap.values();
				Iterator<Bar> itr = c.iterator();
				Bar leftmostBar = null;
				while(itr.hasNext()){
					Bar bar = itr.next();
					if(bar.intersects(xStart, xEnd)){
						if(leftmostBar == null)
							leftmostBar = bar;
						else{
							if(leftmostBar.xStart > bar.xStart)
								leftmostBar = bar;
						}								
					}
				}
				if(leftmostBar != null)
					return leftmostBar;
				else return null;
			}
			catch (Exception ex){
				return null;
			}
		}
		
		/*
		 * Searches nearest (horizontaly) rightmost point from the given horizontal range
		 */
		private Bar searchRightmostBar(long xStart, long xEnd, int y){
			try{			
				TreeMap<Long, Bar> horizontal = graph.get(y);
				if(horizontal == null) return null;
				
				// Here the floor entry is only a fallback, used when no bar starts inside the
				// range, because any bar starting inside lies further right.
				Map.Entry<Long, Bar> prevPoint = horizontal.floorEntry(xStart);
				
				//graph contains "y" => graph.get(y) doesn't return null
				NavigableMap<Long, Bar> subMap = graph.get(y).subMap(xStart, true, xEnd, true);
				Collection<Bar> c = subMap.values();
				Iterator<Bar> itr = c.iterator();
				Bar rightmostBar = null;
				while(itr.hasNext()){
					Bar bar = itr.next();
					if(bar.intersects(xStart, xEnd)){
						if(rightmostBar == null)
							rightmostBar = bar;
						else{
							if(rightmostBar.xStart < bar.xStart)
								rightmostBar = bar;
						}								
					}
				}
				if(rightmostBar != null)
					return rightmostBar;					
				
				if(prevPoint != null){
					if(prevPoint.getValue().intersects(xStart, xEnd))
						return prevPoint.getValue();
				}
				
				return null;
			}
			catch (Exception ex){
				return null;
			}
		}
		
		/*
		 * Pixel to cycle position
		 */
		private long getValueX(long xPixel){
			// Example: startCycleX 1000, 2.5 cycles per pixel, pixel 4 gives 1010. Results at or
			// past the end clamp to countCycles - 1, and the cast truncates fractions.
			double ret = (startCycleX + countCyclesPerPixel * xPixel);
			if(ret >= countCycles)
				ret = countCycles - 1;
			
			return (long)ret;
		}
		
		/*
		 * Cycle to pixel position
		 */
		private int getPixelX(long xValue){
			// Inverse of getValueX: cycle 1010 with start 1000 and 2.5 cycles per pixel gives
			// pixel 4. Cycles left of the view give negative pixels.
			double ret = (xValue - startCycleX)/countCyclesPerPixel;
			
			return (int) ret;	
		}
		
		/*
		 * Search existing points from the given horizontal range
		 * Input: pixel values of points
		 */
		private Bar searchBar(Point pixelLeft, Point pixelRight){
			// The range runs from the cycle at the left pixel through the cycle at one pixel past
			// the right one; at 10 cycles per pixel from 0, pixel 3 alone gives cycles 30 to 40.
			long xStart = getValueX(pixelLeft.x);
			long xEnd = getValueX(pixelRight.x + 1);
			
			// Here the Point's y is a visible row offset, not a pixel, and adding startGraphPointY
			// makes it an absolute row.
			int y = startGraphPointY + pixelLeft.y;
			
			return searchBar(xStart, xEnd, y);		
		}
		
		private double getPointWidth(){			
			// Pixels per cycle, rounded, and never below 1: at 0.25 cycles per pixel this gives 4.
			return Math.max(1, Math.round(1/screen.countCyclesPerPixel));
		}
		
		private void drawBinary(GC gc, int startX, int endX, int y){
			// Recursive bisection of the pixel span [startX, endX] on visible row y: a half with
			// no bar costs one search and is skipped. Each remaining single pixel becomes a
			// one-pixel-wide column, so long empty stretches are cheap.
			Bar rightmost = searchBar(new Point(startX, y), new Point(endX, y));
			if(rightmost == null)
				return; //no point in this region

			if(startX == endX){
				// The color comes from the group of the absolute row, so scrolled rows keep their
				// own colors.
				gc.setBackground(getColor(groups.elementAt(startGraphPointY + y).getColor()));
				int a = startX;
				int b = y * m_pointHeight;
				int width = 1;
				int height = m_pointHeight;
				if(m_reducedPointHeight){
					b += 2;
					height -= 4;
				}
				
				gc.fillRectangle(a, b, width, height);
				
				return;
			}
		
			// Halves split at the midpoint without overlap, e.g. 0..9 becomes 0..4 and 5..9.
			int xMiddle = startX + (endX - startX)/2;
			
			drawBinary(gc, startX, xMiddle, y);
			drawBinary(gc, xMiddle + 1, endX, y);
		}
		
		private void drawYLabels(GC gc){
			Color prevColor = gc.getForeground();
			Color color = Display.getCurrent().getSystemColor(Y_LABELS_TEXT_COLOR);
			if(color.isDisposed())
				color = createColor(Display.getCurrent(),Y_LABELS_TEXT_COLOR);
			gc.setForeground(color);
			
			FontMetrics metrics = gc.getFontMetrics();
			// Characters that fit for a name after a 10 px margin and room for the percentage; 150
			// px at 7 px per character gives 140 / 7 - 6 = 14.
			int availableLetters = (m_yLabelsCanvas.getSize().x - 10) / (metrics.getAverageCharWidth()) - 6;
	       
	        // The "%" header is drawn 16 px above where the first row's label would go and moves
	        // up with the rows as they scroll.
	        gc.drawText("%", m_yLabelsCanvas.getSize().x - metrics.getAverageCharWidth()*3, m_rulerHeight + (0 - startGraphPointY) * 
	        		m_pointHeight + 4 - 20);
			
			int i = startGraphPointY;
	        // Draws labels for the visible rows, stopping at the last group; i is kept after the
	        // loop so a closing separator goes under the last drawn row.
	        for(; i < Math.min(startGraphPointY + screenHeightInPixels/m_pointHeight, groups.size()); i++){
	        	Group group = groups.elementAt(i);
	        	
	        	gc.setForeground(getColor(group.getColor()));
	        	
	        	// Names that do not fit are cut to availableLetters - 4 characters plus "...";
	        	// with 14 available, a 20-character name shows 10 characters and "...". With 4 or
	        	// fewer available, no name is drawn.
	        	if(availableLetters > group.m_name.length())
	        		gc.drawText(group.m_name, 10, m_rulerHeight + (i-startGraphPointY) * m_pointHeight + 4);
	        	else if(availableLetters > 4)
	        		gc.drawText(group.m_name.substring(0, availableLetters - 4) + "...", 10, m_rulerHeight + (i-startGraphPointY) * m_pointHeight + 4);
	        			
	        	// The percentage is padded to five characters with two decimals, so 3.5 prints as
	        	// " 03.50".
	        	String percent = String.format(" %05.2f", group.m_percent);
	        	gc.drawText(percent, m_yLabelsCanvas.getSize().x - metrics.getAverageCharWidth()*6, m_rulerHeight + (i-startGraphPointY) * m_pointHeight + 4);
				color = Display.getCurrent().getSystemColor(Y_LABELS_TEXT_COLOR);
				if(color.isDisposed())
					color = createColor(Display.getCurrent(),Y_LABELS_TEXT_COLOR);
				gc.setForeground(color);
				gc.drawLine(0, m_rulerHeight + (i-startGraphPointY) * m_pointHeight, m_yLabelsCanvas.getSize().x, m_rulerHeight + (i-startGraphPointY) * m_pointHeight);
			}
			
			gc.drawLine(0, m_rulerHeight + (i-startGraphPointY) * m_pointHeight, m_yLabelsCanvas.getSize().x, m_rulerHeight + (i-startGraphPointY) * m_pointHeight);
			
			gc.setForeground(prevColor);
		}
		
		private void drawGridLine(GC gc, int y){
			// Row boundaries fall at multiples of the row height, so y = 3 draws at 60 px.
			gc.drawLine(0, y * m_pointHeight, screenWidthInPixels, y * m_pointHeight);
		}
		
		private void drawCursor(GC gc, boolean body){
			// With body true, a cursor is a full-height line on the plot canvas. Otherwise it is a
			// ruler mark from y 35 (cursor 1) or y 50 (cursor 2) with its time label 10 px above.
			// Off-screen cursors are skipped.
			if(m_cursor1X > -1){
				Color color = Display.getCurrent().getSystemColor(CURSOR_1_COLOR);
				if(color.isDisposed())
					color = createColor(Display.getCurrent(),CURSOR_1_COLOR);
				gc.setForeground(color);
				
				if(body){
					if(m_cursor1X >= screen.startCycleX && 
							m_cursor1X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel)
						gc.drawLine(screen.getPixelX(m_cursor1X), 0, screen.getPixelX(m_cursor1X), 
							m_canvas.getSize().y);		
				}
				else{
					if(m_cursor1X >= screen.startCycleX && 
							m_cursor1X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel){
						gc.drawLine(screen.getPixelX(m_cursor1X), 35, screen.getPixelX(m_cursor1X), m_rulerCanvas.getSize().y);
						
						double convertedCursor1X = TimeUnitUtils.convertCycles(m_cursor1X, m_timeUnit, 
								m_cpuFreq);
						
						String text = TimeUnitUtils.formatTimeValue(convertedCursor1X, m_timeUnit);
						
						gc.drawText(
							text, 
							screen.getPixelX(m_cursor1X) - gc.textExtent(text).x/2, 
							25);
					}
				}
			}

			if(m_cursor2X > -1){
				Color color = Display.getCurrent().getSystemColor(CURSOR_2_COLOR);
				if(color.isDisposed())
					color = createColor(Display.getCurrent(),CURSOR_2_COLOR);
				gc.setForeground(color);
				
				if(body){
					if(m_cursor2X >= screen.startCycleX && 
							m_cursor2X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel)
						gc.drawLine(screen.getPixelX(m_cursor2X), 0, screen.getPixelX(m_cursor2X), 
							m_canvas.getSize().y);					
				}
				else{
					if(m_cursor2X >= screen.startCycleX && 
							m_cursor2X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel){
						gc.drawLine(screen.getPixelX(m_cursor2X), 50, screen.getPixelX(m_cursor2X), m_rulerCanvas.getSize().y);	
						
						double convertedCursor2X = TimeUnitUtils.convertCycles(m_cursor2X, m_timeUnit, 
								m_cpuFreq);
						
						String text = TimeUnitUtils.formatTimeValue(convertedCursor2X, m_timeUnit);
						
						//draw text above cursor
						gc.drawText(text,
							screen.getPixelX(m_cursor2X) - gc.textExtent(text).x/2,
							40);
					}
						
				}
			}
			
			// The distance between the cursors is shown only in the ruler pass and only when both
			// cursors are placed.
			if(body || m_cursor1X <= -1 || m_cursor2X <= -1)
				return;
			
			//draw difference
			long difference = Math.abs(m_cursor1X - m_cursor2X);
			
			double convertedDifference = TimeUnitUtils.convertCycles(difference, m_timeUnit, 
					m_cpuFreq);
			
			String differenceText = TimeUnitUtils.formatTimeValue(convertedDifference, m_timeUnit);
			int differenceSize = gc.textExtent(differenceText).x + 3;
			
			int pixel1X, pixel2X;
			// A cursor outside the view is pinned to the nearer edge, 0 or the screen width, so
			// the distance marker still spans the visible part.
			if(m_cursor1X >= screen.startCycleX && 
					m_cursor1X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel)
				pixel1X = screen.getPixelX(m_cursor1X);
			else if(m_cursor1X < screen.startCycleX) pixel1X = 0;
			else pixel1X = screen.screenWidthInPixels;
			
			if(m_cursor2X >= screen.startCycleX && 
					m_cursor2X <= screen.startCycleX + screenWidthInPixels * countCyclesPerPixel)
				pixel2X = screen.getPixelX(m_cursor2X);
			else if(m_cursor2X < screen.startCycleX) pixel2X = 0;
			else pixel2X = screen.screenWidthInPixels;
			
			int pixelMinX = Math.min(pixel1X, pixel2X);
			int pixelMaxX = Math.max(pixel1X, pixel2X);
			
			Color color = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
			if(color.isDisposed())
				color = createColor(Display.getCurrent(),SWT.COLOR_WHITE);
			gc.setForeground(color);

			// When the text does not fit between the cursors, it goes on the side with more room,
			// with 16 px extra. If even that side is narrower than the text, nothing is drawn.
			if(differenceSize > pixelMaxX - pixelMinX){
					if(pixelMinX > screen.screenWidthInPixels - pixelMaxX){ //output left of pixelMinX
						if(pixelMinX <= differenceSize) return;
						
						pixelMaxX = pixelMinX;
						pixelMinX = Math.max(pixelMaxX - differenceSize - 16, 0);
					}
					else{
						if(screen.screenWidthInPixels - pixelMaxX <= differenceSize) return;
						
						pixelMinX = pixelMaxX;
						pixelMaxX = Math.min(pixelMinX + differenceSize + 16, screen.screenWidthInPixels);						
					}
			}
			
			int smallLineWidth = Math.max((pixelMaxX - pixelMinX - differenceSize - 4) / 2, 0);
			if(smallLineWidth > 0){	
				gc.drawLine(pixelMinX, 62, pixelMinX + smallLineWidth, 62);
				gc.drawLine(pixelMaxX, 62, pixelMaxX - smallLineWidth, 62);
				
				gc.drawText(differenceText,pixelMinX + smallLineWidth + 4, 55);
			}
			else{
				gc.drawText(differenceText,pixelMinX + 3, 55);
			}
				
		}
		
		private void drawRuler(GC gc){
			Color color = Display.getCurrent().getSystemColor(RULER_COLOR);
			if(color.isDisposed())
				color = createColor(Display.getCurrent(),RULER_COLOR);
			gc.setForeground(color);
			
			// The visible cycle range; ticks are generated only inside it.
			long minimum = (long) startCycleX;
			long maximum = (long) (startCycleX + screenWidthInPixels * countCyclesPerPixel);
			
			// Target label spacing is about 300 px worth of cycles.
			long approximateDistance = (long) (300*countCyclesPerPixel);
			
			boolean multiplyBy2 = true;
			long difference = Long.MAX_VALUE;
			long exactDistance = 1;
			// Tries spacings 1, 2, 10, 20, 100, 200, and so on, and stops once the gap to the
			// target grows or the spacing reaches countCycles. At 10 cycles per pixel the target
			// is 3000 and the chosen spacing is 2000.
			for(long pow = exactDistance; pow < countCycles && Math.abs(approximateDistance - pow) < difference;  
					pow *= (multiplyBy2?2:5)){
				difference = Math.abs(approximateDistance - pow);
				exactDistance = pow;
				multiplyBy2 = !multiplyBy2;
			}	
			
            // Rounds the first visible cycle down to a multiple of the spacing; 4500 with spacing
            // 2000 gives 4000, which is skipped for being left of the view, so the first label is
            // 6000.
            long labelsMin = (minimum/exactDistance)*exactDistance;
            
            // Minor ticks fall at tenths of the spacing, e.g. every 200 cycles; for spacings under
            // 10, integer division makes this 0.
            long HLineDistance = exactDistance/10;
            
            List<Long> labels = new ArrayList<Long>();
            
            // The labels list fixes the first visible label, which the loop below uses to add
            // minor ticks to its left.
            for(long l = labelsMin; l <= maximum; l += exactDistance){
            	if(l < minimum || l > maximum)
            		continue;
            	labels.add(l);
            }
            
            for(Long label: labels){
            	int pixelXLabel = getPixelX(label);
	     		gc.drawLine(pixelXLabel, 0, pixelXLabel, 10);

				double convertedLabelValue = TimeUnitUtils.convertCycles(label, m_timeUnit, 
						m_cpuFreq);
				
				String timeUnit = "";
				if(SHORT_TIME_NOTATION.containsKey(m_timeUnit))
					timeUnit = SHORT_TIME_NOTATION.get(m_timeUnit);
				
				String text = TimeUnitUtils.formatTimeValue(convertedLabelValue, m_timeUnit) + 
						timeUnit;
	     		gc.drawText(text, pixelXLabel - gc.textExtent(text).x/2, 10);
            	
            	// Minor ticks are only drawn at cycles before countCycles, so none appear past the
            	// end of the trace.
            	for(int i = 1; i < 10; i++)
            		if(label + i*HLineDistance < countCycles)
            			gc.drawLine(getPixelX(label + i*HLineDistance), 0, getPixelX(label + i*HLineDistance), 5);
            	// Only the first label gets minor ticks to its left, covering the gap between the
            	// view edge and that label.
            	if(label.equals(labels.get(0))){
	            	for(int i = 1; i < 10; i++)
	            		if(label - i*HLineDistance > 0)
	            			gc.drawLine(getPixelX(label - i*HLineDistance), 0, getPixelX(label - i*HLineDistance), 5);            		
            	}
            }

		}
		
		private void zoom(boolean inNotOut, int x){
			// Each step halves (zoom in) or doubles (zoom out) the cycles per pixel.
			double newCountCyclesPerPixel = countCyclesPerPixel;
			if(inNotOut)
				newCountCyclesPerPixel /= 2;
			else newCountCyclesPerPixel *= 2;
			
			// Zooming out beyond full view snaps to exactly full view and scrolls back to cycle 0.
			if(newCountCyclesPerPixel >= (countCycles/screen.screenWidthInPixels)){
				newCountCyclesPerPixel = countCycles / screen.screenWidthInPixels;
				screen.startCycleX = 0;
			}
			
			// Clamped at 1/100 cycle per pixel; when a clamp leaves the scale unchanged, nothing
			// is redrawn.
			if(newCountCyclesPerPixel < 1f/m_maximumZoom)
				newCountCyclesPerPixel = 1f/m_maximumZoom; //maximum zoom

			if(newCountCyclesPerPixel == countCyclesPerPixel)
				return;		

			//scroll content so that the position x of canvas will be fixed
			long xValueBefore = screen.getValueX(x);
			countCyclesPerPixel = newCountCyclesPerPixel;
			long xValueAfter = screen.getValueX(x);
			screen.startCycleX += (xValueBefore - xValueAfter);

			// The shifted start is clamped so the view never runs past either end of the trace.
			screen.startCycleX = Math.min(screen.startCycleX, countCycles - 
					screen.countCyclesPerPixel * screen.screenWidthInPixels);	                
			screen.startCycleX = Math.max(0, screen.startCycleX);
			
			// resize reads the canvas size and keeps the scale at full view if the zoom ended
			// there.
			screen.resize();
			forceRedraw();
		}
	}
	
	/**
	 * Stays -1 until setFrequency is called and is passed as is to each cycle-to-time conversion.
	 */
	private double m_cpuFreq = -1; //Hz
	/**
	 * Also selects the ruler suffix through SHORT_TIME_NOTATION.
	 */
	private String m_timeUnit = "Cycles"; //m_timeUnit that is used for convert number of cycles

	public void setFocus(){
		m_mainCanvas.setFocus();
	}
	
	private boolean isSliderXVisible(){
		// The horizontal slider appears only when zoomed in past full view, e.g. below 20 cycles
		// per pixel for 10000 cycles over 500 px.
		if(screen.countCyclesPerPixel < countCycles/screen.screenWidthInPixels)
			return true;
		else return false;
	}
	
	private boolean isSliderYVisible(){
		// The vertical slider appears when the rows need more height than is left under the ruler:
		// 30 rows of 20 px is 600 > 500 - 70.
		if(height * m_pointHeight > m_mainCanvas.getSize().y - m_rulerHeight)
			return true;
		else return false;
	}
		
	/**
	 * Runs on every main canvas paint: children are created only once, guarded by the null checks,
	 * but their bounds are set again each time, so size changes and slider visibility are applied
	 * on the next paint.
	 */
	private void initComponents(){
		if(m_rulerCanvas == null){
			m_rulerCanvas = new Canvas (m_mainCanvas, SWT.NONE);
			m_rulerCanvas.setBackground(Display.getCurrent().getSystemColor(BACKGROUND_COLOR));
			m_rulerCanvas.addPaintListener(new PaintListener() {
			      public void paintControl(PaintEvent e){
			    	  // The scale is refreshed before drawing, because the ruler may paint before
			    	  // the plot canvas after a resize.
			    	  screen.resize();
			    	  screen.drawRuler(e.gc);
			    	  screen.drawCursor(e.gc, false);		    	  
			      }
			});
		}
		
		if(m_canvas == null){
			m_canvas = new Canvas (m_mainCanvas, SWT.NONE);
			m_canvas.setBackground(Display.getCurrent().getSystemColor(BACKGROUND_COLOR));
			m_canvas.addMouseListener(new MouseListener(){
				public void mouseDoubleClick(MouseEvent e) { 
					
				}
				
				public void mouseDown(MouseEvent e) {
					// In select mode the left button places cursor 1 and the right button places
					// cursor 2, both snapped to nearby bar edges. In zoom mode the same buttons
					// zoom in or out around the clicked pixel.
					if(m_selectNotZoom){ //selection mode
						if(e.button == 1){ //left button
							m_cursor1X = getAdjustedCursorPosition(e.x, e.y);
						}
						else if(e.button == 3){ //right button
							m_cursor2X = getAdjustedCursorPosition(e.x, e.y);
						}
						forceRedraw();
					}
					else //zoom mode
						if(e.button == 1) //left button = zoom in
							screen.zoom(true, e.x);
						else if(e.button == 3){ //right button = zoom out
							screen.zoom(false, e.x);
						}
				}

				public void mouseUp(MouseEvent e) {
					
				}
				
			});
			m_canvas.addMouseTrackListener(new MouseTrackAdapter() {
				
				public void mouseEnter(MouseEvent e) {
					if(m_selectNotZoom)
						m_canvas.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
					else m_canvas.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_CROSS));
				}
			});
			m_canvas.addPaintListener(new PaintListener() {
			      public void paintControl(PaintEvent e){
			    	// Nothing is drawn until setGroups has supplied rows.
			    	if(groups == null) return;
			    	
			    	screen.resize();
							  
			    	// The label canvas is repainted with every plot paint so the labels follow
			    	// vertical scrolling.
			    	m_yLabelsCanvas.redraw();

					GC gc = e.gc;
					
					// The horizontal slider is refreshed with the full cycle count and one screen
					// width in cycles, and placed along the bottom of the plot canvas.
					if(isSliderXVisible()){
						m_sliderX.changeSliderValues(countCycles, screen.screenWidthInPixels * screen.countCyclesPerPixel);
						m_sliderX.setSize(m_canvas.getSize().x, m_sliderSize);
						m_sliderX.setLocation(0, m_canvas.getSize().y - m_sliderSize);
						m_sliderX.setVisible(true);
						m_sliderX.update();
					}
					else m_sliderX.setVisible(false);
					
					if(isSliderYVisible()){						
						// The selection is the first visible row; with 30 rows and 10 visible,
						// maximum is 30 - 10 + 1 = 21, so selections run from 0 to 20. The page
						// step is one screen of rows.
						m_sliderY.setValues(screen.startGraphPointY, 0,
								height - screen.screenHeightInPixels / m_pointHeight + 1,
								Math.max(1, (screen.screenHeightInPixels / m_pointHeight) / 
										height * m_canvas.getSize().y), 1, screen.screenHeightInPixels / m_pointHeight);
						m_sliderY.setSize(m_sliderSize, m_canvas.getSize().y - (isSliderXVisible()?m_sliderSize:0));
						m_sliderY.setLocation(m_mainCanvas.getSize().x - m_sliderSize, m_rulerHeight);
						m_sliderY.setVisible(true);
						m_sliderY.update();
					}
					else m_sliderY.setVisible(false);
					
					Color color = Display.getCurrent().getSystemColor(POINT_COLOR);
					if(color.isDisposed())
						color = createColor(Display.getCurrent(),POINT_COLOR);
					gc.setBackground(color);
					// Rows are visible offsets; drawBinary adds startGraphPointY to reach the
					// absolute row.
					for(int y = 0; y < Math.min(screen.screenHeightInPixels / m_pointHeight, groups.size()); y++)
						screen.drawBinary(gc, 0, screen.screenWidthInPixels, y);
					
					
					color = Display.getCurrent().getSystemColor(GRID_LINE_COLOR);
					if(color.isDisposed())
						color = createColor(Display.getCurrent(),GRID_LINE_COLOR);
					gc.setForeground(color);
					//draw grid lines
					if(m_drawGrid){
						int y;
						// One boundary line per visible row, then a closing line under the last
						// row.
						for(y = 0; y < Math.min(screen.screenHeightInPixels / m_pointHeight,height - screen.startGraphPointY); y++){
							screen.drawGridLine(gc, y);
						}
						screen.drawGridLine(gc, y);
					}
					
					//draw cursors
					screen.drawCursor(gc, true);
			      }
			});
		}
		
		if(m_sliderX == null){
			// Parented to the plot canvas, so its location is relative to that canvas.
			m_sliderX = new LongSlider(m_canvas, SWT.HORIZONTAL);
		}
		
		if(m_sliderY == null){
			m_sliderY = new Slider(m_mainCanvas, SWT.VERTICAL);
			m_sliderY.addSelectionListener(new SelectionAdapter() {
			      public void widgetSelected(SelectionEvent e){
			    	  // The selection is used directly as the first visible row.
			    	  screen.startGraphPointY = m_sliderY.getSelection();
			    	  forceRedraw();
			      }
			});
		}
		
		// The ruler and the plot canvas give up the slider's width when the vertical slider is
		// shown.
		m_rulerCanvas.setLocation(0, 0);
		m_rulerCanvas.setSize(m_mainCanvas.getSize().x - (isSliderYVisible()?m_sliderSize:0), m_rulerHeight);
		
		m_canvas.setLocation(0, m_rulerHeight);
		m_canvas.setSize(m_mainCanvas.getSize().x - (isSliderYVisible()?m_sliderSize:0), m_mainCanvas.getSize().y - m_rulerHeight);
	}

	/*
	 * Snaps the cursor to the nearest bar edge found within MAX_ADJUST_CURSOR pixels of the
	 * clicked position and returns the adjusted cycle position
	 */
	private long getAdjustedCursorPosition(int pixelX, int pixelY){
		// Pixel column p covers cycles getValueX(p) to getValueX(p + 1) - 1, clipped to the last
		// cycle; e.g. at 10 cycles per pixel from 0, column 5 is 50 to 59. The row comes from the
		// click height.
		int y = screen.startGraphPointY + pixelY / m_pointHeight;
		boolean hasPoint = (screen.searchBar(screen.getValueX(pixelX),
				Math.min((long)countCycles-1, screen.getValueX(pixelX + 1) - 1), y) != null);
		
		// Checks columns at distance 1 to 7, left then right, and stops at the first whose bar
		// occupancy differs from the clicked column, that is, at the nearest bar edge.
		for(int i = 1; i <= MAX_ADJUST_CURSOR; i++){
			if(pixelX - i >= 0){
				if(hasPoint != 	(screen.searchBar(screen.getValueX(pixelX - i), 
						Math.min((long)countCycles-1, screen.getValueX(pixelX - i + 1) - 1), y) != null)){
					// From empty space, the edge on the left is the end of a bar, so the cursor
					// goes one cycle past that bar's end.
					if(!hasPoint){
						Bar leftPoint = screen.searchRightmostBar(screen.getValueX(pixelX - i),
								Math.min((long)countCycles-1, screen.getValueX(pixelX - i + 1) - 1), y);
						if(leftPoint != null)
							return leftPoint.xEnd + 1;
					}
					else{
						// From inside a bar, the edge on the left is where the bar begins, found
						// in the column just right of the empty one.
						Bar leftPoint = screen.searchLeftmostBar(screen.getValueX(pixelX - i + 1),
								Math.min((long)countCycles-1, screen.getValueX(pixelX - i + 2) - 1), y);
						if(leftPoint != null)
							return leftPoint.xStart;
					}
				}				
			}
			
			if(hasPoint != 	(screen.searchBar(screen.getValueX(pixelX + i), 
					Math.min((long)countCycles-1, screen.getValueX(pixelX + i + 1) - 1), y) != null)){
				// Toward the right, from empty space the cursor snaps to the start of the next
				// bar; from inside a bar it snaps one cycle past the end of the bar in the column
				// before the gap.
				if(!hasPoint){
					//Add to the right
					Bar rightPoint = screen.searchLeftmostBar(screen.getValueX(pixelX + i), 
							Math.min((long)countCycles-1, screen.getValueX(pixelX + i + 1) - 1), y);
					if(rightPoint != null)
						return rightPoint.xStart;
				}
				else{
					//from right to left
					Bar rightPoint = screen.searchRightmostBar(screen.getValueX(pixelX + i - 1), 
							Math.min((long)countCycles-1, screen.getValueX(pixelX + i) - 1), y);
					if(rightPoint != null)
						return rightPoint.xEnd + 1;
				}					
			}
		}
		
		// With no edge within range, the cursor stays at the cycle under the clicked pixel.
		return screen.getValueX(pixelX);
	}
	
	/**
	 * Builds toolbar, then a sash with the label canvas and the main canvas. Data structures are
	 * created even without a parent, but resize and the other view-based calls need screen, which
	 * exists only with a non-null parent.
	 */
	public TraceTimelinePlot(Composite parent){
		initColors();
		
		if(parent != null){
			parent.setLayout(new GridLayout());
			parent.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | 
					GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
			
			m_toolBar = new ToolBar(parent, SWT.WRAP);
			GridLayout toolBarLayout = new GridLayout();
			toolBarLayout.makeColumnsEqualWidth = true;
			toolBarLayout.numColumns = 3;
			m_toolBar.setLayout(toolBarLayout);
			m_toolBar.setLayoutData(new GridData());
		
			makeActions();
			
			m_plotSashForm = new SashForm(parent, SWT.HORIZONTAL);
			m_plotSashForm.setLayout(new GridLayout());
			m_plotSashForm.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | 
					GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
			
			m_yLabelsCanvas = new Canvas(m_plotSashForm, SWT.NONE);
			m_yLabelsCanvas.setLayout(new GridLayout());
			m_yLabelsCanvas.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | 
					GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
			m_yLabelsCanvas.setBackground(Display.getCurrent().getSystemColor(Y_LABELS_BACKGROUND_COLOR));
			
			m_yLabelsCanvas.addPaintListener(new PaintListener(){
				public void paintControl(PaintEvent e){
					if(groups == null || groups.isEmpty()) return;

					screen.drawYLabels(e.gc);
				}
			});
			
			m_mainCanvas = new Canvas(m_plotSashForm, SWT.NONE);
			
			m_mainCanvas.setLayout(new GridLayout());
			m_mainCanvas.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | 
					GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
			m_mainCanvas.addPaintListener(new PaintListener() {
			      public void paintControl(PaintEvent e){
			    	  initComponents();
			      }
			});
			
			// The label column gets one sixth of the width and the plot five sixths.
			m_plotSashForm.setWeights(new int[]{1,5});
			screen = new Screen();
			
			parent.addMouseWheelListener(new MouseWheelListener() {
				
				public void mouseScrolled(MouseEvent e) {
					// Wheel positions arrive relative to the parent, so the label canvas width and
					// a fixed 8 px are subtracted. Positions over the labels are ignored, and a
					// positive count zooms in.
					int x = e.x - m_yLabelsCanvas.getSize().x - 8;
					if(x > 0)
						screen.zoom(e.count > 0, x);
				}
			});
		}
		
		graph = new TreeMap<Integer, TreeMap<Long,Bar>>(); //graph points
		countCycles = 0;
		height = 0;
		xMin = 0;
		xMax = 0;
		initialized = true;
	}
	
	private void makeActions()
	{
		// The two check items act as a radio pair: each listener sets the mode and unchecks the
		// other item.
		ToolItem selectionModeItem = new ToolItem(m_toolBar, SWT.CHECK);
		ToolItem zoomModeItem = new ToolItem(m_toolBar, SWT.CHECK);
		new ToolItem(m_toolBar, SWT.SEPARATOR);
		ToolItem fullViewItem = new ToolItem(m_toolBar, SWT.PUSH);

		selectionModeItem.setText(UIMessages.TraceTimelinePlot_0);
		selectionModeItem.setToolTipText(UIMessages.TraceTimelinePlot_1);
		selectionModeItem.setSelection(true);
		selectionModeItem.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e){
				m_selectNotZoom = true;
				zoomModeItem.setSelection(false);
	        }
		});

		zoomModeItem.setText(UIMessages.TraceTimelinePlot_2);
		zoomModeItem.setToolTipText(UIMessages.TraceTimelinePlot_3);
		zoomModeItem.setSelection(false);
		zoomModeItem.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e){
	        	m_selectNotZoom = false;
	        	selectionModeItem.setSelection(false);
	        }
		});

		fullViewItem.setText(UIMessages.TraceTimelinePlot_4);
		fullViewItem.setToolTipText(UIMessages.TraceTimelinePlot_5);
		fullViewItem.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e){
				// Returns to full view: cycle 0 at the left edge and the whole trace across the
				// width.
				screen.startCycleX = 0;
				screen.countCyclesPerPixel = countCycles / screen.screenWidthInPixels;
				forceRedraw();
	        }
		});

		
	}
	
	public void setGroups(Vector<Group> groups){
		this.groups = groups;
	}
	
	public ToolBar getToolBar(){
		return m_toolBar;
	}
	
	/**
	 * Bars are filed by row and start cycle; a bar with the same row and start as an earlier one
	 * replaces it. The extent and row count only grow here.
	 */
	public void addPoints(Vector<Bar> points){
		for(Bar point:points){
			if(!graph.containsKey(point.y))
				graph.put(point.y, new TreeMap<Long,Bar>());

			TreeMap<Long,Bar> horizontal = graph.get(point.y);

			horizontal.put(point.xStart, point);
			
			// Because xMin starts at 0, nonnegative starts leave it at 0 and countCycles becomes
			// xMax + 1; bars ending at 999 give 1000.
			if(xMin > point.xStart)
				xMin = point.xStart;
			if(xMax < point.xEnd)
				xMax = point.xEnd;
			if(height <= point.y)
				height = point.y + 1;			
		}
		countCycles = (xMax - xMin + 1);
		forceRedraw();
	}
	
	/**
	 * Resets the view to the whole trace at the current width and redraws.
	 */
	public void resize(){
		screen.startCycleX = 0;
		screen.countCyclesPerPixel = countCycles/ screen.screenWidthInPixels;
		forceRedraw();
	}

	/**
	 * Resets the extent and bars, and the groups only when asked; cursors and the view stay, and
	 * no redraw is requested here.
	 */
	public void clear(boolean clearGroups){
		countCycles = 0;
		height = 0;
		xMin = 0;
		xMax = 0;
		if(graph != null)
			graph.clear();
		if(clearGroups){
			if(groups != null)
				groups.clear();
		}
	}
	
	/**
	 * Sets cpu frequency in Hz to properly convert number of cycles to time unit
	 * @param freq - the frequency of CPU to do time conversions in Hz
	 */
	public void setFrequency(double freq){
		// Read at draw time, so the new value shows on the next paint.
		m_cpuFreq = freq;
	}

	/**
	 * Sets time unit to properly convert number of cycles to time unit
	 * @param timeUnit - the time unit
	 */
	public void setTimeUnit(String timeUnit){
		m_timeUnit = timeUnit;
	}
}
