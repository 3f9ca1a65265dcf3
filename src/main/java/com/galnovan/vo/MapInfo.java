/*
 * Describes one map: its area code, display name and default view extent, which the catalogue
 * loader fills from a line's bounds columns.
 */
package com.galnovan.vo;

public class MapInfo {

	private int areaCode;
	private String name;
	private MapExtent defaultViewExtent;

	public MapInfo(int areaCode, String name, MapExtent defaultViewExtent) {
		this.areaCode = areaCode;
		this.name = name;
		this.defaultViewExtent = defaultViewExtent;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public String getName() {
		return name;
	}

	public MapExtent getDefaultViewExtent() {
		return defaultViewExtent;
	}
}
