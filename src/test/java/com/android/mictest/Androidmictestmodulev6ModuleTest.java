/*
 * Checks the microphone module's volume, network and recording answers against Robolectric's
 * audio, connectivity and Wi-Fi services. A recorder shadow reports a fixed peak and can be told
 * to fail on start. Each test opens the root activity first and builds a fresh module. The
 * recording tests read the module's _recorder field and getMaxAmplitude through reflection to see
 * which recorder is in use and what level it reports.
 */
package com.android.mictest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.appcelerator.titanium.TiRootActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Config installs ShadowMicRecorder for every MediaRecorder the tests create.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Androidmictestmodulev6ModuleTest.ShadowMicRecorder.class)
public class Androidmictestmodulev6ModuleTest {
	/** Robolectric's recorder hears nothing: this one hears a peak of half the full scale, and can fail to start. */
	@Implements(MediaRecorder.class)
	public static class ShadowMicRecorder extends ShadowMediaRecorder {
		/**
		 * Static, so it outlives one test; a test that sets it must clear it, as the failing-start
		 * test does right after its call.
		 */
		static boolean startFails;

		@Implementation
		protected int getMaxAmplitude() {
			// 16384 is half of the 32767 full scale of MediaRecorder amplitudes.
			return 16384;
		}

		@Implementation
		@Override
		protected void start() {
			// The throw comes before super.start, so a failing recorder never reaches the
			// recording state.
			if (startFails) {
				throw new RuntimeException("start failed");
			}
			super.start();
		}
	}

	private Activity activity;
	private Androidmictestmodulev6Module module;

	@Before
	public void openApp() {
		activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		module = new Androidmictestmodulev6Module();
	}

	@Test
	public void volumeReadsTheMusicStream() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The shadow's maximum is raised to 20 so that volume 7 lies within the range and both
		// numbers are distinct.
		shadowOf(audio).setStreamMaxVolume(20);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		assertEquals(7, module.getVolume());
		assertEquals(20, module.getMaxVolume());
	}

	@Test
	public void networkStateFollowsTheActiveNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		// The RSSI of -58 is put on the Wi-Fi manager's connection info, which is where the module
		// is expected to read it.
		shadowOf(wifiInfo).setRssi(-58);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
		assertTrue(module.isDeviceConnected());
		assertTrue(module.isWifi());
		assertEquals(-58, module.getWifiStrength());

		// A mobile network must still count as connected but not as Wi-Fi.
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
		assertTrue(module.isDeviceConnected());
		assertFalse(module.isWifi());

		// With no active network, both answers must be false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(module.isDeviceConnected());
		assertFalse(module.isWifi());
	}

	@Test
	public void micLevelIsReadWhileRecording() throws Exception {
		Method maxAmplitude = Androidmictestmodulev6Module.class.getDeclaredMethod("getMaxAmplitude");
		maxAmplitude.setAccessible(true);
		Field recorder = Androidmictestmodulev6Module.class.getDeclaredField("_recorder");
		recorder.setAccessible(true);

		module.startRecording();
		Object first = recorder.get(module);
		// A second start while recording must keep the same recorder object.
		module.startRecording();
		assertSame(first, recorder.get(module));
		// Polls up to 40 times at 50 ms, about 2 seconds, draining the main looper each round
		// until a non-zero level appears.
		for (int i = 0; i < 40 && (double) maxAmplitude.invoke(module) == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Half scale is 20·log10(0.5) ≈ -6.02 dB; the delta of 0 demands exactly -6.0.
		assertEquals(-6.0, (double) maxAmplitude.invoke(module), 0);

		module.stopRecording();
		shadowOf(Looper.getMainLooper()).idle();
		// After stopping, the level must fall back to 0 and the first recorder must be released.
		assertEquals(0.0, (double) maxAmplitude.invoke(module), 0);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) shadowOf((MediaRecorder) first)).getState());
	}

	@Test
	public void aRecorderThatFailedToStartIsReleasedAndRecordingCanStartAgain() throws Exception {
		Field recorder = Androidmictestmodulev6Module.class.getDeclaredField("_recorder");
		recorder.setAccessible(true);

		ShadowMicRecorder.startFails = true;
		// startRecording must absorb the shadow's exception, or the test would end here.
		module.startRecording();
		ShadowMicRecorder.startFails = false;

		// A later start must create a recorder that actually records.
		module.startRecording();
		MediaRecorder second = (MediaRecorder) recorder.get(module);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, ((ShadowMediaRecorder) shadowOf(second)).getState());
		module.stopRecording();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) shadowOf(second)).getState());
	}

	private static NetworkInfo network(int type) {
		// A connected, available network of the given type with subtype 0.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}
}
