// Stand-in for Titanium's TiConvert: the conversions used here.
package org.appcelerator.titanium.util;

public class TiConvert {
	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}

	public static TiDimension toTiDimension(String value, int valueType) {
		return new TiDimension(value, valueType);
	}
}
