// Stand-in for the ti.androidYoutubePlayer module, which no registry serves: only its start hook.
package ti.androidYoutubePlayer;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class TiAndroidYoutubePlayerModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("TiAndroidYoutubePlayerModule", "inside onAppCreate");
	}
}
