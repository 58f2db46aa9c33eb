// Stand-in for Google Mobile Ads' LoadAdError, the argument of AdListener.onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * No members here, unlike the real class, which exposes getCode and getMessage.
 */
public class LoadAdError {
}
