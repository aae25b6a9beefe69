/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

/**
 * A cell position (column, row).
 */
public class LongPoint {

	public long x, y;

	public LongPoint(long x, long y) {
		this.x = x;
		this.y = y;
	}
}
