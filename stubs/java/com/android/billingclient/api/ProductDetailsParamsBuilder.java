/* Stand-in for the Play Billing builder of a product's flow parameters (see n5.b_2). */
package com.android.billingclient.api;

public final class ProductDetailsParamsBuilder {
    public Object productDetails;
    public String offerToken;

    public ProductDetailsParamsBuilder(int flags, boolean unused) {
    }
}
