/*
 * Checks the level rules and parent derivation along one chain of codes, from a county up to the
 * nation.
 */
package com.galnovan.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AreaCodeUtilTest {

	@Test
	public void levelsAndParents() {
		assertEquals(0, AreaCodeUtil.getAreaLevel(100000));
		assertEquals(1, AreaCodeUtil.getAreaLevel(110000));
		assertEquals(2, AreaCodeUtil.getAreaLevel(110100));
		assertEquals(3, AreaCodeUtil.getAreaLevel(110101));
		// A county's parent drops its last two digits: 110101 / 100 * 100 = 110100; a city's
		// parent drops the last four.
		assertEquals(110100, AreaCodeUtil.getParentAreaCode(110101));
		assertEquals(110000, AreaCodeUtil.getParentAreaCode(110100));
		assertEquals(100000, AreaCodeUtil.getParentAreaCode(110000));
		// The nation has no parent level, so the result is 0.
		assertEquals(0, AreaCodeUtil.getParentAreaCode(100000));
	}
}
