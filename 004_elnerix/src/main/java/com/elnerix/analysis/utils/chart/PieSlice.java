/*
 * Draws one pie slice as a filled arc and hit-tests mouse points against it. The constructor turns
 * the data's percentage into a whole number of degrees, and the caller supplies the start angle.
 * paintFigure fills the arc in the slice's colour. containsPoint first checks the square that
 * bounds the circle, then checks the point's angle against the arc.
 */
package com.elnerix.analysis.utils.chart;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.Color;

public class PieSlice extends Figure {

    private ISliceData data = null;
    
    private int x;

    private int y;

    private int diameter;

    private int stDegree; 

    private int degree;

    private Color color;
    
    public PieSlice(ISliceData data, Color color) {
        // Position, diameter and start angle are all zero, so only the data and colour are set.
        this(data, 0, 0, 0, 0, color);
    }

    public PieSlice(final ISliceData data, int x, int y, int diameter, int stDegree, Color color) {
        super();
        
        this.data = data;
        
        if (data != null) {
            // Rounded to whole degrees, e.g. 12.5% gives 45 and 33.3% gives 119.88, which rounds
            // to 120. With null data the degree stays 0 until setDegree is called.
            degree = (int)Math.rint(360*data.getPercent()/100);
        }

        this.x = x;
        this.y = y;
        this.diameter = diameter;
        this.stDegree = stDegree;
        this.color = color;
    }
    
    public void setData(ISliceData data){
        this.data = data;
    }
    
    public ISliceData getData(){
        return this.data;
    }

    public int getDegree() {
        return degree;
    }
    
    public int setDegree(int degree){
        // Any value below 3 is raised to 3, so a 1-degree remainder is drawn and returned as 3.
        if (degree < 3){
            degree = 3;
        }
        this.degree = degree;
        return degree;
    }

    /***************************************************************************************************
     * 
     * Start of overrided methods
     * 
     **************************************************************************************************/

    public void paintFigure(Graphics g) {
        super.paintFigure(g);
        g.setBackgroundColor(color);
        g.setForegroundColor(color);

        g.fillArc(x, y, diameter, diameter, stDegree, degree);
    }
    
    public boolean containsPoint(int x, int y){
        int halfDiameter = diameter/2;
        int rx = this.x + halfDiameter;
        int ry = this.y + halfDiameter;
        if ((x < this.x) || (x > (this.x + diameter)) || (y < this.y) || (y > (this.y + diameter))){
            return false;
        }
        // The exact centre has no defined angle, so it counts as outside.
        if ((x == rx) && (y == ry)){
            return false;
        }
        int dx = rx - x;
        int dy = ry - y;
        double t = Math.atan2(dy, dx);
        // d is the angle from the centre, 0 to the right and increasing counterclockwise on
        // screen, as fillArc uses. For example, a point right of centre gives atan2(0,-n)=180, so
        // d=0, and a point above gives d=90.
        int d = 180 - (int)Math.rint(Math.toDegrees(t));
        // Both ends are inclusive, so a point on a shared edge matches both neighbouring slices.
        if ((d >= stDegree) && (d <= (stDegree + degree))){
            return true;
        }
        return false;
    }
}
