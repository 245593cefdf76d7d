// Stand-in for Google Pay's PaymentDataRequest.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every value set, but has no getters like Google Pay's getTransactionInfo or
 * getCardRequirements, so nothing can read them back.
 */
public final class PaymentDataRequest {
	private TransactionInfo transactionInfo;
	private final List<Integer> allowedPaymentMethods = new ArrayList<>();
	private CardRequirements cardRequirements;
	private PaymentMethodTokenizationParameters tokenizationParameters;

	public static Builder newBuilder() {
		return new PaymentDataRequest().new Builder();
	}

	public final class Builder {
		public Builder setTransactionInfo(TransactionInfo info) {
			transactionInfo = info;
			return this;
		}

		public Builder addAllowedPaymentMethod(int method) {
			allowedPaymentMethods.add(method);
			return this;
		}

		public Builder setCardRequirements(CardRequirements requirements) {
			cardRequirements = requirements;
			return this;
		}

		public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
			tokenizationParameters = parameters;
			return this;
		}

		public PaymentDataRequest build() {
			return PaymentDataRequest.this;
		}
	}
}
