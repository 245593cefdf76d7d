// Stand-in for Titanium's TiApplication: the one app instance and its current activity.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

public class TiApplication extends Application {
	private static TiApplication instance;
	protected ITiAppInfo appInfo;
	// Set and cleared by TiBaseActivity as activities are created and destroyed.
	Activity currentActivity;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void postAppInfo() {
		Log.i("TiApplication", "Starting " + appInfo.getName() + " (" + appInfo.getId() + ")");
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
