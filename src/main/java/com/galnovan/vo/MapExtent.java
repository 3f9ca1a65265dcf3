/*
 * Axis-aligned rectangle stored exactly as given, in minX, minY, maxX, maxY order.
 */
package com.galnovan.vo;

public class MapExtent {

	private double minX;
	private double minY;
	private double maxX;
	private double maxY;

	public MapExtent(double minX, double minY, double maxX, double maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public double getMinX() {
		return minX;
	}

	public double getMinY() {
		return minY;
	}

	public double getMaxX() {
		return maxX;
	}

	public double getMaxY() {
		return maxY;
	}

	/**
	 * Midpoint of the bounds: 0 and 10 give 5.
	 */
	public double getCentX() {
		return (minX + maxX) / 2;
	}

	public double getCentY() {
		return (minY + maxY) / 2;
	}
}
