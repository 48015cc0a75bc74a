// Stand-in for the unserved Google-IAP library (com.limerse.iap): the data passed to purchase
// listeners.
package com.limerse.iap;

public final class DataWrappers {

    private DataWrappers() {
    }

    public static final class PurchaseInfo {
        public final String sku;

        public PurchaseInfo(String sku) {
            this.sku = sku;
        }
    }
}
