/*
 * Checks the Vonage module's example answers and the video view's session events. Two proxies join
 * one session, and the first proxy's listeners and layout children show what it sees. Every
 * connect and disconnect is followed by draining the main looper, because the events are only
 * delivered after it runs.
 */
package ti.vonage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.telnevel.ocp.RecordingFunction;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TiVonageAndroidModuleTest {
	@Before
	public void openApp() {
		// The root activity is set up before each test, ahead of any proxy.
		Robolectric.buildActivity(TiRootActivity.class).setup();
	}

	@Test
	public void exampleModuleAnswers() {
		TiVonageAndroidModule module = new TiVonageAndroidModule();
		module.setExampleProp("changed");
		assertEquals("hello world", module.example());
		assertEquals("hello world", module.getExampleProp());
	}

	@Test
	public void twoViewsOnOneSessionSeeEachOther() {
		// Only a gets listeners; b serves as the other party in the session.
		VideoViewProxy a = new VideoViewProxy();
		VideoViewProxy b = new VideoViewProxy();
		Map<String, RecordingFunction> events = listen(a);
		TiCompositeLayout layout = (TiCompositeLayout) a.getOrCreateView().getNativeView();

		connect(a, "session-1", "token-a");
		assertEquals(1, events.get("connect").calls.size());
		// After its own connect, a's layout is expected to hold one child.
		assertEquals(1, layout.getChildCount());

		connect(b, "session-1", "token-b");
		// b joining the same session must give a one streamCreated and one subscribe and a second
		// child.
		assertEquals(1, events.get("streamCreated").calls.size());
		assertEquals(1, events.get("subscribe").calls.size());
		assertEquals(2, layout.getChildCount());

		b.disconnect();
		shadowOf(Looper.getMainLooper()).idle();
		// b leaving must give a streamDestroyed and take the layout back to one child.
		assertEquals(1, events.get("streamDestroyed").calls.size());
		assertEquals(1, layout.getChildCount());

		a.disconnect();
		shadowOf(Looper.getMainLooper()).idle();
		// a leaving must fire disconnect and empty the layout, with no error at any step.
		assertEquals(1, events.get("disconnect").calls.size());
		assertEquals(0, layout.getChildCount());
		assertEquals(0, events.get("error").calls.size());
	}

	@Test
	public void aStreamDropsAfterTheOwnStreamWasDestroyed() throws Exception {
		VideoViewProxy a = new VideoViewProxy();
		VideoViewProxy b = new VideoViewProxy();
		Map<String, RecordingFunction> events = listen(a);
		connect(a, "session-3", "token-a");
		// Stream's constructor is not accessible, so reflection builds one.
		Constructor<Stream> stream = Stream.class.getDeclaredConstructor(String.class, String.class);
		stream.setAccessible(true);
		((PublisherKit.PublisherListener) a.getOrCreateView()).onStreamDestroyed(null, stream.newInstance("own", ""));

		// After a's own stream was destroyed, b joining and leaving must still give one
		// streamDestroyed and leave a's layout empty.
		connect(b, "session-3", "token-b");
		b.disconnect();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, events.get("streamDestroyed").calls.size());
		assertEquals(0, ((TiCompositeLayout) a.getOrCreateView().getNativeView()).getChildCount());
	}

	@Test
	public void anEmptyTokenFiresError() {
		VideoViewProxy proxy = new VideoViewProxy();
		Map<String, RecordingFunction> events = listen(proxy);
		// An empty token must fire error with "Invalid token" and never connect.
		connect(proxy, "session-2", "");
		assertEquals("Invalid token", ((Map<?, ?>) events.get("error").calls.get(0)).get("message"));
		assertEquals(0, events.get("connect").calls.size());
	}

	@Test
	public void theLayoutPropertySetsTheArrangement() {
		VideoViewProxy proxy = new VideoViewProxy();
		KrollDict dict = new KrollDict();
		dict.put("layout", "vertical");
		proxy.handleCreationDict(dict);
		TiCompositeLayout layout = (TiCompositeLayout) proxy.getOrCreateView().getNativeView();
		assertEquals(LayoutArrangement.VERTICAL, layout.getArrangement());
	}

	/**
	 * Registers one recorder per event name and returns them keyed by that name.
	 */
	private static Map<String, RecordingFunction> listen(VideoViewProxy proxy) {
		Map<String, RecordingFunction> events = new HashMap<>();
		for (String event : new String[] { "connect", "streamCreated", "subscribe", "streamDestroyed", "disconnect", "error" }) {
			events.put(event, new RecordingFunction());
			proxy.addEventListener(event, events.get(event));
		}
		return events;
	}

	/**
	 * Idles after connect so the connection's events are recorded before the caller asserts.
	 */
	private static void connect(VideoViewProxy proxy, String sessionId, String token) {
		KrollDict options = new KrollDict();
		options.put("apiKey", "key");
		options.put("sessionId", sessionId);
		options.put("token", token);
		proxy.connect(options);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
