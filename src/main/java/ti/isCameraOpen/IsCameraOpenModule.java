/*
 * Exposes to JavaScript a check of whether another app holds the device camera. It tries to open
 * the camera: failure counts as "in use", while success means the camera was free, and it is
 * released straight away.
 */
package ti.isCameraOpen;

import android.hardware.Camera;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="IsCameraOpen", id="ti.isCameraOpen")
public class IsCameraOpenModule extends KrollModule
{
	// Standard Debugging variables
	private static final String LCAT = "IsCameraOpenModule";
	private static final boolean DBG = TiConfig.LOGD;

	public IsCameraOpenModule()
	{
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "IsCameraOpenModule inside onAppCreate");
	}

	// Methods
	@Kroll.method
	public boolean isCameraUsebyApp() {
		Log.i(LCAT, "checking if camera is in use");
		Camera camera = null;
		// Camera.open() throws a RuntimeException when the camera cannot be connected, for example
		// when another client holds it.
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			Log.i(LCAT, "camera in use");
			return true;
		} finally {
			Log.i("LCAT", "camera is in use");
			// Releasing here keeps this probe from holding the camera itself; on the exception
			// path, camera is still null.
			if (camera != null) {
				camera.stopPreview();
				camera.release();
			}

		}
		return false;
	}
}
