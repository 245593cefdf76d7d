// Stand-in for Titanium's TiActivitySupportHelper: an activity's result handlers, by request code.
package org.appcelerator.titanium.util;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class TiActivitySupportHelper {
	private final SparseArray<TiActivityResultHandler> resultHandlers = new SparseArray<>();

	public void registerResultHandler(int code, TiActivityResultHandler resultHandler) {
		resultHandlers.put(code, resultHandler);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		TiActivityResultHandler handler = resultHandlers.get(requestCode);
		if (handler != null) {
			handler.onResult(activity, requestCode, resultCode, data);
		}
	}
}
