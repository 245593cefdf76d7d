/*
 * Exposes a Titanium view that joins an OpenTok session, publishes a local stream and shows one
 * remote stream. connect passes credentials to the inner VideoView, which builds the session; the
 * session, publisher and subscriber callbacks then add, resize and remove the video views inside a
 * TiCompositeLayout and fire JavaScript events. The publisher fills the view until a remote stream
 * is subscribed, then shrinks to a bottom-right inset above it, and returns to full size when that
 * subscriber goes away. The layout, session, publisher and subscriber fields of VideoView are the
 * state these callbacks share.
 */
package ti.vonage;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiC;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.util.TiDimension;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutParams;
import org.appcelerator.titanium.view.TiUIView;

/**
 * Declaring "layout" as an accessor lets JavaScript set the arrangement that processProperties
 * reads.
 */
@Kroll.proxy(creatableInModule = TiVonageAndroidModule.class, 
    propertyAccessors = {
        "layout"})
public class VideoViewProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LOG_TAG = VideoViewProxy.class.getSimpleName();
	// Built once per proxy and handed out by createView, so connect and disconnect reach the same
	// session and views the screen shows.
	private VideoView videoView ;
	
	public VideoViewProxy()
	{
		super();
		// Created here rather than in createView, so connect works even before the view is
		// attached to a window.
		videoView = new VideoView(this);
	}
	
    @Override
    public TiUIView createView(Activity activity) 
    {
		// Marks the view to fill its parent in both directions under Titanium layout.
		videoView.getLayoutParams().autoFillsHeight = true;
		videoView.getLayoutParams().autoFillsWidth = true;
		// The pre-built instance is returned for every activity instead of a new view.
		return videoView;
    }
	
	// The cast holds because createView returns only videoView.
	@Kroll.method @Kroll.getProperty
	public VideoView getZoomView()	{ return (VideoView)getOrCreateView(); }

    @Override
    public void handleCreationDict(KrollDict options) 
    {
		super.handleCreationDict(options);
		// The message option is only logged and changes nothing else.
		if (options.containsKey("message")) {
			Log.d(LOG_TAG, "example created with message: "
					+ options.get("message"));
		}
    }
	
	//Methods
	@Kroll.method
	public void connect(KrollDict options) 
	{
		// Values are passed on as read, with no check for missing keys.
		String apiKey = options.getString("apiKey");
		String sessionId = options.getString("sessionId");
		String token = options.getString("token");
			 
		// Connection is asynchronous; success arrives in onConnected and failure in onError.
		videoView.initializeSession(apiKey, sessionId, token);
	}
	
	@Kroll.method
	public void disconnect() 
	{
		// Does nothing if connect was never called, because the session is created only in
		// initializeSession.
		if (videoView.getSession() != null) {
			// The teardown itself happens in onDisconnected, which clears the views and fires the
			// disconnect event.
			videoView.getSession().disconnect();
		}
	}
	
	// Owns the native layout and the OpenTok objects and receives every session, publisher and
	// subscriber callback; overloads such as onConnected and onError are told apart by their first
	// parameter type.
	private class VideoView extends TiUIView implements Session.SessionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener
	{
		/**
		 * Null until connect is first called; disconnect on the proxy checks it.
		 */
		private Session mSession;
		/**
		 * Set in onConnected and cleared in onDisconnected and onStreamDestroyed.
		 */
		private Publisher mPublisher;
		/**
		 * Holds at most one remote stream; streams received while it is set are not subscribed.
		 */
		private Subscriber mSubscriber;
		/**
		 * Parent of the publisher and subscriber views, with z-index deciding which is drawn on
		 * top.
		 */
		private TiCompositeLayout compositeLayout;

		public VideoView(TiViewProxy proxy) {
			super(proxy);

            // Builds the native layout right away so the callbacks have a compositeLayout to add
            // views to.
            if (nativeView == null) 
            {
				processProperties(getProxy().getProperties());
			}			
		}
		
		  /* (non-Javadoc)
		   * @see org.appcelerator.titanium.view.TiUIView#processProperties(org.appcelerator.kroll.KrollDict)
		   */
		  @Override
		  public void processProperties(KrollDict d)
		  {
			super.processProperties(d);
	
			// Any layout value other than "horizontal" or "vertical" (for example "absolute")
			// keeps the DEFAULT arrangement.
			LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
			if (proxy.hasProperty(TiC.PROPERTY_LAYOUT)) {
				String layoutProperty = TiConvert.toString(proxy.getProperty(TiC.PROPERTY_LAYOUT));
				if (layoutProperty.equals("horizontal")) 
					arrangement = LayoutArrangement.HORIZONTAL;
				else if (layoutProperty.equals("vertical")) 
					arrangement = LayoutArrangement.VERTICAL;
			}
			
			// Each call makes a fresh layout and installs it as the native view.
			compositeLayout = new TiCompositeLayout(proxy.getActivity(), arrangement);			
			setNativeView(compositeLayout);
		  }

		// Initialize a new OpenTok session and begin the connection process.
		private void initializeSession(String apiKey, String sessionId,
				String token) {
			// A session from an earlier connect is disconnected before it is replaced.
			if (mSession != null) {
				// The earlier session is disconnected before it is replaced, so two connect calls
				// do not leave two live sessions.
				mSession.disconnect();
			}
			mSession = new Session.Builder(proxy.getActivity(), apiKey, sessionId)
							.build();
			// The listener is attached before connect so no connection callback is missed.
			mSession.setSessionListener(this);
			mSession.connect(token);
		}

		protected Session getSession() {
			return (mSession);
		}

		@Override
		public void onConnected(Session session) {
			Log.i(LOG_TAG,
					"onConnected: Connected to session: " + session.getSessionId());

			// Initialize publisher and set this object to listen to publisher events
			mPublisher = new Publisher.Builder(proxy.getActivity()).build();
			mPublisher.setPublisherListener(this);
            // Fill scaling crops the video to cover the whole view rather than letterboxing it.
            mPublisher.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, 
                    BaseVideoRenderer.STYLE_VIDEO_FILL);

			// Set publisher view layout params
	        LayoutParams params = new TiCompositeLayout.LayoutParams();
	        // Alone, the publisher takes the full view at z-index 2, above the subscriber's 1.
	        params.optionHeight = TiConvert.toTiDimension("100%", TiDimension.TYPE_HEIGHT);
	        params.optionWidth = TiConvert.toTiDimension("100%", TiDimension.TYPE_WIDTH);
	        params.optionZIndex = 2;

			mPublisher.getView().setLayoutParams(params);
			compositeLayout.addView(mPublisher.getView());
			// Layout is requested after adding, then the view is raised in both the layout and its
			// own parent.
			compositeLayout.requestLayout();
			compositeLayout.bringChildToFront(mPublisher.getView());
			mPublisher.getView().bringToFront();

			// Publish
			mSession.publish(mPublisher);			
		}
		
		@Override
		public void onDisconnected(Session session) {
			Log.i(LOG_TAG,
					"onDisconnected: Disconnected from session: "
							+ session.getSessionId());			
			// Removes both video views and drops the references, so a later connect starts with an
			// empty layout.
			compositeLayout.removeAllViews();
			mSubscriber = null;
			mPublisher = null;

			// Events are fired only when JavaScript has registered a listener.
			if (proxy != null && proxy.hasListeners("disconnect")) {
				KrollDict data = new KrollDict();
				data.put("type","sessionDidDisconnect");
				data.put("message","Session disconnected: " + session.getSessionId());
				proxy.fireEvent("disconnect", data);
			}
		}

		@Override
		public void onStreamReceived(Session session, Stream stream) {
			Log.i(LOG_TAG,
					"onStreamReceived: New Stream Received " + stream.getStreamId()
							+ " in session: " + session.getSessionId());
			
			// Stream has been received. Subscribe if not already subscribed.
			if (mSubscriber == null) {
				// Initialize subscriber object
				mSubscriber = new Subscriber.Builder(proxy.getActivity(), stream).build();
                // Only the first received stream is subscribed; its view is added full size below
                // the publisher.
                mSubscriber.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, 
                        BaseVideoRenderer.STYLE_VIDEO_FILL);
				mSubscriber.setSubscriberListener(this);
				mSession.subscribe(mSubscriber);

				// Set subscriber view layout params
		        LayoutParams params = new TiCompositeLayout.LayoutParams();
				params.optionHeight = TiConvert.toTiDimension("100%", TiDimension.TYPE_HEIGHT);
				params.optionWidth = TiConvert.toTiDimension("100%", TiDimension.TYPE_WIDTH);
				// z-index 1 keeps the remote video below the publisher, which uses 2.
				params.optionZIndex = 1;
				mSubscriber.getView().setLayoutParams(params);
				compositeLayout.addView(mSubscriber.getView());
				compositeLayout.requestLayout();

				// If publisher exists, adjust its layout properties to be a picture-in-picture effect
				if(mPublisher != null){
					// Turns the publisher into an inset: on a view 600 wide and 1000 tall it
					// becomes 180 by 250, placed 10 default units from the bottom-right corner.
					LayoutParams params2 = new TiCompositeLayout.LayoutParams();
					params2.optionHeight = TiConvert.toTiDimension("25%", TiDimension.TYPE_HEIGHT);
					params2.optionWidth = TiConvert.toTiDimension("30%", TiDimension.TYPE_WIDTH);
					params2.optionBottom = TiConvert.toTiDimension(TiConvert.toString(10), TiDimension.TYPE_BOTTOM);
					params2.optionRight = TiConvert.toTiDimension(TiConvert.toString(10), TiDimension.TYPE_RIGHT);
					params2.optionZIndex = 2;
					mPublisher.getView().setLayoutParams(params2);
					compositeLayout.requestLayout();
				}

				if(mPublisher != null){
					compositeLayout.bringChildToFront(mPublisher.getView());
					mPublisher.getView().bringToFront();
				}
			}

			// Runs for every received stream, including ones that were not subscribed, so the
			// publisher stays on top.
			if(mPublisher != null){
				// Insert the publisher overlay above the stream
				compositeLayout.bringChildToFront(mPublisher.getView());
				// Reordering children does not move a GLSurfaceView's separate surface, so the
				// next check sets its surface Z order directly.
				mPublisher.getView().bringToFront();

				// When drawn through OpenGL, render the publisher above the subscriber
				if(mPublisher.getView() instanceof GLSurfaceView){
					((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
				}
			}

			// streamCreated fires for each received stream, whether or not it was subscribed.
			if (proxy != null && proxy.hasListeners("streamCreated")) {
				KrollDict data = new KrollDict();
				data.put("name",stream.getName());
				proxy.fireEvent("streamCreated", data);
			}
		}

		@Override
		public void onStreamDropped(Session session, Stream stream) {
			Log.i(LOG_TAG,
					"onStreamDropped: Stream Dropped: " + stream.getStreamId()
							+ " in session: " + session.getSessionId());

			// Only the dropped stream matching the current subscriber changes the layout; other
			// drops only fire the event.
			if (mSubscriber != null
					&& stream.getStreamId().equals(mSubscriber.getStream().getStreamId())) {
				compositeLayout.removeView(mSubscriber.getView());
				mSubscriber = null;

				// Adjust the publisher layout params to take up the entire screen again.
		        LayoutParams params2 = new TiCompositeLayout.LayoutParams();
				// Back to full size, because no remote video remains under the publisher.
				params2.optionHeight = TiConvert.toTiDimension("100%", TiDimension.TYPE_HEIGHT);
				params2.optionWidth = TiConvert.toTiDimension("100%", TiDimension.TYPE_WIDTH);
				params2.optionZIndex = 2;
				if(mPublisher != null){
					mPublisher.getView().setLayoutParams(params2);
				}
				compositeLayout.requestLayout();
			}

			// The publisher is raised again and, when drawn through OpenGL, its surface leaves the
			// top Z order now that no overlay is needed.
			if(mPublisher != null){
				// Insert the publisher overlay above the stream
				compositeLayout.bringChildToFront(mPublisher.getView());
				mPublisher.getView().bringToFront();

				// When drawn through OpenGL, take the publisher out of the top Z order
				if(mPublisher.getView() instanceof GLSurfaceView){
					((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(false);
				}
			}

			// streamDestroyed fires for every dropped stream, matched or not.
			if (proxy != null && proxy.hasListeners("streamDestroyed")) {
				KrollDict data = new KrollDict();
				data.put("name",stream.getName());
				proxy.fireEvent("streamDestroyed", data);
			}
		}
		
		@Override
		public void onError (Session session, OpentokError opentokError) {
			Log.e(LOG_TAG,
					"onError: " + opentokError.getErrorDomain() + " : " +
						opentokError.getErrorCode() + " - " + opentokError.getMessage() +
							" in session: " + session.getSessionId());

			// Session errors are logged with domain and code, then passed to JavaScript through
			// the shared error event.
			showOpenTokError(opentokError);
		}

		/**
		 * Shared by the session, publisher and subscriber error callbacks; "type" carries the
		 * error code as returned by OpentokError.
		 */
		private void showOpenTokError(OpentokError opentokError) {
			if (proxy != null && proxy.hasListeners("error")) {
				KrollDict data = new KrollDict();
				data.put("type",opentokError.getErrorCode());
				data.put("message",opentokError.getMessage());
				proxy.fireEvent("error", data);
			}
		}

		////////////////////////
		// Publisher methods //
		///////////////////////
		
		@Override
		public void onStreamCreated(PublisherKit publisher, Stream stream) {
			// The JavaScript connect event fires here, once the local stream is published, not
			// when the session itself connects.
			Log.i(LOG_TAG, "onStreamCreated: Publisher Stream Created. "
					+ "Own stream " + stream.getStreamId());

			if (proxy != null && proxy.hasListeners("connect")) {
				KrollDict data = new KrollDict();
				data.put("name",stream.getName());
				proxy.fireEvent("connect", data);
			}
		}
		
		@Override
		public void onStreamDestroyed(PublisherKit publisher, Stream stream) {
			Log.i(LOG_TAG, "onStreamDestroyed: Publisher Stream Destroyed. "
					+ "Own stream " + stream.getStreamId());
			// Losing the local stream clears every view, including the subscriber's, and drops
			// both references.
			compositeLayout.removeAllViews();
			mSubscriber = null;
			mPublisher = null;
		}

		@Override
		public void onError(PublisherKit publisher, OpentokError opentokError) {
			Log.e(LOG_TAG,
					"onError: " + opentokError.getErrorDomain() + " : " +
							opentokError.getErrorCode() + " - " + opentokError.getMessage());

			// Publisher errors use the same error event as session errors.
			showOpenTokError(opentokError);
		}

		////////////////////////
		//  Subscriber methods //
		////////////////////////
		
		@Override
		public void onConnected(SubscriberKit subscriber) {
			Log.i(LOG_TAG, "onConnected: Subscriber connected. Stream: "
					+ subscriber.getStream().getStreamId());

			// The subscribe event names the remote stream once its video is connected.
			if (proxy != null && proxy.hasListeners("subscribe")) {
				KrollDict data = new KrollDict();
				data.put("name",subscriber.getStream().getName());
				proxy.fireEvent("subscribe", data);
			}
		}

		@Override
		public void onDisconnected(SubscriberKit subscriber) {
			Log.i(LOG_TAG, "onDisconnected: Subscriber disconnected. Stream: "
					+ subscriber.getStream().getStreamId());

			// The subscriber view is removed only if one is still held, but the publisher is
			// restored to full size in either case.
			if (mSubscriber != null){
				compositeLayout.removeView(mSubscriber.getView());
				mSubscriber = null;
			}

			// Adjust the publisher layout params to take up the entire screen again.
	        LayoutParams params2 = new TiCompositeLayout.LayoutParams();
			// Same full-size, z-index 2 parameters as when a subscribed stream is dropped.
			params2.optionHeight = TiConvert.toTiDimension("100%", TiDimension.TYPE_HEIGHT);
			params2.optionWidth = TiConvert.toTiDimension("100%", TiDimension.TYPE_WIDTH);
			params2.optionZIndex = 2;
			if(mPublisher != null){
				mPublisher.getView().setLayoutParams(params2);
			}
			compositeLayout.requestLayout();

			// Insert the publisher overlay above the stream
			if(mPublisher != null){
				// The publisher is raised again after the resize, and its OpenGL surface is taken
				// out of the top Z order.
				compositeLayout.bringChildToFront(mPublisher.getView());
				mPublisher.getView().bringToFront();

				// When drawn through OpenGL, take the publisher out of the top Z order
				if(mPublisher.getView() instanceof GLSurfaceView){
					((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(false);
				}
			}
		}

		@Override
		public void onError(SubscriberKit subscriber, OpentokError opentokError) {
			Log.e(LOG_TAG,
					"onError: " + opentokError.getErrorDomain() + " : " +
							opentokError.getErrorCode() + " - " + opentokError.getMessage());

			// Subscriber errors are reported through the same error event.
			showOpenTokError(opentokError);
		}
	}
}
