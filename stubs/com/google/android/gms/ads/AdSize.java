// Stand-in for Google Mobile Ads' AdSize: holds the banner width in dp that it is asked for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; the library also works out a height.
        return new AdSize(width);
    }
}
