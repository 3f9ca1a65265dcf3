/*
 * Declares the map searches, by rectangle or by coordinate, each with an optional control map's
 * MapInfo, plus a lookup of an adapter by class.
 */
package com.galnovan.service.core;

import com.galnovan.model.GeoMap;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

public interface InternalSearchService {

	public Object getAdapter(Class adapterClass);

	public GeoMap findGeoMapByRect(MapExtent extent);

	public GeoMap findGeoMapByRect(MapInfo ctlMapInfo, MapExtent extent);

	public GeoMap findGeoMapByCoord(Coord coord);

	public GeoMap fineGeoMapByCoord(MapInfo ctlMapInfo, Coord coord);
}
