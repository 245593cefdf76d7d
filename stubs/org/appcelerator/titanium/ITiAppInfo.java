// Stand-in for Titanium's ITiAppInfo: the app's id and name, which the host reads.
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getId();

	String getName();
}
