/*
 * An x,y point in float precision; the no-argument constructor leaves it at 0,0.
 */
package com.galnovan.vo;

public class Coord {

	private float x;
	private float y;

	public Coord() {
	}

	public Coord(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
