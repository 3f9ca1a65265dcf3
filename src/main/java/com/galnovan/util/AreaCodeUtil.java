package com.galnovan.util;

/** On six-digit administrative codes: 100000 the nation, xx0000 a province,
 *  xxxx00 a city, any other a county.
 */
public class AreaCodeUtil {

	public static int getAreaLevel(int areaCode) {
		if (areaCode == 100000) {
			return 0;
		} else if (areaCode % 10000 == 0) {
			return 1;
		} else if (areaCode % 100 == 0) {
			return 2;
		}
		return 3;
	}

	public static int getParentAreaCode(int areaCode) {
		switch (getAreaLevel(areaCode)) {
			case 1:
				return 100000;
			case 2:
				// For example, 110100 / 10000 * 10000 = 110000.
				return areaCode / 10000 * 10000;
			case 3:
				return areaCode / 100 * 100;
		}
		// Level 0, the nation, has no parent, so 0 is returned.
		return 0;
	}
}
