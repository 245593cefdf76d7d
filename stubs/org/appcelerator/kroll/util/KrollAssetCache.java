// Stand-in for Titanium's KrollAssetCache. Assets are read when asked for, so there is nothing to warm up.
package org.appcelerator.kroll.util;

import android.content.Context;

public class KrollAssetCache {
	public static void init(Context context) {
	}
}
