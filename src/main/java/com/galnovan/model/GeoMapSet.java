/*
 * Holds GeoMaps in insertion order, counts each addition in a version number, and lets a visitor
 * choose which maps to visit.
 */
package com.galnovan.model;

import java.util.ArrayList;
import java.util.Iterator;

public class GeoMapSet {

	private ArrayList maps = new ArrayList();
	/**
	 * Bumped on every add, so a caller can compare it with a stored value to learn that maps were
	 * added.
	 */
	private long versionSerialNo = 0;

	public void addGeoMap(GeoMap map) {
		maps.add(map);
		versionSerialNo++;
	}

	public Iterator getGeoMaps() {
		return maps.iterator();
	}

	public long getVersionSerialNo() {
		return versionSerialNo;
	}

	public void accept(GeoDataVisitor v) {
		// Each map the visitor returns then visits its own layers through GeoMap.accept.
		for (Iterator it = v.visitGeoMapSet(this); it.hasNext(); ) {
			((GeoMap)it.next()).accept(v);
		}
	}
}
