/*
 * Builds the map catalogue once, in the constructor, from the classpath resource /geomaps.txt, and
 * exposes the filled GeoMapSet together with a GeoMapFinder over that same set.
 */
package com.galnovan.service.core;

import com.galnovan.model.GeoLayer;
import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.model.GeoMapSet;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

import java.util.ArrayList;
import java.util.Scanner;

public class GeoModelService {

	private GeoMapSet geoMapSet = new GeoMapSet();
	/**
	 * Field initialisers run in order, so geoMapSet already exists and the finder wraps the set
	 * the constructor fills.
	 */
	private GeoMapFinder geoMapFinder = new GeoMapFinder(geoMapSet);

	// loads the map catalogue: areaCode,name,minX,minY,maxX,maxY[,layerId...] a line
	public GeoModelService() {
		Scanner in = new Scanner(GeoModelService.class.getResourceAsStream("/geomaps.txt"), "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			// Blank lines and lines starting with # are skipped.
			if (line.length() == 0 || line.startsWith("#")) continue;

			String[] f = line.split(",");
			ArrayList layers = new ArrayList();
			// Fields from index 6 on are layer ids, so a line of exactly six fields gives a map
			// with no layers; 110101,X,0,0,10,10,108 yields one layer, 108.
			for (int i = 6; i < f.length; i++) {
				layers.add(new GeoLayer(Integer.parseInt(f[i])));
			}
			// Fields are not trimmed, so a space around a number makes the parse throw
			// NumberFormatException.
			MapExtent extent = new MapExtent(Double.parseDouble(f[2]), Double.parseDouble(f[3]),
				Double.parseDouble(f[4]), Double.parseDouble(f[5]));
			geoMapSet.addGeoMap(new GeoMap(new MapInfo(Integer.parseInt(f[0]), f[1], extent), layers));
		}
		in.close();
	}

	public GeoMapSet getGeoMapSet() {
		return geoMapSet;
	}

	public GeoMapFinder getGeoMapFinder() {
		return geoMapFinder;
	}
}
