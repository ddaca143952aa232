/* Stand-in for the Play Billing acknowledgement parameters (see n5.b_2). */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No token check here; Play Billing's build() throws IllegalArgumentException without one.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
