// Stand-in for Google Mobile Ads' AdView: the ad SDK is not served and the ad service is not
// rebuilt. The app only declares fields of this type.
package com.google.android.gms.ads;

/**
 * Not a View, unlike the real AdView.
 */
public class AdView {
}
