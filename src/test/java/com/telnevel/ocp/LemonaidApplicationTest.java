/*
 * Checks what the application has done by the time a test runs. Robolectric creates the manifest's
 * application, which must be LemonaidApplication. Its start is expected to have registered 14
 * external modules with the V8 runtime and 14 custom module infos. Six of the modules are also
 * expected to have logged onAppCreate under their tags. Opening the root activity afterwards must
 * make it the current activity.
 */
package com.telnevel.ocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LemonaidApplicationTest {
	@Test
	public void startRegistersEveryModuleAndOpensTheRootActivity() {
		assertTrue(TiApplication.getInstance() instanceof LemonaidApplication);
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Both counts of 14 must change whenever a module is added or removed.
		assertEquals(14, runtime.getExternalModules().size());
		assertEquals(ti.stripe.TiModuleBootstrap.class, runtime.getExternalModules().get("ti.stripe"));
		assertEquals(ti.identity.IdentityBootstrap.class, runtime.getExternalModules().get("ti.identity"));
		assertEquals(14, KrollModule.getCustomModuleInfo().size());
		assertEquals("6.0.0", KrollModule.getCustomModuleInfo().get("com.android.mictest").version);
		// Only these six tags are checked for the onAppCreate log, not all 14 modules.
		for (String tag : new String[] { "TiVonageAndroidModule", "AndroidmictestmoduleModule", "TiStripeAndroidModule",
				"Statusbarcheckv7Module", "IsCameraOpenModule", "TiAndroidYoutubePlayerModule" }) {
			assertTrue(tag, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains("onAppCreate")));
		}

		TiRootActivity activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		assertSame(activity, TiApplication.getInstance().getCurrentActivity());
	}
}
