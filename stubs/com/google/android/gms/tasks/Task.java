// Stand-in for Google Play services' Task: the tasks of the Google Pay stand-in are already done
// when they are handed out, and none fails.
package com.google.android.gms.tasks;

public class Task<TResult> {
	private final TResult result;

	public Task(TResult result) {
		this.result = result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		// Runs the listener at once on the calling thread; Play services delivers it on the main
		// thread.
		listener.onComplete(this);
		return this;
	}

	public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
		return result;
	}
}
