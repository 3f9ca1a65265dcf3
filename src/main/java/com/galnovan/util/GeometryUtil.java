/*
 * Containment tests on axis-aligned extents, with every bound inclusive.
 */
package com.galnovan.util;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

public class GeometryUtil {

	/**
	 * Border points count as inside: (10,5) lies in 0,0 to 10,10.
	 */
	public static boolean contains(Coord coord, MapExtent extent) {
		return coord.getX() >= extent.getMinX() && coord.getX() <= extent.getMaxX()
			&& coord.getY() >= extent.getMinY() && coord.getY() <= extent.getMaxY();
	}

	/** 1 when a contains b and is larger, -1 when b contains a and is larger, else 0.
	 */
	public static int compareExtents(MapExtent a, MapExtent b) {
		// Equal extents cover each other, so both flags are true and the result is 0; overlapping
		// but non-nested extents give 0 as well.
		boolean aHoldsB = covers(a, b);
		boolean bHoldsA = covers(b, a);
		if (aHoldsB && !bHoldsA) {
			return 1;
		} else if (bHoldsA && !aHoldsB) {
			return -1;
		}
		return 0;
	}

	/**
	 * True when a reaches at least as far as b on all four sides.
	 */
	private static boolean covers(MapExtent a, MapExtent b) {
		return a.getMinX() <= b.getMinX() && a.getMinY() <= b.getMinY()
			&& a.getMaxX() >= b.getMaxX() && a.getMaxY() >= b.getMaxY();
	}
}
