// Stand-in for Titanium's KrollProxy: a native object's properties and event listeners.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy {
	private final KrollObject krollObject = new KrollObject();
	private final KrollDict properties = new KrollDict();
	private final HashMap<String, List<KrollFunction>> listeners = new HashMap<>();

	public Activity getActivity() {
		return TiApplication.getInstance().getCurrentActivity();
	}

	public KrollObject getKrollObject() {
		return krollObject;
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public KrollDict getProperties() {
		return properties;
	}

	public void handleCreationDict(KrollDict dict) {
		properties.putAll(dict);
	}

	public void addEventListener(String event, KrollFunction listener) {
		listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
	}

	public boolean hasListeners(String event) {
		return listeners.containsKey(event);
	}

	/**
	 * Calls each listener at once on the calling thread; Titanium's proxy hands the event to its
	 * JavaScript runtime instead.
	 */
	public void fireEvent(String event, Object data) {
		for (KrollFunction listener : listeners.getOrDefault(event, Collections.emptyList())) {
			if (data instanceof HashMap) {
				listener.call(krollObject, (HashMap) data);
			} else {
				listener.call(krollObject, new Object[] { data });
			}
		}
	}
}
