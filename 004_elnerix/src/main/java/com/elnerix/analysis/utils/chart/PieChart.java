package com.elnerix.analysis.utils.chart;

import java.util.Collections;
import java.util.Vector;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * Draws each ISliceData as a PieSlice child, largest first. A grey remainder slice is added when
 * the drawn slices leave part of the circle uncovered.
 */
public class PieChart extends Figure {
    /**
     * Margin in pixels taken off the client area's width and height before the diameter is chosen.
     */
    private static int OFFSET = 10;

    private int height;

    private int width;
    
    /**
     * Zero or negative means every slice is drawn; a positive value stops after that many slices.
     */
    private int limitation;

    private Vector datas = new Vector();

    /**
     * Colours shared by all charts: ten automatic slice colours followed by the remainder grey.
     */
    private static Color[] sharedColors = new Color[11];

    public PieChart() {
        super();
        setLayoutManager(new StackLayout());
        limitation = 0;
    }

    /**
     * Set the Maximum number of slices to draw in this pie chart.
     * 
     * @param limit
     */
    public void setLimitation(int limit){
        this.limitation = limit;
    }
    
    /**
     * Set up my datas. Your implementation SHOULD override this method.
     * 
     * @param datas
     */
    public void setData(Vector datas) {
        // The vector is kept, not copied, and updateContents sorts it in place, so the caller sees
        // its order change.
        this.datas = datas;
        updateContents();
    }
    
    /**
     * Creates a slice. Your implementation can override this method.
     * 
     * @param data
     * @param x
     * @param y
     * @param diameter
     * @param stDegree
     * @param color
     */
    protected PieSlice createSlice(final ISliceData data,int x, int y, int diameter, int stDegree, Color color){
        PieSlice aSlice = new PieSlice(data,x, y, diameter, stDegree, color);
        // Each listener passes only the event source on to the overridable hooks below.
        aSlice.addMouseMotionListener(new MouseMotionListener.Stub(){

            public void mouseDragged(MouseEvent e) {
                handleMouseDragged(e.getSource());
            }

            public void mouseEntered(MouseEvent e) {
             handleMouseEntered(e.getSource());
            }

            public void mouseExited(MouseEvent e) {
             handleMousedExited(e.getSource());
            }

            public void mouseMoved(MouseEvent e) {
             handleMouseMoved(e.getSource());
            }

            public void mouseHover(MouseEvent e) {
             handleMouseHover(e.getSource());
            }
        });
        aSlice.addMouseListener(new MouseListener.Stub(){

            public void mousePressed(MouseEvent e) {
              handleMousePressed(e.getSource());
            }

            public void mouseReleased(MouseEvent e) {
              handleMouseReleased(e.getSource());
            }

            public void mouseDoubleClicked(MouseEvent e) {
             handleMouseDoubleClicked(e.getSource());
            }
        });
        return aSlice;
    }
    
    /**
     * Handles mouse drag event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseDragged(Object eventSource){
    }
    
    /**
     * Handles mouse enter event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseEntered(Object eventSource){
    }
    
    /**
     * Handles mouse exit event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMousedExited(Object eventSource){
    }
    
    /**
     * Handles mouse move event. 
     * This default implementation sets the source's description as its tool tip text.
     * Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseMoved(Object eventSource){
        // Events from anything other than a slice are ignored.
        if (!(eventSource instanceof PieSlice)){
            return ;
        }
        ISliceData  data = ((PieSlice)eventSource).getData();
        if (data != null)
        {
            // Gives a tooltip such as "Foo, 12.5%". The remainder slice has no data and reads
            // "Others".
            Label label = new Label(data.getDescription()+", "+data.getPercent()+"%");
            ((PieSlice) eventSource).setToolTip(label);
        } else {
            ((PieSlice) eventSource).setToolTip(new Label("Others"));
        }
    }
    
    /**
     * Handles mouse hover event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseHover(Object eventSource){
    }
    
    /**
     * Handles mouse press event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMousePressed(Object eventSource){
    }
    
    /**
     * Handles mouse release event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseReleased(Object eventSource){
    }
    
    /**
     * Handles mouse double-click event. 
     * This default implementation does nothing. Derived classes can override this method.
     * 
     * @param eventSource The source of the mouse event. 
     */
    protected void handleMouseDoubleClicked(Object eventSource){
    }

    private void updateContents() {
        // Children are rebuilt from scratch on every call, so the geometry always follows the
        // current client area.
        this.removeAll();
        Rectangle r =  getClientArea();
        width = r.width - OFFSET;
        height = r.height - OFFSET;
        // The circle fits the smaller side and is centred. Example: a client area of 200x120 at
        // (0,0) gives width 190, height 110, diameter 110, x 45 and y 5.
        int diameter = Math.min(width, height);
        int x = r.x + (r.width - diameter)/2;
        int y = r.y + (r.height - diameter)/2;
        int startDegree = 0;
        // Sorted by descending percent, so a limit keeps the largest slices.
        Collections.sort(datas, new SliceDataComparator());
        for(int i = 0; i < datas.size(); i++) {
            PieSlice aSlice = createSlice((ISliceData)datas.elementAt(i),x, y, diameter, startDegree, getAutoColor(i));
            add(aSlice);
            // Accumulating the rounded degrees makes each slice start where the previous one
            // ended.
            startDegree += aSlice.getDegree();
            // Checked after adding, so exactly limitation slices are drawn.
            if (limitation > 0 && i == (limitation - 1)){
                break;
            }
        }
        // Example: 50% and 30% give 180 and 108 degrees, leaving a 72-degree grey slice with null
        // data. No filler is added when nothing was drawn or when the rounded total reaches 360.
        if (startDegree > 0 && startDegree < 360) {
            PieSlice aSlice = createSlice(null,x, y, diameter, startDegree, sharedColor(10, 192,192,192));
            aSlice.setDegree(360-startDegree);
            add(aSlice);
        }
    }


    /**
     * Returns one of a set of auto-generated colors.
     * 
     * @param factor that determines the color taken from the set
     * @return one of a set of auto-generated colors
     */
    private Color getAutoColor(int factor) {
        // Colours repeat every ten slices, and each one is allocated once and then reused.
        switch (factor % 10) {
        case 0: return sharedColor(0, 0x80, 0, 0);
        case 1: return sharedColor(1, 0xFF, 0x33, 0xCC);
        case 2: return sharedColor(2, 0x66, 0x33, 0xFF);
        case 3: return sharedColor(3, 0, 0xB8, 0x8A);
        case 4: return sharedColor(4, 0xFF, 0xCC, 0x33);
        case 5: return sharedColor(5, 0x66, 0xFF, 0x33);
        case 6: return sharedColor(6, 0xCC, 0x66, 0x00);
        case 7: return sharedColor(7, 0x80, 0x00, 0x99);
        case 8: return sharedColor(8, 0xFF, 0x00, 0x00);
        default: return sharedColor(9, 0x66, 0x66, 0x00);
        }
    }

    private static Color sharedColor(int index, int red, int green, int blue) {
        if (sharedColors[index] == null) {
            sharedColors[index] = new Color(null, red, green, blue);
        }
        return sharedColors[index];
    }
    
    /**
     * Rebuilds the slices after asking for a repaint, so a resized figure gets a new layout.
     */
    public void repaint(){
        super.repaint();
        updateContents();
    }
}
