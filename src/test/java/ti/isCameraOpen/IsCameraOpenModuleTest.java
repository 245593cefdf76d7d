/*
 * Checks whether the camera module reports the camera as in use, using a Camera shadow whose open
 * can be made to throw as if another app held the camera. The shadow remembers the camera it
 * opened so the free-camera test can see it was released.
 */
package ti.isCameraOpen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Config installs ShadowHeldCamera for every Camera.open call in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IsCameraOpenModuleTest.ShadowHeldCamera.class)
public class IsCameraOpenModuleTest {
	/** Robolectric's camera always opens: this one can be held by another app. */
	@Implements(Camera.class)
	public static class ShadowHeldCamera extends ShadowCamera {
		/**
		 * Static and shared by both tests, so each test sets it explicitly rather than relying on
		 * its last value.
		 */
		static boolean heldElsewhere;
		static Camera opened;

		@Implementation
		protected static Camera open() {
			if (heldElsewhere) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return opened = ShadowCamera.open();
		}
	}

	@Test
	public void aFreeCameraIsNotInUseAndIsReleased() {
		ShadowHeldCamera.heldElsewhere = false;
		// A free camera must report false and leave the camera it opened released.
		assertFalse(new IsCameraOpenModule().isCameraUsebyApp());
		assertTrue(shadowOf(ShadowHeldCamera.opened).isReleased());
	}

	@Test
	public void aCameraHeldElsewhereIsInUse() {
		ShadowHeldCamera.heldElsewhere = true;
		// A failing open must be reported as in use rather than thrown.
		assertTrue(new IsCameraOpenModule().isCameraUsebyApp());
	}
}
