package com.galnovan.model;

import java.util.Iterator;

/** Each visit returns what is to be visited next, or null for nothing.
 */
public interface GeoDataVisitor {

	public Iterator visitGeoMapSet(GeoMapSet mapSet);

	/**
	 * A null from here makes GeoMap.accept visit no layers.
	 */
	public Iterator visitGeoMap(GeoMap map);

	public void visitGeoLayer(GeoLayer layer);
}
