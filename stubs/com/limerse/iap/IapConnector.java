// Stand-in for the unserved Google-IAP library (com.limerse.iap): the Play billing connection.
// There is no Play store here, so everything answers "not paid": purchase() reports nothing and no
// prices arrive. Only a test, through deliverPurchase, can report a purchase.
package com.limerse.iap;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class IapConnector {
    private final BillingService billingService = new BillingService();

    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
                        List<String> subscriptionKeys, String key, boolean enableLogging) {
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
        billingService.addPurchaseListener(listener);
    }

    public void removePurchaseListener(PurchaseServiceListener listener) {
        billingService.removePurchaseListener(listener);
    }

    /** No store is reachable, so the purchase never completes and no listener hears of it. */
    public void purchase(Activity activity, String sku) {
    }

    public BillingService getBillingService() {
        return billingService;
    }

    /** For tests: reports a completed purchase of the given product to every listener. */
    public void deliverPurchase(String sku) {
        billingService.deliverPurchase(new DataWrappers.PurchaseInfo(sku));
    }
}
