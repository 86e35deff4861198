// Stand-in for Play Billing's BillingClient (no Play Store here): a store that lists products at its own price and sells nothing unless a test says so; only the members this app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Nothing in this store is ever pending.
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener, where Play Billing throws for a missing one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // The store's price of every product.
    static final String PRICE = "$4.99";
    // Purchases the store holds, by product; only tests add to it.
    private static final Map<String, Purchase> owned = new HashMap<>();
    private static boolean userCanceled;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // Test hook: the store holds an unacknowledged purchase of sku, and a billing flow for it succeeds.
    public static void setOwnedForTest(String sku) {
        owned.put(sku, new Purchase(sku));
    }

    // Test hook: the user cancels every billing flow while this is true.
    public static void setUserCanceledForTest(boolean canceled) {
        userCanceled = canceled;
    }

    // Test hook: back to a store where nothing is bought and nobody cancels.
    public static void resetForTest() {
        owned.clear();
        userCanceled = false;
    }

    // Answers come later on the main thread, as the Play Store's do.
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    // There is no service connection to close.
    public void endConnection() {
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, PRICE));
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * skuType is ignored: every held purchase is listed, where Play Billing lists only that type.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(owned.values());
        post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    // The flow's outcome goes to the PurchasesUpdatedListener: a product not owned can't be bought here.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = owned.get(params.skuDetails.getSku());
        BillingResult result = new BillingResult(userCanceled ? BillingResponseCode.USER_CANCELED
                : purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE);
        List<Purchase> purchases = result.getResponseCode() == BillingResponseCode.OK ? Collections.singletonList(purchase) : null;
        post(() -> listener.onPurchasesUpdated(result, purchases));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ERROR;
        for (Purchase purchase : owned.values()) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }
}
