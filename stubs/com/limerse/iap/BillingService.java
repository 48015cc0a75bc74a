// Stand-in for the unserved Google-IAP library (com.limerse.iap): holds the purchase listeners.
package com.limerse.iap;

import java.util.ArrayList;
import java.util.List;

public class BillingService {
    private final List<PurchaseServiceListener> listeners = new ArrayList<>();

    public void addPurchaseListener(PurchaseServiceListener listener) {
        listeners.add(listener);
    }

    public void removePurchaseListener(PurchaseServiceListener listener) {
        listeners.remove(listener);
    }

    void deliverPurchase(DataWrappers.PurchaseInfo purchaseInfo) {
        for (PurchaseServiceListener listener : new ArrayList<>(listeners)) {
            listener.onProductPurchased(purchaseInfo);
        }
    }
}
