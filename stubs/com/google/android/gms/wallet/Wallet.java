// Stand-in for Google Pay (play-services-wallet), a billing service no registry here serves.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
	/**
	 * Ignores both arguments, unlike Google Pay, whose client uses them.
	 */
	public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
		return new PaymentsClient();
	}

	public static final class WalletOptions {
		private int environment;

		public static final class Builder {
			private final WalletOptions options = new WalletOptions();

			public Builder setEnvironment(int environment) {
				options.environment = environment;
				return this;
			}

			public WalletOptions build() {
				return options;
			}
		}
	}
}
