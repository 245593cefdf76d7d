// Stand-in for Google Pay's CardRequirements.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores the networks, but offers no getAllowedCardNetworks as Google Pay does.
 */
public final class CardRequirements {
	private final List<Integer> allowedCardNetworks = new ArrayList<>();

	public static Builder newBuilder() {
		return new CardRequirements().new Builder();
	}

	public final class Builder {
		public Builder addAllowedCardNetworks(Collection<Integer> networks) {
			allowedCardNetworks.addAll(networks);
			return this;
		}

		public CardRequirements build() {
			return CardRequirements.this;
		}
	}
}
