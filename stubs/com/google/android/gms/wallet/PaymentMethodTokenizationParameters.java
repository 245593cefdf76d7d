// Stand-in for Google Pay's PaymentMethodTokenizationParameters.
package com.google.android.gms.wallet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores type and parameters, but offers no getParameters or getPaymentMethodTokenizationType as
 * Google Pay does.
 */
public final class PaymentMethodTokenizationParameters {
	private int tokenizationType;
	private final Map<String, String> parameters = new HashMap<>();

	public static Builder newBuilder() {
		return new PaymentMethodTokenizationParameters().new Builder();
	}

	public final class Builder {
		public Builder setPaymentMethodTokenizationType(int type) {
			tokenizationType = type;
			return this;
		}

		public Builder addParameter(String name, String value) {
			parameters.put(name, value);
			return this;
		}

		public PaymentMethodTokenizationParameters build() {
			return PaymentMethodTokenizationParameters.this;
		}
	}
}
