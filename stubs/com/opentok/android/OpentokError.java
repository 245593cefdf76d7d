// Stand-in for the OpenTok SDK's OpentokError.
package com.opentok.android;

public class OpentokError {
	/**
	 * Session only; OpenTok adds publisher and subscriber domains.
	 */
	public enum Domain { SessionErrorDomain }

	private final Domain errorDomain;
	private final int errorCode;
	private final String message;

	OpentokError(Domain errorDomain, int errorCode, String message) {
		this.errorDomain = errorDomain;
		this.errorCode = errorCode;
		this.message = message;
	}

	public Domain getErrorDomain() {
		return errorDomain;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}
}
