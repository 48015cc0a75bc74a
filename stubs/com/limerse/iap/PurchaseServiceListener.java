// Stand-in for the unserved Google-IAP library (com.limerse.iap): receives prices and purchases.
package com.limerse.iap;

import java.util.Map;

public interface PurchaseServiceListener {
    void onPricesUpdated(Map<String, String> iapKeyPrices);

    void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo);

    void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo);
}
