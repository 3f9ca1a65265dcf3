/*
 * Looks up a map in a GeoMapSet by area code, scanning in insertion order and returning the first
 * match or null.
 */
package com.galnovan.model;

import java.util.Iterator;

public class GeoMapFinder {

	private GeoMapSet mapSet;

	public GeoMapFinder(GeoMapSet mapSet) {
		this.mapSet = mapSet;
	}

	public GeoMap findGeoMapByAreaCode(int areaCode) {
		for (Iterator it = mapSet.getGeoMaps(); it.hasNext(); ) {
			GeoMap map = (GeoMap)it.next();
			if (map.getMapInfo().getAreaCode() == areaCode) {
				return map;
			}
		}
		return null;
	}
}
