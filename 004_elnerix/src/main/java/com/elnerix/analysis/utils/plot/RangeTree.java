package com.elnerix.analysis.utils.plot;

import java.util.Collections;
import java.util.Vector;

import org.eclipse.swt.graphics.Rectangle;

/**
 * Range tree over x with a y-sorted list at each node. Merged entries link into the children's
 * lists, so a query needs only one binary search, at the root.
 */
public class RangeTree implements Dataset {
    Node root;
    private int xMin;
    private int xMax;
    private int yMin;
    private int yMax;

    private class LinkedPoint {
        Point p;
        LinkedPoint l;
        LinkedPoint r;

        /*
         * (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return p.toString();
        }
    }

    private class Node {
        int x0;
        int x1;
        Node l;
        Node r;
        Vector<LinkedPoint> V;
        /*
         * (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return getClass().getName()+"[x0="+x0+",x1="+x1+"]";
        }
    }
    private int maxPointRange = 1;
    @Override
    public int getMaxPointRange() {
        return maxPointRange;
    }
    /**
     * Builds the node for V[a..b], which must be sorted by x.
     */
    private Node build(Vector<Point> V, int a, int b) {
        if(b < a) return null; // empty tree

        int x0 = V.elementAt(a).x;
        int x1 = V.elementAt(b).x;
        Node n = new Node();
        n.x0 = x0; n.x1 = x1;
        // All points share one x and cannot be split further, so leaf entries have no links.
        if(x0 == x1) { // leaf
            n.l = null;
            n.r = null;
            n.V = new Vector<LinkedPoint>(b-a+1);
            for(int i=a; i<=b; i++) {
                LinkedPoint p = new LinkedPoint();
                p.p = V.elementAt(i);
                p.l = null;
                p.r = null;
                n.V.add(p);
            }
            return n;
        }
        // Splits at the midpoint of the x span; l becomes the last index whose x is at most mid.
        int mid = (x0+x1) >> 1;
        // binary search (only to be done once)
        int l = a;
        int step;
        // The loop body is empty: step becomes the smallest power of two not below the range
        // length.
        for(step = 1; step < b-a+1; step *= 2);
        while(step > 0) {
            if ((l + step < b+1) && (V.elementAt(l+step).x <= mid)) l = l + step;
            step = step/2;
        }
        n.l = build(V, a, l);
        n.r = build(V, l+1, b);
        // merge left/right to build our list
        int i=0; int j = 0;
        n.V =  new Vector<LinkedPoint>(n.l.V.size()+n.r.V.size());
        while(true) {
            if ((i >= n.l.V.size()) && (j >= n.r.V.size())) break;

            LinkedPoint p, q, r = new LinkedPoint();
            if ((i < n.l.V.size()) && (j < n.r.V.size())) {
                p = n.l.V.elementAt(i);
                q = n.r.V.elementAt(j);
                // Each merged entry keeps the current head of each child list, that is, the first
                // child entry at or after it in y order. An exhausted side is linked as null.
                r.l = p;
                r.r = q;
                if (p.p.y <= q.p.y) {
                    r.p = p.p; i++;
                } else {
                    r.p = q.p; j++;
                }
            } else if (i < n.l.V.size()) {
                p = n.l.V.elementAt(i);
                r.p = p.p;
                r.l = p;
                r.r = null;
                i++;
            } else {
                p = n.r.V.elementAt(j);
                r.p = p.p;
                r.l = null;
                r.r = p;
                j++;
            }
            n.V.add(r);
        }
        return(n);
    }


    /**
     * w is the first entry of n.V with y at or above r.y; null means no point here is high enough.
     * The rectangle's right and top edges are inclusive. Children are tried left first, each with
     * the rectangle clipped to its x span and with w's link into that child.
     */
    private Point find(Node n, Rectangle r, LinkedPoint w) {
        Point p;
        if(n == null) return null;
        if(n.x1 < r.x) return null;
        if(n.x0 > r.x + r.width) return null;
        // We are inside, but the return set will be empty
        if (w == null) return null;

        // Does r fully embraces the node?
        if ((r.x <= n.x0) && (r.x + r.width >= n.x1)) {
            // <=> w.y | input interval
            if(w.p.y <= r.y + r.height) {
                // The node lies wholly inside in x, so w is its lowest eligible point and alone
                // decides the result.
                return w.p;
            } else {
                return null;
            }
        } else {
            // w -> l, r.e. a suffix of w.l list
            p = null;
            // check left -- if it exists.
            if((n.l != null) &&  Math.min(r.x+r.width,n.l.x1)-r.x >= 0)
                p = find(n.l, new Rectangle(r.x, r.y, Math.min(r.x+r.width,n.l.x1)-r.x, r.height), w.l);
            // left not scanned and right is available
            if(p==null && (n.r != null) && r.x+r.width-Math.max(r.x,n.r.x0) >= 0 )
                p = find(n.r, new Rectangle(Math.max(r.x,n.r.x0), r.y, r.x+r.width-Math.max(r.x,n.r.x0), r.height), w.r);
            return(p);
        }
    }



    public Point find(Rectangle rectangle) {
        int step;
        for(step = 1; step < root.V.size(); step *= 2);
        // Starting at -1 lets index 0 be chosen; l ends as the last entry with y below
        // rectangle.y.
        int l = -1;
        while(step > 0) {
            // only left side is to be checked !
            if ((l + step < root.V.size()) && (root.V.elementAt(l+step).p.y < rectangle.y)) l = l + step;
            step = step/2;
        }
        // l + 1 maybe in the right side part
        if (l + 1 >= root.V.size()) return null;
        // l+1 is the first root entry at or above the bottom edge.
        return find(root, rectangle, root.V.elementAt(l+1));
    }
    

    /**
     * Searches for a point within the boundaries of the given rectangle.
     * @param x1 start x-coordinate of the range
     * @param y1 start y-coordinate of the range
     * @param x2 end x-coordinate of the range
     * @param y2 end y-coordinate of the range
     * 
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(double x1, double y1, double x2, double y2) {
        int xl, xr;
        if(x2 < xMin) return null;
        if(x1 > xMax) return null;
        if(y1 > yMax) return null;
        if(y2 < yMin) return null;
        if(x1 < xMin) x1 = xMin;
        if(x2 > xMax) x2 = xMax;
        if(y1 < yMin) y1 = yMin;
        if(y2 > yMax) y2 = yMax;

        // Bounds shrink inward to whole coordinates and the right edge is inclusive: x1 2.3 and x2
        // 7.8 give xl 3, xr 7 and width 4, covering 3..7.
        xl = (int) Math.ceil(x1);
        xr = (int) Math.floor(x2);
        return find(new Rectangle(xl, (int)Math.ceil(y1), xr - xl, 
                (int)Math.floor(y2)-(int)Math.ceil(y1)));
    }
    
    /**
     * Searches for a point within the boundaries of the given vertical line.
     * @param x1 start x-coordinate of the range
     * @param x2 end x-coordinate of the range
     * 
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(double x1, double x2) {
        // Searches the full y extent.
        return find(x1, yMin, x2, yMax);
    }
    
    /**
     * Obtains a bounding rectangle (minimal) which embraces this dataset.
     * 
     * @return a bounding rectangle embracing this dataset
     */
    public Rectangle rectangle() {
        return new Rectangle(xMin, yMin, xMax - xMin, yMax - yMin);        
    }
    
    /**
     * Creates a range tree that has {@link RangeTree#find(Rectangle)} with complexity of <code>O(log(N))</code>, where <code>N</code> is the
     * amount of data vector size, however the complexisty of constructiong is <code>O(N (log(N))^2)</code>  
     * 
     * @param data points vector
     * @exception IllegalArgumentException
     */
    RangeTree(Vector<Point> data) throws IllegalArgumentException {
        if ((data == null) || (data.size() < 1)) throw new IllegalArgumentException();
        // Sorts the caller's vector in place by Point's own ordering; build expects ascending x.
        Collections.sort(data);
        // Ends as one more than the largest extendX, and at least 2.
        maxPointRange = 1;
        for (int i = 0; i < data.size(); i++)
            if (data.get(i).extendX > maxPointRange)
                maxPointRange = data.get(i).extendX;
        maxPointRange++;
        root = build(data, 0, data.size()-1);
        xMin = root.x0;
        // The right edge takes in the extendX of the last point in sorted order.
        xMax = root.x1 + data.elementAt(data.size() - 1).extendX;
        // The root list is ordered by y, so its ends give the y extent.
        yMin = root.V.elementAt(0).p.y;
        yMax = root.V.elementAt(root.V.size()-1).p.y;
    }
}
