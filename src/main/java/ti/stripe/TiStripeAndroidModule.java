/*
 * Bridges JavaScript to Stripe card tokenization and to Google Pay on Android. initialize stores
 * the publishable key that tokenizeCard and the Google Pay tokenization parameters read, and the
 * static application set by onAppCreate supplies the context and current activity, so both must be
 * in place before the other methods run. tokenizeCard validates a card locally and reports a token
 * id or an error message through the supplied callbacks. startGooglePay saves its three callbacks
 * in fields, registers this module as the result handler for its request code and opens the
 * payment sheet; onResult later routes the returned token, cancel or error to those saved
 * callbacks.
 */
package ti.stripe;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Arrays;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;
import org.appcelerator.titanium.util.TiActivityResultHandler;

@Kroll.module(name="TiStripeAndroid", id="ti.stripe")
public class TiStripeAndroidModule extends KrollModule implements TiActivityResultHandler {
    // Standard Debugging variables
    private static final String LCAT = "TiStripeAndroidModule";
    private static final boolean DBG = TiConfig.LOGD;

    /**
     * Stays null until initialize runs; read by tokenizeCard and createTokenizationParameters when
     * they execute.
     */
    private String stripeKey = null;
    /**
     * Static and set only in onAppCreate; tokenizeCard, isReadyForGooglePay and startGooglePay all
     * dereference it to get a context or the current activity.
     */
    private static TiApplication tiApp;

    public static void onAppCreate(TiApplication app) {
        Log.i(LCAT, "[INFO] inside onAppCreate");
        tiApp = app;
    }

    @Kroll.method
    public void initialize(@Kroll.argument(optional = false) KrollDict options) {
        Log.i(LCAT, "[INFO] initialize");
        // A later call replaces the key; each Stripe client and Google Pay request uses whatever
        // key is current when it is built.
        this.stripeKey = options.getString("stripeKey");
    }

    @Kroll.method
    public void tokenizeCard(@Kroll.argument(optional = false) KrollDict options,
                             @Kroll.argument(optional = false) final KrollFunction onSuccess,
                             @Kroll.argument(optional = false) final KrollFunction onFail) {
        Log.i(LCAT, "[INFO] tokenizeCard");
        Card card = new Card(
                options.getString("ccNumber"),
                options.getInt("expMonth"),
                options.getInt("expYear"),
                options.getString("cvv")
        );

        // validateCard checks the fields locally, so an invalid card fails at once with no network
        // request; onFail receives a one-element array holding a fixed message.
        if (!card.validateCard()) {
            // Show errors
            onFail.call(getKrollObject(), new String[]{
                    "Invalid CreditCard Info"
            });
        }
        else {

            // A new Stripe client is built on every call from the application context and the
            // stored key.
            Stripe stripe = new Stripe(tiApp.getApplicationContext(), stripeKey);

            // createToken works asynchronously: its outcome arrives later in one of the callback
            // methods below, after tokenizeCard has returned.
            stripe.createToken(
                    card,
                    new TokenCallback() {

                        public void onSuccess(Token token) {

                            HashMap<String, String> result = new HashMap<>();
                            // Only the token id is handed back, as a single-key map {tokenId:
                            // ...}.
                            result.put("tokenId", token.getId());

                            onSuccess.call(getKrollObject(), result);
                        }
                        public void onError(Exception error) {
                            // The exception's message, which may be null, is passed as the single
                            // array element.
                            onFail.call(getKrollObject(), new String[]{
                                    error.getMessage()
                            });
                        }
                    }
            );
        }
    }

    // Google Pay additions

    // arbitrarily-picked constant integer you define to track a request for payment data activity.
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 420;

    /**
     * Asks Google Pay whether card or tokenized-card payment is available, using the Wallet
     * environment given by the environment option. There is no failure callback: an ApiException
     * is reported through the same onSuccess as {result: false}.
     */
    @Kroll.method
    public void isReadyForGooglePay(@Kroll.argument(optional = false) KrollDict options,
                                    @Kroll.argument(optional = false) final KrollFunction onSuccess) {
        // The client is bound to the activity that is current at call time.
        PaymentsClient paymentsClient =
                Wallet.getPaymentsClient(
                        tiApp.getCurrentActivity(),
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(options.getInt("environment"))
                                .build());
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            // getResult rethrows a failed task as ApiException.
                            boolean result = task.getResult(ApiException.class);
                            HashMap<String, Object> response = new HashMap<>();
                            response.put("result", result);
                            onSuccess.call(getKrollObject(), response);
                        } catch (ApiException exception) {
                            // Error determining readiness to use Google Pay: onSuccess receives
                            // {result: false}.
                            HashMap<String, Object> response = new HashMap<>();
                            response.put("result", false);
                            onSuccess.call(getKrollObject(), response);
                        }
                    }
                });
    }

    /**
     * Shared between startGooglePay and onResult; each startGooglePay call overwrites all three,
     * so only the callbacks of the latest request receive a result.
     */
    private KrollFunction onSuccess;
    private KrollFunction onFail;
    private KrollFunction onCancel;
    @Kroll.method
    public void startGooglePay(@Kroll.argument(optional = false) KrollDict options,
                               @Kroll.argument(optional = false) KrollFunction onSuccess,
                               @Kroll.argument(optional = false) KrollFunction onFail,
                               @Kroll.argument(optional = false) KrollFunction onCancel) {
        Log.i(LCAT, "[INFO] startGooglePay");

        // The callbacks are saved before launching because the outcome comes back later through
        // onResult, not as a return value.
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        this.onCancel = onCancel;

        PaymentsClient paymentsClient =
                Wallet.getPaymentsClient(
                        tiApp.getCurrentActivity(),
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(options.getInt("environment"))
                                .build());
        PaymentDataRequest request = createPaymentDataRequest(options);
        // Registering the request code on the current activity's support helper routes that
        // activity's result back to onResult; the cast requires the current activity to be a
        // TiBaseActivity, otherwise it throws ClassCastException.
        if (request != null) {
            ((TiBaseActivity) tiApp.getCurrentActivity()).getSupportHelper()
                    .registerResultHandler(LOAD_PAYMENT_DATA_REQUEST_CODE, this);
            // resolveTask shows the Google Pay sheet and delivers the outcome as an activity
            // result carrying the same request code.
            AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request),
                    tiApp.getCurrentActivity(),
                    LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /**
     * Tells Google Pay to tokenize through Stripe as the payment gateway with the stored
     * publishable key, so the payment data returned to onResult carries a token made for Stripe.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "stripe")
                .addParameter("stripe:publishableKey", stripeKey)
                .addParameter("stripe:version", "5.1.0")
                .build();
    }

    private PaymentDataRequest createPaymentDataRequest(KrollDict options) {
        // Amount and currency come from options as strings, for example amount "10.00" with
        // currencyCode "USD", and the price is marked final; card and tokenized card are allowed
        // for the four listed networks.
        PaymentDataRequest.Builder request = PaymentDataRequest.newBuilder()
                .setTransactionInfo(
                        TransactionInfo.newBuilder()
                                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                .setTotalPrice(options.getString("amount"))
                                .setCurrencyCode(options.getString("currencyCode"))
                                .build())
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .setCardRequirements(
                        CardRequirements.newBuilder()
                                .addAllowedCardNetworks(Arrays.asList(
                                        WalletConstants.CARD_NETWORK_AMEX,
                                        WalletConstants.CARD_NETWORK_DISCOVER,
                                        WalletConstants.CARD_NETWORK_MASTERCARD,
                                        WalletConstants.CARD_NETWORK_VISA)
                                )
                                .build());

        // Tokenization parameters are attached last, using the stripeKey value at the moment the
        // request is built.
        PaymentMethodTokenizationParameters params = createTokenizationParameters();
        request.setPaymentMethodTokenizationParameters(params);

        return request.build();
    }

    static final String EXTRA_PAYMENT_METHOD_NONCE = "payment_method_nonce";
    public static final String CLIENT_TOKEN = "CLIENT_TOKEN";

    @Override
    public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
           switch (resultCode) {
               case Activity.RESULT_OK:
                   // On success the token string from the payment data goes to the saved onSuccess
                   // as {tokenId: ...}, the same shape tokenizeCard produces.
                   PaymentData paymentData = PaymentData.getFromIntent(data);
                   PaymentMethodToken token = paymentData.getPaymentMethodToken();
                   String tokenId = token.getToken();
                   HashMap<String, String> result = new HashMap<>();
                   result.put("tokenId", tokenId);
                   onSuccess.call(getKrollObject(), result);
                   break;
               case Activity.RESULT_CANCELED:
                   // a cancelled activity may return no intent
                   onCancel.call(getKrollObject(), new String[]{
                           data != null ? data.getStringExtra("message") : null
                   });
                   break;
               // An error result passes the intent's message extra to the saved onFail as a
               // one-element array.
               case AutoResolveHelper.RESULT_ERROR:
                   onFail.call(getKrollObject(), new String[]{
                           data.getStringExtra("message")
                   });
                   break;
               // Any other result code triggers no callback, so none of the saved callbacks is
               // called.
               default:
                   break;
           }
        }
    }

    @Override
    public void onError(Activity activity, int requestCode, Exception e) {
    }
}
