// Stand-in for Titanium's TiConfig: debug logging is off in this build.
package org.appcelerator.kroll.common;

public class TiConfig {
	public static final boolean LOGD = false;
}
