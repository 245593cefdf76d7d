// Stand-in for the OpenTok SDK's Stream: one published stream of a session.
package com.opentok.android;

public class Stream {
	private final String streamId;
	private final String name;

	Stream(String streamId, String name) {
		this.streamId = streamId;
		this.name = name;
	}

	public String getStreamId() {
		return streamId;
	}

	public String getName() {
		return name;
	}
}
