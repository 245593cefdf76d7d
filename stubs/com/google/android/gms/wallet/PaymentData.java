// Stand-in for Google Pay's PaymentData: the payment sheet answers with the token in the extra
// "paymentMethodToken".
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
	private final PaymentMethodToken paymentMethodToken;

	private PaymentData(String token) {
		paymentMethodToken = new PaymentMethodToken(token);
	}

	public static PaymentData getFromIntent(Intent data) {
		// Reads a plain string extra; Google Pay's PaymentData is read from a parceled extra.
		String token = data == null ? null : data.getStringExtra("paymentMethodToken");
		return token == null ? null : new PaymentData(token);
	}

	public PaymentMethodToken getPaymentMethodToken() {
		return paymentMethodToken;
	}
}
