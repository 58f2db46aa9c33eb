// Stand-in for Google Mobile Ads' AdListener: callbacks that the stand-in AdView never calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
