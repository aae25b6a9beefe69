/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

import org.eclipse.swt.graphics.Rectangle;

/**
 * A rectangle whose coordinates may pass the int range of SWT's own.
 */
public class LongRectangle {

	public long x, y, width, height;

	public LongRectangle(long x, long y, long width, long height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public LongRectangle(Rectangle r) {
		this(r.x, r.y, r.width, r.height);
	}

	/** Clamped to the int range, as SWT draws. */
	public Rectangle toRectangle() {
		return new Rectangle(clamp(x), clamp(y), clamp(width), clamp(height));
	}

	private static int clamp(long v) {
		return (int) Math.max(Integer.MIN_VALUE / 2, Math.min(Integer.MAX_VALUE / 2, v));
	}
}
