/*
 * A layer known only by its integer id, which GeoMap.getGeoLayerById matches against.
 */
package com.galnovan.model;

public class GeoLayer {

	private int id;

	public GeoLayer(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
