/* Stand-in for the Play Billing listener ProductDetailsResponseListener (see n5.b_2). */
package com.android.billingclient.api;

import n5.e_2;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(e_2 billingResult, java.util.List<ProductDetails> productDetails);
}
