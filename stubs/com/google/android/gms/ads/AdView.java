// Stand-in for the mobile ads library, which no registry here serves: a plain view that calls no
// server and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    // No ad is fetched, so the size, the unit id and the request are not kept.

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * loadAd does nothing here; the library fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
