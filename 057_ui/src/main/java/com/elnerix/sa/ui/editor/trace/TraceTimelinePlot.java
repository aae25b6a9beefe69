/*
 * Draws a zoomable timeline of horizontal bars, one row per group, with a cycle ruler above, a
 * label column on the left, two measuring cursors and a scrollbar for each axis. Bars arrive
 * through addPoints and are stored per row in a map keyed by start cycle. Group names and colours
 * come from setGroups, which has to run before the first paint because labels and bars read the
 * group list. The inner Screen object holds the shared view state: first visible cycle, cycles per
 * pixel, first visible row and canvas size. The paint listeners, sliders, mouse handlers and
 * toolbar all read and change that state, then call forceRedraw; the ruler, plot canvas and
 * sliders are created on the first paint of the main canvas and repositioned on every later one.
 */
package com.elnerix.sa.ui.editor.trace;

import java.util.ArrayList;
import java.util.Collection;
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
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class TraceTimelinePlot {
  /**
   * Splits the label column from the plot area; the constructor sets the weights to 1:5.
   */
  private SashForm m_plotSashForm;
  /**
   * Parent of the ruler, plot canvas and vertical slider; its paint listener creates and lays them
   * out.
   */
  private Canvas m_mainCanvas;
  /**
   * Plot area below the ruler where bars, grid lines and cursor lines are drawn; null until the
   * main canvas first paints.
   */
  private Canvas m_canvas;
  private Canvas m_rulerCanvas;
  /**
   * Spans the full height of its sash pane, so labels are shifted down by m_rulerHeight to line up
   * with the plot rows.
   */
  private Canvas m_yLabelsCanvas;
  
  /**
   * Pixel height of the ruler strip; the plot canvas, the label rows and the vertical slider all
   * start this far down.
   */
  private int m_rulerHeight = 70;
  /**
   * Thickness in pixels of both scrollbars, also taken off canvas sizes while a scrollbar is
   * shown.
   */
  private int m_sliderSize = 15;

  /**
   * Limits zoom-in to 1/100 cycle per pixel, that is 100 pixels for one cycle.
   */
  private static final float  m_maximumZoom = 100.0f; 
  private LongSlider m_sliderX;
  private Slider m_sliderY;

  /**
   * Toolbar buttons switch this flag; mouse clicks on the plot and the pointer shape on mouseEnter
   * both depend on it.
   */
  private boolean m_selectNotZoom = true; // else, zoom   

    /**
     * Pixel height of one row; screen row r spans r*20 to r*20+20, and the visible row count is
     * the canvas height divided by this.
     */
    private int m_pointHeight = 20;
    private boolean m_drawGrid = true;
    /**
     * When true, bars are inset 2 pixels at top and bottom, so bars in adjacent rows do not touch.
     */
    private boolean m_reducedPointHeight = true;
    
    /**
     * Colour constants are SWT system colour ids, resolved through Display.getSystemColor each
     * time they are drawn.
     */
    private static final int BACKGROUND_COLOR = SWT.COLOR_BLACK;
    private static final int POINT_COLOR = SWT.COLOR_GREEN;
    private static final int GRID_LINE_COLOR = SWT.COLOR_WHITE;
    
    private static final int RULER_COLOR = POINT_COLOR;

    private static final int CURSOR_1_COLOR = SWT.COLOR_YELLOW;
    private static final int CURSOR_2_COLOR = SWT.COLOR_RED;
    private static final int DIFFERENCE_COLOR =GRID_LINE_COLOR;
    
    private static final int Y_LABELS_BACKGROUND_COLOR = SWT.COLOR_DARK_GRAY;
    private static final int Y_LABELS_TEXT_COLOR = GRID_LINE_COLOR;
        
    /**
     * Cursor positions in cycles; -1 means not placed, and the ruler shows the distance between
     * them only when both are placed.
     */
    private long m_cursor1X = -1;
    private long m_cursor2X = -1;
    
    

    /**
     * Children are null until initComponents runs, so each is checked; the main canvas exists from
     * construction on.
     */
    private void forceRedraw() {
        m_mainCanvas.redraw();
        if (m_rulerCanvas != null) {
            m_rulerCanvas.redraw();
        }
        if (m_canvas != null) {
            m_canvas.redraw();
        }
        if (m_yLabelsCanvas != null) {
            m_yLabelsCanvas.redraw();
        }
    }
    
    /**
     * One row's label text and the SWT colour ids for its label and bars; the row index is the
     * group's position in the vector given to setGroups.
     */
    public class Group {
      private String m_name;
      private String m_fieldName;
      private long[] m_startValues;
      private long[] m_endValues;
      private int m_labelColor;
      private int m_barColor;
      private boolean m_show;
      

        public Group(String name) {
            this(name, null, 0, 0);
        }

        /**
         * Start and end values are kept as one-element arrays only when a field name is given;
         * otherwise the getters return null. Both colours default to the point colour.
         */
        public Group(String name, String fieldName, long startValue, long endValue) {
            m_name = name;
            m_fieldName = fieldName;
            if (fieldName != null) {
                m_startValues = new long[1];
                m_startValues[0] = startValue;
                m_endValues = new long[1];
                m_endValues[0] = endValue;
            }
            m_labelColor = POINT_COLOR;
            m_barColor = POINT_COLOR;
            m_show = true;
        }

        /**
         * Builds a group without field values and replaces both default colours.
         */
        public Group(String name, int labelColor, int barColor) {
            this(name);
            m_labelColor = labelColor;
            m_barColor = barColor;
        }

        public long[] getStartValues() {
            return m_startValues;
        }

        public long[] getEndValues() {
            return m_endValues;
        }

        public String getName() {
            return m_name;
        }
    }
    
    // Slider that maps a logical range (which may exceed the int range) onto a real slider range
    private class LongSlider extends Slider {
        /**
         * SWT rejects subclasses of its widgets unless checkSubclass is overridden; the empty body
         * lets LongSlider extend Slider.
         */
        protected void checkSubclass () {
        }                
        
        /**
         * Logical values are in cycles, real values are what the int slider holds, and factor
         * converts between them as logical = real * factor.
         */
        double logicalPosition = 0;
        double logicalSize = 0;

        double logicalIncrement;
        double logicalPageIncrement;
        
        int realPosition;
        int realSize;
        double factor;

        public LongSlider(Composite parent, int style) {
            super(parent, style);
            
            // Arrow and page events move screen.startCycleX by logical steps, clamped to [0,
            // logicalSize - logicalPageIncrement] so the last page stays full; when the start
            // would not change, the handler returns without repainting.
            this.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    double newStartCycleX;                    

                    if (e.detail == SWT.ARROW_DOWN) {
                        newStartCycleX = Math.min(screen.startCycleX + logicalIncrement, logicalSize - logicalPageIncrement);
                        if (newStartCycleX == screen.startCycleX) { // will not scroll
                            return;
                        }
                        screen.startCycleX = newStartCycleX;
                    } else if (e.detail == SWT.ARROW_UP) {
                        newStartCycleX = Math.max(0, screen.startCycleX - logicalIncrement);
                        if (newStartCycleX == screen.startCycleX) { // will not scroll
                            return;
                        }
                        screen.startCycleX = newStartCycleX;
                    } else if (e.detail == SWT.PAGE_DOWN) {
                        newStartCycleX = Math.min(screen.startCycleX + logicalPageIncrement, logicalSize - logicalPageIncrement);
                        if (newStartCycleX == screen.startCycleX) { // will not scroll
                            return;
                        }
                        screen.startCycleX = newStartCycleX;
                    } else if (e.detail == SWT.PAGE_UP) {
                        newStartCycleX = Math.max(0, screen.startCycleX - logicalPageIncrement);
                        if (newStartCycleX == screen.startCycleX) { // will not scroll
                            return;
                        }
                        screen.startCycleX = newStartCycleX;
                    } else {
                        // Any other detail is treated as a thumb drag: the real selection is
                        // scaled by factor, and the last real position snaps to the final cycle
                        // because scaling can fall short of it. Example: factor 4 and real 250
                        // give logical 1000.
                        newStartCycleX = getSelection();
                        if (newStartCycleX == realPosition) { // will not scroll
                            return;
                        }

                        realPosition = (int)newStartCycleX;
                        logicalPosition = (long)(realPosition * factor);
                        if (realPosition == realSize - 1) {
                                logicalPosition = logicalSize - 1;
                        }
                        if (logicalPosition >= logicalSize) {
                                logicalPosition = logicalSize - 1;
                        }
                        screen.startCycleX = logicalPosition;
                    }

                    // Rederives the real position from the logical start, so the thumb matches
                    // moves made in logical units.
                    logicalPosition = screen.startCycleX;
                    realPosition = (int)(logicalPosition / factor);
                    setSelection(realPosition);

                    // Keeps the start where a full screen of cycles fits, then at least 0; the
                    // lower bound comes last, so a trace shorter than the screen starts at 0.
                    screen.startCycleX = Math.min(screen.startCycleX, countCycles - screen.countCyclesPerPixel * screen.screenWidthInPixels);
                    screen.startCycleX = Math.max(0, screen.startCycleX);
                    forceRedraw();
                }
            });
        }
        
        /**
         * Called on every plot paint with the total cycles and the visible cycles; returns early
         * when neither changed, so repeated paints do not reset the slider.
         */
        public void changeSliderValues(double totalLength, double pageIncrement) {
            if (logicalSize == totalLength && pageIncrement == logicalPageIncrement) { // no changes
                return;
            }

            
            // Arrow steps are one sixteenth of a page. Example: 1600 visible cycles give 100-cycle
            // steps.
            double increment = pageIncrement / 16;
                    
            logicalSize = (long)totalLength;
            logicalPosition = Math.min(logicalPosition, logicalSize - 1);
            logicalIncrement = increment;
            logicalPageIncrement = pageIncrement;
            
            // The real range is capped at one billion to fit an int. Example: 4e9 cycles give
            // realSize 1e9 and factor 4, so an 8e6-cycle page becomes a real thumb and page of
            // 2e6; shorter traces keep factor 1.
            realSize = (int)Math.min(logicalSize, (long)1000*1000*1000);
            if (realSize == logicalSize) {
                factor = 1;
            } else {
                factor = (double)logicalSize / (double)realSize;
            }
            logicalPosition = screen.startCycleX;

            realPosition = (int)(logicalPosition / factor);
            // Real thumb, increment and page are kept at least 1, so a large factor cannot round
            // them down to zero.
            int realPageIncrement = (int)Math.max(logicalPageIncrement / factor, 1);
            setValues(realPosition, 0, realSize, realPageIncrement, (int)Math.max(logicalIncrement / factor, 1), realPageIncrement);
        }
    }

    /**
     * One bar on row y covering cycles xStart to xEnd inclusive.
     */
    public class Bar {
        long xStart;
        long xEnd;
        int y;
        
        /**
         * countCycles is the bar length, and zero or negative gives a one-cycle bar. Example: x 10
         * with length 5 spans 10 to 14.
         */
        public Bar(long x, int y, long countCycles) {
            this.xStart = x;
            if (countCycles > 0) {
                this.xEnd = x + countCycles - 1;
            } else {
                this.xEnd = x;
            }
            this.y = y;
        }
        
        /**
         * True when the bar overlaps [x1, x2]: either the bar starts inside the range, or the
         * range starts inside the bar. Example: bar 10..19 and range 15..30 match by the second
         * test.
         */
        public boolean intersects(long x1, long x2) {
            if (xStart >= x1 && xStart <= x2) {
                return true;
            }
            if (x1 >= xStart && x1 <= xEnd) {
                return true;
            }
            return false;
        }        
    }
    
    /**
     * View state plus drawing helpers; the drawing methods take plot-canvas pixels and screen
     * rows, which are relative to startGraphPointY.
     */
    private class Screen {
        private int screenWidthInPixels;
        private int screenHeightInPixels;
        /**
         * startCycleX is the cycle at pixel 0; doubles let the zoom go below one cycle per pixel.
         */
        private double startCycleX = 0;
        private int startGraphPointY = 0;
        private double countCyclesPerPixel;

        /**
         * A width of 1 keeps divisions by the width finite before the first resize; zero cycles
         * per pixel marks the zoom as unset, so resize picks full view.
         */
        private Screen() {
            screenWidthInPixels = 1;
            screenHeightInPixels = 1;
            countCyclesPerPixel = 0.0;
        }

        /**
         * Rereads the plot canvas size. If the view showed the whole trace (cycles per pixel equal
         * to total over width) or had no zoom yet, full view is recomputed for the new width.
         * Example: 1000 cycles on 500 pixels is 2 per pixel, and at 250 pixels it becomes 4; any
         * other zoom keeps its scale.
         */
        private void resize() {
          boolean wasFullScreen = countCycles / screenWidthInPixels == countCyclesPerPixel;
            
          screenWidthInPixels = m_canvas.getSize().x;
          screenHeightInPixels = m_canvas.getSize().y;
          
          // Without a vertical slider all rows fit, so the vertical scroll offset goes back to 0.
          if (!isSliderYVisible()) {
              startGraphPointY = 0;
          }
          
          if (wasFullScreen || countCyclesPerPixel == 0) {
              countCyclesPerPixel = countCycles / screenWidthInPixels;
          }
        }
        
        /**
         * Returns some bar of row y that overlaps cycles [xStart, xEnd], or null. The floor entry
         * catches a bar starting before the range that reaches into it; bars starting inside the
         * range are then scanned in order. Any exception ends the search with null.
         */
        private Bar searchBar(long xStart, long xEnd, int y) {
            try {
                TreeMap<Long, Bar> horizontal = graph.get(y);
                Map.Entry<Long, Bar> prevPoint;
                if (horizontal == null) {
                    return null;
                }
                prevPoint = horizontal.floorEntry(xStart);
                if (prevPoint != null) {
                    if (prevPoint.getValue().intersects(xStart, xEnd)) {
                        return prevPoint.getValue();
                    }
                }
                NavigableMap<Long, Bar> subMap = graph.get(y).subMap(xStart, true, xEnd, true);
                Collection<Bar> collection = subMap.values();
                Iterator<Bar> itr = collection.iterator();    
                while (itr.hasNext()) {
                    Bar bar = itr.next();
                    if (bar.intersects(xStart,  xEnd)) {
                        return bar;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        
        /**
         * Maps a pixel to a cycle, truncated and clamped to the last cycle. Example: start 100 at
         * 2.5 cycles per pixel puts pixel 4 at cycle 110.
         */
        private long getValueX(long xPixel) {
            double ret = startCycleX + countCyclesPerPixel * xPixel;
            
            if (ret >= countCycles) {
                ret = countCycles - 1;
            }
            
            return (long)ret;
        }

        /**
         * Inverse of getValueX without clamping: cycles left of the view give negative pixels, and
         * the result is truncated toward zero.
         */
        private int getPixelX(long xValue) {
            double ret = (double)(xValue - startCycleX) / countCyclesPerPixel;
            return (int)ret;
        }

        /**
         * The right edge takes the first cycle of the next pixel, so the range covers every cycle
         * drawn in pixelRight; the screen row becomes a data row by adding startGraphPointY.
         */
        private Bar searchBar(Point pixelLeft, Point pixelRight) {
            long xStart = getValueX(pixelLeft.x);
            long xEnd = getValueX(pixelRight.x + 1);
            int y = startGraphPointY + pixelLeft.y;
            return searchBar(xStart, xEnd, y);
        }

        /**
         * Pixels per cycle, rounded and at least 1. Example: 0.25 cycles per pixel gives 4.
         */
        private double getPointWidth() {
            return Math.max(1, Math.round((double)1 / TraceTimelinePlot.this.screen.countCyclesPerPixel));
        }

        // Recursively halves the pixel range until single pixels that contain a bar are found
        private void drawBinary(GC gc, int startX, int endX, int y) {
            // A range with no bar is dropped after one lookup, so only stretches that hold bars
            // are split down to single pixels; the work grows with the filled pixels times about
            // log2 of the width.
            if (searchBar(new Point(startX, y), new Point(endX, y)) == null) {
                return;
            }
                
            if (startX == endX) {
                // Colour comes from the group of the absolute row; each filled pixel becomes a
                // one-pixel column as tall as the row.
                gc.setBackground(Display.getCurrent().getSystemColor(groups.elementAt(startGraphPointY + y).m_barColor));
                int a = startX;
                int b = y * m_pointHeight;
                int width = 1;
                int height = m_pointHeight;
                if (m_reducedPointHeight) {
                    b += 2;
                    height -= 4;
                }
                gc.fillRectangle(a, b, width, height);
            } else {
                // Splits into [start, middle] and [middle+1, end], so no pixel is searched twice.
                // Example: 0..7 splits into 0..3 and 4..7.
                int xMiddle = startX + (endX - startX) / 2;
                drawBinary(gc, startX, xMiddle, y);
                drawBinary(gc, xMiddle + 1, endX, y);
            }
        }

        /**
         * Draws the names of the rows that fit on the plot, shifted down by the ruler height, with
         * a line above each and one closing line below the last; the foreground colour is restored
         * afterwards.
         */
        private void drawYLabels(GC gc) {
          Color prevColor = gc.getForeground();
          gc.setForeground(Display.getCurrent().getSystemColor(Y_LABELS_TEXT_COLOR));
          int i;
          // Example: 400 pixels of plot height with 20-pixel rows draw at most 20 labels, starting
          // at startGraphPointY.
          for(i = startGraphPointY; i < Math.min(startGraphPointY + screenHeightInPixels / m_pointHeight, groups.size()); i++) {
              gc.setForeground(Display.getCurrent().getSystemColor(groups.elementAt(i).m_labelColor));
              gc.drawText(groups.elementAt(i).m_name, 10, m_rulerHeight + (i - startGraphPointY) * m_pointHeight + 4);
              gc.setForeground(Display.getCurrent().getSystemColor(Y_LABELS_TEXT_COLOR));
              gc.drawLine(0, m_rulerHeight + (i - startGraphPointY) * m_pointHeight, m_yLabelsCanvas.getSize().x, m_rulerHeight + (i - startGraphPointY) * m_pointHeight);
          }
          gc.drawLine(0, m_rulerHeight + (i - startGraphPointY) * m_pointHeight, m_yLabelsCanvas.getSize().x, m_rulerHeight + (i - startGraphPointY) * m_pointHeight);
          
          gc.setForeground(prevColor);
        }
        
        /**
         * Draws the top edge of screen row y across the full width.
         */
        private void drawGridLine(GC gc, int y) {
            gc.drawLine(0, y * m_pointHeight, screenWidthInPixels, y * m_pointHeight);
        }
        
        /**
         * With body true, draws each placed cursor that is in view as a full-height line on the
         * plot. Otherwise it draws each one on the ruler with its cycle value centred over it
         * (cursor 1 text at y 25, cursor 2 at y 40), then the distance between them.
         */
        private void drawCursor(GC gc, boolean body) {
            if (m_cursor1X > -1) {
                gc.setForeground(Display.getCurrent().getSystemColor(CURSOR_1_COLOR));
                if (body) {
                    if (m_cursor1X >= startCycleX && m_cursor1X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                        gc.drawLine(screen.getPixelX(m_cursor1X), 0, screen.getPixelX(m_cursor1X), m_canvas.getSize().y);
                    }
                } else {
                    if (m_cursor1X >= startCycleX && m_cursor1X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                        gc.drawLine(screen.getPixelX(m_cursor1X), 35, screen.getPixelX(m_cursor1X), m_rulerCanvas.getSize().y);
                        String text = Long.valueOf(m_cursor1X).toString();
                        gc.drawText(text, screen.getPixelX(m_cursor1X) - gc.textExtent(text).x / 2, 25);
                    }
                }
            }

            if (m_cursor2X > -1) {
                gc.setForeground(Display.getCurrent().getSystemColor(CURSOR_2_COLOR));
                if (body) {
                    if (m_cursor2X >= startCycleX && m_cursor2X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                        gc.drawLine(screen.getPixelX(m_cursor2X), 0, screen.getPixelX(m_cursor2X), m_canvas.getSize().y);
                    }
                } else {
                    if (m_cursor2X >= startCycleX && m_cursor2X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                        gc.drawLine(screen.getPixelX(m_cursor2X), 50, screen.getPixelX(m_cursor2X), m_rulerCanvas.getSize().y);
                        String text = Long.valueOf(m_cursor2X).toString();
                        gc.drawText(text, screen.getPixelX(m_cursor2X) - gc.textExtent(text).x / 2, 40);
                    }
                }
            }
            // A cursor outside the view is pinned to the nearest edge, so the distance marker
            // still spans the visible part.
            if (!body & m_cursor1X > -1 & m_cursor2X > -1) {
                long difference = Math.abs(m_cursor1X - m_cursor2X);
                String differenceText = Long.valueOf(difference).toString();
                int differenceSize = gc.textExtent(differenceText).x + 3;
                int pixel1X, pixel2X;
                
                if (m_cursor1X >= startCycleX && m_cursor1X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                    pixel1X = screen.getPixelX(m_cursor1X);
                } else if (m_cursor1X < startCycleX) {
                    pixel1X = 0;
                } else {
                    pixel1X = screen.screenWidthInPixels;
                }
                if (m_cursor2X >= startCycleX && m_cursor2X <= startCycleX + screenWidthInPixels * countCyclesPerPixel) {
                    pixel2X = screen.getPixelX(m_cursor2X);
                } else if (m_cursor2X < startCycleX) {
                    pixel2X = 0;
                } else {
                    pixel2X = screen.screenWidthInPixels;
                }
                int pixelMinX = Math.min(pixel1X, pixel2X);
                int pixelMaxX = Math.max(pixel1X, pixel2X);
                
                gc.setForeground(Display.getCurrent().getSystemColor(DIFFERENCE_COLOR));
                // When the distance text is wider than the gap, the marker moves outside the pair
                // onto the wider free side, 16 pixels wider than the text, and is skipped when
                // that side is too narrow.
                if (differenceSize > pixelMaxX - pixelMinX) { // text will be too large
                  if (pixelMinX > screen.screenWidthInPixels - pixelMaxX) {
                    if (pixelMinX > differenceSize) {
                      pixelMaxX = pixelMinX;
                      pixelMinX = Math.max(pixelMaxX - differenceSize - 16, 0);
                    } else {
                      return;
                    }
                  } else {
                    if (screen.screenWidthInPixels - pixelMaxX > differenceSize) {
                      pixelMinX = pixelMaxX;
                      pixelMaxX = Math.min(pixelMinX + differenceSize + 16, screen.screenWidthInPixels);
                    } else {
                      return;
                    }
                  }
                }
                
                // The text sits centred with an equal line on each side at y 62. Example: cursors
                // at pixels 100 and 300 with 30-pixel text give size 33 and side lines of
                // (200-33-4)/2 = 81 pixels.
                int smallLineWidth = Math.max((pixelMaxX - pixelMinX - differenceSize - 4) / 2, 0);
                if (smallLineWidth > 0) {
                    gc.drawLine(pixelMinX, 62, pixelMinX + smallLineWidth, 62);
                    gc.drawLine(pixelMaxX, 62, pixelMaxX - smallLineWidth, 62);
                    gc.drawText(differenceText, pixelMinX + smallLineWidth + 4, 55);
                } else {
                    gc.drawText(differenceText, pixelMinX + 3, 55);
                }
            }
        }
        
        /**
         * Draws labelled major ticks (10 pixels, text beneath) and nine 5-pixel minor ticks after
         * each label across the visible cycles.
         */
        private void drawRuler(GC gc) {
            gc.setForeground(Display.getCurrent().getSystemColor(RULER_COLOR));

            long minimum = (long)startCycleX;
            long maximum = (long)(startCycleX + screenWidthInPixels * countCyclesPerPixel);

            // pick the label distance from the 1, 2, 10, 20, 100, ... series closest to ~300 pixels
            long approximateDistance = (long)(300 * countCyclesPerPixel);
            // The flag flips before the update reads it, so the steps run 1, 5, 10, 50, 100, 500
            // and so on. The loop stops at the first step farther from the target than the one
            // before, or on reaching the trace length. Example: 2 cycles per pixel targets 600,
            // and 1000 is farther than 500, so the spacing is 500.
            boolean multiplyBy2 = true;
            long difference = Long.MAX_VALUE;
            long exactDistance = 1;
            for (long pow = exactDistance; pow < countCycles; pow *= multiplyBy2 ? 2 : 5) {
                if (Math.abs(approximateDistance - pow) < difference) {
                    difference = Math.abs(approximateDistance - pow);
                    exactDistance = pow;
                    multiplyBy2 = !multiplyBy2;
                } else {
                    break;
                }
            }

            // Rounds the first label down to a multiple of the spacing, and labels before the view
            // start are skipped. Example: start 1234 with spacing 500 begins at 1000 and first
            // shows 1500.
            long labelsMin = (long)(minimum / exactDistance);
            labelsMin *= exactDistance;
            // Minor ticks are a tenth of the spacing; integer division makes this 0 for spacings
            // under 10, so those ticks land on the label itself.
            long secondLevelDistance = exactDistance / 10;
            
            List<Long> labels = new ArrayList<Long>();
            for(long l = labelsMin; l <= maximum; l += exactDistance) {
                if (l >= minimum && l <= maximum) {
                    labels.add(l);
                }
            }
            for (Long labelValue: labels) {
                int pixelX = getPixelX(labelValue);
                gc.drawLine(pixelX, 0, pixelX, 10);

                String text = labelValue.toString();
                gc.drawText(text, (pixelX - gc.textExtent(text).x / 2), 10);
                for(int i = 1; i < 10; i++) {
                    if (labelValue + i * secondLevelDistance < countCycles) {
                        gc.drawLine(getPixelX(labelValue + i * secondLevelDistance), 0, getPixelX(labelValue + i * secondLevelDistance), 5);
                    }
                }
                // Only the first label also gets minor ticks to its left, covering the stretch
                // back to the view start.
                if (labelValue.equals(labels.get(0))) {
                    for(int i = 1; i < 10; i++) {
                        if (labelValue - i * secondLevelDistance > 0) {
                            gc.drawLine(getPixelX(labelValue - i * secondLevelDistance), 0, getPixelX(labelValue - i * secondLevelDistance), 5);
                        }
                    }
                }
            }
        }
        
        /**
         * Halves (in) or doubles (out) cycles per pixel, limited to full view, which also resets
         * the start, and to 1/100. When the zoom changes, the start shifts so the cycle under
         * pixel x stays there. Example: start 0 at 4 per pixel shows cycle 400 at x 100; at 2 per
         * pixel x maps to 200, so start becomes 200.
         */
        private void zoom(boolean inNotOut, int x) {
            double newCountCyclesPerPixel = countCyclesPerPixel;

            if (inNotOut) {
                newCountCyclesPerPixel /= 2;
            } else {
                newCountCyclesPerPixel *= 2;
            }
            if (newCountCyclesPerPixel >= (double)countCycles / (double)screen.screenWidthInPixels) {
                newCountCyclesPerPixel = countCycles / screen.screenWidthInPixels;
                screen.startCycleX = 0;
            }
            if (newCountCyclesPerPixel < 1/m_maximumZoom) {
                newCountCyclesPerPixel = 1/m_maximumZoom;
            }
            if (newCountCyclesPerPixel != countCyclesPerPixel) { 
                long xValueBefore = screen.getValueX(x);
                countCyclesPerPixel = newCountCyclesPerPixel;
                long xValueAfter = screen.getValueX(x);
                screen.startCycleX += (xValueBefore - xValueAfter);
                // After the shift the start is clamped so a full screen fits, and resize rereads
                // the canvas size before the repaint.
                screen.startCycleX = Math.min(screen.startCycleX, countCycles - screen.countCyclesPerPixel * screen.screenWidthInPixels);
                screen.startCycleX = Math.max(0, screen.startCycleX);
                screen.resize();
                forceRedraw();
            }            
        }        
    }
    
    public void setFocus() {
        m_mainCanvas.setFocus();
    }

    private boolean isSliderXVisible() {
        // True only when zoomed in beyond full view.
        if (screen.countCyclesPerPixel < countCycles / screen.screenWidthInPixels) {
            return true;
        }
        return false;
    }
    
    private boolean isSliderYVisible() {
        // True when all rows need more height than the plot area under the ruler. Example: 30 rows
        // of 20 pixels need 600 pixels.
        if (height * m_pointHeight > m_mainCanvas.getSize().y - m_rulerHeight) {
            return true;
        }
        return false;
    }

    /**
     * Runs on every paint of the main canvas. It creates the ruler, plot canvas and sliders once
     * each, then places the ruler on top and the plot under it, both narrowed when the vertical
     * slider shows. The plot canvas has to exist before the horizontal slider, which is its child.
     */
    private void initComponents() {
        if (m_rulerCanvas == null) {
            m_rulerCanvas = new Canvas(m_mainCanvas, 0);
            m_rulerCanvas.setBackground(Display.getCurrent().getSystemColor(BACKGROUND_COLOR));

            m_rulerCanvas.addPaintListener(new PaintListener() {
                // PaintListener
                @Override
                public void paintControl(PaintEvent e) {
                    // Resizing first makes the ruler use the current width and zoom.
                    screen.resize();
                    screen.drawRuler(e.gc);
                    screen.drawCursor(e.gc, false);
                }
            });
        }                
        
        if (m_canvas == null) {
            m_canvas = new Canvas(m_mainCanvas, 0);
            m_canvas.setBackground(Display.getCurrent().getSystemColor(BACKGROUND_COLOR));
            m_canvas.addMouseListener(new MouseListener() {
                @Override
                public void mouseDown(MouseEvent e) {
                    // In selection mode the left button places cursor 1 and the right button
                    // places cursor 2 at the clicked cycle; in zoom mode they zoom in and out
                    // around the click.
                    if (m_selectNotZoom) {
                        if (e.button == 1) {
                            m_cursor1X = screen.getValueX(e.x);
                        } else if (e.button == 3) {
                            m_cursor2X = screen.getValueX(e.x);
                        }
                        forceRedraw();
                    } else {
                        if (e.button == 1) {
                            screen.zoom(true, e.x);                            
                        } else if (e.button == 3) {
                            screen.zoom(false, e.x);                            
                        }
                    }                    
                }

                @Override
                public void mouseUp(MouseEvent e) {
                }

                @Override
                public void mouseDoubleClick(MouseEvent e) {
                }
            });
            m_canvas.addMouseTrackListener(new MouseTrackAdapter() {
              // MouseTrackListener
              @Override
              public void mouseEnter(MouseEvent e) {
                if (m_selectNotZoom) {
                  m_canvas.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
                } else {
                  m_canvas.setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_CROSS));
                }
                
              }
            });
            m_canvas.addPaintListener(new PaintListener() {
                // PaintListener
                @Override
                public void paintControl(PaintEvent e) {
                  // Plot painting drives the rest: it resizes the view, repaints the label column,
                  // then sets up both sliders before drawing.
                  screen.resize();
                  m_yLabelsCanvas.redraw();
                    GC gc = e.gc;

                    if (isSliderXVisible()) {
                        // The horizontal slider covers all cycles, with a page equal to the
                        // visible cycles, along the bottom edge of the plot canvas.
                        m_sliderX.changeSliderValues(countCycles, screen.screenWidthInPixels * screen.countCyclesPerPixel);
                        m_sliderX.setSize(m_canvas.getSize().x, m_sliderSize);
                        m_sliderX.setLocation(0, m_canvas.getSize().y - m_sliderSize);
                        m_sliderX.setVisible(true);
                        m_sliderX.update();
                    } else {
                        m_sliderX.setVisible(false);
                    }
                                    
                    // The selection is the first visible row, the page is the visible row count,
                    // and the maximum is rows minus visible rows plus one. Example: 30 rows with
                    // 10 visible give a maximum of 21.
                    if (isSliderYVisible()) {
                        // set slider values
                        m_sliderY.setValues(
                                screen.startGraphPointY,
                                0,
                                height - screen.screenHeightInPixels / m_pointHeight + 1,
                                Math.max(1, screen.screenHeightInPixels / m_pointHeight / height * m_canvas.getSize().y),
                                1,
                                screen.screenHeightInPixels / m_pointHeight);

                        m_sliderY.setSize(m_sliderSize, m_canvas.getSize().y - (isSliderXVisible() ? m_sliderSize : 0));
                        m_sliderY.setLocation(m_mainCanvas.getSize().x - m_sliderSize, m_rulerHeight);
                        m_sliderY.setVisible(true);
                        m_sliderY.update();
                    } else {
                        m_sliderY.setVisible(false);
                    }
                              
                    // draw bars
                    gc.setBackground(Display.getCurrent().getSystemColor(POINT_COLOR));
                    // Each visible screen row is searched across the full width, and drawBinary
                    // sets the colour for each row itself.
                    for(int y = 0; y < Math.min(screen.screenHeightInPixels / m_pointHeight, groups.size()); y++) {
                        screen.drawBinary(gc, 0, screen.screenWidthInPixels, y);
                    }
                    gc.setForeground(Display.getCurrent().getSystemColor(GRID_LINE_COLOR));
                    if (m_drawGrid) {
                        int y;
                        // Grid lines stop at the last data row, then one more closing line is
                        // drawn under it.
                        for(y = 0; y < Math.min(screen.screenHeightInPixels / m_pointHeight, height - screen.startGraphPointY); y++) {
                            screen.drawGridLine(gc, y);
                        }
                        screen.drawGridLine(gc, y);
                    }
                    screen.drawCursor(gc, true);
                }
            });
        }

        if (m_sliderX == null) {
            // A child of the plot canvas, so it lies over the plot's bottom edge.
            m_sliderX = new LongSlider(m_canvas, SWT.HORIZONTAL);
        }
        
        if (m_sliderY == null) {
            m_sliderY = new Slider(m_mainCanvas, SWT.VERTICAL);
            // Dragging the vertical slider sets the first visible row directly.
            m_sliderY.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    screen.startGraphPointY = m_sliderY.getSelection();
                    forceRedraw();
                }
            });
        }
        m_rulerCanvas.setLocation(0, 0);
        m_rulerCanvas.setSize(m_mainCanvas.getSize().x - (isSliderYVisible() ? m_sliderSize : 0), m_rulerHeight);

        m_canvas.setLocation(0, m_rulerHeight);
        m_canvas.setSize(m_mainCanvas.getSize().x - (isSliderYVisible() ? m_sliderSize : 0), m_mainCanvas.getSize().y - m_rulerHeight);
    }
    
    Vector<Group> groups;
    TreeMap<Integer, TreeMap<Long, Bar>> graph;
    long xMin;
    long xMax;
    double countCycles;
    int height;
    private Screen screen;
    
    // Constructor.
    public TraceTimelinePlot(Composite parent) {
        // If help registration throws, the stack trace is printed and construction goes on.
        try {
            // register the F1 help
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "editor_timeline");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parent holds a toolbar row above a horizontal sash that contains the label column
        // and the main canvas.
        parent.setLayout(new GridLayout());
        parent.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
        
        ToolBar toolBar = new ToolBar(parent, SWT.WRAP | SWT.BORDER);
        GridLayout toolBarLayout = new GridLayout();
        toolBarLayout.makeColumnsEqualWidth = true;
        toolBarLayout.numColumns = 3;
        toolBar.setLayout(toolBarLayout);
        toolBar.setLayoutData(new GridData());
        makeActions(toolBar);
        
        m_plotSashForm = new SashForm(parent, SWT.HORIZONTAL);
        m_plotSashForm.setLayout(new GridLayout());
        m_plotSashForm.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
        
        
        m_yLabelsCanvas = new Canvas(m_plotSashForm, 0);
        m_yLabelsCanvas.setLayout(new GridLayout());
        m_yLabelsCanvas.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
        m_yLabelsCanvas.setBackground(Display.getCurrent().getSystemColor(Y_LABELS_BACKGROUND_COLOR));

        m_yLabelsCanvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                screen.drawYLabels(e.gc);
            }
        });
        
        m_mainCanvas = new Canvas(m_plotSashForm, 0);
        m_mainCanvas.setLayout(new GridLayout());
        m_mainCanvas.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));

        // The main canvas's children are built and sized here, on each of its paints.
        m_mainCanvas.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                initComponents();
            }
        });
        // The label column gets one sixth of the width and the plot five sixths.
        m_plotSashForm.setWeights(new int[] {1,5});

        screen = new Screen();
      
        
        parent.addMouseWheelListener(new MouseWheelListener() {
          public void mouseScrolled(MouseEvent e) {
            // Wheel events come in parent coordinates; subtracting the label column width and 8
            // pixels approximates the plot x. Wheel-up zooms in, and events left of the plot are
            // ignored.
            int x = e.x - m_yLabelsCanvas.getSize().x - 8;
            if (x > 0) {
                screen.zoom(e.count > 0, x);
            }
          }
      });
        
        graph = new TreeMap<Integer, TreeMap<Long,Bar>>();
        countCycles = 0;
        height = 0;
        
        xMin = 0;
        xMax = 0;        
    }

    // Create the toolbar items.
    private void makeActions(ToolBar toolBar) {
        // Two mode buttons, a separator and a button that returns to full view.
        final ToolItem selectionModeItem = new ToolItem(toolBar, SWT.PUSH);
        final ToolItem zoomModeItem = new ToolItem(toolBar, SWT.PUSH);
        new ToolItem(toolBar, SWT.SEPARATOR);
        final ToolItem fullViewItem = new ToolItem(toolBar, SWT.PUSH);

        selectionModeItem.setText("Selection Mode");
        selectionModeItem.setToolTipText("Use the mouse' left-button to place cursor 1, and the right-button to place cursor 2. Use the mouse wheel for zooming");
        selectionModeItem.setSelection(true);
        
        selectionModeItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                m_selectNotZoom = true;
            }
        });
        
        zoomModeItem.setText("Zoom Mode");
        zoomModeItem.setToolTipText("Use the mouse' left-button to zoom in, and the right-button to zoom out");
        zoomModeItem.setSelection(false);
        
        zoomModeItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                m_selectNotZoom = false;
            }
        });

        fullViewItem.setText("Full view");
        fullViewItem.setToolTipText("Maximum zoom out");
        
        fullViewItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Shows every cycle from the start; later width changes keep full view, because
                // cycles per pixel then equals total over width.
                screen.startCycleX = 0;
                screen.countCyclesPerPixel = countCycles / screen.screenWidthInPixels;
                forceRedraw();
            }
        });
    }
    
    public void setGroups(Vector<Group> groups) {
    	// Element i gives the label and colours for data row i, matching Bar.y.
    	this.groups = groups;    	
    }
    
    /**
     * Files each bar under its row and start cycle; a bar with the same row and start replaces the
     * earlier one. The extent and row count grow to cover new bars, and countCycles becomes the
     * inclusive span. Because xMin starts at 0, the span always includes cycle 0. Example: bars
     * from 0 to 999 give 1000 cycles.
     */
    public void addPoints(Vector<Bar> points) {
        for(Bar point: points) {
            if (!graph.containsKey(point.y)) {
                graph.put(point.y, new TreeMap<Long, Bar>());
            }
            TreeMap<Long, Bar> horizontal = graph.get(point.y);
            horizontal.put(point.xStart, point);
            
            if (xMin > point.xStart) {
                xMin = point.xStart;
            }
            if (xMax < point.xEnd) {
                xMax = point.xEnd;
            }
            if (height <= point.y) {
                height = point.y + 1;
            }
        }
        countCycles = xMax - xMin + 1;

          forceRedraw();
    }
}
