// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain empty View that
// takes the calls ResultActivity makes and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads nothing, unlike the library's AdView, which requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
