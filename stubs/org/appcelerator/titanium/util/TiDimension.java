// Stand-in for Titanium's TiDimension: a size or offset, in pixels or as a percentage.
package org.appcelerator.titanium.util;

public class TiDimension {
	public static final int TYPE_WIDTH = 0, TYPE_HEIGHT = 1, TYPE_BOTTOM = 2, TYPE_RIGHT = 3;

	private final double value;
	private final boolean percent;
	private final int valueType;

	public TiDimension(String value, int valueType) {
		this.percent = value.endsWith("%");
		this.value = Double.parseDouble(percent ? value.substring(0, value.length() - 1) : value);
		this.valueType = valueType;
	}
}
