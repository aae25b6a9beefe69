package com.elnerix.analysis.utils.plot;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import org.eclipse.swt.graphics.Rectangle;

/**
 * Dyadic tree. Implements random access to the data.
 * Main idea is to sort the column for the x-coordinate and then sort all half
 * for each column for y-coordinate. So, to get a slice with minimal x-coordinate is a 
 * matter of binary search. The same for maximal x-slice. Combining, we get a set of
 * y-sorted column with is easy search in too (binary search as well).
 *
 */
public class DyadicTree implements Dataset {
    /**
     * Extent of the data, set once in the constructor and used to clip queries.
     */
    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;
    /**
     * Dyad columns. The first one is sorted by the x-coordinate of the data points. Any other column has half has many entries
     * as the column with less index and it is sorted by the y-coordinate.
     */
    Vector<Vector<Vector<Point>>> Dyad;
    /**
     * Sorted x-coordinate point vector.
     */
    Vector<Point> P;
    /**
     * Levels below this are never built and lookup scans P linearly there, so those Dyad entries
     * stay null.
     */
    static final int RQ_THRESHOLD = 4;

    private int maxPointRange = 1;
    @Override
    public int getMaxPointRange() {
        return maxPointRange;
    }
    /**
     * Looks for a point with y in y1..y2 among P[l..r] using level k, where bucket i holds P[i*2^k
     * .. (i+1)*2^k-1] sorted by y.
     */
    private Point lookup(int k, int l, int r, int y1, int y2) {
        if(k < 0) return null;
        // if the range is empty return null.
        if(l > r) return null;
        int bs; // current bucket size

        // If we are below the check theshold then scan a linear list for a point
        bs = 1 << k; // Pow(2,k)
        if(k < RQ_THRESHOLD) {
            for(int i = l; i <= r; i++)
                if((P.elementAt(i).y >= y1) && (P.elementAt(i).y <= y2)) return (P.elementAt(i));
            return null;
        }

        if(r-l+1 < bs) // if we can't align on bucket boundary then try with half the bsize
            return lookup(k-1,l,r,y1,y2);
        // start is the first bucket beginning at or after l, and stop is the last bucket ending at
        // or before r. Example: bs 16, l 5 and r 40 give start 1 and stop 1 (16..31); 5..15 and
        // 32..40 go to level k-1.
        int start;
        if(l/bs*bs == l)
            start = l/bs;
        else
            start = l/bs+1;
        int stop;
        if((r/bs + 1) * bs - 1 == r)
            stop = r/bs;
        else
            stop = r/bs - 1;

        // iterate over aligned buckets
        for(int i = start; i <= stop; i++) {
            Vector<Point> A = Dyad.elementAt(k).elementAt(i);
            // binary search
            int u = 0;
            // Aligned buckets hold exactly bs points, a power of two, so steps bs/2, bs/4, ..., 1
            // can reach every index. u moves to the last entry with y <= y2, if there is one.
            for(int t = A.size()/2; t >= 1; t = t/2)
                if (A.elementAt(u+t).y <= y2) u = u+t;
            // That entry is in range only if it is also at or above y1.
            if ((y1 <= A.elementAt(u).y) && (A.elementAt(u).y <= y2)) {
                return(A.elementAt(u));
            }
        }
        // chk left out ranges
        Point p = lookup(k-1,l,start*bs-1,y1,y2);
        if(p == null) p = lookup(k-1,(stop+1)*bs,r,y1,y2);
        return p;
    }

    /**
     * Searches for a point within the boundaries of the given rectangle.
     * 
     * @param r specifies a range to search in
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(Rectangle r) {
        return find(r.x,r.y,r.x+r.width,r.y+r.height);        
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
        Point p = null;
        int l, r, t, k;
        // A query wholly outside the extent finds nothing; otherwise it is clipped to the extent.
        if(x2 < xMin) return null;
        if(x1 > xMax) return null;
        if(y1 > yMax) return null;
        if(y2 < yMin) return null;
        if(x1 < xMin) x1 = xMin;
        if(x2 > xMax) x2 = xMax;
        if(y1 < yMin) y1 = yMin;
        if(y2 > yMax) y2 = yMax;

        // Fractional bounds shrink inward to whole coordinates.
        xl = (int) Math.ceil(x1);
        xr = (int) Math.floor(x2);
        l = 0; r = P.size()-1;

        // The loop body is empty because only t is wanted.
        for (t = 1; t < P.size(); t = t * 2); // t = 2^ceil(log_2(P.size))
        // Binary searches over the x-sorted P narrow l and r toward xl and xr.
        for (k = t; k >= 1; k = k/2)
            if (((l+k) < P.size()) && (P.elementAt(l+k).x < xl)) l = l + k;
        for (k = t; k >= 1; k = k/2)
            if (((r-k) >= 0) && (P.elementAt(r-k).x > xr)) r = r - k;
        if (P.elementAt(l).x < xl) l++;
        if (P.elementAt(r).x > xr) r--;
        // if the range is empty return null.
        if(l > r) return null;
        // The search starts from the coarsest level.
        p = lookup(Dyad.size()-1,l,r, (int)Math.ceil(y1), (int)Math.floor(y2));
        return(p);
    }

    /**
     * Obtains a bounding rectangle (minimal) which embraces this dataset.
     * 
     * @return a bounding rectangle embracing this dataset
     */
    public Rectangle rectangle() {
        return new Rectangle(xMin,yMin,xMax-xMin,yMax-yMin);
    }
    
    /**
     * Creates a new dyadic tree from the given data.
     * 
     * @param data the data to add to the dyadic tree
     * @exception IllegalArgumentException
     */
    public DyadicTree(Vector<Point> data) throws IllegalArgumentException {
        
        // Null or empty input is rejected, so P always has a first and a last element.
        if (data == null || data.size() < 1) throw new IllegalArgumentException();
        // Ends as one more than the largest extendX, and at least 2: a largest extendX of 3 gives
        // 4.
        maxPointRange = 1;
        for (int i = 0; i < data.size(); i++)
        if (data.get(i).extendX > maxPointRange)
            maxPointRange = data.get(i).extendX;
        maxPointRange++;
        int i, k, t;
        // The caller's vector itself is kept and sorted.
        P = data;

        Collections.sort(P,new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2) {
                return o1.x - o2.x;
            }
        });
        xMin = P.firstElement().x;
        xMax = P.lastElement().x;
        yMax = P.firstElement().y;
        yMin = yMax;
        for (i = 0; i < P.size(); i++) {
           Point p = P.elementAt(i);
           yMax = (yMax < p.y) ? p.y : yMax;
           yMin = (yMin > p.y) ? p.y : yMin;
        }

        // t is the number of levels, one plus ceil(log2 size). Example: 20 points give t 6, so
        // levels 4 and 5 are built, with 20/16+1 = 2 and 20/32+1 = 1 buckets.
        t = 1; k = 1;
        while (k < P.size()) { k = k*2; t++; }
        Dyad = new Vector<Vector<Vector<Point>>>();
        Dyad.setSize(t);
        for (k = RQ_THRESHOLD; k < t; k++) {
            Dyad.set(k, new Vector<Vector<Point>>());
            Dyad.elementAt(k).setSize(P.size()/(1 << k) + 1);
            for (i = 0; i < Dyad.elementAt(k).size(); i++) Dyad.elementAt(k).set(i, new Vector<Point>());
        }
        for (i = 0; i < P.size(); i++) {
            // Point i lands in bucket i/2^k at every built level.
            for (k = RQ_THRESHOLD; k < t; k++) Dyad.elementAt(k).elementAt(i/(1 << k)).add(P.elementAt(i));
        }
        // Each bucket is then ordered by y for the binary search in lookup.
        for (k = RQ_THRESHOLD; k < t; k++) {
            for (i = 0; i < Dyad.elementAt(k).size(); i++) {
                Collections.sort(Dyad.elementAt(k).elementAt(i),new Comparator<Point>() {
                    @Override
                    public int compare(Point o1, Point o2) {
                        return o1.y - o2.y;
                    }
                });
            }
        }
    }

    
    @Override
    public Point find(double x1, double x2) {
        return null;
    }
}
