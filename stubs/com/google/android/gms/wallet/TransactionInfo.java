// Stand-in for Google Pay's TransactionInfo.
package com.google.android.gms.wallet;

/**
 * Unlike Google Pay's class, it offers no getters for the values set.
 */
public final class TransactionInfo {
	private int totalPriceStatus;
	private String totalPrice;
	private String currencyCode;

	public static Builder newBuilder() {
		return new TransactionInfo().new Builder();
	}

	public final class Builder {
		public Builder setTotalPriceStatus(int status) {
			totalPriceStatus = status;
			return this;
		}

		public Builder setTotalPrice(String price) {
			totalPrice = price;
			return this;
		}

		public Builder setCurrencyCode(String code) {
			currencyCode = code;
			return this;
		}

		public TransactionInfo build() {
			return TransactionInfo.this;
		}
	}
}
