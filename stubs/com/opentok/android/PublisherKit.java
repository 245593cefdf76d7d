// Stand-in for the OpenTok SDK's PublisherKit: its view is a plain View standing in for the
// camera and the renderer.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
	public interface PublisherListener {
		void onStreamCreated(PublisherKit publisher, Stream stream);

		void onStreamDestroyed(PublisherKit publisher, Stream stream);

		void onError(PublisherKit publisher, OpentokError error);
	}

	private final View view;
	private final BaseVideoRenderer renderer = new BaseVideoRenderer();
	PublisherListener listener;

	PublisherKit(Context context) {
		view = new View(context);
	}

	public void setPublisherListener(PublisherListener listener) {
		this.listener = listener;
	}

	public View getView() {
		return view;
	}

	public BaseVideoRenderer getRenderer() {
		return renderer;
	}
}
