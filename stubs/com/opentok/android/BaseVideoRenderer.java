// Stand-in for the OpenTok SDK's video renderer: it keeps the styles it is given.
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
	public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
	public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

	private final Map<String, String> styles = new HashMap<>();

	public void setStyle(String key, String value) {
		styles.put(key, value);
	}
}
