/* Stand-in for the Play Billing library's error reasons, under the name the app uses (see n5.b_2). */
package com.google.android.gms.internal.play_billing;

public enum zzjd { MISSING_RESULT_FROM_EXECUTE_ASYNC }
