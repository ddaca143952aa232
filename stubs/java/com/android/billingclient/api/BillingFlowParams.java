/* Stand-in for the Play Billing flow parameters (see n5.b_2). */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import subscription.UpdateParams;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList skuDetailsList;
    public List<ProductDetailsParams> productDetailsParamsList;
}
