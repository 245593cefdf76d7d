// Stand-in for Google Pay's PaymentsClient. It is not ready to pay unless a test's own call has set it.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;

public class PaymentsClient {
	private static boolean readyToPay;

	public static void setReadyToPay(boolean ready) {
		readyToPay = ready;
	}

	public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
		return new Task<>(readyToPay);
	}

	// The payment data comes with the payment sheet's answer, which AutoResolveHelper asks for.
	public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
		return new Task<>(null);
	}
}
