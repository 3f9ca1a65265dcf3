/*
 * Exercises compareExtents on nested, reversed, equal and partly overlapping extents.
 */
package com.galnovan.util;

import static org.junit.Assert.assertEquals;

import com.galnovan.vo.MapExtent;

import org.junit.Test;

public class GeometryUtilTest {

	@Test
	public void compareExtentsGivesThreeAnswers() {
		MapExtent big = new MapExtent(0, 0, 10, 10);
		MapExtent small = new MapExtent(2, 2, 5, 5);
		assertEquals(1, GeometryUtil.compareExtents(big, small));
		assertEquals(-1, GeometryUtil.compareExtents(small, big));
		// Identical extents cover each other, so neither one wins.
		assertEquals(0, GeometryUtil.compareExtents(big, new MapExtent(0, 0, 10, 10)));
		// Overlap without nesting also gives 0, since 5,5 to 15,15 sticks out beyond 10.
		assertEquals(0, GeometryUtil.compareExtents(big, new MapExtent(5, 5, 15, 15)));
	}
}
