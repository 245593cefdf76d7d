// Stand-in for the OpenTok SDK's SubscriberKit: its view is a plain View standing in for the
// renderer of the stream it shows.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
	public interface SubscriberListener {
		void onConnected(SubscriberKit subscriber);

		void onDisconnected(SubscriberKit subscriber);

		void onError(SubscriberKit subscriber, OpentokError error);
	}

	private final View view;
	private final BaseVideoRenderer renderer = new BaseVideoRenderer();
	private final Stream stream;
	SubscriberListener listener;

	SubscriberKit(Context context, Stream stream) {
		view = new View(context);
		this.stream = stream;
	}

	public void setSubscriberListener(SubscriberListener listener) {
		this.listener = listener;
	}

	public View getView() {
		return view;
	}

	public BaseVideoRenderer getRenderer() {
		return renderer;
	}

	public Stream getStream() {
		return stream;
	}
}
