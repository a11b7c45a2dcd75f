// Stand-in for the mobile ads library: the two ad sizes that the app asks for. No ad is drawn, so
// a size carries nothing.
package com.google.android.gms.ads;

public final class AdSize {

    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize();
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
