// Stand-in for the OpenTok SDK's Session, a client of OpenTok's video service, which no registry
// here serves: a small in-process session service. Sessions built under one session id see each
// other's streams. Callbacks arrive on the main thread, as the SDK's do.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session {
	public interface SessionListener {
		void onConnected(Session session);

		void onDisconnected(Session session);

		void onStreamReceived(Session session, Stream stream);

		void onStreamDropped(Session session, Stream stream);

		void onError(Session session, OpentokError error);
	}

	private static final Map<String, List<Session>> connected = new HashMap<>();

	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private final String sessionId;
	private final List<Stream> published = new ArrayList<>();
	private SessionListener listener;

	private Session(String sessionId) {
		this.sessionId = sessionId;
	}

	public static class Builder {
		private final String sessionId;

		/**
		 * Ignores the context and API key, which OpenTok's builder uses; sessions are matched by
		 * id alone.
		 */
		public Builder(Context context, String apiKey, String sessionId) {
			this.sessionId = sessionId;
		}

		public Session build() {
			return new Session(sessionId);
		}
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionListener(SessionListener listener) {
		this.listener = listener;
	}

	public void connect(String token) {
		mainThread.post(() -> {
			// Only an empty token fails here; OpenTok's server also rejects tokens that are
			// malformed or meant for another session.
			if (TextUtils.isEmpty(token)) {
				listener.onError(this, new OpentokError(OpentokError.Domain.SessionErrorDomain, 1004, "Invalid token"));
				return;
			}
			List<Session> others = peers();
			connected.computeIfAbsent(sessionId, id -> new ArrayList<>()).add(this);
			listener.onConnected(this);
			for (Session other : others) {
				for (Stream stream : other.published) {
					listener.onStreamReceived(this, stream);
				}
			}
		});
	}

	public void publish(PublisherKit publisher) {
		Stream stream = new Stream(UUID.randomUUID().toString(), "");
		published.add(stream);
		mainThread.post(() -> publisher.listener.onStreamCreated(publisher, stream));
		for (Session other : peers()) {
			mainThread.post(() -> other.listener.onStreamReceived(other, stream));
		}
	}

	/**
	 * Reports the subscriber connected and nothing more; OpenTok's subscriber also receives the
	 * stream's media.
	 */
	public void subscribe(SubscriberKit subscriber) {
		mainThread.post(() -> subscriber.listener.onConnected(subscriber));
	}

	// A session that is not connected has nothing to disconnect from, and its listener hears nothing.
	public void disconnect() {
		if (!connected.containsKey(sessionId) || !connected.get(sessionId).remove(this)) {
			return;
		}
		List<Session> others = peers();
		for (Stream stream : published) {
			for (Session other : others) {
				mainThread.post(() -> other.listener.onStreamDropped(other, stream));
			}
		}
		published.clear();
		mainThread.post(() -> listener.onDisconnected(this));
	}

	private List<Session> peers() {
		List<Session> peers = new ArrayList<>(connected.getOrDefault(sessionId, Collections.emptyList()));
		peers.remove(this);
		return peers;
	}
}
