// Stand-in for Titanium's KrollModule: the module info that the app registers, by module id.
package org.appcelerator.kroll;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class KrollModule extends KrollProxy {
	private static final Map<String, KrollModuleInfo> customModuleInfo = new LinkedHashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfo.put(info.id, info);
	}

	public static Map<String, KrollModuleInfo> getCustomModuleInfo() {
		return Collections.unmodifiableMap(customModuleInfo);
	}
}
