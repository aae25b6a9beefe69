package com.elnerix.analysis.utils.plot;

import java.util.Vector;

/**
 * A point of a plot: at x, y, reaching extendX further along x; a timeline point also keeps the
 * trace line it starts at (linkToTrace) and the cycle counts of the lines it covers.
 */
public class Point implements Comparable<Point> {

	public int x;
	public int y;
	public int extendX;
	public int linkToTrace = -1;
	public Vector<Integer> cycles = new Vector<Integer>();

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point(int x, int y, int extendX, int linkToTrace, Vector<Integer> cycles) {
		this(x, y);
		this.extendX = extendX;
		this.linkToTrace = linkToTrace;
		this.cycles = cycles;
	}

	/**
	 * Orders points by x.
	 */
	public int compareTo(Point other) {
		return x < other.x ? -1 : (x == other.x ? 0 : 1);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
