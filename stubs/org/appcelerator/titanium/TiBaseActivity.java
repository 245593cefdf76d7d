// Stand-in for Titanium's TiBaseActivity: makes itself the app's current activity and hands
// activity results to the handlers registered with its support helper.
package org.appcelerator.titanium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.appcelerator.titanium.util.TiActivitySupportHelper;

public class TiBaseActivity extends Activity {
	private final TiActivitySupportHelper supportHelper = new TiActivitySupportHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().currentActivity = this;
	}

	@Override
	protected void onDestroy() {
		if (TiApplication.getInstance().currentActivity == this) {
			TiApplication.getInstance().currentActivity = null;
		}
		super.onDestroy();
	}

	public TiActivitySupportHelper getSupportHelper() {
		return supportHelper;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		supportHelper.onActivityResult(this, requestCode, resultCode, data);
	}
}
