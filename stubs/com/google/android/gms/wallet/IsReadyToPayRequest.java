// Stand-in for Google Pay's IsReadyToPayRequest.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the methods, but offers no getAllowedPaymentMethods as Google Pay does.
 */
public final class IsReadyToPayRequest {
	private final List<Integer> allowedPaymentMethods = new ArrayList<>();

	public static Builder newBuilder() {
		return new IsReadyToPayRequest().new Builder();
	}

	public final class Builder {
		public Builder addAllowedPaymentMethod(int method) {
			allowedPaymentMethods.add(method);
			return this;
		}

		public IsReadyToPayRequest build() {
			return IsReadyToPayRequest.this;
		}
	}
}
