// Stand-in for the OpenTok SDK's Publisher.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
	private Publisher(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public Publisher build() {
			return new Publisher(context);
		}
	}
}
