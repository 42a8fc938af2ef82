/*
 * Holds one color row for the list: a name plus red, green and blue values. Fields start as an
 * empty name and zeros, so a bean read before its setters run reports black with no name.
 */
package com.sellaren.android.rgb_labo;

public class ItemBean {
	// 初期化
	private String name = "";
	private int redPoint = 0;
	private int greenPoint = 0;
	private int bluePoint = 0;

	public void setName(String name) {
		this.name = name;
	}

	public void setRedPoint(int redPoint) {
		this.redPoint = redPoint;
	}

	public void setGreenPoint(int greenPoint) {
		this.greenPoint = greenPoint;
	}

	public void setBluePoint(int bluePoint) {
		this.bluePoint = bluePoint;
	}

	public String getName() {
		return name;
	}

	public int getRedPoint() {
		return redPoint;
	}

	public int getGreenPoint() {
		return greenPoint;
	}

	public int getBluePoint() {
		return bluePoint;
	}
}
