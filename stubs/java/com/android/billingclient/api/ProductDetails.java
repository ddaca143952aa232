/* Stand-in for the Play Billing product details (see n5.b_2). */
package com.android.billingclient.api;

import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;
    private final OneTimePurchaseOfferDetails offerDetails;

    /**
     * Play Billing parses a JSON string instead; here JSON and offer come ready-made.
     */
    public ProductDetails(JSONObject json, OneTimePurchaseOfferDetails offerDetails) {
        this.json = json;
        this.offerDetails = offerDetails;
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String offerToken;

        public OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
