// Stand-in for Titanium's TiC: the property names used here.
package org.appcelerator.titanium;

public class TiC {
	public static final String PROPERTY_LAYOUT = "layout";
}
