/*
 * Pairs a map's MapInfo with its list of GeoLayer objects, looks layers up by id, and drives a
 * visitor first through the map and then through whichever layers the visitor returns.
 */
package com.galnovan.model;

import com.galnovan.vo.MapInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class GeoMap {

	private MapInfo mapInfo;
	private ArrayList layers;

	public GeoMap(MapInfo mapInfo, ArrayList layers) {
		this.mapInfo = mapInfo;
		this.layers = layers;
	}

	public MapInfo getMapInfo() {
		return mapInfo;
	}

	/**
	 * Linear scan in list order, so with duplicate ids the earliest layer wins; null when no id
	 * matches.
	 */
	public GeoLayer getGeoLayerById(int id) {
		for (Iterator it = layers.iterator(); it.hasNext(); ) {
			GeoLayer layer = (GeoLayer)it.next();
			if (layer.getId() == id) {
				return layer;
			}
		}
		return null;
	}

	/**
	 * A null iterator from visitGeoMap means no layer is visited.
	 */
	public void accept(GeoDataVisitor v) {
		Iterator it = v.visitGeoMap(this);
		while (it != null && it.hasNext()) {
			v.visitGeoLayer((GeoLayer)it.next());
		}
	}
}
