/*
 * Calls each bundled native module once, the way the app's JavaScript would, and prints every
 * answer and callback to standard output instead of asserting. The root activity is set up first
 * and the modules are built after it. The microphone, camera, Stripe, Vonage and map polyline
 * modules are then called in turn. idle() drains the main looper wherever a module's answer
 * arrives there. dict and callback build the KrollDict arguments and KrollFunction listeners the
 * modules take.
 */
package com.telnevel.ocp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollObject;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ti.map.PolylineProxy;
import ti.map.Shape.PolylineBoundary;

/**
 * Does the JavaScript host's part: Robolectric starts the app, the root activity opens, and each
 * module is called once as the app's JavaScript would call it. Run: mvn -q test -Dtest=LemonaidExample
 */
@RunWith(RobolectricTestRunner.class)
public class LemonaidExample {
	@Test
	public void run() throws Exception {
		Robolectric.buildActivity(TiRootActivity.class).setup();
		print("app", TiApplication.getInstance().getClass().getName());

		com.android.mictest.Androidmictestmodulev6Module mic = new com.android.mictest.Androidmictestmodulev6Module();
		print("mictest volume", mic.getVolume() + " of " + mic.getMaxVolume());
		print("mictest connected", mic.isDeviceConnected() + ", wifi " + mic.isWifi() + ", rssi " + mic.getWifiStrength());
		mic.startRecording();
		// The 300 ms sleep followed by idle gives the recording time to produce a level before it
		// is read.
		Thread.sleep(300);
		idle();
		// getMaxAmplitude is reached through reflection because it is not accessible from this
		// class.
		Method maxAmplitude = mic.getClass().getDeclaredMethod("getMaxAmplitude");
		maxAmplitude.setAccessible(true);
		print("mictest maxAmplitude", maxAmplitude.invoke(mic));
		mic.stopRecording();
		print("mictest message", new com.android.mictest.ExampleProxy().getMessage());
		print("mictest script", new com.android.mictest.CommonJsSourceProvider().getSourceCode());

		print("isCameraOpen", new ti.isCameraOpen.IsCameraOpenModule().isCameraUsebyApp());

		ti.stripe.TiStripeAndroidModule stripe = new ti.stripe.TiStripeAndroidModule();
		// initialize runs before the other Stripe calls, as the Stripe test's setup also does.
		stripe.initialize(dict("stripeKey", "pk_test_example"));
		// Expiry year 2099 keeps the card's date in the future.
		KrollDict card = dict("ccNumber", "4242424242424242", "expMonth", 12, "expYear", 2099, "cvv", "123");
		stripe.tokenizeCard(card, callback("stripe token"), callback("stripe token failed"));
		// The readiness answer comes through the callback, as a map under the key result, not as a
		// return value.
		stripe.isReadyForGooglePay(dict("environment", 3), callback("stripe Google Pay ready"));

		ti.vonage.TiVonageAndroidModule vonage = new ti.vonage.TiVonageAndroidModule();
		print("vonage example", vonage.example() + ", exampleProp " + vonage.getExampleProp());
		ti.vonage.VideoViewProxy video = new ti.vonage.VideoViewProxy();
		// Listeners are registered before connect so that events raised while connecting are
		// caught.
		for (String event : new String[] { "connect", "disconnect", "error" }) {
			video.addEventListener(event, callback("vonage " + event));
		}
		video.getOrCreateView();
		video.connect(dict("apiKey", "key", "sessionId", "example-session", "token", "example-token"));
		// Connection events are delivered only once the main looper runs, so idle follows both
		// connect and disconnect.
		idle();
		video.disconnect();
		idle();

		// A single polyline runs from (0, 0) to (0, 2). The query point (0.5, 1) is half a unit of
		// latitude off its middle. The printed count is 1 or 0 depending on whether that lies
		// within defaultDistance.
		PolylineProxy line = new PolylineProxy(new Polyline(Arrays.asList(new LatLng(0, 0), new LatLng(0, 2))));
		print("polylines near (0.5, 1)", new PolylineBoundary().contains(new ArrayList<>(Arrays.asList(line)),
				new LatLng(0.5, 1), PolylineBoundary.defaultDistance).size());
	}

	private static void idle() {
		// Runs every task already queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void print(String what, Object value) {
		System.out.println(what + ": " + value);
	}

	/**
	 * Takes keys at even indexes and their values at the odd index after them. For example,
	 * dict("stripeKey", "pk") gives {stripeKey=pk}. An odd count throws
	 * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
	 */
	private static KrollDict dict(Object... pairs) {
		KrollDict dict = new KrollDict();
		for (int i = 0; i < pairs.length; i += 2) {
			dict.put((String) pairs[i], pairs[i + 1]);
		}
		return dict;
	}

	/**
	 * Prints the name with the arguments for either call form and always returns null.
	 */
	private static KrollFunction callback(String name) {
		return new KrollFunction() {
			@Override
			public Object call(KrollObject thisObject, HashMap args) {
				print(name, args);
				return null;
			}

			@Override
			public Object call(KrollObject thisObject, Object[] args) {
				print(name, Arrays.toString(args));
				return null;
			}
		};
	}
}
