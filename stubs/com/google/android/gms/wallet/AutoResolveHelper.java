// Stand-in for Google Pay's AutoResolveHelper: opens the payment sheet, whose answer comes back as
// the activity's result for the request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
	public static final int RESULT_ERROR = 1;

	/**
	 * Ignores the task and always opens the sheet; Play services' helper acts on the task's
	 * outcome.
	 */
	public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent("com.google.android.gms.wallet.PAYMENT_SHEET"), requestCode);
	}
}
