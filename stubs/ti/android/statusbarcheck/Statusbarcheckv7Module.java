// Stand-in for the ti.android.statusbarcheck module, which no registry serves: only its start hook.
package ti.android.statusbarcheck;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class Statusbarcheckv7Module extends KrollModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("Statusbarcheckv7Module", "inside onAppCreate");
	}
}
