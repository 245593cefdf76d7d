/*
 * Checks the Stripe module's card tokenization, Google Pay readiness and routing of the payment
 * sheet's answer to its callbacks. The Stripe and PaymentsClient classes used here have static
 * switches, setAccepting and setReadyToPay, that decide their answers. RecordingFunction keeps
 * each callback's first argument so that the tests can compare whole call lists.
 */
package ti.stripe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.Stripe;
import com.telnevel.ocp.RecordingFunction;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TiStripeAndroidModuleTest {
	/**
	 * JUnit builds a new test instance per test, so each test starts with empty recorders.
	 */
	private final RecordingFunction onSuccess = new RecordingFunction();
	private final RecordingFunction onFail = new RecordingFunction();
	private final RecordingFunction onCancel = new RecordingFunction();
	private Activity activity;
	private TiStripeAndroidModule module;

	@Before
	public void openApp() {
		// The switches are static and outlive a test, so both are reset before each one.
		Stripe.setAccepting(false);
		PaymentsClient.setReadyToPay(false);
		activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		module = new TiStripeAndroidModule();
		module.initialize(dict("stripeKey", "pk_test_key"));
	}

	@Test
	public void anInvalidCardFailsWithoutAToken() {
		// The server is set to accept, so a failure here must come from the module's own card
		// check.
		Stripe.setAccepting(true);
		module.tokenizeCard(card("4242424242424241"), onSuccess, onFail);
		assertEquals(Collections.emptyList(), onSuccess.calls);
		assertEquals(Collections.singletonList("Invalid CreditCard Info"), onFail.calls);
	}

	@Test
	public void aValidCardGetsATokenOnlyWhenTheServerAccepts() {
		// With the server refusing, the decline message must reach onFail.
		module.tokenizeCard(card("4242424242424242"), onSuccess, onFail);
		assertEquals(Collections.singletonList("Your card was declined."), onFail.calls);

		Stripe.setAccepting(true);
		module.tokenizeCard(card("4242424242424242"), onSuccess, onFail);
		assertTrue(((Map<?, ?>) onSuccess.calls.get(0)).get("tokenId").toString().startsWith("tok_4242_"));
		// onFail still holds only the decline from the first call.
		assertEquals(1, onFail.calls.size());
	}

	@Test
	public void googlePayReadinessIsPassedOn() {
		module.isReadyForGooglePay(dict("environment", 3), onSuccess);
		PaymentsClient.setReadyToPay(true);
		module.isReadyForGooglePay(dict("environment", 3), onSuccess);
		// Both answers go to the same callback in call order, false before true.
		assertEquals(Collections.singletonMap("result", false), onSuccess.calls.get(0));
		assertEquals(Collections.singletonMap("result", true), onSuccess.calls.get(1));
	}

	@Test
	public void thePaymentSheetAnswerReachesTheCallbacks() {
		String token = "{\"id\":\"tok_sheet\",\"object\":\"token\"}";
		// The sheet's token JSON must arrive unchanged as tokenId.
		answerSheet(Activity.RESULT_OK, new Intent().putExtra("paymentMethodToken", token));
		assertEquals(Collections.singletonList(Collections.singletonMap("tokenId", token)), onSuccess.calls);

		answerSheet(Activity.RESULT_CANCELED, null);
		// A cancel calls onCancel with a null first argument.
		assertArrayEquals(new Object[] { null }, onCancel.calls.toArray());

		answerSheet(AutoResolveHelper.RESULT_ERROR, new Intent().putExtra("message", "Card declined"));
		// An error result must pass the intent's message to onFail.
		assertEquals(Collections.singletonList("Card declined"), onFail.calls);
	}

	/**
	 * Starts Google Pay, takes the sheet the activity started for a result, checks its request
	 * code and feeds the given result back. Recorders accumulate across calls, so each assertion
	 * checks a callback the earlier calls left untouched.
	 */
	private void answerSheet(int resultCode, Intent data) {
		KrollDict options = dict("environment", 3);
		options.put("amount", "12.50");
		options.put("currencyCode", "USD");
		module.startGooglePay(options, onSuccess, onFail, onCancel);
		ShadowActivity.IntentForResult sheet = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(TiStripeAndroidModule.LOAD_PAYMENT_DATA_REQUEST_CODE, sheet.requestCode);
		shadowOf(activity).receiveResult(sheet.intent, resultCode, data);
	}

	private static KrollDict card(String number) {
		KrollDict card = dict("ccNumber", number);
		card.put("expMonth", 12);
		// Next year's expiry keeps the card valid whatever today's date is.
		card.put("expYear", Calendar.getInstance().get(Calendar.YEAR) + 1);
		card.put("cvv", "123");
		return card;
	}

	private static KrollDict dict(String key, Object value) {
		KrollDict dict = new KrollDict();
		dict.put(key, value);
		return dict;
	}
}
