// Stand-in for Stripe's Android client and its token server, which this build cannot reach. It
// declines every card unless a test's own call has set it to accept.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
	private static boolean accepting;

	public Stripe(Context context, String publishableKey) {
	}

	public static void setAccepting(boolean accept) {
		accepting = accept;
	}

	public void createToken(Card card, TokenCallback callback) {
		// The callback runs before createToken returns, unlike Stripe, which answers later.
		if (accepting) {
			callback.onSuccess(new Token("tok_" + card.getLast4() + "_" + UUID.randomUUID().toString().replace("-", "")));
		} else {
			callback.onError(new Exception("Your card was declined."));
		}
	}
}
