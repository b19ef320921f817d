// Stand-in for Google Mobile Ads' banner sizes (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize FULL_BANNER = new AdSize();
}
